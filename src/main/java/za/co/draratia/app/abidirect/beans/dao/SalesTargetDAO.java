/*
 * Declares the Room data-access operations for the SalesTarget table: a replacing insert, a delete
 * of every row, reads of all rows, reads by a single id and reads by a list of ids.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.SalesTarget;

@Dao
public interface SalesTargetDAO {

    /**
     * REPLACE turns a key clash into an overwrite of the stored row instead of an error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void addSalesTarget(SalesTarget sessionChecklist);

    @Query("delete from SalesTarget")
    public void deleteAll();

    @Query("select * from SalesTarget")
    public List<SalesTarget> getAll();

    @Query("select * from SalesTarget where id = :id")
    public List<SalesTarget> getAllByExample(int id);


    @Query("select * from SalesTarget where id = :id")
    public List<SalesTarget> getSalesTarget(int id);


    /**
     * Returns one entity built from the first matching row, or null when no row has that id.
     */
    @Query("select * from SalesTarget where id = :id")
    public SalesTarget getByExample(int id);

    @Query("select * from SalesTarget where id in (:ids)")
    public List<SalesTarget> getAllWithIds(long[] ids);
}
