package com.evrivik.cet4;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrivik.lib_common_business.analytics.AnalyticsHelper;
import com.evrivik.lib_common_business.arouter.BaseServiceProvider;
import com.evrivik.lib_common_business.config.BusinessConfig;
import com.evrivik.lib_common_business.module.app.IAppProvider;
import com.evrivik.lib_common_business.router.ConfigManager;

/**
 * Starts what may only run once the user has agreed to the privacy terms: analytics, the ad SDK
 * and push.
 */
@Route(path = "/app/provider")
public class AppProvider extends BaseServiceProvider implements IAppProvider {

    @Override
    public void refresh() {
        BusinessConfig config = BusinessConfig.getInstance();
        AnalyticsHelper.preInit(context, config.getChannelName());
        AnalyticsHelper.init(context, config.getChannelName());
        ConfigManager.getInstance().getAdProvider().initAdSdk();
        ConfigManager.getInstance().getPushProvider().initPush(config.isDebug());
    }
}
