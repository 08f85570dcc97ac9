/*
 * Stores and reads ProductReturn rows through the database handed to the constructor. Inserts use
 * an adapter that binds id, product code, return type id and description into an insert-or-replace
 * statement, and deleteAll reuses one shared delete statement. Each write runs in its own
 * transaction, which rolls back if the statement throws. Every read binds its arguments into a
 * pooled query, maps each cursor row to a new ProductReturn by column name, and closes the cursor
 * and releases the query in finally.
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

import za.co.draratia.app.abidirect.beans.db.ProductReturn;

@SuppressWarnings("unchecked")
public class ProductReturnDAO_Impl implements ProductReturnDAO {
  /**
   * Single database used for every statement, transaction and query in this class.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every addProductReturn call; it is raw-typed,
   * which is why the class suppresses unchecked warnings.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProductReturn;

  /**
   * Shared delete statement; every acquire must be matched by a release, as deleteAll does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProductReturnDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductReturn = new EntityInsertionAdapter<ProductReturn>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets SQLite assign the id when it is 0
        return "INSERT OR REPLACE INTO `ProductReturn`(`id`,`product_code`,`product_returns_types_id`,`description`) VALUES (nullif(?, 0),?,?,?)";
      }

      // Placeholders 1 to 4 follow the column order id, product_code, product_returns_types_id,
      // description in createQuery, so changing one list without the other shifts values into the
      // wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, ProductReturn value) {
        stmt.bindLong(1, value.getId());
        // Both text fields go through bindNull when they are null, because bindString does not
        // accept null.
        if (value.getProduct_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProduct_code());
        }
        // The return type id is a primitive long, so it is always bound as a number, with 0 bound
        // as 0 rather than NULL.
        stmt.bindLong(3, value.getProduct_returns_types_id());
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ProductReturn";
        return _query;
      }
    };
  }

  @Override
  public void addProductReturn(ProductReturn productReturn) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back; otherwise endTransaction commits it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductReturn.insert(productReturn);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released after endTransaction in finally, so the
    // statement is handed back even if the delete throws.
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

  /**
   * Returns every row; an empty table yields an empty list, not null.
   */
  @Override
  public List<ProductReturn> getAll() {
    final String _sql = "select * from ProductReturn";
    // The query object comes from a shared pool and is released in finally, so nothing may use it
    // afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name once, before the loop; a missing column makes
      // getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfProductReturnsTypesId = _cursor.getColumnIndexOrThrow("product_returns_types_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      // Sized to the cursor's row count up front so the list never has to grow.
      final List<ProductReturn> _result = new ArrayList<ProductReturn>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductReturn _item;
        _item = new ProductReturn();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final long _tmpProduct_returns_types_id;
        _tmpProduct_returns_types_id = _cursor.getLong(_cursorIndexOfProductReturnsTypesId);
        _item.setProduct_returns_types_id(_tmpProduct_returns_types_id);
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

  /**
   * Returns every row whose id equals the argument, as a list that is empty when nothing matches.
   */
  @Override
  public List<ProductReturn> getAllByExample(int id) {
    final String _sql = "select * from ProductReturn where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id widens to long for binding, so every int value is bound unchanged, negatives
    // included.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfProductReturnsTypesId = _cursor.getColumnIndexOrThrow("product_returns_types_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final List<ProductReturn> _result = new ArrayList<ProductReturn>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductReturn _item;
        _item = new ProductReturn();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final long _tmpProduct_returns_types_id;
        _tmpProduct_returns_types_id = _cursor.getLong(_cursorIndexOfProductReturnsTypesId);
        _item.setProduct_returns_types_id(_tmpProduct_returns_types_id);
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

  /**
   * Filters on the return type id: with returnType 3 the statement runs with 3 bound to its
   * placeholder, and all rows of that type come back in no fixed order, or an empty list if none.
   */
  @Override
  public List<ProductReturn> getAllByReturnType(long returnType) {
    final String _sql = "select * from ProductReturn where product_returns_types_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, returnType);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfProductReturnsTypesId = _cursor.getColumnIndexOrThrow("product_returns_types_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final List<ProductReturn> _result = new ArrayList<ProductReturn>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductReturn _item;
        _item = new ProductReturn();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final long _tmpProduct_returns_types_id;
        _tmpProduct_returns_types_id = _cursor.getLong(_cursorIndexOfProductReturnsTypesId);
        _item.setProduct_returns_types_id(_tmpProduct_returns_types_id);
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

  /**
   * Reads only the first row through moveToFirst and returns null when the id matches nothing, so
   * callers must check the result before using it.
   */
  @Override
  public ProductReturn getByExample(int id) {
    final String _sql = "select * from ProductReturn where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfProductReturnsTypesId = _cursor.getColumnIndexOrThrow("product_returns_types_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final ProductReturn _result;
      if(_cursor.moveToFirst()) {
        _result = new ProductReturn();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _result.setProduct_code(_tmpProduct_code);
        final long _tmpProduct_returns_types_id;
        _tmpProduct_returns_types_id = _cursor.getLong(_cursorIndexOfProductReturnsTypesId);
        _result.setProduct_returns_types_id(_tmpProduct_returns_types_id);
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

  /**
   * Looks up rows for an array of ids; a null array throws NullPointerException on ids.length.
   */
  @Override
  public List<ProductReturn> getAllWithIds(long[] ids) {
    // For ids {2, 7, 7}, three placeholders are appended, giving "in (?,?,?)"; the loop binds 2, 7
    // and 7, and each matching row comes back once because IN only tests membership. An empty
    // array gives "in ()", which SQLite treats as matching nothing.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ProductReturn where id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Parameter slots start at 1, as SQLite numbers them, and advance by one per id.
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfProductReturnsTypesId = _cursor.getColumnIndexOrThrow("product_returns_types_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final List<ProductReturn> _result = new ArrayList<ProductReturn>(_cursor.getCount());
      // Rows arrive in whatever order SQLite returns them, not in the order of the ids array.
      while(_cursor.moveToNext()) {
        final ProductReturn _item_1;
        _item_1 = new ProductReturn();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item_1.setProduct_code(_tmpProduct_code);
        final long _tmpProduct_returns_types_id;
        _tmpProduct_returns_types_id = _cursor.getLong(_cursorIndexOfProductReturnsTypesId);
        _item_1.setProduct_returns_types_id(_tmpProduct_returns_types_id);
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
