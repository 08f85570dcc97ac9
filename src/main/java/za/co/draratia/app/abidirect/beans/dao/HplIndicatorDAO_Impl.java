/*
 * Reads and writes HplIndicator rows (id, product_code, hpl_indicator) in a RoomDatabase. The
 * insert and the delete-all each run one statement prepared in the constructor, inside a
 * transaction that rolls back if the statement throws. The lookup maps the first row matching a
 * product code into a new HplIndicator.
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

import za.co.draratia.app.abidirect.beans.db.HplIndicator;

@SuppressWarnings("unchecked")
public class HplIndicatorDAO_Impl implements HplIndicatorDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HplIndicator> __insertionAdapterOfHplIndicator;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HplIndicatorDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif stores an id of 0 as NULL, so an unset id is not written as key 0; OR REPLACE swaps
    // out any row that clashes on a unique key.
    this.__insertionAdapterOfHplIndicator = new EntityInsertionAdapter<HplIndicator>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `HplIndicator`(`id`,`product_code`,`hpl_indicator`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HplIndicator value) {
        stmt.bindLong(1, value.getId());
        if (value.getProduct_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProduct_code());
        }
        if (value.getHpl_indicator() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHpl_indicator());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from HplIndicator";
        return _query;
      }
    };
  }

  @Override
  public void addHplIndicator(final HplIndicator hplIndicator) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfHplIndicator.insert(hplIndicator);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so the shared statement is handed back even when the delete throws.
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
  public HplIndicator getIndicatorByCode(final String productCode) {
    final String _sql = "select * from HplIndicator where product_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null productCode is bound as SQL NULL. Because product_code = NULL is never true in SQL,
    // such a call always returns null.
    if (productCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productCode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfHplIndicator = _cursor.getColumnIndexOrThrow("hpl_indicator");
      final HplIndicator _result;
      // If several rows share the product code, only the first one the cursor yields is used; with
      // none, the result is null.
      if(_cursor.moveToFirst()) {
        _result = new HplIndicator();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _result.setProduct_code(_tmpProduct_code);
        final String _tmpHpl_indicator;
        _tmpHpl_indicator = _cursor.getString(_cursorIndexOfHplIndicator);
        _result.setHpl_indicator(_tmpHpl_indicator);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, whether mapping succeeded or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }
}
