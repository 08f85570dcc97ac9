/*
 * Runs the two ProductUllage queries against the given database and copies each result row into a
 * new ProductUllage, finding columns by name. Neither method writes or opens a transaction. Each
 * one closes its cursor and returns its pooled query in a finally block.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ProductUllage;

@SuppressWarnings("unchecked")
public class ProductUllageDAO_Impl implements ProductUllageDAO {
  private final RoomDatabase __db;

  public ProductUllageDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<ProductUllage> getUllagesByRegion(String region_id) {
    // The IS NULL branch keeps materials that have no product or grouping row: for them
    // pg.return_type_id is NULL, and NULL != 6 is not true, so without that branch they would be
    // filtered out. GROUP BY product_code leaves one row per code even when the joins match
    // several rows, and SQLite then takes the other columns from one of those rows.
    final String _sql = "SELECT DISTINCT  m.product_code,m.id, m.description,              p.cases_layer AS 'layers', pd.grouping_id as 'group'               FROM   material m               LEFT JOIN ProductPalletConfig p               ON m.product_code = p.product_code  AND p.region_id= ?              LEFT JOIN product pd              ON pd.product_code = m.product_code               LEFT JOIN productgrouping pg               ON pd.grouping_id = pg.id               WHERE (pg.return_type_id != 6 OR pg.return_type_id IS NULL)               GROUP BY m.product_code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null region id is bound as SQL NULL. Since p.region_id = NULL is never true, no pallet
    // config joins and layers is NULL on every row, but all materials are still returned.
    if (region_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Fields are matched to columns by name, so the order of columns in the SELECT does not
      // matter.
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final List<ProductUllage> _result = new ArrayList<ProductUllage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductUllage _item;
        _item = new ProductUllage();
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Takes no arguments and reads only the product and grouping tables; for code A1 and description
   * Crate, the description column reads "A1 = Crate".
   */
  @Override
  public List<ProductUllage> getUllagesByRegionTwo() {
    final String _sql = "SELECT p.id, p.product_code || ' = '  || p.description  AS description, p.product_code FROM product p JOIN productgrouping pg ON p.grouping_id = pg.id WHERE pg.return_type_id =6";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final List<ProductUllage> _result = new ArrayList<ProductUllage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductUllage _item;
        _item = new ProductUllage();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
