/*
 * Plain interface, without Room annotations, that declares LOSMedia operations: an add returning a
 * long, a full delete, and lists fetched by int id, by class of trade or by an id array.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.los_model.LOSMedia;

public interface LOSMediaDAO {

	long addLOSMedia(LOSMedia losMedia);

	void deleteAll();

	List<LOSMedia> getAll();

	List<LOSMedia> getAllByExample(int id);

	List<LOSMedia> getAllPlannogram();

	List<LOSMedia> getAllByCOT(int classOfTradeId);

	List<LOSMedia> getAllLOS();

	List<LOSMedia> getLOSMediaOperations(int id);

	LOSMedia getByExample(int id);

	List<LOSMedia> getAllWithIds(long[] ids);
}
