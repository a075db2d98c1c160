package com.evrivik.lib_common_base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

public class DeviceUtils {

    /**
     * The device's ANDROID_ID: stable for this app on this device until a factory reset.
     */
    @SuppressLint("HardwareIds")
    public static String getMachineCode(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
