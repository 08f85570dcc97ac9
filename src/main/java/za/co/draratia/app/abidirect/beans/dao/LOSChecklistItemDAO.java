/*
 * Declares the LOSChecklistItem operations: insert one entity and get its row id, delete all rows,
 * and read them all, by item id, by checklist id or by a batch of ids.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.los_model.LOSChecklistItem;

public interface LOSChecklistItemDAO {
    public long addLOSChecklistItem(LOSChecklistItem los_operations);

    void deleteAll();

    public List<LOSChecklistItem> getAll();

    public List<LOSChecklistItem> getAllByExample(int selId);

    public List<LOSChecklistItem> getAllByChecklist(int selId);

    public List<LOSChecklistItem> getLOSChecklistItemOperations(int los_operations_id);

    LOSChecklistItem getByExample(int selId);

    public List<LOSChecklistItem> getAllWithIds(long[] ids);
}
