/*
 * Loads a single feed ad through the ad SDK, renders it as an express ad, and exposes the rendered
 * view so the delegate can be pooled and reused. loadAd marks loading and starts the request. The
 * load callback keeps the first ad and, if it is express, attaches the render and dislike
 * callbacks and calls render. onRenderSuccess detaches the view from any parent, stores it in
 * adView and reports success. Every failure step clears loading and reports false with a null
 * view. FeedAdPool reads useCount and getAdView to decide whether to keep the delegate for another
 * use.
 */
package com.evrivik.lib_common_business.module.ads;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.evrivik.lib_common_base.activity.BaseActivity;
import com.evrivik.lib_common_base.utils.ViewUtils;
import com.evrivik.lib_common_business.router.ConfigManager;

import java.util.List;

/**
 * 信息流广告代理。
 * 封装信息流的加载、回调、交互逻辑，提供get接口；
 */
public class FeedAdDelegate
{


    /**
     * Passed to the SDK to create the loader and as the host of the dislike callback; release sets
     * it to null.
     */
    private BaseActivity activity;
    private Context appContext;

    /**
     * Listeners may be null at any time; FeedAdPool sets both to null when it caches the delegate,
     * and every callback checks for null first.
     */
    private FeedAdLoadListener loadListener;
    private FeedAdInteractionListener interactionListener;


    /**
     * Built once by initCallbacks and reused for every load, so they read fields at call time
     * instead of capturing values.
     */
    protected TTAdNative.FeedAdListener loadCallback;
    protected MediationExpressRenderListener renderListener;
    protected TTAdDislike.DislikeInteractionCallback dislikeCallback;

    /**
     * Set when a load returns ads and cleared by destroyAd; the render callback reads it to get
     * the view.
     */
    protected TTFeedAd feedAd;
    /**
     * Non-null only between a successful render and the next destroyAd. FeedAdPool treats null as
     * "nothing to reuse" and releases the delegate.
     */
    protected View adView;
    /**
     * True from loadAd until an outcome arrives. It goes back to false on a load error, an empty
     * list, a non-express ad, a render success or a render failure.
     */
    protected boolean loading;
    /**
     * Counts how many times FeedAdPool has handed this delegate out: it is set to 1 when the
     * delegate is created and incremented on each reuse.
     */
    protected int useCount;


