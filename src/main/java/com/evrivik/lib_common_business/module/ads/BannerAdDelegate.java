/*
 * Loads one express banner ad through the ad SDK for an activity and reports it to a caller's
 * listeners. loadAd builds an AdSlot, creates a loader from the provider's TTAdManager, builds the
 * three SDK callbacks if they don't exist yet, and starts the request. The load callback keeps the
 * first ad, attaches the interaction and dislike callbacks, renders the ad and hands its view to
 * the load listener. Clicks, shows and dislikes go to the interaction listener, and a dislike also
 * destroys the ad. Listeners are read when each callback fires, so they can be set or replaced at
 * any point before then.
 */
package com.evrivik.lib_common_business.module.ads;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.evrivik.lib_common_base.activity.BaseActivity;
import com.evrivik.lib_common_business.router.ConfigManager;

import java.util.List;

/**
 * banner广告代理。
 * 封装横幅信息流的加载、回调、交互逻辑；
 */
public class BannerAdDelegate
{

    /**
     * Holds at most one banner; each load result destroys the one held before.
     */
    private TTNativeExpressAd bannerAd;
    private Context appContext;
    /**
     * Passed to the SDK both to create the loader and as the host of the dislike callback; release
     * sets it to null.
     */
    private BaseActivity activity;

    /**
     * Either listener may be null, and every callback checks for null before calling it, so
     * results arriving without a listener are simply dropped.
     */
    private BannerAdLoadListener loadListener;
    private BannerAdInteractionListener interactionListener;

    /**
     * The three SDK callbacks are built once and reused by every later load, so they read the
     * delegate's fields at call time rather than values captured at creation.
     */
    private TTAdNative.NativeExpressAdListener nativeAdListener;
    private TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    public BannerAdDelegate(BaseActivity activity) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
    }

    /**
     * Each callback is created only while its field is still null, so repeated loadAd calls share
     * a single instance of each.
     */
    private void initCallbacks(){

        if (nativeAdListener==null){
            nativeAdListener = new TTAdNative.NativeExpressAdListener()
            {
                @Override
                public void onError(int errCode, String errMsg)
                {
                    LogUtils.d("bannerAdLoadListener banner load fail: errCode: "+ errCode + ", errMsg: " + errMsg);
                    // A failed load also frees any banner kept from an earlier load, so after a
                    // failed reload the delegate holds no ad.
                    destroyAd();
                    if (loadListener != null) {
                        loadListener.onLoadResult(false, null);
                    }
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list)
                {
                    destroyAd();
                    // Only the first ad is kept. A null or empty list leaves bannerAd null, and
                    // the else branch below reports that as a failure.
                    bannerAd = (list!=null && list.size()>0)? list.get(0) : null;
                    if (bannerAd != null) {
                        LogUtils.d("bannerAdLoadListener banner load success");
                        // Both callbacks are attached before render() so they are already in place
                        // when rendering and display report back.
                        bannerAd.setExpressInteractionListener(expressInteractionListener);
                        bannerAd.setDislikeCallback(activity, dislikeCallback);
                        bannerAd.render();

                        // The view is handed over right after render() is called and before
                        // onRenderSuccess arrives, so success here means the ad loaded, not that
                        // it rendered.
                        View bannerAdView = bannerAd.getExpressAdView();

                        if (loadListener!=null){
                            loadListener.onLoadResult(true, bannerAdView);
                        }
                    } else {
                        LogUtils.d("bannerAdLoadListener banner load success, but list is null");
                        if (loadListener != null) {
                            loadListener.onLoadResult(false, null);
                        }
                    }
                }
            };
        }

        if (expressInteractionListener==null){
            expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener()
            {

                @Override
                public void onAdClicked(View view, int type)
                {
                    LogUtils.d("bannerAdInteractionListener banner clicked");

                    if (interactionListener!=null){
                        interactionListener.onAdClick();
                    }

                }

                @Override
                public void onAdShow(View view, int type)
                {
                    LogUtils.d("bannerAdInteractionListener banner showed");

                    if (interactionListener!=null){
                        interactionListener.onAdShow();
                    }
                }

                @Override
                public void onRenderFail(View view, String msg, int code)
                {
                    // A render failure is only logged. The load listener has already been told of
                    // success and is not told again.
                    LogUtils.d("bannerAdInteractionListener banner renderFail, errCode" + code +", errMsg: " + msg);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height)
                {
                    LogUtils.d("bannerAdInteractionListener banner render success");
                }

            };
        }

        if (dislikeCallback==null){
            dislikeCallback = new TTAdDislike.DislikeInteractionCallback()
            {
                @Override
                public void onSelected(int index, String option, boolean enforce)
                {
                    LogUtils.d("bannerAdDislikeInteractionCallback banner onSelected");
                    if (interactionListener!=null){
                        interactionListener.onDislike();
                    }
                    // The listener hears of the dislike first, and then the ad is destroyed; a
                    // later destroyAd or release finds nothing left to free.
                    destroyAd();
                }

                @Override
                public void onCancel()
                {
                }

                @Override
                public void onShow()
                {
                }
            };
        }
    }

    /**
     * Running it again does nothing, because bannerAd is set to null after the first destroy.
     */
    public void destroyAd(){
        if (bannerAd!=null){
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    /**
     * Drops the activity and both listeners so the delegate stops holding them. The SDK callbacks
     * remain, but they find null listeners and skip them.
     */
    public void release(){
        destroyAd();
        activity = null;
        loadListener = null;
        interactionListener = null;
    }

    public BannerAdInteractionListener getInteractionListener()
    {
        return interactionListener;
    }

    public BannerAdLoadListener getLoadListener()
    {
        return loadListener;
    }

    /**
     * Each call creates a new loader but reuses the same load callback. If two loads are in
     * flight, whichever result arrives later destroys the banner from the earlier one.
     */
    public void loadAd(int expectWidth, int expectHeight, String adSiteId){

        // The provider is looked up again from ConfigManager on every call.
        IAdProvider adProvider = ConfigManager.getInstance().getAdProvider();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adSiteId)   //广告位id
                .setImageAcceptedSize(expectWidth, expectHeight)    //期望模板广告view的size,单位dp
                .build();

        TTAdNative ttAdNative = adProvider.getAdManager().createAdNative(activity);

        initCallbacks();
        ttAdNative.loadBannerExpressAd(adSlot, nativeAdListener);

    }

    public void setInteractionListener(BannerAdInteractionListener outBannerAdInteractionListener)
    {
        this.interactionListener = outBannerAdInteractionListener;
    }

    public void setLoadListener(BannerAdLoadListener outBannerAdLoadListener)
    {
        this.loadListener = outBannerAdLoadListener;
    }

    /**
     * On success adView is the banner's express view; on failure it is null.
     */
    public interface BannerAdLoadListener
    {
        void onLoadResult(boolean success, View adView);
    }

    public interface BannerAdInteractionListener
    {
        void onAdClick();

        void onDislike();

        void onAdShow();

        void onResult(boolean success);
    }

    /**
     * An implementation that does nothing, so callers override only the events they care about.
     */
    public static class BannerInteractionAdapter
            implements BannerAdInteractionListener
    {

        @Override
        public void onAdClick()
        {
        }

        @Override
        public void onDislike()
        {
        }

        @Override
        public void onAdShow()
        {
        }

        @Override
        public void onResult(boolean success)
        {
        }

    }


    /**
     * An implementation that does nothing, so callers override onLoadResult only when they need
     * it.
     */
    public static class BannerLoadAdapter
            implements BannerAdLoadListener
    {

        @Override
        public void onLoadResult(boolean success, View adView)
        {
        }

    }

}
