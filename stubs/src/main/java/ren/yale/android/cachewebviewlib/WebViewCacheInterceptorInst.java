// Stand-in for CacheWebView's WebViewCacheInterceptorInst (ren.yale.android.cachewebviewlib, not
// served): until init it answers nothing, so the WebView loads every request itself; after init it
// hands the GETs of a page's resources to the WebViewCacheInterceptor, and loadUrl gives it the
// page's user agent.
package ren.yale.android.cachewebviewlib;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.util.Collections;

public class WebViewCacheInterceptorInst {
    private static WebViewCacheInterceptorInst instance;

    private volatile WebViewCacheInterceptor interceptor;

    public static synchronized WebViewCacheInterceptorInst getInstance() {
        if (instance == null) {
            instance = new WebViewCacheInterceptorInst();
        }
        return instance;
    }

    public void init(WebViewCacheInterceptor.Builder builder) {
        interceptor = new WebViewCacheInterceptor(builder);
    }

    public WebResourceResponse interceptRequest(String url) {
        return interceptor == null ? null : interceptor.interceptRequest(url, Collections.<String, String>emptyMap());
    }

    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        if (interceptor == null || !"GET".equals(request.getMethod()) || request.isForMainFrame()) {
            return null;
        }
        return interceptor.interceptRequest(request.getUrl().toString(), request.getRequestHeaders());
    }

    public void loadUrl(String url, String userAgent) {
        if (interceptor != null) {
            interceptor.setUserAgent(userAgent);
        }
    }
}
