/*
 * Room contract for ProductExclusionAttributes rows: it writes one row and returns its row id,
 * clears the table, and reads either every row or only the rows whose exclusion id is in a given
 * list.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ProductExclusionAttributes;

@Dao
public interface ProductExclusionAttributesDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addProductExclusionAttributes(ProductExclusionAttributes productExclusionAttributes);

    @Query("delete from ProductExclusionAttributes")
    void deleteAll();

    @Query("select * from ProductExclusionAttributes")
    List<ProductExclusionAttributes> getAll();

    /**
     * Results are sorted by product_exclusion_id, so the rows for one exclusion come back next to
     * each other.
     */
    @Query("select * from ProductExclusionAttributes where product_exclusion_id in (:ids) order by product_exclusion_id")
    List<ProductExclusionAttributes> getAttributeNamesAndValues(long[] ids);
}
