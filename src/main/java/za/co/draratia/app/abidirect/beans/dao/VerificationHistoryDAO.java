/*
 * Declares the verification history operations: insert one record and get back a long, clear all,
 * and look up records by id, by account, as a single row, or by an id array.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.VerificationHistory;

public interface VerificationHistoryDAO {

	long addVerificationHistory(VerificationHistory verificationHistory);

	void deleteAll();

	List<VerificationHistory> getAll();

	List<VerificationHistory> getAllByExample(long id);

	List<VerificationHistory> getAllByAccount(long account);

	List<VerificationHistory> getVerificationHistory(long id);

	VerificationHistory getByExample(long id);

	List<VerificationHistory> getAllWithIds(long[] ids);
}
