/*
 * Stores and reads LOSMedia rows in the LOSMedia table through the RoomDatabase passed to the
 * constructor. The constructor builds two reusable statements: an insert-or-replace adapter used
 * by addLOSMedia and a delete-all statement used by deleteAll. Both write methods run inside a
 * transaction on the shared database. Every read method runs a select * query, looks up the seven
 * column indexes by name and copies rows into new LOSMedia objects. Each read also closes its
 * cursor and releases its pooled query in a finally block, so both are returned even when mapping
 * throws.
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

import za.co.draratia.app.abidirect.los_model.LOSMedia;

public class LOSMediaDAO_Impl implements LOSMediaDAO {
    /**
     * Database that every statement and query runs against; it also owns the transactions opened
     * by addLOSMedia and deleteAll.
     */
    private final RoomDatabase __db;
    /**
     * Built once here and reused by every addLOSMedia call; it binds a LOSMedia's seven fields to
     * the seven placeholders of its insert.
     */
    private final EntityInsertionAdapter __insertionAdapterOfLOSMedia;
    /**
     * Compiled delete statement shared across calls; deleteAll must release what it acquires so
     * the next call can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public LOSMediaDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLOSMedia = new EntityInsertionAdapter<LOSMedia>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row whose key clashes with an existing row overwrite it
                // instead of failing. nullif(?, 0) sends an id of 0 as NULL rather than the
                // literal 0; any other id, say 42, goes in unchanged.
                return "INSERT OR REPLACE INTO `LOSMedia`(`id`,`door_count`,`class_of_trade_id`,`media_type`,`file_type`,`description`,`link`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LOSMedia value) {
                // Placeholder positions follow the column list in createQuery, 1 for id up to 7
                // for link; reordering one side without the other writes values into the wrong
                // columns. The three numeric fields are bound directly, with no null check.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getDoor_count());
                stmt.bindLong(3, value.getClass_of_trade_id());
                // Each string field is checked separately so that bindString is never handed null;
                // a null field is stored as SQL NULL and comes back as null from getString in the
                // read methods.
                if (value.getMedia_type() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMedia_type());
                }

                if (value.getFile_type() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFile_type());
                }

                if (value.getDescription() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDescription());
                }

                if (value.getLink() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLink());
                }

            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so this removes every row of the table.
                String query = "delete from LOSMedia";
                return query;
            }
        };
    }

    @Override
    public long addLOSMedia(LOSMedia losMedia) {
        // The insert runs in its own transaction; if insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
        this.__db.beginTransaction();

        long insertedId;
        try {
            // Returns the row id of the row just written, whether it was new or replaced an old
            // one.
            insertedId = this.__insertionAdapterOfLOSMedia.insertAndReturnId(losMedia);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

        return insertedId;
    }

    @Override
    public void deleteAll() {
        // Acquired before the transaction starts and released in finally after it ends, so the
        // shared statement is handed back even when the delete fails.
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();

        try {
            // The count of deleted rows that executeUpdateDelete returns is ignored.
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(stmt);
        }

    }

    @Override
    public List<LOSMedia> getAll() {
        // The query has no arguments, so it is acquired with a count of 0; it comes from a pool
        // and must be released once the cursor is finished.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from LOSMedia", 0);
        Cursor _cursor = this.__db.query(_statement);

        try {
            // Column indexes are looked up once, before the loop; getColumnIndexOrThrow throws
            // IllegalArgumentException if a column is missing, before any row is read.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfDoor_count = _cursor.getColumnIndexOrThrow("door_count");
            int _cursorIndexOfClass_of_trade_id = _cursor.getColumnIndexOrThrow("class_of_trade_id");
            int _cursorIndexOfMedia_type = _cursor.getColumnIndexOrThrow("media_type");
            int _cursorIndexOfFile_type = _cursor.getColumnIndexOrThrow("file_type");
            int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
            // Sized from the row count so the list does not grow inside the loop; an empty table
            // yields an empty list, never null.
            List<LOSMedia> _result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                LOSMedia _item = new LOSMedia();
                // Numeric columns are read with getInt and text columns with getString, which
                // gives null for SQL NULL.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setDoor_count(_cursor.getInt(_cursorIndexOfDoor_count));
                _item.setClass_of_trade_id(_cursor.getInt(_cursorIndexOfClass_of_trade_id));
                _item.setMedia_type(_cursor.getString(_cursorIndexOfMedia_type));
                _item.setFile_type(_cursor.getString(_cursorIndexOfFile_type));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _item.setLink(_cursor.getString(_cursorIndexOfLink));
                _result.add(_item);
            }

            return _result;
        } finally {
            // Closing the cursor frees its rows, then release returns the query object to the
            // pool; both run even if a getter throws.
            _cursor.close();
            _statement.release();
        }

    }

    @Override
    public List<LOSMedia> getAllByExample(int id) {
        // Binds the id to placeholder 1. The result is a list, so no match gives an empty list,
        // whereas getByExample gives null.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from LOSMedia where id = ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        Cursor _cursor = this.__db.query(_statement);

        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfDoor_count = _cursor.getColumnIndexOrThrow("door_count");
            int _cursorIndexOfClass_of_trade_id = _cursor.getColumnIndexOrThrow("class_of_trade_id");
            int _cursorIndexOfMedia_type = _cursor.getColumnIndexOrThrow("media_type");
            int _cursorIndexOfFile_type = _cursor.getColumnIndexOrThrow("file_type");
            int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
            List<LOSMedia> _result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                LOSMedia _item = new LOSMedia();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setDoor_count(_cursor.getInt(_cursorIndexOfDoor_count));
                _item.setClass_of_trade_id(_cursor.getInt(_cursorIndexOfClass_of_trade_id));
                _item.setMedia_type(_cursor.getString(_cursorIndexOfMedia_type));
                _item.setFile_type(_cursor.getString(_cursorIndexOfFile_type));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _item.setLink(_cursor.getString(_cursorIndexOfLink));
                _result.add(_item);
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

    }

    @Override
    public List<LOSMedia> getAllPlannogram() {
        // Keeps only rows whose media_type equals the literal 'planogram'; rows with a NULL
        // media_type never match.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from LOSMedia where media_type = 'planogram'", 0);
        Cursor _cursor = this.__db.query(_statement);

        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfDoor_count = _cursor.getColumnIndexOrThrow("door_count");
            int _cursorIndexOfClass_of_trade_id = _cursor.getColumnIndexOrThrow("class_of_trade_id");
            int _cursorIndexOfMedia_type = _cursor.getColumnIndexOrThrow("media_type");
            int _cursorIndexOfFile_type = _cursor.getColumnIndexOrThrow("file_type");
            int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
            List<LOSMedia> _result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                LOSMedia _item = new LOSMedia();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setDoor_count(_cursor.getInt(_cursorIndexOfDoor_count));
                _item.setClass_of_trade_id(_cursor.getInt(_cursorIndexOfClass_of_trade_id));
                _item.setMedia_type(_cursor.getString(_cursorIndexOfMedia_type));
                _item.setFile_type(_cursor.getString(_cursorIndexOfFile_type));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _item.setLink(_cursor.getString(_cursorIndexOfLink));
                _result.add(_item);
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

    }

    @Override
    public List<LOSMedia> getAllByCOT(int classOfTradeId) {
        // Filters on class_of_trade_id and returns every matching row. There is no ORDER BY, so
        // the order is whatever SQLite yields.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from LOSMedia where class_of_trade_id = ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, classOfTradeId);
        Cursor _cursor = this.__db.query(_statement);

        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfDoor_count = _cursor.getColumnIndexOrThrow("door_count");
            int _cursorIndexOfClass_of_trade_id = _cursor.getColumnIndexOrThrow("class_of_trade_id");
            int _cursorIndexOfMedia_type = _cursor.getColumnIndexOrThrow("media_type");
            int _cursorIndexOfFile_type = _cursor.getColumnIndexOrThrow("file_type");
            int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
            List<LOSMedia> _result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                LOSMedia _item = new LOSMedia();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setDoor_count(_cursor.getInt(_cursorIndexOfDoor_count));
                _item.setClass_of_trade_id(_cursor.getInt(_cursorIndexOfClass_of_trade_id));
                _item.setMedia_type(_cursor.getString(_cursorIndexOfMedia_type));
                _item.setFile_type(_cursor.getString(_cursorIndexOfFile_type));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _item.setLink(_cursor.getString(_cursorIndexOfLink));
                _result.add(_item);
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

    }

    @Override
    public List<LOSMedia> getAllLOS() {
        // Same shape as getAllPlannogram, but keeps rows whose media_type is exactly 'los'.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from LOSMedia where media_type = 'los'", 0);
        Cursor _cursor = this.__db.query(_statement);

        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfDoor_count = _cursor.getColumnIndexOrThrow("door_count");
            int _cursorIndexOfClass_of_trade_id = _cursor.getColumnIndexOrThrow("class_of_trade_id");
            int _cursorIndexOfMedia_type = _cursor.getColumnIndexOrThrow("media_type");
            int _cursorIndexOfFile_type = _cursor.getColumnIndexOrThrow("file_type");
            int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
            List<LOSMedia> _result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                LOSMedia _item = new LOSMedia();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setDoor_count(_cursor.getInt(_cursorIndexOfDoor_count));
                _item.setClass_of_trade_id(_cursor.getInt(_cursorIndexOfClass_of_trade_id));
                _item.setMedia_type(_cursor.getString(_cursorIndexOfMedia_type));
                _item.setFile_type(_cursor.getString(_cursorIndexOfFile_type));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _item.setLink(_cursor.getString(_cursorIndexOfLink));
                _result.add(_item);
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

    }

    @Override
    public List<LOSMedia> getLOSMediaOperations(int id) {
        // Runs the same id query as getAllByExample and builds its list the same way, so both
        // return the same contents for the same id.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from LOSMedia where id = ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        Cursor _cursor = this.__db.query(_statement);

        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfDoor_count = _cursor.getColumnIndexOrThrow("door_count");
            int _cursorIndexOfClass_of_trade_id = _cursor.getColumnIndexOrThrow("class_of_trade_id");
            int _cursorIndexOfMedia_type = _cursor.getColumnIndexOrThrow("media_type");
            int _cursorIndexOfFile_type = _cursor.getColumnIndexOrThrow("file_type");
            int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
            List<LOSMedia> _result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                LOSMedia _item = new LOSMedia();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setDoor_count(_cursor.getInt(_cursorIndexOfDoor_count));
                _item.setClass_of_trade_id(_cursor.getInt(_cursorIndexOfClass_of_trade_id));
                _item.setMedia_type(_cursor.getString(_cursorIndexOfMedia_type));
                _item.setFile_type(_cursor.getString(_cursorIndexOfFile_type));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _item.setLink(_cursor.getString(_cursorIndexOfLink));
                _result.add(_item);
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

    }

    @Override
    public LOSMedia getByExample(int id) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from LOSMedia where id = ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        Cursor _cursor = this.__db.query(_statement);

        LOSMedia media;
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfDoor_count = _cursor.getColumnIndexOrThrow("door_count");
            int _cursorIndexOfClass_of_trade_id = _cursor.getColumnIndexOrThrow("class_of_trade_id");
            int _cursorIndexOfMedia_type = _cursor.getColumnIndexOrThrow("media_type");
            int _cursorIndexOfFile_type = _cursor.getColumnIndexOrThrow("file_type");
            int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
            LOSMedia _result;
            // moveToFirst is false when no row matches, and the method then returns null; when
            // several rows match, only the first is read.
            if (_cursor.moveToFirst()) {
                _result = new LOSMedia();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setDoor_count(_cursor.getInt(_cursorIndexOfDoor_count));
                _result.setClass_of_trade_id(_cursor.getInt(_cursorIndexOfClass_of_trade_id));
                _result.setMedia_type(_cursor.getString(_cursorIndexOfMedia_type));
                _result.setFile_type(_cursor.getString(_cursorIndexOfFile_type));
                _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _result.setLink(_cursor.getString(_cursorIndexOfLink));
            } else {
                _result = null;
            }

            media = _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

        return media;
    }

    @Override
    public List<LOSMedia> getAllWithIds(long[] ids) {
        // The IN list is built at run time because its length depends on the array. ids.length is
        // read without a null check, so a null array throws NullPointerException.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select * from LOSMedia where id in (");
        int _inputSize = ids.length;
        // Appends one placeholder per id, comma separated; for ids {3, 7, 9} the SQL becomes
        // select * from LOSMedia where id in (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        // The query needs exactly one argument slot per placeholder, so the count equals the array
        // length.
        int _argCount = 0 + _inputSize;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;

        // Binds in array order starting at index 1, so for {3, 7, 9} slot 1 gets 3, slot 2 gets 7
        // and slot 3 gets 9. A repeated id only repeats a value and does not duplicate rows in the
        // result.
        for (long _item : ids) {
            _statement.bindLong(_argIndex, _item);
            ++_argIndex;
        }

        Cursor _cursor = this.__db.query(_statement);

        List<LOSMedia> list;
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfDoor_count = _cursor.getColumnIndexOrThrow("door_count");
            int _cursorIndexOfClass_of_trade_id = _cursor.getColumnIndexOrThrow("class_of_trade_id");
            int _cursorIndexOfMedia_type = _cursor.getColumnIndexOrThrow("media_type");
            int _cursorIndexOfFile_type = _cursor.getColumnIndexOrThrow("file_type");
            int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
            List<LOSMedia> _result = new ArrayList<>(_cursor.getCount());

            // Rows come back in database order, not in the order of the ids array, and an id with
            // no row is simply absent.
            while (_cursor.moveToNext()) {
                LOSMedia _item_1 = new LOSMedia();
                _item_1.setId(_cursor.getInt(_cursorIndexOfId));
                _item_1.setDoor_count(_cursor.getInt(_cursorIndexOfDoor_count));
                _item_1.setClass_of_trade_id(_cursor.getInt(_cursorIndexOfClass_of_trade_id));
                _item_1.setMedia_type(_cursor.getString(_cursorIndexOfMedia_type));
                _item_1.setFile_type(_cursor.getString(_cursorIndexOfFile_type));
                _item_1.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _item_1.setLink(_cursor.getString(_cursorIndexOfLink));
                _result.add(_item_1);
            }

            list = _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

        return list;
    }
}
