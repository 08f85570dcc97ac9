/*
 * Declares the operations on ProductExclusionGroups rows: add one, delete all, list all, look up
 * by id or by a set of ids.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ProductExclusionGroups;

public interface ProductExclusionGroupsDAO {
    void addProductExclusionGroups(ProductExclusionGroups productExclusionGroups);

    public void deleteAll();

    public List<ProductExclusionGroups> getAll();

    public List<ProductExclusionGroups> getAllByExample(int id);

    public ProductExclusionGroups getByExample(int id);

    List<ProductExclusionGroups> getAllWithIds(long[] ids);

}
