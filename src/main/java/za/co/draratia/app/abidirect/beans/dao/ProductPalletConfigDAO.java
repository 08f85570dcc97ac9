/*
 * Declares storage operations for ProductPalletConfig rows: adding one, reading all, looking up by
 * product code singly or as a list, fetching for several codes, and deleting everything.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ProductPalletConfig;

public interface ProductPalletConfigDAO {

    void addProductPalletConfig(ProductPalletConfig productPalletConfig);

    List<ProductPalletConfig> getAll();

    ProductPalletConfig getByExample(int product_code);

    List<ProductPalletConfig> getAllByExample(int product_code);

    List<ProductPalletConfig> getAllWithIds(long [] product_codes);

    public void deleteAll();

}
