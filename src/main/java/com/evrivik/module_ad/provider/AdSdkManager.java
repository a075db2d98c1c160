/*
 * A process-wide wrapper around TTAdSdk that sets the SDK up in two guarded phases. First, init
 * registers a config built from the app's name and debug flag, plus an optional mediation config
 * read from assets. Then startAdSdk launches the SDK and posts the outcome on EventBus as an
 * AdSwitchStore whose arg3 is true or false. init must run before startAdSdk; otherwise startAdSdk
 * only logs and returns. The same instance also owns an AdConfigManager for fetching and reading
 * the ad config.
 */
package com.evrivik.module_ad.provider;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.evrivik.lib_common_base.app.AppContextHolder;
import com.evrivik.lib_common_business.config.BusinessConfig;
import com.evrivik.lib_common_business.module.ads.datas.AppAdConfigContentEntity;
import com.evrivik.lib_common_business.module.ads.switches.AdSwitchStore;
import com.evrivik.module_ad.cache.AdConfigManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdSdkManager {

    private static final String TAG = "a";

    /**
     * Declared volatile so that double-checked getInstance hands other threads a fully built
     * instance.
     */
    private static volatile AdSdkManager instance;
    /**
     * Read once, when the singleton is created, so AppContextHolder must already hold a context by
     * then. It is declared before configManager so that field's initializer sees it set.
     */
    private Context context = AppContextHolder.getContext();

    /**
     * initialized only ever changes from false to true. starting is true from a start call until
     * the SDK reports success or failure.
     */
    private boolean initialized;
    private boolean starting;
    private AdConfigManager configManager = new AdConfigManager(context);


    private AdSdkManager() {
    }

    public static AdSdkManager getInstance() {
        if (instance == null) {
            synchronized (AdSdkManager.class) {
                if (instance == null) {
                    instance = new AdSdkManager();
                }
            }
        }
        return instance;
    }

    private TTCustomController buildCustomController() {
        return new TTCustomController() {
            @Override
            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();
            }

            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }

            @Override
            public String getDevOaid() {
                return super.getDevOaid();
            }

            @Override
            public boolean isCanUseAndroidId() {
                return super.isCanUseAndroidId();
            }

            @Override
            public String getAndroidId() {
                return super.getAndroidId();
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        return super.isLimitPersonalAds();
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return super.isProgrammaticRecommend();
                    }
                };
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return super.isCanUsePermissionRecordAudio();
            }
        };
    }


    private MediationConfigUserInfoForSegment buildUserSegment() {
        MediationConfigUserInfoForSegment userInfoForSegment = new MediationConfigUserInfoForSegment();
        userInfoForSegment.setUserId("msdk-demo");
        userInfoForSegment.setGender("male");
        userInfoForSegment.setChannel("msdk-channel");
        userInfoForSegment.setSubChannel("msdk-sub-channel");
        userInfoForSegment.setAge(999);
        userInfoForSegment.setUserValueGroup("msdk-demo-user-value-group");
        Map<String, String> customInfos = new HashMap<>();
        customInfos.put("aaaa", "test111");
        customInfos.put("bbbb", "test222");
        userInfoForSegment.setCustomInfos(customInfos);
        return userInfoForSegment;
    }


    /**
     * Builds the config with mediation on and debug taken from BusinessConfig. The local mediation
     * config is read from the csj_gromore_site_config asset. If reading or parsing it throws, the
     * error is printed and the config is built without it.
     */
    private TTAdConfig buildConfig() {
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID")
                .appName(AppUtils.getAppName())
                .debug(BusinessConfig.getInstance().isDebug())
                .useMediation(true);
        try {
            String customLocalConfig = ResourceUtils.readAssets2String("csj_gromore_site_config");
            JSONObject jsonObject = new JSONObject(customLocalConfig);
            builder.setMediationConfig(new MediationConfig.Builder()
                    .setCustomLocalConfig(jsonObject)
                    .build());
            LogUtils.d("TTAdSdk buildConfig setCustomLocalConfig");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return builder.build();
    }

    public void startIfNeeded() {
        // Returns at once when the SDK reports a successful init. Otherwise it defers to
        // startAdSdk, whose own guards still apply, so calling this before init only logs.
        if (TTAdSdk.isInitSuccess()) {
            return;
        }
        startAdSdk();
    }

    public AppAdConfigContentEntity getAdConfig() {
        return configManager.getConfig();
    }

    public TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Synchronized with the flag, so concurrent callers run TTAdSdk.init only once. If init
     * throws, the flag stays false and a later call tries again.
     */
    public synchronized void init() {
        if (initialized) {
            return;
        }

        TTAdSdk.init(context, buildConfig());
        initialized = true;
    }

    public synchronized void startAdSdk() {
        if (!initialized) {
            LogUtils.d("TTAdSdk hasInitADSdk: " + initialized);
            return;
        }
        // Blocks a second start while the callback is pending. For example, if startIfNeeded
        // follows initAds before success arrives, isInitSuccess is still false, so it reaches this
        // check and only logs.
        if (starting) {
            LogUtils.d("TTAdSdk startintADSdk: " + starting);
            return;
        }
        starting = true;
        LogUtils.d("TTAdSdk startAdSdk");
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                // Clearing the flag lets a later start run. The posted AdSwitchStore with arg3
                // true tells subscribers that the start succeeded.
                starting = false;
                LogUtils.d("TTAdSdk start success: " + TTAdSdk.isInitSuccess());
                AdSwitchStore adSwitchStore = new AdSwitchStore();
                adSwitchStore.setArg3(true);
                org.greenrobot.eventbus.EventBus.getDefault().post(adSwitchStore);
            }

            @Override
            public void fail(int code, String msg) {
                // The flag is also cleared on failure, so startIfNeeded can try again. Subscribers
                // receive arg3 false.
                starting = false;
                LogUtils.d("TTAdSdk start fail:  code = " + code + " msg = " + msg);
                AdSwitchStore adSwitchStore = new AdSwitchStore();
                adSwitchStore.setArg3(false);
                org.greenrobot.eventbus.EventBus.getDefault().post(adSwitchStore);
            }
        });
    }

    public void refreshConfig() {
        // Hands the fetch to AdConfigManager, and getAdConfig reads through that same manager.
        configManager.fetchConfig();
    }


}
