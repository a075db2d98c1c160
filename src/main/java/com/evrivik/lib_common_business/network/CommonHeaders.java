/*
 * Builds a header map from build constants, app version, channel, device id and device model. Each
 * call returns a new HashMap, but the User-Agent value is computed once and then reused.
 */
package com.evrivik.lib_common_business.network;

import android.content.Context;
import android.os.Build;

import com.evrivik.lib_common_base.utils.DeviceUtils;
import com.evrivik.lib_common_business.BuildConfig;
import com.evrivik.lib_common_business.config.BusinessConfig;

import java.util.HashMap;
import java.util.Map;

public class CommonHeaders {
    private static String cachedUserAgent;

    public static Map<String, String> getCommonHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        headers.put("ProtocolVersionCode", BuildConfig.CHANNEL_ID);
        headers.put("AppId", String.valueOf(BuildConfig.VERSION_CODE));
        headers.put("AppVersionCode", String.valueOf(com.blankj.utilcode.util.AppUtils.getAppVersionCode()));
        headers.put("AppVersionName", com.blankj.utilcode.util.AppUtils.getAppVersionName());
        headers.put("AppType", "APP");
        headers.put("Channel", BusinessConfig.getInstance().getChannelName());
        headers.put("DeviceId", DeviceUtils.getMachineCode(context));
        headers.put("Platform", "ANDROID");
        headers.put("Brand", Build.BRAND);
        headers.put("Model", Build.MODEL);
        headers.put("AndroidSdk", String.valueOf(Build.VERSION.SDK_INT));
        try {
            // Built with a null WebView, so the cached agent never contains a WebView agent
            // string.
            if (cachedUserAgent == null) {
                cachedUserAgent = ApiConfig.buildUserAgent(null);
            }
            headers.put("User-Agent", cachedUserAgent);
        } catch (Exception e) {
            e.printStackTrace();
            // If building the agent throws, the shorter default agent is cached instead. If that
            // throws too, the map has no User-Agent entry, cachedUserAgent stays null and the next
            // call tries again.
            try {
                cachedUserAgent = ApiConfig.getDefaultUserAgent();
                headers.put("User-Agent", cachedUserAgent);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return headers;
    }
}
