/*
 * A dialog built on BaseCommonDialog that shows layout W3 and lets callers attach click listeners
 * to its two buttons. The base class's initContent supplies the generic binding, which is cast
 * here to the dialog's generated binding type. Both setters go through that cast field, which
 * stays null until initContent has run. Each setter returns the dialog so calls can be chained.
 */
package com.evrivik.module_recite.main.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.evrivik.lib_common_business.dialogs.BaseCommonDialog;
import com.evrivik.module_recite.R;
import com.evrivik.module_recite.databinding.ReciteMainPermissionsDialogBinding;

public class PermissionsDialog extends BaseCommonDialog {

    public PermissionsDialog(Context context) {
        super(context);
    }

    private ReciteMainPermissionsDialogBinding permissionsBinding;

    @Override
    protected int getLayoutId() {
        return R.layout.W3;
    }

    @Override
    protected void initContent(Context context) {
        super.initContent(context);
        // The cast holds only if the base class inflated the layout returned by getLayoutId; any
        // other layout would throw ClassCastException here.
        permissionsBinding = (ReciteMainPermissionsDialogBinding) binding;
        bindViews();
    }

    private void bindViews() {
    }

    /**
     * View.setOnClickListener replaces any listener already on agressButton, so a second call
     * drops the first listener.
     */
    public PermissionsDialog setPositiveClickListener(View.OnClickListener listener){
        permissionsBinding.agressButton.setOnClickListener(listener);
        return this;
    }
    /**
     * Same replacement rule for disagressButton.
     */
    public PermissionsDialog setNegativeClickListener(View.OnClickListener listener){
        permissionsBinding.disagressButton.setOnClickListener(listener);
        return this;
    }

    public PermissionsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PermissionsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
