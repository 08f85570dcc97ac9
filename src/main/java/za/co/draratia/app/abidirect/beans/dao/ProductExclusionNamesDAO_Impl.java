/*
 * Implements ProductExclusionNamesDAO on a RoomDatabase. The constructor prepares an insert
 * adapter and a shared DELETE statement once. Each write method wraps its statement in a
 * transaction that is rolled back if the statement throws.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import za.co.draratia.app.abidirect.beans.db.ProductExclusionNames;

@SuppressWarnings("unchecked")
public class ProductExclusionNamesDAO_Impl implements ProductExclusionNamesDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProductExclusionNames> __insertionAdapterOfProductExclusionNames;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProductExclusionNamesDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductExclusionNames = new EntityInsertionAdapter<ProductExclusionNames>(__db) {
      @Override
      public String createQuery() {
        // nullif stores an id of 0 as NULL rather than as key 0. OR REPLACE removes a row that
        // clashes on a unique or primary key before the insert.
        return "INSERT OR REPLACE INTO `ProductExclusionNames`(`id`,`attribute_name`,`field_name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductExclusionNames value) {
        // The id is a primitive and is always bound; attribute_name and field_name are bound as
        // NULL when unset.
        stmt.bindLong(1, value.getId());
        if (value.getAttribute_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAttribute_name());
        }
        if (value.getField_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getField_name());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ProductExclusionNames";
        return _query;
      }
    };
  }

  @Override
  public void addProductExclusionNames(final ProductExclusionNames productExclusionNames) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductExclusionNames.insert(productExclusionNames);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally, so the shared statement goes back
    // for reuse even if the delete throws.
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
