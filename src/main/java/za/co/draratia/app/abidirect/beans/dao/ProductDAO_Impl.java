/*
 * Implements ProductDAO on a RoomDatabase. The constructor builds a reusable insert adapter and a
 * shared DELETE statement once, both tied to the database passed in. Each public method then runs
 * its statement inside its own transaction, so a statement that throws leaves the table unchanged.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import za.co.draratia.app.abidirect.beans.db.Product;

@SuppressWarnings("unchecked")
public class ProductDAO_Impl implements ProductDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProductDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the seven Product fields in column order. The two string fields become NULL when
    // unset, and the four numeric fields are always bound as longs.
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an unsaved product is never stored under key 0. OR
        // REPLACE deletes a row that clashes on a unique or primary key before inserting.
        return "INSERT OR REPLACE INTO `Product`(`id`,`product_code`,`description`,`grouping_id`,`products_listings_group_id`,`product_exclusion_group_id`,`hplIndicator`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        stmt.bindLong(1, value.getId());
        if (value.getProduct_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProduct_code());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        stmt.bindLong(4, value.getGrouping_id());
        stmt.bindLong(5, value.getProducts_listings_group_id());
        stmt.bindLong(6, value.getProduct_exclusion_group_id());
        stmt.bindLong(7, value.getHplIndicator());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Product";
        return _query;
      }
    };
  }

  @Override
  public void addProduct(final Product product) {
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
      // back.
      __insertionAdapterOfProduct.insert(product);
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
      // Released in finally, after the transaction ends, so the shared statement is returned for
      // the next deleteAll call even if the delete fails.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
