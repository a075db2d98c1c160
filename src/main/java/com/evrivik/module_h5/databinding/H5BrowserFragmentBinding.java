/*
 * Gives a fragment final references to the adContainer FrameLayout, the errorPage TextView, a
 * ProgressBar, and a BridgeWebView. All are set once in the constructor by the concrete subclass.
 */
package com.evrivik.module_h5.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evrivik.module_h5.webview.BridgeWebView;

public abstract class H5BrowserFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final TextView errorPage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final BridgeWebView webView;

    /**
     * Parameters are in alphabetical order of field names, and the subclass must pass its slots in
     * the same order.
     */
    protected H5BrowserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout adContainer, TextView errorPage, ProgressBar progressBar, BridgeWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.errorPage = errorPage;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
