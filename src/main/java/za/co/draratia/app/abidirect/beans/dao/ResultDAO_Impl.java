/*
 * Stores and reads Result rows in a Room database table named Result, as the implementation of
 * ResultDAO. Writes go through two helpers built once in the constructor: an insertion adapter
 * that binds a Result's fifteen fields to an INSERT OR REPLACE statement, and a shared DELETE
 * statement. Both run inside a transaction that commits only when the statement finishes without
 * throwing. Every read takes a pooled RoomSQLiteQuery and binds its arguments. It then finds the
 * fifteen column indexes by name and copies each cursor row into a new Result through its setters.
 * Finally it closes the cursor and returns the query to its pool.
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

import za.co.draratia.app.abidirect.beans.db.Result;

/**
 * Keeps no per-call state beyond its three final fields, so one instance can serve repeated calls.
 * The statements it reuses are handed out and taken back through acquire and release.
 */
public class ResultDAO_Impl implements ResultDAO {
  /**
   * The database every method runs against: it opens and closes the transactions, runs the read
   * queries, and is the base of both write helpers.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every addResult call; it takes its SQL from createQuery and fills it
   * through bind for each Result passed in.
   */
  private final EntityInsertionAdapter __insertionAdapterOfResult;

  /**
   * Wraps the delete-everything statement so its compiled SQL can be reused across deleteAll calls
   * instead of being prepared each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Takes the database and builds both write helpers at once; the constructor itself runs no SQL.
   */
  public ResultDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResult = new EntityInsertionAdapter<Result>(__db) {
      // The fifteen columns are listed in the same order as the fifteen placeholders, and bind
      // must fill positions 1 to 15 in that order. nullif(?, 0) turns an id of 0 into NULL, so a
      // Result whose id is still 0 is inserted with no explicit key, and the database can assign
      // one when id is an integer primary key. A nonzero id is written as given, and OR REPLACE
      // then replaces any existing row that conflicts with it on a unique key such as id.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Result`(`id`,`resultLogId`,`account`,`checklistId`,`employeeNr`,`district`,`channel`,`subtrade`,`contact`,`comments`,`includeInAdherence`,`dateTime`,`resultDate`,`class_of_trade_id`,`plannogram_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Position numbers are 1-based and follow the column list in createQuery: 1 id, 2
      // resultLogId, 3 account, 4 checklistId, then mostly text fields, with subtrade at 8 and
      // class_of_trade_id and plannogram_id at 14 and 15. Moving a column in the SQL without
      // moving its bind call would write values into the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, Result value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getResultLogId());
        stmt.bindLong(3, value.getAccount());
        stmt.bindLong(4, value.getChecklistId());
        // Each text field gets this null branch. A null getter result is bound as SQL NULL through
        // bindNull, and only a non-null string reaches bindString, so an unset text field is
        // stored as NULL.
        if (value.getEmployeeNr() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmployeeNr());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDistrict());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChannel());
        }
        // subtrade is numeric and bound with bindLong directly, with no null branch, between the
        // text fields at positions 7 and 9.
        stmt.bindLong(8, value.getSubtrade());
        if (value.getContact() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContact());
        }
        if (value.getComments() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getComments());
        }
        if (value.getIncludeInAdherence() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIncludeInAdherence());
        }
        if (value.getDateTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDateTime());
        }
        if (value.getResultDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getResultDate());
        }
        // The last two placeholders take class_of_trade_id and plannogram_id; they are written
        // with bindLong here, while every read method fetches them back with getInt.
        stmt.bindLong(14, value.getClass_of_trade_id());
        stmt.bindLong(15, value.getPlannogram_id());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so running it removes every row in Result.
        final String _query = "delete from Result";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one Result and returns the row id SQLite reports for it. If the insert
   * throws, setTransactionSuccessful is skipped and the transaction ends without committing, so
   * nothing is written, and the exception reaches the caller.
   */
  @Override
  public long addResult(final Result result) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfResult.insertAndReturnId(result);
      // Marks the transaction for commit; this has to come after the insert and before
      // endTransaction, or the insert is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on exception alike, so the transaction opened above is always closed;
      // it commits only if it was marked successful.
      __db.endTransaction();
    }
  }

  /**
   * Empties the Result table in one transaction and returns nothing; the deleted-row count from
   * executeUpdateDelete is discarded.
   */
  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction starts and released last, in the
    // finally block, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction; handing it back lets a later deleteAll reuse the same
      // compiled statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Reads every row of Result with no ORDER BY, so the list follows whatever order the database
   * returns; an empty table gives an empty list, not null.
   */
  @Override
  public List<Result> getAll() {
    final String _sql = "select * from Result";
    // The 0 is the number of bind arguments. The query object comes from a shared pool and must be
    // released after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are found once by name, before the row loop, so the loop can read by
      // index. A missing column makes getColumnIndexOrThrow throw before any row is read, and the
      // finally block still closes the cursor.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfResultLogId = _cursor.getColumnIndexOrThrow("resultLogId");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklistId");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employeeNr");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfContact = _cursor.getColumnIndexOrThrow("contact");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final int _cursorIndexOfIncludeInAdherence = _cursor.getColumnIndexOrThrow("includeInAdherence");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      final int _cursorIndexOfResultDate = _cursor.getColumnIndexOrThrow("resultDate");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfPlannogramId = _cursor.getColumnIndexOrThrow("plannogram_id");
      // The row count only sets the list's starting capacity; the list still grows as rows are
      // added.
      final List<Result> _result = new ArrayList<Result>(_cursor.getCount());
      // Each row becomes a new Result filled field by field through its setters. Text columns are
      // read with getString and numeric ones with getLong, except the last two, which are read
      // with getInt.
      while(_cursor.moveToNext()) {
        final Result _item;
        _item = new Result();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpResultLogId;
        _tmpResultLogId = _cursor.getLong(_cursorIndexOfResultLogId);
        _item.setResultLogId(_tmpResultLogId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final long _tmpChecklistId;
        _tmpChecklistId = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklistId(_tmpChecklistId);
        final String _tmpEmployeeNr;
        _tmpEmployeeNr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item.setEmployeeNr(_tmpEmployeeNr);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        _item.setDistrict(_tmpDistrict);
        final String _tmpChannel;
        _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        _item.setChannel(_tmpChannel);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _item.setSubtrade(_tmpSubtrade);
        final String _tmpContact;
        _tmpContact = _cursor.getString(_cursorIndexOfContact);
        _item.setContact(_tmpContact);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpIncludeInAdherence;
        _tmpIncludeInAdherence = _cursor.getString(_cursorIndexOfIncludeInAdherence);
        _item.setIncludeInAdherence(_tmpIncludeInAdherence);
        final String _tmpDateTime;
        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        _item.setDateTime(_tmpDateTime);
        final String _tmpResultDate;
        _tmpResultDate = _cursor.getString(_cursorIndexOfResultDate);
        _item.setResultDate(_tmpResultDate);
        final int _tmpClass_of_trade_id;
        // class_of_trade_id and plannogram_id are held in int locals, unlike the other numeric
        // columns, which are held as long.
        _tmpClass_of_trade_id = _cursor.getInt(_cursorIndexOfClassOfTradeId);
        _item.setClass_of_trade_id(_tmpClass_of_trade_id);
        final int _tmpPlannogram_id;
        _tmpPlannogram_id = _cursor.getInt(_cursorIndexOfPlannogramId);
        _item.setPlannogram_id(_tmpPlannogram_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to its pool, and both steps happen even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The example argument is compared with the id column; the int is widened to long for binding.
   * Returns a list, empty when no row has that id.
   */
  @Override
  public List<Result> getAllByExample(int example) {
    final String _sql = "select * from Result where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder positions start at 1, so the single argument goes to position 1.
    _statement.bindLong(_argIndex, example);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfResultLogId = _cursor.getColumnIndexOrThrow("resultLogId");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklistId");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employeeNr");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfContact = _cursor.getColumnIndexOrThrow("contact");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final int _cursorIndexOfIncludeInAdherence = _cursor.getColumnIndexOrThrow("includeInAdherence");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      final int _cursorIndexOfResultDate = _cursor.getColumnIndexOrThrow("resultDate");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfPlannogramId = _cursor.getColumnIndexOrThrow("plannogram_id");
      // Rows are mapped exactly as in getAll; only the WHERE id = ? filter differs.
      final List<Result> _result = new ArrayList<Result>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Result _item;
        _item = new Result();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpResultLogId;
        _tmpResultLogId = _cursor.getLong(_cursorIndexOfResultLogId);
        _item.setResultLogId(_tmpResultLogId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final long _tmpChecklistId;
        _tmpChecklistId = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklistId(_tmpChecklistId);
        final String _tmpEmployeeNr;
        _tmpEmployeeNr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item.setEmployeeNr(_tmpEmployeeNr);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        _item.setDistrict(_tmpDistrict);
        final String _tmpChannel;
        _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        _item.setChannel(_tmpChannel);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _item.setSubtrade(_tmpSubtrade);
        final String _tmpContact;
        _tmpContact = _cursor.getString(_cursorIndexOfContact);
        _item.setContact(_tmpContact);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpIncludeInAdherence;
        _tmpIncludeInAdherence = _cursor.getString(_cursorIndexOfIncludeInAdherence);
        _item.setIncludeInAdherence(_tmpIncludeInAdherence);
        final String _tmpDateTime;
        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        _item.setDateTime(_tmpDateTime);
        final String _tmpResultDate;
        _tmpResultDate = _cursor.getString(_cursorIndexOfResultDate);
        _item.setResultDate(_tmpResultDate);
        final int _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getInt(_cursorIndexOfClassOfTradeId);
        _item.setClass_of_trade_id(_tmpClass_of_trade_id);
        final int _tmpPlannogram_id;
        _tmpPlannogram_id = _cursor.getInt(_cursorIndexOfPlannogramId);
        _item.setPlannogram_id(_tmpPlannogram_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same id lookup as getAllByExample: binds id to the single placeholder and returns
   * every matching row as a list, empty when none match.
   */
  @Override
  public List<Result> getResult(int id) {
    final String _sql = "select * from Result where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfResultLogId = _cursor.getColumnIndexOrThrow("resultLogId");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklistId");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employeeNr");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfContact = _cursor.getColumnIndexOrThrow("contact");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final int _cursorIndexOfIncludeInAdherence = _cursor.getColumnIndexOrThrow("includeInAdherence");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      final int _cursorIndexOfResultDate = _cursor.getColumnIndexOrThrow("resultDate");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfPlannogramId = _cursor.getColumnIndexOrThrow("plannogram_id");
      final List<Result> _result = new ArrayList<Result>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Result _item;
        _item = new Result();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpResultLogId;
        _tmpResultLogId = _cursor.getLong(_cursorIndexOfResultLogId);
        _item.setResultLogId(_tmpResultLogId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final long _tmpChecklistId;
        _tmpChecklistId = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklistId(_tmpChecklistId);
        final String _tmpEmployeeNr;
        _tmpEmployeeNr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item.setEmployeeNr(_tmpEmployeeNr);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        _item.setDistrict(_tmpDistrict);
        final String _tmpChannel;
        _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        _item.setChannel(_tmpChannel);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _item.setSubtrade(_tmpSubtrade);
        final String _tmpContact;
        _tmpContact = _cursor.getString(_cursorIndexOfContact);
        _item.setContact(_tmpContact);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpIncludeInAdherence;
        _tmpIncludeInAdherence = _cursor.getString(_cursorIndexOfIncludeInAdherence);
        _item.setIncludeInAdherence(_tmpIncludeInAdherence);
        final String _tmpDateTime;
        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        _item.setDateTime(_tmpDateTime);
        final String _tmpResultDate;
        _tmpResultDate = _cursor.getString(_cursorIndexOfResultDate);
        _item.setResultDate(_tmpResultDate);
        final int _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getInt(_cursorIndexOfClassOfTradeId);
        _item.setClass_of_trade_id(_tmpClass_of_trade_id);
        final int _tmpPlannogram_id;
        _tmpPlannogram_id = _cursor.getInt(_cursorIndexOfPlannogramId);
        _item.setPlannogram_id(_tmpPlannogram_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose account column equals the given value, bound as a long; an account with
   * no rows gives an empty list.
   */
  @Override
  public List<Result> getByAccount(long account) {
    final String _sql = "select * from Result where account = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, account);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfResultLogId = _cursor.getColumnIndexOrThrow("resultLogId");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklistId");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employeeNr");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfContact = _cursor.getColumnIndexOrThrow("contact");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final int _cursorIndexOfIncludeInAdherence = _cursor.getColumnIndexOrThrow("includeInAdherence");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      final int _cursorIndexOfResultDate = _cursor.getColumnIndexOrThrow("resultDate");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfPlannogramId = _cursor.getColumnIndexOrThrow("plannogram_id");
      final List<Result> _result = new ArrayList<Result>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Result _item;
        _item = new Result();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpResultLogId;
        _tmpResultLogId = _cursor.getLong(_cursorIndexOfResultLogId);
        _item.setResultLogId(_tmpResultLogId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final long _tmpChecklistId;
        _tmpChecklistId = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklistId(_tmpChecklistId);
        final String _tmpEmployeeNr;
        _tmpEmployeeNr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item.setEmployeeNr(_tmpEmployeeNr);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        _item.setDistrict(_tmpDistrict);
        final String _tmpChannel;
        _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        _item.setChannel(_tmpChannel);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _item.setSubtrade(_tmpSubtrade);
        final String _tmpContact;
        _tmpContact = _cursor.getString(_cursorIndexOfContact);
        _item.setContact(_tmpContact);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpIncludeInAdherence;
        _tmpIncludeInAdherence = _cursor.getString(_cursorIndexOfIncludeInAdherence);
        _item.setIncludeInAdherence(_tmpIncludeInAdherence);
        final String _tmpDateTime;
        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        _item.setDateTime(_tmpDateTime);
        final String _tmpResultDate;
        _tmpResultDate = _cursor.getString(_cursorIndexOfResultDate);
        _item.setResultDate(_tmpResultDate);
        final int _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getInt(_cursorIndexOfClassOfTradeId);
        _item.setClass_of_trade_id(_tmpClass_of_trade_id);
        final int _tmpPlannogram_id;
        _tmpPlannogram_id = _cursor.getInt(_cursorIndexOfPlannogramId);
        _item.setPlannogram_id(_tmpPlannogram_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a single Result for the given id rather than a list. It is built from the first row
   * the cursor yields, or is null when no row matches, so callers have to check for null.
   */
  @Override
  public Result getByExample(int id) {
    final String _sql = "select * from Result where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfResultLogId = _cursor.getColumnIndexOrThrow("resultLogId");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklistId");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employeeNr");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfContact = _cursor.getColumnIndexOrThrow("contact");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final int _cursorIndexOfIncludeInAdherence = _cursor.getColumnIndexOrThrow("includeInAdherence");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      final int _cursorIndexOfResultDate = _cursor.getColumnIndexOrThrow("resultDate");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfPlannogramId = _cursor.getColumnIndexOrThrow("plannogram_id");
      final Result _result;
      // moveToFirst is false on an empty cursor, which selects the null branch; when more than one
      // row matches, only the first is read.
      if(_cursor.moveToFirst()) {
        _result = new Result();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpResultLogId;
        _tmpResultLogId = _cursor.getLong(_cursorIndexOfResultLogId);
        _result.setResultLogId(_tmpResultLogId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final long _tmpChecklistId;
        _tmpChecklistId = _cursor.getLong(_cursorIndexOfChecklistId);
        _result.setChecklistId(_tmpChecklistId);
        final String _tmpEmployeeNr;
        _tmpEmployeeNr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _result.setEmployeeNr(_tmpEmployeeNr);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        _result.setDistrict(_tmpDistrict);
        final String _tmpChannel;
        _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        _result.setChannel(_tmpChannel);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _result.setSubtrade(_tmpSubtrade);
        final String _tmpContact;
        _tmpContact = _cursor.getString(_cursorIndexOfContact);
        _result.setContact(_tmpContact);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _result.setComments(_tmpComments);
        final String _tmpIncludeInAdherence;
        _tmpIncludeInAdherence = _cursor.getString(_cursorIndexOfIncludeInAdherence);
        _result.setIncludeInAdherence(_tmpIncludeInAdherence);
        final String _tmpDateTime;
        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        _result.setDateTime(_tmpDateTime);
        final String _tmpResultDate;
        _tmpResultDate = _cursor.getString(_cursorIndexOfResultDate);
        _result.setResultDate(_tmpResultDate);
        final int _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getInt(_cursorIndexOfClassOfTradeId);
        _result.setClass_of_trade_id(_tmpClass_of_trade_id);
        final int _tmpPlannogram_id;
        _tmpPlannogram_id = _cursor.getInt(_cursorIndexOfPlannogramId);
        _result.setPlannogram_id(_tmpPlannogram_id);
      } else {
        // Null, not an empty Result, is what signals that nothing matched.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose id is in the given array. The SQL is built at call time with one
   * placeholder per element, e.g. ids {4, 9, 12} gives "select * from Result where id in (?,?,?)",
   * with 4, 9 and 12 bound to positions 1, 2 and 3. A null array throws NullPointerException at
   * ids.length. A repeated id does not repeat its row, because IN matches each stored row once,
   * and the rows' order need not match the array.
   */
  @Override
  public List<Result> getAllWithIds(long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from Result where id in (");
    final int _inputSize = ids.length;
    // appendPlaceholders writes comma-separated question marks, one per id, so the placeholder
    // count and the bound argument count stay equal.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The bind-argument count equals the array length, and RoomSQLiteQuery.acquire is sized by it.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in array order to positions 1 through n; _argIndex moves forward once per element,
    // so each placeholder gets exactly one value.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfResultLogId = _cursor.getColumnIndexOrThrow("resultLogId");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklistId");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employeeNr");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfContact = _cursor.getColumnIndexOrThrow("contact");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final int _cursorIndexOfIncludeInAdherence = _cursor.getColumnIndexOrThrow("includeInAdherence");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      final int _cursorIndexOfResultDate = _cursor.getColumnIndexOrThrow("resultDate");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfPlannogramId = _cursor.getColumnIndexOrThrow("plannogram_id");
      final List<Result> _result = new ArrayList<Result>(_cursor.getCount());
      // Rows are mapped exactly as in getAll; the row variable is _item_1 because _item already
      // names the loop variable over ids above.
      while(_cursor.moveToNext()) {
        final Result _item_1;
        _item_1 = new Result();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpResultLogId;
        _tmpResultLogId = _cursor.getLong(_cursorIndexOfResultLogId);
        _item_1.setResultLogId(_tmpResultLogId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        final long _tmpChecklistId;
        _tmpChecklistId = _cursor.getLong(_cursorIndexOfChecklistId);
        _item_1.setChecklistId(_tmpChecklistId);
        final String _tmpEmployeeNr;
        _tmpEmployeeNr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item_1.setEmployeeNr(_tmpEmployeeNr);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        _item_1.setDistrict(_tmpDistrict);
        final String _tmpChannel;
        _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        _item_1.setChannel(_tmpChannel);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _item_1.setSubtrade(_tmpSubtrade);
        final String _tmpContact;
        _tmpContact = _cursor.getString(_cursorIndexOfContact);
        _item_1.setContact(_tmpContact);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item_1.setComments(_tmpComments);
        final String _tmpIncludeInAdherence;
        _tmpIncludeInAdherence = _cursor.getString(_cursorIndexOfIncludeInAdherence);
        _item_1.setIncludeInAdherence(_tmpIncludeInAdherence);
        final String _tmpDateTime;
        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        _item_1.setDateTime(_tmpDateTime);
        final String _tmpResultDate;
        _tmpResultDate = _cursor.getString(_cursorIndexOfResultDate);
        _item_1.setResultDate(_tmpResultDate);
        final int _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getInt(_cursorIndexOfClassOfTradeId);
        _item_1.setClass_of_trade_id(_tmpClass_of_trade_id);
        final int _tmpPlannogram_id;
        _tmpPlannogram_id = _cursor.getInt(_cursorIndexOfPlannogramId);
        _item_1.setPlannogram_id(_tmpPlannogram_id);
        _result.add(_item_1);
      }
      // An array whose ids match no row gives an empty list.
      return _result;
    } finally {
      // Cleanup matches the other reads: the cursor is closed, then the pooled query is released,
      // even when mapping fails.
      _cursor.close();
      _statement.release();
    }
  }
}
