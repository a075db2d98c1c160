/*
 * Writes recite, high-frequency recite and strange records, reads and deletes strange records, and
 * loads word lists by index; it also keeps per-day reward ad counters and the latest word per mode
 * and tag in two MMKV stores. Each database method follows one pattern: post a what-1 event
 * synchronously, run the query on an io thread, switch to the main thread, and post a what-4 event
 * of the same type carrying the result. Callers get nothing back and learn of results only through
 * the default EventBus. The MMKV methods are synchronous and need no order of calls.
 */
package com.evrivik.module_word.worddetail.repository;

import android.content.Context;

import com.evrivik.lib_common_base.model.base.BaseConfig;
import com.evrivik.lib_common_base.utils.TimeUtils;
import com.evrivik.module_word.db.record.RecordRoomDatabase;
import com.evrivik.module_word.db.record.entities.HighFrequencyReciteRecordEntity;
import com.evrivik.module_word.db.record.entities.ReciteRecordEntity;
import com.evrivik.module_word.db.record.entities.StrangeRecordEntity;
import com.evrivik.module_word.db.word.WordRoomDatabase;
import com.evrivik.module_word.db.word.dao.WordDao;
import com.evrivik.module_word.db.word.entities.WordInfoEntity;
import com.evrivik.module_word.worddetail.events.HighFrequencyReciteEvent;
import com.evrivik.module_word.worddetail.events.HighFrequencyWordsEvent;
import com.evrivik.module_word.worddetail.events.ReciteEvent;
import com.evrivik.module_word.worddetail.events.StrangeRecordEvent;
import com.evrivik.module_word.worddetail.events.StrangeWordsEvent;
import com.evrivik.module_word.worddetail.events.WordRemoveEvent;
import com.evrivik.module_word.worddetail.events.WordSearchEvent;
import com.evrivik.module_word.worddetail.datas.WordDetailEntity;
import com.tencent.mmkv.MMKV;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Publisher;

public class WordDetailModel extends BaseConfig {
    private final String latestPrefsId = "word_word_detail_lastest";
    private final String latestKeyPrefix = "key_lastest_word_";
    private final String rewardPrefsId = "word_word_detail_recite_reward";
    private final String rewardCountKeyPrefix = "key_today_show_recite_rewardAd_count_";
    private final String rewardRecordKeyPrefix = "key_today_show_recite_rewardAd_record_";
    /**
     * Both stores are opened when the model is constructed, so MMKV must already be initialized by
     * then. latestStore keys are key_lastest_word_ plus the mode, an underscore and the tag.
     */
    private MMKV latestStore = MMKV.mmkvWithID(latestPrefsId);
    /**
     * rewardStore holds per-day keys: a count under the count prefix plus the day, and one boolean
     * per slot under the record prefix plus the day and _k. Since the day is part of the key,
     * values start over each calendar day, and old days' keys stay until clearRewardStore.
     */
    private MMKV rewardStore = MMKV.mmkvWithID(rewardPrefsId);

    public WordDetailModel(Context context) {
        super(context);
    }

    /**
     * Reads today's stored count, or 0 if absent, adds one and writes it back. Example: two calls
     * on a fresh day leave 2, and on the next day getRewardAdCount returns 0 again.
     */
    public void incrementRewardAdCount() {
        // The day comes from the device clock through TimeUtils.formatTime with the yyyy-MM-dd
        // pattern, so a changed clock changes which counter is used.
        String key = rewardCountKeyPrefix + TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
        int count = rewardStore.getInt(key, 0) + 1;
        rewardStore.putInt(key, count);
    }

    public int getRewardAdCount() {
        String key = rewardCountKeyPrefix + TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
        return rewardStore.getInt(key, 0);
    }

    /**
     * k identifies a slot within the day; example: k = 2 writes
     * key_today_show_recite_rewardAd_record_ followed by the day and _2. isRewardAdShown with the
     * same k on the same day then returns true, and false on any other day.
     */
    public void markRewardAdShown(int k) {
        String key = rewardRecordKeyPrefix + TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd") + "_" + k;
        rewardStore.putBoolean(key, true);
    }

