package com.evrivik.lib_common_base.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * View model that receives EventBus events from creation until it is cleared, and carries the
 * loading / message / finished state its screen observes. Subclasses declare @Subscribe methods.
 */
public class EventBusBaseViewModel extends BaseViewModel {

    protected MutableLiveData<Boolean> loading = new MutableLiveData<>();
    protected MutableLiveData<String> message = new MutableLiveData<>();
    protected MutableLiveData<Boolean> finished = new MutableLiveData<>();

    public EventBusBaseViewModel(@NonNull Application application) {
        super(application);
        EventBus.getDefault().register(this);
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<String> getMessage() {
        return message;
    }

    public LiveData<Boolean> getFinished() {
        return finished;
    }

    /**
     * Shows each message for the user as a toast while the owner is active. The screen that owns
     * this view model is its only observer, so a second call adds nothing.
     */
    public void showMessages(LifecycleOwner owner) {
        if (message.hasObservers()) {
            return;
        }
        message.observe(owner, text -> {
            if (text != null && !text.isEmpty()) {
                ToastUtils.showShort(text);
            }
        });
    }

    /**
     * Drops every observer the owner has on this view model's LiveData. Subclasses add their own
     * LiveData and call super.
     */
    public void removeObservers(LifecycleOwner owner) {
        loading.removeObservers(owner);
        message.removeObservers(owner);
        finished.removeObservers(owner);
    }

    @Override
    protected void onCleared() {
        EventBus.getDefault().unregister(this);
        super.onCleared();
    }
}
