/*
 * Lazily created singleton that looks up module service providers through ARouter, using each
 * module's provider route path. Every getter builds the path, calls navigation() and casts the
 * result to the module's interface. When ARouter yields nothing, the getter returns null, so
 * callers must check for null. Nothing is cached in this class; each call goes back to ARouter.
 */
package com.evrivik.lib_common_business.router;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evrivik.lib_common_business.module.ads.IAdProvider;
import com.evrivik.lib_common_business.module.ads.AdPathConstants;
import com.evrivik.lib_common_business.module.app.IAppProvider;
import com.evrivik.lib_common_business.module.app.AppRoutes;
import com.evrivik.lib_common_business.module.debug.IDebugProvider;
import com.evrivik.lib_common_business.module.debug.DebugRoutes;
import com.evrivik.lib_common_business.module.jpush.IPushProvider;
import com.evrivik.lib_common_business.module.jpush.PushRoutes;
import com.evrivik.lib_common_business.module.main.IMainProvider;
import com.evrivik.lib_common_business.module.main.MainRoutes;
import com.evrivik.lib_common_business.module.recite.IReciteProvider;
import com.evrivik.lib_common_business.module.recite.ReciteRoutes;
import com.evrivik.lib_common_business.module.sign.ISignProvider;
import com.evrivik.lib_common_business.module.sign.SignRoutes;
import com.evrivik.lib_common_business.module.test.ITestProvider;
import com.evrivik.lib_common_business.module.test.TestRoutes;
import com.evrivik.lib_common_business.module.user.session.ISessionProvider;
import com.evrivik.lib_common_business.module.word.IWordProvider;
import com.evrivik.lib_common_business.module.word.WordRoutes;
import com.evrivik.lib_common_business.user.UserRoutes;

public class ConfigManager {

    private static ConfigManager instance;

    private ConfigManager() {

    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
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
        // ARouter returns null here when nothing is registered at the path.
        Object provider = ARouter.getInstance().build(PushRoutes.PROVIDER_PATH).
                navigation();
        if (provider != null) {
            // The cast throws ClassCastException if the route is registered to a class that does
            // not implement this interface.
            return (IPushProvider) provider;
        }
        return null;
    }

    /**
     * Same lookup, null rule and cast as getPushProvider, with the app module's path.
     */
    public IAppProvider getAppProvider() {
        Object provider = ARouter.getInstance().build(AppRoutes.PROVIDER_PATH).
                navigation();
        if (provider != null) {
            return (IAppProvider) provider;
        }
        return null;
    }

    /**
     * The ads module names its path constant ADS_PROVIDER_PATH rather than PROVIDER_PATH.
     */
    public IAdProvider getAdProvider() {
        Object provider = ARouter.getInstance().build(AdPathConstants.ADS_PROVIDER_PATH).
                navigation();
        if (provider != null) {
            return (IAdProvider) provider;
        }
        return null;
    }

    /**
     * The word module's path constant is WORD_PROVIDER_PATH.
     */
    public IWordProvider getWordProvider() {
        Object provider = ARouter.getInstance().build(WordRoutes.WORD_PROVIDER_PATH).
                navigation();
        if (provider != null) {
            return (IWordProvider) provider;
        }
        return null;
    }

    /**
     * Same pattern, using the main module's route.
     */
    public IMainProvider getMainProvider() {
        Object provider = ARouter.getInstance().build(MainRoutes.PROVIDER_PATH).
                navigation();
        if (provider != null) {
            return (IMainProvider) provider;
        }
        return null;
    }

    /**
     * Same pattern, using the recite module's route.
     */
    public IReciteProvider getReciteProvider() {
        Object provider = ARouter.getInstance().build(ReciteRoutes.PROVIDER_PATH).
                navigation();
        if (provider != null) {
            return (IReciteProvider) provider;
        }
        return null;
    }

    /**
     * Same pattern, using the test module's route.
     */
    public ITestProvider getTestProvider() {
        Object provider = ARouter.getInstance().build(TestRoutes.PROVIDER_PATH).
                navigation();
        if (provider != null) {
            return (ITestProvider) provider;
        }
        return null;
    }

    /**
     * The path comes from UserRoutes in the user package, not from the session module's own
     * package.
     */
    public ISessionProvider getSessionProvider() {
        Object provider = ARouter.getInstance().build(UserRoutes.sessionProviderPath).
                navigation();
        if (provider != null) {
            return (ISessionProvider) provider;
        }
        return null;
    }

    /**
     * Same pattern, using the debug module's route.
     */
    public IDebugProvider getDebugProvider() {
        Object provider = ARouter.getInstance().build(DebugRoutes.PROVIDER_PATH).
                navigation();
        if (provider != null) {
            return (IDebugProvider) provider;
        }
        return null;
    }

    /**
     * Same pattern, using the sign module's route.
     */
    public ISignProvider getSignProvider() {
        Object provider = ARouter.getInstance().build(SignRoutes.PROVIDER_PATH).
                navigation();
        if (provider != null) {
            return (ISignProvider) provider;
        }
        return null;
    }
}
