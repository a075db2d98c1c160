// Stand-in for the Tencent GDT action SDK (not served): actions are only logged.
package com.qq.gdt.action;

import android.util.Log;

public final class GDTAction {

    private static final String TAG = "GDTAction";

    private GDTAction() {
    }

    public static void logAction(String actionType) {
        Log.i(TAG, "logAction " + actionType);
    }
}
