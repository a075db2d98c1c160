/*
 * Loads and shows rewarded video ads, and tells the caller whether a reward was earned when the
 * video closes. requestShow is the main entry. Without a network it shows a toast. With a ready ad
 * it shows it at once. Otherwise it sets pendingShow, shows the activity's loading dialog and
 * starts a load unless one is already running, and the load callback then shows the ad. rewarded
 * is reset in showAd, set by onRewardArrived and passed to onClose. loadAd can also be called
 * alone to preload, and the ad is then kept for a later requestShow.
 */
package com.evrivik.lib_common_business.module.ads;

import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.evrivik.lib_common_base.activity.BaseActivity;
import com.evrivik.lib_common_business.R;
import com.evrivik.lib_common_business.router.ConfigManager;

public class RewardVideoAdDelegate
{
    /**
     * Used for the failure toast's string, because the activity may already be null when the load
     * callback fires.
     */
    private Context appContext;
    private BaseActivity activity;

    private RewardAdLoadListener loadListener;
    private RewardAdInteractionListener interactionListener;

    /**
     * Whether the current showing earned a reward; reported to the interaction listener on close.
     */
    private boolean rewarded;
    /**
     * Stops requestShow from starting a second load while one is running; both load outcomes clear
     * it.
     */
    private boolean loading;
    /**
     * Set when a show was asked for before an ad was ready. The load callback clears it when it
     * either shows the ad or reports the failure.
     */
    private boolean pendingShow;

    /**
     * Set by the load and cached callbacks, cleared on close and by destroyAd; requestShow shows
     * it directly when it is non-null.
     */
    private TTRewardVideoAd rewardAd;
    private TTAdNative.RewardVideoAdListener rewardLoadCallback;
    private TTRewardVideoAd.RewardAdInteractionListener rewardInteractionCallback;

