/*
 * Implements MediaDAO on a RoomDatabase for rows with a long id and five text columns. The two
 * writes, addMedia and deleteAll, each run in a transaction that commits only if
 * setTransactionSuccessful is reached. The three reads share one pattern: acquire a pooled
 * RoomSQLiteQuery, bind any argument, query, map each row into a new Media by column name, then
 * close the cursor and release the query in finally. They differ only in SQL: all rows, one row
 * per media_type, or the rows of a given media_type.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Media;

@SuppressWarnings("unchecked")
public class MediaDAO_Impl implements MediaDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Media> __insertionAdapterOfMedia;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MediaDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMedia = new EntityInsertionAdapter<Media>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL, so an unset long id is not stored as 0. OR
        // REPLACE removes any row the new one clashes with on a unique key instead of failing.
        return "INSERT OR REPLACE INTO `Media`(`id`,`media_type`,`description`,`link`,`local_path`,`filetype`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Media value) {
        // Positions follow the column list of the insert: id 1, media_type 2, description 3, link
        // 4, local_path 5, filetype 6. Each text field binds NULL when its getter returns null.
        stmt.bindLong(1, value.getId());
        if (value.getMedia_type() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMedia_type());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getLink() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLink());
        }
        if (value.getLocal_path() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocal_path());
        }
        if (value.getFiletype() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFiletype());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Media";
        return _query;
      }
    };
  }

  @Override
  public void addMedia(final Media media) {
    __db.beginTransaction();
    try {
      // The rowid from the insert is not kept, so the caller cannot learn an id assigned by the
      // database from this method.
      __insertionAdapterOfMedia.insert(media);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared delete statement is acquired before the transaction and released in finally after
    // it. It is therefore returned even when the delete throws and the transaction rolls back.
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
  public List<Media> getAll() {
    final String _sql = "select * from Media";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved by name once before the loop, so they stay valid for every row.
      // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks one of the six
      // columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMediaType = _cursor.getColumnIndexOrThrow("media_type");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfLocalPath = _cursor.getColumnIndexOrThrow("local_path");
      final int _cursorIndexOfFiletype = _cursor.getColumnIndexOrThrow("filetype");
      // The list is presized from getCount and filled row by row; no rows give an empty list, not
      // null.
      final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Media _item;
        _item = new Media();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMedia_type;
        // getString returns null for a NULL text column, so the matching Media field is left null.
        _tmpMedia_type = _cursor.getString(_cursorIndexOfMediaType);
        _item.setMedia_type(_tmpMedia_type);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _item.setLink(_tmpLink);
        final String _tmpLocal_path;
        _tmpLocal_path = _cursor.getString(_cursorIndexOfLocalPath);
        _item.setLocal_path(_tmpLocal_path);
        final String _tmpFiletype;
        _tmpFiletype = _cursor.getString(_cursorIndexOfFiletype);
        _item.setFiletype(_tmpFiletype);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every exit, including exceptions thrown
      // while mapping.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Media> getAllMediaTypes() {
    // Rows whose media_type is NULL fall into a single group of their own, so at most one such row
    // appears in the result.
    final String _sql = "select * from Media group by media_type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMediaType = _cursor.getColumnIndexOrThrow("media_type");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfLocalPath = _cursor.getColumnIndexOrThrow("local_path");
      final int _cursorIndexOfFiletype = _cursor.getColumnIndexOrThrow("filetype");
      // The mapping matches getAll column for column, so a change to Media's columns has to be
      // made in all three readers.
      final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Media _item;
        _item = new Media();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMedia_type;
        _tmpMedia_type = _cursor.getString(_cursorIndexOfMediaType);
        _item.setMedia_type(_tmpMedia_type);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _item.setLink(_tmpLink);
        final String _tmpLocal_path;
        _tmpLocal_path = _cursor.getString(_cursorIndexOfLocalPath);
        _item.setLocal_path(_tmpLocal_path);
        final String _tmpFiletype;
        _tmpFiletype = _cursor.getString(_cursorIndexOfFiletype);
        _item.setFiletype(_tmpFiletype);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Media> getAllByType(final String mediaType) {
    final String _sql = "select * from Media where media_type = ?";
    // The pooled query is acquired for exactly one argument, matching the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mediaType binds NULL, and media_type = NULL is never true, so the result is an empty
    // list rather than the rows that have no type.
    if (mediaType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mediaType);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMediaType = _cursor.getColumnIndexOrThrow("media_type");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfLocalPath = _cursor.getColumnIndexOrThrow("local_path");
      final int _cursorIndexOfFiletype = _cursor.getColumnIndexOrThrow("filetype");
      final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Media _item;
        _item = new Media();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMedia_type;
        _tmpMedia_type = _cursor.getString(_cursorIndexOfMediaType);
        _item.setMedia_type(_tmpMedia_type);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _item.setLink(_tmpLink);
        final String _tmpLocal_path;
        _tmpLocal_path = _cursor.getString(_cursorIndexOfLocalPath);
        _item.setLocal_path(_tmpLocal_path);
        final String _tmpFiletype;
        _tmpFiletype = _cursor.getString(_cursorIndexOfFiletype);
        _item.setFiletype(_tmpFiletype);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
