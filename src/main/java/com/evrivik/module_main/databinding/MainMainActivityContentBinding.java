/*
 * Declares the binding type for layout R.layout.o3, exposing a bottom bar, four tab containers and
 * a FixViewPager as non-null fields. The inflate overloads all end in inflateInternal with
 * R.layout.o3, and the shorter ones supply the default binding component. bind wraps an existing
 * view, which is checked against the same layout. The protected constructor sets the field values
 * once, and its subclass calls it with views already found in the inflated tree.
 */
package com.evrivik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrivik.lib_common_base.views.FixViewPager;
import com.evrivik.module_main.R;

public abstract class MainMainActivityContentBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned only in the constructor, so it refers to the same view for
   * the whole life of the binding.
   */
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout tabDiscovery;

  @NonNull
  public final LinearLayout tabMine;

  @NonNull
  public final LinearLayout tabRecite;

  @NonNull
  public final LinearLayout tabTest;

  @NonNull
  public final FixViewPager viewPager;

  /**
   * Argument order matters: the caller must pass the bottom bar, then the discovery, mine, recite
   * and test tabs, then the pager. Swapping two LinearLayouts would still compile.
   */
  protected MainMainActivityContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomBar, LinearLayout tabDiscovery, LinearLayout tabMine,
      LinearLayout tabRecite, LinearLayout tabTest, FixViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.tabDiscovery = tabDiscovery;
    this.tabMine = tabMine;
    this.tabRecite = tabRecite;
    this.tabTest = tabTest;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MainMainActivityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form, which is the one that names R.layout.o3.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainMainActivityContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainMainActivityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainMainActivityContentBinding>inflateInternal(inflater, R.layout.o3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainMainActivityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainMainActivityContentBinding>inflateInternal(inflater, R.layout.o3, null, false, component);
  }

  public static MainMainActivityContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainMainActivityContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's tag must be "layout/main_main_activity_content_0" for the mapper to accept it.
    return (MainMainActivityContentBinding)bind(component, view, R.layout.o3);
  }
}
