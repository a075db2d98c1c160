/*
 * Runs the startup steps in a fixed order on the main thread. Context holders and storage come
 * first, then config values, the debug-chosen API environment and WebView options, then routing.
 * The consent-gated services start last, and only when consent was already given.
 */
package com.evrivik.cet4;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.evrivik.lib_common_base.app.AppContextHolder;
import com.evrivik.lib_common_business.BuildConfig;
import com.evrivik.lib_common_business.config.BusinessConfig;
import com.evrivik.lib_common_business.network.ApiConfig;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.module_debug.config.DebugSettings;
import com.evrivik.module_main.lifecycle.AppLifecycleManager;
import com.evrivik.module_main.privacy.PrivacyManager;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.WebView;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptor;
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

/**
 * Sets up what the screens expect before the first one starts. What may only run after the
 * privacy consent runs through /app/provider, here on a later start and from the privacy dialog on
 * the first.
 */
public class CetApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Both holders get the application before any later step or screen asks them for a
        // context.
        AppContextHolder.init(this);
        Utils.init(this);
        MMKV.initialize(this);
        BusinessConfig.getInstance().setDebug(com.evrivik.module_main.BuildConfig.DEBUG);
        BusinessConfig.getInstance().setChannelName(BuildConfig.CHANNEL_ID);
        DebugSettings debugSettings = DebugSettings.getInstance();
        // The API environment and address come from DebugSettings, so the debug build can point at
        // another server without a rebuild.
        ApiConfig.switchEnvironment(debugSettings.getEnv(), debugSettings.getApiAddress());
        // Set before any activity exists, so remote web-content debugging follows the setting for
        // every page.
        WebView.setWebContentsDebuggingEnabled(debugSettings.isWebViewDebugOpen());
        if (debugSettings.isWebViewCacheOpen()) {
            WebViewCacheInterceptorInst.getInstance().init(new WebViewCacheInterceptor.Builder(this));
        }
        // The route tables must be in place before ARouter.init and before the provider lookup
        // below resolves a path.
        RouteIndex.register();
        ARouter.init(this);
        AppLifecycleManager.getInstance().registerAppStatusListener();
        // Without consent this is skipped, so analytics, ads and push do not start on this launch.
        if (PrivacyManager.getInstance().isAccepted()) {
            ConfigManager.getInstance().getAppProvider().refresh();
        }
    }
}
