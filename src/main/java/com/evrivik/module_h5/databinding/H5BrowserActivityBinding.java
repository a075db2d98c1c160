/*
 * Holds one final reference, the included action bar's binding, set once by the concrete subclass;
 * this binding exposes no other view.
 */
package com.evrivik.module_h5.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evrivik.lib_common_business.databinding.CommonBusinessActionbarBinding;

public abstract class H5BrowserActivityBinding extends ViewDataBinding {
    @NonNull
    public final CommonBusinessActionbarBinding toolbar;

    protected H5BrowserActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonBusinessActionbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
