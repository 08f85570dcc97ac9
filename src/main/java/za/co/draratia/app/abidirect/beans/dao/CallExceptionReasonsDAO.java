/*
 * Declares the Room queries for the CallExceptionReasons table: reading every row, reading by one
 * id or a set of ids, deleting every row, and an insert that replaces conflicting rows and returns
 * the row id.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.CallExceptionReasons;

@Dao
public interface CallExceptionReasonsDAO {

    @Query("select * from CallExceptionReasons where id = :id")
    public List<CallExceptionReasons> getAllByExample(int id);

    @Query("select * from CallExceptionReasons")
    public List<CallExceptionReasons> getAll();

    @Query("delete from CallExceptionReasons")
    public void deleteAll();

    /**
     * Room expands the array into one placeholder per element, so the number of ids sets the size
     * of the IN list.
     */
    @Query("select * from CallExceptionReasons where id in (:theIds)")
    public List<CallExceptionReasons> getAllWithIds(long[] theIds);

    @Query("select * from CallExceptionReasons where id = :id")
    public CallExceptionReasons getByExample(int id);

    /**
     * With REPLACE, a row whose key clashes is overwritten instead of failing, and the returned
     * long is the id of the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long addCallExceptionReasons(CallExceptionReasons CallExceptionReasons);
}
