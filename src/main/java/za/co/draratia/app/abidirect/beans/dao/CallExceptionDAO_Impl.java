/*
 * Stores and reads CallException rows in a SQLite database through Room. The constructor builds
 * two reusable write helpers on the shared database: an insertion adapter that maps an entity's
 * fields to statement parameters, and a pooled delete statement. Both write methods run inside a
 * transaction that commits only if setTransactionSuccessful was reached. Every read acquires a
 * RoomSQLiteQuery, binds its arguments, copies each cursor row into a new CallException through
 * its setters, and then closes the cursor and releases the query in a finally block.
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

import za.co.draratia.app.abidirect.beans.db.CallException;

@SuppressWarnings("unchecked")
public class CallExceptionDAO_Impl implements CallExceptionDAO {
  /**
   * The one database handle every statement, query and transaction in this class runs against;
   * both helpers built in the constructor are tied to it.
   */
  private final RoomDatabase __db;

  /**
   * Created once and reused for every insert; its bind method fills the six placeholders in the
   * same order as the column list in its query.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCallException;

  /**
   * Holds a single compiled delete statement shared between calls, so each acquire must be matched
   * by a release or later callers cannot reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CallExceptionDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCallException = new EntityInsertionAdapter<CallException>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an unsaved entity gets a key chosen by the
        // database. An id that is already stored aborts the insert with an exception.
        return "INSERT OR ABORT INTO `CallException`(`id`,`employee_id`,`outlet_id`,`reason`,`exception_date`,`exception_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallException value) {
        // The id is always bound, even when 0, because the nullif in the query is what turns 0
        // into NULL.
        stmt.bindLong(1, value.getId());
        // Each nullable String column chooses bindNull when the getter returns null, so the row
        // stores SQL NULL and bindString is never passed a null value.
        if (value.getEmployee_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmployee_id());
        }
        // outlet_id is read as a primitive long, so it needs no null branch and is always bound as
        // a number.
        stmt.bindLong(3, value.getOutlet_id());
        if (value.getReason() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReason());
        }
        if (value.getException_date() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getException_date());
        }
        if (value.getException_time() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getException_time());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from CallException";
        return _query;
      }
    };
  }

  @Override
  public long addCallException(final CallException callException) {
    // If the insert throws, for example on a duplicate id, setTransactionSuccessful is skipped and
    // endTransaction in the finally block rolls the insert back before the exception propagates.
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the row id SQLite assigned or kept, which is how a caller learns
      // the key picked for an entity saved with id 0.
      long _result = __insertionAdapterOfCallException.insertAndReturnId(callException);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken before the transaction opens and is released only after it ends, so
    // it goes back to the pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table and ignores the number of rows affected.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public java.util.List<CallException> getAll() {
    final String _sql = "select * from CallException";
    // The second argument is the number of bind parameters, 0 here; the pooled query is handed
    // back by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, and getColumnIndexOrThrow
      // throws if a column is missing from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("employee_id");
      final int _cursorIndexOfOutletId = _cursor.getColumnIndexOrThrow("outlet_id");
      final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
      final int _cursorIndexOfExceptionDate = _cursor.getColumnIndexOrThrow("exception_date");
      final int _cursorIndexOfExceptionTime = _cursor.getColumnIndexOrThrow("exception_time");
      // The list is sized to the row count; an empty table yields an empty list, never null.
      final List<CallException> _result = new ArrayList<CallException>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CallException _item;
        _item = new CallException();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        // getString returns null for a NULL column, so values bound with bindNull come back as
        // null fields.
        _item.setEmployee_id(_cursor.getString(_cursorIndexOfEmployeeId));
        final long _tmpOutlet_id;
        _tmpOutlet_id = _cursor.getLong(_cursorIndexOfOutletId);
        _item.setOutlet_id(_tmpOutlet_id);
        _item.setReason(_cursor.getString(_cursorIndexOfReason));
        _item.setException_date(_cursor.getString(_cursorIndexOfExceptionDate));
        _item.setException_time(_cursor.getString(_cursorIndexOfExceptionTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public java.util.List<CallException> getAllByExample(final int id) {
    final String _sql = "select * from CallException where reason = ?";
    // One parameter is declared to match the single ? in the query, and the int argument is
    // widened to long by bindLong.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("employee_id");
      final int _cursorIndexOfOutletId = _cursor.getColumnIndexOrThrow("outlet_id");
      final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
      final int _cursorIndexOfExceptionDate = _cursor.getColumnIndexOrThrow("exception_date");
      final int _cursorIndexOfExceptionTime = _cursor.getColumnIndexOrThrow("exception_time");
      // Rows are mapped exactly as in getAll, field by field through the setters.
      final List<CallException> _result = new ArrayList<CallException>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CallException _item;
        _item = new CallException();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _item.setEmployee_id(_cursor.getString(_cursorIndexOfEmployeeId));
        final long _tmpOutlet_id;
        _tmpOutlet_id = _cursor.getLong(_cursorIndexOfOutletId);
        _item.setOutlet_id(_tmpOutlet_id);
        _item.setReason(_cursor.getString(_cursorIndexOfReason));
        _item.setException_date(_cursor.getString(_cursorIndexOfExceptionDate));
        _item.setException_time(_cursor.getString(_cursorIndexOfExceptionTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CallException getByExample(final int id) {
    // Selects by the id column and returns at most one entity.
    final String _sql = "select * from CallException where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("employee_id");
      final int _cursorIndexOfOutletId = _cursor.getColumnIndexOrThrow("outlet_id");
      final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
      final int _cursorIndexOfExceptionDate = _cursor.getColumnIndexOrThrow("exception_date");
      final int _cursorIndexOfExceptionTime = _cursor.getColumnIndexOrThrow("exception_time");
      final CallException _result;
      // Only the first row is read; when the query matches nothing the method returns null instead
      // of throwing.
      if(_cursor.moveToFirst()) {
        _result = new CallException();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        _result.setEmployee_id(_cursor.getString(_cursorIndexOfEmployeeId));
        final long _tmpOutlet_id;
        _tmpOutlet_id = _cursor.getLong(_cursorIndexOfOutletId);
        _result.setOutlet_id(_tmpOutlet_id);
        _result.setReason(_cursor.getString(_cursorIndexOfReason));
        _result.setException_date(_cursor.getString(_cursorIndexOfExceptionDate));
        _result.setException_time(_cursor.getString(_cursorIndexOfExceptionTime));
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
  public java.util.List<CallException> getAllWithIds(final long[] theIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is assembled at run time because the number of placeholders depends on the array
    // length: for {4, 9, 12} the text ends in "outlet_id in (?,?,?)" and three values are bound at
    // positions 1 to 3.
    _stringBuilder.append("select * from CallException where outlet_id in (");
    // A null array throws NullPointerException here; an empty array produces "in ()", which
    // matches no rows.
    final int _inputSize = theIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There are no fixed parameters, so the argument count equals the number of ids.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bind positions start at 1 and follow the array order, lining up with the placeholders
    // appended above.
    for (long _item : theIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("employee_id");
      final int _cursorIndexOfOutletId = _cursor.getColumnIndexOrThrow("outlet_id");
      final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
      final int _cursorIndexOfExceptionDate = _cursor.getColumnIndexOrThrow("exception_date");
      final int _cursorIndexOfExceptionTime = _cursor.getColumnIndexOrThrow("exception_time");
      final List<CallException> _result = new ArrayList<CallException>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The row variable is called _item_1 because _item is already the name of the loop
        // variable over the ids.
        final CallException _item_1;
        _item_1 = new CallException();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        _item_1.setEmployee_id(_cursor.getString(_cursorIndexOfEmployeeId));
        final long _tmpOutlet_id;
        _tmpOutlet_id = _cursor.getLong(_cursorIndexOfOutletId);
        _item_1.setOutlet_id(_tmpOutlet_id);
        _item_1.setReason(_cursor.getString(_cursorIndexOfReason));
        _item_1.setException_date(_cursor.getString(_cursorIndexOfExceptionDate));
        _item_1.setException_time(_cursor.getString(_cursorIndexOfExceptionTime));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
