/*
 * Daily sign-in service at route path /sign/signProvider, backed by a SignInManager that init
 * creates; init must run before the other methods. startSign chooses between playing a reward
 * video straight away (showRewardAd) and showing a sign-in dialog that offers the video
 * (showSignDialog). When the video is watched to its reward, both paths record the sign-in, mark
 * it unlocked and show a follow-up dialog. The current popup helper, info dialog and reward ad
 * live in fields, and dismissPopup, dismissInfoDialog and releaseRewardAd each release one and set
 * its field to null.
 */
package com.evrivik.module_sign;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.evrivik.lib_common_base.activity.BaseActivity;
import com.evrivik.lib_common_base.utils.ToastUtils2;
import com.evrivik.lib_common_business.arouter.BaseServiceProvider;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.lib_common_business.dialogs.BaseCommonAdDialog;
import com.evrivik.lib_common_business.dialogs.CommonInfoDialog;
import com.evrivik.lib_common_business.dialogs.InfoDialogHelper;
import com.evrivik.lib_common_business.module.ads.IAdProvider;
import com.evrivik.lib_common_business.module.ads.RewardVideoAdDelegate;
import com.evrivik.lib_common_business.module.sign.ISignProvider;

@Route(path = "/sign/signProvider")
public class SignProvider extends BaseServiceProvider implements ISignProvider {

    /**
     * Set in init; isSignedInToday, isSigned, isSignDialogShownToday, saveSignDialogShowTime and
     * getSignDays use it directly.
     */
    private SignInManager signRepository;

    /**
     * Helper behind the dialog now shown; each show method detaches the previous one through
     * dismissPopup before creating a new one.
     */
    private InfoDialogHelper popupDialog;

    /**
     * Dialog returned by showInfoWithLoading in showSignDialog; its click and not-earned callbacks
     * read this field, so they do nothing once dismissInfoDialog has cleared it.
     */
    private CommonInfoDialog infoDialog;

    /**
     * Delegate used by showRewardAd; its own onClose releases it.
     */
    private RewardVideoAdDelegate rewardAd;

    private void dismissPopup() {
        if (popupDialog != null) {
            popupDialog.detach();
            popupDialog = null;
        }
    }

    private void releaseRewardAd() {
        if (rewardAd != null) {
            rewardAd.release();
            rewardAd = null;
        }
    }

    private void dismissInfoDialog() {
        if (infoDialog != null) {
            // The dismiss listener is removed first, so dismissing from here does not fire it.
            infoDialog.setOnDismissListener(null);
            infoDialog.dismiss();
            infoDialog.release();
            infoDialog = null;
        }
    }

