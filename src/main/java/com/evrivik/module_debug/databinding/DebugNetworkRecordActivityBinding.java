/*
 * Gives an activity final references to the views of a request-record screen: url, method,
 * codeValue, costValue, requestBody, responseBody, four copy buttons, two header containers, and
 * the included action bar binding. The subclass resolves them and calls the constructor once. All
 * four copy buttons are plain TextViews, so click listeners are set on them as on any view.
 */
package com.evrivik.module_debug.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evrivik.lib_common_business.databinding.CommonBusinessActionbarBinding;

public abstract class DebugNetworkRecordActivityBinding extends ViewDataBinding {
    @NonNull
    public final CommonBusinessActionbarBinding actionBar;

    @NonNull
    public final TextView codeValue;

    @NonNull
    public final TextView copyRequestBodyButton;

    @NonNull
    public final TextView copyRequestHeaderButton;

    @NonNull
    public final TextView copyResponseBodyButton;

    @NonNull
    public final TextView copyUrlButton;

    @NonNull
    public final TextView costValue;

    @NonNull
    public final TextView method;

    @NonNull
    public final TextView requestBody;

    /**
     * This is a LinearLayout, unlike the body fields, so its content is child views added to it
     * rather than text set on it.
     */
    @NonNull
    public final LinearLayout requestHeadersContainer;

    @NonNull
    public final TextView responseBody;

    @NonNull
    public final LinearLayout responseHeadersContainer;

    @NonNull
    public final TextView url;

    /**
     * There are thirteen parameters, eleven of them TextViews and two LinearLayouts. Any mismatch
     * in order with the subclass still compiles but binds the wrong view.
     */
    protected DebugNetworkRecordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonBusinessActionbarBinding actionBar, TextView codeValue, TextView copyRequestBodyButton, TextView copyRequestHeaderButton, TextView copyResponseBodyButton, TextView copyUrlButton, TextView costValue, TextView method, TextView requestBody, LinearLayout requestHeadersContainer, TextView responseBody, LinearLayout responseHeadersContainer, TextView url) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.codeValue = codeValue;
        this.copyRequestBodyButton = copyRequestBodyButton;
        this.copyRequestHeaderButton = copyRequestHeaderButton;
        this.copyResponseBodyButton = copyResponseBodyButton;
        this.copyUrlButton = copyUrlButton;
        this.costValue = costValue;
        this.method = method;
        this.requestBody = requestBody;
        this.requestHeadersContainer = requestHeadersContainer;
        this.responseBody = responseBody;
        this.responseHeadersContainer = responseHeadersContainer;
        this.url = url;
    }
}
