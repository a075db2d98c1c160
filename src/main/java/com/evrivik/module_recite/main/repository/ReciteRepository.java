/*
 * Does the recite page's data and ad work and reports outcomes through EventBus. Each of the three
 * clear methods posts a start event, runs a provider delete on an IO thread, and posts the outcome
 * from the main thread. loadReciteFeedAd starts an ad request whose listener callbacks post
 * FeedAdEvent. The count getters pass LiveData through from the recite provider held by
 * ConfigManager. The high-frequency unlock deadline lives in one MMKV store: unlockHighFrequency
 * writes it and isHighFrequencyUnlockExpired reads it, so both depend on mmkvId and unlockTimeKey
 * matching.
 */
package com.evrivik.module_recite.main.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.evrivik.lib_common_base.model.base.BaseConfig;
import com.evrivik.lib_common_base.event.BaseEvent;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.lib_common_business.analytics.AnalyticsTracker;
import com.evrivik.lib_common_business.module.ads.IAdProvider;
import com.evrivik.module_recite.main.events.FeedAdEvent;
import com.evrivik.module_recite.main.events.HighFrequencyEvent;
import com.evrivik.module_recite.main.events.ReciteRecordEvent;
import com.evrivik.module_recite.main.events.StrangeRecordEvent;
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

/**
 * Runs the recite-page work and reports each result as an EventBus event, not a return value.
 * Codes: 1 clear started, 4 clear finished, 2 ad loaded, 3 ad or clear failed.
 */
public class ReciteRepository extends BaseConfig {

    /**
     * MMKV store id shared by the unlock writer and reader; if either used a different id, the
     * stored deadline would not be found.
     */
    private final String mmkvId = "recite_main";

    /**
     * Key for the unlock deadline, stored as epoch milliseconds.
     */
    private final String unlockTimeKey = "high_frequency_unlock_effective_time";

    /**
     * The context given here becomes the inherited context field that loadReciteFeedAd uses to
     * create the ad loader.
     */
    public ReciteRepository(Context context) {
        super(context);
    }

