/*
 * Runs the recite home screen. It shows word counts and learning progress from
 * ReciteMainViewModel, shows one express feed ad in binding.topAdContainer, and, when
 * canUnlockHighFrequency() is true, asks for a rewarded video before the high-frequency list
 * opens. Before the word index opens it asks for four runtime permissions. onCreateView builds the
 * dialog and ad helpers, wires the clicks, and then calls observeViewModel, which is where
 * viewModel is assigned, so every later step there depends on that call order. Each count arrives
 * through its own LiveData and is cached in an int field, so a derived text can be rebuilt
 * whenever any of its inputs changes. onDestroy releases the held ad, the helpers and the dialogs,
 * and drops the view model.
 */
package com.evrivik.module_recite.main;

import android.Manifest;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.evrivik.lib_common_base.activity.BaseActivity;
import com.evrivik.lib_common_base.fragment.ViewModelBaseFragment;
import com.evrivik.lib_common_base.utils.PermissionUtils;
import com.evrivik.lib_common_base.utils.ToastUtils2;
import com.evrivik.lib_common_base.utils.ViewUtils;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.lib_common_business.analytics.AnalyticsTracker;
import com.evrivik.lib_common_business.dialogs.BaseCommonAdDialog;
import com.evrivik.lib_common_business.dialogs.CommonInfoDialog;
import com.evrivik.lib_common_business.dialogs.ConfirmDialogHelper;
import com.evrivik.lib_common_business.dialogs.InfoDialogHelper;
import com.evrivik.lib_common_business.module.ads.RewardVideoAdDelegate;
import com.evrivik.module_recite.R;
import com.evrivik.module_recite.databinding.ReciteMainFragmentBinding;
import com.evrivik.module_recite.main.dialogs.PermissionsDialog;
import com.evrivik.module_recite.main.viewmodels.ReciteMainViewModel;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * Registered with ARouter under this path, so other modules can reach the screen by path.
 */
@Route(path = "/recite/recite_main")
@RuntimePermissions
public class ReciteMainFragment extends ViewModelBaseFragment {

    /**
     * Holds the inflated layout. It is assigned in onCreateView, and every view update goes
     * through it.
     */
    private ReciteMainFragmentBinding binding;
    /**
     * Assigned inside observeViewModel and set to null in onDestroy. Callbacks that may run after
     * teardown check it for null first.
     */
    private ReciteMainViewModel viewModel;

    /**
     * Shared by the three reset confirmations. It is detached and nulled in onDestroy, and each
     * show method checks it first.
     */
    private ConfirmDialogHelper confirmDialog;
    private InfoDialogHelper guideDialog;
    private CommonInfoDialog infoDialog;
    /**
     * Plays the rewarded video when isHighFrequencyRewardDirectly() is true. When it is false, the
     * reward plays through infoDialog instead.
     */
    private RewardVideoAdDelegate rewardAdHelper;

    private PermissionsDialog permissionsDialog;

    /**
     * The feed ad now shown in topAdContainer. The fragment owns it, and only destroyFeedAd
     * destroys it and clears the field.
     */
    private TTFeedAd feedAd;

    /**
     * The latest values from the count observers. All start at 0, and while totalWords is 0 the
     * progress and count texts stay unchanged.
     */
    private int totalWords, learnedCount, todayCount, strangeCount, highFrequencyCount;

