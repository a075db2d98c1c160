/*
 * Wraps the Umeng analytics SDK and the crash SDK behind static calls. preInit does the early
 * Umeng setup for a channel, init finishes the Umeng setup for that channel and hands the crash
 * SDK a custom flag, and logEvent forwards one named event with its parameter map. Umeng expects
 * preInit to run before init.
 */
package com.evrivik.lib_common_business.analytics;

import android.content.Context;
import android.os.Bundle;

import com.evrivik.lib_common_business.config.BusinessConfig;
import com.uc.crashsdk.export.CrashApi;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class AnalyticsHelper
{

    public static final String TAG = "a";

    /**
     * Registers as a phone device with no push secret, then sets mCallNativeDefaultHandler to true
     * in the crash SDK's custom info.
     */
    public static void init(Context context, String channel) {
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, null);

        Bundle crashBundle = new Bundle();
        crashBundle.putBoolean("mCallNativeDefaultHandler", true);
        CrashApi.getInstance().updateCustomInfo(crashBundle);
    }

    /**
     * Sends the map to Umeng as the event's attributes and does no checking of its own.
     */
    public static void logEvent(Context context, String event, Map<String, Object> params) {
        MobclickAgent.onEventObject(context, event, params);
    }

    /**
     * Early setup that does not start full collection; log output follows the BusinessConfig debug
     * switch.
     */
    public static void preInit(Context context, String channel) {
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", channel);
        UMConfigure.setLogEnabled(BusinessConfig.getInstance().isDebug());
    }

}
