/*
 * Base binding type holding the panel's two text views, debugEntrance and network, as public final
 * fields assigned once from the views the Impl subclass maps.
 */
package com.evrivik.lib_common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CommonBusinessDebugPanelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView debugEntrance;

    @NonNull
    public final android.widget.TextView network;

    protected CommonBusinessDebugPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView debugEntrance, android.widget.TextView network) {
        super(_bindingComponent, _root, _localFieldCount);
        this.debugEntrance = debugEntrance;
        this.network = network;
    }
}
