/*
 * Declares the Pda table operations: a replacing insert, a full delete and lookups that all filter
 * on the Pda_id column.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Pda;

@Dao
public interface PdaDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addPda(Pda item);

    @Query("delete from Pda")
    void deleteAll();

    @Query("select * from Pda")
    List<Pda> getAll();

    @Query("select * from Pda where Pda_id = :id")
    List<Pda> getAllByExample(int id);

    /**
     * Same query as getAllByExample, but only the first matching Pda is returned, or null when
     * none match.
     */
    @Query("select * from Pda where Pda_id = :id")
    Pda getByExample(int id);

    @Query("select * from Pda where Pda_id in (:ids)")
    List<Pda> getAllWithIds(long[] ids);

}
