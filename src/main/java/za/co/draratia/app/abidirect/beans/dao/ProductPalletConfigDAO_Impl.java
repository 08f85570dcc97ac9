/*
 * Reads and writes ProductPalletConfig rows in the database passed to the constructor, which every
 * method shares. Writes go through two helpers built once in the constructor: an insertion adapter
 * that binds an entity's seven fields into an insert-or-replace statement, and a reusable delete
 * statement. Each write runs inside its own transaction. Reads take a pooled query, bind any
 * arguments, look up column positions by name, copy each cursor row into a new
 * ProductPalletConfig, and then close the cursor and return the query to the pool in a finally
 * block.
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

import za.co.draratia.app.abidirect.beans.db.ProductPalletConfig;

/**
 * Suppresses the unchecked warnings that come from calling insert on the raw-typed
 * EntityInsertionAdapter field with a ProductPalletConfig.
 */
@SuppressWarnings("unchecked")
public class ProductPalletConfigDAO_Impl implements ProductPalletConfigDAO {
  /**
   * The one database behind every statement, transaction and query in this class.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused by every addProductPalletConfig call; its insert
   * compiles the SQL from createQuery and fills it through bind for each entity.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProductPalletConfig;

  /**
   * Reusable compiled statement for deleteAll; each acquire must be paired with a release so later
   * calls can get it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the two write helpers against the given database; no SQL is run here.
   */
  public ProductPalletConfigDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductPalletConfig = new EntityInsertionAdapter<ProductPalletConfig>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets SQLite assign the id when it is 0
        return "INSERT OR REPLACE INTO `ProductPalletConfig`(`id`,`region_id`,`product_code`,`cases_pallet`,`cases_layer`,`layers`,`layer_pallet`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductPalletConfig value) {
        // Positions 1 to 7 follow the column order in createQuery, so reordering one side without
        // the other writes values into the wrong columns. Besides the zero case, a non-zero id
        // such as 12 is inserted as given, and a row already holding id 12 is replaced through OR
        // REPLACE.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRegion_id());
        // bindString does not accept null, so a missing product code is stored as SQL NULL through
        // bindNull instead.
        if (value.getProduct_code() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProduct_code());
        }
        stmt.bindLong(4, value.getCases_pallet());
        stmt.bindLong(5, value.getCases_layer());
        stmt.bindLong(6, value.getLayers());
        stmt.bindLong(7, value.getLayer_pallet());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ProductPalletConfig";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one row, keyed on its id.
   */
  @Override
  public void addProductPalletConfig(ProductPalletConfig location) {
    // If insert throws, setTransactionSuccessful is never reached and endTransaction rolls the
    // write back; reaching it makes endTransaction commit.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductPalletConfig.insert(location);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row in one transaction; the affected-row count returned by executeUpdateDelete
   * is discarded.
   */
  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction starts and released in the finally block
    // after endTransaction, so it goes back to the helper even when the delete throws.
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

  /**
   * Returns every row in a new list; an empty table gives an empty list, not null.
   */
  @Override
  public List<ProductPalletConfig> getAll() {
    final String _sql = "select * from ProductPalletConfig";
    // Zero arguments are declared because this SQL has no placeholders; the query object comes
    // from a shared pool and must not be touched after the release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once, before the loop; getColumnIndexOrThrow throws
      // if the result lacks a column, for example after a schema change renames one.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("region_id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfCasesPallet = _cursor.getColumnIndexOrThrow("cases_pallet");
      final int _cursorIndexOfCasesLayer = _cursor.getColumnIndexOrThrow("cases_layer");
      final int _cursorIndexOfLayers = _cursor.getColumnIndexOrThrow("layers");
      final int _cursorIndexOfLayerPallet = _cursor.getColumnIndexOrThrow("layer_pallet");
      // Pre-sized to the cursor's row count so adding rows never grows the list.
      final List<ProductPalletConfig> _result = new ArrayList<ProductPalletConfig>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row, the first
      // included, exactly once and returns false after the last.
      while(_cursor.moveToNext()) {
        final ProductPalletConfig _item;
        _item = new ProductPalletConfig();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpRegion_id;
        _tmpRegion_id = _cursor.getLong(_cursorIndexOfRegionId);
        _item.setRegion_id(_tmpRegion_id);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final long _tmpCases_pallet;
        _tmpCases_pallet = _cursor.getLong(_cursorIndexOfCasesPallet);
        _item.setCases_pallet(_tmpCases_pallet);
        final long _tmpCases_layer;
        _tmpCases_layer = _cursor.getLong(_cursorIndexOfCasesLayer);
        _item.setCases_layer(_tmpCases_layer);
        final long _tmpLayers;
        _tmpLayers = _cursor.getLong(_cursorIndexOfLayers);
        _item.setLayers(_tmpLayers);
        final long _tmpLayer_pallet;
        _tmpLayer_pallet = _cursor.getLong(_cursorIndexOfLayerPallet);
        _item.setLayer_pallet(_tmpLayer_pallet);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the pooled query is released; both happen even if reading
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all rows whose product code equals the given value, or an empty list when none match.
   */
  @Override
  public List<ProductPalletConfig> getAllByExample(int id) {
    final String _sql = "select * from ProductPalletConfig where product_code = ?";
    // One argument slot is declared for the single product-code placeholder, which is filled at
    // index 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int code is widened to long, so product codes beyond int range cannot be matched through
    // this method.
    _statement.bindLong(_argIndex, id);
    // Rows are copied exactly as in getAll; only the WHERE filter differs.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("region_id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfCasesPallet = _cursor.getColumnIndexOrThrow("cases_pallet");
      final int _cursorIndexOfCasesLayer = _cursor.getColumnIndexOrThrow("cases_layer");
      final int _cursorIndexOfLayers = _cursor.getColumnIndexOrThrow("layers");
      final int _cursorIndexOfLayerPallet = _cursor.getColumnIndexOrThrow("layer_pallet");
      final List<ProductPalletConfig> _result = new ArrayList<ProductPalletConfig>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductPalletConfig _item;
        _item = new ProductPalletConfig();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpRegion_id;
        _tmpRegion_id = _cursor.getLong(_cursorIndexOfRegionId);
        _item.setRegion_id(_tmpRegion_id);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final long _tmpCases_pallet;
        _tmpCases_pallet = _cursor.getLong(_cursorIndexOfCasesPallet);
        _item.setCases_pallet(_tmpCases_pallet);
        final long _tmpCases_layer;
        _tmpCases_layer = _cursor.getLong(_cursorIndexOfCasesLayer);
        _item.setCases_layer(_tmpCases_layer);
        final long _tmpLayers;
        _tmpLayers = _cursor.getLong(_cursorIndexOfLayers);
        _item.setLayers(_tmpLayers);
        final long _tmpLayer_pallet;
        _tmpLayer_pallet = _cursor.getLong(_cursorIndexOfLayerPallet);
        _item.setLayer_pallet(_tmpLayer_pallet);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Single-row lookup by product code. Only the first row is read, and null is returned when no
   * row matches, so callers must check for null.
   */
  @Override
  public ProductPalletConfig getByExample(int id) {
    final String _sql = "select * from ProductPalletConfig where product_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("region_id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfCasesPallet = _cursor.getColumnIndexOrThrow("cases_pallet");
      final int _cursorIndexOfCasesLayer = _cursor.getColumnIndexOrThrow("cases_layer");
      final int _cursorIndexOfLayers = _cursor.getColumnIndexOrThrow("layers");
      final int _cursorIndexOfLayerPallet = _cursor.getColumnIndexOrThrow("layer_pallet");
      final ProductPalletConfig _result;
      // moveToFirst reads only one row; if several rows share the product code, the rest are
      // ignored, and which one comes first is not fixed because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new ProductPalletConfig();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpRegion_id;
        _tmpRegion_id = _cursor.getLong(_cursorIndexOfRegionId);
        _result.setRegion_id(_tmpRegion_id);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _result.setProduct_code(_tmpProduct_code);
        final long _tmpCases_pallet;
        _tmpCases_pallet = _cursor.getLong(_cursorIndexOfCasesPallet);
        _result.setCases_pallet(_tmpCases_pallet);
        final long _tmpCases_layer;
        _tmpCases_layer = _cursor.getLong(_cursorIndexOfCasesLayer);
        _result.setCases_layer(_tmpCases_layer);
        final long _tmpLayers;
        _tmpLayers = _cursor.getLong(_cursorIndexOfLayers);
        _result.setLayers(_tmpLayers);
        final long _tmpLayer_pallet;
        _tmpLayer_pallet = _cursor.getLong(_cursorIndexOfLayerPallet);
        _result.setLayer_pallet(_tmpLayer_pallet);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose id is in the given array; a null array throws NullPointerException at
   * ids.length before any query is built.
   */
  @Override
  public List<ProductPalletConfig> getAllWithIds(long[] ids) {
    // The SQL is built on each call with one placeholder per id: for ids {4, 9},
    // appendPlaceholders adds "?,?", giving "where id in (?,?)", and the loop below binds 4 to
    // slot 1 and 9 to slot 2. An empty array produces "in ()", which SQLite accepts as matching no
    // rows.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ProductPalletConfig where id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the ids, so the argument count equals the array length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Slots are numbered from 1, as SQLite numbers parameters. Duplicate ids are each bound, but a
    // matching row still comes back once because IN only tests membership.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("region_id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfCasesPallet = _cursor.getColumnIndexOrThrow("cases_pallet");
      final int _cursorIndexOfCasesLayer = _cursor.getColumnIndexOrThrow("cases_layer");
      final int _cursorIndexOfLayers = _cursor.getColumnIndexOrThrow("layers");
      final int _cursorIndexOfLayerPallet = _cursor.getColumnIndexOrThrow("layer_pallet");
      final List<ProductPalletConfig> _result = new ArrayList<ProductPalletConfig>(_cursor.getCount());
      // Rows come back in the order SQLite yields them, not in the order of the ids array.
      while(_cursor.moveToNext()) {
        final ProductPalletConfig _item_1;
        _item_1 = new ProductPalletConfig();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpRegion_id;
        _tmpRegion_id = _cursor.getLong(_cursorIndexOfRegionId);
        _item_1.setRegion_id(_tmpRegion_id);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item_1.setProduct_code(_tmpProduct_code);
        final long _tmpCases_pallet;
        _tmpCases_pallet = _cursor.getLong(_cursorIndexOfCasesPallet);
        _item_1.setCases_pallet(_tmpCases_pallet);
        final long _tmpCases_layer;
        _tmpCases_layer = _cursor.getLong(_cursorIndexOfCasesLayer);
        _item_1.setCases_layer(_tmpCases_layer);
        final long _tmpLayers;
        _tmpLayers = _cursor.getLong(_cursorIndexOfLayers);
        _item_1.setLayers(_tmpLayers);
        final long _tmpLayer_pallet;
        _tmpLayer_pallet = _cursor.getLong(_cursorIndexOfLayerPallet);
        _item_1.setLayer_pallet(_tmpLayer_pallet);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
