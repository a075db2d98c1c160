/*
 * Gives an activity typed, final references to a screen's views: two EditTexts, two Buttons, three
 * TextViews, two Switches, and the binding of an included action bar. The concrete subclass finds
 * each view and passes it to the constructor once, so callers set text and listeners directly
 * without lookups by id.
 */
package com.evrivik.module_debug.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evrivik.lib_common_business.databinding.CommonBusinessActionbarBinding;

public abstract class DebugMainActivityBinding extends ViewDataBinding {
    @NonNull
    public final EditText apiAddress;

    @NonNull
    public final Button changeApiAddressButton;

    @NonNull
    public final TextView changeEnv;

    @NonNull
    public final EditText h5Address;

    @NonNull
    public final TextView jpushCode;

    @NonNull
    public final TextView machineCode;

    @NonNull
    public final Button openH5Button;

    @NonNull
    public final Switch openWebViewCache;

    @NonNull
    public final Switch openWebViewDebug;

    /**
     * This is a nested binding object, not a view; the included layout's views are reached through
     * its own fields.
     */
    @NonNull
    public final CommonBusinessActionbarBinding toolbar;

    protected DebugMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText apiAddress, Button changeApiAddressButton, TextView changeEnv, EditText h5Address, TextView jpushCode, TextView machineCode, Button openH5Button, Switch openWebViewCache, Switch openWebViewDebug, CommonBusinessActionbarBinding toolbar) {
        // Arguments are stored as given. Several neighbouring parameters share a type, so a
        // reordering between here and the subclass still compiles but wires the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.apiAddress = apiAddress;
        this.changeApiAddressButton = changeApiAddressButton;
        this.changeEnv = changeEnv;
        this.h5Address = h5Address;
        this.jpushCode = jpushCode;
        this.machineCode = machineCode;
        this.openH5Button = openH5Button;
        this.openWebViewCache = openWebViewCache;
        this.openWebViewDebug = openWebViewDebug;
        this.toolbar = toolbar;
    }
}
