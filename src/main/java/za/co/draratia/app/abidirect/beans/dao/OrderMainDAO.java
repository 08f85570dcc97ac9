/*
 * Declares the OrderMain table operations: reads of all orders, by id or by an id list, an insert
 * that replaces on conflict and returns the row id, and delete-all.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.OrderMain;

@Dao
public interface OrderMainDAO {

    /**
     * Lists orders by descending id, so the highest id comes first. For example, ids 3, 7 and 5
     * come back as 7, 5, 3.
     */
    @Query("select * from OrderMain order by id desc")
    List<OrderMain> getAll();

    @Query("select * from OrderMain where id = :exampleId")
    List<OrderMain> getAllByExample(int exampleId);

    @Query("select * from OrderMain where id = :exampleId")
    OrderMain getByExample(int exampleId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addOrderMain(OrderMain orderMain);

    @Query("select * from OrderMain where id in (:idArray)")
    List<OrderMain> getAllWithIds(long[] idArray);

    @Query("delete from OrderMain")
    void deleteAll();
}
