/*
 * Stores and reads ResultLog rows through the Room database given to the constructor. Each row
 * holds an account, an employee number, login and logout text, a GPS position with time and
 * accuracy, and a login date. The constructor sets up an insert-or-replace adapter and a reusable
 * delete-all statement, and addResultLog and deleteAll each wrap their write in a transaction. The
 * read methods take a pooled query, bind any ids from index 1 and copy each cursor row field by
 * field into a new ResultLog. getAllByExample and getResultLog run the same id query, while
 * getByExample keeps only the first matching row, or null.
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

import za.co.draratia.app.abidirect.beans.db.ResultLog;

public class ResultLogDAO_Impl implements ResultLogDAO {
  /**
   * Database used for every statement and query in this class; all reads and writes go through
   * this one instance.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused by addResultLog; it pairs the insert SQL with the
   * binding of a ResultLog's ten fields.
   */
  private final EntityInsertionAdapter __insertionAdapterOfResultLog;

  /**
   * Reusable compiled delete; deleteAll must release what it acquires so later calls can reuse the
   * statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ResultLogDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL once, and bind is called for each entry passed to insert.
    this.__insertionAdapterOfResultLog = new EntityInsertionAdapter<ResultLog>(__db) {
      @Override
      public String createQuery() {
        // Ten columns and ten placeholders. nullif(?, 0) stores an id of 0 as NULL, so SQLite can
        // assign a key when id is an integer primary key. OR REPLACE makes a row with an existing
        // key overwrite the old row.
        return "INSERT OR REPLACE INTO `ResultLog`(`id`,`account`,`employeeNr`,`login`,`logout`,`gpsLat`,`gpsLon`,`gpsTime`,`gpsAccurate`,`loginDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResultLog value) {
        // Slot numbers must match the column order in createQuery: 1 id, 2 account, 3 employeeNr,
        // 4 login, 5 logout, 6 gpsLat, 7 gpsLon, 8 gpsTime, 9 gpsAccurate, 10 loginDate.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccount());
        // employeeNr, login, logout and loginDate may be null, and each is bound as SQL NULL in
        // that case; the numeric fields are bound directly with no null check.
        if (value.getEmployeeNr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmployeeNr());
        }
        if (value.getLogin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogin());
        }
        if (value.getLogout() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLogout());
        }
        // Latitude and longitude are bound as doubles and read back with getDouble in every read
        // method.
        stmt.bindDouble(6, value.getGpsLat());
        stmt.bindDouble(7, value.getGpsLon());
        // gpsTime and gpsAccurate are both bound as 64-bit integers.
        stmt.bindLong(8, value.getGpsTime());
        stmt.bindLong(9, value.getGpsAccurate());
        // loginDate is the last slot, so any column added to the insert must take slot 11 onward
        // or shift this one.
        if (value.getLoginDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLoginDate());
        }
      }
    };
    // The delete has no parameters, so the same compiled statement serves every deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ResultLog";
        return _query;
      }
    };
  }

  @Override
  public void addResultLog(final ResultLog resultLog) {
    // Single-insert transaction; if insert throws, it is never marked successful and
    // endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfResultLog.insert(resultLog);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, committing only when setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after it ends, so a failed delete
    // still returns the statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Clears the whole ResultLog table; the returned row count is dropped.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ResultLog> getAll() {
    // Unfiltered and unordered read of the whole table.
    final String _sql = "select * from ResultLog";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // All ten column positions are resolved by name before the loop. getColumnIndexOrThrow
      // throws IllegalArgumentException for a missing column, so the names here must track the
      // table.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employeeNr");
      final int _cursorIndexOfLogin = _cursor.getColumnIndexOrThrow("login");
      final int _cursorIndexOfLogout = _cursor.getColumnIndexOrThrow("logout");
      final int _cursorIndexOfGpsLat = _cursor.getColumnIndexOrThrow("gpsLat");
      final int _cursorIndexOfGpsLon = _cursor.getColumnIndexOrThrow("gpsLon");
      final int _cursorIndexOfGpsTime = _cursor.getColumnIndexOrThrow("gpsTime");
      final int _cursorIndexOfGpsAccurate = _cursor.getColumnIndexOrThrow("gpsAccurate");
      final int _cursorIndexOfLoginDate = _cursor.getColumnIndexOrThrow("loginDate");
      // Presized to the row count; an empty table yields an empty list, not null.
      final List<ResultLog> _result = new ArrayList<ResultLog>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row once and stops after
      // the last.
      while(_cursor.moveToNext()) {
        final ResultLog _item;
        _item = new ResultLog();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpEmployeeNr;
        // getString gives null for a NULL column, matching how the adapter stores a missing
        // employee number.
        _tmpEmployeeNr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item.setEmployeeNr(_tmpEmployeeNr);
        final String _tmpLogin;
        _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
        _item.setLogin(_tmpLogin);
        final String _tmpLogout;
        _tmpLogout = _cursor.getString(_cursorIndexOfLogout);
        _item.setLogout(_tmpLogout);
        final double _tmpGpsLat;
        _tmpGpsLat = _cursor.getDouble(_cursorIndexOfGpsLat);
        _item.setGpsLat(_tmpGpsLat);
        final double _tmpGpsLon;
        _tmpGpsLon = _cursor.getDouble(_cursorIndexOfGpsLon);
        _item.setGpsLon(_tmpGpsLon);
        final int _tmpGpsTime;
        // gpsTime is read with getInt into an int, while id, account and gpsAccurate are read with
        // getLong.
        _tmpGpsTime = _cursor.getInt(_cursorIndexOfGpsTime);
        _item.setGpsTime(_tmpGpsTime);
        final long _tmpGpsAccurate;
        _tmpGpsAccurate = _cursor.getLong(_cursorIndexOfGpsAccurate);
        _item.setGpsAccurate(_tmpGpsAccurate);
        final String _tmpLoginDate;
        // Null when loginDate was stored as NULL.
        _tmpLoginDate = _cursor.getString(_cursorIndexOfLoginDate);
        _item.setLoginDate(_tmpLoginDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closed first, then the pooled query released, even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ResultLog> getAllByExample(final int id) {
    // The int id is widened to long by bindLong. An id with no row gives an empty list.
    final String _sql = "select * from ResultLog where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The query runs on the database's connection; the try below guarantees this cursor is closed.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employeeNr");
      final int _cursorIndexOfLogin = _cursor.getColumnIndexOrThrow("login");
      final int _cursorIndexOfLogout = _cursor.getColumnIndexOrThrow("logout");
      final int _cursorIndexOfGpsLat = _cursor.getColumnIndexOrThrow("gpsLat");
      final int _cursorIndexOfGpsLon = _cursor.getColumnIndexOrThrow("gpsLon");
      final int _cursorIndexOfGpsTime = _cursor.getColumnIndexOrThrow("gpsTime");
      final int _cursorIndexOfGpsAccurate = _cursor.getColumnIndexOrThrow("gpsAccurate");
      final int _cursorIndexOfLoginDate = _cursor.getColumnIndexOrThrow("loginDate");
      final List<ResultLog> _result = new ArrayList<ResultLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResultLog _item;
        _item = new ResultLog();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpEmployeeNr;
        _tmpEmployeeNr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item.setEmployeeNr(_tmpEmployeeNr);
        final String _tmpLogin;
        _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
        _item.setLogin(_tmpLogin);
        final String _tmpLogout;
        _tmpLogout = _cursor.getString(_cursorIndexOfLogout);
        _item.setLogout(_tmpLogout);
        final double _tmpGpsLat;
        _tmpGpsLat = _cursor.getDouble(_cursorIndexOfGpsLat);
        _item.setGpsLat(_tmpGpsLat);
        final double _tmpGpsLon;
        _tmpGpsLon = _cursor.getDouble(_cursorIndexOfGpsLon);
        _item.setGpsLon(_tmpGpsLon);
        final int _tmpGpsTime;
        _tmpGpsTime = _cursor.getInt(_cursorIndexOfGpsTime);
        _item.setGpsTime(_tmpGpsTime);
        final long _tmpGpsAccurate;
        _tmpGpsAccurate = _cursor.getLong(_cursorIndexOfGpsAccurate);
        _item.setGpsAccurate(_tmpGpsAccurate);
        final String _tmpLoginDate;
        _tmpLoginDate = _cursor.getString(_cursorIndexOfLoginDate);
        _item.setLoginDate(_tmpLoginDate);
        _result.add(_item);
      }
      // Each matching row has already been mapped in the loop above, in SQLite's order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ResultLog> getResultLog(final int id) {
    // Same SQL, binding and mapping as getAllByExample, so for the same id both return the same
    // rows.
    final String _sql = "select * from ResultLog where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employeeNr");
      final int _cursorIndexOfLogin = _cursor.getColumnIndexOrThrow("login");
      final int _cursorIndexOfLogout = _cursor.getColumnIndexOrThrow("logout");
      final int _cursorIndexOfGpsLat = _cursor.getColumnIndexOrThrow("gpsLat");
      final int _cursorIndexOfGpsLon = _cursor.getColumnIndexOrThrow("gpsLon");
      final int _cursorIndexOfGpsTime = _cursor.getColumnIndexOrThrow("gpsTime");
      final int _cursorIndexOfGpsAccurate = _cursor.getColumnIndexOrThrow("gpsAccurate");
      final int _cursorIndexOfLoginDate = _cursor.getColumnIndexOrThrow("loginDate");
      // As in the other list reads, no match gives an empty list rather than null.
      final List<ResultLog> _result = new ArrayList<ResultLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResultLog _item;
        _item = new ResultLog();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpEmployeeNr;
        _tmpEmployeeNr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item.setEmployeeNr(_tmpEmployeeNr);
        final String _tmpLogin;
        _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
        _item.setLogin(_tmpLogin);
        final String _tmpLogout;
        _tmpLogout = _cursor.getString(_cursorIndexOfLogout);
        _item.setLogout(_tmpLogout);
        final double _tmpGpsLat;
        _tmpGpsLat = _cursor.getDouble(_cursorIndexOfGpsLat);
        _item.setGpsLat(_tmpGpsLat);
        final double _tmpGpsLon;
        _tmpGpsLon = _cursor.getDouble(_cursorIndexOfGpsLon);
        _item.setGpsLon(_tmpGpsLon);
        final int _tmpGpsTime;
        _tmpGpsTime = _cursor.getInt(_cursorIndexOfGpsTime);
        _item.setGpsTime(_tmpGpsTime);
        final long _tmpGpsAccurate;
        _tmpGpsAccurate = _cursor.getLong(_cursorIndexOfGpsAccurate);
        _item.setGpsAccurate(_tmpGpsAccurate);
        final String _tmpLoginDate;
        _tmpLoginDate = _cursor.getString(_cursorIndexOfLoginDate);
        _item.setLoginDate(_tmpLoginDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup order as the other reads.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ResultLog getByExample(final int id) {
    // Single-object variant of the id query.
    final String _sql = "select * from ResultLog where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employeeNr");
      final int _cursorIndexOfLogin = _cursor.getColumnIndexOrThrow("login");
      final int _cursorIndexOfLogout = _cursor.getColumnIndexOrThrow("logout");
      final int _cursorIndexOfGpsLat = _cursor.getColumnIndexOrThrow("gpsLat");
      final int _cursorIndexOfGpsLon = _cursor.getColumnIndexOrThrow("gpsLon");
      final int _cursorIndexOfGpsTime = _cursor.getColumnIndexOrThrow("gpsTime");
      final int _cursorIndexOfGpsAccurate = _cursor.getColumnIndexOrThrow("gpsAccurate");
      final int _cursorIndexOfLoginDate = _cursor.getColumnIndexOrThrow("loginDate");
      final ResultLog _result;
      // An empty cursor makes moveToFirst false and the result null. If several rows share the id,
      // only the first is mapped.
      if(_cursor.moveToFirst()) {
        _result = new ResultLog();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final String _tmpEmployeeNr;
        _tmpEmployeeNr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _result.setEmployeeNr(_tmpEmployeeNr);
        final String _tmpLogin;
        _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
        _result.setLogin(_tmpLogin);
        final String _tmpLogout;
        _tmpLogout = _cursor.getString(_cursorIndexOfLogout);
        _result.setLogout(_tmpLogout);
        final double _tmpGpsLat;
        _tmpGpsLat = _cursor.getDouble(_cursorIndexOfGpsLat);
        _result.setGpsLat(_tmpGpsLat);
        final double _tmpGpsLon;
        _tmpGpsLon = _cursor.getDouble(_cursorIndexOfGpsLon);
        _result.setGpsLon(_tmpGpsLon);
        final int _tmpGpsTime;
        _tmpGpsTime = _cursor.getInt(_cursorIndexOfGpsTime);
        _result.setGpsTime(_tmpGpsTime);
        final long _tmpGpsAccurate;
        _tmpGpsAccurate = _cursor.getLong(_cursorIndexOfGpsAccurate);
        _result.setGpsAccurate(_tmpGpsAccurate);
        final String _tmpLoginDate;
        _tmpLoginDate = _cursor.getString(_cursorIndexOfLoginDate);
        _result.setLoginDate(_tmpLoginDate);
      } else {
        // Null is the no-match signal here, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ResultLog> getAllWithIds(final long[] id) {
    // The IN list grows with the array, so the SQL text is rebuilt on every call.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ResultLog where id in (");
    // A null array throws NullPointerException here, before a pooled query is taken.
    final int _inputSize = id.length;
    // One ? per id, comma-separated. For ids {1, 2} the SQL is select * from ResultLog where id in
    // (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Argument count equals the number of ids, since the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids fill slots 1..n in array order. Repeated ids match the same row once, not twice.
    for (long _item : id) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employeeNr");
      final int _cursorIndexOfLogin = _cursor.getColumnIndexOrThrow("login");
      final int _cursorIndexOfLogout = _cursor.getColumnIndexOrThrow("logout");
      final int _cursorIndexOfGpsLat = _cursor.getColumnIndexOrThrow("gpsLat");
      final int _cursorIndexOfGpsLon = _cursor.getColumnIndexOrThrow("gpsLon");
      final int _cursorIndexOfGpsTime = _cursor.getColumnIndexOrThrow("gpsTime");
      final int _cursorIndexOfGpsAccurate = _cursor.getColumnIndexOrThrow("gpsAccurate");
      final int _cursorIndexOfLoginDate = _cursor.getColumnIndexOrThrow("loginDate");
      final List<ResultLog> _result = new ArrayList<ResultLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResultLog _item_1;
        _item_1 = new ResultLog();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        final String _tmpEmployeeNr;
        _tmpEmployeeNr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item_1.setEmployeeNr(_tmpEmployeeNr);
        final String _tmpLogin;
        _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
        _item_1.setLogin(_tmpLogin);
        final String _tmpLogout;
        _tmpLogout = _cursor.getString(_cursorIndexOfLogout);
        _item_1.setLogout(_tmpLogout);
        final double _tmpGpsLat;
        _tmpGpsLat = _cursor.getDouble(_cursorIndexOfGpsLat);
        _item_1.setGpsLat(_tmpGpsLat);
        final double _tmpGpsLon;
        _tmpGpsLon = _cursor.getDouble(_cursorIndexOfGpsLon);
        _item_1.setGpsLon(_tmpGpsLon);
        final int _tmpGpsTime;
        _tmpGpsTime = _cursor.getInt(_cursorIndexOfGpsTime);
        _item_1.setGpsTime(_tmpGpsTime);
        final long _tmpGpsAccurate;
        _tmpGpsAccurate = _cursor.getLong(_cursorIndexOfGpsAccurate);
        _item_1.setGpsAccurate(_tmpGpsAccurate);
        final String _tmpLoginDate;
        _tmpLoginDate = _cursor.getString(_cursorIndexOfLoginDate);
        _item_1.setLoginDate(_tmpLoginDate);
        _result.add(_item_1);
      }
      // Order follows SQLite, not the id array, and ids without a row are absent from the list.
      return _result;
    } finally {
      // Both resources are returned even if mapping throws, closing the cursor before releasing
      // the query.
      _cursor.close();
      _statement.release();
    }
  }
}
