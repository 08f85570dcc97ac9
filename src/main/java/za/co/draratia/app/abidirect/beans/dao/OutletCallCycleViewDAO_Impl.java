/*
 * Keeps the OutletCallCycleView table as a flattened copy of call-cycle outlets and reads it back
 * as OutletCallCycleView objects. refreshFromCallCycle rebuilds the table from CallCycle, Outlet
 * and Checklist in one transaction, and deleteAll empties it. Each getter runs a select and copies
 * every cursor row, column by column, into a new object. The two write statements are compiled
 * once per database and shared through acquire and release. Each read acquires a pooled
 * RoomSQLiteQuery, then closes its cursor and releases the query in a finally block.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.OutletCallCycleView;

@SuppressWarnings({"unchecked", "deprecation"})
public class OutletCallCycleViewDAO_Impl implements OutletCallCycleViewDAO {
  // Database that runs every statement and transaction here; the constructor creates the shared
  // write statements below against it.
  private final RoomDatabase __db;

  // Reusable compiled delete of every view row, used by both deleteAll and refreshFromCallCycle.
  // Each acquire must be matched by a release so the statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable compiled statement that repopulates the view table from the source tables. It only
  // adds or replaces rows, so refreshFromCallCycle empties the table first.
  private final SharedSQLiteStatement __preparedStmtOfRefreshFromCallCycle;

  public OutletCallCycleViewDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfRefreshFromCallCycle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Produces one row per CallCycle entry whose outlet_number equals an Outlet account,
        // taking the outlet's fields plus the checklist description and the call cycle's complete
        // flag. The left join keeps outlets with no matching Checklist and gives them a null
        // checklist, while the inner join drops CallCycle entries with no matching Outlet. Insert
        // or replace makes rows that collide on a unique key within the same select overwrite each
        // other instead of failing.
        final String _query = "insert or replace into OutletCallCycleView (id, description, address, class_of_trade, checklist, account, completed, indicator, los_name) select o.id, o.description, o.address, o.class_of_trade, k.description, o.account, c.complete_flag, o.mlp_indicator, o.los_name from CallCycle c join Outlet o on o.account = c.outlet_number left join Checklist k on k.id = o.checklist_id";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from OutletCallCycleView";
        return _query;
      }
    };
  }

  @Override
  public void refreshFromCallCycle() {
    // Both statements are acquired before the transaction starts, so the finally block can release
    // them whatever happens inside it.
    final SupportSQLiteStatement _stmtDelete = __preparedStmtOfDeleteAll.acquire();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRefreshFromCallCycle.acquire();
    // The delete and the insert commit together: if either throws, setTransactionSuccessful is
    // skipped and endTransaction rolls both back, leaving the previous contents in place.
    __db.beginTransaction();
    try {
      // Clearing first removes outlets that are no longer in the call cycle. Without it, stale
      // rows from an earlier refresh would remain, because the insert only adds or replaces.
      _stmtDelete.executeUpdateDelete();
      // executeInsert runs the whole insert-select in one call; the row id it returns is ignored.
      _stmt.executeInsert();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statements are released after endTransaction, so they are free for the next caller
      // even when the transaction failed.
      __preparedStmtOfDeleteAll.release(_stmtDelete);
      __preparedStmtOfRefreshFromCallCycle.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // The delete runs inside a transaction, so it commits only when it completes without throwing.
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
  public List<OutletCallCycleView> getAll() {
    final String _sql = "select * from OutletCallCycleView";
    // Takes a pooled query with zero bound arguments; it must be released once the cursor is no
    // longer needed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // if the select returns no column of that name, so a renamed column fails here rather than
      // reading the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfChecklist = _cursor.getColumnIndexOrThrow("checklist");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("completed");
      final int _cursorIndexOfIndicator = _cursor.getColumnIndexOrThrow("indicator");
      final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
      // The list is sized to the cursor's row count, so adding every row needs no regrowth. An
      // empty table yields an empty list, never null.
      final List<OutletCallCycleView> _result = new ArrayList<OutletCallCycleView>(_cursor.getCount());
      // moveToNext starts before the first row, so each iteration maps exactly one row and the
      // loop stops after the last.
      while(_cursor.moveToNext()) {
        final OutletCallCycleView _item;
        _item = new OutletCallCycleView();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpClass_of_trade;
        _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
        _item.setClass_of_trade(_tmpClass_of_trade);
        final String _tmpChecklist;
        _tmpChecklist = _cursor.getString(_cursorIndexOfChecklist);
        _item.setChecklist(_tmpChecklist);
        final long _tmpAccount;
        // account is read as a long and completed as an int, matching the types of their setters.
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final int _tmpCompleted;
        _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
        _item.setCompleted(_tmpCompleted);
        final String _tmpIndicator;
        _tmpIndicator = _cursor.getString(_cursorIndexOfIndicator);
        _item.setIndicator(_tmpIndicator);
        final String _tmpLos_name;
        _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
        _item.setLos_name(_tmpLos_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping throws, so neither is left
      // held.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OutletCallCycleView> getAllByExample(int id) {
    final String _sql = "select * from OutletCallCycleView where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the int id, widened to long, into the single placeholder at position 1.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfChecklist = _cursor.getColumnIndexOrThrow("checklist");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("completed");
      final int _cursorIndexOfIndicator = _cursor.getColumnIndexOrThrow("indicator");
      final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
      // Holds every row whose id equals the argument, or nothing if none match.
      final List<OutletCallCycleView> _result = new ArrayList<OutletCallCycleView>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutletCallCycleView _item;
        _item = new OutletCallCycleView();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpClass_of_trade;
        _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
        _item.setClass_of_trade(_tmpClass_of_trade);
        final String _tmpChecklist;
        _tmpChecklist = _cursor.getString(_cursorIndexOfChecklist);
        _item.setChecklist(_tmpChecklist);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final int _tmpCompleted;
        _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
        _item.setCompleted(_tmpCompleted);
        final String _tmpIndicator;
        _tmpIndicator = _cursor.getString(_cursorIndexOfIndicator);
        _item.setIndicator(_tmpIndicator);
        final String _tmpLos_name;
        _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
        _item.setLos_name(_tmpLos_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OutletCallCycleView getByExample(int id) {
    final String _sql = "select * from OutletCallCycleView where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfChecklist = _cursor.getColumnIndexOrThrow("checklist");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("completed");
      final int _cursorIndexOfIndicator = _cursor.getColumnIndexOrThrow("indicator");
      final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
      final OutletCallCycleView _result;
      // Only the first matching row is mapped. If the select returns nothing, the method returns
      // null instead of an object, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new OutletCallCycleView();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpClass_of_trade;
        _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
        _result.setClass_of_trade(_tmpClass_of_trade);
        final String _tmpChecklist;
        _tmpChecklist = _cursor.getString(_cursorIndexOfChecklist);
        _result.setChecklist(_tmpChecklist);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final int _tmpCompleted;
        _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
        _result.setCompleted(_tmpCompleted);
        final String _tmpIndicator;
        _tmpIndicator = _cursor.getString(_cursorIndexOfIndicator);
        _result.setIndicator(_tmpIndicator);
        final String _tmpLos_name;
        _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
        _result.setLos_name(_tmpLos_name);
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
  public List<OutletCallCycleView> getAllWithIds(long[] id) {
    // Builds the IN list at run time with one placeholder per array element. For ids {4, 9} the
    // text becomes select ... where id in (?,?), with 4 bound at position 1 and 9 at position 2.
    // An empty array produces an empty IN list.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from OutletCallCycleView where id in (");
    final int _inputSize = id.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The pooled query is acquired with exactly as many arguments as placeholders were appended.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholder positions are 1-based, so the index starts at 1 and advances once per bound id,
    // in array order.
    for (long _item : id) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfChecklist = _cursor.getColumnIndexOrThrow("checklist");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("completed");
      final int _cursorIndexOfIndicator = _cursor.getColumnIndexOrThrow("indicator");
      final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
      final List<OutletCallCycleView> _result = new ArrayList<OutletCallCycleView>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutletCallCycleView _item_1;
        _item_1 = new OutletCallCycleView();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item_1.setAddress(_tmpAddress);
        final String _tmpClass_of_trade;
        _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
        _item_1.setClass_of_trade(_tmpClass_of_trade);
        final String _tmpChecklist;
        _tmpChecklist = _cursor.getString(_cursorIndexOfChecklist);
        _item_1.setChecklist(_tmpChecklist);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        final int _tmpCompleted;
        _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
        _item_1.setCompleted(_tmpCompleted);
        final String _tmpIndicator;
        _tmpIndicator = _cursor.getString(_cursorIndexOfIndicator);
        _item_1.setIndicator(_tmpIndicator);
        final String _tmpLos_name;
        _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
        _item_1.setLos_name(_tmpLos_name);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OutletCallCycleView> getAllWithMlpIndicator() {
    // The select starts from CallCycle, not the view table, so the result has one row per
    // call-cycle entry, ordered by sequence and then by the view description. Both joins are left
    // joins: an entry with no matching view row still appears with null view columns, and an entry
    // with no matching Outlet has a null los_name and mlp_indicator. los_name and mlp_indicator
    // are read from Outlet directly, not from the view copy.
    final String _sql = "select m.id, m.description, m.address, m.class_of_trade, m.checklist, m.account, m.completed, p.los_name AS 'los_name', p.mlp_indicator AS 'mlp_indicator' from CallCycle c LEFT JOIN outletcallcycleview m ON c.outlet_number=m.account LEFT JOIN outlet p ON p.account = c.outlet_number ORDER BY sequence, m.description";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfChecklist = _cursor.getColumnIndexOrThrow("checklist");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("completed");
      // The indicator field is filled from the column aliased mlp_indicator, because this select
      // returns no column named indicator.
      final int _cursorIndexOfIndicator = _cursor.getColumnIndexOrThrow("mlp_indicator");
      final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
      // A CallCycle entry that matches several view or outlet rows contributes one result per
      // combination, so the list can be longer than the call cycle.
      final List<OutletCallCycleView> _result = new ArrayList<OutletCallCycleView>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutletCallCycleView _item;
        _item = new OutletCallCycleView();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpClass_of_trade;
        _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
        _item.setClass_of_trade(_tmpClass_of_trade);
        final String _tmpChecklist;
        _tmpChecklist = _cursor.getString(_cursorIndexOfChecklist);
        _item.setChecklist(_tmpChecklist);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final int _tmpCompleted;
        _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
        _item.setCompleted(_tmpCompleted);
        final String _tmpIndicator;
        _tmpIndicator = _cursor.getString(_cursorIndexOfIndicator);
        _item.setIndicator(_tmpIndicator);
        final String _tmpLos_name;
        _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
        _item.setLos_name(_tmpLos_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
