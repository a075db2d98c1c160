/*
 * Abstract binding for a confirm dialog layout that exposes title, content, cancel and confirm
 * buttons, an action container and an ad container as final public fields. All factories resolve
 * through ViewDataBinding to R.layout.J. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The views are supplied positionally through the protected
 * constructor.
 */
package com.evrivik.lib_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrivik.lib_common_business.R;
import com.evrivik.lib_common_business.views.CommonFontTextView;

public abstract class CommonBusinessCommonConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionContainer;

  /**
   * Container view left for callers to fill; the binding places nothing in it.
   */
  @NonNull
  public final LinearLayout adContainer;

  /**
   * cancelButton and confirmButton are separate views inside the action area, so callers wire each
   * click on its own.
   */
  @NonNull
  public final CommonFontTextView cancelButton;

  @NonNull
  public final CommonFontTextView confirmButton;

  @NonNull
  public final CommonFontTextView content;

  @NonNull
  public final CommonFontTextView title;

  /**
   * Four CommonFontTextView parameters in a row mean a swapped argument compiles silently; order
   * must match the subclass call exactly.
   */
  protected CommonBusinessCommonConfirmDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout actionContainer, LinearLayout adContainer,
      CommonFontTextView cancelButton, CommonFontTextView confirmButton, CommonFontTextView content,
      CommonFontTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.adContainer = adContainer;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.content = content;
    this.title = title;
  }

  @NonNull
  public static CommonBusinessCommonConfirmDialogBinding inflateView(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component; attach the returned root yourself.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonBusinessCommonConfirmDialogBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Root null and attachToRoot false: no parent params are applied, and nothing is attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.J, null, false, component);
  }

  @NonNull
  public static CommonBusinessCommonConfirmDialogBinding inflateViewWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping root and attachToRoot as given.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonBusinessCommonConfirmDialogBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Same id as the other factories, so every path yields the same view tree shape.
    return ViewDataBinding.inflateInternal(inflater, R.layout.J, root, attachToRoot, component);
  }

  public static CommonBusinessCommonConfirmDialogBinding bindView(@NonNull View view) {
    // For a view already inflated from the confirm dialog layout.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonBusinessCommonConfirmDialogBinding bindViewWithComponent(
      @NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the binding registered for R.layout.J.
    return (CommonBusinessCommonConfirmDialogBinding) ViewDataBinding.bind(component, view, R.layout.J);
  }
}
