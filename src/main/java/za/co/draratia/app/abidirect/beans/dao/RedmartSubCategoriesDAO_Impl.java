/*
 * Reads and writes rows of the RedmartSubCategories table, each holding an id, a category and a
 * subCategory, through the Room database passed to the constructor. The two writes go through
 * statements prepared once in the constructor, an insert-or-replace adapter and a
 * delete-everything statement. Each write runs inside a transaction that is committed only when
 * its statement finishes without throwing. Reads acquire a pooled query, bind arguments by
 * position starting at 1, walk the cursor, and copy each column into a new RedmartSubCategories
 * through its setters.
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

import za.co.draratia.app.abidirect.beans.db.RedmartSubCategories;

@SuppressWarnings("unchecked")
public class RedmartSubCategoriesDAO_Impl implements RedmartSubCategoriesDAO {
  /**
   * Database that runs every query and owns the transactions wrapped around the two writes; it is
   * set once and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Compiled insert-or-replace statement used by addRemartSubCategory; its bind method decides
   * what each placeholder receives.
   */
  private final EntityInsertionAdapter<RedmartSubCategories> __insertionAdapterOfRedmartSubCategories;

  /**
   * Shared delete statement that deleteAll acquires and releases on each call, so the compiled
   * form can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RedmartSubCategoriesDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRedmartSubCategories = new EntityInsertionAdapter<RedmartSubCategories>(__db) {
      @Override
      public String createQuery() {
        // A zero id is bound as NULL through nullif rather than as 0, so an object whose id was
        // never set is not written under key 0. With OR REPLACE, a row that clashes with the new
        // one on a key is removed before the insert. Example: an object with id 7 replaces the
        // stored row 7.
        return "INSERT OR REPLACE INTO `RedmartSubCategories`(`id`,`category`,`subCategory`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RedmartSubCategories value) {
        // Placeholder numbers follow the column list in the query: 1 is id, 2 is category and 3 is
        // subCategory. Reordering one without the other would store values in the wrong columns.
        stmt.bindLong(1, value.getId());
        // bindString does not accept null, so a null category is bound explicitly as SQL NULL.
        // subCategory gets the same treatment below.
        if (value.getCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory());
        }
        if (value.getSubCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubCategory());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from RedmartSubCategories";
        return _query;
      }
    };
  }

  /**
   * Returns every row. There is no ORDER BY, so the list order is whatever SQLite yields, and an
   * empty table gives an empty list rather than null.
   */
  @Override
  public List<RedmartSubCategories> getAll() {
    final String _sql = "select * from RedmartSubCategories";
    // The 0 is the number of argument slots, since this query has no placeholders. The query comes
    // from a pool and goes back to it through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfSubCategory = _cursor.getColumnIndexOrThrow("subCategory");
      // The capacity is set from the row count so the list does not grow while it is filled.
      final List<RedmartSubCategories> _result = new ArrayList<RedmartSubCategories>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RedmartSubCategories _item;
        _item = new RedmartSubCategories();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final String _tmpSubCategory;
        _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
        _item.setSubCategory(_tmpSubCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping a row throws, so neither
      // stays held after an error.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps rows exactly as getAll does, but keeps only those whose id equals the argument. The int
   * is widened to long by bindLong, and an id with no row gives an empty list.
   */
  @Override
  public List<RedmartSubCategories> getAllByExample(final int id) {
    final String _sql = "select * from RedmartSubCategories where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfSubCategory = _cursor.getColumnIndexOrThrow("subCategory");
      final List<RedmartSubCategories> _result = new ArrayList<RedmartSubCategories>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RedmartSubCategories _item;
        _item = new RedmartSubCategories();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final String _tmpSubCategory;
        _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
        _item.setSubCategory(_tmpSubCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same id query as getAllByExample but builds at most one object from it.
   */
  @Override
  public RedmartSubCategories getByExample(final int id) {
    final String _sql = "select * from RedmartSubCategories where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfSubCategory = _cursor.getColumnIndexOrThrow("subCategory");
      final RedmartSubCategories _result;
      // moveToFirst is false on an empty result, which selects the null branch below. Any rows
      // after the first are ignored.
      if(_cursor.moveToFirst()) {
        _result = new RedmartSubCategories();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _result.setCategory(_tmpCategory);
        final String _tmpSubCategory;
        _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
        _result.setSubCategory(_tmpSubCategory);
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
   * Filters on exact equality of the category text. A null categoryName is bound as NULL, and
   * because category = NULL is never true in SQL, that call returns an empty list rather than the
   * rows whose category is NULL.
   */
  @Override
  public List<RedmartSubCategories> getAllByCategory(final String categoryName) {
    final String _sql = "select * from RedmartSubCategories where category = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryName);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfSubCategory = _cursor.getColumnIndexOrThrow("subCategory");
      final List<RedmartSubCategories> _result = new ArrayList<RedmartSubCategories>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RedmartSubCategories _item;
        _item = new RedmartSubCategories();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final String _tmpSubCategory;
        _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
        _item.setSubCategory(_tmpSubCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds the IN list at call time, with one placeholder per id, because the number of ids is
   * only known then. Ids that have no row are absent from the result. A repeated id still yields
   * its row only once.
   */
  @Override
  public List<RedmartSubCategories> getAllWithIds(final long[] ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from RedmartSubCategories where id in (");
    final int _inputSize = ids.length;
    // Example: ids {4, 9} give "select * from RedmartSubCategories where id in (?,?)". An empty
    // array leaves "in ()", which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The slot count equals the number of ids, matching the appended placeholders one for one.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // _argIndex starts at 1 because SQLite parameters are 1-based. In the {4, 9} example, 4 goes
    // to position 1 and 9 to position 2.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfSubCategory = _cursor.getColumnIndexOrThrow("subCategory");
      final List<RedmartSubCategories> _result = new ArrayList<RedmartSubCategories>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RedmartSubCategories _item_1;
        _item_1 = new RedmartSubCategories();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item_1.setCategory(_tmpCategory);
        final String _tmpSubCategory;
        _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
        _item_1.setSubCategory(_tmpSubCategory);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts or replaces one row and returns the row id that SQLite reports for the write. If the
   * insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write back.
   */
  @Override
  public long addRemartSubCategory(final RedmartSubCategories sub) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRedmartSubCategories.insertAndReturnId(sub);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row of the table in one transaction.
   */
  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction starts. The release in finally then hands
    // it back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction means the statement is not returned while the delete is
      // still part of an open transaction.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
