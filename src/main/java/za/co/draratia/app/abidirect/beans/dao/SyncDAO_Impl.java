/*
 * Stores, deletes and reads Sync rows through a Room database, where each entity field maps to one
 * column: id, account, method, json and timestamp. The constructor builds an insert adapter, a
 * delete-by-id adapter and a reusable delete-all statement once. Every write method runs inside a
 * transaction that commits only if the write returns normally. Each read method acquires a pooled
 * query, binds its arguments, copies every cursor row into a new Sync, and closes the cursor and
 * releases the query in finally.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Sync;

@SuppressWarnings("unchecked")
public class SyncDAO_Impl implements SyncDAO {
  /**
   * Database that every statement, query and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by addSync for every insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSync;

  /**
   * Built once and reused by delete. It binds only the id of the object passed in.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSync;

  /**
   * Compiled delete-all statement that is kept between calls. deleteAll acquires it and releases
   * it after use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SyncDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSync = new EntityInsertionAdapter<Sync>(__db) {
      @Override
      public String createQuery() {
        // Columns are listed in the same order as the bind positions below. nullif stores an id of
        // 0 as NULL rather than 0. OR REPLACE makes a row that clashes with an existing key
        // replace that row instead of failing.
        return "INSERT OR REPLACE INTO `Sync`(`id`,`account`,`method`,`json`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sync value) {
        // Positions 1 to 5 must match the column list in createQuery. A mismatch writes values
        // into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccount());
        // method and json may be null, and each is bound as SQL NULL in that case.
        if (value.getMethod() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMethod());
        }
        if (value.getJson() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getJson());
        }
        // timestamp is a primitive long, so it is bound directly with no null check.
        stmt.bindLong(5, value.getTimestamp());
      }
    };
    this.__deletionAdapterOfSync = new EntityDeletionOrUpdateAdapter<Sync>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so an object whose other fields differ from the stored row still
        // deletes that row.
        return "DELETE FROM `Sync` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sync value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Sync";
        return _query;
      }
    };
  }

  @Override
  public void addSync(Sync sync) {
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
      // the insert back.
      __insertionAdapterOfSync.insert(sync);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Sync sync) {
    __db.beginTransaction();
    try {
      // handle binds the object's id and runs the DELETE. An id with no matching row deletes
      // nothing and does not throw.
      __deletionAdapterOfSync.handle(sync);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released in finally after the
    // transaction ends, so it is returned even when the delete fails.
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
  public List<Sync> getAll() {
    final String _sql = "select * from Sync";
    // Acquires a pooled query object with zero arguments; the finally block returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is absent from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfMethod = _cursor.getColumnIndexOrThrow("method");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      // Sized to the row count. An empty table yields an empty list, never null.
      final List<Sync> _result = new ArrayList<Sync>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Sync _item;
        _item = new Sync();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpMethod;
        // NULL method or json values come back as null from getString and are passed to the
        // setters as is.
        _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
        _item.setMethod(_tmpMethod);
        final String _tmpJson;
        _tmpJson = _cursor.getString(_cursorIndexOfJson);
        _item.setJson(_tmpJson);
        final long _tmpTimestamp;
        // timestamp and account are read as longs, matching how they were bound on insert.
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Sync> getAllByExample(int id) {
    // Returns every row with this id. The int argument is widened to long when bound, so 12 is
    // bound as 12L.
    final String _sql = "select * from Sync where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfMethod = _cursor.getColumnIndexOrThrow("method");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final List<Sync> _result = new ArrayList<Sync>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Sync _item;
        _item = new Sync();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpMethod;
        _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
        _item.setMethod(_tmpMethod);
        final String _tmpJson;
        _tmpJson = _cursor.getString(_cursorIndexOfJson);
        _item.setJson(_tmpJson);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Sync> getSync(int id) {
    // Runs the same query and mapping as getAllByExample, so both methods return equal lists for
    // the same id.
    final String _sql = "select * from Sync where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfMethod = _cursor.getColumnIndexOrThrow("method");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final List<Sync> _result = new ArrayList<Sync>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Sync _item;
        _item = new Sync();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpMethod;
        _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
        _item.setMethod(_tmpMethod);
        final String _tmpJson;
        _tmpJson = _cursor.getString(_cursorIndexOfJson);
        _item.setJson(_tmpJson);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Sync getByExample(long id) {
    final String _sql = "select * from Sync where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is already a long here, so it is bound without widening.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfMethod = _cursor.getColumnIndexOrThrow("method");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final Sync _result;
      // Only the first row is read. When no row matches, the method returns null rather than an
      // empty Sync.
      if(_cursor.moveToFirst()) {
        _result = new Sync();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final String _tmpMethod;
        _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
        _result.setMethod(_tmpMethod);
        final String _tmpJson;
        _tmpJson = _cursor.getString(_cursorIndexOfJson);
        _result.setJson(_tmpJson);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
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
  public List<Sync> getAllWithIds(long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from Sync where id in (");
    // A null array throws here, before any SQL is built.
    final int _inputSize = ids.length;
    // Appends one comma-separated placeholder per id. For ids {3, 8, 15} the SQL ends with "id in
    // (?,?,?)", and the three values are bound at positions 1 to 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per id. The leading 0 counts the query's fixed arguments, of which there
    // are none.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids in array order, starting at position 1.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfMethod = _cursor.getColumnIndexOrThrow("method");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final List<Sync> _result = new ArrayList<Sync>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Sync _item_1;
        _item_1 = new Sync();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        final String _tmpMethod;
        _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
        _item_1.setMethod(_tmpMethod);
        final String _tmpJson;
        _tmpJson = _cursor.getString(_cursorIndexOfJson);
        _item_1.setJson(_tmpJson);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item_1.setTimestamp(_tmpTimestamp);
        _result.add(_item_1);
      }
      // Rows come back in cursor order, which need not match the order of the ids array.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
