// Stand-in for the JPush SDK (not served): no push server is reached. The stopped/resumed state is
// kept in memory; the other calls are only logged.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPushInterface";

    private static volatile boolean pushStopped;

    public static void setDebugMode(boolean debug) {
        Log.i(TAG, "setDebugMode " + debug);
    }

    public static void init(Context context) {
        Log.i(TAG, "init");
    }

    public static boolean isPushStopped(Context context) {
        return pushStopped;
    }

    public static void stopPush(Context context) {
        pushStopped = true;
        Log.i(TAG, "stopPush");
    }

    public static void resumePush(Context context) {
        pushStopped = false;
        Log.i(TAG, "resumePush");
    }

    /**
     * Empty: without the push server no device is ever registered.
     */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
