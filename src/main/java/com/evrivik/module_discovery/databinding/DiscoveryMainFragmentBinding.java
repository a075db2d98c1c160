/*
 * Typed access to the discovery_main_fragment layout, exposing its RecyclerView and
 * SmartRefreshLayout as final fields. Each inflate or bind overload without a component argument
 * forwards to its sibling with DataBindingUtil.getDefaultComponent(). Those siblings call
 * ViewDataBinding's inflate or bind helpers with the layout id and cast the concrete binding they
 * return to this type.
 */
package com.evrivik.module_discovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivik.module_discovery.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DiscoveryMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the concrete binding
   * passes 0.
   */
  protected DiscoveryMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static DiscoveryMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoveryMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return (DiscoveryMainFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.discovery_main_fragment, null, false,
        component);
  }

  @NonNull
  public static DiscoveryMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoveryMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DiscoveryMainFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.discovery_main_fragment, root, attachToRoot,
        component);
  }

  /**
   * The view must be the root of an already inflated discovery_main_fragment; the mapper checks
   * its tag and throws if it does not match.
   */
  public static DiscoveryMainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoveryMainFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DiscoveryMainFragmentBinding)ViewDataBinding.bind(component, view, R.layout.discovery_main_fragment);
  }
}
