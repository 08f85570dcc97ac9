/*
 * Declares the operations on ExcludedProducts rows: list reads by name, type or long key,
 * unfiltered list reads, two single-object reads, an insert, a lookup by an array of ids, and a
 * delete of all rows.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ExcludedProducts;

public interface ExcludedProductsDAO {

    List<ExcludedProducts> getAll();

    List<ExcludedProducts> getAllByDescription(String exclusionName);

    List<ExcludedProducts> getAllByExample(long item);

    List<ExcludedProducts> getAllByGeneric();

    List<ExcludedProducts> getAllByAction(String exclusionType);

    ExcludedProducts getByExample();

    ExcludedProducts getExcludedProducts();

    void addExcludedProducts(ExcludedProducts excludedProducts);

    List<ExcludedProducts> getAllWithIds(long[] itemId);

    void deleteAll();
}
