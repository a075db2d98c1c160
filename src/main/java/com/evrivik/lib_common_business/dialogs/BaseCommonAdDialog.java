/*
 * Adds feed, banner and rewarded-video ads to a dialog. Each kind is requested through the ad
 * provider held by ConfigManager, and its outcome goes to optional caller listeners. Subclasses
 * decide where the ad view goes by implementing showAdView and removeAdView. The SDK callback
 * objects are created once per dialog and reused for later loads. They read the caller listener
 * fields only when a callback fires, so a listener set after a load starts still gets the result.
 * release sets destroyed, and an ad that arrives after that is destroyed instead of shown. For
 * rewarded video, showRewardAd sets pendingReward when no ad is stored, and the load callback then
 * plays the video as soon as it arrives.
 */
package com.evrivik.lib_common_business.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.evrivik.lib_common_base.utils.ViewUtils;
import com.evrivik.lib_common_business.R;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.lib_common_business.module.ads.IAdProvider;

import java.util.List;

public abstract class BaseCommonAdDialog extends BaseCommonDialog {

    /**
     * Set only by release and never cleared. The feed, banner and reward load callbacks and the
     * feed render-success callback check it, so an ad that lands after release is thrown away.
     */
    protected boolean destroyed;

    public BaseCommonAdDialog(@NonNull Context context) {
        super(context);
    }

    public BaseCommonAdDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseCommonAdDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void release() {
        super.release();
        // The load listeners are nulled after destroyed is set, so a late SDK callback reports
        // nothing to the caller. The interaction listeners keep their values.
        destroyed = true;
        // 取消所有加载 listener
        feedLoadListener = null;
        bannerLoadListener = null;
        rewardLoadListener = null;

        // 移除广告 View
        removeAdView();

        // 销毁广告
        destroyFeedAd();
        // Each destroy method does nothing when its ad field is null, so release is fine to call
        // when no ad was ever loaded. The container is emptied before the ads are destroyed.
        destroyBannerAd();
        destroyRewardAd();
    }

    // ================= 广告控制部分 =================

    /**
     * 广告加载监听
     */
    public interface AdLoadListener {

        void onStart();

        /**
         * @param loaded 广告是否加载成功
         */
        void onResult(boolean loaded);
    }

    /**
     * 广告交互监听
     */
    public interface AdInteractionListener {

        /**
         * Feed and banner callbacks forward show and click events. Only the rewarded video calls
         * onClose, passing the validity last set by onRewardArrived.
         */
        void onAdShow();

        void onAdClick();

        /**
         * @param reward 是否是激励广告并且获得奖励
         */
        void onClose(boolean reward);
    }

    /**
     * 广告加载监听的空实现
     */
    public static class AdLoadAdapter implements AdLoadListener {

        @Override
        public void onStart() {
        }

        @Override
        public void onResult(boolean loaded) {
        }
    }

    /**
     * 广告交互监听的空实现
     */
    public static class AdInteractionAdapter implements AdInteractionListener {

        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdClick() {
        }

        @Override
        public void onClose(boolean reward) {
        }
    }

    /**
     * 展示广告方法
     */
    public abstract void showAdView(View adView);

    /**
     * 移除广告方法，包括 feed 和 banner
     */
    public abstract void removeAdView();

    // =========== feed ===========

    protected TTFeedAd feedAd;// 信息流广告
    /**
     * Read when the SDK callback fires, not captured by loadFeedAd, so whichever listener is set
     * at that moment receives onResult.
     */
    @Nullable
    protected AdLoadListener feedLoadListener;
    @Nullable
    protected AdInteractionListener feedInteractionListener;

    /**
     * Returns the base type, so chaining a subclass setter after this one needs a cast.
     */
    public BaseCommonAdDialog setFeedLoadListener(@Nullable AdLoadListener adLoadListener) {
        this.feedLoadListener = adLoadListener;
        return this;
    }

