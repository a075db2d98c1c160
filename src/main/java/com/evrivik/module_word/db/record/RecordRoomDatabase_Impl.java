/*
 * Concrete Room database for the four record tables: it supplies the open helper that creates,
 * validates and migrates the schema, the invalidation tracker that LiveData queries listen to, and
 * the lazily created DAO. On open, RoomOpenHelper compares the identity hash stored in
 * room_master_table with the expected one; on first creation createAllTables writes the tables,
 * indices and that hash, and onValidateSchema checks each live table against the entity
 * description before the database is used.
 */
package com.evrivik.module_word.db.record;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import com.evrivik.module_word.db.record.dao.RecordDao;
import com.evrivik.module_word.db.record.dao.RecordDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordRoomDatabase_Impl extends RecordRoomDatabase {
  // Volatile so the lock-free read in getRecordDao sees a fully constructed DAO.
  private volatile RecordDao _recordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version; it must agree with the version in the
    // Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // index is backquoted because INDEX is an SQL keyword; id is NOT NULL with AUTOINCREMENT,
        // so ids only grow and are not handed out again after rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recite_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT, `index` TEXT, `time` TEXT)");
        // The unique index on word is what lets the DAO's INSERT OR REPLACE swap out an existing
        // row for the same word instead of adding a second one.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recite_record_word` ON `recite_record` (`word`)");
        // Non-unique, so many words can share one index value; it serves the delete-by-index and
        // group-by-index queries.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_recite_record_index` ON `recite_record` (`index`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `strange_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT, `time` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_strange_record_word` ON `strange_record` (`word`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `incorrect_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT, `time` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_incorrect_record_word` ON `incorrect_record` (`word`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `high_frequency_recite_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT, `index` TEXT, `time` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_high_frequency_recite_record_word` ON `high_frequency_recite_record` (`word`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_high_frequency_recite_record_index` ON `high_frequency_recite_record` (`index`)");
        // room_master_table holds the row with key 42 whose identity_hash Room reads on each open
        // to detect a schema that no longer matches these entities.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row at that key, so rerunning creation overwrites the hash
        // rather than failing.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd9430a28350f8cb03ca2abf253501103')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration: all four data tables go, then registered callbacks are
        // told through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `recite_record`");
        _db.execSQL("DROP TABLE IF EXISTS `strange_record`");
        _db.execSQL("DROP TABLE IF EXISTS `incorrect_record`");
        _db.execSQL("DROP TABLE IF EXISTS `high_frequency_recite_record`");
        // The null guard lets this run when no callback list was given.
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
        // The database must be stored and the tracker initialised before callbacks run, so a
        // callback that queries or observes sees a ready database.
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
        // Drops FTS sync triggers ahead of a migration; this schema declares no FTS tables,
        // matching the empty shadow-table map below.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after migrating, since no FTS tables or views are declared.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Each table is rebuilt as an expected TableInfo and compared with TableInfo.read from the
      // file; the first mismatch returns a failed result whose message lists the expected and
      // found descriptions, and RoomOpenHelper then throws instead of opening.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsReciteRecord = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, type, notNull, primary-key position and default: id is NOT
        // NULL and the first key column (1), while word, index and time may be null and 0 marks
        // them as outside the key.
        _columnsReciteRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReciteRecord.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReciteRecord.put("index", new TableInfo.Column("index", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReciteRecord.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReciteRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReciteRecord = new HashSet<TableInfo.Index>(2);
        // The flag true marks the word index unique and false the index on index; both are
        // single-column ascending, matching the CREATE INDEX statements.
        _indicesReciteRecord.add(new TableInfo.Index("index_recite_record_word", true, Arrays.asList("word"), Arrays.asList("ASC")));
        _indicesReciteRecord.add(new TableInfo.Index("index_recite_record_index", false, Arrays.asList("index"), Arrays.asList("ASC")));
        final TableInfo _infoReciteRecord = new TableInfo("recite_record", _columnsReciteRecord, _foreignKeysReciteRecord, _indicesReciteRecord);
        final TableInfo _existingReciteRecord = TableInfo.read(_db, "recite_record");
        // A table with an extra column or a missing index fails here, e.g. a recite_record lacking
        // index_recite_record_index.
        if (! _infoReciteRecord.equals(_existingReciteRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "recite_record(com.evrivik.module_word.db.record.entities.ReciteRecordEntity).\n"
                  + " Expected:\n" + _infoReciteRecord + "\n"
                  + " Found:\n" + _existingReciteRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsStrangeRecord = new HashMap<String, TableInfo.Column>(3);
        _columnsStrangeRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStrangeRecord.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStrangeRecord.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStrangeRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStrangeRecord = new HashSet<TableInfo.Index>(1);
        _indicesStrangeRecord.add(new TableInfo.Index("index_strange_record_word", true, Arrays.asList("word"), Arrays.asList("ASC")));
        final TableInfo _infoStrangeRecord = new TableInfo("strange_record", _columnsStrangeRecord, _foreignKeysStrangeRecord, _indicesStrangeRecord);
        final TableInfo _existingStrangeRecord = TableInfo.read(_db, "strange_record");
        if (! _infoStrangeRecord.equals(_existingStrangeRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "strange_record(com.evrivik.module_word.db.record.entities.StrangeRecordEntity).\n"
                  + " Expected:\n" + _infoStrangeRecord + "\n"
                  + " Found:\n" + _existingStrangeRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsIncorrectRecord = new HashMap<String, TableInfo.Column>(3);
        _columnsIncorrectRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncorrectRecord.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncorrectRecord.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIncorrectRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIncorrectRecord = new HashSet<TableInfo.Index>(1);
        _indicesIncorrectRecord.add(new TableInfo.Index("index_incorrect_record_word", true, Arrays.asList("word"), Arrays.asList("ASC")));
        final TableInfo _infoIncorrectRecord = new TableInfo("incorrect_record", _columnsIncorrectRecord, _foreignKeysIncorrectRecord, _indicesIncorrectRecord);
        final TableInfo _existingIncorrectRecord = TableInfo.read(_db, "incorrect_record");
        if (! _infoIncorrectRecord.equals(_existingIncorrectRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "incorrect_record(com.evrivik.module_word.db.record.entities.IncorrectRecordEntity).\n"
                  + " Expected:\n" + _infoIncorrectRecord + "\n"
                  + " Found:\n" + _existingIncorrectRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsHighFrequencyReciteRecord = new HashMap<String, TableInfo.Column>(4);
        _columnsHighFrequencyReciteRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighFrequencyReciteRecord.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighFrequencyReciteRecord.put("index", new TableInfo.Column("index", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighFrequencyReciteRecord.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHighFrequencyReciteRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHighFrequencyReciteRecord = new HashSet<TableInfo.Index>(2);
        _indicesHighFrequencyReciteRecord.add(new TableInfo.Index("index_high_frequency_recite_record_word", true, Arrays.asList("word"), Arrays.asList("ASC")));
        _indicesHighFrequencyReciteRecord.add(new TableInfo.Index("index_high_frequency_recite_record_index", false, Arrays.asList("index"), Arrays.asList("ASC")));
        final TableInfo _infoHighFrequencyReciteRecord = new TableInfo("high_frequency_recite_record", _columnsHighFrequencyReciteRecord, _foreignKeysHighFrequencyReciteRecord, _indicesHighFrequencyReciteRecord);
        final TableInfo _existingHighFrequencyReciteRecord = TableInfo.read(_db, "high_frequency_recite_record");
        if (! _infoHighFrequencyReciteRecord.equals(_existingHighFrequencyReciteRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "high_frequency_recite_record(com.evrivik.module_word.db.record.entities.HighFrequencyReciteRecordEntity).\n"
                  + " Expected:\n" + _infoHighFrequencyReciteRecord + "\n"
                  + " Found:\n" + _existingHighFrequencyReciteRecord);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d9430a28350f8cb03ca2abf253501103", "6ed2f96eac1fb6bbca2088b3d973c82b");
    // The helper takes its file name from the configuration, which carries record.db from the
    // builder, and opens through the RoomOpenHelper callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the SQLite implementation is chosen by the
    // builder, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no FTS shadow tables and no views depend on these tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to any of these four tables notify observers, which is what re-runs the DAO's
    // LiveData counts.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recite_record","strange_record","incorrect_record","high_frequency_recite_record");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and VACUUM below block on disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `recite_record`");
      _db.execSQL("DELETE FROM `strange_record`");
      _db.execSQL("DELETE FROM `incorrect_record`");
      _db.execSQL("DELETE FROM `high_frequency_recite_record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, whether it succeeded or not: the checkpoint moves
      // write-ahead log pages into the main file, and VACUUM then shrinks the file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside an open transaction, so it is skipped when the caller holds an outer
      // one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, so its entry is an empty list.
    _typeConvertersMap.put(RecordDao.class, RecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: the schema is at version 1 and declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public RecordDao getRecordDao() {
    // Lock-free fast path once the DAO exists; otherwise the synchronized block creates it once
    // per database instance.
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized(this) {
        if(_recordDao == null) {
          _recordDao = new RecordDao_Impl(this);
        }
        return _recordDao;
      }
    }
  }
}
