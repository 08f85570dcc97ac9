/*
 * Declares Room access to the HplIndicator table: a replacing insert, a delete of every row, and a
 * lookup of one row by product code.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import za.co.draratia.app.abidirect.beans.db.HplIndicator;

@Dao
public interface HplIndicatorDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addHplIndicator(HplIndicator hplIndicator);

    @Query("delete from HplIndicator")
    void deleteAll();

    @Query("select * from HplIndicator where product_code = :productCode")
    HplIndicator getIndicatorByCode(String productCode);
}
