/*
 * Declares operations on MaterialAccountLayer rows: an insert returning a row id, a delete of all
 * rows, id-based lookups, and a single-row lookup by product code together with account.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.MaterialAccountLayer;

public interface MaterialAccountLayerDAO {
    long addMaterialAccountLayer(MaterialAccountLayer model);

    void deleteAll();

    List<MaterialAccountLayer> getAll();

    List<MaterialAccountLayer> getAllByExample(int id);

    MaterialAccountLayer getByProductCodeAndAccount(String product_code, long account);

    MaterialAccountLayer getByExample(int id);

    List<MaterialAccountLayer> getAllWithIds(long[] ids);
}