    /**
     * 清除所有复习记录
     */
    public void cleanReciteRecords() {
        BaseEvent<String,Object> event = new ReciteRecordEvent();
        // 1：开始清除
        event.setWhat(1);
        // The start event is posted before the delete is scheduled, so subscribers get code 1
        // ahead of the outcome event.
        EventBus.getDefault().post(event);
        // The delete runs on an IO thread and its result is observed on the main thread, so both
        // outcome events are posted from the main thread.
        Observable.create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                        // The emitted row count is ignored by the success handler, so deleting
                        // zero rows still ends in code 4.
                        final int rows = ConfigManager.getInstance().getReciteProvider().cleanAllReciteRecords();
                        emitter.onNext(rows);
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    // If the delete throws, code 3 is posted instead of code 4, which ends the
                    // loading set by code 1.
                    @Override
                    public void accept(Integer o) throws Exception {
                        BaseEvent<String,Object> event = new ReciteRecordEvent();
                        // 4：清除结束
                        event.setWhat(4);
                        EventBus.getDefault().post(event);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any exception from the provider call reaches this consumer instead of
                        // crashing the stream, because subscribe was given an error handler.
                        BaseEvent<String,Object> event = new ReciteRecordEvent();
                        // 3：清除失败
                        event.setWhat(3);
                        EventBus.getDefault().post(event);
                    }
                });
    }

    /**
     * 清除所有高频记录
     */
    public void cleanHighFrequencyRecords() {
        // Same start, background delete and finish sequence as cleanReciteRecords, for
        // high-frequency records.
        BaseEvent<String,Object> event = new HighFrequencyEvent();
        // 1：开始清除
        event.setWhat(1);
        EventBus.getDefault().post(event);
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // The same rule applies here: the row count is not examined, so an empty table
                // still reports code 4.
                final int rows = ConfigManager.getInstance().getReciteProvider().cleanAllHighFrequencyRecords();
                emitter.onNext(rows);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer o) throws Exception {
                        BaseEvent<String,Object> event = new HighFrequencyEvent();
                        // 4：清除结束
                        event.setWhat(4);
                        EventBus.getDefault().post(event);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        BaseEvent<String,Object> event = new HighFrequencyEvent();
                        // 3：清除失败
                        event.setWhat(3);
                        // Subscribers tell this failure apart from the recite-record one only by
                        // the HighFrequencyEvent type, since both use code 3.
                        EventBus.getDefault().post(event);
                    }
                });
    }

    /**
     * 清除所有生词记录
     */
    public void cleanStrangeRecords() {
        // Same start, background delete and finish sequence as cleanReciteRecords, for
        // new-word records.
        BaseEvent<String,Object> event = new StrangeRecordEvent();
        // 1：开始清除
        event.setWhat(1);
        EventBus.getDefault().post(event);
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // Only this provider call differs from the other two clear methods.
                final int rows = ConfigManager.getInstance().getReciteProvider().cleanAllStrangeRecords();
                emitter.onNext(rows);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer o) throws Exception {
                        BaseEvent<String,Object> event = new StrangeRecordEvent();
                        // 4：清除结束
                        event.setWhat(4);
                        EventBus.getDefault().post(event);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        BaseEvent<String,Object> event = new StrangeRecordEvent();
                        // 3：清除失败
                        event.setWhat(3);
                        EventBus.getDefault().post(event);
                    }
                });
    }

    public LiveData<Integer> getTodayCountLiveData(){
       // Returns the provider's LiveData unchanged; observers see whatever updates the provider
       // makes to it.
       return ConfigManager.getInstance().getReciteProvider().getTodayCountLiveData();
    }

    /**
     * 获取高频记忆总单词量
     */
    public LiveData<Integer> getHighFrequencyCountLiveData() {
        return ConfigManager.getInstance().getReciteProvider().getHighFrequencyCountLiveData();
    }

    /**
     * 复习记忆总单词量
     */
    public LiveData<Integer> getReciteCountLiveData() {
        return ConfigManager.getInstance().getReciteProvider().getReciteCountLiveData();
    }

    /**
     * 获取生词本总数
     */
    public LiveData<Integer> getStrangeCountLiveData() {
        return ConfigManager.getInstance().getReciteProvider().getStrangeCountLiveData();
    }

    public LiveData<Integer> getWordTotalLiveData() {
        return ConfigManager.getInstance().getReciteProvider().getWordTotalLiveData();
    }

    /**
     * 判断高频词汇已过期，激励视频广告
     */
    public boolean isHighFrequencyUnlockExpired() {
        MMKV mmkv = MMKV.mmkvWithID(mmkvId);
        // With no stored value the default 0 is used. Any current time is at least 0, so an unlock
        // that was never set counts as expired.
        long unlockTime = mmkv.decodeLong(unlockTimeKey, 0);
        // Because the test is >=, expiry starts exactly at the deadline. Example: deadline
        // 1,000,000 gives false at now 999,999 and true at now 1,000,000.
        return System.currentTimeMillis() >= unlockTime;
    }

    /**
     * 获取复习更多广告
     */
    public void loadReciteFeedAd(int adWidth,int adHeight) {
        LogUtils.d("start loadFeedAd");
        IAdProvider adProvider = ConfigManager.getInstance().getAdProvider();
        boolean isSignin = ConfigManager.getInstance().getSignProvider().isSigned();
        boolean isEnable = adProvider.getAdConfig().getEnableSwitch().shouldLoadReciteFeedAd();
        // Ads are requested only when the user is signed in and the feed-ad switch is on. If
        // either is false, code 3 is posted at once and no request is made.
        if (!isSignin || !isEnable){
            BaseEvent<TTFeedAd,Object> event = new FeedAdEvent();
            // 3：加载失败
            event.setWhat(3);
            EventBus.getDefault().post(event);
            return;
        }

        // 获取广告位ID
        String reciteFeedAdSite = adProvider.getAdConfig().getAdSiteConfig().getReciteFeedAdSite();
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(reciteFeedAdSite)
                .setImageAcceptedSize(adWidth, adHeight)
                .setAdCount(1)
                .build();
        //调用feed广告异步请求接口
        TTAdNative adNative = adProvider.getAdManager().createAdNative(context);
        // The request is asynchronous: feedAdLoadListener later posts code 2 or 3. The width and
        // height are passed as the accepted image size, and only one ad is asked for.
        adNative.loadFeedAd(adSlot, feedAdLoadListener);
    }

    /**
     * 广告加载监听器
     */
    private TTAdNative.FeedAdListener feedAdLoadListener = new TTAdNative.FeedAdListener() {
        @Override
        public void onError(int errCode, String errMsg) {
            // errCode and errMsg go only to the log; subscribers receive a bare code 3.
            LogUtils.d("feedAdLoadListener feed load fail, errCode: " + errCode + ", errMsg: " + errMsg);
            BaseEvent<TTFeedAd,Object> event = new FeedAdEvent();
            // 3：加载失败
            event.setWhat(3);
            EventBus.getDefault().post(event);
        }

        @Override
        public void onFeedAdLoad(List<TTFeedAd> ads) {
            // A null or empty list counts as a failure (code 3) rather than a success with no ad.
            if (ads == null || ads.size() <= 0) {
                LogUtils.d("feedAdLoadListener feed load success, but list is null");
                BaseEvent<TTFeedAd,Object> event = new FeedAdEvent();
                // 3：加载失败
                event.setWhat(3);
                EventBus.getDefault().post(event);
                return;
            }
            LogUtils.d("feedAdLoadListener feed load success");
            //获取广告对象
            TTFeedAd ad = ads.get(0);

            // Only the first ad in the list is used. It travels in arg3, which the view model
            // reads back with getArg3.
            BaseEvent<TTFeedAd,Object> event = new FeedAdEvent();
            // 2：加载成功
            event.setWhat(2);
            event.setArg3(ad);
            EventBus.getDefault().post(event);
        }
    };

    /**
     * Starts a new unlock window: reports the unlock to analytics, then stores the current time
     * plus the configured unlock duration as the deadline. Calling it again overwrites the
     * deadline, measured from the new current time; it does not extend the old deadline.
     */
    public void unlockHighFrequency() {
        //上传高频词汇解锁事件
        AnalyticsTracker.reportQuestCompletion(
                "unlock_high_frequency",
                "解锁",
                "高频词汇解锁",
                1,
                "高频词汇解锁",
                true
        );

        ConfigManager configManager = ConfigManager.getInstance();
        IAdProvider adProvider = configManager.getAdProvider();
        // This value is added to epoch milliseconds below, so it acts as a duration in
        // milliseconds. A value of zero or less leaves the unlock already expired on the next
        // check.
        long unlockTime = adProvider.getAdConfig().getEnableSwitch().getHightFrequencyUnlockTime();

        MMKV mmkv = MMKV.mmkvWithID(mmkvId);
        // Calendar's time in millis reads the same epoch clock as System.currentTimeMillis in
        // isHighFrequencyUnlockExpired, so the two values compare directly.
        Calendar oldCalendar = Calendar.getInstance();
        long oldTimeExpireTime = oldCalendar.getTimeInMillis();
        // Example: now 1,000,000 and an unlock time of 86,400,000 store 87,400,000; the expiry
        // check returns false until the clock reaches that value.
        long unlockTimeExpireTime = oldTimeExpireTime+unlockTime;
        //如果前面已经存了，更新
        mmkv.encode(unlockTimeKey, unlockTimeExpireTime);
    }
}
