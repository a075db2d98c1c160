package com.evrivik.module_h5.webview;

import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebView;

/**
 * Releases a WebView whose page is closing: stops it, detaches it and destroys it.
 */
public class WebViewCleaner {

    public static void clean(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.removeAllViews();
        webView.destroy();
    }
}
