/*
 * Reads and writes rows of the Pda table through a Room database, mapping each row to a Pda object
 * with a long id and twelve string fields. The constructor builds two reusable statement holders
 * over the shared RoomDatabase, one for insert-or-replace and one for clearing the table, and the
 * write methods run them inside a transaction. Each of the four read methods acquires a pooled
 * query, binds any id arguments, walks the cursor to copy columns into new Pda objects, and closes
 * the cursor and releases the query in a finally block.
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

import za.co.draratia.app.abidirect.beans.db.Pda;

@SuppressWarnings("unchecked")
public class PdaDAO_Impl implements PdaDAO {
  /**
   * Database handle shared by every method; all statements and queries are compiled and run
   * against it.
   */
  private final RoomDatabase __db;
  
  /**
   * Built once in the constructor and reused by every addPda call, so the INSERT text is compiled
   * per use through the adapter rather than rebuilt by hand.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPda;
  
  /**
   * Shared statement holder for the delete; deleteAll must pair each acquire with a release so the
   * holder can hand the compiled statement out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  
  public PdaDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list in createQuery and the parameter indexes in bind must stay in the same
    // order: parameter n is the n-th column, so adding or moving a column means changing both.
    this.__insertionAdapterOfPda = new EntityInsertionAdapter<Pda>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it is stored, so a Pda whose id is still
        // 0 is inserted with a null id instead of the literal 0; OR REPLACE makes a row that
        // clashes on a key overwrite the existing row instead of failing.
        return "INSERT OR REPLACE INTO `Pda`(`id`,`pdaCode`,`mechanics`,`startDate`,`endDate`,`product`,`pack`,`rrp`,`nam`,`customer`,`promoDiscount`,`dealStartDate`,`dealEndDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Pda value) {
        // The id is bound as a long with no null check; SQLite parameter indexes start at 1, so
        // index 1 is id and 13 is dealEndDate.
        stmt.bindLong(1, value.getId());
        // Each string field is bound as SQL NULL when it is null, since bindString cannot take a
        // null value; the same pattern repeats for parameters 2 to 13.
        if (value.getPdaCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPdaCode());
        }
        if (value.getMechanics() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMechanics());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndDate());
        }
        if (value.getProduct() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProduct());
        }
        if (value.getPack() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPack());
        }
        if (value.getRrp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRrp());
        }
        if (value.getNam() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNam());
        }
        if (value.getCustomer() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomer());
        }
        if (value.getPromoDiscount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPromoDiscount());
        }
        if (value.getDealStartDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDealStartDate());
        }
        if (value.getDealEndDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDealEndDate());
        }
      }
    };
    // A single fixed statement with no parameters, so nothing is bound before it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Pda";
        return _query;
        }
    };
  }

  /**
   * Inserts or replaces one row; a null pda is passed straight to the adapter.
   */
  @Override
  public void addPda(Pda pda) {
    // The insert runs in its own transaction; if insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPda.insert(pda);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is closed on both success and failure.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction opens and released only after it ends, so
    // it stays held for the whole delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row of Pda; the count of deleted rows is not returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction; dropping it would leave the shared statement marked as
      // in use.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns every row in whatever order SQLite yields them, since the query has no ORDER BY; an
   * empty table gives an empty list, never null.
   */
  @Override
  public List<Pda> getAll() {
    final String _sql = "select * from Pda";
    // The second argument is the number of bind parameters, 0 here, because the query has no
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop, and reused for every row;
      // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from the
      // result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPdaCode = _cursor.getColumnIndexOrThrow("pdaCode");
      final int _cursorIndexOfMechanics = _cursor.getColumnIndexOrThrow("mechanics");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
      final int _cursorIndexOfProduct = _cursor.getColumnIndexOrThrow("product");
      final int _cursorIndexOfPack = _cursor.getColumnIndexOrThrow("pack");
      final int _cursorIndexOfRrp = _cursor.getColumnIndexOrThrow("rrp");
      final int _cursorIndexOfNam = _cursor.getColumnIndexOrThrow("nam");
      final int _cursorIndexOfCustomer = _cursor.getColumnIndexOrThrow("customer");
      final int _cursorIndexOfPromoDiscount = _cursor.getColumnIndexOrThrow("promoDiscount");
      final int _cursorIndexOfDealStartDate = _cursor.getColumnIndexOrThrow("dealStartDate");
      final int _cursorIndexOfDealEndDate = _cursor.getColumnIndexOrThrow("dealEndDate");
      // The list is presized to the row count so adding every row needs no regrowth.
      final List<Pda> _result = new ArrayList<Pda>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Pda _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPdaCode;
        // getString returns null for a NULL column, so nullable fields round-trip as null just as
        // bind stored them.
        _tmpPdaCode = _cursor.getString(_cursorIndexOfPdaCode);
        final String _tmpMechanics;
        _tmpMechanics = _cursor.getString(_cursorIndexOfMechanics);
        final String _tmpStartDate;
        _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        final String _tmpEndDate;
        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        final String _tmpProduct;
        _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        final String _tmpPack;
        _tmpPack = _cursor.getString(_cursorIndexOfPack);
        final String _tmpRrp;
        _tmpRrp = _cursor.getString(_cursorIndexOfRrp);
        final String _tmpNam;
        _tmpNam = _cursor.getString(_cursorIndexOfNam);
        final String _tmpCustomer;
        _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
        final String _tmpPromoDiscount;
        _tmpPromoDiscount = _cursor.getString(_cursorIndexOfPromoDiscount);
        final String _tmpDealStartDate;
        _tmpDealStartDate = _cursor.getString(_cursorIndexOfDealStartDate);
        final String _tmpDealEndDate;
        _tmpDealEndDate = _cursor.getString(_cursorIndexOfDealEndDate);
        // The object is built with the no-argument constructor and filled by setters, so Pda needs
        // a public setter for each of the thirteen columns.
        _item = new Pda();
        _item.setId(_tmpId);
        _item.setPdaCode(_tmpPdaCode);
        _item.setMechanics(_tmpMechanics);
        _item.setStartDate(_tmpStartDate);
        _item.setEndDate(_tmpEndDate);
        _item.setProduct(_tmpProduct);
        _item.setPack(_tmpPack);
        _item.setRrp(_tmpRrp);
        _item.setNam(_tmpNam);
        _item.setCustomer(_tmpCustomer);
        _item.setPromoDiscount(_tmpPromoDiscount);
        _item.setDealStartDate(_tmpDealStartDate);
        _item.setDealEndDate(_tmpDealEndDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen in finally, so they run even when
      // a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a list of all rows whose id equals the argument, usually zero or one; no match gives
   * an empty list.
   */
  @Override
  public List<Pda> getAllByExample(int id) {
    final String _sql = "select * from Pda where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long and bound to the single placeholder at index 1.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPdaCode = _cursor.getColumnIndexOrThrow("pdaCode");
      final int _cursorIndexOfMechanics = _cursor.getColumnIndexOrThrow("mechanics");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
      final int _cursorIndexOfProduct = _cursor.getColumnIndexOrThrow("product");
      final int _cursorIndexOfPack = _cursor.getColumnIndexOrThrow("pack");
      final int _cursorIndexOfRrp = _cursor.getColumnIndexOrThrow("rrp");
      final int _cursorIndexOfNam = _cursor.getColumnIndexOrThrow("nam");
      final int _cursorIndexOfCustomer = _cursor.getColumnIndexOrThrow("customer");
      final int _cursorIndexOfPromoDiscount = _cursor.getColumnIndexOrThrow("promoDiscount");
      final int _cursorIndexOfDealStartDate = _cursor.getColumnIndexOrThrow("dealStartDate");
      final int _cursorIndexOfDealEndDate = _cursor.getColumnIndexOrThrow("dealEndDate");
      final List<Pda> _result = new ArrayList<Pda>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Pda _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPdaCode;
        _tmpPdaCode = _cursor.getString(_cursorIndexOfPdaCode);
        final String _tmpMechanics;
        _tmpMechanics = _cursor.getString(_cursorIndexOfMechanics);
        final String _tmpStartDate;
        _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        final String _tmpEndDate;
        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        final String _tmpProduct;
        _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        final String _tmpPack;
        _tmpPack = _cursor.getString(_cursorIndexOfPack);
        final String _tmpRrp;
        _tmpRrp = _cursor.getString(_cursorIndexOfRrp);
        final String _tmpNam;
        _tmpNam = _cursor.getString(_cursorIndexOfNam);
        final String _tmpCustomer;
        _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
        final String _tmpPromoDiscount;
        _tmpPromoDiscount = _cursor.getString(_cursorIndexOfPromoDiscount);
        final String _tmpDealStartDate;
        _tmpDealStartDate = _cursor.getString(_cursorIndexOfDealStartDate);
        final String _tmpDealEndDate;
        _tmpDealEndDate = _cursor.getString(_cursorIndexOfDealEndDate);
        _item = new Pda();
        _item.setId(_tmpId);
        _item.setPdaCode(_tmpPdaCode);
        _item.setMechanics(_tmpMechanics);
        _item.setStartDate(_tmpStartDate);
        _item.setEndDate(_tmpEndDate);
        _item.setProduct(_tmpProduct);
        _item.setPack(_tmpPack);
        _item.setRrp(_tmpRrp);
        _item.setNam(_tmpNam);
        _item.setCustomer(_tmpCustomer);
        _item.setPromoDiscount(_tmpPromoDiscount);
        _item.setDealStartDate(_tmpDealStartDate);
        _item.setDealEndDate(_tmpDealEndDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same query as getAllByExample, but only the first row is mapped.
   */
  @Override
  public Pda getByExample(int id) {
    final String _sql = "select * from Pda where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPdaCode = _cursor.getColumnIndexOrThrow("pdaCode");
      final int _cursorIndexOfMechanics = _cursor.getColumnIndexOrThrow("mechanics");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
      final int _cursorIndexOfProduct = _cursor.getColumnIndexOrThrow("product");
      final int _cursorIndexOfPack = _cursor.getColumnIndexOrThrow("pack");
      final int _cursorIndexOfRrp = _cursor.getColumnIndexOrThrow("rrp");
      final int _cursorIndexOfNam = _cursor.getColumnIndexOrThrow("nam");
      final int _cursorIndexOfCustomer = _cursor.getColumnIndexOrThrow("customer");
      final int _cursorIndexOfPromoDiscount = _cursor.getColumnIndexOrThrow("promoDiscount");
      final int _cursorIndexOfDealStartDate = _cursor.getColumnIndexOrThrow("dealStartDate");
      final int _cursorIndexOfDealEndDate = _cursor.getColumnIndexOrThrow("dealEndDate");
      final Pda _result;
      // moveToFirst is false when no row matches, which leads to the null branch; any rows after
      // the first are ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPdaCode;
        _tmpPdaCode = _cursor.getString(_cursorIndexOfPdaCode);
        final String _tmpMechanics;
        _tmpMechanics = _cursor.getString(_cursorIndexOfMechanics);
        final String _tmpStartDate;
        _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        final String _tmpEndDate;
        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        final String _tmpProduct;
        _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        final String _tmpPack;
        _tmpPack = _cursor.getString(_cursorIndexOfPack);
        final String _tmpRrp;
        _tmpRrp = _cursor.getString(_cursorIndexOfRrp);
        final String _tmpNam;
        _tmpNam = _cursor.getString(_cursorIndexOfNam);
        final String _tmpCustomer;
        _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
        final String _tmpPromoDiscount;
        _tmpPromoDiscount = _cursor.getString(_cursorIndexOfPromoDiscount);
        final String _tmpDealStartDate;
        _tmpDealStartDate = _cursor.getString(_cursorIndexOfDealStartDate);
        final String _tmpDealEndDate;
        _tmpDealEndDate = _cursor.getString(_cursorIndexOfDealEndDate);
        _result = new Pda();
        _result.setId(_tmpId);
        _result.setPdaCode(_tmpPdaCode);
        _result.setMechanics(_tmpMechanics);
        _result.setStartDate(_tmpStartDate);
        _result.setEndDate(_tmpEndDate);
        _result.setProduct(_tmpProduct);
        _result.setPack(_tmpPack);
        _result.setRrp(_tmpRrp);
        _result.setNam(_tmpNam);
        _result.setCustomer(_tmpCustomer);
        _result.setPromoDiscount(_tmpPromoDiscount);
        _result.setDealStartDate(_tmpDealStartDate);
        _result.setDealEndDate(_tmpDealEndDate);
      } else {
        // Callers must check for null, since a missing id yields no Pda rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches the rows whose id appears in ids; ids must not be null, since ids.length would throw
   * NullPointerException.
   */
  @Override
  public List<Pda> getAllWithIds(long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is rebuilt on every call because the number of placeholders depends on the array
    // length.
    _stringBuilder.append("select * from Pda where id in (");
    final int _inputSize = ids.length;
    // Appends one comma-separated placeholder per id; for ids {4, 9, 12} the text becomes "select
    // * from Pda where id in (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The list is the only parameter source, so the bind count equals the array length; 3 ids give
    // 3 arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in array order starting at index 1; for {4, 9, 12} index 1 gets 4, index 2 gets 9
    // and index 3 gets 12.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The query runs only after every placeholder is bound.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPdaCode = _cursor.getColumnIndexOrThrow("pdaCode");
      final int _cursorIndexOfMechanics = _cursor.getColumnIndexOrThrow("mechanics");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
      final int _cursorIndexOfProduct = _cursor.getColumnIndexOrThrow("product");
      final int _cursorIndexOfPack = _cursor.getColumnIndexOrThrow("pack");
      final int _cursorIndexOfRrp = _cursor.getColumnIndexOrThrow("rrp");
      final int _cursorIndexOfNam = _cursor.getColumnIndexOrThrow("nam");
      final int _cursorIndexOfCustomer = _cursor.getColumnIndexOrThrow("customer");
      final int _cursorIndexOfPromoDiscount = _cursor.getColumnIndexOrThrow("promoDiscount");
      final int _cursorIndexOfDealStartDate = _cursor.getColumnIndexOrThrow("dealStartDate");
      final int _cursorIndexOfDealEndDate = _cursor.getColumnIndexOrThrow("dealEndDate");
      // A duplicate id in the array still matches its row once, because IN tests membership, so
      // the list may be shorter than ids.
      final List<Pda> _result = new ArrayList<Pda>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The row variable is named _item_1 because _item is the name of the loop variable in the
        // binding loop above.
        final Pda _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPdaCode;
        _tmpPdaCode = _cursor.getString(_cursorIndexOfPdaCode);
        final String _tmpMechanics;
        _tmpMechanics = _cursor.getString(_cursorIndexOfMechanics);
        final String _tmpStartDate;
        _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        final String _tmpEndDate;
        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        final String _tmpProduct;
        _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        final String _tmpPack;
        _tmpPack = _cursor.getString(_cursorIndexOfPack);
        final String _tmpRrp;
        _tmpRrp = _cursor.getString(_cursorIndexOfRrp);
        final String _tmpNam;
        _tmpNam = _cursor.getString(_cursorIndexOfNam);
        final String _tmpCustomer;
        _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
        final String _tmpPromoDiscount;
        _tmpPromoDiscount = _cursor.getString(_cursorIndexOfPromoDiscount);
        final String _tmpDealStartDate;
        _tmpDealStartDate = _cursor.getString(_cursorIndexOfDealStartDate);
        final String _tmpDealEndDate;
        _tmpDealEndDate = _cursor.getString(_cursorIndexOfDealEndDate);
        _item_1 = new Pda();
        _item_1.setId(_tmpId);
        _item_1.setPdaCode(_tmpPdaCode);
        _item_1.setMechanics(_tmpMechanics);
        _item_1.setStartDate(_tmpStartDate);
        _item_1.setEndDate(_tmpEndDate);
        _item_1.setProduct(_tmpProduct);
        _item_1.setPack(_tmpPack);
        _item_1.setRrp(_tmpRrp);
        _item_1.setNam(_tmpNam);
        _item_1.setCustomer(_tmpCustomer);
        _item_1.setPromoDiscount(_tmpPromoDiscount);
        _item_1.setDealStartDate(_tmpDealStartDate);
        _item_1.setDealEndDate(_tmpDealEndDate);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
