/*
 * Reads and writes OrderMain rows through a RoomDatabase using one insert path, one bulk delete
 * and four SELECT queries that copy cursor columns into new OrderMain objects. The constructor
 * builds two reusable statement holders that later calls share: an insertion adapter whose bind
 * step maps ten fields to ten placeholders, and a delete statement. Writes run between
 * beginTransaction and endTransaction, so a failure before setTransactionSuccessful rolls them
 * back. Reads acquire a pooled RoomSQLiteQuery, run it for a Cursor, map each row, then close the
 * cursor and release the query in a finally block.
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

import za.co.draratia.app.abidirect.beans.db.OrderMain;

/**
 * Each method maps the columns id, employeeNr, account, date, orderDate, delivery, comments, po,
 * reasonCode and returns to the matching getters and setters. A column added to OrderMain has to
 * be added to the insert SQL, the bind step and all four readers, in the same order.
 */
@SuppressWarnings("unchecked")
public class OrderMainDAO_Impl implements OrderMainDAO {
  /**
   * Database that supplies transactions and query execution for every method here.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and its bind step; addOrderMain is its only user.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOrderMain;

  /**
   * Reusable compiled statement for deleteAll; acquire hands it out and release returns it for
   * reuse.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only stores the database and builds the two statement holders; no SQL is executed here.
   */
  public OrderMainDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderMain = new EntityInsertionAdapter<OrderMain>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row that conflicts on a key or unique constraint instead
        // of failing. nullif(?, 0) turns an id of 0 into NULL, so an object whose id was never set
        // is not stored with a literal 0. For example, id 0 binds NULL, while id 42 binds 42 and
        // replaces any conflicting row.
        return "INSERT OR REPLACE INTO `OrderMain`(`id`,`employeeNr`,`account`,`date`,`orderDate`,`delivery`,`comments`,`po`,`reasonCode`,`returns`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderMain value) {
        // Placeholder indexes are 1-based and follow the column list in createQuery: index 1 is id
        // and index 10 is returns.
        stmt.bindLong(1, value.getId());
        // Null strings go through bindNull because bindString does not accept null, so a null
        // getter stores SQL NULL in its column.
        if (value.getEmployeeNr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmployeeNr());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccount());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        if (value.getOrderDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrderDate());
        }
        if (value.getDelivery() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDelivery());
        }
        if (value.getComments() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getComments());
        }
        if (value.getPo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPo());
        }
        if (value.getReasonCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReasonCode());
        }
        // returns is bound with bindLong without a null check, like id.
        stmt.bindLong(10, value.getReturns());
      }
    };
    // The statement has no WHERE clause, so deleteAll clears every OrderMain row.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from OrderMain";
        return _query;
      }
    };
  }

  @Override
  public long addOrderMain(OrderMain orderMain) {
    // The transaction makes the insert all-or-nothing: if insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      // Yields the row id SQLite reports for the row just written, which is what addOrderMain
      // returns to the caller.
      long _result = __insertionAdapterOfOrderMain.insertAndReturnId(orderMain);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on failure, so the transaction opened above is closed either way.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired here and released in the finally block, so the shared statement is
    // handed back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows were deleted, but that count is discarded and
      // deleteAll returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<OrderMain> getAll() {
    // Fixed SQL with no parameters, hence the argument count of 0 in acquire.
    final String _sql = "select * from OrderMain";
    // acquire takes a pooled query object sized for the given argument count. It has to be
    // released once the cursor is finished, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The returned cursor starts before the first row, which is why the loop below can call
    // moveToNext straight away.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is absent, so a dropped or renamed column fails here
      // instead of mapping the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employeeNr");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfOrderDate = _cursor.getColumnIndexOrThrow("orderDate");
      final int _cursorIndexOfDelivery = _cursor.getColumnIndexOrThrow("delivery");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final int _cursorIndexOfPo = _cursor.getColumnIndexOrThrow("po");
      final int _cursorIndexOfReasonCode = _cursor.getColumnIndexOrThrow("reasonCode");
      final int _cursorIndexOfReturns = _cursor.getColumnIndexOrThrow("returns");
      // The row count only presizes the list; an empty table yields an empty list, not null.
      final List<OrderMain> _result = new ArrayList<OrderMain>(_cursor.getCount());
      // moveToNext advances from before the first row, so each row is visited once and the loop
      // ends when it returns false.
      while(_cursor.moveToNext()) {
        final OrderMain _item;
        _item = new OrderMain();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpEmployeeNr;
        // getString gives null for a SQL NULL column, so fields stored through bindNull come back
        // as null.
        _tmpEmployeeNr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item.setEmployeeNr(_tmpEmployeeNr);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpOrderDate;
        _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
        _item.setOrderDate(_tmpOrderDate);
        final String _tmpDelivery;
        _tmpDelivery = _cursor.getString(_cursorIndexOfDelivery);
        _item.setDelivery(_tmpDelivery);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpPo;
        _tmpPo = _cursor.getString(_cursorIndexOfPo);
        _item.setPo(_tmpPo);
        final String _tmpReasonCode;
        _tmpReasonCode = _cursor.getString(_cursorIndexOfReasonCode);
        _item.setReasonCode(_tmpReasonCode);
        final int _tmpReturns;
        _tmpReturns = _cursor.getInt(_cursorIndexOfReturns);
        _item.setReturns(_tmpReturns);
        _result.add(_item);
      }
      // The list is fully built before the cursor closes, so it stays usable after return.
      return _result;
    } finally {
      // The cursor is closed before the query is released, on both normal return and exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderMain> getAllByExample(int id) {
    // Uses the same mapping as getAll but filters on id, so the result is an empty list when no
    // row matches.
    final String _sql = "select * from OrderMain where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding; index 1 is the only placeholder.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employeeNr");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfOrderDate = _cursor.getColumnIndexOrThrow("orderDate");
      final int _cursorIndexOfDelivery = _cursor.getColumnIndexOrThrow("delivery");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final int _cursorIndexOfPo = _cursor.getColumnIndexOrThrow("po");
      final int _cursorIndexOfReasonCode = _cursor.getColumnIndexOrThrow("reasonCode");
      final int _cursorIndexOfReturns = _cursor.getColumnIndexOrThrow("returns");
      final List<OrderMain> _result = new ArrayList<OrderMain>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderMain _item;
        _item = new OrderMain();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpEmployeeNr;
        _tmpEmployeeNr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item.setEmployeeNr(_tmpEmployeeNr);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpOrderDate;
        _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
        _item.setOrderDate(_tmpOrderDate);
        final String _tmpDelivery;
        _tmpDelivery = _cursor.getString(_cursorIndexOfDelivery);
        _item.setDelivery(_tmpDelivery);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpPo;
        _tmpPo = _cursor.getString(_cursorIndexOfPo);
        _item.setPo(_tmpPo);
        final String _tmpReasonCode;
        _tmpReasonCode = _cursor.getString(_cursorIndexOfReasonCode);
        _item.setReasonCode(_tmpReasonCode);
        final int _tmpReturns;
        _tmpReturns = _cursor.getInt(_cursorIndexOfReturns);
        _item.setReturns(_tmpReturns);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OrderMain getByExample(int id) {
    // Runs the same query as getAllByExample, but only the first row is mapped.
    final String _sql = "select * from OrderMain where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employeeNr");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfOrderDate = _cursor.getColumnIndexOrThrow("orderDate");
      final int _cursorIndexOfDelivery = _cursor.getColumnIndexOrThrow("delivery");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final int _cursorIndexOfPo = _cursor.getColumnIndexOrThrow("po");
      final int _cursorIndexOfReasonCode = _cursor.getColumnIndexOrThrow("reasonCode");
      final int _cursorIndexOfReturns = _cursor.getColumnIndexOrThrow("returns");
      final OrderMain _result;
      // moveToFirst returns false on an empty result, which leads to the null branch. If several
      // rows match, only the first is used.
      if(_cursor.moveToFirst()) {
        _result = new OrderMain();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpEmployeeNr;
        _tmpEmployeeNr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _result.setEmployeeNr(_tmpEmployeeNr);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final String _tmpOrderDate;
        _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
        _result.setOrderDate(_tmpOrderDate);
        final String _tmpDelivery;
        _tmpDelivery = _cursor.getString(_cursorIndexOfDelivery);
        _result.setDelivery(_tmpDelivery);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _result.setComments(_tmpComments);
        final String _tmpPo;
        _tmpPo = _cursor.getString(_cursorIndexOfPo);
        _result.setPo(_tmpPo);
        final String _tmpReasonCode;
        _tmpReasonCode = _cursor.getString(_cursorIndexOfReasonCode);
        _result.setReasonCode(_tmpReasonCode);
        final int _tmpReturns;
        _tmpReturns = _cursor.getInt(_cursorIndexOfReturns);
        _result.setReturns(_tmpReturns);
      } else {
        // Callers have to check for null when no row has the given id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderMain> getAllWithIds(long[] orderIds) {
    // The IN list is built at run time because the number of ids is only known from the array.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from OrderMain where id in (");
    // A null array throws NullPointerException here, before any query runs.
    final int _inputSize = orderIds.length;
    // Appends one comma-separated ? per id, so for {4, 9, 12} the SQL becomes select * from
    // OrderMain where id in (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The leading 0 counts fixed parameters before the IN list; there are none, so the argument
    // count equals the number of ids.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in array order to indexes 1..n: for {4, 9, 12}, index 1 gets 4, index 2 gets 9 and
    // index 3 gets 12. A duplicate id only repeats a value in the IN list and does not duplicate
    // result rows.
    for (long _item : orderIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employeeNr");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfOrderDate = _cursor.getColumnIndexOrThrow("orderDate");
      final int _cursorIndexOfDelivery = _cursor.getColumnIndexOrThrow("delivery");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final int _cursorIndexOfPo = _cursor.getColumnIndexOrThrow("po");
      final int _cursorIndexOfReasonCode = _cursor.getColumnIndexOrThrow("reasonCode");
      final int _cursorIndexOfReturns = _cursor.getColumnIndexOrThrow("returns");
      final List<OrderMain> _result = new ArrayList<OrderMain>(_cursor.getCount());
      // There is no ORDER BY, so rows need not follow the order of orderIds.
      while(_cursor.moveToNext()) {
        final OrderMain _item_1;
        _item_1 = new OrderMain();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpEmployeeNr;
        _tmpEmployeeNr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item_1.setEmployeeNr(_tmpEmployeeNr);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item_1.setDate(_tmpDate);
        final String _tmpOrderDate;
        _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
        _item_1.setOrderDate(_tmpOrderDate);
        final String _tmpDelivery;
        _tmpDelivery = _cursor.getString(_cursorIndexOfDelivery);
        _item_1.setDelivery(_tmpDelivery);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item_1.setComments(_tmpComments);
        final String _tmpPo;
        _tmpPo = _cursor.getString(_cursorIndexOfPo);
        _item_1.setPo(_tmpPo);
        final String _tmpReasonCode;
        _tmpReasonCode = _cursor.getString(_cursorIndexOfReasonCode);
        _item_1.setReasonCode(_tmpReasonCode);
        final int _tmpReturns;
        _tmpReturns = _cursor.getInt(_cursorIndexOfReturns);
        _item_1.setReturns(_tmpReturns);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
