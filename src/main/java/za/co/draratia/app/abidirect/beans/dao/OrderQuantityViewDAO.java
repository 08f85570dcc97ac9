/*
 * Declares a bulk delete and four lookups for OrderQuantityView rows: all rows, rows for one id,
 * or rows for an id array.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.OrderQuantityView;

public interface OrderQuantityViewDAO {
    void deleteAll();

    List<OrderQuantityView> getAll();

    List<OrderQuantityView> getAllByExample(int orderId);

    OrderQuantityView getByExample(int orderId);

    List<OrderQuantityView> getAllWithIds(long[] orderIds);
}
