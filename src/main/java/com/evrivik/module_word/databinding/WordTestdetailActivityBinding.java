/*
 * Exposes typed references to the twelve views and nested bindings of layout h4, plus static
 * factories that either inflate h4 or attach to a view already inflated from it. Each factory
 * without a component argument fetches DataBindingUtil.getDefaultComponent() and forwards to the
 * overload that takes one. Every path ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.h4. The protected constructor only stores what it is handed; the concrete subclass
 * decides which view lands in which field.
 */
package com.evrivik.module_word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrivik.lib_common_base.views.FixViewPager;
import com.evrivik.lib_common_business.databinding.CommonBusinessActionbarBinding;
import com.evrivik.lib_common_business.databinding.CommonBusinessNoDataPageBinding;
import com.evrivik.lib_common_business.views.CommonFontTextView;
import com.evrivik.module_word.R;

public abstract class WordTestdetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonBusinessActionbarBinding actionBar;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RelativeLayout indexContainer;

  @NonNull
  public final CommonFontTextView indexCount;

  @NonNull
  public final CommonFontTextView indexGoto;

  @NonNull
  public final EditText indexTarget;

  @NonNull
  public final CommonFontTextView nextOne;

  @NonNull
  public final CommonBusinessNoDataPageBinding noDataPage;

  @NonNull
  public final FixViewPager pageViewPager;

  @NonNull
  public final CommonFontTextView preOne;

  @NonNull
  public final CommonFontTextView toggleIncorrect;

  @NonNull
  public final CommonFontTextView toggleStrange;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass passes
   * 2, one for each nested binding.
   */
  protected WordTestdetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonBusinessActionbarBinding actionBar, LinearLayout bottomBar,
      RelativeLayout indexContainer, CommonFontTextView indexCount, CommonFontTextView indexGoto,
      EditText indexTarget, CommonFontTextView nextOne, CommonBusinessNoDataPageBinding noDataPage,
      FixViewPager pageViewPager, CommonFontTextView preOne, CommonFontTextView toggleIncorrect,
      CommonFontTextView toggleStrange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.bottomBar = bottomBar;
    this.indexContainer = indexContainer;
    this.indexCount = indexCount;
    this.indexGoto = indexGoto;
    this.indexTarget = indexTarget;
    this.nextOne = nextOne;
    this.noDataPage = noDataPage;
    this.pageViewPager = pageViewPager;
    this.preOne = preOne;
    this.toggleIncorrect = toggleIncorrect;
    this.toggleStrange = toggleStrange;
  }

  @NonNull
  public static WordTestdetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must add getRoot()
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WordTestdetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (WordTestdetailActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.h4, null, false, bindingComponent);
  }

  @NonNull
  public static WordTestdetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters, and a null root gives a detached view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WordTestdetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (WordTestdetailActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.h4, root, attachToRoot, bindingComponent);
  }

  public static WordTestdetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordTestdetailActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Reuses a view hierarchy that was already inflated from h4 instead of inflating a new one.
    return (WordTestdetailActivityBinding)bind(bindingComponent, view, R.layout.h4);
  }
}
