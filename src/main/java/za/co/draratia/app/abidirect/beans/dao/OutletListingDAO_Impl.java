/*
 * Implements OutletListingDAO against a RoomDatabase, keeping OutletListing rows (id, account,
 * listing_group) in one table. The constructor builds a replacing insert adapter and a shared
 * delete statement. Writes run in a transaction that commits only on success. Reads bind arguments
 * to a pooled query, map each cursor row into a new OutletListing, then close the cursor and
 * release the query in a finally block.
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

import za.co.draratia.app.abidirect.beans.db.OutletListing;

@SuppressWarnings("unchecked")
public class OutletListingDAO_Impl implements OutletListingDAO {
  private final RoomDatabase __db;

  /**
   * Compiled once and reused by every addOutletListing call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOutletListing;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OutletListingDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOutletListing = new EntityInsertionAdapter<OutletListing>(__db) {
      @Override
      public String createQuery() {
        // Unlike the forced-checklist insert, the id is bound unchanged, including 0; a clash on a
        // unique key makes OR REPLACE remove the old row before writing this one.
        return "INSERT OR REPLACE INTO `OutletListing`(`id`,`account`,`listing_group`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutletListing value) {
        // Bind positions must follow the column order in createQuery.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccount());
        stmt.bindLong(3, value.getListing_group());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from OutletListing";
        return _query;
      }
    };
  }

  @Override
  public void addOutletListing(OutletListing item) {
    __db.beginTransaction();
    try {
      // insert discards the row id SQLite reports, so this method tells the caller nothing about
      // the row written.
      __insertionAdapterOfOutletListing.insert(item);
      // Commits only when the insert returned normally; a throw skips this and endTransaction
      // rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Released in finally after endTransaction, even if the delete throws, so the shared statement
    // is free for the next call.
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
  public List<OutletListing> getAll() {
    final String _sql = "select * from OutletListing";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Name lookups happen once per query; a missing column throws before any row is mapped.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfListingGroup = _cursor.getColumnIndexOrThrow("listing_group");
      // Count only presizes the list; an empty table gives an empty list.
      final List<OutletListing> _result = new ArrayList<OutletListing>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutletListing _item;
        _item = new OutletListing();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final long _tmpListing_group;
        _tmpListing_group = _cursor.getLong(_cursorIndexOfListingGroup);
        _item.setListing_group(_tmpListing_group);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OutletListing> getAllByExample(long account) {
    // All listings for one account come back, unordered.
    final String _sql = "select * from OutletListing where account = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, account);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfListingGroup = _cursor.getColumnIndexOrThrow("listing_group");
      final List<OutletListing> _result = new ArrayList<OutletListing>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutletListing _item;
        _item = new OutletListing();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final long _tmpListing_group;
        _tmpListing_group = _cursor.getLong(_cursorIndexOfListingGroup);
        _item.setListing_group(_tmpListing_group);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OutletListing getByExample(long id) {
    // Keyed on id, and only the first matching row is used.
    final String _sql = "select * from OutletListing where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfListingGroup = _cursor.getColumnIndexOrThrow("listing_group");
      final OutletListing _result;
      // No row yields null instead of an exception.
      if(_cursor.moveToFirst()) {
        _result = new OutletListing();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final long _tmpListing_group;
        _tmpListing_group = _cursor.getLong(_cursorIndexOfListingGroup);
        _result.setListing_group(_tmpListing_group);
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
  public List<OutletListing> getAllWithIds(long[] ids) {
    // Placeholders are appended to match the array length: ids {3} gives "id in (?)", and ids {3,
    // 5, 8} gives "id in (?,?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from OutletListing where id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Argument count equals the array length, so every placeholder gets exactly one bound value in
    // the loop below.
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
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfListingGroup = _cursor.getColumnIndexOrThrow("listing_group");
      final List<OutletListing> _result = new ArrayList<OutletListing>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutletListing _item_1;
        _item_1 = new OutletListing();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        final long _tmpListing_group;
        _tmpListing_group = _cursor.getLong(_cursorIndexOfListingGroup);
        _item_1.setListing_group(_tmpListing_group);
        _result.add(_item_1);
      }
      // Ids absent from the table are simply missing from the result, so the list can be shorter
      // than the array.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
