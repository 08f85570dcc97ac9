/*
 * Implements DeliveryDateDAO on the supplied Room database. A prepared INSERT OR REPLACE writes an
 * object's id, account, date and type, and a shared compiled delete empties the table.
 * getByDateAccountType binds three strings to find one row. Each write commits in its own
 * transaction.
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

import za.co.draratia.app.abidirect.beans.db.DeliveryDate;

@SuppressWarnings("unchecked")
public class DeliveryDateDAO_Impl implements DeliveryDateDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeliveryDate> __insertionAdapterOfDeliveryDate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DeliveryDateDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeliveryDate = new EntityInsertionAdapter<DeliveryDate>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so a key is generated; any other id writes to, or
        // replaces, the row with that key.
        return "INSERT OR REPLACE INTO `DeliveryDate`(`id`,`account`,`date`,`type`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeliveryDate value) {
        stmt.bindLong(1, value.getId());
        // Account, date and type are all strings here, and each becomes SQL NULL when it is null.
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from DeliveryDate";
        return _query;
      }
    };
  }

  @Override
  public void addDeliveryDate(final DeliveryDate deliveryDate) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeliveryDate.insert(deliveryDate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // One compiled delete is shared. It is acquired before the transaction and released in
    // finally, after endTransaction, so it is freed even when the delete fails.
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
  public DeliveryDate getByDateAccountType(final String date, final String account, final String type) {
    // Arguments are bound in placeholder order (date, account, type), which matches the parameter
    // order.
    final String _sql = "select * from DeliveryDate where date = ? and account = ? and type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument is bound as NULL; "= NULL" matches nothing in SQL, so the method then
    // returns null.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 2;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 3;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final DeliveryDate _result;
      // Only the first matching row is read. If several rows share the date, account and type, the
      // rest are ignored, and no row at all gives null.
      if(_cursor.moveToFirst()) {
        _result = new DeliveryDate();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query object goes back for reuse.
      _cursor.close();
      _statement.release();
    }
  }
}
