/*
 * Abstract binding for layout R.layout.Z3 that exposes each view with an ID as a final public
 * field. The fields are set once in the constructor, and a concrete subclass supplies the actual
 * views. bind wraps a view that already exists. The inflate methods create the view hierarchy
 * first. The non-deprecated entry points pass DataBindingUtil's default component to the
 * deprecated overloads, which pass it on to ViewDataBinding.
 */
package com.evrivik.module_test.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrivik.lib_common_business.views.CommonFontTextView;
import com.evrivik.module_test.R;

public abstract class TestMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorReset;

  @NonNull
  public final TextView errorTips;

  @NonNull
  public final CommonFontTextView errorTitle;

  @NonNull
  public final TextView errorValue;

  @NonNull
  public final CommonFontTextView orderButton;

  @NonNull
  public final View orderButtonAdMask;

  @NonNull
  public final RelativeLayout orderContainer;

  @NonNull
  public final ImageView orderIcon;

  @NonNull
  public final ProgressBar orderProgressBar;

  @NonNull
  public final RelativeLayout orderProgressContainer;

  @NonNull
  public final TextView orderProgressReset;

  @NonNull
  public final TextView orderProgressTitle;

  @NonNull
  public final CommonFontTextView orderProgressValue;

  @NonNull
  public final TextView orderTips;

  @NonNull
  public final CommonFontTextView orderTitle;

  @NonNull
  public final CommonFontTextView randomButton;

  @NonNull
  public final View randomButtonAdMask;

  @NonNull
  public final RelativeLayout randomContainer;

  @NonNull
  public final ImageView randomIcon;

  @NonNull
  public final TextView randomTips;

  @NonNull
  public final CommonFontTextView randomTitle;

  @NonNull
  public final LinearLayout topAdContainer;

  /**
   * Parameters follow the field order, not the layout order. Several share a type (TextView,
   * CommonFontTextView, RelativeLayout), so passing two of them in swapped positions still
   * compiles but wires the wrong views.
   */
  protected TestMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout errorContainer, ImageView errorIcon, TextView errorReset, TextView errorTips,
      CommonFontTextView errorTitle, TextView errorValue, CommonFontTextView orderButton,
      View orderButtonAdMask, RelativeLayout orderContainer, ImageView orderIcon,
      ProgressBar orderProgressBar, RelativeLayout orderProgressContainer,
      TextView orderProgressReset, TextView orderProgressTitle, CommonFontTextView orderProgressValue,
      TextView orderTips, CommonFontTextView orderTitle, CommonFontTextView randomButton,
      View randomButtonAdMask, RelativeLayout randomContainer, ImageView randomIcon,
      TextView randomTips, CommonFontTextView randomTitle, LinearLayout topAdContainer) {
    // _localFieldCount sets how many observable slots the base class tracks; the only subclass
    // here passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.errorIcon = errorIcon;
    this.errorReset = errorReset;
    this.errorTips = errorTips;
    this.errorTitle = errorTitle;
    this.errorValue = errorValue;
    this.orderButton = orderButton;
    this.orderButtonAdMask = orderButtonAdMask;
    this.orderContainer = orderContainer;
    this.orderIcon = orderIcon;
    this.orderProgressBar = orderProgressBar;
    this.orderProgressContainer = orderProgressContainer;
    this.orderProgressReset = orderProgressReset;
    this.orderProgressTitle = orderProgressTitle;
    this.orderProgressValue = orderProgressValue;
    this.orderTips = orderTips;
    this.orderTitle = orderTitle;
    this.randomButton = randomButton;
    this.randomButtonAdMask = randomButtonAdMask;
    this.randomContainer = randomContainer;
    this.randomIcon = randomIcon;
    this.randomTips = randomTips;
    this.randomTitle = randomTitle;
    this.topAdContainer = topAdContainer;
  }

  public static TestMainFragmentBinding bind(@NonNull View view) {
    // Resolution goes through the registered mapper for R.layout.Z3, so the root's tag must be the
    // one DataBinderMapperImpl accepts, or binding fails.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestMainFragmentBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (TestMainFragmentBinding)ViewDataBinding.bind(component, view, R.layout.Z3);
  }

  @NonNull
  public static TestMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TestMainFragmentBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the inflated view is added to root. Otherwise root only supplies
    // layout params.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestMainFragmentBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast holds because the mapper returns TestMainFragmentBindingImpl for this layout ID.
    return (TestMainFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Z3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TestMainFragmentBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflateWithRootAndComponent with root null and attachToRoot false.
    return (TestMainFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Z3, null, false, component);
  }
}
