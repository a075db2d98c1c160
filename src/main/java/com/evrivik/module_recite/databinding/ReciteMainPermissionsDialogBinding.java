/*
 * Abstract binding for R.layout.W3 that exposes its nine identified views as final fields: two
 * button texts, an icon, and a title, description and dot for each of two permissions. It also
 * offers static factories to inflate the layout or bind an existing view. Each factory ends in
 * inflateInternal or bind and casts the result, which holds because DataBinderMapperImpl returns
 * ReciteMainPermissionsDialogBindingImpl for this layout.
 */
package com.evrivik.module_recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrivik.lib_common_business.views.CommonFontTextView;
import com.evrivik.module_recite.R;

public abstract class ReciteMainPermissionsDialogBinding extends ViewDataBinding {

  @NonNull
  public final CommonFontTextView agressButton;

  @NonNull
  public final CommonFontTextView disagressButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CommonFontTextView permissionOneDesc;

  /**
   * Typed as plain View, so any view class under this id passes the Impl's cast; permissionTwoDot
   * is the same.
   */
  @NonNull
  public final View permissionOneDot;

  @NonNull
  public final CommonFontTextView permissionOneTitle;

  @NonNull
  public final CommonFontTextView permissionTwoDesc;

  @NonNull
  public final View permissionTwoDot;

  @NonNull
  public final CommonFontTextView permissionTwoTitle;

  /**
   * Argument order must match the casts in ReciteMainPermissionsDialogBindingImpl; for example,
   * agressButton receives bindings[8] and icon receives bindings[1].
   */
  protected ReciteMainPermissionsDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonFontTextView agressButton,
      CommonFontTextView disagressButton, ImageView icon,
      CommonFontTextView permissionOneDesc, View permissionOneDot,
      CommonFontTextView permissionOneTitle, CommonFontTextView permissionTwoDesc,
      View permissionTwoDot, CommonFontTextView permissionTwoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agressButton = agressButton;
    this.disagressButton = disagressButton;
    this.icon = icon;
    this.permissionOneDesc = permissionOneDesc;
    this.permissionOneDot = permissionOneDot;
    this.permissionOneTitle = permissionOneTitle;
    this.permissionTwoDesc = permissionTwoDesc;
    this.permissionTwoDot = permissionTwoDot;
    this.permissionTwoTitle = permissionTwoTitle;
  }

  @NonNull
  public static ReciteMainPermissionsDialogBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Default component and no parent, so the returned root is unattached.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReciteMainPermissionsDialogBinding inflateLayoutWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated root to root only when attachToRoot is true.
    return inflateLayoutWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReciteMainPermissionsDialogBinding inflateLayoutWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The inflated root's tag must be "layout/recite_main_permissions_dialog_0" or
    // DataBinderMapperImpl throws IllegalArgumentException.
    return (ReciteMainPermissionsDialogBinding)inflateInternal(inflater, R.layout.W3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ReciteMainPermissionsDialogBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ReciteMainPermissionsDialogBinding)inflateInternal(inflater, R.layout.W3, null, false, component);
  }

  public static ReciteMainPermissionsDialogBinding bindView(@NonNull View view) {
    // For a view already inflated from R.layout.W3; a view with no tag makes the mapper throw
    // RuntimeException.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReciteMainPermissionsDialogBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ReciteMainPermissionsDialogBinding)bind(component, view, R.layout.W3);
  }
}
