package com.evrivik.module_h5.webcompat;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

/**
 * Turns a platform response (from the cache interceptor) into the X5 response the WebView takes.
 */
public class WebResourceResponseAdapter {

    public static WebResourceResponse wrap(android.webkit.WebResourceResponse response) {
        if (response == null) {
            return null;
        }
        return new WebResourceResponse(response.getMimeType(), response.getEncoding(),
                response.getStatusCode(), response.getReasonPhrase(),
                response.getResponseHeaders(), response.getData());
    }
}
