/*
 * Declares Room access to the HplRecommendedRatio table: an insert that replaces any conflicting
 * row, and a delete of every row; no read is declared.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import za.co.draratia.app.abidirect.beans.db.HplRecommendedRatio;

@Dao
public interface HplRecommendedRatioDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addHplRecommendedRatio(HplRecommendedRatio hplRecommendedRatio);

    @Query("delete from HplRecommendedRatio")
    void deleteAll();
}
