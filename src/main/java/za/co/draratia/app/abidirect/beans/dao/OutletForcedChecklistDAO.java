/*
 * Declares Room queries for OutletForcedChecklist rows, which carry an account and a checklist_id;
 * inserts replace on key conflict and return the row id.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.OutletForcedChecklist;

@Dao
public interface OutletForcedChecklistDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addOutletForcedChecklist(OutletForcedChecklist outletForcedChecklist);

    @Query("select * from OutletForcedChecklist")
    List<OutletForcedChecklist> getAll();

    @Query("select * from OutletForcedChecklist where id = :id")
    List<OutletForcedChecklist> getAllByExample(int id);

    /**
     * Unlike getAllByExample, which matches id, this matches checklist_id and returns a single
     * object, even when several rows share that checklist_id.
     */
    @Query("select * from OutletForcedChecklist where checklist_id = :id")
    OutletForcedChecklist getByExample(int id);

    @Query("select * from OutletForcedChecklist where account = :account")
    List<OutletForcedChecklist> getAllByAccount(long account);

    @Query("select * from OutletForcedChecklist where id in (:id)")
    List<OutletForcedChecklist> getAllWithIds(long[] id);

    @Query("DELETE FROM OutletForcedChecklist")
    void deleteAll();
}
