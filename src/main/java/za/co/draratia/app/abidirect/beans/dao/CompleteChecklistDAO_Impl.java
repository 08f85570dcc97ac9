/*
 * Implements CompleteChecklistDAO on top of a RoomDatabase. The insert adapter turns an id of 0
 * into NULL inside the SQL, and all inserts share one transaction pattern with deleteAll: mark the
 * transaction successful only after the work completes, and end it in finally. Both readers bind
 * their arguments to a pooled query and map the id, checklist_id and account columns into new
 * CompleteChecklist objects. They return an empty list when nothing matches.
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

import za.co.draratia.app.abidirect.beans.db.CompleteChecklist;

@SuppressWarnings("unchecked")
public class CompleteChecklistDAO_Impl implements CompleteChecklistDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CompleteChecklist> __insertionAdapterOfCompleteChecklist;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CompleteChecklistDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompleteChecklist = new EntityInsertionAdapter<CompleteChecklist>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CompleteChecklist`(`id`,`checklist_id`,`account`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompleteChecklist value) {
        // The raw id is bound here, including 0; the zero-to-NULL swap is done by nullif in the
        // SQL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getChecklist_id());
        stmt.bindLong(3, value.getAccount());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from CompleteChecklist";
        return _query;
      }
    };
  }

  @Override
  public void addCompleteChecklist(final CompleteChecklist completeChecklist) {
    __db.beginTransaction();
    try {
      // The insert runs in its own transaction, which rolls back if insert throws before
      // setTransactionSuccessful.
      __insertionAdapterOfCompleteChecklist.insert(completeChecklist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The pooled statement is released in finally, after endTransaction, whether or not the delete
    // succeeded.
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
  public List<CompleteChecklist> getAllByAccount(final long account) {
    final String _sql = "select * from CompleteChecklist where account = ?";
    // One bind argument: account at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, account);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      // Sized to the number of matching rows; an account with no rows gives an empty list.
      final List<CompleteChecklist> _result = new ArrayList<CompleteChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompleteChecklist _item;
        _item = new CompleteChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CompleteChecklist> getAllByAccountAndCHKID(final long account, final long checklist_id) {
    final String _sql = "select * from CompleteChecklist where account = ? and checklist_id = ?";
    // Two bind arguments, filled by position: index 1 is account and index 2 is checklist_id,
    // matching the order of the placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, account);
    _argIndex = 2;
    _statement.bindLong(_argIndex, checklist_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final List<CompleteChecklist> _result = new ArrayList<CompleteChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompleteChecklist _item;
        _item = new CompleteChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit path, so the cursor is closed and the query returns to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
