/*
 * Backs the word detail screen as a whole. It loads the word list for the current mode and index,
 * tracks the current entity and whether it is a strange word, and decides when reward and feed ads
 * may show. Loads are started through WordDetailModel and picked up from EventBus events that
 * republish listLiveData. reloadByMode maps modes 1, 2 and 3 to index, strange-word and
 * high-frequency loading. Strange-word add and remove events act only for the entity set by
 * setCurrentEntity, updating strangeLiveData and message. Ad decisions combine the remote ad
 * config with counts kept in WordDetailModel.
 */
package com.evrivik.module_word.worddetail.viewmodels;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.evrivik.lib_common_base.utils.TimeUtils;
import com.evrivik.lib_common_base.mvvm.EventBusBaseViewModel;
import com.evrivik.lib_common_business.module.ads.IAdProvider;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.module_word.R;
import com.evrivik.module_word.db.record.entities.HighFrequencyReciteRecordEntity;
import com.evrivik.module_word.db.record.entities.ReciteRecordEntity;
import com.evrivik.module_word.db.record.entities.StrangeRecordEntity;
import com.evrivik.module_word.worddetail.events.StrangeRecordEvent;
import com.evrivik.module_word.worddetail.events.WordDetailEvent;
import com.evrivik.module_word.worddetail.events.HighFrequencyWordsEvent;
import com.evrivik.module_word.worddetail.events.WordSearchEvent;
import com.evrivik.module_word.worddetail.events.StrangeWordsEvent;
import com.evrivik.module_word.worddetail.events.WordRemoveEvent;
import com.evrivik.module_word.worddetail.datas.WordDetailEntity;
import com.evrivik.module_word.worddetail.repository.WordDetailModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordDetailViewModel extends EventBusBaseViewModel {

    private WordDetailModel wordDetailModel;

    private MutableLiveData<List<WordDetailEntity>> listLiveData = new MutableLiveData<>();

    private MutableLiveData<Boolean> strangeLiveData = new MutableLiveData<>();

    // 1: 按索引加载，2：生词，3：高频
    private int mode;
    /**
     * Key used for index and high-frequency loading, and for saving and reading the latest word.
     */
    private String index;

    private WordDetailEntity currentEntity;

    public WordDetailViewModel(@NonNull Application application) {
        super(application);
        wordDetailModel = new WordDetailModel(application);

    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Needs the reward switch on and the stored reward count below the configured limit. For
     * example, a limit of 3 with a count of 3 gives false.
     */
    public boolean shouldShowReciteRewardAd() {
        IAdProvider adProvider = ConfigManager.getInstance().getAdProvider();
        if (!adProvider.getAdConfig().getEnableSwitch().shouldLoadWordDetailReciteRewardAd()) {
            return false;
        }
        int limitCount = adProvider.getAdConfig().getEnableSwitch().getWordDetailReciteLimitCount();
        int currentCount = wordDetailModel.getRewardAdCount();
        return currentCount < limitCount;
    }

    public boolean shouldShowFeedAd() {
        return ConfigManager.getInstance().getAdProvider().getAdConfig().getEnableSwitch().shouldLoadWordDetailFeedAd();
    }

    /**
     * For example, with an interval of 5 and a limit of 2, count 7 fails the interval check. Count
     * 10 shows an ad if it is not yet marked shown and fewer than 2 ads are counted. Count 0
     * clears the stored reward state and never shows. The modulo needs a non-zero interval from
     * config.
     */
    public boolean shouldShowReciteRewardAdForCount(int count) {
        if (count == 0) {
            wordDetailModel.clearRewardStore();
            return false;
        }

        IAdProvider adProvider = ConfigManager.getInstance().getAdProvider();
        if (!adProvider.getAdConfig().getEnableSwitch().shouldLoadWordDetailReciteRewardAd()) {
            return false;
        }

        // 未到达间隔次数
        int intervalCount = adProvider.getAdConfig().getEnableSwitch().getWordDetailReciteIntervalCount();
        if (count % intervalCount != 0) {
            return false;
        }
        // 该次数已经展示过
        if (wordDetailModel.isRewardAdShown(count)) {
            return false;
        }

        // 上限
        int limitCount = adProvider.getAdConfig().getEnableSwitch().getWordDetailReciteLimitCount();
        int currentCount = wordDetailModel.getRewardAdCount();
        return currentCount < limitCount;
    }

    /**
     * 将数据源相关的observer全部remove掉
     */
    @Override
    public void removeObservers(@NonNull LifecycleOwner owner) {
        super.removeObservers(owner);
        if (listLiveData != null) {
            listLiveData.removeObservers(owner);
        }
        if (strangeLiveData != null) {
            strangeLiveData.removeObservers(owner);
        }
    }

    /**
     * Ignores null. Word and index are null if the entity has no infoEntity, and the record is
     * stamped with the current time.
     */
    public void addHighFrequencyRecite(final WordDetailEntity wordDetailEntity) {
        if (wordDetailEntity == null) {
            return;
        }
        HighFrequencyReciteRecordEntity record = new HighFrequencyReciteRecordEntity();
        record.setWord(wordDetailEntity.getWord());
        record.setIndex(wordDetailEntity.getIndex());
        record.setTime(TimeUtils.getCurrentTime());

        wordDetailModel.saveHighFrequencyRecite(record);
    }

    /**
     * Raises the count read by both reward checks against the limit. Neither check raises it, so
     * the caller must call this after showing an ad.
     */
    public void incrementRewardAdCount() {
        wordDetailModel.incrementRewardAdCount();
    }

    /**
     * Marks this count as used, so shouldShowReciteRewardAdForCount returns false for it
     * afterwards.
     */
    public void markRewardAdShown(int count) {
        wordDetailModel.markRewardAdShown(count);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAddWordToStrangeEvent(StrangeRecordEvent event) {
        // The word is matched against arg4, not getTag as in detail events. currentEntity is
        // non-null past the guard, because getCurrentWord returned a word.
        String tag = event.getArg4();
        String currentWord = getCurrentWord();
        if (null == currentWord || !currentWord.equals(tag)) {
            return;
        }
        int what = event.getWhat();
        // 1: 加载中，4: 完成
        switch (what) {
            case 1:
                loading.setValue(true);
                break;
            case 4:
                // The event's record replaces the current one, so strangeLiveData shows false if
                // the record is null.
                StrangeRecordEntity strangeRecord = event.getArg3();
                currentEntity.setStrangeRecordEntity(strangeRecord);
                strangeLiveData.setValue(currentEntity.isStrangeWord());
                loading.setValue(false);
                message.setValue(getApplication().getString(R.string.w3));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoadWordAllDetailEvent(WordDetailEvent event) {
        // Refreshes the strange flag when the full detail for the current word arrives. A null
        // result reads as not strange.
        String tag = event.getTag();
        String currentWord = getCurrentWord();
        if (null == currentWord || !currentWord.equals(tag)) {
            return;
        }
        int what = event.getWhat();
        switch (what) {
            case 4:
                WordDetailEntity detailEntity = event.getArg3();
                strangeLiveData.setValue(detailEntity != null && detailEntity.isStrangeWord());
                break;
        }
    }

    /**
     * List loads are not filtered by mode or index, so whichever list event arrives last replaces
     * listLiveData. The same holds for the two handlers below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoadWordsByHighFrequencyEvent(HighFrequencyWordsEvent event) {
        int what = event.getWhat();
        switch (what) {
            case 1:
                loading.setValue(true);
                break;
            case 4:
                List<WordDetailEntity> results = event.getArg3();
                listLiveData.setValue(results);
                loading.setValue(false);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoadWordsByIndexEvent(WordSearchEvent event) {
        int what = event.getWhat();
        switch (what) {
            case 1:
                loading.setValue(true);
                break;
            case 4:
                List<WordDetailEntity> results = event.getArg3();
                listLiveData.setValue(results);
                loading.setValue(false);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoadWordsByStrangeEvent(StrangeWordsEvent event) {
        int what = event.getWhat();
        switch (what) {
            case 1:
                loading.setValue(true);
                break;
            case 4:
                List<WordDetailEntity> results = event.getArg3();
                listLiveData.setValue(results);
                loading.setValue(false);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleRemoveWordFromStrangeEvent(WordRemoveEvent event) {
        String tag = event.getArg4();
        String currentWord = getCurrentWord();
        if (null == currentWord || !currentWord.equals(tag)) {
            return;
        }
        int what = event.getWhat();
        switch (what) {
            case 1:
                loading.setValue(true);
                break;
            case 4:
                // Clearing the record makes isStrangeWord false, which is then published.
                currentEntity.setStrangeRecordEntity(null);
                strangeLiveData.setValue(currentEntity.isStrangeWord());
                loading.setValue(false);
                message.setValue(getApplication().getString(R.string.W3));
                break;
        }
    }

    /**
     * Builds the record the same way as addHighFrequencyRecite, but saves it as a normal recite
     * record.
     */
    public void addRecite(WordDetailEntity wordDetailEntity) {
        if (wordDetailEntity == null) {
            return;
        }
        ReciteRecordEntity record = new ReciteRecordEntity();
        record.setWord(wordDetailEntity.getWord());
        record.setIndex(wordDetailEntity.getIndex());
        record.setTime(TimeUtils.getCurrentTime());
        wordDetailModel.saveReciteRecord(record);
    }

    /**
     * A null or empty word is ignored. The word alone is passed on, with no entity.
     */
    public void addStrangeWord(final String word) {
        if (TextUtils.isEmpty(word)) {
            return;
        }

        wordDetailModel.saveStrangeRecord(word);
    }

    /**
     * Null when no current entity is set, which makes the strange-word handlers ignore every
     * event.
     */
    private String getCurrentWord() {
        if (null == currentEntity) {
            return null;
        } else {
            return currentEntity.getWord();
        }
    }

    public MutableLiveData<List<WordDetailEntity>> getListLiveData() {
        return listLiveData;
    }

    public String getFeedAdSite() {
        return ConfigManager.getInstance().getAdProvider().getAdConfig().getAdSiteConfig().getWordDetailFeedAdSiteV2();
    }
    public int getFeedAdUseCount() {
        return ConfigManager.getInstance().getAdProvider().getAdConfig().getEnableSwitch().getWordDetailFeedAdUseCount();
    }

    public String getIndex() {
        return index;
    }

    public MutableLiveData<Boolean> getStrangeLiveData() {
        return strangeLiveData;
    }

    /**
     * Keyed by both mode and index, so set both before reading, just as saveLatestWord does when
     * writing.
     */
    public String getLatestWord() {
        return wordDetailModel.getLatestWord(mode, index);
    }

    public int getMode() {
        return mode;
    }

    /**
     * Mode 2 ignores index, while modes 1 and 3 pass it as the load key.
     */
    public void reloadByMode() {
        if (mode == 1) {
            // Any mode other than 1, 2 or 3 loads nothing.
            loadWordsByIndex(index);
        } else if (mode == 3) {
            loadWordsByHighFrequency(index);
        } else if (mode == 2) {
            loadStrangeWords();
        }
    }

    public void loadWordsByHighFrequency(String index) {
        wordDetailModel.loadHighFrequencyWordDetails(index);
    }

    public void loadWordsByIndex(String index) {
        wordDetailModel.loadWordDetailsByIndex(index);
    }

    public void loadStrangeWords() {
        wordDetailModel.loadStrangeWordDetails();
    }

    public void removeStrangeWord(final String word) {
        if (TextUtils.isEmpty(word)) {
            return;
        }

        wordDetailModel.removeStrangeRecord(word);
    }

    /**
     * Only saves word as the latest one for the current mode and index, which getLatestWord reads
     * back. Nothing is loaded.
     */
    public void saveLatestWord(String word) {
        wordDetailModel.saveLatestWord(mode, index, word);
    }

    /**
     * Publishes the strange flag right away, so observers match the newly current word without
     * waiting for an event. A null entity gives false.
     */
    public void setCurrentEntity(WordDetailEntity currentWordDetailEntity) {
        this.currentEntity = currentWordDetailEntity;
        strangeLiveData.setValue(null != currentWordDetailEntity && currentWordDetailEntity.isStrangeWord());
    }

    /**
     * Does not reload. Call reloadByMode or a load method afterwards to apply the new index.
     */
    public void setIndex(String index) {
        this.index = index;
    }
}
