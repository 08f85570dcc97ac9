/*
 * Room contract for the CreditData table: insert one record, replacing a conflicting row, delete
 * all records, or fetch every record in one list.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.CreditData;

@Dao
public interface CreditDataDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addCreditData(CreditData creditData);

    @Query("delete from CreditData")
    void deleteAll();

    @Query("select * from CreditData")
    List<CreditData> getAll();
}
