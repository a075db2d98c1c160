// Stand-in for the Pangle/CSJ ad SDK (not served): a banner express ad whose view is a solid "Ad"
// placeholder; render() reports success with the view and its size; the view reports show when
// attached, click when tapped and a dislike when long-pressed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {

    private final View adView;
    private ExpressAdInteractionListener interactionListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private boolean shown;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        adView = PlaceholderAd.createView(context,
                PlaceholderAd.layoutSize(adSlot.width, ViewGroup.LayoutParams.MATCH_PARENT),
                PlaceholderAd.layoutSize(adSlot.height, ViewGroup.LayoutParams.WRAP_CONTENT));
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown && interactionListener != null) {
                    shown = true;
                    interactionListener.onAdShow(adView, 0);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interactionListener != null) {
                    interactionListener.onAdClicked(adView, 0);
                }
            }
        });
        adView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                TTAdDislike.DislikeInteractionCallback callback = dislikeCallback;
                if (callback != null) {
                    callback.onShow();
                    callback.onSelected(0, "Not interested", false);
                }
                return true;
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        interactionListener = listener;
    }

    /**
     * The activity is ignored here; the Pangle SDK uses it to show its own dislike dialog.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    /**
     * onRenderFail is never called here, while the Pangle SDK calls it when rendering fails.
     */
    public void render() {
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (interactionListener != null) {
                    ViewGroup.LayoutParams params = adView.getLayoutParams();
                    interactionListener.onRenderSuccess(adView, params.width, params.height);
                }
            }
        });
    }

    public View getExpressAdView() {
        return adView;
    }

    /**
     * This drops only the two callbacks, so a later tap or long press on the view does nothing.
     */
    public void destroy() {
        interactionListener = null;
        dislikeCallback = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
