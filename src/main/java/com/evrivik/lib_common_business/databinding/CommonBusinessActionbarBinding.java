/*
 * Abstract binding for an action bar layout that exposes its back, close, menu and title views as
 * final public fields. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same id, R.layout.G. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). A subclass locates the views in the inflated tree
 * and hands them to the protected constructor.
 */
package com.evrivik.lib_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrivik.lib_common_business.R;

public abstract class CommonBusinessActionbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView menu;

  @NonNull
  public final TextView title;

  /**
   * Views arrive positionally, and backButton/closeButton and menu/title share types, so a
   * subclass that swaps two arguments still compiles but binds the wrong view to a field.
   */
  protected CommonBusinessActionbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView closeButton, TextView menu, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.menu = menu;
    this.title = title;
  }

  @NonNull
  public static CommonBusinessActionbarBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonBusinessActionbarBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attachToRoot false means the inflated tree is returned unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.G, null, false, component);
  }

  @NonNull
  public static CommonBusinessActionbarBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonBusinessActionbarBinding inflateViewWithRootAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.G, root, attachToRoot, component);
  }

  public static CommonBusinessActionbarBinding bindView(@NonNull View view) {
    // Used for a view that has already been inflated, typically the root of an existing R.layout.G
    // tree.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonBusinessActionbarBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from the layout whose id is passed to bind; a view from
    // another layout cannot yield this type.
    return (CommonBusinessActionbarBinding) ViewDataBinding.bind(component, view, R.layout.G);
  }
}
