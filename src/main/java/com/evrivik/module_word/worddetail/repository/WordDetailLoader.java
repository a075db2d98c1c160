/*
 * Builds the full detail of one word and announces it through the default EventBus. loadWordDetail
 * first posts a start event (what 1, word as tag), then runs four independent queries in parallel
 * on io threads: explanations, examinations and examples from the word database, and the strange
 * record from the record database. Their one-field partial entities are collected and folded into
 * one WordDetailEntity, the recite flag is looked up according to the mode, and the result is
 * posted as a what-4 event with the same word as tag.
 */
package com.evrivik.module_word.worddetail.repository;

import android.content.Context;

import com.evrivik.lib_common_base.model.base.BaseConfig;
import com.evrivik.module_word.db.record.RecordRoomDatabase;
import com.evrivik.module_word.db.record.entities.StrangeRecordEntity;
import com.evrivik.module_word.db.word.WordRoomDatabase;
import com.evrivik.module_word.db.word.entities.WordExaminationEntity;
import com.evrivik.module_word.db.word.entities.WordExampleEntity;
import com.evrivik.module_word.db.word.entities.WordExplainEntity;
import com.evrivik.module_word.worddetail.events.WordDetailEvent;
import com.evrivik.module_word.worddetail.datas.WordDetailEntity;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no fields of its own; each call builds its own pipeline, so calls for different words run
 * independently and their what-4 events are told apart by tag.
 */
public class WordDetailLoader extends BaseConfig {

    public WordDetailLoader(Context context) {
        super(context);
    }

    /**
     * mode selects which recite table decides hasRecite: 3 means the high-frequency table, any
     * other value the ordinary one. The method returns at once and the result arrives only as the
     * later what-4 event; the start event is posted synchronously on the caller's thread before
     * any query starts.
     */
    public void loadWordDetail(final String word, final int mode) {
        WordDetailEvent event = new WordDetailEvent();
        event.setWhat(1);
        event.setTag(word);
        EventBus.getDefault().post(event);
        // merge subscribes to all four sources at once, and because each has its own
        // subscribeOn(io), the queries run concurrently and their items arrive in no fixed order.
        Flowable
                .merge(
                        Flowable.create(new FlowableOnSubscribe<WordDetailEntity>() {
                            @Override
                            public void subscribe(FlowableEmitter<WordDetailEntity> emitter) throws Exception {
                                // Each source emits exactly one partial entity with only its own
                                // field set, then completes; this one-item contract is what
                                // buffer(4) below relies on.
                                List<WordExplainEntity> entities = WordRoomDatabase.getInstance().wordDao()
                                        .getExplains(word);
                                WordDetailEntity entity = new WordDetailEntity();
                                entity.setExplainEntities(entities);
                                emitter.onNext(entity);
                                emitter.onComplete();
                            }
                        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()),
                        Flowable.create(new FlowableOnSubscribe<WordDetailEntity>() {
                            @Override
                            public void subscribe(FlowableEmitter<WordDetailEntity> emitter) throws Exception {
                                List<WordExaminationEntity> entities = WordRoomDatabase.getInstance().wordDao()
                                        .getExaminations(word);
                                WordDetailEntity entity = new WordDetailEntity();
                                entity.setExaminationEntities(entities);
                                emitter.onNext(entity);
                                emitter.onComplete();
                            }
                        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()),
                        Flowable.create(new FlowableOnSubscribe<WordDetailEntity>() {
                            @Override
                            public void subscribe(FlowableEmitter<WordDetailEntity> emitter) throws Exception {
                                List<WordExampleEntity> entities = WordRoomDatabase.getInstance().wordDao()
                                        .getExamples(word);
                                WordDetailEntity entity = new WordDetailEntity();
                                entity.setExampleEntities(entities);
                                emitter.onNext(entity);
                                emitter.onComplete();
                            }
                        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()),
                        Flowable.create(new FlowableOnSubscribe<WordDetailEntity>() {
                            @Override
                            public void subscribe(FlowableEmitter<WordDetailEntity> emitter) throws Exception {
                                // The record is wrapped and emitted even when the lookup returns
                                // null, so this source still yields its one item; the fold below
                                // skips a null record.
                                StrangeRecordEntity entity = RecordRoomDatabase.getInstance().getRecordDao().getStrangeByWord(word);
                                WordDetailEntity detailEntity = new WordDetailEntity();
                                detailEntity.setStrangeRecordEntity(entity);
                                emitter.onNext(detailEntity);
                                emitter.onComplete();
                            }
                        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())
                // Collect the four partial results and merge them into one entity
                ).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).buffer(4).map(new Function<List<WordDetailEntity>, WordDetailEntity>() {
                    @Override
                    public WordDetailEntity apply(List<WordDetailEntity> wordDetailEntities) throws Exception {
                        // Fields are copied by content rather than by position because the merge
                        // order is arbitrary, and each partial sets only one field, so no copy
                        // replaces another. A source whose list came back null or empty leaves
                        // that field at the new entity's default.
                        WordDetailEntity entity = new WordDetailEntity();
                        if (wordDetailEntities != null && !wordDetailEntities.isEmpty()) {
                            for (WordDetailEntity detailEntity : wordDetailEntities) {
                                List<WordExplainEntity> explainEntities = detailEntity.getExplainEntities();
                                if (explainEntities != null && !explainEntities.isEmpty()) {
                                    entity.setExplainEntities(explainEntities);
                                }
                                List<WordExaminationEntity> examinationEntities = detailEntity.getExaminationEntities();
                                if (examinationEntities != null && !examinationEntities.isEmpty()) {
                                    entity.setExaminationEntities(examinationEntities);
                                }
                                List<WordExampleEntity> exampleEntities = detailEntity.getExampleEntities();
                                if (exampleEntities != null && !exampleEntities.isEmpty()) {
                                    entity.setExampleEntities(exampleEntities);
                                }
                                StrangeRecordEntity strangeRecordEntity = detailEntity.getStrangeRecordEntity();
                                if (strangeRecordEntity != null) {
                                    entity.setStrangeRecordEntity(strangeRecordEntity);
                                }
                            }
                        }
                        // Mode 3 checks the high-frequency recite table and every other mode
                        // checks the recite table. This query runs on an io thread because of
                        // the earlier observeOn.
                        if (mode == 3) {
                            // hasRecite is true exactly when the lookup returns a non-null row,
                            // whatever that row holds.
                            entity.setHasRecite(RecordRoomDatabase.getInstance().getRecordDao().getHighFrequencyReciteByWord(word) != null);
                        } else {
                            entity.setHasRecite(RecordRoomDatabase.getInstance().getRecordDao().getReciteByWord(word) != null);
                        }
                        return entity;
                    }
                }).subscribe(new Consumer<WordDetailEntity>() {
            @Override
            public void accept(WordDetailEntity detailEntity) throws Exception {
                // No observeOn to the main thread follows, so this post happens on an io thread,
                // unlike WordDetailModel's what-4 events, which are posted on the main thread. The
                // detail travels in arg3 and the word in tag, matching the start event.
                WordDetailEvent event = new WordDetailEvent();
                event.setWhat(4);
                event.setTag(word);
                event.setArg3(detailEntity);
                EventBus.getDefault().post(event);
            }
        });
    }
}
