/*
 * Room contract for ProductExclusionNames: it inserts one row, overwriting any row that clashes on
 * a key, or removes every row from the table.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import za.co.draratia.app.abidirect.beans.db.ProductExclusionNames;

@Dao
public interface ProductExclusionNamesDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addProductExclusionNames(ProductExclusionNames productExclusionNames);

    @Query("delete from ProductExclusionNames")
    void deleteAll();
}