    /**
     * Wall-clock millis of the last feed-ad request. refreshFeedAdIfExpired compares against it.
     */
    private long lastFeedAdLoadTime;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false. The fragment framework attaches the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.V3, null, false);
        BaseActivity activity = (BaseActivity) getActivity();
        confirmDialog = new ConfirmDialogHelper(activity);
        guideDialog = new InfoDialogHelper(activity);
        rewardAdHelper = new RewardVideoAdDelegate(activity);
        setupClickListeners();
        // Must run before loadFeedAd and the checks below, because it assigns viewModel.
        // loadFeedAd returns at once while viewModel is null.
        observeViewModel();
        loadFeedAd();
        // When high-frequency words can be unlocked, the reward is prepared up front. In direct
        // mode the video is preloaded; otherwise the info dialog is built, and it starts loading
        // its own reward ad.
        if (viewModel.canUnlockHighFrequency()) {
            if (viewModel.isHighFrequencyRewardDirectly()) {
                loadRewardAd();
            } else {
                initInfoDialog();
            }
        }
        return binding.getRoot();
    }

    private void observeViewModel() {
        viewModel = getViewModel(ReciteMainViewModel.class);
        // Null ad values are ignored. An ad that arrives after the page is destroyed is destroyed
        // at once, so the fragment never holds it; any other ad is rendered.
        viewModel.getFeedAdLiveData().observe(getViewLifecycleOwner(), feedAd -> {
            if (feedAd == null) {
                return;
            }
            if (isPageDestroyed()) {
                feedAd.destroy();
                return;
            }
            renderFeedAd(feedAd);
        });
        // This is the only observer that updates totalWords. The strange and high-frequency texts
        // are re-run here as well, since they stay blank while totalWords is 0.
        viewModel.getWordTotalLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                if (isPageDestroyed()) {
                    return;
                }
                totalWords = count;
                binding.allWordValue.setText(String.valueOf(count));
                updateLearnedProgress();
                updateStrangeCountText();
                updateHighFrequencyCountText();
            }
        });
        // Updates learnedCount and recomputes the progress percent against the cached totalWords.
        viewModel.getReciteCountLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                if (isPageDestroyed()) {
                    return;
                }
                learnedCount = count;
                binding.reciteWordValue.setText(String.valueOf(count));
                updateLearnedProgress();
            }
        });
        // Only the label changes here. todayCount is stored, but no other method in this class
        // reads it.
        viewModel.getTodayCountLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                if (isPageDestroyed()) {
                    return;
                }
                todayCount = count;
                binding.todayWordValue.setText(String.valueOf(count));
            }
        });
        // Caches the value first, so updateStrangeCountText can still show it if totalWords
        // arrives later.
        viewModel.getStrangeCountLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                if (isPageDestroyed()) {
                    return;
                }
                strangeCount = count;
                updateStrangeCountText();
            }
        });
        viewModel.getHighFrequencyCountLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                if (isPageDestroyed()) {
                    return;
                }
                highFrequencyCount = count;
                updateHighFrequencyCountText();
            }
        });
        // Each new sign-day count triggers signInForDays(). It is skipped when the host is not a
        // BaseActivity.
        viewModel.getSignDaysLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                if (isPageDestroyed()) {
                    return;
                }
                FragmentActivity activity = getActivity();
                if (activity != null && activity instanceof BaseActivity) {
                    viewModel.signInForDays((BaseActivity) activity, count, true);
                }
            }
        });
        // Any change to the unlock state requests a fresh feed ad. The Boolean value itself is not
        // read.
        viewModel.getUnlockLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (isPageDestroyed()) {
                    return;
                }
                loadFeedAd();
            }
        });
    }

    /**
     * Wires every click target on the screen. The three reset buttons each open a confirm dialog,
     * and the view model clears records only after the user confirms.
     */
    private void setupClickListeners() {
        // Puts the placeholder into binding.topAdContainer before any ad arrives, so the slot is
        // never empty.
        showFeedAdPlaceholder();

        // 清除数据
        binding.learnProgressReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showResetConfirmDialog();
            }
        });

        // 背单词
        binding.startReciteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackClick("recite_button");
                // Opens the word index in mode 1 when all four permissions are already held.
                // Otherwise it shows the explanation dialog first.
                checkPermissionsThenOpen();
            }
        });

        // 陌生单词
        binding.strangeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackClick("strange_item");
                // The strange-word item opens the word detail page in mode 2, with no unlock
                // check.
                ARouter.getInstance()
                        .build("/word/worddetail")
                        .withInt("mode", 2)
                        .navigation();
            }
        });

        // 高频词汇
        binding.highFrequencyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackClick("high_frequency_item");
                // When nothing needs unlocking, the high-frequency list opens straight away in
                // mode 3. Otherwise isHighFrequencyRewardDirectly() picks the path: the video at
                // once, or the info dialog that offers it.
                if (!viewModel.canUnlockHighFrequency()) {
                    ARouter.getInstance()
                            .build("/word/wordindex")
                            .withInt("mode", 3)
                            .navigation();
                    return;
                }
                if (viewModel.isHighFrequencyRewardDirectly()) {
                    showRewardVideoAd();
                } else {
                    showRewardDialog();
                }
            }
        });

        // 陌生单词清除记录
        binding.strangeReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearConfirmDialog();
            }
        });

        binding.highFrequencyReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRecoverConfirmDialog();
            }
        });
    }

    /**
     * Handles only express-rendered ads; a null manager or a non-express ad returns without
     * showing anything. Rendering is asynchronous: render() runs last, and the view is placed in
     * the container later, from onRenderSuccess.
     */
    private void renderFeedAd(final TTFeedAd feedAd) {
        if (feedAd == null || isPageDestroyed()) {
            return;
        }
        MediationNativeManager nativeManager = feedAd.getMediationManager();
        if (nativeManager == null || !nativeManager.isExpress()) {
            return;
        }
        feedAd.setExpressRenderListener(new MediationExpressRenderListener() {
            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                if (isPageDestroyed()) {
                    return;
                }
                // Releases the previously shown ad before this one replaces it, so at most one
                // TTFeedAd is owned by the fragment at a time. The held ad, shown again on a new
                // view, is kept.
                if (ReciteMainFragment.this.feedAd != feedAd) {
                    destroyFeedAd();
                }
                binding.topAdContainer.removeAllViews();
                ReciteMainFragment.this.feedAd = feedAd;
                // The same ad's view can still be attached from an earlier render. It is detached
                // before addView, because Android throws IllegalStateException when adding a view
                // that already has a parent.
                View adView = ReciteMainFragment.this.feedAd.getAdView();
                ViewUtils.removeFromParent(adView);
                binding.topAdContainer.addView(adView);
                binding.topAdContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // On a failed render the view model drops its ad. The container keeps whatever it
                // showed before, either the placeholder or an older ad.
                if (viewModel != null) {
                    viewModel.releaseFeedAd();
                }
            }

            @Override
            public void onAdClick() {
                AnalyticsTracker.trackClick("recite_feedad");
            }

            @Override
            public void onAdShow() {
            }
        });
        feedAd.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // When the user dislikes the ad, it is destroyed, the view model forgets it, and
                // the placeholder goes back into the slot.
                destroyFeedAd();
                binding.topAdContainer.removeAllViews();
                if (viewModel != null) {
                    viewModel.releaseFeedAd();
                }
                showFeedAdPlaceholder();
            }
        });
        feedAd.render();
    }

    /**
     * Replaces the container content with a full-width image at the ad slot height R.dimen.wa.
     * Tapping it calls loadSignDays, whose result reaches the sign-days observer.
     */
    private void showFeedAdPlaceholder() {
        ImageView feedAdPlaceholderIv = new ImageView(getContext());
        feedAdPlaceholderIv.setImageResource(R.drawable.recite_feed_ad_placeholder);
        feedAdPlaceholderIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        feedAdPlaceholderIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.loadSignDays();
            }
        });
        // Uses the same dimension as the ad height in loadFeedAd, so the slot keeps its height
        // when an ad replaces the placeholder.
        int imageHeight = getResources().getDimensionPixelSize(R.dimen.wa);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                imageHeight);
        binding.topAdContainer.removeAllViews();
        binding.topAdContainer.addView(feedAdPlaceholderIv, params);
    }

    private void loadFeedAd() {
        if (viewModel == null) {
            return;
        }
        Resources resources = getResources();
        int marginSizeHorizontal = resources.getDimensionPixelSize(R.dimen.I9);
        // Horizontal margin is subtracted on both sides, e.g. ScreenUtils.getScreenWidth() = 1080
        // and margin 32 px gives adWidth 1016.
        int adWidth = ScreenUtils.getScreenWidth() - marginSizeHorizontal * 2;
        int imageHeight = resources.getDimensionPixelSize(R.dimen.wa);
        // Passes the target size to the view model. The ad comes back later through
        // getFeedAdLiveData.
        viewModel.loadFeedAd(adWidth, imageHeight);
        // Stamped when the request is made, not when it succeeds, so a failed load waits for the
        // full refresh interval before it is tried again.
        lastFeedAdLoadTime = System.currentTimeMillis();
    }

    private void checkPermissionsThenOpen() {
        // All four permissions must be granted. If any one is missing, the explanation dialog is
        // shown instead.
        if (PermissionUtils.hasPermissions(getContext().getApplicationContext(), Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION)) {
            openWordIndex();
        } else {
            showPermissionsDialog();
        }
    }

    /**
     * Builds the reward info dialog and starts loading its reward ad at once, so the ad can be
     * ready by the time showRewardDialog shows the dialog.
     */
    private void initInfoDialog() {
        final String adSite = ConfigManager.getInstance().getAdProvider().getAdConfig().getAdSiteConfig()
                .getHightFrequencyRewardAdSite();
        Resources resources = getResources();
        SpannableString ss = new SpannableString(getString(R.string.G1));
        // Colours characters 0–3 and 18–21 of string G1 with colour f0. The string must be at
        // least 22 characters long, or setSpan throws IndexOutOfBoundsException.
        ss.setSpan(new ForegroundColorSpan(resources.getColor(R.color.f0)), 0, 4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(resources.getColor(R.color.f0)), 18, 22,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        infoDialog = new CommonInfoDialog(getActivity());
        infoDialog.setIconResource(R.drawable.n1)
                .setContentText(ss)
                .setActionText(R.string.F1)
                .setActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (infoDialog != null) {
                            // Reads the field rather than a captured local, so a tap after
                            // dismissInfoDialog has nulled it does nothing.
                            infoDialog.showRewardAd(adSite);
                        }
                    }
                })
                .setRewardInteractionListener(new BaseCommonAdDialog.AdInteractionAdapter() {
                    @Override
                    public void onClose(boolean reward) {
                        // With a reward, the list is unlocked, the dialog is torn down and the
                        // guide is shown. Without one, the old ad is destroyed and a new one
                        // loaded so the user can try again, and toast H1 is shown.
                        if (reward) {
                            if (viewModel != null) {
                                viewModel.unlockHighFrequency();
                            }
                            dismissInfoDialog();
                            showGuideDialog();
                        } else {
                            if (infoDialog != null) {
                                infoDialog.destroyRewardAd();
                                infoDialog.loadRewardAd(adSite);
                            }
                            ToastUtils2.showToast(R.string.H1, Toast.LENGTH_LONG);
                        }
                        // Runs on both outcomes, because unlocking can change
                        // canUnlockHighFrequency() and so whether the mark shows.
                        updateRewardAdMark();
                    }
                });
        infoDialog.loadRewardAd(adSite);
    }

    /**
     * Clears the dismiss listener before dismissing, so no dismiss callback runs during teardown.
     * Then it releases and nulls the dialog, so the next showRewardDialog builds a new one.
     */
    private void dismissInfoDialog() {
        if (infoDialog != null) {
            infoDialog.setOnDismissListener(null);
            infoDialog.dismiss();
            infoDialog.release();
            infoDialog = null;
        }
    }

    /**
     * Replaces the helper's listener on each call, then asks it to show the video for the
     * configured high-frequency ad site.
     */
    private void showRewardVideoAd() {
        final String adSite = ConfigManager.getInstance().getAdProvider().getAdConfig().getAdSiteConfig()
                .getHightFrequencyRewardAdSite();
        rewardAdHelper.setInteractionListener(new RewardVideoAdDelegate.RewardInteractionAdapter() {
            @Override
            public void onClose(boolean reward) {
                if (reward) {
                    if (viewModel != null) {
                        viewModel.unlockHighFrequency();
                    }
                    // Unlocks and shows the guide straight away, with no info dialog to dismiss in
                    // this path.
                    showGuideDialog();
                } else {
                    if (rewardAdHelper != null) {
                        rewardAdHelper.loadAd(adSite);
                    }
                    ToastUtils2.showToast(R.string.H1, Toast.LENGTH_LONG);
                }
                if (rewardAdHelper != null) {
                    rewardAdHelper.destroyAd();
                }
                updateRewardAdMark();
            }

            @Override
            public void onAdShow() {
                super.onAdShow();
                // Shows toast E1 as soon as the video appears on screen.
                ToastUtils2.showToast(R.string.E1, Toast.LENGTH_LONG);
            }
        });
        rewardAdHelper.requestShow(adSite);
    }

    /**
     * Only preloads. Showing happens later, through showRewardVideoAd, when the user taps the
     * item.
     */
    private void loadRewardAd() {
        final String adSite = ConfigManager.getInstance().getAdProvider().getAdConfig().getAdSiteConfig()
                .getHightFrequencyRewardAdSite();
        this.rewardAdHelper.loadAd(adSite);
    }

    private void updateRewardAdMark() {
        if (binding == null) {
            return;
        }
        // binding.highFrequencyItemAdMask is visible only when all four conditions hold; any false
        // or a null viewModel hides it.
        if (!(ConfigManager.getInstance().getAdProvider().getAdConfig().getEnableSwitch().isShowRewardAdMark()
                && viewModel != null
                && viewModel.canUnlockHighFrequency()
                && viewModel.isHighFrequencyRewardDirectly())) {
            binding.highFrequencyItemAdMask.setVisibility(View.GONE);
            return;
        }
        binding.highFrequencyItemAdMask.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the dialog only when needed, so after dismissInfoDialog the next tap builds and
     * preloads a new one before showing it.
     */
    private void showRewardDialog() {
        if (infoDialog == null) {
            initInfoDialog();
        }
        infoDialog.show();
    }

    /**
     * Positive starts the system request through ReciteMainPermissions; negative skips it and
     * opens the word index anyway. Because the granted, denied and never-ask callbacks also open
     * the index, the user reaches it on every path.
     */
    private void showPermissionsDialog() {
        permissionsDialog = new PermissionsDialog(getActivity());
        permissionsDialog.setPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Issues the request before dismissing. The result comes back through
                // onRequestPermissionsResult.
                ReciteMainPermissions.requestPermissionsWithCheck(ReciteMainFragment.this);
                dismissPermissionsDialog();
            }
        })
                .setNegativeClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissPermissionsDialog();
                        openWordIndex();
                    }
                })
                // 点击对话框以外空间不能关闭
                .setCancelable(false);
        permissionsDialog.show();
    }



    /**
     * Safe to call repeatedly: after the first call the field is null and the method does nothing.
     */
    private void dismissPermissionsDialog() {
        if (permissionsDialog != null) {
            permissionsDialog.dismiss();
            permissionsDialog = null;
        }
    }

    /**
     * Same pattern as the other two reset dialogs: the first listener only dismisses, and the
     * second dismisses and then clears the high-frequency records.
     */
    private void showRecoverConfirmDialog() {
        if (confirmDialog != null) {
            String title = getString(R.string.B1);
            String content = getString(R.string.recite_recover_dialog_content);
            confirmDialog.showConfirm(title, content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmDialog != null) {
                        confirmDialog.dismissDialog();
                    }
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmDialog != null) {
                        confirmDialog.dismissDialog();
                    }
                    viewModel.cleanHighFrequencyRecords();
                }
            });
        }
    }

    /**
     * Confirming clears the recite records. The view model then publishes new counts through the
     * observers.
     */
    private void showResetConfirmDialog() {
        if (confirmDialog != null) {
            String title = getString(R.string.Q1);
            String content = getString(R.string.P1);
            confirmDialog.showConfirm(title, content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmDialog != null) {
                        confirmDialog.dismissDialog();
                    }
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmDialog != null) {
                        confirmDialog.dismissDialog();
                    }
                    viewModel.cleanReciteRecords();
                }
            });
        }
    }

    /**
     * Confirming clears the strange-word records only.
     */
    private void showClearConfirmDialog() {
        if (confirmDialog != null) {
            String title = getString(R.string.e2);
            String content = getString(R.string.d2);
            confirmDialog.showConfirm(title, content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmDialog != null) {
                        confirmDialog.dismissDialog();
                    }
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmDialog != null) {
                        confirmDialog.dismissDialog();
                    }
                    viewModel.cleanStrangeRecords();
                }
            });
        }
    }

    /**
     * Does nothing once guideDialog has been detached in onDestroy. It colours the first nine
     * characters of L1, and its action opens the high-frequency list in mode 3.
     */
    private void showGuideDialog() {
        if (guideDialog == null) {
            return;
        }
        Resources resources = getResources();
        Drawable icon = getContext().getDrawable(R.drawable.p1);
        SpannableString ss = new SpannableString(getString(R.string.L1));
        ss.setSpan(new ForegroundColorSpan(resources.getColor(R.color.f0)), 0, 9,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String actionText = getString(R.string.K1);
        guideDialog.showInfo(icon, ss, actionText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guideDialog != null) {
                    guideDialog.dismissDialog();
                }
                ARouter.getInstance()
                        .build("/word/wordindex")
                        .withInt("mode", 3)
                        .navigation();
            }
        });
    }

    /**
     * Called by ReciteMainPermissions when all four are granted, either by the request result or
     * because they were already held.
     */
    @NeedsPermission({
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION
    })
    public void onPermissionsGranted() {
        openWordIndex();
    }

    private void openWordIndex() {
        ARouter.getInstance()
                .build("/word/wordindex")
                .withInt("mode", 1)
                .navigation();
    }

    /**
     * Reached when a permission is refused but may still be asked for again. The index opens
     * regardless.
     */
    @OnPermissionDenied({
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION
    })
    public void onPermissionsDenied() {
        LogUtils.d("onPermissionDenied");
        openWordIndex();
    }

    /**
     * Reached when a permission is refused and no rationale may be shown. The index still opens.
     */
    @OnNeverAskAgain({
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION
    })
    public void onNeverAskAgainPermissions() {
        LogUtils.d("onNeverAskAgain");
        openWordIndex();
    }

    /**
     * Releases, in order, the held ad, the observers and view model, the dialog helpers, the
     * reward helper, and then both dialogs. Nulling the fields lets the null checks in late
     * callbacks skip their work.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyFeedAd();
        if (viewModel != null) {
            viewModel.removeObservers(this);
            viewModel = null;
        }
        if (confirmDialog != null) {
            confirmDialog.detach();
            confirmDialog = null;
        }
        if (guideDialog != null) {
            guideDialog.detach();
            guideDialog = null;
        }
        if (rewardAdHelper != null) {
            rewardAdHelper.release();
            rewardAdHelper = null;
        }
        dismissInfoDialog();
        dismissPermissionsDialog();
    }

    private void destroyFeedAd() {
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to ReciteMainPermissions, which picks the matching callback.
        ReciteMainPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        // Each time the page resumes, it checks the ad's age and recomputes the reward mark.
        super.onResume();
        refreshFeedAdIfExpired();
        updateRewardAdMark();
    }

    @Override
    public void onFragmentVisible() {
        // Becoming visible, for example when switched to within its host, runs the same two checks
        // as onResume.
        super.onFragmentVisible();
        refreshFeedAdIfExpired();
        updateRewardAdMark();
    }

    /**
     * Does nothing until the base fragment's isReady flag is set. For example, with a refresh time
     * of 60000 ms and the last request 75000 ms ago, 75000 > 60000 and a new ad is requested; at
     * exactly 60000 ms nothing happens.
     */
    private void refreshFeedAdIfExpired() {
        if (!isReady) {
            return;
        }
        long refreshFeedAdTime = ConfigManager.getInstance().getAdProvider().getAdConfig().getEnableSwitch()
                .getRefreshFeedAdTime();
        if (System.currentTimeMillis() - lastFeedAdLoadTime > refreshFeedAdTime) {
            loadFeedAd();
        }
    }

    /**
     * Skipped while totalWords is 0, which also avoids dividing by zero. For example, 37 learned
     * of 120 gives 37 * 100.0 / 120 = 30.83, truncated to 30. A count above the total, such as 130
     * of 120 giving 108, is capped at 100.
     */
    private void updateLearnedProgress() {
        if (totalWords == 0) {
            return;
        }
        int percent = (int) (learnedCount * 100.0 / totalWords);
        percent = Math.min(100, percent);
        binding.learnProgressValue.setText(percent + "%");
        binding.learnProgressBar.setProgress(percent);
    }

    private void updateStrangeCountText() {
        // Stays blank until totalWords is non-zero. The word-total observer re-runs this so an
        // earlier strangeCount value still appears.
        if (totalWords == 0) {
            return;
        }
        String text = String.format(getString(R.string.h2), strangeCount);
        binding.strangeValue.setText(text);
    }

    /**
     * Follows the same totalWords rule as updateStrangeCountText, and the word-total observer
     * re-runs it for the same reason.
     */
    private void updateHighFrequencyCountText() {
        if (totalWords == 0) {
            return;
        }
        String text = String.format(getString(R.string.N1), highFrequencyCount);
        binding.highFrequencyValue.setText(text);
    }
}
