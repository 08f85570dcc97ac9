/*
 * Declares insert, bulk-delete and lookup operations for Result records. The lookups take an int,
 * a long account or an array of ids.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Result;

public interface ResultDAO {

	long addResult(Result result);

	void deleteAll();

	List<Result> getAll();

	List<Result> getAllByExample(int example);

	List<Result> getResult(int id);

	List<Result> getByAccount(long account);

	Result getByExample(int id);

	List<Result> getAllWithIds(long[] ids);
}
