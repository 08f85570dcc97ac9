/*
 * Implements ProductExclusionDAO on a RoomDatabase. The constructor builds a reusable insert
 * adapter and a shared DELETE statement once. Each method runs its statement in its own
 * transaction, which is rolled back if the statement throws.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import za.co.draratia.app.abidirect.beans.db.ProductExclusion;

@SuppressWarnings("unchecked")
public class ProductExclusionDAO_Impl implements ProductExclusionDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProductExclusion> __insertionAdapterOfProductExclusion;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProductExclusionDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductExclusion = new EntityInsertionAdapter<ProductExclusion>(__db) {
      @Override
      public String createQuery() {
        // nullif stores an id of 0 as NULL instead of as key 0. OR REPLACE drops a row that
        // clashes on a unique or primary key before inserting.
        return "INSERT OR REPLACE INTO `ProductExclusion`(`id`,`product_id`,`product_code`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductExclusion value) {
        // All three fields are bound as longs, so none of them, product_code included, is ever
        // bound as NULL here.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProduct_id());
        stmt.bindLong(3, value.getProduct_code());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ProductExclusion";
        return _query;
      }
    };
  }

  @Override
  public void addProductExclusion(final ProductExclusion productExclusion) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductExclusion.insert(productExclusion);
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
      // Released in finally, after the transaction ends, so the shared statement goes back for
      // reuse even when the delete fails.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
