/*
 * Builds lists of TestDetailEntity for the incorrect, search and review tests and stores the last
 * test finish time in MMKV. Each load method posts a what 1 event on the caller's thread, queries
 * the word and record databases on the io scheduler, wraps every WordInfoEntity in a
 * TestDetailEntity and posts the list as what 4 from the main thread.
 */
package com.evrivik.module_word.testdetail.managers;

import android.content.Context;
import android.text.TextUtils;

import com.evrivik.lib_common_base.event.BaseEvent;
import com.evrivik.lib_common_base.model.base.BaseConfig;
import com.evrivik.module_word.db.record.RecordRoomDatabase;
import com.evrivik.module_word.db.record.entities.IncorrectRecordEntity;
import com.evrivik.module_word.db.word.WordRoomDatabase;
import com.evrivik.module_word.db.word.entities.WordInfoEntity;
import com.evrivik.module_word.testdetail.events.ReviewListEvent;
import com.evrivik.module_word.testdetail.events.SearchResultEvent;
import com.evrivik.module_word.testdetail.events.TestListEvent;
import com.evrivik.module_word.testdetail.datas.TestDetailEntity;
import com.tencent.mmkv.MMKV;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Publisher;

public class TestDetailManager extends BaseConfig {
  /**
   * MMKV instance id used only for the finish time.
   */
  private final String prefsName = "word_test_detail";
  private final String finishTimeKey = "key_lastest_test_finish_time";
  private final int pageSize = 10;
  /**
   * Passed to both getWordsAfter and getRandomWords, so search and review batches share this value
   * of 10.
   */
  private final int batchSize = 10;

  public TestDetailManager(Context context) {
    super(context);
  }

  public long getLastFinishTime() {
    // Returns 0 until setLastFinishTime has stored a value, so callers can treat 0 as never
    // finished.
    return MMKV.mmkvWithID(prefsName).decodeLong(finishTimeKey, 0L);
  }

  public void loadIncorrectTest() {
    TestListEvent event = new TestListEvent();
    // Posted on the caller's thread before the query starts; the list follows as what 4 on the
    // main thread.
    event.setWhat(1);
    EventBus.getDefault().post(event);

    // Runs on the io scheduler: subscribeOn below applies to the source whatever its place in the
    // chain, so the record query stays off the main thread.
    Flowable.create((FlowableOnSubscribe<List<IncorrectRecordEntity>>) emitter -> {
      List<IncorrectRecordEntity> incorrectRecordEntities = RecordRoomDatabase.getInstance().getRecordDao().getAllIncorrect();
      emitter.onNext(incorrectRecordEntities);
      emitter.onComplete();
    }, BackpressureStrategy.BUFFER)
        .flatMap((Function<List<IncorrectRecordEntity>, Publisher<List<WordInfoEntity>>>) incorrectRecordEntities -> {
          List<String> wordList = new ArrayList<>();
          // A null or empty record list leaves wordList empty, which is still handed to
          // getWordsIn.
          if (incorrectRecordEntities != null && !incorrectRecordEntities.isEmpty()) {
            for (IncorrectRecordEntity entity : incorrectRecordEntities) {
              String word = entity.getWord();
              // Skips empty words and keeps only the first occurrence in record order: records a,
              // b, a and an empty word give [a, b].
              if (!TextUtils.isEmpty(word) && !wordList.contains(word)) {
                wordList.add(word);
              }
            }
          }

          // flatMap is needed because getWordsIn returns a Publisher rather than a list; its
          // emissions feed the map below.
          return WordRoomDatabase.getInstance().wordDao().getWordsIn(wordList);
        })
        .map((Function<List<WordInfoEntity>, List<TestDetailEntity>>) wordInfoEntities -> {
          List<TestDetailEntity> list = new ArrayList<>();
          // Each word info becomes a TestDetailEntity with only its info set; records and
          // questions stay unset for this list.
          if (wordInfoEntities != null && !wordInfoEntities.isEmpty()) {
            for (WordInfoEntity entity : wordInfoEntities) {
              TestDetailEntity detailEntity = new TestDetailEntity();
              detailEntity.setInfoEntity(entity);
              list.add(detailEntity);
            }
          }
          return list;
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(testDetailEntities -> {
          BaseEvent<List<TestDetailEntity>, String> innerEvent = new TestListEvent();
          innerEvent.setWhat(4);
          innerEvent.setArg3(testDetailEntities);
          EventBus.getDefault().post(innerEvent);
        });
  }

  public void loadSearchTest(final String query) {
    SearchResultEvent event = new SearchResultEvent();
    event.setWhat(1);
    EventBus.getDefault().post(event);

    Flowable.create((FlowableOnSubscribe<List<WordInfoEntity>>) emitter -> {
      // query and batchSize go straight to getWordsAfter; the result is wrapped the same way as in
      // loadIncorrectTest.
      emitter.onNext(WordRoomDatabase.getInstance().wordDao().getWordsAfter(query, batchSize));
      emitter.onComplete();
    }, BackpressureStrategy.BUFFER)
        .map((Function<List<WordInfoEntity>, List<TestDetailEntity>>) wordInfoEntities -> {
          List<TestDetailEntity> list = new ArrayList<>();
          // Null or empty DAO results become an empty list, so the what 4 event always carries a
          // non-null list.
          if (wordInfoEntities != null && !wordInfoEntities.isEmpty()) {
            for (WordInfoEntity entity : wordInfoEntities) {
              TestDetailEntity detailEntity = new TestDetailEntity();
              detailEntity.setInfoEntity(entity);
              list.add(detailEntity);
            }
          }
          return list;
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(testDetailEntities -> {
          BaseEvent<List<TestDetailEntity>, String> innerEvent = new SearchResultEvent();
          innerEvent.setWhat(4);
          innerEvent.setArg3(testDetailEntities);
          EventBus.getDefault().post(innerEvent);
        });
  }

  public void loadReviewTest() {
    ReviewListEvent event = new ReviewListEvent();
    event.setWhat(1);
    EventBus.getDefault().post(event);

    Flowable.create((FlowableOnSubscribe<List<WordInfoEntity>>) emitter -> {
      // Same flow as loadSearchTest, but the batch comes from getRandomWords with no query.
      emitter.onNext(WordRoomDatabase.getInstance().wordDao().getRandomWords(batchSize));
      emitter.onComplete();
    }, BackpressureStrategy.BUFFER)
        .map((Function<List<WordInfoEntity>, List<TestDetailEntity>>) wordInfoEntities -> {
          List<TestDetailEntity> list = new ArrayList<>();
          if (wordInfoEntities != null && !wordInfoEntities.isEmpty()) {
            for (WordInfoEntity entity : wordInfoEntities) {
              TestDetailEntity detailEntity = new TestDetailEntity();
              detailEntity.setInfoEntity(entity);
              list.add(detailEntity);
            }
          }
          return list;
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(testDetailEntities -> {
          BaseEvent<List<TestDetailEntity>, String> innerEvent = new ReviewListEvent();
          innerEvent.setWhat(4);
          innerEvent.setArg3(testDetailEntities);
          EventBus.getDefault().post(innerEvent);
        });
  }

  public void setLastFinishTime(long finishTime) {
    // Stored under the key getLastFinishTime reads; unlike the other writers in these managers, no
    // event is posted.
    MMKV.mmkvWithID(prefsName).encode(finishTimeKey, finishTime);
  }
}
