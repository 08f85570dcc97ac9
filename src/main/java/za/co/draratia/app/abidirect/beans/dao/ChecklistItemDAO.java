/*
 * Declares the Room data-access contract for ChecklistItem rows: an insert that overwrites any row
 * with the same key, a delete of every row, a read of all rows, and a read filtered by
 * checklist_id.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ChecklistItem;

@Dao
public interface ChecklistItemDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addChecklistItems(ChecklistItem checklistItem);

    @Query("delete from ChecklistItem")
    void deleteAll();

    @Query("select * from ChecklistItem")
    List<ChecklistItem> getAll();

    @Query("select * from ChecklistItem where checklist_id = :checklistId")
    List<ChecklistItem> getAllByExample(long checklistId);
}
