/*
 * Stores and reads LOSChecklist rows in one SQLite table through the RoomDatabase given to the
 * constructor. The constructor builds two write objects once: an insertion adapter that upserts a
 * single entity, and a reusable statement that deletes every row. Each write runs inside its own
 * transaction. Each read acquires a RoomSQLiteQuery, binds its arguments, walks the cursor and
 * copies all six columns into a new LOSChecklist. It then closes the cursor and releases the query
 * in a finally block. Every method goes through the same database handle, so all of them share its
 * connection and transaction state.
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

import za.co.draratia.app.abidirect.los_model.LOSChecklist;

@SuppressWarnings("unchecked")
public class LOSChecklistDAO_Impl implements LOSChecklistDAO {
  /**
   * Shared by every method and also passed to the adapter and delete statement, so all of them
   * compile and run against the same database.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and used only by addLOSChecklist, which hands it an entity to
   * bind and insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLOSChecklist;

  /**
   * Reusable compiled delete; each acquire must be paired with a release, which deleteAll does in
   * its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LOSChecklistDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLOSChecklist = new EntityInsertionAdapter<LOSChecklist>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL in place of an id of 0, so an entity with id 0 is not written
        // with key 0. OR REPLACE makes a row that clashes on a unique key be replaced instead of
        // raising a conflict error.
        return "INSERT OR REPLACE INTO `LOSChecklist`(`id`,`description`,`default_all_customers`,`class_of_trade`,`effective_date`,`expiry_date`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LOSChecklist value) {
        // Position 1 feeds the nullif check, so the int id is widened to long and compared with 0
        // in SQL.
        stmt.bindLong(1, value.id);
        // bindString does not accept null, so each nullable string column is bound explicitly as
        // NULL instead.
        if (value.description == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.description);
        }
        // These two are primitive ints widened to long, so they are never bound as NULL.
        stmt.bindLong(3, value.default_all_customers);
        stmt.bindLong(4, value.class_of_trade);
        if (value.effective_date == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.effective_date);
        }
        if (value.expiry_date == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.expiry_date);
        }
      }
    };
    // Its SQL takes no arguments, so deleteAll can execute it straight after acquiring it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from LOSChecklist";
        return _query;
      }
    };
  }

  @Override
  public long addLOSChecklist(LOSChecklist los_checklists) {
    // The insert has its own transaction. If insertAndReturnId throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      // The value returned is the row id SQLite reports for the written row, which the caller
      // receives unchanged.
      long _result = __insertionAdapterOfLOSChecklist.insertAndReturnId(los_checklists);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction begins, so the finally block always has a statement to
    // release even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes all rows in one statement. The affected-row count this call returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the shared statement is free for the next deleteAll
      // call.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<LOSChecklist> getAll() {
    // There is no ORDER BY, so rows come back in whatever order SQLite scans the table.
    final String _sql = "select * from LOSChecklist";
    // Takes zero arguments. The pooled query must be released once, which the finally block does
    // after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up once by name before any row is read. getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks one of these columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfDefaultAllCustomers = _cursor.getColumnIndexOrThrow("default_all_customers");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfEffectiveDate = _cursor.getColumnIndexOrThrow("effective_date");
      final int _cursorIndexOfExpiryDate = _cursor.getColumnIndexOrThrow("expiry_date");
      // getCount only sizes the list. An empty table yields an empty list, never null.
      final List<LOSChecklist> _result = new ArrayList<LOSChecklist>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row, the first
      // included.
      while(_cursor.moveToNext()) {
        final LOSChecklist _item;
        _item = new LOSChecklist();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.default_all_customers = _cursor.getInt(_cursorIndexOfDefaultAllCustomers);
        _item.class_of_trade = _cursor.getInt(_cursorIndexOfClassOfTrade);
        _item.effective_date = _cursor.getString(_cursorIndexOfEffectiveDate);
        _item.expiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LOSChecklist> getAllByExample(int selId) {
    // Returns a list rather than one object; with no matching id the list is empty.
    final String _sql = "select * from LOSChecklist where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // selId is widened from int to long and bound to the single placeholder at position 1.
    _statement.bindLong(_argIndex, selId);
    Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfDefaultAllCustomers = _cursor.getColumnIndexOrThrow("default_all_customers");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfEffectiveDate = _cursor.getColumnIndexOrThrow("effective_date");
      final int _cursorIndexOfExpiryDate = _cursor.getColumnIndexOrThrow("expiry_date");
      final List<LOSChecklist> _result = new ArrayList<LOSChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LOSChecklist _item;
        _item = new LOSChecklist();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.default_all_customers = _cursor.getInt(_cursorIndexOfDefaultAllCustomers);
        _item.class_of_trade = _cursor.getInt(_cursorIndexOfClassOfTrade);
        _item.effective_date = _cursor.getString(_cursorIndexOfEffectiveDate);
        _item.expiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LOSChecklist> getLOSChecklistOperations(int los_checklists_id) {
    // Runs the same query and binding as getAllByExample; only the parameter name differs.
    final String _sql = "select * from LOSChecklist where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, los_checklists_id);
    Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfDefaultAllCustomers = _cursor.getColumnIndexOrThrow("default_all_customers");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfEffectiveDate = _cursor.getColumnIndexOrThrow("effective_date");
      final int _cursorIndexOfExpiryDate = _cursor.getColumnIndexOrThrow("expiry_date");
      final List<LOSChecklist> _result = new ArrayList<LOSChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LOSChecklist _item;
        _item = new LOSChecklist();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.default_all_customers = _cursor.getInt(_cursorIndexOfDefaultAllCustomers);
        _item.class_of_trade = _cursor.getInt(_cursorIndexOfClassOfTrade);
        _item.effective_date = _cursor.getString(_cursorIndexOfEffectiveDate);
        _item.expiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LOSChecklist getByExample(int selId) {
    final String _sql = "select * from LOSChecklist where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, selId);
    Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfDefaultAllCustomers = _cursor.getColumnIndexOrThrow("default_all_customers");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfEffectiveDate = _cursor.getColumnIndexOrThrow("effective_date");
      final int _cursorIndexOfExpiryDate = _cursor.getColumnIndexOrThrow("expiry_date");
      final LOSChecklist _result;
      // Only the first matching row is read. With no match the method returns null, so callers
      // must check for it.
      if(_cursor.moveToFirst()) {
        _result = new LOSChecklist();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.description = _cursor.getString(_cursorIndexOfDescription);
        _result.default_all_customers = _cursor.getInt(_cursorIndexOfDefaultAllCustomers);
        _result.class_of_trade = _cursor.getInt(_cursorIndexOfClassOfTrade);
        _result.effective_date = _cursor.getString(_cursorIndexOfEffectiveDate);
        _result.expiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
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
  public List<LOSChecklist> getAllWithIds(long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from LOSChecklist where id in (");
    // ids must not be null, since reading its length would throw NullPointerException.
    final int _inputSize = ids.length;
    // Appends one comma-separated placeholder per id. For ids {4, 9, 12} the SQL becomes "select *
    // from LOSChecklist where id in (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per id; the 0 counts the query's other arguments, of which there are none.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds left to right from position 1, matching the placeholders in order. A repeated id is
    // bound twice, but IN only tests membership, so its row appears once.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfDefaultAllCustomers = _cursor.getColumnIndexOrThrow("default_all_customers");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfEffectiveDate = _cursor.getColumnIndexOrThrow("effective_date");
      final int _cursorIndexOfExpiryDate = _cursor.getColumnIndexOrThrow("expiry_date");
      final List<LOSChecklist> _result = new ArrayList<LOSChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LOSChecklist _item_1;
        _item_1 = new LOSChecklist();
        _item_1.id = _cursor.getInt(_cursorIndexOfId);
        _item_1.description = _cursor.getString(_cursorIndexOfDescription);
        _item_1.default_all_customers = _cursor.getInt(_cursorIndexOfDefaultAllCustomers);
        _item_1.class_of_trade = _cursor.getInt(_cursorIndexOfClassOfTrade);
        _item_1.effective_date = _cursor.getString(_cursorIndexOfEffectiveDate);
        _item_1.expiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
