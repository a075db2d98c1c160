/*
 * Permission prompt dialog built on BaseCommonDialog. It supplies the permission layout id, casts
 * the base class's dataBinding to this layout's binding type in initView, and exposes chainable
 * setters for the agree and disagree button click listeners. Both setters dereference binding, so
 * they only work after initView has run.
 */
package com.evrivik.module_main.main.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrivik.lib_common_business.dialogs.BaseCommonDialog;
import com.evrivik.module_main.R;
import com.evrivik.module_main.databinding.MainMainPermissionsDialogBinding;

/**
 * 权限提示弹窗
 */
public class PermissionsDialog extends BaseCommonDialog {

    private MainMainPermissionsDialogBinding binding;

    public PermissionsDialog(@NonNull Context context) {
        super(context);
    }

    public PermissionsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PermissionsDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayoutId() {
        // This id must match the binding type cast in initView, because a different layout would
        // produce a binding that fails that cast.
        return R.layout.main_main_permissions_dialog;
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // super.initView runs first, and the cast relies on dataBinding holding this layout's
        // binding by that point.
        binding = (MainMainPermissionsDialogBinding) dataBinding;
        setupViews();
    }

    private void setupViews() {

    }

    public PermissionsDialog setOnAgreeClickListener(View.OnClickListener listener) {
        // Returns this so calls can chain. A second call replaces the earlier listener rather than
        // adding to it.
        binding.agressButton.setOnClickListener(listener);
        return this;
    }

    public PermissionsDialog setOnDisagreeClickListener(View.OnClickListener listener) {
        binding.disagressButton.setOnClickListener(listener);
        return this;
    }

}
