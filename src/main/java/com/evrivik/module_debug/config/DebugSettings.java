/*
 * Stores debug options (an API address override, the environment, and WebView cache and debugging
 * switches) in a multi-process MMKV store with id "DebugModel", so every process reads and writes
 * the same values. getInstance lazily builds one shared instance from the application context.
 * Each getter returns a fixed default while its key has never been written.
 */
package com.evrivik.module_debug.config;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.evrivik.lib_common_base.model.base.BaseConfig;
import com.evrivik.lib_common_business.network.ApiConfig;
import com.tencent.mmkv.MMKV;

public class DebugSettings extends BaseConfig {
    private final String mmkvId = "DebugModel";
    private final String apiAddressKey = "KEY_API_ADDRESS";
    private final String envKey = "KEY_ENV";
    private final String webViewCacheKey = "KEY_OPEN_WEBVIEW_CACHE";
    private final String webViewDebugKey = "KEY_OPEN_WEBVIEW_DEBUG";

    private static DebugSettings instance;

    private MMKV mmkv;

    public DebugSettings(Context context) {
        super(context);
        // Every instance opens the same store id, so an instance built through the public
        // constructor sees the same values as the singleton.
        mmkv = MMKV.mmkvWithID(mmkvId,MMKV.MULTI_PROCESS_MODE);
    }

    public synchronized static DebugSettings getInstance(){
        if(instance == null){
            instance = new DebugSettings(Utils.getApp());
        }
        return instance;
    }

    public String getApiAddress() {
        // Null means no address has been saved.
        return mmkv.getString(apiAddressKey,null);
    }

    public int getEnv() {
        return mmkv.getInt(envKey,ApiConfig.ENV_TEST);
    }

    public boolean isWebViewCacheOpen() {
        return mmkv.getBoolean(webViewCacheKey,true);
    }

    public boolean isWebViewDebugOpen() {
        return mmkv.getBoolean(webViewDebugKey,false);
    }

    public void setEnv(int env) {
        mmkv.putInt(envKey,env);
    }

    public void setWebViewCacheOpen(boolean open) {
         mmkv.putBoolean(webViewCacheKey,open);
    }

    public void setWebViewDebugOpen(boolean open) {
        mmkv.putBoolean(webViewDebugKey,open);
    }

    public void setApiAddress(String apiAddress) {
        mmkv.putString(apiAddressKey,apiAddress);
    }
}
