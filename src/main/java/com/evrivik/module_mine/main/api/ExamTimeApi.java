/*
 * Retrofit declaration for the common configuration endpoint; the code query selects the entry,
 * which is returned wrapped in BaseBean.
 */
package com.evrivik.module_mine.main.api;

import com.evrivik.lib_common_business.network.BaseBean;
import com.evrivik.module_mine.main.datas.ExamTimeEntity;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ExamTimeApi {
    @GET("app/configs/common")
    Flowable<BaseBean<ExamTimeEntity>> fetchExamTime(@Query("code") String code);
}
