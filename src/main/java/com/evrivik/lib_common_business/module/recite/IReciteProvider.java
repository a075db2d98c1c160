/*
 * ARouter service contract for the recite feature: opening it, clearing recite, high-frequency and
 * strange-word records (each call returns an int), and observing counts through LiveData.
 */
package com.evrivik.lib_common_business.module.recite;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IReciteProvider extends IProvider {
    void openRecite();

    int cleanAllReciteRecords();

    int cleanAllHighFrequencyRecords();

    int cleanAllStrangeRecords();

    LiveData<Integer> getTodayCountLiveData();

    LiveData<Integer> getHighFrequencyCountLiveData();

    LiveData<Integer> getReciteCountLiveData();

    LiveData<Integer> getStrangeCountLiveData();

    LiveData<Integer> getWordTotalLiveData();
}
