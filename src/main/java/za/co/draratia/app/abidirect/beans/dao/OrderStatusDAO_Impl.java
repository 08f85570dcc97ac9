/*
 * Implements OrderStatusDAO against a RoomDatabase by mapping each OrderStatus to twelve columns:
 * five bound as integers (id, account, order, macOrder, sapOrder) and seven bound as text. The
 * constructor builds an insertion adapter and a shared delete statement once, and addOrderStatus
 * and deleteAll reuse them, each inside its own transaction. Each read acquires a pooled
 * RoomSQLiteQuery, binds its arguments and resolves all twelve column positions by name. It then
 * copies rows into new OrderStatus objects and closes the cursor and releases the query in
 * finally. getAllByExample and getByExample both match on id.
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

import za.co.draratia.app.abidirect.beans.db.OrderStatus;

@SuppressWarnings({"unchecked", "deprecation"})
public class OrderStatusDAO_Impl implements OrderStatusDAO {
  // The database that every query and transaction here uses; the adapter and shared statement are
  // tied to the same instance.
  private final RoomDatabase __db;

  // Holds the twelve-column insert and its binder; addOrderStatus is its only user.
  private final EntityInsertionAdapter __insertionAdapterOfOrderStatus;

  // Reused compiled delete; deleteAll pairs each acquire with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OrderStatusDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderStatus = new EntityInsertionAdapter<OrderStatus>(__db) {
      @Override
      public String createQuery() {
        // Backtick quoting keeps `order`, an SQL keyword, usable as a column name. INSERT OR
        // REPLACE rewrites a conflicting row instead of failing. nullif(?, 0) sends an id of 0 as
        // NULL so SQLite can pick a new key when id is an integer primary key, while an id such as
        // 15 replaces any existing row 15.
        return "INSERT OR REPLACE INTO `OrderStatus`(`id`,`account`,`order`,`macOrder`,`sapOrder`,`orderStatus`,`orderDate`,`message`,`description`,`amount_excl_val`,`amout_incl_vat`,`vat_amount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderStatus value) {
        // Indexes 1 to 12 must follow the column list in the query text; the first five values are
        // bound with bindLong and get no null check.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccount());
        stmt.bindLong(3, value.getOrder());
        stmt.bindLong(4, value.getMacOrder());
        stmt.bindLong(5, value.getSapOrder());
        // Each of the seven text fields has its own null branch, so a missing value is stored as
        // SQL NULL rather than passed to bindString.
        if (value.getOrderStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrderStatus());
        }
        if (value.getOrderDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrderDate());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMessage());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        // The amount fields are stored as text, so a value such as "115.00" is written and read
        // back as exactly that string, with no numeric conversion.
        if (value.getAmount_excl_val() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAmount_excl_val());
        }
        if (value.getAmout_incl_vat() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAmout_incl_vat());
        }
        if (value.getVat_amount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVat_amount());
        }
      }
    };
    // Only the SQL text is given here; the statement is compiled when first acquired and then kept
    // for reuse.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from OrderStatus";
        return _query;
      }
    };
  }

  @Override
  public long addOrderStatus(OrderStatus item) {
    // The single insert gets its own transaction, so a failure in binding or executing rolls back,
    // and endTransaction in finally ends it either way.
    __db.beginTransaction();
    try {
      // The result is the row id of the written row; when id 0 was passed in, this is how the
      // caller learns the assigned key.
      long _result = __insertionAdapterOfOrderStatus.insertAndReturnId(item);
      // Must come before the return so the finally block commits rather than rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken before the transaction and released after it ends, so a later
    // deleteAll can reuse the same compiled delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every OrderStatus row; the transaction makes this all-or-nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs even when the delete throws; otherwise the shared statement would stay marked
      // as in use and later calls would have to compile a fresh one.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<OrderStatus> getAll() {
    final String _sql = "select * from OrderStatus";
    // Zero argument slots because the query has no ?; the pooled object goes back through
    // release() in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // All twelve positions are found once before the loop; any missing column name throws
      // IllegalArgumentException before a row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfMacOrder = _cursor.getColumnIndexOrThrow("macOrder");
      final int _cursorIndexOfSapOrder = _cursor.getColumnIndexOrThrow("sapOrder");
      final int _cursorIndexOfOrderStatus = _cursor.getColumnIndexOrThrow("orderStatus");
      final int _cursorIndexOfOrderDate = _cursor.getColumnIndexOrThrow("orderDate");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAmountExclVal = _cursor.getColumnIndexOrThrow("amount_excl_val");
      final int _cursorIndexOfAmoutInclVat = _cursor.getColumnIndexOrThrow("amout_incl_vat");
      final int _cursorIndexOfVatAmount = _cursor.getColumnIndexOrThrow("vat_amount");
      // Capacity equals the row count; an empty table returns an empty list, not null.
      final List<OrderStatus> _result = new ArrayList<OrderStatus>(_cursor.getCount());
      // Each pass creates a new OrderStatus and fills it through setters, so no object is shared
      // between rows.
      while(_cursor.moveToNext()) {
        final OrderStatus _item;
        _item = new OrderStatus();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final long _tmpOrder;
        _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final long _tmpMacOrder;
        _tmpMacOrder = _cursor.getLong(_cursorIndexOfMacOrder);
        _item.setMacOrder(_tmpMacOrder);
        final long _tmpSapOrder;
        _tmpSapOrder = _cursor.getLong(_cursorIndexOfSapOrder);
        _item.setSapOrder(_tmpSapOrder);
        final String _tmpOrderStatus;
        // Text columns are read with getString, which gives null for a NULL cell, matching the
        // null binds on insert.
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        _item.setOrderStatus(_tmpOrderStatus);
        final String _tmpOrderDate;
        _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
        _item.setOrderDate(_tmpOrderDate);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item.setMessage(_tmpMessage);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpAmount_excl_val;
        _tmpAmount_excl_val = _cursor.getString(_cursorIndexOfAmountExclVal);
        _item.setAmount_excl_val(_tmpAmount_excl_val);
        final String _tmpAmout_incl_vat;
        _tmpAmout_incl_vat = _cursor.getString(_cursorIndexOfAmoutInclVat);
        _item.setAmout_incl_vat(_tmpAmout_incl_vat);
        final String _tmpVat_amount;
        _tmpVat_amount = _cursor.getString(_cursorIndexOfVatAmount);
        _item.setVat_amount(_tmpVat_amount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Once the cursor exists, close and release run on every exit from the try, including
      // exceptions from the mapping code.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderStatus> getAllByExample(int id) {
    // Filters on id but still returns a list, so an id with no row gives an empty list rather than
    // null.
    final String _sql = "select * from OrderStatus where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long and bound at index 1, the only ? in the query.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfMacOrder = _cursor.getColumnIndexOrThrow("macOrder");
      final int _cursorIndexOfSapOrder = _cursor.getColumnIndexOrThrow("sapOrder");
      final int _cursorIndexOfOrderStatus = _cursor.getColumnIndexOrThrow("orderStatus");
      final int _cursorIndexOfOrderDate = _cursor.getColumnIndexOrThrow("orderDate");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAmountExclVal = _cursor.getColumnIndexOrThrow("amount_excl_val");
      final int _cursorIndexOfAmoutInclVat = _cursor.getColumnIndexOrThrow("amout_incl_vat");
      final int _cursorIndexOfVatAmount = _cursor.getColumnIndexOrThrow("vat_amount");
      final List<OrderStatus> _result = new ArrayList<OrderStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderStatus _item;
        _item = new OrderStatus();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final long _tmpOrder;
        _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final long _tmpMacOrder;
        _tmpMacOrder = _cursor.getLong(_cursorIndexOfMacOrder);
        _item.setMacOrder(_tmpMacOrder);
        final long _tmpSapOrder;
        _tmpSapOrder = _cursor.getLong(_cursorIndexOfSapOrder);
        _item.setSapOrder(_tmpSapOrder);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        _item.setOrderStatus(_tmpOrderStatus);
        final String _tmpOrderDate;
        _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
        _item.setOrderDate(_tmpOrderDate);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item.setMessage(_tmpMessage);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpAmount_excl_val;
        _tmpAmount_excl_val = _cursor.getString(_cursorIndexOfAmountExclVal);
        _item.setAmount_excl_val(_tmpAmount_excl_val);
        final String _tmpAmout_incl_vat;
        _tmpAmout_incl_vat = _cursor.getString(_cursorIndexOfAmoutInclVat);
        _item.setAmout_incl_vat(_tmpAmout_incl_vat);
        final String _tmpVat_amount;
        _tmpVat_amount = _cursor.getString(_cursorIndexOfVatAmount);
        _item.setVat_amount(_tmpVat_amount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OrderStatus getByExample(int id) {
    // Same id filter as getAllByExample, but it returns a single object instead of a list.
    final String _sql = "select * from OrderStatus where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfMacOrder = _cursor.getColumnIndexOrThrow("macOrder");
      final int _cursorIndexOfSapOrder = _cursor.getColumnIndexOrThrow("sapOrder");
      final int _cursorIndexOfOrderStatus = _cursor.getColumnIndexOrThrow("orderStatus");
      final int _cursorIndexOfOrderDate = _cursor.getColumnIndexOrThrow("orderDate");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAmountExclVal = _cursor.getColumnIndexOrThrow("amount_excl_val");
      final int _cursorIndexOfAmoutInclVat = _cursor.getColumnIndexOrThrow("amout_incl_vat");
      final int _cursorIndexOfVatAmount = _cursor.getColumnIndexOrThrow("vat_amount");
      final OrderStatus _result;
      // moveToFirst is false when no row has this id, which leads to the null below; otherwise
      // only the first row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new OrderStatus();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final long _tmpOrder;
        _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
        _result.setOrder(_tmpOrder);
        final long _tmpMacOrder;
        _tmpMacOrder = _cursor.getLong(_cursorIndexOfMacOrder);
        _result.setMacOrder(_tmpMacOrder);
        final long _tmpSapOrder;
        _tmpSapOrder = _cursor.getLong(_cursorIndexOfSapOrder);
        _result.setSapOrder(_tmpSapOrder);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        _result.setOrderStatus(_tmpOrderStatus);
        final String _tmpOrderDate;
        _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
        _result.setOrderDate(_tmpOrderDate);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _result.setMessage(_tmpMessage);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpAmount_excl_val;
        _tmpAmount_excl_val = _cursor.getString(_cursorIndexOfAmountExclVal);
        _result.setAmount_excl_val(_tmpAmount_excl_val);
        final String _tmpAmout_incl_vat;
        _tmpAmout_incl_vat = _cursor.getString(_cursorIndexOfAmoutInclVat);
        _result.setAmout_incl_vat(_tmpAmout_incl_vat);
        final String _tmpVat_amount;
        _tmpVat_amount = _cursor.getString(_cursorIndexOfVatAmount);
        _result.setVat_amount(_tmpVat_amount);
      } else {
        // An unknown id gives null, not an exception, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderStatus> getAllWithIds(long[] ids) {
    // Builds the IN clause at run time; for ids {3, 8} the SQL becomes "select * from OrderStatus
    // where id in (?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from OrderStatus where id in (");
    // Reading length throws NullPointerException for a null array; an empty array produces "in ()"
    // with no arguments.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The 0 counts the fixed parameters before the list, of which this query has none.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound left to right at indexes 1 to n, one per placeholder; a repeated id still
    // matches its row only once.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfMacOrder = _cursor.getColumnIndexOrThrow("macOrder");
      final int _cursorIndexOfSapOrder = _cursor.getColumnIndexOrThrow("sapOrder");
      final int _cursorIndexOfOrderStatus = _cursor.getColumnIndexOrThrow("orderStatus");
      final int _cursorIndexOfOrderDate = _cursor.getColumnIndexOrThrow("orderDate");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAmountExclVal = _cursor.getColumnIndexOrThrow("amount_excl_val");
      final int _cursorIndexOfAmoutInclVat = _cursor.getColumnIndexOrThrow("amout_incl_vat");
      final int _cursorIndexOfVatAmount = _cursor.getColumnIndexOrThrow("vat_amount");
      final List<OrderStatus> _result = new ArrayList<OrderStatus>(_cursor.getCount());
      // Rows come back in the order SQLite returns them, not necessarily the order of the ids, and
      // ids with no row are simply absent.
      while(_cursor.moveToNext()) {
        final OrderStatus _item_1;
        _item_1 = new OrderStatus();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        final long _tmpOrder;
        _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
        _item_1.setOrder(_tmpOrder);
        final long _tmpMacOrder;
        _tmpMacOrder = _cursor.getLong(_cursorIndexOfMacOrder);
        _item_1.setMacOrder(_tmpMacOrder);
        final long _tmpSapOrder;
        _tmpSapOrder = _cursor.getLong(_cursorIndexOfSapOrder);
        _item_1.setSapOrder(_tmpSapOrder);
        final String _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        _item_1.setOrderStatus(_tmpOrderStatus);
        final String _tmpOrderDate;
        _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
        _item_1.setOrderDate(_tmpOrderDate);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item_1.setMessage(_tmpMessage);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        final String _tmpAmount_excl_val;
        _tmpAmount_excl_val = _cursor.getString(_cursorIndexOfAmountExclVal);
        _item_1.setAmount_excl_val(_tmpAmount_excl_val);
        final String _tmpAmout_incl_vat;
        _tmpAmout_incl_vat = _cursor.getString(_cursorIndexOfAmoutInclVat);
        _item_1.setAmout_incl_vat(_tmpAmout_incl_vat);
        final String _tmpVat_amount;
        _tmpVat_amount = _cursor.getString(_cursorIndexOfVatAmount);
        _item_1.setVat_amount(_tmpVat_amount);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
