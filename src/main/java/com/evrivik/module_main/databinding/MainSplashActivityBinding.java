/*
 * Abstract data-binding base for layout r3 that exposes its single FrameLayout as
 * splashAdContainer. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a component
 * pass DataBindingUtil's default component, and the deprecated overloads take the component as an
 * argument.
 */
package com.evrivik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrivik.module_main.R;

@SuppressWarnings("unused")
public abstract class MainSplashActivityBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout splashAdContainer;

    /**
     * Subclasses pass the FrameLayout they have already located; _localFieldCount goes to
     * ViewDataBinding as the number of observable fields to track.
     */
    protected MainSplashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout splashAdContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.splashAdContainer = splashAdContainer;
    }
    // binding inflation
    @NonNull
    public static MainSplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls through to the deprecated overload with the default component, so both paths
        // inflate the same layout.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainSplashActivityBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root view is not added
        // to any view group.
        return ViewDataBinding.<MainSplashActivityBinding>inflateInternal(inflater, R.layout.r3, null, false, component);
    }
    @NonNull
    public static MainSplashActivityBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainSplashActivityBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with a null root nothing is
        // attached.
        return ViewDataBinding.<MainSplashActivityBinding>inflateInternal(inflater, R.layout.r3, root, attachToRoot, component);
    }
    @NonNull
    public static MainSplashActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainSplashActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Gets or creates the binding for view under layout r3, so view is expected to be the root
        // of that layout.
        return (MainSplashActivityBinding)bind(component, view, R.layout.r3);
    }
}
