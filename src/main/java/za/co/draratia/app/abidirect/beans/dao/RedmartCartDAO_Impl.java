/*
 * Maps rows of the RedmartCart table to RedmartCart objects and back, using a RoomDatabase passed
 * in at construction. The constructor builds one insertion adapter and four reusable write
 * statements. Each write method acquires its statement, binds arguments, runs it inside a
 * transaction and releases it in a finally block. Each read method acquires a pooled
 * RoomSQLiteQuery, binds its parameters and copies the eight columns of every cursor row into a
 * new RedmartCart through its setters, then closes the cursor and releases the query. Writes
 * select rows by product_code, while reads select by id, a list of ids, product_code or order_id.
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

import za.co.draratia.app.abidirect.beans.db.RedmartCart;

@SuppressWarnings("unchecked")
public class RedmartCartDAO_Impl implements RedmartCartDAO {
  /**
   * Database behind every statement, query and transaction here; the adapter and the statement
   * holders built in the constructor share it.
   */
  private final RoomDatabase __db;

  /**
   * Supplies the insert-or-replace SQL and the binding of a RedmartCart to it; only addRemartCart
   * uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRedmartCart;

  /**
   * Each SharedSQLiteStatement holds one fixed SQL string and hands out a compiled statement on
   * acquire; every caller releases it in finally so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Holds the quantity update keyed on product_code that updateCartProduct runs.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCartProduct;

  /**
   * Holds the product_text update keyed on product_code that removeProductText runs.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveProductText;

  /**
   * Holds the delete keyed on product_code that deleteByProductCode runs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByProductCode;

  /**
   * Only stores the database and creates the holders; the SQL text is supplied through each
   * createQuery override and is taken when a statement is needed.
   */
  public RedmartCartDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRedmartCart = new EntityInsertionAdapter<RedmartCart>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE removes any row that clashes on a unique or primary key and writes the
        // new one in its place. nullif(?, 0) sends an id of 0 as NULL, so an object with id 0 lets
        // the table pick the key when id is an integer primary key. An id of 5 is stored as 5 and
        // replaces any existing row 5.
        return "INSERT OR REPLACE INTO `RedmartCart`(`id`,`product_code`,`order_id`,`product_description`,`image_url`,`product_category`,`quantity`,`product_text`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RedmartCart value) {
        // Parameter positions 1 to 8 follow the column list in the INSERT, so reordering one side
        // without the other puts values in the wrong columns. Numbers are bound directly, while
        // each String is checked so that null becomes SQL NULL instead of reaching bindString.
        stmt.bindLong(1, value.getId());
        if (value.getProduct_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProduct_code());
        }
        stmt.bindLong(3, value.getOrder_id());
        if (value.getProduct_description() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProduct_description());
        }
        if (value.getImage_url() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage_url());
        }
        if (value.getProduct_category() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProduct_category());
        }
        stmt.bindLong(7, value.getQuantity());
        if (value.getProduct_text() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProduct_text());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from RedmartCart";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCartProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new quantity and parameter 2 the product code. Every row with that
        // code changes, not only the first one.
        final String _query = "update RedmartCart set quantity = ? where product_code = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveProductText = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the text to store and parameter 2 the product code. Binding null for the
        // text stores NULL.
        final String _query = "update RedmartCart set product_text = ? where product_code = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByProductCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row carrying the bound product code.
        final String _query = "delete from RedmartCart where product_code = ?";
        return _query;
      }
    };
  }

  @Override
  public long addRemartCart(RedmartCart cart) {
    // The insert runs in its own transaction. If insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back. The result is
    // the row id the insert produced, which is the key the table assigned when nullif turned 0
    // into NULL, or -1 when SQLite reports that no row was inserted.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRedmartCart.insertAndReturnId(cart);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally, after
    // endTransaction, so it goes back to its holder even when the delete throws. Every cart row is
    // removed.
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
  public void updateCartProduct(String productCode, int quantity) {
    // Quantity goes to parameter 1 and the code to parameter 2, following the SQL order rather
    // than this method's argument order. A null productCode is bound as NULL, and because
    // product_code = NULL is never true in SQL, no row changes.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCartProduct.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, quantity);
      _argIndex = 2;
      if (productCode == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, productCode);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCartProduct.release(_stmt);
    }
  }

  @Override
  public void removeProductText(String productCode, String productText) {
    // Writes productText into product_text for every row with productCode. A null productText
    // clears the column to NULL, and a null productCode matches no rows.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveProductText.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (productText == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, productText);
      }
      _argIndex = 2;
      if (productCode == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, productCode);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveProductText.release(_stmt);
    }
  }

  @Override
  public void deleteByProductCode(String productCode) {
    // A null productCode is bound as NULL, so the comparison is never true and nothing is deleted.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProductCode.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (productCode == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, productCode);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByProductCode.release(_stmt);
    }
  }

  @Override
  public List<RedmartCart> getAll() {
    // Reads every row with no parameters, hence the argument count of 0 passed to acquire. An
    // empty table yields an empty list, not null.
    final String _sql = "select * from RedmartCart";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks any of the eight names.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfProductDescription = _cursor.getColumnIndexOrThrow("product_description");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfProductCategory = _cursor.getColumnIndexOrThrow("product_category");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfProductText = _cursor.getColumnIndexOrThrow("product_text");
      // getCount only sets the list's starting capacity. moveToNext starts before the first row,
      // so the loop visits each row once and stops after the last.
      final List<RedmartCart> _result = new ArrayList<RedmartCart>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RedmartCart _item;
        _item = new RedmartCart();
        final long _tmpId;
        // id and order_id are read as long and quantity as int, matching the types the setters
        // take.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final long _tmpOrder_id;
        _tmpOrder_id = _cursor.getLong(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpProduct_description;
        _tmpProduct_description = _cursor.getString(_cursorIndexOfProductDescription);
        _item.setProduct_description(_tmpProduct_description);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final String _tmpProduct_category;
        _tmpProduct_category = _cursor.getString(_cursorIndexOfProductCategory);
        _item.setProduct_category(_tmpProduct_category);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpProduct_text;
        _tmpProduct_text = _cursor.getString(_cursorIndexOfProductText);
        _item.setProduct_text(_tmpProduct_text);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, so the query returns to the pool
      // only when nothing still reads from it. Both steps sit in finally so a failure while
      // mapping still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RedmartCart> getAllByExample(int id) {
    // Uses the same mapping as getAll but keeps only rows whose id equals the argument. The int is
    // widened to long when bound. Unlike getByExample, it returns an empty list, not null, when no
    // row matches.
    final String _sql = "select * from RedmartCart where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfProductDescription = _cursor.getColumnIndexOrThrow("product_description");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfProductCategory = _cursor.getColumnIndexOrThrow("product_category");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfProductText = _cursor.getColumnIndexOrThrow("product_text");
      final List<RedmartCart> _result = new ArrayList<RedmartCart>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RedmartCart _item;
        _item = new RedmartCart();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final long _tmpOrder_id;
        _tmpOrder_id = _cursor.getLong(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpProduct_description;
        _tmpProduct_description = _cursor.getString(_cursorIndexOfProductDescription);
        _item.setProduct_description(_tmpProduct_description);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final String _tmpProduct_category;
        _tmpProduct_category = _cursor.getString(_cursorIndexOfProductCategory);
        _item.setProduct_category(_tmpProduct_category);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpProduct_text;
        _tmpProduct_text = _cursor.getString(_cursorIndexOfProductText);
        _item.setProduct_text(_tmpProduct_text);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RedmartCart getByExample(int id) {
    final String _sql = "select * from RedmartCart where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfProductDescription = _cursor.getColumnIndexOrThrow("product_description");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfProductCategory = _cursor.getColumnIndexOrThrow("product_category");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfProductText = _cursor.getColumnIndexOrThrow("product_text");
      final RedmartCart _result;
      // Only the first matching row is mapped. When nothing matches, moveToFirst is false and the
      // method returns null, so callers must check the result before using it.
      if(_cursor.moveToFirst()) {
        _result = new RedmartCart();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _result.setProduct_code(_tmpProduct_code);
        final long _tmpOrder_id;
        _tmpOrder_id = _cursor.getLong(_cursorIndexOfOrderId);
        _result.setOrder_id(_tmpOrder_id);
        final String _tmpProduct_description;
        _tmpProduct_description = _cursor.getString(_cursorIndexOfProductDescription);
        _result.setProduct_description(_tmpProduct_description);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _result.setImage_url(_tmpImage_url);
        final String _tmpProduct_category;
        _tmpProduct_category = _cursor.getString(_cursorIndexOfProductCategory);
        _result.setProduct_category(_tmpProduct_category);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _result.setQuantity(_tmpQuantity);
        final String _tmpProduct_text;
        _tmpProduct_text = _cursor.getString(_cursorIndexOfProductText);
        _result.setProduct_text(_tmpProduct_text);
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
  public List<RedmartCart> getAllWithIds(long[] ids) {
    // Builds the IN list at run time. appendPlaceholders writes one ? per id, so ids {4, 9, 12}
    // give "in (?,?,?)". A null array throws NullPointerException at ids.length. A repeated id
    // adds a placeholder, but a matching row still appears once because IN only tests membership.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from RedmartCart where id in (");
    final int _inputSize0;
    _inputSize0 = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize0);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals ids.length and is passed to acquire, so the pooled query has a
    // slot for every placeholder. The loop then binds the ids in array order starting at index 1.
    final int _argCount0 = 0 + _inputSize0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount0);
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfProductDescription = _cursor.getColumnIndexOrThrow("product_description");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfProductCategory = _cursor.getColumnIndexOrThrow("product_category");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfProductText = _cursor.getColumnIndexOrThrow("product_text");
      final List<RedmartCart> _result = new ArrayList<RedmartCart>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RedmartCart _item_1;
        _item_1 = new RedmartCart();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item_1.setProduct_code(_tmpProduct_code);
        final long _tmpOrder_id;
        _tmpOrder_id = _cursor.getLong(_cursorIndexOfOrderId);
        _item_1.setOrder_id(_tmpOrder_id);
        final String _tmpProduct_description;
        _tmpProduct_description = _cursor.getString(_cursorIndexOfProductDescription);
        _item_1.setProduct_description(_tmpProduct_description);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item_1.setImage_url(_tmpImage_url);
        final String _tmpProduct_category;
        _tmpProduct_category = _cursor.getString(_cursorIndexOfProductCategory);
        _item_1.setProduct_category(_tmpProduct_category);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item_1.setQuantity(_tmpQuantity);
        final String _tmpProduct_text;
        _tmpProduct_text = _cursor.getString(_cursorIndexOfProductText);
        _item_1.setProduct_text(_tmpProduct_text);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RedmartCart> productExists(String productCode) {
    // Returns the matching rows rather than a boolean, so an empty list means no cart row has that
    // code. A null code is bound as NULL and matches nothing.
    final String _sql = "select * from RedmartCart where product_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productCode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfProductDescription = _cursor.getColumnIndexOrThrow("product_description");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfProductCategory = _cursor.getColumnIndexOrThrow("product_category");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfProductText = _cursor.getColumnIndexOrThrow("product_text");
      final List<RedmartCart> _result = new ArrayList<RedmartCart>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RedmartCart _item;
        _item = new RedmartCart();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final long _tmpOrder_id;
        _tmpOrder_id = _cursor.getLong(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpProduct_description;
        _tmpProduct_description = _cursor.getString(_cursorIndexOfProductDescription);
        _item.setProduct_description(_tmpProduct_description);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final String _tmpProduct_category;
        _tmpProduct_category = _cursor.getString(_cursorIndexOfProductCategory);
        _item.setProduct_category(_tmpProduct_category);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpProduct_text;
        _tmpProduct_text = _cursor.getString(_cursorIndexOfProductText);
        _item.setProduct_text(_tmpProduct_text);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RedmartCart> getAllByOutlet(int order_id) {
    // Filters on the order_id column with the order_id argument and returns every cart row for
    // that value, or an empty list when there is none.
    final String _sql = "select * from RedmartCart where order_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, order_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfProductDescription = _cursor.getColumnIndexOrThrow("product_description");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfProductCategory = _cursor.getColumnIndexOrThrow("product_category");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfProductText = _cursor.getColumnIndexOrThrow("product_text");
      final List<RedmartCart> _result = new ArrayList<RedmartCart>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RedmartCart _item;
        _item = new RedmartCart();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final long _tmpOrder_id;
        _tmpOrder_id = _cursor.getLong(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpProduct_description;
        _tmpProduct_description = _cursor.getString(_cursorIndexOfProductDescription);
        _item.setProduct_description(_tmpProduct_description);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final String _tmpProduct_category;
        _tmpProduct_category = _cursor.getString(_cursorIndexOfProductCategory);
        _item.setProduct_category(_tmpProduct_category);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpProduct_text;
        _tmpProduct_text = _cursor.getString(_cursorIndexOfProductText);
        _item.setProduct_text(_tmpProduct_text);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
