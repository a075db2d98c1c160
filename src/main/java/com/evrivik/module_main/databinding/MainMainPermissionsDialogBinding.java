/*
 * Gives typed access to the permission dialog layout's views, namely the agree and disagree
 * buttons, a top icon, and a title, description and dot view for each of two permission entries.
 * It also provides the static entry points that produce an instance. Every inflate overload ends
 * in inflateInternal with this layout's id, and bindView ends in bind with the same id. Overloads
 * without a component argument pass DataBindingUtil's default component. All fields are final and
 * assigned once, by the protected constructor that the concrete subclass calls.
 */
package com.evrivik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrivik.lib_common_business.views.CommonFontTextView;
import com.evrivik.module_main.R;

/**
 * 权限提示弹窗布局 Binding
 */
public abstract class MainMainPermissionsDialogBinding extends ViewDataBinding {

    // 全局操作
    @NonNull
    public final CommonFontTextView disagressButton;
    @NonNull
    public final CommonFontTextView agressButton;

    // 顶部图标、权限1
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final CommonFontTextView permissionOneTitle;
    @NonNull
    public final CommonFontTextView permissionOneDesc;
    @NonNull
    public final View permissionOneDot;

    // 权限2
    @NonNull
    public final CommonFontTextView permissionTwoTitle;
    @NonNull
    public final CommonFontTextView permissionTwoDesc;
    @NonNull
    public final View permissionTwoDot;


    /**
     * The parameter order differs from the field order, with agree before disagree and each
     * description before its dot and title. Callers must pass views in this parameter order,
     * because swapping two arguments would wire a listener or text to the wrong view.
     */
    protected MainMainPermissionsDialogBinding(Object bindingComponent, View root, int localFieldCount,
            CommonFontTextView agressButton,
            CommonFontTextView disagressButton,
            android.widget.ImageView icon,
            CommonFontTextView permissionOneDesc,
            View permissionOneDot,
            CommonFontTextView permissionOneTitle,
            CommonFontTextView permissionTwoDesc,
            View permissionTwoDot,
            CommonFontTextView permissionTwoTitle) {
        // localFieldCount is the number of observable fields the base class tracks for this
        // layout.
        super(bindingComponent, root, localFieldCount);
        this.disagressButton = disagressButton;
        this.agressButton = agressButton;
        this.icon = icon;
        this.permissionOneTitle = permissionOneTitle;
        this.permissionOneDesc = permissionOneDesc;
        this.permissionOneDot = permissionOneDot;
        this.permissionTwoTitle = permissionTwoTitle;
        this.permissionTwoDesc = permissionTwoDesc;
        this.permissionTwoDot = permissionTwoDot;
    }

    /**
     * Binds an already inflated view instead of inflating a new one.
     */
    public static MainMainPermissionsDialogBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainMainPermissionsDialogBinding bindView(@NonNull View view, @Nullable Object component) {
        // The layout id tells bind which layout's binding class to produce for this view.
        return bind(component, view, R.layout.main_main_permissions_dialog);
    }

    @NonNull
    public static MainMainPermissionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated with a null root and attachToRoot false, so the XML
        // root's layout params are not resolved against any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainMainPermissionsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot follow LayoutInflater rules: when root is non-null and
        // attachToRoot is true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainMainPermissionsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both component-taking overloads converge here or in the one below, always with this
        // layout's id.
        return inflateInternal(inflater, R.layout.main_main_permissions_dialog, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MainMainPermissionsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.main_main_permissions_dialog, null, false, component);
    }
}
