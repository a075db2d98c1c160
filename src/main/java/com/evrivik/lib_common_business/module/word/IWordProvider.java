package com.evrivik.lib_common_business.module.word;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter service. The LiveData getters let observers follow changing counts. The four int clear
 * calls clear a record table and return the number of rows removed.
 */
public interface IWordProvider extends IProvider {
    LiveData<Integer> getWordTotalLiveData();

    LiveData<Integer> getReciteCountLiveData();

    LiveData<Integer> getStrangeCountLiveData();

    LiveData<Integer> getHighFrequencyCountLiveData();

    LiveData<Integer> getIncorrectCountLiveData();

    LiveData<Integer> getLatestWordLiveData();

    LiveData<Integer> getTodayCountLiveData();

    int clearHighFrequencyRecites();

    int clearRecites();

    boolean startTest();

    int clearStrangeRecords();

    int clearIncorrectRecords();

    long getLastTestFinishTime();
}
