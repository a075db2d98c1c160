/*
 * Rebuilds each outgoing request with headers fetched from CommonHeaders.getCommonHeaders(context)
 * on every call, then passes it down the OkHttp chain.
 */
package com.evrivik.lib_common_business.network;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the CommonHeaders to every request.
 */
public class HeaderInterceptor implements Interceptor {
    private final Context context;

    public HeaderInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : CommonHeaders.getCommonHeaders(context).entrySet()) {
            // Null values are skipped because OkHttp's header() rejects null; header() also
            // replaces any same-named header already on the request.
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        return chain.proceed(builder.build());
    }
}
