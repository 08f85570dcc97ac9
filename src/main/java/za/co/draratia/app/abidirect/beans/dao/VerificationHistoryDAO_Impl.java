/*
 * Implements the VerificationHistory data-access interface on a RoomDatabase, turning
 * VerificationHistory objects into rows of the VerificationHistory table and rows back into
 * objects. The constructor builds two reusable statements once: an INSERT OR REPLACE adapter and a
 * bulk delete. The two write methods borrow these statements inside a transaction on the shared
 * database. Each read method acquires a pooled RoomSQLiteQuery, binds its arguments, finds all six
 * column indexes by name and copies every row into a new VerificationHistory. It then closes the
 * cursor and releases the query in a finally block, so the pool gets the query back. The class
 * keeps no state besides the database and those two statements.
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

import za.co.draratia.app.abidirect.beans.db.VerificationHistory;

@SuppressWarnings("unchecked")
public class VerificationHistoryDAO_Impl implements VerificationHistoryDAO {
  /**
   * Database that every method runs against; both statement helpers are bound to this same
   * instance in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Supplies the insert SQL and the binding code for a VerificationHistory; addVerificationHistory
   * is its only user.
   */
  private final EntityInsertionAdapter __insertionAdapterOfVerificationHistory;

  /**
   * Holds the delete-all statement so repeated deleteAll calls reuse it; each acquire must be
   * paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * No SQL runs here; the two helpers only supply query text and binding code for the write
   * methods to use later.
   */
  public VerificationHistoryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVerificationHistory = new EntityInsertionAdapter<VerificationHistory>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the parameter positions that bind() uses: id is 1, account 2,
        // tagNumber 3, description 4, count 5 and countDone 6. Through nullif(?, 0), an id of 0 is
        // written as NULL, while any other id, say 12, is written as given. That id then replaces
        // any row it clashes with on a unique or primary key.
        return "INSERT OR REPLACE INTO `VerificationHistory`(`id`,`account`,`tagNumber`,`description`,`count`,`countDone`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VerificationHistory value) {
        // Numeric fields bind directly as longs; Android's bindString rejects null, so tagNumber
        // and description go through bindNull when they are absent.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccount());
        if (value.getTagNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTagNumber());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        stmt.bindLong(5, value.getCount());
        stmt.bindLong(6, value.getCountDone());
      }
    };
    // Delete-all text with no parameters, so one compiled statement can be reused as is.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from VerificationHistory";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one row and returns the row id that the insert reports.
   */
  @Override
  public long addVerificationHistory(VerificationHistory verificationHistory) {
    // The transaction makes the insert all or nothing: if insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfVerificationHistory.insertAndReturnId(verificationHistory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is taken before the transaction begins and handed back in the finally block
   * after endTransaction, so it returns to the helper even when the delete throws.
   */
  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table; the number of deleted rows is not passed back to the
      // caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Reads the whole table with no arguments, hence the argument count of 0 when borrowing the
   * pooled query; an empty table yields an empty list, never null.
   */
  @Override
  public List<VerificationHistory> getAll() {
    final String _sql = "select * from VerificationHistory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name, not position, so the column order of select * does not matter;
      // a missing column makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfTagNumber = _cursor.getColumnIndexOrThrow("tagNumber");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfCountDone = _cursor.getColumnIndexOrThrow("countDone");
      // getCount() sizes the list to the number of rows, so adding them never has to grow the
      // backing array.
      final List<VerificationHistory> _result = new ArrayList<VerificationHistory>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row, the first
      // included, once; each row becomes a new object filled field by field.
      while(_cursor.moveToNext()) {
        final VerificationHistory _item;
        _item = new VerificationHistory();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpTagNumber;
        _tmpTagNumber = _cursor.getString(_cursorIndexOfTagNumber);
        _item.setTagNumber(_tmpTagNumber);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final long _tmpCount;
        _tmpCount = _cursor.getLong(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final long _tmpCountDone;
        _tmpCountDone = _cursor.getLong(_cursorIndexOfCountDone);
        _item.setCountDone(_tmpCountDone);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether the mapping succeeds or throws; releasing the query returns it to Room's
      // shared pool, so it must not be used after this.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose id equals the argument as a list, empty when nothing matches; it runs
   * the same query as getVerificationHistory and getByExample.
   */
  @Override
  public List<VerificationHistory> getAllByExample(long id) {
    final String _sql = "select * from VerificationHistory where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Parameters are numbered from 1, matching the single ? in the query.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfTagNumber = _cursor.getColumnIndexOrThrow("tagNumber");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfCountDone = _cursor.getColumnIndexOrThrow("countDone");
      final List<VerificationHistory> _result = new ArrayList<VerificationHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VerificationHistory _item;
        _item = new VerificationHistory();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpTagNumber;
        _tmpTagNumber = _cursor.getString(_cursorIndexOfTagNumber);
        _item.setTagNumber(_tmpTagNumber);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final long _tmpCount;
        _tmpCount = _cursor.getLong(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final long _tmpCountDone;
        _tmpCountDone = _cursor.getLong(_cursorIndexOfCountDone);
        _item.setCountDone(_tmpCountDone);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters on account instead of id; for example, account 5 with three stored rows yields a list
   * of three objects.
   */
  @Override
  public List<VerificationHistory> getAllByAccount(long account) {
    final String _sql = "select * from VerificationHistory where account = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, account);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfTagNumber = _cursor.getColumnIndexOrThrow("tagNumber");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfCountDone = _cursor.getColumnIndexOrThrow("countDone");
      final List<VerificationHistory> _result = new ArrayList<VerificationHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VerificationHistory _item;
        _item = new VerificationHistory();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpTagNumber;
        _tmpTagNumber = _cursor.getString(_cursorIndexOfTagNumber);
        _item.setTagNumber(_tmpTagNumber);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final long _tmpCount;
        _tmpCount = _cursor.getLong(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final long _tmpCountDone;
        _tmpCountDone = _cursor.getLong(_cursorIndexOfCountDone);
        _item.setCountDone(_tmpCountDone);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same id lookup and list mapping as getAllByExample.
   */
  @Override
  public List<VerificationHistory> getVerificationHistory(long id) {
    final String _sql = "select * from VerificationHistory where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfTagNumber = _cursor.getColumnIndexOrThrow("tagNumber");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfCountDone = _cursor.getColumnIndexOrThrow("countDone");
      final List<VerificationHistory> _result = new ArrayList<VerificationHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VerificationHistory _item;
        _item = new VerificationHistory();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpTagNumber;
        _tmpTagNumber = _cursor.getString(_cursorIndexOfTagNumber);
        _item.setTagNumber(_tmpTagNumber);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final long _tmpCount;
        _tmpCount = _cursor.getLong(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final long _tmpCountDone;
        _tmpCountDone = _cursor.getLong(_cursorIndexOfCountDone);
        _item.setCountDone(_tmpCountDone);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same id query, but returns a single object instead of a list.
   */
  @Override
  public VerificationHistory getByExample(long id) {
    final String _sql = "select * from VerificationHistory where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfTagNumber = _cursor.getColumnIndexOrThrow("tagNumber");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfCountDone = _cursor.getColumnIndexOrThrow("countDone");
      final VerificationHistory _result;
      // Only the first row is mapped; any further rows for the same id are ignored.
      if(_cursor.moveToFirst()) {
        _result = new VerificationHistory();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final String _tmpTagNumber;
        _tmpTagNumber = _cursor.getString(_cursorIndexOfTagNumber);
        _result.setTagNumber(_tmpTagNumber);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final long _tmpCount;
        _tmpCount = _cursor.getLong(_cursorIndexOfCount);
        _result.setCount(_tmpCount);
        final long _tmpCountDone;
        _tmpCountDone = _cursor.getLong(_cursorIndexOfCountDone);
        _result.setCountDone(_tmpCountDone);
      } else {
        // No matching row gives null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * A single ? cannot bind a whole array, so the IN list gets one placeholder per element. For ids
   * {4, 7, 9} the query ends in id in (?,?,?), and the loop binds 4, 7 and 9 to positions 1, 2 and
   * 3.
   */
  @Override
  public List<VerificationHistory> getAllWithIds(long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from VerificationHistory where id in (");
    // A null array throws NullPointerException here, before any query is acquired.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders, because the pooled query is
    // acquired for exactly that many bindings.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows array order; a duplicate id just binds the same value twice, and each
    // matching row is still returned once.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfTagNumber = _cursor.getColumnIndexOrThrow("tagNumber");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfCountDone = _cursor.getColumnIndexOrThrow("countDone");
      final List<VerificationHistory> _result = new ArrayList<VerificationHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VerificationHistory _item_1;
        _item_1 = new VerificationHistory();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        final String _tmpTagNumber;
        _tmpTagNumber = _cursor.getString(_cursorIndexOfTagNumber);
        _item_1.setTagNumber(_tmpTagNumber);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        final long _tmpCount;
        _tmpCount = _cursor.getLong(_cursorIndexOfCount);
        _item_1.setCount(_tmpCount);
        final long _tmpCountDone;
        _tmpCountDone = _cursor.getLong(_cursorIndexOfCountDone);
        _item_1.setCountDone(_tmpCountDone);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
