/*
 * Implements CallCycleDAO against a RoomDatabase. An insertion adapter and a shared delete
 * statement are built once in the constructor and reused for every call. Each read acquires a
 * pooled query, runs it and maps every cursor row into a new CallCycle through its setters. Writes
 * run inside a transaction that is marked successful only after the statement returns, so a thrown
 * exception rolls the write back. Every acquired cursor, query and statement is closed or released
 * in a finally block.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.CallCycle;

@SuppressWarnings("unchecked")
public class CallCycleDAO_Impl implements CallCycleDAO {
  private final RoomDatabase db;

  private final EntityInsertionAdapter __insertionAdapterOfCallCycle;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CallCycleDAO_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfCallCycle = new EntityInsertionAdapter<CallCycle>(db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which leaves the key for SQLite to assign. A
        // nonzero id that already exists makes INSERT OR REPLACE swap out the old row.
        return "INSERT OR REPLACE INTO `CallCycle`(`id`,`outlet_number`,`complete_flag`,`sequence`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallCycle value) {
        // Parameter indexes are 1-based and follow the column order in createQuery: id 5, outlet
        // 1200, flag 0 and sequence 3 bind as (5, 1200, 0, 3).
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOutlet_number());
        stmt.bindLong(3, value.getComplete_flag());
        stmt.bindLong(4, value.getSequence());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "delete from CallCycle";
        return _query;
      }
    };
  }

  @Override
  public long addCallCycle(CallCycle callCycle) {
    // If the insert throws, setTransactionSuccessful is never reached and endTransaction rolls the
    // transaction back, which leaves the table unchanged.
    db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted row.
      long _result = __insertionAdapterOfCallCycle.insertAndReturnId(callCycle);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The prepared delete is borrowed from the shared statement and handed back in finally, after
    // the transaction ends, so the next deleteAll can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CallCycle> getAll() {
    final String _sql = "select * from CallCycle";
    // Takes a pooled query object with zero argument slots. It returns to the pool in finally,
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException instead of reading the wrong column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOutletNumber = _cursor.getColumnIndexOrThrow("outlet_number");
      final int _cursorIndexOfCompleteFlag = _cursor.getColumnIndexOrThrow("complete_flag");
      final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
      // The list is sized to the row count so it need not grow. An empty table yields an empty
      // list, not null.
      final List<CallCycle> _result = new ArrayList<CallCycle>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CallCycle _item;
        _item = new CallCycle();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpOutlet_number;
        _tmpOutlet_number = _cursor.getLong(_cursorIndexOfOutletNumber);
        _item.setOutlet_number(_tmpOutlet_number);
        final long _tmpComplete_flag;
        _tmpComplete_flag = _cursor.getLong(_cursorIndexOfCompleteFlag);
        _item.setComplete_flag(_tmpComplete_flag);
        final int _tmpSequence;
        // sequence is the only column read as an int, and the other three are read as long.
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.setSequence(_tmpSequence);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CallCycle> getAllByExample(int id) {
    final String _sql = "select * from CallCycle where id = ?";
    // One argument slot, bound at index 1, with the int id widened to long.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOutletNumber = _cursor.getColumnIndexOrThrow("outlet_number");
      final int _cursorIndexOfCompleteFlag = _cursor.getColumnIndexOrThrow("complete_flag");
      final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
      final List<CallCycle> _result = new ArrayList<CallCycle>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CallCycle _item;
        _item = new CallCycle();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpOutlet_number;
        _tmpOutlet_number = _cursor.getLong(_cursorIndexOfOutletNumber);
        _item.setOutlet_number(_tmpOutlet_number);
        final long _tmpComplete_flag;
        _tmpComplete_flag = _cursor.getLong(_cursorIndexOfCompleteFlag);
        _item.setComplete_flag(_tmpComplete_flag);
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.setSequence(_tmpSequence);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CallCycle getByExample(long number) {
    final String _sql = "select * from CallCycle where outlet_number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, number);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOutletNumber = _cursor.getColumnIndexOrThrow("outlet_number");
      final int _cursorIndexOfCompleteFlag = _cursor.getColumnIndexOrThrow("complete_flag");
      final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
      final CallCycle _result;
      // Only the first matching row is mapped. If the outlet has several rows the rest are
      // ignored, and if it has none the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new CallCycle();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpOutlet_number;
        _tmpOutlet_number = _cursor.getLong(_cursorIndexOfOutletNumber);
        _result.setOutlet_number(_tmpOutlet_number);
        final long _tmpComplete_flag;
        _tmpComplete_flag = _cursor.getLong(_cursorIndexOfCompleteFlag);
        _result.setComplete_flag(_tmpComplete_flag);
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        _result.setSequence(_tmpSequence);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
