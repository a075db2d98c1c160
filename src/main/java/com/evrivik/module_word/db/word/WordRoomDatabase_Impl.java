/*
 * Builds and maintains the SQLite store behind WordRoomDatabase for four word tables: word_info,
 * word_explain, word_examination and word_example. createOpenHelper wraps a RoomOpenHelper
 * delegate whose callbacks do three jobs: create or drop the schema, pass lifecycle events on to
 * registered callbacks, and check on open that each table's columns and indices match the expected
 * layout. The helper factory from the DatabaseConfiguration then builds the real open helper. The
 * invalidation tracker watches the same four tables for observers, clearAllTables empties them in
 * one transaction, and wordDao lazily hands out one shared WordDaoImpl.
 */
package com.evrivik.module_word.db.word;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evrivik.module_word.db.word.dao.WordDao;
import com.evrivik.module_word.db.word.dao.WordDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WordRoomDatabase_Impl extends WordRoomDatabase {
  // Cached DAO instance; volatile so that the unlocked null check in wordDao sees an instance
  // fully published by another thread.
  private volatile WordDao _wordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 1. The first identity string after it is the same
    // value createAllTables writes into room_master_table, so the stored value and this helper
    // agree on a fresh database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each id is an AUTOINCREMENT key, so SQLite never reuses an id after rows are deleted.
        // The three frequency and rate integers are NOT NULL, while every TEXT column accepts
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `word_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT, `pronunciation` TEXT, `index` TEXT, `high_frequency` INTEGER NOT NULL, `baidu_frequency` INTEGER NOT NULL, `baidu_rate` INTEGER NOT NULL)");
        // These indices back the DAO's equality, IN and range lookups on word and on index. The
        // index column is always backtick-quoted because INDEX is an SQL keyword.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_word_info_word` ON `word_info` (`word`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_word_info_index` ON `word_info` (`index`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `word_explain` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT, `explain` TEXT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_word_explain_word` ON `word_explain` (`word`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `word_examination` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT, `phrase` TEXT, `explain` TEXT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_word_examination_word` ON `word_examination` (`word`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `word_example` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT, `example` TEXT, `explain` TEXT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_word_example_word` ON `word_example` (`word`)");
        // room_master_table holds the identity hash in a single row with fixed id 42. INSERT OR
        // REPLACE overwrites that row instead of adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1230cae15139d6d7ee36dbce6453c91b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped and room_master_table stays. Registered
        // callbacks are told of the destructive migration only after the drops have run.
        _db.execSQL("DROP TABLE IF EXISTS `word_info`");
        _db.execSQL("DROP TABLE IF EXISTS `word_explain`");
        _db.execSQL("DROP TABLE IF EXISTS `word_examination`");
        _db.execSQL("DROP TABLE IF EXISTS `word_example`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open handle for the base class and initialises the invalidation tracker on it
        // before any user onOpen callback runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any FTS content-sync triggers before a migration runs; this schema creates no FTS
        // tables of its own.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the tables in a fixed order: word_info, word_explain, word_examination,
      // word_example. Each one is compared with the TableInfo read from the live database. The
      // first mismatch returns a failed result whose message prints the expected and found
      // layouts, and the result is valid only when all four match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsWordInfo = new HashMap<String, TableInfo.Column>(7);
        // Column arguments are name, type affinity, not-null flag, primary-key position (1 for id,
        // 0 otherwise) and default value. For example, word is TEXT, nullable and outside the key,
        // matching the CREATE TABLE statement; changing only one of the two makes validation fail.
        _columnsWordInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordInfo.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordInfo.put("pronunciation", new TableInfo.Column("pronunciation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordInfo.put("index", new TableInfo.Column("index", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordInfo.put("high_frequency", new TableInfo.Column("high_frequency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordInfo.put("baidu_frequency", new TableInfo.Column("baidu_frequency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordInfo.put("baidu_rate", new TableInfo.Column("baidu_rate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are declared, so an empty set must match the empty set read from the
        // database.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWordInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWordInfo = new HashSet<TableInfo.Index>(2);
        _indicesWordInfo.add(new TableInfo.Index("index_word_info_word", false, Arrays.asList("word")));
        _indicesWordInfo.add(new TableInfo.Index("index_word_info_index", false, Arrays.asList("index")));
        final TableInfo _infoWordInfo = new TableInfo("word_info", _columnsWordInfo, _foreignKeysWordInfo, _indicesWordInfo);
        final TableInfo _existingWordInfo = TableInfo.read(_db, "word_info");
        if (! _infoWordInfo.equals(_existingWordInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "word_info(com.evrivik.module_word.db.word.entities.WordInfoEntity).\n"
                  + " Expected:\n" + _infoWordInfo + "\n"
                  + " Found:\n" + _existingWordInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsWordExplain = new HashMap<String, TableInfo.Column>(3);
        _columnsWordExplain.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordExplain.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordExplain.put("explain", new TableInfo.Column("explain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWordExplain = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWordExplain = new HashSet<TableInfo.Index>(1);
        _indicesWordExplain.add(new TableInfo.Index("index_word_explain_word", false, Arrays.asList("word")));
        final TableInfo _infoWordExplain = new TableInfo("word_explain", _columnsWordExplain, _foreignKeysWordExplain, _indicesWordExplain);
        final TableInfo _existingWordExplain = TableInfo.read(_db, "word_explain");
        if (! _infoWordExplain.equals(_existingWordExplain)) {
          return new RoomOpenHelper.ValidationResult(false, "word_explain(com.evrivik.module_word.db.word.entities.WordExplainEntity).\n"
                  + " Expected:\n" + _infoWordExplain + "\n"
                  + " Found:\n" + _existingWordExplain);
        }
        final HashMap<String, TableInfo.Column> _columnsWordExamination = new HashMap<String, TableInfo.Column>(4);
        _columnsWordExamination.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordExamination.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordExamination.put("phrase", new TableInfo.Column("phrase", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordExamination.put("explain", new TableInfo.Column("explain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWordExamination = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWordExamination = new HashSet<TableInfo.Index>(1);
        _indicesWordExamination.add(new TableInfo.Index("index_word_examination_word", false, Arrays.asList("word")));
        final TableInfo _infoWordExamination = new TableInfo("word_examination", _columnsWordExamination, _foreignKeysWordExamination, _indicesWordExamination);
        final TableInfo _existingWordExamination = TableInfo.read(_db, "word_examination");
        if (! _infoWordExamination.equals(_existingWordExamination)) {
          return new RoomOpenHelper.ValidationResult(false, "word_examination(com.evrivik.module_word.db.word.entities.WordExaminationEntity).\n"
                  + " Expected:\n" + _infoWordExamination + "\n"
                  + " Found:\n" + _existingWordExamination);
        }
        final HashMap<String, TableInfo.Column> _columnsWordExample = new HashMap<String, TableInfo.Column>(4);
        _columnsWordExample.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordExample.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordExample.put("example", new TableInfo.Column("example", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordExample.put("explain", new TableInfo.Column("explain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWordExample = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWordExample = new HashSet<TableInfo.Index>(1);
        _indicesWordExample.add(new TableInfo.Index("index_word_example_word", false, Arrays.asList("word")));
        final TableInfo _infoWordExample = new TableInfo("word_example", _columnsWordExample, _foreignKeysWordExample, _indicesWordExample);
        final TableInfo _existingWordExample = TableInfo.read(_db, "word_example");
        if (! _infoWordExample.equals(_existingWordExample)) {
          return new RoomOpenHelper.ValidationResult(false, "word_example(com.evrivik.module_word.db.word.entities.WordExampleEntity).\n"
                  + " Expected:\n" + _infoWordExample + "\n"
                  + " Found:\n" + _existingWordExample);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1230cae15139d6d7ee36dbce6453c91b", "60f16b17bdaa600cfd46e6c38cfdd29b");
    // The database file name comes from configuration.name, and create, open and migration events
    // are routed to _openCallback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and the tracker watches only the
    // four tables named here.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "word_info","word_explain","word_examination","word_example");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the deletes and VACUUM below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `word_info`");
      _db.execSQL("DELETE FROM `word_explain`");
      _db.execSQL("DELETE FROM `word_examination`");
      _db.execSQL("DELETE FROM `word_example`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, even on failure. A full WAL checkpoint moves the changes
      // into the main database file. VACUUM then reclaims the freed pages, but it cannot run
      // inside a transaction, so it is skipped while an outer transaction is still open on this
      // connection.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public WordDao wordDao() {
    // This fast path avoids locking once the DAO exists.
    if (_wordDao != null) {
      return _wordDao;
    } else {
      synchronized(this) {
        // Re-checking under the lock stops two threads that both saw null from each constructing a
        // separate WordDaoImpl.
        if(_wordDao == null) {
          _wordDao = new WordDaoImpl(this);
        }
        return _wordDao;
      }
    }
  }
}
