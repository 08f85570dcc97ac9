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

    @Query("select Checklist.* from Checklist " +
            "join Generic on Generic.pk = Checklist.generic_id")
    public List<Checklist> getAllByExample(long id);

    @Query("select * from Checklist where pk in (:theIds)")
    public List<Checklist> getAllWithIds(long[] theIds);

    /**
     * The inner join means a checklist whose generic_id has no Generic row returns null, even when
     * the pk exists.
     */
    @Query("select Checklist.* from Checklist " +
            "join Generic on Generic.pk = Checklist.generic_id " +
            "where Checklist.pk = :id")
    public Checklist getByExample(long id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void addChecklist(Checklist Checklist);

    /**
     * Unlike the joined queries, this returns rows whether or not a Generic row exists.
     */
    @Query("select * from Checklist where generic_id = :id")
    public List<Checklist> getAllByGeneric(long id);

    @Query("select * from Checklist where pk = :id")
    public Checklist getChecklist(long id);

    /**
     * The same value is matched against both columns as a LIKE pattern. Callers must add any %
     * wildcards themselves.
     */
    @Query("select * from Checklist where description like :query or " +
            "more_info like :query")
    public List<Checklist> getAllByDescription(String query);
}
