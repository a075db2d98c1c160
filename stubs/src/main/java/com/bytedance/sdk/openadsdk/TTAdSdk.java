// Stand-in for the Pangle/CSJ ad SDK (not served): init takes the config, start reports the result
// through the caller's callback, and the SDK is ready (isInitSuccess) once started.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public final class TTAdSdk {

    private static final String TAG = "TTAdSdk";

    private static volatile boolean initialized;
    private static volatile boolean initSuccess;
    private static TTAdManager adManager;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        Log.d(TAG, "init");
        initialized = true;
    }

    /**
     * Succeeds once init has run; before that the callback gets fail.
     */
    public static void start(Callback callback) {
        if (initialized) {
            initSuccess = true;
            callback.success();
        } else {
            callback.fail(-1, "TTAdSdk.init has not been called");
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static synchronized TTAdManager getAdManager() {
        if (adManager == null) {
            adManager = new TTAdManager();
        }
        return adManager;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
