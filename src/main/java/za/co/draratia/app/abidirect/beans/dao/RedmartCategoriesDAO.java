/*
 * Declares the operations on RedmartCategories rows: reads of all rows, by id or by an id list, an
 * insert returning a row id, and deleting every row.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.RedmartCategories;

public interface RedmartCategoriesDAO {
    List<RedmartCategories> getAll();

    List<RedmartCategories> getAllByExample(int id);

    RedmartCategories getByExample(int id);

    List<RedmartCategories> getAllWithIds(long[] ids);

    long addRemartCategory(RedmartCategories category);

    void deleteAll();

}
