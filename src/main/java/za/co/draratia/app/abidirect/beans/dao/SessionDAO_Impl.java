/*
 * Stores and loads Session rows through the Room database passed to the constructor. Each row
 * holds an id, nine text fields and four numeric fields. addSession and deleteAll write through
 * statements prepared in the constructor and wrapped in transactions that commit only when the
 * statement completes. The five reads each run a pooled select, bind their arguments by position
 * from 1, and copy every column of each row into a new Session through its setters. Four of the
 * reads filter on id and differ only in the argument type and in how many rows they keep.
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

import za.co.draratia.app.abidirect.beans.db.Session;

@SuppressWarnings("unchecked")
public class SessionDAO_Impl implements SessionDAO {
  /**
   * Database that runs every query and owns the transactions around addSession and deleteAll.
   */
  private final RoomDatabase __db;

  /**
   * Insert-or-replace adapter behind addSession; its bind method fills all fourteen placeholders
   * from a Session's getters.
   */
  private final EntityInsertionAdapter<Session> __insertionAdapterOfSession;

  /**
   * Shared statement behind deleteAll. acquire hands it out and release returns it on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only stores the database and builds the two statement holders; no SQL runs here.
   */
  public SessionDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSession = new EntityInsertionAdapter<Session>(__db) {
      @Override
      public String createQuery() {
        // The column list and the fourteen placeholders must stay in the same order as the binds
        // below. nullif turns an id of 0 into NULL, so a Session whose id was never set is not
        // written under key 0. A nonzero id replaces any clashing row under OR REPLACE. Example: a
        // Session with id 3 overwrites the stored row 3 with all fourteen new values, nulls
        // included.
        return "INSERT OR REPLACE INTO `Session`(`id`,`name`,`email`,`cell`,`password`,`employeeNumber`,`motNumber`,`district`,`type`,`channel`,`loginTime`,`logoutTime`,`vehicleRegistrationIndicator`,`salesTarget`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Session value) {
        // Position 1 is id. Positions 2 to 10 are the nine text columns, from name to channel.
        // Positions 11 to 14 are loginTime, logoutTime, vehicleRegistrationIndicator and
        // salesTarget.
        stmt.bindLong(1, value.getId());
        // Each text field is checked for null because bindString does not accept null, and a null
        // field is stored as SQL NULL. The same pattern repeats for all nine text columns.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getCell() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCell());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPassword());
        }
        if (value.getEmployeeNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmployeeNumber());
        }
        if (value.getMotNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMotNumber());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDistrict());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getChannel());
        }
        // The four numeric values go straight to bindLong with no null branch, so these columns
        // always receive a number when the bind succeeds.
        stmt.bindLong(11, value.getLoginTime());
        stmt.bindLong(12, value.getLogoutTime());
        stmt.bindLong(13, value.getVehicleRegistrationIndicator());
        // salesTarget is written through bindLong here, but the read methods take it back out
        // through getInt.
        stmt.bindLong(14, value.getSalesTarget());
      }
    };
    // Built once here; deleteAll borrows it for each call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Session";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one Session and returns the row id that SQLite reports for the write. If
   * insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction rolls the
   * write back.
   */
  @Override
  public long addSession(final Session s) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSession.insertAndReturnId(s);
      __db.setTransactionSuccessful();
      // Returning inside try still runs the finally block, so the transaction is ended, and
      // committed, before the caller receives the id.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every Session row in a single transaction.
   */
  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction, so the release in finally always matches a
    // completed acquire, even when beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; the statement is released
      // afterwards either way.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Loads every Session row with no ORDER BY, so the list order is whatever SQLite yields. An
   * empty table gives an empty list, not null.
   */
  @Override
  public List<Session> getAll() {
    final String _sql = "select * from Session";
    // There are 0 argument slots because the query has no placeholders. release in the finally
    // block returns the query to the pool for reuse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // All fourteen column positions are resolved by name before the loop, and rows are then read
      // by index. A missing column throws IllegalArgumentException before any Session is built.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfCell = _cursor.getColumnIndexOrThrow("cell");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfEmployeeNumber = _cursor.getColumnIndexOrThrow("employeeNumber");
      final int _cursorIndexOfMotNumber = _cursor.getColumnIndexOrThrow("motNumber");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
      final int _cursorIndexOfLoginTime = _cursor.getColumnIndexOrThrow("loginTime");
      final int _cursorIndexOfLogoutTime = _cursor.getColumnIndexOrThrow("logoutTime");
      final int _cursorIndexOfVehicleRegistrationIndicator = _cursor.getColumnIndexOrThrow("vehicleRegistrationIndicator");
      final int _cursorIndexOfSalesTarget = _cursor.getColumnIndexOrThrow("salesTarget");
      // The capacity is set from the row count so the list is filled without resizing.
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      // Each pass copies one row into a new Session. Text columns use getString, the time and
      // indicator columns use getLong, and salesTarget uses getInt.
      while(_cursor.moveToNext()) {
        final Session _item;
        _item = new Session();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpCell;
        _tmpCell = _cursor.getString(_cursorIndexOfCell);
        _item.setCell(_tmpCell);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item.setPassword(_tmpPassword);
        final String _tmpEmployeeNumber;
        _tmpEmployeeNumber = _cursor.getString(_cursorIndexOfEmployeeNumber);
        _item.setEmployeeNumber(_tmpEmployeeNumber);
        final String _tmpMotNumber;
        _tmpMotNumber = _cursor.getString(_cursorIndexOfMotNumber);
        _item.setMotNumber(_tmpMotNumber);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        _item.setDistrict(_tmpDistrict);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpChannel;
        _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        _item.setChannel(_tmpChannel);
        final long _tmpLoginTime;
        _tmpLoginTime = _cursor.getLong(_cursorIndexOfLoginTime);
        _item.setLoginTime(_tmpLoginTime);
        final long _tmpLogoutTime;
        _tmpLogoutTime = _cursor.getLong(_cursorIndexOfLogoutTime);
        _item.setLogoutTime(_tmpLogoutTime);
        final long _tmpVehicleRegistrationIndicator;
        _tmpVehicleRegistrationIndicator = _cursor.getLong(_cursorIndexOfVehicleRegistrationIndicator);
        _item.setVehicleRegistrationIndicator(_tmpVehicleRegistrationIndicator);
        final int _tmpSalesTarget;
        // salesTarget is read with getInt into an int local, which is then passed to
        // setSalesTarget.
        _tmpSalesTarget = _cursor.getInt(_cursorIndexOfSalesTarget);
        _item.setSalesTarget(_tmpSalesTarget);
        _result.add(_item);
      }
      // The rows have already been copied into plain Session objects, so they stay usable after
      // the finally block closes the cursor.
      return _result;
    } finally {
      // Closing the cursor before releasing the query frees its resources even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Selects the rows whose id equals the int argument, which bindLong widens to long. A missing id
   * gives an empty list, and rows are mapped exactly as in getAll.
   */
  @Override
  public List<Session> getAllByExample(final int id) {
    final String _sql = "select * from Session where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfCell = _cursor.getColumnIndexOrThrow("cell");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfEmployeeNumber = _cursor.getColumnIndexOrThrow("employeeNumber");
      final int _cursorIndexOfMotNumber = _cursor.getColumnIndexOrThrow("motNumber");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
      final int _cursorIndexOfLoginTime = _cursor.getColumnIndexOrThrow("loginTime");
      final int _cursorIndexOfLogoutTime = _cursor.getColumnIndexOrThrow("logoutTime");
      final int _cursorIndexOfVehicleRegistrationIndicator = _cursor.getColumnIndexOrThrow("vehicleRegistrationIndicator");
      final int _cursorIndexOfSalesTarget = _cursor.getColumnIndexOrThrow("salesTarget");
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Session _item;
        _item = new Session();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpCell;
        _tmpCell = _cursor.getString(_cursorIndexOfCell);
        _item.setCell(_tmpCell);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item.setPassword(_tmpPassword);
        final String _tmpEmployeeNumber;
        _tmpEmployeeNumber = _cursor.getString(_cursorIndexOfEmployeeNumber);
        _item.setEmployeeNumber(_tmpEmployeeNumber);
        final String _tmpMotNumber;
        _tmpMotNumber = _cursor.getString(_cursorIndexOfMotNumber);
        _item.setMotNumber(_tmpMotNumber);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        _item.setDistrict(_tmpDistrict);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpChannel;
        _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        _item.setChannel(_tmpChannel);
        final long _tmpLoginTime;
        _tmpLoginTime = _cursor.getLong(_cursorIndexOfLoginTime);
        _item.setLoginTime(_tmpLoginTime);
        final long _tmpLogoutTime;
        _tmpLogoutTime = _cursor.getLong(_cursorIndexOfLogoutTime);
        _item.setLogoutTime(_tmpLogoutTime);
        final long _tmpVehicleRegistrationIndicator;
        _tmpVehicleRegistrationIndicator = _cursor.getLong(_cursorIndexOfVehicleRegistrationIndicator);
        _item.setVehicleRegistrationIndicator(_tmpVehicleRegistrationIndicator);
        final int _tmpSalesTarget;
        _tmpSalesTarget = _cursor.getInt(_cursorIndexOfSalesTarget);
        _item.setSalesTarget(_tmpSalesTarget);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same query and mapping as getAllByExample, but the id arrives as a long, so ids beyond the int
   * range can be looked up.
   */
  @Override
  public List<Session> getSession(final long sessionId) {
    // The SQL text is identical to that of getAllByExample and getByExample, so all three apply
    // the same id filter.
    final String _sql = "select * from Session where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfCell = _cursor.getColumnIndexOrThrow("cell");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfEmployeeNumber = _cursor.getColumnIndexOrThrow("employeeNumber");
      final int _cursorIndexOfMotNumber = _cursor.getColumnIndexOrThrow("motNumber");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
      final int _cursorIndexOfLoginTime = _cursor.getColumnIndexOrThrow("loginTime");
      final int _cursorIndexOfLogoutTime = _cursor.getColumnIndexOrThrow("logoutTime");
      final int _cursorIndexOfVehicleRegistrationIndicator = _cursor.getColumnIndexOrThrow("vehicleRegistrationIndicator");
      final int _cursorIndexOfSalesTarget = _cursor.getColumnIndexOrThrow("salesTarget");
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Session _item;
        _item = new Session();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpCell;
        _tmpCell = _cursor.getString(_cursorIndexOfCell);
        _item.setCell(_tmpCell);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item.setPassword(_tmpPassword);
        final String _tmpEmployeeNumber;
        _tmpEmployeeNumber = _cursor.getString(_cursorIndexOfEmployeeNumber);
        _item.setEmployeeNumber(_tmpEmployeeNumber);
        final String _tmpMotNumber;
        _tmpMotNumber = _cursor.getString(_cursorIndexOfMotNumber);
        _item.setMotNumber(_tmpMotNumber);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        _item.setDistrict(_tmpDistrict);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpChannel;
        _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        _item.setChannel(_tmpChannel);
        final long _tmpLoginTime;
        _tmpLoginTime = _cursor.getLong(_cursorIndexOfLoginTime);
        _item.setLoginTime(_tmpLoginTime);
        final long _tmpLogoutTime;
        _tmpLogoutTime = _cursor.getLong(_cursorIndexOfLogoutTime);
        _item.setLogoutTime(_tmpLogoutTime);
        final long _tmpVehicleRegistrationIndicator;
        _tmpVehicleRegistrationIndicator = _cursor.getLong(_cursorIndexOfVehicleRegistrationIndicator);
        _item.setVehicleRegistrationIndicator(_tmpVehicleRegistrationIndicator);
        final int _tmpSalesTarget;
        _tmpSalesTarget = _cursor.getInt(_cursorIndexOfSalesTarget);
        _item.setSalesTarget(_tmpSalesTarget);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one Session by id and returns it, or returns null when no row has that id.
   */
  @Override
  public Session getByExample(final long sessionId) {
    final String _sql = "select * from Session where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long id is bound as is, without narrowing.
    _statement.bindLong(_argIndex, sessionId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfCell = _cursor.getColumnIndexOrThrow("cell");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfEmployeeNumber = _cursor.getColumnIndexOrThrow("employeeNumber");
      final int _cursorIndexOfMotNumber = _cursor.getColumnIndexOrThrow("motNumber");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
      final int _cursorIndexOfLoginTime = _cursor.getColumnIndexOrThrow("loginTime");
      final int _cursorIndexOfLogoutTime = _cursor.getColumnIndexOrThrow("logoutTime");
      final int _cursorIndexOfVehicleRegistrationIndicator = _cursor.getColumnIndexOrThrow("vehicleRegistrationIndicator");
      final int _cursorIndexOfSalesTarget = _cursor.getColumnIndexOrThrow("salesTarget");
      final Session _result;
      // moveToFirst returns false on an empty cursor, which chooses the null branch. When several
      // rows match, only the first is mapped.
      if(_cursor.moveToFirst()) {
        _result = new Session();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpCell;
        _tmpCell = _cursor.getString(_cursorIndexOfCell);
        _result.setCell(_tmpCell);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _result.setPassword(_tmpPassword);
        final String _tmpEmployeeNumber;
        _tmpEmployeeNumber = _cursor.getString(_cursorIndexOfEmployeeNumber);
        _result.setEmployeeNumber(_tmpEmployeeNumber);
        final String _tmpMotNumber;
        _tmpMotNumber = _cursor.getString(_cursorIndexOfMotNumber);
        _result.setMotNumber(_tmpMotNumber);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        _result.setDistrict(_tmpDistrict);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpChannel;
        _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        _result.setChannel(_tmpChannel);
        final long _tmpLoginTime;
        _tmpLoginTime = _cursor.getLong(_cursorIndexOfLoginTime);
        _result.setLoginTime(_tmpLoginTime);
        final long _tmpLogoutTime;
        _tmpLogoutTime = _cursor.getLong(_cursorIndexOfLogoutTime);
        _result.setLogoutTime(_tmpLogoutTime);
        final long _tmpVehicleRegistrationIndicator;
        _tmpVehicleRegistrationIndicator = _cursor.getLong(_cursorIndexOfVehicleRegistrationIndicator);
        _result.setVehicleRegistrationIndicator(_tmpVehicleRegistrationIndicator);
        final int _tmpSalesTarget;
        _tmpSalesTarget = _cursor.getInt(_cursorIndexOfSalesTarget);
        _result.setSalesTarget(_tmpSalesTarget);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches the Sessions whose ids appear in the array, building one placeholder per id at call
   * time. Example: sessionId {2, 5, 8} gives "select * from Session where id in (?,?,?)", with 2,
   * 5 and 8 bound at positions 1, 2 and 3. Ids with no row are skipped, and a repeated id still
   * yields its row once. The result order follows SQLite, not the array.
   */
  @Override
  public List<Session> getAllWithIds(final long[] sessionId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from Session where id in (");
    // A null array throws NullPointerException here, before any query is acquired.
    final int _inputSize = sessionId.length;
    // An empty array appends no placeholders and leaves "in ()". SQLite accepts this and matches
    // no row, so the method returns an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The slot count equals the number of ids, matching the placeholders appended above one for
    // one.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each id in array order, starting at position 1, the first SQLite parameter index.
    for (long _item : sessionId) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfCell = _cursor.getColumnIndexOrThrow("cell");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfEmployeeNumber = _cursor.getColumnIndexOrThrow("employeeNumber");
      final int _cursorIndexOfMotNumber = _cursor.getColumnIndexOrThrow("motNumber");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
      final int _cursorIndexOfLoginTime = _cursor.getColumnIndexOrThrow("loginTime");
      final int _cursorIndexOfLogoutTime = _cursor.getColumnIndexOrThrow("logoutTime");
      final int _cursorIndexOfVehicleRegistrationIndicator = _cursor.getColumnIndexOrThrow("vehicleRegistrationIndicator");
      final int _cursorIndexOfSalesTarget = _cursor.getColumnIndexOrThrow("salesTarget");
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      // The row variable is named _item_1 because _item is already taken by the loop variable over
      // the ids above.
      while(_cursor.moveToNext()) {
        final Session _item_1;
        _item_1 = new Session();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item_1.setEmail(_tmpEmail);
        final String _tmpCell;
        _tmpCell = _cursor.getString(_cursorIndexOfCell);
        _item_1.setCell(_tmpCell);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item_1.setPassword(_tmpPassword);
        final String _tmpEmployeeNumber;
        _tmpEmployeeNumber = _cursor.getString(_cursorIndexOfEmployeeNumber);
        _item_1.setEmployeeNumber(_tmpEmployeeNumber);
        final String _tmpMotNumber;
        _tmpMotNumber = _cursor.getString(_cursorIndexOfMotNumber);
        _item_1.setMotNumber(_tmpMotNumber);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        _item_1.setDistrict(_tmpDistrict);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final String _tmpChannel;
        _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        _item_1.setChannel(_tmpChannel);
        final long _tmpLoginTime;
        _tmpLoginTime = _cursor.getLong(_cursorIndexOfLoginTime);
        _item_1.setLoginTime(_tmpLoginTime);
        final long _tmpLogoutTime;
        _tmpLogoutTime = _cursor.getLong(_cursorIndexOfLogoutTime);
        _item_1.setLogoutTime(_tmpLogoutTime);
        final long _tmpVehicleRegistrationIndicator;
        _tmpVehicleRegistrationIndicator = _cursor.getLong(_cursorIndexOfVehicleRegistrationIndicator);
        _item_1.setVehicleRegistrationIndicator(_tmpVehicleRegistrationIndicator);
        final int _tmpSalesTarget;
        _tmpSalesTarget = _cursor.getInt(_cursorIndexOfSalesTarget);
        _item_1.setSalesTarget(_tmpSalesTarget);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // As in the other reads, the cursor is closed and the pooled query released whether mapping
      // succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
