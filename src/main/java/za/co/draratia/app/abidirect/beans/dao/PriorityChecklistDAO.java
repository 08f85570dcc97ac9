/*
 * Declares the Room queries for the PriorityChecklist table: reads of every row, by id, by a list
 * of ids or by priority_checklist_id, plus an insert that replaces on conflict and a delete of all
 * rows.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.PriorityChecklist;

@Dao
public interface PriorityChecklistDAO {
    @Query("select * from PriorityChecklist")
    public List<PriorityChecklist> getAll();

    /**
     * Despite the parameter name, the value is compared with the id column.
     */
    @Query("select * from PriorityChecklist where id = :userRightCode")
    public List<PriorityChecklist> getAllByExample(int userRightCode);

    @Query("select * from PriorityChecklist where id = :userRightCode")
    public PriorityChecklist getByExample(int userRightCode);

    /**
     * Only this list query sets an order, with rows sorted by id ascending.
     */
    @Query("select * from PriorityChecklist where priority_checklist_id = :priority order by id asc")
    public List<PriorityChecklist> getAllByPriority(long priority);

    @Query("select * from PriorityChecklist where id in (:ids)")
    public List<PriorityChecklist> getAllWithIds(long[] ids);

    /**
     * REPLACE overwrites a row that clashes on a key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void addPriorityChecklist(PriorityChecklist list);

    @Query("delete from PriorityChecklist")
    public void deleteAll();
}
