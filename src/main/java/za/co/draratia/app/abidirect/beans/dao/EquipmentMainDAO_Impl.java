/*
 * Runs the EquipmentMain operations against a RoomDatabase. The constructor builds an insertion
 * adapter and a shared delete statement once. addEquipmentMain and deleteAll run them inside
 * transactions that commit only when nothing throws. getByAccount binds the account into a pooled
 * query and maps each cursor row into a new EquipmentMain.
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

import za.co.draratia.app.abidirect.beans.db.EquipmentMain;

@SuppressWarnings("unchecked")
public class EquipmentMainDAO_Impl implements EquipmentMainDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EquipmentMain> __insertionAdapterOfEquipmentMain;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EquipmentMainDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert writes the five columns in the order bind fills them. nullif turns an id of 0
    // into NULL, so an object whose id is still 0 is not stored with 0 as its key, and OR REPLACE
    // overwrites any row that clashes on a unique key.
    this.__insertionAdapterOfEquipmentMain = new EntityInsertionAdapter<EquipmentMain>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `EquipmentMain`(`id`,`employee_nr`,`account`,`comments`,`date`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EquipmentMain value) {
        stmt.bindLong(1, value.getId());
        // The nullable text fields employee_nr, comments and date are each checked, so a null
        // value is stored as SQL NULL; id and account are bound as numbers with no null check.
        if (value.getEmployee_nr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmployee_nr());
        }
        stmt.bindLong(3, value.getAccount());
        if (value.getComments() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getComments());
        }
        if (value.getDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDate());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from EquipmentMain";
        return _query;
      }
    };
  }

  @Override
  public long addEquipmentMain(final EquipmentMain equipmentMain) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back; otherwise the row id from insertAndReturnId is returned once
    // endTransaction commits.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfEquipmentMain.insertAndReturnId(equipmentMain);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared delete statement is acquired before the transaction and released in finally after
    // it ends, so the next call can reuse the same compiled statement even if this delete throws.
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
  public List<EquipmentMain> getByAccount(final long account) {
    final String _sql = "select * from EquipmentMain where account = ?";
    // The pooled query holds one argument, bound at index 1 to the account; it is released in
    // finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, account);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name once, before the loop; getColumnIndexOrThrow throws if the
      // table lacks any of them.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employee_nr");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final List<EquipmentMain> _result = new ArrayList<EquipmentMain>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EquipmentMain _item;
        _item = new EquipmentMain();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpEmployee_nr;
        _tmpEmployee_nr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item.setEmployee_nr(_tmpEmployee_nr);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
