/*
 * Base binding type exposing the layout's views as public final fields. It also holds
 * actionBarBinding, the binding object of an included layout rather than a view, so the included
 * layout's own fields are reached through it.
 */
package com.evrivik.lib_common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CommonBusinessDebugNetworkDialogBinding extends ViewDataBinding {
    /**
     * The included layout's views sit in this binding's tree, and the Impl subclass rebinds this
     * object along with its own.
     */
    @NonNull
    public final com.evrivik.lib_common_business.databinding.CommonBusinessActionbarBinding actionBarBinding;

    @NonNull
    public final android.widget.TextView cancelText;

    @NonNull
    public final android.widget.ImageView clearIcon;

    @NonNull
    public final android.widget.EditText keywordInput;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.ImageView searchIcon;

    /**
     * The Impl subclass passes 0 observed fields and the included binding that mapBindings
     * created.
     */
    protected CommonBusinessDebugNetworkDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.evrivik.lib_common_business.databinding.CommonBusinessActionbarBinding actionBarBinding, android.widget.TextView cancelText, android.widget.ImageView clearIcon, android.widget.EditText keywordInput, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.ImageView searchIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBarBinding = actionBarBinding;
        this.cancelText = cancelText;
        this.clearIcon = clearIcon;
        this.keywordInput = keywordInput;
        this.recyclerView = recyclerView;
        this.searchIcon = searchIcon;
    }
}
