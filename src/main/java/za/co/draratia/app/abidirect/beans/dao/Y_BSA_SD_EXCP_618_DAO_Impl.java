/*
 * Implements Y_BSA_SD_EXCP_618_DAO on a RoomDatabase, storing Y_BSA_SD_EXCP_618 objects as rows
 * with an id and nine string columns and reading them back. The constructor prepares an INSERT OR
 * REPLACE adapter and a delete-all statement, which the two write methods use inside a
 * transaction. getException binds its three string arguments into a pooled query and maps each
 * resulting row to a new object. It then closes the cursor and releases the query in a finally
 * block.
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

import za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP_618;

@SuppressWarnings("unchecked")
public class Y_BSA_SD_EXCP_618_DAO_Impl implements Y_BSA_SD_EXCP_618_DAO {
  private final RoomDatabase __db;

  /**
   * Supplies the insert SQL and binding code; addY_BSA_SD_EXPL_618 is its only user.
   */
  private final EntityInsertionAdapter __insertionAdapterOfY_BSA_SD_EXCP_618;

  /**
   * Reusable delete-all statement; each acquire in deleteAll is paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public Y_BSA_SD_EXCP_618_DAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfY_BSA_SD_EXCP_618 = new EntityInsertionAdapter<Y_BSA_SD_EXCP_618>(__db) {
      @Override
      public String createQuery() {
        // Parameter positions follow this column list: id is 1, then KVEWE through LOAD_DT take 2
        // to 10, which is the numbering bind() uses. An id of 0 is written as NULL through
        // nullif(?, 0); any other id is written as given.
        return "INSERT OR REPLACE INTO `Y_BSA_SD_EXCP_618`(`id`,`KVEWE`,`KOTABNR`,`SPART`,`WERKS`,`KUNNR`,`MATNR`,`DATAB`,`DATBI`,`LOAD_DT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Y_BSA_SD_EXCP_618 value) {
        // Only id is numeric; each of the nine string fields is checked for null and written as
        // SQL NULL when absent, because bindString rejects null.
        stmt.bindLong(1, value.getId());
        if (value.getKVEWE() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKVEWE());
        }
        if (value.getKOTABNR() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKOTABNR());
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
        if (value.getKUNNR() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getKUNNR());
        }
        if (value.getMATNR() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMATNR());
        }
        if (value.getDATAB() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDATAB());
        }
        if (value.getDATBI() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDATBI());
        }
        if (value.getLOAD_DT() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLOAD_DT());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Y_BSA_SD_EXCP_618";
        return _query;
      }
    };
  }

  @Override
  public long addY_BSA_SD_EXPL_618(Y_BSA_SD_EXCP_618 result) {
    // If the insert throws, the transaction is never marked successful and endTransaction rolls it
    // back; otherwise the new row id is returned.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfY_BSA_SD_EXCP_618.insertAndReturnId(result);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is borrowed before the transaction and released after endTransaction in the
    // finally block, so it goes back to the helper even on failure.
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
  public List<Y_BSA_SD_EXCP_618> getException(String WERKS, String KUNNR, String MATNR) {
    final String _sql = "select * from Y_BSA_SD_EXCP_618 where WERKS = ? and KUNNR = ? and MATNR = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and a comparison with NULL is never true, so a null WERKS,
    // KUNNR or MATNR makes the query return an empty list.
    if (WERKS == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, WERKS);
    }
    // Positions 1 to 3 follow the order of the ? marks in the query: WERKS, KUNNR, then MATNR.
    _argIndex = 2;
    if (KUNNR == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, KUNNR);
    }
    _argIndex = 3;
    if (MATNR == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MATNR);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up by name once before the loop, so the row mapping does not depend on
      // the column order of select *; a missing column throws here.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfKVEWE = _cursor.getColumnIndexOrThrow("KVEWE");
      final int _cursorIndexOfKOTABNR = _cursor.getColumnIndexOrThrow("KOTABNR");
      final int _cursorIndexOfSPART = _cursor.getColumnIndexOrThrow("SPART");
      final int _cursorIndexOfWERKS = _cursor.getColumnIndexOrThrow("WERKS");
      final int _cursorIndexOfKUNNR = _cursor.getColumnIndexOrThrow("KUNNR");
      final int _cursorIndexOfMATNR = _cursor.getColumnIndexOrThrow("MATNR");
      final int _cursorIndexOfDATAB = _cursor.getColumnIndexOrThrow("DATAB");
      final int _cursorIndexOfDATBI = _cursor.getColumnIndexOrThrow("DATBI");
      final int _cursorIndexOfLOADDT = _cursor.getColumnIndexOrThrow("LOAD_DT");
      // Sized to the row count; with no match the list is empty, not null.
      final List<Y_BSA_SD_EXCP_618> _result = new ArrayList<Y_BSA_SD_EXCP_618>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Y_BSA_SD_EXCP_618 _item;
        _item = new Y_BSA_SD_EXCP_618();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpKVEWE;
        _tmpKVEWE = _cursor.getString(_cursorIndexOfKVEWE);
        _item.setKVEWE(_tmpKVEWE);
        final String _tmpKOTABNR;
        _tmpKOTABNR = _cursor.getString(_cursorIndexOfKOTABNR);
        _item.setKOTABNR(_tmpKOTABNR);
        final String _tmpSPART;
        _tmpSPART = _cursor.getString(_cursorIndexOfSPART);
        _item.setSPART(_tmpSPART);
        final String _tmpWERKS;
        _tmpWERKS = _cursor.getString(_cursorIndexOfWERKS);
        _item.setWERKS(_tmpWERKS);
        final String _tmpKUNNR;
        _tmpKUNNR = _cursor.getString(_cursorIndexOfKUNNR);
        _item.setKUNNR(_tmpKUNNR);
        final String _tmpMATNR;
        _tmpMATNR = _cursor.getString(_cursorIndexOfMATNR);
        _item.setMATNR(_tmpMATNR);
        final String _tmpDATAB;
        _tmpDATAB = _cursor.getString(_cursorIndexOfDATAB);
        _item.setDATAB(_tmpDATAB);
        final String _tmpDATBI;
        _tmpDATBI = _cursor.getString(_cursorIndexOfDATBI);
        _item.setDATBI(_tmpDATBI);
        final String _tmpLOAD_DT;
        _tmpLOAD_DT = _cursor.getString(_cursorIndexOfLOADDT);
        _item.setLOAD_DT(_tmpLOAD_DT);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if the mapping throws, so the cursor is always closed and the pooled query
      // returned.
      _cursor.close();
      _statement.release();
    }
  }
}