    public BaseCommonAdDialog setFeedInteractionListener(@Nullable AdInteractionListener adInteractionListener) {
        this.feedInteractionListener = adInteractionListener;
        return this;
    }


    /**
     * Created once by initFeedListeners and passed to every later feed request. The three feed
     * callbacks live in fields so repeat loads reuse the same objects.
     */
    protected TTAdNative.FeedAdListener feedAdListener;
    protected MediationExpressRenderListener feedRenderListener;
    protected TTAdDislike.DislikeInteractionCallback feedDislikeCallback;

    /**
     * Calls the SDK destroy and clears the field, so a second call is harmless. It does not touch
     * the container, which is why callers pair it with removeAdView.
     */
    public void destroyFeedAd() {
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }

    /**
     * 加载 feed 广告
     */
    public void loadFeedAd(@NonNull String feedAdSite) {
        IAdProvider adProvider = ConfigManager.getInstance().getAdProvider();
        // When the dialog-ad switch is off, the caller gets onResult(false) at once and no SDK
        // request is made.
        if (!adProvider.getAdConfig().getEnableSwitch().shouldLoadDialogAd()) {
            if (feedLoadListener != null) {
                feedLoadListener.onResult(false);
            }
            return;
        }

        // 加载广告
        AdSlot feedAdSlot = new AdSlot.Builder()
                .setCodeId(feedAdSite)
                .setImageAcceptedSize(dialogWidth, SizeUtils.dp2px(200))
                .setAdCount(1)
                .build();

        // The slot asks for one ad, dialogWidth wide and 200dp tall; on a 1080-pixel-wide screen
        // that is 972 pixels wide. activity is set only when the dialog was built from a
        // BaseActivity, and release clears it.
        TTAdNative adNative = adProvider.getAdManager().createAdNative(activity);

        // Must run before the request because the request passes the feedAdListener field. It only
        // creates callbacks that are still null.
        initFeedListeners();
        adNative.loadFeedAd(feedAdSlot, feedAdListener);
    }

    /**
     * Builds the load, render and dislike callbacks on first use. They reach dialog state through
     * the enclosing instance, so the same objects serve every later load.
     */
    private void initFeedListeners() {
        if (feedAdListener == null) {
            feedAdListener = new TTAdNative.FeedAdListener() {
                @Override
                public void onError(int code, String message) {
                    LogUtils.d("feedAdLoadListener feed load fail, errCode: " + code + ", errMsg: " + message);
                    if (feedLoadListener != null) {
                        feedLoadListener.onResult(false);
                    }
                }

                @Override
                public void onFeedAdLoad(List<TTFeedAd> list) {
                    // A null or empty list falls to the else branch and is reported as a failed
                    // load.
                    if (list != null && list.size() > 0) {
                        LogUtils.d("feedAdLoadListener feed load success");
                        // Any feed ad from an earlier load is destroyed before the new one
                        // replaces it, so the dialog holds at most one feed ad.
                        destroyFeedAd();
                        feedAd = list.get(0);

                        // 如果弹框已经销毁，主动销毁广告
                        if (destroyed) {
                            // release ran while the request was in flight. The new ad is
                            // destroyed, and no result is reported beyond what a listener set
                            // after release might get.
                            removeAdView();
                            destroyFeedAd();
                            return;
                        }

                        MediationNativeManager mediationManager = feedAd.getMediationManager();
                        // Only express ads are rendered here. The view is attached and success
                        // reported in onRenderSuccess, not on load; any other ad is a failure.
                        if (mediationManager != null && mediationManager.isExpress()) {
                            // Both callbacks are attached before render(), so the render outcome
                            // reaches feedRenderListener and a dislike choice reaches
                            // feedDislikeCallback.
                            feedAd.setExpressRenderListener(feedRenderListener);
                            feedAd.setDislikeCallback(activity, feedDislikeCallback);
                            feedAd.render();
                        } else if (feedLoadListener != null) {
                            feedLoadListener.onResult(false);
                        }
                    } else {
                        LogUtils.d("feedAdLoadListener feed load success, but list is null");
                        if (feedLoadListener != null) {
                            feedLoadListener.onResult(false);
                        }
                    }

                }
            };
        }

        // Handles render outcomes for express feed ads. Load success is reported here, not in
        // onFeedAdLoad.
        if (feedRenderListener == null) {
            feedRenderListener = new MediationExpressRenderListener() {
                @Override
                public void onAdClick() {
                    LogUtils.d("feedAdInteractionListener feed express click");
                    if (feedInteractionListener != null) {
                        feedInteractionListener.onAdClick();
                    }
                }

                @Override
                public void onAdShow() {
                    LogUtils.d("feedAdInteractionListener feed express show");
                    if (feedInteractionListener != null) {
                        feedInteractionListener.onAdShow();
                    }
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    LogUtils.d("feedAdInteractionListener feed express render fail, errCode: " + code + ", errMsg: " + msg);
                    // Empties the container and destroys the failed ad before reporting
                    // onResult(false).
                    removeAdView();
                    destroyFeedAd();
                    if (feedLoadListener != null) {
                        feedLoadListener.onResult(false);
                    }
                }

                @Override
                public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                    LogUtils.d("feedAdInteractionListener feed express render success");

                    // 如果弹框已经销毁，主动销毁广告
                    if (destroyed) {
                        // Rendering can finish after release, so the same late-release guard as on
                        // load applies.
                        removeAdView();
                        destroyFeedAd();
                        return;
                    }

                    // If destroyFeedAd ran before rendering finished, feedAd is null and no result
                    // is reported.
                    if (feedAd != null) {
                        View adView = feedAd.getAdView();
                        ViewUtils.removeFromParent(adView);// 先从原父布局中移除
                        // Clears any earlier ad from the container so the new view is the only one
                        // shown.
                        removeAdView();
                        showAdView(adView);
                        if (feedLoadListener != null) {
                            feedLoadListener.onResult(true);
                        }
                    }
                }
            };
        }

