/*
 * Declares the single Retrofit GET call for the discovery main list, which emits the response as a
 * Flowable of BaseBean wrapping the entity list.
 */
package com.evrivik.module_discovery.main.api;

import com.evrivik.lib_common_business.network.BaseBean;
import com.evrivik.module_discovery.main.datas.DiscoveryMainEntity;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;

public interface DiscoveryMainApi {

    @GET("app/discovery/mainlist")
    Flowable<BaseBean<List<DiscoveryMainEntity>>> fetchMainList();
}
