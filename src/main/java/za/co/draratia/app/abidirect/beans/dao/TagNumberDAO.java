/*
 * Declares Room queries for tag number rows. Rows can be looked up by row id, by tag_number text,
 * by account, by account and tag together, or by description, and can be inserted or cleared all
 * at once.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.TagNumber;

@Dao
public interface TagNumberDAO {

    /**
     * A row that clashes with an existing key is replaced instead of causing a conflict error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addTagNumber(TagNumber tagNumber);

    /**
     * Looks a tag up by its tag_number. Returns null when no row matches.
     */
    @Query("select * from tagnumber where tag_number = :id")
    TagNumber getTagNumber(String id);

    @Query("select * from tagnumber where id = :id")
    List<TagNumber> getAllByExample(int id);

    @Query("select * from tagnumber")
    List<TagNumber> getAll();

    /**
     * Each element of ids becomes its own bound placeholder inside IN.
     */
    @Query("select * from tagnumber where id IN (:ids)")
    List<TagNumber> getAllWithIds(long[] ids);

    @Query("select * from tagnumber where account = :id")
    List<TagNumber> getAllByAccount(long id);

    /**
     * Both conditions must hold. An account that lacks this tag yields an empty list.
     */
    @Query("select * from tagnumber where account = :id AND tag_number = :tag")
    List<TagNumber> getAllByAccountAndTag(long id, String tag);

    /**
     * Returns a single object, and null when no description matches.
     */
    @Query("select * from tagnumber where tag_description = :description")
    TagNumber getByDescription(String description);

    /**
     * LIMIT 1 caps the result at one row, and no match gives null.
     */
    @Query("select * from tagnumber where id = :id LIMIT 1")
    TagNumber getByExample(int id);

    /**
     * Removes every row of the tagnumber table.
     */
    @Query("delete from tagnumber")
    void deleteAll();
}
