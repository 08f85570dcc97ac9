/*
 * Implements the tag number store over a Room database: reads and deletes run as SQL against the
 * TagNumber table, and writes go through an insertion adapter. Each lookup acquires a pooled
 * query, binds its arguments, reads the cursor into TagNumber objects and then closes the cursor
 * and releases the query. Both writes run inside a transaction on the shared database. Reads found
 * by id, tag, account or description return either a list or the first matching row.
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

import za.co.draratia.app.abidirect.beans.db.TagNumber;

@SuppressWarnings("unchecked")
public class TagNumberDAO_Impl implements TagNumberDAO {
  /**
   * Database shared by all methods here: it opens the transactions for the writes and runs the
   * queries for the reads.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every call to addTagNumber.
   */
  private final EntityInsertionAdapter<TagNumber> __insertionAdapterOfTagNumber;

  /**
   * Reusable delete statement: deleteAll acquires it and must release it after every use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TagNumberDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTagNumber = new EntityInsertionAdapter<TagNumber>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, so the table's key rule supplies the id. A row
        // that conflicts with a nonzero id is replaced, not rejected.
        return "INSERT OR REPLACE INTO `TagNumber`(`id`,`tag_number`,`account`,`tag_description`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TagNumber value) {
        // The positions 1 to 4 must follow the column order in createQuery; adding a column means
        // changing both.
        stmt.bindLong(1, value.getId());
        // Null strings go through bindNull so the column stores SQL NULL.
        if (value.getTag_number() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTag_number());
        }
        stmt.bindLong(3, value.getAccount());
        if (value.getTag_description() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTag_description());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from TagNumber";
        return _query;
      }
    };
  }

  @Override
  public void addTagNumber(final TagNumber tagNumber) {
    // endTransaction commits only if setTransactionSuccessful was reached. If insert throws, the
    // finally block rolls the insert back and the exception still propagates.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTagNumber.insert(tagNumber);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TagNumber getTagNumber(final String id) {
    // Binding null here gives "tag_number = NULL", which matches no row in SQL, so a null id
    // always returns null.
    final String _sql = "select * from TagNumber where tag_number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once before any row is read. getColumnIndexOrThrow
      // throws if the table lacks a column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTagNumber = _cursor.getColumnIndexOrThrow("tag_number");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfTagDescription = _cursor.getColumnIndexOrThrow("tag_description");
      final TagNumber _result;
      // Only the first row is used; any further rows with the same tag are ignored, and no row at
      // all gives null.
      if(_cursor.moveToFirst()) {
        _result = new TagNumber();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTag_number;
        _tmpTag_number = _cursor.getString(_cursorIndexOfTagNumber);
        _result.setTag_number(_tmpTag_number);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final String _tmpTag_description;
        _tmpTag_description = _cursor.getString(_cursorIndexOfTagDescription);
        _result.setTag_description(_tmpTag_description);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query runs on every path, including exceptions,
      // and returns the query to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TagNumber> getAllByExample(final int id) {
    final String _sql = "select * from TagNumber where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding, so negative ids are matched as they are.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTagNumber = _cursor.getColumnIndexOrThrow("tag_number");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfTagDescription = _cursor.getColumnIndexOrThrow("tag_description");
      // The list is sized from the row count. No match gives an empty list, never null.
      final List<TagNumber> _result = new ArrayList<TagNumber>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagNumber _item;
        _item = new TagNumber();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTag_number;
        _tmpTag_number = _cursor.getString(_cursorIndexOfTagNumber);
        _item.setTag_number(_tmpTag_number);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpTag_description;
        _tmpTag_description = _cursor.getString(_cursorIndexOfTagDescription);
        _item.setTag_description(_tmpTag_description);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TagNumber> getAll() {
    final String _sql = "select * from TagNumber";
    // No arguments, so the query is acquired with a binding count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTagNumber = _cursor.getColumnIndexOrThrow("tag_number");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfTagDescription = _cursor.getColumnIndexOrThrow("tag_description");
      final List<TagNumber> _result = new ArrayList<TagNumber>(_cursor.getCount());
      // Each row becomes a new TagNumber filled in the same field order as the other readers. A
      // change to the entity's columns must be made in every reader.
      while(_cursor.moveToNext()) {
        final TagNumber _item;
        _item = new TagNumber();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTag_number;
        _tmpTag_number = _cursor.getString(_cursorIndexOfTagNumber);
        _item.setTag_number(_tmpTag_number);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpTag_description;
        _tmpTag_description = _cursor.getString(_cursorIndexOfTagDescription);
        _item.setTag_description(_tmpTag_description);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TagNumber> getAllWithIds(final long[] ids) {
    // Builds an IN list with one placeholder per id. For ids {4, 9, 12} the SQL becomes "... where
    // id in (?,?,?)" and 4, 9, 12 are bound at positions 1, 2, 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from TagNumber where id in (");
    // A null array throws NullPointerException here, before any query is acquired.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments plus one per id, so the binding count equals the array length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are numbered from 1, so _argIndex starts at 1 and rises once per id.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTagNumber = _cursor.getColumnIndexOrThrow("tag_number");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfTagDescription = _cursor.getColumnIndexOrThrow("tag_description");
      // There is no ORDER BY, so rows need not come back in the order of ids. An id with no row is
      // left out, and duplicate ids do not repeat a row.
      final List<TagNumber> _result = new ArrayList<TagNumber>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagNumber _item_1;
        _item_1 = new TagNumber();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpTag_number;
        _tmpTag_number = _cursor.getString(_cursorIndexOfTagNumber);
        _item_1.setTag_number(_tmpTag_number);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        final String _tmpTag_description;
        _tmpTag_description = _cursor.getString(_cursorIndexOfTagDescription);
        _item_1.setTag_description(_tmpTag_description);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TagNumber> getAllByAccount(final long id) {
    final String _sql = "select * from TagNumber where account = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Returns every tag on the given account, possibly an empty list.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTagNumber = _cursor.getColumnIndexOrThrow("tag_number");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfTagDescription = _cursor.getColumnIndexOrThrow("tag_description");
      final List<TagNumber> _result = new ArrayList<TagNumber>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagNumber _item;
        _item = new TagNumber();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTag_number;
        _tmpTag_number = _cursor.getString(_cursorIndexOfTagNumber);
        _item.setTag_number(_tmpTag_number);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpTag_description;
        _tmpTag_description = _cursor.getString(_cursorIndexOfTagDescription);
        _item.setTag_description(_tmpTag_description);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TagNumber> getAllByAccountAndTag(final long id, final String tag) {
    final String _sql = "select * from TagNumber where account = ? and tag_number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The account goes in the first placeholder and the tag in the second, matching their order in
    // the SQL.
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    // A null tag is bound as NULL, so "tag_number = NULL" matches nothing and the result is empty.
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTagNumber = _cursor.getColumnIndexOrThrow("tag_number");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfTagDescription = _cursor.getColumnIndexOrThrow("tag_description");
      final List<TagNumber> _result = new ArrayList<TagNumber>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagNumber _item;
        _item = new TagNumber();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTag_number;
        _tmpTag_number = _cursor.getString(_cursorIndexOfTagNumber);
        _item.setTag_number(_tmpTag_number);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpTag_description;
        _tmpTag_description = _cursor.getString(_cursorIndexOfTagDescription);
        _item.setTag_description(_tmpTag_description);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TagNumber getByDescription(final String description) {
    final String _sql = "select * from TagNumber where tag_description = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null description matches no row, so the method returns null.
    if (description == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, description);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTagNumber = _cursor.getColumnIndexOrThrow("tag_number");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfTagDescription = _cursor.getColumnIndexOrThrow("tag_description");
      final TagNumber _result;
      // With several rows sharing a description, only the first returned is used.
      if(_cursor.moveToFirst()) {
        _result = new TagNumber();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTag_number;
        _tmpTag_number = _cursor.getString(_cursorIndexOfTagNumber);
        _result.setTag_number(_tmpTag_number);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final String _tmpTag_description;
        _tmpTag_description = _cursor.getString(_cursorIndexOfTagDescription);
        _result.setTag_description(_tmpTag_description);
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
  public TagNumber getByExample(final int id) {
    // limit 1 means at most one row comes back, so the else branch covers only a missing id.
    final String _sql = "select * from TagNumber where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTagNumber = _cursor.getColumnIndexOrThrow("tag_number");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfTagDescription = _cursor.getColumnIndexOrThrow("tag_description");
      final TagNumber _result;
      if(_cursor.moveToFirst()) {
        _result = new TagNumber();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTag_number;
        _tmpTag_number = _cursor.getString(_cursorIndexOfTagNumber);
        _result.setTag_number(_tmpTag_number);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final String _tmpTag_description;
        _tmpTag_description = _cursor.getString(_cursorIndexOfTagDescription);
        _result.setTag_description(_tmpTag_description);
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
  public void deleteAll() {
    // The shared statement is acquired before the transaction opens and released in finally after
    // it ends, so it goes back to its owner even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded; an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
