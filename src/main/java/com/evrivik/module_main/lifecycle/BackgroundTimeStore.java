/*
 * Persists when the app last went to the background, in an MMKV store named after this class. On
 * return, it decides whether more than 30 seconds have passed. A timeout opens "/main/splash" with
 * launchFromReshow set to true, and the stored time is cleared either way.
 */
package com.evrivik.module_main.lifecycle;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evrivik.lib_common_base.model.base.BaseConfig;
import com.tencent.mmkv.MMKV;

/**
 * 管理应用进入后台和返回的时间逻辑
 */
public class BackgroundTimeStore extends BaseConfig {
    private final String TAG = BackgroundTimeStore.class.getSimpleName();
    private MMKV store;

    private final String lastBackgroundTimeKey = "KEY_LAST_BACKGROUND_TIME";
    private final long timeoutMillis = 30 * 1000; // 超时时间为30秒

    public BackgroundTimeStore(Context context) {
        super(context);
        store = MMKV.mmkvWithID(TAG);
    }

    // 处理应用从后台返回的逻辑
    public void handleForegroundReturn() {
        if (isTimedOut()) {
            // 如果已经超过指定时间，则跳转启动页
            ARouter.getInstance().build("/main/splash").withBoolean("launchFromReshow", true).navigation();
        }
        clearBackgroundTime();
    }

    public void clearBackgroundTime() {
        store.remove(lastBackgroundTimeKey);
    }

    // 获取应用退到后台的时间
    public long getBackgroundTime() {
        return store.getLong(lastBackgroundTimeKey, 0);
    }

    // 记录应用退到后台的时间
    public void recordBackgroundTime() {
        store.putLong(lastBackgroundTimeKey, System.currentTimeMillis());
    }

    // 判断当前时间是否超过指定时间
    public boolean isTimedOut() {
        long lastBackgroundTime = getBackgroundTime();
        // A missing key reads as 0 and never times out. For example, a time stored at 10000 ms and
        // checked at 45000 ms gives 35000 > 30000, which counts as a timeout.
        return lastBackgroundTime > 0 && (System.currentTimeMillis() - lastBackgroundTime) > timeoutMillis;
    }
}
