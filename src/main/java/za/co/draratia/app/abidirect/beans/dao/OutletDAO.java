/*
 * Declares Room queries over the Outlet table: lookups by account or id, a substring search,
 * several filters that leave out one value of one column together with a mercator_channel value,
 * and a raw query whose SQL the caller builds.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteQuery;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.RawQuery;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Outlet;

@Dao
public interface OutletDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addOutlet(Outlet outlet);

    /**
     * getOutlet, getByExample, getAllByExample and getAllByAccount all match on account, not on
     * id.
     */
    @Query("select * from Outlet where account = :account")
    Outlet getOutlet(long account);

    @Query("select * from Outlet")
    List<Outlet> getAll();

    @Query("select * from Outlet where account in (:account)")
    List<Outlet> getAllWithAccounts(long[] account);

    @Query("select * from Outlet where id in (:id)")
    List<Outlet> getAllWithIds(long[] id);

    @Query("select * from Outlet where account = :id")
    List<Outlet> getAllByExample(int id);

    @Query("select * from Outlet where account = :id")
    Outlet getByExample(int id);

    @Query("select * from Outlet where account = :id")
    List<Outlet> getAllByAccount(long id);

    /**
     * instr returns the 1-based position of text within the value, so any substring counts: text
     * 12 matches account 51234 as well as a los_name containing 12. Results are ordered by
     * los_name.
     */
    @Query("select * from Outlet where \n" +
            "(instr(account,:text)>0)\n" +
            "or (instr(los_name,:text)>0)\n" +
            "order by los_name")
    List<Outlet> findAllByOutletNumberOrName(String text);

    /**
     * Each of these filters drops rows whose column equals exclusion and rows whose
     * mercator_channel equals notCharted. Rows where either column is NULL are dropped too,
     * because a comparison with NULL is never true.
     */
    @Query("select * from Outlet where mlp_indicator != :exclusion and mercator_channel != :notCharted")
    List<Outlet> getOutletExclusionPrimaryMicroSegment(int exclusion,String notCharted);

    @Query("select * from Outlet where sales_org != :exclusion and mercator_channel != :notCharted")
    List<Outlet> getOutletExclusionExceptionSalesOffice(int exclusion,String notCharted);

    @Query("select * from Outlet where national_partner != :exclusion and mercator_channel != :notCharted")
    List<Outlet> getOutletExclusionExceptionNationalPartner(int exclusion,String notCharted);

    @Query("select * from Outlet where regional_partner != :exclusion and mercator_channel != :notCharted")
    List<Outlet> getOutletExclusionExceptionRegionalPartner(int exclusion,String notCharted);

    @Query("select * from Outlet where trade_channel_code != :exclusion and mercator_channel != :notCharted")
    List<Outlet> getOutletExclusionExceptionTradeChannelCode(int exclusion,String notCharted);

    @Query("select * from Outlet where class_of_trade != :exclusion and mercator_channel != :notCharted")
    List<Outlet> getOutletExclusionExceptionIndustrySector(int exclusion,String notCharted);

    /**
     * Runs whatever query the caller passes, and Room maps its columns onto Outlet.
     */
    @RawQuery
    List<Outlet> getOutletException(SupportSQLiteQuery query);

    @Query("DELETE FROM Outlet")
    void deleteAll();
}
