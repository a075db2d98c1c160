/*
 * Abstract data-binding type for the about layout. It exposes one final reference per view that
 * has an id, plus the included action bar's own binding, all set once by the protected
 * constructor. The static inflate methods inflate the layout, optionally attaching it to a parent.
 * The bind methods wrap a view that is already inflated. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.evrivik.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrivik.lib_common_business.databinding.CommonBusinessActionbarBinding;
import com.evrivik.lib_common_business.views.CommonFontTextView;
import com.evrivik.module_mine.R;

public abstract class MineAboutusActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonBusinessActionbarBinding actionBar;

  @NonNull
  public final CommonFontTextView appName;

  @NonNull
  public final CommonFontTextView appVersion;

  @NonNull
  public final TextView copyRight;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout markNum;

  @NonNull
  public final TextView protocol;

  /**
   * The parameter order is the contract the implementation class follows when it casts its
   * bindings array. The protocal argument is stored in the protocol field.
   */
  protected MineAboutusActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonBusinessActionbarBinding actionBar, CommonFontTextView appName,
      CommonFontTextView appVersion, TextView copyRight, ImageView icon, LinearLayout markNum,
      TextView protocal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.appName = appName;
    this.appVersion = appVersion;
    this.copyRight = copyRight;
    this.icon = icon;
    this.markNum = markNum;
    this.protocol = protocal;
  }

  @NonNull
  public static MineAboutusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineAboutusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding build this layout's binding type; root and
    // attachToRoot behave as in LayoutInflater.
    return ViewDataBinding.<MineAboutusActivityBinding>inflateInternal(inflater, R.layout.mine_aboutus_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MineAboutusActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineAboutusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params from a parent are not
    // applied.
    return ViewDataBinding.<MineAboutusActivityBinding>inflateInternal(inflater, R.layout.mine_aboutus_activity, null, false, component);
  }

  public static MineAboutusActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineAboutusActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from mine_aboutus_activity.
    return (MineAboutusActivityBinding)bind(component, view, R.layout.mine_aboutus_activity);
  }
}
