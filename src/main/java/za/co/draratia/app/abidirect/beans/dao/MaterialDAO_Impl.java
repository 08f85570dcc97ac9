/*
 * Persists and reads Material rows, each an id plus ten string-valued fields such as product_code,
 * description, the pricing fields and is_trade_return, through the RoomDatabase given to the
 * constructor. The constructor prepares a reusable insert-or-replace for one object and a reusable
 * delete of the whole table, and each write runs one of them inside its own transaction. Each read
 * builds its query per call, binds any arguments, maps each cursor row onto a new Material through
 * its setters, then closes the cursor and releases the query in a finally block. The single-row
 * lookup keeps only the first matching row and returns null when none match.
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

import za.co.draratia.app.abidirect.beans.db.Material;

/**
 * Silences the unchecked warning from inserting through the raw-typed adapter field below.
 */
@SuppressWarnings("unchecked")
public class MaterialDAO_Impl implements MaterialDAO {
  /**
   * Every transaction, statement and cursor here uses this database, and both statement helpers
   * are built on it.
   */
  private final RoomDatabase __db;

  /**
   * Raw-typed insert helper created once in the constructor. Its SQL and bind step are defined
   * there and reused by every addMaterial call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMaterial;

  /**
   * Delete statement shared across calls; deleteAll pairs each acquire with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only stores the database and builds the two helper objects; no SQL runs until a method uses
   * them.
   */
  public MaterialDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMaterial = new EntityInsertionAdapter<Material>(__db) {
      @Override
      public String createQuery() {
        // Eleven placeholders for eleven columns. nullif makes an id of 0 go in as NULL, while an
        // id of 12 stays 12. With OR REPLACE, a row that conflicts on a key replaces the existing
        // row instead of failing.
        return "INSERT OR REPLACE INTO `Material`(`id`,`product_code`,`description`,`package_`,`pricing_brand`,`pricing_config`,`pricing_pack`,`pricing_product`,`pricing_type`,`functional_group`,`is_trade_return`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Material value) {
        // Indexes 1 to 11 must follow the column list in the SQL above. id is a primitive long and
        // is always bound; the ten string fields follow in the same order.
        stmt.bindLong(1, value.getId());
        // Every string field gets the same null check: a null getter result is bound as SQL NULL,
        // because bindString on the framework statement refuses null.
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
        if (value.getPackage_() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPackage_());
        }
        if (value.getPricing_brand() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPricing_brand());
        }
        if (value.getPricing_config() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPricing_config());
        }
        if (value.getPricing_pack() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPricing_pack());
        }
        if (value.getPricing_product() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPricing_product());
        }
        if (value.getPricing_type() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPricing_type());
        }
        if (value.getFunctional_group() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFunctional_group());
        }
        // is_trade_return is a String here, not a boolean, so whatever text the object holds is
        // stored as given, and null becomes SQL NULL.
        if (value.getIs_trade_return() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIs_trade_return());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every Material row is removed, and on an empty table nothing changes.
        final String _query = "delete from Material";
        return _query;
      }
    };
  }

  @Override
  public long addMaterial(Material material) {
    // Wraps the single insert in a transaction. An exception skips setTransactionSuccessful, so
    // endTransaction rolls back and the exception propagates to the caller.
    __db.beginTransaction();
    try {
      // Returns the row id the insert statement reports for the new row.
      long _result = __insertionAdapterOfMaterial.insertAndReturnId(material);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released only after endTransaction, so another call
    // cannot reuse the shared statement mid-execution.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction first, committing only if setTransactionSuccessful was reached, then
      // returns the statement. Both steps happen even if the delete throws.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Material> getAll() {
    final String _sql = "select * from Material";
    // Argument-free query taken from a pool; the finally block returns it after closing the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor returned here holds database resources until closed, which the finally block
    // guarantees.
    final Cursor _cursor = __db.query(_statement);
    try {
      // All eleven column positions are resolved by name once, before iterating. A result set
      // without any one of them throws rather than mapping fields to the wrong columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfPackage = _cursor.getColumnIndexOrThrow("package_");
      final int _cursorIndexOfPricingBrand = _cursor.getColumnIndexOrThrow("pricing_brand");
      final int _cursorIndexOfPricingConfig = _cursor.getColumnIndexOrThrow("pricing_config");
      final int _cursorIndexOfPricingPack = _cursor.getColumnIndexOrThrow("pricing_pack");
      final int _cursorIndexOfPricingProduct = _cursor.getColumnIndexOrThrow("pricing_product");
      final int _cursorIndexOfPricingType = _cursor.getColumnIndexOrThrow("pricing_type");
      final int _cursorIndexOfFunctionalGroup = _cursor.getColumnIndexOrThrow("functional_group");
      final int _cursorIndexOfIsTradeReturn = _cursor.getColumnIndexOrThrow("is_trade_return");
      // Pre-sized from the row count; an empty table yields an empty list, never null.
      final List<Material> _result = new ArrayList<Material>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Material _item;
        // A new Material is created per row and filled field by field from the same cursor
        // position.
        _item = new Material();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpProduct_code;
        // getString returns null for a NULL cell, so absent text stays null on the object rather
        // than becoming an empty string.
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpPackage_;
        _tmpPackage_ = _cursor.getString(_cursorIndexOfPackage);
        _item.setPackage_(_tmpPackage_);
        final String _tmpPricing_brand;
        _tmpPricing_brand = _cursor.getString(_cursorIndexOfPricingBrand);
        _item.setPricing_brand(_tmpPricing_brand);
        final String _tmpPricing_config;
        _tmpPricing_config = _cursor.getString(_cursorIndexOfPricingConfig);
        _item.setPricing_config(_tmpPricing_config);
        final String _tmpPricing_pack;
        _tmpPricing_pack = _cursor.getString(_cursorIndexOfPricingPack);
        _item.setPricing_pack(_tmpPricing_pack);
        final String _tmpPricing_product;
        _tmpPricing_product = _cursor.getString(_cursorIndexOfPricingProduct);
        _item.setPricing_product(_tmpPricing_product);
        final String _tmpPricing_type;
        _tmpPricing_type = _cursor.getString(_cursorIndexOfPricingType);
        _item.setPricing_type(_tmpPricing_type);
        final String _tmpFunctional_group;
        _tmpFunctional_group = _cursor.getString(_cursorIndexOfFunctionalGroup);
        _item.setFunctional_group(_tmpFunctional_group);
        final String _tmpIs_trade_return;
        // The last of the eleven fields. Every field after id is read with getString, matching how
        // the insert binds them as strings.
        _tmpIs_trade_return = _cursor.getString(_cursorIndexOfIsTradeReturn);
        _item.setIs_trade_return(_tmpIs_trade_return);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether the loop completes or throws, so the cursor is always closed and the pooled
      // query always goes back.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Material> getAllByExample(int materialId) {
    final String _sql = "select * from Material where id = ?";
    // One argument: the int id, widened to long when bound. Unlike getByExample, every matching
    // row is kept.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfPackage = _cursor.getColumnIndexOrThrow("package_");
      final int _cursorIndexOfPricingBrand = _cursor.getColumnIndexOrThrow("pricing_brand");
      final int _cursorIndexOfPricingConfig = _cursor.getColumnIndexOrThrow("pricing_config");
      final int _cursorIndexOfPricingPack = _cursor.getColumnIndexOrThrow("pricing_pack");
      final int _cursorIndexOfPricingProduct = _cursor.getColumnIndexOrThrow("pricing_product");
      final int _cursorIndexOfPricingType = _cursor.getColumnIndexOrThrow("pricing_type");
      final int _cursorIndexOfFunctionalGroup = _cursor.getColumnIndexOrThrow("functional_group");
      final int _cursorIndexOfIsTradeReturn = _cursor.getColumnIndexOrThrow("is_trade_return");
      // An id with no row gives an empty list.
      final List<Material> _result = new ArrayList<Material>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Material _item;
        _item = new Material();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpPackage_;
        _tmpPackage_ = _cursor.getString(_cursorIndexOfPackage);
        _item.setPackage_(_tmpPackage_);
        final String _tmpPricing_brand;
        _tmpPricing_brand = _cursor.getString(_cursorIndexOfPricingBrand);
        _item.setPricing_brand(_tmpPricing_brand);
        final String _tmpPricing_config;
        _tmpPricing_config = _cursor.getString(_cursorIndexOfPricingConfig);
        _item.setPricing_config(_tmpPricing_config);
        final String _tmpPricing_pack;
        _tmpPricing_pack = _cursor.getString(_cursorIndexOfPricingPack);
        _item.setPricing_pack(_tmpPricing_pack);
        final String _tmpPricing_product;
        _tmpPricing_product = _cursor.getString(_cursorIndexOfPricingProduct);
        _item.setPricing_product(_tmpPricing_product);
        final String _tmpPricing_type;
        _tmpPricing_type = _cursor.getString(_cursorIndexOfPricingType);
        _item.setPricing_type(_tmpPricing_type);
        final String _tmpFunctional_group;
        _tmpFunctional_group = _cursor.getString(_cursorIndexOfFunctionalGroup);
        _item.setFunctional_group(_tmpFunctional_group);
        final String _tmpIs_trade_return;
        _tmpIs_trade_return = _cursor.getString(_cursorIndexOfIsTradeReturn);
        _item.setIs_trade_return(_tmpIs_trade_return);
        _result.add(_item);
      }
      // The list may be empty but is never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Material getByExample(int materialId) {
    final String _sql = "select * from Material where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfPackage = _cursor.getColumnIndexOrThrow("package_");
      final int _cursorIndexOfPricingBrand = _cursor.getColumnIndexOrThrow("pricing_brand");
      final int _cursorIndexOfPricingConfig = _cursor.getColumnIndexOrThrow("pricing_config");
      final int _cursorIndexOfPricingPack = _cursor.getColumnIndexOrThrow("pricing_pack");
      final int _cursorIndexOfPricingProduct = _cursor.getColumnIndexOrThrow("pricing_product");
      final int _cursorIndexOfPricingType = _cursor.getColumnIndexOrThrow("pricing_type");
      final int _cursorIndexOfFunctionalGroup = _cursor.getColumnIndexOrThrow("functional_group");
      final int _cursorIndexOfIsTradeReturn = _cursor.getColumnIndexOrThrow("is_trade_return");
      final Material _result;
      // moveToFirst fails on an empty result, so the method returns null; with several matches
      // only the first row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new Material();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _result.setProduct_code(_tmpProduct_code);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpPackage_;
        _tmpPackage_ = _cursor.getString(_cursorIndexOfPackage);
        _result.setPackage_(_tmpPackage_);
        final String _tmpPricing_brand;
        _tmpPricing_brand = _cursor.getString(_cursorIndexOfPricingBrand);
        _result.setPricing_brand(_tmpPricing_brand);
        final String _tmpPricing_config;
        _tmpPricing_config = _cursor.getString(_cursorIndexOfPricingConfig);
        _result.setPricing_config(_tmpPricing_config);
        final String _tmpPricing_pack;
        _tmpPricing_pack = _cursor.getString(_cursorIndexOfPricingPack);
        _result.setPricing_pack(_tmpPricing_pack);
        final String _tmpPricing_product;
        _tmpPricing_product = _cursor.getString(_cursorIndexOfPricingProduct);
        _result.setPricing_product(_tmpPricing_product);
        final String _tmpPricing_type;
        _tmpPricing_type = _cursor.getString(_cursorIndexOfPricingType);
        _result.setPricing_type(_tmpPricing_type);
        final String _tmpFunctional_group;
        _tmpFunctional_group = _cursor.getString(_cursorIndexOfFunctionalGroup);
        _result.setFunctional_group(_tmpFunctional_group);
        final String _tmpIs_trade_return;
        _tmpIs_trade_return = _cursor.getString(_cursorIndexOfIsTradeReturn);
        _result.setIs_trade_return(_tmpIs_trade_return);
      } else {
        // Null, not an empty Material, is what tells the caller that no row has this id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Material> getAllWithIds(long[] ids) {
    // Expands the IN list to one placeholder per id. For ids {2, 6, 9} the SQL ends in id in
    // (?,?,?), and the loop binds 2, 6 and 9 at indexes 1, 2 and 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from Material where id in (");
    // Passing null for ids throws NullPointerException here, before anything is acquired.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The argument count equals ids.length, matching the placeholders just appended.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Runs only after every placeholder has been bound.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfPackage = _cursor.getColumnIndexOrThrow("package_");
      final int _cursorIndexOfPricingBrand = _cursor.getColumnIndexOrThrow("pricing_brand");
      final int _cursorIndexOfPricingConfig = _cursor.getColumnIndexOrThrow("pricing_config");
      final int _cursorIndexOfPricingPack = _cursor.getColumnIndexOrThrow("pricing_pack");
      final int _cursorIndexOfPricingProduct = _cursor.getColumnIndexOrThrow("pricing_product");
      final int _cursorIndexOfPricingType = _cursor.getColumnIndexOrThrow("pricing_type");
      final int _cursorIndexOfFunctionalGroup = _cursor.getColumnIndexOrThrow("functional_group");
      final int _cursorIndexOfIsTradeReturn = _cursor.getColumnIndexOrThrow("is_trade_return");
      // Result order is the database's, not the order of ids. Ids not in the table are simply
      // absent, and a repeated id yields its row once.
      final List<Material> _result = new ArrayList<Material>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Material _item_1;
        _item_1 = new Material();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item_1.setProduct_code(_tmpProduct_code);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        final String _tmpPackage_;
        _tmpPackage_ = _cursor.getString(_cursorIndexOfPackage);
        _item_1.setPackage_(_tmpPackage_);
        final String _tmpPricing_brand;
        _tmpPricing_brand = _cursor.getString(_cursorIndexOfPricingBrand);
        _item_1.setPricing_brand(_tmpPricing_brand);
        final String _tmpPricing_config;
        _tmpPricing_config = _cursor.getString(_cursorIndexOfPricingConfig);
        _item_1.setPricing_config(_tmpPricing_config);
        final String _tmpPricing_pack;
        _tmpPricing_pack = _cursor.getString(_cursorIndexOfPricingPack);
        _item_1.setPricing_pack(_tmpPricing_pack);
        final String _tmpPricing_product;
        _tmpPricing_product = _cursor.getString(_cursorIndexOfPricingProduct);
        _item_1.setPricing_product(_tmpPricing_product);
        final String _tmpPricing_type;
        _tmpPricing_type = _cursor.getString(_cursorIndexOfPricingType);
        _item_1.setPricing_type(_tmpPricing_type);
        final String _tmpFunctional_group;
        _tmpFunctional_group = _cursor.getString(_cursorIndexOfFunctionalGroup);
        _item_1.setFunctional_group(_tmpFunctional_group);
        final String _tmpIs_trade_return;
        _tmpIs_trade_return = _cursor.getString(_cursorIndexOfIsTradeReturn);
        _item_1.setIs_trade_return(_tmpIs_trade_return);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen here even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
