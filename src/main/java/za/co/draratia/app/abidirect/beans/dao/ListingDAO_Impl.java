/*
 * Stores and reads Listing rows through a Room database. The constructor prepares one insert
 * adapter and one reusable delete statement, both tied to the database passed in, and every method
 * then works through that database. Writes run inside a transaction that is marked successful only
 * after the statement returns, so a thrown error rolls the change back. Reads bind any arguments
 * to a pooled query, look up columns by name, copy each row into a new Listing through its
 * setters, and close the cursor and release the query in a finally block.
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

import za.co.draratia.app.abidirect.beans.db.Listing;

public class ListingDAO_Impl implements ListingDAO {
  /**
   * Database that every statement and query here runs against; the transactions begun and ended in
   * this class belong to it.
   */
  private final RoomDatabase __db;

  /**
   * Binds a Listing to the insert statement; as a Room shared statement its compiled insert can be
   * reused across calls on this instance.
   */
  private final EntityInsertionAdapter __insertionAdapterOfListing;

  /**
   * Reusable compiled form of the delete-all query; each use must pair acquire with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ListingDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfListing = new EntityInsertionAdapter<Listing>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that clashes with an existing key overwrite that row
        // instead of failing. nullif turns a bound id of 0 into NULL, so a Listing whose id is 0
        // is inserted without an explicit id; if id is an integer primary key, SQLite then assigns
        // a new one.
        return "INSERT OR REPLACE INTO `Listing`(`id`,`material_listing`,`product_code`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Listing value) {
        // Positions 1 to 3 follow the column list in the query, so changing one order without the
        // other would store values in the wrong columns.
        stmt.bindLong(1, value.getId());
        // The string columns need an explicit bindNull branch for a null value, while the id is
        // bound directly as a number.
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
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Listing";
        return _query;
      }
    };
  }

  @Override
  public void addListing(Listing listing) {
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
      // back.
      __insertionAdapterOfListing.insert(listing);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in the finally block after it
    // ends, so it is handed back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; on an empty table it affects none and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Listing> getAll() {
    final String _sql = "select * from Listing";
    // Acquires a pooled query object with zero bound arguments; it must be released in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name, not position, so column order in the table does not matter; a
      // missing column throws before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      // Sized from the row count; an empty table gives an empty list, not null.
      final List<Listing> _result = new ArrayList<Listing>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Listing _item;
        _item = new Listing();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMaterial_listing;
        // A NULL column comes back from the cursor as a null String and is stored on the Listing
        // as such.
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Listing> getAllByExample(int id) {
    final String _sql = "select * from Listing where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding. Every matching row is returned, so the list is
    // empty when nothing matches.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final List<Listing> _result = new ArrayList<Listing>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Listing _item;
        _item = new Listing();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Listing getByExample(int id) {
    final String _sql = "select * from Listing where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final Listing _result;
      // Only the first matching row is read, and any others are ignored; when nothing matches the
      // method returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = new Listing();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _result.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _result.setProduct_code(_tmpProduct_code);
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
  public List<Listing> getAllWithIds(long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds one placeholder per id. For example, ids {3, 7, 9} give "select * from Listing where
    // id in (?,?,?)" with 3 arguments.
    _stringBuilder.append("select * from Listing where id in (");
    // A null array fails here with a NullPointerException, before any query is acquired.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bind positions start at 1, as SQLite numbers them, and advance once per id, so each
    // placeholder gets one value in array order.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final List<Listing> _result = new ArrayList<Listing>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Listing _item_1;
        _item_1 = new Listing();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item_1.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item_1.setProduct_code(_tmpProduct_code);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Listing> getMaterialListing() {
    // distinct compares all three selected columns together, so rows that share a material_listing
    // but differ in id or product_code all come back.
    final String _sql = "select distinct material_listing, id, product_code from Listing";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The select lists material_listing first, but because lookup is by name the setters below
      // do not depend on that order.
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final List<Listing> _result = new ArrayList<Listing>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Listing _item;
        _item = new Listing();
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item.setMaterial_listing(_tmpMaterial_listing);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
