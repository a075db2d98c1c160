/*
 * Holds typed references to ten views of layout j4, including a card, a scroll view, a list, an
 * image and several text views. Static factories either inflate j4 or attach to a view already
 * inflated from it. Overloads without a component fetch DataBindingUtil.getDefaultComponent() and
 * forward to the variant that takes one, which calls ViewDataBinding.inflateInternal or bind with
 * R.layout.j4. The protected constructor only stores references; the concrete subclass chooses
 * which view fills each field.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivik.lib_common_business.views.CommonFontTextView;
import com.evrivik.module_word.R;

public abstract class WordTestdetailPageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView adContainer;

  @NonNull
  public final NestedScrollView allInfoScrollview;

  @NonNull
  public final CommonFontTextView highFrequencyTag;

  @NonNull
  public final CommonFontTextView incorrectTag;

  @NonNull
  public final TextView pronunciation;

  @NonNull
  public final ImageView pronunciationIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonFontTextView strangeTag;

  @NonNull
  public final CommonFontTextView word;

  @NonNull
  public final RelativeLayout wordInfoContainer;

  /**
   * This binding has no nested bindings, and its subclass passes 0 as _localFieldCount.
   */
  protected WordTestdetailPageFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView adContainer, NestedScrollView allInfoScrollview,
      CommonFontTextView highFrequencyTag, CommonFontTextView incorrectTag, TextView pronunciation,
      ImageView pronunciationIcon, RecyclerView recyclerView, CommonFontTextView strangeTag,
      CommonFontTextView word, RelativeLayout wordInfoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.allInfoScrollview = allInfoScrollview;
    this.highFrequencyTag = highFrequencyTag;
    this.incorrectTag = incorrectTag;
    this.pronunciation = pronunciation;
    this.pronunciationIcon = pronunciationIcon;
    this.recyclerView = recyclerView;
    this.strangeTag = strangeTag;
    this.word = word;
    this.wordInfoContainer = wordInfoContainer;
  }

  @NonNull
  public static WordTestdetailPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WordTestdetailPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (WordTestdetailPageFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.j4, null, false, bindingComponent);
  }

  @NonNull
  public static WordTestdetailPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; the inflated view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WordTestdetailPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (WordTestdetailPageFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.j4, root, attachToRoot, bindingComponent);
  }

  public static WordTestdetailPageFragmentBinding bind(@NonNull View view) {
    // Wraps an existing j4 hierarchy rather than inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordTestdetailPageFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (WordTestdetailPageFragmentBinding)bind(bindingComponent, view, R.layout.j4);
  }
}
