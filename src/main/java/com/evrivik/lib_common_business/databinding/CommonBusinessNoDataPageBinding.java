/*
 * Base binding type holding the page's action button and tips text view as public final fields,
 * passed in by a subclass constructor.
 */
package com.evrivik.lib_common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CommonBusinessNoDataPageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView actionButton;

    @NonNull
    public final android.widget.TextView tipsView;

    /**
     * _localFieldCount counts observed fields; the Impl subclass passes 0.
     */
    protected CommonBusinessNoDataPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView actionButton, android.widget.TextView tipsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.tipsView = tipsView;
    }
}
