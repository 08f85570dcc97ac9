/*
 * Contract for storing Material records and reading them back whole, by a single int id or by a
 * batch of long ids.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Material;

public interface MaterialDAO {

    long addMaterial(Material material);

    void deleteAll();

    List<Material> getAll();

    List<Material> getAllByExample(int id);

    Material getByExample(int id);

    List<Material> getAllWithIds(long[] ids);

}
