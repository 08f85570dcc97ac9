/*
 * Implements DistrictDAO on the given Room database. A prepared INSERT OR REPLACE binds all six
 * District properties, and a shared compiled delete clears the table. Two reads, getAll for every
 * row and getByExample for one id, copy cursor columns into new District objects through the same
 * name-based column lookup. Each write is wrapped in its own transaction, so a failing statement
 * is rolled back.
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

import za.co.draratia.app.abidirect.beans.db.District;

@SuppressWarnings("unchecked")
public class DistrictDAO_Impl implements DistrictDAO {
  /**
   * The Room database shared by every statement; the constructor builds the adapter and the shared
   * delete statement on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<District> __insertionAdapterOfDistrict;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DistrictDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDistrict = new EntityInsertionAdapter<District>(__db) {
      @Override
      public String createQuery() {
        // The id is bound without nullif, so the caller's id, 0 included, is written as is and no
        // key is generated here.
        return "INSERT OR REPLACE INTO `District`(`id`,`region_id`,`code`,`description`,`region_description`,`area`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, District value) {
        // region_id is bound as a number, like id; code, description, region_description and area
        // are strings and become SQL NULL when null.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRegion_id());
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getRegion_description() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRegion_description());
        }
        if (value.getArea() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getArea());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from District";
        return _query;
      }
    };
  }

  @Override
  public void addDistrict(final District district) {
    // setTransactionSuccessful runs only when insert returns; otherwise endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDistrict.insert(district);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The compiled delete is shared across calls. It is acquired before the transaction and
    // released in finally, after endTransaction, so a failed delete still frees it.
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
  public List<District> getAll() {
    final String _sql = "select * from District";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are found by name once per query; getColumnIndexOrThrow throws if the
      // result lacks one of these columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("region_id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfRegionDescription = _cursor.getColumnIndexOrThrow("region_description");
      final int _cursorIndexOfArea = _cursor.getColumnIndexOrThrow("area");
      // The list is sized to the row count and stays empty for an empty table; a NULL text column
      // is read back as null.
      final List<District> _result = new ArrayList<District>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final District _item;
        _item = new District();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpRegion_id;
        _tmpRegion_id = _cursor.getLong(_cursorIndexOfRegionId);
        _item.setRegion_id(_tmpRegion_id);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpRegion_description;
        _tmpRegion_description = _cursor.getString(_cursorIndexOfRegionDescription);
        _item.setRegion_description(_tmpRegion_description);
        final String _tmpArea;
        _tmpArea = _cursor.getString(_cursorIndexOfArea);
        _item.setArea(_tmpArea);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released for reuse by another caller.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public District getByExample(final long id) {
    final String _sql = "select * from District where id = ?";
    // One bind slot for the id; the id is bound with bindLong unconditionally, so there is no NULL
    // branch here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("region_id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfRegionDescription = _cursor.getColumnIndexOrThrow("region_description");
      final int _cursorIndexOfArea = _cursor.getColumnIndexOrThrow("area");
      final District _result;
      // Only the first row is read; if no row has this id, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new District();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpRegion_id;
        _tmpRegion_id = _cursor.getLong(_cursorIndexOfRegionId);
        _result.setRegion_id(_tmpRegion_id);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setCode(_tmpCode);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpRegion_description;
        _tmpRegion_description = _cursor.getString(_cursorIndexOfRegionDescription);
        _result.setRegion_description(_tmpRegion_description);
        final String _tmpArea;
        _tmpArea = _cursor.getString(_cursorIndexOfArea);
        _result.setArea(_tmpArea);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Same close-then-release order as in getAll.
      _cursor.close();
      _statement.release();
    }
  }
}
