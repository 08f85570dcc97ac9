/*
 * Declares the LOSChecklistOption operations: insert one entity and get its row id, delete all
 * rows, and read them all, by id, through getAllByItem or by a batch of ids.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.los_model.LOSChecklistOption;

public interface LOSChecklistOptionDAO {
    public long addLOSChecklistOption(LOSChecklistOption los_operations);

    void deleteAll();

    public List<LOSChecklistOption> getAll();

    public List<LOSChecklistOption> getAllByExample(int selId);

    public List<LOSChecklistOption> getAllByItem(int selId);

    public List<LOSChecklistOption> getLOSChecklistOptionOperations(int los_operations_id);

    LOSChecklistOption getByExample(int selId);

    public List<LOSChecklistOption> getAllWithIds(long[] ids);
}
