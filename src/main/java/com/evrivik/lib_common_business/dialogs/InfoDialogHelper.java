/*
 * Shows an info dialog with an icon, text and action after its feed ad loads, optionally covering
 * the wait with the activity's loading dialog. showInfoWithLoading releases any earlier dialog,
 * builds and configures a new one, starts the feed ad load and returns the dialog before it is
 * visible. The ad result, success or not, closes the loading dialog and shows the info dialog. Any
 * dismissal releases the dialog through the dismiss listener.
 */
package com.evrivik.lib_common_business.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.evrivik.lib_common_base.activity.BaseActivity;

public class InfoDialogHelper {
    private CommonInfoDialog infoDialog;
    private BaseActivity activity;
    private Context context;

    public void dismissDialog() {
        if (null != infoDialog) {
            // The listener is cleared first so dismiss() does not call back into this method
            // mid-release.
            infoDialog.setOnDismissListener(null);
            infoDialog.dismiss();
            infoDialog.release();
            infoDialog = null;
        }
    }

    public InfoDialogHelper(BaseActivity activity){
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

    public void detach(){
        dismissDialog();
        this.activity = null;
    }

    /**
     * Null when no dialog is pending or shown.
     */
    public CommonInfoDialog getInfoDialog() {
        return infoDialog;
    }

    public void hideDialog(){
        if(infoDialog != null){
            // For dialogs built by showInfoWithLoading the dismiss listener still runs, so this
            // also releases them and clears the field.
            infoDialog.dismiss();
        }
    }

    public void setInfoDialog(CommonInfoDialog infoDialog) {
        // Only replaces the tracked reference; later dismissDialog and hideDialog calls act on the
        // given dialog.
        this.infoDialog = infoDialog;
    }

    public CommonInfoDialog showInfo(Drawable icon,CharSequence txt,CharSequence action,View.OnClickListener onPosClickListener) {
        // Same as showInfoWithLoading with the loading dialog shown.
        return showInfoWithLoading(icon,txt,action,true,onPosClickListener);
    }

    public CommonInfoDialog showInfoWithLoading(Drawable icon,CharSequence txt,CharSequence action,boolean showLoading,View.OnClickListener onPosClickListener) {
        dismissDialog();
        infoDialog = new CommonInfoDialog(activity);
        infoDialog.setIconDrawable(icon)
                .setContentText(txt)
                .setActionText(action)
                .setActionClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != onPosClickListener) {
                            onPosClickListener.onClick(v);
                        }
                    }
                })
                .setFeedLoadListener(new BaseCommonAdDialog.AdLoadAdapter() {
                    @Override
                    public void onResult(boolean success) {
                        // Called on success or failure; dismissLoadingDialog runs even when
                        // showLoading was false, and the null checks cover a detach or
                        // dismissDialog during the load.
                        if(activity != null){
                            activity.dismissLoadingDialog();
                        }
                        if(infoDialog != null){
                            infoDialog.show();
                        }
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dismissDialog();
                    }
                });
        // With showLoading false, nothing covers the wait before the dialog appears.
        if(showLoading) {
            activity.showLoadingDialog();
        }
        // Uses the configured default feed ad site; the returned dialog is not yet showing, so
        // callers can still adjust it before the ad result shows it.
        infoDialog.loadFeedAd();
        return infoDialog;
    }

}
