/*
 * Stores and reads CompleteModule rows in the Room database passed to the constructor. Inserts go
 * through a prepared insert adapter that replaces any row with the same key. Deletes reuse one
 * shared compiled statement, and the lookup binds three filter values and maps each cursor row
 * back to an object. Every write runs inside its own transaction, so a statement that throws
 * leaves the table unchanged.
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

import za.co.draratia.app.abidirect.beans.db.CompleteModule;

@SuppressWarnings("unchecked")
public class CompleteModuleDAO_Impl implements CompleteModuleDAO {
  private final RoomDatabase __db;

  /**
   * Compiled insert that maps a CompleteModule's four properties onto the four placeholders in
   * column order.
   */
  private final EntityInsertionAdapter<CompleteModule> __insertionAdapterOfCompleteModule;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CompleteModuleDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompleteModule = new EntityInsertionAdapter<CompleteModule>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new object left at id 0 gets a key chosen by
        // SQLite, while any other id writes to, or replaces, the row holding that key.
        return "INSERT OR REPLACE INTO `CompleteModule`(`id`,`account`,`module`,`date`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompleteModule value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccount());
        // Module and date go through bindNull when they are null, since bindString needs a value.
        if (value.getModule() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModule());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from CompleteModule";
        return _query;
      }
    };
  }

  @Override
  public void addCompleteModule(final CompleteModule completeModule) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompleteModule.insert(completeModule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The delete statement is compiled once and shared; it is acquired before the transaction and
    // released in finally so the next caller can reuse it even after a failure.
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
  public List<CompleteModule> getByAccountModuleDate(final long account, final String module, final String date) {
    final String _sql = "select * from CompleteModule where account = ? and module = ? and date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, account);
    _argIndex = 2;
    // A null module or date is bound as NULL, and since "= NULL" is never true in SQL, such a call
    // returns an empty list rather than rows with null columns.
    if (module == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, module);
    }
    _argIndex = 3;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; a missing column makes
      // getColumnIndexOrThrow throw.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfModule = _cursor.getColumnIndexOrThrow("module");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      // The list is presized to the row count; no matching rows gives an empty list, never null.
      final List<CompleteModule> _result = new ArrayList<CompleteModule>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompleteModule _item;
        _item = new CompleteModule();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpModule;
        _tmpModule = _cursor.getString(_cursorIndexOfModule);
        _item.setModule(_tmpModule);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query object is released for reuse.
      _cursor.close();
      _statement.release();
    }
  }
}
