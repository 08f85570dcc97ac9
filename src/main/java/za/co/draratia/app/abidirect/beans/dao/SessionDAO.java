/*
 * Declares the operations on stored Session records: add one and get back a long, delete all, list
 * all, and look rows up by id, session id or an id array.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Session;

public interface SessionDAO {

    public long addSession(Session s);

    public void deleteAll();

    public List<Session> getAll();

    public List<Session> getAllByExample(int id);

    public List<Session> getSession(long sessionId);

    public Session getByExample(long sessionId);

    public List<Session> getAllWithIds(long[] sessionId);
}
