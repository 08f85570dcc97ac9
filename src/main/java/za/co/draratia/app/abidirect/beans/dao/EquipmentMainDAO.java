/*
 * Declares Room access to the EquipmentMain table: a replacing insert that returns the row id, a
 * delete of every row, and a fetch of all rows for one account.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.EquipmentMain;

@Dao
public interface EquipmentMainDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addEquipmentMain(EquipmentMain equipmentMain);

    @Query("delete from EquipmentMain")
    void deleteAll();

    @Query("select * from EquipmentMain where account = :account")
    List<EquipmentMain> getByAccount(long account);
}
