/*
 * Implements ProductExclusionGroupsDAO on a RoomDatabase. The constructor prepares a reusable
 * insert adapter and a shared DELETE, and each write runs in its own transaction. Reads acquire a
 * pooled query, bind arguments starting at index 1, and map id, exclusion_group and account from
 * each cursor row into a new ProductExclusionGroups. Each read releases its cursor and query in
 * finally. The four read methods repeat the same column mapping, so a column change must be
 * applied to every loop and to the insert binding.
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

import za.co.draratia.app.abidirect.beans.db.ProductExclusionGroups;

@SuppressWarnings("unchecked")
public class ProductExclusionGroupsDAO_Impl implements ProductExclusionGroupsDAO {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert.
   */
  private final EntityInsertionAdapter<ProductExclusionGroups> __insertionAdapterOfProductExclusionGroups;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProductExclusionGroupsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductExclusionGroups = new EntityInsertionAdapter<ProductExclusionGroups>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new group is never stored under key 0. OR
        // REPLACE deletes a row that clashes on a unique or primary key before inserting.
        return "INSERT OR REPLACE INTO `ProductExclusionGroups`(`id`,`exclusion_group`,`account`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductExclusionGroups value) {
        // All three fields are primitive longs and are bound without null checks.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getExclusion_group());
        stmt.bindLong(3, value.getAccount());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ProductExclusionGroups";
        return _query;
      }
    };
  }

  @Override
  public void addProductExclusionGroups(final ProductExclusionGroups productExclusionGroups) {
    __db.beginTransaction();
    try {
      // If insert throws, the success flag is never set and endTransaction rolls the write back.
      __insertionAdapterOfProductExclusionGroups.insert(productExclusionGroups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired outside the try and released in finally, so the shared statement is handed back
    // whatever the delete does.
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
  public List<ProductExclusionGroups> getAll() {
    final String _sql = "select * from ProductExclusionGroups";
    // The query has no bind arguments; the pooled query is released only after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow fails with IllegalArgumentException if a column is missing, before
      // any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfExclusionGroup = _cursor.getColumnIndexOrThrow("exclusion_group");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      // The list is sized from the row count; an empty table gives an empty list, never null.
      final List<ProductExclusionGroups> _result = new ArrayList<ProductExclusionGroups>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductExclusionGroups _item;
        _item = new ProductExclusionGroups();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpExclusion_group;
        _tmpExclusion_group = _cursor.getLong(_cursorIndexOfExclusionGroup);
        _item.setExclusion_group(_tmpExclusion_group);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductExclusionGroups> getAllByExample(final int id) {
    // Same filter as getByExample, but every matching row is returned; the list is empty when no
    // row has this id.
    final String _sql = "select * from ProductExclusionGroups where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id widens to long for binding; index 1 is the only placeholder.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfExclusionGroup = _cursor.getColumnIndexOrThrow("exclusion_group");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final List<ProductExclusionGroups> _result = new ArrayList<ProductExclusionGroups>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductExclusionGroups _item;
        _item = new ProductExclusionGroups();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpExclusion_group;
        _tmpExclusion_group = _cursor.getLong(_cursorIndexOfExclusionGroup);
        _item.setExclusion_group(_tmpExclusion_group);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProductExclusionGroups getByExample(final int id) {
    final String _sql = "select * from ProductExclusionGroups where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfExclusionGroup = _cursor.getColumnIndexOrThrow("exclusion_group");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final ProductExclusionGroups _result;
      // Only the first row is read. With no match the method returns null, so callers must check
      // for null; any further rows with the same id are ignored.
      if(_cursor.moveToFirst()) {
        _result = new ProductExclusionGroups();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpExclusion_group;
        _tmpExclusion_group = _cursor.getLong(_cursorIndexOfExclusionGroup);
        _result.setExclusion_group(_tmpExclusion_group);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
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
  public List<ProductExclusionGroups> getAllWithIds(final long[] ids) {
    // The SQL is rebuilt on each call because the length of the IN list follows ids.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ProductExclusionGroups where id in (");
    // A null array throws NullPointerException; an empty one produces zero placeholders and no
    // bound arguments.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // For example, ids {3, 7} give "where id in (?,?)" and an argument count of 2, with 3 bound at
    // index 1 and 7 at index 2.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfExclusionGroup = _cursor.getColumnIndexOrThrow("exclusion_group");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      // Rows come in whatever order the database returns them, because this query has no ORDER BY.
      final List<ProductExclusionGroups> _result = new ArrayList<ProductExclusionGroups>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductExclusionGroups _item_1;
        _item_1 = new ProductExclusionGroups();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpExclusion_group;
        _tmpExclusion_group = _cursor.getLong(_cursorIndexOfExclusionGroup);
        _item_1.setExclusion_group(_tmpExclusion_group);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released.
      _cursor.close();
      _statement.release();
    }
  }
}
