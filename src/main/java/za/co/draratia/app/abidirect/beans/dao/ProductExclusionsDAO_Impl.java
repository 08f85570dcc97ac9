/*
 * Stores and reads ProductExclusions rows through Room on a single RoomDatabase, copying the 24
 * table columns to and from the entity's getters and setters. Writes go through a reusable INSERT
 * OR REPLACE adapter and a shared DELETE statement, each run inside a transaction on the same
 * database. Reads acquire a pooled query, bind their arguments, look up column indexes once, copy
 * each cursor row into a new ProductExclusions, then close the cursor and release the query in a
 * finally block. Two read methods join Outlet and District with the exclusions to gather, into the
 * exclusion_ids field, the ids of exclusions in force today for one outlet account.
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

import za.co.draratia.app.abidirect.beans.db.ProductExclusions;

/**
 * The insertion adapter field is a raw EntityInsertionAdapter, so passing a ProductExclusions to
 * it is an unchecked call; this annotation keeps that from raising warnings across the class.
 */
@SuppressWarnings("unchecked")
public class ProductExclusionsDAO_Impl implements ProductExclusionsDAO {
  /**
   * The one database that every method here queries and opens transactions on; the adapter and
   * shared statement below are tied to it as well.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE text and the per-column binding for one entity;
   * addProductExclusions is its only caller.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProductExclusions;

  /**
   * The shared DELETE statement for deleteAll. It is acquired and released around each use, so
   * callers must always pair acquire with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the adapter and the shared statement once, against the given database, so each later
   * call reuses their SQL instead of rebuilding it.
   */
  public ProductExclusionsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind method below fills placeholders by position, so its 24 indexes must follow the
    // column order in createQuery exactly; adding or moving a column means changing both places
    // together.
    this.__insertionAdapterOfProductExclusions = new EntityInsertionAdapter<ProductExclusions>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one on a unique or primary key is
        // deleted and the new row written in its place rather than failing. nullif(?, 0) sends
        // NULL for the first column when _id is 0, so an entity whose _id is still 0 is not stored
        // with a literal key of 0.
        return "INSERT OR REPLACE INTO `ProductExclusions`(`_id`,`id`,`name`,`exclusion_type`,`product_code`,`functional_product_group`,`attribute_name`,`attribute_value`,`exclude_indefinitely`,`start_date`,`end_date`,`all_industry_sectors`,`industry_sector`,`all_sales_districts`,`sales_district`,`all_sales_offices`,`sales_office`,`all_trade_channels`,`trade_channel`,`national_account`,`regional_account`,`account`,`updated`,`exclusion_ids`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductExclusions value) {
        // _id is bound with bindLong without a null check, so get_id must always yield a number; a
        // value of 0 becomes NULL through the nullif in the SQL.
        stmt.bindLong(1, value.get_id());
        // Every text column follows the same rule: a null getter result is bound as SQL NULL and
        // anything else as a string. This keeps bindString from being handed a null.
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
        if (value.getExclusion_type() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExclusion_type());
        }
        if (value.getProduct_code() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProduct_code());
        }
        if (value.getFunctional_product_group() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFunctional_product_group());
        }
        if (value.getAttribute_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAttribute_name());
        }
        if (value.getAttribute_value() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAttribute_value());
        }
        // exclude_indefinitely, start_date and end_date are bound as strings here, but the
        // exclusion-id queries below compare them as exclude_indefinitely=1 and as date text
        // against DATE('now'), so the stored values have to fit those comparisons.
        if (value.getExclude_indefinitely() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExclude_indefinitely());
        }
        if (value.getStart_date() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStart_date());
        }
        if (value.getEnd_date() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEnd_date());
        }
        if (value.getAll_industry_sectors() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAll_industry_sectors());
        }
        if (value.getIndustry_sector() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIndustry_sector());
        }
        if (value.getAll_sales_districts() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAll_sales_districts());
        }
        if (value.getSales_district() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSales_district());
        }
        if (value.getAll_sales_offices() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAll_sales_offices());
        }
        if (value.getSales_office() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSales_office());
        }
        if (value.getAll_trade_channels() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAll_trade_channels());
        }
        if (value.getTrade_channel() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTrade_channel());
        }
        if (value.getNational_account() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getNational_account());
        }
        if (value.getRegional_account() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRegional_account());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAccount());
        }
        if (value.getUpdated() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUpdated());
        }
        // exclusion_ids is written back as an ordinary column too, so a value filled in from the
        // group_concat queries below is persisted if that entity is saved again.
        if (value.getExclusion_ids() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getExclusion_ids());
        }
      }
    };
    // Shared so the compiled DELETE can be reused between calls instead of being prepared again on
    // each deleteAll.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every ProductExclusions row is removed.
        final String _query = "delete from ProductExclusions";
        return _query;
      }
    };
  }

  @Override
  public long addProductExclusions(ProductExclusions productExclusion) {
    // The insert runs in its own transaction, which commits only after setTransactionSuccessful;
    // if insertAndReturnId throws, endTransaction in the finally rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted row, which is a new id when _id was 0 and the
      // key was bound as NULL.
      long _result = __insertionAdapterOfProductExclusions.insertAndReturnId(productExclusion);
      // Marking success before returning is required; without it endTransaction would roll the
      // insert back even though no error occurred.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both paths, so the transaction is never left open whether the insert succeeds or
      // throws.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction begins and released only after the
    // transaction ends, so the same compiled DELETE is not given to another caller while this one
    // is still using it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows that executeUpdateDelete returns is dropped; the method gives
      // the caller no count.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and runs even when the delete throws, which hands the
      // shared statement back in every case.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ProductExclusions> getAll() {
    // Returns every row with no filter and no ORDER BY, so the list follows whatever order SQLite
    // produces.
    final String _sql = "select * from ProductExclusions";
    // The second argument is the number of placeholders; this query has none, so it is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is looked up by name once, before the loop, and then reused for every
      // row. getColumnIndexOrThrow throws if the table lacks a column with that name, so renaming
      // a column breaks this method at once rather than quietly reading the wrong data.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId_ = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfExclusionType = _cursor.getColumnIndexOrThrow("exclusion_type");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfFunctionalProductGroup = _cursor.getColumnIndexOrThrow("functional_product_group");
      final int _cursorIndexOfAttributeName = _cursor.getColumnIndexOrThrow("attribute_name");
      final int _cursorIndexOfAttributeValue = _cursor.getColumnIndexOrThrow("attribute_value");
      final int _cursorIndexOfExcludeIndefinitely = _cursor.getColumnIndexOrThrow("exclude_indefinitely");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("end_date");
      final int _cursorIndexOfAllIndustrySectors = _cursor.getColumnIndexOrThrow("all_industry_sectors");
      final int _cursorIndexOfIndustrySector = _cursor.getColumnIndexOrThrow("industry_sector");
      final int _cursorIndexOfAllSalesDistricts = _cursor.getColumnIndexOrThrow("all_sales_districts");
      final int _cursorIndexOfSalesDistrict = _cursor.getColumnIndexOrThrow("sales_district");
      final int _cursorIndexOfAllSalesOffices = _cursor.getColumnIndexOrThrow("all_sales_offices");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("sales_office");
      final int _cursorIndexOfAllTradeChannels = _cursor.getColumnIndexOrThrow("all_trade_channels");
      final int _cursorIndexOfTradeChannel = _cursor.getColumnIndexOrThrow("trade_channel");
      final int _cursorIndexOfNationalAccount = _cursor.getColumnIndexOrThrow("national_account");
      final int _cursorIndexOfRegionalAccount = _cursor.getColumnIndexOrThrow("regional_account");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
      final int _cursorIndexOfExclusionIds = _cursor.getColumnIndexOrThrow("exclusion_ids");
      // Sized from the cursor's row count so the list does not need to grow while rows are added;
      // an empty table gives an empty list, never null.
      final List<ProductExclusions> _result = new ArrayList<ProductExclusions>(_cursor.getCount());
      // Each pass builds a fresh ProductExclusions and fills all 24 fields from the current row,
      // so no two list entries share one object.
      while(_cursor.moveToNext()) {
        final ProductExclusions _item;
        _item = new ProductExclusions();
        final long _tmp;
        // _id comes back with getLong, matching the bindLong used on insert; all the other columns
        // are read back as strings.
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _item.set_id(_tmp);
        final String _tmp_;
        _tmp_ = _cursor.getString(_cursorIndexOfId_);
        _item.setId(_tmp_);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfExclusionType);
        _item.setExclusion_type(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfFunctionalProductGroup);
        _item.setFunctional_product_group(_tmp_4);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfAttributeName);
        _item.setAttribute_name(_tmp_5);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAttributeValue);
        _item.setAttribute_value(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfExcludeIndefinitely);
        _item.setExclude_indefinitely(_tmp_7);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfStartDate);
        _item.setStart_date(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfEndDate);
        _item.setEnd_date(_tmp_9);
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfAllIndustrySectors);
        _item.setAll_industry_sectors(_tmp_10);
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfIndustrySector);
        _item.setIndustry_sector(_tmp_11);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfAllSalesDistricts);
        _item.setAll_sales_districts(_tmp_12);
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfSalesDistrict);
        _item.setSales_district(_tmp_13);
        final String _tmp_14;
        _tmp_14 = _cursor.getString(_cursorIndexOfAllSalesOffices);
        _item.setAll_sales_offices(_tmp_14);
        final String _tmp_15;
        _tmp_15 = _cursor.getString(_cursorIndexOfSalesOffice);
        _item.setSales_office(_tmp_15);
        final String _tmp_16;
        _tmp_16 = _cursor.getString(_cursorIndexOfAllTradeChannels);
        _item.setAll_trade_channels(_tmp_16);
        final String _tmp_17;
        _tmp_17 = _cursor.getString(_cursorIndexOfTradeChannel);
        _item.setTrade_channel(_tmp_17);
        final String _tmp_18;
        _tmp_18 = _cursor.getString(_cursorIndexOfNationalAccount);
        _item.setNational_account(_tmp_18);
        final String _tmp_19;
        _tmp_19 = _cursor.getString(_cursorIndexOfRegionalAccount);
        _item.setRegional_account(_tmp_19);
        final String _tmp_20;
        _tmp_20 = _cursor.getString(_cursorIndexOfAccount);
        _item.setAccount(_tmp_20);
        final String _tmp_21;
        _tmp_21 = _cursor.getString(_cursorIndexOfUpdated);
        _item.setUpdated(_tmp_21);
        final String _tmp_22;
        _tmp_22 = _cursor.getString(_cursorIndexOfExclusionIds);
        _item.setExclusion_ids(_tmp_22);
        // The item is added only after all of its fields are set, so the list never contains a
        // half-filled entity.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed in the finally block, so it is freed even if a column lookup throws.
      _cursor.close();
      // Returns the pooled query object after the cursor has finished with it; releasing it
      // earlier could let another query reuse it while this one is still reading.
      _statement.release();
    }
  }

  @Override
  public List<ProductExclusions> getExclusionName(int customerDetails) {
    // Reads only _id and name, so every other field of the returned entities stays at whatever
    // ProductExclusions sets by default. The argument is compared with the id column, not with
    // _id.
    final String _sql = "select _id, name from ProductExclusions where id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is bound as a long into the single placeholder; SQLite applies its usual
    // comparison rules to the id column it is matched against.
    _statement.bindLong(_argIndex, customerDetails);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      // Looks up only the two selected columns; asking here for any other column name would throw,
      // because the SELECT does not return it.
      final List<ProductExclusions> _result = new ArrayList<ProductExclusions>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductExclusions _item;
        _item = new ProductExclusions();
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _item.set_id(_tmp);
        final String _tmp_;
        _tmp_ = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmp_);
        _result.add(_item);
      }
      // If no row has that id the list comes back empty; if several match, each one becomes an
      // entry holding just _id and name.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductExclusions> getAllByExample(int customerID) {
    // Same full-row copy as getAll, restricted to rows whose id equals the argument. It can return
    // more than one entity because nothing in the query limits it to a single row.
    final String _sql = "select * from ProductExclusions where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The lone placeholder takes customerID; each matching row is then mapped through the same
    // 24-column copy used by getAll.
    _statement.bindLong(_argIndex, customerID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId_ = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfExclusionType = _cursor.getColumnIndexOrThrow("exclusion_type");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfFunctionalProductGroup = _cursor.getColumnIndexOrThrow("functional_product_group");
      final int _cursorIndexOfAttributeName = _cursor.getColumnIndexOrThrow("attribute_name");
      final int _cursorIndexOfAttributeValue = _cursor.getColumnIndexOrThrow("attribute_value");
      final int _cursorIndexOfExcludeIndefinitely = _cursor.getColumnIndexOrThrow("exclude_indefinitely");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("end_date");
      final int _cursorIndexOfAllIndustrySectors = _cursor.getColumnIndexOrThrow("all_industry_sectors");
      final int _cursorIndexOfIndustrySector = _cursor.getColumnIndexOrThrow("industry_sector");
      final int _cursorIndexOfAllSalesDistricts = _cursor.getColumnIndexOrThrow("all_sales_districts");
      final int _cursorIndexOfSalesDistrict = _cursor.getColumnIndexOrThrow("sales_district");
      final int _cursorIndexOfAllSalesOffices = _cursor.getColumnIndexOrThrow("all_sales_offices");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("sales_office");
      final int _cursorIndexOfAllTradeChannels = _cursor.getColumnIndexOrThrow("all_trade_channels");
      final int _cursorIndexOfTradeChannel = _cursor.getColumnIndexOrThrow("trade_channel");
      final int _cursorIndexOfNationalAccount = _cursor.getColumnIndexOrThrow("national_account");
      final int _cursorIndexOfRegionalAccount = _cursor.getColumnIndexOrThrow("regional_account");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
      final int _cursorIndexOfExclusionIds = _cursor.getColumnIndexOrThrow("exclusion_ids");
      // Presized from the matched row count; when no row has that id the result is an empty list,
      // not null.
      final List<ProductExclusions> _result = new ArrayList<ProductExclusions>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductExclusions _item;
        _item = new ProductExclusions();
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _item.set_id(_tmp);
        final String _tmp_;
        _tmp_ = _cursor.getString(_cursorIndexOfId_);
        _item.setId(_tmp_);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfExclusionType);
        _item.setExclusion_type(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfFunctionalProductGroup);
        _item.setFunctional_product_group(_tmp_4);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfAttributeName);
        _item.setAttribute_name(_tmp_5);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAttributeValue);
        _item.setAttribute_value(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfExcludeIndefinitely);
        _item.setExclude_indefinitely(_tmp_7);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfStartDate);
        _item.setStart_date(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfEndDate);
        _item.setEnd_date(_tmp_9);
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfAllIndustrySectors);
        _item.setAll_industry_sectors(_tmp_10);
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfIndustrySector);
        _item.setIndustry_sector(_tmp_11);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfAllSalesDistricts);
        _item.setAll_sales_districts(_tmp_12);
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfSalesDistrict);
        _item.setSales_district(_tmp_13);
        final String _tmp_14;
        _tmp_14 = _cursor.getString(_cursorIndexOfAllSalesOffices);
        _item.setAll_sales_offices(_tmp_14);
        final String _tmp_15;
        _tmp_15 = _cursor.getString(_cursorIndexOfSalesOffice);
        _item.setSales_office(_tmp_15);
        final String _tmp_16;
        _tmp_16 = _cursor.getString(_cursorIndexOfAllTradeChannels);
        _item.setAll_trade_channels(_tmp_16);
        final String _tmp_17;
        _tmp_17 = _cursor.getString(_cursorIndexOfTradeChannel);
        _item.setTrade_channel(_tmp_17);
        final String _tmp_18;
        _tmp_18 = _cursor.getString(_cursorIndexOfNationalAccount);
        _item.setNational_account(_tmp_18);
        final String _tmp_19;
        _tmp_19 = _cursor.getString(_cursorIndexOfRegionalAccount);
        _item.setRegional_account(_tmp_19);
        final String _tmp_20;
        _tmp_20 = _cursor.getString(_cursorIndexOfAccount);
        _item.setAccount(_tmp_20);
        final String _tmp_21;
        _tmp_21 = _cursor.getString(_cursorIndexOfUpdated);
        _item.setUpdated(_tmp_21);
        final String _tmp_22;
        _tmp_22 = _cursor.getString(_cursorIndexOfExclusionIds);
        _item.setExclusion_ids(_tmp_22);
        _result.add(_item);
      }
      // Returns every matching row in cursor order, with no de-duplication by id.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProductExclusions getByExample(int id) {
    // Uses the same SQL as getAllByExample, but the method reads only the first row the cursor
    // returns.
    final String _sql = "select * from ProductExclusions where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds id into the one placeholder; the rows it matches are compared on the id column, not on
    // _id.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId_ = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfExclusionType = _cursor.getColumnIndexOrThrow("exclusion_type");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfFunctionalProductGroup = _cursor.getColumnIndexOrThrow("functional_product_group");
      final int _cursorIndexOfAttributeName = _cursor.getColumnIndexOrThrow("attribute_name");
      final int _cursorIndexOfAttributeValue = _cursor.getColumnIndexOrThrow("attribute_value");
      final int _cursorIndexOfExcludeIndefinitely = _cursor.getColumnIndexOrThrow("exclude_indefinitely");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("end_date");
      final int _cursorIndexOfAllIndustrySectors = _cursor.getColumnIndexOrThrow("all_industry_sectors");
      final int _cursorIndexOfIndustrySector = _cursor.getColumnIndexOrThrow("industry_sector");
      final int _cursorIndexOfAllSalesDistricts = _cursor.getColumnIndexOrThrow("all_sales_districts");
      final int _cursorIndexOfSalesDistrict = _cursor.getColumnIndexOrThrow("sales_district");
      final int _cursorIndexOfAllSalesOffices = _cursor.getColumnIndexOrThrow("all_sales_offices");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("sales_office");
      final int _cursorIndexOfAllTradeChannels = _cursor.getColumnIndexOrThrow("all_trade_channels");
      final int _cursorIndexOfTradeChannel = _cursor.getColumnIndexOrThrow("trade_channel");
      final int _cursorIndexOfNationalAccount = _cursor.getColumnIndexOrThrow("national_account");
      final int _cursorIndexOfRegionalAccount = _cursor.getColumnIndexOrThrow("regional_account");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
      final int _cursorIndexOfExclusionIds = _cursor.getColumnIndexOrThrow("exclusion_ids");
      // Declared final and assigned in exactly one branch below, so it is either a fully filled
      // entity or null.
      final ProductExclusions _result;
      // Reads only the first row the cursor returns. If several rows share the id, the rest are
      // ignored, and without an ORDER BY which row comes first is up to SQLite.
      if(_cursor.moveToFirst()) {
        _result = new ProductExclusions();
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _result.set_id(_tmp);
        final String _tmp_;
        _tmp_ = _cursor.getString(_cursorIndexOfId_);
        _result.setId(_tmp_);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfExclusionType);
        _result.setExclusion_type(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfProductCode);
        _result.setProduct_code(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfFunctionalProductGroup);
        _result.setFunctional_product_group(_tmp_4);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfAttributeName);
        _result.setAttribute_name(_tmp_5);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAttributeValue);
        _result.setAttribute_value(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfExcludeIndefinitely);
        _result.setExclude_indefinitely(_tmp_7);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfStartDate);
        _result.setStart_date(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfEndDate);
        _result.setEnd_date(_tmp_9);
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfAllIndustrySectors);
        _result.setAll_industry_sectors(_tmp_10);
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfIndustrySector);
        _result.setIndustry_sector(_tmp_11);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfAllSalesDistricts);
        _result.setAll_sales_districts(_tmp_12);
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfSalesDistrict);
        _result.setSales_district(_tmp_13);
        final String _tmp_14;
        _tmp_14 = _cursor.getString(_cursorIndexOfAllSalesOffices);
        _result.setAll_sales_offices(_tmp_14);
        final String _tmp_15;
        _tmp_15 = _cursor.getString(_cursorIndexOfSalesOffice);
        _result.setSales_office(_tmp_15);
        final String _tmp_16;
        _tmp_16 = _cursor.getString(_cursorIndexOfAllTradeChannels);
        _result.setAll_trade_channels(_tmp_16);
        final String _tmp_17;
        _tmp_17 = _cursor.getString(_cursorIndexOfTradeChannel);
        _result.setTrade_channel(_tmp_17);
        final String _tmp_18;
        _tmp_18 = _cursor.getString(_cursorIndexOfNationalAccount);
        _result.setNational_account(_tmp_18);
        final String _tmp_19;
        _tmp_19 = _cursor.getString(_cursorIndexOfRegionalAccount);
        _result.setRegional_account(_tmp_19);
        final String _tmp_20;
        _tmp_20 = _cursor.getString(_cursorIndexOfAccount);
        _result.setAccount(_tmp_20);
        final String _tmp_21;
        _tmp_21 = _cursor.getString(_cursorIndexOfUpdated);
        _result.setUpdated(_tmp_21);
        final String _tmp_22;
        _tmp_22 = _cursor.getString(_cursorIndexOfExclusionIds);
        _result.setExclusion_ids(_tmp_22);
      } else {
        // No matching row gives null rather than an empty entity, so callers must check for null
        // before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen here even when the method returns null.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductExclusions> getAllWithIds(long[] ids) {
    // The SQL is built at call time because the number of placeholders depends on how many ids are
    // passed in.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ProductExclusions where id in (");
    // ids must not be null, since its length is read straight away. An empty array gives zero
    // placeholders and the clause becomes "in ()", which matches no row and leads to an empty
    // list.
    final int _inputSize = ids.length;
    // Appends comma-separated question marks, one per id. For ids {4, 9} the SQL becomes "select *
    // from ProductExclusions where id in (?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The count of bind arguments is exactly the number of ids, because the IN list holds the only
    // placeholders in the query.
    int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each id in array order starting at index 1, so for {4, 9} the value 4 fills
    // placeholder 1 and 9 fills placeholder 2. Duplicate ids are bound twice but match each row
    // only once, because IN tests membership.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The values are matched against the id column, even though the parameter is a long array.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId_ = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfExclusionType = _cursor.getColumnIndexOrThrow("exclusion_type");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfFunctionalProductGroup = _cursor.getColumnIndexOrThrow("functional_product_group");
      final int _cursorIndexOfAttributeName = _cursor.getColumnIndexOrThrow("attribute_name");
      final int _cursorIndexOfAttributeValue = _cursor.getColumnIndexOrThrow("attribute_value");
      final int _cursorIndexOfExcludeIndefinitely = _cursor.getColumnIndexOrThrow("exclude_indefinitely");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("end_date");
      final int _cursorIndexOfAllIndustrySectors = _cursor.getColumnIndexOrThrow("all_industry_sectors");
      final int _cursorIndexOfIndustrySector = _cursor.getColumnIndexOrThrow("industry_sector");
      final int _cursorIndexOfAllSalesDistricts = _cursor.getColumnIndexOrThrow("all_sales_districts");
      final int _cursorIndexOfSalesDistrict = _cursor.getColumnIndexOrThrow("sales_district");
      final int _cursorIndexOfAllSalesOffices = _cursor.getColumnIndexOrThrow("all_sales_offices");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("sales_office");
      final int _cursorIndexOfAllTradeChannels = _cursor.getColumnIndexOrThrow("all_trade_channels");
      final int _cursorIndexOfTradeChannel = _cursor.getColumnIndexOrThrow("trade_channel");
      final int _cursorIndexOfNationalAccount = _cursor.getColumnIndexOrThrow("national_account");
      final int _cursorIndexOfRegionalAccount = _cursor.getColumnIndexOrThrow("regional_account");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
      final int _cursorIndexOfExclusionIds = _cursor.getColumnIndexOrThrow("exclusion_ids");
      // The loop variable is named _item_1 because _item is already taken by the binding loop
      // above, which is still in scope.
      final List<ProductExclusions> _result = new ArrayList<ProductExclusions>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductExclusions _item_1;
        _item_1 = new ProductExclusions();
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _item_1.set_id(_tmp);
        final String _tmp_;
        _tmp_ = _cursor.getString(_cursorIndexOfId_);
        _item_1.setId(_tmp_);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfExclusionType);
        _item_1.setExclusion_type(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfProductCode);
        _item_1.setProduct_code(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfFunctionalProductGroup);
        _item_1.setFunctional_product_group(_tmp_4);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfAttributeName);
        _item_1.setAttribute_name(_tmp_5);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAttributeValue);
        _item_1.setAttribute_value(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfExcludeIndefinitely);
        _item_1.setExclude_indefinitely(_tmp_7);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfStartDate);
        _item_1.setStart_date(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfEndDate);
        _item_1.setEnd_date(_tmp_9);
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfAllIndustrySectors);
        _item_1.setAll_industry_sectors(_tmp_10);
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfIndustrySector);
        _item_1.setIndustry_sector(_tmp_11);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfAllSalesDistricts);
        _item_1.setAll_sales_districts(_tmp_12);
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfSalesDistrict);
        _item_1.setSales_district(_tmp_13);
        final String _tmp_14;
        _tmp_14 = _cursor.getString(_cursorIndexOfAllSalesOffices);
        _item_1.setAll_sales_offices(_tmp_14);
        final String _tmp_15;
        _tmp_15 = _cursor.getString(_cursorIndexOfSalesOffice);
        _item_1.setSales_office(_tmp_15);
        final String _tmp_16;
        _tmp_16 = _cursor.getString(_cursorIndexOfAllTradeChannels);
        _item_1.setAll_trade_channels(_tmp_16);
        final String _tmp_17;
        _tmp_17 = _cursor.getString(_cursorIndexOfTradeChannel);
        _item_1.setTrade_channel(_tmp_17);
        final String _tmp_18;
        _tmp_18 = _cursor.getString(_cursorIndexOfNationalAccount);
        _item_1.setNational_account(_tmp_18);
        final String _tmp_19;
        _tmp_19 = _cursor.getString(_cursorIndexOfRegionalAccount);
        _item_1.setRegional_account(_tmp_19);
        final String _tmp_20;
        _tmp_20 = _cursor.getString(_cursorIndexOfAccount);
        _item_1.setAccount(_tmp_20);
        final String _tmp_21;
        _tmp_21 = _cursor.getString(_cursorIndexOfUpdated);
        _item_1.setUpdated(_tmp_21);
        final String _tmp_22;
        _tmp_22 = _cursor.getString(_cursorIndexOfExclusionIds);
        _item_1.setExclusion_ids(_tmp_22);
        _result.add(_item_1);
      }
      // Rows come back in SQLite's order, not in the order of the ids array, and ids that match no
      // row are simply missing from the result.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductExclusions> getAllExclusionsIds(int customerID) {
    // Finds the exclusions in force for the outlet whose account is the argument. It takes the
    // UNION of six matches: industry sector, sales district (through District joined on the
    // outlet's salesOffice), sales office, trade channel, national account, and account. An all_*
    // flag of 1 matches every outlet for that dimension. The last two branches have no such flag.
    // An exclusion counts as in force if exclude_indefinitely=1 or today falls between start_date
    // and end_date. Those bounds are inclusive and compared as text against DATE('now'), which is
    // the UTC date in YYYY-MM-DD form.
    final String _sql = "select group_concat(id) AS exclusion_ids, _id FROM(SELECT e.id, e._id FROM Outlet o JOIN ProductExclusions e  ON (all_industry_sectors=1 OR (all_industry_sectors=0 AND e.industry_sector = o.industry_sector)) WHERE o.account = ? AND (exclude_indefinitely=1 or DATE('now') between start_date and end_date) UNION SELECT e.id, e._id FROM Outlet o JOIN District d ON o.salesOffice = d.code JOIN ProductExclusions e  ON (all_sales_districts=1 OR (all_sales_districts=0 AND e.sales_district = d.code)) WHERE o.account = ? AND (exclude_indefinitely=1 or DATE('now') between start_date and end_date) UNION SELECT e.id, e._id FROM Outlet o JOIN ProductExclusions e  ON (all_sales_offices=1 OR (all_sales_offices=0 AND e.sales_office = o.salesOffice)) WHERE o.account = ? AND (exclude_indefinitely=1 or DATE('now') between start_date and end_date) UNION SELECT e.id, e._id FROM Outlet o JOIN ProductExclusions e  ON (all_trade_channels=1 OR (all_trade_channels=0 AND e.trade_channel = o.trade_channel_code)) WHERE o.account = ? AND (exclude_indefinitely=1 or DATE('now') between start_date and end_date) UNION SELECT e.id, e._id FROM Outlet o JOIN ProductExclusions e  ON e.national_account = o.national_partner WHERE o.account = ? AND (exclude_indefinitely=1 or DATE('now') between start_date and end_date) UNION SELECT e.id, e._id FROM Outlet o JOIN ProductExclusions e  ON e.account = o.account WHERE o.account = ? AND (exclude_indefinitely=1 or DATE('now') between start_date and end_date) )";
    // The SQL holds six placeholders, one for o.account in each UNION branch, so six bind slots
    // are acquired.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // The same customerID is bound into all six slots in order, so every branch filters on the
    // same outlet account; dropping any one bind would leave that placeholder unbound.
    _statement.bindLong(_argIndex, customerID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, customerID);
    _argIndex = 3;
    _statement.bindLong(_argIndex, customerID);
    _argIndex = 4;
    _statement.bindLong(_argIndex, customerID);
    _argIndex = 5;
    _statement.bindLong(_argIndex, customerID);
    _argIndex = 6;
    _statement.bindLong(_argIndex, customerID);
    // The outer group_concat has no GROUP BY, so SQLite returns exactly one row. Its exclusion_ids
    // is the comma-joined id list, or NULL when no exclusion matched. Its _id is a bare column
    // next to an aggregate, so it comes from one of the matched rows rather than listing them all.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only exclusion_ids and _id are selected, so those two are the only columns looked up and
      // the only fields set on each entity.
      final int _cursorIndexOfExclusionIds = _cursor.getColumnIndexOrThrow("exclusion_ids");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      // Because the query yields a single aggregate row, this list normally holds one entity whose
      // exclusion_ids carries the whole result.
      final List<ProductExclusions> _result = new ArrayList<ProductExclusions>(_cursor.getCount());
      // UNION has already removed duplicate (id, _id) pairs, so an exclusion that matches through
      // several branches appears only once in the list. For example, exclusion 7 matched by sector
      // and again by account still gives "7", and with exclusion 12 matched by trade channel the
      // value holds both 7 and 12.
      while(_cursor.moveToNext()) {
        final ProductExclusions _item;
        _item = new ProductExclusions();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExclusionIds);
        _item.setExclusion_ids(_tmp);
        final long _tmp_;
        _tmp_ = _cursor.getLong(_cursorIndexOfId);
        _item.set_id(_tmp_);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductExclusions> getExclusionIds(int customerID) {
    // Computes the same kind of id list, but from a single join in which every dimension must
    // agree rather than any one. The LEFT JOIN on 1=1 pairs the outlet with every exclusion. The
    // WHERE clause then keeps an exclusion only if it is in force today and, for each of the six
    // dimensions, that dimension is a wildcard or equals the outlet's value. A wildcard is an
    // all_* flag of 1, or an empty string in the exclusion's own column. Because the WHERE tests
    // exclusion columns, outlets with no matching exclusion drop out rather than surviving as
    // NULL-padded rows.
    final String _sql = "select group_concat(e.id) AS exclusion_ids , _id             FROM Outlet o             LEFT JOIN District d ON o.salesOffice = d.code            LEFT JOIN ProductExclusions e ON 1=1            WHERE o.account = ?                 AND (exclude_indefinitely=1 or Date('now') between start_date and end_date)                AND CASE WHEN (all_industry_sectors=1 OR (all_industry_sectors=0 AND e.industry_sector='')) THEN 1=1 ELSE e.industry_sector = o.industry_sector END                AND CASE WHEN (all_sales_districts=1 OR (all_sales_districts=0 AND e.sales_district='')) THEN 1=1 ELSE e.sales_district = d.code END                 AND CASE WHEN (all_sales_offices=1 OR (all_sales_offices=0 AND e.sales_office='')) THEN 1=1 ELSE e.sales_office = o.salesOffice END                AND CASE WHEN (all_trade_channels=1 OR  (all_trade_channels=0 AND e.trade_channel='')) THEN 1=1 ELSE e.trade_channel = o.trade_channel_code END                AND CASE WHEN e.national_account = '' THEN 1=1 ELSE e.national_account = o.national_partner END                AND CASE WHEN e.account = '' THEN 1=1 ELSE e.account = o.account END";
    // This query has one placeholder, the o.account filter, so one bind slot is acquired.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the outlet account; the six CASE tests then compare the exclusion's columns with that
    // outlet's own industry sector, district code, sales office, trade channel code and national
    // partner.
    _statement.bindLong(_argIndex, customerID);
    final Cursor _cursor = __db.query(_statement);
    try {
      // As in getAllExclusionsIds, group_concat without GROUP BY yields one row. exclusion_ids is
      // NULL when nothing passes every test, and _id is a bare column taken from one of the kept
      // rows.
      final int _cursorIndexOfExclusionIds = _cursor.getColumnIndexOrThrow("exclusion_ids");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      // The list is sized from the cursor count, which is one for this single aggregate row.
      final List<ProductExclusions> _result = new ArrayList<ProductExclusions>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductExclusions _item;
        _item = new ProductExclusions();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExclusionIds);
        _item.setExclusion_ids(_tmp);
        final long _tmp_;
        _tmp_ = _cursor.getLong(_cursorIndexOfId);
        _item.set_id(_tmp_);
        _result.add(_item);
      }
      // Unlike the UNION version, there is no de-duplication step here. Each kept exclusion adds
      // its id once, because the outlet row meets each exclusion row only once, given one District
      // row per code.
      return _result;
    } finally {
      // The cursor and pooled query are freed here on every path, as in the other read methods.
      _cursor.close();
      _statement.release();
    }
  }
}
