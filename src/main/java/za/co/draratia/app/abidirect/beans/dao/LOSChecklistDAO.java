/*
 * Declares LOSChecklist operations: an add returning a long, a clear-all, and reads that take
 * nothing, an int or a long array.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.los_model.LOSChecklist;

public interface LOSChecklistDAO {

	long addLOSChecklist(LOSChecklist los_checklists);

	void deleteAll();

	List<LOSChecklist> getAll();

	List<LOSChecklist> getAllByExample(int selId);

	List<LOSChecklist> getLOSChecklistOperations(int los_checklists_id);

	LOSChecklist getByExample(int selId);

	List<LOSChecklist> getAllWithIds(long[] ids);
}
