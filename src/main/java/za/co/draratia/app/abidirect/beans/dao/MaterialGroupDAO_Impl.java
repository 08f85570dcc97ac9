/*
 * Stores and reads MaterialGroup rows, whose id and description are both text, through a
 * RoomDatabase. Writes go through an insertion adapter or a shared delete statement, each wrapped
 * in a transaction that commits only when setTransactionSuccessful runs before endTransaction.
 * Reads acquire a pooled RoomSQLiteQuery, bind arguments from index 1, run it, and copy each
 * cursor row into a new MaterialGroup by column name. They then close the cursor and release the
 * query in finally, so the query object goes back to the pool even when mapping throws.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.MaterialGroup;

@SuppressWarnings("unchecked")
public class MaterialGroupDAO_Impl implements MaterialGroupDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MaterialGroup> __insertionAdapterOfMaterialGroup;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MaterialGroupDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMaterialGroup = new EntityInsertionAdapter<MaterialGroup>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, if the new row breaks a uniqueness constraint, SQLite deletes the
        // clashing row before inserting instead of failing.
        return "INSERT OR REPLACE INTO `MaterialGroup`(`id`,`description`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaterialGroup value) {
        // The two text columns are bound in order; a null id or description is bound as SQL NULL
        // rather than passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from MaterialGroup";
        return _query;
      }
    };
  }

  @Override
  public long addMaterialGroup(final MaterialGroup group) {
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the rowid SQLite assigns to the new row, or -1 if the insert
      // fails. The value is returned only after the transaction is marked successful.
      long _result = __insertionAdapterOfMaterialGroup.insertAndReturnId(group);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquire and release bracket the transaction, so the shared delete statement is returned even
    // if the delete throws. On an empty table the delete simply removes nothing.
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
  public List<MaterialGroup> getAll() {
    final String _sql = "select * from MaterialGroup";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once per query, so the mapping holds whatever
      // column order select * returns. A missing column makes getColumnIndexOrThrow throw
      // IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      // getCount only presizes the list; every row read is added, and an empty table returns an
      // empty list, not null.
      final List<MaterialGroup> _result = new ArrayList<MaterialGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaterialGroup _item;
        _item = new MaterialGroup();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MaterialGroup> getAllByExample(final String code) {
    final String _sql = "select * from MaterialGroup where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code is bound as NULL. Because id = NULL is never true in SQL, the result is then an
    // empty list.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final List<MaterialGroup> _result = new ArrayList<MaterialGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaterialGroup _item;
        _item = new MaterialGroup();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MaterialGroup getByExample(final String code) {
    final String _sql = "select * from MaterialGroup where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final MaterialGroup _result;
      // Only the first row is mapped; any further rows with the same id are ignored, and no match
      // gives null.
      if(_cursor.moveToFirst()) {
        _result = new MaterialGroup();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MaterialGroup> getAllWithIds(final String[] codes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from MaterialGroup where id in (");
    // A null array throws NullPointerException here, before any query is built.
    final int _inputSize = codes.length;
    // One placeholder is added per code. For {"A","B","C"} the SQL becomes where id in (?,?,?),
    // and the codes are bound at indexes 1, 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : codes) {
      // A null element binds as NULL, which matches no row in an in list, so it adds nothing to
      // the result.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final List<MaterialGroup> _result = new ArrayList<MaterialGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaterialGroup _item_1;
        _item_1 = new MaterialGroup();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
