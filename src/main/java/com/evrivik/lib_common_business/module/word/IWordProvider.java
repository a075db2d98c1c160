package com.evrivik.lib_common_business.module.word;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter service. The LiveData getters let observers follow changing counts. The four int count
 * getters clear a record table and return the number of rows removed.
 */
public interface IWordProvider extends IProvider {
    LiveData<Integer> getWordTotalLiveData();

    LiveData<Integer> getMasteredLiveData();

    LiveData<Integer> getReviewedLiveData();

    LiveData<Integer> getWordCountLiveData();

    LiveData<Integer> getRecordLiveData();

    LiveData<Integer> getLatestWordLiveData();

    LiveData<Integer> getTodayCountLiveData();

    int getWrongWordCount();

    int getNewWordCount();

    boolean startTest();

    int getLatestWordInIndex();

    int getReviewedCount();

    long getLatestWordTime();
}