    public RewardVideoAdDelegate(BaseActivity activity) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
    }

    /**
     * Each callback is built only while its field is null, so every load and every showing reuses
     * the same instance.
     */
    private void initCallbacks(){

        if (rewardLoadCallback==null){

            rewardLoadCallback = new TTAdNative.RewardVideoAdListener()
            {

                        /**
                         * 视频广告加载失败
                         * @param errCode  错误码
                         * @param errMsg 错误信息
                         */
                        @Override
                        public void onError(int errCode, String errMsg) {
                            LogUtils.d("rewardVideoAdLoadListener reward load fail: errCode: "+ errCode + ", errMsg: " + errMsg);
                            loading = false;
                            if (activity != null) {
                                activity.dismissLoadingDialog();
                            }
                            if (loadListener!=null){
                                loadListener.onLoadResult(false);
                            }
                            // The toast appears only when the user was waiting for a show; a
                            // failed preload stays silent.
                            if (pendingShow) {
                                pendingShow = false;
                                ToastUtils.showShort(appContext.getString(R.string.N));
                            }
                        }


                        /**
                         * 视频资源缓存成功的回调
                         */
                        @Override
                        public void onRewardVideoCached() {
                            LogUtils.d("rewardVideoAdLoadListener reward cached success");
                        }

                        /**
                         * 视频资源缓存成功的回调，带广告对象
                         */
                        @Override
                        public void onRewardVideoCached(TTRewardVideoAd ad) {
                            LogUtils.d("rewardVideoAdLoadListener reward cached success 2");
                            // Both this callback and onRewardVideoAdLoad store the ad, so
                            // whichever arrives last decides which object is kept.
                            rewardAd = ad;
                        }

                        /**
                         * 视频广告加载成功
                         * @param ad  广告对象
                         */
                        @Override
                        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                            LogUtils.d("rewardVideoAdLoadListener reward load success");
                            loading = false;
                            rewardAd = ad;
                            // Only release() clears the activity: the delegate is gone, so the ad
                            // is destroyed instead of shown.
                            if (activity == null) {
                                destroyAd();
                                return;
                            }
                            if (activity != null) {
                                activity.dismissLoadingDialog();
                            }
                            if (loadListener!=null){
                                loadListener.onLoadResult(true);
                            }
                            // Example: requestShow with no ad sets pendingShow and starts a load.
                            // This callback then clears pendingShow and calls showAd, so the video
                            // plays without another request.
                            if (rewardAd!=null && pendingShow) {
                                pendingShow = false;
                                showAd();
                            }
                        }


            };

        }

        if (rewardInteractionCallback==null){
            rewardInteractionCallback = new TTRewardVideoAd.RewardAdInteractionListener()
            {
                @Override
                public void onAdShow() {
                    LogUtils.d("rewardVideoAdInteractionListener reward show");
                    if (interactionListener!=null){
                        interactionListener.onAdShow();
                    }
                }


                @Override
                public void onAdVideoBarClick() {
                    LogUtils.d("rewardVideoAdInteractionListener reward click");
                    if (interactionListener!=null){
                        interactionListener.onAdClick();
                    }
                }

                /**
                 * 视频广告的关闭回调
                 */
                @Override
                public void onAdClose() {
                    LogUtils.d("rewardVideoAdInteractionListener reward close");
                    // A shown video is used up, so the next requestShow loads a new one.
                    rewardAd = null;
                    // rewarded holds whatever onRewardArrived last set during this showing, or
                    // false if no reward was reported.
                    if (interactionListener!=null){
                        interactionListener.onClose(rewarded);
                    }
                }

                /**
                 * 视频播放完成的回调
                 */
                @Override
                public void onVideoComplete() {
                    LogUtils.d("rewardVideoAdInteractionListener reward onVideoComplete");
                }

                @Override
                public void onVideoError() {
                    LogUtils.d("rewardVideoAdInteractionListener reward onVideoError");
                }

                /**
                 * 视频广告奖励的回调
                 * @param isRewardValid 奖励是否有效
                 * @param rewardType    奖励类型
                 * @param extraInfo     额外信息
                 */
                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    LogUtils.d("rewardVideoAdInteractionListener reward onRewardArrived :" + isRewardValid + ", rewardType :" + rewardType);
                    // Only the latest report counts. showAd resets the flag before each showing,
                    // so a reward from an earlier video is not carried over.
                    rewarded = isRewardValid;
                }


                @Override
                public void onRewardVerify(boolean isRewardValid, int rewardAmount, String rewardName,
                                           int errorCode, String errorMsg) {
                    LogUtils.d("rewardVideoAdInteractionListener reward onRewardVerify");
                }

                //视频播放跳过时触发该回调
                @Override
                public void onSkippedVideo() {
                    LogUtils.d("rewardVideoAdInteractionListener reward onSkippedVideo");
                }

            };
        }
    }

    /**
     * Requires rewardAd to be non-null; both callers check that first. The interaction callback is
     * attached here, right before the ad is shown.
     */
    private void showAd(){
        rewarded = false;
        rewardAd.setRewardAdInteractionListener(rewardInteractionCallback);
        rewardAd.showRewardVideoAd(activity);
    }

    /**
     * Frees the ad through its mediation manager and then forgets it.
     */
    public void destroyAd() {
        if (rewardAd != null && rewardAd.getMediationManager() != null) {
            rewardAd.getMediationManager().destroy();
            rewardAd = null;
        }
    }

    /**
     * Frees the ad and drops the activity and both listeners. A load still running then finds a
     * null activity and destroys its ad instead of showing it.
     */
    public void release(){
        destroyAd();
        activity = null;
        loadListener = null;
        interactionListener = null;
    }

    /**
     * loading is set before the request starts, so requestShow calls made meanwhile wait for this
     * load instead of starting another.
     */
    public void loadAd(String adSiteId){

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adSiteId)   //广告位id
                .setOrientation(TTAdConstant.VERTICAL)  //设置期望视频播放的方向
                .build();

        IAdProvider adProvider = ConfigManager.getInstance().getAdProvider();
        TTAdNative ttAdNative = adProvider.getAdManager().createAdNative(activity);

        initCallbacks();

        loading = true;
        ttAdNative.loadRewardVideoAd(adSlot, rewardLoadCallback);

    }

    public void setInteractionListener(RewardAdInteractionListener outRewardAdInteractionListener)
    {
        this.interactionListener = outRewardAdInteractionListener;
    }

    public void setLoadListener(RewardAdLoadListener outRewardAdLoadListener)
    {
        this.loadListener = outRewardAdLoadListener;
    }

    public void requestShow(String adSiteId){

        // Connectivity is checked first, so when offline neither pendingShow nor the loading
        // dialog is set.
        if (!NetworkUtils.isConnected()){
            ToastUtils.showShort(R.string.O);
            return;
        }

        if (rewardAd==null){

            pendingShow = true;

            if (activity!=null){
                activity.showLoadingDialog();
            }

            // A load already running, such as a preload, is reused: when its result arrives it
            // sees pendingShow and shows the ad.
            if (!loading)
            {
                loadAd(adSiteId);
            }

        } else {
            showAd();
        }

    }

    /**
     * success tells whether a video ad arrived; it is reported whether or not a show is pending.
     */
    public interface RewardAdLoadListener
    {
        void onLoadResult(boolean success);
    }

    /**
     * onClose receives whether the reward was earned during the showing that just ended.
     */
    public interface RewardAdInteractionListener
    {
        void onAdClick();

        void onAdShow();

        void onClose(boolean reward);
    }

    /**
     * An implementation that does nothing, so callers override onLoadResult only when they need
     * it.
     */
    public static class RewardLoadAdapter
            implements RewardAdLoadListener
    {

        @Override
        public void onLoadResult(boolean success)
        {
        }

    }

    /**
     * An implementation that does nothing, so callers override only the events they care about.
     */
    public static class RewardInteractionAdapter
            implements RewardAdInteractionListener
    {

        @Override
        public void onAdClick()
        {
        }

        @Override
        public void onAdShow()
        {
        }

        @Override
        public void onClose(boolean reward)
        {
        }

    }


}