        // Only onSelected acts. It hides and destroys the feed ad without telling any caller
        // listener; onShow and onCancel only log.
        if (feedDislikeCallback == null) {
            feedDislikeCallback = new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                    LogUtils.d("feedAdDislikeInteractionCallback onShow");
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    LogUtils.d("feedAdDislikeInteractionCallback onSelected");
                    // 用户选择不喜欢后移除广告展示
                    removeAdView();
                    destroyFeedAd();
                }

                @Override
                public void onCancel() {
                    LogUtils.d("feedAdDislikeInteractionCallback onCancel");
                }
            };
        }
    }

    // =========== banner ===========

    protected TTNativeExpressAd bannerExpressAd;
    @Nullable
    protected AdLoadListener bannerLoadListener;
    @Nullable
    protected AdInteractionListener bannerInteractionListener;

    public BaseCommonAdDialog setBannerLoadListener(@Nullable AdLoadListener bannerLoadListener) {
        this.bannerLoadListener = bannerLoadListener;
        return this;
    }

    public BaseCommonAdDialog setBannerInteractionListener(@Nullable AdInteractionListener bannerInteractionListener) {
        this.bannerInteractionListener = bannerInteractionListener;
        return this;
    }

    /**
     * Like the feed callbacks, these are created once by initBannerListeners and reused for every
     * banner request.
     */
    protected TTAdNative.NativeExpressAdListener bannerAdListener;
    protected TTNativeExpressAd.ExpressAdInteractionListener bannerExpressInteractionListener;
    protected TTAdDislike.DislikeInteractionCallback bannerDislikeCallback;


    /**
     * Same contract as destroyFeedAd: SDK destroy, field cleared, container untouched.
     */
    public void destroyBannerAd() {
        if (bannerExpressAd != null) {
            bannerExpressAd.destroy();
            bannerExpressAd = null;
        }
    }

    /**
     * Banner loading mirrors feed: same enable switch, width dialogWidth, height SizeUtils.dp2px(150), no ad
     * count set.
     */
    public void loadBannerAd(@NonNull String bannerAdSite) {
        IAdProvider adProvider = ConfigManager.getInstance().getAdProvider();
        // Same switch as the feed path; when it is off, the caller gets onResult(false) and no
        // request is made.
        if (!adProvider.getAdConfig().getEnableSwitch().shouldLoadDialogAd()) {
            if (bannerLoadListener != null) {
                bannerLoadListener.onResult(false);
            }
            return;
        }

        AdSlot bannerAdSlot = new AdSlot.Builder()
                .setCodeId(bannerAdSite)
                .setImageAcceptedSize(dialogWidth, SizeUtils.dp2px(150))
                .build();
        // For a 1080-pixel-wide screen the slot asks for 972 pixels wide by 150dp tall.
        TTAdNative adNative = adProvider.getAdManager().createAdNative(activity);

        initBannerListeners();
        // Banner ads arrive through the express-ad callback, not the feed one.
        adNative.loadBannerExpressAd(bannerAdSlot, bannerAdListener);
    }

    private void initBannerListeners() {
        if (bannerAdListener == null) {
            bannerAdListener = new TTAdNative.NativeExpressAdListener() {

                @Override
                public void onError(int code, String message) {
                    LogUtils.d("bannerAdLoadListener banner load fail: errCode: " + code + ", errMsg: " + message);
                    // Unlike a feed load error, a banner load error also empties the container and
                    // destroys any banner kept from an earlier load.
                    removeAdView();
                    destroyBannerAd();
                    if (bannerLoadListener != null) {
                        bannerLoadListener.onResult(false);
                    }
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                    if (list != null && list.size() > 0) {
                        LogUtils.d("bannerAdLoadListener banner load success");
                        // Drops the previous banner so only the newest one is held.
                        destroyBannerAd();
                        bannerExpressAd = list.get(0);

                        // 如果弹框已经销毁，主动销毁广告
                        if (destroyed) {
                            // Same late-release guard as the feed path: the ad is destroyed and
                            // nothing is shown or reported.
                            removeAdView();
                            destroyBannerAd();
                            return;
                        }

                        // 设置交互回调
                        if (bannerExpressAd != null) {
                            // Listeners are attached before the view is rendered and fetched. The
                            // banner view is shown right after load, without waiting for
                            // onRenderSuccess.
                            bannerExpressAd.setExpressInteractionListener(bannerExpressInteractionListener);
                            // The dislike popup uses the top activity from ActivityUtils rather
                            // than the dialog's activity field.
                            bannerExpressAd.setDislikeCallback(ActivityUtils.getTopActivity(), bannerDislikeCallback);
                            bannerExpressAd.render();
                            View adView = bannerExpressAd.getExpressAdView();
                            // 先移除旧 View，再展示新 View
                            removeAdView();
                            showAdView(adView);
                            // Success is reported as soon as the view is added. A later render
                            // failure only logs and does not reach the caller.
                            if (bannerLoadListener != null) {
                                bannerLoadListener.onResult(true);
                            }
                        }
                    } else {
                        LogUtils.d("bannerAdLoadListener banner load success, but list is null");
                        if (bannerLoadListener != null) {
                            bannerLoadListener.onResult(false);
                        }
                    }
                }
            };
        }

        // Forwards click and show to bannerInteractionListener. Render success and failure are
        // only logged.
        if (bannerExpressInteractionListener == null) {
            bannerExpressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    LogUtils.d("bannerAdInteractionListener banner clicked");
                    if (bannerInteractionListener != null) {
                        bannerInteractionListener.onAdClick();
                    }
                }

                @Override
                public void onAdShow(View view, int type) {
                    LogUtils.d("bannerAdInteractionListener banner showed");
                    if (bannerInteractionListener != null) {
                        bannerInteractionListener.onAdShow();
                    }
                }

                @Override
                public void onRenderFail(View view, String message, int code) {
                    LogUtils.d("bannerAdInteractionListener banner renderFail, errCode" + code + ", errMsg: " + message);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    LogUtils.d("bannerAdInteractionListener banner render success");
                }
            };
        }

        // Only onSelected acts: it hides and destroys the banner without notifying any caller
        // listener.
        if (bannerDislikeCallback == null) {
            bannerDislikeCallback = new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // 用户选择不喜欢后移除广告展示
                    LogUtils.d("bannerAdDislikeInteractionCallback banner onSelected");
                    removeAdView();
                    destroyBannerAd();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onShow() {

                }
            };
        }
    }

    // =========== reward ===========

    protected boolean rewardLoading;
    protected boolean pendingReward;// 标志是否在等待广告的加载
    protected TTRewardVideoAd rewardVideoAd;// 激励视频
    /**
     * showRewardVideo resets it to false before each play, and onRewardArrived sets it. onAdClose
     * passes it to the caller, so a close with no reward arrival reports false.
     */
    protected boolean rewardValid;
    @Nullable
    protected AdLoadListener rewardLoadListener;
    @Nullable
    protected AdInteractionListener rewardInteractionListener;

    public BaseCommonAdDialog setRewardLoadListener(@Nullable AdLoadListener adLoadListener) {
        this.rewardLoadListener = adLoadListener;
        return this;
    }

    public BaseCommonAdDialog setRewardInteractionListener(@Nullable AdInteractionListener adInteractionListener) {
        this.rewardInteractionListener = adInteractionListener;
        return this;
    }

    /**
     * Created once by initRewardListeners and reused for every rewarded-video request and play.
     */
    protected TTAdNative.RewardVideoAdListener rewardVideoAdListener;
    protected TTRewardVideoAd.RewardAdInteractionListener rewardVideoInteractionListener;

    /**
     * Destroys through the mediation manager. The field is cleared only when that manager exists.
     */
    public void destroyRewardAd() {
        if (rewardVideoAd != null && rewardVideoAd.getMediationManager() != null) {
            rewardVideoAd.getMediationManager().destroy();
            rewardVideoAd = null;
        }
    }

    /**
     * Requests a vertical rewarded video. Unlike feed and banner, it does not check the dialog-ad
     * switch first.
     */
    public void loadRewardAd(@NonNull String rewardAdSite) {
        AdSlot rewardAdSlot = new AdSlot.Builder()
                .setCodeId(rewardAdSite)
                .setOrientation(TTAdConstant.VERTICAL)// 竖向广告视频
                .build();
        TTAdNative adNative = ConfigManager.getInstance().getAdProvider().getAdManager().createAdNative(activity);

        initRewardListeners();
        // Set before the request and cleared by onError or onRewardVideoAdLoad. While it is true,
        // showRewardAd waits for this load instead of starting another.
        rewardLoading = true;
        adNative.loadRewardVideoAd(rewardAdSlot, rewardVideoAdListener);
    }

    private void initRewardListeners() {
        if (rewardVideoAdListener == null) {
            rewardVideoAdListener = new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    LogUtils.d("rewardVideoAdLoadListener reward load fail: errCode: " + code + ", errMsg: " + message);
                    // Clears the loading flag and hides the spinner that showRewardAd may have
                    // shown, then reports failure.
                    rewardLoading = false;
                    if (activity != null) {
                        activity.dismissLoadingDialog();
                    }
                    if (rewardLoadListener != null) {
                        rewardLoadListener.onResult(false);
                    }
                    // The failure toast appears only if the user is waiting to play, not for a
                    // background preload.
                    if (pendingReward) {
                        pendingReward = false;
                        ToastUtils.showShort(getContext().getString(R.string.reward_ad_load_failed));
                    }

                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                    LogUtils.d("rewardVideoAdLoadListener reward load success");
                    // Clearing the flag first lets a later showRewardAd start a new load if this
                    // ad is consumed or destroyed.
                    rewardLoading = false;
                    rewardVideoAd = ttRewardVideoAd;
                    // 如果弹框已经销毁，主动销毁广告
                    if (destroyed) {
                        // After release the video is destroyed, and neither the spinner nor any
                        // listener is touched.
                        destroyRewardAd();
                        return;
                    }
                    if (activity != null) {
                        activity.dismissLoadingDialog();
                    }
                    if (rewardLoadListener != null) {
                        rewardLoadListener.onResult(true);
                    }
                    // Plays at once when showRewardAd asked before the ad arrived. For example:
                    // tap, spinner shown, load finishes, spinner dismissed, video plays. A preload
                    // with no pending tap just stores the ad.
                    if (rewardVideoAd != null && pendingReward) {
                        pendingReward = false;
                        showRewardVideo();
                    }
                }

                @Override
                public void onRewardVideoCached() {
                    LogUtils.d("rewardVideoAdLoadListener reward cached success");
                }

                @Override
                public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                    LogUtils.d("rewardVideoAdLoadListener reward cached success 2");
                    // The cached callback replaces the stored ad with the instance it receives.
                    rewardVideoAd = ttRewardVideoAd;
                }
            };
        }

        if (rewardVideoInteractionListener == null) {
            rewardVideoInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                    LogUtils.d("rewardVideoAdInteractionListener reward show");
                    if (rewardInteractionListener != null) {
                        rewardInteractionListener.onAdShow();
                    }
                }

                @Override
                public void onAdVideoBarClick() {
                    LogUtils.d("rewardVideoAdInteractionListener reward click");
                }

                @Override
                public void onAdClose() {
                    LogUtils.d("rewardVideoAdInteractionListener reward close");
                    // A shown video is used up, so the next showRewardAd loads a new one.
                    rewardVideoAd = null;
                    if (rewardInteractionListener != null) {
                        // Reports whether a valid reward arrived during this play, as recorded by
                        // onRewardArrived.
                        rewardInteractionListener.onClose(rewardValid);
                    }
                }

                @Override
                public void onVideoComplete() {
                    LogUtils.d("rewardVideoAdInteractionListener reward onVideoComplete");
                }

                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    LogUtils.d("rewardVideoAdInteractionListener reward onRewardArrived :" + isRewardValid + ", rewardType :" + rewardType);
                    // Overwrites the value each time it fires; the last value before close is what
                    // onClose reports.
                    rewardValid = isRewardValid;
                }

                @Override
                public void onSkippedVideo() {
                    LogUtils.d("rewardVideoAdInteractionListener reward onSkippedVideo");
                }

                @Override
                public void onVideoError() {
                    LogUtils.d("rewardVideoAdInteractionListener reward onVideoError");
                }

                @Override
                public void onRewardVerify(boolean verified, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    LogUtils.d("rewardVideoAdInteractionListener reward onRewardVerify");
                }
            };
        }
    }

    /**
     * Plays the rewarded video, loading it first when none is stored. When NetworkUtils.isConnected()
     * returns false, only the network_unavailable toast is shown.
     */
    public void showRewardAd(@NonNull String rewardAdSite) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_unavailable);
            return;
        }
        // rewardVideoAd is cleared on close, so each play after the first starts here with a new
        // load.
        if (rewardVideoAd == null) {// 当激励广告没有加载成功时，加载激励广告，并展示 loading
            pendingReward = true;
            if (activity != null) {
                activity.showLoadingDialog();
            }

            // A tap during an ongoing load only sets pendingReward and shows the spinner again,
            // and the running load plays the video when it arrives.
            if (!rewardLoading) {
                loadRewardAd(rewardAdSite);
            }
        } else {
            showRewardVideo();
        }
    }

    /**
     * Needs rewardVideoAd to be non-null; both callers check this before calling. Resetting
     * rewardValid keeps a previous play's reward from carrying over. The interaction listener is
     * attached before showing so show, reward and close events are received.
     */
    private void showRewardVideo() {
        rewardValid = false;
        rewardVideoAd.setRewardAdInteractionListener(rewardVideoInteractionListener);
        rewardVideoAd.showRewardVideoAd(activity);
    }
}
