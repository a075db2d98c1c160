/*
 * Runs each SQL statement for the four record tables against one RoomDatabase. Writes (inserts and
 * deletes) each run in their own transaction and return a row id or a deleted-row count;
 * single-row lookups return null when nothing matches; list queries read every row into new
 * entities; and the four counts return LiveData that re-queries whenever the invalidation tracker
 * reports a write to its table. Insert adapters and delete statements are built once in the
 * constructor and reused, while each read acquires and releases its own RoomSQLiteQuery.
 */
package com.evrivik.module_word.db.record.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.evrivik.module_word.db.record.entities.HighFrequencyReciteRecordEntity;
import com.evrivik.module_word.db.record.entities.IncorrectRecordEntity;
import com.evrivik.module_word.db.record.entities.ReciteRecordEntity;
import com.evrivik.module_word.db.record.entities.StrangeRecordEntity;
import com.evrivik.module_word.wordindex.datas.ReciteIndexEntity;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDao_Impl implements RecordDao {
  // Every statement in this class runs on this database, and its invalidation tracker drives the
  // LiveData counts.
  private final RoomDatabase __db;

  // Insertion adapters cache one compiled INSERT OR REPLACE per table and bind an entity's fields
  // into it.
  private final EntityInsertionAdapter<ReciteRecordEntity> __insertionAdapterOfReciteRecordEntity;

  private final EntityInsertionAdapter<StrangeRecordEntity> __insertionAdapterOfStrangeRecordEntity;

  private final EntityInsertionAdapter<IncorrectRecordEntity> __insertionAdapterOfIncorrectRecordEntity;

  private final EntityInsertionAdapter<HighFrequencyReciteRecordEntity> __insertionAdapterOfHighFrequencyReciteRecordEntity;

  // Shared statements are compiled once; the cached one is reused only after release, and a caller
  // that acquires while it is held gets a separate statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteReciteByIndex;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecite;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStrangeByWord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStrange;

  private final SharedSQLiteStatement __preparedStmtOfDeleteIncorrectByWord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllIncorrect;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHighFrequencyReciteByIndex;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHighFrequencyRecite;

  public RecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReciteRecordEntity = new EntityInsertionAdapter<ReciteRecordEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh AUTOINCREMENT id,
        // while a nonzero id is written as given. E.g. inserting an entity with id 0 for a new
        // word adds a row with the next id, while inserting "apple" when row 5 already holds
        // "apple" hits the unique word index, so REPLACE deletes row 5 and inserts the new row
        // under a new id.
        return "INSERT OR REPLACE INTO `recite_record` (`id`,`word`,`index`,`time`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReciteRecordEntity value) {
        // The id is a primitive long, so it is always bound; 0 means SQLite chooses.
        stmt.bindLong(1, value.getId());
        // Null strings are bound as SQL NULL; word is nullable, and since SQLite treats NULLs as
        // distinct in a unique index, several rows may hold a null word.
        if (value.getWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWord());
        }
        if (value.getIndex() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIndex());
        }
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
      }
    };
    // Same pattern for strange_record, without the index column, so time is parameter 3.
    this.__insertionAdapterOfStrangeRecordEntity = new EntityInsertionAdapter<StrangeRecordEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `strange_record` (`id`,`word`,`time`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StrangeRecordEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWord());
        }
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTime());
        }
      }
    };
    // Same three-column layout as strange_record.
    this.__insertionAdapterOfIncorrectRecordEntity = new EntityInsertionAdapter<IncorrectRecordEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `incorrect_record` (`id`,`word`,`time`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IncorrectRecordEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWord());
        }
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTime());
        }
      }
    };
    // Same four columns and binding order as recite_record.
    this.__insertionAdapterOfHighFrequencyReciteRecordEntity = new EntityInsertionAdapter<HighFrequencyReciteRecordEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `high_frequency_recite_record` (`id`,`word`,`index`,`time`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HighFrequencyReciteRecordEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWord());
        }
        if (value.getIndex() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIndex());
        }
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
      }
    };
    // The column is backquoted since index is an SQL keyword; the table prefix is only a
    // qualifier.
    this.__preparedStmtOfDeleteReciteByIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from recite_record where recite_record.`index` = ?";
        return _query;
      }
    };
    // No WHERE clause: removes every row but leaves the table and its AUTOINCREMENT counter, so
    // later ids keep rising.
    this.__preparedStmtOfDeleteAllRecite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from recite_record";
        return _query;
      }
    };
    // word = ? never matches when NULL is bound, because NULL = NULL is not true in SQL;
    // deleteStrangeByWord(null) therefore deletes 0 rows even if rows with a null word exist.
    this.__preparedStmtOfDeleteStrangeByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from strange_record where word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllStrange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from strange_record";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteIncorrectByWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from incorrect_record where word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllIncorrect = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from incorrect_record";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteHighFrequencyReciteByIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from high_frequency_recite_record where high_frequency_recite_record.`index` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllHighFrequencyRecite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from high_frequency_recite_record";
        return _query;
      }
    };
  }

  // Fails fast when called inside a suspending transaction, then wraps the insert in its own
  // transaction; the result is the new row id from insertAndReturnId.
  @Override
  public long insertRecite(final ReciteRecordEntity recite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfReciteRecordEntity.insertAndReturnId(recite);
      // Commit only after the insert returned; an exception skips this and endTransaction rolls
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same flow as insertRecite; a duplicate word replaces the old row, so the returned id differs
  // from the old one.
  @Override
  public long insertStrange(final StrangeRecordEntity strange) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfStrangeRecordEntity.insertAndReturnId(strange);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same flow as insertRecite for incorrect_record.
  @Override
  public long insertIncorrect(final IncorrectRecordEntity incorrect) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfIncorrectRecordEntity.insertAndReturnId(incorrect);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same flow for high_frequency_recite_record.
  @Override
  public long insertHighFrequencyRecite(final HighFrequencyReciteRecordEntity frequencyRecite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfHighFrequencyReciteRecordEntity.insertAndReturnId(frequencyRecite);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Binds the index value, then runs the delete in a transaction and returns how many rows it
  // removed; release in finally hands the shared statement back even when execution throws.
  @Override
  public int deleteReciteByIndex(final String index) {
    __db.assertNotSuspendingTransaction();
    // While this statement is held, other callers get a separate one, so this binding stays
    // intact.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReciteByIndex.acquire();
    int _argIndex = 1;
    if (index == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, index);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed by this statement.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending the transaction first, then releasing, keeps the statement held until its work is
      // committed or rolled back.
      __db.endTransaction();
      __preparedStmtOfDeleteReciteByIndex.release(_stmt);
    }
  }

  // Returns the number of rows removed; 0 on an empty table.
  @Override
  public int deleteAllRecite() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecite.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRecite.release(_stmt);
    }
  }

  // Same flow as deleteReciteByIndex; with the unique word index at most one row matches, so the
  // result is 0 or 1.
  @Override
  public int deleteStrangeByWord(final String word) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStrangeByWord.acquire();
    int _argIndex = 1;
    if (word == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, word);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteStrangeByWord.release(_stmt);
    }
  }

  // Clears strange_record and returns the removed count.
  @Override
  public int deleteAllStrange() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStrange.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllStrange.release(_stmt);
    }
  }

  // Same as deleteStrangeByWord for incorrect_record: returns 0 or 1.
  @Override
  public int deleteIncorrectByWord(final String word) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIncorrectByWord.acquire();
    int _argIndex = 1;
    if (word == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, word);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteIncorrectByWord.release(_stmt);
    }
  }

  // Clears incorrect_record and returns the removed count.
  @Override
  public int deleteAllIncorrect() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllIncorrect.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllIncorrect.release(_stmt);
    }
  }

  // Unlike the word deletes, this can remove many rows, since index is not unique; e.g. three rows
  // sharing one index value give a result of 3.
  @Override
  public int deleteHighFrequencyReciteByIndex(final String index) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHighFrequencyReciteByIndex.acquire();
    int _argIndex = 1;
    if (index == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, index);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHighFrequencyReciteByIndex.release(_stmt);
    }
  }

  // Clears high_frequency_recite_record and returns the removed count.
  @Override
  public int deleteAllHighFrequencyRecite() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHighFrequencyRecite.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction, as in the other deletes.
      __preparedStmtOfDeleteAllHighFrequencyRecite.release(_stmt);
    }
  }

  // Returns a LiveData whose Callable runs the count when observed and again after each write the
  // tracker reports on recite_record. The one statement is reused by every run and released only
  // in finalize, when the Callable is collected.
  @Override
  public LiveData<Integer> countRecite() {
    final String _sql = "select count(*) from recite_record";
    // No parameters to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false: the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"recite_record"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // false asks for no cursor copy, and null means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) always yields exactly one row, so the value is the row count, 0 for an empty
          // table.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts rows with startTime <= time < endTime, compared as text, so the order is character by
  // character: "9" sorts after "10", and bounds only order correctly when all times share one
  // fixed-width format. A row whose time equals endTime is left out, and a null bound makes every
  // comparison fail, giving 0.
  @Override
  public LiveData<Integer> countReciteBetween(final String startTime, final String endTime) {
    final String _sql = "select count(*) from recite_record where time >= ? and time < ?";
    // 2 is the number of bound parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (startTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startTime);
    }
    _argIndex = 2;
    if (endTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endTime);
    }
    // The bounds bound above stay fixed for this LiveData; each re-run after a write to
    // recite_record counts the same range, so another range needs a new call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"recite_record"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up the row for one word and returns it, or null when none matches; the unique word index
  // keeps this to at most one row, and a null word returns null.
  @Override
  public ReciteRecordEntity getReciteByWord(final String word) {
    final String _sql = "select * from recite_record where word = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread and blocks until the cursor is read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so select * works whatever the column order; a missing column
      // throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final ReciteRecordEntity _result;
      if(_cursor.moveToFirst()) {
        // Only the first row is read; the unique index on word means there is no second.
        _result = new ReciteRecordEntity();
        final long _tmpId;
        // id is read without a null check because the column is NOT NULL.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _result.setWord(_tmpWord);
        final String _tmpIndex;
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmpIndex = null;
        } else {
          _tmpIndex = _cursor.getString(_cursorIndexOfIndex);
        }
        _result.setIndex(_tmpIndex);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _result.setTime(_tmpTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled statement are freed even if mapping throws.
      _statement.release();
    }
  }

  // Groups recite_record by index and returns one entry per distinct value with its row count,
  // e.g. rows indexed A, A and B give (A, 2) and (B, 1). Rows with a null index form one group
  // whose letter is null. With no ORDER BY, the query fixes no order for the list.
  @Override
  public List<ReciteIndexEntity> getReciteIndex() {
    final String _sql = "select recite_record.`index` as letter, count(*) as count from recite_record group by recite_record.`index`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions come from the select list order, letter then count, so they are fixed instead of
      // looked up.
      final int _cursorIndexOfLetter = 0;
      final int _cursorIndexOfCount = 1;
      // Sized from the cursor's count to avoid regrowing the list.
      final List<ReciteIndexEntity> _result = new ArrayList<ReciteIndexEntity>(_cursor.getCount());
      // moveToNext from the position before the first row visits every group once.
      while(_cursor.moveToNext()) {
        final ReciteIndexEntity _item;
        _item = new ReciteIndexEntity();
        final String _tmpLetter;
        if (_cursor.isNull(_cursorIndexOfLetter)) {
          _tmpLetter = null;
        } else {
          _tmpLetter = _cursor.getString(_cursorIndexOfLetter);
        }
        _item.setLetter(_tmpLetter);
        final int _tmpCount;
        // count(*) is never null, so getInt is used without a null check.
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        _result.add(_item);
      }
      // An empty recite_record gives an empty list, since GROUP BY then yields no rows.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same LiveData pattern as countRecite, observing strange_record.
  @Override
  public LiveData<Integer> countStrange() {
    final String _sql = "select count(*) from strange_record";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The statement acquired above lives as long as this LiveData's Callable.
    return __db.getInvalidationTracker().createLiveData(new String[]{"strange_record"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads every strange_record row into a new entity; an empty table gives an empty list, not
  // null.
  @Override
  public List<StrangeRecordEntity> getAllStrange() {
    final String _sql = "select * from strange_record";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final List<StrangeRecordEntity> _result = new ArrayList<StrangeRecordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StrangeRecordEntity _item;
        _item = new StrangeRecordEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.setWord(_tmpWord);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds the IN list with one placeholder per word, e.g. ["a", "b"] gives "word in (?,?)" with
  // "a" bound to 1 and "b" to 2. Rows come back once each even if a word repeats in the list, null
  // elements bind NULL and match nothing, and words itself must be non-null since its size is read
  // first. A very long list can pass SQLite's limit on bound parameters.
  @Override
  public List<StrangeRecordEntity> getStrangeByWords(final List<String> words) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from strange_record where word in (");
    final int _inputSize = words.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the placeholders appended above, or binding would go past the
    // statement's slots.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding walks the list in iteration order, matching the placeholders left to right.
    for (String _item : words) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      // Parameters are 1-based, so the first word goes to slot 1.
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // Entities are built fresh per row, named _item_1 because _item already names the loop
      // variable above.
      final List<StrangeRecordEntity> _result = new ArrayList<StrangeRecordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StrangeRecordEntity _item_1;
        _item_1 = new StrangeRecordEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item_1.setWord(_tmpWord);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item_1.setTime(_tmpTime);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the one row for a word, or null; same lookup as getReciteByWord without the index
  // column.
  @Override
  public StrangeRecordEntity getStrangeByWord(final String word) {
    final String _sql = "select * from strange_record where word = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final StrangeRecordEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new StrangeRecordEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _result.setWord(_tmpWord);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _result.setTime(_tmpTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same LiveData count pattern, observing incorrect_record.
  @Override
  public LiveData<Integer> countIncorrect() {
    final String _sql = "select count(*) from incorrect_record";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"incorrect_record"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the incorrect_record row for a word, or null if none; null input also gives null.
  @Override
  public IncorrectRecordEntity getIncorrectByWord(final String word) {
    final String _sql = "select * from incorrect_record where word = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final IncorrectRecordEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new IncorrectRecordEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _result.setWord(_tmpWord);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _result.setTime(_tmpTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads all incorrect_record rows; an empty table gives an empty list.
  @Override
  public List<IncorrectRecordEntity> getAllIncorrect() {
    final String _sql = "select * from incorrect_record";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final List<IncorrectRecordEntity> _result = new ArrayList<IncorrectRecordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IncorrectRecordEntity _item;
        _item = new IncorrectRecordEntity();
        final long _tmpId;
        // id is NOT NULL, so getLong needs no null check; word and time are nullable and checked.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.setWord(_tmpWord);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same as getReciteByWord but on high_frequency_recite_record, including its index column.
  @Override
  public HighFrequencyReciteRecordEntity getHighFrequencyReciteByWord(final String word) {
    final String _sql = "select * from high_frequency_recite_record where word = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      // Four columns here, index included, unlike the three-column tables.
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final HighFrequencyReciteRecordEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new HighFrequencyReciteRecordEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _result.setWord(_tmpWord);
        final String _tmpIndex;
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmpIndex = null;
        } else {
          _tmpIndex = _cursor.getString(_cursorIndexOfIndex);
        }
        _result.setIndex(_tmpIndex);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _result.setTime(_tmpTime);
      } else {
        _result = null;
      }
      // null when no row has this word.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same grouping as getReciteIndex over high_frequency_recite_record, reusing ReciteIndexEntity
  // for the result.
  @Override
  public List<ReciteIndexEntity> getHighFrequencyReciteIndex() {
    final String _sql = "select high_frequency_recite_record.`index` as letter, count(*) as count from high_frequency_recite_record group by high_frequency_recite_record.`index`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLetter = 0;
      final int _cursorIndexOfCount = 1;
      final List<ReciteIndexEntity> _result = new ArrayList<ReciteIndexEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReciteIndexEntity _item;
        _item = new ReciteIndexEntity();
        final String _tmpLetter;
        if (_cursor.isNull(_cursorIndexOfLetter)) {
          _tmpLetter = null;
        } else {
          _tmpLetter = _cursor.getString(_cursorIndexOfLetter);
        }
        _item.setLetter(_tmpLetter);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        _result.add(_item);
      }
      // No rows in the table gives an empty list, not a single zero entry.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty list: no DAO method needs a type converter, which is what the database's
  // getRequiredTypeConverters reports for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
