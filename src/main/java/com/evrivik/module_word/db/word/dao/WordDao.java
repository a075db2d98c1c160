/*
 * Declares the Room queries over the word tables: lookups and counts on word_info, per-word detail
 * rows from word_explain, word_examination and word_example, and random picks that form a question
 * with one explanation and up to three wrong options. The return type decides delivery: Flowable
 * and LiveData results re-emit when the queried tables change, while List, int and single-entity
 * results are read once on the calling thread.
 */
package com.evrivik.module_word.db.word.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.evrivik.module_word.db.word.entities.WordExaminationEntity;
import com.evrivik.module_word.db.word.entities.WordExampleEntity;
import com.evrivik.module_word.db.word.entities.WordExplainEntity;
import com.evrivik.module_word.db.word.entities.WordInfoEntity;
import com.evrivik.module_word.db.word.entities.WordQuestionEntity;
import com.evrivik.module_word.wordindex.datas.WordIndexEntity;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface WordDao {

    /**
     * Uses SQLite's default binary comparison, which is case-sensitive. For example, with Banana,
     * apple and cherry stored, "b" returns 2, because Banana < apple < b < cherry.
     */
    @Query("select count(*) from word_info where word <= :word")
    int countWordsUpTo(String word);

    @Query("select * from word_info where word in (:words)")
    Flowable<List<WordInfoEntity>> getWordsIn(List<String> words);

    @Query("select * from word_info where high_frequency = 1")
    Flowable<List<WordInfoEntity>> getHighFrequencyWords();

    /**
     * The index column is quoted because INDEX is a keyword.
     */
    @Query("select * from word_info where high_frequency = 1 and word_info.'index' = :index")
    Flowable<List<WordInfoEntity>> getHighFrequencyWordsByIndex(String index);

    @Query("select count(*) from word_info where high_frequency = 1")
    LiveData<Integer> countHighFrequencyWords();

    /**
     * Groups high-frequency words by their index value; the aliases letter and count must match
     * WordIndexEntity's fields for Room to map the rows.
     */
    @Query("select word_info.'index' as letter, count(*) as count from word_info where high_frequency = 1 group by word_info.'index' order by word_info.'index' asc ")
    Flowable<List<WordIndexEntity>> getHighFrequencyIndexLetterCounts();

    @Query("select word_info.'index' as letter, count(*) as count from word_info group by word_info.'index' order by word_info.'index' asc ")
    Flowable<List<WordIndexEntity>> getAllIndexLetterCounts();

    @Query("select count(*) from word_info")
    LiveData<Integer> countAllWords();

    /**
     * Pages through the words in case-insensitive order. It returns at most count rows strictly
     * after word, so passing the last word of one page fetches the next page.
     */
    @Query("select * from word_info where lower(word) > lower(:word) order by lower(word) limit :count")
    List<WordInfoEntity> getWordsAfter(String word, int count);

    @Query("select * from word_info where word_info.'index' = :index")
    Flowable<List<WordInfoEntity>> getWordsByIndex(String index);

    @Query("select * from word_explain where word = :word")
    List<WordExplainEntity> getExplains(String word);

    @Query("select * from word_examination where word = :word")
    List<WordExaminationEntity> getExaminations(String word);

    @Query("select * from word_example where word = :word")
    List<WordExampleEntity> getExamples(String word);

    /**
     * random() orders the whole table on every call, so the cost grows with the table size.
     */
    @Query("select * from word_info order by random() limit :count")
    List<WordInfoEntity> getRandomWords(int count);
    /**
     * The left join keeps the word even when it has no explanation, in which case option is null.
     * When the word has several explanations, one is chosen at random.
     */
    @Query("select word_info.'word' as word, word_explain.'explain' as option from word_info left join word_explain on word_info.word = word_explain.word where word_info.word = :word order by random() limit 1;")
    WordQuestionEntity getRandomQuestion(String word);

    /**
     * Each wrong option keeps the given word in its word column. Rows whose word is null also fail
     * the != test and are never chosen.
     */
    @Query("select (:word) as word, word_explain.'explain' as option from word_explain where word != :word order by random() limit 3;")
    List<WordQuestionEntity> getDistractorOptions(String word);

}
