/*
 * Declares storage operations for ManagerCoachingComments records: adding one with a long result,
 * deleting all, and reading all, by one int id, by an array of ids, or by a long account id.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ManagerCoachingComments;

public interface ManagerCoachingCommentsDAO {

    long addManagerCoachingComments(ManagerCoachingComments managerCoachingComments);

    void deleteAll();

    List<ManagerCoachingComments> getAll();

    List<ManagerCoachingComments> getAllByExample(int id);

    ManagerCoachingComments getByExample(int id);

    List<ManagerCoachingComments> getAllWithIds(long[] parentsId);

    List<ManagerCoachingComments> getByAccount(long account_id);

}
