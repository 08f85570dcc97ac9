/*
 * Implements CreditDataDAO on the supplied Room database. Inserts bind an object's id and its four
 * text fields into a prepared INSERT OR REPLACE, and deleteAll runs one shared compiled delete.
 * getAll reads every row back into new CreditData objects. Each write runs in its own transaction,
 * so a throwing statement leaves the table as it was.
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

import za.co.draratia.app.abidirect.beans.db.CreditData;

@SuppressWarnings("unchecked")
public class CreditDataDAO_Impl implements CreditDataDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CreditData> __insertionAdapterOfCreditData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CreditDataDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCreditData = new EntityInsertionAdapter<CreditData>(__db) {
      @Override
      public String createQuery() {
        // nullif maps an id of 0 to NULL so SQLite can assign the key for a new record; a non-zero
        // id targets that key, and an existing row there is replaced.
        return "INSERT OR REPLACE INTO `CreditData`(`id`,`available_credit`,`credit_limit`,`credit_stamp`,`blocking_status`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreditData value) {
        stmt.bindLong(1, value.getId());
        // All four remaining fields are strings; each null one is bound with bindNull, since
        // bindString needs a value.
        if (value.getAvailable_credit() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAvailable_credit());
        }
        if (value.getCredit_limit() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCredit_limit());
        }
        if (value.getCredit_stamp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCredit_stamp());
        }
        if (value.getBlocking_status() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBlocking_status());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from CreditData";
        return _query;
      }
    };
  }

  @Override
  public void addCreditData(final CreditData creditData) {
    // The insert commits only if it returns; any exception skips setTransactionSuccessful, and
    // endTransaction undoes the write.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCreditData.insert(creditData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired outside the try, so a failure to acquire it starts no transaction;
    // release in finally returns it for the next deleteAll.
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
  public List<CreditData> getAll() {
    final String _sql = "select * from CreditData";
    // Zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved by column name, so the mapping does not depend on the table's column
      // order; an absent column throws.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAvailableCredit = _cursor.getColumnIndexOrThrow("available_credit");
      final int _cursorIndexOfCreditLimit = _cursor.getColumnIndexOrThrow("credit_limit");
      final int _cursorIndexOfCreditStamp = _cursor.getColumnIndexOrThrow("credit_stamp");
      final int _cursorIndexOfBlockingStatus = _cursor.getColumnIndexOrThrow("blocking_status");
      // Sized to the row count; an empty table gives an empty list, and NULL columns come back as
      // null strings.
      final List<CreditData> _result = new ArrayList<CreditData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CreditData _item;
        _item = new CreditData();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAvailable_credit;
        _tmpAvailable_credit = _cursor.getString(_cursorIndexOfAvailableCredit);
        _item.setAvailable_credit(_tmpAvailable_credit);
        final String _tmpCredit_limit;
        _tmpCredit_limit = _cursor.getString(_cursorIndexOfCreditLimit);
        _item.setCredit_limit(_tmpCredit_limit);
        final String _tmpCredit_stamp;
        _tmpCredit_stamp = _cursor.getString(_cursorIndexOfCreditStamp);
        _item.setCredit_stamp(_tmpCredit_stamp);
        final String _tmpBlocking_status;
        _tmpBlocking_status = _cursor.getString(_cursorIndexOfBlockingStatus);
        _item.setBlocking_status(_tmpBlocking_status);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, so the query object is not
      // handed to another caller while its cursor is still open.
      _cursor.close();
      _statement.release();
    }
  }
}
