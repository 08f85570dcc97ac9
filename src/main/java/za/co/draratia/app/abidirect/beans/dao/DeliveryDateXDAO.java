package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import java.util.List;

/**
 * The planned (Normal) delivery dates of an account, read from the DeliveryDate table.
 */
@Dao
public interface DeliveryDateXDAO {
    @Query("select date from DeliveryDate where account = :account and type = 'Normal' and date between :from and :to")
    List<String> getBetween(String account, String from, String to);
}
