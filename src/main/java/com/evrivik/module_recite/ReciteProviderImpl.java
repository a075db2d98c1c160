package com.evrivik.module_recite;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrivik.lib_common_business.arouter.BaseServiceProvider;
import com.evrivik.lib_common_business.module.recite.IReciteProvider;
import com.evrivik.lib_common_business.module.word.IWordProvider;
import com.evrivik.lib_common_business.router.ConfigManager;

/**
 * The counts and clears read and write module_word's records through the word provider.
 */
@Route(path = "/recite/reciteProvider")
public class ReciteProviderImpl extends BaseServiceProvider implements IReciteProvider {

    /**
     * Null until init runs, so calling openRecite before init throws NullPointerException.
     */
    private ReciteManager reciteManager;

    @Override
    public void openRecite() {
        reciteManager.refresh();
    }

    private IWordProvider wordProvider() {
        return ConfigManager.getInstance().getWordProvider();
    }

    /**
     * Learn-progress reset: clears the recite records.
     */
    @Override
    public int cleanAllReciteRecords() {
        return wordProvider().clearRecites();
    }

    /**
     * High-frequency reset: clears the high-frequency recite records.
     */
    @Override
    public int cleanAllHighFrequencyRecords() {
        return wordProvider().clearHighFrequencyRecites();
    }

    @Override
    public int cleanAllStrangeRecords() {
        return wordProvider().clearStrangeRecords();
    }

    /**
     * Today's recite count.
     */
    @Override
    public LiveData<Integer> getTodayCountLiveData() {
        return wordProvider().getTodayCountLiveData();
    }

    /**
     * Number of high-frequency words.
     */
    @Override
    public LiveData<Integer> getHighFrequencyCountLiveData() {
        return wordProvider().getHighFrequencyCountLiveData();
    }

    /**
     * Number of recited words.
     */
    @Override
    public LiveData<Integer> getReciteCountLiveData() {
        return wordProvider().getReciteCountLiveData();
    }

    /**
     * Number of strange words.
     */
    @Override
    public LiveData<Integer> getStrangeCountLiveData() {
        return wordProvider().getStrangeCountLiveData();
    }

    /**
     * Number of all words.
     */
    @Override
    public LiveData<Integer> getWordTotalLiveData() {
        return wordProvider().getWordTotalLiveData();
    }

    @Override
    public void init(Context context) {
        // Base init runs before the manager is built from the same context.
        super.init(context);
        reciteManager = new ReciteManager(context);
    }
}
