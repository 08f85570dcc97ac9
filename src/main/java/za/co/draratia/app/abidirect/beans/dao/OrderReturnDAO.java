/*
 * Declares an insert that returns a long, a bulk delete, and four lookups for OrderReturn rows:
 * all rows, one id, or an id array.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.OrderReturn;

public interface OrderReturnDAO {
    long addOrderReturn(OrderReturn orderReturn);

    void deleteAll();

    List<OrderReturn> getAll();

    List<OrderReturn> getAllByExample(int orderId);

    OrderReturn getByExample(int orderId);

    List<OrderReturn> getAllWithIds(long[] orderIds);
}
