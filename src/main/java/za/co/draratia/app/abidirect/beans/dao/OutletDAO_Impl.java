/*
 * Maps Outlet objects to and from a SQLite table named Outlet through Room's runtime classes,
 * implementing OutletDAO over the one RoomDatabase passed to the constructor. Writes use two
 * helpers built once in the constructor and kept in final fields: an insertion adapter that
 * upserts a whole Outlet by binding its forty properties, and a shared statement that empties the
 * table. Each write runs inside a transaction that commits only if the statement finishes without
 * throwing. Most reads bind their arguments into a pooled RoomSQLiteQuery, walk the resulting
 * Cursor, and copy all forty columns into a fresh Outlet through its setters. They then close the
 * cursor and return the query to the pool in a finally block. One read instead runs a query built
 * by the caller and maps rows through a private converter that skips any column the result lacks.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteQuery;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Outlet;

/**
 * Every method reaches the database only through __db. The column names and their order written in
 * this class must match the Outlet table. If a column is renamed in the entity but not in these
 * strings, either getColumnIndexOrThrow fails at read time or the INSERT fails when SQLite
 * compiles it.
 */
public class OutletDAO_Impl implements OutletDAO {
  /**
   * Shared by every method. Writes open their transactions on it, reads run their queries through
   * it, and both write helpers are built on it, so all work in this class targets the same
   * database.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by every addOutlet call. Its createQuery text and its bind method
   * together define the insert, so a column added to one needs a matching placeholder and bind
   * index in the other.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOutlet;

  /**
   * Wraps the single DELETE used by deleteAll. acquire hands out a compiled statement and release
   * gives it back for reuse, so deleteAll releases it in its finally block on every path.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only stores the database and builds the two helpers; no SQL runs here. Each helper prepares
   * its statement from createQuery only when a write method later asks for one.
   */
  public OutletDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Supplies the SQL text and the mapping from an Outlet to its forty placeholders.
    // insertAndReturnId in addOutlet takes the statement built from createQuery, fills it through
    // bind, and then executes it.
    this.__insertionAdapterOfOutlet = new EntityInsertionAdapter<Outlet>(__db) {
      // The column list and the VALUES list line up one to one: placeholder n takes the value
      // bound at index n in bind. So id is 1, account is 2, salesOffice is 8, trade_channel_code
      // is 39 and industry_sector is 40.
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes this an upsert: a row that clashes with the new one on a primary
        // or unique key is deleted, and the new row is written in its place. nullif(?, 0) turns an
        // id of 0 into NULL. When id is the table's integer primary key, an Outlet with id 0
        // therefore gets a key chosen by SQLite, while an Outlet with id 5 replaces whatever row
        // already has id 5.
        return "INSERT OR REPLACE INTO `Outlet`(`id`,`account`,`description`,`address`,`material_listing`,`sales_contact_cell`,`sales_sector`,`salesOffice`,`mlp_indicator`,`order_lead_time`,`checklist_id`,`show_order_indicator`,`class_of_trade`,`creditLimit`,`available_credit`,`last_updated_date`,`los_link`,`los_name`,`po_type`,`subtrade`,`cooler_verification_flag`,`region`,`productListingsGroupId`,`maxCapacity`,`lat`,`lon`,`delivery_location`,`po_length`,`date_modified`,`nielsen`,`division`,`national_partner`,`regional_partner`,`market_channel`,`primaryMicroSegment`,`ind_code`,`no_order_indicator`,`class_of_trade_id`,`trade_channel_code`,`industry_sector`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per insert on a statement whose earlier bindings it overwrites. Every index
      // from 1 to 40 is set on every call, through either a value or bindNull, so values from a
      // previous Outlet cannot carry over into the next insert.
      @Override
      public void bind(SupportSQLiteStatement stmt, Outlet value) {
        // id and account are bound with bindLong and have no null branch, unlike the text
        // properties that follow. They sit at 1 and 2, ahead of every string column.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccount());
        // Each text property follows this pattern: a null value is written as SQL NULL, otherwise
        // the string is bound as TEXT. The framework's bindString rejects a null argument, which
        // is why the check has to come first.
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        if (value.getMaterial_listing() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMaterial_listing());
        }
        if (value.getSales_contact_cell() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSales_contact_cell());
        }
        if (value.getSales_sector() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSales_sector());
        }
        // salesOffice, at index 8, is one of the few camel-case column names in the list. The
        // readers look it up under exactly that spelling, so a rename must change the INSERT text
        // and every getColumnIndex call together.
        if (value.getSalesOffice() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSalesOffice());
        }
        if (value.getMlp_indicator() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMlp_indicator());
        }
        // order_lead_time and checklist_id sit at 10 and 11, between runs of text columns.
        // Inserting a new column in the middle of the INSERT list would shift every later index in
        // this method as well.
        stmt.bindLong(10, value.getOrder_lead_time());
        stmt.bindLong(11, value.getChecklist_id());
        if (value.getShow_order_indicator() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getShow_order_indicator());
        }
        if (value.getClass_of_trade() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getClass_of_trade());
        }
        // creditLimit and available_credit are bound as REAL. A value such as 2500.75 is stored as
        // a binary floating-point number, so amounts are subject to binary rounding when read back
        // with getDouble.
        stmt.bindDouble(14, value.getCreditLimit());
        stmt.bindDouble(15, value.getAvailable_credit());
        if (value.getLast_updated_date() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLast_updated_date());
        }
        if (value.getLos_link() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLos_link());
        }
        if (value.getLos_name() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLos_name());
        }
        if (value.getPo_type() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPo_type());
        }
        // The five numeric properties from subtrade to maxCapacity take indexes 20 through 24
        // through bindLong. bindLong also accepts an int getter by widening it to long.
        stmt.bindLong(20, value.getSubtrade());
        stmt.bindLong(21, value.getCooler_verification_flag());
        stmt.bindLong(22, value.getRegion());
        stmt.bindLong(23, value.getProductListingsGroupId());
        stmt.bindLong(24, value.getMaxCapacity());
        // lat and lon go in as doubles at 25 and 26. Nothing here checks latitude or longitude
        // ranges, so whatever the Outlet holds is stored as is.
        stmt.bindDouble(25, value.getLat());
        stmt.bindDouble(26, value.getLon());
        if (value.getDelivery_location() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDelivery_location());
        }
        // po_length is bound with bindLong at 28. Every query method below reads it back with
        // getInt into an int.
        stmt.bindLong(28, value.getPo_length());
        if (value.getDate_modified() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getDate_modified());
        }
        if (value.getNielsen() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getNielsen());
        }
        if (value.getDivision() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDivision());
        }
        if (value.getNational_partner() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getNational_partner());
        }
        if (value.getRegional_partner() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getRegional_partner());
        }
        if (value.getMarket_channel() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getMarket_channel());
        }
        if (value.getPrimaryMicroSegment() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getPrimaryMicroSegment());
        }

        // ind_code opens the last group of five columns, 36 to 40, which follow
        // primaryMicroSegment at 35 in both the column list and the VALUES list.
        if (value.getInd_code() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getInd_code());
        }
        // no_order_indicator, at 37, is the only numeric value bound in the tail of the list. The
        // other three, 38 to 40, are nullable strings handled with the same null check as above.
        stmt.bindLong(37, value.getNo_order_indicator());
        if (value.getClass_of_trade_id() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getClass_of_trade_id());
        }
        if (value.getTrade_channel_code() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getTrade_channel_code());
        }
        if (value.getIndustry_sector() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getIndustry_sector());
        }
      }
    };
    // The delete statement has no placeholders, so deleteAll can execute it straight after
    // acquiring it without binding anything.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of Outlet is removed.
        final String _query = "delete from Outlet";
        return _query;
      }
    };
  }

  /**
   * Upserts one Outlet in its own transaction and returns the rowid SQLite reports for the written
   * row. Under the nullif rule above, an id of 0 yields the newly assigned key, for example 7,
   * while an existing id such as 5 comes back as 5 after the old row is replaced.
   */
  @Override
  public long addOutlet(final Outlet outlet) {
    // beginTransaction is called before the try, so the endTransaction in finally only runs for a
    // transaction that was actually opened.
    __db.beginTransaction();
    try {
      // insertAndReturnId acquires the adapter's compiled statement, calls bind with this outlet,
      // executes it, and gives the statement back. A null outlet fails inside bind at the first
      // getter call, and that exception, like any other from this call, skips
      // setTransactionSuccessful.
      long _result = __insertionAdapterOfOutlet.insertAndReturnId(outlet);
      // Marking success before the return is what makes endTransaction commit. Without it, the
      // finally block would roll the insert back even though a rowid had been computed.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits when the transaction was marked successful, otherwise rolls back. If the caller
      // already holds a transaction on __db, this one is nested inside it, and the outer
      // transaction decides the final outcome.
      __db.endTransaction();
    }
  }

  /**
   * Empties the table in one transaction using the shared statement. The deleted-row count that
   * executeUpdateDelete reports is discarded, so callers cannot tell an empty table from a full
   * one.
   */
  @Override
  public void deleteAll() {
    // The statement is acquired first. It is released in the finally block only after the
    // transaction has ended, so it is never handed back while its DELETE is still part of an open
    // transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Runs the DELETE. On an already empty table it still succeeds and simply deletes zero rows.
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction would roll the delete back and the table would keep its
      // rows.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and returns the compiled statement to the shared slot,
      // so the next deleteAll can reuse it instead of compiling the query again.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Loads every row of the table into memory. Row order is whatever SQLite returns, since the SQL
   * has no ORDER BY. An empty table gives an empty list, not null.
   */
  @Override
  public List<Outlet> getAll() {
    final String _sql = "select * from Outlet";
    // acquire takes a pooled query object sized for zero arguments. It must be released exactly
    // once, which the finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // query runs the SQL and returns a cursor. The try begins right after it, so the cursor and
    // the pooled query are freed even when a column lookup or a setter throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop, so each row needs only index-based
      // reads. getColumnIndexOrThrow raises IllegalArgumentException if the result lacks a named
      // column, and that happens before a single row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfSalesContactCell = _cursor.getColumnIndexOrThrow("sales_contact_cell");
      final int _cursorIndexOfSalesSector = _cursor.getColumnIndexOrThrow("sales_sector");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("salesOffice");
      final int _cursorIndexOfMlpIndicator = _cursor.getColumnIndexOrThrow("mlp_indicator");
      final int _cursorIndexOfOrderLeadTime = _cursor.getColumnIndexOrThrow("order_lead_time");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfShowOrderIndicator = _cursor.getColumnIndexOrThrow("show_order_indicator");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfCreditLimit = _cursor.getColumnIndexOrThrow("creditLimit");
      final int _cursorIndexOfAvailableCredit = _cursor.getColumnIndexOrThrow("available_credit");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("last_updated_date");
      final int _cursorIndexOfLosLink = _cursor.getColumnIndexOrThrow("los_link");
      final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
      final int _cursorIndexOfPoType = _cursor.getColumnIndexOrThrow("po_type");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfCoolerVerificationFlag = _cursor.getColumnIndexOrThrow("cooler_verification_flag");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfProductListingsGroupId = _cursor.getColumnIndexOrThrow("productListingsGroupId");
      final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("lon");
      final int _cursorIndexOfDeliveryLocation = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfPoLength = _cursor.getColumnIndexOrThrow("po_length");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final int _cursorIndexOfNielsen = _cursor.getColumnIndexOrThrow("nielsen");
      final int _cursorIndexOfDivision = _cursor.getColumnIndexOrThrow("division");
      final int _cursorIndexOfNationalPartner = _cursor.getColumnIndexOrThrow("national_partner");
      final int _cursorIndexOfRegionalPartner = _cursor.getColumnIndexOrThrow("regional_partner");
      final int _cursorIndexOfMarketChannel = _cursor.getColumnIndexOrThrow("market_channel");
      final int _cursorIndexOfPrimaryMicroSegment = _cursor.getColumnIndexOrThrow("primaryMicroSegment");
      final int _cursorIndexOfIndCode = _cursor.getColumnIndexOrThrow("ind_code");
      final int _cursorIndexOfNoOrderIndicator = _cursor.getColumnIndexOrThrow("no_order_indicator");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfTradeChannelCode = _cursor.getColumnIndexOrThrow("trade_channel_code");
      final int _cursorIndexOfIndustrySector = _cursor.getColumnIndexOrThrow("industry_sector");
      // The capacity is set to the row count so the list does not need to grow while it fills.
      // getCount may make the cursor read through the whole result to count it.
      final List<Outlet> _result = new ArrayList<Outlet>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one, and the
      // loop ends after the last row. Each pass builds an independent Outlet, so changing one
      // returned object does not affect the others.
      while(_cursor.moveToNext()) {
        final Outlet _item;
        // Each row gets a new Outlet that is filled only through setters. Any entity field without
        // a column here keeps whatever value the Outlet constructor gives it.
        _item = new Outlet();
        final long _tmpId;
        // Integer columns are read with getLong into primitives, so the Java side has no null for
        // them. What a NULL cell yields is left to the Cursor implementation.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpDescription;
        // Text columns go through getString into String setters, one after another in the same
        // order as the INSERT column list.
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpSales_contact_cell;
        _tmpSales_contact_cell = _cursor.getString(_cursorIndexOfSalesContactCell);
        _item.setSales_contact_cell(_tmpSales_contact_cell);
        final String _tmpSales_sector;
        _tmpSales_sector = _cursor.getString(_cursorIndexOfSalesSector);
        _item.setSales_sector(_tmpSales_sector);
        final String _tmpSalesOffice;
        _tmpSalesOffice = _cursor.getString(_cursorIndexOfSalesOffice);
        _item.setSalesOffice(_tmpSalesOffice);
        final String _tmpMlp_indicator;
        _tmpMlp_indicator = _cursor.getString(_cursorIndexOfMlpIndicator);
        _item.setMlp_indicator(_tmpMlp_indicator);
        final long _tmpOrder_lead_time;
        _tmpOrder_lead_time = _cursor.getLong(_cursorIndexOfOrderLeadTime);
        _item.setOrder_lead_time(_tmpOrder_lead_time);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        final String _tmpShow_order_indicator;
        _tmpShow_order_indicator = _cursor.getString(_cursorIndexOfShowOrderIndicator);
        _item.setShow_order_indicator(_tmpShow_order_indicator);
        final String _tmpClass_of_trade;
        _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
        _item.setClass_of_trade(_tmpClass_of_trade);
        final double _tmpCreditLimit;
        // creditLimit and available_credit are read as doubles, mirroring the bindDouble calls in
        // the insertion adapter.
        _tmpCreditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
        _item.setCreditLimit(_tmpCreditLimit);
        final double _tmpAvailable_credit;
        _tmpAvailable_credit = _cursor.getDouble(_cursorIndexOfAvailableCredit);
        _item.setAvailable_credit(_tmpAvailable_credit);
        final String _tmpLast_updated_date;
        _tmpLast_updated_date = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        _item.setLast_updated_date(_tmpLast_updated_date);
        final String _tmpLos_link;
        _tmpLos_link = _cursor.getString(_cursorIndexOfLosLink);
        _item.setLos_link(_tmpLos_link);
        final String _tmpLos_name;
        _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
        _item.setLos_name(_tmpLos_name);
        final String _tmpPo_type;
        _tmpPo_type = _cursor.getString(_cursorIndexOfPoType);
        _item.setPo_type(_tmpPo_type);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _item.setSubtrade(_tmpSubtrade);
        final long _tmpCooler_verification_flag;
        _tmpCooler_verification_flag = _cursor.getLong(_cursorIndexOfCoolerVerificationFlag);
        _item.setCooler_verification_flag(_tmpCooler_verification_flag);
        final long _tmpRegion;
        _tmpRegion = _cursor.getLong(_cursorIndexOfRegion);
        _item.setRegion(_tmpRegion);
        final long _tmpProductListingsGroupId;
        _tmpProductListingsGroupId = _cursor.getLong(_cursorIndexOfProductListingsGroupId);
        _item.setProductListingsGroupId(_tmpProductListingsGroupId);
        final long _tmpMaxCapacity;
        _tmpMaxCapacity = _cursor.getLong(_cursorIndexOfMaxCapacity);
        _item.setMaxCapacity(_tmpMaxCapacity);
        final double _tmpLat;
        // lat and lon come back as doubles from positions found before the loop, so the read order
        // inside a row does not depend on where these columns sit in the table.
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final String _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getString(_cursorIndexOfDeliveryLocation);
        _item.setDelivery_location(_tmpDelivery_location);
        final int _tmpPo_length;
        // po_length is read with getInt into an int, the type setPo_length takes, while the
        // adapter wrote it with bindLong.
        _tmpPo_length = _cursor.getInt(_cursorIndexOfPoLength);
        _item.setPo_length(_tmpPo_length);
        final String _tmpDate_modified;
        _tmpDate_modified = _cursor.getString(_cursorIndexOfDateModified);
        _item.setDate_modified(_tmpDate_modified);
        final String _tmpNielsen;
        _tmpNielsen = _cursor.getString(_cursorIndexOfNielsen);
        _item.setNielsen(_tmpNielsen);
        final String _tmpDivision;
        _tmpDivision = _cursor.getString(_cursorIndexOfDivision);
        _item.setDivision(_tmpDivision);
        final String _tmpNational_partner;
        _tmpNational_partner = _cursor.getString(_cursorIndexOfNationalPartner);
        _item.setNational_partner(_tmpNational_partner);
        final String _tmpRegional_partner;
        _tmpRegional_partner = _cursor.getString(_cursorIndexOfRegionalPartner);
        _item.setRegional_partner(_tmpRegional_partner);
        final String _tmpMarket_channel;
        _tmpMarket_channel = _cursor.getString(_cursorIndexOfMarketChannel);
        _item.setMarket_channel(_tmpMarket_channel);
        final String _tmpPrimaryMicroSegment;
        _tmpPrimaryMicroSegment = _cursor.getString(_cursorIndexOfPrimaryMicroSegment);
        _item.setPrimaryMicroSegment(_tmpPrimaryMicroSegment);

        final String _tmpInd_code;
        _tmpInd_code = _cursor.getString(_cursorIndexOfIndCode);
        _item.setInd_code(_tmpInd_code);
        final int _tmpNo_order_indicator;
        // no_order_indicator is also read with getInt. It and po_length are the two int reads in
        // the row mapping; every other number is read as long or double.
        _tmpNo_order_indicator = _cursor.getInt(_cursorIndexOfNoOrderIndicator);
        _item.setNo_order_indicator(_tmpNo_order_indicator);
        final String _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getString(_cursorIndexOfClassOfTradeId);
        _item.setClass_of_trade_id(_tmpClass_of_trade_id);
        final String _tmpTrade_channel_code;
        _tmpTrade_channel_code = _cursor.getString(_cursorIndexOfTradeChannelCode);
        _item.setTrade_channel_code(_tmpTrade_channel_code);
        final String _tmpIndustry_sector;
        _tmpIndustry_sector = _cursor.getString(_cursorIndexOfIndustrySector);
        _item.setIndustry_sector(_tmpIndustry_sector);
        // The item is appended only after all forty setters have run. A setter that throws
        // therefore leaves no half-filled entry in the list, and the exception propagates once the
        // finally block has cleaned up.
        _result.add(_item);
      }
      // This return is inside the try, so the finally block runs before control reaches the
      // caller. The list is already complete, and nothing in it refers to the cursor that is then
      // closed.
      return _result;
    } finally {
      // Closing the cursor first frees its window. Releasing the query afterwards hands the
      // RoomSQLiteQuery back to Room's shared pool for another call, so it must not be used after
      // this point.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one Outlet by id and returns null when no row matches. The int parameter is widened
   * to long for the bind, so ids beyond the int range cannot be requested through this method.
   */
  @Override
  public Outlet getByExample(final int id) {
    // The same SQL text as getAllByExample; here only the first row of the result is used.
    final String _sql = "select * from Outlet where id = ?";
    // A pooled query sized for one argument. The count passed to acquire must cover every
    // placeholder bound below, since binding past it would run off the end of the query's argument
    // arrays.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Argument indexes are 1-based and match the single ? in the SQL. An id of 0 is bound as 0 and
    // matches only a row stored with id 0.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The same forty lookups as getAll. A missing column fails the call here even when no row
      // matches, because column names are known before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfSalesContactCell = _cursor.getColumnIndexOrThrow("sales_contact_cell");
      final int _cursorIndexOfSalesSector = _cursor.getColumnIndexOrThrow("sales_sector");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("salesOffice");
      final int _cursorIndexOfMlpIndicator = _cursor.getColumnIndexOrThrow("mlp_indicator");
      final int _cursorIndexOfOrderLeadTime = _cursor.getColumnIndexOrThrow("order_lead_time");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfShowOrderIndicator = _cursor.getColumnIndexOrThrow("show_order_indicator");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfCreditLimit = _cursor.getColumnIndexOrThrow("creditLimit");
      final int _cursorIndexOfAvailableCredit = _cursor.getColumnIndexOrThrow("available_credit");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("last_updated_date");
      final int _cursorIndexOfLosLink = _cursor.getColumnIndexOrThrow("los_link");
      final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
      final int _cursorIndexOfPoType = _cursor.getColumnIndexOrThrow("po_type");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfCoolerVerificationFlag = _cursor.getColumnIndexOrThrow("cooler_verification_flag");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfProductListingsGroupId = _cursor.getColumnIndexOrThrow("productListingsGroupId");
      final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("lon");
      final int _cursorIndexOfDeliveryLocation = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfPoLength = _cursor.getColumnIndexOrThrow("po_length");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final int _cursorIndexOfNielsen = _cursor.getColumnIndexOrThrow("nielsen");
      final int _cursorIndexOfDivision = _cursor.getColumnIndexOrThrow("division");
      final int _cursorIndexOfNationalPartner = _cursor.getColumnIndexOrThrow("national_partner");
      final int _cursorIndexOfRegionalPartner = _cursor.getColumnIndexOrThrow("regional_partner");
      final int _cursorIndexOfMarketChannel = _cursor.getColumnIndexOrThrow("market_channel");
      final int _cursorIndexOfPrimaryMicroSegment = _cursor.getColumnIndexOrThrow("primaryMicroSegment");
      final int _cursorIndexOfIndCode = _cursor.getColumnIndexOrThrow("ind_code");
      final int _cursorIndexOfNoOrderIndicator = _cursor.getColumnIndexOrThrow("no_order_indicator");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfTradeChannelCode = _cursor.getColumnIndexOrThrow("trade_channel_code");
      final int _cursorIndexOfIndustrySector = _cursor.getColumnIndexOrThrow("industry_sector");
      final Outlet _result;
      // moveToFirst returns false on an empty cursor, and that is the only path to a null result.
      // If several rows matched, only the first one SQLite returns would be mapped and the rest
      // would be ignored.
      if(_cursor.moveToFirst()) {
        // Filled field by field exactly as in getAll, but directly into _result, since at most one
        // object is built.
        _result = new Outlet();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _result.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpSales_contact_cell;
        _tmpSales_contact_cell = _cursor.getString(_cursorIndexOfSalesContactCell);
        _result.setSales_contact_cell(_tmpSales_contact_cell);
        final String _tmpSales_sector;
        _tmpSales_sector = _cursor.getString(_cursorIndexOfSalesSector);
        _result.setSales_sector(_tmpSales_sector);
        final String _tmpSalesOffice;
        _tmpSalesOffice = _cursor.getString(_cursorIndexOfSalesOffice);
        _result.setSalesOffice(_tmpSalesOffice);
        final String _tmpMlp_indicator;
        _tmpMlp_indicator = _cursor.getString(_cursorIndexOfMlpIndicator);
        _result.setMlp_indicator(_tmpMlp_indicator);
        final long _tmpOrder_lead_time;
        _tmpOrder_lead_time = _cursor.getLong(_cursorIndexOfOrderLeadTime);
        _result.setOrder_lead_time(_tmpOrder_lead_time);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _result.setChecklist_id(_tmpChecklist_id);
        final String _tmpShow_order_indicator;
        _tmpShow_order_indicator = _cursor.getString(_cursorIndexOfShowOrderIndicator);
        _result.setShow_order_indicator(_tmpShow_order_indicator);
        final String _tmpClass_of_trade;
        _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
        _result.setClass_of_trade(_tmpClass_of_trade);
        final double _tmpCreditLimit;
        _tmpCreditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
        _result.setCreditLimit(_tmpCreditLimit);
        final double _tmpAvailable_credit;
        _tmpAvailable_credit = _cursor.getDouble(_cursorIndexOfAvailableCredit);
        // available_credit is copied as a double, the same type creditLimit uses just above.
        _result.setAvailable_credit(_tmpAvailable_credit);
        final String _tmpLast_updated_date;
        _tmpLast_updated_date = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        _result.setLast_updated_date(_tmpLast_updated_date);
        final String _tmpLos_link;
        _tmpLos_link = _cursor.getString(_cursorIndexOfLosLink);
        _result.setLos_link(_tmpLos_link);
        final String _tmpLos_name;
        _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
        _result.setLos_name(_tmpLos_name);
        final String _tmpPo_type;
        _tmpPo_type = _cursor.getString(_cursorIndexOfPoType);
        _result.setPo_type(_tmpPo_type);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _result.setSubtrade(_tmpSubtrade);
        final long _tmpCooler_verification_flag;
        _tmpCooler_verification_flag = _cursor.getLong(_cursorIndexOfCoolerVerificationFlag);
        _result.setCooler_verification_flag(_tmpCooler_verification_flag);
        final long _tmpRegion;
        _tmpRegion = _cursor.getLong(_cursorIndexOfRegion);
        _result.setRegion(_tmpRegion);
        final long _tmpProductListingsGroupId;
        _tmpProductListingsGroupId = _cursor.getLong(_cursorIndexOfProductListingsGroupId);
        _result.setProductListingsGroupId(_tmpProductListingsGroupId);
        final long _tmpMaxCapacity;
        _tmpMaxCapacity = _cursor.getLong(_cursorIndexOfMaxCapacity);
        _result.setMaxCapacity(_tmpMaxCapacity);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _result.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _result.setLon(_tmpLon);
        final String _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getString(_cursorIndexOfDeliveryLocation);
        _result.setDelivery_location(_tmpDelivery_location);
        final int _tmpPo_length;
        _tmpPo_length = _cursor.getInt(_cursorIndexOfPoLength);
        _result.setPo_length(_tmpPo_length);
        final String _tmpDate_modified;
        _tmpDate_modified = _cursor.getString(_cursorIndexOfDateModified);
        _result.setDate_modified(_tmpDate_modified);
        final String _tmpNielsen;
        _tmpNielsen = _cursor.getString(_cursorIndexOfNielsen);
        _result.setNielsen(_tmpNielsen);
        final String _tmpDivision;
        _tmpDivision = _cursor.getString(_cursorIndexOfDivision);
        _result.setDivision(_tmpDivision);
        final String _tmpNational_partner;
        _tmpNational_partner = _cursor.getString(_cursorIndexOfNationalPartner);
        _result.setNational_partner(_tmpNational_partner);
        final String _tmpRegional_partner;
        _tmpRegional_partner = _cursor.getString(_cursorIndexOfRegionalPartner);
        _result.setRegional_partner(_tmpRegional_partner);
        final String _tmpMarket_channel;
        _tmpMarket_channel = _cursor.getString(_cursorIndexOfMarketChannel);
        _result.setMarket_channel(_tmpMarket_channel);
        final String _tmpPrimaryMicroSegment;
        _tmpPrimaryMicroSegment = _cursor.getString(_cursorIndexOfPrimaryMicroSegment);
        _result.setPrimaryMicroSegment(_tmpPrimaryMicroSegment);
        final String _tmpInd_code;
        _tmpInd_code = _cursor.getString(_cursorIndexOfIndCode);
        _result.setInd_code(_tmpInd_code);
        final int _tmpNo_order_indicator;
        _tmpNo_order_indicator = _cursor.getInt(_cursorIndexOfNoOrderIndicator);
        _result.setNo_order_indicator(_tmpNo_order_indicator);
        final String _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getString(_cursorIndexOfClassOfTradeId);
        _result.setClass_of_trade_id(_tmpClass_of_trade_id);
        final String _tmpTrade_channel_code;
        _tmpTrade_channel_code = _cursor.getString(_cursorIndexOfTradeChannelCode);
        _result.setTrade_channel_code(_tmpTrade_channel_code);
        final String _tmpIndustry_sector;
        _tmpIndustry_sector = _cursor.getString(_cursorIndexOfIndustrySector);
        _result.setIndustry_sector(_tmpIndustry_sector);
      } else {
        // Assigning null in the else branch ensures the final local is definitely assigned on both
        // paths before the return.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup mirrors getAll: the cursor first, then the pooled query. This runs on the found
      // path, the not-found path and on exceptions alike.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row with the given id as a list. When id is the table's key, that list holds
   * zero or one Outlet, and an empty list rather than null signals no match.
   */
  @Override
  public List<Outlet> getAllByExample(final int id) {
    final String _sql = "select * from Outlet where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding mirrors getByExample: the int id is widened and bound as a long at index 1.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfSalesContactCell = _cursor.getColumnIndexOrThrow("sales_contact_cell");
      final int _cursorIndexOfSalesSector = _cursor.getColumnIndexOrThrow("sales_sector");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("salesOffice");
      final int _cursorIndexOfMlpIndicator = _cursor.getColumnIndexOrThrow("mlp_indicator");
      final int _cursorIndexOfOrderLeadTime = _cursor.getColumnIndexOrThrow("order_lead_time");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfShowOrderIndicator = _cursor.getColumnIndexOrThrow("show_order_indicator");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfCreditLimit = _cursor.getColumnIndexOrThrow("creditLimit");
      final int _cursorIndexOfAvailableCredit = _cursor.getColumnIndexOrThrow("available_credit");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("last_updated_date");
      final int _cursorIndexOfLosLink = _cursor.getColumnIndexOrThrow("los_link");
      final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
      final int _cursorIndexOfPoType = _cursor.getColumnIndexOrThrow("po_type");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfCoolerVerificationFlag = _cursor.getColumnIndexOrThrow("cooler_verification_flag");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfProductListingsGroupId = _cursor.getColumnIndexOrThrow("productListingsGroupId");
      final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("lon");
      final int _cursorIndexOfDeliveryLocation = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfPoLength = _cursor.getColumnIndexOrThrow("po_length");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final int _cursorIndexOfNielsen = _cursor.getColumnIndexOrThrow("nielsen");
      final int _cursorIndexOfDivision = _cursor.getColumnIndexOrThrow("division");
      final int _cursorIndexOfNationalPartner = _cursor.getColumnIndexOrThrow("national_partner");
      final int _cursorIndexOfRegionalPartner = _cursor.getColumnIndexOrThrow("regional_partner");
      final int _cursorIndexOfMarketChannel = _cursor.getColumnIndexOrThrow("market_channel");
      final int _cursorIndexOfPrimaryMicroSegment = _cursor.getColumnIndexOrThrow("primaryMicroSegment");
      final int _cursorIndexOfIndCode = _cursor.getColumnIndexOrThrow("ind_code");
      final int _cursorIndexOfNoOrderIndicator = _cursor.getColumnIndexOrThrow("no_order_indicator");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfTradeChannelCode = _cursor.getColumnIndexOrThrow("trade_channel_code");
      final int _cursorIndexOfIndustrySector = _cursor.getColumnIndexOrThrow("industry_sector");
      // An empty list means no match. getByExample returns null in that case instead, so callers
      // choose between the two by how they want a miss reported.
      final List<Outlet> _result = new ArrayList<Outlet>(_cursor.getCount());
      // Each pass maps one row, with the same field order and types as in getAll, so a change to
      // the row mapping must be made in every copy of this block.
      while(_cursor.moveToNext()) {
        final Outlet _item;
        _item = new Outlet();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpSales_contact_cell;
        _tmpSales_contact_cell = _cursor.getString(_cursorIndexOfSalesContactCell);
        _item.setSales_contact_cell(_tmpSales_contact_cell);
        final String _tmpSales_sector;
        _tmpSales_sector = _cursor.getString(_cursorIndexOfSalesSector);
        _item.setSales_sector(_tmpSales_sector);
        final String _tmpSalesOffice;
        _tmpSalesOffice = _cursor.getString(_cursorIndexOfSalesOffice);
        _item.setSalesOffice(_tmpSalesOffice);
        final String _tmpMlp_indicator;
        _tmpMlp_indicator = _cursor.getString(_cursorIndexOfMlpIndicator);
        _item.setMlp_indicator(_tmpMlp_indicator);
        final long _tmpOrder_lead_time;
        _tmpOrder_lead_time = _cursor.getLong(_cursorIndexOfOrderLeadTime);
        _item.setOrder_lead_time(_tmpOrder_lead_time);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        final String _tmpShow_order_indicator;
        _tmpShow_order_indicator = _cursor.getString(_cursorIndexOfShowOrderIndicator);
        _item.setShow_order_indicator(_tmpShow_order_indicator);
        final String _tmpClass_of_trade;
        _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
        _item.setClass_of_trade(_tmpClass_of_trade);
        final double _tmpCreditLimit;
        _tmpCreditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
        _item.setCreditLimit(_tmpCreditLimit);
        final double _tmpAvailable_credit;
        _tmpAvailable_credit = _cursor.getDouble(_cursorIndexOfAvailableCredit);
        _item.setAvailable_credit(_tmpAvailable_credit);
        final String _tmpLast_updated_date;
        _tmpLast_updated_date = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        _item.setLast_updated_date(_tmpLast_updated_date);
        final String _tmpLos_link;
        _tmpLos_link = _cursor.getString(_cursorIndexOfLosLink);
        _item.setLos_link(_tmpLos_link);
        final String _tmpLos_name;
        _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
        _item.setLos_name(_tmpLos_name);
        final String _tmpPo_type;
        _tmpPo_type = _cursor.getString(_cursorIndexOfPoType);
        _item.setPo_type(_tmpPo_type);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _item.setSubtrade(_tmpSubtrade);
        final long _tmpCooler_verification_flag;
        _tmpCooler_verification_flag = _cursor.getLong(_cursorIndexOfCoolerVerificationFlag);
        _item.setCooler_verification_flag(_tmpCooler_verification_flag);
        final long _tmpRegion;
        _tmpRegion = _cursor.getLong(_cursorIndexOfRegion);
        _item.setRegion(_tmpRegion);
        final long _tmpProductListingsGroupId;
        _tmpProductListingsGroupId = _cursor.getLong(_cursorIndexOfProductListingsGroupId);
        _item.setProductListingsGroupId(_tmpProductListingsGroupId);
        final long _tmpMaxCapacity;
        _tmpMaxCapacity = _cursor.getLong(_cursorIndexOfMaxCapacity);
        _item.setMaxCapacity(_tmpMaxCapacity);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final String _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getString(_cursorIndexOfDeliveryLocation);
        _item.setDelivery_location(_tmpDelivery_location);
        final int _tmpPo_length;
        // po_length uses getInt here as in every other mapping in this class.
        _tmpPo_length = _cursor.getInt(_cursorIndexOfPoLength);
        _item.setPo_length(_tmpPo_length);
        final String _tmpDate_modified;
        _tmpDate_modified = _cursor.getString(_cursorIndexOfDateModified);
        _item.setDate_modified(_tmpDate_modified);
        final String _tmpNielsen;
        _tmpNielsen = _cursor.getString(_cursorIndexOfNielsen);
        _item.setNielsen(_tmpNielsen);
        final String _tmpDivision;
        _tmpDivision = _cursor.getString(_cursorIndexOfDivision);
        _item.setDivision(_tmpDivision);
        final String _tmpNational_partner;
        _tmpNational_partner = _cursor.getString(_cursorIndexOfNationalPartner);
        _item.setNational_partner(_tmpNational_partner);
        final String _tmpRegional_partner;
        _tmpRegional_partner = _cursor.getString(_cursorIndexOfRegionalPartner);
        _item.setRegional_partner(_tmpRegional_partner);
        final String _tmpMarket_channel;
        _tmpMarket_channel = _cursor.getString(_cursorIndexOfMarketChannel);
        _item.setMarket_channel(_tmpMarket_channel);
        final String _tmpPrimaryMicroSegment;
        _tmpPrimaryMicroSegment = _cursor.getString(_cursorIndexOfPrimaryMicroSegment);
        _item.setPrimaryMicroSegment(_tmpPrimaryMicroSegment);
        final String _tmpInd_code;
        _tmpInd_code = _cursor.getString(_cursorIndexOfIndCode);
        _item.setInd_code(_tmpInd_code);
        final int _tmpNo_order_indicator;
        _tmpNo_order_indicator = _cursor.getInt(_cursorIndexOfNoOrderIndicator);
        _item.setNo_order_indicator(_tmpNo_order_indicator);
        final String _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getString(_cursorIndexOfClassOfTradeId);
        _item.setClass_of_trade_id(_tmpClass_of_trade_id);
        final String _tmpTrade_channel_code;
        _tmpTrade_channel_code = _cursor.getString(_cursorIndexOfTradeChannelCode);
        _item.setTrade_channel_code(_tmpTrade_channel_code);
        final String _tmpIndustry_sector;
        _tmpIndustry_sector = _cursor.getString(_cursorIndexOfIndustrySector);
        _item.setIndustry_sector(_tmpIndustry_sector);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, the same order every fixed-SQL
      // read uses.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Searches both account and description with SQL LIKE, using one pattern for both. The caller's
   * string is bound untouched, so wildcards such as % must already be in it. For example, "%cafe%"
   * matches any description containing cafe in any ASCII letter case.
   */
  @Override
  public List<Outlet> findAllByOutletNumberOrName(final String query) {
    // account holds numbers, and LIKE compares their text form, so "12%" matches accounts 12, 120
    // and 12345. Because the two tests are joined with OR, a row that matches on both columns is
    // still returned only once.
    final String _sql = "select * from Outlet where account like ? or description like ?";
    // Two arguments are needed because the one query value fills both placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null query binds NULL to both placeholders. LIKE against NULL is never true, so the result
    // is an empty list rather than an error.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The second placeholder is bound again with the same value at index 2, since each placeholder
    // takes its own binding.
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfSalesContactCell = _cursor.getColumnIndexOrThrow("sales_contact_cell");
      final int _cursorIndexOfSalesSector = _cursor.getColumnIndexOrThrow("sales_sector");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("salesOffice");
      final int _cursorIndexOfMlpIndicator = _cursor.getColumnIndexOrThrow("mlp_indicator");
      final int _cursorIndexOfOrderLeadTime = _cursor.getColumnIndexOrThrow("order_lead_time");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfShowOrderIndicator = _cursor.getColumnIndexOrThrow("show_order_indicator");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfCreditLimit = _cursor.getColumnIndexOrThrow("creditLimit");
      final int _cursorIndexOfAvailableCredit = _cursor.getColumnIndexOrThrow("available_credit");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("last_updated_date");
      final int _cursorIndexOfLosLink = _cursor.getColumnIndexOrThrow("los_link");
      final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
      final int _cursorIndexOfPoType = _cursor.getColumnIndexOrThrow("po_type");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfCoolerVerificationFlag = _cursor.getColumnIndexOrThrow("cooler_verification_flag");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfProductListingsGroupId = _cursor.getColumnIndexOrThrow("productListingsGroupId");
      final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("lon");
      final int _cursorIndexOfDeliveryLocation = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfPoLength = _cursor.getColumnIndexOrThrow("po_length");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final int _cursorIndexOfNielsen = _cursor.getColumnIndexOrThrow("nielsen");
      final int _cursorIndexOfDivision = _cursor.getColumnIndexOrThrow("division");
      final int _cursorIndexOfNationalPartner = _cursor.getColumnIndexOrThrow("national_partner");
      final int _cursorIndexOfRegionalPartner = _cursor.getColumnIndexOrThrow("regional_partner");
      final int _cursorIndexOfMarketChannel = _cursor.getColumnIndexOrThrow("market_channel");
      final int _cursorIndexOfPrimaryMicroSegment = _cursor.getColumnIndexOrThrow("primaryMicroSegment");
      final int _cursorIndexOfIndCode = _cursor.getColumnIndexOrThrow("ind_code");
      final int _cursorIndexOfNoOrderIndicator = _cursor.getColumnIndexOrThrow("no_order_indicator");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfTradeChannelCode = _cursor.getColumnIndexOrThrow("trade_channel_code");
      final int _cursorIndexOfIndustrySector = _cursor.getColumnIndexOrThrow("industry_sector");
      // Result order follows SQLite's scan, not how well a row matches, because the query has no
      // ORDER BY.
      final List<Outlet> _result = new ArrayList<Outlet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Outlet _item;
        _item = new Outlet();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        // account is read as a long, even though it was matched above through its text form.
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpSales_contact_cell;
        _tmpSales_contact_cell = _cursor.getString(_cursorIndexOfSalesContactCell);
        _item.setSales_contact_cell(_tmpSales_contact_cell);
        final String _tmpSales_sector;
        _tmpSales_sector = _cursor.getString(_cursorIndexOfSalesSector);
        _item.setSales_sector(_tmpSales_sector);
        final String _tmpSalesOffice;
        _tmpSalesOffice = _cursor.getString(_cursorIndexOfSalesOffice);
        _item.setSalesOffice(_tmpSalesOffice);
        final String _tmpMlp_indicator;
        _tmpMlp_indicator = _cursor.getString(_cursorIndexOfMlpIndicator);
        _item.setMlp_indicator(_tmpMlp_indicator);
        final long _tmpOrder_lead_time;
        _tmpOrder_lead_time = _cursor.getLong(_cursorIndexOfOrderLeadTime);
        _item.setOrder_lead_time(_tmpOrder_lead_time);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        final String _tmpShow_order_indicator;
        _tmpShow_order_indicator = _cursor.getString(_cursorIndexOfShowOrderIndicator);
        _item.setShow_order_indicator(_tmpShow_order_indicator);
        final String _tmpClass_of_trade;
        _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
        _item.setClass_of_trade(_tmpClass_of_trade);
        final double _tmpCreditLimit;
        _tmpCreditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
        _item.setCreditLimit(_tmpCreditLimit);
        final double _tmpAvailable_credit;
        _tmpAvailable_credit = _cursor.getDouble(_cursorIndexOfAvailableCredit);
        _item.setAvailable_credit(_tmpAvailable_credit);
        final String _tmpLast_updated_date;
        _tmpLast_updated_date = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        _item.setLast_updated_date(_tmpLast_updated_date);
        final String _tmpLos_link;
        _tmpLos_link = _cursor.getString(_cursorIndexOfLosLink);
        _item.setLos_link(_tmpLos_link);
        final String _tmpLos_name;
        _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
        _item.setLos_name(_tmpLos_name);
        final String _tmpPo_type;
        _tmpPo_type = _cursor.getString(_cursorIndexOfPoType);
        _item.setPo_type(_tmpPo_type);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _item.setSubtrade(_tmpSubtrade);
        final long _tmpCooler_verification_flag;
        _tmpCooler_verification_flag = _cursor.getLong(_cursorIndexOfCoolerVerificationFlag);
        _item.setCooler_verification_flag(_tmpCooler_verification_flag);
        final long _tmpRegion;
        _tmpRegion = _cursor.getLong(_cursorIndexOfRegion);
        _item.setRegion(_tmpRegion);
        final long _tmpProductListingsGroupId;
        _tmpProductListingsGroupId = _cursor.getLong(_cursorIndexOfProductListingsGroupId);
        _item.setProductListingsGroupId(_tmpProductListingsGroupId);
        final long _tmpMaxCapacity;
        _tmpMaxCapacity = _cursor.getLong(_cursorIndexOfMaxCapacity);
        _item.setMaxCapacity(_tmpMaxCapacity);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final String _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getString(_cursorIndexOfDeliveryLocation);
        _item.setDelivery_location(_tmpDelivery_location);
        final int _tmpPo_length;
        _tmpPo_length = _cursor.getInt(_cursorIndexOfPoLength);
        _item.setPo_length(_tmpPo_length);
        final String _tmpDate_modified;
        _tmpDate_modified = _cursor.getString(_cursorIndexOfDateModified);
        _item.setDate_modified(_tmpDate_modified);
        final String _tmpNielsen;
        _tmpNielsen = _cursor.getString(_cursorIndexOfNielsen);
        _item.setNielsen(_tmpNielsen);
        final String _tmpDivision;
        _tmpDivision = _cursor.getString(_cursorIndexOfDivision);
        _item.setDivision(_tmpDivision);
        final String _tmpNational_partner;
        _tmpNational_partner = _cursor.getString(_cursorIndexOfNationalPartner);
        _item.setNational_partner(_tmpNational_partner);
        final String _tmpRegional_partner;
        _tmpRegional_partner = _cursor.getString(_cursorIndexOfRegionalPartner);
        _item.setRegional_partner(_tmpRegional_partner);
        final String _tmpMarket_channel;
        _tmpMarket_channel = _cursor.getString(_cursorIndexOfMarketChannel);
        _item.setMarket_channel(_tmpMarket_channel);
        final String _tmpPrimaryMicroSegment;
        _tmpPrimaryMicroSegment = _cursor.getString(_cursorIndexOfPrimaryMicroSegment);
        _item.setPrimaryMicroSegment(_tmpPrimaryMicroSegment);
        final String _tmpInd_code;
        _tmpInd_code = _cursor.getString(_cursorIndexOfIndCode);
        _item.setInd_code(_tmpInd_code);
        final int _tmpNo_order_indicator;
        _tmpNo_order_indicator = _cursor.getInt(_cursorIndexOfNoOrderIndicator);
        _item.setNo_order_indicator(_tmpNo_order_indicator);
        final String _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getString(_cursorIndexOfClassOfTradeId);
        _item.setClass_of_trade_id(_tmpClass_of_trade_id);
        final String _tmpTrade_channel_code;
        _tmpTrade_channel_code = _cursor.getString(_cursorIndexOfTradeChannelCode);
        _item.setTrade_channel_code(_tmpTrade_channel_code);
        final String _tmpIndustry_sector;
        _tmpIndustry_sector = _cursor.getString(_cursorIndexOfIndustrySector);
        _item.setIndustry_sector(_tmpIndustry_sector);
        // Appended only once the row is fully mapped, as in getAll.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The query object holds the bound search string until release clears it back into the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all rows whose account equals the argument, as a list. getOutlet below runs the same
   * SQL and keeps only the first row.
   */
  @Override
  public List<Outlet> getAllByAccount(final long account) {
    final String _sql = "select * from Outlet where account = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // account arrives as a long and is bound without conversion, so the full 64-bit range can be
    // queried. The exclusion queries further down take account as an int instead.
    _statement.bindLong(_argIndex, account);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfSalesContactCell = _cursor.getColumnIndexOrThrow("sales_contact_cell");
      final int _cursorIndexOfSalesSector = _cursor.getColumnIndexOrThrow("sales_sector");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("salesOffice");
      final int _cursorIndexOfMlpIndicator = _cursor.getColumnIndexOrThrow("mlp_indicator");
      final int _cursorIndexOfOrderLeadTime = _cursor.getColumnIndexOrThrow("order_lead_time");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfShowOrderIndicator = _cursor.getColumnIndexOrThrow("show_order_indicator");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfCreditLimit = _cursor.getColumnIndexOrThrow("creditLimit");
      final int _cursorIndexOfAvailableCredit = _cursor.getColumnIndexOrThrow("available_credit");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("last_updated_date");
      final int _cursorIndexOfLosLink = _cursor.getColumnIndexOrThrow("los_link");
      final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
      final int _cursorIndexOfPoType = _cursor.getColumnIndexOrThrow("po_type");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfCoolerVerificationFlag = _cursor.getColumnIndexOrThrow("cooler_verification_flag");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfProductListingsGroupId = _cursor.getColumnIndexOrThrow("productListingsGroupId");
      final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("lon");
      final int _cursorIndexOfDeliveryLocation = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfPoLength = _cursor.getColumnIndexOrThrow("po_length");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final int _cursorIndexOfNielsen = _cursor.getColumnIndexOrThrow("nielsen");
      final int _cursorIndexOfDivision = _cursor.getColumnIndexOrThrow("division");
      final int _cursorIndexOfNationalPartner = _cursor.getColumnIndexOrThrow("national_partner");
      final int _cursorIndexOfRegionalPartner = _cursor.getColumnIndexOrThrow("regional_partner");
      final int _cursorIndexOfMarketChannel = _cursor.getColumnIndexOrThrow("market_channel");
      final int _cursorIndexOfPrimaryMicroSegment = _cursor.getColumnIndexOrThrow("primaryMicroSegment");
      final int _cursorIndexOfIndCode = _cursor.getColumnIndexOrThrow("ind_code");
      final int _cursorIndexOfNoOrderIndicator = _cursor.getColumnIndexOrThrow("no_order_indicator");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfTradeChannelCode = _cursor.getColumnIndexOrThrow("trade_channel_code");
      final int _cursorIndexOfIndustrySector = _cursor.getColumnIndexOrThrow("industry_sector");
      // One account may own several outlets, so this list can hold more than one entry. It is
      // empty when the account has none.
      final List<Outlet> _result = new ArrayList<Outlet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Outlet _item;
        _item = new Outlet();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpSales_contact_cell;
        _tmpSales_contact_cell = _cursor.getString(_cursorIndexOfSalesContactCell);
        _item.setSales_contact_cell(_tmpSales_contact_cell);
        final String _tmpSales_sector;
        _tmpSales_sector = _cursor.getString(_cursorIndexOfSalesSector);
        _item.setSales_sector(_tmpSales_sector);
        final String _tmpSalesOffice;
        _tmpSalesOffice = _cursor.getString(_cursorIndexOfSalesOffice);
        _item.setSalesOffice(_tmpSalesOffice);
        final String _tmpMlp_indicator;
        _tmpMlp_indicator = _cursor.getString(_cursorIndexOfMlpIndicator);
        _item.setMlp_indicator(_tmpMlp_indicator);
        final long _tmpOrder_lead_time;
        _tmpOrder_lead_time = _cursor.getLong(_cursorIndexOfOrderLeadTime);
        _item.setOrder_lead_time(_tmpOrder_lead_time);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        final String _tmpShow_order_indicator;
        _tmpShow_order_indicator = _cursor.getString(_cursorIndexOfShowOrderIndicator);
        _item.setShow_order_indicator(_tmpShow_order_indicator);
        final String _tmpClass_of_trade;
        _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
        _item.setClass_of_trade(_tmpClass_of_trade);
        final double _tmpCreditLimit;
        _tmpCreditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
        _item.setCreditLimit(_tmpCreditLimit);
        final double _tmpAvailable_credit;
        _tmpAvailable_credit = _cursor.getDouble(_cursorIndexOfAvailableCredit);
        _item.setAvailable_credit(_tmpAvailable_credit);
        final String _tmpLast_updated_date;
        _tmpLast_updated_date = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        _item.setLast_updated_date(_tmpLast_updated_date);
        final String _tmpLos_link;
        _tmpLos_link = _cursor.getString(_cursorIndexOfLosLink);
        _item.setLos_link(_tmpLos_link);
        final String _tmpLos_name;
        _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
        _item.setLos_name(_tmpLos_name);
        final String _tmpPo_type;
        _tmpPo_type = _cursor.getString(_cursorIndexOfPoType);
        _item.setPo_type(_tmpPo_type);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _item.setSubtrade(_tmpSubtrade);
        final long _tmpCooler_verification_flag;
        _tmpCooler_verification_flag = _cursor.getLong(_cursorIndexOfCoolerVerificationFlag);
        _item.setCooler_verification_flag(_tmpCooler_verification_flag);
        final long _tmpRegion;
        _tmpRegion = _cursor.getLong(_cursorIndexOfRegion);
        _item.setRegion(_tmpRegion);
        final long _tmpProductListingsGroupId;
        _tmpProductListingsGroupId = _cursor.getLong(_cursorIndexOfProductListingsGroupId);
        _item.setProductListingsGroupId(_tmpProductListingsGroupId);
        final long _tmpMaxCapacity;
        _tmpMaxCapacity = _cursor.getLong(_cursorIndexOfMaxCapacity);
        _item.setMaxCapacity(_tmpMaxCapacity);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final String _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getString(_cursorIndexOfDeliveryLocation);
        _item.setDelivery_location(_tmpDelivery_location);
        final int _tmpPo_length;
        _tmpPo_length = _cursor.getInt(_cursorIndexOfPoLength);
        _item.setPo_length(_tmpPo_length);
        final String _tmpDate_modified;
        _tmpDate_modified = _cursor.getString(_cursorIndexOfDateModified);
        _item.setDate_modified(_tmpDate_modified);
        final String _tmpNielsen;
        _tmpNielsen = _cursor.getString(_cursorIndexOfNielsen);
        _item.setNielsen(_tmpNielsen);
        final String _tmpDivision;
        _tmpDivision = _cursor.getString(_cursorIndexOfDivision);
        _item.setDivision(_tmpDivision);
        final String _tmpNational_partner;
        _tmpNational_partner = _cursor.getString(_cursorIndexOfNationalPartner);
        _item.setNational_partner(_tmpNational_partner);
        final String _tmpRegional_partner;
        _tmpRegional_partner = _cursor.getString(_cursorIndexOfRegionalPartner);
        _item.setRegional_partner(_tmpRegional_partner);
        final String _tmpMarket_channel;
        _tmpMarket_channel = _cursor.getString(_cursorIndexOfMarketChannel);
        _item.setMarket_channel(_tmpMarket_channel);
        final String _tmpPrimaryMicroSegment;
        _tmpPrimaryMicroSegment = _cursor.getString(_cursorIndexOfPrimaryMicroSegment);
        _item.setPrimaryMicroSegment(_tmpPrimaryMicroSegment);
        final String _tmpInd_code;
        _tmpInd_code = _cursor.getString(_cursorIndexOfIndCode);
        _item.setInd_code(_tmpInd_code);
        final int _tmpNo_order_indicator;
        _tmpNo_order_indicator = _cursor.getInt(_cursorIndexOfNoOrderIndicator);
        _item.setNo_order_indicator(_tmpNo_order_indicator);
        final String _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getString(_cursorIndexOfClassOfTradeId);
        _item.setClass_of_trade_id(_tmpClass_of_trade_id);
        final String _tmpTrade_channel_code;
        _tmpTrade_channel_code = _cursor.getString(_cursorIndexOfTradeChannelCode);
        _item.setTrade_channel_code(_tmpTrade_channel_code);
        final String _tmpIndustry_sector;
        _tmpIndustry_sector = _cursor.getString(_cursorIndexOfIndustrySector);
        _item.setIndustry_sector(_tmpIndustry_sector);
        // Each fully mapped Outlet joins the list in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs whether the loop completed or threw midway.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same query as getAllByAccount but returns only the first matching Outlet, or null
   * when the account has no row. When several outlets share the account, which one comes back
   * depends on SQLite's row order, since there is no ORDER BY.
   */
  @Override
  public Outlet getOutlet(final long account) {
    final String _sql = "select * from Outlet where account = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long account is bound directly at index 1, as in getAllByAccount.
    _statement.bindLong(_argIndex, account);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfSalesContactCell = _cursor.getColumnIndexOrThrow("sales_contact_cell");
      final int _cursorIndexOfSalesSector = _cursor.getColumnIndexOrThrow("sales_sector");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("salesOffice");
      final int _cursorIndexOfMlpIndicator = _cursor.getColumnIndexOrThrow("mlp_indicator");
      final int _cursorIndexOfOrderLeadTime = _cursor.getColumnIndexOrThrow("order_lead_time");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfShowOrderIndicator = _cursor.getColumnIndexOrThrow("show_order_indicator");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfCreditLimit = _cursor.getColumnIndexOrThrow("creditLimit");
      final int _cursorIndexOfAvailableCredit = _cursor.getColumnIndexOrThrow("available_credit");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("last_updated_date");
      final int _cursorIndexOfLosLink = _cursor.getColumnIndexOrThrow("los_link");
      final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
      final int _cursorIndexOfPoType = _cursor.getColumnIndexOrThrow("po_type");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfCoolerVerificationFlag = _cursor.getColumnIndexOrThrow("cooler_verification_flag");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfProductListingsGroupId = _cursor.getColumnIndexOrThrow("productListingsGroupId");
      final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("lon");
      final int _cursorIndexOfDeliveryLocation = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfPoLength = _cursor.getColumnIndexOrThrow("po_length");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final int _cursorIndexOfNielsen = _cursor.getColumnIndexOrThrow("nielsen");
      final int _cursorIndexOfDivision = _cursor.getColumnIndexOrThrow("division");
      final int _cursorIndexOfNationalPartner = _cursor.getColumnIndexOrThrow("national_partner");
      final int _cursorIndexOfRegionalPartner = _cursor.getColumnIndexOrThrow("regional_partner");
      final int _cursorIndexOfMarketChannel = _cursor.getColumnIndexOrThrow("market_channel");
      final int _cursorIndexOfPrimaryMicroSegment = _cursor.getColumnIndexOrThrow("primaryMicroSegment");
      final int _cursorIndexOfIndCode = _cursor.getColumnIndexOrThrow("ind_code");
      final int _cursorIndexOfNoOrderIndicator = _cursor.getColumnIndexOrThrow("no_order_indicator");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfTradeChannelCode = _cursor.getColumnIndexOrThrow("trade_channel_code");
      final int _cursorIndexOfIndustrySector = _cursor.getColumnIndexOrThrow("industry_sector");
      final Outlet _result;
      // With no row, this method returns null, whereas getAllByAccount returns an empty list for
      // the same account.
      if(_cursor.moveToFirst()) {
        _result = new Outlet();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _result.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpSales_contact_cell;
        _tmpSales_contact_cell = _cursor.getString(_cursorIndexOfSalesContactCell);
        _result.setSales_contact_cell(_tmpSales_contact_cell);
        final String _tmpSales_sector;
        _tmpSales_sector = _cursor.getString(_cursorIndexOfSalesSector);
        _result.setSales_sector(_tmpSales_sector);
        final String _tmpSalesOffice;
        _tmpSalesOffice = _cursor.getString(_cursorIndexOfSalesOffice);
        _result.setSalesOffice(_tmpSalesOffice);
        final String _tmpMlp_indicator;
        _tmpMlp_indicator = _cursor.getString(_cursorIndexOfMlpIndicator);
        _result.setMlp_indicator(_tmpMlp_indicator);
        final long _tmpOrder_lead_time;
        _tmpOrder_lead_time = _cursor.getLong(_cursorIndexOfOrderLeadTime);
        _result.setOrder_lead_time(_tmpOrder_lead_time);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _result.setChecklist_id(_tmpChecklist_id);
        final String _tmpShow_order_indicator;
        _tmpShow_order_indicator = _cursor.getString(_cursorIndexOfShowOrderIndicator);
        _result.setShow_order_indicator(_tmpShow_order_indicator);
        final String _tmpClass_of_trade;
        _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
        _result.setClass_of_trade(_tmpClass_of_trade);
        final double _tmpCreditLimit;
        _tmpCreditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
        _result.setCreditLimit(_tmpCreditLimit);
        final double _tmpAvailable_credit;
        _tmpAvailable_credit = _cursor.getDouble(_cursorIndexOfAvailableCredit);
        _result.setAvailable_credit(_tmpAvailable_credit);
        final String _tmpLast_updated_date;
        _tmpLast_updated_date = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        _result.setLast_updated_date(_tmpLast_updated_date);
        final String _tmpLos_link;
        _tmpLos_link = _cursor.getString(_cursorIndexOfLosLink);
        _result.setLos_link(_tmpLos_link);
        final String _tmpLos_name;
        _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
        _result.setLos_name(_tmpLos_name);
        final String _tmpPo_type;
        _tmpPo_type = _cursor.getString(_cursorIndexOfPoType);
        _result.setPo_type(_tmpPo_type);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _result.setSubtrade(_tmpSubtrade);
        final long _tmpCooler_verification_flag;
        _tmpCooler_verification_flag = _cursor.getLong(_cursorIndexOfCoolerVerificationFlag);
        _result.setCooler_verification_flag(_tmpCooler_verification_flag);
        final long _tmpRegion;
        _tmpRegion = _cursor.getLong(_cursorIndexOfRegion);
        _result.setRegion(_tmpRegion);
        final long _tmpProductListingsGroupId;
        _tmpProductListingsGroupId = _cursor.getLong(_cursorIndexOfProductListingsGroupId);
        _result.setProductListingsGroupId(_tmpProductListingsGroupId);
        final long _tmpMaxCapacity;
        _tmpMaxCapacity = _cursor.getLong(_cursorIndexOfMaxCapacity);
        _result.setMaxCapacity(_tmpMaxCapacity);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _result.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _result.setLon(_tmpLon);
        final String _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getString(_cursorIndexOfDeliveryLocation);
        _result.setDelivery_location(_tmpDelivery_location);
        final int _tmpPo_length;
        _tmpPo_length = _cursor.getInt(_cursorIndexOfPoLength);
        _result.setPo_length(_tmpPo_length);
        final String _tmpDate_modified;
        _tmpDate_modified = _cursor.getString(_cursorIndexOfDateModified);
        _result.setDate_modified(_tmpDate_modified);
        final String _tmpNielsen;
        _tmpNielsen = _cursor.getString(_cursorIndexOfNielsen);
        _result.setNielsen(_tmpNielsen);
        final String _tmpDivision;
        _tmpDivision = _cursor.getString(_cursorIndexOfDivision);
        _result.setDivision(_tmpDivision);
        final String _tmpNational_partner;
        _tmpNational_partner = _cursor.getString(_cursorIndexOfNationalPartner);
        _result.setNational_partner(_tmpNational_partner);
        final String _tmpRegional_partner;
        _tmpRegional_partner = _cursor.getString(_cursorIndexOfRegionalPartner);
        _result.setRegional_partner(_tmpRegional_partner);
        final String _tmpMarket_channel;
        _tmpMarket_channel = _cursor.getString(_cursorIndexOfMarketChannel);
        _result.setMarket_channel(_tmpMarket_channel);
        final String _tmpPrimaryMicroSegment;
        _tmpPrimaryMicroSegment = _cursor.getString(_cursorIndexOfPrimaryMicroSegment);
        _result.setPrimaryMicroSegment(_tmpPrimaryMicroSegment);
        final String _tmpInd_code;
        _tmpInd_code = _cursor.getString(_cursorIndexOfIndCode);
        _result.setInd_code(_tmpInd_code);
        final int _tmpNo_order_indicator;
        _tmpNo_order_indicator = _cursor.getInt(_cursorIndexOfNoOrderIndicator);
        _result.setNo_order_indicator(_tmpNo_order_indicator);
        final String _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getString(_cursorIndexOfClassOfTradeId);
        _result.setClass_of_trade_id(_tmpClass_of_trade_id);
        final String _tmpTrade_channel_code;
        _tmpTrade_channel_code = _cursor.getString(_cursorIndexOfTradeChannelCode);
        _result.setTrade_channel_code(_tmpTrade_channel_code);
        final String _tmpIndustry_sector;
        _tmpIndustry_sector = _cursor.getString(_cursorIndexOfIndustrySector);
        _result.setIndustry_sector(_tmpIndustry_sector);
      } else {
        // The null branch keeps the final local definitely assigned when the cursor is empty.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and pooled query are freed on every path before the result reaches the caller.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds the IN list at call time, because the number of placeholders depends on the array
   * length. The SQL text therefore differs between calls with arrays of different lengths.
   */
  @Override
  public List<Outlet> getAllWithIds(final long[] ids) {
    // StringUtil.newStringBuilder gives an empty builder. The query text is assembled as a fixed
    // prefix, then the placeholders, then the closing parenthesis.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from Outlet where id in (");
    // A null array throws NullPointerException here, before any SQL is built or a pooled query is
    // taken.
    final int _inputSize = ids.length;
    // appendPlaceholders writes n question marks separated by commas, so ids {4, 9, 12} give "id
    // in (?,?,?)". An empty array writes nothing, producing "id in ()", which SQLite accepts and
    // which matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The 0 is the count of fixed placeholders before the list. All arguments come from the array,
    // so the total equals its length.
    final int _argCount = 0 + _inputSize;
    // A very large array needs one host parameter per element, and SQLite limits how many
    // parameters one statement may have. Past that limit the statement cannot be compiled and the
    // call fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Values are bound in array order starting at index 1. Duplicates are bound twice, but IN
    // still returns each matching row once, so {4, 4} yields at most one Outlet.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfSalesContactCell = _cursor.getColumnIndexOrThrow("sales_contact_cell");
      final int _cursorIndexOfSalesSector = _cursor.getColumnIndexOrThrow("sales_sector");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("salesOffice");
      final int _cursorIndexOfMlpIndicator = _cursor.getColumnIndexOrThrow("mlp_indicator");
      final int _cursorIndexOfOrderLeadTime = _cursor.getColumnIndexOrThrow("order_lead_time");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfShowOrderIndicator = _cursor.getColumnIndexOrThrow("show_order_indicator");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfCreditLimit = _cursor.getColumnIndexOrThrow("creditLimit");
      final int _cursorIndexOfAvailableCredit = _cursor.getColumnIndexOrThrow("available_credit");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("last_updated_date");
      final int _cursorIndexOfLosLink = _cursor.getColumnIndexOrThrow("los_link");
      final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
      final int _cursorIndexOfPoType = _cursor.getColumnIndexOrThrow("po_type");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfCoolerVerificationFlag = _cursor.getColumnIndexOrThrow("cooler_verification_flag");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfProductListingsGroupId = _cursor.getColumnIndexOrThrow("productListingsGroupId");
      final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("lon");
      final int _cursorIndexOfDeliveryLocation = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfPoLength = _cursor.getColumnIndexOrThrow("po_length");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final int _cursorIndexOfNielsen = _cursor.getColumnIndexOrThrow("nielsen");
      final int _cursorIndexOfDivision = _cursor.getColumnIndexOrThrow("division");
      final int _cursorIndexOfNationalPartner = _cursor.getColumnIndexOrThrow("national_partner");
      final int _cursorIndexOfRegionalPartner = _cursor.getColumnIndexOrThrow("regional_partner");
      final int _cursorIndexOfMarketChannel = _cursor.getColumnIndexOrThrow("market_channel");
      final int _cursorIndexOfPrimaryMicroSegment = _cursor.getColumnIndexOrThrow("primaryMicroSegment");
      final int _cursorIndexOfIndCode = _cursor.getColumnIndexOrThrow("ind_code");
      final int _cursorIndexOfNoOrderIndicator = _cursor.getColumnIndexOrThrow("no_order_indicator");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfTradeChannelCode = _cursor.getColumnIndexOrThrow("trade_channel_code");
      final int _cursorIndexOfIndustrySector = _cursor.getColumnIndexOrThrow("industry_sector");
      // The list follows SQLite's row order, not the order of the ids array. An id absent from the
      // table simply contributes no entry.
      final List<Outlet> _result = new ArrayList<Outlet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Each row becomes its own Outlet, mapped with the same forty setters as in getAll.
        final Outlet _item_1;
        _item_1 = new Outlet();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item_1.setAddress(_tmpAddress);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item_1.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpSales_contact_cell;
        _tmpSales_contact_cell = _cursor.getString(_cursorIndexOfSalesContactCell);
        _item_1.setSales_contact_cell(_tmpSales_contact_cell);
        final String _tmpSales_sector;
        _tmpSales_sector = _cursor.getString(_cursorIndexOfSalesSector);
        _item_1.setSales_sector(_tmpSales_sector);
        final String _tmpSalesOffice;
        _tmpSalesOffice = _cursor.getString(_cursorIndexOfSalesOffice);
        _item_1.setSalesOffice(_tmpSalesOffice);
        final String _tmpMlp_indicator;
        _tmpMlp_indicator = _cursor.getString(_cursorIndexOfMlpIndicator);
        _item_1.setMlp_indicator(_tmpMlp_indicator);
        final long _tmpOrder_lead_time;
        _tmpOrder_lead_time = _cursor.getLong(_cursorIndexOfOrderLeadTime);
        _item_1.setOrder_lead_time(_tmpOrder_lead_time);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item_1.setChecklist_id(_tmpChecklist_id);
        final String _tmpShow_order_indicator;
        _tmpShow_order_indicator = _cursor.getString(_cursorIndexOfShowOrderIndicator);
        _item_1.setShow_order_indicator(_tmpShow_order_indicator);
        final String _tmpClass_of_trade;
        _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
        _item_1.setClass_of_trade(_tmpClass_of_trade);
        final double _tmpCreditLimit;
        _tmpCreditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
        _item_1.setCreditLimit(_tmpCreditLimit);
        final double _tmpAvailable_credit;
        _tmpAvailable_credit = _cursor.getDouble(_cursorIndexOfAvailableCredit);
        _item_1.setAvailable_credit(_tmpAvailable_credit);
        final String _tmpLast_updated_date;
        _tmpLast_updated_date = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        _item_1.setLast_updated_date(_tmpLast_updated_date);
        final String _tmpLos_link;
        _tmpLos_link = _cursor.getString(_cursorIndexOfLosLink);
        _item_1.setLos_link(_tmpLos_link);
        final String _tmpLos_name;
        _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
        _item_1.setLos_name(_tmpLos_name);
        final String _tmpPo_type;
        _tmpPo_type = _cursor.getString(_cursorIndexOfPoType);
        _item_1.setPo_type(_tmpPo_type);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _item_1.setSubtrade(_tmpSubtrade);
        final long _tmpCooler_verification_flag;
        _tmpCooler_verification_flag = _cursor.getLong(_cursorIndexOfCoolerVerificationFlag);
        _item_1.setCooler_verification_flag(_tmpCooler_verification_flag);
        final long _tmpRegion;
        _tmpRegion = _cursor.getLong(_cursorIndexOfRegion);
        _item_1.setRegion(_tmpRegion);
        final long _tmpProductListingsGroupId;
        _tmpProductListingsGroupId = _cursor.getLong(_cursorIndexOfProductListingsGroupId);
        _item_1.setProductListingsGroupId(_tmpProductListingsGroupId);
        final long _tmpMaxCapacity;
        _tmpMaxCapacity = _cursor.getLong(_cursorIndexOfMaxCapacity);
        _item_1.setMaxCapacity(_tmpMaxCapacity);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item_1.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item_1.setLon(_tmpLon);
        final String _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getString(_cursorIndexOfDeliveryLocation);
        _item_1.setDelivery_location(_tmpDelivery_location);
        final int _tmpPo_length;
        _tmpPo_length = _cursor.getInt(_cursorIndexOfPoLength);
        _item_1.setPo_length(_tmpPo_length);
        final String _tmpDate_modified;
        _tmpDate_modified = _cursor.getString(_cursorIndexOfDateModified);
        _item_1.setDate_modified(_tmpDate_modified);
        final String _tmpNielsen;
        _tmpNielsen = _cursor.getString(_cursorIndexOfNielsen);
        _item_1.setNielsen(_tmpNielsen);
        final String _tmpDivision;
        _tmpDivision = _cursor.getString(_cursorIndexOfDivision);
        _item_1.setDivision(_tmpDivision);
        final String _tmpNational_partner;
        _tmpNational_partner = _cursor.getString(_cursorIndexOfNationalPartner);
        _item_1.setNational_partner(_tmpNational_partner);
        final String _tmpRegional_partner;
        _tmpRegional_partner = _cursor.getString(_cursorIndexOfRegionalPartner);
        _item_1.setRegional_partner(_tmpRegional_partner);
        final String _tmpMarket_channel;
        _tmpMarket_channel = _cursor.getString(_cursorIndexOfMarketChannel);
        _item_1.setMarket_channel(_tmpMarket_channel);
        final String _tmpPrimaryMicroSegment;
        _tmpPrimaryMicroSegment = _cursor.getString(_cursorIndexOfPrimaryMicroSegment);
        _item_1.setPrimaryMicroSegment(_tmpPrimaryMicroSegment);
        final String _tmpInd_code;
        _tmpInd_code = _cursor.getString(_cursorIndexOfIndCode);
        _item_1.setInd_code(_tmpInd_code);
        final int _tmpNo_order_indicator;
        _tmpNo_order_indicator = _cursor.getInt(_cursorIndexOfNoOrderIndicator);
        _item_1.setNo_order_indicator(_tmpNo_order_indicator);
        final String _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getString(_cursorIndexOfClassOfTradeId);
        _item_1.setClass_of_trade_id(_tmpClass_of_trade_id);
        final String _tmpTrade_channel_code;
        _tmpTrade_channel_code = _cursor.getString(_cursorIndexOfTradeChannelCode);
        _item_1.setTrade_channel_code(_tmpTrade_channel_code);
        final String _tmpIndustry_sector;
        _tmpIndustry_sector = _cursor.getString(_cursorIndexOfIndustrySector);
        _item_1.setIndustry_sector(_tmpIndustry_sector);
        // Adding happens once per matched row, so the list length equals the number of distinct
        // ids found.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The pooled query released here carried one binding per array element.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Built the same way as getAllWithIds, but the array values are matched against account. A value
   * may therefore bring several outlets or none: {100, 200}, where account 100 has two outlets and
   * 200 has none, gives a list of two.
   */
  @Override
  public List<Outlet> getAllWithAccounts(final long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the column named in the prefix differs from getAllWithIds; the placeholder and binding
    // logic are the same.
    _stringBuilder.append("select * from Outlet where account in (");
    // As in getAllWithIds, a null array fails here, and an empty one produces an empty IN list
    // that matches nothing.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each value is bound as a long at positions 1 through n, in array order.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfSalesContactCell = _cursor.getColumnIndexOrThrow("sales_contact_cell");
      final int _cursorIndexOfSalesSector = _cursor.getColumnIndexOrThrow("sales_sector");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("salesOffice");
      final int _cursorIndexOfMlpIndicator = _cursor.getColumnIndexOrThrow("mlp_indicator");
      final int _cursorIndexOfOrderLeadTime = _cursor.getColumnIndexOrThrow("order_lead_time");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfShowOrderIndicator = _cursor.getColumnIndexOrThrow("show_order_indicator");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfCreditLimit = _cursor.getColumnIndexOrThrow("creditLimit");
      final int _cursorIndexOfAvailableCredit = _cursor.getColumnIndexOrThrow("available_credit");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("last_updated_date");
      final int _cursorIndexOfLosLink = _cursor.getColumnIndexOrThrow("los_link");
      final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
      final int _cursorIndexOfPoType = _cursor.getColumnIndexOrThrow("po_type");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfCoolerVerificationFlag = _cursor.getColumnIndexOrThrow("cooler_verification_flag");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfProductListingsGroupId = _cursor.getColumnIndexOrThrow("productListingsGroupId");
      final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("lon");
      final int _cursorIndexOfDeliveryLocation = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfPoLength = _cursor.getColumnIndexOrThrow("po_length");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final int _cursorIndexOfNielsen = _cursor.getColumnIndexOrThrow("nielsen");
      final int _cursorIndexOfDivision = _cursor.getColumnIndexOrThrow("division");
      final int _cursorIndexOfNationalPartner = _cursor.getColumnIndexOrThrow("national_partner");
      final int _cursorIndexOfRegionalPartner = _cursor.getColumnIndexOrThrow("regional_partner");
      final int _cursorIndexOfMarketChannel = _cursor.getColumnIndexOrThrow("market_channel");
      final int _cursorIndexOfPrimaryMicroSegment = _cursor.getColumnIndexOrThrow("primaryMicroSegment");
      final int _cursorIndexOfIndCode = _cursor.getColumnIndexOrThrow("ind_code");
      final int _cursorIndexOfNoOrderIndicator = _cursor.getColumnIndexOrThrow("no_order_indicator");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfTradeChannelCode = _cursor.getColumnIndexOrThrow("trade_channel_code");
      final int _cursorIndexOfIndustrySector = _cursor.getColumnIndexOrThrow("industry_sector");
      // Outlets from different accounts in the array can appear interleaved, since no ORDER BY
      // groups them.
      final List<Outlet> _result = new ArrayList<Outlet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Outlet _item_1;
        _item_1 = new Outlet();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item_1.setAddress(_tmpAddress);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item_1.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpSales_contact_cell;
        _tmpSales_contact_cell = _cursor.getString(_cursorIndexOfSalesContactCell);
        _item_1.setSales_contact_cell(_tmpSales_contact_cell);
        final String _tmpSales_sector;
        _tmpSales_sector = _cursor.getString(_cursorIndexOfSalesSector);
        _item_1.setSales_sector(_tmpSales_sector);
        final String _tmpSalesOffice;
        _tmpSalesOffice = _cursor.getString(_cursorIndexOfSalesOffice);
        _item_1.setSalesOffice(_tmpSalesOffice);
        final String _tmpMlp_indicator;
        _tmpMlp_indicator = _cursor.getString(_cursorIndexOfMlpIndicator);
        _item_1.setMlp_indicator(_tmpMlp_indicator);
        final long _tmpOrder_lead_time;
        _tmpOrder_lead_time = _cursor.getLong(_cursorIndexOfOrderLeadTime);
        _item_1.setOrder_lead_time(_tmpOrder_lead_time);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item_1.setChecklist_id(_tmpChecklist_id);
        final String _tmpShow_order_indicator;
        _tmpShow_order_indicator = _cursor.getString(_cursorIndexOfShowOrderIndicator);
        _item_1.setShow_order_indicator(_tmpShow_order_indicator);
        final String _tmpClass_of_trade;
        _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
        _item_1.setClass_of_trade(_tmpClass_of_trade);
        final double _tmpCreditLimit;
        _tmpCreditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
        _item_1.setCreditLimit(_tmpCreditLimit);
        final double _tmpAvailable_credit;
        _tmpAvailable_credit = _cursor.getDouble(_cursorIndexOfAvailableCredit);
        _item_1.setAvailable_credit(_tmpAvailable_credit);
        final String _tmpLast_updated_date;
        _tmpLast_updated_date = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        _item_1.setLast_updated_date(_tmpLast_updated_date);
        final String _tmpLos_link;
        _tmpLos_link = _cursor.getString(_cursorIndexOfLosLink);
        _item_1.setLos_link(_tmpLos_link);
        final String _tmpLos_name;
        _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
        _item_1.setLos_name(_tmpLos_name);
        final String _tmpPo_type;
        _tmpPo_type = _cursor.getString(_cursorIndexOfPoType);
        _item_1.setPo_type(_tmpPo_type);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _item_1.setSubtrade(_tmpSubtrade);
        final long _tmpCooler_verification_flag;
        _tmpCooler_verification_flag = _cursor.getLong(_cursorIndexOfCoolerVerificationFlag);
        _item_1.setCooler_verification_flag(_tmpCooler_verification_flag);
        final long _tmpRegion;
        _tmpRegion = _cursor.getLong(_cursorIndexOfRegion);
        _item_1.setRegion(_tmpRegion);
        final long _tmpProductListingsGroupId;
        _tmpProductListingsGroupId = _cursor.getLong(_cursorIndexOfProductListingsGroupId);
        _item_1.setProductListingsGroupId(_tmpProductListingsGroupId);
        final long _tmpMaxCapacity;
        _tmpMaxCapacity = _cursor.getLong(_cursorIndexOfMaxCapacity);
        _item_1.setMaxCapacity(_tmpMaxCapacity);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item_1.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item_1.setLon(_tmpLon);
        final String _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getString(_cursorIndexOfDeliveryLocation);
        _item_1.setDelivery_location(_tmpDelivery_location);
        final int _tmpPo_length;
        _tmpPo_length = _cursor.getInt(_cursorIndexOfPoLength);
        _item_1.setPo_length(_tmpPo_length);
        final String _tmpDate_modified;
        _tmpDate_modified = _cursor.getString(_cursorIndexOfDateModified);
        _item_1.setDate_modified(_tmpDate_modified);
        final String _tmpNielsen;
        _tmpNielsen = _cursor.getString(_cursorIndexOfNielsen);
        _item_1.setNielsen(_tmpNielsen);
        final String _tmpDivision;
        _tmpDivision = _cursor.getString(_cursorIndexOfDivision);
        _item_1.setDivision(_tmpDivision);
        final String _tmpNational_partner;
        _tmpNational_partner = _cursor.getString(_cursorIndexOfNationalPartner);
        _item_1.setNational_partner(_tmpNational_partner);
        final String _tmpRegional_partner;
        _tmpRegional_partner = _cursor.getString(_cursorIndexOfRegionalPartner);
        _item_1.setRegional_partner(_tmpRegional_partner);
        final String _tmpMarket_channel;
        _tmpMarket_channel = _cursor.getString(_cursorIndexOfMarketChannel);
        _item_1.setMarket_channel(_tmpMarket_channel);
        final String _tmpPrimaryMicroSegment;
        _tmpPrimaryMicroSegment = _cursor.getString(_cursorIndexOfPrimaryMicroSegment);
        _item_1.setPrimaryMicroSegment(_tmpPrimaryMicroSegment);
        final String _tmpInd_code;
        _tmpInd_code = _cursor.getString(_cursorIndexOfIndCode);
        _item_1.setInd_code(_tmpInd_code);
        final int _tmpNo_order_indicator;
        _tmpNo_order_indicator = _cursor.getInt(_cursorIndexOfNoOrderIndicator);
        _item_1.setNo_order_indicator(_tmpNo_order_indicator);
        final String _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getString(_cursorIndexOfClassOfTradeId);
        _item_1.setClass_of_trade_id(_tmpClass_of_trade_id);
        final String _tmpTrade_channel_code;
        _tmpTrade_channel_code = _cursor.getString(_cursorIndexOfTradeChannelCode);
        _item_1.setTrade_channel_code(_tmpTrade_channel_code);
        final String _tmpIndustry_sector;
        _tmpIndustry_sector = _cursor.getString(_cursorIndexOfIndustrySector);
        _item_1.setIndustry_sector(_tmpIndustry_sector);
        // The mapped Outlet carries its own account value, which callers can use to regroup
        // results by account.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the outlets of one account whose trade_channel_code equals the given string exactly.
   * The = comparison is case-sensitive under SQLite's default collation, unlike the LIKE search
   * above, unless the column was declared with another collation.
   */
  @Override
  public List<Outlet> getOutletExclusionExceptionTradeChannelCode(final int account,
      final String trade_channel_code) {
    // The alias o qualifies only the second column, but with a single table in FROM, both account
    // and o.trade_channel_code refer to Outlet's columns.
    final String _sql = "SELECT * FROM Outlet o WHERE account = ? AND o.trade_channel_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // account is an int here, and bindLong widens it, so the comparison is still numeric against
    // the stored integer.
    _statement.bindLong(_argIndex, account);
    _argIndex = 2;
    // A null code binds NULL. Since trade_channel_code = NULL is never true in SQL, a null
    // argument yields an empty list, even for rows whose code is itself NULL.
    if (trade_channel_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trade_channel_code);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfSalesContactCell = _cursor.getColumnIndexOrThrow("sales_contact_cell");
      final int _cursorIndexOfSalesSector = _cursor.getColumnIndexOrThrow("sales_sector");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("salesOffice");
      final int _cursorIndexOfMlpIndicator = _cursor.getColumnIndexOrThrow("mlp_indicator");
      final int _cursorIndexOfOrderLeadTime = _cursor.getColumnIndexOrThrow("order_lead_time");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfShowOrderIndicator = _cursor.getColumnIndexOrThrow("show_order_indicator");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfCreditLimit = _cursor.getColumnIndexOrThrow("creditLimit");
      final int _cursorIndexOfAvailableCredit = _cursor.getColumnIndexOrThrow("available_credit");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("last_updated_date");
      final int _cursorIndexOfLosLink = _cursor.getColumnIndexOrThrow("los_link");
      final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
      final int _cursorIndexOfPoType = _cursor.getColumnIndexOrThrow("po_type");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfCoolerVerificationFlag = _cursor.getColumnIndexOrThrow("cooler_verification_flag");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfProductListingsGroupId = _cursor.getColumnIndexOrThrow("productListingsGroupId");
      final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("lon");
      final int _cursorIndexOfDeliveryLocation = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfPoLength = _cursor.getColumnIndexOrThrow("po_length");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final int _cursorIndexOfNielsen = _cursor.getColumnIndexOrThrow("nielsen");
      final int _cursorIndexOfDivision = _cursor.getColumnIndexOrThrow("division");
      final int _cursorIndexOfNationalPartner = _cursor.getColumnIndexOrThrow("national_partner");
      final int _cursorIndexOfRegionalPartner = _cursor.getColumnIndexOrThrow("regional_partner");
      final int _cursorIndexOfMarketChannel = _cursor.getColumnIndexOrThrow("market_channel");
      final int _cursorIndexOfPrimaryMicroSegment = _cursor.getColumnIndexOrThrow("primaryMicroSegment");
      final int _cursorIndexOfIndCode = _cursor.getColumnIndexOrThrow("ind_code");
      final int _cursorIndexOfNoOrderIndicator = _cursor.getColumnIndexOrThrow("no_order_indicator");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfTradeChannelCode = _cursor.getColumnIndexOrThrow("trade_channel_code");
      final int _cursorIndexOfIndustrySector = _cursor.getColumnIndexOrThrow("industry_sector");
      // Both conditions must hold, so the list is a subset of what getAllByAccount returns for the
      // same account.
      final List<Outlet> _result = new ArrayList<Outlet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Outlet _item;
        _item = new Outlet();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpSales_contact_cell;
        _tmpSales_contact_cell = _cursor.getString(_cursorIndexOfSalesContactCell);
        _item.setSales_contact_cell(_tmpSales_contact_cell);
        final String _tmpSales_sector;
        _tmpSales_sector = _cursor.getString(_cursorIndexOfSalesSector);
        _item.setSales_sector(_tmpSales_sector);
        final String _tmpSalesOffice;
        _tmpSalesOffice = _cursor.getString(_cursorIndexOfSalesOffice);
        _item.setSalesOffice(_tmpSalesOffice);
        final String _tmpMlp_indicator;
        _tmpMlp_indicator = _cursor.getString(_cursorIndexOfMlpIndicator);
        _item.setMlp_indicator(_tmpMlp_indicator);
        final long _tmpOrder_lead_time;
        _tmpOrder_lead_time = _cursor.getLong(_cursorIndexOfOrderLeadTime);
        _item.setOrder_lead_time(_tmpOrder_lead_time);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        final String _tmpShow_order_indicator;
        _tmpShow_order_indicator = _cursor.getString(_cursorIndexOfShowOrderIndicator);
        _item.setShow_order_indicator(_tmpShow_order_indicator);
        final String _tmpClass_of_trade;
        _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
        _item.setClass_of_trade(_tmpClass_of_trade);
        final double _tmpCreditLimit;
        _tmpCreditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
        _item.setCreditLimit(_tmpCreditLimit);
        final double _tmpAvailable_credit;
        _tmpAvailable_credit = _cursor.getDouble(_cursorIndexOfAvailableCredit);
        _item.setAvailable_credit(_tmpAvailable_credit);
        final String _tmpLast_updated_date;
        _tmpLast_updated_date = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        _item.setLast_updated_date(_tmpLast_updated_date);
        final String _tmpLos_link;
        _tmpLos_link = _cursor.getString(_cursorIndexOfLosLink);
        _item.setLos_link(_tmpLos_link);
        final String _tmpLos_name;
        _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
        _item.setLos_name(_tmpLos_name);
        final String _tmpPo_type;
        _tmpPo_type = _cursor.getString(_cursorIndexOfPoType);
        _item.setPo_type(_tmpPo_type);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _item.setSubtrade(_tmpSubtrade);
        final long _tmpCooler_verification_flag;
        _tmpCooler_verification_flag = _cursor.getLong(_cursorIndexOfCoolerVerificationFlag);
        _item.setCooler_verification_flag(_tmpCooler_verification_flag);
        final long _tmpRegion;
        _tmpRegion = _cursor.getLong(_cursorIndexOfRegion);
        _item.setRegion(_tmpRegion);
        final long _tmpProductListingsGroupId;
        _tmpProductListingsGroupId = _cursor.getLong(_cursorIndexOfProductListingsGroupId);
        _item.setProductListingsGroupId(_tmpProductListingsGroupId);
        final long _tmpMaxCapacity;
        _tmpMaxCapacity = _cursor.getLong(_cursorIndexOfMaxCapacity);
        _item.setMaxCapacity(_tmpMaxCapacity);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final String _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getString(_cursorIndexOfDeliveryLocation);
        _item.setDelivery_location(_tmpDelivery_location);
        final int _tmpPo_length;
        _tmpPo_length = _cursor.getInt(_cursorIndexOfPoLength);
        _item.setPo_length(_tmpPo_length);
        final String _tmpDate_modified;
        _tmpDate_modified = _cursor.getString(_cursorIndexOfDateModified);
        _item.setDate_modified(_tmpDate_modified);
        final String _tmpNielsen;
        _tmpNielsen = _cursor.getString(_cursorIndexOfNielsen);
        _item.setNielsen(_tmpNielsen);
        final String _tmpDivision;
        _tmpDivision = _cursor.getString(_cursorIndexOfDivision);
        _item.setDivision(_tmpDivision);
        final String _tmpNational_partner;
        _tmpNational_partner = _cursor.getString(_cursorIndexOfNationalPartner);
        _item.setNational_partner(_tmpNational_partner);
        final String _tmpRegional_partner;
        _tmpRegional_partner = _cursor.getString(_cursorIndexOfRegionalPartner);
        _item.setRegional_partner(_tmpRegional_partner);
        final String _tmpMarket_channel;
        _tmpMarket_channel = _cursor.getString(_cursorIndexOfMarketChannel);
        _item.setMarket_channel(_tmpMarket_channel);
        final String _tmpPrimaryMicroSegment;
        _tmpPrimaryMicroSegment = _cursor.getString(_cursorIndexOfPrimaryMicroSegment);
        _item.setPrimaryMicroSegment(_tmpPrimaryMicroSegment);
        final String _tmpInd_code;
        _tmpInd_code = _cursor.getString(_cursorIndexOfIndCode);
        _item.setInd_code(_tmpInd_code);
        final int _tmpNo_order_indicator;
        _tmpNo_order_indicator = _cursor.getInt(_cursorIndexOfNoOrderIndicator);
        _item.setNo_order_indicator(_tmpNo_order_indicator);
        final String _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getString(_cursorIndexOfClassOfTradeId);
        _item.setClass_of_trade_id(_tmpClass_of_trade_id);
        final String _tmpTrade_channel_code;
        _tmpTrade_channel_code = _cursor.getString(_cursorIndexOfTradeChannelCode);
        // trade_channel_code is copied back as stored, so callers see the exact text that matched
        // the filter.
        _item.setTrade_channel_code(_tmpTrade_channel_code);
        final String _tmpIndustry_sector;
        _tmpIndustry_sector = _cursor.getString(_cursorIndexOfIndustrySector);
        _item.setIndustry_sector(_tmpIndustry_sector);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the outlets of one account whose salesOffice equals the given string. It has the same
   * shape as the trade channel query, with salesOffice as the second condition.
   */
  @Override
  public List<Outlet> getOutletExclusionExceptionSalesOffice(final int account,
      final String salesOffice) {
    // salesOffice is spelled in camel case, as in the INSERT list. A rename must be applied to
    // this SQL, the INSERT text and every column lookup together.
    final String _sql = "SELECT * FROM Outlet o WHERE account = ? AND o.salesOffice = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The int account is widened into the first placeholder.
    _statement.bindLong(_argIndex, account);
    _argIndex = 2;
    // Passing null returns no rows, because salesOffice = NULL never evaluates to true.
    if (salesOffice == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, salesOffice);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfSalesContactCell = _cursor.getColumnIndexOrThrow("sales_contact_cell");
      final int _cursorIndexOfSalesSector = _cursor.getColumnIndexOrThrow("sales_sector");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("salesOffice");
      final int _cursorIndexOfMlpIndicator = _cursor.getColumnIndexOrThrow("mlp_indicator");
      final int _cursorIndexOfOrderLeadTime = _cursor.getColumnIndexOrThrow("order_lead_time");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfShowOrderIndicator = _cursor.getColumnIndexOrThrow("show_order_indicator");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfCreditLimit = _cursor.getColumnIndexOrThrow("creditLimit");
      final int _cursorIndexOfAvailableCredit = _cursor.getColumnIndexOrThrow("available_credit");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("last_updated_date");
      final int _cursorIndexOfLosLink = _cursor.getColumnIndexOrThrow("los_link");
      final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
      final int _cursorIndexOfPoType = _cursor.getColumnIndexOrThrow("po_type");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfCoolerVerificationFlag = _cursor.getColumnIndexOrThrow("cooler_verification_flag");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfProductListingsGroupId = _cursor.getColumnIndexOrThrow("productListingsGroupId");
      final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("lon");
      final int _cursorIndexOfDeliveryLocation = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfPoLength = _cursor.getColumnIndexOrThrow("po_length");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final int _cursorIndexOfNielsen = _cursor.getColumnIndexOrThrow("nielsen");
      final int _cursorIndexOfDivision = _cursor.getColumnIndexOrThrow("division");
      final int _cursorIndexOfNationalPartner = _cursor.getColumnIndexOrThrow("national_partner");
      final int _cursorIndexOfRegionalPartner = _cursor.getColumnIndexOrThrow("regional_partner");
      final int _cursorIndexOfMarketChannel = _cursor.getColumnIndexOrThrow("market_channel");
      final int _cursorIndexOfPrimaryMicroSegment = _cursor.getColumnIndexOrThrow("primaryMicroSegment");
      final int _cursorIndexOfIndCode = _cursor.getColumnIndexOrThrow("ind_code");
      final int _cursorIndexOfNoOrderIndicator = _cursor.getColumnIndexOrThrow("no_order_indicator");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfTradeChannelCode = _cursor.getColumnIndexOrThrow("trade_channel_code");
      final int _cursorIndexOfIndustrySector = _cursor.getColumnIndexOrThrow("industry_sector");
      // The list is empty when the account has no outlet in that sales office.
      final List<Outlet> _result = new ArrayList<Outlet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Outlet _item;
        _item = new Outlet();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpSales_contact_cell;
        _tmpSales_contact_cell = _cursor.getString(_cursorIndexOfSalesContactCell);
        _item.setSales_contact_cell(_tmpSales_contact_cell);
        final String _tmpSales_sector;
        _tmpSales_sector = _cursor.getString(_cursorIndexOfSalesSector);
        _item.setSales_sector(_tmpSales_sector);
        final String _tmpSalesOffice;
        _tmpSalesOffice = _cursor.getString(_cursorIndexOfSalesOffice);
        _item.setSalesOffice(_tmpSalesOffice);
        final String _tmpMlp_indicator;
        _tmpMlp_indicator = _cursor.getString(_cursorIndexOfMlpIndicator);
        _item.setMlp_indicator(_tmpMlp_indicator);
        final long _tmpOrder_lead_time;
        _tmpOrder_lead_time = _cursor.getLong(_cursorIndexOfOrderLeadTime);
        _item.setOrder_lead_time(_tmpOrder_lead_time);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        final String _tmpShow_order_indicator;
        _tmpShow_order_indicator = _cursor.getString(_cursorIndexOfShowOrderIndicator);
        _item.setShow_order_indicator(_tmpShow_order_indicator);
        final String _tmpClass_of_trade;
        _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
        _item.setClass_of_trade(_tmpClass_of_trade);
        final double _tmpCreditLimit;
        _tmpCreditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
        _item.setCreditLimit(_tmpCreditLimit);
        final double _tmpAvailable_credit;
        _tmpAvailable_credit = _cursor.getDouble(_cursorIndexOfAvailableCredit);
        _item.setAvailable_credit(_tmpAvailable_credit);
        final String _tmpLast_updated_date;
        _tmpLast_updated_date = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        _item.setLast_updated_date(_tmpLast_updated_date);
        final String _tmpLos_link;
        _tmpLos_link = _cursor.getString(_cursorIndexOfLosLink);
        _item.setLos_link(_tmpLos_link);
        final String _tmpLos_name;
        _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
        _item.setLos_name(_tmpLos_name);
        final String _tmpPo_type;
        _tmpPo_type = _cursor.getString(_cursorIndexOfPoType);
        _item.setPo_type(_tmpPo_type);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _item.setSubtrade(_tmpSubtrade);
        final long _tmpCooler_verification_flag;
        _tmpCooler_verification_flag = _cursor.getLong(_cursorIndexOfCoolerVerificationFlag);
        _item.setCooler_verification_flag(_tmpCooler_verification_flag);
        final long _tmpRegion;
        _tmpRegion = _cursor.getLong(_cursorIndexOfRegion);
        _item.setRegion(_tmpRegion);
        final long _tmpProductListingsGroupId;
        _tmpProductListingsGroupId = _cursor.getLong(_cursorIndexOfProductListingsGroupId);
        _item.setProductListingsGroupId(_tmpProductListingsGroupId);
        final long _tmpMaxCapacity;
        _tmpMaxCapacity = _cursor.getLong(_cursorIndexOfMaxCapacity);
        _item.setMaxCapacity(_tmpMaxCapacity);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final String _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getString(_cursorIndexOfDeliveryLocation);
        _item.setDelivery_location(_tmpDelivery_location);
        final int _tmpPo_length;
        _tmpPo_length = _cursor.getInt(_cursorIndexOfPoLength);
        _item.setPo_length(_tmpPo_length);
        final String _tmpDate_modified;
        _tmpDate_modified = _cursor.getString(_cursorIndexOfDateModified);
        _item.setDate_modified(_tmpDate_modified);
        final String _tmpNielsen;
        _tmpNielsen = _cursor.getString(_cursorIndexOfNielsen);
        _item.setNielsen(_tmpNielsen);
        final String _tmpDivision;
        _tmpDivision = _cursor.getString(_cursorIndexOfDivision);
        _item.setDivision(_tmpDivision);
        final String _tmpNational_partner;
        _tmpNational_partner = _cursor.getString(_cursorIndexOfNationalPartner);
        _item.setNational_partner(_tmpNational_partner);
        final String _tmpRegional_partner;
        _tmpRegional_partner = _cursor.getString(_cursorIndexOfRegionalPartner);
        _item.setRegional_partner(_tmpRegional_partner);
        final String _tmpMarket_channel;
        _tmpMarket_channel = _cursor.getString(_cursorIndexOfMarketChannel);
        _item.setMarket_channel(_tmpMarket_channel);
        final String _tmpPrimaryMicroSegment;
        _tmpPrimaryMicroSegment = _cursor.getString(_cursorIndexOfPrimaryMicroSegment);
        _item.setPrimaryMicroSegment(_tmpPrimaryMicroSegment);
        final String _tmpInd_code;
        _tmpInd_code = _cursor.getString(_cursorIndexOfIndCode);
        _item.setInd_code(_tmpInd_code);
        final int _tmpNo_order_indicator;
        _tmpNo_order_indicator = _cursor.getInt(_cursorIndexOfNoOrderIndicator);
        _item.setNo_order_indicator(_tmpNo_order_indicator);
        final String _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getString(_cursorIndexOfClassOfTradeId);
        _item.setClass_of_trade_id(_tmpClass_of_trade_id);
        final String _tmpTrade_channel_code;
        _tmpTrade_channel_code = _cursor.getString(_cursorIndexOfTradeChannelCode);
        _item.setTrade_channel_code(_tmpTrade_channel_code);
        final String _tmpIndustry_sector;
        _tmpIndustry_sector = _cursor.getString(_cursorIndexOfIndustrySector);
        _item.setIndustry_sector(_tmpIndustry_sector);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Resources are freed in the same order as every fixed-SQL read in this class.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the outlets of one account whose regional_partner equals the given string exactly.
   */
  @Override
  public List<Outlet> getOutletExclusionExceptionRegionalPartner(final int account,
      final String regionalPartner) {
    // The Java parameter is called regionalPartner, but the SQL column is regional_partner. The
    // binding below connects them by position, not by name.
    final String _sql = "SELECT * FROM Outlet o WHERE account = ? AND o.regional_partner = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bound with bindLong after widening from int; the account filter is identical across the
    // exclusion queries.
    _statement.bindLong(_argIndex, account);
    _argIndex = 2;
    // A null partner binds NULL and produces an empty result, because SQL equality with NULL is
    // never true.
    if (regionalPartner == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, regionalPartner);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfSalesContactCell = _cursor.getColumnIndexOrThrow("sales_contact_cell");
      final int _cursorIndexOfSalesSector = _cursor.getColumnIndexOrThrow("sales_sector");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("salesOffice");
      final int _cursorIndexOfMlpIndicator = _cursor.getColumnIndexOrThrow("mlp_indicator");
      final int _cursorIndexOfOrderLeadTime = _cursor.getColumnIndexOrThrow("order_lead_time");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfShowOrderIndicator = _cursor.getColumnIndexOrThrow("show_order_indicator");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfCreditLimit = _cursor.getColumnIndexOrThrow("creditLimit");
      final int _cursorIndexOfAvailableCredit = _cursor.getColumnIndexOrThrow("available_credit");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("last_updated_date");
      final int _cursorIndexOfLosLink = _cursor.getColumnIndexOrThrow("los_link");
      final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
      final int _cursorIndexOfPoType = _cursor.getColumnIndexOrThrow("po_type");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfCoolerVerificationFlag = _cursor.getColumnIndexOrThrow("cooler_verification_flag");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfProductListingsGroupId = _cursor.getColumnIndexOrThrow("productListingsGroupId");
      final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("lon");
      final int _cursorIndexOfDeliveryLocation = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfPoLength = _cursor.getColumnIndexOrThrow("po_length");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final int _cursorIndexOfNielsen = _cursor.getColumnIndexOrThrow("nielsen");
      final int _cursorIndexOfDivision = _cursor.getColumnIndexOrThrow("division");
      final int _cursorIndexOfNationalPartner = _cursor.getColumnIndexOrThrow("national_partner");
      final int _cursorIndexOfRegionalPartner = _cursor.getColumnIndexOrThrow("regional_partner");
      final int _cursorIndexOfMarketChannel = _cursor.getColumnIndexOrThrow("market_channel");
      final int _cursorIndexOfPrimaryMicroSegment = _cursor.getColumnIndexOrThrow("primaryMicroSegment");
      final int _cursorIndexOfIndCode = _cursor.getColumnIndexOrThrow("ind_code");
      final int _cursorIndexOfNoOrderIndicator = _cursor.getColumnIndexOrThrow("no_order_indicator");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfTradeChannelCode = _cursor.getColumnIndexOrThrow("trade_channel_code");
      final int _cursorIndexOfIndustrySector = _cursor.getColumnIndexOrThrow("industry_sector");
      // Results are capped by the account filter first, so this list never holds outlets of
      // another account.
      final List<Outlet> _result = new ArrayList<Outlet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Outlet _item;
        _item = new Outlet();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpSales_contact_cell;
        _tmpSales_contact_cell = _cursor.getString(_cursorIndexOfSalesContactCell);
        _item.setSales_contact_cell(_tmpSales_contact_cell);
        final String _tmpSales_sector;
        _tmpSales_sector = _cursor.getString(_cursorIndexOfSalesSector);
        _item.setSales_sector(_tmpSales_sector);
        final String _tmpSalesOffice;
        _tmpSalesOffice = _cursor.getString(_cursorIndexOfSalesOffice);
        _item.setSalesOffice(_tmpSalesOffice);
        final String _tmpMlp_indicator;
        _tmpMlp_indicator = _cursor.getString(_cursorIndexOfMlpIndicator);
        _item.setMlp_indicator(_tmpMlp_indicator);
        final long _tmpOrder_lead_time;
        _tmpOrder_lead_time = _cursor.getLong(_cursorIndexOfOrderLeadTime);
        _item.setOrder_lead_time(_tmpOrder_lead_time);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        final String _tmpShow_order_indicator;
        _tmpShow_order_indicator = _cursor.getString(_cursorIndexOfShowOrderIndicator);
        _item.setShow_order_indicator(_tmpShow_order_indicator);
        final String _tmpClass_of_trade;
        _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
        _item.setClass_of_trade(_tmpClass_of_trade);
        final double _tmpCreditLimit;
        _tmpCreditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
        _item.setCreditLimit(_tmpCreditLimit);
        final double _tmpAvailable_credit;
        _tmpAvailable_credit = _cursor.getDouble(_cursorIndexOfAvailableCredit);
        _item.setAvailable_credit(_tmpAvailable_credit);
        final String _tmpLast_updated_date;
        _tmpLast_updated_date = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        _item.setLast_updated_date(_tmpLast_updated_date);
        final String _tmpLos_link;
        _tmpLos_link = _cursor.getString(_cursorIndexOfLosLink);
        _item.setLos_link(_tmpLos_link);
        final String _tmpLos_name;
        _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
        _item.setLos_name(_tmpLos_name);
        final String _tmpPo_type;
        _tmpPo_type = _cursor.getString(_cursorIndexOfPoType);
        _item.setPo_type(_tmpPo_type);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _item.setSubtrade(_tmpSubtrade);
        final long _tmpCooler_verification_flag;
        _tmpCooler_verification_flag = _cursor.getLong(_cursorIndexOfCoolerVerificationFlag);
        _item.setCooler_verification_flag(_tmpCooler_verification_flag);
        final long _tmpRegion;
        _tmpRegion = _cursor.getLong(_cursorIndexOfRegion);
        _item.setRegion(_tmpRegion);
        final long _tmpProductListingsGroupId;
        _tmpProductListingsGroupId = _cursor.getLong(_cursorIndexOfProductListingsGroupId);
        _item.setProductListingsGroupId(_tmpProductListingsGroupId);
        final long _tmpMaxCapacity;
        _tmpMaxCapacity = _cursor.getLong(_cursorIndexOfMaxCapacity);
        _item.setMaxCapacity(_tmpMaxCapacity);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final String _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getString(_cursorIndexOfDeliveryLocation);
        _item.setDelivery_location(_tmpDelivery_location);
        final int _tmpPo_length;
        _tmpPo_length = _cursor.getInt(_cursorIndexOfPoLength);
        _item.setPo_length(_tmpPo_length);
        final String _tmpDate_modified;
        _tmpDate_modified = _cursor.getString(_cursorIndexOfDateModified);
        _item.setDate_modified(_tmpDate_modified);
        final String _tmpNielsen;
        _tmpNielsen = _cursor.getString(_cursorIndexOfNielsen);
        _item.setNielsen(_tmpNielsen);
        final String _tmpDivision;
        _tmpDivision = _cursor.getString(_cursorIndexOfDivision);
        _item.setDivision(_tmpDivision);
        final String _tmpNational_partner;
        _tmpNational_partner = _cursor.getString(_cursorIndexOfNationalPartner);
        _item.setNational_partner(_tmpNational_partner);
        final String _tmpRegional_partner;
        _tmpRegional_partner = _cursor.getString(_cursorIndexOfRegionalPartner);
        _item.setRegional_partner(_tmpRegional_partner);
        final String _tmpMarket_channel;
        _tmpMarket_channel = _cursor.getString(_cursorIndexOfMarketChannel);
        _item.setMarket_channel(_tmpMarket_channel);
        final String _tmpPrimaryMicroSegment;
        _tmpPrimaryMicroSegment = _cursor.getString(_cursorIndexOfPrimaryMicroSegment);
        _item.setPrimaryMicroSegment(_tmpPrimaryMicroSegment);
        final String _tmpInd_code;
        _tmpInd_code = _cursor.getString(_cursorIndexOfIndCode);
        _item.setInd_code(_tmpInd_code);
        final int _tmpNo_order_indicator;
        _tmpNo_order_indicator = _cursor.getInt(_cursorIndexOfNoOrderIndicator);
        _item.setNo_order_indicator(_tmpNo_order_indicator);
        final String _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getString(_cursorIndexOfClassOfTradeId);
        _item.setClass_of_trade_id(_tmpClass_of_trade_id);
        final String _tmpTrade_channel_code;
        _tmpTrade_channel_code = _cursor.getString(_cursorIndexOfTradeChannelCode);
        _item.setTrade_channel_code(_tmpTrade_channel_code);
        final String _tmpIndustry_sector;
        _tmpIndustry_sector = _cursor.getString(_cursorIndexOfIndustrySector);
        _item.setIndustry_sector(_tmpIndustry_sector);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the outlets of one account whose primaryMicroSegment equals the given string.
   */
  @Override
  public List<Outlet> getOutletExclusionPrimaryMicroSegment(final int account,
      final String primaryMicroSegment) {
    // primaryMicroSegment is another camel-case column. Its spelling must match the INSERT list
    // and the lookups below.
    final String _sql = "SELECT * FROM Outlet o WHERE account = ? AND o.primaryMicroSegment = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, account);
    _argIndex = 2;
    // A null segment yields an empty list for the same reason as in the other exclusion queries.
    if (primaryMicroSegment == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, primaryMicroSegment);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfSalesContactCell = _cursor.getColumnIndexOrThrow("sales_contact_cell");
      final int _cursorIndexOfSalesSector = _cursor.getColumnIndexOrThrow("sales_sector");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("salesOffice");
      final int _cursorIndexOfMlpIndicator = _cursor.getColumnIndexOrThrow("mlp_indicator");
      final int _cursorIndexOfOrderLeadTime = _cursor.getColumnIndexOrThrow("order_lead_time");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfShowOrderIndicator = _cursor.getColumnIndexOrThrow("show_order_indicator");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfCreditLimit = _cursor.getColumnIndexOrThrow("creditLimit");
      final int _cursorIndexOfAvailableCredit = _cursor.getColumnIndexOrThrow("available_credit");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("last_updated_date");
      final int _cursorIndexOfLosLink = _cursor.getColumnIndexOrThrow("los_link");
      final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
      final int _cursorIndexOfPoType = _cursor.getColumnIndexOrThrow("po_type");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfCoolerVerificationFlag = _cursor.getColumnIndexOrThrow("cooler_verification_flag");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfProductListingsGroupId = _cursor.getColumnIndexOrThrow("productListingsGroupId");
      final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("lon");
      final int _cursorIndexOfDeliveryLocation = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfPoLength = _cursor.getColumnIndexOrThrow("po_length");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final int _cursorIndexOfNielsen = _cursor.getColumnIndexOrThrow("nielsen");
      final int _cursorIndexOfDivision = _cursor.getColumnIndexOrThrow("division");
      final int _cursorIndexOfNationalPartner = _cursor.getColumnIndexOrThrow("national_partner");
      final int _cursorIndexOfRegionalPartner = _cursor.getColumnIndexOrThrow("regional_partner");
      final int _cursorIndexOfMarketChannel = _cursor.getColumnIndexOrThrow("market_channel");
      final int _cursorIndexOfPrimaryMicroSegment = _cursor.getColumnIndexOrThrow("primaryMicroSegment");
      final int _cursorIndexOfIndCode = _cursor.getColumnIndexOrThrow("ind_code");
      final int _cursorIndexOfNoOrderIndicator = _cursor.getColumnIndexOrThrow("no_order_indicator");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfTradeChannelCode = _cursor.getColumnIndexOrThrow("trade_channel_code");
      final int _cursorIndexOfIndustrySector = _cursor.getColumnIndexOrThrow("industry_sector");
      // Matching is exact, so a segment differing only in letter case or trailing spaces does not
      // select a row.
      final List<Outlet> _result = new ArrayList<Outlet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Outlet _item;
        _item = new Outlet();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpSales_contact_cell;
        _tmpSales_contact_cell = _cursor.getString(_cursorIndexOfSalesContactCell);
        _item.setSales_contact_cell(_tmpSales_contact_cell);
        final String _tmpSales_sector;
        _tmpSales_sector = _cursor.getString(_cursorIndexOfSalesSector);
        _item.setSales_sector(_tmpSales_sector);
        final String _tmpSalesOffice;
        _tmpSalesOffice = _cursor.getString(_cursorIndexOfSalesOffice);
        _item.setSalesOffice(_tmpSalesOffice);
        final String _tmpMlp_indicator;
        _tmpMlp_indicator = _cursor.getString(_cursorIndexOfMlpIndicator);
        _item.setMlp_indicator(_tmpMlp_indicator);
        final long _tmpOrder_lead_time;
        _tmpOrder_lead_time = _cursor.getLong(_cursorIndexOfOrderLeadTime);
        _item.setOrder_lead_time(_tmpOrder_lead_time);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        final String _tmpShow_order_indicator;
        _tmpShow_order_indicator = _cursor.getString(_cursorIndexOfShowOrderIndicator);
        _item.setShow_order_indicator(_tmpShow_order_indicator);
        final String _tmpClass_of_trade;
        _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
        _item.setClass_of_trade(_tmpClass_of_trade);
        final double _tmpCreditLimit;
        _tmpCreditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
        _item.setCreditLimit(_tmpCreditLimit);
        final double _tmpAvailable_credit;
        _tmpAvailable_credit = _cursor.getDouble(_cursorIndexOfAvailableCredit);
        _item.setAvailable_credit(_tmpAvailable_credit);
        final String _tmpLast_updated_date;
        _tmpLast_updated_date = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        _item.setLast_updated_date(_tmpLast_updated_date);
        final String _tmpLos_link;
        _tmpLos_link = _cursor.getString(_cursorIndexOfLosLink);
        _item.setLos_link(_tmpLos_link);
        final String _tmpLos_name;
        _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
        _item.setLos_name(_tmpLos_name);
        final String _tmpPo_type;
        _tmpPo_type = _cursor.getString(_cursorIndexOfPoType);
        _item.setPo_type(_tmpPo_type);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _item.setSubtrade(_tmpSubtrade);
        final long _tmpCooler_verification_flag;
        _tmpCooler_verification_flag = _cursor.getLong(_cursorIndexOfCoolerVerificationFlag);
        _item.setCooler_verification_flag(_tmpCooler_verification_flag);
        final long _tmpRegion;
        _tmpRegion = _cursor.getLong(_cursorIndexOfRegion);
        _item.setRegion(_tmpRegion);
        final long _tmpProductListingsGroupId;
        _tmpProductListingsGroupId = _cursor.getLong(_cursorIndexOfProductListingsGroupId);
        _item.setProductListingsGroupId(_tmpProductListingsGroupId);
        final long _tmpMaxCapacity;
        _tmpMaxCapacity = _cursor.getLong(_cursorIndexOfMaxCapacity);
        _item.setMaxCapacity(_tmpMaxCapacity);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final String _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getString(_cursorIndexOfDeliveryLocation);
        _item.setDelivery_location(_tmpDelivery_location);
        final int _tmpPo_length;
        _tmpPo_length = _cursor.getInt(_cursorIndexOfPoLength);
        _item.setPo_length(_tmpPo_length);
        final String _tmpDate_modified;
        _tmpDate_modified = _cursor.getString(_cursorIndexOfDateModified);
        _item.setDate_modified(_tmpDate_modified);
        final String _tmpNielsen;
        _tmpNielsen = _cursor.getString(_cursorIndexOfNielsen);
        _item.setNielsen(_tmpNielsen);
        final String _tmpDivision;
        _tmpDivision = _cursor.getString(_cursorIndexOfDivision);
        _item.setDivision(_tmpDivision);
        final String _tmpNational_partner;
        _tmpNational_partner = _cursor.getString(_cursorIndexOfNationalPartner);
        _item.setNational_partner(_tmpNational_partner);
        final String _tmpRegional_partner;
        _tmpRegional_partner = _cursor.getString(_cursorIndexOfRegionalPartner);
        _item.setRegional_partner(_tmpRegional_partner);
        final String _tmpMarket_channel;
        _tmpMarket_channel = _cursor.getString(_cursorIndexOfMarketChannel);
        _item.setMarket_channel(_tmpMarket_channel);
        final String _tmpPrimaryMicroSegment;
        _tmpPrimaryMicroSegment = _cursor.getString(_cursorIndexOfPrimaryMicroSegment);
        _item.setPrimaryMicroSegment(_tmpPrimaryMicroSegment);
        final String _tmpInd_code;
        _tmpInd_code = _cursor.getString(_cursorIndexOfIndCode);
        _item.setInd_code(_tmpInd_code);
        final int _tmpNo_order_indicator;
        _tmpNo_order_indicator = _cursor.getInt(_cursorIndexOfNoOrderIndicator);
        _item.setNo_order_indicator(_tmpNo_order_indicator);
        final String _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getString(_cursorIndexOfClassOfTradeId);
        _item.setClass_of_trade_id(_tmpClass_of_trade_id);
        final String _tmpTrade_channel_code;
        _tmpTrade_channel_code = _cursor.getString(_cursorIndexOfTradeChannelCode);
        _item.setTrade_channel_code(_tmpTrade_channel_code);
        final String _tmpIndustry_sector;
        _tmpIndustry_sector = _cursor.getString(_cursorIndexOfIndustrySector);
        _item.setIndustry_sector(_tmpIndustry_sector);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the outlets of one account whose national_partner equals the given string exactly.
   */
  @Override
  public List<Outlet> getOutletExclusionExceptionNationalPartner(final int account,
      final String nationalPartner) {
    // The parameter nationalPartner maps to the column national_partner by position in the SQL,
    // not by name.
    final String _sql = "SELECT * FROM Outlet o WHERE account = ? AND o.national_partner = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, account);
    _argIndex = 2;
    // As in the other exclusion queries, null becomes NULL and matches nothing.
    if (nationalPartner == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nationalPartner);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfSalesContactCell = _cursor.getColumnIndexOrThrow("sales_contact_cell");
      final int _cursorIndexOfSalesSector = _cursor.getColumnIndexOrThrow("sales_sector");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("salesOffice");
      final int _cursorIndexOfMlpIndicator = _cursor.getColumnIndexOrThrow("mlp_indicator");
      final int _cursorIndexOfOrderLeadTime = _cursor.getColumnIndexOrThrow("order_lead_time");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfShowOrderIndicator = _cursor.getColumnIndexOrThrow("show_order_indicator");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfCreditLimit = _cursor.getColumnIndexOrThrow("creditLimit");
      final int _cursorIndexOfAvailableCredit = _cursor.getColumnIndexOrThrow("available_credit");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("last_updated_date");
      final int _cursorIndexOfLosLink = _cursor.getColumnIndexOrThrow("los_link");
      final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
      final int _cursorIndexOfPoType = _cursor.getColumnIndexOrThrow("po_type");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfCoolerVerificationFlag = _cursor.getColumnIndexOrThrow("cooler_verification_flag");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfProductListingsGroupId = _cursor.getColumnIndexOrThrow("productListingsGroupId");
      final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("lon");
      final int _cursorIndexOfDeliveryLocation = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfPoLength = _cursor.getColumnIndexOrThrow("po_length");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final int _cursorIndexOfNielsen = _cursor.getColumnIndexOrThrow("nielsen");
      final int _cursorIndexOfDivision = _cursor.getColumnIndexOrThrow("division");
      final int _cursorIndexOfNationalPartner = _cursor.getColumnIndexOrThrow("national_partner");
      final int _cursorIndexOfRegionalPartner = _cursor.getColumnIndexOrThrow("regional_partner");
      final int _cursorIndexOfMarketChannel = _cursor.getColumnIndexOrThrow("market_channel");
      final int _cursorIndexOfPrimaryMicroSegment = _cursor.getColumnIndexOrThrow("primaryMicroSegment");
      final int _cursorIndexOfIndCode = _cursor.getColumnIndexOrThrow("ind_code");
      final int _cursorIndexOfNoOrderIndicator = _cursor.getColumnIndexOrThrow("no_order_indicator");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfTradeChannelCode = _cursor.getColumnIndexOrThrow("trade_channel_code");
      final int _cursorIndexOfIndustrySector = _cursor.getColumnIndexOrThrow("industry_sector");
      // A partner value shared by many outlets of the account returns all of them, in SQLite's row
      // order.
      final List<Outlet> _result = new ArrayList<Outlet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Outlet _item;
        _item = new Outlet();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpSales_contact_cell;
        _tmpSales_contact_cell = _cursor.getString(_cursorIndexOfSalesContactCell);
        _item.setSales_contact_cell(_tmpSales_contact_cell);
        final String _tmpSales_sector;
        _tmpSales_sector = _cursor.getString(_cursorIndexOfSalesSector);
        _item.setSales_sector(_tmpSales_sector);
        final String _tmpSalesOffice;
        _tmpSalesOffice = _cursor.getString(_cursorIndexOfSalesOffice);
        _item.setSalesOffice(_tmpSalesOffice);
        final String _tmpMlp_indicator;
        _tmpMlp_indicator = _cursor.getString(_cursorIndexOfMlpIndicator);
        _item.setMlp_indicator(_tmpMlp_indicator);
        final long _tmpOrder_lead_time;
        _tmpOrder_lead_time = _cursor.getLong(_cursorIndexOfOrderLeadTime);
        _item.setOrder_lead_time(_tmpOrder_lead_time);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        final String _tmpShow_order_indicator;
        _tmpShow_order_indicator = _cursor.getString(_cursorIndexOfShowOrderIndicator);
        _item.setShow_order_indicator(_tmpShow_order_indicator);
        final String _tmpClass_of_trade;
        _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
        _item.setClass_of_trade(_tmpClass_of_trade);
        final double _tmpCreditLimit;
        _tmpCreditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
        _item.setCreditLimit(_tmpCreditLimit);
        final double _tmpAvailable_credit;
        _tmpAvailable_credit = _cursor.getDouble(_cursorIndexOfAvailableCredit);
        _item.setAvailable_credit(_tmpAvailable_credit);
        final String _tmpLast_updated_date;
        _tmpLast_updated_date = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        _item.setLast_updated_date(_tmpLast_updated_date);
        final String _tmpLos_link;
        _tmpLos_link = _cursor.getString(_cursorIndexOfLosLink);
        _item.setLos_link(_tmpLos_link);
        final String _tmpLos_name;
        _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
        _item.setLos_name(_tmpLos_name);
        final String _tmpPo_type;
        _tmpPo_type = _cursor.getString(_cursorIndexOfPoType);
        _item.setPo_type(_tmpPo_type);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _item.setSubtrade(_tmpSubtrade);
        final long _tmpCooler_verification_flag;
        _tmpCooler_verification_flag = _cursor.getLong(_cursorIndexOfCoolerVerificationFlag);
        _item.setCooler_verification_flag(_tmpCooler_verification_flag);
        final long _tmpRegion;
        _tmpRegion = _cursor.getLong(_cursorIndexOfRegion);
        _item.setRegion(_tmpRegion);
        final long _tmpProductListingsGroupId;
        _tmpProductListingsGroupId = _cursor.getLong(_cursorIndexOfProductListingsGroupId);
        _item.setProductListingsGroupId(_tmpProductListingsGroupId);
        final long _tmpMaxCapacity;
        _tmpMaxCapacity = _cursor.getLong(_cursorIndexOfMaxCapacity);
        _item.setMaxCapacity(_tmpMaxCapacity);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final String _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getString(_cursorIndexOfDeliveryLocation);
        _item.setDelivery_location(_tmpDelivery_location);
        final int _tmpPo_length;
        _tmpPo_length = _cursor.getInt(_cursorIndexOfPoLength);
        _item.setPo_length(_tmpPo_length);
        final String _tmpDate_modified;
        _tmpDate_modified = _cursor.getString(_cursorIndexOfDateModified);
        _item.setDate_modified(_tmpDate_modified);
        final String _tmpNielsen;
        _tmpNielsen = _cursor.getString(_cursorIndexOfNielsen);
        _item.setNielsen(_tmpNielsen);
        final String _tmpDivision;
        _tmpDivision = _cursor.getString(_cursorIndexOfDivision);
        _item.setDivision(_tmpDivision);
        final String _tmpNational_partner;
        _tmpNational_partner = _cursor.getString(_cursorIndexOfNationalPartner);
        _item.setNational_partner(_tmpNational_partner);
        final String _tmpRegional_partner;
        _tmpRegional_partner = _cursor.getString(_cursorIndexOfRegionalPartner);
        _item.setRegional_partner(_tmpRegional_partner);
        final String _tmpMarket_channel;
        _tmpMarket_channel = _cursor.getString(_cursorIndexOfMarketChannel);
        _item.setMarket_channel(_tmpMarket_channel);
        final String _tmpPrimaryMicroSegment;
        _tmpPrimaryMicroSegment = _cursor.getString(_cursorIndexOfPrimaryMicroSegment);
        _item.setPrimaryMicroSegment(_tmpPrimaryMicroSegment);
        final String _tmpInd_code;
        _tmpInd_code = _cursor.getString(_cursorIndexOfIndCode);
        _item.setInd_code(_tmpInd_code);
        final int _tmpNo_order_indicator;
        _tmpNo_order_indicator = _cursor.getInt(_cursorIndexOfNoOrderIndicator);
        _item.setNo_order_indicator(_tmpNo_order_indicator);
        final String _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getString(_cursorIndexOfClassOfTradeId);
        _item.setClass_of_trade_id(_tmpClass_of_trade_id);
        final String _tmpTrade_channel_code;
        _tmpTrade_channel_code = _cursor.getString(_cursorIndexOfTradeChannelCode);
        _item.setTrade_channel_code(_tmpTrade_channel_code);
        final String _tmpIndustry_sector;
        _tmpIndustry_sector = _cursor.getString(_cursorIndexOfIndustrySector);
        _item.setIndustry_sector(_tmpIndustry_sector);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the outlets of one account whose industry_sector equals the given string, the last of
   * the column-specific exclusion filters in this class.
   */
  @Override
  public List<Outlet> getOutletExclusionExceptionIndustrySector(final int account,
      final String industrySector) {
    // industry_sector is column 40 in the INSERT list. The filter reads it by name, so its
    // position does not matter here.
    final String _sql = "SELECT * FROM Outlet o WHERE account = ? AND o.industry_sector = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, account);
    _argIndex = 2;
    // A null sector binds NULL and gives an empty list.
    if (industrySector == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, industrySector);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfSalesContactCell = _cursor.getColumnIndexOrThrow("sales_contact_cell");
      final int _cursorIndexOfSalesSector = _cursor.getColumnIndexOrThrow("sales_sector");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("salesOffice");
      final int _cursorIndexOfMlpIndicator = _cursor.getColumnIndexOrThrow("mlp_indicator");
      final int _cursorIndexOfOrderLeadTime = _cursor.getColumnIndexOrThrow("order_lead_time");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfShowOrderIndicator = _cursor.getColumnIndexOrThrow("show_order_indicator");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfCreditLimit = _cursor.getColumnIndexOrThrow("creditLimit");
      final int _cursorIndexOfAvailableCredit = _cursor.getColumnIndexOrThrow("available_credit");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("last_updated_date");
      final int _cursorIndexOfLosLink = _cursor.getColumnIndexOrThrow("los_link");
      final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
      final int _cursorIndexOfPoType = _cursor.getColumnIndexOrThrow("po_type");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfCoolerVerificationFlag = _cursor.getColumnIndexOrThrow("cooler_verification_flag");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfProductListingsGroupId = _cursor.getColumnIndexOrThrow("productListingsGroupId");
      final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("lon");
      final int _cursorIndexOfDeliveryLocation = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfPoLength = _cursor.getColumnIndexOrThrow("po_length");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final int _cursorIndexOfNielsen = _cursor.getColumnIndexOrThrow("nielsen");
      final int _cursorIndexOfDivision = _cursor.getColumnIndexOrThrow("division");
      final int _cursorIndexOfNationalPartner = _cursor.getColumnIndexOrThrow("national_partner");
      final int _cursorIndexOfRegionalPartner = _cursor.getColumnIndexOrThrow("regional_partner");
      final int _cursorIndexOfMarketChannel = _cursor.getColumnIndexOrThrow("market_channel");
      final int _cursorIndexOfPrimaryMicroSegment = _cursor.getColumnIndexOrThrow("primaryMicroSegment");
      final int _cursorIndexOfIndCode = _cursor.getColumnIndexOrThrow("ind_code");
      final int _cursorIndexOfNoOrderIndicator = _cursor.getColumnIndexOrThrow("no_order_indicator");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfTradeChannelCode = _cursor.getColumnIndexOrThrow("trade_channel_code");
      final int _cursorIndexOfIndustrySector = _cursor.getColumnIndexOrThrow("industry_sector");
      // The list is sized from the cursor and filled row by row, exactly as in the other list
      // queries.
      final List<Outlet> _result = new ArrayList<Outlet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Outlet _item;
        _item = new Outlet();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpSales_contact_cell;
        _tmpSales_contact_cell = _cursor.getString(_cursorIndexOfSalesContactCell);
        _item.setSales_contact_cell(_tmpSales_contact_cell);
        final String _tmpSales_sector;
        _tmpSales_sector = _cursor.getString(_cursorIndexOfSalesSector);
        _item.setSales_sector(_tmpSales_sector);
        final String _tmpSalesOffice;
        _tmpSalesOffice = _cursor.getString(_cursorIndexOfSalesOffice);
        _item.setSalesOffice(_tmpSalesOffice);
        final String _tmpMlp_indicator;
        _tmpMlp_indicator = _cursor.getString(_cursorIndexOfMlpIndicator);
        _item.setMlp_indicator(_tmpMlp_indicator);
        final long _tmpOrder_lead_time;
        _tmpOrder_lead_time = _cursor.getLong(_cursorIndexOfOrderLeadTime);
        _item.setOrder_lead_time(_tmpOrder_lead_time);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        final String _tmpShow_order_indicator;
        _tmpShow_order_indicator = _cursor.getString(_cursorIndexOfShowOrderIndicator);
        _item.setShow_order_indicator(_tmpShow_order_indicator);
        final String _tmpClass_of_trade;
        _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
        _item.setClass_of_trade(_tmpClass_of_trade);
        final double _tmpCreditLimit;
        _tmpCreditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
        _item.setCreditLimit(_tmpCreditLimit);
        final double _tmpAvailable_credit;
        _tmpAvailable_credit = _cursor.getDouble(_cursorIndexOfAvailableCredit);
        _item.setAvailable_credit(_tmpAvailable_credit);
        final String _tmpLast_updated_date;
        _tmpLast_updated_date = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        _item.setLast_updated_date(_tmpLast_updated_date);
        final String _tmpLos_link;
        _tmpLos_link = _cursor.getString(_cursorIndexOfLosLink);
        _item.setLos_link(_tmpLos_link);
        final String _tmpLos_name;
        _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
        _item.setLos_name(_tmpLos_name);
        final String _tmpPo_type;
        _tmpPo_type = _cursor.getString(_cursorIndexOfPoType);
        _item.setPo_type(_tmpPo_type);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _item.setSubtrade(_tmpSubtrade);
        final long _tmpCooler_verification_flag;
        _tmpCooler_verification_flag = _cursor.getLong(_cursorIndexOfCoolerVerificationFlag);
        _item.setCooler_verification_flag(_tmpCooler_verification_flag);
        final long _tmpRegion;
        _tmpRegion = _cursor.getLong(_cursorIndexOfRegion);
        _item.setRegion(_tmpRegion);
        final long _tmpProductListingsGroupId;
        _tmpProductListingsGroupId = _cursor.getLong(_cursorIndexOfProductListingsGroupId);
        _item.setProductListingsGroupId(_tmpProductListingsGroupId);
        final long _tmpMaxCapacity;
        _tmpMaxCapacity = _cursor.getLong(_cursorIndexOfMaxCapacity);
        _item.setMaxCapacity(_tmpMaxCapacity);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final String _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getString(_cursorIndexOfDeliveryLocation);
        _item.setDelivery_location(_tmpDelivery_location);
        final int _tmpPo_length;
        _tmpPo_length = _cursor.getInt(_cursorIndexOfPoLength);
        _item.setPo_length(_tmpPo_length);
        final String _tmpDate_modified;
        _tmpDate_modified = _cursor.getString(_cursorIndexOfDateModified);
        _item.setDate_modified(_tmpDate_modified);
        final String _tmpNielsen;
        _tmpNielsen = _cursor.getString(_cursorIndexOfNielsen);
        _item.setNielsen(_tmpNielsen);
        final String _tmpDivision;
        _tmpDivision = _cursor.getString(_cursorIndexOfDivision);
        _item.setDivision(_tmpDivision);
        final String _tmpNational_partner;
        _tmpNational_partner = _cursor.getString(_cursorIndexOfNationalPartner);
        _item.setNational_partner(_tmpNational_partner);
        final String _tmpRegional_partner;
        _tmpRegional_partner = _cursor.getString(_cursorIndexOfRegionalPartner);
        _item.setRegional_partner(_tmpRegional_partner);
        final String _tmpMarket_channel;
        _tmpMarket_channel = _cursor.getString(_cursorIndexOfMarketChannel);
        _item.setMarket_channel(_tmpMarket_channel);
        final String _tmpPrimaryMicroSegment;
        _tmpPrimaryMicroSegment = _cursor.getString(_cursorIndexOfPrimaryMicroSegment);
        _item.setPrimaryMicroSegment(_tmpPrimaryMicroSegment);
        final String _tmpInd_code;
        _tmpInd_code = _cursor.getString(_cursorIndexOfIndCode);
        _item.setInd_code(_tmpInd_code);
        final int _tmpNo_order_indicator;
        _tmpNo_order_indicator = _cursor.getInt(_cursorIndexOfNoOrderIndicator);
        _item.setNo_order_indicator(_tmpNo_order_indicator);
        final String _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getString(_cursorIndexOfClassOfTradeId);
        _item.setClass_of_trade_id(_tmpClass_of_trade_id);
        final String _tmpTrade_channel_code;
        _tmpTrade_channel_code = _cursor.getString(_cursorIndexOfTradeChannelCode);
        _item.setTrade_channel_code(_tmpTrade_channel_code);
        final String _tmpIndustry_sector;
        _tmpIndustry_sector = _cursor.getString(_cursorIndexOfIndustrySector);
        _item.setIndustry_sector(_tmpIndustry_sector);
        _result.add(_item);
      }
      return _result;
    } finally {
      // After this cleanup, the returned Outlets are plain objects with no link to the database.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs a query built by the caller instead of fixed SQL, so any WHERE, ORDER BY or column list
   * is possible. Rows are mapped by the converter below, which tolerates columns missing from the
   * result.
   */
  @Override
  public List<Outlet> getOutletException(final SupportSQLiteQuery sqLiteQuery) {
    // The caller keeps ownership of sqLiteQuery. Only the cursor is closed here, and nothing is
    // released back to a pool.
    final Cursor _cursor = __db.query(sqLiteQuery);
    try {
      // The list is presized from the row count, and an empty result gives an empty list.
      final List<Outlet> _result = new ArrayList<Outlet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The converter is called once per row and looks up every column position again each time,
        // so a result of n rows costs 40 times n getColumnIndex calls.
        _result.add(__entityCursorConverter_zaCoDraratiaAppAbidirectBeansDbOutlet(_cursor));
      }
      return _result;
    } finally {
      // The cursor is closed even if the converter or the caller's SQL throws partway through.
      _cursor.close();
    }
  }

  /**
   * Maps the cursor's current row to a new Outlet without moving the cursor, so the caller must
   * have positioned it on a row already. Reading goes by column name, not by position.
   */
  private Outlet __entityCursorConverter_zaCoDraratiaAppAbidirectBeansDbOutlet(
      final Cursor cursor) {
    // getColumnIndex returns -1 instead of throwing when a name is absent. That is what lets a
    // partial SELECT such as SELECT id, account FROM Outlet be mapped: only setId and setAccount
    // run, and the other thirty-eight fields keep the constructor's values.
    final int cursorIndexOfId = cursor.getColumnIndex("id");
    final int cursorIndexOfAccount = cursor.getColumnIndex("account");
    // A column renamed in the caller's SQL, for example description AS name, is no longer found
    // under description, so it is skipped rather than mapped.
    final int cursorIndexOfDescription = cursor.getColumnIndex("description");
    final int cursorIndexOfAddress = cursor.getColumnIndex("address");
    final int cursorIndexOfMaterialListing = cursor.getColumnIndex("material_listing");
    final int cursorIndexOfSalesContactCell = cursor.getColumnIndex("sales_contact_cell");
    final int cursorIndexOfSalesSector = cursor.getColumnIndex("sales_sector");
    final int cursorIndexOfSalesOffice = cursor.getColumnIndex("salesOffice");
    final int cursorIndexOfMlpIndicator = cursor.getColumnIndex("mlp_indicator");
    final int cursorIndexOfOrderLeadTime = cursor.getColumnIndex("order_lead_time");
    final int cursorIndexOfChecklistId = cursor.getColumnIndex("checklist_id");
    final int cursorIndexOfShowOrderIndicator = cursor.getColumnIndex("show_order_indicator");
    final int cursorIndexOfClassOfTrade = cursor.getColumnIndex("class_of_trade");
    final int cursorIndexOfCreditLimit = cursor.getColumnIndex("creditLimit");
    final int cursorIndexOfAvailableCredit = cursor.getColumnIndex("available_credit");
    final int cursorIndexOfLastUpdatedDate = cursor.getColumnIndex("last_updated_date");
    final int cursorIndexOfLosLink = cursor.getColumnIndex("los_link");
    final int cursorIndexOfLosName = cursor.getColumnIndex("los_name");
    final int cursorIndexOfPoType = cursor.getColumnIndex("po_type");
    final int cursorIndexOfSubtrade = cursor.getColumnIndex("subtrade");
    final int cursorIndexOfCoolerVerificationFlag = cursor.getColumnIndex("cooler_verification_flag");
    final int cursorIndexOfRegion = cursor.getColumnIndex("region");
    final int cursorIndexOfProductListingsGroupId = cursor.getColumnIndex("productListingsGroupId");
    final int cursorIndexOfMaxCapacity = cursor.getColumnIndex("maxCapacity");
    final int cursorIndexOfLat = cursor.getColumnIndex("lat");
    final int cursorIndexOfLon = cursor.getColumnIndex("lon");
    final int cursorIndexOfDeliveryLocation = cursor.getColumnIndex("delivery_location");
    final int cursorIndexOfPoLength = cursor.getColumnIndex("po_length");
    final int cursorIndexOfDateModified = cursor.getColumnIndex("date_modified");
    final int cursorIndexOfNielsen = cursor.getColumnIndex("nielsen");
    final int cursorIndexOfDivision = cursor.getColumnIndex("division");
    final int cursorIndexOfNationalPartner = cursor.getColumnIndex("national_partner");
    final int cursorIndexOfRegionalPartner = cursor.getColumnIndex("regional_partner");
    final int cursorIndexOfMarketChannel = cursor.getColumnIndex("market_channel");
    final int cursorIndexOfPrimaryMicroSegment = cursor.getColumnIndex("primaryMicroSegment");
    final int cursorIndexOfIndCode = cursor.getColumnIndex("ind_code");
    final int cursorIndexOfNoOrderIndicator = cursor.getColumnIndex("no_order_indicator");
    final int cursorIndexOfClassOfTradeId = cursor.getColumnIndex("class_of_trade_id");
    final int cursorIndexOfTradeChannelCode = cursor.getColumnIndex("trade_channel_code");
    final int cursorIndexOfIndustrySector = cursor.getColumnIndex("industry_sector");

    // The Outlet is created before any column checks, so a row containing none of the known
    // columns still produces an Outlet rather than null.
    final Outlet _entity = new Outlet();
    // Each field is read only when its column was found. A -1 index is never passed to the cursor,
    // which keeps absent columns from causing an error.
    if(cursorIndexOfId != -1) {
      final long _tmpId;
      _tmpId = cursor.getLong(cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    if(cursorIndexOfAccount != -1) {
      final long _tmpAccount;
      _tmpAccount = cursor.getLong(cursorIndexOfAccount);
      _entity.setAccount(_tmpAccount);
    }
    if(cursorIndexOfDescription != -1) {
      final String _tmpDescription;
      _tmpDescription = cursor.getString(cursorIndexOfDescription);
      _entity.setDescription(_tmpDescription);
    }
    if(cursorIndexOfAddress != -1) {
      final String _tmpAddress;
      _tmpAddress = cursor.getString(cursorIndexOfAddress);
      _entity.setAddress(_tmpAddress);
    }
    if(cursorIndexOfMaterialListing != -1) {
      final String _tmpMaterial_listing;
      _tmpMaterial_listing = cursor.getString(cursorIndexOfMaterialListing);
      _entity.setMaterial_listing(_tmpMaterial_listing);
    }
    if(cursorIndexOfSalesContactCell != -1) {
      final String _tmpSales_contact_cell;
      _tmpSales_contact_cell = cursor.getString(cursorIndexOfSalesContactCell);
      _entity.setSales_contact_cell(_tmpSales_contact_cell);
    }
    if(cursorIndexOfSalesSector != -1) {
      final String _tmpSales_sector;
      _tmpSales_sector = cursor.getString(cursorIndexOfSalesSector);
      _entity.setSales_sector(_tmpSales_sector);
    }
    if(cursorIndexOfSalesOffice != -1) {
      final String _tmpSalesOffice;
      _tmpSalesOffice = cursor.getString(cursorIndexOfSalesOffice);
      _entity.setSalesOffice(_tmpSalesOffice);
    }
    if(cursorIndexOfMlpIndicator != -1) {
      final String _tmpMlp_indicator;
      _tmpMlp_indicator = cursor.getString(cursorIndexOfMlpIndicator);
      _entity.setMlp_indicator(_tmpMlp_indicator);
    }
    if(cursorIndexOfOrderLeadTime != -1) {
      final long _tmpOrder_lead_time;
      _tmpOrder_lead_time = cursor.getLong(cursorIndexOfOrderLeadTime);
      _entity.setOrder_lead_time(_tmpOrder_lead_time);
    }
    if(cursorIndexOfChecklistId != -1) {
      final long _tmpChecklist_id;
      _tmpChecklist_id = cursor.getLong(cursorIndexOfChecklistId);
      _entity.setChecklist_id(_tmpChecklist_id);
    }
    if(cursorIndexOfShowOrderIndicator != -1) {
      final String _tmpShow_order_indicator;
      _tmpShow_order_indicator = cursor.getString(cursorIndexOfShowOrderIndicator);
      _entity.setShow_order_indicator(_tmpShow_order_indicator);
    }
    if(cursorIndexOfClassOfTrade != -1) {
      final String _tmpClass_of_trade;
      _tmpClass_of_trade = cursor.getString(cursorIndexOfClassOfTrade);
      _entity.setClass_of_trade(_tmpClass_of_trade);
    }
    // creditLimit is read as a double when present, matching the typed queries above.
    if(cursorIndexOfCreditLimit != -1) {
      final double _tmpCreditLimit;
      _tmpCreditLimit = cursor.getDouble(cursorIndexOfCreditLimit);
      _entity.setCreditLimit(_tmpCreditLimit);
    }
    if(cursorIndexOfAvailableCredit != -1) {
      final double _tmpAvailable_credit;
      _tmpAvailable_credit = cursor.getDouble(cursorIndexOfAvailableCredit);
      _entity.setAvailable_credit(_tmpAvailable_credit);
    }
    if(cursorIndexOfLastUpdatedDate != -1) {
      final String _tmpLast_updated_date;
      _tmpLast_updated_date = cursor.getString(cursorIndexOfLastUpdatedDate);
      _entity.setLast_updated_date(_tmpLast_updated_date);
    }
    if(cursorIndexOfLosLink != -1) {
      final String _tmpLos_link;
      _tmpLos_link = cursor.getString(cursorIndexOfLosLink);
      _entity.setLos_link(_tmpLos_link);
    }
    if(cursorIndexOfLosName != -1) {
      final String _tmpLos_name;
      _tmpLos_name = cursor.getString(cursorIndexOfLosName);
      _entity.setLos_name(_tmpLos_name);
    }
    if(cursorIndexOfPoType != -1) {
      final String _tmpPo_type;
      _tmpPo_type = cursor.getString(cursorIndexOfPoType);
      _entity.setPo_type(_tmpPo_type);
    }
    if(cursorIndexOfSubtrade != -1) {
      final long _tmpSubtrade;
      _tmpSubtrade = cursor.getLong(cursorIndexOfSubtrade);
      _entity.setSubtrade(_tmpSubtrade);
    }
    if(cursorIndexOfCoolerVerificationFlag != -1) {
      final long _tmpCooler_verification_flag;
      _tmpCooler_verification_flag = cursor.getLong(cursorIndexOfCoolerVerificationFlag);
      _entity.setCooler_verification_flag(_tmpCooler_verification_flag);
    }
    if(cursorIndexOfRegion != -1) {
      final long _tmpRegion;
      _tmpRegion = cursor.getLong(cursorIndexOfRegion);
      _entity.setRegion(_tmpRegion);
    }
    if(cursorIndexOfProductListingsGroupId != -1) {
      final long _tmpProductListingsGroupId;
      _tmpProductListingsGroupId = cursor.getLong(cursorIndexOfProductListingsGroupId);
      _entity.setProductListingsGroupId(_tmpProductListingsGroupId);
    }
    if(cursorIndexOfMaxCapacity != -1) {
      final long _tmpMaxCapacity;
      _tmpMaxCapacity = cursor.getLong(cursorIndexOfMaxCapacity);
      _entity.setMaxCapacity(_tmpMaxCapacity);
    }
    // lat and lon are checked independently, so a query selecting only lat sets latitude and
    // leaves longitude at its default.
    if(cursorIndexOfLat != -1) {
      final double _tmpLat;
      _tmpLat = cursor.getDouble(cursorIndexOfLat);
      _entity.setLat(_tmpLat);
    }
    if(cursorIndexOfLon != -1) {
      final double _tmpLon;
      _tmpLon = cursor.getDouble(cursorIndexOfLon);
      _entity.setLon(_tmpLon);
    }
    if(cursorIndexOfDeliveryLocation != -1) {
      final String _tmpDelivery_location;
      _tmpDelivery_location = cursor.getString(cursorIndexOfDeliveryLocation);
      _entity.setDelivery_location(_tmpDelivery_location);
    }
    // po_length and no_order_indicator are read with getInt here too, keeping this converter
    // consistent with the fixed queries.
    if(cursorIndexOfPoLength != -1) {
      final int _tmpPo_length;
      _tmpPo_length = cursor.getInt(cursorIndexOfPoLength);
      _entity.setPo_length(_tmpPo_length);
    }
    if(cursorIndexOfDateModified != -1) {
      final String _tmpDate_modified;
      _tmpDate_modified = cursor.getString(cursorIndexOfDateModified);
      _entity.setDate_modified(_tmpDate_modified);
    }
    if(cursorIndexOfNielsen != -1) {
      final String _tmpNielsen;
      _tmpNielsen = cursor.getString(cursorIndexOfNielsen);
      _entity.setNielsen(_tmpNielsen);
    }
    if(cursorIndexOfDivision != -1) {
      final String _tmpDivision;
      _tmpDivision = cursor.getString(cursorIndexOfDivision);
      _entity.setDivision(_tmpDivision);
    }
    if(cursorIndexOfNationalPartner != -1) {
      final String _tmpNational_partner;
      _tmpNational_partner = cursor.getString(cursorIndexOfNationalPartner);
      _entity.setNational_partner(_tmpNational_partner);
    }
    if(cursorIndexOfRegionalPartner != -1) {
      final String _tmpRegional_partner;
      _tmpRegional_partner = cursor.getString(cursorIndexOfRegionalPartner);
      _entity.setRegional_partner(_tmpRegional_partner);
    }
    if(cursorIndexOfMarketChannel != -1) {
      final String _tmpMarket_channel;
      _tmpMarket_channel = cursor.getString(cursorIndexOfMarketChannel);
      _entity.setMarket_channel(_tmpMarket_channel);
    }
    if(cursorIndexOfPrimaryMicroSegment != -1) {
      final String _tmpPrimaryMicroSegment;
      _tmpPrimaryMicroSegment = cursor.getString(cursorIndexOfPrimaryMicroSegment);
      _entity.setPrimaryMicroSegment(_tmpPrimaryMicroSegment);
    }
    if(cursorIndexOfIndCode != -1) {
      final String _tmpInd_code;
      _tmpInd_code = cursor.getString(cursorIndexOfIndCode);
      _entity.setInd_code(_tmpInd_code);
    }
    // no_order_indicator maps to an int setter, like po_length.
    if(cursorIndexOfNoOrderIndicator != -1) {
      final int _tmpNo_order_indicator;
      _tmpNo_order_indicator = cursor.getInt(cursorIndexOfNoOrderIndicator);
      _entity.setNo_order_indicator(_tmpNo_order_indicator);
    }
    if(cursorIndexOfClassOfTradeId != -1) {
      final String _tmpClass_of_trade_id;
      _tmpClass_of_trade_id = cursor.getString(cursorIndexOfClassOfTradeId);
      _entity.setClass_of_trade_id(_tmpClass_of_trade_id);
    }
    if(cursorIndexOfTradeChannelCode != -1) {
      final String _tmpTrade_channel_code;
      _tmpTrade_channel_code = cursor.getString(cursorIndexOfTradeChannelCode);
      _entity.setTrade_channel_code(_tmpTrade_channel_code);
    }
    if(cursorIndexOfIndustrySector != -1) {
      final String _tmpIndustry_sector;
      _tmpIndustry_sector = cursor.getString(cursorIndexOfIndustrySector);
      _entity.setIndustry_sector(_tmpIndustry_sector);
    }
    // The entity is returned without any check that a key column was present, so callers using
    // partial queries must not rely on id being set.
    return _entity;
  }
}
