/*
 * Declares references for R.layout.n4: an included action bar, exposed as its own
 * CommonBusinessActionbarBinding, and a RecyclerView. Static inflate and bind entry points go with
 * them. Overloads without a binding component forward to their deprecated counterparts with
 * DataBindingUtil.getDefaultComponent().
 */
package com.evrivik.module_word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivik.lib_common_business.databinding.CommonBusinessActionbarBinding;
import com.evrivik.module_word.R;

public abstract class WordWordindexActivityBinding extends ViewDataBinding {
  /**
   * A child binding rather than a view; the bar's views are reached through its own fields.
   */
  @NonNull
  public final CommonBusinessActionbarBinding actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes a local field count of 1, for the one included binding.
   */
  protected WordWordindexActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonBusinessActionbarBinding actionBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static WordWordindexActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WordWordindexActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<WordWordindexActivityBinding>inflateInternal(inflater, R.layout.n4, null, false, bindingComponent);
  }

  @NonNull
  public static WordWordindexActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WordWordindexActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<WordWordindexActivityBinding>inflateInternal(inflater, R.layout.n4, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a tree already inflated from R.layout.n4, such as an activity's content view.
   */
  public static WordWordindexActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordWordindexActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (WordWordindexActivityBinding)bind(bindingComponent, view, R.layout.n4);
  }
}
