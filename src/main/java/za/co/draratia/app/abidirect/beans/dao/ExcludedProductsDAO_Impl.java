/*
 * Reads and writes rows of the ExcludedProducts table through a RoomDatabase, implementing
 * ExcludedProductsDAO. Writes go through two helpers built once in the constructor: an insertion
 * adapter that maps each entity field to a positional parameter of an INSERT OR REPLACE, and a
 * shared DELETE statement. Each write runs inside its own transaction. Reads compile a SELECT into
 * a pooled RoomSQLiteQuery, bind any arguments, resolve the eight column positions by name, and
 * copy cursor rows into new ExcludedProducts objects through their setters. Every read closes its
 * cursor and releases its query in a finally block, so those steps run even when mapping throws.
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

import za.co.draratia.app.abidirect.beans.db.ExcludedProducts;

/**
 * Keeps no per-call state beyond the database handle and the two reusable write helpers, so
 * repeated calls do not rebuild the insert or delete machinery.
 */
public class ExcludedProductsDAO_Impl implements ExcludedProductsDAO {
  /**
   * Database that every statement runs against; its transaction calls wrap the two writes, and its
   * query method opens the cursors for all reads.
   */
  private final RoomDatabase __db;

  /**
   * Created once here and reused by each addExcludedProducts call, so the insert text and binding
   * logic live in a single place.
   */
  private final EntityInsertionAdapter __insertionAdapterOfExcludedProducts;

