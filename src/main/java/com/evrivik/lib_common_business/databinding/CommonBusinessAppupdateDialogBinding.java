/*
 * Abstract binding for an update dialog layout that exposes nine child views as final public
 * fields: title, content, icon, close, the action button and a progress area. Every inflate and
 * bind factory resolves to R.layout.H through ViewDataBinding. Overloads without a component fall
 * back to DataBindingUtil.getDefaultComponent(). The class declares no binding variables, so
 * callers update these views directly.
 */
package com.evrivik.lib_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrivik.lib_common_business.R;
import com.evrivik.lib_common_business.views.CommonFontTextView;

public abstract class CommonBusinessAppupdateDialogBinding extends ViewDataBinding {
  /**
   * A CommonFontTextView, like title, rather than a plain TextView.
   */
  @NonNull
  public final CommonFontTextView actionButton;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView downloadProgress;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final TextView downloadSize;

  @NonNull
  public final ImageView icon;

  /**
   * Parent of the progress views, so callers can show or hide them as one group.
   */
  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final CommonFontTextView title;

  /**
   * Views are passed positionally, and three same-typed TextViews (content, downloadProgerss,
   * downloadSize) sit next to each other. Reordering parameters here or at the call site compiles
   * silently and puts the wrong view in a field.
   */
  protected CommonBusinessAppupdateDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonFontTextView actionButton, ImageView close, TextView content,
      TextView downloadProgerss, ProgressBar downloadProgressBar, TextView downloadSize,
      ImageView icon, LinearLayout progressContainer, CommonFontTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.close = close;
    this.content = content;
    // The downloadProgerss parameter is stored in the downloadProgress field.
    this.downloadProgress = downloadProgerss;
    this.downloadProgressBar = downloadProgressBar;
    this.downloadSize = downloadSize;
    this.icon = icon;
    this.progressContainer = progressContainer;
    this.title = title;
  }

  @NonNull
  public static CommonBusinessAppupdateDialogBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent layout params, using the default binding component.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonBusinessAppupdateDialogBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach return the dialog tree detached; the caller decides where it is
    // shown.
    return ViewDataBinding.inflateInternal(inflater, R.layout.H, null, false, component);
  }

  @NonNull
  public static CommonBusinessAppupdateDialogBinding inflateViewWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as inflateView but lets a parent supply layout params and, when attachToRoot is true,
    // receive the view.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonBusinessAppupdateDialogBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The component argument is handed straight to inflateInternal; null is permitted by the
    // annotation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.H, root, attachToRoot, component);
  }

  public static CommonBusinessAppupdateDialogBinding bindView(@NonNull View view) {
    // Binds an existing view tree instead of inflating a new one.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonBusinessAppupdateDialogBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's layout id matches R.layout.H, the id passed to bind.
    return (CommonBusinessAppupdateDialogBinding) ViewDataBinding.bind(component, view, R.layout.H);
  }
}
