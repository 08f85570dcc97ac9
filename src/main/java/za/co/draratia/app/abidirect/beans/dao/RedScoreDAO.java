/*
 * Declares the RedScore table operations as SQL bound to method parameters: a replace-on-conflict
 * insert, a delete of all rows, and lookups of every row, of rows by id and of rows by a set of
 * ids.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.RedScore;

@Dao
public interface RedScoreDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addRedScore(RedScore redScore);

    @Query("delete from RedScore")
    void deleteAll();

    @Query("select * from RedScore")
    List<RedScore> getAll();

    @Query("select * from RedScore where id = :id")
    List<RedScore> getAllByExample(int id);

    /**
     * Returns a single RedScore, and the implementation gives null when no row has the id.
     */
    @Query("select * from RedScore where id = :id")
    RedScore getByExample(int id);

    @Query("select * from RedScore where id in (:ids)")
    List<RedScore> getAllWithIds(long[] ids);
}
