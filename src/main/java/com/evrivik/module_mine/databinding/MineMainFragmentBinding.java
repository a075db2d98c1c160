/*
 * Abstract data-binding type for the main mine fragment layout. It holds 27 final view references,
 * set once by the protected constructor and grouped by field prefix. Those groups are a calendar
 * card, a user info header, a left-time block, and menu rows that each pair a RelativeLayout with
 * its icon ImageView. The static inflate methods create the layout, optionally attached to a
 * parent, and the bind methods wrap a view that is already inflated. Overloads without a component
 * argument fall back to DataBindingUtil.getDefaultComponent().
 */
package com.evrivik.module_mine.databinding;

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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrivik.lib_common_business.views.CommonFontTextView;
import com.evrivik.module_mine.R;

public abstract class MineMainFragmentBinding extends ViewDataBinding {
  /**
   * The cal fields are the calendar card and its month and day text views.
   */
  @NonNull
  public final CardView calContainer;

  @NonNull
  public final CommonFontTextView calDay;

  @NonNull
  public final CommonFontTextView calMonth;

  /**
   * The info fields belong to the header row: arrow, container, icon, name and sign-in text.
   */
  @NonNull
  public final ImageView infoArrow;

  @NonNull
  public final RelativeLayout infoContainer;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final CommonFontTextView infoName;

  @NonNull
  public final TextView infoSignin;

  /**
   * Each menu row pairs a RelativeLayout container with an ImageView icon named after it with an
   * Icon suffix.
   */
  @NonNull
  public final RelativeLayout itemAboutus;

  @NonNull
  public final ImageView itemAboutusIcon;

  @NonNull
  public final RelativeLayout itemCheckUpdate;

  @NonNull
  public final ImageView itemCheckUpdateIcon;

  @NonNull
  public final RelativeLayout itemFeedback;

  @NonNull
  public final ImageView itemFeedbackIcon;

  @NonNull
  public final RelativeLayout itemMessage;

  @NonNull
  public final ImageView itemMessageIcon;

  @NonNull
  public final RelativeLayout itemRecommend;

  @NonNull
  public final ImageView itemRecommendIcon;

  @NonNull
  public final RelativeLayout itemScore;

  @NonNull
  public final ImageView itemScoreIcon;

  @NonNull
  public final RelativeLayout itemSettings;

  @NonNull
  public final ImageView itemSettingsIcon;

  @NonNull
  public final RelativeLayout itemSignin;

  @NonNull
  public final ImageView itemSigninIcon;

  /**
   * The left-time fields are a container and its tips and value text views.
   */
  @NonNull
  public final LinearLayout leftTimeContainer;

  @NonNull
  public final CommonFontTextView leftTimeTips;

  @NonNull
  public final CommonFontTextView leftTimeValue;

  /**
   * The parameters follow the alphabetical order of the fields, not their order in the layout. The
   * implementation class must pass its bindings[] slots in exactly this order.
   */
  protected MineMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView calContainer, CommonFontTextView calDay, CommonFontTextView calMonth,
      ImageView infoArrow, RelativeLayout infoContainer, ImageView infoIcon,
      CommonFontTextView infoName, TextView infoSignin, RelativeLayout itemAboutus,
      ImageView itemAboutusIcon, RelativeLayout itemCheckUpdate, ImageView itemCheckUpdateIcon,
      RelativeLayout itemFeedback, ImageView itemFeedbackIcon, RelativeLayout itemMessage,
      ImageView itemMessageIcon, RelativeLayout itemRecommend, ImageView itemRecommendIcon,
      RelativeLayout itemScore, ImageView itemScoreIcon, RelativeLayout itemSettings,
      ImageView itemSettingsIcon, RelativeLayout itemSignin, ImageView itemSigninIcon,
      LinearLayout leftTimeContainer, CommonFontTextView leftTimeTips,
      CommonFontTextView leftTimeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calContainer = calContainer;
    this.calDay = calDay;
    this.calMonth = calMonth;
    this.infoArrow = infoArrow;
    this.infoContainer = infoContainer;
    this.infoIcon = infoIcon;
    this.infoName = infoName;
    this.infoSignin = infoSignin;
    this.itemAboutus = itemAboutus;
    this.itemAboutusIcon = itemAboutusIcon;
    this.itemCheckUpdate = itemCheckUpdate;
    this.itemCheckUpdateIcon = itemCheckUpdateIcon;
    this.itemFeedback = itemFeedback;
    this.itemFeedbackIcon = itemFeedbackIcon;
    this.itemMessage = itemMessage;
    this.itemMessageIcon = itemMessageIcon;
    this.itemRecommend = itemRecommend;
    this.itemRecommendIcon = itemRecommendIcon;
    this.itemScore = itemScore;
    this.itemScoreIcon = itemScoreIcon;
    this.itemSettings = itemSettings;
    this.itemSettingsIcon = itemSettingsIcon;
    this.itemSignin = itemSignin;
    this.itemSigninIcon = itemSigninIcon;
    this.leftTimeContainer = leftTimeContainer;
    this.leftTimeTips = leftTimeTips;
    this.leftTimeValue = leftTimeValue;
  }

  @NonNull
  public static MineMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need only the inflater, parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding build this layout's binding type; root and
    // attachToRoot behave as in LayoutInflater.
    return ViewDataBinding.<MineMainFragmentBinding>inflateInternal(inflater, R.layout.mine_main_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MineMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null, layout params from a parent are not applied to the root.
    return ViewDataBinding.<MineMainFragmentBinding>inflateInternal(inflater, R.layout.mine_main_fragment, null, false, component);
  }

  public static MineMainFragmentBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineMainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from mine_main_fragment.
    return (MineMainFragmentBinding)bind(component, view, R.layout.mine_main_fragment);
  }
}
