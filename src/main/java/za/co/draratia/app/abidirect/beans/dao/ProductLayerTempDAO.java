/*
 * Declares single and bulk inserts, a clear-all operation, and two reads over ProductLayerTemp
 * rows, which are returned as ProductLayer objects.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.beans.db.ProductLayerTemp;

public interface ProductLayerTempDAO {

    void addProductTemp(ProductLayerTemp productLayer);

    void addProductTempList(List<ProductLayerTemp> product_code_table);

    void deleteAll();

    List<ProductLayer> getAllProductsForOutlet();

    List<ProductLayer> getProductsByWildCard(String where);
}
