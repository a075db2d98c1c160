/*
 * Info dialog with an icon, a content text, one action button, a close button and an ad container,
 * built on the shared ad dialog base. initContent casts the inherited binding to this layout's
 * binding and makes the close button dismiss by default. Every setter and getter then works on
 * that binding, and each setter returns this for chaining. Ads arrive through showAdView and
 * removeAdView, which toggle the container's visibility. The no-argument load methods take their
 * ad sites from the ConfigManager ad configuration.
 */
package com.evrivik.lib_common_business.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrivik.lib_common_business.R;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.lib_common_business.databinding.CommonBusinessCommonInfoDialogBinding;

public class CommonInfoDialog extends BaseCommonAdDialog {

    /**
     * Set only in initContent and null until then, so the setters and getters below need
     * initContent to have run first.
     */
    private CommonBusinessCommonInfoDialogBinding infoBinding;

    @Override
    public void removeAdView() {
        // Removes every child and hides the container, so an empty ad area takes no space in the
        // layout.
        infoBinding.adContainer.removeAllViews();
        infoBinding.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void showAdView(View adView) {
        // Appends the view and makes the container visible; any view already in the container is
        // kept alongside it.
        infoBinding.adContainer.addView(adView);
        infoBinding.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.K;
    }

    @Override
    protected void initContent(Context context) {
        // The base call runs before the cast below reads the inherited binding field; if that
        // field holds a binding of another type, the cast throws ClassCastException.
        super.initContent(context);
        infoBinding = (CommonBusinessCommonInfoDialogBinding) binding;
        // Default close action; setCloseClickListener replaces it, after which the close button no
        // longer dismisses unless the new listener does.
        infoBinding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            };
        });
    }

    public CommonInfoDialog(Context context) {
        super(context);
    }

    public CommonInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CommonInfoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public ImageView getIconView(){
        return infoBinding.icon;
    }

    public TextView getActionView(){
        return infoBinding.actionButton;
    }

    public TextView getContentView(){
        return infoBinding.content;
    }

    public void loadBannerAd() {
        // Resolves the default banner ad site for dialogs through the ConfigManager singleton's ad
        // configuration and passes it to the inherited overload.
        loadBannerAd(ConfigManager.getInstance().getAdProvider().getAdConfig().getAdSiteConfig().getDialogDefaultBannerAdSite());
    }

    public void loadFeedAd() {
        // Same lookup for the default feed ad site, passed to the inherited feed loader.
        loadFeedAd(ConfigManager.getInstance().getAdProvider().getAdConfig().getAdSiteConfig().getDialogDefaultFeedAdSite());
    }

    public CommonInfoDialog setIconResource(int iconResource) {
        infoBinding.icon.setImageResource(iconResource);
        return this;
    }

    public CommonInfoDialog setIconDrawable(Drawable drawable){
        infoBinding.icon.setImageDrawable(drawable);
        return this;
    }

    public CommonInfoDialog setContentText(int resId) {
        infoBinding.content.setText(resId);
        return this;
    }

    public CommonInfoDialog setContentText(CharSequence contentText) {
        infoBinding.content.setText(contentText);
        return this;
    }

    public CommonInfoDialog setContentText(String contentText) {
        infoBinding.content.setText(contentText);
        return this;
    }

    public CommonInfoDialog setActionText(int resId) {
        infoBinding.actionButton.setText(resId);
        return this;
    }

    public CommonInfoDialog setActionText(CharSequence actionText) {
        infoBinding.actionButton.setText(actionText);
        return this;
    }

    public CommonInfoDialog setActionClickListener(View.OnClickListener actionClickListener) {
        infoBinding.actionButton.setOnClickListener(actionClickListener);
        return this;
    }

    /**
     * Takes a View visibility constant such as View.GONE and changes only the close button's
     * visibility, not its listener.
     */
    public CommonInfoDialog setCloseVisibility(int visibility) {
        infoBinding.close.setVisibility(visibility);
        return this;
    }

    public CommonInfoDialog setCloseClickListener(View.OnClickListener clickListener) {
        infoBinding.close.setOnClickListener(clickListener);
        return this;
    }
}
