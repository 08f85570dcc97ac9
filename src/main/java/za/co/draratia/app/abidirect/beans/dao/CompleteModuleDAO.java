/*
 * Declares the Room data-access contract for CompleteModule rows: an overwriting insert, a delete
 * of all rows, and a read of the rows matching one account, module and date, where module and date
 * are compared as strings.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.CompleteModule;

@Dao
public interface CompleteModuleDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addCompleteModule(CompleteModule completeModule);

    @Query("delete from CompleteModule")
    void deleteAll();

    @Query("select * from CompleteModule where account = :account and module = :module and date = :date")
    List<CompleteModule> getByAccountModuleDate(long account, String module, String date);
}
