/*
 * Declares typed, non-null references to the views of the R.layout.l4 layout, along with static
 * entry points that create them. The inflate overloads build a new view tree from that layout, and
 * the bind overloads wrap a tree that already exists. Each overload without a binding component
 * fills in DataBindingUtil.getDefaultComponent() and forwards to its deprecated counterpart, so
 * only the deprecated overloads call ViewDataBinding. The constructor only stores the views it is
 * handed; a subclass finds them in the tree and decides which view goes into which field.
 */
package com.evrivik.module_word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrivik.lib_common_business.views.CommonFontTextView;
import com.evrivik.lib_common_business.views.CommonStarBar;
import com.evrivik.module_word.R;

/**
 * Callers hold this abstract type while a concrete subclass does the view lookup; every field is
 * final and is assigned once, in the constructor.
 */
public abstract class WordWorddetailPageBaseinfoContainerBinding extends ViewDataBinding {
  /**
   * The layout's root view; the subclass takes it from slot 0 of its binding array.
   */
  @NonNull
  public final RelativeLayout baseinfoContainer;

  @NonNull
  public final RelativeLayout highFrequencyInfoContainer;

  @NonNull
  public final TextView highFrequencyInfoTips;

  @NonNull
  public final CommonStarBar highFrequencyStar;

  @NonNull
  public final CommonFontTextView highFrequencyTag;

  @NonNull
  public final TextView pronunciation;

  @NonNull
  public final ImageView pronunciationIcon;

  @NonNull
  public final ImageView reciteMark;

  @NonNull
  public final CommonFontTextView strangeTag;

  @NonNull
  public final CommonFontTextView word;

  /**
   * Stores each view exactly as handed over; _localFieldCount tells ViewDataBinding how many
   * observed slots to reserve, and the subclass passes 0 because nothing here is observed.
   */
  protected WordWorddetailPageBaseinfoContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout baseinfoContainer,
      RelativeLayout highFrequencyInfoContainer, TextView highFrequencyInfoTips,
      CommonStarBar highFrequencyStar, CommonFontTextView highFrequencyTag, TextView pronunciation,
      ImageView pronunciationIcon, ImageView reciteMark, CommonFontTextView strangeTag,
      CommonFontTextView word) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseinfoContainer = baseinfoContainer;
    this.highFrequencyInfoContainer = highFrequencyInfoContainer;
    this.highFrequencyInfoTips = highFrequencyInfoTips;
    this.highFrequencyStar = highFrequencyStar;
    this.highFrequencyTag = highFrequencyTag;
    this.pronunciation = pronunciation;
    this.pronunciationIcon = pronunciationIcon;
    this.reciteMark = reciteMark;
    this.strangeTag = strangeTag;
    this.word = word;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_* attributes are not
   * turned into LayoutParams; use the three-argument overload when the parent is known.
   */
  @NonNull
  public static WordWorddetailPageBaseinfoContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WordWorddetailPageBaseinfoContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent and false return the tree detached; inflateInternal resolves the concrete
    // binding registered for R.layout.l4.
    return ViewDataBinding.<WordWorddetailPageBaseinfoContainerBinding>inflateInternal(inflater, R.layout.l4, null, false, bindingComponent);
  }

  /**
   * root supplies the LayoutParams for the inflated root view; when attachToRoot is true, the tree
   * is also added to root.
   */
  @NonNull
  public static WordWorddetailPageBaseinfoContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WordWorddetailPageBaseinfoContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<WordWorddetailPageBaseinfoContainerBinding>inflateInternal(inflater, R.layout.l4, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a tree already inflated from R.layout.l4 instead of inflating a new one.
   */
  public static WordWorddetailPageBaseinfoContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordWorddetailPageBaseinfoContainerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The inherited three-argument bind returns a plain ViewDataBinding, so the result is cast to
    // this type.
    return (WordWorddetailPageBaseinfoContainerBinding)bind(bindingComponent, view, R.layout.l4);
  }
}