  /**
   * Reusable compiled form of the delete-all statement; acquire and release must stay paired so
   * that later calls can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ExcludedProductsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binding logic lives in an anonymous subclass: the adapter asks it for the SQL text, then
    // calls bind with the entity before executing the insert.
    this.__insertionAdapterOfExcludedProducts = new EntityInsertionAdapter<ExcludedProducts>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound key of 0 into NULL and passes any other key through unchanged, e.g.
        // get_id() 0 inserts NULL and get_id() 12 inserts 12. OR REPLACE makes a row that breaks a
        // unique constraint replace the existing row instead of failing. The column order here
        // fixes the parameter indexes 1 to 8 used in bind.
        return "INSERT OR REPLACE INTO `ExcludedProducts`(`_id`,`account`,`exclusion_id`,`exclusion_name`,`exclusion_type`,`productCode`,`productDescription`,`action_`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExcludedProducts value) {
        // The key is always bound as a long, so it never reaches the statement as a Java null;
        // only the nullif above can make it NULL.
        stmt.bindLong(1, value.get_id());
        // Each of the seven string columns gets bindNull or bindString. Positions 2 to 8 must
        // follow the column list in createQuery, so adding or moving a column means changing both
        // places together.
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
        if (value.getExclusion_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExclusion_id());
        }
        if (value.getExclusion_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExclusion_name());
        }
        if (value.getExclusion_type() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExclusion_type());
        }
        if (value.getProductCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProductCode());
        }
        if (value.getProductDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProductDescription());
        }
        if (value.getAction_() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAction_());
        }
      }
    };
    // Only the query text is supplied; the shared statement compiles it when first acquired and
    // hands the same statement out again once it has been released.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed.
        final String _query = "delete from ExcludedProducts";
        return _query;
      }
    };
  }

  @Override
  public void addExcludedProducts(ExcludedProducts excludedProducts) {
    // The transaction makes the insert all-or-nothing: setTransactionSuccessful is reached only if
    // insert returns, so a thrown exception leaves endTransaction to roll back.
    __db.beginTransaction();
    try {
      // The adapter acquires its statement, binds this entity through the bind method above and
      // executes it.
      __insertionAdapterOfExcludedProducts.insert(excludedProducts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken before the transaction starts and handed back in finally after
    // endTransaction, so it returns to the shared slot even when the delete throws.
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
  public List<ExcludedProducts> getAll() {
    // Whole table with no ORDER BY, so the list order is whatever the database yields.
    final String _sql = "select * from ExcludedProducts";
    // Zero arguments to bind; the query object comes from a pool and must be released, which the
    // finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // No transaction is started for reads; the cursor stays open until the finally block.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once per call rather than once per row;
      // getColumnIndexOrThrow throws if a name is missing from the result, before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfExclusionId = _cursor.getColumnIndexOrThrow("exclusion_id");
      final int _cursorIndexOfExclusionName = _cursor.getColumnIndexOrThrow("exclusion_name");
      final int _cursorIndexOfExclusionType = _cursor.getColumnIndexOrThrow("exclusion_type");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfProductDescription = _cursor.getColumnIndexOrThrow("productDescription");
      final int _cursorIndexOfAction = _cursor.getColumnIndexOrThrow("action_");
      // Capacity is set to the row count so the list does not grow while filling; an empty table
      // yields an empty list, never null.
      final List<ExcludedProducts> _result = new ArrayList<ExcludedProducts>(_cursor.getCount());
      // Each row becomes a fresh object filled one column at a time through setters.
      while(_cursor.moveToNext()) {
        final ExcludedProducts _item;
        _item = new ExcludedProducts();
        final long _tmp;
        // _id is read with getLong to match how it is bound on insert; the other seven columns are
        // read as strings.
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _item.set_id(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfAccount);
        _item.setAccount(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfExclusionId);
        _item.setExclusion_id(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfExclusionName);
        _item.setExclusion_name(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfExclusionType);
        _item.setExclusion_type(_tmp_4);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmp_5);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfProductDescription);
        _item.setProductDescription(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfAction);
        _item.setAction_(_tmp_7);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ExcludedProducts> getAllByExample(long _id) {
    // Filters only on _id equality, e.g. _id 4 returns the rows whose _id is 4, or an empty list
    // when none match.
    final String _sql = "select * from ExcludedProducts where _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder is bound at index 1, because SQLite parameter indexes start at 1.
    _statement.bindLong(_argIndex, _id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfExclusionId = _cursor.getColumnIndexOrThrow("exclusion_id");
      final int _cursorIndexOfExclusionName = _cursor.getColumnIndexOrThrow("exclusion_name");
      final int _cursorIndexOfExclusionType = _cursor.getColumnIndexOrThrow("exclusion_type");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfProductDescription = _cursor.getColumnIndexOrThrow("productDescription");
      final int _cursorIndexOfAction = _cursor.getColumnIndexOrThrow("action_");
      // Same row mapping as getAll; a change to the table's columns has to be repeated in every
      // mapping block of this class.
      final List<ExcludedProducts> _result = new ArrayList<ExcludedProducts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExcludedProducts _item;
        _item = new ExcludedProducts();
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _item.set_id(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfAccount);
        _item.setAccount(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfExclusionId);
        _item.setExclusion_id(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfExclusionName);
        _item.setExclusion_name(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfExclusionType);
        _item.setExclusion_type(_tmp_4);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmp_5);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfProductDescription);
        _item.setProductDescription(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfAction);
        _item.setAction_(_tmp_7);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ExcludedProducts> getAllByGeneric() {
    // Same query and mapping as getAll, so both calls return the same rows.
    final String _sql = "select * from ExcludedProducts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfExclusionId = _cursor.getColumnIndexOrThrow("exclusion_id");
      final int _cursorIndexOfExclusionName = _cursor.getColumnIndexOrThrow("exclusion_name");
      final int _cursorIndexOfExclusionType = _cursor.getColumnIndexOrThrow("exclusion_type");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfProductDescription = _cursor.getColumnIndexOrThrow("productDescription");
      final int _cursorIndexOfAction = _cursor.getColumnIndexOrThrow("action_");
      final List<ExcludedProducts> _result = new ArrayList<ExcludedProducts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExcludedProducts _item;
        _item = new ExcludedProducts();
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _item.set_id(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfAccount);
        _item.setAccount(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfExclusionId);
        _item.setExclusion_id(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfExclusionName);
        _item.setExclusion_name(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfExclusionType);
        _item.setExclusion_type(_tmp_4);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmp_5);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfProductDescription);
        _item.setProductDescription(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfAction);
        _item.setAction_(_tmp_7);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ExcludedProducts> getAllByDescription(String description) {
    // Exact string match on productDescription, with the value passed as a bound parameter rather
    // than joined into the SQL text.
    final String _sql = "select * from ExcludedProducts where productDescription = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null description is bound as NULL; since = NULL is never true in SQL, that call returns an
    // empty list.
    if (description == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, description);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfExclusionId = _cursor.getColumnIndexOrThrow("exclusion_id");
      final int _cursorIndexOfExclusionName = _cursor.getColumnIndexOrThrow("exclusion_name");
      final int _cursorIndexOfExclusionType = _cursor.getColumnIndexOrThrow("exclusion_type");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfProductDescription = _cursor.getColumnIndexOrThrow("productDescription");
      final int _cursorIndexOfAction = _cursor.getColumnIndexOrThrow("action_");
      final List<ExcludedProducts> _result = new ArrayList<ExcludedProducts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExcludedProducts _item;
        _item = new ExcludedProducts();
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _item.set_id(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfAccount);
        _item.setAccount(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfExclusionId);
        _item.setExclusion_id(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfExclusionName);
        _item.setExclusion_name(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfExclusionType);
        _item.setExclusion_type(_tmp_4);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmp_5);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfProductDescription);
        _item.setProductDescription(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfAction);
        _item.setAction_(_tmp_7);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ExcludedProducts> getAllByAction(String action) {
    // Exact match on action_, bound the same way as the description lookup.
    final String _sql = "select * from ExcludedProducts where action_ = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with the description lookup, a null action is bound as NULL and matches no rows.
    if (action == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, action);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfExclusionId = _cursor.getColumnIndexOrThrow("exclusion_id");
      final int _cursorIndexOfExclusionName = _cursor.getColumnIndexOrThrow("exclusion_name");
      final int _cursorIndexOfExclusionType = _cursor.getColumnIndexOrThrow("exclusion_type");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfProductDescription = _cursor.getColumnIndexOrThrow("productDescription");
      final int _cursorIndexOfAction = _cursor.getColumnIndexOrThrow("action_");
      final List<ExcludedProducts> _result = new ArrayList<ExcludedProducts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExcludedProducts _item;
        _item = new ExcludedProducts();
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _item.set_id(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfAccount);
        _item.setAccount(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfExclusionId);
        _item.setExclusion_id(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfExclusionName);
        _item.setExclusion_name(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfExclusionType);
        _item.setExclusion_type(_tmp_4);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmp_5);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfProductDescription);
        _item.setProductDescription(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfAction);
        _item.setAction_(_tmp_7);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ExcludedProducts getByExample() {
    // Reads the whole table but keeps at most one row.
    final String _sql = "select * from ExcludedProducts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfExclusionId = _cursor.getColumnIndexOrThrow("exclusion_id");
      final int _cursorIndexOfExclusionName = _cursor.getColumnIndexOrThrow("exclusion_name");
      final int _cursorIndexOfExclusionType = _cursor.getColumnIndexOrThrow("exclusion_type");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfProductDescription = _cursor.getColumnIndexOrThrow("productDescription");
      final int _cursorIndexOfAction = _cursor.getColumnIndexOrThrow("action_");
      // Assigned exactly once on each branch, so every path either maps a row or returns null.
      final ExcludedProducts _result;
      // moveToFirst is false on an empty table, which gives null. With several rows only the first
      // is mapped and the rest are ignored; without an ORDER BY, which row comes first is not
      // fixed.
      if(_cursor.moveToFirst()) {
        _result = new ExcludedProducts();
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _result.set_id(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfAccount);
        _result.setAccount(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfExclusionId);
        _result.setExclusion_id(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfExclusionName);
        _result.setExclusion_name(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfExclusionType);
        _result.setExclusion_type(_tmp_4);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfProductCode);
        _result.setProductCode(_tmp_5);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfProductDescription);
        _result.setProductDescription(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfAction);
        _result.setAction_(_tmp_7);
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
  public ExcludedProducts getExcludedProducts() {
    // Same unfiltered query and first-row-or-null logic as getByExample, so both return the same
    // row.
    final String _sql = "select * from ExcludedProducts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfExclusionId = _cursor.getColumnIndexOrThrow("exclusion_id");
      final int _cursorIndexOfExclusionName = _cursor.getColumnIndexOrThrow("exclusion_name");
      final int _cursorIndexOfExclusionType = _cursor.getColumnIndexOrThrow("exclusion_type");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfProductDescription = _cursor.getColumnIndexOrThrow("productDescription");
      final int _cursorIndexOfAction = _cursor.getColumnIndexOrThrow("action_");
      final ExcludedProducts _result;
      if(_cursor.moveToFirst()) {
        _result = new ExcludedProducts();
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _result.set_id(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfAccount);
        _result.setAccount(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfExclusionId);
        _result.setExclusion_id(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfExclusionName);
        _result.setExclusion_name(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfExclusionType);
        _result.setExclusion_type(_tmp_4);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfProductCode);
        _result.setProductCode(_tmp_5);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfProductDescription);
        _result.setProductDescription(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfAction);
        _result.setAction_(_tmp_7);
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
    // The SQL text is built per call because the number of placeholders depends on the array
    // length.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ExcludedProducts where _id in (");
    // A null array throws NullPointerException here, before any query is acquired.
    final int _inputSize = _id.length;
    // Adds one placeholder per id, e.g. ids {3, 7} produce "select * from ExcludedProducts where
    // _id in (?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the placeholder count, so the acquired query has exactly one slot
    // per id.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in array order starting at index 1: for {3, 7}, 3 goes to slot 1 and 7 to slot 2. A
    // repeated id still returns each matching row once, because IN only tests membership.
    for (long _item : _id) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Rows come back in database order, not in the order of the id array, and ids with no row are
    // simply absent from the list.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfExclusionId = _cursor.getColumnIndexOrThrow("exclusion_id");
      final int _cursorIndexOfExclusionName = _cursor.getColumnIndexOrThrow("exclusion_name");
      final int _cursorIndexOfExclusionType = _cursor.getColumnIndexOrThrow("exclusion_type");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfProductDescription = _cursor.getColumnIndexOrThrow("productDescription");
      final int _cursorIndexOfAction = _cursor.getColumnIndexOrThrow("action_");
      final List<ExcludedProducts> _result = new ArrayList<ExcludedProducts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExcludedProducts _item_1;
        _item_1 = new ExcludedProducts();
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _item_1.set_id(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfAccount);
        _item_1.setAccount(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfExclusionId);
        _item_1.setExclusion_id(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfExclusionName);
        _item_1.setExclusion_name(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfExclusionType);
        _item_1.setExclusion_type(_tmp_4);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfProductCode);
        _item_1.setProductCode(_tmp_5);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfProductDescription);
        _item_1.setProductDescription(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfAction);
        _item_1.setAction_(_tmp_7);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
