// Stand-in for CacheWebView's WebViewCacheInterceptorInst (ren.yale.android.cachewebviewlib, not
// served): it keeps no cache, so every request is answered with null and the WebView loads it
// itself, and loadUrl has nothing to prepare, as the caller's WebView loads the page.
package ren.yale.android.cachewebviewlib;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

public class WebViewCacheInterceptorInst {
    private static WebViewCacheInterceptorInst instance;

    public static synchronized WebViewCacheInterceptorInst getInstance() {
        if (instance == null) {
            instance = new WebViewCacheInterceptorInst();
        }
        return instance;
    }

    public WebResourceResponse interceptRequest(String url) {
        return null;
    }

    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        return null;
    }

    public void loadUrl(String url, String userAgent) {
    }
}
