/*
 * Reads and writes rows of the ReasonCode table through a RoomDatabase, turning each row into a
 * ReasonCode object and back. The constructor builds two statement helpers once: an
 * insert-or-replace adapter that binds an object's five fields, and a reusable delete-all
 * statement. Each write runs inside its own transaction. Every read follows the same path: acquire
 * a pooled query, bind its arguments, run it, look up column positions by name, copy each row into
 * a new ReasonCode, then close the cursor and release the query in a finally block. List readers
 * return an empty list when nothing matches, and single-row readers return null.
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

import za.co.draratia.app.abidirect.beans.db.ReasonCode;

@SuppressWarnings("unchecked")
public class ReasonCodeDAO_Impl implements ReasonCodeDAO {
  /**
   * Every method here runs against this one database, and the adapter and delete statement below
   * are tied to it at construction.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by addReasonCode; on each call it fills the placeholders of the insert
   * below from a ReasonCode.
   */
  private final EntityInsertionAdapter<ReasonCode> __insertionAdapterOfReasonCode;

  /**
   * Holds one compiled delete statement that deleteAll borrows with acquire and hands back with
   * release, so the SQL is not compiled again on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ReasonCodeDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReasonCode = new EntityInsertionAdapter<ReasonCode>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the placeholder positions used in bind: 1 id, 2 reason_code, 3
        // description, 4 reason_text, 5 category. nullif turns an id of 0 into NULL, so key 0 is
        // not stored; for an INTEGER PRIMARY KEY column SQLite then picks the next rowid. OR
        // REPLACE deletes any existing row that clashes on a unique key, such as the same id,
        // before inserting.
        return "INSERT OR REPLACE INTO `ReasonCode`(`id`,`reason_code`,`description`,`reason_text`,`category`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReasonCode value) {
        // The id is a primitive long and is always bound; nullif in the SQL decides its stored
        // value, so id 0 becomes NULL and id 7 stays 7.
        stmt.bindLong(1, value.getId());
        // An unset text field takes the null branch and is written as SQL NULL instead of being
        // passed to bindString; positions 3 to 5 repeat this pattern.
        if (value.getReason_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReason_code());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getReason_text() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReason_text());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ReasonCode";
        return _query;
      }
    };
  }

  @Override
  public void addReasonCode(final ReasonCode reasonCode) {
    // setTransactionSuccessful is reached only if insert returns normally, so endTransaction
    // commits on success and rolls the insert back if it throws.
    __db.beginTransaction();
    try {
      __insertionAdapterOfReasonCode.insert(reasonCode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction starts and released in finally after
    // endTransaction, so it is handed back even when the delete throws and a later call can reuse
    // it.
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
  public List<ReasonCode> getAll() {
    final String _sql = "select * from ReasonCode";
    // The second argument is the number of bind slots; this query has none, so nothing is bound
    // before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once per query instead of relying on the column
      // order of select *; getColumnIndexOrThrow throws IllegalArgumentException if a column is
      // absent.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReasonCode = _cursor.getColumnIndexOrThrow("reason_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfReasonText = _cursor.getColumnIndexOrThrow("reason_text");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      // getCount sizes the list up front; an empty table yields an empty list, never null.
      final List<ReasonCode> _result = new ArrayList<ReasonCode>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once; without ORDER
      // BY the order of the list is not fixed.
      while(_cursor.moveToNext()) {
        final ReasonCode _item;
        _item = new ReasonCode();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpReason_code;
        // getString returns null for a NULL column, so a field that bind stored as NULL comes back
        // as null.
        _tmpReason_code = _cursor.getString(_cursorIndexOfReasonCode);
        _item.setReason_code(_tmpReason_code);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpReason_text;
        _tmpReason_text = _cursor.getString(_cursorIndexOfReasonText);
        _item.setReason_text(_tmpReason_text);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to its pool, and both steps run
      // even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ReasonCode> getAllByExample(final long productAmount) {
    // productAmount is bound as the id to compare against, so productAmount 3 returns the rows
    // whose id is 3, or an empty list.
    final String _sql = "select * from ReasonCode where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productAmount);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReasonCode = _cursor.getColumnIndexOrThrow("reason_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfReasonText = _cursor.getColumnIndexOrThrow("reason_text");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final List<ReasonCode> _result = new ArrayList<ReasonCode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReasonCode _item;
        _item = new ReasonCode();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpReason_code;
        _tmpReason_code = _cursor.getString(_cursorIndexOfReasonCode);
        _item.setReason_code(_tmpReason_code);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpReason_text;
        _tmpReason_text = _cursor.getString(_cursorIndexOfReasonText);
        _item.setReason_text(_tmpReason_text);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ReasonCode> getReasonCode(final long reasonId) {
    // Runs the same id lookup as getAllByExample with reasonId bound instead, and returns a list
    // even though it filters on id.
    final String _sql = "select * from ReasonCode where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reasonId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReasonCode = _cursor.getColumnIndexOrThrow("reason_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfReasonText = _cursor.getColumnIndexOrThrow("reason_text");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final List<ReasonCode> _result = new ArrayList<ReasonCode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReasonCode _item;
        _item = new ReasonCode();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpReason_code;
        _tmpReason_code = _cursor.getString(_cursorIndexOfReasonCode);
        _item.setReason_code(_tmpReason_code);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpReason_text;
        _tmpReason_text = _cursor.getString(_cursorIndexOfReasonText);
        _item.setReason_text(_tmpReason_text);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ReasonCode getByExample(final long reasonId) {
    final String _sql = "select * from ReasonCode where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reasonId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReasonCode = _cursor.getColumnIndexOrThrow("reason_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfReasonText = _cursor.getColumnIndexOrThrow("reason_text");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final ReasonCode _result;
      // moveToFirst is false on an empty result, which makes the method return null; if several
      // rows share the id, only the first one returned is mapped.
      if(_cursor.moveToFirst()) {
        _result = new ReasonCode();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpReason_code;
        _tmpReason_code = _cursor.getString(_cursorIndexOfReasonCode);
        _result.setReason_code(_tmpReason_code);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpReason_text;
        _tmpReason_text = _cursor.getString(_cursorIndexOfReasonText);
        _result.setReason_text(_tmpReason_text);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _result.setCategory(_tmpCategory);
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
  public List<ReasonCode> getByDescription(final String descriptionId) {
    final String _sql = "select * from ReasonCode where description = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null descriptionId is bound as SQL NULL, and description = NULL is never true in SQL, so
    // the call then returns an empty list even when some rows have a NULL description.
    if (descriptionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, descriptionId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReasonCode = _cursor.getColumnIndexOrThrow("reason_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfReasonText = _cursor.getColumnIndexOrThrow("reason_text");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final List<ReasonCode> _result = new ArrayList<ReasonCode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReasonCode _item;
        _item = new ReasonCode();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpReason_code;
        _tmpReason_code = _cursor.getString(_cursorIndexOfReasonCode);
        _item.setReason_code(_tmpReason_code);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpReason_text;
        _tmpReason_text = _cursor.getString(_cursorIndexOfReasonText);
        _item.setReason_text(_tmpReason_text);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ReasonCode getByReasonText(final String reasonCode) {
    final String _sql = "select * from ReasonCode where reason_text = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getByDescription, a null reasonCode matches no row, so the method returns null.
    if (reasonCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reasonCode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReasonCode = _cursor.getColumnIndexOrThrow("reason_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfReasonText = _cursor.getColumnIndexOrThrow("reason_text");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final ReasonCode _result;
      // Only the first matching row is mapped; when several rows share the same reason_text, which
      // one comes first is not fixed because there is no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new ReasonCode();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpReason_code;
        _tmpReason_code = _cursor.getString(_cursorIndexOfReasonCode);
        _result.setReason_code(_tmpReason_code);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpReason_text;
        _tmpReason_text = _cursor.getString(_cursorIndexOfReasonText);
        _result.setReason_text(_tmpReason_text);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _result.setCategory(_tmpCategory);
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
  public List<ReasonCode> getAllWithIds(final long[] ids) {
    // The IN list gets one placeholder per element: for ids {4, 9, 12} the SQL becomes select *
    // from ReasonCode where id in (?,?,?), and the query is acquired with 3 bind slots.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ReasonCode where id in (");
    // The length is read directly, so a null array throws NullPointerException before any SQL
    // runs.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding starts at index 1 because SQL placeholders are 1-based. A duplicate id in the array
    // still returns its row only once, since IN only tests membership.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReasonCode = _cursor.getColumnIndexOrThrow("reason_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfReasonText = _cursor.getColumnIndexOrThrow("reason_text");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final List<ReasonCode> _result = new ArrayList<ReasonCode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReasonCode _item_1;
        _item_1 = new ReasonCode();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpReason_code;
        _tmpReason_code = _cursor.getString(_cursorIndexOfReasonCode);
        _item_1.setReason_code(_tmpReason_code);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        final String _tmpReason_text;
        _tmpReason_text = _cursor.getString(_cursorIndexOfReasonText);
        _item_1.setReason_text(_tmpReason_text);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item_1.setCategory(_tmpCategory);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
