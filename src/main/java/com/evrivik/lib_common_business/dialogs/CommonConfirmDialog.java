/*
 * Confirm dialog with a title, a message, two buttons and an ad container that the base class
 * fills with feed or banner ads through showAdView and removeAdView. Its setters return this so
 * calls can be chained after construction. loadDefaultFeedAd and loadDefaultBannerAd read the
 * default dialog ad sites from the ad provider's configuration and pass them to the base-class
 * loaders.
 */
package com.evrivik.lib_common_business.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrivik.lib_common_business.R;
import com.evrivik.lib_common_business.databinding.CommonBusinessCommonConfirmDialogBinding;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.lib_common_business.module.ads.IAdProvider;

public class CommonConfirmDialog extends BaseCommonAdDialog {

    /**
     * A typed view of the base binding, assigned during construction. It stays null until
     * initContent runs.
     */
    private CommonBusinessCommonConfirmDialogBinding confirmBinding;

    public CommonConfirmDialog(@NonNull Context context) {
        super(context);
    }

    public CommonConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CommonConfirmDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.J;
    }

    @Override
    protected void initContent(Context context) {
        // The super call must come first because it inflates the layout and assigns binding.
        super.initContent(context);
        // The layout returned by getLayoutId must produce this binding class, or this cast throws
        // ClassCastException.
        confirmBinding = (CommonBusinessCommonConfirmDialogBinding) binding;
    }

    @Override
    public void showAdView(View adView) {
        // Adds without clearing first. The base-class callers call removeAdView just before this,
        // so the container holds one ad.
        confirmBinding.adContainer.addView(adView);
        confirmBinding.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeAdView() {
        // Feed and banner share this container, so removing clears whichever ad is currently
        // shown.
        confirmBinding.adContainer.removeAllViews();
        confirmBinding.adContainer.setVisibility(View.GONE);
    }

    public CommonConfirmDialog setTitleText(int res) {
        confirmBinding.title.setText(res);
        return this;
    }

    public CommonConfirmDialog setTitleText(String text) {
        confirmBinding.title.setText(text);
        return this;
    }

    public CommonConfirmDialog setMessageText(int res) {
        confirmBinding.content.setText(res);
        return this;
    }

    public CommonConfirmDialog setMessageText(String text) {
        confirmBinding.content.setText(text);
        return this;
    }

    public CommonConfirmDialog setCancelText(int res) {
        confirmBinding.confirmButton.setText(res);
        return this;
    }

    public CommonConfirmDialog setCancelText(String text) {
        confirmBinding.confirmButton.setText(text);
        return this;
    }

    public CommonConfirmDialog setCancelClickListener(View.OnClickListener clickListener) {
        confirmBinding.confirmButton.setOnClickListener(clickListener);
        return this;
    }

    public CommonConfirmDialog setConfirmText(int res) {
        confirmBinding.cancelButton.setText(res);
        return this;
    }

    public CommonConfirmDialog setConfirmText(String text) {
        confirmBinding.cancelButton.setText(text);
        return this;
    }

    public CommonConfirmDialog setConfirmClickListener(View.OnClickListener clickListener) {
        confirmBinding.cancelButton.setOnClickListener(clickListener);
        return this;
    }

    public TextView getCancelButton() {
        return confirmBinding.confirmButton;
    }

    public TextView getConfirmButton() {
        return confirmBinding.cancelButton;
    }

    public TextView getTitleView() {
        return confirmBinding.title;
    }

    public TextView getContentView() {
        return confirmBinding.content;
    }

    public void loadDefaultFeedAd() {
        IAdProvider adProvider = ConfigManager.getInstance().getAdProvider();
        // The outcome arrives through feedLoadListener, so set that listener before calling.
        loadFeedAd(adProvider.getAdConfig().getAdSiteConfig().getDialogDefaultFeedAdSite());
    }

    public void loadDefaultBannerAd() {
        IAdProvider adProvider = ConfigManager.getInstance().getAdProvider();
        // The outcome arrives through bannerLoadListener, so set that listener before calling.
        loadBannerAd(adProvider.getAdConfig().getAdSiteConfig().getDialogDefaultBannerAdSite());
    }
}
