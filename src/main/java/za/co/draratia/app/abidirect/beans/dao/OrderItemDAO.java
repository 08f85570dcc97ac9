/*
 * Declares the OrderItem table operations: reads of the whole table, by id and by an id list, an
 * insert that replaces on conflict, and delete-all. OrderItemDAO_Impl carries them out.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.OrderItem;

@Dao
public interface OrderItemDAO {

    @Query("select * from OrderItem")
    List<OrderItem> getAll();

    @Query("select * from OrderItem where id = :exampleId")
    List<OrderItem> getAllByExample(int exampleId);

    @Query("select * from OrderItem where id = :exampleId")
    OrderItem getByExample(int exampleId);

    /**
     * Returns the row id. A row whose key already exists is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addOrderItem(OrderItem orderItem);

    @Query("select * from OrderItem where id in (:idArray)")
    List<OrderItem> getAllWithIds(long[] idArray);

    @Query("delete from OrderItem")
    void deleteAll();
}
