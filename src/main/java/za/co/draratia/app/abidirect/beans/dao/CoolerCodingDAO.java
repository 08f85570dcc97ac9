/*
 * Room data-access contract for the CoolerCoding table: insert one row, replacing a conflicting
 * row, delete every row, or read all rows as a list.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.CoolerCoding;

@Dao
public interface CoolerCodingDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addCoolerCoding(CoolerCoding coolerCoding);

    @Query("delete from CoolerCoding")
    void deleteAll();

    @Query("select * from CoolerCoding")
    List<CoolerCoding> getAll();
}
