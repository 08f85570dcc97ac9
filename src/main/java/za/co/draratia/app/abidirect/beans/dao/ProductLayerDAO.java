/*
 * Room DAO that reads ProductLayer rows for the product lists and exclusion passes. The fixed
 * queries read Material, ProductLayer_View, ReturnsExclusion and ProductExclusions, and two
 * raw-query methods run SQL text built by the caller. ProductExclusionUtil calls the two
 * exclusion-array queries with its exception-reduced ids, and the raw methods with attribute
 * conditions. The account queries sort rows with an alt_description first, then by description.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteQuery;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.RawQuery;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ProductLayer;

@Dao
public interface ProductLayerDAO {
    /**
     * Selects Material rows with constant exclusion columns (0 and empty) and the layer
     * 'Material', subject to an EXISTS check on is_mlp and account.
     */
    @Query("SELECT 0 AS 'retid', m.id, 0 AS 'excl_id', '' AS 'excl_name', m.product_code, m.description, 'Material' AS 'layers', '' AS 'group'  FROM Material m WHERE exists(select m.* from Material where is_mlp = 1 AND account = :account ORDER BY CASE WHEN alt_description IS NULL THEN 0 ELSE 1 END DESC, description)")
    List<ProductLayer> getMlpProducts(long account);

    /**
     * Returns the account's view rows except those whose return_type is TRADE_RETURN;
     * getTradeReturns below returns only those.
     */
    @Query("SELECT * FROM ProductLayer_View WHERE return_type NOT IN ( 'TRADE_RETURN' ) AND account = :account ORDER BY CASE WHEN alt_description IS NULL THEN 0 ELSE 1 END DESC, description")
    List<ProductLayer> getAllProducts(long account);

    @Query("SELECT * FROM ProductLayer_View WHERE return_type IN ( 'TRADE_RETURN' ) AND account = :account ORDER BY CASE WHEN alt_description IS NULL THEN 0 ELSE 1 END DESC, description")
    List<ProductLayer> getTradeReturns(long account);

    /**
     * Each element of myArray is bound as one placeholder in the IN list. Results are grouped by
     * ReturnsExclusion excl_id and ordered by return_type.
     */
    @Query("SELECT ret.id, ret.excl_name, m.id, m.product_code, m.description AS 'description', ret.return_type, ret.excl_id AS 'group' FROM Material m LEFT JOIN ReturnsExclusion ret ON m.product_code LIKE ret.product_code WHERE m.id NOT IN ( SELECT material_ids FROM ProductExclusions Where id IN (:myArray) ) GROUP BY ret.excl_id ORDER BY ret.return_type")
    List<ProductLayer> getFunctionalGroupProducts(long[] myArray);

    @Query("SELECT ret.id, ret.excl_name, m.id, m.product_code, m.description AS 'description', ret.return_type, ret.excl_id AS 'group' FROM Material m LEFT JOIN ReturnsExclusion ret ON parent_id = material_id WHERE parent_id NOT IN ( SELECT material_ids FROM ProductExclusions Where parent_id NOT IN (:myArray) ORDER BY name)")
    List<ProductLayer> getProductLevelProducts(long[] myArray);

    /**
     * The caller supplies the whole SQL; result columns map to ProductLayer fields by name, which
     * is why callers alias their columns.
     */
    @RawQuery
    List<ProductLayer> getProductAttributesMaterial(SupportSQLiteQuery sql);

    @RawQuery
    List<ProductLayer> getAttributesMaterialOneByOne(SupportSQLiteQuery sql);
}
