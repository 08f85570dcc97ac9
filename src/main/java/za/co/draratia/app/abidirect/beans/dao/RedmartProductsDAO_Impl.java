/*
 * Maps RedmartProducts objects to rows of the RedmartProducts table through a Room database. An
 * insertion adapter writes an object's seven fields, and a shared statement clears the table. Each
 * read method builds its SQL, binds its arguments, walks the cursor and copies every column back
 * into a new object through its setters. Writes run inside a transaction that is committed only if
 * the statement completes. Every read method closes its cursor and releases its pooled query in a
 * finally block.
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

import za.co.draratia.app.abidirect.beans.db.RedmartProducts;

/**
 * The unchecked warning comes from calling insert on the adapter field, which is declared with the
 * raw EntityInsertionAdapter type while holding a subclass parameterised on RedmartProducts.
 */
@SuppressWarnings("unchecked")
public class RedmartProductsDAO_Impl implements RedmartProductsDAO {
  /**
   * Database that every statement and query in this class runs against; it is set once in the
   * constructor and never replaced.
   */
  private final RoomDatabase __db;
  /**
   * Holds the insert text and the binding order for the seven columns; addProduct is its only user
   * here.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRedmartProducts;
  /**
   * Shared statement for the table-wide delete; it must be acquired and released in pairs, as
   * deleteAll does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RedmartProductsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRedmartProducts = new EntityInsertionAdapter<RedmartProducts>(__db) {
      @Override
      public String createQuery() {
        // The nullif maps an unsaved id of 0 to NULL. With getId() returning 0, the id column
        // receives NULL rather than 0, which SQLite turns into a fresh rowid when id is the
        // integer primary key. With an id of 5, a row already holding id 5 is removed and this one
        // takes its place.
        return "INSERT OR REPLACE INTO `RedmartProducts`(`id`,`product_code`,`description`,`image_url`,`redmartCategory`,`redmartSubCategory`,`quantity`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RedmartProducts value) {
        // Placeholder numbers follow the column list above: 1 is id, 2 to 6 are the text columns
        // in order, and 7 is quantity. Reordering one side without the other stores values in the
        // wrong columns.
        stmt.bindLong(1, value.getId());
        // A null string is bound with bindNull because bindString does not accept null; the same
        // pattern repeats for the four text fields below.
        if (value.getProduct_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProduct_code());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getImage_url() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage_url());
        }
        if (value.getRedmartCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRedmartCategory());
        }
        if (value.getRedmartSubCategory() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRedmartSubCategory());
        }
        // Quantity is an int, widened to long for binding and read back later with getInt.
        stmt.bindLong(7, value.getQuantity());
      }
    };
    // The statement has no placeholders, so it can be executed repeatedly without rebinding.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from RedmartProducts";
      }
    };
  }

  @Override
  public void addProduct(RedmartProducts product) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back, so a failed call leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRedmartProducts.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken before the transaction starts and handed back in finally after the
    // transaction ends, so a failing delete still returns it to the holder.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one statement; the affected-row count it returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<RedmartProducts> getAll() {
    // There is no ORDER BY, so rows come back in whatever order SQLite scans them.
    final String _sql = "select * from RedmartProducts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop. getColumnIndexOrThrow raises
      // IllegalArgumentException if the result lacks any of these names.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfRedmartCategory = _cursor.getColumnIndexOrThrow("redmartCategory");
      final int _cursorIndexOfRedmartSubCategory = _cursor.getColumnIndexOrThrow("redmartSubCategory");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      // The list is presized to the row count; an empty table yields an empty list, never null.
      final List<RedmartProducts> _result = new ArrayList<RedmartProducts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RedmartProducts _item;
        // Each row gets a fresh object filled through setters, so the entity needs a no-argument
        // constructor and one setter per column.
        _item = new RedmartProducts();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpProduct_code;
        // getString returns null for a NULL column, so text fields that bind stored as NULL come
        // back as null.
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final String _tmpRedmartCategory;
        _tmpRedmartCategory = _cursor.getString(_cursorIndexOfRedmartCategory);
        _item.setRedmartCategory(_tmpRedmartCategory);
        final String _tmpRedmartSubCategory;
        _tmpRedmartSubCategory = _cursor.getString(_cursorIndexOfRedmartSubCategory);
        _item.setRedmartSubCategory(_tmpRedmartSubCategory);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both run even when reading a column
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RedmartProducts> getAllByExample(int index) {
    // The int argument is matched against id. For example, getAllByExample(4) runs "where id = 4"
    // and returns the matching rows, or an empty list if none match.
    final String _sql = "select * from RedmartProducts where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, index);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfRedmartCategory = _cursor.getColumnIndexOrThrow("redmartCategory");
      final int _cursorIndexOfRedmartSubCategory = _cursor.getColumnIndexOrThrow("redmartSubCategory");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final List<RedmartProducts> _result = new ArrayList<RedmartProducts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RedmartProducts _item;
        _item = new RedmartProducts();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final String _tmpRedmartCategory;
        _tmpRedmartCategory = _cursor.getString(_cursorIndexOfRedmartCategory);
        _item.setRedmartCategory(_tmpRedmartCategory);
        final String _tmpRedmartSubCategory;
        _tmpRedmartSubCategory = _cursor.getString(_cursorIndexOfRedmartSubCategory);
        _item.setRedmartSubCategory(_tmpRedmartSubCategory);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RedmartProducts getByExample(int index) {
    // This uses the same query as getAllByExample but keeps only the first row.
    final String _sql = "select * from RedmartProducts where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, index);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfRedmartCategory = _cursor.getColumnIndexOrThrow("redmartCategory");
      final int _cursorIndexOfRedmartSubCategory = _cursor.getColumnIndexOrThrow("redmartSubCategory");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final RedmartProducts _result;
      // moveToFirst is false on an empty result, in which case null is returned instead of an
      // object. Any rows after the first are ignored.
      if(_cursor.moveToFirst()) {
        _result = new RedmartProducts();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _result.setProduct_code(_tmpProduct_code);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _result.setImage_url(_tmpImage_url);
        final String _tmpRedmartCategory;
        _tmpRedmartCategory = _cursor.getString(_cursorIndexOfRedmartCategory);
        _result.setRedmartCategory(_tmpRedmartCategory);
        final String _tmpRedmartSubCategory;
        _tmpRedmartSubCategory = _cursor.getString(_cursorIndexOfRedmartSubCategory);
        _result.setRedmartSubCategory(_tmpRedmartSubCategory);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _result.setQuantity(_tmpQuantity);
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
  public List<RedmartProducts> getProductsByCategory(String redmartCategory) {
    final String _sql = "select * from RedmartProducts where redmartCategory = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null category is bound as NULL. Because "redmartCategory = NULL" is never true in SQL, the
    // result is then an empty list, even for rows whose category is NULL.
    if (redmartCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, redmartCategory);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfRedmartCategory = _cursor.getColumnIndexOrThrow("redmartCategory");
      final int _cursorIndexOfRedmartSubCategory = _cursor.getColumnIndexOrThrow("redmartSubCategory");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final List<RedmartProducts> _result = new ArrayList<RedmartProducts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RedmartProducts _item;
        _item = new RedmartProducts();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final String _tmpRedmartCategory;
        _tmpRedmartCategory = _cursor.getString(_cursorIndexOfRedmartCategory);
        _item.setRedmartCategory(_tmpRedmartCategory);
        final String _tmpRedmartSubCategory;
        _tmpRedmartSubCategory = _cursor.getString(_cursorIndexOfRedmartSubCategory);
        _item.setRedmartSubCategory(_tmpRedmartSubCategory);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RedmartProducts> getAllWithIds(long[] products) {
    // The IN list gets one placeholder per array element. For {3, 7}, the SQL becomes "select *
    // from RedmartProducts where id in (?,?)", and 3 and 7 are bound to positions 1 and 2. A null
    // array fails at products.length with a NullPointerException.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from RedmartProducts where id in (");
    final int _inputSize = products.length;
    // An empty array appends no placeholder, giving "in ()", which SQLite accepts and matches
    // against nothing, so the result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The pooled query is sized to exactly the number of ids, so every placeholder has a slot to
    // bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Placeholders are numbered from 1 and filled in array order.
    int _argIndex = 1;
    for (long _item : products) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfRedmartCategory = _cursor.getColumnIndexOrThrow("redmartCategory");
      final int _cursorIndexOfRedmartSubCategory = _cursor.getColumnIndexOrThrow("redmartSubCategory");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      // Rows come back in table order, not in the order of the ids passed. An id with no row
      // contributes nothing, and a repeated id still yields its row only once.
      final List<RedmartProducts> _result = new ArrayList<RedmartProducts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RedmartProducts _item_1;
        _item_1 = new RedmartProducts();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item_1.setProduct_code(_tmpProduct_code);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item_1.setImage_url(_tmpImage_url);
        final String _tmpRedmartCategory;
        _tmpRedmartCategory = _cursor.getString(_cursorIndexOfRedmartCategory);
        _item_1.setRedmartCategory(_tmpRedmartCategory);
        final String _tmpRedmartSubCategory;
        _tmpRedmartSubCategory = _cursor.getString(_cursorIndexOfRedmartSubCategory);
        _item_1.setRedmartSubCategory(_tmpRedmartSubCategory);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item_1.setQuantity(_tmpQuantity);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
