/*
 * Implements the OutletChecklistDAO queries against the OutletChecklist table, where each row
 * links an account to a checklist_id. Inserts go through an EntityInsertionAdapter that binds an
 * object's three fields to an insert-or-replace statement inside a transaction and returns the row
 * id. deleteAll reuses one compiled delete statement. Each read acquires a pooled RoomSQLiteQuery,
 * binds its arguments, maps each cursor row into a new OutletChecklist through its setters, then
 * closes the cursor and releases the query in a finally block.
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

import za.co.draratia.app.abidirect.beans.db.OutletChecklist;

@SuppressWarnings({"unchecked", "deprecation"})
public class OutletChecklistDAO_Impl implements OutletChecklistDAO {
  private final RoomDatabase __db;

  // Turns an OutletChecklist into bound arguments for the insert statement; only
  // addOutletChecklist uses it.
  private final EntityInsertionAdapter __insertionAdapterOfOutletChecklist;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OutletChecklistDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOutletChecklist = new EntityInsertionAdapter<OutletChecklist>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an object whose id is still 0 is inserted
        // without an explicit key and the table assigns one. Any other id is written as given and,
        // through OR REPLACE, overwrites the row already holding it.
        return "INSERT OR REPLACE INTO `OutletChecklist`(`id`,`account`,`checklist_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutletChecklist value) {
        // Positions 1 to 3 follow the column list in the insert text: id, account, checklist_id.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccount());
        stmt.bindLong(3, value.getChecklist_id());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from OutletChecklist";
        return _query;
      }
    };
  }

  @Override
  public long addOutletChecklist(OutletChecklist outletChecklist) {
    // The transaction commits the insert only if it returns without throwing. On failure,
    // endTransaction rolls it back and the exception propagates with no result returned.
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the row id of the inserted or replacing row.
      long _result = __insertionAdapterOfOutletChecklist.insertAndReturnId(outletChecklist);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared delete statement is acquired outside the try and released in finally, so it is
    // always returned after use.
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
  public List<OutletChecklist> getAll() {
    final String _sql = "select * from OutletChecklist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      // Presized to the row count; an empty table gives an empty list.
      final List<OutletChecklist> _result = new ArrayList<OutletChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutletChecklist _item;
        _item = new OutletChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OutletChecklist> getAllByExample(int id) {
    final String _sql = "select * from OutletChecklist where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final List<OutletChecklist> _result = new ArrayList<OutletChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutletChecklist _item;
        _item = new OutletChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OutletChecklist> getAllByAccountAndCHKID(long account, long checklist_id) {
    // The placeholders appear as checklist_id first and account second, so the arguments are bound
    // in that order, not in the method's parameter order. For account 5 and checklist 2, position
    // 1 gets 2 and position 2 gets 5.
    final String _sql = "select * from OutletChecklist where checklist_id = ? and account = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checklist_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, account);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final List<OutletChecklist> _result = new ArrayList<OutletChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutletChecklist _item;
        _item = new OutletChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OutletChecklist getByExample(int id) {
    final String _sql = "select * from OutletChecklist where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final OutletChecklist _result;
      // Maps only the first row; with no row for that id the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new OutletChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _result.setChecklist_id(_tmpChecklist_id);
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
  public List<OutletChecklist> getAllWithIds(long[] id) {
    // Adds one placeholder per array element. Ids {3, 7} give where id in (?,?), with 3 bound at
    // position 1 and 7 at position 2; an empty array leaves the IN list empty.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from OutletChecklist where id in (");
    final int _inputSize = id.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Positions start at 1 and advance once per id, in array order, matching the placeholders
    // appended above.
    for (long _item : id) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final List<OutletChecklist> _result = new ArrayList<OutletChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutletChecklist _item_1;
        _item_1 = new OutletChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item_1.setChecklist_id(_tmpChecklist_id);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
