/*
 * Keeps the ad configuration in memory and in an MMKV store, and refreshes it from the network.
 * getConfig loads the stored JSON with Gson the first time it runs, or after the config was
 * cleared, and falls back to an empty entity, so it never returns null. saveConfig replaces the
 * in-memory copy and then writes the JSON or removes the key. fetchConfig posts a start event,
 * runs the request on HttpClientFactory's Rx scheduler, saves the returned content and then posts
 * a success or failure event on the default EventBus. getConfig and saveConfig are synchronized on
 * the instance, so a save from the network callback and a concurrent read don't interleave.
 */
package com.evrivik.module_ad.cache;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evrivik.lib_common_base.model.base.BaseConfig;
import com.evrivik.lib_common_base.event.BaseEvent;
import com.evrivik.lib_common_business.module.ads.datas.AppAdConfigContentEntity;
import com.evrivik.lib_common_business.network.BaseObserver;
import com.evrivik.lib_common_business.network.HttpClientFactory;
import com.evrivik.module_ad.main.datas.AppAdConfigEntity;
import com.evrivik.module_ad.provider.api.AdConfigApi;
import com.evrivik.module_ad.provider.model.AppAdConfigResult;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc:   应用配置管理
 */
public class AdConfigManager extends BaseConfig {

    /**
     * TAG is also the MMKV store ID, so renaming the class changes which store is opened and
     * earlier saved data is no longer read.
     */
    private final String TAG = AdConfigManager.class.getSimpleName();

    /**
     * 存储广告配置的key值
     */
    private final String configKey = "KEY_APP_CONFIG";

    /**
     * 转换对象json工具类
     */
    private Gson gson;

    /**
     * 获取应用配置请求接口
     */
    private AdConfigApi api;

    /**
     * mmkv 存储
     */
    private MMKV storage;

    /**
     * 本地缓存的广告配置
     */
    private AppAdConfigContentEntity cachedConfig;

    /**
     * The context is handed only to BaseConfig; the API proxy comes from the shared Retrofit
     * instance.
     */
    public AdConfigManager(Context context) {
        super(context);
        gson = new Gson();
        api = HttpClientFactory.getRetrofit().create(AdConfigApi.class);
        storage = MMKV.mmkvWithID(TAG);
    }

    /**
     * 获取本地缓存的广告配置
     */
    synchronized public AppAdConfigContentEntity getConfig() {
        // The store is read only while the memory copy is null: on the first call, or after
        // saveConfig(null).
        if (cachedConfig == null) {
            String sConfig = storage.getString(configKey, null);
            // A missing key yields null, and null or an empty string skips parsing.
            if (!TextUtils.isEmpty(sConfig)) {
                cachedConfig = gson.fromJson(sConfig, AppAdConfigContentEntity.class);
            }
        }

        // The empty default is held in memory but never written to the store.
        if (cachedConfig == null) {
            cachedConfig = new AppAdConfigContentEntity();
        }

        return cachedConfig;
    }

    /**
     * 保存广告配置
     */
    synchronized public void saveConfig(AppAdConfigContentEntity newConfig) {
        // After saveConfig(null) the next getConfig finds the key removed and returns a fresh
        // empty entity.
        cachedConfig = newConfig;

        if (newConfig == null) {
            storage.remove(configKey);
        } else {
            storage.putString(configKey, gson.toJson(newConfig));
        }
    }

    /**
     * 请求获取广告配置
     * 事件状态：1 请求开始，2 请求成功，3 请求失败
     */
    public void fetchConfig() {
        // The start event is posted on the caller's thread before the request is subscribed.
        BaseEvent<AppAdConfigEntity, String> startEvent = new AppAdConfigResult();
        startEvent.setWhat(1);
        EventBus.getDefault().post(startEvent);
        // Results reach callers only as EventBus events; the method itself returns nothing.
        api.fetchAdConfig()
                .subscribeOn(HttpClientFactory.getRxScheduler())
                .subscribe(new BaseObserver<AppAdConfigEntity>() {
                             @Override
                             public void onFailure(String errorMsg) {
                                 // A failure leaves both the memory and the stored config
                                 // unchanged, and the error text travels in arg4.
                                 BaseEvent<AppAdConfigEntity, String> errorEvent = new AppAdConfigResult();
                                 errorEvent.setWhat(3);
                                 errorEvent.setArg4(errorMsg);
                                 EventBus.getDefault().post(errorEvent);
                             }

                             @Override
                             public void onSuccess(AppAdConfigEntity adConfigEntity) {
                                 // A null response body, or one with null content, becomes
                                 // saveConfig(null), which clears the stored config.
                                 AppAdConfigContentEntity config = null;
                                 if (adConfigEntity != null) {
                                     config = adConfigEntity.getContentEntity();
                                 }

                                 // Saving before the success event is posted lets subscribers call
                                 // getConfig and see the new value.
                                 AdConfigManager.this.saveConfig(config);

                                 BaseEvent<AppAdConfigEntity, String> successEvent = new AppAdConfigResult();
                                 successEvent.setWhat(2);
                                 // arg3 holds the whole response entity, not only its content.
                                 successEvent.setArg3(adConfigEntity);
                                 EventBus.getDefault().post(successEvent);
                             }
                         }
                );
    }
}
