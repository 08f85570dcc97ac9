/*
 * Declares the stock take history operations: insert one record, clear all, and look up records by
 * list, by id, as a single row, or by an id array.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.StockTakeHistory;

public interface StockTakeHistoryDAO {

	void addStockTakeHistory(StockTakeHistory stockTakeHistory);

	void deleteAll();

	List<StockTakeHistory> getAll();

	List<StockTakeHistory> getAllByExample(int id);

	List<StockTakeHistory> getStockTakeHistory(int id);

	StockTakeHistory getByExample(int id);

	List<StockTakeHistory> getAllWithIds(long[] ids);
}
