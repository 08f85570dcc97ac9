/*
 * Declares, without implementing, the storage operations for ExcludedAttributes records: adding
 * one, deleting all, and reading them all, by an id, by an exclusion name or type string, or as a
 * single record.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ExcludedAttributes;
import za.co.draratia.app.abidirect.beans.db.ExcludedProducts;

public interface ExcludedAttributesDAO {

	void addExcludedAttributes(ExcludedAttributes excludedAttributes);

	void deleteAll();

	List<ExcludedAttributes> getAll();

	List<ExcludedAttributes> getAllByExample(long _id);

	List<ExcludedAttributes> getAllByGeneric();

	List<ExcludedAttributes> getAllByDescription(String exclusion_name);

	List<ExcludedAttributes> getAllByAction(String exclusion_type);

	ExcludedAttributes getByExample();

	ExcludedAttributes getExcludedAttributes();

	/**
	 * Takes several ids in one call and returns ExcludedProducts rather than ExcludedAttributes.
	 */
	List<ExcludedProducts> getAllWithIds(long[] _id);
}
