/*
 * Stores and reads SessionChecklist rows in a SQLite table through Room, using three long columns:
 * id, checklistId and compulsory. Writes use a reusable insertion adapter or a shared delete
 * statement, and each write runs inside its own transaction on the database given to the
 * constructor. Reads bind their arguments to a pooled RoomSQLiteQuery and copy each cursor row
 * into a new SessionChecklist. Every read closes its cursor and releases its query in a finally
 * block, so both are freed even when mapping a row throws.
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

import za.co.draratia.app.abidirect.beans.db.SessionChecklist;

@SuppressWarnings("unchecked")
public class SessionChecklistDAO_Impl implements SessionChecklistDAO {
  /**
   * All statements and transactions in this class run against this one database handle.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSessionChecklist;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SessionChecklistDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The INSERT OR REPLACE with nullif(?, 0) makes an id of 0 bind as NULL, so SQLite picks a
    // fresh id. Any other id overwrites the row that has that id. For example, id 0 adds a new
    // row, while id 5 replaces row 5.
    this.__insertionAdapterOfSessionChecklist = new EntityInsertionAdapter<SessionChecklist>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SessionChecklist`(`id`,`checklistId`,`compulsory`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionChecklist value) {
        // Bind positions 1 to 3 must follow the column order in createQuery above. Reordering
        // either side without the other would store values in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getChecklistId());
        stmt.bindLong(3, value.getCompulsory());
      }
    };
    // The delete statement is compiled once and shared. Callers must pair acquire with release, as
    // deleteAll does.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from SessionChecklist";
        return _query;
      }
    };
  }

  @Override
  public void addSessionChecklist(SessionChecklist s) {
    // The insert and its commit run in one transaction. If insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls the write back. The row id SQLite assigns is not passed
    // back to the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSessionChecklist.insert(s);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction starts. It is released only after
    // endTransaction, in the finally block, so it goes back to the shared slot even when the
    // delete fails.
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
  public List<SessionChecklist> getAll() {
    final String _sql = "select * from SessionChecklist";
    // The second argument is the number of bound parameters, which is zero here. The query object
    // comes from a pool and must be released once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once, before the loop. getColumnIndexOrThrow throws if a
      // column is renamed or dropped, so the table must keep these three names.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklistId");
      final int _cursorIndexOfCompulsory = _cursor.getColumnIndexOrThrow("compulsory");
      // The list is sized to the row count. An empty table gives an empty list, never null.
      final List<SessionChecklist> _result = new ArrayList<SessionChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SessionChecklist _item;
        _item = new SessionChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpChecklistId;
        _tmpChecklistId = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklistId(_tmpChecklistId);
        final long _tmpCompulsory;
        _tmpCompulsory = _cursor.getLong(_cursorIndexOfCompulsory);
        _item.setCompulsory(_tmpCompulsory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SessionChecklist> getAllByExample(int id) {
    // Runs the same query as getSessionChecklist. The int id is widened to long when it is bound.
    final String _sql = "select * from SessionChecklist where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklistId");
      final int _cursorIndexOfCompulsory = _cursor.getColumnIndexOrThrow("compulsory");
      final List<SessionChecklist> _result = new ArrayList<SessionChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SessionChecklist _item;
        _item = new SessionChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpChecklistId;
        _tmpChecklistId = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklistId(_tmpChecklistId);
        final long _tmpCompulsory;
        _tmpCompulsory = _cursor.getLong(_cursorIndexOfCompulsory);
        _item.setCompulsory(_tmpCompulsory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SessionChecklist> getAllByCompulsory(long compulsory) {
    // Matches the compulsory value exactly as a long, for example 1 returns only rows whose
    // compulsory column holds 1.
    final String _sql = "select * from SessionChecklist where compulsory = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, compulsory);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklistId");
      final int _cursorIndexOfCompulsory = _cursor.getColumnIndexOrThrow("compulsory");
      final List<SessionChecklist> _result = new ArrayList<SessionChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SessionChecklist _item;
        _item = new SessionChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpChecklistId;
        _tmpChecklistId = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklistId(_tmpChecklistId);
        final long _tmpCompulsory;
        _tmpCompulsory = _cursor.getLong(_cursorIndexOfCompulsory);
        _item.setCompulsory(_tmpCompulsory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SessionChecklist> getSessionChecklist(int id) {
    // Uses the same SQL and mapping as getAllByExample, so both methods return the same rows for
    // the same id.
    final String _sql = "select * from SessionChecklist where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklistId");
      final int _cursorIndexOfCompulsory = _cursor.getColumnIndexOrThrow("compulsory");
      final List<SessionChecklist> _result = new ArrayList<SessionChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SessionChecklist _item;
        _item = new SessionChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpChecklistId;
        _tmpChecklistId = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklistId(_tmpChecklistId);
        final long _tmpCompulsory;
        _tmpCompulsory = _cursor.getLong(_cursorIndexOfCompulsory);
        _item.setCompulsory(_tmpCompulsory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SessionChecklist getByExample(long checklistId) {
    // Filters on checklistId rather than id. Only the first matching row is mapped.
    final String _sql = "select * from SessionChecklist where checklistId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checklistId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklistId");
      final int _cursorIndexOfCompulsory = _cursor.getColumnIndexOrThrow("compulsory");
      final SessionChecklist _result;
      // moveToFirst is false when nothing matches, which leads to the null result below. When
      // several rows share a checklistId, the query has no ORDER BY, so which row comes first is
      // up to SQLite.
      if(_cursor.moveToFirst()) {
        _result = new SessionChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpChecklistId;
        _tmpChecklistId = _cursor.getLong(_cursorIndexOfChecklistId);
        _result.setChecklistId(_tmpChecklistId);
        final long _tmpCompulsory;
        _tmpCompulsory = _cursor.getLong(_cursorIndexOfCompulsory);
        _result.setCompulsory(_tmpCompulsory);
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
  public List<SessionChecklist> getAllWithIds(long[] ids) {
    // Builds the IN list with one placeholder per array element. For example, ids {3, 7} give
    // "where id in (?,?)", then 3 is bound at index 1 and 7 at index 2. A null array throws
    // NullPointerException when its length is read.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from SessionChecklist where id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The declared argument count must equal the number of placeholders appended above, which is
    // ids.length.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    // SQLite bind indexes start at 1, so _argIndex starts at 1 and moves forward once per element
    // in array order.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklistId");
      final int _cursorIndexOfCompulsory = _cursor.getColumnIndexOrThrow("compulsory");
      final List<SessionChecklist> _result = new ArrayList<SessionChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Named _item_1 because _item is already taken by the enhanced-for variable in this
        // method.
        final SessionChecklist _item_1;
        _item_1 = new SessionChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpChecklistId;
        _tmpChecklistId = _cursor.getLong(_cursorIndexOfChecklistId);
        _item_1.setChecklistId(_tmpChecklistId);
        final long _tmpCompulsory;
        _tmpCompulsory = _cursor.getLong(_cursorIndexOfCompulsory);
        _item_1.setCompulsory(_tmpCompulsory);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
