/*
 * Stores and reads MaterialAccountLayer rows, each holding an id, an account value and a product
 * code, through the RoomDatabase handed to the constructor. The constructor prepares two reusable
 * statements: an insert-or-replace for one object and a delete of the whole table. Each write
 * method runs one of them inside its own transaction. Every read method builds its query per call,
 * binds the arguments, copies each cursor row into a new MaterialAccountLayer through its setters,
 * then closes the cursor and releases the query in a finally block. The single-row lookups keep
 * only the first matching row and return null when nothing matches.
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

import za.co.draratia.app.abidirect.beans.db.MaterialAccountLayer;

/**
 * The insertion adapter field is declared with a raw type, so inserting through it is an unchecked
 * call; this annotation silences those warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public class MaterialAccountLayerDAO_Impl implements MaterialAccountLayerDAO {
  /**
   * Every statement, transaction and cursor in this class runs against this database, and both
   * statement helpers are built on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMaterialAccountLayer;

  /**
   * Shared delete statement: acquire hands out the compiled statement and release gives it back,
   * so each acquire must be matched by a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MaterialAccountLayerDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMaterialAccountLayer = new EntityInsertionAdapter<MaterialAccountLayer>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL and leaves any other id as is: an object whose getId()
        // is 0 writes NULL, one with 7 writes 7. For an auto-assigned integer key, that NULL lets
        // SQLite pick the next key. With OR REPLACE, a new row that clashes with an existing key
        // replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `MaterialAccountLayer`(`id`,`account`,`product_code`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaterialAccountLayer value) {
        // Indexes follow the column list in the SQL above: 1 is id, 2 is account, 3 is
        // product_code. Reordering either side mixes up the columns without any error.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccount());
        // A null product code is bound explicitly as SQL NULL, since the framework statement
        // rejects null passed to bindString.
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
        // There is no WHERE clause, so this empties the table; on an empty table it deletes
        // nothing.
        final String _query = "delete from MaterialAccountLayer";
        return _query;
      }
    };
  }

  @Override
  public long addMaterialAccountLayer(MaterialAccountLayer materialAccountLayer) {
    // The insert runs in its own transaction. If it throws, setTransactionSuccessful is skipped
    // and endTransaction in the finally block rolls it back. The value returned is the row id the
    // insert statement reports.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMaterialAccountLayer.insertAndReturnId(materialAccountLayer);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken before the transaction starts and handed back only after it ends, so
    // no other caller can get it while it is still executing.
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
  public List<MaterialAccountLayer> getAll() {
    final String _sql = "select * from MaterialAccountLayer";
    // Pooled query object with no arguments; it must be released, which the finally block does
    // once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; a result without one of these
      // columns throws instead of reading the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      // The list is sized from the row count. With no rows the loop never runs and an empty list,
      // not null, is returned.
      final List<MaterialAccountLayer> _result = new ArrayList<MaterialAccountLayer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaterialAccountLayer _item;
        _item = new MaterialAccountLayer();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpProduct_code;
        // A NULL product_code comes back from getString as null and is stored on the object as
        // null.
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool; both steps run even
      // when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MaterialAccountLayer> getAllByExample(int materialAccountLayerId) {
    final String _sql = "select * from MaterialAccountLayer where id = ?";
    // Uses the same SQL as getByExample, but returns every matching row as a list rather than only
    // the first. The int id is widened to long for binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialAccountLayerId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final List<MaterialAccountLayer> _result = new ArrayList<MaterialAccountLayer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaterialAccountLayer _item;
        _item = new MaterialAccountLayer();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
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
  public MaterialAccountLayer getByExample(int materialAccountLayerId) {
    final String _sql = "select * from MaterialAccountLayer where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialAccountLayerId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final MaterialAccountLayer _result;
      // moveToFirst is false on an empty result, which gives null; when several rows match, only
      // the first is read.
      if(_cursor.moveToFirst()) {
        _result = new MaterialAccountLayer();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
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
  public MaterialAccountLayer getByProductCodeAndAccount(String productCode, long account) {
    final String _sql = "select * from MaterialAccountLayer where product_code = ? and account = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null productCode is bound as SQL NULL. Since product_code = NULL is never true in SQL, a
    // null code always yields null, even if rows with a NULL product code exist.
    if (productCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productCode);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, account);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final MaterialAccountLayer _result;
      if(_cursor.moveToFirst()) {
        _result = new MaterialAccountLayer();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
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
  public List<MaterialAccountLayer> getAllWithIds(long[] ids) {
    // Builds the IN list to match the array. For ids {4, 8} the SQL becomes select * from
    // MaterialAccountLayer where id in (?,?), and the loop below binds 4 to index 1 and 8 to index
    // 2.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from MaterialAccountLayer where id in (");
    // A null array throws NullPointerException here, before any query object is taken from the
    // pool.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final List<MaterialAccountLayer> _result = new ArrayList<MaterialAccountLayer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaterialAccountLayer _item_1;
        _item_1 = new MaterialAccountLayer();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item_1.setProduct_code(_tmpProduct_code);
        _result.add(_item_1);
      }
      // Rows come back in whatever order the database returns them, not the order of ids. An id
      // listed twice, such as {5, 5}, still yields its row only once.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
