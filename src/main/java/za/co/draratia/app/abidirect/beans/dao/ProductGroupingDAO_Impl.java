/*
 * Implements ProductGroupingDAO on a RoomDatabase for the ProductGrouping columns id, description
 * and return_type_id. Inserts go through an insertion adapter and deletes through a reusable
 * shared statement, both built once in the constructor, and each write runs in its own
 * transaction. The reads share one pattern: acquire a pooled RoomSQLiteQuery, bind the arguments,
 * query the database, map each cursor row to a ProductGrouping using column indexes looked up by
 * name, then close the cursor and release the statement in finally.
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

import za.co.draratia.app.abidirect.beans.db.ProductGrouping;

/**
 * Silences the raw-type use of the EntityInsertionAdapter field.
 */
@SuppressWarnings("unchecked")
public class ProductGroupingDAO_Impl implements ProductGroupingDAO {
  private final RoomDatabase __db;

  /**
   * Declared as a raw type; the anonymous subclass below fixes the element type to
   * ProductGrouping.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProductGrouping;

  /**
   * One compiled delete statement reused across calls, obtained with acquire and handed back with
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProductGroupingDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductGrouping = new EntityInsertionAdapter<ProductGrouping>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE carries out the REPLACE conflict strategy, so inserting an existing id
        // overwrites that row.
        return "INSERT OR REPLACE INTO `ProductGrouping`(`id`,`description`,`return_type_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductGrouping value) {
        stmt.bindLong(1, value.getId());
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        stmt.bindLong(3, value.getReturn_type_id());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ProductGrouping";
        return _query;
      }
    };
  }

  @Override
  public void addProductGrouping(ProductGrouping products) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // transaction back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductGrouping.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back for reuse even when the delete fails.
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
  public List<ProductGrouping> getAll() {
    final String _sql = "select * from ProductGrouping";
    // The query has no placeholders, so zero arguments are reserved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, before any
      // row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfReturnTypeId = _cursor.getColumnIndexOrThrow("return_type_id");
      // Sized to the row count so the list does not grow while rows are added.
      final List<ProductGrouping> _result = new ArrayList<ProductGrouping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductGrouping _item;
        _item = new ProductGrouping();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescription;
        // getString returns null for a NULL column, so a null description stored by bind reads
        // back as null.
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final long _tmpReturn_type_id;
        _tmpReturn_type_id = _cursor.getLong(_cursorIndexOfReturnTypeId);
        _item.setReturn_type_id(_tmpReturn_type_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductGrouping> getAllByExample(int id) {
    final String _sql = "select * from ProductGrouping where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single id is bound at position 1, matching the one "?" in the SQL.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfReturnTypeId = _cursor.getColumnIndexOrThrow("return_type_id");
      final List<ProductGrouping> _result = new ArrayList<ProductGrouping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductGrouping _item;
        _item = new ProductGrouping();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final long _tmpReturn_type_id;
        _tmpReturn_type_id = _cursor.getLong(_cursorIndexOfReturnTypeId);
        _item.setReturn_type_id(_tmpReturn_type_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProductGrouping getByExample(int id) {
    final String _sql = "select * from ProductGrouping where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfReturnTypeId = _cursor.getColumnIndexOrThrow("return_type_id");
      final ProductGrouping _result;
      // Only the first row is mapped; with no rows the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        _result = new ProductGrouping();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final long _tmpReturn_type_id;
        _tmpReturn_type_id = _cursor.getLong(_cursorIndexOfReturnTypeId);
        _result.setReturn_type_id(_tmpReturn_type_id);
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
  public List<ProductGrouping> getAllWithIds(long[] ids) {
    // The IN list gets one "?" per element. For ids {2,9} the SQL becomes "select * from
    // ProductGrouping where id in (?,?)", with 2 bound at position 1 and 9 at position 2.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ProductGrouping where id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The number of reserved arguments equals the array length, because the query has no other
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfReturnTypeId = _cursor.getColumnIndexOrThrow("return_type_id");
      final List<ProductGrouping> _result = new ArrayList<ProductGrouping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductGrouping _item_1;
        _item_1 = new ProductGrouping();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        final long _tmpReturn_type_id;
        _tmpReturn_type_id = _cursor.getLong(_cursorIndexOfReturnTypeId);
        _item_1.setReturn_type_id(_tmpReturn_type_id);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
