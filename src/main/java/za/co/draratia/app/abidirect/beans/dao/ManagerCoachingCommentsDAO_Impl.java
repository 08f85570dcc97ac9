/*
 * Reads and writes rows of the ManagerCoachingComments table through a RoomDatabase passed in by
 * the caller. The constructor builds two reusable pieces: an insert adapter that maps each entity
 * getter to a numbered statement parameter, and a shared delete statement. The write methods run
 * these inside a transaction. Each read method acquires a pooled RoomSQLiteQuery, binds its
 * arguments and runs it on the same database. It then copies every column of each cursor row into
 * a new entity through its setters, and closes the cursor and releases the query in a finally
 * block.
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

import za.co.draratia.app.abidirect.beans.db.ManagerCoachingComments;

/**
 * Implements ManagerCoachingCommentsDAO over one database. Its only state is the three final
 * fields set once in the constructor, so one instance serves any number of calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class ManagerCoachingCommentsDAO_Impl implements ManagerCoachingCommentsDAO {
  // Database every method runs against: it opens the transactions for the writes and executes the
  // queries for the reads.
  private final RoomDatabase __db;

  // Holds the insert SQL and the binding of one entity into it; addManagerCoachingComments is its
  // only user here.
  private final EntityInsertionAdapter __insertionAdapterOfManagerCoachingComments;

  // Shared by every deleteAll call. deleteAll must acquire it before use and release it afterwards
  // so that a later call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the insert adapter and the delete statement once. Their SQL text is supplied through
  // createQuery, and both use the same database as the read methods.
  public ManagerCoachingCommentsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfManagerCoachingComments = new EntityInsertionAdapter<ManagerCoachingComments>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that conflicts on a unique constraint is removed and the
        // new one is written, instead of the insert failing. nullif(?, 0) turns an id of 0 into
        // NULL, so an entity whose id is 0 is inserted without an explicit id, while any nonzero
        // id is written as given.
        return "INSERT OR REPLACE INTO `ManagerCoachingComments`(`id`,`account`,`employee_nr`,`employee_name`,`result_id`,`result_item_id`,`item_description`,`resolved`,`comments`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManagerCoachingComments value) {
        // Parameter numbers are 1-based and must follow the column order in createQuery: 1 id, 2
        // account, 3 employee_nr and so on up to 9 comments. Reordering one side without the other
        // stores values in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccount());
        // String fields may be null, so each one is bound with bindNull rather than passing null
        // to bindString. The long fields are primitives and are always bound as numbers.
        if (value.getEmployee_nr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmployee_nr());
        }
        if (value.getEmployee_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmployee_name());
        }
        stmt.bindLong(5, value.getResult_id());
        stmt.bindLong(6, value.getResult_item_id());
        if (value.getItem_description() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getItem_description());
        }
        if (value.getResolved() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getResolved());
        }
        if (value.getComments() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getComments());
        }
      }
    };
    // The delete has no WHERE clause, so it clears every row of the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ManagerCoachingComments";
        return _query;
      }
    };
  }

  // Inserts or replaces one entity and returns the row id that insertAndReturnId reports for it.
  // The transaction is marked successful only after the insert returns. If the insert throws,
  // endTransaction runs in the finally block without that mark, the transaction is rolled back and
  // the exception reaches the caller.
  @Override
  public long addManagerCoachingComments(ManagerCoachingComments comments) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfManagerCoachingComments.insertAndReturnId(comments);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes all rows in one transaction. The statement is acquired before the transaction begins
  // and released only after endTransaction in the finally block, so it goes back for reuse even
  // when the delete throws.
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

  // Returns every row of the table as a new list. An empty table gives an empty list, not null,
  // and since the SQL has no ORDER BY the row order is whatever the database returns.
  @Override
  public List<ManagerCoachingComments> getAll() {
    final String _sql = "select * from ManagerCoachingComments";
    // The second argument is the number of bound parameters, 0 here because the SQL has no
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the result lacks one of these columns, so renaming a table column means changing these
      // names too.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employee_nr");
      final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employee_name");
      final int _cursorIndexOfResultId = _cursor.getColumnIndexOrThrow("result_id");
      final int _cursorIndexOfResultItemId = _cursor.getColumnIndexOrThrow("result_item_id");
      final int _cursorIndexOfItemDescription = _cursor.getColumnIndexOrThrow("item_description");
      final int _cursorIndexOfResolved = _cursor.getColumnIndexOrThrow("resolved");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      // The list is presized to the cursor's row count, since every row becomes exactly one
      // element.
      final List<ManagerCoachingComments> _result = new ArrayList<ManagerCoachingComments>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and the loop
      // ends when the rows run out. Each row gets its own new entity, filled field by field
      // through setters.
      while(_cursor.moveToNext()) {
        final ManagerCoachingComments _item;
        _item = new ManagerCoachingComments();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpEmployee_nr;
        // Text columns are read with getString and passed straight to the setters, matching the
        // null-aware binding in the insert adapter.
        _tmpEmployee_nr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item.setEmployee_nr(_tmpEmployee_nr);
        final String _tmpEmployee_name;
        _tmpEmployee_name = _cursor.getString(_cursorIndexOfEmployeeName);
        _item.setEmployee_name(_tmpEmployee_name);
        final long _tmpResult_id;
        _tmpResult_id = _cursor.getLong(_cursorIndexOfResultId);
        _item.setResult_id(_tmpResult_id);
        final long _tmpResult_item_id;
        _tmpResult_item_id = _cursor.getLong(_cursorIndexOfResultItemId);
        _item.setResult_item_id(_tmpResult_item_id);
        final String _tmpItem_description;
        _tmpItem_description = _cursor.getString(_cursorIndexOfItemDescription);
        _item.setItem_description(_tmpItem_description);
        final String _tmpResolved;
        _tmpResolved = _cursor.getString(_cursorIndexOfResolved);
        _item.setResolved(_tmpResolved);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to its pool, and both steps run even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same row mapping as getAll but keeps only rows whose id equals the argument; the int
  // is widened to long when bound. An id with no row yields an empty list.
  @Override
  public List<ManagerCoachingComments> getAllByExample(int id) {
    // Same SQL as getByExample. The two differ only in returning every matching row versus only
    // the first.
    final String _sql = "select * from ManagerCoachingComments where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholders are numbered from 1, so the id fills the single ? in the WHERE clause.
    _statement.bindLong(_argIndex, id);
    Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employee_nr");
      final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employee_name");
      final int _cursorIndexOfResultId = _cursor.getColumnIndexOrThrow("result_id");
      final int _cursorIndexOfResultItemId = _cursor.getColumnIndexOrThrow("result_item_id");
      final int _cursorIndexOfItemDescription = _cursor.getColumnIndexOrThrow("item_description");
      final int _cursorIndexOfResolved = _cursor.getColumnIndexOrThrow("resolved");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final List<ManagerCoachingComments> _result = new ArrayList<ManagerCoachingComments>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ManagerCoachingComments _item;
        _item = new ManagerCoachingComments();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpEmployee_nr;
        _tmpEmployee_nr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item.setEmployee_nr(_tmpEmployee_nr);
        final String _tmpEmployee_name;
        _tmpEmployee_name = _cursor.getString(_cursorIndexOfEmployeeName);
        _item.setEmployee_name(_tmpEmployee_name);
        final long _tmpResult_id;
        _tmpResult_id = _cursor.getLong(_cursorIndexOfResultId);
        _item.setResult_id(_tmpResult_id);
        final long _tmpResult_item_id;
        _tmpResult_item_id = _cursor.getLong(_cursorIndexOfResultItemId);
        _item.setResult_item_id(_tmpResult_item_id);
        final String _tmpItem_description;
        _tmpItem_description = _cursor.getString(_cursorIndexOfItemDescription);
        _item.setItem_description(_tmpItem_description);
        final String _tmpResolved;
        _tmpResolved = _cursor.getString(_cursorIndexOfResolved);
        _item.setResolved(_tmpResolved);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows whose account column equals the given value. For example, a call with 42
  // returns every row with account 42, or an empty list when none match.
  @Override
  public List<ManagerCoachingComments> getByAccount(long account) {
    final String _sql = "select * from ManagerCoachingComments where account = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, account);
    Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employee_nr");
      final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employee_name");
      final int _cursorIndexOfResultId = _cursor.getColumnIndexOrThrow("result_id");
      final int _cursorIndexOfResultItemId = _cursor.getColumnIndexOrThrow("result_item_id");
      final int _cursorIndexOfItemDescription = _cursor.getColumnIndexOrThrow("item_description");
      final int _cursorIndexOfResolved = _cursor.getColumnIndexOrThrow("resolved");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final List<ManagerCoachingComments> _result = new ArrayList<ManagerCoachingComments>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ManagerCoachingComments _item;
        _item = new ManagerCoachingComments();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpEmployee_nr;
        _tmpEmployee_nr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item.setEmployee_nr(_tmpEmployee_nr);
        final String _tmpEmployee_name;
        _tmpEmployee_name = _cursor.getString(_cursorIndexOfEmployeeName);
        _item.setEmployee_name(_tmpEmployee_name);
        final long _tmpResult_id;
        _tmpResult_id = _cursor.getLong(_cursorIndexOfResultId);
        _item.setResult_id(_tmpResult_id);
        final long _tmpResult_item_id;
        _tmpResult_item_id = _cursor.getLong(_cursorIndexOfResultItemId);
        _item.setResult_item_id(_tmpResult_item_id);
        final String _tmpItem_description;
        _tmpItem_description = _cursor.getString(_cursorIndexOfItemDescription);
        _item.setItem_description(_tmpItem_description);
        final String _tmpResolved;
        _tmpResolved = _cursor.getString(_cursorIndexOfResolved);
        _item.setResolved(_tmpResolved);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up rows with the given id but keeps only the first one. It returns null when no row
  // matches, so callers must check the result before using it.
  @Override
  public ManagerCoachingComments getByExample(int id) {
    final String _sql = "select * from ManagerCoachingComments where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employee_nr");
      final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employee_name");
      final int _cursorIndexOfResultId = _cursor.getColumnIndexOrThrow("result_id");
      final int _cursorIndexOfResultItemId = _cursor.getColumnIndexOrThrow("result_item_id");
      final int _cursorIndexOfItemDescription = _cursor.getColumnIndexOrThrow("item_description");
      final int _cursorIndexOfResolved = _cursor.getColumnIndexOrThrow("resolved");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final ManagerCoachingComments _result;
      // moveToFirst returns false on an empty result, which takes the null branch. Any rows after
      // the first are ignored.
      if(_cursor.moveToFirst()) {
        _result = new ManagerCoachingComments();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final String _tmpEmployee_nr;
        _tmpEmployee_nr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _result.setEmployee_nr(_tmpEmployee_nr);
        final String _tmpEmployee_name;
        _tmpEmployee_name = _cursor.getString(_cursorIndexOfEmployeeName);
        _result.setEmployee_name(_tmpEmployee_name);
        final long _tmpResult_id;
        _tmpResult_id = _cursor.getLong(_cursorIndexOfResultId);
        _result.setResult_id(_tmpResult_id);
        final long _tmpResult_item_id;
        _tmpResult_item_id = _cursor.getLong(_cursorIndexOfResultItemId);
        _result.setResult_item_id(_tmpResult_item_id);
        final String _tmpItem_description;
        _tmpItem_description = _cursor.getString(_cursorIndexOfItemDescription);
        _result.setItem_description(_tmpItem_description);
        final String _tmpResolved;
        _tmpResolved = _cursor.getString(_cursorIndexOfResolved);
        _result.setResolved(_tmpResolved);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _result.setComments(_tmpComments);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches every row whose id appears in the array. One placeholder is built per element, so the
  // values are bound as parameters rather than pasted into the SQL text.
  @Override
  public List<ManagerCoachingComments> getAllWithIds(long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ManagerCoachingComments where id in (");
    // A null array throws NullPointerException here, before any query is acquired.
    final int _inputSize = ids.length;
    // For ids {4, 9} this produces "select * from ManagerCoachingComments where id in (?,?)", and
    // the loop below binds 4 to parameter 1 and 9 to parameter 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders appended above, which is why both
    // come from ids.length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Duplicate ids in the array are each bound, but IN matches a row only once, so that row still
    // appears once in the result.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employee_nr");
      final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employee_name");
      final int _cursorIndexOfResultId = _cursor.getColumnIndexOrThrow("result_id");
      final int _cursorIndexOfResultItemId = _cursor.getColumnIndexOrThrow("result_item_id");
      final int _cursorIndexOfItemDescription = _cursor.getColumnIndexOrThrow("item_description");
      final int _cursorIndexOfResolved = _cursor.getColumnIndexOrThrow("resolved");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final List<ManagerCoachingComments> _result = new ArrayList<ManagerCoachingComments>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ManagerCoachingComments _item_1;
        _item_1 = new ManagerCoachingComments();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        final String _tmpEmployee_nr;
        _tmpEmployee_nr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item_1.setEmployee_nr(_tmpEmployee_nr);
        final String _tmpEmployee_name;
        _tmpEmployee_name = _cursor.getString(_cursorIndexOfEmployeeName);
        _item_1.setEmployee_name(_tmpEmployee_name);
        final long _tmpResult_id;
        _tmpResult_id = _cursor.getLong(_cursorIndexOfResultId);
        _item_1.setResult_id(_tmpResult_id);
        final long _tmpResult_item_id;
        _tmpResult_item_id = _cursor.getLong(_cursorIndexOfResultItemId);
        _item_1.setResult_item_id(_tmpResult_item_id);
        final String _tmpItem_description;
        _tmpItem_description = _cursor.getString(_cursorIndexOfItemDescription);
        _item_1.setItem_description(_tmpItem_description);
        final String _tmpResolved;
        _tmpResolved = _cursor.getString(_cursorIndexOfResolved);
        _item_1.setResolved(_tmpResolved);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item_1.setComments(_tmpComments);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // As in the other reads, the cursor is closed before the query is released, and both steps
      // run even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
