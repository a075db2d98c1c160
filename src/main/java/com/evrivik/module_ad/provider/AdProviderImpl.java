/*
 * A router-registered service that exposes the ad feature through IAdProvider and passes each call
 * to the AdSdkManager singleton. initAds is the full path: it initializes the SDK, then starts it.
 * initAdSdk and startAdSdkIfNeeded let callers run those two steps separately, and preloadAds asks
 * for a fresh ad config.
 */
package com.evrivik.module_ad.provider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.evrivik.lib_common_business.arouter.BaseServiceProvider;
import com.evrivik.lib_common_business.module.ads.IAdProvider;
import com.evrivik.lib_common_business.module.ads.datas.AppAdConfigContentEntity;

@Route(path = "/ads/adProvider")
public class AdProviderImpl extends BaseServiceProvider implements IAdProvider {

    @Override
    public void initAds() {
        // Runs the SDK init first when initAdSdk has not run it yet; init runs at most once.
        AdSdkManager.getInstance().init();
        // If a start is already pending, this call only logs and returns. The guard is in
        // AdSdkManager.startAdSdk.
        AdSdkManager.getInstance().startAdSdk();
    }

    @Override
    public void startAdSdkIfNeeded() {
        AdSdkManager.getInstance().startIfNeeded();
    }

    @Override
    public AppAdConfigContentEntity getAdConfig() {
        return AdSdkManager.getInstance().getAdConfig();
    }

    @Override
    public void preloadAds() {
        AdSdkManager.getInstance().refreshConfig();
    }

    @Override
    public void initAdSdk() {
        AdSdkManager.getInstance().init();
    }

    @Override
    public TTAdManager getAdManager() {
        // Reads straight from TTAdSdk without checking the manager's flags.
        return AdSdkManager.getInstance().getAdManager();
    }
}
