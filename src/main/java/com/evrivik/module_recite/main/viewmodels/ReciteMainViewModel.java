/*
 * Connects the recite main screen to ReciteRepository and to the sign and ad providers. Clear and
 * feed-ad requests are forwarded to the repository. Their results return as EventBus events, which
 * the @Subscribe handlers turn into updates of the inherited loading and message LiveData and of
 * feedAdLiveData, all on the main thread. Count LiveData comes straight from the repository, while
 * sign days, unlock state and the current feed ad are held here. The loaded TTFeedAd stays in
 * feedAdLiveData until releaseFeedAd destroys it; removeObservers also calls releaseFeedAd.
 */
package com.evrivik.module_recite.main.viewmodels;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.evrivik.lib_common_base.activity.BaseActivity;
import com.evrivik.lib_common_base.mvvm.EventBusBaseViewModel;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.lib_common_business.module.ads.IAdProvider;
import com.evrivik.lib_common_business.module.sign.ISignProvider;
import com.evrivik.lib_common_business.module.sign.cache.SignCache;
import com.evrivik.module_recite.R;
import com.evrivik.module_recite.main.events.FeedAdEvent;
import com.evrivik.module_recite.main.events.HighFrequencyEvent;
import com.evrivik.module_recite.main.events.ReciteRecordEvent;
import com.evrivik.module_recite.main.events.StrangeRecordEvent;
import com.evrivik.module_recite.main.repository.ReciteRepository;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReciteMainViewModel extends EventBusBaseViewModel {

    private ReciteRepository repository;

    /**
     * Holds the ad currently shown. Both releaseFeedAd and a failed load leave it null.
     */
    private MutableLiveData<TTFeedAd> feedAdLiveData = new MutableLiveData<>();

    private MutableLiveData<Integer> signDaysLiveData = new MutableLiveData<>();

    /**
     * Set to true whenever a SignCache event arrives; nothing in this class ever sets it back to
     * false.
     */
    private MutableLiveData<Boolean> unlockLiveData = new MutableLiveData<>();

    public ReciteMainViewModel(Application application) {
        super(application);
        // The repository receives the Application as its context, which it uses for ad loading.
        repository = new ReciteRepository(application);
    }

    @Override
    public void removeObservers( LifecycleOwner owner) {
        super.removeObservers(owner);
        if(feedAdLiveData != null) {
            feedAdLiveData.removeObservers(owner);
        }

        // Calling releaseFeedAd here means removing observers also destroys the ad. Because
        // releaseFeedAd calls setValue, this method must run on the main thread.
        releaseFeedAd();
    }

    /**
     * 清除所有复习记录
     */
    public void cleanReciteRecords() {
        repository.cleanReciteRecords();
    }

    /**
     * 清除所有高频记录
     */
    public void cleanHighFrequencyRecords() {
        repository.cleanHighFrequencyRecords();
    }

    /**
     * 清除所有生词记录
     */
    public void cleanStrangeRecords() {
        repository.cleanStrangeRecords();
    }

    // 1：开始清除，3：清除失败，4：清除结束
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCleanAllHighFrequencyRecordEvent(HighFrequencyEvent event) {
        // Code 3, a failed clear, only ends loading; any other code is ignored.
        switch (event.getWhat()) {
            case 1:
                loading.setValue(true);
                break;
            case 3:
                loading.setValue(false);
                break;
            case 4:
                loading.setValue(false);
                // Message a2 is set only after a successful clear; a failure just ends loading
                // silently.
                message.setValue(getApplication().getString(R.string.a2));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCleanAllReciteRecordEvent(ReciteRecordEvent event) {
        // Same code mapping as the high-frequency handler: 1 shows loading, 3 hides it, and 4
        // hides it and sets message a2.
        switch (event.getWhat()) {
            case 1:
                loading.setValue(true);
                break;
            case 3:
                loading.setValue(false);
                break;
            case 4:
                loading.setValue(false);
                message.setValue(getApplication().getString(R.string.a2));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCleanAllStrangeRecordEvent(StrangeRecordEvent event) {
        // Same code mapping, for new-word records.
        switch (event.getWhat()) {
            case 1:
                loading.setValue(true);
                break;
            case 3:
                loading.setValue(false);
                break;
            case 4:
                loading.setValue(false);
                message.setValue(getApplication().getString(R.string.a2));
                break;
        }
    }

    // 2：加载成功，3：加载失败
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoadFeedAdEvent(FeedAdEvent event) {
        switch (event.getWhat()){
            case 2:
                // Code 2 carries the ad in arg3, and that ad replaces whatever feedAdLiveData
                // held.
                feedAdLiveData.setValue(event.getArg3());
                break;
            case 3:
                // A failure publishes null, the same value releaseFeedAd leaves behind.
                feedAdLiveData.setValue(null);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUnlockSigninEvent(SignCache signCache){
        unlockLiveData.setValue(true);
    }

    /**
     * 释放广告资源
     */
    public void releaseFeedAd() {
        if(feedAdLiveData == null) {
            return;
        }
        TTFeedAd ttFeedAd = feedAdLiveData.getValue();
        if(ttFeedAd != null) {
            // The ad is destroyed before the value is cleared, so the SDK object is freed even if
            // no observer is left.
            ttFeedAd.destroy();
        }
        feedAdLiveData.setValue(null);
    }

    public void loadSignDays() {
        ISignProvider signSystem = ConfigManager.getInstance().getSignProvider();
        // Without a sign provider, signDaysLiveData keeps its previous value, which is null before
        // the first successful load.
        if(signSystem == null) {
            return;
        }
        int signCount = signSystem.getSignDays();
        signDaysLiveData.setValue(signCount);
    }

    public MutableLiveData<TTFeedAd> getFeedAdLiveData() {
        return feedAdLiveData;
    }

    public MutableLiveData<Boolean> getUnlockLiveData() {
        return unlockLiveData;
    }

    public MutableLiveData<Integer> getSignDaysLiveData() {
        return signDaysLiveData;
    }

    public LiveData<Integer> getTodayCountLiveData() {
        return repository.getTodayCountLiveData();
    }

    public LiveData<Integer> getHighFrequencyCountLiveData() {
        return repository.getHighFrequencyCountLiveData();
    }

    public LiveData<Integer> getReciteCountLiveData() {
        return repository.getReciteCountLiveData();
    }

    public LiveData<Integer> getStrangeCountLiveData() {
        return repository.getStrangeCountLiveData();
    }

    public LiveData<Integer> getWordTotalLiveData() {
        return repository.getWordTotalLiveData();
    }

    /**
     * 激励视频广告直接奖励
     */
    public boolean isHighFrequencyRewardDirectly() {
        IAdProvider adProvider = ConfigManager.getInstance().getAdProvider();
        // Returns the ad config flag unchanged; nothing is stored here.
        return adProvider.getAdConfig().getEnableSwitch().isHightFrequencyRewardDirectly();
    }

    /**
     * 判断高频词汇已过期，激励视频广告
     */
    public boolean canUnlockHighFrequency() {
        IAdProvider adProvider = ConfigManager.getInstance().getAdProvider();
        boolean enable = adProvider.getAdConfig().getEnableSwitch().shouldLoadHightFrequencyRewardAd();

        boolean isExpired = repository.isHighFrequencyUnlockExpired();

        // Both conditions are required. For example, with the switch on but the stored deadline
        // still in the future, this returns false.
        return isExpired && enable;
    }

    /**
     * 获取复习更多广告
     * @param adWidth 广告宽
     * @param adHeight 广告高
     */
    public void loadFeedAd(int adWidth,int adHeight) {
        // The result arrives later as a FeedAdEvent and lands in feedAdLiveData through
        // handleLoadFeedAdEvent.
        repository.loadReciteFeedAd(adWidth,adHeight);
    }

    /**
     * 高频词汇解锁
     */
    public void unlockHighFrequency() {
        // Writes a fresh deadline, so canUnlockHighFrequency returns false until the configured
        // duration passes.
        repository.unlockHighFrequency();
    }

    /**
     * 签到
     */
    public void signInForDays(BaseActivity activity,int days,boolean showLoading) {
        ISignProvider signSystem = ConfigManager.getInstance().getSignProvider();
        // Returns without any callback when no sign provider is configured. Otherwise days and
        // showLoading are passed to the provider unchanged.
        if(signSystem == null) {return;}

        signSystem.startSign(activity,days,showLoading);
    }

}
