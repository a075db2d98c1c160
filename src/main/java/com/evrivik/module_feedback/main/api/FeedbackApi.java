package com.evrivik.module_feedback.main.api;

import com.evrivik.lib_common_business.network.BaseBean;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Sends a user's feedback as a form; the answer carries no data.
 */
public interface FeedbackApi {
    @FormUrlEncoded
    @POST("app/feedback/submit")
    Flowable<BaseBean<Object>> submitFeedback(@Field("title") String title, @Field("content") String content);
}
