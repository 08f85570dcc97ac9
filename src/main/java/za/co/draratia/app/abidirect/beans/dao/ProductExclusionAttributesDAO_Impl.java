/*
 * Implements the attributes DAO on a RoomDatabase. Writes go through a reusable insert adapter or
 * a shared DELETE, each wrapped in a transaction that rolls back if the statement throws. Reads
 * acquire a pooled query, walk the cursor and copy all five columns into a fresh
 * ProductExclusionAttributes per row. The row mapping is written out in both read methods, so a
 * change to the table's columns must be made in both loops and in the insert binding.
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

import za.co.draratia.app.abidirect.beans.db.ProductExclusionAttributes;

@SuppressWarnings("unchecked")
public class ProductExclusionAttributesDAO_Impl implements ProductExclusionAttributesDAO {
  private final RoomDatabase __db;

  /**
   * Reused for every insert; its SQL column list and its bind order must both match the entity's
   * five columns.
   */
  private final EntityInsertionAdapter<ProductExclusionAttributes> __insertionAdapterOfProductExclusionAttributes;

  /**
   * Prepared DELETE shared across calls; each use must acquire it and release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProductExclusionAttributesDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductExclusionAttributes = new EntityInsertionAdapter<ProductExclusionAttributes>(__db) {
      @Override
      public String createQuery() {
        // nullif maps a `_id` of 0 to NULL, so an unsaved record is never stored under key 0; the
        // separate `id` column is an ordinary string value. A clash on a unique or primary key
        // removes the old row first.
        return "INSERT OR REPLACE INTO `ProductExclusionAttributes`(`_id`,`id`,`product_exclusion_id`,`attribute_name`,`attribute_value`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductExclusionAttributes value) {
        // `_id` is a primitive long and is always bound; each of the four string fields becomes
        // NULL when unset.
        stmt.bindLong(1, value.get_id());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getProduct_exclusion_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProduct_exclusion_id());
        }
        if (value.getAttribute_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAttribute_name());
        }
        if (value.getAttribute_value() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAttribute_value());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ProductExclusionAttributes";
        return _query;
      }
    };
  }

  @Override
  public long addProductExclusionAttributes(final ProductExclusionAttributes productExclusionAttributes) {
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the rowid of the new row. Success is marked only after it
      // returns, so an insert that throws is rolled back and no id is returned.
      long _result = __insertionAdapterOfProductExclusionAttributes.insertAndReturnId(productExclusionAttributes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally, so the shared
    // statement is handed back even if the delete fails.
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
  public List<ProductExclusionAttributes> getAll() {
    final String _sql = "select * from ProductExclusionAttributes";
    // The query has no bind arguments. It comes from a pool and must be released only after the
    // cursor is closed, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once, before any row is read; getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing. The table has both `_id` and `id`, hence
      // two separate indexes.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductExclusionId = _cursor.getColumnIndexOrThrow("product_exclusion_id");
      final int _cursorIndexOfAttributeName = _cursor.getColumnIndexOrThrow("attribute_name");
      final int _cursorIndexOfAttributeValue = _cursor.getColumnIndexOrThrow("attribute_value");
      // The list is sized from the cursor's row count; an empty table yields an empty list, never
      // null.
      final List<ProductExclusionAttributes> _result = new ArrayList<ProductExclusionAttributes>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductExclusionAttributes _item;
        _item = new ProductExclusionAttributes();
        final long _tmp__id;
        _tmp__id = _cursor.getLong(_cursorIndexOfId);
        _item.set_id(_tmp__id);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId_1);
        _item.setId(_tmpId);
        final String _tmpProduct_exclusion_id;
        _tmpProduct_exclusion_id = _cursor.getString(_cursorIndexOfProductExclusionId);
        _item.setProduct_exclusion_id(_tmpProduct_exclusion_id);
        final String _tmpAttribute_name;
        _tmpAttribute_name = _cursor.getString(_cursorIndexOfAttributeName);
        _item.setAttribute_name(_tmpAttribute_name);
        final String _tmpAttribute_value;
        _tmpAttribute_value = _cursor.getString(_cursorIndexOfAttributeValue);
        _item.setAttribute_value(_tmpAttribute_value);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, so the pooled query goes back only
      // once nothing reads from it.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductExclusionAttributes> getAttributeNamesAndValues(final long[] ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is built on each call because the IN list needs one placeholder per id.
    _stringBuilder.append("select * from ProductExclusionAttributes where product_exclusion_id in (");
    // A null array throws NullPointerException here; an empty array gives zero placeholders and
    // zero bound arguments.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by product_exclusion_id");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the placeholder count. For example, ids {4, 9} give "in
    // (?,?)", an argument count of 2, and 4 bound at index 1 and 9 at index 2.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // This is the same five-column mapping as in getAll; keep the two in step.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductExclusionId = _cursor.getColumnIndexOrThrow("product_exclusion_id");
      final int _cursorIndexOfAttributeName = _cursor.getColumnIndexOrThrow("attribute_name");
      final int _cursorIndexOfAttributeValue = _cursor.getColumnIndexOrThrow("attribute_value");
      // The query sorts rows by product_exclusion_id, and the list keeps that order.
      final List<ProductExclusionAttributes> _result = new ArrayList<ProductExclusionAttributes>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductExclusionAttributes _item_1;
        _item_1 = new ProductExclusionAttributes();
        final long _tmp__id;
        _tmp__id = _cursor.getLong(_cursorIndexOfId);
        _item_1.set_id(_tmp__id);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId_1);
        _item_1.setId(_tmpId);
        final String _tmpProduct_exclusion_id;
        _tmpProduct_exclusion_id = _cursor.getString(_cursorIndexOfProductExclusionId);
        _item_1.setProduct_exclusion_id(_tmpProduct_exclusion_id);
        final String _tmpAttribute_name;
        _tmpAttribute_name = _cursor.getString(_cursorIndexOfAttributeName);
        _item_1.setAttribute_name(_tmpAttribute_name);
        final String _tmpAttribute_value;
        _tmpAttribute_value = _cursor.getString(_cursorIndexOfAttributeValue);
        _item_1.setAttribute_value(_tmpAttribute_value);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
