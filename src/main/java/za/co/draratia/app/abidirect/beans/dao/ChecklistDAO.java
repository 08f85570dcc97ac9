/*
 * Declares the Room queries for the Checklist table: reading all rows, reading by id, by a set of
 * ids, by the generic column or by a LIKE pattern on description, deleting all rows, and an insert
 * that replaces conflicting rows.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Checklist;

@Dao
public interface ChecklistDAO {

    @Query("select * from Checklist")
    public List<Checklist> getAll();

    @Query("delete from Checklist")
    public void deleteAll();

    @Query("select * from Checklist where id = :id")
    public List<Checklist> getAllByExample(long id);

    @Query("select * from Checklist where id in (:theIds)")
    public List<Checklist> getAllWithIds(long[] theIds);

    @Query("select * from Checklist where id = :id")
    public Checklist getByExample(long id);

    /**
     * REPLACE overwrites a row with a clashing key; this method returns nothing, so the stored row
     * id is not available to the caller.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void addChecklist(Checklist Checklist);

    /**
     * Matches the generic column against the given number and returns every matching row.
     */
    @Query("select * from Checklist where generic = :id")
    public List<Checklist> getAllByGeneric(long id);

    /**
     * Runs the same query as getByExample; Room returns null for a single-entity result when no
     * row matches.
     */
    @Query("select * from Checklist where id = :id")
    public Checklist getChecklist(long id);

    /**
     * The value is matched as a LIKE pattern. Callers must add any % wildcards themselves.
     */
    @Query("select * from Checklist where description like :query")
    public List<Checklist> getAllByDescription(String query);
}
