/*
 * Reads product data from the Room database into lists of ProductLayer objects. The fixed-SQL
 * methods work the same way: they bind a region or a list of ids into a pooled statement, open a
 * cursor, look up column indexes by name, copy each row into a new ProductLayer, and close the
 * cursor and release the statement in a finally block. The two methods that take a
 * SupportSQLiteQuery run a query built by the caller. They map each row through one private
 * converter that fills only the columns the result actually contains. The database handle is the
 * only state the methods share.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteQuery;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ProductLayer;

public class ProductLayerDAO_Impl implements ProductLayerDAO {
  /**
   * Every query runs through this handle. Each method opens and closes its own cursor, so nothing
   * is kept between calls.
   */
  private final RoomDatabase __db;

  public ProductLayerDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<ProductLayer> getAllProducts(long region) {
    // Materials are left-joined to the pallet config for one region, and to product and grouping.
    // A row is kept when its grouping's return type is not 6 or it has no grouping, and only when
    // is_trade_return is '0'. GROUP BY product_code turns the extra rows that the joins can
    // produce into one row per product code.
    final String _sql = "SELECT DISTINCT  m.product_code,m.id, m.description,              p.cases_layer AS 'layers', pd.grouping_id as 'group'               FROM   material m               LEFT JOIN ProductPalletConfig p               ON m.product_code = p.product_code  AND p.region_id= ?              LEFT JOIN product pd              ON pd.product_code = m.product_code               LEFT JOIN productgrouping pg               ON pd.grouping_id = pg.id               WHERE (pg.return_type_id != 6 OR pg.return_type_id IS NULL) AND is_trade_return = '0'               GROUP BY m.product_code";
    // Takes a statement from the pool with one argument slot. It must be handed back with release
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single ? sits in the join condition, not in the WHERE clause. A material with no pallet
    // config for this region is therefore still returned, with a NULL layers column.
    _statement.bindLong(_argIndex, region);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws if an alias is missing. Renaming 'layers' or 'group' in the
      // SQL without changing these lookups makes every call fail.
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLayers = _cursor.getColumnIndexOrThrow("layers");
      final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("group");
      // The list is sized from the row count. A query that matches nothing returns an empty list,
      // not null.
      final List<ProductLayer> _result = new ArrayList<ProductLayer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductLayer _item;
        _item = new ProductLayer();
        _item.setProduct_code(_cursor.getString(_cursorIndexOfProductCode));
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setLayers(_cursor.getLong(_cursorIndexOfLayers));
        _item.setGroup(_cursor.getLong(_cursorIndexOfGroup));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both calls run in finally, so an exception while reading rows still closes the cursor and
      // returns the statement to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductLayer> getTradeReturns(long region) {
    // Same query as getAllProducts except that it keeps rows where is_trade_return is '1'. Any
    // change to the joins or filters should be made to both queries.
    final String _sql = "SELECT DISTINCT  m.product_code,m.id, m.description,              p.cases_layer AS 'layers', pd.grouping_id as 'group'               FROM   material m               LEFT JOIN ProductPalletConfig p               ON m.product_code = p.product_code  AND p.region_id= ?              LEFT JOIN product pd              ON pd.product_code = m.product_code               LEFT JOIN productgrouping pg               ON pd.grouping_id = pg.id               WHERE (pg.return_type_id != 6 OR pg.return_type_id IS NULL) AND is_trade_return = '1'               GROUP BY m.product_code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, region);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLayers = _cursor.getColumnIndexOrThrow("layers");
      final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("group");
      final List<ProductLayer> _result = new ArrayList<ProductLayer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductLayer _item;
        _item = new ProductLayer();
        _item.setProduct_code(_cursor.getString(_cursorIndexOfProductCode));
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setLayers(_cursor.getLong(_cursorIndexOfLayers));
        _item.setGroup(_cursor.getLong(_cursorIndexOfGroup));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductLayer> getMlpProducts(long region) {
    // Reads the product table directly instead of material. It keeps only products whose
    // products_listings_group_id is 0, with the same region-bound pallet join and the same
    // return-type exclusion.
    final String _sql = "SELECT DISTINCT p.product_code,p.id, p.description, p.grouping_id as 'group',       pc.cases_layer AS 'layers' FROM   product p       LEFT JOIN ProductPalletConfig pc               ON p.product_code = pc.product_code AND pc.region_id= ? LEFT JOIN productgrouping pg ON p.grouping_id = pg.id WHERE p.products_listings_group_id=0 AND  (pg.return_type_id !=6 OR pg.return_type_id IS NULL)  GROUP BY p.product_code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, region);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("group");
      // The columns are selected in a different order here than in the other methods. This does
      // not matter because indexes are found by name.
      final int _cursorIndexOfLayers = _cursor.getColumnIndexOrThrow("layers");
      final List<ProductLayer> _result = new ArrayList<ProductLayer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductLayer _item;
        _item = new ProductLayer();
        _item.setProduct_code(_cursor.getString(_cursorIndexOfProductCode));
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setGroup(_cursor.getLong(_cursorIndexOfGroup));
        _item.setLayers(_cursor.getLong(_cursorIndexOfLayers));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductLayer> getFunctionalGroupProducts(long[] functional_groups) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Materials are joined to exclusions of type 'Functional Product Group' by functional group,
    // and the passed ids are matched against e.id. The aliases layers, group, excl_id and
    // excl_name must stay in step with the index lookups below.
    _stringBuilder.append("SELECT m.id, m.product_code, m.description AS 'layers', m.package_ AS 'group' , e.id AS 'excl_id', e.name AS 'excl_name' FROM Material m JOIN ProductExclusions e ON e.functional_product_group = m.functional_group AND exclusion_type = 'Functional Product Group' WHERE e.id IN (");
    final int _inputSize = functional_groups.length;
    // Appends one comma-separated ? per id; three ids give "?,?,?". An empty array leaves "IN ()",
    // which SQLite accepts and which matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    // No other parameters appear in the statement, so the argument count equals the number of ids.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in array order to placeholders 1 to n. For {4, 9}, placeholder 1 gets 4 and
    // placeholder 2 gets 9.
    for (long _item : functional_groups) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfLayers = _cursor.getColumnIndexOrThrow("layers");
      final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("group");
      final int _cursorIndexOfExclId = _cursor.getColumnIndexOrThrow("excl_id");
      final int _cursorIndexOfExclName = _cursor.getColumnIndexOrThrow("excl_name");
      final List<ProductLayer> _result = new ArrayList<ProductLayer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductLayer _item_1;
        _item_1 = new ProductLayer();
        _item_1.setId(_cursor.getLong(_cursorIndexOfId));
        _item_1.setProduct_code(_cursor.getString(_cursorIndexOfProductCode));
        _item_1.setLayers(_cursor.getLong(_cursorIndexOfLayers));
        _item_1.setGroup(_cursor.getLong(_cursorIndexOfGroup));
        _item_1.setExcl_id(_cursor.getString(_cursorIndexOfExclId));
        _item_1.setExcl_name(_cursor.getString(_cursorIndexOfExclName));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductLayer> getProductLevelProducts(long[] product_group) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same shape as getFunctionalGroupProducts, but the join is on product_code with
    // exclusion_type 'Product', and the plain description column is also selected.
    _stringBuilder.append("SELECT m.id, m.product_code, m.description, m.description AS 'layers', m.package_ AS 'group' , e.id AS 'excl_id', e.name AS 'excl_name' FROM Material m JOIN ProductExclusions e ON e.product_code = m.product_code AND exclusion_type = 'Product' WHERE e.id IN (");
    final int _inputSize = product_group.length;
    // Builds the placeholder list the same way, and an empty array behaves the same way.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each id in order to the next placeholder, starting at 1.
    for (long _item : product_group) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLayers = _cursor.getColumnIndexOrThrow("layers");
      final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("group");
      final int _cursorIndexOfExclId = _cursor.getColumnIndexOrThrow("excl_id");
      final int _cursorIndexOfExclName = _cursor.getColumnIndexOrThrow("excl_name");
      final List<ProductLayer> _result = new ArrayList<ProductLayer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductLayer _item_1;
        _item_1 = new ProductLayer();
        _item_1.setId(_cursor.getLong(_cursorIndexOfId));
        _item_1.setProduct_code(_cursor.getString(_cursorIndexOfProductCode));
        _item_1.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item_1.setLayers(_cursor.getLong(_cursorIndexOfLayers));
        _item_1.setGroup(_cursor.getLong(_cursorIndexOfGroup));
        _item_1.setExcl_id(_cursor.getString(_cursorIndexOfExclId));
        _item_1.setExcl_name(_cursor.getString(_cursorIndexOfExclName));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductLayer> getProductAttributesMaterial(SupportSQLiteQuery query) {
    // The caller owns the query object, so there is no pooled statement to release here; only the
    // cursor is closed.
    final Cursor _cursor = __db.query(query);
    try {
      final List<ProductLayer> _result = new ArrayList<ProductLayer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductLayer _item;
        // The converter looks up column indexes again for every row, and it tolerates columns that
        // the caller's SELECT left out.
        _item = __entityCursorConverter_zaCoDraratiaAppAbidirectBeansDbProductLayer(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<ProductLayer> getAttributesMaterialOneByOne(SupportSQLiteQuery query) {
    // Same body as getProductAttributesMaterial: runs the caller's query and maps each row through
    // the same converter.
    final Cursor _cursor = __db.query(query);
    try {
      final List<ProductLayer> _result = new ArrayList<ProductLayer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductLayer _item;
        _item = __entityCursorConverter_zaCoDraratiaAppAbidirectBeansDbProductLayer(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * getColumnIndex returns -1 for a column the result does not have. Each setter is therefore
   * guarded, and absent fields keep the ProductLayer defaults. For example, a query selecting only
   * id and product_code fills just those two fields.
   */
  private ProductLayer __entityCursorConverter_zaCoDraratiaAppAbidirectBeansDbProductLayer(
      final Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfProductCode = cursor.getColumnIndex("product_code");
    final int _cursorIndexOfDescription = cursor.getColumnIndex("description");
    final int _cursorIndexOfLayers = cursor.getColumnIndex("layers");
    final int _cursorIndexOfGroup = cursor.getColumnIndex("group");
    // material_group_id and excl_type are read only by this converter; none of the fixed-SQL
    // methods select them.
    final int _cursorIndexOfMaterialGroupId = cursor.getColumnIndex("material_group_id");
    final int _cursorIndexOfExclId = cursor.getColumnIndex("excl_id");
    final int _cursorIndexOfExclName = cursor.getColumnIndex("excl_name");
    final int _cursorIndexOfExclType = cursor.getColumnIndex("excl_type");
    final ProductLayer _entity = new ProductLayer();
    if (_cursorIndexOfId != -1) {
      _entity.setId(cursor.getLong(_cursorIndexOfId));
    }
    if (_cursorIndexOfProductCode != -1) {
      _entity.setProduct_code(cursor.getString(_cursorIndexOfProductCode));
    }
    if (_cursorIndexOfDescription != -1) {
      _entity.setDescription(cursor.getString(_cursorIndexOfDescription));
    }
    if (_cursorIndexOfLayers != -1) {
      _entity.setLayers(cursor.getLong(_cursorIndexOfLayers));
    }
    if (_cursorIndexOfGroup != -1) {
      _entity.setGroup(cursor.getLong(_cursorIndexOfGroup));
    }
    if (_cursorIndexOfMaterialGroupId != -1) {
      _entity.setMaterial_group_id(cursor.getString(_cursorIndexOfMaterialGroupId));
    }
    if (_cursorIndexOfExclId != -1) {
      _entity.setExcl_id(cursor.getString(_cursorIndexOfExclId));
    }
    if (_cursorIndexOfExclName != -1) {
      _entity.setExcl_name(cursor.getString(_cursorIndexOfExclName));
    }
    if (_cursorIndexOfExclType != -1) {
      _entity.setExcl_type(cursor.getString(_cursorIndexOfExclType));
    }
    return _entity;
  }
}
