/*
 * Declares the OutletListing table operations: a replacing insert, a full delete, and lookups by
 * account, by one id and by a list of ids.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.OutletListing;

@Dao
public interface OutletListingDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addOutletListing(OutletListing item);

    @Query("delete from OutletListing")
    void deleteAll();

    @Query("select * from OutletListing")
    List<OutletListing> getAll();

    /**
     * Despite the name, this filters on account and returns every row for it.
     */
    @Query("select * from OutletListing where account = :account")
    List<OutletListing> getAllByExample(long account);

    @Query("select * from OutletListing where id = :id")
    OutletListing getByExample(long id);

    @Query("select * from OutletListing where id in (:ids)")
    List<OutletListing> getAllWithIds(long[] ids);

}
