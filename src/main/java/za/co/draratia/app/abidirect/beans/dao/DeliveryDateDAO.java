/*
 * Room contract for DeliveryDate rows: insert one row, replacing a conflicting one, delete all
 * rows, or look up one row by matching date, account and type strings, which gives null when none
 * matches.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import za.co.draratia.app.abidirect.beans.db.DeliveryDate;

@Dao
public interface DeliveryDateDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addDeliveryDate(DeliveryDate deliveryDate);

    @Query("delete from DeliveryDate")
    void deleteAll();

    @Query("select * from DeliveryDate where date = :date and account = :account and type = :type")
    DeliveryDate getByDateAccountType(String date, String account, String type);
}
