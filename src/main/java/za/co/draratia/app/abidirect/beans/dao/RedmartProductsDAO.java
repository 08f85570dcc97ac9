/*
 * Declares the operations on RedmartProducts rows: reads of all rows, by id, by an id list or by
 * category, adding one product, and deleting every row.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.RedmartProducts;

public interface RedmartProductsDAO {
    List<RedmartProducts> getAll();

    List<RedmartProducts> getAllByExample(int id);

    RedmartProducts getByExample(int id);

    List<RedmartProducts> getAllWithIds(long[] ids);

    void addProduct(RedmartProducts product);

    List<RedmartProducts> getProductsByCategory(String category);

    void deleteAll();
}
