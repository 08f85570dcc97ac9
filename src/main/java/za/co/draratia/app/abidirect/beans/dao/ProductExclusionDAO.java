/*
 * Room contract for the ProductExclusion table: it inserts one row, replacing any row that
 * conflicts with it, or removes every row.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import za.co.draratia.app.abidirect.beans.db.ProductExclusion;

@Dao
public interface ProductExclusionDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addProductExclusion(ProductExclusion productExclusion);

    /**
     * This takes no filter, so it clears the whole table.
     */
    @Query("delete from ProductExclusion")
    void deleteAll();
}
