/*
 * Implements OrderHistoryDAO on a RoomDatabase. Each addOrderHistory call writes one row through
 * an insertion adapter, and deleteAll empties the table with a shared delete statement; each runs
 * inside a transaction that rolls back if the write throws.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import za.co.draratia.app.abidirect.beans.db.OrderHistory;

@SuppressWarnings("unchecked")
public class OrderHistoryDAO_Impl implements OrderHistoryDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OrderHistory> __insertionAdapterOfOrderHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OrderHistoryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderHistory = new EntityInsertionAdapter<OrderHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL instead of 0. OR REPLACE lets a row that clashes
        // on a unique key overwrite the old one.
        return "INSERT OR REPLACE INTO `OrderHistory`(`id`,`account`,`quantity`,`product_code`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderHistory value) {
        // id and quantity are bound as longs, so they are never NULL; account and product_code
        // bind NULL when their getters return null.
        stmt.bindLong(1, value.getId());
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
        stmt.bindLong(3, value.getQuantity());
        if (value.getProduct_code() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProduct_code());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from OrderHistory";
        return _query;
      }
    };
  }

  @Override
  public void addOrderHistory(final OrderHistory orderHistory) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderHistory.insert(orderHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is released in finally after endTransaction, so it is returned whether
    // the delete commits or rolls back.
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
