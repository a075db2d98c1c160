// Stand-in for the Pangle/CSJ ad SDK (not served): a splash ad whose view is a solid "Ad"
// placeholder of the accepted size (or the whole container when none is set). Once attached it
// reports show and closes itself after a 3 s countdown; a tap reports click and closes it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public class CSJSplashAd {

    private static final long COUNTDOWN_MILLIS = 3000;
    private static final int CLOSE_COUNTDOWN_END = 2;
    private static final int CLOSE_CLICK_JUMP = 3;

    private final View splashView;
    private SplashAdListener splashAdListener;
    private boolean shown;
    private boolean closed;

    private final Runnable countdownEnd = new Runnable() {
        @Override
        public void run() {
            close(CLOSE_COUNTDOWN_END);
        }
    };

    private final MediationNativeManager mediationManager = new MediationNativeManager() {
        @Override
        public boolean isExpress() {
            return false;
        }

        @Override
        public void destroy() {
            PlaceholderAd.removeCallbacks(countdownEnd);
            splashAdListener = null;
        }
    };

    CSJSplashAd(Context context, AdSlot adSlot) {
        splashView = PlaceholderAd.createView(context,
                PlaceholderAd.layoutSize(adSlot.width, ViewGroup.LayoutParams.MATCH_PARENT),
                PlaceholderAd.layoutSize(adSlot.height, ViewGroup.LayoutParams.MATCH_PARENT));
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (closed) {
                    return;
                }
                if (!shown) {
                    shown = true;
                    if (splashAdListener != null) {
                        splashAdListener.onSplashAdShow(CSJSplashAd.this);
                    }
                }
                PlaceholderAd.postDelayed(countdownEnd, COUNTDOWN_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                PlaceholderAd.removeCallbacks(countdownEnd);
            }
        });
        // The SDK's splash view carries its own skip button; this placeholder has none, so only
        // this tap or the countdown closes it.
        splashView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closed) {
                    return;
                }
                if (splashAdListener != null) {
                    splashAdListener.onSplashAdClick(CSJSplashAd.this);
                }
                close(CLOSE_CLICK_JUMP);
            }
        });
    }

    private void close(int closeType) {
        if (closed) {
            return;
        }
        closed = true;
        PlaceholderAd.removeCallbacks(countdownEnd);
        if (splashAdListener != null) {
            splashAdListener.onSplashAdClose(this, closeType);
        }
    }

    public void setSplashAdListener(SplashAdListener listener) {
        splashAdListener = listener;
    }

    public View getSplashView() {
        return splashView;
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
