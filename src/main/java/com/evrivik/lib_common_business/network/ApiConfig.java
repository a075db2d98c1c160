/*
 * Holds process-wide static network settings: the environment name, the two service URLs and the
 * User-Agent strings. switchEnvironment rewrites the URLs, so it must run before
 * HttpClientFactory.getRetrofit first reads getMainServiceUrl. Until switchEnvironment is called,
 * the URLs point at production and getEnvName returns null.
 */
package com.evrivik.lib_common_business.network;

import android.os.Build;
import android.text.TextUtils;

import com.tencent.smtt.sdk.WebView;

import java.util.Locale;

public class ApiConfig {
    public static final int ENV_TEST = 0;
    public static final int ENV_PROD = 1;

    private static String appName = "sampleco-app";
    private static String userAgent;
    private static String defaultUserAgent;
    private static String mainServiceUrl = "https://prod.service.example/main-service/";
    private static String baseUrl = "https://prod.service.example/";
    private static String envName;

    public static final String getMainServiceUrl() {
        return mainServiceUrl;
    }

    public static final String getBaseUrl() {
        return baseUrl;
    }

    public static final String getEnvName() {
        return envName;
    }

    /**
     * Rebuilds the userAgent field from scratch and overwrites it on each call. A null WebView
     * gives only the app part, e.g. sampleco-app/version (Android release; en_US; maker
     * model/product/DSBridge). A WebView with a non-empty agent string puts that string and a
     * space in front of it.
     */
    public static String buildUserAgent(WebView x5WebView) {
        String userAgentString = "";
        if (null == x5WebView) {
            userAgentString = "";
        } else {
            userAgentString = x5WebView.getSettings().getUserAgentString();
        }
        userAgent = "";

        if (!TextUtils.isEmpty(userAgentString)) {
            userAgent += (userAgentString + " ");
        }
        userAgent += (appName + "/"
                + com.blankj.utilcode.util.AppUtils.getAppVersionName()
                + " (Android "
                + Build.VERSION.RELEASE
                + "; "
                + Locale.getDefault().toString()
                + "; "
                + Build.MANUFACTURER
                + " "
                + Build.MODEL
                + "/"
                + Build.PRODUCT
                + "/DSBridge)");
        return userAgent;
    }

    /**
     * Computed on the first call and reused afterwards, so a later change of default locale does
     * not show. It leaves out the WebView agent and the manufacturer, model and product fields.
     */
    public static String getDefaultUserAgent() {
        if (defaultUserAgent == null) {
            defaultUserAgent =
                    appName
                            + "/"
                            + com.blankj.utilcode.util.AppUtils.getAppVersionName()
                            + " (Android "
                            + Build.VERSION.RELEASE
                            + "; "
                            + Locale.getDefault().toString()
                            + "/DSBridge)";
        }

        return defaultUserAgent;
    }

    /**
     * Only 0 selects test. Any other value, including ENV_PROD, selects production. A non-empty
     * apiAddress (the debug screen's setting) replaces the main service URL.
     */
    public static void switchEnvironment(int httpEnv, String apiAddress) {
        switch (httpEnv) {
            case ENV_TEST:
                envName = "测试环境";
                mainServiceUrl = "https://test.service.example/main-service/";
                baseUrl = "https://test.service.example/";
                break;
            case ENV_PROD:
            default:
                envName = "生产环境";
                mainServiceUrl = "https://prod.service.example/main-service/";
                baseUrl = "https://prod.service.example/";
                break;
        }
        // The override applies only to mainServiceUrl, and baseUrl keeps the value chosen by the
        // switch above.
        if (!TextUtils.isEmpty(apiAddress)) {
            mainServiceUrl = apiAddress;
        }
    }
}
