package com.evrivik.lib_common_base.util;

public class RuntimeUtils {

    /**
     * Whether network calls run on the app's own thread pool rather than RxJava's io scheduler.
     */
    public static boolean isNetExecutorEnabled() {
        return true;
    }
}
