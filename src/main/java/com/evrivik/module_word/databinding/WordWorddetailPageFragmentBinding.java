/*
 * Declares typed references to the views of R.layout.m4, a layout that includes the R.layout.l4
 * block twice, plus static inflate and bind entry points. Both included blocks are exposed as
 * WordWorddetailPageBaseinfoContainerBinding objects rather than as views. Callers therefore fill
 * baseinfoContainer and maskBaseinfoContainer separately through each one's own fields, and the
 * two copies share no state. As in the other bindings, each overload without a binding component
 * forwards to its deprecated counterpart with DataBindingUtil.getDefaultComponent(). The
 * constructor only stores what the subclass hands it.
 */
package com.evrivik.module_word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrivik.lib_common_business.views.CommonFontTextView;
import com.evrivik.module_word.R;

/**
 * Every field is final and non-null, and is set once by the constructor from the slot the subclass
 * mapped for it.
 */
public abstract class WordWorddetailPageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView adContainer;

  /**
   * The layout's root, taken from slot 0.
   */
  @NonNull
  public final RelativeLayout allContainer;

  @NonNull
  public final NestedScrollView allInfoScrollview;

  /**
   * One copy of the included R.layout.l4, held inside contentContainer; its own fields (word,
   * pronunciation and the rest) reach the views inside that copy.
   */
  @NonNull
  public final WordWorddetailPageBaseinfoContainerBinding baseinfoContainer;

  @NonNull
  public final ImageView blurryImg;

  /**
   * Parent of the first include; the subclass records the include at this view's slot.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final CommonFontTextView dictionaryBiying;

  @NonNull
  public final LinearLayout dictionaryContainer;

  @NonNull
  public final LinearLayout dictionaryContent;

  @NonNull
  public final CommonFontTextView dictionaryJinshan;

  @NonNull
  public final CommonFontTextView dictionaryTitle;

  @NonNull
  public final CommonFontTextView dictionaryYoudao;

  @NonNull
  public final LinearLayout examinationContainer;

  @NonNull
  public final TextView examinationContent;

  @NonNull
  public final CommonFontTextView examinationTitle;

  @NonNull
  public final LinearLayout exampleContainer;

  @NonNull
  public final TextView exampleContent;

  @NonNull
  public final CommonFontTextView exampleTitle;

  @NonNull
  public final ImageView fingerIcon;

  /**
   * The second, independent copy of R.layout.l4, inside maskContainer; setting text through
   * baseinfoContainer does not change this copy.
   */
  @NonNull
  public final WordWorddetailPageBaseinfoContainerBinding maskBaseinfoContainer;

  /**
   * Parent of the second include, which the subclass links to maskBaseinfoContainer.
   */
  @NonNull
  public final RelativeLayout maskContainer;

  @NonNull
  public final LinearLayout meanContainer;

  @NonNull
  public final TextView meanContent;

  @NonNull
  public final CommonFontTextView meanTitle;

  /**
   * Parameters follow the fields in alphabetical order; a view added here must go in at the same
   * position in the subclass's super call, or the casts would put views into the wrong fields.
   */
  protected WordWorddetailPageFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView adContainer, RelativeLayout allContainer,
      NestedScrollView allInfoScrollview, WordWorddetailPageBaseinfoContainerBinding baseinfoContainer,
      ImageView blurryImg, LinearLayout contentContainer, LinearLayout detailContainer,
      CommonFontTextView dictionaryBiying, LinearLayout dictionaryContainer,
      LinearLayout dictionaryContent, CommonFontTextView dictionaryJinshan,
      CommonFontTextView dictionaryTitle, CommonFontTextView dictionaryYoudao,
      LinearLayout examinationContainer, TextView examinationContent,
      CommonFontTextView examinationTitle, LinearLayout exampleContainer,
      TextView exampleContent, CommonFontTextView exampleTitle, ImageView fingerIcon,
      WordWorddetailPageBaseinfoContainerBinding maskBaseinfoContainer,
      RelativeLayout maskContainer, LinearLayout meanContainer, TextView meanContent,
      CommonFontTextView meanTitle) {
    // The subclass passes 2, one observed slot for each included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.allContainer = allContainer;
    this.allInfoScrollview = allInfoScrollview;
    this.baseinfoContainer = baseinfoContainer;
    this.blurryImg = blurryImg;
    this.contentContainer = contentContainer;
    this.detailContainer = detailContainer;
    this.dictionaryBiying = dictionaryBiying;
    this.dictionaryContainer = dictionaryContainer;
    this.dictionaryContent = dictionaryContent;
    this.dictionaryJinshan = dictionaryJinshan;
    this.dictionaryTitle = dictionaryTitle;
    this.dictionaryYoudao = dictionaryYoudao;
    this.examinationContainer = examinationContainer;
    this.examinationContent = examinationContent;
    this.examinationTitle = examinationTitle;
    this.exampleContainer = exampleContainer;
    this.exampleContent = exampleContent;
    this.exampleTitle = exampleTitle;
    this.fingerIcon = fingerIcon;
    this.maskBaseinfoContainer = maskBaseinfoContainer;
    this.maskContainer = maskContainer;
    this.meanContainer = meanContainer;
    this.meanContent = meanContent;
    this.meanTitle = meanTitle;
  }

  @NonNull
  public static WordWorddetailPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WordWorddetailPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Returns the tree detached; inflateInternal resolves the concrete binding for R.layout.m4,
    // which also inflates both includes.
    return ViewDataBinding.<WordWorddetailPageFragmentBinding>inflateInternal(inflater, R.layout.m4, null, false, bindingComponent);
  }

  @NonNull
  public static WordWorddetailPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WordWorddetailPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<WordWorddetailPageFragmentBinding>inflateInternal(inflater, R.layout.m4, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a tree already inflated from R.layout.m4, for example a fragment's existing view.
   */
  public static WordWorddetailPageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordWorddetailPageFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Cast needed because the inherited bind returns a plain ViewDataBinding.
    return (WordWorddetailPageFragmentBinding)bind(bindingComponent, view, R.layout.m4);
  }
}
