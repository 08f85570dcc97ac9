/*
 * Declares persistence operations for ProductExclusionExceptions: one write returning a long, a
 * full delete, and reads keyed by an int id or by arrays of long ids; it carries no Room
 * annotations.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ProductExclusionExceptions;

public interface ProductExclusionExceptionsDAO {

	long addProductExclusionExceptions(ProductExclusionExceptions productExclusionExceptions);

	void deleteAll();

	List<ProductExclusionExceptions> getAll();

	List<ProductExclusionExceptions> getAllByExample(int id);

	ProductExclusionExceptions getByExample(int id);

	List<ProductExclusionExceptions> getAllWithIds(long[] ids);

	List<ProductExclusionExceptions> getExclusionsExceptions(long[] productGroupIds);
}
