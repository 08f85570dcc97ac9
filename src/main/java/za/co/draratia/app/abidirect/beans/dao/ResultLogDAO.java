/*
 * Declares the ResultLog store: add one entry, delete all entries, and read all of them, by one id
 * or by several ids.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ResultLog;

public interface ResultLogDAO {

    void addResultLog(ResultLog resultLog);

    void deleteAll();

    List<ResultLog> getAll();

    List<ResultLog> getAllByExample(int id);

    List<ResultLog> getAllWithIds(long[] id);

    ResultLog getByExample(int id);

    List<ResultLog> getResultLog(int id);
}
