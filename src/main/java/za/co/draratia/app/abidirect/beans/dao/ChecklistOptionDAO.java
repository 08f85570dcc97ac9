/*
 * Declares the Room data-access contract for ChecklistOption rows: an overwriting insert, a delete
 * of all rows, lookups by checklist_items_id, and a single-row lookup by id. getAllByExample and
 * getChecklistOptionByItem run the same query; one takes a long and the other an int.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ChecklistOption;

@Dao
public interface ChecklistOptionDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addChecklistOptions(ChecklistOption checklistOption);

    @Query("delete from ChecklistOption")
    void deleteAll();

    @Query("select * from ChecklistOption where checklist_items_id = :checklistItemId")
    List<ChecklistOption> getAllByExample(long checklistItemId);

    @Query("select * from ChecklistOption where id = :id")
    ChecklistOption getByExample(long id);

    @Query("select * from ChecklistOption where checklist_items_id = :checklistItemId")
    List<ChecklistOption> getChecklistOptionByItem(int checklistItemId);
}
