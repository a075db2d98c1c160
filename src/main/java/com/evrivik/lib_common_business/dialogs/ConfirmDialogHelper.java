/*
 * Shows a confirm dialog only after its feed ad finishes loading, with the activity's loading
 * dialog covering the wait. showConfirm releases any earlier dialog and builds a new one with the
 * given title, message and button listeners. It then shows the loading dialog and starts the
 * default feed ad load. The ad result, success or not, closes the loading dialog and shows the
 * confirm dialog. Any dismissal runs dismissDialog through the dismiss listener, so each dialog is
 * released once it closes.
 */
package com.evrivik.lib_common_business.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.evrivik.lib_common_base.activity.BaseActivity;

public class ConfirmDialogHelper {
    /**
     * Holds at most one dialog; null when none is pending or shown.
     */
    private CommonConfirmDialog confirmDialog;
    private BaseActivity activity;
    private Context context;
    public ConfirmDialogHelper(BaseActivity activity){
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

    public void dismissDialog() {
        if (null != confirmDialog) {
            // Clearing the listener first stops the dismiss() below from calling back into this
            // method while it runs.
            confirmDialog.setOnDismissListener(null);
            confirmDialog.dismiss();
            confirmDialog.release();
            confirmDialog = null;
        }
    }

    public void detach(){
        dismissDialog();
        // With activity null, a late ad result no longer touches the activity's loading dialog.
        this.activity = null;
    }

    public void hideDialog(){
        if(confirmDialog != null){
            // The dismiss listener is still attached here, so this also releases the dialog and
            // clears the field through dismissDialog.
            confirmDialog.dismiss();
        }
    }

    public void showConfirm(String title, String content, View.OnClickListener onPosClickListener, View.OnClickListener confrimClickListener) {
        dismissDialog();
        confirmDialog = new CommonConfirmDialog(activity);
        // The confirm button forwards to onPosClickListener and the cancel button to
        // confrimClickListener; either may be null, in which case the click does nothing here.
        confirmDialog.setTitleText(title)
                .setMessageText(content)
                .setConfirmClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != onPosClickListener) {
                            onPosClickListener.onClick(v);
                        }
                    }
                }).setCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != confrimClickListener) {
                            confrimClickListener.onClick(v);
                        }
                    }
                })
                .setFeedLoadListener(new BaseCommonAdDialog.AdLoadAdapter() {
                    @Override
                    public void onResult(boolean success) {
                        // Runs whether or not the ad loaded; the null checks cover a detach or
                        // dismissDialog that happened while the ad was loading.
                        if(activity != null){
                            activity.dismissLoadingDialog();
                        }
                        if(confirmDialog != null){
                            confirmDialog.show();
                        }
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dismissDialog();
                    }
                });
        // Shown before the load starts, since the result callback is what closes it.
        activity.showLoadingDialog();
        confirmDialog.loadDefaultFeedAd();
    }
}
