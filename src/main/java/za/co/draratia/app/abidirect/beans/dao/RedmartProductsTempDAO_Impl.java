/*
 * Stores and reads RedmartProductsTemp rows through a RoomDatabase, implementing
 * RedmartProductsTempDAO with explicit SQL. The constructor builds one insertion adapter and four
 * shared update/delete statements. Each update or delete method acquires its statement, binds
 * arguments by 1-based position, runs it inside a transaction and releases the statement in a
 * finally block. Each read method acquires a pooled RoomSQLiteQuery and binds its arguments. It
 * then maps every cursor row into a new RedmartProductsTemp, using column indexes looked up once
 * per query.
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

import za.co.draratia.app.abidirect.beans.db.RedmartProductsTemp;

@SuppressWarnings("unchecked")
public class RedmartProductsTempDAO_Impl implements RedmartProductsTempDAO {
  /**
   * Database that every statement and query here runs against; its beginTransaction and
   * endTransaction calls wrap all the writes.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement for a whole entity; only addProductTemp uses
   * it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRedmartProductsTemp;

  /**
   * Shared statement that sets qty and product_text for a product code. Both
   * updateRedmartProductTempOnProductsPage and updateRedmartProductTempAfterDelete acquire it, so
   * each acquire must be matched by a release on this same field.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRedmartProductTempOnProductsPage;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRedmartProductTemp;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRedmartProductTextTemp;

  /**
   * Clears the whole table; only deleteAll uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Defines the SQL text for every write up front, so the methods below reuse these objects rather
   * than building a statement on each call.
   */
  public RedmartProductsTempDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRedmartProductsTemp = new EntityInsertionAdapter<RedmartProductsTemp>(__db) {
      @Override
      public String createQuery() {
        // Columns are listed in the same order as bind indexes 1 to 9 in bind below. OR REPLACE
        // means an insert that conflicts with an existing row on a unique constraint deletes that
        // row and inserts this one, instead of failing.
        return "INSERT OR REPLACE INTO `RedmartProductsTemp`(`id`,`product_code`,`description`,`image_url`,`redmartCategory`,`redmartSubCategory`,`qty`,`outletNumber`,`product_text`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RedmartProductsTemp value) {
        stmt.bindLong(1, value.getId());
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
        // qty and outletNumber go through bindLong with no null check, like id at index 1.
        stmt.bindLong(7, value.getQty());
        stmt.bindLong(8, value.getOutletNumber());
        if (value.getProduct_text() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProduct_text());
        }
      }
    };
    this.__preparedStmtOfUpdateRedmartProductTempOnProductsPage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update RedmartProductsTemp set qty = ?, product_text = ? where product_code = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRedmartProductTemp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update RedmartProductsTemp set qty = ? where product_code = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRedmartProductTextTemp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update RedmartProductsTemp set product_text = ? where product_code = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from RedmartProductsTemp";
        return _query;
      }
    };
  }

  @Override
  public void addProductTemp(RedmartProductsTemp product) {
    // The insert runs in its own transaction. If insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the write back instead of committing it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRedmartProductsTemp.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRedmartProductTempOnProductsPage(String code, int qty, String text) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRedmartProductTempOnProductsPage.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, qty);
      _argIndex = 2;
      if (text == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, text);
      }
      _argIndex = 3;
      if (code == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, code);
      }
      // The number of changed rows that executeUpdateDelete returns is ignored, so a code that
      // matches nothing passes without any signal.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs in finally, after endTransaction, so the shared statement is handed back even
      // when binding or executing throws.
      __preparedStmtOfUpdateRedmartProductTempOnProductsPage.release(_stmt);
    }
  }

  @Override
  public void updateRedmartProductTemp(String code, int qty) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRedmartProductTemp.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, qty);
      _argIndex = 2;
      if (code == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, code);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRedmartProductTemp.release(_stmt);
    }
  }

  @Override
  public void updateRedmartProductTempAfterDelete(String code, int qty, String text) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRedmartProductTempOnProductsPage.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, qty);
      _argIndex = 2;
      if (text == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, text);
      }
      _argIndex = 3;
      if (code == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, code);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRedmartProductTempOnProductsPage.release(_stmt);
    }
  }

  @Override
  public void updateRedmartProductTextTemp(String code, String text) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRedmartProductTextTemp.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (text == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, text);
      }
      _argIndex = 2;
      if (code == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, code);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRedmartProductTextTemp.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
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
  public List<RedmartProductsTemp> getAll() {
    // With no arguments, the pooled query is acquired with an argument count of 0. The returned
    // list is empty, not null, when the table has no rows.
    final String _sql = "select * from RedmartProductsTemp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a named column is absent from the result, for example after a
      // column is renamed.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfRedmartCategory = _cursor.getColumnIndexOrThrow("redmartCategory");
      final int _cursorIndexOfRedmartSubCategory = _cursor.getColumnIndexOrThrow("redmartSubCategory");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfOutletNumber = _cursor.getColumnIndexOrThrow("outletNumber");
      final int _cursorIndexOfProductText = _cursor.getColumnIndexOrThrow("product_text");
      // Sized from the cursor's row count, so adding each row does not need to grow the list.
      final List<RedmartProductsTemp> _result = new ArrayList<RedmartProductsTemp>(_cursor.getCount());
      // The cursor starts before the first row, so the loop visits each row once and does nothing
      // for an empty result.
      while(_cursor.moveToNext()) {
        final RedmartProductsTemp _item;
        _item = new RedmartProductsTemp();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setProduct_code(_cursor.getString(_cursorIndexOfProductCode));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setImage_url(_cursor.getString(_cursorIndexOfImageUrl));
        _item.setRedmartCategory(_cursor.getString(_cursorIndexOfRedmartCategory));
        _item.setRedmartSubCategory(_cursor.getString(_cursorIndexOfRedmartSubCategory));
        _item.setQty(_cursor.getInt(_cursorIndexOfQty));
        _item.setOutletNumber(_cursor.getLong(_cursorIndexOfOutletNumber));
        _item.setProduct_text(_cursor.getString(_cursorIndexOfProductText));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, whether mapping succeeds or
      // throws; the query object must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RedmartProductsTemp> getAllByExample(int id) {
    final String _sql = "select * from RedmartProductsTemp where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfRedmartCategory = _cursor.getColumnIndexOrThrow("redmartCategory");
      final int _cursorIndexOfRedmartSubCategory = _cursor.getColumnIndexOrThrow("redmartSubCategory");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfOutletNumber = _cursor.getColumnIndexOrThrow("outletNumber");
      final int _cursorIndexOfProductText = _cursor.getColumnIndexOrThrow("product_text");
      final List<RedmartProductsTemp> _result = new ArrayList<RedmartProductsTemp>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RedmartProductsTemp _item;
        _item = new RedmartProductsTemp();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setProduct_code(_cursor.getString(_cursorIndexOfProductCode));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setImage_url(_cursor.getString(_cursorIndexOfImageUrl));
        _item.setRedmartCategory(_cursor.getString(_cursorIndexOfRedmartCategory));
        _item.setRedmartSubCategory(_cursor.getString(_cursorIndexOfRedmartSubCategory));
        _item.setQty(_cursor.getInt(_cursorIndexOfQty));
        _item.setOutletNumber(_cursor.getLong(_cursorIndexOfOutletNumber));
        _item.setProduct_text(_cursor.getString(_cursorIndexOfProductText));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RedmartProductsTemp getByExample(int id) {
    final String _sql = "select * from RedmartProductsTemp where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfRedmartCategory = _cursor.getColumnIndexOrThrow("redmartCategory");
      final int _cursorIndexOfRedmartSubCategory = _cursor.getColumnIndexOrThrow("redmartSubCategory");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfOutletNumber = _cursor.getColumnIndexOrThrow("outletNumber");
      final int _cursorIndexOfProductText = _cursor.getColumnIndexOrThrow("product_text");
      final RedmartProductsTemp _result;
      // moveToFirst is false for an empty result, which takes the null branch. If several rows
      // share the id, only the first row the cursor yields is mapped.
      if(_cursor.moveToFirst()) {
        _result = new RedmartProductsTemp();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setProduct_code(_cursor.getString(_cursorIndexOfProductCode));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.setImage_url(_cursor.getString(_cursorIndexOfImageUrl));
        _result.setRedmartCategory(_cursor.getString(_cursorIndexOfRedmartCategory));
        _result.setRedmartSubCategory(_cursor.getString(_cursorIndexOfRedmartSubCategory));
        _result.setQty(_cursor.getInt(_cursorIndexOfQty));
        _result.setOutletNumber(_cursor.getLong(_cursorIndexOfOutletNumber));
        _result.setProduct_text(_cursor.getString(_cursorIndexOfProductText));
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
  public List<RedmartProductsTemp> getProductsBySubCategory(String subCategoryName,
      String category) {
    final String _sql = "select * from RedmartProductsTemp where redmartSubCategory = ? AND redmartCategory = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (subCategoryName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCategoryName);
    }
    _argIndex = 2;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfRedmartCategory = _cursor.getColumnIndexOrThrow("redmartCategory");
      final int _cursorIndexOfRedmartSubCategory = _cursor.getColumnIndexOrThrow("redmartSubCategory");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfOutletNumber = _cursor.getColumnIndexOrThrow("outletNumber");
      final int _cursorIndexOfProductText = _cursor.getColumnIndexOrThrow("product_text");
      final List<RedmartProductsTemp> _result = new ArrayList<RedmartProductsTemp>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RedmartProductsTemp _item;
        _item = new RedmartProductsTemp();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setProduct_code(_cursor.getString(_cursorIndexOfProductCode));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setImage_url(_cursor.getString(_cursorIndexOfImageUrl));
        _item.setRedmartCategory(_cursor.getString(_cursorIndexOfRedmartCategory));
        _item.setRedmartSubCategory(_cursor.getString(_cursorIndexOfRedmartSubCategory));
        _item.setQty(_cursor.getInt(_cursorIndexOfQty));
        _item.setOutletNumber(_cursor.getLong(_cursorIndexOfOutletNumber));
        _item.setProduct_text(_cursor.getString(_cursorIndexOfProductText));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RedmartProductsTemp> getAllWithIds(long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from RedmartProductsTemp where id in (");
    final int _inputSize = ids.length;
    // For ids {4, 9, 12} this produces "select * from RedmartProductsTemp where id in (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count passed to acquire must equal the placeholder count, so both are taken
    // from the same _inputSize.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each id in array order to indexes 1, 2, 3 and so on; in the example, 4 goes to 1, 9 to
    // 2 and 12 to 3. A duplicate id repeats a value in the IN list but does not duplicate result
    // rows.
    for (long _item : ids) {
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
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfOutletNumber = _cursor.getColumnIndexOrThrow("outletNumber");
      final int _cursorIndexOfProductText = _cursor.getColumnIndexOrThrow("product_text");
      final List<RedmartProductsTemp> _result = new ArrayList<RedmartProductsTemp>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RedmartProductsTemp _item;
        _item = new RedmartProductsTemp();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setProduct_code(_cursor.getString(_cursorIndexOfProductCode));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setImage_url(_cursor.getString(_cursorIndexOfImageUrl));
        _item.setRedmartCategory(_cursor.getString(_cursorIndexOfRedmartCategory));
        _item.setRedmartSubCategory(_cursor.getString(_cursorIndexOfRedmartSubCategory));
        _item.setQty(_cursor.getInt(_cursorIndexOfQty));
        _item.setOutletNumber(_cursor.getLong(_cursorIndexOfOutletNumber));
        _item.setProduct_text(_cursor.getString(_cursorIndexOfProductText));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RedmartProductsTemp> productExists(String productCode) {
    final String _sql = "select * from RedmartProductsTemp where product_code = ?";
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
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfRedmartCategory = _cursor.getColumnIndexOrThrow("redmartCategory");
      final int _cursorIndexOfRedmartSubCategory = _cursor.getColumnIndexOrThrow("redmartSubCategory");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfOutletNumber = _cursor.getColumnIndexOrThrow("outletNumber");
      final int _cursorIndexOfProductText = _cursor.getColumnIndexOrThrow("product_text");
      final List<RedmartProductsTemp> _result = new ArrayList<RedmartProductsTemp>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RedmartProductsTemp _item;
        _item = new RedmartProductsTemp();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setProduct_code(_cursor.getString(_cursorIndexOfProductCode));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setImage_url(_cursor.getString(_cursorIndexOfImageUrl));
        _item.setRedmartCategory(_cursor.getString(_cursorIndexOfRedmartCategory));
        _item.setRedmartSubCategory(_cursor.getString(_cursorIndexOfRedmartSubCategory));
        _item.setQty(_cursor.getInt(_cursorIndexOfQty));
        _item.setOutletNumber(_cursor.getLong(_cursorIndexOfOutletNumber));
        _item.setProduct_text(_cursor.getString(_cursorIndexOfProductText));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
