/*
 * Room contract for District rows: insert one row, replacing a conflicting row, delete all rows,
 * read every row, or fetch one row by id, which is null when absent.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.District;

@Dao
public interface DistrictDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addDistrict(District district);

    @Query("delete from District")
    void deleteAll();

    @Query("select * from District")
    List<District> getAll();

    @Query("select * from District where id = :id")
    District getByExample(long id);
}
