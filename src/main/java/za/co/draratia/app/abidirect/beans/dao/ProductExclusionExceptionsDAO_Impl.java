/*
 * Stores and reads rows of the ProductExclusionExceptions table through Room's RoomDatabase,
 * turning each row into a ProductExclusionExceptions object and back. Writes go through a prepared
 * insert-or-replace adapter and a shared delete statement, each run inside its own transaction.
 * The read methods follow one pattern: build SQL, bind arguments by 1-based index, look up column
 * positions once, copy each cursor row into a new object, and close the cursor and release the
 * statement in a finally block. getExclusionsExceptions differs from the others because it uses
 * each stored row to build a filter-text fragment instead of returning the stored fields.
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

import za.co.draratia.app.abidirect.beans.db.ProductExclusionExceptions;

public class ProductExclusionExceptionsDAO_Impl implements ProductExclusionExceptionsDAO {
  /**
   * Database shared by every method here; all queries, transactions and the two prepared
   * statements below are tied to it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert, so the INSERT SQL is compiled only
   * when the adapter first needs it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProductExclusionExceptions;

  /**
   * Reusable DELETE statement; callers must pair each acquire with a release so the next call can
   * reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only wires up the two prepared statements and does not touch the database; no SQL runs until a
   * DAO method is called.
   */
  public ProductExclusionExceptionsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductExclusionExceptions = new EntityInsertionAdapter<ProductExclusionExceptions>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an _id of 0 into NULL, so SQLite chooses the key for a new row. A
        // nonzero _id is written as given, and OR REPLACE then overwrites any row already holding
        // that key. For example, _id 0 becomes a fresh row, while _id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `ProductExclusionExceptions`(`_id`,`id`,`name`,`product_exclusion_id`,`industry_sector`,`sales_district`,`sales_office`,`class_of_trade`,`trade_channel`,`subtrade_channel`,`national_account`,`regional_account`,`account`,`qry`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductExclusionExceptions value) {
        // Parameter positions 1 to 14 must match the column order in the INSERT text above; adding
        // or reordering a column means changing both places together.
        stmt.bindLong(1, value.get_id());
        // Each String field is checked for null because bindString cannot take null; a null field
        // is stored as SQL NULL. The same check repeats for parameters 3 to 14.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getProduct_exclusion_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProduct_exclusion_id());
        }
        if (value.getIndustry_sector() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIndustry_sector());
        }
        if (value.getSales_district() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSales_district());
        }
        if (value.getSales_office() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSales_office());
        }
        if (value.getClass_of_trade() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getClass_of_trade());
        }
        if (value.getTrade_channel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTrade_channel());
        }
        if (value.getSubtrade_channel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSubtrade_channel());
        }
        if (value.getNational_account() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNational_account());
        }
        if (value.getRegional_account() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRegional_account());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAccount());
        }
        if (value.getQry() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getQry());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with no WHERE clause, so the table is emptied but its schema stays.
        final String _query = "delete from ProductExclusionExceptions";
        return _query;
      }
    };
  }

  /**
   * Returns the row id that insertAndReturnId reports for the inserted or replaced row.
   */
  @Override
  public long addProductExclusionExceptions(ProductExclusionExceptions productExclusionExceptions) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfProductExclusionExceptions.insertAndReturnId(productExclusionExceptions);
      // endTransaction commits only if this flag was set. If the insert throws, the flag is never
      // set and the finally block rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction begins and released in the finally block after it ends, so
    // the shared statement is returned even when the delete throws.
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

  /**
   * Reads every row into a new list; an empty table gives an empty list, not null.
   */
  @Override
  public List<ProductExclusionExceptions> getAll() {
    final String _sql = "select * from ProductExclusionExceptions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop. getColumnIndexOrThrow throws if the
      // table lacks a column, so a schema that differs from these names fails here and not while
      // mapping rows.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      // "_id" and "id" are separate columns: _id is the numeric key read with getLong, and id is
      // text read with getString.
      final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfProductExclusionId = _cursor.getColumnIndexOrThrow("product_exclusion_id");
      final int _cursorIndexOfIndustrySector = _cursor.getColumnIndexOrThrow("industry_sector");
      final int _cursorIndexOfSalesDistrict = _cursor.getColumnIndexOrThrow("sales_district");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("sales_office");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfTradeChannel = _cursor.getColumnIndexOrThrow("trade_channel");
      final int _cursorIndexOfSubtradeChannel = _cursor.getColumnIndexOrThrow("subtrade_channel");
      final int _cursorIndexOfNationalAccount = _cursor.getColumnIndexOrThrow("national_account");
      final int _cursorIndexOfRegionalAccount = _cursor.getColumnIndexOrThrow("regional_account");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfQry = _cursor.getColumnIndexOrThrow("qry");
      // Presized to the cursor's row count so the list does not grow while rows are added.
      final List<ProductExclusionExceptions> _result = new ArrayList<ProductExclusionExceptions>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and is skipped on
      // an empty result.
      while(_cursor.moveToNext()) {
        final ProductExclusionExceptions _item;
        _item = new ProductExclusionExceptions();
        final long _tmp__id;
        _tmp__id = _cursor.getLong(_cursorIndexOfId);
        _item.set_id(_tmp__id);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId_1);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpProduct_exclusion_id;
        _tmpProduct_exclusion_id = _cursor.getString(_cursorIndexOfProductExclusionId);
        _item.setProduct_exclusion_id(_tmpProduct_exclusion_id);
        final String _tmpIndustry_sector;
        _tmpIndustry_sector = _cursor.getString(_cursorIndexOfIndustrySector);
        _item.setIndustry_sector(_tmpIndustry_sector);
        final String _tmpSales_district;
        _tmpSales_district = _cursor.getString(_cursorIndexOfSalesDistrict);
        _item.setSales_district(_tmpSales_district);
        final String _tmpSales_office;
        _tmpSales_office = _cursor.getString(_cursorIndexOfSalesOffice);
        _item.setSales_office(_tmpSales_office);
        final String _tmpClass_of_trade;
        _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
        _item.setClass_of_trade(_tmpClass_of_trade);
        final String _tmpTrade_channel;
        _tmpTrade_channel = _cursor.getString(_cursorIndexOfTradeChannel);
        _item.setTrade_channel(_tmpTrade_channel);
        final String _tmpSubtrade_channel;
        _tmpSubtrade_channel = _cursor.getString(_cursorIndexOfSubtradeChannel);
        _item.setSubtrade_channel(_tmpSubtrade_channel);
        final String _tmpNational_account;
        _tmpNational_account = _cursor.getString(_cursorIndexOfNationalAccount);
        _item.setNational_account(_tmpNational_account);
        final String _tmpRegional_account;
        _tmpRegional_account = _cursor.getString(_cursorIndexOfRegionalAccount);
        _item.setRegional_account(_tmpRegional_account);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpQry;
        _tmpQry = _cursor.getString(_cursorIndexOfQry);
        _item.setQry(_tmpQry);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released; both always run, even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds the int argument against the id column, which the insert stores as text, and returns
   * every matching row in cursor order.
   */
  @Override
  public List<ProductExclusionExceptions> getAllByExample(int id) {
    final String _sql = "select * from ProductExclusionExceptions where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Room's arguments are 1-based, so the single placeholder is index 1.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfProductExclusionId = _cursor.getColumnIndexOrThrow("product_exclusion_id");
      final int _cursorIndexOfIndustrySector = _cursor.getColumnIndexOrThrow("industry_sector");
      final int _cursorIndexOfSalesDistrict = _cursor.getColumnIndexOrThrow("sales_district");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("sales_office");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfTradeChannel = _cursor.getColumnIndexOrThrow("trade_channel");
      final int _cursorIndexOfSubtradeChannel = _cursor.getColumnIndexOrThrow("subtrade_channel");
      final int _cursorIndexOfNationalAccount = _cursor.getColumnIndexOrThrow("national_account");
      final int _cursorIndexOfRegionalAccount = _cursor.getColumnIndexOrThrow("regional_account");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfQry = _cursor.getColumnIndexOrThrow("qry");
      final List<ProductExclusionExceptions> _result = new ArrayList<ProductExclusionExceptions>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductExclusionExceptions _item;
        _item = new ProductExclusionExceptions();
        final long _tmp__id;
        _tmp__id = _cursor.getLong(_cursorIndexOfId);
        _item.set_id(_tmp__id);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId_1);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpProduct_exclusion_id;
        _tmpProduct_exclusion_id = _cursor.getString(_cursorIndexOfProductExclusionId);
        _item.setProduct_exclusion_id(_tmpProduct_exclusion_id);
        final String _tmpIndustry_sector;
        _tmpIndustry_sector = _cursor.getString(_cursorIndexOfIndustrySector);
        _item.setIndustry_sector(_tmpIndustry_sector);
        final String _tmpSales_district;
        _tmpSales_district = _cursor.getString(_cursorIndexOfSalesDistrict);
        _item.setSales_district(_tmpSales_district);
        final String _tmpSales_office;
        _tmpSales_office = _cursor.getString(_cursorIndexOfSalesOffice);
        _item.setSales_office(_tmpSales_office);
        final String _tmpClass_of_trade;
        _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
        _item.setClass_of_trade(_tmpClass_of_trade);
        final String _tmpTrade_channel;
        _tmpTrade_channel = _cursor.getString(_cursorIndexOfTradeChannel);
        _item.setTrade_channel(_tmpTrade_channel);
        final String _tmpSubtrade_channel;
        _tmpSubtrade_channel = _cursor.getString(_cursorIndexOfSubtradeChannel);
        _item.setSubtrade_channel(_tmpSubtrade_channel);
        final String _tmpNational_account;
        _tmpNational_account = _cursor.getString(_cursorIndexOfNationalAccount);
        _item.setNational_account(_tmpNational_account);
        final String _tmpRegional_account;
        _tmpRegional_account = _cursor.getString(_cursorIndexOfRegionalAccount);
        _item.setRegional_account(_tmpRegional_account);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpQry;
        _tmpQry = _cursor.getString(_cursorIndexOfQry);
        _item.setQry(_tmpQry);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same query as getAllByExample but keeps at most one row.
   */
  @Override
  public ProductExclusionExceptions getByExample(int id) {
    final String _sql = "select * from ProductExclusionExceptions where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfProductExclusionId = _cursor.getColumnIndexOrThrow("product_exclusion_id");
      final int _cursorIndexOfIndustrySector = _cursor.getColumnIndexOrThrow("industry_sector");
      final int _cursorIndexOfSalesDistrict = _cursor.getColumnIndexOrThrow("sales_district");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("sales_office");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfTradeChannel = _cursor.getColumnIndexOrThrow("trade_channel");
      final int _cursorIndexOfSubtradeChannel = _cursor.getColumnIndexOrThrow("subtrade_channel");
      final int _cursorIndexOfNationalAccount = _cursor.getColumnIndexOrThrow("national_account");
      final int _cursorIndexOfRegionalAccount = _cursor.getColumnIndexOrThrow("regional_account");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfQry = _cursor.getColumnIndexOrThrow("qry");
      final ProductExclusionExceptions _result;
      // Only the first matching row is mapped; any later matches are ignored.
      if(_cursor.moveToFirst()) {
        _result = new ProductExclusionExceptions();
        final long _tmp__id;
        _tmp__id = _cursor.getLong(_cursorIndexOfId);
        _result.set_id(_tmp__id);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId_1);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpProduct_exclusion_id;
        _tmpProduct_exclusion_id = _cursor.getString(_cursorIndexOfProductExclusionId);
        _result.setProduct_exclusion_id(_tmpProduct_exclusion_id);
        final String _tmpIndustry_sector;
        _tmpIndustry_sector = _cursor.getString(_cursorIndexOfIndustrySector);
        _result.setIndustry_sector(_tmpIndustry_sector);
        final String _tmpSales_district;
        _tmpSales_district = _cursor.getString(_cursorIndexOfSalesDistrict);
        _result.setSales_district(_tmpSales_district);
        final String _tmpSales_office;
        _tmpSales_office = _cursor.getString(_cursorIndexOfSalesOffice);
        _result.setSales_office(_tmpSales_office);
        final String _tmpClass_of_trade;
        _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
        _result.setClass_of_trade(_tmpClass_of_trade);
        final String _tmpTrade_channel;
        _tmpTrade_channel = _cursor.getString(_cursorIndexOfTradeChannel);
        _result.setTrade_channel(_tmpTrade_channel);
        final String _tmpSubtrade_channel;
        _tmpSubtrade_channel = _cursor.getString(_cursorIndexOfSubtradeChannel);
        _result.setSubtrade_channel(_tmpSubtrade_channel);
        final String _tmpNational_account;
        _tmpNational_account = _cursor.getString(_cursorIndexOfNationalAccount);
        _result.setNational_account(_tmpNational_account);
        final String _tmpRegional_account;
        _tmpRegional_account = _cursor.getString(_cursorIndexOfRegionalAccount);
        _result.setRegional_account(_tmpRegional_account);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final String _tmpQry;
        _tmpQry = _cursor.getString(_cursorIndexOfQry);
        _result.setQry(_tmpQry);
      } else {
        // With no match the method returns null instead of throwing, so callers must check for
        // null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds one "?" per array element so the IN list has exactly as many placeholders as values
   * bound below.
   */
  @Override
  public List<ProductExclusionExceptions> getAllWithIds(long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ProductExclusionExceptions where id in (");
    final int _inputSize = ids.length;
    // For ids {3, 5} this appends "?,?", giving "... where id in (?,?)", with 3 bound at index 1
    // and 5 at index 2. An empty array gives "in ()", which SQLite accepts and which matches no
    // rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // _argIndex moves forward one step per element, so array order decides placeholder order.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfProductExclusionId = _cursor.getColumnIndexOrThrow("product_exclusion_id");
      final int _cursorIndexOfIndustrySector = _cursor.getColumnIndexOrThrow("industry_sector");
      final int _cursorIndexOfSalesDistrict = _cursor.getColumnIndexOrThrow("sales_district");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("sales_office");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfTradeChannel = _cursor.getColumnIndexOrThrow("trade_channel");
      final int _cursorIndexOfSubtradeChannel = _cursor.getColumnIndexOrThrow("subtrade_channel");
      final int _cursorIndexOfNationalAccount = _cursor.getColumnIndexOrThrow("national_account");
      final int _cursorIndexOfRegionalAccount = _cursor.getColumnIndexOrThrow("regional_account");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfQry = _cursor.getColumnIndexOrThrow("qry");
      final List<ProductExclusionExceptions> _result = new ArrayList<ProductExclusionExceptions>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductExclusionExceptions _item_1;
        _item_1 = new ProductExclusionExceptions();
        final long _tmp__id;
        _tmp__id = _cursor.getLong(_cursorIndexOfId);
        _item_1.set_id(_tmp__id);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId_1);
        _item_1.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final String _tmpProduct_exclusion_id;
        _tmpProduct_exclusion_id = _cursor.getString(_cursorIndexOfProductExclusionId);
        _item_1.setProduct_exclusion_id(_tmpProduct_exclusion_id);
        final String _tmpIndustry_sector;
        _tmpIndustry_sector = _cursor.getString(_cursorIndexOfIndustrySector);
        _item_1.setIndustry_sector(_tmpIndustry_sector);
        final String _tmpSales_district;
        _tmpSales_district = _cursor.getString(_cursorIndexOfSalesDistrict);
        _item_1.setSales_district(_tmpSales_district);
        final String _tmpSales_office;
        _tmpSales_office = _cursor.getString(_cursorIndexOfSalesOffice);
        _item_1.setSales_office(_tmpSales_office);
        final String _tmpClass_of_trade;
        _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
        _item_1.setClass_of_trade(_tmpClass_of_trade);
        final String _tmpTrade_channel;
        _tmpTrade_channel = _cursor.getString(_cursorIndexOfTradeChannel);
        _item_1.setTrade_channel(_tmpTrade_channel);
        final String _tmpSubtrade_channel;
        _tmpSubtrade_channel = _cursor.getString(_cursorIndexOfSubtradeChannel);
        _item_1.setSubtrade_channel(_tmpSubtrade_channel);
        final String _tmpNational_account;
        _tmpNational_account = _cursor.getString(_cursorIndexOfNationalAccount);
        _item_1.setNational_account(_tmpNational_account);
        final String _tmpRegional_account;
        _tmpRegional_account = _cursor.getString(_cursorIndexOfRegionalAccount);
        _item_1.setRegional_account(_tmpRegional_account);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        final String _tmpQry;
        _tmpQry = _cursor.getString(_cursorIndexOfQry);
        _item_1.setQry(_tmpQry);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one object per distinct (product_exclusion_id, filter text) pair for the given
   * exclusion ids. The filter text is built in SQL from each row's non-empty fields.
   */
  @Override
  public List<ProductExclusionExceptions> getExclusionsExceptions(long[] productGroupIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The outer SELECT joins the seven per-field fragments from the inner query into a single qry
    // column; the order here sets the order of fragments in the result text.
    _stringBuilder.append("SELECT _id, product_exclusion_id, (ind_sect_qry || sales_office_qry || trd_chnl_qry || subtrd_chnl_qry || nat_acc_qry || reg_acc_qry || sales_district_qry) AS qry ");
    _stringBuilder.append("FROM (");
    // Each CASE emits a fragment only when the field is not an empty string. A NULL field also
    // falls to the ELSE branch, because NULL != '' is not true, so it adds '' and not NULL.
    _stringBuilder.append("SELECT _id, product_exclusion_id, CASE WHEN e.industry_sector != '' THEN ('o.industry_sector ='||");
    _stringBuilder.append("+\"'\"||e.industry_sector||+\"'\"");
    _stringBuilder.append(") ELSE '' END AS ind_sect_qry, ");
    // Same pattern as the industry-sector fragment: a non-empty sales_office becomes an equality
    // test on o.salesOffice with the value in single quotes.
    _stringBuilder.append("CASE WHEN e.sales_office != '' THEN ('o.salesOffice = '||");
    _stringBuilder.append("+\"'\"||e.sales_office||+\"'\"");
    _stringBuilder.append(") ELSE '' END AS sales_office_qry, ");
    _stringBuilder.append("CASE WHEN e.sales_district != '' THEN(");
    // A sales_district is not compared directly. Each code in District whose area equals it is
    // wrapped in single quotes and joined by GROUP_CONCAT, so for codes A1 and A2 the fragment
    // reads o.salesOffice IN ('A1','A2').
    _stringBuilder.append("'o.salesOffice IN ('||(SELECT GROUP_CONCAT(''''||code||'''') ");
    _stringBuilder.append("FROM District ");
    _stringBuilder.append("WHERE area=e.sales_district)||')'");
    _stringBuilder.append(") ELSE '' END AS sales_district_qry, ");
    // Trade channel, subtrade channel, national account and regional account follow the same
    // quoted-equality pattern, each against its own o. column named in the literal.
    _stringBuilder.append("CASE WHEN e.trade_channel  != '' THEN ('o.trade_channel_code = '|| ");
    _stringBuilder.append("+\"'\"||e.trade_channel||+\"'\"");
    _stringBuilder.append(") ELSE '' END AS trd_chnl_qry, ");
    _stringBuilder.append("CASE WHEN e.subtrade_channel != '' THEN ('o.primaryMicroSegment = '||");
    _stringBuilder.append("+\"'\"||e.subtrade_channel||+\"'\"");
    _stringBuilder.append(") ELSE '' END AS subtrd_chnl_qry, ");
    _stringBuilder.append("CASE WHEN e.national_account != '' THEN ('o.national_partner = '||");
    _stringBuilder.append("+\"'\"||e.national_account||+\"'\"");
    _stringBuilder.append(") ELSE '' END AS nat_acc_qry, ");
    _stringBuilder.append("CASE WHEN e.regional_account != '' THEN ('o.regional_partner = '||");
    _stringBuilder.append("+\"'\"||e.regional_account||+\"'\"");
    _stringBuilder.append(") ELSE '' END AS reg_acc_qry ");
    // Only exception rows whose product_exclusion_id is in the caller's array reach the CASE
    // expressions; placeholders are added as in getAllWithIds.
    _stringBuilder.append("FROM ProductExclusionExceptions e WHERE product_exclusion_id IN (");
    final int _inputSize = productGroupIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The first ")" closes the IN list and the second closes the FROM subquery; both are needed
    // before the GROUP BY.
    _stringBuilder.append(") ");
    _stringBuilder.append(") ");
    // GROUP BY merges rows that have the same exclusion id and the same filter text, and HAVING
    // drops groups whose text is empty, meaning every field was blank. The _id returned for a
    // merged group comes from one of its rows.
    _stringBuilder.append("Group By product_exclusion_id, qry HAVING qry != ''; ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each array value is bound as a long in array order, filling the IN placeholders from index
    // 1.
    for (long _item : productGroupIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only these three columns exist in this result, so only they are looked up. Asking for any
      // other column here would throw.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfProductExclusionId = _cursor.getColumnIndexOrThrow("product_exclusion_id");
      final int _cursorIndexOfQry = _cursor.getColumnIndexOrThrow("qry");
      final List<ProductExclusionExceptions> _result = new ArrayList<ProductExclusionExceptions>(_cursor.getCount());
      // Each returned object has just _id, product_exclusion_id and qry set; its other fields keep
      // whatever a new ProductExclusionExceptions holds by default.
      while(_cursor.moveToNext()) {
        final ProductExclusionExceptions _item_1;
        _item_1 = new ProductExclusionExceptions();
        final long _tmp__id;
        _tmp__id = _cursor.getLong(_cursorIndexOfId);
        _item_1.set_id(_tmp__id);
        final String _tmpProduct_exclusion_id;
        _tmpProduct_exclusion_id = _cursor.getString(_cursorIndexOfProductExclusionId);
        _item_1.setProduct_exclusion_id(_tmpProduct_exclusion_id);
        final String _tmpQry;
        _tmpQry = _cursor.getString(_cursorIndexOfQry);
        _item_1.setQry(_tmpQry);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
