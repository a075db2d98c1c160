/*
 * Declares the binding type for layout R.layout.n3, whose only exposed child is the included
 * content binding. Every inflate overload funnels into inflateInternal with that layout ID, using
 * the default binding component when none is given. bind attaches to a view that is already
 * inflated, through the same layout ID. The concrete subclass fills the content field through the
 * protected constructor.
 */
package com.evrivik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrivik.module_main.R;

public abstract class MainMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final MainMainActivityContentBinding content;

  /**
   * The local field count is passed through unchanged; the concrete subclass supplies 1, because
   * it observes the content binding.
   */
  protected MainMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainMainActivityContentBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static MainMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads name R.layout.n3 directly, so they are where the layout would
    // change.
    return ViewDataBinding.<MainMainActivityBinding>inflateInternal(inflater, R.layout.n3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainMainActivityBinding>inflateInternal(inflater, R.layout.n3, null, false, component);
  }

  public static MainMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolution goes through the module mapper, which requires the view tag
    // "layout/main_main_activity_0" and throws otherwise.
    return (MainMainActivityBinding)bind(component, view, R.layout.n3);
  }
}
