/*
 * Room contract for EquipmentBarcode rows: insert one row, replacing a conflicting row, delete all
 * rows, or list every row whose equipment_id equals the given number, which is an empty list when
 * none match.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.EquipmentBarcode;

@Dao
public interface EquipmentBarcodeDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addEquipmentBarcode(EquipmentBarcode equipmentBarcode);

    @Query("delete from EquipmentBarcode")
    void deleteAll();

    @Query("select * from EquipmentBarcode where equipment_id = :equipmentId")
    List<EquipmentBarcode> getAllByEquipment(long equipmentId);
}
