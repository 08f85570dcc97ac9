/*
 * Maps RedScore objects to and from the RedScore table, carrying out each query declared in
 * RedScoreDAO against one RoomDatabase. The constructor builds an insert-or-replace adapter that
 * binds six fields by position, plus a reusable delete-all statement. addRedScore and deleteAll
 * each wrap their work in a transaction. Readers acquire a pooled query, bind any arguments, look
 * up the six column positions by name and copy each row into a new RedScore, closing the cursor
 * and releasing the query in finally. Lists come back empty when nothing matches, and getByExample
 * returns null.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.RedScore;

@SuppressWarnings("unchecked")
public class RedScoreDAO_Impl implements RedScoreDAO {
  /**
   * Every statement and query in this class runs against this database.
   */
  private final RoomDatabase __db;

  /**
   * Reused by addRedScore for each insert; it fills the six placeholders from a RedScore.
   */
  private final EntityInsertionAdapter<RedScore> __insertionAdapterOfRedScore;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RedScoreDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRedScore = new EntityInsertionAdapter<RedScore>(__db) {
      @Override
      public String createQuery() {
        // Placeholders follow this column order: 1 id, 2 redIndDescription, 3 score, 4 action1, 5
        // action2, 6 action3. nullif maps an id of 0 to NULL so the row is not stored with key 0,
        // and an INTEGER PRIMARY KEY then gets a fresh rowid. OR REPLACE first removes any
        // existing row with the same unique key, so adding a RedScore with an id already present
        // overwrites that row.
        return "INSERT OR REPLACE INTO `RedScore`(`id`,`redIndDescription`,`score`,`action1`,`action2`,`action3`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RedScore value) {
        stmt.bindLong(1, value.getId());
        if (value.getRedIndDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRedIndDescription());
        }
        // score is bound as text like the other fields, and SQL NULL is written when it is null;
        // each null check keeps null out of bindString.
        if (value.getScore() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getScore());
        }
        if (value.getAction1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAction1());
        }
        if (value.getAction2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAction2());
        }
        if (value.getAction3() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAction3());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from RedScore";
        return _query;
      }
    };
  }

  @Override
  public void addRedScore(final RedScore redScore) {
    // The commit happens only when insert returns normally; if it throws, setTransactionSuccessful
    // is skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRedScore.insert(redScore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The borrowed statement goes back through release in finally, after the transaction ends,
    // whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<RedScore> getAll() {
    final String _sql = "select * from RedScore";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up by column name, so a missing column throws IllegalArgumentException
      // before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRedIndDescription = _cursor.getColumnIndexOrThrow("redIndDescription");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final int _cursorIndexOfAction1 = _cursor.getColumnIndexOrThrow("action1");
      final int _cursorIndexOfAction2 = _cursor.getColumnIndexOrThrow("action2");
      final int _cursorIndexOfAction3 = _cursor.getColumnIndexOrThrow("action3");
      // The list is sized from the row count, and with no rows it is returned empty.
      final List<RedScore> _result = new ArrayList<RedScore>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RedScore _item;
        _item = new RedScore();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpRedIndDescription;
        _tmpRedIndDescription = _cursor.getString(_cursorIndexOfRedIndDescription);
        _item.setRedIndDescription(_tmpRedIndDescription);
        final String _tmpScore;
        // A NULL score column reads back as a null String.
        _tmpScore = _cursor.getString(_cursorIndexOfScore);
        _item.setScore(_tmpScore);
        final String _tmpAction1;
        _tmpAction1 = _cursor.getString(_cursorIndexOfAction1);
        _item.setAction1(_tmpAction1);
        final String _tmpAction2;
        _tmpAction2 = _cursor.getString(_cursorIndexOfAction2);
        _item.setAction2(_tmpAction2);
        final String _tmpAction3;
        _tmpAction3 = _cursor.getString(_cursorIndexOfAction3);
        _item.setAction3(_tmpAction3);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RedScore> getAllByExample(final int id) {
    final String _sql = "select * from RedScore where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding; for id 5, only rows whose id is 5 are returned.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRedIndDescription = _cursor.getColumnIndexOrThrow("redIndDescription");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final int _cursorIndexOfAction1 = _cursor.getColumnIndexOrThrow("action1");
      final int _cursorIndexOfAction2 = _cursor.getColumnIndexOrThrow("action2");
      final int _cursorIndexOfAction3 = _cursor.getColumnIndexOrThrow("action3");
      final List<RedScore> _result = new ArrayList<RedScore>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RedScore _item;
        _item = new RedScore();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpRedIndDescription;
        _tmpRedIndDescription = _cursor.getString(_cursorIndexOfRedIndDescription);
        _item.setRedIndDescription(_tmpRedIndDescription);
        final String _tmpScore;
        _tmpScore = _cursor.getString(_cursorIndexOfScore);
        _item.setScore(_tmpScore);
        final String _tmpAction1;
        _tmpAction1 = _cursor.getString(_cursorIndexOfAction1);
        _item.setAction1(_tmpAction1);
        final String _tmpAction2;
        _tmpAction2 = _cursor.getString(_cursorIndexOfAction2);
        _item.setAction2(_tmpAction2);
        final String _tmpAction3;
        _tmpAction3 = _cursor.getString(_cursorIndexOfAction3);
        _item.setAction3(_tmpAction3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RedScore getByExample(final int id) {
    final String _sql = "select * from RedScore where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRedIndDescription = _cursor.getColumnIndexOrThrow("redIndDescription");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final int _cursorIndexOfAction1 = _cursor.getColumnIndexOrThrow("action1");
      final int _cursorIndexOfAction2 = _cursor.getColumnIndexOrThrow("action2");
      final int _cursorIndexOfAction3 = _cursor.getColumnIndexOrThrow("action3");
      final RedScore _result;
      // Only the first row is mapped, and an empty result gives null, so a caller gets null for an
      // unknown id.
      if(_cursor.moveToFirst()) {
        _result = new RedScore();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpRedIndDescription;
        _tmpRedIndDescription = _cursor.getString(_cursorIndexOfRedIndDescription);
        _result.setRedIndDescription(_tmpRedIndDescription);
        final String _tmpScore;
        _tmpScore = _cursor.getString(_cursorIndexOfScore);
        _result.setScore(_tmpScore);
        final String _tmpAction1;
        _tmpAction1 = _cursor.getString(_cursorIndexOfAction1);
        _result.setAction1(_tmpAction1);
        final String _tmpAction2;
        _tmpAction2 = _cursor.getString(_cursorIndexOfAction2);
        _result.setAction2(_tmpAction2);
        final String _tmpAction3;
        _tmpAction3 = _cursor.getString(_cursorIndexOfAction3);
        _result.setAction3(_tmpAction3);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RedScore> getAllWithIds(final long[] ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from RedScore where id in (");
    // The length is read directly, so a null array throws NullPointerException before any SQL
    // runs.
    final int _inputSize = ids.length;
    // One placeholder is appended per id: two ids give id in (?,?) and a query with 2 bind slots,
    // filled in array order from index 1.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRedIndDescription = _cursor.getColumnIndexOrThrow("redIndDescription");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final int _cursorIndexOfAction1 = _cursor.getColumnIndexOrThrow("action1");
      final int _cursorIndexOfAction2 = _cursor.getColumnIndexOrThrow("action2");
      final int _cursorIndexOfAction3 = _cursor.getColumnIndexOrThrow("action3");
      final List<RedScore> _result = new ArrayList<RedScore>(_cursor.getCount());
      // Rows come back in whatever order SQLite scans them, not in the order of ids, and an id
      // with no row adds nothing to the list.
      while(_cursor.moveToNext()) {
        final RedScore _item_1;
        _item_1 = new RedScore();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpRedIndDescription;
        _tmpRedIndDescription = _cursor.getString(_cursorIndexOfRedIndDescription);
        _item_1.setRedIndDescription(_tmpRedIndDescription);
        final String _tmpScore;
        _tmpScore = _cursor.getString(_cursorIndexOfScore);
        _item_1.setScore(_tmpScore);
        final String _tmpAction1;
        _tmpAction1 = _cursor.getString(_cursorIndexOfAction1);
        _item_1.setAction1(_tmpAction1);
        final String _tmpAction2;
        _tmpAction2 = _cursor.getString(_cursorIndexOfAction2);
        _item_1.setAction2(_tmpAction2);
        final String _tmpAction3;
        _tmpAction3 = _cursor.getString(_cursorIndexOfAction3);
        _item_1.setAction3(_tmpAction3);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
