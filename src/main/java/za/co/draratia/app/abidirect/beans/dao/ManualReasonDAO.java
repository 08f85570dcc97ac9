/*
 * Declares the operations on ManualReason rows: one insert returning a row id, a delete of all
 * rows and four lookups.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ManualReason;

public interface ManualReasonDAO {
    long addManualReason(ManualReason manualReason);

    void deleteAll();

    List<ManualReason> getAll();

    List<ManualReason> getAllByExample(int id);

    ManualReason getByExample(int id);

    List<ManualReason> getAllWithIds(long[] ids);
}
