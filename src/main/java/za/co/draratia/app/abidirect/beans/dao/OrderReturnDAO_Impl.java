/*
 * Stores and reads OrderReturn rows through a RoomDatabase, mapping each object to the five
 * columns id, orderId, returnTypeId, productCode and quantityOrdered. The constructor builds one
 * insertion adapter and one shared delete statement, and every later insert or delete call reuses
 * them. Each read acquires a pooled RoomSQLiteQuery, binds its arguments and runs it. It then
 * copies each cursor row into a new OrderReturn and, once the query has run, closes the cursor and
 * releases the query in a finally block. Inserts and deletes each run in their own transaction, so
 * a failure part way rolls back. The two example lookups match on orderId, while the id-list
 * lookup matches on id.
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

import za.co.draratia.app.abidirect.beans.db.OrderReturn;

@SuppressWarnings({"unchecked", "deprecation"})
public class OrderReturnDAO_Impl implements OrderReturnDAO {
  // The database that all queries and transactions in this class use; the adapter and shared
  // statement below are built against the same instance.
  private final RoomDatabase __db;

  // Holds the insert text and the binder for one OrderReturn; addOrderReturn is its only user
  // here.
  private final EntityInsertionAdapter __insertionAdapterOfOrderReturn;

  // One compiled delete that deleteAll reuses; each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OrderReturnDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderReturn = new EntityInsertionAdapter<OrderReturn>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes and rewrites a conflicting row instead of failing the insert.
        // nullif(?, 0) sends an id of 0 as NULL, so an unsaved object with id 0 lets SQLite pick
        // the key when id is an integer primary key, while an id such as 7 replaces any existing
        // row 7.
        return "INSERT OR REPLACE INTO `OrderReturn`(`id`,`orderId`,`returnTypeId`,`productCode`,`quantityOrdered`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderReturn value) {
        // Parameter indexes are 1-based and follow the column list in the query text above;
        // changing the order on one side only would write values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOrderId());
        stmt.bindLong(3, value.getReturnTypeId());
        // productCode is the one value given a null check, so a missing code is stored as SQL
        // NULL; the other four values go straight to bindLong.
        if (value.getProductCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductCode());
        }
        stmt.bindLong(5, value.getQuantityOrdered());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from OrderReturn";
        return _query;
      }
    };
  }

  @Override
  public long addOrderReturn(OrderReturn orderReturn) {
    // The insert runs in its own transaction; if insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      // The returned value is the row id of the written row, so a caller that passed id 0 learns
      // the key SQLite assigned.
      long _result = __insertionAdapterOfOrderReturn.insertAndReturnId(orderReturn);
      // This must come before the return so that the finally block commits instead of rolling
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is taken before the transaction starts and released only after it ends,
    // so the next deleteAll can reuse the same compiled delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one statement; an empty table just leaves nothing changed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<OrderReturn> getAll() {
    final String _sql = "select * from OrderReturn";
    // Takes a query object from the pool with zero argument slots, because the SQL has no ?;
    // release() returns it after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException rather than reading the wrong data.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfReturnTypeId = _cursor.getColumnIndexOrThrow("returnTypeId");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfQuantityOrdered = _cursor.getColumnIndexOrThrow("quantityOrdered");
      // The list is sized from the row count; with no rows it stays empty and is returned, never
      // null.
      final List<OrderReturn> _result = new ArrayList<OrderReturn>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderReturn _item;
        _item = new OrderReturn();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final long _tmpReturnTypeId;
        _tmpReturnTypeId = _cursor.getLong(_cursorIndexOfReturnTypeId);
        _item.setReturnTypeId(_tmpReturnTypeId);
        final String _tmpProductCode;
        // getString gives null when the productCode cell is NULL, which mirrors the bindNull
        // branch on insert.
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        final int _tmpQuantityOrdered;
        _tmpQuantityOrdered = _cursor.getInt(_cursorIndexOfQuantityOrdered);
        _item.setQuantityOrdered(_tmpQuantityOrdered);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Once the cursor exists, this runs on every exit from the try, including exceptions from
      // the mapping code.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderReturn> getAllByExample(int id) {
    // Filters on orderId, not on id, so the result holds every return line of one order; for
    // example, 42 gives all rows whose orderId is 42.
    final String _sql = "select * from OrderReturn where orderId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to long and bound at index 1, the only ? in the query.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfReturnTypeId = _cursor.getColumnIndexOrThrow("returnTypeId");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfQuantityOrdered = _cursor.getColumnIndexOrThrow("quantityOrdered");
      final List<OrderReturn> _result = new ArrayList<OrderReturn>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderReturn _item;
        _item = new OrderReturn();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final long _tmpReturnTypeId;
        _tmpReturnTypeId = _cursor.getLong(_cursorIndexOfReturnTypeId);
        _item.setReturnTypeId(_tmpReturnTypeId);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        final int _tmpQuantityOrdered;
        _tmpQuantityOrdered = _cursor.getInt(_cursorIndexOfQuantityOrdered);
        _item.setQuantityOrdered(_tmpQuantityOrdered);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OrderReturn getByExample(int id) {
    // Uses the same orderId filter as getAllByExample, but only one row is mapped.
    final String _sql = "select * from OrderReturn where orderId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfReturnTypeId = _cursor.getColumnIndexOrThrow("returnTypeId");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfQuantityOrdered = _cursor.getColumnIndexOrThrow("quantityOrdered");
      final OrderReturn _result;
      // moveToFirst is false when nothing matches. When several rows share the orderId, only the
      // first is used, and with no ORDER BY, SQLite decides which one that is.
      if(_cursor.moveToFirst()) {
        _result = new OrderReturn();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        _result.setOrderId(_tmpOrderId);
        final long _tmpReturnTypeId;
        _tmpReturnTypeId = _cursor.getLong(_cursorIndexOfReturnTypeId);
        _result.setReturnTypeId(_tmpReturnTypeId);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _result.setProductCode(_tmpProductCode);
        final int _tmpQuantityOrdered;
        _tmpQuantityOrdered = _cursor.getInt(_cursorIndexOfQuantityOrdered);
        _result.setQuantityOrdered(_tmpQuantityOrdered);
      } else {
        // No match gives null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderReturn> getAllWithIds(long[] ids) {
    // Builds the IN list at run time with one ? per id; for ids {4, 9, 12} the SQL becomes "select
    // * from OrderReturn where id in (?,?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from OrderReturn where id in (");
    // A null array throws NullPointerException here; an empty array gives "in ()" and binds no
    // arguments.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed parameters come before the list, so the argument count equals the number of ids.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids in array order at indexes 1, 2, 3 and so on, matching the placeholders left to
    // right; a repeated id still matches its row only once.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfReturnTypeId = _cursor.getColumnIndexOrThrow("returnTypeId");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfQuantityOrdered = _cursor.getColumnIndexOrThrow("quantityOrdered");
      final List<OrderReturn> _result = new ArrayList<OrderReturn>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderReturn _item_1;
        _item_1 = new OrderReturn();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        _item_1.setOrderId(_tmpOrderId);
        final long _tmpReturnTypeId;
        _tmpReturnTypeId = _cursor.getLong(_cursorIndexOfReturnTypeId);
        _item_1.setReturnTypeId(_tmpReturnTypeId);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item_1.setProductCode(_tmpProductCode);
        final int _tmpQuantityOrdered;
        _tmpQuantityOrdered = _cursor.getInt(_cursorIndexOfQuantityOrdered);
        _item_1.setQuantityOrdered(_tmpQuantityOrdered);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
