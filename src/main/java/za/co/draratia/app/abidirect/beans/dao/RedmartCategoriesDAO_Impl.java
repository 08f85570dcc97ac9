/*
 * Maps rows of the RedmartCategories table, which has an id and a description column, to
 * RedmartCategories objects and back, using a RoomDatabase given at construction. Inserts and the
 * delete-all run inside transactions that roll back if the statement throws. The delete-all
 * statement is acquired from a shared holder and released in finally. Reads bind their parameters
 * to a pooled RoomSQLiteQuery, copy each cursor row through the setters and then close the cursor
 * and release the query.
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

import za.co.draratia.app.abidirect.beans.db.RedmartCategories;

@SuppressWarnings("unchecked")
public class RedmartCategoriesDAO_Impl implements RedmartCategoriesDAO {
    /**
     * Database behind every statement, query and transaction in this class.
     */
    private final RoomDatabase __db;

    /**
     * Supplies the insert-or-replace SQL and binds a RedmartCategories to it for
     * addRemartCategory.
     */
    private final EntityInsertionAdapter __insertionAdapterOfRedmartCategories;

    /**
     * Holds the statement that empties the table; acquire and release must be paired around each
     * use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public RedmartCategoriesDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRedmartCategories = new EntityInsertionAdapter<RedmartCategories>(__db) {
            @Override public String createQuery() {
                // There is no nullif around id here, so an id of 0 is stored as 0 and replaces any
                // existing row 0 instead of letting the table pick a key.
                return "INSERT OR REPLACE INTO `RedmartCategories`(`id`,`description`) VALUES (?,?)";
            }

            @Override public void bind(SupportSQLiteStatement stmt, RedmartCategories value) {
                // Position 1 is the id and position 2 the description. A null description is bound
                // as SQL NULL.
                stmt.bindLong(1, value.getId());
                if (value.getDescription() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDescription());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override public String createQuery() {
                final String _query = "delete from RedmartCategories";
                return _query;
            }
        };
    }

    @Override
    public long addRemartCategory(RedmartCategories category) {
        // Runs the insert in its own transaction; if it throws, endTransaction rolls it back. The
        // result is the inserted row's id, or -1 when SQLite reports that no row was inserted.
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfRedmartCategories.insertAndReturnId(category);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is released in finally after endTransaction, so it returns to its holder
        // even when the delete fails.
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
    public List<RedmartCategories> getAll() {
        // Looks up both column indexes by name once. getColumnIndexOrThrow throws if either column
        // is missing. An empty table gives an empty list.
        final String _sql = "select * from RedmartCategories";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final List<RedmartCategories> _result = new ArrayList<RedmartCategories>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final RedmartCategories _item;
                _item = new RedmartCategories();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmpDescription);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<RedmartCategories> getAllByExample(int id) {
        // Keeps only rows whose id equals the argument and returns an empty list when none match.
        final String _sql = "select * from RedmartCategories where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final List<RedmartCategories> _result = new ArrayList<RedmartCategories>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final RedmartCategories _item;
                _item = new RedmartCategories();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmpDescription);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public RedmartCategories getByExample(int id) {
        final String _sql = "select * from RedmartCategories where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final RedmartCategories _result;
            // Maps only the first row and returns null when no row has the id, so callers must
            // check the result.
            if(_cursor.moveToFirst()) {
                _result = new RedmartCategories();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _result.setDescription(_tmpDescription);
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
    public List<RedmartCategories> getAllWithIds(long[] ids) {
        // appendPlaceholders writes one ? per id, so ids {2, 7} give "in (?,?)" and a query with
        // two arguments. A null array throws NullPointerException at ids.length.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select * from RedmartCategories where id in (");
        final int _inputSize0 = ids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize0);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // This count sizes the pooled query. The loop binds the ids in array order from index 1,
        // so positions and placeholders stay aligned.
        final int _argCount0 = 0 + _inputSize0;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount0);
        int _argIndex = 1;
        for (long _item : ids) {
            _statement.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final List<RedmartCategories> _result = new ArrayList<RedmartCategories>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final RedmartCategories _item_1;
                _item_1 = new RedmartCategories();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item_1.setId(_tmpId);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item_1.setDescription(_tmpDescription);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
