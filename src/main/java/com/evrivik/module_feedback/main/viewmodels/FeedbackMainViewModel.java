/*
 * Connects the feedback screen to a FeedbackPresenter. submitFeedback hands the title and content
 * to the presenter. Feedback events from the event bus become the loading, message and finished
 * values that the screen observes: code 1 starts loading, code 2 reports success and finishes, and
 * code 3 shows the event's own text as the error.
 */
package com.evrivik.module_feedback.main.viewmodels;

import android.app.Application;

import com.evrivik.lib_common_base.mvvm.EventBusBaseViewModel;
import com.evrivik.module_feedback.main.event.FeedbackEvent;
import com.evrivik.module_feedback.main.presenter.FeedbackPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedbackMainViewModel extends EventBusBaseViewModel {

    private FeedbackPresenter submitter;

    public FeedbackMainViewModel(Application application) {
        super(application);
        submitter = new FeedbackPresenter(application);
    }

    /**
     * 提交反馈
     */
    public void submitFeedback(String title, String content) {
        submitter.submitFeedback(title, content);
    }

    /**
     * Events arrive on the main thread, so the setValue calls run there. Any code other than 1, 2
     * or 3 leaves all three values unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCommitFeedbackEvent(FeedbackEvent event) {
        switch (event.getWhat()) {
            case 1: // submitting
                loading.setValue(true);
                break;
            case 2: // submitted
                loading.setValue(false);
                message.setValue("提交成功");
                finished.setValue(true);
                break;
            case 3: // failed
                loading.setValue(false);
                // On failure, the text comes from the event's fourth argument, not from a fixed
                // string.
                message.setValue(event.getArg4());
                break;
        }
    }

}
