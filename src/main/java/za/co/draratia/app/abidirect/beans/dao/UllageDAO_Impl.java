/*
 * Implements the Ullage store over a Room database. addUllage binds an Ullage's five fields into
 * an INSERT OR REPLACE and returns the new row id, and deleteAll runs a reusable delete statement.
 * Each write runs in its own transaction.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import za.co.draratia.app.abidirect.beans.db.Ullage;

@SuppressWarnings("unchecked")
public class UllageDAO_Impl implements UllageDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Ullage> __insertionAdapterOfUllage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UllageDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUllage = new EntityInsertionAdapter<Ullage>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so the table's key rule assigns one. A
        // conflicting nonzero id replaces the existing row.
        return "INSERT OR REPLACE INTO `Ullage`(`id`,`orderId`,`productCode`,`quantity`,`reasonCode`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ullage value) {
        // Bind positions 1 to 5 follow the column list in createQuery. Null product or reason
        // codes are stored as SQL NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOrderId());
        if (value.getProductCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductCode());
        }
        stmt.bindLong(4, value.getQuantity());
        if (value.getReasonCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReasonCode());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Ullage";
        return _query;
      }
    };
  }

  @Override
  public long addUllage(final Ullage ullage) {
    __db.beginTransaction();
    try {
      // The returned value is the row id of the inserted row. It is returned only after
      // setTransactionSuccessful, so a failed insert throws and rolls back.
      long _result = __insertionAdapterOfUllage.insertAndReturnId(ullage);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally so the shared statement is always
    // handed back.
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
