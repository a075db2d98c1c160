/*
 * On construction, builds an AppAdService from the shared HttpClientFactory Retrofit client and
 * keeps it with a fixed cache id, passing the context to BaseConfig.
 */
package com.evrivik.module_main.main.model;

import android.content.Context;

import com.evrivik.lib_common_base.model.base.BaseConfig;
import com.evrivik.lib_common_business.network.HttpClientFactory;
import com.evrivik.module_main.main.api.AppAdService;

public class MainRepository extends BaseConfig {

    private final String cacheId = "main_main_main";
    private AppAdService service;

    public MainRepository(Context context) {
        super(context);
        service = HttpClientFactory.getRetrofit().create(AppAdService.class);
    }
}
