/*
 * Reads and writes rows of the ExcludedAttributes table through the RoomDatabase passed to the
 * constructor. The constructor builds one insert adapter and one shared delete statement, and
 * every call reuses them. Each read builds a RoomSQLiteQuery, binds its arguments starting at
 * index 1 and runs it. It then copies each cursor row into a new object column by column, and
 * closes the cursor and releases the query in a finally block. Writes run in a transaction that is
 * marked successful only after the statement returns, so a throw rolls the change back.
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

import za.co.draratia.app.abidirect.beans.db.ExcludedAttributes;
import za.co.draratia.app.abidirect.beans.db.ExcludedProducts;

public class ExcludedAttributesDAO_Impl implements ExcludedAttributesDAO {
  /**
   * Database that runs every statement and owns the transactions opened by the write methods.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by addExcludedAttributes; it holds the INSERT text and the rule for
   * mapping an object's getters onto its five placeholders.
   */
  private final EntityInsertionAdapter __insertionAdapterOfExcludedAttributes;

  /**
   * Shared statement for deleteAll; it must be acquired before use and released afterwards so that
   * later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the two statement holders; no SQL runs here, and each query string is only
   * requested when a statement is first used.
   */
  public ExcludedAttributesDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExcludedAttributes = new EntityInsertionAdapter<ExcludedAttributes>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert whose _id matches an existing row replace that row. nullif
        // turns a bound _id of 0 into NULL, so an object whose key was never set is not stored
        // under key 0.
        return "INSERT OR REPLACE INTO `ExcludedAttributes`(`_id`,`exclusion_id`,`exclusion_name`,`exclusion_type`,`exclusion_string`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExcludedAttributes value) {
        // Placeholder indexes follow the column order in the INSERT text; reordering columns there
        // needs the same change here.
        stmt.bindLong(1, value.get_id());
        // Each String field binds SQL NULL when it is null, because binding a null String directly
        // is not allowed; the same pattern repeats for placeholders 3 to 5.
        if (value.getExclusion_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExclusion_id());
        }
        if (value.getExclusion_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExclusion_name());
        }
        if (value.getExclusion_type() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExclusion_type());
        }
        if (value.getExclusion_string() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExclusion_string());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with no condition; the statement has no arguments.
        final String _query = "delete from ExcludedAttributes";
        return _query;
      }
    };
  }

  @Override
  public void addExcludedAttributes(ExcludedAttributes excludedAttributes) {
    // The transaction makes the insert all or nothing: if insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfExcludedAttributes.insert(excludedAttributes);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, so the transaction is always closed even when the insert fails.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction begins and released only in the finally block, after the
    // transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement for reuse; skipping this would hold the shared statement for good.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ExcludedAttributes> getAll() {
    // Same query text as getAllByGeneric, with no filter and no ORDER BY, so rows come back in
    // whatever order the database yields.
    final String _sql = "select * from ExcludedAttributes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfExclusionId = _cursor.getColumnIndexOrThrow("exclusion_id");
      final int _cursorIndexOfExclusionName = _cursor.getColumnIndexOrThrow("exclusion_name");
      final int _cursorIndexOfExclusionType = _cursor.getColumnIndexOrThrow("exclusion_type");
      final int _cursorIndexOfExclusionString = _cursor.getColumnIndexOrThrow("exclusion_string");
      // Sized from the row count; an empty table gives an empty list, never null.
      final List<ExcludedAttributes> _result = new ArrayList<ExcludedAttributes>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row exactly once, e.g.
      // three rows give three objects in cursor order.
      while(_cursor.moveToNext()) {
        final ExcludedAttributes _item;
        _item = new ExcludedAttributes();
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _item.set_id(_tmp);
        final String _tmpExclusion_id;
        // getString returns null for a SQL NULL, so the null fields written by bind come back as
        // null.
        _tmpExclusion_id = _cursor.getString(_cursorIndexOfExclusionId);
        _item.setExclusion_id(_tmpExclusion_id);
        final String _tmpExclusion_name;
        _tmpExclusion_name = _cursor.getString(_cursorIndexOfExclusionName);
        _item.setExclusion_name(_tmpExclusion_name);
        final String _tmpExclusion_type;
        _tmpExclusion_type = _cursor.getString(_cursorIndexOfExclusionType);
        _item.setExclusion_type(_tmpExclusion_type);
        final String _tmpExclusion_string;
        _tmpExclusion_string = _cursor.getString(_cursorIndexOfExclusionString);
        _item.setExclusion_string(_tmpExclusion_string);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even if mapping throws; the query object
      // goes back to Room's shared pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ExcludedAttributes> getAllByExample(long _id) {
    final String _sql = "select * from ExcludedAttributes where _id = ?";
    // One argument slot, filled with the key; since _id is compared by equality, the list holds
    // zero or one row when _id is unique.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, _id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfExclusionId = _cursor.getColumnIndexOrThrow("exclusion_id");
      final int _cursorIndexOfExclusionName = _cursor.getColumnIndexOrThrow("exclusion_name");
      final int _cursorIndexOfExclusionType = _cursor.getColumnIndexOrThrow("exclusion_type");
      final int _cursorIndexOfExclusionString = _cursor.getColumnIndexOrThrow("exclusion_string");
      final List<ExcludedAttributes> _result = new ArrayList<ExcludedAttributes>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExcludedAttributes _item;
        _item = new ExcludedAttributes();
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _item.set_id(_tmp);
        final String _tmpExclusion_id;
        _tmpExclusion_id = _cursor.getString(_cursorIndexOfExclusionId);
        _item.setExclusion_id(_tmpExclusion_id);
        final String _tmpExclusion_name;
        _tmpExclusion_name = _cursor.getString(_cursorIndexOfExclusionName);
        _item.setExclusion_name(_tmpExclusion_name);
        final String _tmpExclusion_type;
        _tmpExclusion_type = _cursor.getString(_cursorIndexOfExclusionType);
        _item.setExclusion_type(_tmpExclusion_type);
        final String _tmpExclusion_string;
        _tmpExclusion_string = _cursor.getString(_cursorIndexOfExclusionString);
        _item.setExclusion_string(_tmpExclusion_string);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same text and mapping as getAll, so both return the same rows.
   */
  @Override
  public List<ExcludedAttributes> getAllByGeneric() {
    final String _sql = "select * from ExcludedAttributes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfExclusionId = _cursor.getColumnIndexOrThrow("exclusion_id");
      final int _cursorIndexOfExclusionName = _cursor.getColumnIndexOrThrow("exclusion_name");
      final int _cursorIndexOfExclusionType = _cursor.getColumnIndexOrThrow("exclusion_type");
      final int _cursorIndexOfExclusionString = _cursor.getColumnIndexOrThrow("exclusion_string");
      final List<ExcludedAttributes> _result = new ArrayList<ExcludedAttributes>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExcludedAttributes _item;
        _item = new ExcludedAttributes();
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _item.set_id(_tmp);
        final String _tmpExclusion_id;
        _tmpExclusion_id = _cursor.getString(_cursorIndexOfExclusionId);
        _item.setExclusion_id(_tmpExclusion_id);
        final String _tmpExclusion_name;
        _tmpExclusion_name = _cursor.getString(_cursorIndexOfExclusionName);
        _item.setExclusion_name(_tmpExclusion_name);
        final String _tmpExclusion_type;
        _tmpExclusion_type = _cursor.getString(_cursorIndexOfExclusionType);
        _item.setExclusion_type(_tmpExclusion_type);
        final String _tmpExclusion_string;
        _tmpExclusion_string = _cursor.getString(_cursorIndexOfExclusionString);
        _item.setExclusion_string(_tmpExclusion_string);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ExcludedAttributes> getAllByDescription(String exclusion_name) {
    // Matches on exclusion_name, which may return several rows.
    final String _sql = "select * from ExcludedAttributes where exclusion_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL; because "= NULL" is never true in SQL, a null argument returns
    // an empty list rather than rows whose name is NULL.
    if (exclusion_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, exclusion_name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfExclusionId = _cursor.getColumnIndexOrThrow("exclusion_id");
      final int _cursorIndexOfExclusionName = _cursor.getColumnIndexOrThrow("exclusion_name");
      final int _cursorIndexOfExclusionType = _cursor.getColumnIndexOrThrow("exclusion_type");
      final int _cursorIndexOfExclusionString = _cursor.getColumnIndexOrThrow("exclusion_string");
      final List<ExcludedAttributes> _result = new ArrayList<ExcludedAttributes>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExcludedAttributes _item;
        _item = new ExcludedAttributes();
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _item.set_id(_tmp);
        final String _tmpExclusion_id;
        _tmpExclusion_id = _cursor.getString(_cursorIndexOfExclusionId);
        _item.setExclusion_id(_tmpExclusion_id);
        final String _tmpExclusion_name;
        _tmpExclusion_name = _cursor.getString(_cursorIndexOfExclusionName);
        _item.setExclusion_name(_tmpExclusion_name);
        final String _tmpExclusion_type;
        _tmpExclusion_type = _cursor.getString(_cursorIndexOfExclusionType);
        _item.setExclusion_type(_tmpExclusion_type);
        final String _tmpExclusion_string;
        _tmpExclusion_string = _cursor.getString(_cursorIndexOfExclusionString);
        _item.setExclusion_string(_tmpExclusion_string);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ExcludedAttributes> getAllByAction(String exclusion_type) {
    // Matches on exclusion_type; like getAllByDescription, a null argument yields an empty list.
    final String _sql = "select * from ExcludedAttributes where exclusion_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (exclusion_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, exclusion_type);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfExclusionId = _cursor.getColumnIndexOrThrow("exclusion_id");
      final int _cursorIndexOfExclusionName = _cursor.getColumnIndexOrThrow("exclusion_name");
      final int _cursorIndexOfExclusionType = _cursor.getColumnIndexOrThrow("exclusion_type");
      final int _cursorIndexOfExclusionString = _cursor.getColumnIndexOrThrow("exclusion_string");
      final List<ExcludedAttributes> _result = new ArrayList<ExcludedAttributes>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExcludedAttributes _item;
        _item = new ExcludedAttributes();
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _item.set_id(_tmp);
        final String _tmpExclusion_id;
        _tmpExclusion_id = _cursor.getString(_cursorIndexOfExclusionId);
        _item.setExclusion_id(_tmpExclusion_id);
        final String _tmpExclusion_name;
        _tmpExclusion_name = _cursor.getString(_cursorIndexOfExclusionName);
        _item.setExclusion_name(_tmpExclusion_name);
        final String _tmpExclusion_type;
        _tmpExclusion_type = _cursor.getString(_cursorIndexOfExclusionType);
        _item.setExclusion_type(_tmpExclusion_type);
        final String _tmpExclusion_string;
        _tmpExclusion_string = _cursor.getString(_cursorIndexOfExclusionString);
        _item.setExclusion_string(_tmpExclusion_string);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ExcludedAttributes getByExample() {
    // Reads the whole table but keeps only the first row the cursor returns.
    final String _sql = "select * from ExcludedAttributes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfExclusionId = _cursor.getColumnIndexOrThrow("exclusion_id");
      final int _cursorIndexOfExclusionName = _cursor.getColumnIndexOrThrow("exclusion_name");
      final int _cursorIndexOfExclusionType = _cursor.getColumnIndexOrThrow("exclusion_type");
      final int _cursorIndexOfExclusionString = _cursor.getColumnIndexOrThrow("exclusion_string");
      final ExcludedAttributes _result;
      // moveToFirst is false for an empty table, in which case the method returns null; with
      // several rows, which one comes first is not fixed because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new ExcludedAttributes();
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _result.set_id(_tmp);
        final String _tmpExclusion_id;
        _tmpExclusion_id = _cursor.getString(_cursorIndexOfExclusionId);
        _result.setExclusion_id(_tmpExclusion_id);
        final String _tmpExclusion_name;
        _tmpExclusion_name = _cursor.getString(_cursorIndexOfExclusionName);
        _result.setExclusion_name(_tmpExclusion_name);
        final String _tmpExclusion_type;
        _tmpExclusion_type = _cursor.getString(_cursorIndexOfExclusionType);
        _result.setExclusion_type(_tmpExclusion_type);
        final String _tmpExclusion_string;
        _tmpExclusion_string = _cursor.getString(_cursorIndexOfExclusionString);
        _result.setExclusion_string(_tmpExclusion_string);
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
  public ExcludedAttributes getExcludedAttributes() {
    // Same query and mapping as getByExample: the first row or null.
    final String _sql = "select * from ExcludedAttributes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfExclusionId = _cursor.getColumnIndexOrThrow("exclusion_id");
      final int _cursorIndexOfExclusionName = _cursor.getColumnIndexOrThrow("exclusion_name");
      final int _cursorIndexOfExclusionType = _cursor.getColumnIndexOrThrow("exclusion_type");
      final int _cursorIndexOfExclusionString = _cursor.getColumnIndexOrThrow("exclusion_string");
      final ExcludedAttributes _result;
      if(_cursor.moveToFirst()) {
        _result = new ExcludedAttributes();
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _result.set_id(_tmp);
        final String _tmpExclusion_id;
        _tmpExclusion_id = _cursor.getString(_cursorIndexOfExclusionId);
        _result.setExclusion_id(_tmpExclusion_id);
        final String _tmpExclusion_name;
        _tmpExclusion_name = _cursor.getString(_cursorIndexOfExclusionName);
        _result.setExclusion_name(_tmpExclusion_name);
        final String _tmpExclusion_type;
        _tmpExclusion_type = _cursor.getString(_cursorIndexOfExclusionType);
        _result.setExclusion_type(_tmpExclusion_type);
        final String _tmpExclusion_string;
        _tmpExclusion_string = _cursor.getString(_cursorIndexOfExclusionString);
        _result.setExclusion_string(_tmpExclusion_string);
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
  public List<ExcludedProducts> getAllWithIds(long[] _id) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ExcludedAttributes where _id in (");
    final int _inputSize = _id.length;
    // Appends one "?" per id, comma separated; for ids {4, 9, 12} the text becomes "... where _id
    // in (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The slot count equals the array length, so each id gets exactly one bound position.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in array order at indexes 1 to n; duplicates just repeat a value in the IN
    // list and do not duplicate rows.
    for (long _item : _id) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only four columns are read here; exclusion_string is not looked up or copied into the
      // result objects.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfExclusionId = _cursor.getColumnIndexOrThrow("exclusion_id");
      final int _cursorIndexOfExclusionName = _cursor.getColumnIndexOrThrow("exclusion_name");
      final int _cursorIndexOfExclusionType = _cursor.getColumnIndexOrThrow("exclusion_type");
      // Rows of ExcludedAttributes are copied into ExcludedProducts objects through their matching
      // setters.
      final List<ExcludedProducts> _result = new ArrayList<ExcludedProducts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExcludedProducts _item_1;
        _item_1 = new ExcludedProducts();
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _item_1.set_id(_tmp);
        final String _tmpExclusion_id;
        _tmpExclusion_id = _cursor.getString(_cursorIndexOfExclusionId);
        _item_1.setExclusion_id(_tmpExclusion_id);
        final String _tmpExclusion_name;
        _tmpExclusion_name = _cursor.getString(_cursorIndexOfExclusionName);
        _item_1.setExclusion_name(_tmpExclusion_name);
        final String _tmpExclusion_type;
        _tmpExclusion_type = _cursor.getString(_cursorIndexOfExclusionType);
        _item_1.setExclusion_type(_tmpExclusion_type);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
