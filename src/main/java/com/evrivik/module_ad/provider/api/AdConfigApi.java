/*
 * A Retrofit endpoint that fetches the app's ad configuration as a Flowable of a BaseBean wrapping
 * AppAdConfigEntity.
 */
package com.evrivik.module_ad.provider.api;

import com.evrivik.lib_common_business.network.BaseBean;
import com.evrivik.module_ad.main.datas.AppAdConfigEntity;

import io.reactivex.Flowable;

import retrofit2.http.GET;

public interface AdConfigApi {

    /**
     * 拉取广告配置
     */
    @GET("app/configs/appad")
    public Flowable<BaseBean<AppAdConfigEntity>> fetchAdConfig();
}
