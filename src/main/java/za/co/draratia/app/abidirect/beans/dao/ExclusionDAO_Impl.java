/*
 * Stores and reads Exclusion rows (id, material_listing, product_code, indicator) in a
 * RoomDatabase. The constructor prepares an insertion adapter and a shared delete statement once,
 * and addExclusion and deleteAll run them inside transactions that commit only when no exception
 * is thrown. Every read method binds its arguments into a pooled RoomSQLiteQuery, reads the cursor
 * by column name into new Exclusion objects, and closes the cursor and releases the query in
 * finally. Two reads take an int that is matched against the id column: one returns every match as
 * a list, the other only the first match or null.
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

import za.co.draratia.app.abidirect.beans.db.Exclusion;

@SuppressWarnings("unchecked")
public class ExclusionDAO_Impl implements ExclusionDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Exclusion> __insertionAdapterOfExclusion;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ExclusionDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert lists the four columns in the same order that bind fills the placeholders. nullif
    // makes an id of 0 arrive as NULL, so an Exclusion whose id was never set is not written with
    // key 0, and OR REPLACE replaces any row it clashes with on a unique key.
    this.__insertionAdapterOfExclusion = new EntityInsertionAdapter<Exclusion>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Exclusion`(`id`,`material_listing`,`product_code`,`indicator`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Exclusion value) {
        stmt.bindLong(1, value.getId());
        // Text fields that are null are bound with bindNull; id and indicator are bound as longs
        // with no check.
        if (value.getMaterial_listing() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMaterial_listing());
        }
        if (value.getProduct_code() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProduct_code());
        }
        stmt.bindLong(4, value.getIndicator());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Exclusion";
        return _query;
      }
    };
  }

  @Override
  public List<Exclusion> getAll() {
    final String _sql = "select * from Exclusion";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // query returns a cursor that must be closed; the finally block closes it before releasing the
    // statement back to the pool, even if mapping throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfIndicator = _cursor.getColumnIndexOrThrow("indicator");
      // getCount sizes the list up front; an empty table gives an empty list, not null.
      final List<Exclusion> _result = new ArrayList<Exclusion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Exclusion _item;
        _item = new Exclusion();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final long _tmpIndicator;
        _tmpIndicator = _cursor.getLong(_cursorIndexOfIndicator);
        _item.setIndicator(_tmpIndicator);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Exclusion> getAllByExample(final int clientId) {
    // The clientId argument is matched against the id column and bound as a long at index 1; every
    // row with that id is returned in the list.
    final String _sql = "select * from Exclusion where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clientId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfIndicator = _cursor.getColumnIndexOrThrow("indicator");
      final List<Exclusion> _result = new ArrayList<Exclusion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Exclusion _item;
        _item = new Exclusion();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final long _tmpIndicator;
        _tmpIndicator = _cursor.getLong(_cursorIndexOfIndicator);
        _item.setIndicator(_tmpIndicator);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Exclusion getByExample(final int clientId) {
    final String _sql = "select * from Exclusion where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clientId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfIndicator = _cursor.getColumnIndexOrThrow("indicator");
      final Exclusion _result;
      // Only the first row is read; if the query matches none, moveToFirst fails and null is
      // returned, so callers must handle null.
      if(_cursor.moveToFirst()) {
        _result = new Exclusion();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _result.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _result.setProduct_code(_tmpProduct_code);
        final long _tmpIndicator;
        _tmpIndicator = _cursor.getLong(_cursorIndexOfIndicator);
        _result.setIndicator(_tmpIndicator);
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
  public void addExclusion(final Exclusion exclusion) {
    // insert discards the new row id; if it throws, setTransactionSuccessful is skipped and
    // endTransaction in finally rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfExclusion.insert(exclusion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared delete statement is acquired before the transaction and handed back in finally
    // after endTransaction, so a later deleteAll can reuse it even when this delete throws.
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
  public List<Exclusion> getAllWithIds(final long[] ids) {
    // The IN list is built at run time because its length depends on the array. For ids {4, 9} the
    // SQL becomes select * from Exclusion where id in (?,?), with 4 bound at index 1 and 9 at
    // index 2.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from Exclusion where id in (");
    // Reading ids.length means a null array throws NullPointerException before any SQL is built.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders, so acquire gets a query sized for
    // every id.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Placeholders are numbered from 1, so the index starts at 1 and advances once per id, in
    // array order.
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfIndicator = _cursor.getColumnIndexOrThrow("indicator");
      final List<Exclusion> _result = new ArrayList<Exclusion>(_cursor.getCount());
      // Rows come back in whatever order the database returns them, not the order of ids. An id
      // that has no row simply yields nothing.
      while(_cursor.moveToNext()) {
        final Exclusion _item_1;
        _item_1 = new Exclusion();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item_1.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item_1.setProduct_code(_tmpProduct_code);
        final long _tmpIndicator;
        _tmpIndicator = _cursor.getLong(_cursorIndexOfIndicator);
        _item_1.setIndicator(_tmpIndicator);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
