/*
 * Declares the Room operations for the ReturnType table: an insert that replaces a clashing row,
 * and a delete of every row.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import za.co.draratia.app.abidirect.beans.db.ReturnType;

@Dao
public interface ReturnTypeDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addReturnType(ReturnType returnType);

    @Query("delete from ReturnType")
    void deleteAll();
}
