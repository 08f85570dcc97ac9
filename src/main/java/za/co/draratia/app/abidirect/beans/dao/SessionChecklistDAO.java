/*
 * Declares the Room data-access operations for the SessionChecklist table: a replacing insert, a
 * delete of every row, and reads filtered by id, by a list of ids or by the compulsory column.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.SessionChecklist;

@Dao
public interface SessionChecklistDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void addSessionChecklist(SessionChecklist sessionChecklist);

    @Query("delete from SessionChecklist")
    public void deleteAll();

    @Query("select * from SessionChecklist")
    public List<SessionChecklist> getAll();

    /**
     * Returns every checklist row whose compulsory value equals the argument, or an empty list
     * when none match.
     */
    @Query("select * from SessionChecklist where compulsory = :id")
    public List<SessionChecklist> getAllByCompulsory(long id);

    @Query("select * from SessionChecklist where id = :id")
    public List<SessionChecklist> getAllByExample(int id);


    @Query("select * from SessionChecklist where id = :id")
    public List<SessionChecklist> getSessionChecklist(int id);


    /**
     * Filters on the compulsory column, not on id, and yields a single entity from the first
     * matching row, or null when no row matches.
     */
    @Query("select * from SessionChecklist where compulsory = :id")
    public SessionChecklist getByExample(long id);

    @Query("select * from SessionChecklist where id in (:ids)")
    public List<SessionChecklist> getAllWithIds(long[] ids);
}
