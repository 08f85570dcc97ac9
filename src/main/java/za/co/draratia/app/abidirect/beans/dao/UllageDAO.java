/*
 * Room interface for the Ullage table: it inserts or replaces one row and returns its row id, or
 * deletes every row.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import za.co.draratia.app.abidirect.beans.db.Ullage;

@Dao
public interface UllageDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addUllage(Ullage ullage);

    @Query("delete from Ullage")
    void deleteAll();
}
