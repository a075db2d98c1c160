/*
 * Runs read-only SQL queries against the word_info, word_explain, word_examination and
 * word_example tables through one shared RoomDatabase, and copies each cursor row into a new
 * entity or count. Methods come in three kinds: synchronous ones run the query at once and release
 * their statement in a finally block; Flowable ones bind arguments at call time but query only
 * when subscribed; and LiveData ones re-run their count whenever word_info changes. The deferred
 * kinds keep their bound statement inside a Callable and release it only when that Callable is
 * finalized, so each subscription or invalidation reuses the same statement.
 */
package com.evrivik.module_word.db.word.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import com.evrivik.module_word.db.word.entities.WordExaminationEntity;
import com.evrivik.module_word.db.word.entities.WordExampleEntity;
import com.evrivik.module_word.db.word.entities.WordExplainEntity;
import com.evrivik.module_word.db.word.entities.WordInfoEntity;
import com.evrivik.module_word.db.word.entities.WordQuestionEntity;
import com.evrivik.module_word.wordindex.datas.WordIndexEntity;
import io.reactivex.Flowable;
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
public final class WordDaoImpl implements WordDao {
  // Database every query runs against; the deferred Callables capture it too, so they read
  // whatever state the database has when they run, not when the method was called.
  private final RoomDatabase __db;

