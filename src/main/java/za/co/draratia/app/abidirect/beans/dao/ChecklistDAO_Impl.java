/*
 * Implements ChecklistDAO on top of a RoomDatabase, reading and writing the seven columns of the
 * Checklist table. The constructor builds two reusable helpers, an upsert adapter and a shared
 * delete statement, and the write methods run them inside a transaction. Each read method acquires
 * a pooled RoomSQLiteQuery, binds its arguments from index 1, looks up column indexes by name,
 * copies every row into a new Checklist, and in a finally block closes the cursor and releases the
 * query. List queries return an empty list when nothing matches, while the two single-row lookups
 * return null.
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

import za.co.draratia.app.abidirect.beans.db.Checklist;

@SuppressWarnings("unchecked")
public class ChecklistDAO_Impl implements ChecklistDAO {
  /**
   * Shared by every method for queries and transactions; both helpers below are bound to this same
   * database.
   */
  private final RoomDatabase __db;

  /**
   * Created once and reused for every addChecklist call, so the insert statement is prepared once
   * rather than per insert.
   */
  private final EntityInsertionAdapter<Checklist> __insertionAdapterOfChecklist;

  /**
   * Reusable delete statement; deleteAll acquires it and must release it after use so the next
   * caller can get it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only wires up the helpers; no SQL runs until a method is called.
   */
  public ChecklistDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChecklist = new EntityInsertionAdapter<Checklist>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE removes an existing row that clashes on a unique or primary key and
        // writes the new one, so adding a checklist whose key already exists overwrites it instead
        // of throwing. The column order here fixes the bind indexes 1 to 7 used below.
        return "INSERT OR REPLACE INTO `Checklist`(`id`,`description`,`include_in_adherence`,`compulsory`,`generic`,`complete`,`has_score`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Checklist value) {
        // Parameter indexes are 1-based and follow the column list of the query; id, generic and
        // complete are primitive longs and need no null check.
        stmt.bindLong(1, value.getId());
        // String columns bind SQL NULL explicitly when the getter returns null, since bindString
        // does not accept a null value.
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getInclude_in_adherence() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInclude_in_adherence());
        }
        if (value.getCompulsory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompulsory());
        }
        stmt.bindLong(5, value.getGeneric());
        stmt.bindLong(6, value.getComplete());
        if (value.getHas_score() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHas_score());
        }
      }
    };
    // The anonymous subclass only supplies the SQL; acquiring, caching and releasing the compiled
    // statement are handled by SharedSQLiteStatement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No where clause, so every checklist row is removed.
        final String _query = "delete from Checklist";
        return _query;
      }
    };
  }

  @Override
  public List<Checklist> getAll() {
    final String _sql = "select * from Checklist";
    // Zero bind arguments; the query object comes from a shared pool and goes back through
    // release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved by column name once before the loop; if the result lacks any of these
      // columns, getColumnIndexOrThrow throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfIncludeInAdherence = _cursor.getColumnIndexOrThrow("include_in_adherence");
      final int _cursorIndexOfCompulsory = _cursor.getColumnIndexOrThrow("compulsory");
      final int _cursorIndexOfGeneric = _cursor.getColumnIndexOrThrow("generic");
      final int _cursorIndexOfComplete = _cursor.getColumnIndexOrThrow("complete");
      final int _cursorIndexOfHasScore = _cursor.getColumnIndexOrThrow("has_score");
      // Sized to the row count up front; an empty table yields an empty list, never null.
      final List<Checklist> _result = new ArrayList<Checklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Checklist _item;
        _item = new Checklist();
        final long _tmpId;
        // Reading an SQL NULL with getLong gives 0 on Android's SQLite cursor, so a null id,
        // generic or complete comes back as 0.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescription;
        // getString returns null for an SQL NULL, so description and the other text fields of the
        // result may be null.
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpInclude_in_adherence;
        _tmpInclude_in_adherence = _cursor.getString(_cursorIndexOfIncludeInAdherence);
        _item.setInclude_in_adherence(_tmpInclude_in_adherence);
        final String _tmpCompulsory;
        _tmpCompulsory = _cursor.getString(_cursorIndexOfCompulsory);
        _item.setCompulsory(_tmpCompulsory);
        final long _tmpGeneric;
        _tmpGeneric = _cursor.getLong(_cursorIndexOfGeneric);
        _item.setGeneric(_tmpGeneric);
        final long _tmpComplete;
        _tmpComplete = _cursor.getLong(_cursorIndexOfComplete);
        _item.setComplete(_tmpComplete);
        final String _tmpHas_score;
        _tmpHas_score = _cursor.getString(_cursorIndexOfHasScore);
        _item.setHas_score(_tmpHas_score);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws: the cursor is closed first, then the query is released back
      // to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired outside the transaction and released last in finally, after endTransaction, so the
    // statement goes back even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // setTransactionSuccessful is reached only if the delete does not throw; endTransaction then
    // commits, otherwise it rolls the delete back.
    __db.beginTransaction();
    try {
      // The number of deleted rows is returned by this call but not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Checklist> getAllByExample(final long id) {
    // Same query as getByExample and getChecklist, but every matching row is returned as a list
    // instead of only the first.
    final String _sql = "select * from Checklist where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single argument goes to index 1, the first ? in the SQL.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfIncludeInAdherence = _cursor.getColumnIndexOrThrow("include_in_adherence");
      final int _cursorIndexOfCompulsory = _cursor.getColumnIndexOrThrow("compulsory");
      final int _cursorIndexOfGeneric = _cursor.getColumnIndexOrThrow("generic");
      final int _cursorIndexOfComplete = _cursor.getColumnIndexOrThrow("complete");
      final int _cursorIndexOfHasScore = _cursor.getColumnIndexOrThrow("has_score");
      // Repeats the same mapping as getAll; any change to the Checklist columns must be made in
      // each read method here.
      final List<Checklist> _result = new ArrayList<Checklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Checklist _item;
        _item = new Checklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpInclude_in_adherence;
        _tmpInclude_in_adherence = _cursor.getString(_cursorIndexOfIncludeInAdherence);
        _item.setInclude_in_adherence(_tmpInclude_in_adherence);
        final String _tmpCompulsory;
        _tmpCompulsory = _cursor.getString(_cursorIndexOfCompulsory);
        _item.setCompulsory(_tmpCompulsory);
        final long _tmpGeneric;
        _tmpGeneric = _cursor.getLong(_cursorIndexOfGeneric);
        _item.setGeneric(_tmpGeneric);
        final long _tmpComplete;
        _tmpComplete = _cursor.getLong(_cursorIndexOfComplete);
        _item.setComplete(_tmpComplete);
        final String _tmpHas_score;
        _tmpHas_score = _cursor.getString(_cursorIndexOfHasScore);
        _item.setHas_score(_tmpHas_score);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Checklist> getAllWithIds(final long[] theIds) {
    // Builds the SQL at run time because the number of placeholders depends on the array length;
    // for example, ids {4, 9, 12} give "select * from Checklist where id in (?,?,?)" with 4, 9 and
    // 12 bound to indexes 1 to 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from Checklist where id in (");
    // A null array throws NullPointerException here, before any query runs.
    final int _inputSize = theIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments precede the list, so the argument count is just the array length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows array order, but the SQL has no order by clause, so rows need not come back
    // in that order; a repeated id still matches its row only once.
    for (long _item : theIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfIncludeInAdherence = _cursor.getColumnIndexOrThrow("include_in_adherence");
      final int _cursorIndexOfCompulsory = _cursor.getColumnIndexOrThrow("compulsory");
      final int _cursorIndexOfGeneric = _cursor.getColumnIndexOrThrow("generic");
      final int _cursorIndexOfComplete = _cursor.getColumnIndexOrThrow("complete");
      final int _cursorIndexOfHasScore = _cursor.getColumnIndexOrThrow("has_score");
      // Ids that match no row are simply absent from the list; an empty array gives "in ()", which
      // SQLite accepts and which matches nothing.
      final List<Checklist> _result = new ArrayList<Checklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Checklist _item_1;
        _item_1 = new Checklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        final String _tmpInclude_in_adherence;
        _tmpInclude_in_adherence = _cursor.getString(_cursorIndexOfIncludeInAdherence);
        _item_1.setInclude_in_adherence(_tmpInclude_in_adherence);
        final String _tmpCompulsory;
        _tmpCompulsory = _cursor.getString(_cursorIndexOfCompulsory);
        _item_1.setCompulsory(_tmpCompulsory);
        final long _tmpGeneric;
        _tmpGeneric = _cursor.getLong(_cursorIndexOfGeneric);
        _item_1.setGeneric(_tmpGeneric);
        final long _tmpComplete;
        _tmpComplete = _cursor.getLong(_cursorIndexOfComplete);
        _item_1.setComplete(_tmpComplete);
        final String _tmpHas_score;
        _tmpHas_score = _cursor.getString(_cursorIndexOfHasScore);
        _item_1.setHas_score(_tmpHas_score);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses moveToFirst, so only the first matching row is mapped and any further matches are
   * ignored.
   */
  @Override
  public Checklist getByExample(final long id) {
    final String _sql = "select * from Checklist where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfIncludeInAdherence = _cursor.getColumnIndexOrThrow("include_in_adherence");
      final int _cursorIndexOfCompulsory = _cursor.getColumnIndexOrThrow("compulsory");
      final int _cursorIndexOfGeneric = _cursor.getColumnIndexOrThrow("generic");
      final int _cursorIndexOfComplete = _cursor.getColumnIndexOrThrow("complete");
      final int _cursorIndexOfHasScore = _cursor.getColumnIndexOrThrow("has_score");
      final Checklist _result;
      // moveToFirst returns false on an empty result, which selects the null branch below.
      if(_cursor.moveToFirst()) {
        _result = new Checklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpInclude_in_adherence;
        _tmpInclude_in_adherence = _cursor.getString(_cursorIndexOfIncludeInAdherence);
        _result.setInclude_in_adherence(_tmpInclude_in_adherence);
        final String _tmpCompulsory;
        _tmpCompulsory = _cursor.getString(_cursorIndexOfCompulsory);
        _result.setCompulsory(_tmpCompulsory);
        final long _tmpGeneric;
        _tmpGeneric = _cursor.getLong(_cursorIndexOfGeneric);
        _result.setGeneric(_tmpGeneric);
        final long _tmpComplete;
        _tmpComplete = _cursor.getLong(_cursorIndexOfComplete);
        _result.setComplete(_tmpComplete);
        final String _tmpHas_score;
        _tmpHas_score = _cursor.getString(_cursorIndexOfHasScore);
        _result.setHas_score(_tmpHas_score);
      } else {
        // No matching row gives null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void addChecklist(final Checklist Checklist) {
    // The single insert is wrapped in a transaction: it commits only when insert returns normally
    // and is rolled back if it throws.
    __db.beginTransaction();
    try {
      // Binds the entity through the adapter's bind method and runs its cached INSERT OR REPLACE
      // statement.
      __insertionAdapterOfChecklist.insert(Checklist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Checklist> getAllByGeneric(final long id) {
    // The argument named id is compared with the generic column; for example, passing 1 returns
    // every row whose generic value is 1, or an empty list if there are none.
    final String _sql = "select * from Checklist where generic = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfIncludeInAdherence = _cursor.getColumnIndexOrThrow("include_in_adherence");
      final int _cursorIndexOfCompulsory = _cursor.getColumnIndexOrThrow("compulsory");
      final int _cursorIndexOfGeneric = _cursor.getColumnIndexOrThrow("generic");
      final int _cursorIndexOfComplete = _cursor.getColumnIndexOrThrow("complete");
      final int _cursorIndexOfHasScore = _cursor.getColumnIndexOrThrow("has_score");
      final List<Checklist> _result = new ArrayList<Checklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Checklist _item;
        _item = new Checklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpInclude_in_adherence;
        _tmpInclude_in_adherence = _cursor.getString(_cursorIndexOfIncludeInAdherence);
        _item.setInclude_in_adherence(_tmpInclude_in_adherence);
        final String _tmpCompulsory;
        _tmpCompulsory = _cursor.getString(_cursorIndexOfCompulsory);
        _item.setCompulsory(_tmpCompulsory);
        final long _tmpGeneric;
        _tmpGeneric = _cursor.getLong(_cursorIndexOfGeneric);
        _item.setGeneric(_tmpGeneric);
        final long _tmpComplete;
        _tmpComplete = _cursor.getLong(_cursorIndexOfComplete);
        _item.setComplete(_tmpComplete);
        final String _tmpHas_score;
        _tmpHas_score = _cursor.getString(_cursorIndexOfHasScore);
        _item.setHas_score(_tmpHas_score);
        _result.add(_item);
      }
      // Each call builds new Checklist objects, so changing them does not touch the database until
      // they are passed back to addChecklist.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Checklist getChecklist(final long id) {
    // Same query and mapping as getByExample: the first matching row, or null when the id is not
    // present.
    final String _sql = "select * from Checklist where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfIncludeInAdherence = _cursor.getColumnIndexOrThrow("include_in_adherence");
      final int _cursorIndexOfCompulsory = _cursor.getColumnIndexOrThrow("compulsory");
      final int _cursorIndexOfGeneric = _cursor.getColumnIndexOrThrow("generic");
      final int _cursorIndexOfComplete = _cursor.getColumnIndexOrThrow("complete");
      final int _cursorIndexOfHasScore = _cursor.getColumnIndexOrThrow("has_score");
      final Checklist _result;
      // Returns the first row when the id occurs more than once.
      if(_cursor.moveToFirst()) {
        _result = new Checklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpInclude_in_adherence;
        _tmpInclude_in_adherence = _cursor.getString(_cursorIndexOfIncludeInAdherence);
        _result.setInclude_in_adherence(_tmpInclude_in_adherence);
        final String _tmpCompulsory;
        _tmpCompulsory = _cursor.getString(_cursorIndexOfCompulsory);
        _result.setCompulsory(_tmpCompulsory);
        final long _tmpGeneric;
        _tmpGeneric = _cursor.getLong(_cursorIndexOfGeneric);
        _result.setGeneric(_tmpGeneric);
        final long _tmpComplete;
        _tmpComplete = _cursor.getLong(_cursorIndexOfComplete);
        _result.setComplete(_tmpComplete);
        final String _tmpHas_score;
        _tmpHas_score = _cursor.getString(_cursorIndexOfHasScore);
        _result.setHas_score(_tmpHas_score);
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
  public List<Checklist> getAllByDescription(final String query) {
    // The argument is used as a LIKE pattern as given, so the caller supplies any % or _
    // wildcards; "%cooler%" matches descriptions containing that text, while "cooler" matches only
    // that whole description. SQLite's LIKE ignores case for ASCII letters by default.
    final String _sql = "select * from Checklist where description like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null query binds NULL, and description LIKE NULL is never true, so the method returns an
    // empty list.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfIncludeInAdherence = _cursor.getColumnIndexOrThrow("include_in_adherence");
      final int _cursorIndexOfCompulsory = _cursor.getColumnIndexOrThrow("compulsory");
      final int _cursorIndexOfGeneric = _cursor.getColumnIndexOrThrow("generic");
      final int _cursorIndexOfComplete = _cursor.getColumnIndexOrThrow("complete");
      final int _cursorIndexOfHasScore = _cursor.getColumnIndexOrThrow("has_score");
      final List<Checklist> _result = new ArrayList<Checklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Checklist _item;
        _item = new Checklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpInclude_in_adherence;
        _tmpInclude_in_adherence = _cursor.getString(_cursorIndexOfIncludeInAdherence);
        _item.setInclude_in_adherence(_tmpInclude_in_adherence);
        final String _tmpCompulsory;
        _tmpCompulsory = _cursor.getString(_cursorIndexOfCompulsory);
        _item.setCompulsory(_tmpCompulsory);
        final long _tmpGeneric;
        _tmpGeneric = _cursor.getLong(_cursorIndexOfGeneric);
        _item.setGeneric(_tmpGeneric);
        final long _tmpComplete;
        _tmpComplete = _cursor.getLong(_cursorIndexOfComplete);
        _item.setComplete(_tmpComplete);
        final String _tmpHas_score;
        _tmpHas_score = _cursor.getString(_cursorIndexOfHasScore);
        _item.setHas_score(_tmpHas_score);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
