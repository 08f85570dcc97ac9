/*
 * Declares the data-access operations for ResultItem rows: adding one, deleting all, and reading
 * all, by one key, by result id, or by a set of ids.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ResultItem;

public interface ResultItemDAO {

    void addResultItem(ResultItem resultItem);

    void deleteAll();

    List<ResultItem> getAll();

    List<ResultItem> getAllByExample(long example);

    ResultItem getByExample(long example);

    List<ResultItem> getAllByResult(long result_id);

    List<ResultItem> getAllWithIds(long[] ids);
}
