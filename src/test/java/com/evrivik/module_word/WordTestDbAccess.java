/*
 * Runs record-database work for the word tests on a background thread and blocks until the result
 * is ready. Helpers built on that runner empty every table and insert a recite record.
 */
package com.evrivik.module_word;

import com.evrivik.module_word.db.record.RecordRoomDatabase;
import com.evrivik.module_word.db.record.dao.RecordDao;
import com.evrivik.module_word.db.record.entities.ReciteRecordEntity;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Record-table access for the word tests: Room refuses queries on the main (test) thread. */
public final class WordTestDbAccess {
    /**
     * A single worker thread, so submitted work runs one task at a time in submission order.
     */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    private WordTestDbAccess() {
    }

    /**
     * Blocks until the work finishes. Any failure, whether thrown by the work or an interruption
     * while waiting, is rethrown as an IllegalStateException that wraps it.
     */
    public static <T> T offMain(Callable<T> work) {
        try {
            return IO.submit(work).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static RecordDao records() {
        return RecordRoomDatabase.getInstance().getRecordDao();
    }

    /** The record database is a process singleton: every test starts from empty tables. */
    public static void clearRecords() {
        offMain(() -> {
            RecordRoomDatabase.getInstance().clearAllTables();
            return null;
        });
    }

    /**
     * Inserts a recite record for word under the given letter as its index, with a fixed time, off
     * the main thread.
     */
    public static void recite(String word, String letter) {
        offMain(() -> {
            ReciteRecordEntity record = new ReciteRecordEntity();
            record.setWord(word);
            record.setIndex(letter);
            record.setTime("2024-01-01 08:00:00");
            return records().insertRecite(record);
        });
    }
}
