/*
 * Implements OrderQuantityViewDAO over a RoomDatabase with one shared delete statement and four
 * SELECT queries; it only deletes and reads. deleteAll runs inside a transaction that rolls back
 * on failure. Each read acquires a pooled RoomSQLiteQuery, copies id, account and quantity from
 * the cursor into new OrderQuantityView objects, then closes the cursor and releases the query in
 * finally. The queries differ only in their WHERE clause and in whether they return one object or
 * a list.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.OrderQuantityView;

@SuppressWarnings("unchecked")
public class OrderQuantityViewDAO_Impl implements OrderQuantityViewDAO {
  private final RoomDatabase __db;

  /**
   * Reusable compiled DELETE statement that deleteAll takes with acquire and hands back with
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OrderQuantityViewDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every OrderQuantityView row is removed.
        final String _query = "delete from OrderQuantityView";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned in finally so the shared statement can be reused even after a failed delete.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<OrderQuantityView> getAll() {
    final String _sql = "select * from OrderQuantityView";
    // There are no parameters, so the pooled query is acquired with an argument count of 0 and
    // released after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only three columns are mapped, and getColumnIndexOrThrow throws IllegalArgumentException
      // if any of them is missing from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final List<OrderQuantityView> _result = new ArrayList<OrderQuantityView>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderQuantityView _item;
        _item = new OrderQuantityView();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        // account is read as a long here, not as a string as in OrderMain.
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderQuantityView> getAllByExample(int orderId) {
    // Filters on the id column using orderId; the result is an empty list when nothing matches.
    final String _sql = "select * from OrderQuantityView where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final List<OrderQuantityView> _result = new ArrayList<OrderQuantityView>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderQuantityView _item;
        _item = new OrderQuantityView();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OrderQuantityView getByExample(int orderId) {
    final String _sql = "select * from OrderQuantityView where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // orderId is widened to long and bound to the single placeholder at index 1.
    _statement.bindLong(_argIndex, orderId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final OrderQuantityView _result;
      // Only the first row is mapped; an empty result gives null, which callers have to handle.
      if(_cursor.moveToFirst()) {
        _result = new OrderQuantityView();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _result.setQuantity(_tmpQuantity);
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
  public List<OrderQuantityView> getAllWithIds(long[] orderIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from OrderQuantityView where id in (");
    // A null orderIds throws NullPointerException before any query runs.
    final int _inputSize = orderIds.length;
    // Appends one ? per id, so {3, 8} gives where id in (?,?), with 3 bound at index 1 and 8 at
    // index 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : orderIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final List<OrderQuantityView> _result = new ArrayList<OrderQuantityView>(_cursor.getCount());
      // There is no ORDER BY, so row order need not follow the order of orderIds.
      while(_cursor.moveToNext()) {
        final OrderQuantityView _item_1;
        _item_1 = new OrderQuantityView();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item_1.setQuantity(_tmpQuantity);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
