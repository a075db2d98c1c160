/*
 * Declares a Retrofit GET endpoint that fetches the app ad configuration as a Flowable of
 * BaseBean-wrapped entities.
 */
package com.evrivik.module_main.main.api;

import com.evrivik.lib_common_business.network.BaseBean;
import com.evrivik.module_main.main.datas.AppAdConfigEntity;

import io.reactivex.Flowable;

import retrofit2.http.GET;

public interface AppAdService {

    @GET("app/configs/appad")
    Flowable<BaseBean<AppAdConfigEntity>> fetchAppAd();
}
