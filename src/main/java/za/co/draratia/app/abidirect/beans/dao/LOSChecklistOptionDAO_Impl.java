/*
 * Stores and reads LOSChecklistOption rows (id, checklist_item_id, description,
 * option_description, ordering) in a RoomDatabase, reading and writing the object's fields
 * directly. The constructor prepares an insertion adapter and a shared delete statement;
 * addLOSChecklistOption and deleteAll run them inside transactions that roll back if the statement
 * throws. Each read binds its arguments into a pooled RoomSQLiteQuery, maps cursor rows by column
 * name into new LOSChecklistOption objects, and closes the cursor and releases the query in
 * finally. Three reads match an int against id, one matches against checklist_item_id, and one
 * matches against an array of ids.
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

import za.co.draratia.app.abidirect.los_model.LOSChecklistOption;

@SuppressWarnings("unchecked")
public class LOSChecklistOptionDAO_Impl implements LOSChecklistOptionDAO {
  /**
   * Database used for every query and transaction in this class.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every addLOSChecklistOption call.
   */
  private final EntityInsertionAdapter<LOSChecklistOption> __insertionAdapterOfLOSChecklistOption;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LOSChecklistOptionDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert lists five columns in the order bind fills them. nullif makes an id of 0 arrive
    // as NULL, so an option whose id is still 0 is not stored with key 0, and OR REPLACE replaces
    // any row that clashes on a unique key.
    this.__insertionAdapterOfLOSChecklistOption = new EntityInsertionAdapter<LOSChecklistOption>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LOSChecklistOption`(`id`,`checklist_item_id`,`description`,`option_description`,`ordering`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LOSChecklistOption value) {
        // id, checklist_item_id and ordering are bound as numbers with no null check, while the
        // two text fields are bound as NULL when they are null.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.checklist_item_id);
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        if (value.option_description == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.option_description);
        }
        stmt.bindLong(5, value.ordering);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from LOSChecklistOption";
        return _query;
      }
    };
  }

  @Override
  public long addLOSChecklistOption(final LOSChecklistOption los_operations) {
    // Returns the row id from insertAndReturnId once endTransaction in finally has committed; if
    // the insert throws, setTransactionSuccessful is skipped and the insert is rolled back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLOSChecklistOption.insertAndReturnId(los_operations);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so the next deleteAll can reuse it even if this one throws.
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
  public List<LOSChecklistOption> getAll() {
    final String _sql = "select * from LOSChecklistOption";
    // No arguments, so the pooled query is acquired with a count of 0; an empty table yields an
    // empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is resolved by name once before the loop; getColumnIndexOrThrow throws
      // if the table lacks one.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistItemId = _cursor.getColumnIndexOrThrow("checklist_item_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfOptionDescription = _cursor.getColumnIndexOrThrow("option_description");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final List<LOSChecklistOption> _result = new ArrayList<LOSChecklistOption>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LOSChecklistOption _item;
        _item = new LOSChecklistOption();
        // Numeric columns are read with getInt, so the values come back as int even though they
        // were bound with bindLong.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.checklist_item_id = _cursor.getInt(_cursorIndexOfChecklistItemId);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.option_description = _cursor.getString(_cursorIndexOfOptionDescription);
        _item.ordering = _cursor.getInt(_cursorIndexOfOrdering);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LOSChecklistOption> getAllByExample(final int selId) {
    // selId is matched against id, and every row with that id is returned as a list.
    final String _sql = "select * from LOSChecklistOption where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, selId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistItemId = _cursor.getColumnIndexOrThrow("checklist_item_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfOptionDescription = _cursor.getColumnIndexOrThrow("option_description");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final List<LOSChecklistOption> _result = new ArrayList<LOSChecklistOption>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LOSChecklistOption _item;
        _item = new LOSChecklistOption();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.checklist_item_id = _cursor.getInt(_cursorIndexOfChecklistItemId);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.option_description = _cursor.getString(_cursorIndexOfOptionDescription);
        _item.ordering = _cursor.getInt(_cursorIndexOfOrdering);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LOSChecklistOption> getAllByItem(final int selId) {
    // Differs from the id lookups only in its WHERE column: it returns every row whose
    // checklist_item_id equals selId, so many rows can come back for one value.
    final String _sql = "select * from LOSChecklistOption where checklist_item_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, selId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistItemId = _cursor.getColumnIndexOrThrow("checklist_item_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfOptionDescription = _cursor.getColumnIndexOrThrow("option_description");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final List<LOSChecklistOption> _result = new ArrayList<LOSChecklistOption>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LOSChecklistOption _item;
        _item = new LOSChecklistOption();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.checklist_item_id = _cursor.getInt(_cursorIndexOfChecklistItemId);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.option_description = _cursor.getString(_cursorIndexOfOptionDescription);
        _item.ordering = _cursor.getInt(_cursorIndexOfOrdering);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LOSChecklistOption> getLOSChecklistOptionOperations(final int los_operations_id) {
    // Runs the same query as getAllByExample: los_operations_id is matched against id, not against
    // checklist_item_id.
    final String _sql = "select * from LOSChecklistOption where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, los_operations_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistItemId = _cursor.getColumnIndexOrThrow("checklist_item_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfOptionDescription = _cursor.getColumnIndexOrThrow("option_description");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final List<LOSChecklistOption> _result = new ArrayList<LOSChecklistOption>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LOSChecklistOption _item;
        _item = new LOSChecklistOption();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.checklist_item_id = _cursor.getInt(_cursorIndexOfChecklistItemId);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.option_description = _cursor.getString(_cursorIndexOfOptionDescription);
        _item.ordering = _cursor.getInt(_cursorIndexOfOrdering);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LOSChecklistOption getByExample(final int selId) {
    // Same id match as getAllByExample, but only the first row is mapped; with no match,
    // moveToFirst fails and null is returned.
    final String _sql = "select * from LOSChecklistOption where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, selId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistItemId = _cursor.getColumnIndexOrThrow("checklist_item_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfOptionDescription = _cursor.getColumnIndexOrThrow("option_description");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final LOSChecklistOption _result;
      if(_cursor.moveToFirst()) {
        _result = new LOSChecklistOption();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.checklist_item_id = _cursor.getInt(_cursorIndexOfChecklistItemId);
        _result.description = _cursor.getString(_cursorIndexOfDescription);
        _result.option_description = _cursor.getString(_cursorIndexOfOptionDescription);
        _result.ordering = _cursor.getInt(_cursorIndexOfOrdering);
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
  public List<LOSChecklistOption> getAllWithIds(final long[] ids) {
    // The IN list is built to fit the array. For ids {3, 5, 8} the SQL is select * from
    // LOSChecklistOption where id in (?,?,?), and 3, 5 and 8 are bound at indexes 1, 2 and 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from LOSChecklistOption where id in (");
    // A null ids array throws NullPointerException here, before any query is acquired.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There is one argument per placeholder, so the pooled query is sized to the array length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding starts at index 1 and advances once per element, in array order. A duplicated id
    // adds a placeholder, but the IN match still returns that row once.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistItemId = _cursor.getColumnIndexOrThrow("checklist_item_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfOptionDescription = _cursor.getColumnIndexOrThrow("option_description");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final List<LOSChecklistOption> _result = new ArrayList<LOSChecklistOption>(_cursor.getCount());
      // Rows come back in the database's order, not the order of ids, and ids with no row are
      // skipped silently.
      while(_cursor.moveToNext()) {
        final LOSChecklistOption _item_1;
        _item_1 = new LOSChecklistOption();
        _item_1.id = _cursor.getInt(_cursorIndexOfId);
        _item_1.checklist_item_id = _cursor.getInt(_cursorIndexOfChecklistItemId);
        _item_1.description = _cursor.getString(_cursorIndexOfDescription);
        _item_1.option_description = _cursor.getString(_cursorIndexOfOptionDescription);
        _item_1.ordering = _cursor.getInt(_cursorIndexOfOrdering);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor closes before the query goes back to the pool, whether mapping finished or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }
}
