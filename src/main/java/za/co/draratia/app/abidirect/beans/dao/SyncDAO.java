/*
 * Declares Room inserts, deletes and queries for Sync rows. Rows are looked up by id, by a list of
 * ids, or all at once, and can be removed one at a time or all together.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Sync;

@Dao
public interface SyncDAO {

    /**
     * A row that clashes with an existing key is replaced rather than raising a conflict error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addSync(Sync sync);


    /**
     * Removes the row whose id equals the given object's id; its other fields are ignored.
     */
    @Delete
    void delete(Sync sync);


    @Query("select * from Sync where id = :id")
    List<Sync> getSync(int id);

    @Query("select * from Sync where id = :id")
    List<Sync> getAllByExample(int id);

    @Query("select * from Sync")
    List<Sync> getAll();

    @Query("select * from Sync where id in (:ids)")
    List<Sync> getAllWithIds(long[] ids);

    /**
     * Returns null when no row has this id.
     */
    @Query("select * from Sync where id = :id")
    Sync getByExample(long id);

    @Query("delete from Sync")
    void deleteAll();
}
