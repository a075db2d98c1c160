/*
 * Records each OkHttp call in a pooled HttpRecordEntity as it passes through the interceptor
 * chain. intercept() takes an entity from HttpRecordPool, fills in the top activity's hash code,
 * URL, method, headers and a text form of the request body, stamps the start time and adds the
 * entity to the pool before calling chain.proceed(). Pool readers can therefore see an entry while
 * the call is still running. Afterwards the same object receives timing, status, code, response
 * headers, a length text and a text form of the response body. isEncoded and isReadableText decide
 * when a body is replaced by a placeholder.
 */
package com.evrivik.lib_common_business.network.records;

import androidx.annotation.NonNull;

import com.evrivik.lib_common_base.activity.BaseActivity;
import com.evrivik.lib_common_base.utils.ActivityStack;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

public class HttpRecordInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final String TAG = HttpRecordInterceptor.class.getSimpleName();

    /**
     * True for any Content-Encoding other than identity, e.g. gzip; such bodies are summarized
     * rather than decoded.
     */
    private boolean isEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Copies at most the first 64 bytes, so the caller's buffer is not consumed, and decodes up to
     * 16 UTF-8 code points from them. Any control character that is not whitespace marks the data
     * as binary: a JSON body passes, a body starting with a NUL byte fails. An empty buffer counts
     * as text.
     */
    static boolean isReadableText(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) return false;
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }


    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // May return a recycled entity, which obtain() has already cleared.
        HttpRecordEntity entity = HttpRecordPool.getInstance().obtain();

        BaseActivity activity = ActivityStack.getTopActivity();
        // Only the hash code is stored, so the record holds no reference to the activity; it stays
        // 0 when the stack has no top activity.
        if (activity != null)
            entity.setTopActivityHashCode(activity.hashCode());
        //request data
        Request request = chain.request();
        String url = request.url().toString();
        String method = request.method();
        entity.setUrl(url);
        entity.setMethod(method);
        Headers headers = request.headers();

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        Map<String, String> headerMap = new HashMap<>();
        // Body headers come from the request body itself; the header list below skips them
        if (hasRequestBody) {
            MediaType bodyContentType = requestBody.contentType();
            if (bodyContentType != null) {
                headerMap.put("Content-Type", bodyContentType.toString());
            }
            long bodyContentLength = requestBody.contentLength();
            // A length of -1 means unknown, so no Content-Length entry is added.
            if (bodyContentLength != -1) {
                headerMap.put("Content-Length", String.valueOf(bodyContentLength));
            }
        }
        if (headers != null) {
            Set<String> headerSet = headers.names();
            if (headerSet != null && !headerSet.isEmpty()) {
                for (String headerName : headerSet) {
                    if ("Content-Type".equalsIgnoreCase(headerName) || "Content-Length".equalsIgnoreCase(headerName)) {
                        continue;
                    }
                    // Headers.get returns the last value for a name, so repeated headers collapse
                    // into a single map entry.
                    headerMap.put(headerName, headers.get(headerName));
                }
            }
        }
        entity.setReqeustHeaders(headerMap);

        if (hasRequestBody) {
            // Request body
            if (isEncoded(request.headers())) {
                entity.setRequestBody(request.method() + " (encoded body omitted)");
            } else {
                Buffer buffer = new Buffer();
                // Writing into a separate buffer lets the body be inspected while the request
                // still sends requestBody itself.
                requestBody.writeTo(buffer);

                Charset charset = UTF8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    // Falls back to UTF-8 when the content type carries no charset parameter.
                    charset = contentType.charset(UTF8);
                }

                if (!isReadableText(buffer)) {
                    entity.setRequestBody(request.method() + " (binary " + buffer.size() + "-byte body omitted)");
                } else {
                    entity.setRequestBody(buffer.readString(charset));
                }
            }
        }

        entity.setStartTime(System.currentTimeMillis());
        entity.setStatus(HttpRecordEntity.STATUS_REQUESTING);
        // Added before proceeding, so an in-flight call is listed and later updated in place.
        HttpRecordPool.getInstance().add(entity);

        Response response = null;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            // The message may be null; the exception is rethrown so callers see the failure
            // unchanged.
            entity.setExceptionMsg(e.getMessage());
            entity.setStatus(HttpRecordEntity.STATUS_EXCEPTION);
            throw e;
        } finally {
            // Runs on both paths, e.g. start 1000 and end 1250 give a cost of 250.
            entity.setEndTime(System.currentTimeMillis());
            entity.setCostTime(entity.getEndTime() - entity.getStartTime());
        }
        // response data
        entity.setStatus(HttpRecordEntity.STATUS_FINISH);
        // Reached only when proceed() returned, so response is non-null here.
        entity.setHttpCode(response.code());

        Headers respHeaders = response.headers();
        Map<String, String> respHeaderMap = new HashMap<>();
        if (respHeaders != null) {
            Set<String> headerSet = respHeaders.names();
            if (headerSet != null && !headerSet.isEmpty()) {
                for (String headerName : headerSet) {
                    respHeaderMap.put(headerName, respHeaders.get(headerName));
                }
            }
        }
        entity.setResponseHeaders(respHeaderMap);
        ResponseBody responseBody = response.body();
        long contentLength = -1;
        if (responseBody != null) {
            contentLength = responseBody.contentLength();
        }
        // E.g. a length of 512 gives "512-byte"; -1 or a missing body gives "unknown-length".
        String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";
        entity.setResponseContentLength(bodySize);

        // OkHttp decides from the request method, status code and length headers whether a body is
        // expected.
        if (HttpHeaders.hasBody(response)) {
            if (isEncoded(response.headers())) {
                entity.setResponseBody("HTTP (encoded body omitted)");
            } else {
                BufferedSource source = responseBody.source();
                // The bytes stay in the source's buffer without being consumed, and
                // source.buffer() then exposes them; the whole body is held in memory.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();

                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }

                // Read from a clone so the caller can still consume the body
                if (!isReadableText(buffer)) {
                    entity.setResponseBody("HTTP (binary " + buffer.size() + "-byte body omitted)");
                } else if (contentLength != 0) {
                    entity.setResponseBody(buffer.clone().readString(charset));
                }
            }
        }
        return response;

    }
}
