/*
 * Holds the two TextViews of one title-and-value row, set once by the constructor and read
 * directly by the code that fills the row.
 */
package com.evrivik.module_debug.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DebugNetworkRecordHeaderItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView value;

    protected DebugNetworkRecordHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.value = value;
    }
}
