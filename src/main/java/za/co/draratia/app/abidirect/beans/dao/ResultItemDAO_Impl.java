/*
 * Stores and reads ResultItem rows through the Room database passed to the constructor. The
 * constructor prepares two reusable statements: an insert-or-replace adapter and a delete-all
 * statement. addResultItem and deleteAll each run one of them inside its own transaction. Every
 * read method takes a pooled RoomSQLiteQuery, binds its arguments from index 1, runs it on the
 * same database and copies each cursor row into a new ResultItem by column name. Cursors and
 * pooled queries are handed back in finally blocks, so they are returned even when a read throws.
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

import za.co.draratia.app.abidirect.beans.db.ResultItem;

public class ResultItemDAO_Impl implements ResultItemDAO {
  /**
   * Database that owns the connection; the insert adapter, the delete statement and every query in
   * this class are created against it and run through it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every addResultItem call; it holds the insert SQL
   * and knows how to bind a ResultItem's five fields to it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfResultItem;

  /**
   * Compiled delete statement shared across calls; every acquire must be paired with a release so
   * the cached statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ResultItemDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter supplies the SQL through createQuery and fills its parameters through bind each
    // time insert is called with an item.
    this.__insertionAdapterOfResultItem = new EntityInsertionAdapter<ResultItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert whose key clashes with an existing row overwrite that row
        // instead of failing. nullif(?, 0) turns an id of 0 into NULL, so an item whose id is
        // still 0 is stored with a NULL id, which SQLite replaces with a new key when id is an
        // integer primary key.
        return "INSERT OR REPLACE INTO `ResultItem`(`id`,`resultId`,`checklistItemId`,`checklistOptionId`,`checklistText`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResultItem value) {
        // Parameter slots 1 to 5 follow the column list in createQuery: id, resultId,
        // checklistItemId, checklistOptionId, checklistText; changing one side without the other
        // puts values in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getResultId());
        stmt.bindLong(3, value.getChecklistItemId());
        stmt.bindLong(4, value.getChecklistOptionId());
        // A null checklist text is bound explicitly as SQL NULL rather than passed to bindString,
        // so an item without text can still be stored.
        if (value.getChecklistText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChecklistText());
        }
      }
    };
    // The delete takes no parameters, so one compiled statement can serve every deleteAll call
    // unchanged.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ResultItem";
        return _query;
      }
    };
  }

  @Override
  public void addResultItem(final ResultItem resultItem) {
    // The insert gets its own transaction; if insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the write back instead of committing it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfResultItem.insert(resultItem);
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is closed on every path; it commits only when it was marked
      // successful above.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction opens and released only after it
    // ends, so it is given back for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every ResultItem row at once; the count of deleted rows returned here is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ResultItem> getAll() {
    // No filter and no ORDER BY, so the whole table comes back in whatever order SQLite yields.
    final String _sql = "select * from ResultItem";
    // The second argument is the number of bound parameters, which is zero for this query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is absent, so a renamed column in the table must be
      // renamed here too.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfResultId = _cursor.getColumnIndexOrThrow("resultId");
      final int _cursorIndexOfChecklistItemId = _cursor.getColumnIndexOrThrow("checklistItemId");
      final int _cursorIndexOfChecklistOptionId = _cursor.getColumnIndexOrThrow("checklistOptionId");
      final int _cursorIndexOfChecklistText = _cursor.getColumnIndexOrThrow("checklistText");
      // Presized with the cursor's row count; an empty table gives an empty list, never null.
      final List<ResultItem> _result = new ArrayList<ResultItem>(_cursor.getCount());
      // Each row becomes a fresh ResultItem filled through its setters, one column at a time.
      while(_cursor.moveToNext()) {
        final ResultItem _item;
        _item = new ResultItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpResultId;
        _tmpResultId = _cursor.getLong(_cursorIndexOfResultId);
        _item.setResultId(_tmpResultId);
        final long _tmpChecklistItemId;
        _tmpChecklistItemId = _cursor.getLong(_cursorIndexOfChecklistItemId);
        _item.setChecklistItemId(_tmpChecklistItemId);
        final long _tmpChecklistOptionId;
        _tmpChecklistOptionId = _cursor.getLong(_cursorIndexOfChecklistOptionId);
        _item.setChecklistOptionId(_tmpChecklistOptionId);
        final String _tmpChecklistText;
        // getString gives null for a NULL checklistText, which is how bind stores an item without
        // text.
        _tmpChecklistText = _cursor.getString(_cursorIndexOfChecklistText);
        _item.setChecklistText(_tmpChecklistText);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen even if mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ResultItem> getAllByExample(final long id) {
    // Returns every row with this id, as a list that is empty when nothing matches.
    final String _sql = "select * from ResultItem where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder slots are numbered from 1, so the only argument goes in slot 1.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfResultId = _cursor.getColumnIndexOrThrow("resultId");
      final int _cursorIndexOfChecklistItemId = _cursor.getColumnIndexOrThrow("checklistItemId");
      final int _cursorIndexOfChecklistOptionId = _cursor.getColumnIndexOrThrow("checklistOptionId");
      final int _cursorIndexOfChecklistText = _cursor.getColumnIndexOrThrow("checklistText");
      final List<ResultItem> _result = new ArrayList<ResultItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResultItem _item;
        _item = new ResultItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpResultId;
        _tmpResultId = _cursor.getLong(_cursorIndexOfResultId);
        _item.setResultId(_tmpResultId);
        final long _tmpChecklistItemId;
        _tmpChecklistItemId = _cursor.getLong(_cursorIndexOfChecklistItemId);
        _item.setChecklistItemId(_tmpChecklistItemId);
        final long _tmpChecklistOptionId;
        _tmpChecklistOptionId = _cursor.getLong(_cursorIndexOfChecklistOptionId);
        _item.setChecklistOptionId(_tmpChecklistOptionId);
        final String _tmpChecklistText;
        _tmpChecklistText = _cursor.getString(_cursorIndexOfChecklistText);
        _item.setChecklistText(_tmpChecklistText);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup order as getAll: close the cursor first, then return the query to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ResultItem> getAllByResult(final long resultId) {
    // Selects the items that belong to one result. For resultId 7, every row whose resultId is 7
    // is returned, in no stated order.
    final String _sql = "select * from ResultItem where resultId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a parameter, not pasted into the SQL text, so the same statement text
    // serves every resultId.
    _statement.bindLong(_argIndex, resultId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfResultId = _cursor.getColumnIndexOrThrow("resultId");
      final int _cursorIndexOfChecklistItemId = _cursor.getColumnIndexOrThrow("checklistItemId");
      final int _cursorIndexOfChecklistOptionId = _cursor.getColumnIndexOrThrow("checklistOptionId");
      final int _cursorIndexOfChecklistText = _cursor.getColumnIndexOrThrow("checklistText");
      final List<ResultItem> _result = new ArrayList<ResultItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResultItem _item;
        _item = new ResultItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpResultId;
        _tmpResultId = _cursor.getLong(_cursorIndexOfResultId);
        _item.setResultId(_tmpResultId);
        final long _tmpChecklistItemId;
        _tmpChecklistItemId = _cursor.getLong(_cursorIndexOfChecklistItemId);
        _item.setChecklistItemId(_tmpChecklistItemId);
        final long _tmpChecklistOptionId;
        _tmpChecklistOptionId = _cursor.getLong(_cursorIndexOfChecklistOptionId);
        _item.setChecklistOptionId(_tmpChecklistOptionId);
        final String _tmpChecklistText;
        _tmpChecklistText = _cursor.getString(_cursorIndexOfChecklistText);
        _item.setChecklistText(_tmpChecklistText);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ResultItem getByExample(final long id) {
    // Same query as getAllByExample, but the caller gets one object instead of a list.
    final String _sql = "select * from ResultItem where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfResultId = _cursor.getColumnIndexOrThrow("resultId");
      final int _cursorIndexOfChecklistItemId = _cursor.getColumnIndexOrThrow("checklistItemId");
      final int _cursorIndexOfChecklistOptionId = _cursor.getColumnIndexOrThrow("checklistOptionId");
      final int _cursorIndexOfChecklistText = _cursor.getColumnIndexOrThrow("checklistText");
      final ResultItem _result;
      // moveToFirst is false on an empty cursor, which makes the result null. When several rows
      // match, only the first is mapped and the rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new ResultItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpResultId;
        _tmpResultId = _cursor.getLong(_cursorIndexOfResultId);
        _result.setResultId(_tmpResultId);
        final long _tmpChecklistItemId;
        _tmpChecklistItemId = _cursor.getLong(_cursorIndexOfChecklistItemId);
        _result.setChecklistItemId(_tmpChecklistItemId);
        final long _tmpChecklistOptionId;
        _tmpChecklistOptionId = _cursor.getLong(_cursorIndexOfChecklistOptionId);
        _result.setChecklistOptionId(_tmpChecklistOptionId);
        final String _tmpChecklistText;
        _tmpChecklistText = _cursor.getString(_cursorIndexOfChecklistText);
        _result.setChecklistText(_tmpChecklistText);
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
  public List<ResultItem> getAllWithIds(final long[] id) {
    // The IN list depends on the array length, so the SQL is assembled on each call rather than
    // taken from a fixed string.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ResultItem where id in (");
    // A null array throws NullPointerException here, before any query is taken from the pool.
    final int _inputSize = id.length;
    // Adds one ? per id, separated by commas. For ids {3, 8, 9} the SQL becomes select * from
    // ResultItem where id in (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per id; the 0 term counts the fixed parameters, and this query has none.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids in array order to slots 1..n. A duplicate id only repeats a value in the IN
    // list and does not return the row twice.
    for (long _item : id) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfResultId = _cursor.getColumnIndexOrThrow("resultId");
      final int _cursorIndexOfChecklistItemId = _cursor.getColumnIndexOrThrow("checklistItemId");
      final int _cursorIndexOfChecklistOptionId = _cursor.getColumnIndexOrThrow("checklistOptionId");
      final int _cursorIndexOfChecklistText = _cursor.getColumnIndexOrThrow("checklistText");
      final List<ResultItem> _result = new ArrayList<ResultItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResultItem _item_1;
        _item_1 = new ResultItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpResultId;
        _tmpResultId = _cursor.getLong(_cursorIndexOfResultId);
        _item_1.setResultId(_tmpResultId);
        final long _tmpChecklistItemId;
        _tmpChecklistItemId = _cursor.getLong(_cursorIndexOfChecklistItemId);
        _item_1.setChecklistItemId(_tmpChecklistItemId);
        final long _tmpChecklistOptionId;
        _tmpChecklistOptionId = _cursor.getLong(_cursorIndexOfChecklistOptionId);
        _item_1.setChecklistOptionId(_tmpChecklistOptionId);
        final String _tmpChecklistText;
        _tmpChecklistText = _cursor.getString(_cursorIndexOfChecklistText);
        _item_1.setChecklistText(_tmpChecklistText);
        _result.add(_item_1);
      }
      // Rows come back in SQLite's order, not in the order of the id array, and ids with no row
      // are simply missing.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
