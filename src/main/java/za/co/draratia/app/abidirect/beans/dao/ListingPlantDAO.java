/*
 * Declares storage operations for ListingsPlant records: adding one with a long result, deleting
 * all, and reading all, by one int id, or by an array of ids.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ListingsPlant;

public interface ListingPlantDAO {

    long addListingsPlant(ListingsPlant listingsPlant);

    void deleteAll();

    List<ListingsPlant> getAll();

    List<ListingsPlant> getAllByExample(int id);

    ListingsPlant getByExample(int id);

    List<ListingsPlant> getAllWithIds(long[] listingsId);
}
