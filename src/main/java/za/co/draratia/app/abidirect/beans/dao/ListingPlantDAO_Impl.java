/*
 * Stores and reads ListingsPlant rows through a Room database. The constructor prepares a reusable
 * insert adapter and a delete statement, and writes run in a transaction that rolls back if the
 * statement throws. Reads bind arguments to a pooled query, copy each cursor row into a new
 * ListingsPlant, and close the cursor and release the query in a finally block. Adding a row also
 * returns the id that the insert reports.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ListingsPlant;

public class ListingPlantDAO_Impl implements ListingPlantDAO {
  /**
   * Database that every statement and query here runs against; it also owns the transactions begun
   * and ended in this class.
   */
  private final RoomDatabase __db;

  /**
   * Binds a ListingsPlant to the insert statement; as a Room shared statement its compiled insert
   * can be reused across calls on this instance.
   */
  private final EntityInsertionAdapter __insertionAdapterOfListingsPlant;

  /**
   * Reusable compiled delete-all statement; each use must pair acquire with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ListingPlantDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfListingsPlant = new EntityInsertionAdapter<ListingsPlant>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row that clashes with an existing key instead of failing.
        // nullif stores a bound id of 0 as NULL, so if id is an integer primary key SQLite assigns
        // a fresh one.
        return "INSERT OR REPLACE INTO `ListingsPlant`(`id`,`material_listing`,`product_id`,`sales_office`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ListingsPlant value) {
        // Bind positions 1 to 4 must match the order of the column list in the query above.
        stmt.bindLong(1, value.getId());
        if (value.getMaterial_listing() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMaterial_listing());
        }
        // product_id is bound as a number with no null branch, while the two string columns use
        // bindNull when their value is null.
        stmt.bindLong(3, value.getProduct_id());
        if (value.getSales_office() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSales_office());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ListingsPlant";
        return _query;
      }
    };
  }

  @Override
  public long addListingsPlant(ListingsPlant listingsPlant) {
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the row id the insert reports. The value is returned only after
      // the transaction is marked successful, and endTransaction still runs in finally before the
      // caller receives it.
      long _result = __insertionAdapterOfListingsPlant.insertAndReturnId(listingsPlant);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released after it ends in finally, so the shared
    // statement is handed back even if the delete throws.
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
  public List<ListingsPlant> getAll() {
    final String _sql = "select * from ListingsPlant";
    // Pooled query with zero arguments; it is released in the finally block together with the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name, so a renamed or missing column throws here before any row
      // is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("sales_office");
      // An empty table yields an empty list, not null.
      final List<ListingsPlant> _result = new ArrayList<ListingsPlant>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ListingsPlant _item;
        _item = new ListingsPlant();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item.setMaterial_listing(_tmpMaterial_listing);
        final long _tmpProduct_id;
        // product_id is read with getLong, matching how the insert binds it.
        _tmpProduct_id = _cursor.getLong(_cursorIndexOfProductId);
        _item.setProduct_id(_tmpProduct_id);
        final String _tmpSales_office;
        // A NULL sales_office comes back as a null String.
        _tmpSales_office = _cursor.getString(_cursorIndexOfSalesOffice);
        _item.setSales_office(_tmpSales_office);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ListingsPlant> getAllByExample(int id) {
    final String _sql = "select * from ListingsPlant where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding; all matching rows are collected into the list.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("sales_office");
      final List<ListingsPlant> _result = new ArrayList<ListingsPlant>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ListingsPlant _item;
        _item = new ListingsPlant();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item.setMaterial_listing(_tmpMaterial_listing);
        final long _tmpProduct_id;
        _tmpProduct_id = _cursor.getLong(_cursorIndexOfProductId);
        _item.setProduct_id(_tmpProduct_id);
        final String _tmpSales_office;
        _tmpSales_office = _cursor.getString(_cursorIndexOfSalesOffice);
        _item.setSales_office(_tmpSales_office);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ListingsPlant getByExample(int id) {
    final String _sql = "select * from ListingsPlant where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("sales_office");
      final ListingsPlant _result;
      // Reads only the first matching row and returns null when there is none.
      if(_cursor.moveToFirst()) {
        _result = new ListingsPlant();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _result.setMaterial_listing(_tmpMaterial_listing);
        final long _tmpProduct_id;
        _tmpProduct_id = _cursor.getLong(_cursorIndexOfProductId);
        _result.setProduct_id(_tmpProduct_id);
        final String _tmpSales_office;
        _tmpSales_office = _cursor.getString(_cursorIndexOfSalesOffice);
        _result.setSales_office(_tmpSales_office);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ListingsPlant> getAllWithIds(long[] listingsId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds one placeholder per id. For example, listingsId {4, 5} gives "select * from
    // ListingsPlant where id in (?,?)" with 2 arguments.
    _stringBuilder.append("select * from ListingsPlant where id in (");
    // A null array throws a NullPointerException here, before any query is acquired.
    final int _inputSize = listingsId.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each id at positions 1, 2, … in array order, one per placeholder.
    for (long _item : listingsId) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("sales_office");
      final List<ListingsPlant> _result = new ArrayList<ListingsPlant>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ListingsPlant _item_1;
        _item_1 = new ListingsPlant();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item_1.setMaterial_listing(_tmpMaterial_listing);
        final long _tmpProduct_id;
        _tmpProduct_id = _cursor.getLong(_cursorIndexOfProductId);
        _item_1.setProduct_id(_tmpProduct_id);
        final String _tmpSales_office;
        _tmpSales_office = _cursor.getString(_cursorIndexOfSalesOffice);
        _item_1.setSales_office(_tmpSales_office);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
