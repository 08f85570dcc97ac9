/*
 * Declares the data-access operations for Exclusion rows: list reads, a single read, insertion,
 * deletion of all rows and id-filtered lookup.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Exclusion;

public interface ExclusionDAO {

	List<Exclusion> getAll();

	List<Exclusion> getAllByExample(int clientId);

	Exclusion getByExample(int clientId);

	void addExclusion(Exclusion exclusion);

	void deleteAll();

	List<Exclusion> getAllWithIds(long[] ids);
}
