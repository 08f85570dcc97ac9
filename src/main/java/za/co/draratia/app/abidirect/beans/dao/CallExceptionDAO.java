/*
 * Declares Room queries over the CallException table: read all rows, filter by reason code, id or
 * a set of outlet numbers, insert and clear the table.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.CallException;

@Dao
public interface CallExceptionDAO {

    @Query("select * from CallException")
    List<CallException> getAll();

    @Query("select * from CallException where reason_code = :reasonCode")
    List<CallException> getAllByExample(int reasonCode);

    @Query("select * from CallException where id = :id")
    CallException getByExample(int id);

    /**
     * Room expands the array into one bound parameter per element inside the IN list.
     */
    @Query("select * from CallException where outlet_number in (:ids)")
    List<CallException> getAllWithIds(long[] ids);

    /**
     * With no conflict strategy Room aborts, so inserting a row whose key already exists throws
     * rather than replacing it.
     */
    @Insert
    long addCallException(CallException callException);

    @Query("delete from CallException")
    void deleteAll();
}
