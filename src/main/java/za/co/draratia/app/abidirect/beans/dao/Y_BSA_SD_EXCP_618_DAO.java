/*
 * Declares Room operations on the Y_BSA_SD_EXCP_618 table: insert-or-replace returning a row id,
 * lookup by three columns, and deleting every row.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP_618;

@Dao
public interface Y_BSA_SD_EXCP_618_DAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long addY_BSA_SD_EXPL_618(Y_BSA_SD_EXCP_618 result);

    /**
     * A row matches only when all three columns equal their arguments.
     */
    @Query("select * from Y_BSA_SD_EXCP_618 where WERKS = :WERKS and KUNNR = :KUNNR and MATNR = :MATNR")
    List<Y_BSA_SD_EXCP_618> getException(final String WERKS, final String KUNNR, final String MATNR);

    @Query("delete from Y_BSA_SD_EXCP_618")
    void deleteAll();
}
