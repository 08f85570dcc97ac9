/*
 * Room DAO for the ProductExclusions table, whose rows are looked up by account_id or by id and
 * inserted with replace-on-conflict. ProductExclusionUtil calls getExclusionIds to read an
 * account's comma-separated exclusion_ids, and getExclusionName to label the excluded attribute
 * groups.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ProductExclusions;

@Dao
public interface ProductExclusionsDAO {

    @Query("delete from ProductExclusions")
    void deleteAll();

    @Query("select * from ProductExclusions")
    List<ProductExclusions> getAll();

    @Query("select * from ProductExclusions where account_id = :account")
    List<ProductExclusions> getAllByExample(int account);

    /**
     * Returns only the first matching row, or null when the account has none.
     */
    @Query("select * from ProductExclusions where account_id = :account LIMIT 1")
    ProductExclusions getByExample(int account);

    /**
     * Each array element becomes one bound placeholder in the IN list.
     */
    @Query("select * from ProductExclusions where id in (:ids)")
    List<ProductExclusions> getAllWithIds(long[] ids);

    /**
     * Runs the same query as getAllByExample.
     */
    @Query("SELECT * FROM ProductExclusions WHERE account_id = :account")
    List<ProductExclusions> getAllExclusionsIds(int account);

    // Get the exclusion ids of the account.
    @Query("SELECT exclusion_ids FROM ProductExclusions WHERE account_id = :account")
    List<ProductExclusions> getExclusionIds(int account);

    // Get the exclusion name.
    @Query("SELECT name FROM ProductExclusions WHERE id = :exclusionId")
    List<ProductExclusions> getExclusionName(int exclusionId);

    // Insert the exclusion record.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addProductExclusions(ProductExclusions productExclusions);
}
