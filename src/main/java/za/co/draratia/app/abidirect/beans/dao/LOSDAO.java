/*
 * Room DAO for the LOS table; its single query deletes every row.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

@Dao
public interface LOSDAO {
    @Query("delete from LOS")
    void deleteAll();
}
