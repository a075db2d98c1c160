/*
 * Declares the binding type for layout R.layout.p3, exposing three image views and a LinearLayout
 * named splashAdContainer. Every inflate overload reaches inflateInternal with R.layout.p3,
 * filling in the default binding component when none is passed. bind attaches to a view of that
 * layout that is already inflated. The protected constructor is the only place the four view
 * fields are set.
 */
package com.evrivik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrivik.module_main.R;

public abstract class MainMainActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView right;

  @NonNull
  public final ImageView slogan;

  @NonNull
  public final LinearLayout splashAdContainer;

  /**
   * Callers must pass the views in the order logo, right, slogan, ad container; the types alone
   * cannot catch a swap among the three ImageViews.
   */
  protected MainMainActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, ImageView right, ImageView slogan, LinearLayout splashAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.right = right;
    this.slogan = slogan;
    this.splashAdContainer = splashAdContainer;
  }

  @NonNull
  public static MainMainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with the default component; that form
    // inflates R.layout.p3.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainMainActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainMainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainMainActivitySplashBinding>inflateInternal(inflater, R.layout.p3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainMainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainMainActivitySplashBinding>inflateInternal(inflater, R.layout.p3, null, false, component);
  }

  public static MainMainActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainMainActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Accepted only if the view carries the tag "layout/main_main_activity_splash_0", which the
    // module mapper checks.
    return (MainMainActivitySplashBinding)bind(component, view, R.layout.p3);
  }
}
