/*
 * Stores and reads ProductLayerTemp rows. The constructor builds an insert adapter and a reusable
 * delete statement once, and the write methods reuse them. Inserts and the delete run inside a
 * transaction that is marked successful only after the statement completes, so a thrown exception
 * rolls it back. The two reads copy rows into ProductLayer objects and close the cursor and
 * release the statement in finally.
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

import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.beans.db.ProductLayerTemp;

public class ProductLayerTempDAO_Impl implements ProductLayerTempDAO {
  private final RoomDatabase __db;

  /**
   * Holds the compiled insert. bind below copies fields into placeholders 1 to 6, in the column
   * order of the INSERT.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProductLayerTemp;

  /**
   * A single compiled delete statement, shared through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProductLayerTempDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductLayerTemp = new EntityInsertionAdapter<ProductLayerTemp>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL. OR ABORT makes a constraint conflict throw and
        // undo the statement.
        return "INSERT OR ABORT INTO `ProductLayerTemp`(`id`,`product_code`,`description`,`layers`,`group`,`material_group_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductLayerTemp value) {
        stmt.bindLong(1, value.getId());
        // Null strings are bound with bindNull, because bindString does not take null. The same
        // pattern is used for columns 3 and 6.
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
        stmt.bindLong(4, value.getLayers());
        stmt.bindLong(5, value.getGroup());
        if (value.getMaterial_group_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMaterial_group_id());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ProductLayerTemp";
        return _query;
      }
    };
  }

  @Override
  public void addProductTemp(ProductLayerTemp productLayer) {
    // If insert throws, setTransactionSuccessful is skipped, and endTransaction then rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductLayerTemp.insert(productLayer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addProductTempList(List<ProductLayerTemp> product_code_table) {
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction. One failing row rolls back every row from
      // this call.
      __insertionAdapterOfProductLayerTemp.insert(product_code_table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction begins. It is released in finally, after
    // endTransaction.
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
  public List<ProductLayer> getAllProductsForOutlet() {
    // GROUP BY product_code with SELECT * gives one row per code. For the other columns, SQLite
    // takes the values from some row in each group.
    final String _sql = "SELECT * from ProductLayerTemp GROUP BY product_code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The lookups throw if the ProductLayerTemp table lacks any of these six columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLayers = _cursor.getColumnIndexOrThrow("layers");
      final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("group");
      final int _cursorIndexOfMaterialGroupId = _cursor.getColumnIndexOrThrow("material_group_id");
      final List<ProductLayer> _result = new ArrayList<ProductLayer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductLayer _item;
        _item = new ProductLayer();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setProduct_code(_cursor.getString(_cursorIndexOfProductCode));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setLayers(_cursor.getLong(_cursorIndexOfLayers));
        _item.setGroup(_cursor.getLong(_cursorIndexOfGroup));
        _item.setMaterial_group_id(_cursor.getString(_cursorIndexOfMaterialGroupId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductLayer> getProductsByWildCard(String where) {
    // The same pattern is bound to both placeholders, so a row matches if either its description
    // or its product code matches. No wildcards are added here; the caller must include them, as
    // in "12%" for codes that start with 12.
    final String _sql = "SELECT * from ProductLayerTemp where description like ? or product_code like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null pattern is bound as NULL. LIKE NULL is never true, so the query then returns an empty
    // list.
    if (where == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, where);
    }
    _argIndex = 2;
    if (where == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, where);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLayers = _cursor.getColumnIndexOrThrow("layers");
      final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("group");
      final int _cursorIndexOfMaterialGroupId = _cursor.getColumnIndexOrThrow("material_group_id");
      final List<ProductLayer> _result = new ArrayList<ProductLayer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductLayer _item;
        _item = new ProductLayer();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setProduct_code(_cursor.getString(_cursorIndexOfProductCode));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setLayers(_cursor.getLong(_cursorIndexOfLayers));
        _item.setGroup(_cursor.getLong(_cursorIndexOfGroup));
        _item.setMaterial_group_id(_cursor.getString(_cursorIndexOfMaterialGroupId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
