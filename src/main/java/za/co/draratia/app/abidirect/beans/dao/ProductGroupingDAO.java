/*
 * Room DAO for the ProductGrouping table: it clears the table, reads every row, reads rows by one
 * id or by an id array, and inserts with replace-on-conflict.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ProductGrouping;

@Dao
public interface ProductGroupingDAO {

    @Query("delete from ProductGrouping")
    void deleteAll();

    @Query("select * from ProductGrouping")
    List<ProductGrouping> getAll();

    /**
     * Returns every row with this id as a list.
     */
    @Query("select * from ProductGrouping where id = :id")
    List<ProductGrouping> getAllByExample(int id);

    /**
     * Same query as getAllByExample, but it returns only the first row, or null when none matches.
     */
    @Query("select * from ProductGrouping where id = :id")
    ProductGrouping getByExample(int id);

    @Query("select * from ProductGrouping where id in (:ids)")
    List<ProductGrouping> getAllWithIds(long[] ids);

    /**
     * A row with an existing id is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addProductGrouping(ProductGrouping products);
}
