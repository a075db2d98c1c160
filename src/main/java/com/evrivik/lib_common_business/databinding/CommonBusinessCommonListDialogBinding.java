/*
 * Base binding type that holds the layout's cancel text view, recycler view and title text view as
 * public final fields, set once in the constructor.
 */
package com.evrivik.lib_common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CommonBusinessCommonListDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView cancelButton;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * _localFieldCount is how many observable fields the binding tracks; the Impl subclass passes
     * 0.
     */
    protected CommonBusinessCommonListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView cancelButton, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
