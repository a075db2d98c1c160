/*
 * Each public method posts a start event from the caller's thread, then subscribes an RxJava chain
 * that runs on Schedulers.io() and posts its closing event on the main thread. The two loads map
 * per-letter word counts into consecutive numbering ranges, join each letter with its recite
 * count, and derive a percentage. They then post a WordIndexListEvent in state 4 with that list.
 * The two deletes run a record DAO delete for one letter and then post a WordIndexStringEvent in
 * state 4 with the same letter. No subscription is stored, so nothing here can cancel a running
 * job.
 */
package com.evrivik.module_word.wordindex.repository;

import android.content.Context;

import com.evrivik.lib_common_base.model.base.BaseConfig;
import com.evrivik.module_word.db.record.RecordRoomDatabase;
import com.evrivik.module_word.db.word.WordRoomDatabase;
import com.evrivik.module_word.wordindex.datas.ReciteIndexEntity;
import com.evrivik.module_word.wordindex.datas.WordIndexEntity;
import com.evrivik.module_word.wordindex.event.WordIndexListEvent;
import com.evrivik.module_word.wordindex.event.WordIndexStringEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads the per-letter word index and deletes a letter's recite or high-frequency recite records.
 * Every result is reported through EventBus events, never through return values.
 */
public class WordIndexRepository extends BaseConfig {

    public WordIndexRepository(Context context) {
        super(context);
    }

