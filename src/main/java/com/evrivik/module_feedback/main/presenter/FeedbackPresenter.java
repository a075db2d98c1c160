/*
 * Creates the Retrofit API once per presenter and publishes each stage of a submission on the
 * default EventBus. Any FeedbackEvent subscriber learns the outcome without holding a reference to
 * this object. The request is subscribed on the scheduler from HttpClientFactory, and its result
 * arrives through BaseObserver's onSuccess or onFailure.
 */
package com.evrivik.module_feedback.main.presenter;

import android.content.Context;

import com.evrivik.lib_common_base.model.base.BaseConfig;
import com.evrivik.lib_common_business.network.BaseObserver;
import com.evrivik.lib_common_business.network.HttpClientFactory;
import com.evrivik.module_feedback.main.api.FeedbackApi;
import com.evrivik.module_feedback.main.event.FeedbackEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts feedback to the server and reports the outcome as FeedbackEvent.
 */
public class FeedbackPresenter extends BaseConfig {

    private FeedbackApi api;

    public FeedbackPresenter(Context context) {
        super(context);
        api = HttpClientFactory.getRetrofit().create(FeedbackApi.class);
    }

    /**
     * Posts state 1 before the request, then 2 when the server answers code 1, or 3 with the
     * server's or the error's message.
     */
    public void submitFeedback(String title, String content) {
        // Posted on the calling thread before the request starts, so subscribers see state 1
        // before any result.
        post(1, null);
        api.submitFeedback(title, content)
                .subscribeOn(HttpClientFactory.getRxScheduler())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        post(2, null);
                    }

                    @Override
                    public void onFailure(String msg) {
                        post(3, msg);
                    }
                });
    }

    /**
     * Creates a fresh event on each call; arg4 stays null for states 1 and 2.
     */
    private static void post(int what, String msg) {
        FeedbackEvent event = new FeedbackEvent();
        event.setWhat(what);
        event.setArg4(msg);
        EventBus.getDefault().post(event);
    }
}
