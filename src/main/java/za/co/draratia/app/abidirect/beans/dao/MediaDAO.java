/*
 * Room DAO for Media rows: a replace-on-clash insert, a full delete, and three list queries.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Media;

@Dao
public interface MediaDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addMedia(Media media);

    @Query("delete from Media")
    void deleteAll();

    @Query("select * from Media")
    List<Media> getAll();

    /**
     * SQLite's group by without aggregates returns one row per media_type, taking the other
     * columns from one of that group's rows.
     */
    @Query("select * from Media group by media_type")
    List<Media> getAllMediaTypes();

    @Query("select * from Media where media_type = :mediaType")
    List<Media> getAllByType(String mediaType);
}
