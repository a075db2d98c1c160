/*
 * Keeps one app-wide manager that listens for switches between foreground and background. Going to
 * the background records a timestamp in the shared BackgroundTimeStore. Returning to the
 * foreground through any activity other than the splash restarts ad loading, then lets the store
 * decide whether to route back to the splash screen. registerAppStatusListener must be called for
 * either path to run.
 */
package com.evrivik.module_main.lifecycle;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.evrivik.lib_common_base.app.AppContextHolder;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.lib_common_business.module.ads.IAdProvider;
import com.evrivik.module_main.splash.SplashActivity;

/**
 * 统一管理应用生命周期
 */
public class AppLifecycleManager {

    private static AppLifecycleManager instance;
    /**
     * Created with the app context in the constructor, so it lives as long as the singleton.
     */
    private BackgroundTimeStore backgroundStore;

    // 私有构造方法
    private AppLifecycleManager() {
        backgroundStore = new BackgroundTimeStore(AppContextHolder.getContext());
    }

    // 单例访问入口
    public static AppLifecycleManager getInstance() {
        // Double-checked locking: the outer check avoids the lock once the instance exists, and
        // the inner check stops two threads from both constructing it.
        if (instance == null) {
            synchronized (AppLifecycleManager.class) {
                if (instance == null) {
                    instance = new AppLifecycleManager();
                }
            }
        }
        return instance;
    }

    /**
     * 注册应用前后台切换监听
     */
    public void registerAppStatusListener() {
        // onForeground and onBackground log the change. Every background event records a
        // time; foreground work skips the splash.
        AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
                LogUtils.d("AppStatusChanged - onForeground :" + activity.getClass().getSimpleName());
                // Skipped for the splash, so returning into it neither reloads ads nor triggers
                // another splash redirect.
                if (!(activity instanceof SplashActivity)) {
                    // 重新加载广告
                    IAdProvider iAdProvider =  ConfigManager.getInstance().getAdProvider();
                    // The ad SDK is started again if it has not started yet, then the ad
                    // config is fetched again.
                    iAdProvider.startAdSdkIfNeeded();
                    iAdProvider.preloadAds();

                    // 检查后台时长判断是否热启动
                    if (backgroundStore != null) {
                        // The store clears its time after checking, so a later return counts only
                        // from the next background event.
                        backgroundStore.handleForegroundReturn();
                    }
                }
            }

            @Override
            public void onBackground(Activity activity) {
                LogUtils.d("AppStatusChanged - onBackground :" + activity.getClass().getSimpleName());

                // 记录退到后台的时间
                if (backgroundStore != null) {
                    // Overwrites any earlier time, so only the latest switch to the background
                    // counts.
                    backgroundStore.recordBackgroundTime();
                }
            }
        });
    }
}
