/*
 * Abstract binding for R.layout.V3 that exposes each identified view as a final, non-null field
 * and offers static factories to inflate that layout or bind an existing view. The constructor
 * takes the views in a fixed order that ReciteMainFragmentBindingImpl fills from its bindings
 * array. Every factory ends in ViewDataBinding's inflateInternal or bind, using either a given
 * component or DataBindingUtil's default one. Each factory casts the result, and the cast holds
 * because DataBinderMapperImpl returns ReciteMainFragmentBindingImpl for this layout.
 */
package com.evrivik.module_recite.databinding;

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
import com.evrivik.module_recite.R;

public abstract class ReciteMainFragmentBinding extends ViewDataBinding {

  @NonNull
  public final TextView allWordTitle;

  @NonNull
  public final CommonFontTextView allWordValue;

  @NonNull
  public final LinearLayout countContainer;

  @NonNull
  public final ImageView highFrequencyIcon;

  @NonNull
  public final RelativeLayout highFrequencyItem;

  /**
   * Typed as plain View, so whatever view class sits under this id passes the cast in
   * ReciteMainFragmentBindingImpl.
   */
  @NonNull
  public final View highFrequencyItemAdMask;

  @NonNull
  public final TextView highFrequencyReset;

  @NonNull
  public final TextView highFrequencyTips;

  @NonNull
  public final CommonFontTextView highFrequencyTitle;

  @NonNull
  public final TextView highFrequencyValue;

  @NonNull
  public final ProgressBar learnProgressBar;

  @NonNull
  public final RelativeLayout learnProgressContainer;

  @NonNull
  public final TextView learnProgressReset;

  @NonNull
  public final TextView learnProgressTitle;

  @NonNull
  public final CommonFontTextView learnProgressValue;

  @NonNull
  public final TextView reciteWordTitle;

  @NonNull
  public final CommonFontTextView reciteWordValue;

  @NonNull
  public final CommonFontTextView startReciteButton;

  @NonNull
  public final ImageView strangeIcon;

  @NonNull
  public final RelativeLayout strangeItem;

  @NonNull
  public final TextView strangeReset;

  @NonNull
  public final TextView strangeTips;

  @NonNull
  public final CommonFontTextView strangeTitle;

  @NonNull
  public final TextView strangeValue;

  @NonNull
  public final TextView todayWordTitle;

  @NonNull
  public final CommonFontTextView todayWordValue;

  @NonNull
  public final LinearLayout topAdContainer;

  /**
   * The Impl passes 0 for _localFieldCount because it observes no fields. Argument order must
   * match the Impl's casts; for example, the fourth view argument, highFrequencyIcon, receives
   * bindings[24].
   */
  protected ReciteMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allWordTitle, CommonFontTextView allWordValue, LinearLayout countContainer,
      ImageView highFrequencyIcon, RelativeLayout highFrequencyItem,
      View highFrequencyItemAdMask, TextView highFrequencyReset, TextView highFrequencyTips,
      CommonFontTextView highFrequencyTitle, TextView highFrequencyValue,
      ProgressBar learnProgressBar, RelativeLayout learnProgressContainer,
      TextView learnProgressReset, TextView learnProgressTitle,
      CommonFontTextView learnProgressValue, TextView reciteWordTitle,
      CommonFontTextView reciteWordValue, CommonFontTextView startReciteButton,
      ImageView strangeIcon, RelativeLayout strangeItem, TextView strangeReset,
      TextView strangeTips, CommonFontTextView strangeTitle, TextView strangeValue,
      TextView todayWordTitle, CommonFontTextView todayWordValue, LinearLayout topAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allWordTitle = allWordTitle;
    this.allWordValue = allWordValue;
    this.countContainer = countContainer;
    this.highFrequencyIcon = highFrequencyIcon;
    this.highFrequencyItem = highFrequencyItem;
    this.highFrequencyItemAdMask = highFrequencyItemAdMask;
    this.highFrequencyReset = highFrequencyReset;
    this.highFrequencyTips = highFrequencyTips;
    this.highFrequencyTitle = highFrequencyTitle;
    this.highFrequencyValue = highFrequencyValue;
    this.learnProgressBar = learnProgressBar;
    this.learnProgressContainer = learnProgressContainer;
    this.learnProgressReset = learnProgressReset;
    this.learnProgressTitle = learnProgressTitle;
    this.learnProgressValue = learnProgressValue;
    this.reciteWordTitle = reciteWordTitle;
    this.reciteWordValue = reciteWordValue;
    this.startReciteButton = startReciteButton;
    this.strangeIcon = strangeIcon;
    this.strangeItem = strangeItem;
    this.strangeReset = strangeReset;
    this.strangeTips = strangeTips;
    this.strangeTitle = strangeTitle;
    this.strangeValue = strangeValue;
    this.todayWordTitle = todayWordTitle;
    this.todayWordValue = todayWordValue;
    this.topAdContainer = topAdContainer;
  }

  @NonNull
  public static ReciteMainFragmentBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, going through the deprecated overload below.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReciteMainFragmentBinding inflateLayoutWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root; otherwise root only supplies
    // layout params.
    return inflateLayoutWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReciteMainFragmentBinding inflateLayoutWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.V3 and asks the mappers for its binding, so the root tag
    // must be "layout/recite_main_fragment_0" or DataBinderMapperImpl throws.
    return (ReciteMainFragmentBinding)inflateInternal(inflater, R.layout.V3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ReciteMainFragmentBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the returned root has no parent and no layout params from
    // one.
    return (ReciteMainFragmentBinding)inflateInternal(inflater, R.layout.V3, null, false, component);
  }

  public static ReciteMainFragmentBinding bindView(@NonNull View view) {
    // For a view already inflated from R.layout.V3, bound with the default component.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReciteMainFragmentBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the binding through DataBinderMapperImpl, so a view with no tag raises
    // RuntimeException and a wrong tag raises IllegalArgumentException.
    return (ReciteMainFragmentBinding)bind(component, view, R.layout.V3);
  }
}