  // Holds the supplied database as is; no query runs and nothing is validated here, so a null
  // database only fails at the first query.
  public WordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Counts word_info rows whose word sorts at or before the given word under SQLite's comparison
  // for that column, synchronously on the calling thread.
  @Override
  public int countWordsUpTo(final String word) {
    // With stored words apple, banana and cherry and an argument of banana, the filter keeps apple
    // and banana, so the result is 2; a word sorting before all of them gives 0.
    final String _sql = "select count(*) from word_info where word <= ?";
    // Takes a statement with one argument slot from Room's shared pool; it must be handed back
    // with release once the cursor is done, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and any comparison with NULL is never true, so a null word
    // always counts 0 rows.
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    // Room's check that a blocking query is not issued from inside a suspending transaction; it
    // throws rather than risk blocking that transaction's thread.
    __db.assertNotSuspendingTransaction();
    // The false flag reads straight from the live cursor without copying results into memory
    // first, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields one row, so the 0 branch is only a fallback if the cursor comes
      // back empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement matters: release may hand the statement
      // to another caller while this cursor still refers to it.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flowable that, on each subscription, loads all word_info rows whose word equals one
  // of the given strings; the list is read now, not at subscription time.
  @Override
  public Flowable<List<WordInfoEntity>> getWordsIn(final List<String> words) {
    // Builds the IN clause with one placeholder per list element, so three words produce "select *
    // from word_info where word in (?,?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from word_info where word in (");
    // A null list throws here; an empty list gives "in ()", which SQLite accepts and which matches
    // no rows, so the Flowable emits an empty list.
    final int _inputSize = words.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the placeholder count, otherwise binding below would fall
    // outside the statement's slots.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound in list order starting at slot 1; a null element binds NULL, which never
    // matches, and duplicates only repeat a placeholder without duplicating result rows.
    for (String _item : words) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // fromCallable defers the query until subscription and runs it again on every new subscriber,
    // each time with the arguments bound above.
    return Flowable.fromCallable(new Callable<List<WordInfoEntity>>() {
      @Override
      public List<WordInfoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the select * column order does not matter, but a missing
          // column throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfPronunciation = CursorUtil.getColumnIndexOrThrow(_cursor, "pronunciation");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfHighFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "high_frequency");
          final int _cursorIndexOfBaiduFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "baidu_frequency");
          final int _cursorIndexOfBaiduRate = CursorUtil.getColumnIndexOrThrow(_cursor, "baidu_rate");
          // The row count only sizes the list up front; the loop below still adds exactly one
          // entity per row.
          final List<WordInfoEntity> _result = new ArrayList<WordInfoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WordInfoEntity _item_1;
            _item_1 = new WordInfoEntity();
            final long _tmpId;
            // id is read as a primitive long without a null check, unlike the text columns below.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final String _tmpWord;
            // Text columns are null-checked first so a stored NULL reaches the entity as a Java
            // null rather than going through getString.
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            _item_1.setWord(_tmpWord);
            final String _tmpPronunciation;
            if (_cursor.isNull(_cursorIndexOfPronunciation)) {
              _tmpPronunciation = null;
            } else {
              _tmpPronunciation = _cursor.getString(_cursorIndexOfPronunciation);
            }
            _item_1.setPronunciation(_tmpPronunciation);
            final String _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getString(_cursorIndexOfIndex);
            }
            _item_1.setIndex(_tmpIndex);
            final int _tmpHighFrequency;
            // The three integer columns are read straight into primitives with no null check, so
            // the entity never sees a null for them.
            _tmpHighFrequency = _cursor.getInt(_cursorIndexOfHighFrequency);
            _item_1.setHighFrequency(_tmpHighFrequency);
            final int _tmpBaiduFrequency;
            _tmpBaiduFrequency = _cursor.getInt(_cursorIndexOfBaiduFrequency);
            _item_1.setBaiduFrequency(_tmpBaiduFrequency);
            final int _tmpBaiduRate;
            _tmpBaiduRate = _cursor.getInt(_cursorIndexOfBaiduRate);
            _item_1.setBaiduRate(_tmpBaiduRate);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is garbage-collected, which keeps it
      // bound for repeated subscriptions; releasing it after the first run would break later ones.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flowable of every word_info row flagged as high frequency, mapped into entities the
  // same way as the IN query above.
  @Override
  public Flowable<List<WordInfoEntity>> getHighFrequencyWords() {
    // Only the exact value 1 passes the filter; rows holding 0, NULL or any other number are left
    // out.
    final String _sql = "select * from word_info where high_frequency = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // No arguments are bound, so the same statement serves every subscription unchanged until this
    // Callable is finalized.
    return Flowable.fromCallable(new Callable<List<WordInfoEntity>>() {
      @Override
      public List<WordInfoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfPronunciation = CursorUtil.getColumnIndexOrThrow(_cursor, "pronunciation");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfHighFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "high_frequency");
          final int _cursorIndexOfBaiduFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "baidu_frequency");
          final int _cursorIndexOfBaiduRate = CursorUtil.getColumnIndexOrThrow(_cursor, "baidu_rate");
          final List<WordInfoEntity> _result = new ArrayList<WordInfoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WordInfoEntity _item;
            _item = new WordInfoEntity();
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
            final String _tmpPronunciation;
            if (_cursor.isNull(_cursorIndexOfPronunciation)) {
              _tmpPronunciation = null;
            } else {
              _tmpPronunciation = _cursor.getString(_cursorIndexOfPronunciation);
            }
            _item.setPronunciation(_tmpPronunciation);
            final String _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getString(_cursorIndexOfIndex);
            }
            _item.setIndex(_tmpIndex);
            final int _tmpHighFrequency;
            _tmpHighFrequency = _cursor.getInt(_cursorIndexOfHighFrequency);
            _item.setHighFrequency(_tmpHighFrequency);
            final int _tmpBaiduFrequency;
            _tmpBaiduFrequency = _cursor.getInt(_cursorIndexOfBaiduFrequency);
            _item.setBaiduFrequency(_tmpBaiduFrequency);
            final int _tmpBaiduRate;
            _tmpBaiduRate = _cursor.getInt(_cursorIndexOfBaiduRate);
            _item.setBaiduRate(_tmpBaiduRate);
            _result.add(_item);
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

  // Returns a Flowable of high-frequency words whose index column equals the given value; the
  // argument is bound now and reused on every subscription.
  @Override
  public Flowable<List<WordInfoEntity>> getHighFrequencyWordsByIndex(final String index) {
    // The index column is written as word_info.'index' because index is an SQL keyword; after the
    // table qualifier SQLite reads the quoted name as a column, not a string.
    final String _sql = "select * from word_info where high_frequency = 1 and word_info.'index' = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null index binds NULL, and equality with NULL is never true, so the Flowable then always
    // emits an empty list.
    if (index == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, index);
    }
    // Each subscription re-runs the query, so rows added between subscriptions show up in later
    // emissions.
    return Flowable.fromCallable(new Callable<List<WordInfoEntity>>() {
      @Override
      public List<WordInfoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfPronunciation = CursorUtil.getColumnIndexOrThrow(_cursor, "pronunciation");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfHighFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "high_frequency");
          final int _cursorIndexOfBaiduFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "baidu_frequency");
          final int _cursorIndexOfBaiduRate = CursorUtil.getColumnIndexOrThrow(_cursor, "baidu_rate");
          final List<WordInfoEntity> _result = new ArrayList<WordInfoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WordInfoEntity _item;
            _item = new WordInfoEntity();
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
            final String _tmpPronunciation;
            if (_cursor.isNull(_cursorIndexOfPronunciation)) {
              _tmpPronunciation = null;
            } else {
              _tmpPronunciation = _cursor.getString(_cursorIndexOfPronunciation);
            }
            _item.setPronunciation(_tmpPronunciation);
            final String _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getString(_cursorIndexOfIndex);
            }
            _item.setIndex(_tmpIndex);
            final int _tmpHighFrequency;
            _tmpHighFrequency = _cursor.getInt(_cursorIndexOfHighFrequency);
            _item.setHighFrequency(_tmpHighFrequency);
            final int _tmpBaiduFrequency;
            _tmpBaiduFrequency = _cursor.getInt(_cursorIndexOfBaiduFrequency);
            _item.setBaiduFrequency(_tmpBaiduFrequency);
            final int _tmpBaiduRate;
            _tmpBaiduRate = _cursor.getInt(_cursorIndexOfBaiduRate);
            _item.setBaiduRate(_tmpBaiduRate);
            _result.add(_item);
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

  // Returns LiveData holding the number of high-frequency words, recomputed whenever Room reports
  // a change to word_info while the LiveData is observed.
  @Override
  public LiveData<Integer> countHighFrequencyWords() {
    final String _sql = "select count(*) from word_info where high_frequency = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the invalidation tracker which writes trigger a re-run; the false flag
    // runs the Callable outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"word_info"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // The count is boxed as Integer and checked for NULL, so observers must handle a null
            // value even though count(*) itself yields a number.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            // With no row at all the LiveData receives null rather than 0, unlike the synchronous
            // count, which falls back to 0.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Because the Callable runs again on every invalidation, it must keep the statement until it
      // is itself collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flowable of per-index-value counts limited to high-frequency words, one entity per
  // distinct index value.
  @Override
  public Flowable<List<WordIndexEntity>> getHighFrequencyIndexLetterCounts() {
    // With high-frequency rows indexed A, A and B the query yields (A, 2) then (B, 1); grouping
    // merges equal values, ordering is ascending, and a NULL index forms its own group, sorting
    // first.
    final String _sql = "select word_info.'index' as letter, count(*) as count from word_info where high_frequency = 1 group by word_info.'index' order by word_info.'index' asc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Flowable.fromCallable(new Callable<List<WordIndexEntity>>() {
      @Override
      public List<WordIndexEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are fixed because the projection lists letter then count; reordering the
          // select list would require changing these two numbers.
          final int _cursorIndexOfLetter = 0;
          final int _cursorIndexOfCount = 1;
          final List<WordIndexEntity> _result = new ArrayList<WordIndexEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WordIndexEntity _item;
            _item = new WordIndexEntity();
            final String _tmpLetter;
            // A NULL index value becomes a null letter on the entity, while the count is always a
            // positive whole number for any group that exists.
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

  // Same grouping and ordering as the high-frequency version but over every word_info row, so each
  // count here is at least as large as the matching filtered count.
  @Override
  public Flowable<List<WordIndexEntity>> getAllIndexLetterCounts() {
    final String _sql = "select word_info.'index' as letter, count(*) as count from word_info group by word_info.'index' order by word_info.'index' asc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Flowable.fromCallable(new Callable<List<WordIndexEntity>>() {
      @Override
      public List<WordIndexEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions follow the select list order letter, count, exactly as in the
          // filtered query.
          final int _cursorIndexOfLetter = 0;
          final int _cursorIndexOfCount = 1;
          final List<WordIndexEntity> _result = new ArrayList<WordIndexEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WordIndexEntity _item;
            _item = new WordIndexEntity();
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

  // Returns LiveData with the total row count of word_info, refreshed on every change to that
  // table while observed.
  @Override
  public LiveData<Integer> countAllWords() {
    final String _sql = "select count(*) from word_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The only table watched is word_info, which matches the only table this count reads.
    return __db.getInvalidationTracker().createLiveData(new String[]{"word_info"}, false, new Callable<Integer>() {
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
            // An empty cursor leaves the value null; an empty table still yields one row holding
            // 0.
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

  // Returns up to count words that sort after the given word when both sides are lowercased, as a
  // synchronous page of results for stepping through the list.
  @Override
  public List<WordInfoEntity> getWordsAfter(final String word, final int count) {
    // With stored rows apple, Banana and cherry, the argument Apple and count 2, lower turns the
    // filter into greater than apple, so apple is skipped and Banana then cherry are returned;
    // lower in SQLite folds only ASCII letters.
    final String _sql = "select * from word_info where lower(word) > lower(?) order by lower(word) limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null word makes the comparison NULL for every row, so no rows come back.
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    // The limit takes the second slot; a count of 0 returns an empty list, while a negative count
    // removes the limit in SQLite and returns every later word.
    _argIndex = 2;
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfPronunciation = CursorUtil.getColumnIndexOrThrow(_cursor, "pronunciation");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfHighFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "high_frequency");
      final int _cursorIndexOfBaiduFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "baidu_frequency");
      final int _cursorIndexOfBaiduRate = CursorUtil.getColumnIndexOrThrow(_cursor, "baidu_rate");
      // Rows come back already ordered by lowercased word, and the list keeps that order.
      final List<WordInfoEntity> _result = new ArrayList<WordInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WordInfoEntity _item;
        _item = new WordInfoEntity();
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
        final String _tmpPronunciation;
        if (_cursor.isNull(_cursorIndexOfPronunciation)) {
          _tmpPronunciation = null;
        } else {
          _tmpPronunciation = _cursor.getString(_cursorIndexOfPronunciation);
        }
        _item.setPronunciation(_tmpPronunciation);
        final String _tmpIndex;
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmpIndex = null;
        } else {
          _tmpIndex = _cursor.getString(_cursorIndexOfIndex);
        }
        _item.setIndex(_tmpIndex);
        final int _tmpHighFrequency;
        _tmpHighFrequency = _cursor.getInt(_cursorIndexOfHighFrequency);
        _item.setHighFrequency(_tmpHighFrequency);
        final int _tmpBaiduFrequency;
        _tmpBaiduFrequency = _cursor.getInt(_cursorIndexOfBaiduFrequency);
        _item.setBaiduFrequency(_tmpBaiduFrequency);
        final int _tmpBaiduRate;
        _tmpBaiduRate = _cursor.getInt(_cursorIndexOfBaiduRate);
        _item.setBaiduRate(_tmpBaiduRate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flowable of every word_info row whose index column equals the given value, with no
  // frequency filter, mapped like the other word_info queries.
  @Override
  public Flowable<List<WordInfoEntity>> getWordsByIndex(final String index) {
    // The quoted, table-qualified index column avoids the keyword clash, as in the high-frequency
    // version.
    final String _sql = "select * from word_info where word_info.'index' = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null index binds NULL, so no row can match and each emission is an empty list.
    if (index == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, index);
    }
    return Flowable.fromCallable(new Callable<List<WordInfoEntity>>() {
      @Override
      public List<WordInfoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfPronunciation = CursorUtil.getColumnIndexOrThrow(_cursor, "pronunciation");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfHighFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "high_frequency");
          final int _cursorIndexOfBaiduFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "baidu_frequency");
          final int _cursorIndexOfBaiduRate = CursorUtil.getColumnIndexOrThrow(_cursor, "baidu_rate");
          final List<WordInfoEntity> _result = new ArrayList<WordInfoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WordInfoEntity _item;
            _item = new WordInfoEntity();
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
            final String _tmpPronunciation;
            if (_cursor.isNull(_cursorIndexOfPronunciation)) {
              _tmpPronunciation = null;
            } else {
              _tmpPronunciation = _cursor.getString(_cursorIndexOfPronunciation);
            }
            _item.setPronunciation(_tmpPronunciation);
            final String _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getString(_cursorIndexOfIndex);
            }
            _item.setIndex(_tmpIndex);
            final int _tmpHighFrequency;
            _tmpHighFrequency = _cursor.getInt(_cursorIndexOfHighFrequency);
            _item.setHighFrequency(_tmpHighFrequency);
            final int _tmpBaiduFrequency;
            _tmpBaiduFrequency = _cursor.getInt(_cursorIndexOfBaiduFrequency);
            _item.setBaiduFrequency(_tmpBaiduFrequency);
            final int _tmpBaiduRate;
            _tmpBaiduRate = _cursor.getInt(_cursorIndexOfBaiduRate);
            _item.setBaiduRate(_tmpBaiduRate);
            _result.add(_item);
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

  // Loads every word_explain row whose word exactly equals the argument, synchronously, in
  // whatever order SQLite returns them.
  @Override
  public List<WordExplainEntity> getExplains(final String word) {
    // Matching is exact and case-sensitive under the column's collation; a word with no
    // explanations yields an empty list, and a null word also yields an empty list.
    final String _sql = "select * from word_explain where word = ?";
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
      // The explain column is found by name like the others; a table missing it makes this throw
      // before any rows are mapped.
      final int _cursorIndexOfExplain = CursorUtil.getColumnIndexOrThrow(_cursor, "explain");
      final List<WordExplainEntity> _result = new ArrayList<WordExplainEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WordExplainEntity _item;
        _item = new WordExplainEntity();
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
        final String _tmpExplain;
        if (_cursor.isNull(_cursorIndexOfExplain)) {
          _tmpExplain = null;
        } else {
          _tmpExplain = _cursor.getString(_cursorIndexOfExplain);
        }
        _item.setExplain(_tmpExplain);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads every word_examination row for the exact word, each with its phrase and explanation,
  // synchronously.
  @Override
  public List<WordExaminationEntity> getExaminations(final String word) {
    final String _sql = "select * from word_examination where word = ?";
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
      // phrase and explain are both nullable text; each is checked separately so one NULL does not
      // affect the other field.
      final int _cursorIndexOfPhrase = CursorUtil.getColumnIndexOrThrow(_cursor, "phrase");
      final int _cursorIndexOfExplain = CursorUtil.getColumnIndexOrThrow(_cursor, "explain");
      final List<WordExaminationEntity> _result = new ArrayList<WordExaminationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WordExaminationEntity _item;
        _item = new WordExaminationEntity();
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
        final String _tmpPhrase;
        if (_cursor.isNull(_cursorIndexOfPhrase)) {
          _tmpPhrase = null;
        } else {
          _tmpPhrase = _cursor.getString(_cursorIndexOfPhrase);
        }
        _item.setPhrase(_tmpPhrase);
        final String _tmpExplain;
        if (_cursor.isNull(_cursorIndexOfExplain)) {
          _tmpExplain = null;
        } else {
          _tmpExplain = _cursor.getString(_cursorIndexOfExplain);
        }
        _item.setExplain(_tmpExplain);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads every word_example row for the exact word, each with its example text and explanation,
  // synchronously.
  @Override
  public List<WordExampleEntity> getExamples(final String word) {
    final String _sql = "select * from word_example where word = ?";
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
      // example and explain are separate nullable text columns copied as they are, with NULLs
      // turned into Java nulls.
      final int _cursorIndexOfExample = CursorUtil.getColumnIndexOrThrow(_cursor, "example");
      final int _cursorIndexOfExplain = CursorUtil.getColumnIndexOrThrow(_cursor, "explain");
      final List<WordExampleEntity> _result = new ArrayList<WordExampleEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WordExampleEntity _item;
        _item = new WordExampleEntity();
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
        final String _tmpExample;
        if (_cursor.isNull(_cursorIndexOfExample)) {
          _tmpExample = null;
        } else {
          _tmpExample = _cursor.getString(_cursorIndexOfExample);
        }
        _item.setExample(_tmpExample);
        final String _tmpExplain;
        if (_cursor.isNull(_cursorIndexOfExplain)) {
          _tmpExplain = null;
        } else {
          _tmpExplain = _cursor.getString(_cursorIndexOfExplain);
        }
        _item.setExplain(_tmpExplain);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns up to count word_info rows in random order, synchronously; each call draws a fresh
  // shuffle, so two calls can overlap.
  @Override
  public List<WordInfoEntity> getRandomWords(final int count) {
    // random() assigns each row a new key per execution, so the whole table is sorted before the
    // limit applies; a count of 5 on a table of 3 rows returns all 3.
    final String _sql = "select * from word_info order by random() limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The count is bound as a long; 0 returns an empty list and a negative value lifts the limit.
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfPronunciation = CursorUtil.getColumnIndexOrThrow(_cursor, "pronunciation");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfHighFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "high_frequency");
      final int _cursorIndexOfBaiduFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "baidu_frequency");
      final int _cursorIndexOfBaiduRate = CursorUtil.getColumnIndexOrThrow(_cursor, "baidu_rate");
      final List<WordInfoEntity> _result = new ArrayList<WordInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WordInfoEntity _item;
        _item = new WordInfoEntity();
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
        final String _tmpPronunciation;
        if (_cursor.isNull(_cursorIndexOfPronunciation)) {
          _tmpPronunciation = null;
        } else {
          _tmpPronunciation = _cursor.getString(_cursorIndexOfPronunciation);
        }
        _item.setPronunciation(_tmpPronunciation);
        final String _tmpIndex;
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmpIndex = null;
        } else {
          _tmpIndex = _cursor.getString(_cursorIndexOfIndex);
        }
        _item.setIndex(_tmpIndex);
        final int _tmpHighFrequency;
        _tmpHighFrequency = _cursor.getInt(_cursorIndexOfHighFrequency);
        _item.setHighFrequency(_tmpHighFrequency);
        final int _tmpBaiduFrequency;
        _tmpBaiduFrequency = _cursor.getInt(_cursorIndexOfBaiduFrequency);
        _item.setBaiduFrequency(_tmpBaiduFrequency);
        final int _tmpBaiduRate;
        _tmpBaiduRate = _cursor.getInt(_cursorIndexOfBaiduRate);
        _item.setBaiduRate(_tmpBaiduRate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds one question pairing the word with a randomly chosen explanation of that word, or
  // returns null when the word is not in word_info.
  @Override
  public WordQuestionEntity getRandomQuestion(final String word) {
    // The left join keeps the word even with no matching explanations, so a word with none yields
    // one row whose option is NULL; a word with three explanations yields three rows, one picked
    // at random.
    final String _sql = "select word_info.'word' as word, word_explain.'explain' as option from word_info left join word_explain on word_info.word = word_explain.word where word_info.word = ? order by random() limit 1;";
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
      // Positions follow the select list: word first, option second.
      final int _cursorIndexOfWord = 0;
      final int _cursorIndexOfOption = 1;
      final WordQuestionEntity _result;
      // Only the first row is used; an empty cursor, meaning the word is unknown or null, leaves
      // the result null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new WordQuestionEntity();
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _result.setWord(_tmpWord);
        final String _tmpOption;
        if (_cursor.isNull(_cursorIndexOfOption)) {
          _tmpOption = null;
        } else {
          _tmpOption = _cursor.getString(_cursorIndexOfOption);
        }
        _result.setOption(_tmpOption);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns up to three questions, each carrying the given word and an explanation taken at random
  // from other words, for use as wrong answers next to the real one.
  @Override
  public List<WordQuestionEntity> getDistractorOptions(final String word) {
    // The first placeholder is echoed back as the word column of every row; the second excludes
    // that word's own explanations from the random pick.
    final String _sql = "select (?) as word, word_explain.'explain' as option from word_explain where word != ? order by random() limit 3;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both slots receive the same word; binding it in only one would leave the other slot NULL,
    // and a NULL filter matches no rows.
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    // A null word makes the != comparison NULL for every row, so the result is then an empty list.
    _argIndex = 2;
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWord = 0;
      final int _cursorIndexOfOption = 1;
      // The list may hold fewer than three entries when fewer than three explanations belong to
      // other words, and two entries can share the same explanation text if the table repeats it.
      final List<WordQuestionEntity> _result = new ArrayList<WordQuestionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WordQuestionEntity _item;
        _item = new WordQuestionEntity();
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.setWord(_tmpWord);
        final String _tmpOption;
        if (_cursor.isNull(_cursorIndexOfOption)) {
          _tmpOption = null;
        } else {
          _tmpOption = _cursor.getString(_cursorIndexOfOption);
        }
        _item.setOption(_tmpOption);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that these queries need no type converters, since every column maps directly to a
  // string, int or long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
