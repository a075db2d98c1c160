/*
 * Keeps the last word of each test type in one MMKV store and runs record and question database
 * work on the io scheduler. Each asynchronous method first posts a what 1 event on the caller's
 * thread, then posts a what 4 event from the main thread with the result in arg3 and the word as
 * tag. The key-value methods post a TestStatusEvent with a CODE constant right after the store is
 * changed, so receivers can read the new state back.
 */
package com.evrivik.module_word.testdetail.managers;

import android.content.Context;

import com.evrivik.lib_common_base.model.base.BaseConfig;
import com.evrivik.lib_common_base.utils.TimeUtils;
import com.evrivik.module_word.db.record.RecordRoomDatabase;
import com.evrivik.module_word.db.record.dao.RecordDao;
import com.evrivik.module_word.db.record.entities.IncorrectRecordEntity;
import com.evrivik.module_word.db.record.entities.StrangeRecordEntity;
import com.evrivik.module_word.db.word.WordRoomDatabase;
import com.evrivik.module_word.db.word.dao.WordDao;
import com.evrivik.module_word.db.word.entities.WordQuestionEntity;
import com.evrivik.module_word.testdetail.events.IncorrectRecordEvent;
import com.evrivik.module_word.testdetail.events.RecordCountEvent;
import com.evrivik.module_word.testdetail.events.TestQuestionEvent;
import com.evrivik.module_word.testdetail.events.TestStatusEvent;
import com.evrivik.module_word.testdetail.datas.TestDetailEntity;
import com.tencent.mmkv.MMKV;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class LastestWordManager extends BaseConfig {
  /**
   * MMKV instance id; every key of this manager lives here, so clearLastestWords wipes all types
   * at once.
   */
  private final String cacheName = "word_test_detail_lastest";
  /**
   * Joined with the type number to form one key per type, e.g. type 2 gives key_lastest_word_2.
   */
  private final String keyPrefix = "key_lastest_word_";

  public LastestWordManager(Context context) {
    super(context);
  }

  /**
   * Inserts a new incorrect record stamped with the current time and copies the returned row id
   * onto the entity before posting it. Both events carry word as key and showTip as extra.
   */
  public void saveIncorrectRecord(final String word, final boolean showTip) {
    // Posted synchronously, before any database work starts; the inserted record follows later as
    // what 4.
    IncorrectRecordEvent event = new IncorrectRecordEvent();
    event.setWhat(1);
    event.setTag(word);
    event.setArg4(showTip);
    EventBus.getDefault().post(event);

    Flowable.create((FlowableOnSubscribe<IncorrectRecordEntity>) emitter -> {
      IncorrectRecordEntity entity = new IncorrectRecordEntity();
      entity.setWord(word);
      entity.setTime(TimeUtils.getCurrentTime());
      long id = RecordRoomDatabase.getInstance().getRecordDao().insertIncorrect(entity);
      // Room returns the new row id from the insert; copying it back lets receivers of the what 4
      // event address this exact row.
      entity.setId(id);
      emitter.onNext(entity);
      emitter.onComplete();
    }, BackpressureStrategy.BUFFER)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(incorrectRecordEntity -> {
          IncorrectRecordEvent innerEvent = new IncorrectRecordEvent();
          innerEvent.setWhat(4);
          innerEvent.setTag(word);
          innerEvent.setArg3(incorrectRecordEntity);
          innerEvent.setArg4(showTip);
          EventBus.getDefault().post(innerEvent);
        });
  }

  public String getLastestWord(int type) {
    // Returns whatever setLastestWord stored for this type; MMKV yields null once it was never
    // set, removed or cleared.
    return MMKV.mmkvWithID(cacheName).decodeString(keyPrefix + type);
  }

  public void loadTestQuestion(final String word) {
    TestQuestionEvent event = new TestQuestionEvent();
    event.setWhat(1);
    event.setTag(word);
    EventBus.getDefault().post(event);

    Flowable.create((FlowableOnSubscribe<TestDetailEntity>) emitter -> {
      RecordDao recordDao = RecordRoomDatabase.getInstance().getRecordDao();
      // Both record lookups are stored as returned, without checks, so the receiver sees exactly
      // what the DAO gave.
      StrangeRecordEntity strangeRecordEntity = recordDao.getStrangeByWord(word);
      IncorrectRecordEntity incorrectRecordEntity = recordDao.getIncorrectByWord(word);
      WordDao wordDao = WordRoomDatabase.getInstance().wordDao();
      List<WordQuestionEntity> questionEntities = new ArrayList<>();

      // Precondition: the word must have a question, since setCorrect is called on the result
      // directly; only this entry is flagged correct.
      WordQuestionEntity questionEntity = wordDao.getRandomQuestion(word);
      questionEntity.setCorrect(true);
      questionEntities.addAll(wordDao.getDistractorOptions(word));
      // put the correct answer at a random position among the options
      int index = new Random().nextInt(4);
      // nextInt(4) yields 0 to 3 and add needs an index no larger than the list size, so at least
      // three distractors must come back; with three, index 3 appends the answer as the fourth
      // option and index 0 puts it first.
      questionEntities.add(index, questionEntity);

      TestDetailEntity testDetailEntity = new TestDetailEntity();
      testDetailEntity.setStrangeRecordEntity(strangeRecordEntity);
      testDetailEntity.setQuestionEntities(questionEntities);
      testDetailEntity.setIncorrectRecordEntity(incorrectRecordEntity);

      emitter.onNext(testDetailEntity);
      emitter.onComplete();
    }, BackpressureStrategy.BUFFER)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(testDetailEntity -> {
          TestQuestionEvent innerEvent = new TestQuestionEvent();
          innerEvent.setWhat(4);
          innerEvent.setTag(word);
          innerEvent.setArg3(testDetailEntity);
          EventBus.getDefault().post(innerEvent);
        });
  }

  public void clearLastestWords() {
    // Clears every type's last word in one call, unlike removeLastestWord, so the CODE_CLEAR event
    // carries no type.
    MMKV.mmkvWithID(cacheName).clearAll();

    TestStatusEvent event = new TestStatusEvent();
    event.setWhat(TestStatusEvent.CODE_CLEAR);
    EventBus.getDefault().post(event);
  }

  /**
   * Deletes every incorrect record for word. Both events carry word as key and showTip as extra.
   */
  public void deleteIncorrectRecord(final String word, final boolean showTip) {
    RecordCountEvent event = new RecordCountEvent();
    event.setWhat(1);
    event.setTag(word);
    event.setArg4(showTip);
    EventBus.getDefault().post(event);

    Flowable.create((FlowableOnSubscribe<Integer>) emitter -> {
      // Room reports the number of deleted rows, 0 when the word had none; that count travels back
      // in arg3.
      int rows = RecordRoomDatabase.getInstance().getRecordDao().deleteIncorrectByWord(word);
      emitter.onNext(rows);
      emitter.onComplete();
    }, BackpressureStrategy.BUFFER)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(row -> {
          RecordCountEvent innerEvent = new RecordCountEvent();
          innerEvent.setWhat(4);
          innerEvent.setTag(word);
          innerEvent.setArg3(row);
          innerEvent.setArg4(showTip);
          EventBus.getDefault().post(innerEvent);
        });
  }

  public void removeLastestWord(int type) {
    // Removal happens before the event is posted, so a receiver reading getLastestWord for this
    // type already sees no value.
    MMKV.mmkvWithID(cacheName).remove(keyPrefix + type);
    TestStatusEvent event = new TestStatusEvent();
    event.setWhat(TestStatusEvent.CODE_REMOVE);
    event.setArg3(type);
    EventBus.getDefault().post(event);
  }

  public void setLastestWord(int type, String lastestWord) {
    // Written before CODE_SAVE is posted, so a receiver can read the new word back through
    // getLastestWord with the type from arg3.
    MMKV.mmkvWithID(cacheName).encode(keyPrefix + type, lastestWord);
    TestStatusEvent event = new TestStatusEvent();
    event.setWhat(TestStatusEvent.CODE_SAVE);
    event.setArg3(type);
    EventBus.getDefault().post(event);
  }
}
