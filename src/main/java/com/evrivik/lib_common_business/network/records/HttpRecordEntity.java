/*
 * Holds one recorded HTTP exchange: what was sent, how it ended (status, HTTP code, exception
 * message, response headers, length text and body) and its timing in milliseconds. Lombok's @Data
 * supplies the getters and setters the interceptor fills in, and clear() resets every field so the
 * pool can hand the same object out again.
 */
package com.evrivik.lib_common_business.network.records;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;

@Data
public class HttpRecordEntity implements Serializable {
    /**
     * The interceptor moves a record from STATUS_NONE to STATUS_REQUESTING before sending, then to
     * STATUS_EXCEPTION or STATUS_FINISH.
     */
    public static int STATUS_NONE = 0;
    public static int STATUS_REQUESTING = 1;
    public static int STATUS_EXCEPTION = 2;
    public static int STATUS_FINISH = 3;

    //请求状态
    private int status = STATUS_NONE;

    // request
    private int topActivityHashCode;
    private String url;
    private String method;

    private Map<String, String> reqeustHeaders;
    private String requestBody;

    //response
    private String exceptionMsg;
    /**
     * Stays 0 when the call threw before any response arrived.
     */
    private int httpCode;

    private Map<String, String> responseHeaders;
    /**
     * Holds text such as "512-byte" or "unknown-length", not a number.
     */
    private String responseContentLength;
    private String responseBody;

    private long startTime;
    private long endTime;
    /**
     * endTime minus startTime, set on both the success and the exception path.
     */
    private long costTime;

    public void clear() {
        status = STATUS_NONE;
        topActivityHashCode = 0;
        requestBody = null;
        exceptionMsg = null;
        responseBody = null;
        url = null;
        method = null;
        if (reqeustHeaders != null) {
            reqeustHeaders.clear();
            reqeustHeaders = null;
        }
        if (responseHeaders != null) {
            responseHeaders.clear();
            responseHeaders = null;
        }
        responseContentLength = null;
        httpCode = 0;
        startTime = endTime = costTime = 0;
    }
}
