/*
 * Keeps an exit confirmation dialog built ahead of time, with its feed ad already loading, so
 * showDialog can display it at once. In the constructor, empty or null texts fall back to string
 * resources. The button that only hides the dialog triggers the dismiss listener, which releases
 * that dialog and builds a fresh one for the next showDialog. The other button releases the dialog
 * and finishes the activity.
 */
package com.evrivik.lib_common_business.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.evrivik.lib_common_base.activity.BaseActivity;
import com.evrivik.lib_common_business.R;

public class ExitConfirmDialogHelper {
    private CommonConfirmDialog confirmDialog;
    private String title;
    private String tips;
    private String confirmText;
    private String cancelText;
    private BaseActivity activity;
    private Context context;
    public ExitConfirmDialogHelper(BaseActivity activity){
        this(activity,null,null,null,null);
    }

    public ExitConfirmDialogHelper(BaseActivity activity,String title,String tips,String confirmText,String cancelText){
        this.activity = activity;
        this.context = activity.getApplicationContext();
        // Each text falls back to its string resource when null or empty; for example, passing ""
        // as the title uses common_business_exit_dialog_title.
        this.title = TextUtils.isEmpty(title) ? context.getString(R.string.common_business_exit_dialog_title) : title;
        this.tips = TextUtils.isEmpty(tips) ? context.getString(R.string.common_business_exit_dialog_tips) : tips;
        this.confirmText = TextUtils.isEmpty(confirmText) ? context.getString(R.string.common_business_exit_dialog_confirm) : confirmText;
        this.cancelText = TextUtils.isEmpty(cancelText) ? context.getString(R.string.common_business_exit_dialog_cancel) : cancelText;
    }

    public void dismissDialog() {
        if (null != confirmDialog) {
            // Removing the listener before dismiss() keeps this call from rebuilding through
            // onDismiss, so detach and the finishing button end with no dialog.
            confirmDialog.setOnDismissListener(null);
            confirmDialog.dismiss();
            confirmDialog.release();
            confirmDialog = null;
        }
    }

    public void detach(){
        dismissDialog();
        this.activity = null;
    }

    public void hideDialog(){
        if(confirmDialog != null){
            confirmDialog.dismiss();
        }
    }

    public void buildDialog(){
        confirmDialog = new CommonConfirmDialog(activity);
        // confirmText is shown on the cancel button, whose click only hides the dialog, and
        // cancelText on the confirm button, whose click finishes the activity.
        confirmDialog.setTitleText(title)
                .setMessageText(tips)
                .setCancelText(confirmText)
                .setConfirmText(cancelText)
                .setCancelClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing fires the dismiss listener below, which replaces this dialog
                        // with a new one.
                        hideDialog();
                    }
                }).setConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Released first, with its listener cleared, so no replacement is built
                        // before the activity finishes.
                        dismissDialog();
                        activity.finish();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Any dismissal that still has this listener, including hideDialog,
                        // releases this instance and then builds and preloads the next one.
                        dismissDialog();
                        buildDialog();
                    }
                });
        // Loading starts at build time without a loading dialog; the dialog appears only when
        // showDialog is called.
        confirmDialog.loadDefaultFeedAd();
    }

    public void showDialog() {
        // Builds lazily when no dialog exists, for example on the first call or after
        // dismissDialog, then shows it immediately without waiting for the ad.
        if(confirmDialog == null){
            buildDialog();
        }
        confirmDialog.show();
    }
}
