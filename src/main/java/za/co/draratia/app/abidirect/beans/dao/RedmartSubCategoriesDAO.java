/*
 * Declares Room queries over RedmartSubCategories: reading all rows, by id, by category or by a
 * list of ids, inserting one row, and clearing the table.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.RedmartSubCategories;

@Dao
public interface RedmartSubCategoriesDAO {

    @Query("select * from RedmartSubCategories")
    List<RedmartSubCategories> getAll();

    @Query("select * from RedmartSubCategories where id = :id")
    List<RedmartSubCategories> getAllByExample(int id);

    @Query("select * from RedmartSubCategories where id = :id")
    RedmartSubCategories getByExample(int id);

    @Query("select * from RedmartSubCategories where category = :categoryName")
    List<RedmartSubCategories> getAllByCategory(String categoryName);

    @Query("select * from RedmartSubCategories where id in (:ids)")
    List<RedmartSubCategories> getAllWithIds(long[] ids);

    /**
     * REPLACE deletes any row that conflicts on a unique constraint before inserting. The returned
     * long is the new row's rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addRemartSubCategory(RedmartSubCategories sub);

    @Query("delete from RedmartSubCategories")
    void deleteAll();
}
