/*
 * Declares insert, bulk-delete and read operations for SalesOfficeExclusion records. The reads
 * return every record, the records for one int id, or the records matching an array of ids.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.SalesOfficeExclusion;

public interface SalesOfficeExclusionDAO {

	void addSalesOfficeExclusion(SalesOfficeExclusion salesOfficeExclusion);

	void deleteAll();

	List<SalesOfficeExclusion> getAll();

	List<SalesOfficeExclusion> getAllByExample(int id);

	List<SalesOfficeExclusion> getSalesOfficeExclusion(int id);

	SalesOfficeExclusion getByExample(int id);

	List<SalesOfficeExclusion> getAllWithIds(long[] ids);
}
