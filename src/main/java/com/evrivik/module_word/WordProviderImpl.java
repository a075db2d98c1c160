package com.evrivik.module_word;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrivik.lib_common_business.arouter.BaseServiceProvider;
import com.evrivik.lib_common_business.module.word.IWordProvider;

/**
 * Provider found by route "/word/wordProvider". Every getter needs init to have run first, since
 * wordStatsRepository is only created there.
 */
@Route(path = "/word/wordProvider")
public class WordProviderImpl extends BaseServiceProvider implements IWordProvider {
    private WordStatsRepository wordStatsRepository;

    @Override
    public LiveData<Integer> getWordTotalLiveData() {
        return wordStatsRepository.getWordTotalLive();
    }

    @Override
    public LiveData<Integer> getMasteredLiveData() {
        return wordStatsRepository.getMasteredLive();
    }

    @Override
    public LiveData<Integer> getReviewedLiveData() {
        return wordStatsRepository.getReviewedLive();
    }

    @Override
    public LiveData<Integer> getWordCountLiveData() {
        return wordStatsRepository.getWordCountLive();
    }

    @Override
    public LiveData<Integer> getRecordLiveData() {
        return wordStatsRepository.getRecordLive();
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
    public int getWrongWordCount() {
        return wordStatsRepository.getWrongWordCount();
    }

    @Override
    public int getNewWordCount() {
        return wordStatsRepository.getNewWordCount();
    }

    /**
     * Always returns true, ignoring the repository's result.
     */
    @Override
    public boolean startTest() {
        wordStatsRepository.startTest();
        return true;
    }

    /**
     * Returns the learned count. Through getLearnedCount this also calls clearLatestWords(2).
     */
    @Override
    public int getLatestWordInIndex() {
        return wordStatsRepository.getLearnedCount();
    }

    @Override
    public int getReviewedCount() {
        return wordStatsRepository.getReviewedCount();
    }

    @Override
    public long getLatestWordTime() {
        return wordStatsRepository.getLatestWordTime();
    }

    /**
     * Each call creates a new repository that registers itself with EventBus. Calling init twice
     * leaves two registered instances.
     */
    @Override
    public void init(Context context) {
        super.init(context);

        wordStatsRepository = new WordStatsRepository(context);
    }
}
