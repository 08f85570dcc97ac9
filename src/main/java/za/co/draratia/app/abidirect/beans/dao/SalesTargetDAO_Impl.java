/*
 * Stores and reads SalesTarget rows through a RoomDatabase given to the constructor, implementing
 * SalesTargetDAO. The constructor builds the two write objects once: an insert-or-replace adapter
 * bound from the entity's id, account and salesTarget getters, and a shared delete-all statement.
 * Each read binds its arguments to a pooled query, copies each cursor row into a new SalesTarget,
 * and closes the cursor and releases the query in a finally block.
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

import za.co.draratia.app.abidirect.beans.db.SalesTarget;

@SuppressWarnings("unchecked")
public class SalesTargetDAO_Impl implements SalesTargetDAO {
  private final RoomDatabase __db;

  /**
   * Binds an entity's three getters to the insert statement; only addSalesTarget uses it here.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSalesTarget;

  /**
   * Shared delete statement; each acquire has to be matched by a release once the call is done
   * with it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SalesTargetDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSalesTarget = new EntityInsertionAdapter<SalesTarget>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is sent as NULL through nullif, while a nonzero id such as 15 is written as
        // given and replaces any row already stored under a matching key.
        return "INSERT OR REPLACE INTO `SalesTarget`(`id`,`account`,`salesTarget`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SalesTarget value) {
        // Indices 1 to 3 follow the column list in the SQL text, so reordering either side means
        // changing both.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccount());
        stmt.bindLong(3, value.getSalesTarget());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from SalesTarget";
        return _query;
      }
    };
  }

  @Override
  public void addSalesTarget(SalesTarget salesTarget) {
    // The insert runs in its own transaction; if it throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSalesTarget.insert(salesTarget);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired outside the transaction and released only after endTransaction,
    // inside finally, so it goes back for reuse on both success and failure.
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
  public List<SalesTarget> getAll() {
    final String _sql = "select * from SalesTarget";
    // Zero bind arguments because the SQL has no placeholders; the acquired query is released in
    // the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indices are resolved by name once per call; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfSalesTarget = _cursor.getColumnIndexOrThrow("salesTarget");
      // Presized to the row count, so an empty table gives an empty list rather than null.
      final List<SalesTarget> _result = new ArrayList<SalesTarget>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesTarget _item;
        _item = new SalesTarget();
        // id and account are read with getLong and salesTarget with getInt, matching the setter
        // types.
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final int _tmpSalesTarget;
        _tmpSalesTarget = _cursor.getInt(_cursorIndexOfSalesTarget);
        _item.setSalesTarget(_tmpSalesTarget);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both happen even when row mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SalesTarget> getAllByExample(int id) {
    final String _sql = "select * from SalesTarget where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfSalesTarget = _cursor.getColumnIndexOrThrow("salesTarget");
      final List<SalesTarget> _result = new ArrayList<SalesTarget>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesTarget _item;
        _item = new SalesTarget();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final int _tmpSalesTarget;
        _tmpSalesTarget = _cursor.getInt(_cursorIndexOfSalesTarget);
        _item.setSalesTarget(_tmpSalesTarget);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SalesTarget> getSalesTarget(int id) {
    final String _sql = "select * from SalesTarget where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfSalesTarget = _cursor.getColumnIndexOrThrow("salesTarget");
      final List<SalesTarget> _result = new ArrayList<SalesTarget>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesTarget _item;
        _item = new SalesTarget();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final int _tmpSalesTarget;
        _tmpSalesTarget = _cursor.getInt(_cursorIndexOfSalesTarget);
        _item.setSalesTarget(_tmpSalesTarget);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SalesTarget getByExample(int id) {
    final String _sql = "select * from SalesTarget where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfSalesTarget = _cursor.getColumnIndexOrThrow("salesTarget");
      final SalesTarget _result;
      if(_cursor.moveToFirst()) {
        _result = new SalesTarget();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final int _tmpSalesTarget;
        _tmpSalesTarget = _cursor.getInt(_cursorIndexOfSalesTarget);
        _result.setSalesTarget(_tmpSalesTarget);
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
  public List<SalesTarget> getAllWithIds(long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from SalesTarget where id in (");
    final int _inputSize = ids.length;
    // One placeholder is appended per array element: ids {3, 8} yield "... where id in (?,?)" with
    // 3 bound at index 1 and 8 at index 2. A null array throws at ids.length.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is the array length, equal to the number of placeholders appended.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfSalesTarget = _cursor.getColumnIndexOrThrow("salesTarget");
      final List<SalesTarget> _result = new ArrayList<SalesTarget>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesTarget _item_1;
        _item_1 = new SalesTarget();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        final int _tmpSalesTarget;
        _tmpSalesTarget = _cursor.getInt(_cursorIndexOfSalesTarget);
        _item_1.setSalesTarget(_tmpSalesTarget);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
