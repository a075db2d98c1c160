// Stand-in for the ByteDance AppLog analytics SDK (not served): events are only logged.
package com.bytedance.applog;

import android.util.Log;

import org.json.JSONObject;

public final class AppLog {

    private static final String TAG = "AppLog";

    private AppLog() {
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.i(TAG, "onEventV3 " + event + " " + params);
    }
}
