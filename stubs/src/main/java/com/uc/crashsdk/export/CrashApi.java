// Stand-in for the UC crash SDK (not served): custom info is only logged.
package com.uc.crashsdk.export;

import android.os.Bundle;
import android.util.Log;

public class CrashApi {

    private static final String TAG = "CrashApi";

    private static CrashApi instance;

    private CrashApi() {
    }

    public static synchronized CrashApi getInstance() {
        if (instance == null) {
            instance = new CrashApi();
        }
        return instance;
    }

    public void updateCustomInfo(Bundle info) {
        Log.i(TAG, "updateCustomInfo " + info);
    }
}
