/*
 * Declares the Room data-access contract for CompleteChecklist rows: an insert that overwrites on
 * key conflict, a delete of all rows, and reads of one account's rows, optionally narrowed to a
 * single checklist_id.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.CompleteChecklist;

@Dao
public interface CompleteChecklistDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addCompleteChecklist(CompleteChecklist completeChecklist);

    @Query("delete from CompleteChecklist")
    void deleteAll();

    @Query("select * from CompleteChecklist where account = :account")
    List<CompleteChecklist> getAllByAccount(long account);

    @Query("select * from CompleteChecklist where account = :account and checklist_id = :checklist_id")
    List<CompleteChecklist> getAllByAccountAndCHKID(long account, long checklist_id);
}