    public FeedAdDelegate(BaseActivity activity) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
    }

    /**
     * Each callback is built only while its field is null, so repeated loadAd calls share a single
     * instance of each.
     */
    private void initCallbacks()
    {


        if (loadCallback == null)
        {
            loadCallback = new TTAdNative.FeedAdListener()
            {

                @Override
                public void onError(int errCode, String errMsg)
                {
                    LogUtils.d("feedAdLoadListener feed load fail, errCode: " + errCode + ", errMsg: " + errMsg);
                    loading = false;
                    if (loadListener!=null){
                        loadListener.onLoadResult(false, null);
                    }
                }

                @Override
                public void onFeedAdLoad(List<TTFeedAd> list)
                {
                    if (list != null && list.size() > 0)
                    {
                        LogUtils.d("feedAdLoadListener feed load success");

                        // Only the first ad is used; loadAd already asks for a single ad with
                        // setAdCount(1).
                        feedAd = list.get(0);

                        MediationNativeManager mediationManager = feedAd.getMediationManager();
                        // The success result is reported from renderListener, so only express ads
                        // reach onLoadResult(true); any other ad is reported as a failure here.
                        if (mediationManager != null && mediationManager.isExpress())
                        {
                            feedAd.setExpressRenderListener(renderListener);
                            feedAd.setDislikeCallback(activity, dislikeCallback);
                            feedAd.render();
                        } else {
                            loading = false;
                            if (loadListener != null)
                            {
                                loadListener.onLoadResult(false, null);
                            }
                        }

                    } else {
                        LogUtils.d("feedAdLoadListener feed load success, but list is null");
                        loading = false;
                        if (loadListener != null)
                        {
                            loadListener.onLoadResult(false, null);
                        }
                    }
                }
            };

        }

        if (renderListener == null)
        {
            renderListener = new MediationExpressRenderListener()
            {

                @Override
                public void onRenderSuccess(View view, float width, float height, boolean mediationRender)
                {

                    LogUtils.d("feedAdInteractionListener feed express render success");
                    loading = false;
                    // feedAd is read at render time. If destroyAd ran between the load and the
                    // render, feedAd is null here and the branch below reports a failure.
                    TTNativeAd renderedAd = feedAd;
                    if (renderedAd != null)
                    {
                        View renderView = renderedAd.getAdView();

                        // The SDK view may still sit in an earlier container. Detaching it lets
                        // the caller add it to a new parent without the view already having one.
                        ViewUtils.removeFromParent(renderView);

                        adView = renderView;

                        if (loadListener != null)
                        {
                            loadListener.onLoadResult(true, renderView);
                        }

                        return;
                    }

                    if (loadListener != null)
                    {
                        loadListener.onLoadResult(false, null);
                    }

                }

                @Override
                public void onRenderFail(View view, String errMsg, int errCode)
                {
                    LogUtils.d("feedAdInteractionListener feed express render fail, errCode: " + errCode + ", errMsg: " + errMsg);
                    // Clearing the ad also clears adView, so a later FeedAdPool.recycle releases
                    // this delegate instead of caching it.
                    destroyAd();
                    loading = false;
                    if (loadListener != null)
                    {
                        loadListener.onLoadResult(false, null);
                    }
                }

                @Override
                public void onAdClick()
                {
                    LogUtils.d("feedAdInteractionListener feed express click");
                    if (interactionListener != null)
                    {
                        interactionListener.onAdClick();
                    }
                }

                @Override
                public void onAdShow()
                {
                    LogUtils.d("feedAdInteractionListener feed express show");
                    if (interactionListener != null)
                    {
                        interactionListener.onAdShow();
                    }
                }

            };
        }

        if (dislikeCallback == null) {
            dislikeCallback = new TTAdDislike.DislikeInteractionCallback()
            {
                @Override
                public void onSelected(int position, String value, boolean enforce)
                {
                    LogUtils.d("feedAdDislikeInteractionCallback onSelected");
                    if (interactionListener != null)
                    {
                        interactionListener.onDislike();
                    }
                    // The ad is destroyed and adView cleared after the listener is told. A later
                    // recycle then sees no view and releases the delegate.
                    destroyAd();
                }

                @Override
                public void onCancel()
                {
                    LogUtils.d("feedAdDislikeInteractionCallback onCancel");
                }

                @Override
                public void onShow()
                {
                    LogUtils.d("feedAdDislikeInteractionCallback onShow");
                }
            };
        }
    }


    /**
     * Called by FeedAdPool each time it hands a cached delegate out again.
     */
    public void incrementUseCount(){
        useCount++;
    }

    /**
     * adView is cleared even when feedAd is already null, so the delegate never reports a view
     * without an ad behind it.
     */
    public void destroyAd(){
        if (feedAd!=null)
        {
            feedAd.destroy();
            feedAd = null;
        }

        adView = null;
    }

    /**
     * Frees the ad and drops the activity and both listeners. The SDK callbacks stay, but they
     * find null listeners and skip them.
     */
    public void release(){
        this.destroyAd();
        this.activity = null;
        loadListener = null;
        interactionListener = null;
    }

    public View getAdView()
    {
        return adView;
    }

    public FeedAdInteractionListener getInteractionListener()
    {
        return interactionListener;
    }

    public FeedAdLoadListener getLoadListener()
    {
        return loadListener;
    }

    public int getUseCount()
    {
        return useCount;
    }

    /**
     * Each call builds a new slot and loader but reuses the same callbacks. A second call while
     * one load is running starts another request, and the later result overwrites feedAd.
     */
    public void loadAd(int expectWidth, int expectHeight, String adSiteId){

        LogUtils.d("start loadFeedAd");

        IAdProvider adProvider = ConfigManager.getInstance().getAdProvider();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adSiteId)   //广告位id
                .setImageAcceptedSize(expectWidth, expectHeight)    //期望模板广告view的size,单位dp
                .setAdCount(1)
                .build();

        TTAdNative ttAdNative = adProvider.getAdManager().createAdNative(activity);

        initCallbacks();
        ttAdNative.loadFeedAd(adSlot, loadCallback);
        loading = true;

    }

    public void setInteractionListener(FeedAdInteractionListener outFeedAdInteractionListener)
    {
        this.interactionListener = outFeedAdInteractionListener;
    }

    public void setLoadListener(FeedAdLoadListener outFeedAdLoadListener)
    {
        this.loadListener = outFeedAdLoadListener;
    }

    public void setUseCount(int useCount)
    {
        this.useCount = useCount;
    }

    /**
     * success comes with the rendered express view, already removed from any parent; on failure
     * adView is null.
     */
    public interface FeedAdLoadListener
    {
        void onLoadResult(boolean success, View adView);
    }

    /**
     * An implementation that does nothing, so callers override onLoadResult only when they need
     * it.
     */
    public static class FeedLoadAdapter
            implements FeedAdLoadListener
    {

        @Override
        public void onLoadResult(boolean success, View adView)
        {
        }
    }

    /**
     * An implementation that does nothing, so callers override only the events they care about.
     */
    public static class FeedInteractionAdapter
            implements FeedAdInteractionListener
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

    public interface FeedAdInteractionListener
    {
        void onAdClick();

        void onDislike();

        void onAdShow();

        void onResult(boolean success);
    }

}