    /**
     * State 1 is posted before the query is subscribed, so listeners always see the start before
     * the result.
     */
    public void loadWordIndex(){
        WordIndexListEvent listEvent = new WordIndexListEvent();
        listEvent.setWhat(1);
        EventBus.getDefault().post(listEvent);

        // Both load methods post the same WordIndexListEvent type, so a listener cannot tell from
        // the event which variant produced a list.
        WordRoomDatabase
                .getInstance()
                .wordDao()
                .getAllIndexLetterCounts()
                .map(new Function<List<WordIndexEntity>, List<WordIndexEntity>>() {
                    @Override
                    public List<WordIndexEntity> apply(List<WordIndexEntity> entities) throws Exception {
                        // Fetched inside map, so the recite counts are read again for every list
                        // the word query emits.
                        List<ReciteIndexEntity> list = RecordRoomDatabase.getInstance().getRecordDao().getReciteIndex();
                        // A null or empty list passes through unchanged, and no ranges or progress
                        // are set.
                        if(entities != null && !entities.isEmpty()){
                            WordIndexEntity front = null;
                            // Example: counts A=3, B=5 and C=2 in that order give ranges 1–3, 4–8
                            // and 9–10. The ranges therefore depend on the order in which the
                            // query returns the letters.
                            for(WordIndexEntity entity : entities){
                                // each letter's range continues right after the previous one
                                if(front == null){
                                    entity.setStartIndex(1);
                                    entity.setEndIndex(entity.getCount());
                                }else {
                                    entity.setStartIndex(front.getEndIndex() + 1);
                                    entity.setEndIndex(front.getEndIndex() + entity.getCount());
                                }
                                front = entity;
                                // A letter with no matching recite row keeps whatever reciteCount
                                // and progress it already had.
                                if(list != null && !list.isEmpty()){
                                    for(ReciteIndexEntity reciteIndex : list){
                                        // Matching is exact String equality on the letter. The
                                        // inner loop does not stop at the first match, so if
                                        // several rows share a letter, the last one wins.
                                        if(reciteIndex.getLetter().equals(entity.getLetter())){
                                            entity.setReciteCount(reciteIndex.getCount());

                                            // A zero word count leaves progress unset instead of
                                            // dividing by it.
                                            if(entity.getCount() != 0){
                                                // Example: 7 recited of 20 gives 35, and 1 of 3
                                                // truncates to 33. A recite count above the word
                                                // count, such as 25 of 20, is clamped to 100.
                                                int progress = Math.min(100, (int)(entity.getReciteCount() * 100.0 / entity.getCount()));
                                                entity.setProgress(progress);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Returns the same list instance, with its entities changed in place.
                        return entities;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WordIndexEntity>>() {
                    @Override
                    public void accept(List<WordIndexEntity> entities) throws Exception {
                        // Runs on the main thread because of observeOn. The state 4 event carries
                        // the updated list.
                        WordIndexListEvent listEvent = new WordIndexListEvent();
                        listEvent.setWhat(4);
                        listEvent.setArg3(entities);
                        EventBus.getDefault().post(listEvent);
                    }
                });

    }

    /**
     * Same as loadWordIndex, except that both the word query and the recite query use their
     * high-frequency variants.
     */
    public void loadHighFrequencyWordIndex(){
        WordIndexListEvent listEvent = new WordIndexListEvent();
        listEvent.setWhat(1);
        EventBus.getDefault().post(listEvent);

        // Mirrors loadWordIndex step for step. Only the two DAO queries differ, so any change to
        // the range or progress logic must be made in both places.
        WordRoomDatabase
                .getInstance()
                .wordDao()
                .getHighFrequencyIndexLetterCounts()
                .map(new Function<List<WordIndexEntity>, List<WordIndexEntity>>() {
                    @Override
                    public List<WordIndexEntity> apply(List<WordIndexEntity> entities) throws Exception {
                        // Progress here is measured against high-frequency recites only, not the
                        // ordinary recite records.
                        List<ReciteIndexEntity> list = RecordRoomDatabase.getInstance().getRecordDao().getHighFrequencyReciteIndex();
                        if(entities != null && !entities.isEmpty()){
                            WordIndexEntity front = null;
                            for(WordIndexEntity entity : entities){
                                // each letter's range continues right after the previous one
                                if(front == null){
                                    entity.setStartIndex(1);
                                    entity.setEndIndex(entity.getCount());
                                }else {
                                    entity.setStartIndex(front.getEndIndex() + 1);
                                    entity.setEndIndex(front.getEndIndex() + entity.getCount());
                                }
                                front = entity;
                                if(list != null && !list.isEmpty()){
                                    for(ReciteIndexEntity reciteIndex : list){
                                        if(reciteIndex.getLetter().equals(entity.getLetter())){
                                            entity.setReciteCount(reciteIndex.getCount());

                                            if(entity.getCount() != 0){
                                                int progress = Math.min(100, (int)(entity.getReciteCount() * 100.0 / entity.getCount()));
                                                entity.setProgress(progress);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        return entities;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WordIndexEntity>>() {
                    @Override
                    public void accept(List<WordIndexEntity> entities) throws Exception {
                        WordIndexListEvent listEvent = new WordIndexListEvent();
                        listEvent.setWhat(4);
                        listEvent.setArg3(entities);
                        EventBus.getDefault().post(listEvent);
                    }
                });
    }

    /**
     * letter is final because both the anonymous ObservableOnSubscribe and the Consumer capture
     * it.
     */
    public void deleteReciteRecordsByLetter(final String letter){
        WordIndexStringEvent event = new WordIndexStringEvent();
        event.setWhat(1);
        event.setArg3(letter);

        // Posted synchronously on the caller's thread, before the background delete starts.
        EventBus.getDefault().post(event);

        Observable
                .create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                        // The returned int is emitted only to drive the chain. The consumer posts
                        // the letter, not this count.
                        int result = RecordRoomDatabase.getInstance().getRecordDao().deleteReciteByIndex(letter);
                        emitter.onNext(result);
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // A new event is built for state 4 instead of reusing the state 1 instance
                        // already posted.
                        WordIndexStringEvent event = new WordIndexStringEvent();
                        event.setWhat(4);
                        event.setArg3(letter);
                        EventBus.getDefault().post(event);
                    }
                });
    }

    /**
     * Same event sequence as deleteReciteRecordsByLetter, wrapped around the record DAO's
     * deleteHighFrequencyReciteByIndex.
     */
    public void deleteHighFrequencyRecordsByLetter(final String letter){
        WordIndexStringEvent event = new WordIndexStringEvent();
        event.setWhat(1);
        event.setArg3(letter);

        EventBus.getDefault().post(event);

        // The activity's confirm button calls both delete methods, so listeners receive two state
        // 1 and state 4 pairs for the same letter. The order of the two state 4 events is not
        // fixed.
        Observable
                .create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                        // Runs on Schedulers.io() through subscribeOn, so the DAO call never
                        // blocks the caller's thread.
                        int result = RecordRoomDatabase.getInstance().getRecordDao().deleteHighFrequencyReciteByIndex(letter);
                        emitter.onNext(result);
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // The delete's row count is ignored. Listeners see only the letter.
                        WordIndexStringEvent event = new WordIndexStringEvent();
                        event.setWhat(4);
                        event.setArg3(letter);
                        EventBus.getDefault().post(event);
                    }
                });
    }

}
