/*
 * Implements ChecklistOptionDAO on top of a RoomDatabase. It follows the same structure as the
 * item DAO: a reusable insertion adapter and a pooled delete statement are created in the
 * constructor, and writes are wrapped in transactions that roll back unless they are marked
 * successful. The read methods bind their argument to a pooled RoomSQLiteQuery and map each cursor
 * row into a new ChecklistOption. Three of them return lists; getByExample returns at most one
 * object, or null. Every cursor and query is closed and released in a finally block.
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

import za.co.draratia.app.abidirect.beans.db.ChecklistOption;

@SuppressWarnings("unchecked")
public class ChecklistOptionDAO_Impl implements ChecklistOptionDAO {
  private final RoomDatabase __db;

  /**
   * Binds one ChecklistOption into the INSERT OR REPLACE statement; created once and reused by
   * every insert.
   */
  private final EntityInsertionAdapter<ChecklistOption> __insertionAdapterOfChecklistOption;

  /**
   * Pooled delete-all statement; callers must acquire it and release it after use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChecklistOptionDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChecklistOption = new EntityInsertionAdapter<ChecklistOption>(__db) {
      @Override
      public String createQuery() {
        // Five placeholders, bound as indexes 1 to 5 in this column order. OR REPLACE overwrites
        // an existing row with the same key instead of failing.
        return "INSERT OR REPLACE INTO `ChecklistOption`(`id`,`checklist_items_id`,`description`,`type`,`ordering`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChecklistOption value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getChecklist_items_id());
        // description and type may be null; they are stored as SQL NULL through bindNull, while
        // the numeric fields are bound directly.
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        stmt.bindLong(5, value.getOrdering());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ChecklistOption";
        return _query;
      }
    };
  }

  @Override
  public void addChecklistOptions(final ChecklistOption checklistOption) {
    // If the insert throws, the transaction is never marked successful and endTransaction rolls it
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChecklistOption.insert(checklistOption);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired outside the try and released in finally, so the pooled statement is returned even
    // if the delete fails.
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
  public List<ChecklistOption> getAllByExample(final long checklistItemId) {
    final String _sql = "select * from ChecklistOption where checklist_items_id = ?";
    // The 1 declares one bind argument, filled next at index 1 with checklistItemId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checklistItemId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name once per query; a missing column throws here, before
      // any rows are read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistItemsId = _cursor.getColumnIndexOrThrow("checklist_items_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      // Sized to the row count; when nothing matches, the method returns an empty list.
      final List<ChecklistOption> _result = new ArrayList<ChecklistOption>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChecklistOption _item;
        _item = new ChecklistOption();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpChecklist_items_id;
        _tmpChecklist_items_id = _cursor.getLong(_cursorIndexOfChecklistItemsId);
        _item.setChecklist_items_id(_tmpChecklist_items_id);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpOrdering;
        // ordering is read as an int here, while ChecklistItem reads its ordering as a long.
        _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
        _item.setOrdering(_tmpOrdering);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is closed and the pooled query is returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChecklistOption getByExample(final long id) {
    // Looks up a single option by id, using the same column mapping as the list readers.
    final String _sql = "select * from ChecklistOption where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistItemsId = _cursor.getColumnIndexOrThrow("checklist_items_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final ChecklistOption _result;
      // Only the first row is mapped, and any further matches are ignored. If no row has this id,
      // the method returns null, so callers must check for null before using the result.
      if(_cursor.moveToFirst()) {
        _result = new ChecklistOption();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpChecklist_items_id;
        _tmpChecklist_items_id = _cursor.getLong(_cursorIndexOfChecklistItemsId);
        _result.setChecklist_items_id(_tmpChecklist_items_id);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpOrdering;
        _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
        _result.setOrdering(_tmpOrdering);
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
  public List<ChecklistOption> getChecklistOptionByItem(final int checklistItemId) {
    // The int checklistItemId is widened to long by bindLong. The query and mapping match
    // getAllByExample, so both return the same rows for the same id.
    final String _sql = "select * from ChecklistOption where checklist_items_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checklistItemId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistItemsId = _cursor.getColumnIndexOrThrow("checklist_items_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final List<ChecklistOption> _result = new ArrayList<ChecklistOption>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChecklistOption _item;
        _item = new ChecklistOption();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpChecklist_items_id;
        _tmpChecklist_items_id = _cursor.getLong(_cursorIndexOfChecklistItemsId);
        _item.setChecklist_items_id(_tmpChecklist_items_id);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpOrdering;
        _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
        _item.setOrdering(_tmpOrdering);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
