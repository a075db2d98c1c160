/*
 * Implements IWordProvider as an ARouter service at /word/wordProvider, forwarding each call to a
 * WordStatsRepository created in init. Each method dereferences that repository, so calling any of
 * them before init throws NullPointerException. Count methods hand back the repository's LiveData,
 * while the clear methods delete records on the caller's thread and return the rows removed.
 */
package com.evrivik.module_word;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrivik.lib_common_business.arouter.BaseServiceProvider;
import com.evrivik.lib_common_business.module.word.IWordProvider;

@Route(path = "/word/wordProvider")
public class WordProviderImpl extends BaseServiceProvider implements IWordProvider {
    private WordStatsRepository wordStatsRepository;

    @Override
    public LiveData<Integer> getWordTotalLiveData() {
        return wordStatsRepository.getWordTotalLive();
    }

    @Override
    public LiveData<Integer> getReciteCountLiveData() {
        return wordStatsRepository.getReciteCountLive();
    }

    @Override
    public LiveData<Integer> getStrangeCountLiveData() {
        return wordStatsRepository.getStrangeCountLive();
    }

    @Override
    public LiveData<Integer> getHighFrequencyCountLiveData() {
        return wordStatsRepository.getHighFrequencyCountLive();
    }

    @Override
    public LiveData<Integer> getIncorrectCountLiveData() {
        return wordStatsRepository.getIncorrectCountLive();
    }

    @Override
    public LiveData<Integer> getLatestWordLiveData() {
        return wordStatsRepository.getLatestWordLive();
    }

    @Override
    public LiveData<Integer> getTodayCountLiveData() {
        return wordStatsRepository.getTodayCountLive();
    }

    @Override
    public int clearHighFrequencyRecites() {
        return wordStatsRepository.clearHighFrequencyRecites();
    }

    @Override
    public int clearRecites() {
        return wordStatsRepository.clearRecites();
    }

    /**
     * Removes the saved latest order-test word, then returns true without reading the repository's
     * own result.
     */
    @Override
    public boolean startTest() {
        wordStatsRepository.removeLatestOrderTestWord();
        return true;
    }

    /**
     * Returns the number of strange records removed. Through clearStrangeRecords this also calls
     * clearLatestWords(2).
     */
    @Override
    public int clearStrangeRecords() {
        return wordStatsRepository.clearStrangeRecords();
    }

    @Override
    public int clearIncorrectRecords() {
        return wordStatsRepository.clearIncorrectRecords();
    }

    @Override
    public long getLastTestFinishTime() {
        return wordStatsRepository.getLastTestFinishTime();
    }

    /**
     * super.init runs first, and the repository is built only here, because the Context reaches
     * this class through init.
     */
    @Override
    public void init(Context context) {
        super.init(context);

        wordStatsRepository = new WordStatsRepository(context);
    }
}
