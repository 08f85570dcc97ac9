/*
 * Stores and reads StockTakeHistory rows through a Room database, where each entity field maps to
 * one column of the StockTakeHistory table: id, quantity, account and productCode. The constructor
 * builds an insert adapter and a reusable delete-all statement once, and the two write methods run
 * them inside a transaction so that a failure leaves the table unchanged. Each read method
 * acquires a pooled query, binds its arguments, runs it, and copies every cursor row into a new
 * StockTakeHistory. A finally block then closes the cursor and releases the query, whether the
 * mapping succeeds or throws.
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

import za.co.draratia.app.abidirect.beans.db.StockTakeHistory;

@SuppressWarnings("unchecked")
public class StockTakeHistoryDAO_Impl implements StockTakeHistoryDAO {
  /**
   * Database that every statement, query and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert made through addStockTakeHistory.
   */
  private final EntityInsertionAdapter __insertionAdapterOfStockTakeHistory;

  /**
   * Compiled delete-all statement that is kept between calls. deleteAll must acquire it before use
   * and release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StockTakeHistoryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStockTakeHistory = new EntityInsertionAdapter<StockTakeHistory>(__db) {
      @Override
      public String createQuery() {
        // Columns are listed in the same order as the bind positions below. nullif turns an id of
        // 0 into NULL, so an entity whose id is still 0 is inserted with a NULL id rather than 0.
        // With OR REPLACE, a row that clashes with an existing key replaces that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `StockTakeHistory`(`id`,`quantity`,`account`,`productCode`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StockTakeHistory value) {
        // Positions 1 to 4 follow the column order in createQuery. Reordering one side without the
        // other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getQuantity());
        stmt.bindLong(3, value.getAccount());
        // The null check chooses bindNull, so a missing productCode is stored as SQL NULL.
        if (value.getProductCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductCode());
        }
      }
    };
    // With no WHERE clause, this statement removes every row of the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from StockTakeHistory";
        return _query;
      }
    };
  }

  @Override
  public void addStockTakeHistory(StockTakeHistory stockTakeHistory) {
    // endTransaction commits only if setTransactionSuccessful was reached. If insert throws, the
    // finally block ends the transaction without that call and the insert is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStockTakeHistory.insert(stockTakeHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction begins and released in finally only
    // after the transaction ends. It is therefore returned even when the delete throws.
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
  public List<StockTakeHistory> getAll() {
    final String _sql = "select * from StockTakeHistory";
    // Acquires a pooled query object that takes zero arguments; the finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is absent from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      // Capacity is set to the row count, so the list does not grow while it is filled. An empty
      // table gives an empty list; the method never returns null.
      final List<StockTakeHistory> _result = new ArrayList<StockTakeHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StockTakeHistory _item;
        _item = new StockTakeHistory();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpQuantity;
        // quantity is read as an int, while id and account are read as longs.
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpProductCode;
        // A NULL productCode comes back as null from getString and is passed to the setter as is.
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StockTakeHistory> getAllByExample(int id) {
    // Returns every row whose id matches. The int argument is widened to long when it is bound, so
    // id 7 is bound as 7L.
    final String _sql = "select * from StockTakeHistory where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final List<StockTakeHistory> _result = new ArrayList<StockTakeHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StockTakeHistory _item;
        _item = new StockTakeHistory();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StockTakeHistory> getStockTakeHistory(int id) {
    // Runs the same query and mapping as getAllByExample, so both methods give equal lists for the
    // same id.
    final String _sql = "select * from StockTakeHistory where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final List<StockTakeHistory> _result = new ArrayList<StockTakeHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StockTakeHistory _item;
        _item = new StockTakeHistory();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StockTakeHistory getByExample(int id) {
    final String _sql = "select * from StockTakeHistory where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final StockTakeHistory _result;
      // Only the first row is read. If no row has this id, moveToFirst returns false and the
      // method returns null instead of an object.
      if(_cursor.moveToFirst()) {
        _result = new StockTakeHistory();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _result.setQuantity(_tmpQuantity);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _result.setProductCode(_tmpProductCode);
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
  public List<StockTakeHistory> getAllWithIds(long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from StockTakeHistory where id in (");
    // A null array throws here, before any SQL is built.
    final int _inputSize = ids.length;
    // Appends one placeholder per id, separated by commas. For ids {4, 9} the SQL becomes "where
    // id in (?,?)", and 4 and 9 are then bound at positions 1 and 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Counts one bound argument per id. The leading 0 is the number of fixed arguments in the
    // query, which has none.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind positions start at 1, following SQLite numbering, and advance once per id in array
    // order.
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final List<StockTakeHistory> _result = new ArrayList<StockTakeHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StockTakeHistory _item_1;
        _item_1 = new StockTakeHistory();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item_1.setQuantity(_tmpQuantity);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item_1.setProductCode(_tmpProductCode);
        // Rows are added in cursor order, which may differ from the order of the ids array.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
