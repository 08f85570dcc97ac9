/*
 * Implements ReturnTypeDAO against one Room database. addReturnType writes a single row through an
 * insert-or-replace adapter. deleteAll empties the table through a shared statement that it
 * acquires and releases on each call. Both writes run inside a transaction that is committed only
 * when the statement completes without throwing.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import za.co.draratia.app.abidirect.beans.db.ReturnType;

@SuppressWarnings("unchecked")
public class ReturnTypeDAO_Impl implements ReturnTypeDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReturnType> __insertionAdapterOfReturnType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ReturnTypeDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReturnType = new EntityInsertionAdapter<ReturnType>(__db) {
      @Override
      public String createQuery() {
        // The id is bound as given, with no nullif, so an object whose id is 0 is written with id
        // 0 rather than as NULL.
        return "INSERT OR REPLACE INTO `ReturnType`(`id`,`description`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReturnType value) {
        stmt.bindLong(1, value.getId());
        // A null description is bound as SQL NULL, since bindString does not accept null.
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ReturnType";
        return _query;
      }
    };
  }

  @Override
  public void addReturnType(final ReturnType returnType) {
    __db.beginTransaction();
    try {
      // insert is used rather than insertAndReturnId, so the row id of the write is not passed
      // back to the caller.
      __insertionAdapterOfReturnType.insert(returnType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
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
