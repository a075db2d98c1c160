/*
 * Exposes the test main screen's state to the UI. It forwards actions to TestMainRepository and
 * turns the EventBus events that repository posts into the inherited loading and message LiveData
 * and its own feedAd LiveData. For the clear actions, what 1 shows loading and what 4 hides it and
 * sets a string message; for LoadFeedAdEvent, what 2 publishes the ad and what 3 publishes null.
 * The reward-ad helpers read switches from the ad config, and shouldShowTestRewardAd also requires
 * the unlock deadline to have passed.
 */
package com.evrivik.module_test.main.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.evrivik.lib_common_base.mvvm.EventBusBaseViewModel;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.module_test.R;
import com.evrivik.module_test.main.events.IncorrectRecordEvent;
import com.evrivik.module_test.main.events.LoadFeedAdEvent;
import com.evrivik.module_test.main.events.OrderRecordEvent;
import com.evrivik.module_test.main.repository.TestMainRepository;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestMainViewModel extends EventBusBaseViewModel {

    // 广告
    private MutableLiveData<TTFeedAd> feedAd =
            new MutableLiveData<>();

    private TestMainRepository repository;


    public TestMainViewModel(@NonNull Application application) {
        super(application);

        repository = new TestMainRepository(application);
    }


    /**
     * This owner's observers are removed from feedAd before the release, so that owner is not
     * notified of the null that releaseFeedAd sets.
     */
    @Override
    public void removeObservers(@NonNull LifecycleOwner owner) {
        super.removeObservers(owner);

        if (feedAd != null) {
            feedAd.removeObservers(owner);
        }

        releaseFeedAd();
    }

    public void clearIncorrectRecords() {
        repository.clearIncorrectRecords();
    }

    public void clearOrderRecords() {
        repository.clearOrderRecords();
    }

    /**
     * Destroys the current ad and clears the value; with nothing loaded it only sets null again.
     * LiveData.setValue must be called on the main thread.
     */
    public void releaseFeedAd() {
        if (feedAd != null) {
            TTFeedAd value =
                    feedAd.getValue();

            if (value != null) {
                value.destroy();
            }

            feedAd.setValue(null);
        }
    }


    /**
     * Delivered on the main thread, which setValue needs, and only while this object is registered
     * with the default EventBus; what codes other than 1 and 4 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCleanAllIncorrectRecordEvent(IncorrectRecordEvent incorrectRecordEvent) {
        switch (incorrectRecordEvent.getWhat()) {

            case 1:
                loading.setValue(true);

                break;

            case 4:
                loading.setValue(false);

                message.setValue(
                        getApplication()
                                .getString(R.string.n2)
                );

                break;
        }
    }

    /**
     * Handled the same way as incorrect-record events, including the same string resource for the
     * finished message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCleanAllOrderRecordEvent(OrderRecordEvent orderRecordEvent) {
        switch (orderRecordEvent.getWhat()) {

            case 1:
                loading.setValue(true);

                break;

            case 4:
                loading.setValue(false);

                message.setValue(
                        getApplication()
                                .getString(R.string.n2)
                );

                break;
        }
    }

    /**
     * Runs on the main thread; what 2 publishes the ad carried in arg3, what 3 publishes null, and
     * any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoadFeedAdEvent(LoadFeedAdEvent loadFeedAdEvent) {
        switch (loadFeedAdEvent.getWhat()) {

            case 2:
                feedAd.setValue(loadFeedAdEvent.getArg3());

                break;

            case 3:
                feedAd.setValue(null);

                break;
        }
    }


    /**
     * Returns the mutable instance itself, so callers can set values on it as well as observe it.
     */
    public MutableLiveData<TTFeedAd> getFeedAd() {
        return feedAd;
    }

    public LiveData<Integer> getIncorrectCountLive() {
        return repository.getIncorrectCountLive();
    }

    public LiveData<Integer> getLatestWordLive() {
        return repository.getLatestWordLive();
    }

    public LiveData<Integer> getWordTotalLive() {
        return repository.getWordTotalLive();
    }

    /**
     * Reads only the ad config switch; unlike shouldShowTestRewardAd, it ignores the unlock
     * deadline.
     */
    public boolean shouldLoadTestRewardAd() {
        boolean shouldLoadTestRewardAd =
                ConfigManager.getInstance()
                        .getAdProvider()
                        .getAdConfig()
                        .getEnableSwitch()
                        .shouldLoadTestRewardAd();

        return shouldLoadTestRewardAd;
    }

    /**
     * True only when the switch is on and isUnlockEffective holds. Example: with the switch on, a
     * deadline still five minutes away gives false, while no saved deadline gives true.
     */
    public boolean shouldShowTestRewardAd() {
        boolean shouldLoadTestRewardAd =
                ConfigManager.getInstance()
                        .getAdProvider()
                        .getAdConfig()
                        .getEnableSwitch()
                        .shouldLoadTestRewardAd();

        boolean unlockEffective = repository.isUnlockEffective();

        return shouldLoadTestRewardAd && unlockEffective;
    }

    public boolean isTestRewardDirectly() {
        boolean testRewardDirectly =
                ConfigManager.getInstance()
                        .getAdProvider()
                        .getAdConfig()
                        .getEnableSwitch()
                        .isTestRewardDirectly();

        return testRewardDirectly;
    }

    public void loadFeedAd(int adWidth, int adHeight) {
        repository.loadFeedAd(adWidth, adHeight);
    }

    /**
     * Saves a new unlock deadline, so shouldShowTestRewardAd returns false until that deadline
     * passes.
     */
    public void unlockTest() {
        repository.unlockTest();
    }
}
