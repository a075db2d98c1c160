/*
 * Backs the test main screen by calling the word and ad providers held by ConfigManager and
 * reporting results on the default EventBus instead of returning them. The two clear methods post
 * what 1 before their work runs on the io scheduler, then post what 4 from the main thread once it
 * finishes. loadFeedAd posts a LoadFeedAdEvent with what 2 and the ad, or with what 3 when no ad
 * is available. The count getters hand back the word provider's LiveData unchanged. unlockTest
 * writes an epoch-millisecond deadline into the test_main MMKV store and isUnlockEffective reads
 * it back, so both must use the same store id and key.
 */
package com.evrivik.module_test.main.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.evrivik.lib_common_base.event.BaseEvent;
import com.evrivik.lib_common_base.model.base.BaseConfig;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.lib_common_business.analytics.AnalyticsTracker;
import com.evrivik.lib_common_business.module.ads.IAdProvider;
import com.evrivik.module_test.main.events.IncorrectRecordEvent;
import com.evrivik.module_test.main.events.LoadFeedAdEvent;
import com.evrivik.module_test.main.events.OrderRecordEvent;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TestMainRepository extends BaseConfig {
    public TestMainRepository(Context context) {
        super(context);
    }

    /**
     * MMKV store id shared by isUnlockEffective and unlockTest; if it changes, times saved under
     * the old id are no longer read.
     */
    private final String mmkvId = "test_main";

    /**
     * Key for the epoch-millisecond deadline written by unlockTest; a missing key reads as the
     * default 0.
     */
    private final String unlockTimeKey = "test_unlock_effective_time";

    /**
     * Posts what 1 at once on the caller's thread. It then clears the incorrect records on the io
     * thread and posts what 4 on the main thread. The row count is not used, only its arrival.
     * If the clear throws, what 4 is never posted and loading stays true.
     */
    public void clearIncorrectRecords() {
        BaseEvent<String, String> event = new IncorrectRecordEvent();
        event.setWhat(1);
        EventBus.getDefault()
                .post(event);

        Observable
                .create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                        e.onNext(ConfigManager.getInstance().getWordProvider().clearIncorrectRecords());
                        e.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        BaseEvent<String, String> baseEvent = new IncorrectRecordEvent();
                        baseEvent.setWhat(4);
                        EventBus.getDefault()
                                .post(baseEvent);
                    }
                });
    }

    /**
     * The io work is the word provider's startTest, which in WordProviderImpl removes the saved
     * latest order-test word and always returns true. The Boolean is not read; its arrival alone
     * posts what 4, and if startTest throws, what 4 is never posted.
     */
    public void clearOrderRecords() {
        BaseEvent<String, String> event = new OrderRecordEvent();
        event.setWhat(1);
        EventBus.getDefault()
                .post(event);

        Observable
                .create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                        e.onNext(ConfigManager.getInstance().getWordProvider().startTest());
                        e.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        BaseEvent<String, String> baseEvent = new OrderRecordEvent();
                        baseEvent.setWhat(4);
                        EventBus.getDefault()
                                .post(baseEvent);
                    }
                });
    }

    /**
     * These three return the word provider's LiveData as it is; in WordProviderImpl,
     * getLatestWordLive also starts a refresh on every call.
     */
    public LiveData<Integer> getIncorrectCountLive() {
        return ConfigManager.getInstance().getWordProvider().getIncorrectCountLiveData();
    }

    public LiveData<Integer> getLatestWordLive() {
        return ConfigManager.getInstance().getWordProvider().getLatestWordLiveData();
    }

    public LiveData<Integer> getWordTotalLive() {
        return ConfigManager.getInstance().getWordProvider().getWordTotalLiveData();
    }

    /**
     * Returns true once the current time has reached the deadline saved by unlockTest, and also
     * when none was saved, because the default 0 is never in the future. Example: an unlock at
     * time T with a 600000 ms window stores T+600000, so this returns false until then.
     */
    public boolean isUnlockEffective() {
        MMKV mmkvWithID = MMKV.mmkvWithID(mmkvId);

        long timeMillis =
                mmkvWithID
                        .decodeLong(unlockTimeKey, 0);

        // This value and unlockTest's Calendar time are both epoch milliseconds, so the comparison
        // holds.
        long currentTimeMillis = System.currentTimeMillis();

        return currentTimeMillis >= timeMillis;
    }

    /**
     * Requests at most one feed ad of adWidth by adHeight and reports through LoadFeedAdEvent:
     * what 2 with the ad in arg3 on success, and what 3 when the switch is off, the SDK reports an
     * error, or the returned list is empty.
     */
    public void loadFeedAd(int adWidth, int adHeight) {
        LogUtils.d("start loadFeedAd");

        IAdProvider provider =
                ConfigManager.getInstance()
                        .getAdProvider();

        boolean testFeedAd =
                provider.getAdConfig()
                        .getEnableSwitch()
                        .shouldLoadTestFeedAd();

        // With the test feed switch off, what 3 is posted at once on the caller's thread and no
        // SDK request is made.
        if (!testFeedAd) {
            BaseEvent<TTFeedAd, String> baseEvent =
                    new LoadFeedAdEvent();

            baseEvent.setWhat(3);

            EventBus.getDefault().post(baseEvent);

            return;
        }

        String codeId =
                provider.getAdConfig()
                        .getAdSiteConfig()
                        .getTestFeedAdSite();

        // setAdCount(1) asks for a single ad; onFeedAdLoad still uses only the first element of
        // the list.
        AdSlot adSlot =
                new AdSlot.Builder()
                        .setCodeId(codeId)
                        .setImageAcceptedSize(adWidth, adHeight)
                        .setAdCount(1)
                        .build();

        TTAdNative ttAdNative =
                provider
                        .getAdManager()
                        .createAdNative(context);

        // Each path of this listener posts exactly one event, so once the SDK calls back, a
        // subscriber waiting for a result gets one.
        TTAdNative.FeedAdListener feedAdLoadListener = new TTAdNative.FeedAdListener() {

            @Override
            public void onError(int code, String message) {
                LogUtils.d("feedAdLoadListener feed load fail, errCode: " + code + ", errMsg: " + message);

                BaseEvent<TTFeedAd, String> baseEvent =
                        new LoadFeedAdEvent();

                baseEvent.setWhat(3);

                EventBus.getDefault().post(baseEvent);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // A null or empty list is handled like an error and reported as what 3.
                if (ads != null && ads.size() > 0) {
                    LogUtils.d("feedAdLoadListener feed load success");
                    TTFeedAd feedAd = ads.get(0);

                    BaseEvent<TTFeedAd, String> baseEvent =
                            new LoadFeedAdEvent();

                    baseEvent.setWhat(2);
                    baseEvent.setArg3(feedAd);

                    EventBus.getDefault().post(baseEvent);
                } else {
                    LogUtils.d("feedAdLoadListener feed load success, but list is null");

                    BaseEvent<TTFeedAd, String> baseEvent =
                            new LoadFeedAdEvent();

                    baseEvent.setWhat(3);

                    EventBus.getDefault().post(baseEvent);
                }
            }
        };

        ttAdNative
                .loadFeedAd(adSlot, feedAdLoadListener);
    }

    /**
     * Reports the completion to AnalyticsTracker, then stores now plus the configured unlock time
     * as the deadline that isUnlockEffective reads. Calling it again restarts the window from the
     * current time.
     */
    public void unlockTest() {
        AnalyticsTracker
                .reportQuestCompletion(
                        "unlock_test",
                        "\u89e3\u9501",
                        "\u6d4b\u8bd5\u89e3\u9501",
                        1,
                        "\u6d4b\u8bd5\u89e3\u9501",
                        true
                );

        long unlockTestTime =
                ConfigManager.getInstance()
                        .getAdProvider()
                        .getAdConfig()
                        .getEnableSwitch()
                        .getTestUnlockTime();

        Calendar instance = Calendar.getInstance();

        long timeInMillis = instance.getTimeInMillis();

        // The configured value is added to epoch milliseconds, so it acts as a duration in
        // milliseconds; for example, 300000 puts the deadline five minutes ahead.
        long effectiveMilliseconds = timeInMillis + unlockTestTime;

        MMKV mmkvWithID = MMKV.mmkvWithID(mmkvId);

        mmkvWithID.encode(unlockTimeKey, effectiveMilliseconds);
    }
}
