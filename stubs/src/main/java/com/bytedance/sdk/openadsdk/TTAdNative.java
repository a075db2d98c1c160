// Stand-in for the Pangle/CSJ ad SDK (not served): loads placeholder ads. Every result is posted on
// the main thread; before TTAdSdk.init every load reports an error.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TTAdNative {

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadFeedAd(final AdSlot adSlot, final FeedAdListener listener) {
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (!TTAdSdk.isInitSuccess()) {
                    listener.onError(PlaceholderAd.ERROR_NOT_INIT, PlaceholderAd.MSG_NOT_INIT);
                    return;
                }
                List<TTFeedAd> ads = new ArrayList<>();
                // The SDK may fill fewer ads than asked; here exactly max(1, adCount) always come
                // back, so an adCount of 0 still gives one ad.
                for (int i = 0; i < Math.max(1, adSlot.adCount); i++) {
                    ads.add(new TTFeedAd(context, adSlot));
                }
                listener.onFeedAdLoad(ads);
            }
        });
    }

    public void loadBannerExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener) {
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (!TTAdSdk.isInitSuccess()) {
                    listener.onError(PlaceholderAd.ERROR_NOT_INIT, PlaceholderAd.MSG_NOT_INIT);
                    return;
                }
                listener.onNativeExpressAdLoad(
                        Collections.singletonList(new TTNativeExpressAd(context, adSlot)));
            }
        });
    }

    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (!TTAdSdk.isInitSuccess()) {
                    listener.onError(PlaceholderAd.ERROR_NOT_INIT, PlaceholderAd.MSG_NOT_INIT);
                    return;
                }
                TTRewardVideoAd ad = new TTRewardVideoAd();
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }
        });
    }

    /**
     * timeout is ignored here, whereas the SDK fails a splash load that takes longer than timeout
     * milliseconds.
     */
    public void loadSplashAd(AdSlot adSlot, final CSJSplashAdListener listener, int timeout) {
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (!TTAdSdk.isInitSuccess()) {
                    listener.onSplashLoadFail(
                            new CSJAdError(PlaceholderAd.ERROR_NOT_INIT, PlaceholderAd.MSG_NOT_INIT));
                    return;
                }
                CSJSplashAd ad = new CSJSplashAd(context, adSlot);
                listener.onSplashLoadSuccess(ad);
                listener.onSplashRenderSuccess(ad);
            }
        });
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }
}
