// Stand-in for the Tencent GDT action SDK (not served): quest reports are only logged.
package com.qq.gdt.action;

import android.util.Log;

public final class ActionUtils {

    private static final String TAG = "GDTAction";

    private ActionUtils() {
    }

    public static void onQuestFinish(String questId, String questCategory, String questType,
                                     int goalsCount, String goalsDetail, boolean isSuccess) {
        Log.i(TAG, "onQuestFinish " + questId + " " + questCategory + " " + questType + " "
                + goalsCount + " " + goalsDetail + " " + isSuccess);
    }
}
