// Part of the stand-in for the Pangle/CSJ ad SDK (not served): builds the solid "Ad" view that
// every placeholder ad shows and posts the SDK's callbacks on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

final class PlaceholderAd {

    static final int ERROR_NOT_INIT = -1;
    static final String MSG_NOT_INIT = "TTAdSdk is not initialized";

    private static Handler mainHandler;

    private PlaceholderAd() {
    }

    /**
     * width and height are layout sizes (pixels or ViewGroup.LayoutParams constants).
     */
    static TextView createView(Context context, int width, int height) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF607D8B);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }

    static int layoutSize(int size, int whenUnset) {
        return size > 0 ? size : whenUnset;
    }

    private static synchronized Handler handler() {
        Looper mainLooper = Looper.getMainLooper();
        if (mainHandler == null || mainHandler.getLooper() != mainLooper) {
            mainHandler = new Handler(mainLooper);
        }
        return mainHandler;
    }

    static void post(Runnable runnable) {
        handler().post(runnable);
    }

    static void postDelayed(Runnable runnable, long delayMillis) {
        handler().postDelayed(runnable, delayMillis);
    }

    static void removeCallbacks(Runnable runnable) {
        handler().removeCallbacks(runnable);
    }
}
