/*
 * Lazily builds one process-wide Room database for the word bank and hands out its WordDao. On
 * first creation the file word.db is filled by copying the bundled asset cet4.db, so the word data
 * arrives prebuilt rather than inserted by code.
 */
package com.evrivik.module_word.db.word;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evrivik.lib_common_base.app.AppContextHolder;
import com.evrivik.module_word.db.word.dao.WordDao;
import com.evrivik.module_word.db.word.entities.WordExampleEntity;
import com.evrivik.module_word.db.word.entities.WordExaminationEntity;
import com.evrivik.module_word.db.word.entities.WordExplainEntity;
import com.evrivik.module_word.db.word.entities.WordInfoEntity;

/**
 * 词库数据库
 */
@Database(entities = {WordInfoEntity.class, WordExplainEntity.class, WordExaminationEntity.class, WordExampleEntity.class}, version = 1)
public abstract class WordRoomDatabase extends RoomDatabase {
    public abstract WordDao wordDao();

    // volatile makes sure a thread that sees a non-null instance also sees it fully built, which
    // the double-checked locking below depends on.
    private static volatile WordRoomDatabase instance = null;

    public static WordRoomDatabase getInstance() {
        if (instance == null) {
            synchronized (WordRoomDatabase.class) {
                // Re-checked inside the lock so two threads racing past the first check still
                // build only one database.
                if (instance == null) {
                    // The asset is copied only when word.db does not exist yet; its schema must
                    // match these entities at version 1, or Room rejects it when the database is
                    // opened.
                    instance = Room.databaseBuilder(AppContextHolder.getContext(), WordRoomDatabase.class, "word.db")
                            .createFromAsset("cet4.db")
                            .addCallback(new Callback() {
                                // These callbacks only call super, so they add no behaviour of
                                // their own.
                                @Override
                                public void onCreate(@NonNull SupportSQLiteDatabase db) {
                                    super.onCreate(db);
                                }

                                @Override
                                public void onDestructiveMigration(@NonNull SupportSQLiteDatabase db) {
                                    super.onDestructiveMigration(db);
                                }

                                @Override
                                public void onOpen(@NonNull SupportSQLiteDatabase db) {
                                    super.onOpen(db);
                                }
                            }).build();
                }
            }
        }
        return instance;
    }
}
