/*
 * Stores and fetches ManualReason rows, each holding an id and a nullable reason string, on a
 * RoomDatabase supplied by the caller. The constructor prepares an insert adapter and a reusable
 * delete-all statement, which addManualReason and deleteAll run inside a transaction. The four
 * read methods each acquire a pooled query, bind any arguments and map each cursor row into a new
 * ManualReason. Each then closes the cursor and releases the query in a finally block.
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

import za.co.draratia.app.abidirect.beans.db.ManualReason;

@SuppressWarnings({"unchecked", "deprecation"})
public class ManualReasonDAO_Impl implements ManualReasonDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfManualReason;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ManualReasonDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfManualReason = new EntityInsertionAdapter<ManualReason>(__db) {
      @Override
      public String createQuery() {
        // There is no nullif here, so an id of 0 is written as the literal 0 rather than being
        // left unset. With INSERT OR REPLACE, inserting an id that conflicts on a unique key
        // replaces the stored row.
        return "INSERT OR REPLACE INTO `ManualReason`(`id`,`manual_reason`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManualReason value) {
        // Parameter 1 is the id and parameter 2 the reason, matching the column list. A null
        // reason is bound as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getManual_reason() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getManual_reason());
        }
      }
    };
    // Clears the whole table, since the delete has no filter.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ManualReason";
        return _query;
      }
    };
  }

  // Returns the row id of the inserted or replacing row. If the insert throws, the transaction
  // ends without being marked successful and is rolled back.
  @Override
  public long addManualReason(ManualReason manualReason) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfManualReason.insertAndReturnId(manualReason);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released after it ends in the finally block, so the
    // shared statement is returned even on failure.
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

  // Every row, in database order since there is no ORDER BY. An empty table gives an empty list.
  @Override
  public List<ManualReason> getAll() {
    final String _sql = "select * from ManualReason";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfManualReason = _cursor.getColumnIndexOrThrow("manual_reason");
      final List<ManualReason> _result = new ArrayList<ManualReason>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ManualReason _item;
        _item = new ManualReason();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpManual_reason;
        _tmpManual_reason = _cursor.getString(_cursorIndexOfManualReason);
        _item.setManual_reason(_tmpManual_reason);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Rows whose id equals the argument, with the int widened to long when bound. No match gives an
  // empty list.
  @Override
  public List<ManualReason> getAllByExample(int id) {
    final String _sql = "select * from ManualReason where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfManualReason = _cursor.getColumnIndexOrThrow("manual_reason");
      final List<ManualReason> _result = new ArrayList<ManualReason>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ManualReason _item;
        _item = new ManualReason();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpManual_reason;
        _tmpManual_reason = _cursor.getString(_cursorIndexOfManualReason);
        _item.setManual_reason(_tmpManual_reason);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row with the given id, or null when there is none.
  @Override
  public ManualReason getByExample(int id) {
    final String _sql = "select * from ManualReason where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfManualReason = _cursor.getColumnIndexOrThrow("manual_reason");
      final ManualReason _result;
      // An empty result makes moveToFirst return false, which selects the null branch.
      if(_cursor.moveToFirst()) {
        _result = new ManualReason();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpManual_reason;
        _tmpManual_reason = _cursor.getString(_cursorIndexOfManualReason);
        _result.setManual_reason(_tmpManual_reason);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds one ? per array element. For example, ids {1, 2, 3} gives "where id in (?,?,?)" with 1,
  // 2 and 3 bound in order. The query's argument count is the array length, so it always matches
  // the placeholders.
  @Override
  public List<ManualReason> getAllWithIds(long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ManualReason where id in (");
    final int _inputSize = ids.length;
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
    Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfManualReason = _cursor.getColumnIndexOrThrow("manual_reason");
      final List<ManualReason> _result = new ArrayList<ManualReason>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ManualReason _item_1;
        _item_1 = new ManualReason();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpManual_reason;
        _tmpManual_reason = _cursor.getString(_cursorIndexOfManualReason);
        _item_1.setManual_reason(_tmpManual_reason);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to its pool, and both steps happen
      // even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
