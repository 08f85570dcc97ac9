/*
 * Implements the CallExceptionReasons queries on a shared Room database using the same pattern as
 * the CallException implementation, with only two columns, id and reasonText. Inserts run in a
 * transaction through an adapter whose statement replaces conflicting rows. Deleting all rows
 * reuses one pooled statement. Each read binds its arguments, turns cursor rows into entities, and
 * frees the cursor and the query in a finally block.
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

import za.co.draratia.app.abidirect.beans.db.CallExceptionReasons;

@SuppressWarnings("unchecked")
public class CallExceptionReasonsDAO_Impl implements CallExceptionReasonsDAO {
  private final RoomDatabase __db;

  /**
   * Reused for every insert; it binds id first and reasonText second, matching its column list.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCallExceptionReasons;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CallExceptionReasonsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCallExceptionReasons = new EntityInsertionAdapter<CallExceptionReasons>(__db) {
      @Override
      public String createQuery() {
        // Unlike the CallException insert, OR REPLACE overwrites a row that already has the same
        // id instead of throwing, while nullif still makes an id of 0 let SQLite choose the key.
        return "INSERT OR REPLACE INTO `CallExceptionReasons`(`id`,`reasonText`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallExceptionReasons value) {
        stmt.bindLong(1, value.getId());
        // A null reasonText is stored as SQL NULL through bindNull, not through bindString.
        if (value.getReasonText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReasonText());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from CallExceptionReasons";
        return _query;
      }
    };
  }

  @Override
  public long addCallExceptionReasons(final CallExceptionReasons CallExceptionReasons) {
    // The insert commits only when setTransactionSuccessful is reached; an exception skips it, and
    // endTransaction then rolls the insert back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCallExceptionReasons.insertAndReturnId(CallExceptionReasons);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction begins and released in the finally block after it ends, so
    // the shared statement is returned on both success and failure.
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
  public java.util.List<CallExceptionReasons> getAll() {
    final String _sql = "select * from CallExceptionReasons";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReasonText = _cursor.getColumnIndexOrThrow("reasonText");
      // Sized to the row count; an empty table gives an empty list.
      final List<CallExceptionReasons> _result = new ArrayList<CallExceptionReasons>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CallExceptionReasons _item;
        _item = new CallExceptionReasons();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _item.setReasonText(_cursor.getString(_cursorIndexOfReasonText));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public java.util.List<CallExceptionReasons> getAllByExample(final int id) {
    // Runs the same query as getByExample but returns every match in a list, empty when none
    // match, whereas getByExample returns null.
    final String _sql = "select * from CallExceptionReasons where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReasonText = _cursor.getColumnIndexOrThrow("reasonText");
      final List<CallExceptionReasons> _result = new ArrayList<CallExceptionReasons>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CallExceptionReasons _item;
        _item = new CallExceptionReasons();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _item.setReasonText(_cursor.getString(_cursorIndexOfReasonText));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CallExceptionReasons getByExample(final int id) {
    final String _sql = "select * from CallExceptionReasons where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReasonText = _cursor.getColumnIndexOrThrow("reasonText");
      final CallExceptionReasons _result;
      // Only the first row is mapped; no match yields null.
      if(_cursor.moveToFirst()) {
        _result = new CallExceptionReasons();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        _result.setReasonText(_cursor.getString(_cursorIndexOfReasonText));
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
  public java.util.List<CallExceptionReasons> getAllWithIds(final long[] theIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built from the array length: two ids give "id in (?,?)" with the values bound
    // at positions 1 and 2. An empty array gives "in ()" and no rows; a null array throws
    // NullPointerException when its length is read.
    _stringBuilder.append("select * from CallExceptionReasons where id in (");
    final int _inputSize = theIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : theIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReasonText = _cursor.getColumnIndexOrThrow("reasonText");
      final List<CallExceptionReasons> _result = new ArrayList<CallExceptionReasons>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CallExceptionReasons _item_1;
        _item_1 = new CallExceptionReasons();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        _item_1.setReasonText(_cursor.getString(_cursorIndexOfReasonText));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
