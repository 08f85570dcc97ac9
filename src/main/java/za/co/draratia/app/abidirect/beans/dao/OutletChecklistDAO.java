/*
 * Declares the Room queries for OutletChecklist rows, each linking an account to a checklist_id
 * under its own id. Room supplies the implementation; inserts replace on key conflict and return
 * the row id.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.OutletChecklist;

@Dao
public interface OutletChecklistDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addOutletChecklist(OutletChecklist outletChecklist);

    @Query("select * from OutletChecklist")
    List<OutletChecklist> getAll();

    @Query("select * from OutletChecklist where id = :id")
    List<OutletChecklist> getAllByExample(int id);

    @Query("select * from OutletChecklist where id = :id")
    OutletChecklist getByExample(int id);

    /**
     * Both values must match. For example, account 5 with checklist 2 returns only rows pairing
     * the two, so an empty list means that outlet has no link to that checklist.
     */
    @Query("select * from OutletChecklist where checklist_id = :checklist_id and account = :account")
    List<OutletChecklist> getAllByAccountAndCHKID(long account,long checklist_id);

    @Query("select * from OutletChecklist where id in (:id)")
    List<OutletChecklist> getAllWithIds(long[] id);

    @Query("DELETE FROM OutletChecklist")
    void deleteAll();
}
