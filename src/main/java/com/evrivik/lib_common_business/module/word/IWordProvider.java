package com.evrivik.lib_common_business.module.word;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter service. The LiveData getters let observers follow changing counts, while the int
 * getters return the value at call time.
 */
public interface IWordProvider extends IProvider {
    int getTotalCount();

    int getLearnedCount();

    long getLastSyncTime();

    LiveData<Integer> getProgressLiveData();

    LiveData<Integer> getPlanLiveData();

    LiveData<Integer> getStudyCountLiveData();

    LiveData<Integer> getReviewCountLiveData();

    LiveData<Integer> getMasteredCountLiveData();

    LiveData<Integer> getUnmasteredCountLiveData();

    LiveData<Integer> getTodayCountLiveData();

    int getCurrentIndex();

    int getTotalWords();

    boolean isWordModeEnabled();
}
