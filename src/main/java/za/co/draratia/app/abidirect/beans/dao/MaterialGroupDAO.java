/*
 * Contract for storing MaterialGroup records and reading them back, where lookups key on String
 * codes rather than numeric ids, one at a time or in a batch.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.MaterialGroup;

public interface MaterialGroupDAO {

    long addMaterialGroup(MaterialGroup group);

    void deleteAll();

    List<MaterialGroup> getAll();

    List<MaterialGroup> getAllByExample(String code);

    MaterialGroup getByExample(String code);

    List<MaterialGroup> getAllWithIds(String[] codes);

}
