/*
 * Runs the word-test entry screen: the random, order and error-word actions each open
 * "/word/testdetail" with an int mode of 1, 2 or 3. Random and order can first require watching a
 * reward video, either played directly through RewardVideoAdDelegate or offered through an info
 * dialog that hosts its own reward ad. After a reward, the stored mode field decides which test
 * the start dialog opens. View-model observers copy the word counts into fields that drive the
 * progress bar and the error text. The top slot shows a placeholder image until a feed ad from the
 * view model renders, and it is reloaded on resume once the configured interval has passed.
 */
package com.evrivik.module_test.main;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.evrivik.lib_common_base.activity.BaseActivity;
import com.evrivik.lib_common_base.fragment.ViewModelBaseFragment;
import com.evrivik.lib_common_base.utils.ToastUtils2;
import com.evrivik.lib_common_base.utils.ViewUtils;
import com.evrivik.lib_common_business.dialogs.BaseCommonAdDialog;
import com.evrivik.lib_common_business.dialogs.CommonInfoDialog;
import com.evrivik.lib_common_business.dialogs.ConfirmDialogHelper;
import com.evrivik.lib_common_business.dialogs.InfoDialogHelper;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.lib_common_business.analytics.AnalyticsTracker;
import com.evrivik.lib_common_business.module.ads.RewardVideoAdDelegate;
import com.evrivik.module_test.R;
import com.evrivik.module_test.databinding.TestMainFragmentBinding;
import com.evrivik.module_test.main.viewmodels.TestMainViewModel;

/**
 * Registers this fragment with ARouter under "/test/test_main" so other modules can reach it by
 * path.
 */
@Route(path = "/test/test_main")
public class TestMainFragment extends ViewModelBaseFragment {

    /**
     * Set in onCreateView and used by every view update, so the update methods must not run before
     * the view is created.
     */
    private TestMainFragmentBinding binding;
    private TestMainViewModel viewModel;
    /**
     * Total word count from the view model. It stays zero until the first value arrives, and both
     * text updaters skip their work while it is zero.
     */
    private int totalCount;
    private int incorrectCount;
    private int orderProgressCount;

    private ConfirmDialogHelper confirmDialog;
    private InfoDialogHelper tipDialog;
    private CommonInfoDialog infoDialog;
    private RewardVideoAdDelegate rewardAdHelper;
    /**
     * Written by showInfoDialog and requestRewardAndStart before an ad is shown, then read later
     * by showStartDialog when it navigates, so it must hold the mode of the button that started
     * the unlock.
     */
    private int mode; // 1-随机测试 2-顺序测试 3-错词
    private TTFeedAd feedAd;
    /**
     * Wall-clock milliseconds of the last feed ad request, compared against the refresh interval
     * in refreshFeedAdIfStale.
     */
    private long lastFeedAdTime;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated with no parent and no attach, because the root is handed back to the framework
        // as this fragment's view.
        binding = DataBindingUtil.inflate(inflater, R.layout.Z3, null,false);
        // The host activity must be a BaseActivity, otherwise this cast throws ClassCastException.
        BaseActivity baseActivity = (BaseActivity)getActivity();
        confirmDialog = new ConfirmDialogHelper(baseActivity);
        tipDialog = new InfoDialogHelper(baseActivity);
        rewardAdHelper = new RewardVideoAdDelegate(baseActivity);
        bindClickListeners();

        // Must run before loadFeedAd and the reward checks below, because it is what assigns
        // viewModel. Calling either earlier would see a null viewModel.
        observeViewModel();

        loadFeedAd();

