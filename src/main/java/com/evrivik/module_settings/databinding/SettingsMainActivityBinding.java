/*
 * Declares the typed binding for R.layout.Y3, exposing its included action bar binding and the
 * push SwitchButton as fields. Every bindView and inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with R.layout.Y3, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the two views through the
 * protected constructor.
 */
package com.evrivik.module_settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrivik.lib_common_business.databinding.CommonBusinessActionbarBinding;
import com.evrivik.module_settings.R;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class SettingsMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonBusinessActionbarBinding actionBar;

  @NonNull
  public final SwitchButton pushSwitch;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * SettingsMainActivityBindingImpl passes 1, for the action bar binding.
   */
  protected SettingsMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonBusinessActionbarBinding actionBar, SwitchButton pushSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.pushSwitch = pushSwitch;
  }

  public static SettingsMainActivityBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsMainActivityBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // For this module the binding is built by DataBinderMapperImpl.getDataBinder, which throws
    // when the view's tag does not match the layout.
    return (SettingsMainActivityBinding)ViewDataBinding.bind(component, view, R.layout.Y3);
  }

  @NonNull
  public static SettingsMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsMainActivityBinding>inflateInternal(inflater, R.layout.Y3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SettingsMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with no parent and attachToRoot false, so the returned
    // root is not attached to any view group.
    return ViewDataBinding.<SettingsMainActivityBinding>inflateInternal(inflater, R.layout.Y3, null, false, component);
  }
}
