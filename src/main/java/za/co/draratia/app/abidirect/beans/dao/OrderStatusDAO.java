/*
 * Declares the data access operations for OrderStatus rows: a replacing insert that returns the
 * row id, listing all rows, lookups by id as a list or as one object, an id-list query, and
 * clearing the table.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.OrderStatus;

@Dao
public interface OrderStatusDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addOrderStatus(OrderStatus item);

    @Query("select * from OrderStatus")
    List<OrderStatus> getAll();

    @Query("select * from OrderStatus where id = :id")
    List <OrderStatus> getAllByExample(int id);

    /**
     * :ids expands to one placeholder per array element.
     */
    @Query("select * from OrderStatus where id in (:ids)")
    List <OrderStatus> getAllWithIds(long[] ids);

    @Query("delete from OrderStatus")
    void deleteAll();

    @Query("select * from OrderStatus where id = :id")
    OrderStatus getByExample(int id);
}
