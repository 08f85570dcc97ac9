/*
 * Implements MaterialStockDAO on a RoomDatabase. addMaterialStock writes one row through an
 * insertion adapter and deleteAll runs a shared delete statement, each inside its own transaction
 * that rolls back if the write throws.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import za.co.draratia.app.abidirect.beans.db.MaterialStock;

@SuppressWarnings("unchecked")
public class MaterialStockDAO_Impl implements MaterialStockDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MaterialStock> __insertionAdapterOfMaterialStock;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MaterialStockDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMaterialStock = new EntityInsertionAdapter<MaterialStock>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0, the default of an unset long, into NULL, so such an
        // object is written without an explicit id. Any other id is written as given and, under OR
        // REPLACE, replaces a clashing row.
        return "INSERT OR REPLACE INTO `MaterialStock`(`id`,`product_code`,`district`,`block`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaterialStock value) {
        // The id is always bound as a long; the three text fields bind NULL when their getter
        // returns null.
        stmt.bindLong(1, value.getId());
        if (value.getProduct_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProduct_code());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDistrict());
        }
        if (value.getBlock() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBlock());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from MaterialStock";
        return _query;
      }
    };
  }

  @Override
  public void addMaterialStock(final MaterialStock materialStock) {
    __db.beginTransaction();
    try {
      // insert discards the new rowid, so this method gives the caller nothing back.
      __insertionAdapterOfMaterialStock.insert(materialStock);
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
