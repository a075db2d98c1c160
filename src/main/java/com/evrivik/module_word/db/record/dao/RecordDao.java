/*
 * Room DAO for four word-record tables: recited words, unfamiliar words, error-prone words and
 * recited high-frequency words. The count queries return LiveData, so observers are re-notified
 * whenever the table changes. The other methods return plain values and run synchronously, so
 * callers must run them off the main thread. Inserts use REPLACE, which together with each
 * entity's unique index on word turns a second insert of the same word into an overwrite. Delete
 * methods return how many rows they removed.
 */
package com.evrivik.module_word.db.record.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evrivik.module_word.db.record.entities.HighFrequencyReciteRecordEntity;
import com.evrivik.module_word.db.record.entities.IncorrectRecordEntity;
import com.evrivik.module_word.db.record.entities.ReciteRecordEntity;
import com.evrivik.module_word.db.record.entities.StrangeRecordEntity;
import com.evrivik.module_word.wordindex.datas.ReciteIndexEntity;

import java.util.List;

/**
 * 背单词记录 Dao
 */
@Dao
public interface RecordDao {
    /*********************************** recite *********************************************/
    @Query("select count(*) from recite_record")
    LiveData<Integer> countRecite();

    /**
     * time is stored as a string, so these bounds compare text and only select a real time range
     * if every time string uses one fixed-width format; the range includes startTime and excludes
     * endTime, so adjacent windows never count a row twice.
     */
    @Query("select count(*) from recite_record where time >= :startTime and time < :endTime")
    LiveData<Integer> countReciteBetween(String startTime, String endTime);

    /**
     * The column is quoted with backticks because INDEX is an SQL keyword; this removes every
     * recited word filed under that first letter.
     */
    @Query("delete from recite_record where recite_record.`index` = :index")
    int deleteReciteByIndex(String index);

    @Query("delete from recite_record")
    int deleteAllRecite();

    /**
     * word is unique, so this yields at most one row, and null when the word was never recorded.
     */
    @Query("select * from recite_record where word = :word")
    ReciteRecordEntity getReciteByWord(String word);

    /**
     * If the word already exists, the old row is deleted and the new one inserted; an id of 0
     * counts as unset and gets a fresh key. Returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertRecite(ReciteRecordEntity recite);

    /**
     * Produces one entry per distinct first letter, mapped by column alias into letter and count;
     * an empty table gives an empty list.
     */
    @Query("select recite_record.`index` as letter, count(*) as count from recite_record group by recite_record.`index`")
    List<ReciteIndexEntity> getReciteIndex();

    /******************************** strange *******************************************/
    @Query("select count(*) from strange_record")
    LiveData<Integer> countStrange();

    @Query("select * from strange_record")
    List<StrangeRecordEntity> getAllStrange();

    /**
     * Room binds one parameter per list element; words not in the table are simply absent from the
     * result.
     */
    @Query("select * from strange_record where word in (:words)")
    List<StrangeRecordEntity> getStrangeByWords(List<String> words);

    @Query("select * from strange_record where word = :word")
    StrangeRecordEntity getStrangeByWord(String word);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertStrange(StrangeRecordEntity strange);

    @Query("delete from strange_record where word = :word")
    int deleteStrangeByWord(String word);

    @Query("delete from strange_record")
    int deleteAllStrange();

    /************************************ incorrect ****************************************/
    @Query("select count(*) from incorrect_record")
    LiveData<Integer> countIncorrect();

    @Query("select * from incorrect_record where word = :word")
    IncorrectRecordEntity getIncorrectByWord(String word);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertIncorrect(IncorrectRecordEntity incorrect);

    @Query("select * from incorrect_record")
    List<IncorrectRecordEntity> getAllIncorrect();

    @Query("delete from incorrect_record where word = :word")
    int deleteIncorrectByWord(String word);

    @Query("delete from incorrect_record")
    int deleteAllIncorrect();

    /********************************** high frequency recite *****************************************/
    @Query("select * from high_frequency_recite_record where word = :word")
    HighFrequencyReciteRecordEntity getHighFrequencyReciteByWord(String word);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertHighFrequencyRecite(HighFrequencyReciteRecordEntity frequencyRecite);

    /**
     * Same letter-wide delete as deleteReciteByIndex, applied to the high-frequency table.
     */
    @Query("delete from high_frequency_recite_record where high_frequency_recite_record.`index` = :index")
    int deleteHighFrequencyReciteByIndex(String index);

    @Query("delete from high_frequency_recite_record")
    int deleteAllHighFrequencyRecite();

    @Query("select high_frequency_recite_record.`index` as letter, count(*) as count from high_frequency_recite_record group by high_frequency_recite_record.`index`")
    List<ReciteIndexEntity> getHighFrequencyReciteIndex();

}
