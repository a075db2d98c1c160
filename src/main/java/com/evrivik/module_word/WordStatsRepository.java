/*
 * Supplies word and record statistics to WordProviderImpl from two databases and three helpers
 * created in the constructor. Most counts are LiveData taken straight from the DAOs. The
 * latest-word position is instead computed on the io scheduler and pushed into the single
 * latestWordCount LiveData, and it is refreshed whenever it is requested or a TestStatusEvent
 * arrives. The constructor registers the instance with the default EventBus, which lets that event
 * reach handleTestLastestWordChangeEvent.
 */
package com.evrivik.module_word;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evrivik.lib_common_base.model.base.BaseConfig;
import com.evrivik.module_word.db.record.RecordRoomDatabase;
import com.evrivik.module_word.db.word.WordRoomDatabase;
import com.evrivik.module_word.testdetail.events.TestStatusEvent;
import com.evrivik.module_word.testdetail.managers.LastestWordManager;
import com.evrivik.module_word.testdetail.managers.TestDetailManager;
import com.evrivik.module_word.worddetail.repository.WordDetailModel;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordStatsRepository extends BaseConfig {
    private TestDetailManager testDetailManager;
    private WordDetailModel wordDetailModel;
    private LastestWordManager lastestWordManager;
    /**
     * A single shared instance: every getLatestWordLive call returns it, so all observers see each
     * refresh.
     */
    private MutableLiveData<Integer> latestWordCount =
            new MutableLiveData<>();

    public WordStatsRepository(Context context) {
        super(context);

        wordDetailModel = new WordDetailModel(context);
        testDetailManager = new TestDetailManager(context);
        lastestWordManager = new LastestWordManager(context);

        // Registration comes after the helpers are built because the event handler reaches
        // lastestWordManager through refreshLatestWord.
        EventBus.getDefault().register(this);
    }

    public LiveData<Integer> getHighFrequencyCountLive() {
        return WordRoomDatabase.getInstance().wordDao().countHighFrequencyWords();
    }

    public LiveData<Integer> getWordTotalLive() {
        return WordRoomDatabase.getInstance().wordDao().countAllWords();
    }

    /**
     * Starts a refresh on every call and returns the shared LiveData at once, so observers see the
     * previous value until the io read finishes.
     */
    public LiveData<Integer> getLatestWordLive() {
        refreshLatestWord();

        return latestWordCount;
    }

    public LiveData<Integer> getReciteCountLive() {
        return RecordRoomDatabase.getInstance().getRecordDao().countRecite();
    }

    public LiveData<Integer> getStrangeCountLive() {
        return RecordRoomDatabase.getInstance().getRecordDao().countStrange();
    }

    public LiveData<Integer> getIncorrectCountLive() {
        return RecordRoomDatabase.getInstance().getRecordDao().countIncorrect();
    }

    /**
     * The day is fixed when this method is called, using the default time zone. For a day D the
     * range is "D 00:00:00" to "D 23:59:59", so a LiveData kept past midnight keeps counting D.
     */
    public LiveData<Integer> getTodayCountLive() {
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("yyyy-MM-dd");

        final String today =
                simpleDateFormat.format(new Date());

        final String todayBegin = today + " 00:00:00";

        final String todayEnd = today + " 23:59:59";

        return RecordRoomDatabase.getInstance().getRecordDao()
                .countReciteBetween(todayBegin, todayEnd);
    }

    public long getLastTestFinishTime() {
        return testDetailManager.getLastFinishTime();
    }

    /**
     * Each of these methods clears one record table and returns the number of rows removed; the
     * first three also call clearLatestWords with their own code (3, 1 or 2).
     */
    public int clearHighFrequencyRecites() {
        wordDetailModel.clearLatestWords(3);

        return RecordRoomDatabase.getInstance().getRecordDao().deleteAllHighFrequencyRecite();
    }

    public int clearRecites() {
        wordDetailModel.clearLatestWords(1);

        return RecordRoomDatabase.getInstance()
                        .getRecordDao()
                        .deleteAllRecite();
    }

    public int clearStrangeRecords() {
        wordDetailModel.clearLatestWords(2);

        return RecordRoomDatabase.getInstance().getRecordDao().deleteAllStrange();
    }

    /**
     * The delete runs on the caller's thread; TestMainRepository calls it from the io scheduler.
     */
    public int clearIncorrectRecords() {
        return RecordRoomDatabase.getInstance().getRecordDao().deleteAllIncorrect();
    }

    /**
     * Uses the same argument, 2, that refreshLatestWord reads, so the next refresh no longer sees
     * the removed word; the result is always true.
     */
    public boolean removeLatestOrderTestWord() {
        lastestWordManager.removeLastestWord(2);

        return true;
    }

    /**
     * Delivered on the main thread; the event's contents are not read, and any TestStatusEvent
     * triggers a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleTestLastestWordChangeEvent(TestStatusEvent testStatusEvent) {
        refreshLatestWord();
    }

    /**
     * Reads on the io thread and sets the value on the main thread. With no latest word saved the
     * position is 0.
     */
    public void refreshLatestWord() {
        // Each call starts a separate one-shot stream; if refreshes overlap, observers keep
        // whichever result arrives last.
        Flowable
                .create(new FlowableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(FlowableEmitter<Integer> e) throws Exception {

                        String lastWord = lastestWordManager.getLastestWord(2);

                        // The position is the count the word DAO returns for lastWord, read with
                        // the same argument 2 that removeLatestOrderTestWord clears.
                        Integer position =
                                WordRoomDatabase.getInstance()
                                        .wordDao()
                                        .countWordsUpTo(lastWord);

                        e.onNext(position);
                        e.onComplete();
                    }
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer position) throws Exception {
                        latestWordCount.setValue(position);
                    }
                });
    }
}
