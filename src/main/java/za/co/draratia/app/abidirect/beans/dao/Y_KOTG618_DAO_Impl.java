/*
 * Stores, clears and looks up Y_KOTG618 rows in a Room database. The constructor builds two
 * reusable statements from the given RoomDatabase: an insert-or-replace adapter that binds each
 * entity field in column order, and a shared statement that deletes every row. addY_KOTG618 and
 * deleteAll each run their statement inside a transaction that is marked successful only when the
 * statement returns normally. getExcl builds a two-argument query, maps each cursor row into a new
 * Y_KOTG618 and returns them in cursor order.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Y_KOTG618;

public class Y_KOTG618_DAO_Impl implements Y_KOTG618_DAO {
    /**
     * Every statement, transaction and query in this class runs against this database, which is
     * held for the object's lifetime.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfY_KOTG618;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public Y_KOTG618_DAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Placeholders 1 to 9 in createQuery must follow the same column order that bind uses
        // below, so adding or moving a column means changing both together.
        this.__insertionAdapterOfY_KOTG618 = new EntityInsertionAdapter<Y_KOTG618>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) writes an id of 0 as NULL, so an entity still holding the default
                // id is not stored under key 0; OR REPLACE makes a row that clashes on a unique
                // key overwrite the existing row instead of failing.
                return "INSERT OR REPLACE INTO `Y_KOTG618`(`id`,`KAPPL`,`KSCHL`,`SPART`,`WERKS`,`MATNR`,`DATBI`,`DATAB`,`LOAD_DT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Y_KOTG618 value) {
                stmt.bindLong(1, value.getId());
                // Each String field is checked because bindString takes a non-null value; a null
                // field is written as SQL NULL instead.
                if (value.getKAPPL() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getKAPPL());
                }
                if (value.getKSCHL() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getKSCHL());
                }
                if (value.getSPART() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSPART());
                }
                if (value.getWERKS() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getWERKS());
                }
                if (value.getMATNR() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMATNR());
                }
                if (value.getDATBI() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDATBI());
                }
                if (value.getDATAB() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDATAB());
                }
                if (value.getLOAD_DT() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLOAD_DT());
                }
            }
        };
        // One compiled delete statement is shared across calls, so deleteAll must acquire it and
        // release it each time it runs.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from Y_KOTG618";
                return _query;
            }
        };
    }

    @Override
    public long addY_KOTG618(final Y_KOTG618 kotG618) {
        // If the insert throws, setTransactionSuccessful is skipped, endTransaction in finally
        // rolls the insert back and the exception reaches the caller.
        __db.beginTransaction();
        try {
            // Returns the row id the adapter reports for the inserted row.
            long _result = __insertionAdapterOfY_KOTG618.insertAndReturnId(kotG618);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction begins and released only after
        // endTransaction, so it is not handed to another caller while still in use.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<Y_KOTG618> getExcl(String WERKS, String MATNR) {
        // Placeholders bind MATNR first and WERKS second, the reverse of the parameter order;
        // swapping the two bind steps would search the wrong columns.
        final String _sql = "select * from Y_KOTG618 where MATNR = ? and WERKS = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null argument is bound as NULL, and because = NULL is never true in SQL, such a call
        // returns an empty list.
        if (MATNR == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, MATNR);
        }
        _argIndex = 2;
        if (WERKS == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, WERKS);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are resolved once before the loop; getColumnIndexOrThrow throws
            // IllegalArgumentException if the result set lacks any of these columns.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfKAPPL = _cursor.getColumnIndexOrThrow("KAPPL");
            final int _cursorIndexOfKSCHL = _cursor.getColumnIndexOrThrow("KSCHL");
            final int _cursorIndexOfSPART = _cursor.getColumnIndexOrThrow("SPART");
            final int _cursorIndexOfWERKS = _cursor.getColumnIndexOrThrow("WERKS");
            final int _cursorIndexOfMATNR = _cursor.getColumnIndexOrThrow("MATNR");
            final int _cursorIndexOfDATBI = _cursor.getColumnIndexOrThrow("DATBI");
            final int _cursorIndexOfDATAB = _cursor.getColumnIndexOrThrow("DATAB");
            final int _cursorIndexOfLOADDT = _cursor.getColumnIndexOrThrow("LOAD_DT");
            // Presized to the row count; when nothing matches the method returns an empty list,
            // never null.
            final List<Y_KOTG618> _result = new ArrayList<Y_KOTG618>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Y_KOTG618 _item;
                _item = new Y_KOTG618();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpKAPPL;
                // getString gives null for a NULL column, so fields stored as NULL come back as
                // null on the entity.
                _tmpKAPPL = _cursor.getString(_cursorIndexOfKAPPL);
                _item.setKAPPL(_tmpKAPPL);
                final String _tmpKSCHL;
                _tmpKSCHL = _cursor.getString(_cursorIndexOfKSCHL);
                _item.setKSCHL(_tmpKSCHL);
                final String _tmpSPART;
                _tmpSPART = _cursor.getString(_cursorIndexOfSPART);
                _item.setSPART(_tmpSPART);
                final String _tmpWERKS;
                _tmpWERKS = _cursor.getString(_cursorIndexOfWERKS);
                _item.setWERKS(_tmpWERKS);
                final String _tmpMATNR;
                _tmpMATNR = _cursor.getString(_cursorIndexOfMATNR);
                _item.setMATNR(_tmpMATNR);
                final String _tmpDATBI;
                _tmpDATBI = _cursor.getString(_cursorIndexOfDATBI);
                _item.setDATBI(_tmpDATBI);
                final String _tmpDATAB;
                _tmpDATAB = _cursor.getString(_cursorIndexOfDATAB);
                _item.setDATAB(_tmpDATAB);
                final String _tmpLOADDT;
                _tmpLOADDT = _cursor.getString(_cursorIndexOfLOADDT);
                _item.setLOAD_DT(_tmpLOADDT);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query happen even if mapping throws, so
            // neither is left open.
            _cursor.close();
            _statement.release();
        }
    }
}
