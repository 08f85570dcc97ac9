/*
 * Plain interface for OrderHistoryLayer: a full delete, plus MLP and non-MLP lists for one long
 * account.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.OrderHistoryLayer;

public interface OrderHistoryLayerDAO {

	void deleteAll();

	List<OrderHistoryLayer> getAllNonMLP(long account);

	List<OrderHistoryLayer> getAllMLP(long account);
}
