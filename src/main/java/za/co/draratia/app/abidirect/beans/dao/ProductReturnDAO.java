/*
 * Declares the queries for ProductReturn rows: a replacing insert, a delete of every row, and
 * lookups by id, by an id array and by return type id.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ProductReturn;

@Dao
public interface ProductReturnDAO {

    /**
     * A row with the same primary key is replaced instead of raising a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addProductReturn(ProductReturn productReturn);

    @Query("delete from ProductReturn")
    void deleteAll();

    @Query("select * from ProductReturn")
    List<ProductReturn> getAll();

    @Query("select * from ProductReturn where id = :id")
    List<ProductReturn> getAllByExample(int id);

    @Query("select * from ProductReturn where id in (:ids)")
    List<ProductReturn> getAllWithIds(long[] ids);

    /**
     * Same query as getAllByExample, but it yields only the first matching row, or null when none
     * matches.
     */
    @Query("select * from ProductReturn where id = :id")
    ProductReturn getByExample(int id);

    @Query("select * from ProductReturn where product_returns_types_id = :returnType")
    List<ProductReturn> getAllByReturnType(long returnType);


}
