/*
 * Stores and reads LOSChecklistItem rows through the RoomDatabase given to the constructor. Writes
 * use an upserting insertion adapter and a shared delete-all statement, both built once and each
 * run inside its own transaction. Every read binds its arguments into a pooled RoomSQLiteQuery and
 * copies the five columns of each cursor row into a new LOSChecklistItem. It then closes the
 * cursor and releases the query in a finally block. Besides lookups by id, the table is queried by
 * checklist_id, which groups items under one checklist.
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

import za.co.draratia.app.abidirect.los_model.LOSChecklistItem;

@SuppressWarnings("unchecked")
public class LOSChecklistItemDAO_Impl implements LOSChecklistItemDAO {
  /**
   * The single handle all methods, the adapter and the delete statement run against.
   */
  private final RoomDatabase __db;

  /**
   * Created once and used only by addLOSChecklistItem to bind an entity and execute the upsert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLOSChecklistItem;

  /**
   * Compiled delete reused across calls; deleteAll acquires it and releases it in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LOSChecklistItemDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLOSChecklistItem = new EntityInsertionAdapter<LOSChecklistItem>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so it is not stored as key 0. OR REPLACE
        // overwrites a row that clashes on a unique key instead of failing.
        return "INSERT OR REPLACE INTO `LOSChecklistItem`(`id`,`checklist_id`,`description`,`ordering`,`mandatory`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LOSChecklistItem value) {
        // Only description can be NULL. id, checklist_id, ordering and mandatory are primitive
        // ints, so they are always bound as numbers.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.checklist_id);
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        stmt.bindLong(4, value.ordering);
        stmt.bindLong(5, value.mandatory);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from LOSChecklistItem";
        return _query;
      }
    };
  }

  @Override
  public long addLOSChecklistItem(LOSChecklistItem los_operations) {
    // If the insert throws, the transaction is never marked successful and endTransaction rolls it
    // back.
    __db.beginTransaction();
    try {
      // Passes back the row id SQLite reports for the written row.
      long _result = __insertionAdapterOfLOSChecklistItem.insertAndReturnId(los_operations);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired outside the try so the finally block can always return it, even when the delete
    // fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the next deleteAll call can reuse it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<LOSChecklistItem> getAll() {
    // No ORDER BY, so the ordering column is not applied and row order is whatever SQLite returns.
    final String _sql = "select * from LOSChecklistItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is resolved once before the loop. A missing column throws
      // IllegalArgumentException before any item is built.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final int _cursorIndexOfMandatory = _cursor.getColumnIndexOrThrow("mandatory");
      // The count only sets the initial capacity; an empty table gives an empty list.
      final List<LOSChecklistItem> _result = new ArrayList<LOSChecklistItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LOSChecklistItem _item;
        _item = new LOSChecklistItem();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.checklist_id = _cursor.getInt(_cursorIndexOfChecklistId);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.ordering = _cursor.getInt(_cursorIndexOfOrdering);
        _item.mandatory = _cursor.getInt(_cursorIndexOfMandatory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LOSChecklistItem> getAllByExample(int selId) {
    final String _sql = "select * from LOSChecklistItem where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int selId is widened to long and bound at position 1.
    _statement.bindLong(_argIndex, selId);
    Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final int _cursorIndexOfMandatory = _cursor.getColumnIndexOrThrow("mandatory");
      final List<LOSChecklistItem> _result = new ArrayList<LOSChecklistItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LOSChecklistItem _item;
        _item = new LOSChecklistItem();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.checklist_id = _cursor.getInt(_cursorIndexOfChecklistId);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.ordering = _cursor.getInt(_cursorIndexOfOrdering);
        _item.mandatory = _cursor.getInt(_cursorIndexOfMandatory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LOSChecklistItem> getAllByChecklist(int selId) {
    // The one lookup here that filters on checklist_id instead of id. For selId 3 it returns every
    // item whose checklist_id is 3, unsorted, since there is no ORDER BY.
    final String _sql = "select * from LOSChecklistItem where checklist_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, selId);
    Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final int _cursorIndexOfMandatory = _cursor.getColumnIndexOrThrow("mandatory");
      final List<LOSChecklistItem> _result = new ArrayList<LOSChecklistItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LOSChecklistItem _item;
        _item = new LOSChecklistItem();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.checklist_id = _cursor.getInt(_cursorIndexOfChecklistId);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.ordering = _cursor.getInt(_cursorIndexOfOrdering);
        _item.mandatory = _cursor.getInt(_cursorIndexOfMandatory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LOSChecklistItem> getLOSChecklistItemOperations(int los_operations_id) {
    // Same SQL and binding as getAllByExample; only the parameter name differs.
    final String _sql = "select * from LOSChecklistItem where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, los_operations_id);
    Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final int _cursorIndexOfMandatory = _cursor.getColumnIndexOrThrow("mandatory");
      final List<LOSChecklistItem> _result = new ArrayList<LOSChecklistItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LOSChecklistItem _item;
        _item = new LOSChecklistItem();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.checklist_id = _cursor.getInt(_cursorIndexOfChecklistId);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.ordering = _cursor.getInt(_cursorIndexOfOrdering);
        _item.mandatory = _cursor.getInt(_cursorIndexOfMandatory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LOSChecklistItem getByExample(int selId) {
    final String _sql = "select * from LOSChecklistItem where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, selId);
    Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final int _cursorIndexOfMandatory = _cursor.getColumnIndexOrThrow("mandatory");
      final LOSChecklistItem _result;
      // Only the first matching row is copied. When none matches, null is returned, so callers
      // must test for it.
      if(_cursor.moveToFirst()) {
        _result = new LOSChecklistItem();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.checklist_id = _cursor.getInt(_cursorIndexOfChecklistId);
        _result.description = _cursor.getString(_cursorIndexOfDescription);
        _result.ordering = _cursor.getInt(_cursorIndexOfOrdering);
        _result.mandatory = _cursor.getInt(_cursorIndexOfMandatory);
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
  public List<LOSChecklistItem> getAllWithIds(long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from LOSChecklistItem where id in (");
    // A null ids array throws NullPointerException here, before any SQL is built.
    final int _inputSize = ids.length;
    // Writes one placeholder per id. For ids {2, 5} the SQL ends "where id in (?,?)", with 2 and 5
    // bound at positions 1 and 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bound in array order from position 1. A repeated id does not duplicate its row, because IN
    // only tests membership.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final int _cursorIndexOfMandatory = _cursor.getColumnIndexOrThrow("mandatory");
      final List<LOSChecklistItem> _result = new ArrayList<LOSChecklistItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LOSChecklistItem _item_1;
        _item_1 = new LOSChecklistItem();
        _item_1.id = _cursor.getInt(_cursorIndexOfId);
        _item_1.checklist_id = _cursor.getInt(_cursorIndexOfChecklistId);
        _item_1.description = _cursor.getString(_cursorIndexOfDescription);
        _item_1.ordering = _cursor.getInt(_cursorIndexOfOrdering);
        _item_1.mandatory = _cursor.getInt(_cursorIndexOfMandatory);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
