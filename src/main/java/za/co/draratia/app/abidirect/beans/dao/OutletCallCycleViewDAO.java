/*
 * Declares operations on OutletCallCycleView rows: listing all of them or by id, a single lookup,
 * clearing, rebuilding, and getAllWithMlpIndicator.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.OutletCallCycleView;

public interface OutletCallCycleViewDAO {
    List<OutletCallCycleView> getAll();

    List <OutletCallCycleView> getAllByExample(int id);

    List <OutletCallCycleView> getAllWithIds(long[] ids);

    void deleteAll();

    /** Rebuilds the rows from today's CallCycle, Outlet and Checklist tables. */
    void refreshFromCallCycle();

    OutletCallCycleView getByExample(int id);

    List<OutletCallCycleView> getAllWithMlpIndicator();

}