    /**
     * Shows the result after a reward video. The message is sign_days_message formatted with days;
     * spans colour and enlarge the first occurrence of the day count and colour the sign_days_desc
     * text. With days 7, daysString is "7" and the two number spans cover message.indexOf("7") up
     * to that index plus 1.
     */
    private void showSignDaysDialog(final BaseActivity activity, int days) {
        dismissPopup();

        Resources res = context.getResources();

        popupDialog = new InfoDialogHelper(activity);

        Drawable icon = activity.getDrawable(R.drawable.p1);

        String message = String.format(context.getString(R.string.sign_days_message), days);
        String daysString = String.valueOf(days);
        String daysDesc = context.getString(R.string.sign_days_desc);

        int daysIndex = message.indexOf(daysString);
        int daysDescIndex = message.indexOf(daysDesc);

        SpannableString spannableString = new SpannableString(message);

        ForegroundColorSpan primaryColorSpan = new ForegroundColorSpan(res.getColor(R.color.g0));
        spannableString.setSpan(primaryColorSpan, daysIndex, daysIndex + daysString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // dp2px turns 25dp into pixels for the current display, so the number keeps the same
        // physical size across densities.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(SizeUtils.dp2px(25.0F));
        spannableString.setSpan(absoluteSizeSpan, daysIndex, daysIndex + daysString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(res.getColor(R.color.f0));
        spannableString.setSpan(foregroundColorSpan, daysDescIndex, daysDescIndex + daysDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String actionText = activity.getString(R.string.sign_popup_action);

        popupDialog.showInfo(icon, spannableString, actionText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 签到奖励完成，关闭弹窗
                dismissPopup();
            }
        }).getContentView().setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Shown after a reward earned from the sign-in dialog; unlike showSignDaysDialog it has no day
     * count, and only the sign_days_desc text is coloured.
     */
    private void showSignSuccessDialog(final BaseActivity activity) {
        dismissPopup();

        Resources res = context.getResources();
        popupDialog = new InfoDialogHelper(activity);
        Drawable icon = activity.getDrawable(R.drawable.p1);
        String message = activity.getString(R.string.v1);
        String daysDesc = context.getString(R.string.sign_days_desc);
        SpannableString spannableString = new SpannableString(message);
        int daysDescIndex = message.indexOf(daysDesc);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(res.getColor(R.color.f0));
        spannableString.setSpan(foregroundColorSpan, daysDescIndex, daysDescIndex + daysDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String actionText = activity.getString(R.string.sign_popup_action);
        popupDialog.showInfo(icon, spannableString, actionText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 签到奖励完成，关闭弹窗
                dismissPopup();
            }
        });
    }

    @Override
    public boolean isSignedInToday() {
        return this.signRepository.isSignedInToday();
    }

    @Override
    public void dismissSignDialogs() {
        dismissInfoDialog();
        dismissPopup();
    }

    @Override
    public boolean isSigned() {
        return this.signRepository.isUnlockedToday();
    }

    @Override
    public boolean isSignDialogShownToday() {
        return signRepository.isSigninDialogShownToday();
    }

    /**
     * showSignDialog stores the current time in milliseconds here each time it builds the dialog.
     */
    public void saveSignDialogShowTime(long time) {
        signRepository.setShowSigninDialogTime(time);
    }

    /**
     * True only when the ad config both enables the sign reward ad and marks it as direct. With
     * the ad enabled but not direct, the result is false and startSign shows the dialog, which
     * offers the video instead.
     */
    public boolean shouldShowRewardAd() {
        IAdProvider adProvider = ConfigManager.getInstance().getAdProvider();
        boolean shouldLoadSignRewardAd = adProvider.getAdConfig().getEnableSwitch().shouldLoadSignRewardAd();
        boolean isSignRewardDirectly = adProvider.getAdConfig().getEnableSwitch().isSignRewardDirectly();
        return shouldLoadSignRewardAd && isSignRewardDirectly;
    }

    /**
     * Plays the reward video at once, releasing any earlier delegate first. On close with the
     * reward earned, the day count becomes the value recordSignin returns, or the days argument
     * when there is no repository, and the days dialog follows; otherwise a toast reports the
     * missed reward. The delegate is released in either case.
     */
    public void showRewardAd(final BaseActivity activity, final int days, boolean showLoading) {
        releaseRewardAd();

        rewardAd = new RewardVideoAdDelegate(activity);

        final String signRewardAdSite = ConfigManager.getInstance().getAdProvider().getAdConfig().getAdSiteConfig().getSignRewardAdSite();

        rewardAd.setInteractionListener(new RewardVideoAdDelegate.RewardInteractionAdapter() {

            @Override
            public void onAdShow() {
                super.onAdShow();
                // 广告展示时，提示一下
                ToastUtils2.showToast(R.string.n1, Toast.LENGTH_LONG);
            }

            @Override
            public void onClose(boolean earned) {
                if (earned) {
                    // 如果奖励完成
                    int signDays = days;
                    if (SignProvider.this.signRepository != null) {
                        signDays = SignProvider.this.signRepository.recordSignin();
                        SignProvider.this.signRepository.onSigninUnlocked();
                    }
                    // 显示签到提示
                    showSignDaysDialog(activity, signDays);
                } else {
                    ToastUtils2.showToast(R.string.sign_reward_not_earned, Toast.LENGTH_LONG);
                }
                releaseRewardAd();
            }
        });

        // 显示广告
        rewardAd.requestShow(signRewardAdSite);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        signRepository = new SignInManager(this.context);
    }

    /**
     * Builds the sign-in prompt. The message format depends on whether the sign reward ad is
     * enabled, and the day count is coloured and enlarged as in showSignDaysDialog. The action
     * button plays the reward video through the info dialog; when the ad is off, that button is
     * hidden and the dialog only informs.
     */
    @Override
    public void showSignDialog(final BaseActivity activity, int days, boolean showLoading) {
        IAdProvider adProvider = ConfigManager.getInstance().getAdProvider();

        final String signRewardAdSite = adProvider.getAdConfig().getAdSiteConfig().getSignRewardAdSite();
        // 判断是否开启了签到激励视频
        boolean shouldLoadSignRewardAd = adProvider.getAdConfig().getEnableSwitch().shouldLoadSignRewardAd();
        Resources res = context.getResources();
        // q1 when the reward ad is enabled and p1 otherwise; both are formatted with days.
        String message = shouldLoadSignRewardAd ? String.format(this.context.getString(R.string.q1), days)
                : String.format(this.context.getString(R.string.p1), days);
        String daysString = String.valueOf(days);
        int daysIndex = message.indexOf(daysString);
        SpannableString spannableString = new SpannableString(message);

        ForegroundColorSpan primaryColorSpan = new ForegroundColorSpan(res.getColor(R.color.g0));
        spannableString.setSpan(primaryColorSpan, daysIndex, daysIndex + daysString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(SizeUtils.dp2px(25.0F));
        spannableString.setSpan(absoluteSizeSpan, daysIndex, daysIndex + daysString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The previous popup is detached only after the message is built, right before the new
        // helper replaces it.
        dismissPopup();

        popupDialog = new InfoDialogHelper(activity);

        Drawable icon = activity.getDrawable(R.drawable.g6);
        String actionText = activity.getString(R.string.o1);
        infoDialog = popupDialog.showInfoWithLoading(icon, spannableString, actionText, showLoading, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 签到广告奖励视频
                if (infoDialog != null) {
                    // infoDialog is read when the click happens, so a dialog already released
                    // through dismissInfoDialog does not start the ad.
                    infoDialog.showRewardAd(signRewardAdSite);
                }
            }
        });

        // The show time is saved as soon as the dialog is built, whether or not the user goes on
        // to sign in.
        saveSignDialogShowTime(System.currentTimeMillis());

        infoDialog.setRewardInteractionListener(new BaseCommonAdDialog.AdInteractionAdapter() {
            @Override
            public void onClose(boolean earned) {
                // Earned: record the sign-in, close this dialog and replace it with the success
                // dialog. Not earned: destroy and reload the ad so the button can offer it again,
                // then tell the user.
                if (earned) {
                    // 广告奖励完成，签到成功，关闭当前窗口
                    if (SignProvider.this.signRepository != null) {
                        SignProvider.this.signRepository.recordSignin();
                        SignProvider.this.signRepository.onSigninUnlocked();
                    }
                    // dismissInfoDialog releases the dialog before showSignSuccessDialog detaches
                    // the helper and creates a new one.
                    dismissInfoDialog();
                    // 签到完成之后，显示签到成功的提示框
                    showSignSuccessDialog(activity);
                } else {
                    if (infoDialog != null) {
                        infoDialog.destroyRewardAd();
                        infoDialog.loadRewardAd(signRewardAdSite);
                    }
                    ToastUtils2.showToast(R.string.sign_reward_not_earned, Toast.LENGTH_LONG);
                }
            }
        });

        infoDialog.getContentView().setGravity(Gravity.CENTER_HORIZONTAL);

        // The ad is preloaded and the action button shown only when the sign reward ad is enabled.
        if (shouldLoadSignRewardAd) {
            infoDialog.getActionView().setVisibility(View.VISIBLE);
            // 开始加载广告奖励视频
            infoDialog.loadRewardAd(signRewardAdSite);
        } else {
            infoDialog.getActionView().setVisibility(View.GONE);
        }
    }

    @Override
    public void startSign(BaseActivity activity, int days, boolean showLoading) {
        // With the ad enabled and direct, the video plays at once; enabled but not direct gives
        // the dialog with an ad button; disabled gives the dialog with the button hidden.
        if (shouldShowRewardAd()) {
            showRewardAd(activity, days, showLoading);
        } else {
            showSignDialog(activity, days, showLoading);
        }
    }

    @Override
    public int getSignDays() {
        return this.signRepository.getSigninDays();
    }
}
