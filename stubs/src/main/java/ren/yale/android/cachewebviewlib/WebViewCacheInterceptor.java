// Stand-in for CacheWebView's WebViewCacheInterceptor (ren.yale.android.cachewebviewlib, not
// served): it hands each GET on to OkHttp with an HTTP cache in a folder under the app's cache dir,
// so a resource is answered from that cache, or fetched and kept there as its headers allow.
package ren.yale.android.cachewebviewlib;

import android.content.Context;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WebViewCacheInterceptor {
    private final OkHttpClient client;
    private volatile String userAgent;

    WebViewCacheInterceptor(Builder builder) {
        client = new OkHttpClient.Builder().cache(new Cache(builder.cachePath, 100L * 1024 * 1024)).build();
    }

    void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /** Null (the WebView loads it itself) for other schemes, failures and error answers. */
    WebResourceResponse interceptRequest(String url, Map<String, String> headers) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return null;
        }
        Request.Builder request = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        if (userAgent != null) {
            request.header("User-Agent", userAgent);
        }
        try {
            Response response = client.newCall(request.build()).execute();
            if (!response.isSuccessful()) {
                response.close();
                return null;
            }
            Map<String, String> responseHeaders = new HashMap<>();
            for (String name : response.headers().names()) {
                responseHeaders.put(name, response.header(name));
            }
            MediaType type = response.body().contentType();
            return new WebResourceResponse(type == null ? null : type.type() + "/" + type.subtype(),
                    type == null || type.charset() == null ? null : type.charset().name(), response.code(),
                    response.message().isEmpty() ? "OK" : response.message(), responseHeaders,
                    response.body().byteStream());
        } catch (IOException e) {
            return null;
        }
    }

    public static class Builder {
        private final File cachePath;

        public Builder(Context context) {
            cachePath = new File(context.getCacheDir(), "CacheWebViewCache");
        }
    }
}
