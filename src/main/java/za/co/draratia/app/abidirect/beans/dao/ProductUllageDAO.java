/*
 * Declares two read-only queries that build ProductUllage rows, splitting products by whether
 * their grouping's return type id is 6.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ProductUllage;

@Dao
public interface ProductUllageDAO {


    // Materials with the region's layer count, leaving out products of return type 6
    @Query("SELECT DISTINCT  m.product_code" +
            ",m.id," +
            " m.description," +
            "              p.cases_layer AS 'layers'," +
            " pd.grouping_id as 'group'" +
            "               FROM   material m" +
            "               LEFT JOIN ProductPalletConfig p" +
            "               ON m.product_code = p.product_code " +
            " AND p.region_id= :region_id" +
            "              LEFT JOIN product pd" +
            "              ON pd.product_code = m.product_code" +
            "               LEFT JOIN productgrouping pg" +
            "               ON pd.grouping_id = pg.id" +
            "               WHERE (pg.return_type_id != 6" +
            " OR pg.return_type_id IS NULL)" +
            "               GROUP BY m.product_code")
    List<ProductUllage> getUllagesByRegion(String region_id);


    // Products of return type 6, described as "code = description"
    @Query("SELECT p.id, p.product_code || ' = '  || p.description  AS description, p.product_code FROM product p JOIN productgrouping pg ON p.grouping_id = pg.id WHERE pg.return_type_id =6")
    List<ProductUllage> getUllagesByRegionTwo();


}
