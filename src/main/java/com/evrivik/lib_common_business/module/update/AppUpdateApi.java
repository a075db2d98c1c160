/*
 * Retrofit endpoint that fetches the app update configuration, wrapped in BaseBean and emitted as
 * a Flowable.
 */
package com.evrivik.lib_common_business.module.update;

import com.evrivik.lib_common_business.network.BaseBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;

public interface AppUpdateApi {

    @GET("app/configs/appUpdate")
    Flowable<BaseBean<AppUpdateEntity>> getAppUpdate();
}
