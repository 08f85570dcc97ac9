/*
 * Declares the RedmartCart table operations as SQL bound to method parameters: reads by id,
 * outlet_code or productCode, a replace-on-conflict insert, and deletes and updates keyed by
 * productCode.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.RedmartCart;

@Dao
public interface RedmartCartDAO {

    @Query("select * from RedmartCart")
    List<RedmartCart> getAll();

    @Query("select * from RedmartCart where id = :id")
    List<RedmartCart> getAllByExample(int id);

    /**
     * Returns the rowid of the inserted row; a row that clashes on a unique key is replaced first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addRemartCart(RedmartCart product);

    @Query("delete from RedmartCart")
    void deleteAll();

    @Query("select * from RedmartCart where outlet_code = :filename")
    List<RedmartCart> getAllByOutlet(int filename);

    @Query("select * from RedmartCart where productCode = :sectorName")
    List<RedmartCart> productExists(String sectorName);

    @Query("DELETE FROM RedmartCart where productCode = :filename")
    void deleteByProductCode(String filename);

    /**
     * Sets quantity to newTotal, without adding to the old value, on every row whose productCode
     * equals stockCode; if no row matches, nothing changes.
     */
    @Query("update RedmartCart set quantity = :newTotal where productCode = :stockCode")
    void updateCartProduct(String stockCode, int newTotal);

    @Query("select * from RedmartCart where id = :id")
    RedmartCart getByExample(int id);

    @Query("select * from RedmartCart where id in (:ids)")
    List<RedmartCart> getAllWithIds(long[] ids);

    /**
     * Overwrites text with newText on every row that has that productCode.
     */
    @Query("update RedmartCart set text = :newText where productCode = :stockCode")
    void removeProductText(String stockCode, String newText);
}
