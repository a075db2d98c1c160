/*
 * Lets code that takes the platform WebResourceRequest read a request from the X5 WebView: each
 * interface method forwards to the wrapped request with no conversion, and wrap is the only way to
 * build one.
 */
package com.evrivik.module_h5.webcompat;

import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

import java.util.Map;

/**
 * Presents an X5 request as the platform request that the cache interceptor takes.
 */
public class WebResourceRequestAdapter implements android.webkit.WebResourceRequest {
    private final WebResourceRequest request;

    private WebResourceRequestAdapter(WebResourceRequest request) {
        this.request = request;
    }

    /**
     * A null request maps to null instead of an adapter, so callers can pass on whatever the
     * WebView client received.
     */
    public static android.webkit.WebResourceRequest wrap(WebResourceRequest request) {
        return request == null ? null : new WebResourceRequestAdapter(request);
    }

    @Override
    public Uri getUrl() {
        return request.getUrl();
    }

    @Override
    public boolean isForMainFrame() {
        return request.isForMainFrame();
    }

    @Override
    public boolean isRedirect() {
        return request.isRedirect();
    }

    @Override
    public boolean hasGesture() {
        return request.hasGesture();
    }

    @Override
    public String getMethod() {
        return request.getMethod();
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        return request.getRequestHeaders();
    }
}
