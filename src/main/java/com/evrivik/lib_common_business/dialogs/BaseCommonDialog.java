/*
 * Base dialog that inflates a data-binding layout chosen by the subclass and makes it the content
 * view. It sizes the window to 90% of the screen width with wrapped height and applies a shared
 * background. Every constructor calls initContent, which calls getLayoutId while the superclass
 * constructor is still running. That means getLayoutId and any initContent override run before
 * subclass field initializers, so they must not rely on those fields.
 */
package com.evrivik.lib_common_business.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrivik.lib_common_base.activity.BaseActivity;
import com.evrivik.lib_common_business.R;

public abstract class BaseCommonDialog extends AppCompatDialog {

    protected ViewDataBinding binding;
    /**
     * Set only when the constructing context is a BaseActivity; otherwise null, and release sets
     * it back to null.
     */
    protected BaseActivity activity;
    /**
     * Computed by setupWindow during construction. Subclasses reuse it as the width of requested
     * ad images.
     */
    protected int dialogWidth;

    public BaseCommonDialog(@NonNull Context context) {
        super(context);
        initContent(context);
    }

    public BaseCommonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initContent(context);
    }

    protected BaseCommonDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initContent(context);
    }

    /**
     * 布局文件 id
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Subclass overrides must call this, and it nulls activity, so code that runs after release
     * must not rely on activity.
     */
    @CallSuper
    public void release() {
        activity = null;
    }

    @CallSuper
    protected void initContent(Context context) {
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }

        // Inflated with no parent and no attachment; setContentView below attaches the root.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        setContentView(binding.getRoot());
        // Runs after setContentView, and the background is set after the window size.
        setupWindow();
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_window_background);
    }

    @CallSuper
    protected void setupWindow() {
        // Example: if ScreenUtils.getScreenWidth() returns 1080, dialogWidth is 972; the cast truncates, so 1079 gives
        // 971.
        dialogWidth = (int) (ScreenUtils.getScreenWidth() * 0.9);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = dialogWidth;
        getWindow().setAttributes(layoutParams);
    }
}
