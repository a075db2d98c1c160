/*
 * Abstract binding for an info dialog layout that exposes an action button, an ad container, close
 * and icon images and content text as final public fields. Every inflate and bind factory funnels
 * into ViewDataBinding with R.layout.K. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.evrivik.lib_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrivik.lib_common_business.R;
import com.evrivik.lib_common_business.views.CommonFontTextView;

public abstract class CommonBusinessCommonInfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final CommonFontTextView actionButton;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CommonFontTextView content;

  @NonNull
  public final ImageView icon;

  /**
   * close and icon are both ImageView and adjacent, so a subclass that swaps them compiles but
   * binds each to the other's field.
   */
  protected CommonBusinessCommonInfoDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonFontTextView actionButton, LinearLayout adContainer,
      ImageView close, CommonFontTextView content, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.adContainer = adContainer;
    this.close = close;
    this.content = content;
    this.icon = icon;
  }

  @NonNull
  public static CommonBusinessCommonInfoDialogBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent params, using the default component.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonBusinessCommonInfoDialogBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false attach mean the caller attaches the returned tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.K, null, false, component);
  }

  @NonNull
  public static CommonBusinessCommonInfoDialogBinding inflateViewWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component while honouring the given root and attach flag.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonBusinessCommonInfoDialogBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // All factories use R.layout.K, so the view tree matches whichever path is used.
    return ViewDataBinding.inflateInternal(inflater, R.layout.K, root, attachToRoot, component);
  }

  public static CommonBusinessCommonInfoDialogBinding bindView(@NonNull View view) {
    // Binds an already-inflated tree rather than creating one.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonBusinessCommonInfoDialogBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to come from the layout whose id is passed to bind.
    return (CommonBusinessCommonInfoDialogBinding) ViewDataBinding.bind(component, view, R.layout.K);
  }
}
