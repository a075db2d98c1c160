/*
 * Backs one page of the word detail pager, holding that page's WordDetailEntity and ad View in
 * LiveData and keeping them in step with EventBus events. A page is seeded with setDetailEntity,
 * and loadWord asks WordDetailLoader for the full detail. A WordDetailEvent tagged with the same
 * word then merges lists and flags into that same entity and marks it loaded. Recite, strange-word
 * and removal events for the same word patch the entity in place and republish it. Word events act
 * only when what is 4 (done). The one exception is the spinner on what 1, which shows only while
 * the page is visible.
 */
package com.evrivik.module_word.worddetail.viewmodels;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.evrivik.lib_common_base.mvvm.EventBusBaseViewModel;
import com.evrivik.module_word.db.record.entities.HighFrequencyReciteRecordEntity;
import com.evrivik.module_word.db.record.entities.ReciteRecordEntity;
import com.evrivik.module_word.db.record.entities.StrangeRecordEntity;
import com.evrivik.module_word.worddetail.events.HighFrequencyReciteEvent;
import com.evrivik.module_word.worddetail.events.StrangeRecordEvent;
import com.evrivik.module_word.worddetail.events.WordDetailEvent;
import com.evrivik.module_word.worddetail.events.RemovePageAdEvent;
import com.evrivik.module_word.worddetail.events.WordRemoveEvent;
import com.evrivik.module_word.worddetail.events.ShowPageAdEvent;
import com.evrivik.module_word.worddetail.events.ReciteEvent;
import com.evrivik.module_word.worddetail.repository.WordDetailLoader;
import com.evrivik.module_word.worddetail.datas.WordDetailEntity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordDetailPageViewModel extends EventBusBaseViewModel {

    private WordDetailLoader wordDetailLoader;

    private MutableLiveData<WordDetailEntity> detailLiveData = new MutableLiveData<>();
    private MutableLiveData<View> adLiveData = new MutableLiveData<>();

    /**
     * Detail mode handed to the loader. Value 3 is the high-frequency mode tested by
     * isHighFrequencyMode.
     */
    private int mode;

    /**
     * Stays -1 until setPosition is called. handleShowPageAdEvent compares it with the event's
     * position.
     */
    private int position = -1;
    /**
     * Every page instance receives the same events, so this flag lets only the visible page drive
     * the shared loading spinner.
     */
    private boolean pageVisible;

    public WordDetailPageViewModel(@NonNull Application application) {
        super(application);
        wordDetailLoader = new WordDetailLoader(application);
    }

    @Override
    public void removeObservers(@NonNull LifecycleOwner owner) {
        // Setting null after the observers are removed drops the stored View reference, so a
        // detached page does not keep hold of the ad view.
        super.removeObservers(owner);
        if (detailLiveData != null) {
            detailLiveData.removeObservers(owner);
        }
        if (adLiveData != null) {
            adLiveData.removeObservers(owner);
            // 同时清除当前广告视图
            adLiveData.setValue(null);
        }
    }

    public MutableLiveData<View> getAdLiveData() {
        return adLiveData;
    }

    public int getMode() {
        return mode;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Matching is by word only, so every page showing the same word is updated. The entity is
     * mutated in place and set again because LiveData dispatches on every setValue, even when the
     * object is unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAddHighFrequencyWordToReciteEvent(HighFrequencyReciteEvent event) {
        int what = event.getWhat();
        // 1: 加载中，4: 完成
        if (what == 4) {
            HighFrequencyReciteRecordEntity highFrequencyReciteRecordEntity = event.getArg3();
            if (highFrequencyReciteRecordEntity != null) {
                String word = highFrequencyReciteRecordEntity.getWord();
                String currentWord = getCurrentWord();
                if (null != currentWord && currentWord.equals(word)) {
                    WordDetailEntity wordDetailEntity = detailLiveData.getValue();
                    if (null != wordDetailEntity) {
                        wordDetailEntity.setHasRecite(true);
                        detailLiveData.setValue(wordDetailEntity);
                    }
                }
            }
        }
    }

    /**
     * Does the same as the high-frequency handler, but for a normal recite record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAddWordToReciteEvent(ReciteEvent event) {
        int what = event.getWhat();
        if (what == 4) {
            ReciteRecordEntity reciteRecordEntity = event.getArg3();
            if (reciteRecordEntity != null) {
                String word = reciteRecordEntity.getWord();
                String currentWord = getCurrentWord();
                if (null != currentWord && currentWord.equals(word)) {
                    WordDetailEntity wordDetailEntity = detailLiveData.getValue();
                    if (null != wordDetailEntity) {
                        wordDetailEntity.setHasRecite(true);
                        detailLiveData.setValue(wordDetailEntity);
                    }
                }
            }
        }
    }

    /**
     * Attaches the new record, which makes isStrangeWord true for this page's word.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAddWordToStrangeEvent(StrangeRecordEvent event) {
        int what = event.getWhat();
        if (what == 4) {
            StrangeRecordEntity strangeRecordEntity = event.getArg3();
            if (strangeRecordEntity != null) {
                String word = strangeRecordEntity.getWord();
                String currentWord = getCurrentWord();
                if (null != currentWord && currentWord.equals(word)) {
                    WordDetailEntity wordDetailEntity = detailLiveData.getValue();
                    if (null != wordDetailEntity) {
                        wordDetailEntity.setStrangeRecordEntity(strangeRecordEntity);
                        detailLiveData.setValue(wordDetailEntity);
                    }
                }
            }
        }
    }

    /**
     * The event tag must equal this page's word. Results for other pages' words, or arriving
     * before the page is seeded, are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoadWordAllDetailEvent(WordDetailEvent event) {
        String tag = event.getTag();
        String currentWord = getCurrentWord();
        if (null == currentWord || !currentWord.equals(tag)) {
            return;
        }
        int what = event.getWhat();
        switch (what) {
            case 1:
                if (pageVisible) {
                    loading.setValue(true);
                }
                break;
            case 4:
                // Only the detail fields are copied, so the seeded infoEntity, and with it the
                // word and index, stays as setDetailEntity left it. If the page was never seeded,
                // the result is discarded.
                WordDetailEntity newEntity = event.getArg3();

                WordDetailEntity orginWordDetailEntity = detailLiveData.getValue();
                if (null != newEntity && null != orginWordDetailEntity) {
                    orginWordDetailEntity.setExplainEntities(newEntity.getExplainEntities());
                    orginWordDetailEntity.setExaminationEntities(newEntity.getExaminationEntities());
                    orginWordDetailEntity.setExampleEntities(newEntity.getExampleEntities());
                    orginWordDetailEntity.setStrangeRecordEntity(newEntity.getStrangeRecordEntity());
                    orginWordDetailEntity.setHasRecite(newEntity.isHasRecite());
                    orginWordDetailEntity.setLoad(true);
                    detailLiveData.setValue(orginWordDetailEntity);
                }
                // This runs even when the result is null, so a finished load always stops the
                // spinner of a visible page.
                if (pageVisible) {
                    loading.setValue(false);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleRemovePageAdEvent(RemovePageAdEvent event) {
        // Any RemovePageAdEvent clears the ad, whatever its position.
        adLiveData.setValue(null);
    }

    /**
     * The removed word comes from arg4 rather than from a record. Clearing the record turns
     * isStrangeWord false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleRemoveWordFromStrangeEvent(WordRemoveEvent event) {
        int what = event.getWhat();
        if (what == 4) {
            String word = event.getArg4();
            String currentWord = getCurrentWord();
            if (null != currentWord && currentWord.equals(word)) {
                WordDetailEntity wordDetailEntity = detailLiveData.getValue();
                if (null != wordDetailEntity) {
                    wordDetailEntity.setStrangeRecordEntity(null);
                    detailLiveData.setValue(wordDetailEntity);
                }
            }
        }
    }

    /**
     * For example, pages at positions 2 and 3 both receive an event with arg1 = 3. Page 3 takes
     * the View and page 2 clears its ad.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleShowPageAdEvent(ShowPageAdEvent event) {
        int pos = event.getArg1();
        // 找准广告对应的详情位置
        if (pos == position) {
            View view = event.getArg4();
            adLiveData.setValue(view);
        } else {
            adLiveData.setValue(null);
        }
    }

    /**
     * Returns null when no entity is set, and every word-matching handler treats that as a
     * non-match.
     */
    public String getCurrentWord() {
        WordDetailEntity wordDetailEntity = detailLiveData.getValue();
        if (null == wordDetailEntity) {
            return null;
        } else {
            return wordDetailEntity.getWord();
        }
    }

    public MutableLiveData<WordDetailEntity> getDetailLiveData() {
        return detailLiveData;
    }

    public boolean isHighFrequencyMode() {
        return mode == 3;
    }

    public boolean isPageVisible() {
        return pageVisible;
    }

    /**
     * Returns nothing and passes the current mode, so setMode should come first. This view model
     * only takes detail through handleLoadWordAllDetailEvent, which applies a result only when its
     * tag equals the seeded word.
     */
    public void loadWord(String word) {
        wordDetailLoader.loadWordDetail(word, mode);
    }


    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setDetailEntity(WordDetailEntity originDetailEntity) {
        this.detailLiveData.setValue(originDetailEntity);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPageVisible(boolean pageVisible) {
        this.pageVisible = pageVisible;
    }

    // pending 未加载数据的页面
    public boolean isDetailPending() {
        WordDetailEntity wordDetailEntity = detailLiveData.getValue();
        // A null entity is not pending, because an unseeded page has nothing to load into.
        return wordDetailEntity != null && !wordDetailEntity.isLoad();
    }
}
