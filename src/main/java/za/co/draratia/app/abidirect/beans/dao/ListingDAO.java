/*
 * Declares the operations callers use on Listing data: adding a Listing, reading lists or a single
 * Listing by int, by long array or with no argument, and deleting all.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Listing;

public interface ListingDAO {

    public void addListing(Listing listing);

    public List<Listing> getAll();

    public List<Listing> getAllWithIds(long[] unit_type_ids);

    public List<Listing> getAllByExample(int id);

    public Listing getByExample(int id);

    void deleteAll();

    List<Listing> getMaterialListing();

}
