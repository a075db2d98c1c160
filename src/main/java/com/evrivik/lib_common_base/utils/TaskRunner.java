package com.evrivik.lib_common_base.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread.
 */
public class TaskRunner {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Queues the task on the main thread, also when called from it.
     */
    public static void post(Runnable task) {
        MAIN_HANDLER.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN_HANDLER.postDelayed(task, delayMillis);
    }

    public static void removeCallbacks(Runnable task) {
        MAIN_HANDLER.removeCallbacks(task);
    }
}
