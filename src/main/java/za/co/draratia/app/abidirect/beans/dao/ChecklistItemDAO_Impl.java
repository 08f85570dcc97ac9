/*
 * Implements ChecklistItemDAO on top of a RoomDatabase. The constructor builds one insertion
 * adapter and one shared delete statement, and each method borrows them. Writes run inside a
 * transaction that commits only if setTransactionSuccessful is reached. Reads take a pooled
 * RoomSQLiteQuery, copy each cursor row field by field into a new ChecklistItem, and return the
 * list. Cursors and pooled statements are closed or released in finally blocks, so an exception
 * part-way through does not leak them.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ChecklistItem;

@SuppressWarnings("unchecked")
public class ChecklistItemDAO_Impl implements ChecklistItemDAO {
  /**
   * Database handle used by every method for its transactions and queries.
   */
  private final RoomDatabase __db;

  /**
   * Binds one ChecklistItem into the INSERT OR REPLACE statement; built once and reused by every
   * insert.
   */
  private final EntityInsertionAdapter<ChecklistItem> __insertionAdapterOfChecklistItem;

  /**
   * Pooled delete-all statement; it is acquired before each use and released afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChecklistItemDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChecklistItem = new EntityInsertionAdapter<ChecklistItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an item whose key already exists overwrite the old row instead of
        // failing. The six placeholders map to bind indexes 1 to 6 below, in column order.
        return "INSERT OR REPLACE INTO `ChecklistItem`(`id`,`checklist_id`,`header`,`description`,`ordering`,`mandatory`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChecklistItem value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getChecklist_id());
        // Null header and description values are bound with bindNull so the column holds SQL NULL;
        // the numeric fields are bound directly with no null check.
        if (value.getHeader() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHeader());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        stmt.bindLong(5, value.getOrdering());
        stmt.bindLong(6, value.getMandatory());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ChecklistItem";
        return _query;
      }
    };
  }

  @Override
  public void addChecklistItems(final ChecklistItem checklistItem) {
    // The insert runs in its own transaction. If insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChecklistItem.insert(checklistItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally, so it goes back to
    // the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table; the count of affected rows is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ChecklistItem> getAll() {
    final String _sql = "select * from ChecklistItem";
    // The 0 is the number of bind arguments; the query object comes from a shared pool and is
    // released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow fails
      // at once if a column is missing rather than reading the wrong index.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfHeader = _cursor.getColumnIndexOrThrow("header");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final int _cursorIndexOfMandatory = _cursor.getColumnIndexOrThrow("mandatory");
      // Sized to the row count; an empty table gives an empty list, not null.
      final List<ChecklistItem> _result = new ArrayList<ChecklistItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChecklistItem _item;
        _item = new ChecklistItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        final String _tmpHeader;
        // getString returns null for SQL NULL, so header and description can come back null, which
        // matches how bind stores them.
        _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        _item.setHeader(_tmpHeader);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final long _tmpOrdering;
        _tmpOrdering = _cursor.getLong(_cursorIndexOfOrdering);
        _item.setOrdering(_tmpOrdering);
        final int _tmpMandatory;
        // mandatory is read as an int, while id, checklist_id and ordering are read as longs.
        _tmpMandatory = _cursor.getInt(_cursorIndexOfMandatory);
        _item.setMandatory(_tmpMandatory);
        _result.add(_item);
      }
      return _result;
    } finally {
      // These run even if the mapping throws, so neither the cursor nor the pooled query is left
      // open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChecklistItem> getAllByExample(final long checklistId) {
    // Uses the same mapping as getAll, with checklistId bound to the single placeholder. For
    // example, checklistId 7 returns only items whose checklist_id is 7, or an empty list if there
    // are none.
    final String _sql = "select * from ChecklistItem where checklist_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checklistId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfHeader = _cursor.getColumnIndexOrThrow("header");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final int _cursorIndexOfMandatory = _cursor.getColumnIndexOrThrow("mandatory");
      final List<ChecklistItem> _result = new ArrayList<ChecklistItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChecklistItem _item;
        _item = new ChecklistItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        final String _tmpHeader;
        _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        _item.setHeader(_tmpHeader);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final long _tmpOrdering;
        _tmpOrdering = _cursor.getLong(_cursorIndexOfOrdering);
        _item.setOrdering(_tmpOrdering);
        final int _tmpMandatory;
        _tmpMandatory = _cursor.getInt(_cursorIndexOfMandatory);
        _item.setMandatory(_tmpMandatory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
