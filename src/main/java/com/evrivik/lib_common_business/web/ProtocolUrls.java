/*
 * Builds protocol page URLs by appending fixed relative paths to ApiConfig.getBaseUrl() on every
 * call.
 */
package com.evrivik.lib_common_business.web;

import com.evrivik.lib_common_business.network.ApiConfig;

/**
 * 协议类H5地址统一出口。
 */
public class ProtocolUrls {

    public static String privacyProtocolUrl() {
        // No slash is added, so the base URL must end with one.
        return ApiConfig.getBaseUrl() + "protocol/privacy-protocol.html";
    }

    public static String userProtocolUrl() {
        return ApiConfig.getBaseUrl() + "protocol/user-protocol.html";
    }
}
