/*
 * Stores and reads SalesOfficeExclusion rows in a Room database, implementing
 * SalesOfficeExclusionDAO on top of a RoomDatabase passed in by the caller. Writes go through two
 * objects built once in the constructor: an insertion adapter whose insert-or-replace statement is
 * bound from the entity's getters, and a shared delete statement reused across calls. Each read
 * acquires a pooled query and binds its arguments. It then walks a cursor and copies the four
 * integer columns into new entities. Finally it closes the cursor and releases the query.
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

import za.co.draratia.app.abidirect.beans.db.SalesOfficeExclusion;

@SuppressWarnings("unchecked")
public class SalesOfficeExclusionDAO_Impl implements SalesOfficeExclusionDAO {
  /**
   * Database that every statement and query runs against; it also supplies the transaction calls
   * that wrap both writes.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert statement text and the binding of an entity's four getters to its
   * placeholders; addSalesOfficeExclusion is its only user in this class.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSalesOfficeExclusion;

  /**
   * Compiled delete-all statement kept for reuse, so each acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SalesOfficeExclusionDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSalesOfficeExclusion = new EntityInsertionAdapter<SalesOfficeExclusion>(__db) {
      @Override
      public String createQuery() {
        // Under INSERT OR REPLACE a row that clashes with an existing key replaces it instead of
        // failing. nullif(?, 0) sends an id of 0 as NULL, so an entity with id 0 is written with a
        // NULL id, while id 7 is written as 7.
        return "INSERT OR REPLACE INTO `SalesOfficeExclusion`(`id`,`sales_office`,`delivery_location`,`products`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SalesOfficeExclusion value) {
        // Placeholder indices are 1-based and follow the column order in the query text above;
        // each int getter is widened to long for bindLong.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSales_office());
        stmt.bindLong(3, value.getDelivery_location());
        stmt.bindLong(4, value.getProducts());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from SalesOfficeExclusion";
        return _query;
      }
    };
  }

  @Override
  public void addSalesOfficeExclusion(SalesOfficeExclusion salesOfficeExclusion) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back, so a failed call leaves the table as it was.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSalesOfficeExclusion.insert(salesOfficeExclusion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken before the transaction and released only after it ends, in the
    // finally block, so it returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table; the count of deleted rows that this call returns is
      // discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<SalesOfficeExclusion> getAll() {
    final String _sql = "select * from SalesOfficeExclusion";
    // The 0 is the bind-argument count, matching SQL with no placeholders; the pooled query must
    // be released, which the finally block does after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException when the result lacks a column, so a renamed column breaks every
      // read in this class.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSales_office = _cursor.getColumnIndexOrThrow("sales_office");
      final int _cursorIndexOfDelivery_location = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfProducts = _cursor.getColumnIndexOrThrow("products");
      // Sized to the cursor's row count; an empty table yields an empty list, never null.
      final List<SalesOfficeExclusion> _result = new ArrayList<SalesOfficeExclusion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesOfficeExclusion _item;
        _item = new SalesOfficeExclusion();
        final int _tmpId;
        // Every column is read with getInt and handed to the matching setter, so all four fields
        // come back as int.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpSales_office;
        _tmpSales_office = _cursor.getInt(_cursorIndexOfSales_office);
        _item.setSales_office(_tmpSales_office);
        final int _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getInt(_cursorIndexOfDelivery_location);
        _item.setDelivery_location(_tmpDelivery_location);
        final int _tmpProducts;
        _tmpProducts = _cursor.getInt(_cursorIndexOfProducts);
        _item.setProducts(_tmpProducts);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both steps run even if mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SalesOfficeExclusion> getAllByExample(int id) {
    final String _sql = "select * from SalesOfficeExclusion where id = ?";
    // One bind argument for the single placeholder, filled at index 1 just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSales_office = _cursor.getColumnIndexOrThrow("sales_office");
      final int _cursorIndexOfDelivery_location = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfProducts = _cursor.getColumnIndexOrThrow("products");
      final List<SalesOfficeExclusion> _result = new ArrayList<SalesOfficeExclusion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesOfficeExclusion _item;
        _item = new SalesOfficeExclusion();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpSales_office;
        _tmpSales_office = _cursor.getInt(_cursorIndexOfSales_office);
        _item.setSales_office(_tmpSales_office);
        final int _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getInt(_cursorIndexOfDelivery_location);
        _item.setDelivery_location(_tmpDelivery_location);
        final int _tmpProducts;
        _tmpProducts = _cursor.getInt(_cursorIndexOfProducts);
        _item.setProducts(_tmpProducts);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SalesOfficeExclusion> getSalesOfficeExclusion(int id) {
    final String _sql = "select * from SalesOfficeExclusion where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSales_office = _cursor.getColumnIndexOrThrow("sales_office");
      final int _cursorIndexOfDelivery_location = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfProducts = _cursor.getColumnIndexOrThrow("products");
      final List<SalesOfficeExclusion> _result = new ArrayList<SalesOfficeExclusion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesOfficeExclusion _item;
        _item = new SalesOfficeExclusion();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpSales_office;
        _tmpSales_office = _cursor.getInt(_cursorIndexOfSales_office);
        _item.setSales_office(_tmpSales_office);
        final int _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getInt(_cursorIndexOfDelivery_location);
        _item.setDelivery_location(_tmpDelivery_location);
        final int _tmpProducts;
        _tmpProducts = _cursor.getInt(_cursorIndexOfProducts);
        _item.setProducts(_tmpProducts);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SalesOfficeExclusion getByExample(int id) {
    final String _sql = "select * from SalesOfficeExclusion where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSales_office = _cursor.getColumnIndexOrThrow("sales_office");
      final int _cursorIndexOfDelivery_location = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfProducts = _cursor.getColumnIndexOrThrow("products");
      final SalesOfficeExclusion _result;
      if(_cursor.moveToFirst()) {
        _result = new SalesOfficeExclusion();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpSales_office;
        _tmpSales_office = _cursor.getInt(_cursorIndexOfSales_office);
        _result.setSales_office(_tmpSales_office);
        final int _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getInt(_cursorIndexOfDelivery_location);
        _result.setDelivery_location(_tmpDelivery_location);
        final int _tmpProducts;
        _tmpProducts = _cursor.getInt(_cursorIndexOfProducts);
        _result.setProducts(_tmpProducts);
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
  public List<SalesOfficeExclusion> getAllWithIds(long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from SalesOfficeExclusion where id in (");
    final int _inputSize = ids.length;
    // The IN list is sized to the array. For ids {4, 9, 12} the SQL becomes "... where id in
    // (?,?,?)", and the loop binds 4, 9 and 12 at indices 1, 2 and 3. An empty array appends no
    // placeholders, and a null array fails at ids.length above.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders appended, so each one receives a value
    // from the loop.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSales_office = _cursor.getColumnIndexOrThrow("sales_office");
      final int _cursorIndexOfDelivery_location = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfProducts = _cursor.getColumnIndexOrThrow("products");
      final List<SalesOfficeExclusion> _result = new ArrayList<SalesOfficeExclusion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesOfficeExclusion _item_1;
        _item_1 = new SalesOfficeExclusion();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final int _tmpSales_office;
        _tmpSales_office = _cursor.getInt(_cursorIndexOfSales_office);
        _item_1.setSales_office(_tmpSales_office);
        final int _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getInt(_cursorIndexOfDelivery_location);
        _item_1.setDelivery_location(_tmpDelivery_location);
        final int _tmpProducts;
        _tmpProducts = _cursor.getInt(_cursorIndexOfProducts);
        _item_1.setProducts(_tmpProducts);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
