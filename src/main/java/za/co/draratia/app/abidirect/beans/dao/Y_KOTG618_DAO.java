/*
 * Declares Room operations on the Y_KOTG618 table: insert-or-replace returning a row id, lookup
 * where both KVEWE and KOTABNR equal the arguments, and deleting every row.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Y_KOTG618;

@Dao
public interface Y_KOTG618_DAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long addY_KOTG618(Y_KOTG618 result);

    @Query("select * from Y_KOTG618 where KVEWE = :KVEWE and KOTABNR = :KOTABNR")
    List<Y_KOTG618> getExcl(final String KVEWE, final String KOTABNR);

    @Query("delete from Y_KOTG618")
    void deleteAll();
}
