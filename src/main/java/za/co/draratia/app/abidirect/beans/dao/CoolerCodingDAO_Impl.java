/*
 * Implements CoolerCodingDAO over the given Room database. A prepared insert binds an object's id,
 * code and description, and a shared delete statement clears the table. getAll maps every row of
 * the table into a fresh CoolerCoding. Each write runs in its own transaction, which rolls back if
 * the statement throws.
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

import za.co.draratia.app.abidirect.beans.db.CoolerCoding;

@SuppressWarnings("unchecked")
public class CoolerCodingDAO_Impl implements CoolerCodingDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CoolerCoding> __insertionAdapterOfCoolerCoding;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CoolerCodingDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoolerCoding = new EntityInsertionAdapter<CoolerCoding>(__db) {
      @Override
      public String createQuery() {
        // There is no nullif around the id, so the caller's id is written as is, including 0; no
        // key is generated here.
        return "INSERT OR REPLACE INTO `CoolerCoding`(`id`,`code`,`description`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoolerCoding value) {
        stmt.bindLong(1, value.getId());
        // A null code or description is written as SQL NULL through bindNull.
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from CoolerCoding";
        return _query;
      }
    };
  }

  @Override
  public void addCoolerCoding(final CoolerCoding coolerCoding) {
    // endTransaction commits only after setTransactionSuccessful, which is reached only when
    // insert returns normally; otherwise the insert is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCoolerCoding.insert(coolerCoding);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquiring the shared statement reuses one compiled delete; releasing it in finally, even
    // after a failure, keeps it available to later calls.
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
  public List<CoolerCoding> getAll() {
    final String _sql = "select * from CoolerCoding";
    // The query has no placeholders, so the pooled query is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      // An empty table yields an empty list, and a NULL code or description comes back as null
      // from getString.
      final List<CoolerCoding> _result = new ArrayList<CoolerCoding>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CoolerCoding _item;
        _item = new CoolerCoding();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, and only then is the query object returned to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }
}
