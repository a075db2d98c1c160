/*
 * Shows a toast for a string resource using the context from AppContextHolder, so callers need not
 * pass one.
 */
package com.evrivik.lib_common_base.utils;

import android.widget.Toast;

import com.evrivik.lib_common_base.app.AppContextHolder;

public class ToastUtils2 {

    /**
     * @param duration Toast.LENGTH_SHORT or Toast.LENGTH_LONG
     */
    public static void showToast(int resId, int duration) {
        Toast.makeText(AppContextHolder.getContext(), resId, duration).show();
    }
}