    public boolean isRewardAdShown(int k) {
        String key = rewardRecordKeyPrefix + TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd") + "_" + k;
        return rewardStore.getBoolean(key, false);
    }

    /**
     * Removes every key in the reward store, counts and shown flags of all days alike; the
     * latest-word store is untouched.
     */
    public void clearRewardStore() {
        rewardStore.clearAll();
    }

    /**
     * Mutates the passed record: the row id returned by the insert is written back into it, and
     * that same object becomes arg3 of the what-4 event. The what-1 event carries only the word in
     * arg4 and is posted before the insert starts.
     */
    public void saveHighFrequencyRecite(final HighFrequencyReciteRecordEntity record) {
        HighFrequencyReciteEvent event = new HighFrequencyReciteEvent();
        event.setWhat(1);
        event.setArg4(record.getWord());
        EventBus.getDefault().post(event);

        Observable.create(new ObservableOnSubscribe<HighFrequencyReciteRecordEntity>() {
            @Override
            public void subscribe(ObservableEmitter<HighFrequencyReciteRecordEntity> emitter) throws Exception {
                // Runs on an io thread via subscribeOn; the hop to the main thread happens before
                // the consumer, so the what-4 post is on the main thread.
                long id = RecordRoomDatabase.getInstance().getRecordDao().insertHighFrequencyRecite(record);
                record.setId(id);
                emitter.onNext(record);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HighFrequencyReciteRecordEntity>() {
            @Override
            public void accept(HighFrequencyReciteRecordEntity entity) throws Exception {
                final HighFrequencyReciteEvent event = new HighFrequencyReciteEvent();
                event.setWhat(4);
                event.setArg3(entity);
                event.setArg4(entity.getWord());
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Same flow as saveHighFrequencyRecite but against the ordinary recite table via insertRecite;
     * the record is mutated with its new id and reposted as arg3 of the what-4 ReciteEvent.
     */
    public void saveReciteRecord(final ReciteRecordEntity record) {
        ReciteEvent event = new ReciteEvent();
        event.setWhat(1);
        event.setArg4(record.getWord());
        EventBus.getDefault().post(event);

        Observable.create(new ObservableOnSubscribe<ReciteRecordEntity>() {
            @Override
            public void subscribe(ObservableEmitter<ReciteRecordEntity> emitter) throws Exception {
                long id = RecordRoomDatabase.getInstance().getRecordDao().insertRecite(record);
                record.setId(id);
                emitter.onNext(record);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ReciteRecordEntity>() {
            @Override
            public void accept(ReciteRecordEntity entity) throws Exception {
                final ReciteEvent event = new ReciteEvent();
                event.setWhat(4);
                event.setArg3(entity);
                event.setArg4(entity.getWord());
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Builds the strange record itself from the word and TimeUtils.getCurrentTime(); the time is
     * taken on the io thread when the insert runs, not when this method is called. The what-4
     * event carries the inserted entity with its id and the word captured from the call.
     */
    public void saveStrangeRecord(final String word) {
        StrangeRecordEvent event = new StrangeRecordEvent();
        event.setWhat(1);
        event.setArg4(word);
        EventBus.getDefault().post(event);

        Observable.create(new ObservableOnSubscribe<StrangeRecordEntity>() {
            @Override
            public void subscribe(ObservableEmitter<StrangeRecordEntity> emitter) throws Exception {
                StrangeRecordEntity entity = new StrangeRecordEntity();
                entity.setWord(word);
                entity.setTime(TimeUtils.getCurrentTime());
                entity.setId(RecordRoomDatabase.getInstance().getRecordDao().insertStrange(entity));
                emitter.onNext(entity);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<StrangeRecordEntity>() {
            @Override
            public void accept(StrangeRecordEntity entity) throws Exception {
                final StrangeRecordEvent event = new StrangeRecordEvent();
                event.setWhat(4);
                event.setArg3(entity);
                event.setArg4(word);
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Example: mode 2 with tag X stores the word under key_lastest_word_2_X; a second save for the
     * same mode and tag replaces it.
     */
    public void saveLatestWord(int mode, String tag, String word) {
        latestStore.encode(latestKeyPrefix + mode + "_" + tag, word);
    }

    /**
     * Returns null when nothing was saved for that mode and tag.
     */
    public String getLatestWord(int mode, String tag) {
        return latestStore.decodeString(latestKeyPrefix + mode + "_" + tag);
    }

    public void removeLatestWord(int mode, String tag) {
        latestStore.remove(latestKeyPrefix + mode + "_" + tag);
    }

    /**
     * Removes every key beginning with key_lastest_word_ followed by the mode, whatever the tag; a
     * null or empty key array leaves the store unchanged.
     */
    public void clearLatestWords(int mode) {
        String prefix = latestKeyPrefix + mode;
        String[] keys = latestStore.allKeys();
        if (keys != null && keys.length > 0) {
            for (String key : keys) {
                if (key.startsWith(prefix)) {
                    latestStore.remove(key);
                }
            }
        }
    }

    /**
     * Loads each word that has a strange record as a WordDetailEntity with only the info set. The
     * what-1 event carries no arg; each list that reaches the end is posted as a what-4
     * StrangeWordsEvent in arg3, so if getWordsIn's publisher emits more than once, the method
     * posts more than once.
     */
    public void loadStrangeWordDetails() {
        StrangeWordsEvent event = new StrangeWordsEvent();
        event.setWhat(1);
        EventBus.getDefault().post(event);
        Flowable.create(new FlowableOnSubscribe<List<StrangeRecordEntity>>(){

            @Override
            public void subscribe(FlowableEmitter<List<StrangeRecordEntity>> emitter) throws Exception {
                List<StrangeRecordEntity> recordEntities = RecordRoomDatabase.getInstance().getRecordDao().getAllStrange();
                emitter.onNext(recordEntities);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER).flatMap(new Function<List<StrangeRecordEntity>, Publisher<List<WordInfoEntity>>>() {
            @Override
            public Publisher<List<WordInfoEntity>> apply(List<StrangeRecordEntity> strangeRecordEntities) throws Exception {
                WordDao wordDao = WordRoomDatabase.getInstance().wordDao();
                // Distinct words of the strange records
                List<String> words = new ArrayList<>();
                // Duplicates are dropped with List.contains, keeping first-seen order; example:
                // records for a, b, a give [a, b]. A null record list yields an empty word list,
                // which is still passed to getWordsIn.
                if (strangeRecordEntities != null) {
                    for (StrangeRecordEntity strangeRecordEntity : strangeRecordEntities) {
                        String word = strangeRecordEntity.getWord();
                        if (!words.contains(word)) {
                            words.add(word);
                        }
                    }
                }
                // flatMap subscribes to the publisher getWordsIn returns and forwards each list it
                // emits.
                return wordDao.getWordsIn(words);
            }
        })
                .map(new Function<List<WordInfoEntity>, List<WordDetailEntity>>() {
                    @Override
                    public List<WordDetailEntity> apply(List<WordInfoEntity> wordInfos) throws Exception {
                        // Wraps each WordInfoEntity in a new WordDetailEntity with only the info
                        // set; null or empty input gives an empty list, which is still posted.
                        List<WordDetailEntity> entities = new ArrayList<>();
                        if (wordInfos != null && !wordInfos.isEmpty()) {
                            for (WordInfoEntity wordInfo : wordInfos) {
                                WordDetailEntity entity = new WordDetailEntity();
                                entity.setInfoEntity(wordInfo);
                                entities.add(entity);
                            }
                        }
                        return entities;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WordDetailEntity>>() {
                    @Override
                    public void accept(List<WordDetailEntity> wordInfoEntities) throws Exception {
                        final StrangeWordsEvent event = new StrangeWordsEvent();
                        event.setWhat(4);
                        event.setArg3(wordInfoEntities);
                        EventBus.getDefault().post(event);
                    }
                });
    }

    /**
     * The index is passed unchanged to the high-frequency query, and the what-1 event carries no
     * index.
     */
    public void loadHighFrequencyWordDetails(String index) {
        HighFrequencyWordsEvent event = new HighFrequencyWordsEvent();
        event.setWhat(1);
        EventBus.getDefault().post(event);
        WordRoomDatabase
                .getInstance()
                .wordDao()
                .getHighFrequencyWordsByIndex(index)
                .map(new Function<List<WordInfoEntity>, List<WordDetailEntity>>() {
                    @Override
                    public List<WordDetailEntity> apply(List<WordInfoEntity> wordInfos) throws Exception {
                        // Same wrapping as in loadStrangeWordDetails: a null or empty query result
                        // becomes an empty list, and that list is posted even then.
                        List<WordDetailEntity> entities = new ArrayList<>();
                        if (wordInfos != null && !wordInfos.isEmpty()) {
                            for (WordInfoEntity wordInfo : wordInfos) {
                                WordDetailEntity entity = new WordDetailEntity();
                                entity.setInfoEntity(wordInfo);
                                entities.add(entity);
                            }
                        }
                        return entities;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WordDetailEntity>>() {
                    @Override
                    public void accept(List<WordDetailEntity> wordInfoEntities) throws Exception {
                        // The what-4 event carries only the list in arg3, so a subscriber cannot
                        // tell from the event which index produced it.
                        final HighFrequencyWordsEvent event = new HighFrequencyWordsEvent();
                        event.setWhat(4);
                        event.setArg3(wordInfoEntities);
                        EventBus.getDefault().post(event);
                    }
                });
    }

    /**
     * The index is carried in both events so subscribers can match each result to its request.
     */
    public void loadWordDetailsByIndex(final String index) {
        WordSearchEvent event = new WordSearchEvent();
        event.setWhat(1);
        event.setArg4(index);
        EventBus.getDefault().post(event);
        WordRoomDatabase
                .getInstance()
                .wordDao()
                .getWordsByIndex(index)
                .map(new Function<List<WordInfoEntity>, List<WordDetailEntity>>() {
                    @Override
                    public List<WordDetailEntity> apply(List<WordInfoEntity> wordInfos) throws Exception {
                        List<WordDetailEntity> entities = new ArrayList<>();
                        if (wordInfos != null && !wordInfos.isEmpty()) {
                            for (WordInfoEntity wordInfo : wordInfos) {
                                WordDetailEntity entity = new WordDetailEntity();
                                entity.setInfoEntity(wordInfo);
                                entities.add(entity);
                            }
                        }
                        return entities;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WordDetailEntity>>() {
                    @Override
                    public void accept(List<WordDetailEntity> wordInfoEntities) throws Exception {
                        final WordSearchEvent event = new WordSearchEvent();
                        event.setWhat(4);
                        event.setArg3(wordInfoEntities);
                        event.setArg4(index);
                        EventBus.getDefault().post(event);
                    }
                });
    }

    /**
     * Deletes the strange records matching the word on an io thread. The count returned by
     * deleteStrangeByWord is emitted but not put in the event, so the what-4 WordRemoveEvent,
     * carrying only the word in arg4, is posted whether zero or several rows were removed.
     */
    public void removeStrangeRecord(final String word) {
        WordRemoveEvent event = new WordRemoveEvent();
        event.setWhat(1);
        event.setArg4(word);
        EventBus.getDefault().post(event);
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                emitter.onNext(RecordRoomDatabase.getInstance().getRecordDao().deleteStrangeByWord(word));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                WordRemoveEvent event = new WordRemoveEvent();
                event.setWhat(4);
                event.setArg4(word);
                EventBus.getDefault().post(event);
            }
        });
    }


}
