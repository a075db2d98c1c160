package com.evrivik.lib_common_base.app;

import android.content.Context;

/**
 * Holds the application context. The Application passes itself to init before anything reads it.
 */
public class AppContextHolder {

    private static Context context;

    public static void init(Context context) {
        AppContextHolder.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
