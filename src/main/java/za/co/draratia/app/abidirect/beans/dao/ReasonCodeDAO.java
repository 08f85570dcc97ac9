/*
 * Declares storage and lookups for ReasonCode rows, including matches on id, description, reason
 * text and pallet status.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ReasonCode;

@Dao
public interface ReasonCodeDAO {
    /**
     * Replaces any existing row that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addReasonCode(ReasonCode reasonCode);

    @Query("delete from ReasonCode")
    void deleteAll();

    @Query("select * from ReasonCode")
    List<ReasonCode> getAll();

    @Query("select * from ReasonCode where id = :id")
    List<ReasonCode> getAllByExample(long id);

    @Query("select * from ReasonCode where id = :id")
    ReasonCode getByExample(long id);

    @Query("select * from ReasonCode where id in (:ids)")
    List<ReasonCode> getAllWithIds(long[] ids);

    /**
     * The lowercase table name reaches the same ReasonCode table, because SQLite table names are
     * not case-sensitive.
     */
    @Query("select * from reasoncode where description = :desc")
    List<ReasonCode> getByDescription(String desc);

    /**
     * Declared to return one ReasonCode, unlike getByDescription, which returns a list.
     */
    @Query("select * from reasoncode where reason_text = :text")
    ReasonCode getByReasonText(String text);

    @Query("select * from reasoncode where pallet_status = :id")
    List<ReasonCode> getReasonCode(long id);

}
