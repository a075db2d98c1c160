/*
 * Room database holding four word-record tables, reached through one lazily built, process-wide
 * instance stored in the file record.db; callers get their queries through getRecordDao.
 */
package com.evrivik.module_word.db.record;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.evrivik.lib_common_base.app.AppContextHolder;
import com.evrivik.module_word.db.record.dao.RecordDao;
import com.evrivik.module_word.db.record.entities.HighFrequencyReciteRecordEntity;
import com.evrivik.module_word.db.record.entities.IncorrectRecordEntity;
import com.evrivik.module_word.db.record.entities.ReciteRecordEntity;
import com.evrivik.module_word.db.record.entities.StrangeRecordEntity;

/**
 * 背单词记录数据库
 */
@Database(entities = {ReciteRecordEntity.class, StrangeRecordEntity.class, IncorrectRecordEntity.class, HighFrequencyReciteRecordEntity.class}, version = 1, exportSchema = false)
public abstract class RecordRoomDatabase extends RoomDatabase {
    public abstract RecordDao getRecordDao();

    private static volatile RecordRoomDatabase instance = null;

    // Double-checked locking: the volatile field lets later callers skip the lock, and the second
    // check stops two threads that both saw null from building two databases.
    public static RecordRoomDatabase getInstance() {
        if (instance == null) {
            synchronized (RecordRoomDatabase.class) {
                if (instance == null) {
                    // Room needs a non-null context here.
                    instance = Room.databaseBuilder(AppContextHolder.getContext(), RecordRoomDatabase.class, "record.db").build();
                }
            }
        }
        return instance;
    }
}
