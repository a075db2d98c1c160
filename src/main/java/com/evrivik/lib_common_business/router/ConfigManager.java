package com.evrivik.lib_common_business.router;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evrivik.lib_common_business.module.ads.IAdProvider;
import com.evrivik.lib_common_business.module.app.IAppProvider;
import com.evrivik.lib_common_business.module.debug.IDebugProvider;
import com.evrivik.lib_common_business.module.jpush.IPushProvider;
import com.evrivik.lib_common_business.module.main.IMainProvider;
import com.evrivik.lib_common_business.module.recite.IReciteProvider;
import com.evrivik.lib_common_business.module.sign.ISignProvider;
import com.evrivik.lib_common_business.module.test.ITestProvider;
import com.evrivik.lib_common_business.module.user.session.ISessionProvider;
import com.evrivik.lib_common_business.module.word.IWordProvider;

public class ConfigManager {

    private static ConfigManager instance;

    private ConfigManager() {

    }

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public IPushProvider getPushProvider() {
        Object provider = ARouter.getInstance().build("/push/provider").
                navigation();
        if (provider != null) {
            return (IPushProvider) provider;
        }
        return null;
    }

    public IAppProvider getAppProvider() {
        Object provider = ARouter.getInstance().build("/app/provider").
                navigation();
        if (provider != null) {
            return (IAppProvider) provider;
        }
        return null;
    }

    public IAdProvider getAdProvider() {
        Object provider = ARouter.getInstance().build("/ads/adProvider").
                navigation();
        if (provider != null) {
            return (IAdProvider) provider;
        }
        return null;
    }

    public IWordProvider getWordProvider() {
        Object provider = ARouter.getInstance().build("/word/wordProvider").
                navigation();
        if (provider != null) {
            return (IWordProvider) provider;
        }
        return null;
    }

    public IMainProvider getMainProvider() {
        Object provider = ARouter.getInstance().build("/main/provider").
                navigation();
        if (provider != null) {
            return (IMainProvider) provider;
        }
        return null;
    }

    public IReciteProvider getReciteProvider() {
        Object provider = ARouter.getInstance().build("/recite/reciteProvider").
                navigation();
        if (provider != null) {
            return (IReciteProvider) provider;
        }
        return null;
    }

    public ITestProvider getTestProvider() {
        Object provider = ARouter.getInstance().build("/test/testProvider").
                navigation();
        if (provider != null) {
            return (ITestProvider) provider;
        }
        return null;
    }

    public ISessionProvider getSessionProvider() {
        Object provider = ARouter.getInstance().build("/user/sessionProvider").
                navigation();
        if (provider != null) {
            return (ISessionProvider) provider;
        }
        return null;
    }

    public IDebugProvider getDebugProvider() {
        Object provider = ARouter.getInstance().build("/debug/provider").
                navigation();
        if (provider != null) {
            return (IDebugProvider) provider;
        }
        return null;
    }

    public ISignProvider getSignProvider() {
        Object provider = ARouter.getInstance().build("/sign/signProvider").
                navigation();
        if (provider != null) {
            return (ISignProvider) provider;
        }
        return null;
    }
}
