/*
 * Reads and writes PriorityChecklist rows, whose four columns are all longs, through a
 * RoomDatabase. addPriorityChecklist and deleteAll each run in a transaction that commits only
 * when setTransactionSuccessful is reached before endTransaction. Each read acquires a pooled
 * RoomSQLiteQuery, binds its arguments from index 1, copies every cursor row into a new
 * PriorityChecklist by column name, then closes the cursor and releases the query in finally. The
 * reads differ only in filtering: none, by id, by priority_checklist_id in ascending id order, or
 * by a list of ids. One of the id lookups returns a single object or null.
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

import za.co.draratia.app.abidirect.beans.db.PriorityChecklist;

@SuppressWarnings("unchecked")
public class PriorityChecklistDAO_Impl implements PriorityChecklistDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PriorityChecklist> __insertionAdapterOfPriorityChecklist;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PriorityChecklistDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPriorityChecklist = new EntityInsertionAdapter<PriorityChecklist>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL rather than 0. OR REPLACE swaps out any existing
        // row that clashes on a unique key instead of failing.
        return "INSERT OR REPLACE INTO `PriorityChecklist`(`id`,`checklist_id`,`priority_checklist_id`,`conditional_checklist`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PriorityChecklist value) {
        // All four fields are primitives bound with bindLong in column order, so there is no null
        // branch. Nothing is written as NULL except an id of 0, through nullif.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getChecklist_id());
        stmt.bindLong(3, value.getPriority_checklist_id());
        stmt.bindLong(4, value.getConditional_checklist());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      // The delete statement is held by the shared statement and reused across deleteAll calls
      // while no other caller holds it.
      @Override
      public String createQuery() {
        final String _query = "delete from PriorityChecklist";
        return _query;
      }
    };
  }

  @Override
  public List<PriorityChecklist> getAll() {
    // With no order by, rows come back in whatever order SQLite reads them.
    final String _sql = "select * from PriorityChecklist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Positions come from column names, not from the order of select *; a missing column makes
      // getColumnIndexOrThrow throw IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfPriorityChecklistId = _cursor.getColumnIndexOrThrow("priority_checklist_id");
      final int _cursorIndexOfConditionalChecklist = _cursor.getColumnIndexOrThrow("conditional_checklist");
      // getCount only presizes the list; an empty table yields an empty list, not null.
      final List<PriorityChecklist> _result = new ArrayList<PriorityChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PriorityChecklist _item;
        _item = new PriorityChecklist();
        final long _tmpId;
        // getLong reads each column as a long, matching the long setters on PriorityChecklist.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        final long _tmpPriority_checklist_id;
        _tmpPriority_checklist_id = _cursor.getLong(_cursorIndexOfPriorityChecklistId);
        _item.setPriority_checklist_id(_tmpPriority_checklist_id);
        final long _tmpConditional_checklist;
        _tmpConditional_checklist = _cursor.getLong(_cursorIndexOfConditionalChecklist);
        _item.setConditional_checklist(_tmpConditional_checklist);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PriorityChecklist> getAllByExample(final int userRightCode) {
    final String _sql = "select * from PriorityChecklist where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to long and compared with the id column. Every matching row is
    // mapped, so the list holds one entry per row with that id.
    _statement.bindLong(_argIndex, userRightCode);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfPriorityChecklistId = _cursor.getColumnIndexOrThrow("priority_checklist_id");
      final int _cursorIndexOfConditionalChecklist = _cursor.getColumnIndexOrThrow("conditional_checklist");
      final List<PriorityChecklist> _result = new ArrayList<PriorityChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PriorityChecklist _item;
        _item = new PriorityChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        final long _tmpPriority_checklist_id;
        _tmpPriority_checklist_id = _cursor.getLong(_cursorIndexOfPriorityChecklistId);
        _item.setPriority_checklist_id(_tmpPriority_checklist_id);
        final long _tmpConditional_checklist;
        _tmpConditional_checklist = _cursor.getLong(_cursorIndexOfConditionalChecklist);
        _item.setConditional_checklist(_tmpConditional_checklist);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PriorityChecklist getByExample(final int userRightCode) {
    final String _sql = "select * from PriorityChecklist where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Same SQL and binding as getAllByExample; only the number of rows mapped differs.
    _statement.bindLong(_argIndex, userRightCode);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfPriorityChecklistId = _cursor.getColumnIndexOrThrow("priority_checklist_id");
      final int _cursorIndexOfConditionalChecklist = _cursor.getColumnIndexOrThrow("conditional_checklist");
      final PriorityChecklist _result;
      // Only the first matching row is read. No match returns null, so callers must check before
      // using the result.
      if(_cursor.moveToFirst()) {
        _result = new PriorityChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _result.setChecklist_id(_tmpChecklist_id);
        final long _tmpPriority_checklist_id;
        _tmpPriority_checklist_id = _cursor.getLong(_cursorIndexOfPriorityChecklistId);
        _result.setPriority_checklist_id(_tmpPriority_checklist_id);
        final long _tmpConditional_checklist;
        _tmpConditional_checklist = _cursor.getLong(_cursorIndexOfConditionalChecklist);
        _result.setConditional_checklist(_tmpConditional_checklist);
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
  public List<PriorityChecklist> getAllByPriority(final long priority) {
    // This is the only read with an order by: rows sharing the given priority_checklist_id come
    // back sorted by id ascending. For example, ids 7, 3 and 5 are returned as 3, 5, 7.
    final String _sql = "select * from PriorityChecklist where priority_checklist_id = ? order by id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, priority);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfPriorityChecklistId = _cursor.getColumnIndexOrThrow("priority_checklist_id");
      final int _cursorIndexOfConditionalChecklist = _cursor.getColumnIndexOrThrow("conditional_checklist");
      final List<PriorityChecklist> _result = new ArrayList<PriorityChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PriorityChecklist _item;
        _item = new PriorityChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        final long _tmpPriority_checklist_id;
        _tmpPriority_checklist_id = _cursor.getLong(_cursorIndexOfPriorityChecklistId);
        _item.setPriority_checklist_id(_tmpPriority_checklist_id);
        final long _tmpConditional_checklist;
        _tmpConditional_checklist = _cursor.getLong(_cursorIndexOfConditionalChecklist);
        // The mapping is identical in all five readers, so a new column on PriorityChecklist has
        // to be added to each of them.
        _item.setConditional_checklist(_tmpConditional_checklist);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PriorityChecklist> getAllWithIds(final long[] ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from PriorityChecklist where id in (");
    // A null array throws NullPointerException here, before the query is built or acquired.
    final int _inputSize = ids.length;
    // Placeholders follow the array length: ids {4, 9} give where id in (?,?), with 4 bound at
    // index 1 and 9 at index 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The pooled query is sized for exactly as many arguments as there are ids; zero ids give in
    // () with nothing bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Elements are primitives, so each binds as a long and none can be NULL. A duplicate id only
    // repeats a placeholder and does not duplicate result rows.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfPriorityChecklistId = _cursor.getColumnIndexOrThrow("priority_checklist_id");
      final int _cursorIndexOfConditionalChecklist = _cursor.getColumnIndexOrThrow("conditional_checklist");
      final List<PriorityChecklist> _result = new ArrayList<PriorityChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PriorityChecklist _item_1;
        _item_1 = new PriorityChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item_1.setChecklist_id(_tmpChecklist_id);
        final long _tmpPriority_checklist_id;
        _tmpPriority_checklist_id = _cursor.getLong(_cursorIndexOfPriorityChecklistId);
        _item_1.setPriority_checklist_id(_tmpPriority_checklist_id);
        final long _tmpConditional_checklist;
        _tmpConditional_checklist = _cursor.getLong(_cursorIndexOfConditionalChecklist);
        _item_1.setConditional_checklist(_tmpConditional_checklist);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, including exceptions thrown
      // while mapping rows.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void addPriorityChecklist(final PriorityChecklist list) {
    __db.beginTransaction();
    try {
      // insert does not return the new rowid, so an id assigned by the database is not reported
      // back to the caller.
      __insertionAdapterOfPriorityChecklist.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so the shared delete statement is returned whether the delete commits or
    // rolls back.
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
}
