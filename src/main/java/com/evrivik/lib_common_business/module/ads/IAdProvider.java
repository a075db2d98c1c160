/*
 * Declares the ad service reached through the router: setting up and starting the ad SDK,
 * preloading, the ad config, and the TTAdManager that the delegates in this package use to create
 * loaders.
 */
package com.evrivik.lib_common_business.module.ads;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.evrivik.lib_common_business.module.ads.datas.AppAdConfigContentEntity;

public interface IAdProvider extends IProvider
{
    void initAds();

    void preloadAds();

    void initAdSdk();

    void startAdSdkIfNeeded();

    TTAdManager getAdManager();

    AppAdConfigContentEntity getAdConfig();

}
