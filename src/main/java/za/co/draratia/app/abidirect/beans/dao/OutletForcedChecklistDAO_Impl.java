/*
 * Stores and reads OutletForcedChecklist rows (id, account, checklist_id) in one SQLite table
 * through a RoomDatabase, implementing OutletForcedChecklistDAO. The constructor builds an insert
 * adapter and a reusable delete statement once, and the methods share them. Writes run inside a
 * transaction that commits only if the statement finishes without throwing. Each read binds its
 * arguments to a pooled query and maps every cursor row into a new OutletForcedChecklist with the
 * same three column reads. It then closes the cursor and releases the query in a finally block, so
 * a failed mapping still frees both.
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

import za.co.draratia.app.abidirect.beans.db.OutletForcedChecklist;

@SuppressWarnings("unchecked")
public class OutletForcedChecklistDAO_Impl implements OutletForcedChecklistDAO {
  /**
   * Database handle shared by every method; it supplies the transactions and cursors, and the two
   * helper objects compile their statements against it.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once; each insert call binds one entity to a statement taken from this adapter.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOutletForcedChecklist;

  /**
   * Holds one compiled delete statement that deleteAll borrows and hands back, so the SQL is not
   * recompiled on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OutletForcedChecklistDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOutletForcedChecklist = new EntityInsertionAdapter<OutletForcedChecklist>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that clashes on a unique key and writes the new one in its
        // place. nullif binds an id of 0 as NULL instead of 0, so id 0 binds NULL while id 12
        // binds 12.
        return "INSERT OR REPLACE INTO `OutletForcedChecklist`(`id`,`account`,`checklist_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutletForcedChecklist value) {
        // Positions 1 to 3 must match the column order in createQuery; swapping two binds would
        // store account in id, for example.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccount());
        stmt.bindLong(3, value.getChecklist_id());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from OutletForcedChecklist";
        return _query;
      }
    };
  }

  @Override
  public long addOutletForcedChecklist(OutletForcedChecklist item) {
    __db.beginTransaction();
    try {
      // insertAndReturnId hands back the row id SQLite reports for the written row, which is how a
      // caller learns the key of a row inserted with id 0.
      long _result = __insertionAdapterOfOutletForcedChecklist.insertAndReturnId(item);
      // Marking success before endTransaction is what commits; if the insert throws, this line is
      // skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Taken before the transaction and returned in the finally block after endTransaction, so the
    // statement is released even when the delete throws and is free for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // No WHERE clause, so every row goes; running it on an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<OutletForcedChecklist> getAll() {
    final String _sql = "select * from OutletForcedChecklist";
    // Pooled query with zero bound arguments; it must not be used after the release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name once, so the loop reads by index; a missing column throws
      // before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      // The row count only sizes the list; no rows gives an empty list, never null.
      final List<OutletForcedChecklist> _result = new ArrayList<OutletForcedChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutletForcedChecklist _item;
        _item = new OutletForcedChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OutletForcedChecklist> getAllByExample(int id) {
    // Matches on the id column; the int argument is widened to long for binding.
    final String _sql = "select * from OutletForcedChecklist where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final List<OutletForcedChecklist> _result = new ArrayList<OutletForcedChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutletForcedChecklist _item;
        _item = new OutletForcedChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OutletForcedChecklist> getAllByAccount(long account) {
    // Returns every row for one account, in whatever order SQLite yields them, since there is no
    // ORDER BY.
    final String _sql = "select * from OutletForcedChecklist where account = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, account);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final List<OutletForcedChecklist> _result = new ArrayList<OutletForcedChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutletForcedChecklist _item;
        _item = new OutletForcedChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OutletForcedChecklist getByExample(int id) {
    // Filters on checklist_id, not id, despite the parameter name; passing 7 matches the row whose
    // checklist_id is 7.
    final String _sql = "select * from OutletForcedChecklist where checklist_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final OutletForcedChecklist _result;
      // Only the first matching row is mapped; further matches are ignored, and no match returns
      // null rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = new OutletForcedChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _result.setChecklist_id(_tmpChecklist_id);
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
  public List<OutletForcedChecklist> getAllWithIds(long[] ids) {
    // The IN list is sized to the array at call time, one placeholder per id: for ids {4, 9} the
    // SQL ends "id in (?,?)" and 4 and 9 bind to positions 1 and 2.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from OutletForcedChecklist where id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per array element; a null array throws at ids.length before any query is
    // acquired.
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
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final List<OutletForcedChecklist> _result = new ArrayList<OutletForcedChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutletForcedChecklist _item_1;
        _item_1 = new OutletForcedChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item_1.setChecklist_id(_tmpChecklist_id);
        _result.add(_item_1);
      }
      // A repeated id in the array still returns its row once, since IN only tests membership.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