        // Preloads the reward ad so it is ready on the first click. In direct mode the delegate
        // loads it; otherwise the info dialog is built now and loads its own ad.
        if (viewModel.shouldLoadTestRewardAd()) {
            // 提前准备激励视频
            if (viewModel.isTestRewardDirectly()) {
                loadRewardAd();
            } else {
                initInfoDialog();
            }
        }
        return binding.getRoot();
    }

    /**
     * 关闭并释放信息弹框
     */
    private void dismissInfoDialog() {
        // The listener is cleared before dismiss so closing the dialog here does not reach the old
        // listener.
        if (infoDialog != null) {
            infoDialog.setOnDismissListener(null);
            infoDialog.release();
            infoDialog.dismiss();
            // Nulling the field lets showInfoDialog build a fresh dialog the next time one is
            // needed.
            infoDialog = null;
        }
    }

    /**
     * 顶部广告位展示一张静态图片占位
     */
    private void addPlaceholderImage() {
        ImageView iv = new ImageView(getContext());
        iv.setImageResource(R.drawable.test_top_placeholder);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int height = getResources().getDimensionPixelSize(R.dimen.test_feed_ad_height);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, height);
        binding.topAdContainer.removeAllViews();
        binding.topAdContainer.addView(iv,params);
    }

    private void initInfoDialog() {
        // Reads the same ad site id as loadRewardAd and requestRewardAndStart, so all reward paths
        // use one configured site.
        String adSite = ConfigManager.getInstance().getAdProvider().getAdConfig().getAdSiteConfig().getTestRewardAdSite();
        infoDialog = new CommonInfoDialog(getActivity());
        Resources resources = getResources();
        SpannableString spannableString = new SpannableString(getString(R.string.test_unlock_dialog_content));
        // The span bounds are fixed character offsets into the string resource. If a translation
        // of that string is shorter than 25 characters, setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(new ForegroundColorSpan(resources.getColor(R.color.test_highlight_color)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置指定位置文字的颜色
        spannableString.setSpan(new ForegroundColorSpan(resources.getColor(R.color.test_highlight_color)), 21, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置指定位置文字的颜色
        infoDialog.setIconResource(R.drawable.test_unlock_dialog_icon)
                .setContentText(spannableString)
                .setActionText(R.string.test_unlock_dialog_action)
                .setActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guards against a click arriving after dismissInfoDialog has released and
                        // cleared the field.
                        if (infoDialog != null) {
                            infoDialog.showRewardAd(adSite);
                        }
                    }
                }).setRewardInteractionListener(new BaseCommonAdDialog.AdInteractionAdapter() {
                    @Override
                    public void onClose(boolean isRewarded) {
                        // A completed reward unlocks the test, closes this dialog and opens the
                        // start dialog, which navigates with the saved mode. An incomplete one
                        // keeps the dialog and reloads a fresh ad, so the next tap can try again.
                        if (isRewarded) {
                            if (viewModel != null) {
                                viewModel.unlockTest();
                            }
                            dismissInfoDialog();
                            showStartDialog();
                        } else {
                            if (infoDialog != null) {
                                infoDialog.destroyRewardAd();
                                // 看激励视频失败了再加载一次激励视频
                                infoDialog.loadRewardAd(adSite);
                            }
                            ToastUtils2.showToast(R.string.test_reward_failed_tip, Toast.LENGTH_LONG);
                        }
                        // Runs on both outcomes because unlocking may change
                        // shouldShowTestRewardAd and so the button marks.
                        updateRewardMark();
                    }
                });

        // Loading starts now, so the ad is usually ready by the time the action button is pressed.
        infoDialog.loadRewardAd(adSite);
    }

    private void observeViewModel() {
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed even
        // if the fragment instance lives on.
        viewModel = getViewModel(TestMainViewModel.class);
        viewModel.getFeedAd().observe(getViewLifecycleOwner(), new Observer<TTFeedAd>() {
            @Override
            public void onChanged(TTFeedAd ad) {
                if (ad == null) {
                    return;
                }
                // An ad that arrives after the page is gone is destroyed rather than kept, since
                // nothing would ever show or release it.
                if (isPageDestroyed()) {
                    ad.destroy();
                } else {
                    renderFeedAd(ad);
                }
            }
        });
        viewModel.getWordTotalLive().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                if(isPageDestroyed()) {
                    return;
                }
                // Both updaters are called because the error text and the progress bar wait on a
                // nonzero total. For example, if the incorrect count arrives while totalCount is
                // still 0, it is only shown here once the total arrives.
                totalCount = count;
                updateOrderProgress();
                updateIncorrectCountText();
            }
        });
        viewModel.getIncorrectCountLive().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                if(isPageDestroyed()) {
                    return;
                }
                incorrectCount = count;
                updateIncorrectCountText();
            }
        });
        viewModel.getLatestWordLive().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                if(isPageDestroyed()) {
                    return;
                }
                orderProgressCount = count;
                updateOrderProgress();
            }
        });
    }

    private void bindClickListeners() {
        // 先显示占位图片
        addPlaceholderImage();
        // Mode 1. With no unlock needed, the button navigates at once. Otherwise the config flag
        // isTestRewardDirectly picks between playing the ad and showing the explanatory dialog.
        binding.randomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackClick("random_test_button");
                if (!viewModel.shouldShowTestRewardAd()) {
                    // 无需解锁时直接开始单词测试
                    ARouter.getInstance()
                            .build("/word/testdetail")
                            .withInt("mode", 1)
                            .navigation();
                    return;
                }
                // 需要解锁时直接看激励视频，或者弹出信息弹框
                if (viewModel.isTestRewardDirectly()) {
                    requestRewardAndStart(1);
                } else {
                    showInfoDialog(1);
                }
            }
        });

        // Confirming resets the order progress (clearOrderRecords).
        binding.orderProgressReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showResetOrderDialog();
            }
        });

        // Mode 2, gated exactly like the random button.
        binding.orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackClick("order_test_button");
                if (!viewModel.shouldShowTestRewardAd()) {
                    ARouter.getInstance()
                            .build("/word/testdetail")
                            .withInt("mode", 2)
                            .navigation();
                    return;
                }
                if (viewModel.isTestRewardDirectly()) {
                    requestRewardAndStart(2);
                } else {
                    showInfoDialog(2);
                }
            }
        });

        // Mode 3 never goes through the reward gate.
        binding.errorContainer.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsTracker.trackClick("error_test_button");
                        ARouter.getInstance()
                                .build("/word/testdetail")
                                .withInt("mode", 3)
                                .navigation();
                    }
                });

        // Confirming resets the error words (clearIncorrectRecords).
        binding.errorReset.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showResetErrorsDialog();
                    }
                });
    }

    /**
     * 渲染信息流广告，成功后放入顶部广告位
     * @param ad
     */
    private void renderFeedAd(final TTFeedAd ad) {
        // A stale callback may deliver an ad after destruction, so that case is ignored here too.
        if (ad == null || isPageDestroyed()) {
            return;
        }
        MediationNativeManager manager = ad.getMediationManager();

        // An ad without a mediation manager, or one that is not express, gets no listeners and is
        // never rendered, so the placeholder stays.
        if (manager == null || !manager.isExpress()) {
            // 只处理模板渲染的广告
            return;
        }

        ad.setExpressRenderListener(new MediationExpressRenderListener() {
            @Override
            public void onAdClick() {
                AnalyticsTracker.trackClick("test_feedad");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // On failure the view model drops its ad, and the top slot keeps whatever it was
                // showing.
                if (viewModel != null) {
                    viewModel.releaseFeedAd();
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                if(isPageDestroyed()) {
                    return;
                }
                // The previous ad is destroyed before the new one is stored. feedAd only ever
                // holds an ad whose render succeeded, so an ad that failed to render never reaches
                // this field. The held ad, shown again on a new view, is kept.
                if (feedAd != ad) {
                    destroyFeedAd();
                }
                // This removes the placeholder image or the previous ad view before the new one is
                // added.
                binding.topAdContainer.removeAllViews();
                feedAd = ad;
                View adView = feedAd.getAdView();
                // A view can have only one parent, so detaching it first keeps addView from
                // throwing IllegalStateException when the same ad is shown again.
                ViewUtils.removeFromParent(adView);
                binding.topAdContainer.addView(adView);
                binding.topAdContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdShow() {
            }
        });
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // When the user dislikes the ad, the local copy is destroyed, the view model's
                // copy is released and the slot returns to the placeholder.
                destroyFeedAd();
                binding.topAdContainer.removeAllViews();

                if (viewModel != null) {
                    viewModel.releaseFeedAd();
                }

                // 恢复默认图片占位
                addPlaceholderImage();
            }

            @Override
            public void onCancel() {}

            @Override
            public void onShow() {}
        });
        // Rendering is asynchronous. The result arrives in onRenderSuccess or onRenderFail above.
        ad.render();
    }

    /**
     * 通过ViewModel请求信息流广告
     */
    private void loadFeedAd() {
        // viewModel is null before observeViewModel runs and after onDestroy, so no request is
        // made then.
        if (viewModel == null) {
            return;
        }

        Resources resources = getResources();
        int margin = resources.getDimensionPixelSize(R.dimen.test_feed_ad_margin);
        // Width is the screen width minus the margin on both sides. With 1080 and a margin of 16
        // that is 1048.
        int w = ScreenUtils.getScreenWidth() - 2 * margin;
        int h = resources.getDimensionPixelSize(R.dimen.test_feed_ad_height);
        viewModel.loadFeedAd(w, h);
        // The timestamp is taken when the request is made, not when the ad renders, so a failed
        // load also waits a full interval before retrying.
        lastFeedAdTime = System.currentTimeMillis();
    }

    private void loadRewardAd() {
        String adSite = ConfigManager.getInstance().getAdProvider().getAdConfig().getAdSiteConfig().getTestRewardAdSite();
        rewardAdHelper.loadAd(adSite);
    }

    private void destroyFeedAd() {
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }

    /**
     * 更新广告角标显示
     */
    private void updateRewardMark() {
        if (binding == null) {
            return;
        }
        // The marks show only when the config enables them, an unlock is still needed, and the ad
        // plays directly. In dialog mode they stay hidden.
        if (!ConfigManager.getInstance().getAdProvider().getAdConfig().getEnableSwitch().isShowRewardAdMark()
                || viewModel == null || !viewModel.shouldShowTestRewardAd() || !viewModel.isTestRewardDirectly()) {
            binding.orderButtonAdMask.setVisibility(View.GONE);
            binding.randomButtonAdMask.setVisibility(View.GONE);
            return;
        }
        binding.orderButtonAdMask.setVisibility(View.VISIBLE);
        binding.randomButtonAdMask.setVisibility(View.VISIBLE);
    }

    private void refreshFeedAdIfStale() {
        // isFragmentVisible comes from the base class. A hidden fragment skips the refresh, and
        // onFragmentVisible retries later.
        if (!isFragmentVisible) {
            return;
        }
        // 超过配置的刷新间隔后重新获取广告
        long interval = ConfigManager.getInstance().getAdProvider().getAdConfig().getEnableSwitch().getRefreshFeedAdTime();
        long now = System.currentTimeMillis();
        // For example, with an interval of 30000 and a last request 40000 ms ago, 40000 > 30000
        // triggers a new load. At 30000 ms exactly, nothing happens.
        if (now - lastFeedAdTime > interval) {
            loadFeedAd();
        }
    }

    /**
     * 随机测试和顺序测试都需要使用信息弹框
     */
    private void showInfoDialog(int mode) {
        this.mode = mode;
        // The dialog may not exist yet, either because it was not preloaded in onCreateView or
        // because dismissInfoDialog cleared it after an unlock.
        if (infoDialog == null) {
            initInfoDialog();
        }
        infoDialog.show();
    }

    private void showResetErrorsDialog() {
        if (confirmDialog != null) {
            String title = getString(R.string.test_reset_errors_title);
            String content = getString(R.string.test_reset_errors_content);
            confirmDialog.showConfirm(title, content, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (confirmDialog != null) {
                        confirmDialog.dismissDialog();
                    }
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (confirmDialog != null) {
                        confirmDialog.dismissDialog();
                    }
                    // The records are cleared only on confirm. The cancel button just closes the
                    // dialog.
                    viewModel.clearIncorrectRecords();
                }
            });
        }
    }

    private void showResetOrderDialog() {
        if (confirmDialog != null) {
            String title = getString(R.string.test_reset_order_title);
            String content = getString(R.string.test_reset_order_content);
            confirmDialog.showConfirm(title, content, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (confirmDialog != null) {
                        confirmDialog.dismissDialog();
                    }
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (confirmDialog != null) {
                        confirmDialog.dismissDialog();
                    }
                    // This resets the order progress only. Error-word records are handled by
                    // showResetErrorsDialog.
                    viewModel.clearOrderRecords();
                }
            });
        }
    }

    private void requestRewardAndStart(int mode) {
        this.mode = mode;
        String adSite = ConfigManager.getInstance().getAdProvider().getAdConfig().getAdSiteConfig().getTestRewardAdSite();
        // Each call replaces the delegate's listener, so only the most recent request's callbacks
        // run, together with the mode set just above.
        rewardAdHelper.setInteractionListener(new RewardVideoAdDelegate.RewardInteractionAdapter() {
            @Override
            public void onAdShow() {
                super.onAdShow();
                ToastUtils2.showToast(R.string.test_reward_ad_show_tip, Toast.LENGTH_LONG);
            }

            @Override
            public void onClose(boolean isRewarded) {
                // Mirrors the dialog path: a reward unlocks the test and opens the start dialog,
                // and a failure reloads the ad and shows a toast.
                if (isRewarded) {
                    if (viewModel != null) {
                        viewModel.unlockTest();
                    }
                    showStartDialog();
                } else {
                    if (rewardAdHelper != null) {
                        // 没看完则重新加载
                        rewardAdHelper.loadAd(adSite);
                    }
                    ToastUtils2.showToast(R.string.test_reward_failed_tip, Toast.LENGTH_LONG);
                }
                if (rewardAdHelper != null) {
                    rewardAdHelper.destroyAd();
                }
                // Refreshes the marks after either outcome, since an unlock can hide them.
                updateRewardMark();
            }
        });
        rewardAdHelper.requestShow(adSite);
    }

    private void showStartDialog() {
        // tipDialog is null after onDestroy, so a late reward callback ends here.
        if (tipDialog == null) {
            return;
        }
        Resources resources = getResources();
        Drawable icon = getContext().getDrawable(R.drawable.test_unlocked_icon);
        SpannableString title = new SpannableString(getString(R.string.test_unlocked_title));
        // Fixed offsets again: a title resource shorter than 8 characters would make setSpan
        // throw.
        title.setSpan(new ForegroundColorSpan(resources.getColor(R.color.test_highlight_color)), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置指定位置文字的颜色
        String content = getString(R.string.test_unlocked_content);
        tipDialog.showInfo(icon, title, content,  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipDialog != null) {
                    tipDialog.dismissDialog();
                }
                // Uses the mode field at click time, which is the value set by whichever path
                // started the unlock.
                ARouter.getInstance()
                        .build("/word/testdetail")
                        .withInt("mode", mode)
                        .navigation();
            }
        });
    }

    private void updateIncorrectCountText() {
        // Avoids showing a count before the word total is known. The total observer calls this
        // again once it arrives.
        if (totalCount == 0) {
            return;
        }
        String value = String.format(getString(R.string.test_error_count_format), incorrectCount);
        binding.errorValue.setText(value);
    }

    private void updateOrderProgress() {
        if (totalCount == 0) {
            return;
        }
        // The double math avoids integer truncation. For example, 45 of 60 gives 75. The cap
        // holds the bar at 100 if orderProgressCount ever exceeds totalCount.
        int percent = Math.min(100, (int) ((double) orderProgressCount * 100 / totalCount));
        // Shown as done/total, for example "45/60".
        binding.orderProgressValue.setText(orderProgressCount + "/" + totalCount);
        binding.orderProgressBar.setProgress(percent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The feed ad is destroyed first, because the view model is about to be dropped and
        // nothing else holds a reference to this ad.
        destroyFeedAd();

        if (viewModel != null) {
            viewModel.removeObservers(this);
            viewModel = null;
        }

        if (confirmDialog != null) {
            confirmDialog.detach();
            confirmDialog = null;
        }

        if (tipDialog != null) {
            tipDialog.detach();
            tipDialog = null;
        }

        if (rewardAdHelper != null) {
            rewardAdHelper.release();
            rewardAdHelper = null;
        }

        // Runs last and clears the dismiss listener, so tearing down the dialog triggers no
        // callbacks into the released state above.
        dismissInfoDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume, the feed ad is reloaded if it is older than the interval, and the marks
        // are recomputed in case an unlock happened elsewhere.
        refreshFeedAdIfStale();
        updateRewardMark();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        refreshFeedAdIfStale();
        // Repeats the resume work for the case where the fragment becomes visible without a new
        // resume.
        updateRewardMark();
    }
}
