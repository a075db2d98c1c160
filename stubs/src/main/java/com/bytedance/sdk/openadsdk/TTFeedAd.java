// Stand-in for the Pangle/CSJ ad SDK (not served): a feed ad whose view is a solid "Ad" placeholder.
// render() reports success with the view and its size; the view reports show when attached, click
// when tapped and a dislike when long-pressed. A slot whose code id starts with "native" gets a
// self-rendered ad: its mediation manager reports it as not express.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public class TTFeedAd extends TTNativeAd {

    private final View adView;
    private final int width;
    private final int height;
    private MediationExpressRenderListener renderListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private boolean shown;
    private boolean destroyed;
    private final boolean express;

    private final MediationNativeManager mediationManager = new MediationNativeManager() {
        @Override
        public boolean isExpress() {
            return express;
        }

        @Override
        public void destroy() {
            TTFeedAd.this.destroy();
        }
    };

    TTFeedAd(Context context, AdSlot adSlot) {
        express = adSlot.codeId == null || !adSlot.codeId.startsWith("native");
        width = PlaceholderAd.layoutSize(adSlot.width, ViewGroup.LayoutParams.MATCH_PARENT);
        height = PlaceholderAd.layoutSize(adSlot.height, ViewGroup.LayoutParams.WRAP_CONTENT);
        adView = PlaceholderAd.createView(context, width, height);
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown && renderListener != null) {
                    shown = true;
                    renderListener.onAdShow();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (renderListener != null) {
                    renderListener.onAdClick();
                }
            }
        });
        adView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The SDK lets the user choose a reason in a dislike dialog; a long press here
                // skips any dialog and selects position 0 at once.
                TTAdDislike.DislikeInteractionCallback callback = dislikeCallback;
                if (callback != null) {
                    callback.onShow();
                    callback.onSelected(0, "Not interested", false);
                }
                return true;
            }
        });
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void render() {
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                // Rendering never fails here, whereas the SDK may report a render failure instead.
                if (!destroyed && renderListener != null) {
                    renderListener.onRenderSuccess(adView, width, height, true);
                }
            }
        });
    }

    @Override
    public View getAdView() {
        return adView;
    }

    public void destroy() {
        destroyed = true;
        renderListener = null;
        dislikeCallback = null;
    }
}
