/*
 * Declares Room queries over the CallCycle table: read all rows, read by id, read one row by
 * outlet number, clear the table and insert.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.CallCycle;

@Dao
public interface CallCycleDAO {

    @Query("select * from CallCycle")
    List<CallCycle> getAll();

    @Query("select * from CallCycle where id = :id")
    List<CallCycle> getAllByExample(int id);

    @Query("select * from CallCycle where outlet_number = :number")
    CallCycle getByExample(long number);

    @Query("delete from CallCycle")
    void deleteAll();

    /**
     * REPLACE removes any row that conflicts with the new one before inserting it. The returned
     * long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addCallCycle(CallCycle callCycle);
}
