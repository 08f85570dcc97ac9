/*
 * Describes the app's SQLite schema to Room and hands out one DAO object per DAO type.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates every table and index on a new
 * file, drops them for a rebuild, and forwards create and open events to registered callbacks.
 * After an upgrade the delegate checks each table against its expected layout and throws on the
 * first difference. createInvalidationTracker names the tables that observers may watch.
 * clearAllTables empties those tables in one transaction and then compacts the file, and the
 * accessors share this database instance as the lock that guards their cached DAOs.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import android.arch.persistence.room.InvalidationTracker;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import za.co.draratia.app.abidirect.beans.dao.CallCycleDAO;
import za.co.draratia.app.abidirect.beans.dao.CallCycleDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.CallExceptionDAO;
import za.co.draratia.app.abidirect.beans.dao.CallExceptionDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.CallExceptionReasonsDAO;
import za.co.draratia.app.abidirect.beans.dao.CallExceptionReasonsDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ChecklistDAO;
import za.co.draratia.app.abidirect.beans.dao.ChecklistDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ChecklistItemDAO;
import za.co.draratia.app.abidirect.beans.dao.ChecklistItemDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ChecklistOptionDAO;
import za.co.draratia.app.abidirect.beans.dao.ChecklistOptionDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.CompleteChecklistDAO;
import za.co.draratia.app.abidirect.beans.dao.CompleteChecklistDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.CompleteModuleDAO;
import za.co.draratia.app.abidirect.beans.dao.CompleteModuleDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.CoolerCodingDAO;
import za.co.draratia.app.abidirect.beans.dao.CoolerCodingDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.CreditDataDAO;
import za.co.draratia.app.abidirect.beans.dao.CreditDataDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.DeliveryDateDAO;
import za.co.draratia.app.abidirect.beans.dao.DeliveryDateDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.DeliveryDateXDAO;
import za.co.draratia.app.abidirect.beans.dao.DeliveryDateXDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.DistrictDAO;
import za.co.draratia.app.abidirect.beans.dao.DistrictDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.EquipmentBarcodeDAO;
import za.co.draratia.app.abidirect.beans.dao.EquipmentBarcodeDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.EquipmentMainDAO;
import za.co.draratia.app.abidirect.beans.dao.EquipmentMainDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ExcludedAttributesDAO;
import za.co.draratia.app.abidirect.beans.dao.ExcludedAttributesDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ExcludedProductsDAO;
import za.co.draratia.app.abidirect.beans.dao.ExcludedProductsDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ExclusionDAO;
import za.co.draratia.app.abidirect.beans.dao.ExclusionDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.HplIndicatorDAO;
import za.co.draratia.app.abidirect.beans.dao.HplIndicatorDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.HplRecommendedRatioDAO;
import za.co.draratia.app.abidirect.beans.dao.HplRecommendedRatioDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.LOSChecklistDAO;
import za.co.draratia.app.abidirect.beans.dao.LOSChecklistDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.LOSChecklistItemDAO;
import za.co.draratia.app.abidirect.beans.dao.LOSChecklistItemDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.LOSChecklistOptionDAO;
import za.co.draratia.app.abidirect.beans.dao.LOSChecklistOptionDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.LOSDAO;
import za.co.draratia.app.abidirect.beans.dao.LOSDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.LOSMediaDAO;
import za.co.draratia.app.abidirect.beans.dao.LOSMediaDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ListingDAO;
import za.co.draratia.app.abidirect.beans.dao.ListingDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ListingPlantDAO;
import za.co.draratia.app.abidirect.beans.dao.ListingPlantDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ManagerCoachingCommentsDAO;
import za.co.draratia.app.abidirect.beans.dao.ManagerCoachingCommentsDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ManualReasonDAO;
import za.co.draratia.app.abidirect.beans.dao.ManualReasonDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.MaterialAccountLayerDAO;
import za.co.draratia.app.abidirect.beans.dao.MaterialAccountLayerDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.MaterialDAO;
import za.co.draratia.app.abidirect.beans.dao.MaterialDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.MaterialGroupDAO;
import za.co.draratia.app.abidirect.beans.dao.MaterialGroupDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.MaterialStockDAO;
import za.co.draratia.app.abidirect.beans.dao.MaterialStockDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.MediaDAO;
import za.co.draratia.app.abidirect.beans.dao.MediaDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.OrderHistoryDAO;
import za.co.draratia.app.abidirect.beans.dao.OrderHistoryDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.OrderHistoryLayerDAO;
import za.co.draratia.app.abidirect.beans.dao.OrderHistoryLayerDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.OrderItemDAO;
import za.co.draratia.app.abidirect.beans.dao.OrderItemDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.OrderMainDAO;
import za.co.draratia.app.abidirect.beans.dao.OrderMainDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.OrderQuantityViewDAO;
import za.co.draratia.app.abidirect.beans.dao.OrderQuantityViewDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.OrderReturnDAO;
import za.co.draratia.app.abidirect.beans.dao.OrderReturnDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.OrderStatusDAO;
import za.co.draratia.app.abidirect.beans.dao.OrderStatusDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.OutletCallCycleViewDAO;
import za.co.draratia.app.abidirect.beans.dao.OutletCallCycleViewDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.OutletChecklistDAO;
import za.co.draratia.app.abidirect.beans.dao.OutletChecklistDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.OutletDAO;
import za.co.draratia.app.abidirect.beans.dao.OutletDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.OutletForcedChecklistDAO;
import za.co.draratia.app.abidirect.beans.dao.OutletForcedChecklistDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.OutletListingDAO;
import za.co.draratia.app.abidirect.beans.dao.OutletListingDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.PdaDAO;
import za.co.draratia.app.abidirect.beans.dao.PdaDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.PriorityChecklistDAO;
import za.co.draratia.app.abidirect.beans.dao.PriorityChecklistDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ProductDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionAttributesDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionAttributesDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionExceptionsDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionExceptionsDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionGroupsDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionGroupsDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionNamesDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionNamesDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionsDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionsDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ProductGroupingDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductGroupingDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ProductLayerDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductLayerDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ProductLayerTempDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductLayerTempDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ProductPalletConfigDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductPalletConfigDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ProductReturnDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductReturnDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ProductUllageDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductUllageDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ReasonCodeDAO;
import za.co.draratia.app.abidirect.beans.dao.ReasonCodeDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.RedScoreDAO;
import za.co.draratia.app.abidirect.beans.dao.RedScoreDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.RedmartCartDAO;
import za.co.draratia.app.abidirect.beans.dao.RedmartCartDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.RedmartCategoriesDAO;
import za.co.draratia.app.abidirect.beans.dao.RedmartCategoriesDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.RedmartProductsDAO;
import za.co.draratia.app.abidirect.beans.dao.RedmartProductsDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.RedmartProductsTempDAO;
import za.co.draratia.app.abidirect.beans.dao.RedmartProductsTempDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.RedmartSubCategoriesDAO;
import za.co.draratia.app.abidirect.beans.dao.RedmartSubCategoriesDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.RegionDAO;
import za.co.draratia.app.abidirect.beans.dao.RegionDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ResultDAO;
import za.co.draratia.app.abidirect.beans.dao.ResultDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ResultItemDAO;
import za.co.draratia.app.abidirect.beans.dao.ResultItemDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ResultLogDAO;
import za.co.draratia.app.abidirect.beans.dao.ResultLogDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ReturnTypeDAO;
import za.co.draratia.app.abidirect.beans.dao.ReturnTypeDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.RouteDAO;
import za.co.draratia.app.abidirect.beans.dao.RouteDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.SalesOfficeExclusionDAO;
import za.co.draratia.app.abidirect.beans.dao.SalesOfficeExclusionDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.SalesTargetDAO;
import za.co.draratia.app.abidirect.beans.dao.SalesTargetDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.SessionChecklistDAO;
import za.co.draratia.app.abidirect.beans.dao.SessionChecklistDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.SessionDAO;
import za.co.draratia.app.abidirect.beans.dao.SessionDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.StockTakeHistoryDAO;
import za.co.draratia.app.abidirect.beans.dao.StockTakeHistoryDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.StockTakeHistoryViewDAO;
import za.co.draratia.app.abidirect.beans.dao.StockTakeHistoryViewDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.SyncDAO;
import za.co.draratia.app.abidirect.beans.dao.SyncDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.TagNumberDAO;
import za.co.draratia.app.abidirect.beans.dao.TagNumberDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.UllageDAO;
import za.co.draratia.app.abidirect.beans.dao.UllageDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.VerificationHistoryDAO;
import za.co.draratia.app.abidirect.beans.dao.VerificationHistoryDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP_618_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP_618_DAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.Y_KOTG618_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_KOTG618_DAO_Impl;

/**
 * Room implementation of MyDatabase. Each table is described three times: created in
 * createAllTables, dropped in dropAllTables and checked in validateMigration. All three, the
 * schema version and the identity hash must change together.
 *
 * Room database whose DAO accessors each create one implementation on first use and hand the same
 * instance back afterwards, with every DAO bound to this database.
 *
 * The suppression covers every member of the class, so an unchecked generic cast added anywhere in
 * it compiles without a warning.
 */
// Each DAO accessor creates its implementation once, on first use, with
// double-checked locking on this database instance.
// Lazily created DAO accessors for the database, each guarded by double-checked locking
// on its own field.
@SuppressWarnings("unchecked")
public class MyDatabase_Impl extends MyDatabase {
  /**
   * Every DAO field is volatile so that a reference written by one thread is visible to other
   * threads that read it without holding a lock. Without it, a reader could keep seeing null or an
   * older reference. A new DAO field should follow the same pattern: private, volatile, and null
   * until it is assigned.
   *
   * The DAO fields are volatile so a thread that skips the lock on the fast path never sees a
   * half-built DAO. Without volatile, the unlocked null check in the accessors could return an
   * object whose constructor writes are not yet visible.
   *
   * Every cached DAO field is volatile because the accessors read it outside the lock. Without
   * volatile, a thread could see the reference already set while the writes made by the DAO
   * constructor are not yet visible to it, and so use a half-built object. Any DAO field added
   * here needs the same modifier.
   *
   * Every DAO field must stay volatile. The first null check in each accessor reads the field
   * without holding the lock. Volatile makes a thread that sees a non-null reference also see the
   * DAO fully constructed. Without it, a thread could get a reference whose constructor writes are
   * not yet visible to it. Each field starts null and, in this class, is only ever assigned once
   * per database instance.
   */
  private volatile PdaDAO _pdaDAO;

  private volatile ReasonCodeDAO _reasonCodeDAO;

  private volatile ReturnTypeDAO _returnTypeDAO;

  private volatile UllageDAO _ullageDAO;

  private volatile ProductUllageDAO _productUllageDAO;

  private volatile CallExceptionReasonsDAO _callExceptionReasonsDAO;

  private volatile SessionDAO _sessionDAO;

  private volatile OrderMainDAO _orderMainDAO;

  private volatile OrderItemDAO _orderItemDAO;

  private volatile ProductDAO _productDAO;

  private volatile MaterialDAO _materialDAO;

  private volatile OutletDAO _outletDAO;

  private volatile ProductReturnDAO _productReturnDAO;

  private volatile OrderReturnDAO _orderReturnDAO;

  private volatile MediaDAO _mediaDAO;

  private volatile ResultDAO _resultDAO;

  private volatile ResultLogDAO _resultLogDAO;

  private volatile ResultItemDAO _resultItemDAO;

  private volatile SyncDAO _syncDAO;

  private volatile CallExceptionDAO _callExceptionDAO;

  private volatile RegionDAO _regionDAO;

  private volatile DistrictDAO _districtDAO;

  private volatile RouteDAO _routeDAO;

  private volatile OutletListingDAO _outletListingDAO;

  private volatile DeliveryDateDAO _deliveryDateDAO;

  private volatile TagNumberDAO _tagNumberDAO;

  private volatile EquipmentBarcodeDAO _equipmentBarcodeDAO;

  private volatile SalesTargetDAO _salesTargetDAO;

  private volatile CreditDataDAO _creditDataDAO;

  private volatile SessionChecklistDAO _sessionChecklistDAO;

  private volatile ChecklistDAO _checklistDAO;

  private volatile ChecklistOptionDAO _checklistOptionDAO;

  private volatile ChecklistItemDAO _checklistItemDAO;

  private volatile CompleteChecklistDAO _completeChecklistDAO;

  private volatile CompleteModuleDAO _completeModuleDAO;

  private volatile StockTakeHistoryDAO _stockTakeHistoryDAO;

  private volatile PriorityChecklistDAO _priorityChecklistDAO;

  private volatile OutletForcedChecklistDAO _outletForcedChecklistDAO;

  private volatile ManagerCoachingCommentsDAO _managerCoachingCommentsDAO;

  private volatile DeliveryDateXDAO _deliveryDateXDAO;

  /**
   * Read and filled only by losDAO. The field's capitalisation differs from the accessor's name,
   * so search for the field name itself when tracing where it is set.
   */
  private volatile LOSDAO _lOSDAO;

  private volatile MaterialGroupDAO _materialGroupDAO;

  private volatile ProductGroupingDAO _productGroupingDAO;

  private volatile ProductPalletConfigDAO _productPalletConfigDAO;

  private volatile ProductLayerDAO _productLayerDAO;

  private volatile ProductLayerTempDAO _productLayerTempDAO;

  private volatile MaterialAccountLayerDAO _materialAccountLayerDAO;

  private volatile MaterialStockDAO _materialStockDAO;

  private volatile RedmartProductsDAO _redmartProductsDAO;

  private volatile RedmartCartDAO _redmartCartDAO;

  private volatile RedmartProductsTempDAO _redmartProductsTempDAO;

  private volatile SalesOfficeExclusionDAO _salesOfficeExclusionDAO;

  private volatile CallCycleDAO _callCycleDAO;

  private volatile OutletCallCycleViewDAO _outletCallCycleViewDAO;

  private volatile OrderStatusDAO _orderStatusDAO;

  private volatile OrderHistoryDAO _orderHistoryDAO;

  private volatile OrderHistoryLayerDAO _orderHistoryLayerDAO;

  private volatile OrderQuantityViewDAO _orderQuantityViewDAO;

  private volatile HplRecommendedRatioDAO _hplRecommendedRatioDAO;

  private volatile ManualReasonDAO _manualReasonDAO;

  private volatile StockTakeHistoryViewDAO _stockTakeHistoryViewDAO;

  private volatile LOSChecklistDAO _lOSChecklistDAO;

  private volatile LOSChecklistItemDAO _lOSChecklistItemDAO;

  private volatile LOSChecklistOptionDAO _lOSChecklistOptionDAO;

  private volatile LOSMediaDAO _lOSMediaDAO;

  /**
   * Filled only by y_kotg618_dao. The field name drops the underscores that the type and the
   * accessor keep.
   */
  private volatile Y_KOTG618_DAO _yKOTG618DAO;

  /**
   * Filled only by y_bsa_sd_excp_618_dao. Like the field above, it drops the underscores of its
   * type name.
   */
  private volatile Y_BSA_SD_EXCP_618_DAO _yBSASDEXCP618DAO;

  private volatile ExclusionDAO _exclusionDAO;

  private volatile VerificationHistoryDAO _verificationHistoryDAO;

  private volatile OutletChecklistDAO _outletChecklistDAO;

  private volatile ExcludedProductsDAO _excludedProductsDAO;

  private volatile ExcludedAttributesDAO _excludedAttributesDAO;

  private volatile RedScoreDAO _redScoreDAO;

  private volatile CoolerCodingDAO _coolerCodingDAO;

  private volatile EquipmentMainDAO _equipmentMainDAO;

  private volatile ListingPlantDAO _listingPlantDAO;

  private volatile ListingDAO _listingDAO;

  private volatile RedmartCategoriesDAO _redmartCategoriesDAO;

  private volatile RedmartSubCategoriesDAO _redmartSubCategoriesDAO;

  private volatile HplIndicatorDAO _hplIndicatorDAO;

  private volatile ProductExclusionsDAO _productExclusionsDAO;

  private volatile ProductExclusionDAO _productExclusionDAO;

  private volatile ProductExclusionGroupsDAO _productExclusionGroupsDAO;

  private volatile ProductExclusionAttributesDAO _productExclusionAttributesDAO;

  private volatile ProductExclusionNamesDAO _productExclusionNamesDAO;

  /**
   * Filled by productExclusionExceptionDAO. That accessor's name is singular, while this field and
   * its type are plural.
   */
  private volatile ProductExclusionExceptionsDAO _productExclusionExceptionsDAO;

    /**
     * Creates the open helper whose delegate creates all tables, drops them, runs the
     * create and open callbacks, and validates every table against its expected layout.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper receives the Room configuration and this delegate, which is built with
        // schema version 4. After the delegate body it also receives two hash strings. The first
        // must stay equal to the value that createAllTables writes into room_master_table. On
        // open, the helper compares the stored value with these strings and throws on a mismatch.
        // Raising the version without a migration path for existing files makes opening fail
        // unless destructive fallback was enabled on the builder.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            // createAllTables builds the whole schema on an empty file: every entity table, its
            // unique indexes, and finally room_master_table with the identity hash. Every CREATE
            // TABLE carries IF NOT EXISTS, but the CREATE UNIQUE INDEX statements do not. The
            // method therefore expects those indexes to be absent when it runs, which holds for a
            // new file or one just emptied by dropAllTables.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // CallCycle uses an AUTOINCREMENT id. SQLite records the highest id ever issued in
                // sqlite_sequence and never reissues one, even after the row holding it is
                // deleted. The other three columns are NOT NULL, so an insert that leaves any of
                // them null is rejected.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CallCycle` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `outlet_number` INTEGER NOT NULL, `complete_flag` INTEGER NOT NULL, `sequence` INTEGER NOT NULL)");
                // At most one CallCycle row may hold a given outlet_number. With rows for outlets
                // 1001 and 1002 present, inserting another row for 1001 breaks this index. The
                // conflict clause of the inserting statement decides whether that fails or
                // replaces the old row.
                _db.execSQL("CREATE UNIQUE INDEX `index_CallCycle_outlet_number` ON `CallCycle` (`outlet_number`)");
                // CallException keeps outlet_id NOT NULL but lets employee_id, reason and the date
                // and time columns be null. Dates and times are TEXT, so sorting on them in SQL
                // compares strings character by character, not as points in time.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CallException` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `employee_id` TEXT, `outlet_id` INTEGER NOT NULL, `reason` TEXT, `exception_date` TEXT, `exception_time` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CallExceptionReasons` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `reasonText` TEXT)");
                // Checklist declares id as a plain INTEGER primary key without AUTOINCREMENT, so
                // the ids come from the rows inserted rather than from a counter.
                // include_in_adherence, compulsory and has_score are nullable TEXT, while generic
                // and complete are NOT NULL integers.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Checklist` (`id` INTEGER NOT NULL, `description` TEXT, `include_in_adherence` TEXT, `compulsory` TEXT, `generic` INTEGER NOT NULL, `complete` INTEGER NOT NULL, `has_score` TEXT, PRIMARY KEY(`id`))");
                // This unique index covers id, which the primary key already keeps unique.
                // validateMigration expects it by this exact name, so a migration that rebuilds
                // Checklist must recreate it under the same name.
                _db.execSQL("CREATE UNIQUE INDEX `index_Checklist_id` ON `Checklist` (`id`)");
                // ChecklistItem also takes its id from the inserted rows. Its checklist_id is NOT
                // NULL, but no foreign key ties it to Checklist, so the database accepts an item
                // whose checklist_id matches no checklist.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ChecklistItem` (`id` INTEGER NOT NULL, `checklist_id` INTEGER NOT NULL, `header` TEXT, `description` TEXT, `ordering` INTEGER NOT NULL, `mandatory` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The named unique index on the primary key repeats the pattern used for
                // Checklist, and validateMigration looks for it by this name.
                _db.execSQL("CREATE UNIQUE INDEX `index_ChecklistItem_id` ON `ChecklistItem` (`id`)");
                // ChecklistOption points at its item through checklist_items_id (plural), while
                // LOSChecklistOption uses checklist_item_id. SQL written against either table has
                // to use the spelling that table declares.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ChecklistOption` (`id` INTEGER NOT NULL, `checklist_items_id` INTEGER NOT NULL, `description` TEXT, `type` TEXT, `ordering` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // This is the third table with a separately named unique index on its own primary
                // key; a migration must keep it to pass validation.
                _db.execSQL("CREATE UNIQUE INDEX `index_ChecklistOption_id` ON `ChecklistOption` (`id`)");
                // CompleteChecklist holds only ids: a checklist id and an account, both NOT NULL
                // integers. Nothing in the schema prevents the same pair from being stored twice.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CompleteChecklist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `checklist_id` INTEGER NOT NULL, `account` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CompleteModule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` INTEGER NOT NULL, `module` TEXT, `date` TEXT)");
                // CreditData keeps available_credit and credit_limit as TEXT. Comparing them in
                // SQL without a cast compares strings, so '900' ranks above '1000' because '9'
                // sorts after '1'.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CreditData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `available_credit` TEXT, `credit_limit` TEXT, `credit_stamp` TEXT, `blocking_status` TEXT)");
                // DeliveryDate keeps account as TEXT, unlike the INTEGER account column of Outlet
                // and several other tables, so each table stores exactly the account string the
                // caller writes.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DeliveryDate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` TEXT, `date` TEXT, `type` TEXT)");
                // District takes its id from the inserted rows (no AUTOINCREMENT). region_id is a
                // NOT NULL integer with no foreign key to Region, and region_description is stored
                // alongside it as text.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `District` (`id` INTEGER NOT NULL, `region_id` INTEGER NOT NULL, `code` TEXT, `description` TEXT, `region_description` TEXT, `area` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `EquipmentBarcode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `equipment_id` INTEGER NOT NULL, `barcode` TEXT, `graphic` TEXT, `manual_reason` TEXT)");
                // EquipmentBarcodeNormal matches EquipmentBarcode column for column, except that
                // its last column is a NOT NULL scanFlag integer instead of the nullable
                // manual_reason text.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `EquipmentBarcodeNormal` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `equipment_id` INTEGER NOT NULL, `barcode` TEXT, `graphic` TEXT, `scanFlag` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `EquipmentMain` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `employee_nr` TEXT, `account` INTEGER NOT NULL, `comments` TEXT, `date` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Exclusion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `material_listing` TEXT, `product_code` TEXT, `indicator` INTEGER NOT NULL)");
                // ExcludedProducts uses _id as its AUTOINCREMENT key, and exclusion_id is an
                // ordinary nullable TEXT column. Without any unique index, the same exclusion and
                // product can be stored more than once. The column action_ carries a trailing
                // underscore that all SQL must reproduce.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ExcludedProducts` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` TEXT, `exclusion_id` TEXT, `exclusion_name` TEXT, `exclusion_type` TEXT, `productCode` TEXT, `productDescription` TEXT, `action_` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ExcludedAttributes` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `exclusion_id` TEXT, `exclusion_name` TEXT, `exclusion_type` TEXT, `exclusion_string` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HplIndicator` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_code` TEXT, `hpl_indicator` TEXT)");
                // The unique index on the nullable product_code allows at most one row per
                // non-null code. SQLite treats NULLs as distinct in unique indexes, so several
                // rows with a null product_code can still coexist.
                _db.execSQL("CREATE UNIQUE INDEX `index_HplIndicator_product_code` ON `HplIndicator` (`product_code`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HplRecommendedRatio` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hpl_recommended_ratio` TEXT)");
                // The index makes hpl_recommended_ratio itself unique. Two rows holding the ratio
                // '60' cannot coexist, while any number of rows may leave the ratio null.
                _db.execSQL("CREATE UNIQUE INDEX `index_HplRecommendedRatio_hpl_recommended_ratio` ON `HplRecommendedRatio` (`hpl_recommended_ratio`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Listing` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `material_listing` TEXT, `product_code` TEXT)");
                // The table is named ListingsPlant, with an s, and validateMigration and
                // clearAllTables use that exact name. Its product_id is a NOT NULL integer, while
                // Listing keys products by a TEXT product_code.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ListingsPlant` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `material_listing` TEXT, `product_id` INTEGER NOT NULL, `sales_office` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ManagerCoachingComments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` INTEGER NOT NULL, `employee_nr` TEXT, `employee_name` TEXT, `result_id` INTEGER NOT NULL, `result_item_id` INTEGER NOT NULL, `item_description` TEXT, `resolved` TEXT, `comments` TEXT)");
                // Each result_item_id can carry only one coaching comment row. A second row for
                // result item 7 conflicts with the first under this index.
                _db.execSQL("CREATE UNIQUE INDEX `index_ManagerCoachingComments_result_item_id` ON `ManagerCoachingComments` (`result_item_id`)");
                // ManualReason takes its id from the inserted rows, so reloading the same reason
                // list with the same ids collides with the existing rows on the primary key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ManualReason` (`id` INTEGER NOT NULL, `manual_reason` TEXT, PRIMARY KEY(`id`))");
                // Material has eleven columns, all but id nullable TEXT, including
                // is_trade_return. The column package_ carries a trailing underscore that SQL must
                // reproduce.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Material` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_code` TEXT, `description` TEXT, `package_` TEXT, `pricing_brand` TEXT, `pricing_config` TEXT, `pricing_pack` TEXT, `pricing_product` TEXT, `pricing_type` TEXT, `functional_group` TEXT, `is_trade_return` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MaterialAccountLayer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` INTEGER NOT NULL, `product_code` TEXT)");
                // MaterialGroup is the only table whose primary key is TEXT. Unlike an INTEGER
                // primary key, it is not an alias for the rowid, and NOT NULL keeps a null id out,
                // so every row needs a distinct non-null string id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MaterialGroup` (`id` TEXT NOT NULL, `description` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MaterialStock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_code` TEXT, `district` TEXT, `block` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Media` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `media_type` TEXT, `description` TEXT, `link` TEXT, `local_path` TEXT, `filetype` TEXT)");
                // The unique index spans description and link together. Rows ('Promo', 'a.mp4')
                // and ('Promo', 'b.mp4') may both exist, but a second ('Promo', 'a.mp4')
                // conflicts. Because NULLs count as distinct, rows with a null link never
                // conflict.
                _db.execSQL("CREATE UNIQUE INDEX `index_Media_description_link` ON `Media` (`description`, `link`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` TEXT, `quantity` INTEGER NOT NULL, `product_code` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderHistoryLayer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_code` TEXT, `description` TEXT, `quantity` INTEGER NOT NULL, `layers` INTEGER NOT NULL, `grouping_id` INTEGER NOT NULL)");
                // OrderItem stores price as NOT NULL REAL, a binary floating-point value. Sums
                // taken in SQL can show tiny rounding, for example 0.1 + 0.2 giving
                // 0.30000000000000004.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_code` TEXT, `price` REAL NOT NULL, `order_id` INTEGER NOT NULL, `quantity` INTEGER NOT NULL)");
                // OrderMain keeps everything except id and returns as nullable TEXT, including the
                // dates. returns is a NOT NULL integer.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderMain` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `employeeNr` TEXT, `account` TEXT, `date` TEXT, `orderDate` TEXT, `delivery` TEXT, `comments` TEXT, `po` TEXT, `reasonCode` TEXT, `returns` INTEGER NOT NULL)");
                // Despite its name, OrderQuantityView is created as an ordinary table with an id
                // taken from the inserted rows. It holds only the rows written to it and is not
                // recomputed from other tables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderQuantityView` (`id` INTEGER NOT NULL, `account` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderReturn` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` INTEGER NOT NULL, `returnTypeId` INTEGER NOT NULL, `productCode` TEXT, `quantityOrdered` INTEGER NOT NULL)");
                // OrderStatus has a column named order, which is a SQL keyword. The backticks make
                // the name legal here, and any hand-written SQL that refers to it needs the same
                // quoting. The three money columns are nullable TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` INTEGER NOT NULL, `order` INTEGER NOT NULL, `macOrder` INTEGER NOT NULL, `sapOrder` INTEGER NOT NULL, `orderStatus` TEXT, `orderDate` TEXT, `message` TEXT, `description` TEXT, `amount_excl_val` TEXT, `amout_incl_vat` TEXT, `vat_amount` TEXT)");
                // Outlet is the widest table, with forty columns. creditLimit, available_credit,
                // lat and lon are NOT NULL REAL, and most descriptive fields are nullable TEXT;
                // validateMigration lists the same forty with the same nullability.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Outlet` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` INTEGER NOT NULL, `description` TEXT, `address` TEXT, `material_listing` TEXT, `sales_contact_cell` TEXT, `sales_sector` TEXT, `salesOffice` TEXT, `mlp_indicator` TEXT, `order_lead_time` INTEGER NOT NULL, `checklist_id` INTEGER NOT NULL, `show_order_indicator` TEXT, `class_of_trade` TEXT, `creditLimit` REAL NOT NULL, `available_credit` REAL NOT NULL, `last_updated_date` TEXT, `los_link` TEXT, `los_name` TEXT, `po_type` TEXT, `subtrade` INTEGER NOT NULL, `cooler_verification_flag` INTEGER NOT NULL, `region` INTEGER NOT NULL, `productListingsGroupId` INTEGER NOT NULL, `maxCapacity` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `delivery_location` TEXT, `po_length` INTEGER NOT NULL, `date_modified` TEXT, `nielsen` TEXT, `division` TEXT, `national_partner` TEXT, `regional_partner` TEXT, `market_channel` TEXT, `primaryMicroSegment` TEXT, `ind_code` TEXT, `no_order_indicator` INTEGER NOT NULL, `class_of_trade_id` TEXT, `trade_channel_code` TEXT, `industry_sector` TEXT)");
                // Only one Outlet row may exist per account number, so account acts as a second,
                // natural key beside the AUTOINCREMENT id. An insert repeating an account
                // conflicts with this index.
                _db.execSQL("CREATE UNIQUE INDEX `index_Outlet_account` ON `Outlet` (`account`)");
                // OutletCallCycleView is also a plain table with an id taken from the rows
                // written. It keeps its own copies of description, address and class_of_trade,
                // which nothing in the schema keeps in step with Outlet.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OutletCallCycleView` (`id` INTEGER NOT NULL, `description` TEXT, `address` TEXT, `class_of_trade` TEXT, `checklist` TEXT, `account` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `indicator` TEXT, `los_name` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OutletChecklist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` INTEGER NOT NULL, `checklist_id` INTEGER NOT NULL)");
                // OutletForcedChecklist has exactly the same three columns as OutletChecklist
                // above, but it is a separate table with separate rows and its own id sequence.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OutletForcedChecklist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` INTEGER NOT NULL, `checklist_id` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OutletListing` (`id` INTEGER NOT NULL, `account` INTEGER NOT NULL, `listing_group` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Pda keeps every column except id as nullable TEXT, dates and prices included, so
                // SQL comparisons on them are string comparisons.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Pda` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pdaCode` TEXT, `mechanics` TEXT, `startDate` TEXT, `endDate` TEXT, `product` TEXT, `pack` TEXT, `rrp` TEXT, `nam` TEXT, `customer` TEXT, `promoDiscount` TEXT, `dealStartDate` TEXT, `dealEndDate` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PriorityChecklist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `checklist_id` INTEGER NOT NULL, `priority_checklist_id` INTEGER NOT NULL, `conditional_checklist` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_code` TEXT, `description` TEXT, `grouping_id` INTEGER NOT NULL, `products_listings_group_id` INTEGER NOT NULL, `product_exclusion_group_id` INTEGER NOT NULL, `hplIndicator` INTEGER NOT NULL)");
                // ProductExclusion stores product_code as a NOT NULL INTEGER, while Product and
                // Material store product_code as nullable TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductExclusion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_id` INTEGER NOT NULL, `product_code` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductExclusionGroups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `exclusion_group` INTEGER NOT NULL, `account` INTEGER NOT NULL)");
                // ProductExclusions uses _id as its AUTOINCREMENT key and keeps a separate
                // nullable TEXT column named id. Queries must say which one they mean; the all_*
                // columns are TEXT as well.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductExclusions` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `name` TEXT, `exclusion_type` TEXT, `product_code` TEXT, `functional_product_group` TEXT, `attribute_name` TEXT, `attribute_value` TEXT, `exclude_indefinitely` TEXT, `start_date` TEXT, `end_date` TEXT, `all_industry_sectors` TEXT, `industry_sector` TEXT, `all_sales_districts` TEXT, `sales_district` TEXT, `all_sales_offices` TEXT, `sales_office` TEXT, `all_trade_channels` TEXT, `trade_channel` TEXT, `national_account` TEXT, `regional_account` TEXT, `account` TEXT, `updated` TEXT, `exclusion_ids` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductExclusionAttributes` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `product_exclusion_id` TEXT, `attribute_name` TEXT, `attribute_value` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductExclusionExceptions` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `name` TEXT, `product_exclusion_id` TEXT, `industry_sector` TEXT, `sales_district` TEXT, `sales_office` TEXT, `class_of_trade` TEXT, `trade_channel` TEXT, `subtrade_channel` TEXT, `national_account` TEXT, `regional_account` TEXT, `account` TEXT, `qry` TEXT)");
                // Unlike the other product-exclusion tables, ProductExclusionNames uses id, not
                // _id, as its INTEGER AUTOINCREMENT key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductExclusionNames` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attribute_name` TEXT, `field_name` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductGrouping` (`id` INTEGER NOT NULL, `description` TEXT, `return_type_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // ProductLayer has a column named group, which is a SQL keyword, so it must stay
                // quoted in any SQL. layers and group are NOT NULL integers, and the excl_*
                // columns are nullable TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductLayer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_code` TEXT, `description` TEXT, `layers` INTEGER NOT NULL, `group` INTEGER NOT NULL, `material_group_id` TEXT, `excl_id` TEXT, `excl_name` TEXT, `excl_type` TEXT)");
                // ProductPalletConfig keeps all four count columns as NOT NULL integers, so a row
                // must supply cases_pallet, cases_layer, layers and layer_pallet, with 0 where a
                // value is unknown.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductPalletConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `region_id` INTEGER NOT NULL, `product_code` TEXT, `cases_pallet` INTEGER NOT NULL, `cases_layer` INTEGER NOT NULL, `layers` INTEGER NOT NULL, `layer_pallet` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductReturn` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_code` TEXT, `product_returns_types_id` INTEGER NOT NULL, `description` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductUllage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_code` TEXT, `description` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ReasonCode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `reason_code` TEXT, `description` TEXT, `reason_text` TEXT, `category` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RedmartOrders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `reference_no` TEXT, `account` TEXT, `date` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RedmartProducts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_code` TEXT, `description` TEXT, `image_url` TEXT, `redmartCategory` TEXT, `redmartSubCategory` TEXT, `quantity` INTEGER NOT NULL)");
                // RedmartProductsTemp takes its id from the inserted rows, while RedmartProducts
                // uses AUTOINCREMENT. It names its quantity qty instead of quantity, and it adds
                // outletNumber and product_text.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RedmartProductsTemp` (`id` INTEGER NOT NULL, `product_code` TEXT, `description` TEXT, `image_url` TEXT, `redmartCategory` TEXT, `redmartSubCategory` TEXT, `qty` INTEGER NOT NULL, `outletNumber` INTEGER NOT NULL, `product_text` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RedmartCategories` (`id` INTEGER NOT NULL, `description` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RedmartSubCategories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT, `subCategory` TEXT)");
                // RedmartCart links to an order only by the NOT NULL order_id integer. Without a
                // foreign key, cart rows remain when the order they name is missing.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RedmartCart` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_code` TEXT, `order_id` INTEGER NOT NULL, `product_description` TEXT, `image_url` TEXT, `product_category` TEXT, `quantity` INTEGER NOT NULL, `product_text` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RedScore` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `redIndDescription` TEXT, `score` TEXT, `action1` TEXT, `action2` TEXT, `action3` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Region` (`id` INTEGER NOT NULL, `description` TEXT, PRIMARY KEY(`id`))");
                // Region carries a named unique index on its own primary key, which
                // validateMigration expects under this name.
                _db.execSQL("CREATE UNIQUE INDEX `index_Region_id` ON `Region` (`id`)");
                // Result has fifteen columns. Its link ids (resultLogId, checklistId,
                // class_of_trade_id, plannogram_id) and account are NOT NULL integers, and
                // dateTime and resultDate are nullable TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `resultLogId` INTEGER NOT NULL, `account` INTEGER NOT NULL, `checklistId` INTEGER NOT NULL, `employeeNr` TEXT, `district` TEXT, `channel` TEXT, `subtrade` INTEGER NOT NULL, `contact` TEXT, `comments` TEXT, `includeInAdherence` TEXT, `dateTime` TEXT, `resultDate` TEXT, `class_of_trade_id` INTEGER NOT NULL, `plannogram_id` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ResultItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `resultId` INTEGER NOT NULL, `checklistItemId` INTEGER NOT NULL, `checklistOptionId` INTEGER NOT NULL, `checklistText` TEXT)");
                // ResultLog keeps coordinates as NOT NULL REAL and gpsTime and gpsAccurate as NOT
                // NULL integers, while login, logout and loginDate are nullable TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ResultLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` INTEGER NOT NULL, `employeeNr` TEXT, `login` TEXT, `logout` TEXT, `gpsLat` REAL NOT NULL, `gpsLon` REAL NOT NULL, `gpsTime` INTEGER NOT NULL, `gpsAccurate` INTEGER NOT NULL, `loginDate` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ReturnType` (`id` INTEGER NOT NULL, `description` TEXT, PRIMARY KEY(`id`))");
                // ReturnType follows the Region pattern: an id taken from the rows plus a named
                // unique index on that same id.
                _db.execSQL("CREATE UNIQUE INDEX `index_ReturnType_id` ON `ReturnType` (`id`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Route` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `description` TEXT, `handle` INTEGER NOT NULL, `salesSector` TEXT, `regionDescription` TEXT)");
                // Every column of SalesOfficeExclusion is a NOT NULL integer, including
                // sales_office, which Outlet and ListingsPlant store as TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SalesOfficeExclusion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sales_office` INTEGER NOT NULL, `delivery_location` INTEGER NOT NULL, `products` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SalesTarget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` INTEGER NOT NULL, `salesTarget` INTEGER NOT NULL)");
                // SalesVolume holds twenty columns. Each of the nineteen figures is nullable TEXT,
                // so any numeric use needs a cast in SQL or parsing after reading.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SalesVolume` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packGroup` TEXT, `mtdSalesQtyThis` TEXT, `mtdSalesQtyLast` TEXT, `mtdSalesQtyChange` TEXT, `ytdSalesQtyThis` TEXT, `ytdSalesQtyLast` TEXT, `ytdSalesQtyChange` TEXT, `mtdIndirectQtyThis` TEXT, `mtdIndirectQtyLast` TEXT, `mtdIndirectQtyChange` TEXT, `ytdIndirectQtyThis` TEXT, `ytdIndirectQtyLast` TEXT, `ytdIndirectQtyChange` TEXT, `mtdTotalQtyThis` TEXT, `mtdTotalQtyLast` TEXT, `mtdTotalQtyChange` TEXT, `ytdTotalQtyThis` TEXT, `ytdTotalQtyLast` TEXT, `ytdTotalQtyChange` TEXT)");
                // Session stores loginTime, logoutTime, vehicleRegistrationIndicator and
                // salesTarget as NOT NULL integers, while its identity and contact fields are
                // nullable TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Session` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `email` TEXT, `cell` TEXT, `password` TEXT, `employeeNumber` TEXT, `motNumber` TEXT, `district` TEXT, `type` TEXT, `channel` TEXT, `loginTime` INTEGER NOT NULL, `logoutTime` INTEGER NOT NULL, `vehicleRegistrationIndicator` INTEGER NOT NULL, `salesTarget` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SessionChecklist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `checklistId` INTEGER NOT NULL, `compulsory` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `StockTakeHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `quantity` INTEGER NOT NULL, `account` INTEGER NOT NULL, `productCode` TEXT)");
                // StockTakeHistoryView declares quantity before id. Column order does not affect
                // the primary key, which is still id, as validateMigration marks by giving id
                // position 1.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `StockTakeHistoryView` (`quantity` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productCode` TEXT, `description` TEXT)");
                // Sync stores a method name and a json payload as nullable TEXT, plus NOT NULL
                // account and timestamp integers, with an AUTOINCREMENT id that gives each row a
                // distinct, never-reused id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Sync` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` INTEGER NOT NULL, `method` TEXT, `json` TEXT, `timestamp` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TagNumber` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag_number` TEXT, `account` INTEGER NOT NULL, `tag_description` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TurnAroundTime` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ytdInMinutes` TEXT, `mostRecent` TEXT, `account` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Ullage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` INTEGER NOT NULL, `productCode` TEXT, `quantity` INTEGER NOT NULL, `reasonCode` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `VerificationHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` INTEGER NOT NULL, `tagNumber` TEXT, `description` TEXT, `count` INTEGER NOT NULL, `countDone` INTEGER NOT NULL)");
                // FormAnswers has an id, a NOT NULL checklist_id and a nullable description. The
                // exception text in validateMigration names its class in a different package from
                // most tables here.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FormAnswers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `checklist_id` INTEGER NOT NULL, `description` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LOS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` TEXT, `link` TEXT, `name` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LOSChecklist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `description` TEXT, `default_all_customers` INTEGER NOT NULL, `class_of_trade` INTEGER NOT NULL, `effective_date` TEXT, `expiry_date` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LOSChecklistItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `checklist_id` INTEGER NOT NULL, `description` TEXT, `ordering` INTEGER NOT NULL, `mandatory` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LOSChecklistOption` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `checklist_item_id` INTEGER NOT NULL, `description` TEXT, `option_description` TEXT, `ordering` INTEGER NOT NULL)");
                // LOSMedia keeps door_count and class_of_trade_id as NOT NULL integers, with
                // media_type, file_type, description and link as nullable TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LOSMedia` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `door_count` INTEGER NOT NULL, `class_of_trade_id` INTEGER NOT NULL, `media_type` TEXT, `file_type` TEXT, `description` TEXT, `link` TEXT)");
                // ProductLayerTemp repeats ProductLayer's first six columns, quoted group
                // included, but has no excl_id, excl_name or excl_type.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductLayerTemp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_code` TEXT, `description` TEXT, `layers` INTEGER NOT NULL, `group` INTEGER NOT NULL, `material_group_id` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Y_KOTG618` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `KAPPL` TEXT, `KSCHL` TEXT, `SPART` TEXT, `WERKS` TEXT, `MATNR` TEXT, `DATBI` TEXT, `DATAB` TEXT, `LOAD_DT` TEXT)");
                // This unique index spans five columns, in the order MATNR, KAPPL, KSCHL, SPART,
                // WERKS. Only rows matching in all five conflict, and validateMigration compares
                // the column list in exactly this order.
                _db.execSQL("CREATE UNIQUE INDEX `index_Y_KOTG618_MATNR_KAPPL_KSCHL_SPART_WERKS` ON `Y_KOTG618` (`MATNR`, `KAPPL`, `KSCHL`, `SPART`, `WERKS`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Y_BSA_SD_EXCP_618` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `KVEWE` TEXT, `KOTABNR` TEXT, `SPART` TEXT, `WERKS` TEXT, `KUNNR` TEXT, `MATNR` TEXT, `DATAB` TEXT, `DATBI` TEXT, `LOAD_DT` TEXT)");
                // A six-column unique index. Two rows differing only in KUNNR are both allowed,
                // while a full repeat of all six values conflicts, unless one of them is NULL,
                // since NULLs count as distinct.
                _db.execSQL("CREATE UNIQUE INDEX `index_Y_BSA_SD_EXCP_618_MATNR_KVEWE_KOTABNR_SPART_WERKS_KUNNR` ON `Y_BSA_SD_EXCP_618` (`MATNR`, `KVEWE`, `KOTABNR`, `SPART`, `WERKS`, `KUNNR`)");
                // CoolerCoding is the last entity table. Its id comes from the inserted rows, and
                // code and description are nullable TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CoolerCoding` (`id` INTEGER NOT NULL, `code` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
                // room_master_table is not an entity table. It is not dropped by dropAllTables,
                // not emptied by clearAllTables and not listed in the invalidation tracker, so the
                // stored hash survives both operations.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id keeps exactly one row. Running it again
                // overwrites the stored hash rather than adding a second row, and the string must
                // equal the first hash passed to RoomOpenHelper.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0d50c34f5dd996d5b32cb944588b3846\")");
            }

            // dropAllTables removes every entity table, in the same order they are created.
            // Dropping a table also drops its indexes, so none of the unique indexes need their
            // own DROP INDEX.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // IF EXISTS lets the drop succeed on a file where some tables were never created.
                // No table declares a foreign key, so the drop order does not matter.
                _db.execSQL("DROP TABLE IF EXISTS `CallCycle`");
                _db.execSQL("DROP TABLE IF EXISTS `CallException`");
                _db.execSQL("DROP TABLE IF EXISTS `CallExceptionReasons`");
                _db.execSQL("DROP TABLE IF EXISTS `Checklist`");
                _db.execSQL("DROP TABLE IF EXISTS `ChecklistItem`");
                _db.execSQL("DROP TABLE IF EXISTS `ChecklistOption`");
                _db.execSQL("DROP TABLE IF EXISTS `CompleteChecklist`");
                _db.execSQL("DROP TABLE IF EXISTS `CompleteModule`");
                _db.execSQL("DROP TABLE IF EXISTS `CreditData`");
                _db.execSQL("DROP TABLE IF EXISTS `DeliveryDate`");
                _db.execSQL("DROP TABLE IF EXISTS `District`");
                _db.execSQL("DROP TABLE IF EXISTS `EquipmentBarcode`");
                _db.execSQL("DROP TABLE IF EXISTS `EquipmentBarcodeNormal`");
                _db.execSQL("DROP TABLE IF EXISTS `EquipmentMain`");
                _db.execSQL("DROP TABLE IF EXISTS `Exclusion`");
                _db.execSQL("DROP TABLE IF EXISTS `ExcludedProducts`");
                _db.execSQL("DROP TABLE IF EXISTS `ExcludedAttributes`");
                _db.execSQL("DROP TABLE IF EXISTS `HplIndicator`");
                _db.execSQL("DROP TABLE IF EXISTS `HplRecommendedRatio`");
                _db.execSQL("DROP TABLE IF EXISTS `Listing`");
                _db.execSQL("DROP TABLE IF EXISTS `ListingsPlant`");
                _db.execSQL("DROP TABLE IF EXISTS `ManagerCoachingComments`");
                _db.execSQL("DROP TABLE IF EXISTS `ManualReason`");
                _db.execSQL("DROP TABLE IF EXISTS `Material`");
                _db.execSQL("DROP TABLE IF EXISTS `MaterialAccountLayer`");
                _db.execSQL("DROP TABLE IF EXISTS `MaterialGroup`");
                _db.execSQL("DROP TABLE IF EXISTS `MaterialStock`");
                _db.execSQL("DROP TABLE IF EXISTS `Media`");
                _db.execSQL("DROP TABLE IF EXISTS `OrderHistory`");
                _db.execSQL("DROP TABLE IF EXISTS `OrderHistoryLayer`");
                _db.execSQL("DROP TABLE IF EXISTS `OrderItem`");
                _db.execSQL("DROP TABLE IF EXISTS `OrderMain`");
                _db.execSQL("DROP TABLE IF EXISTS `OrderQuantityView`");
                _db.execSQL("DROP TABLE IF EXISTS `OrderReturn`");
                _db.execSQL("DROP TABLE IF EXISTS `OrderStatus`");
                _db.execSQL("DROP TABLE IF EXISTS `Outlet`");
                _db.execSQL("DROP TABLE IF EXISTS `OutletCallCycleView`");
                _db.execSQL("DROP TABLE IF EXISTS `OutletChecklist`");
                _db.execSQL("DROP TABLE IF EXISTS `OutletForcedChecklist`");
                _db.execSQL("DROP TABLE IF EXISTS `OutletListing`");
                _db.execSQL("DROP TABLE IF EXISTS `Pda`");
                _db.execSQL("DROP TABLE IF EXISTS `PriorityChecklist`");
                _db.execSQL("DROP TABLE IF EXISTS `Product`");
                _db.execSQL("DROP TABLE IF EXISTS `ProductExclusion`");
                _db.execSQL("DROP TABLE IF EXISTS `ProductExclusionGroups`");
                _db.execSQL("DROP TABLE IF EXISTS `ProductExclusions`");
                _db.execSQL("DROP TABLE IF EXISTS `ProductExclusionAttributes`");
                _db.execSQL("DROP TABLE IF EXISTS `ProductExclusionExceptions`");
                _db.execSQL("DROP TABLE IF EXISTS `ProductExclusionNames`");
                _db.execSQL("DROP TABLE IF EXISTS `ProductGrouping`");
                _db.execSQL("DROP TABLE IF EXISTS `ProductLayer`");
                _db.execSQL("DROP TABLE IF EXISTS `ProductPalletConfig`");
                _db.execSQL("DROP TABLE IF EXISTS `ProductReturn`");
                _db.execSQL("DROP TABLE IF EXISTS `ProductUllage`");
                _db.execSQL("DROP TABLE IF EXISTS `ReasonCode`");
                _db.execSQL("DROP TABLE IF EXISTS `RedmartOrders`");
                _db.execSQL("DROP TABLE IF EXISTS `RedmartProducts`");
                _db.execSQL("DROP TABLE IF EXISTS `RedmartProductsTemp`");
                _db.execSQL("DROP TABLE IF EXISTS `RedmartCategories`");
                _db.execSQL("DROP TABLE IF EXISTS `RedmartSubCategories`");
                _db.execSQL("DROP TABLE IF EXISTS `RedmartCart`");
                _db.execSQL("DROP TABLE IF EXISTS `RedScore`");
                _db.execSQL("DROP TABLE IF EXISTS `Region`");
                _db.execSQL("DROP TABLE IF EXISTS `Result`");
                _db.execSQL("DROP TABLE IF EXISTS `ResultItem`");
                _db.execSQL("DROP TABLE IF EXISTS `ResultLog`");
                _db.execSQL("DROP TABLE IF EXISTS `ReturnType`");
                _db.execSQL("DROP TABLE IF EXISTS `Route`");
                _db.execSQL("DROP TABLE IF EXISTS `SalesOfficeExclusion`");
                _db.execSQL("DROP TABLE IF EXISTS `SalesTarget`");
                _db.execSQL("DROP TABLE IF EXISTS `SalesVolume`");
                _db.execSQL("DROP TABLE IF EXISTS `Session`");
                _db.execSQL("DROP TABLE IF EXISTS `SessionChecklist`");
                _db.execSQL("DROP TABLE IF EXISTS `StockTakeHistory`");
                _db.execSQL("DROP TABLE IF EXISTS `StockTakeHistoryView`");
                _db.execSQL("DROP TABLE IF EXISTS `Sync`");
                _db.execSQL("DROP TABLE IF EXISTS `TagNumber`");
                _db.execSQL("DROP TABLE IF EXISTS `TurnAroundTime`");
                _db.execSQL("DROP TABLE IF EXISTS `Ullage`");
                _db.execSQL("DROP TABLE IF EXISTS `VerificationHistory`");
                _db.execSQL("DROP TABLE IF EXISTS `FormAnswers`");
                _db.execSQL("DROP TABLE IF EXISTS `LOS`");
                _db.execSQL("DROP TABLE IF EXISTS `LOSChecklist`");
                _db.execSQL("DROP TABLE IF EXISTS `LOSChecklistItem`");
                _db.execSQL("DROP TABLE IF EXISTS `LOSChecklistOption`");
                _db.execSQL("DROP TABLE IF EXISTS `LOSMedia`");
                _db.execSQL("DROP TABLE IF EXISTS `ProductLayerTemp`");
                _db.execSQL("DROP TABLE IF EXISTS `Y_KOTG618`");
                _db.execSQL("DROP TABLE IF EXISTS `Y_BSA_SD_EXCP_618`");
                // room_master_table is deliberately not dropped here, which leaves the old hash
                // row in place until createAllTables replaces it.
                _db.execSQL("DROP TABLE IF EXISTS `CoolerCoding`");
            }

            // RoomOpenHelper calls this after createAllTables on a new file. It forwards the
            // database to every callback registered on the database builder, in registration
            // order.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when no callback was added on the builder, so the loop is
                // skipped instead of failing.
                if (mCallbacks != null) {
                    // The size is read once before looping, so callbacks must not add to or remove
                    // from this list while it is being walked.
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open of the file, after any create or upgrade. It stores the database
            // handle, prepares change tracking, and then notifies callbacks.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set first so that the tracker set-up and any onOpen callback
                // already work against this open handle.
                mDatabase = _db;
                // Prepares the invalidation tracker on this connection. It runs on every open, not
                // only on create, so tracking is set up again after each reopen.
                internalInitInvalidationTracker(_db);
                // Callbacks run last, after the database handle and the tracker are ready.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // validateMigration is RoomOpenHelper's check after migrations have run on an older
            // file. For each table it builds the expected description, reads the real one from
            // SQLite and compares them. Tables are checked in the same order as createAllTables,
            // and the first mismatch throws, so later tables go unchecked in that run.
            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // CallCycle expects four columns, matching the map's initial capacity of 4. id is
                // the sole primary key column, marked with position 1; the three NOT NULL integers
                // carry position 0.
                final HashMap<String, TableInfo.Column> _columnsCallCycle = new HashMap<String, TableInfo.Column>(4);
                // The Column arguments are the name, the declared type, whether the column is NOT
                // NULL, and its position inside the primary key. Position 0 means the column is
                // not part of the key, and a composite key would number its columns 1, 2 and so
                // on.
                _columnsCallCycle.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsCallCycle.put("outlet_number", new TableInfo.Column("outlet_number", "INTEGER", true, 0));
                _columnsCallCycle.put("complete_flag", new TableInfo.Column("complete_flag", "INTEGER", true, 0));
                _columnsCallCycle.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0));
                // The expected foreign key set is empty, so a migration that added a foreign key
                // to CallCycle would make the comparison fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysCallCycle = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCallCycle = new HashSet<TableInfo.Index>(1);
                // The index name, its uniqueness flag and the ordered column list must all match
                // what SQLite reports. An index created as non-unique, or under another name,
                // fails validation.
                _indicesCallCycle.add(new TableInfo.Index("index_CallCycle_outlet_number", true, Arrays.asList("outlet_number")));
                final TableInfo _infoCallCycle = new TableInfo("CallCycle", _columnsCallCycle, _foreignKeysCallCycle, _indicesCallCycle);
                // TableInfo.read asks SQLite for the live table's columns, foreign keys and
                // indexes. For a table that does not exist it reads back no columns, which never
                // equals the expected description.
                final TableInfo _existingCallCycle = TableInfo.read(_db, "CallCycle");
                // equals compares the table name, column map, foreign keys and indexes. A single
                // column with a different type or NOT NULL flag is enough to fail.
                if (!_infoCallCycle.equals(_existingCallCycle)) {
                    // The message carries both descriptions so the difference can be read from the
                    // log. The exception leaves the method, so opening the database fails.
                    throw new IllegalStateException("Migration didn't properly handle CallCycle(za.co.draratia.app.abidirect.beans.db.CallCycle).\n"
                            + " Expected:\n" + _infoCallCycle + "\n"
                            + " Found:\n" + _existingCallCycle);
                }
                // CallException expects six columns. id and outlet_id are NOT NULL, and the four
                // TEXT columns are nullable, so a migration that declared reason NOT NULL would
                // fail here.
                final HashMap<String, TableInfo.Column> _columnsCallException = new HashMap<String, TableInfo.Column>(6);
                _columnsCallException.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsCallException.put("employee_id", new TableInfo.Column("employee_id", "TEXT", false, 0));
                _columnsCallException.put("outlet_id", new TableInfo.Column("outlet_id", "INTEGER", true, 0));
                _columnsCallException.put("reason", new TableInfo.Column("reason", "TEXT", false, 0));
                _columnsCallException.put("exception_date", new TableInfo.Column("exception_date", "TEXT", false, 0));
                _columnsCallException.put("exception_time", new TableInfo.Column("exception_time", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCallException = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCallException = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCallException = new TableInfo("CallException", _columnsCallException, _foreignKeysCallException, _indicesCallException);
                final TableInfo _existingCallException = TableInfo.read(_db, "CallException");
                if (!_infoCallException.equals(_existingCallException)) {
                    throw new IllegalStateException("Migration didn't properly handle CallException(za.co.draratia.app.abidirect.beans.db.CallException).\n"
                            + " Expected:\n" + _infoCallException + "\n"
                            + " Found:\n" + _existingCallException);
                }
                // CallExceptionReasons expects just id and a nullable reasonText, with no indexes.
                // Adding any column in a migration without updating this map makes the table fail
                // validation.
                final HashMap<String, TableInfo.Column> _columnsCallExceptionReasons = new HashMap<String, TableInfo.Column>(2);
                _columnsCallExceptionReasons.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsCallExceptionReasons.put("reasonText", new TableInfo.Column("reasonText", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCallExceptionReasons = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCallExceptionReasons = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCallExceptionReasons = new TableInfo("CallExceptionReasons", _columnsCallExceptionReasons, _foreignKeysCallExceptionReasons, _indicesCallExceptionReasons);
                final TableInfo _existingCallExceptionReasons = TableInfo.read(_db, "CallExceptionReasons");
                if (!_infoCallExceptionReasons.equals(_existingCallExceptionReasons)) {
                    throw new IllegalStateException("Migration didn't properly handle CallExceptionReasons(za.co.draratia.app.abidirect.beans.db.CallExceptionReasons).\n"
                            + " Expected:\n" + _infoCallExceptionReasons + "\n"
                            + " Found:\n" + _existingCallExceptionReasons);
                }
                // Checklist expects seven columns plus the unique index named after id. A migrated
                // table that lacks that index fails even if every column matches.
                final HashMap<String, TableInfo.Column> _columnsChecklist = new HashMap<String, TableInfo.Column>(7);
                _columnsChecklist.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsChecklist.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsChecklist.put("include_in_adherence", new TableInfo.Column("include_in_adherence", "TEXT", false, 0));
                _columnsChecklist.put("compulsory", new TableInfo.Column("compulsory", "TEXT", false, 0));
                _columnsChecklist.put("generic", new TableInfo.Column("generic", "INTEGER", true, 0));
                _columnsChecklist.put("complete", new TableInfo.Column("complete", "INTEGER", true, 0));
                _columnsChecklist.put("has_score", new TableInfo.Column("has_score", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChecklist = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChecklist = new HashSet<TableInfo.Index>(1);
                _indicesChecklist.add(new TableInfo.Index("index_Checklist_id", true, Arrays.asList("id")));
                final TableInfo _infoChecklist = new TableInfo("Checklist", _columnsChecklist, _foreignKeysChecklist, _indicesChecklist);
                final TableInfo _existingChecklist = TableInfo.read(_db, "Checklist");
                if (!_infoChecklist.equals(_existingChecklist)) {
                    throw new IllegalStateException("Migration didn't properly handle Checklist(za.co.draratia.app.abidirect.beans.db.Checklist).\n"
                            + " Expected:\n" + _infoChecklist + "\n"
                            + " Found:\n" + _existingChecklist);
                }
                // ChecklistItem expects six columns. checklist_id, ordering and mandatory are NOT
                // NULL integers, header and description are nullable TEXT, and the unique id index
                // must also be present.
                final HashMap<String, TableInfo.Column> _columnsChecklistItem = new HashMap<String, TableInfo.Column>(6);
                _columnsChecklistItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsChecklistItem.put("checklist_id", new TableInfo.Column("checklist_id", "INTEGER", true, 0));
                _columnsChecklistItem.put("header", new TableInfo.Column("header", "TEXT", false, 0));
                _columnsChecklistItem.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsChecklistItem.put("ordering", new TableInfo.Column("ordering", "INTEGER", true, 0));
                _columnsChecklistItem.put("mandatory", new TableInfo.Column("mandatory", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChecklistItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChecklistItem = new HashSet<TableInfo.Index>(1);
                _indicesChecklistItem.add(new TableInfo.Index("index_ChecklistItem_id", true, Arrays.asList("id")));
                final TableInfo _infoChecklistItem = new TableInfo("ChecklistItem", _columnsChecklistItem, _foreignKeysChecklistItem, _indicesChecklistItem);
                final TableInfo _existingChecklistItem = TableInfo.read(_db, "ChecklistItem");
                if (!_infoChecklistItem.equals(_existingChecklistItem)) {
                    throw new IllegalStateException("Migration didn't properly handle ChecklistItem(za.co.draratia.app.abidirect.beans.db.ChecklistItem).\n"
                            + " Expected:\n" + _infoChecklistItem + "\n"
                            + " Found:\n" + _existingChecklistItem);
                }
                // ChecklistOption expects five columns, including the plural checklist_items_id. A
                // migration that named it checklist_item_id would produce a column-map mismatch.
                final HashMap<String, TableInfo.Column> _columnsChecklistOption = new HashMap<String, TableInfo.Column>(5);
                _columnsChecklistOption.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsChecklistOption.put("checklist_items_id", new TableInfo.Column("checklist_items_id", "INTEGER", true, 0));
                _columnsChecklistOption.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsChecklistOption.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsChecklistOption.put("ordering", new TableInfo.Column("ordering", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChecklistOption = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChecklistOption = new HashSet<TableInfo.Index>(1);
                _indicesChecklistOption.add(new TableInfo.Index("index_ChecklistOption_id", true, Arrays.asList("id")));
                final TableInfo _infoChecklistOption = new TableInfo("ChecklistOption", _columnsChecklistOption, _foreignKeysChecklistOption, _indicesChecklistOption);
                final TableInfo _existingChecklistOption = TableInfo.read(_db, "ChecklistOption");
                if (!_infoChecklistOption.equals(_existingChecklistOption)) {
                    throw new IllegalStateException("Migration didn't properly handle ChecklistOption(za.co.draratia.app.abidirect.beans.db.ChecklistOption).\n"
                            + " Expected:\n" + _infoChecklistOption + "\n"
                            + " Found:\n" + _existingChecklistOption);
                }
                // CompleteChecklist expects three NOT NULL integer columns and nothing else: no
                // indexes and no foreign keys.
                final HashMap<String, TableInfo.Column> _columnsCompleteChecklist = new HashMap<String, TableInfo.Column>(3);
                _columnsCompleteChecklist.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsCompleteChecklist.put("checklist_id", new TableInfo.Column("checklist_id", "INTEGER", true, 0));
                _columnsCompleteChecklist.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCompleteChecklist = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCompleteChecklist = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCompleteChecklist = new TableInfo("CompleteChecklist", _columnsCompleteChecklist, _foreignKeysCompleteChecklist, _indicesCompleteChecklist);
                final TableInfo _existingCompleteChecklist = TableInfo.read(_db, "CompleteChecklist");
                if (!_infoCompleteChecklist.equals(_existingCompleteChecklist)) {
                    throw new IllegalStateException("Migration didn't properly handle CompleteChecklist(za.co.draratia.app.abidirect.beans.db.CompleteChecklist).\n"
                            + " Expected:\n" + _infoCompleteChecklist + "\n"
                            + " Found:\n" + _existingCompleteChecklist);
                }
                // CompleteModule expects account as a NOT NULL integer, and module and date as
                // nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsCompleteModule = new HashMap<String, TableInfo.Column>(4);
                _columnsCompleteModule.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsCompleteModule.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
                _columnsCompleteModule.put("module", new TableInfo.Column("module", "TEXT", false, 0));
                _columnsCompleteModule.put("date", new TableInfo.Column("date", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCompleteModule = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCompleteModule = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCompleteModule = new TableInfo("CompleteModule", _columnsCompleteModule, _foreignKeysCompleteModule, _indicesCompleteModule);
                final TableInfo _existingCompleteModule = TableInfo.read(_db, "CompleteModule");
                if (!_infoCompleteModule.equals(_existingCompleteModule)) {
                    throw new IllegalStateException("Migration didn't properly handle CompleteModule(za.co.draratia.app.abidirect.beans.db.CompleteModule).\n"
                            + " Expected:\n" + _infoCompleteModule + "\n"
                            + " Found:\n" + _existingCompleteModule);
                }
                // CreditData expects five columns, every one except id nullable TEXT. Changing the
                // credit columns to REAL in a migration would fail on the declared type.
                final HashMap<String, TableInfo.Column> _columnsCreditData = new HashMap<String, TableInfo.Column>(5);
                _columnsCreditData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsCreditData.put("available_credit", new TableInfo.Column("available_credit", "TEXT", false, 0));
                _columnsCreditData.put("credit_limit", new TableInfo.Column("credit_limit", "TEXT", false, 0));
                _columnsCreditData.put("credit_stamp", new TableInfo.Column("credit_stamp", "TEXT", false, 0));
                _columnsCreditData.put("blocking_status", new TableInfo.Column("blocking_status", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCreditData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCreditData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCreditData = new TableInfo("CreditData", _columnsCreditData, _foreignKeysCreditData, _indicesCreditData);
                final TableInfo _existingCreditData = TableInfo.read(_db, "CreditData");
                if (!_infoCreditData.equals(_existingCreditData)) {
                    throw new IllegalStateException("Migration didn't properly handle CreditData(za.co.draratia.app.abidirect.beans.db.CreditData).\n"
                            + " Expected:\n" + _infoCreditData + "\n"
                            + " Found:\n" + _existingCreditData);
                }
                // DeliveryDate expects account as nullable TEXT. A migration that made it INTEGER,
                // as in Outlet, would fail on the type check.
                final HashMap<String, TableInfo.Column> _columnsDeliveryDate = new HashMap<String, TableInfo.Column>(4);
                _columnsDeliveryDate.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsDeliveryDate.put("account", new TableInfo.Column("account", "TEXT", false, 0));
                _columnsDeliveryDate.put("date", new TableInfo.Column("date", "TEXT", false, 0));
                _columnsDeliveryDate.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryDate = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDeliveryDate = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDeliveryDate = new TableInfo("DeliveryDate", _columnsDeliveryDate, _foreignKeysDeliveryDate, _indicesDeliveryDate);
                final TableInfo _existingDeliveryDate = TableInfo.read(_db, "DeliveryDate");
                if (!_infoDeliveryDate.equals(_existingDeliveryDate)) {
                    throw new IllegalStateException("Migration didn't properly handle DeliveryDate(za.co.draratia.app.abidirect.beans.db.DeliveryDate).\n"
                            + " Expected:\n" + _infoDeliveryDate + "\n"
                            + " Found:\n" + _existingDeliveryDate);
                }
                // District expects six columns with id as the key. Although id is not
                // AUTOINCREMENT, it is still NOT NULL with position 1.
                final HashMap<String, TableInfo.Column> _columnsDistrict = new HashMap<String, TableInfo.Column>(6);
                _columnsDistrict.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsDistrict.put("region_id", new TableInfo.Column("region_id", "INTEGER", true, 0));
                _columnsDistrict.put("code", new TableInfo.Column("code", "TEXT", false, 0));
                _columnsDistrict.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsDistrict.put("region_description", new TableInfo.Column("region_description", "TEXT", false, 0));
                _columnsDistrict.put("area", new TableInfo.Column("area", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDistrict = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDistrict = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDistrict = new TableInfo("District", _columnsDistrict, _foreignKeysDistrict, _indicesDistrict);
                final TableInfo _existingDistrict = TableInfo.read(_db, "District");
                if (!_infoDistrict.equals(_existingDistrict)) {
                    throw new IllegalStateException("Migration didn't properly handle District(za.co.draratia.app.abidirect.beans.db.District).\n"
                            + " Expected:\n" + _infoDistrict + "\n"
                            + " Found:\n" + _existingDistrict);
                }
                // EquipmentBarcode expects manual_reason as its fifth column. The otherwise
                // identical table checked next expects scanFlag in that place instead.
                final HashMap<String, TableInfo.Column> _columnsEquipmentBarcode = new HashMap<String, TableInfo.Column>(5);
                _columnsEquipmentBarcode.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsEquipmentBarcode.put("equipment_id", new TableInfo.Column("equipment_id", "INTEGER", true, 0));
                _columnsEquipmentBarcode.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0));
                _columnsEquipmentBarcode.put("graphic", new TableInfo.Column("graphic", "TEXT", false, 0));
                _columnsEquipmentBarcode.put("manual_reason", new TableInfo.Column("manual_reason", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEquipmentBarcode = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEquipmentBarcode = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEquipmentBarcode = new TableInfo("EquipmentBarcode", _columnsEquipmentBarcode, _foreignKeysEquipmentBarcode, _indicesEquipmentBarcode);
                final TableInfo _existingEquipmentBarcode = TableInfo.read(_db, "EquipmentBarcode");
                if (!_infoEquipmentBarcode.equals(_existingEquipmentBarcode)) {
                    throw new IllegalStateException("Migration didn't properly handle EquipmentBarcode(za.co.draratia.app.abidirect.beans.db.EquipmentBarcode).\n"
                            + " Expected:\n" + _infoEquipmentBarcode + "\n"
                            + " Found:\n" + _existingEquipmentBarcode);
                }
                // EquipmentBarcodeNormal expects scanFlag as a NOT NULL integer. A migration
                // adding it without NOT NULL would fail here.
                final HashMap<String, TableInfo.Column> _columnsEquipmentBarcodeNormal = new HashMap<String, TableInfo.Column>(5);
                _columnsEquipmentBarcodeNormal.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsEquipmentBarcodeNormal.put("equipment_id", new TableInfo.Column("equipment_id", "INTEGER", true, 0));
                _columnsEquipmentBarcodeNormal.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0));
                _columnsEquipmentBarcodeNormal.put("graphic", new TableInfo.Column("graphic", "TEXT", false, 0));
                _columnsEquipmentBarcodeNormal.put("scanFlag", new TableInfo.Column("scanFlag", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEquipmentBarcodeNormal = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEquipmentBarcodeNormal = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEquipmentBarcodeNormal = new TableInfo("EquipmentBarcodeNormal", _columnsEquipmentBarcodeNormal, _foreignKeysEquipmentBarcodeNormal, _indicesEquipmentBarcodeNormal);
                final TableInfo _existingEquipmentBarcodeNormal = TableInfo.read(_db, "EquipmentBarcodeNormal");
                if (!_infoEquipmentBarcodeNormal.equals(_existingEquipmentBarcodeNormal)) {
                    throw new IllegalStateException("Migration didn't properly handle EquipmentBarcodeNormal(za.co.draratia.app.abidirect.beans.db.EquipmentBarcodeNormal).\n"
                            + " Expected:\n" + _infoEquipmentBarcodeNormal + "\n"
                            + " Found:\n" + _existingEquipmentBarcodeNormal);
                }
                // EquipmentMain expects five columns, with account NOT NULL and employee_nr,
                // comments and date nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsEquipmentMain = new HashMap<String, TableInfo.Column>(5);
                _columnsEquipmentMain.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsEquipmentMain.put("employee_nr", new TableInfo.Column("employee_nr", "TEXT", false, 0));
                _columnsEquipmentMain.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
                _columnsEquipmentMain.put("comments", new TableInfo.Column("comments", "TEXT", false, 0));
                _columnsEquipmentMain.put("date", new TableInfo.Column("date", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEquipmentMain = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEquipmentMain = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEquipmentMain = new TableInfo("EquipmentMain", _columnsEquipmentMain, _foreignKeysEquipmentMain, _indicesEquipmentMain);
                final TableInfo _existingEquipmentMain = TableInfo.read(_db, "EquipmentMain");
                if (!_infoEquipmentMain.equals(_existingEquipmentMain)) {
                    throw new IllegalStateException("Migration didn't properly handle EquipmentMain(za.co.draratia.app.abidirect.beans.db.EquipmentMain).\n"
                            + " Expected:\n" + _infoEquipmentMain + "\n"
                            + " Found:\n" + _existingEquipmentMain);
                }
                // Exclusion expects indicator as a NOT NULL integer and both text columns
                // nullable, with no index on material_listing or product_code.
                final HashMap<String, TableInfo.Column> _columnsExclusion = new HashMap<String, TableInfo.Column>(4);
                _columnsExclusion.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsExclusion.put("material_listing", new TableInfo.Column("material_listing", "TEXT", false, 0));
                _columnsExclusion.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
                _columnsExclusion.put("indicator", new TableInfo.Column("indicator", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysExclusion = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesExclusion = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoExclusion = new TableInfo("Exclusion", _columnsExclusion, _foreignKeysExclusion, _indicesExclusion);
                final TableInfo _existingExclusion = TableInfo.read(_db, "Exclusion");
                if (!_infoExclusion.equals(_existingExclusion)) {
                    throw new IllegalStateException("Migration didn't properly handle Exclusion(za.co.draratia.app.abidirect.beans.db.Exclusion).\n"
                            + " Expected:\n" + _infoExclusion + "\n"
                            + " Found:\n" + _existingExclusion);
                }
                // ExcludedProducts expects eight columns keyed by _id, not id. A table keyed by id
                // would not match, because the column map is compared by name.
                final HashMap<String, TableInfo.Column> _columnsExcludedProducts = new HashMap<String, TableInfo.Column>(8);
                _columnsExcludedProducts.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
                _columnsExcludedProducts.put("account", new TableInfo.Column("account", "TEXT", false, 0));
                _columnsExcludedProducts.put("exclusion_id", new TableInfo.Column("exclusion_id", "TEXT", false, 0));
                _columnsExcludedProducts.put("exclusion_name", new TableInfo.Column("exclusion_name", "TEXT", false, 0));
                _columnsExcludedProducts.put("exclusion_type", new TableInfo.Column("exclusion_type", "TEXT", false, 0));
                _columnsExcludedProducts.put("productCode", new TableInfo.Column("productCode", "TEXT", false, 0));
                _columnsExcludedProducts.put("productDescription", new TableInfo.Column("productDescription", "TEXT", false, 0));
                _columnsExcludedProducts.put("action_", new TableInfo.Column("action_", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysExcludedProducts = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesExcludedProducts = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoExcludedProducts = new TableInfo("ExcludedProducts", _columnsExcludedProducts, _foreignKeysExcludedProducts, _indicesExcludedProducts);
                final TableInfo _existingExcludedProducts = TableInfo.read(_db, "ExcludedProducts");
                if (!_infoExcludedProducts.equals(_existingExcludedProducts)) {
                    throw new IllegalStateException("Migration didn't properly handle ExcludedProducts(za.co.draratia.app.abidirect.beans.db.ExcludedProducts).\n"
                            + " Expected:\n" + _infoExcludedProducts + "\n"
                            + " Found:\n" + _existingExcludedProducts);
                }
                // ExcludedAttributes expects five columns keyed by _id. All four exclusion columns
                // are nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsExcludedAttributes = new HashMap<String, TableInfo.Column>(5);
                _columnsExcludedAttributes.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
                _columnsExcludedAttributes.put("exclusion_id", new TableInfo.Column("exclusion_id", "TEXT", false, 0));
                _columnsExcludedAttributes.put("exclusion_name", new TableInfo.Column("exclusion_name", "TEXT", false, 0));
                _columnsExcludedAttributes.put("exclusion_type", new TableInfo.Column("exclusion_type", "TEXT", false, 0));
                _columnsExcludedAttributes.put("exclusion_string", new TableInfo.Column("exclusion_string", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysExcludedAttributes = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesExcludedAttributes = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoExcludedAttributes = new TableInfo("ExcludedAttributes", _columnsExcludedAttributes, _foreignKeysExcludedAttributes, _indicesExcludedAttributes);
                final TableInfo _existingExcludedAttributes = TableInfo.read(_db, "ExcludedAttributes");
                if (!_infoExcludedAttributes.equals(_existingExcludedAttributes)) {
                    throw new IllegalStateException("Migration didn't properly handle ExcludedAttributes(za.co.draratia.app.abidirect.beans.db.ExcludedAttributes).\n"
                            + " Expected:\n" + _infoExcludedAttributes + "\n"
                            + " Found:\n" + _existingExcludedAttributes);
                }
                // HplIndicator expects three columns and the unique index on product_code. The
                // index entry must say unique; a plain index on the same column fails.
                final HashMap<String, TableInfo.Column> _columnsHplIndicator = new HashMap<String, TableInfo.Column>(3);
                _columnsHplIndicator.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsHplIndicator.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
                _columnsHplIndicator.put("hpl_indicator", new TableInfo.Column("hpl_indicator", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHplIndicator = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHplIndicator = new HashSet<TableInfo.Index>(1);
                _indicesHplIndicator.add(new TableInfo.Index("index_HplIndicator_product_code", true, Arrays.asList("product_code")));
                final TableInfo _infoHplIndicator = new TableInfo("HplIndicator", _columnsHplIndicator, _foreignKeysHplIndicator, _indicesHplIndicator);
                final TableInfo _existingHplIndicator = TableInfo.read(_db, "HplIndicator");
                if (!_infoHplIndicator.equals(_existingHplIndicator)) {
                    throw new IllegalStateException("Migration didn't properly handle HplIndicator(za.co.draratia.app.abidirect.beans.db.HplIndicator).\n"
                            + " Expected:\n" + _infoHplIndicator + "\n"
                            + " Found:\n" + _existingHplIndicator);
                }
                // HplRecommendedRatio expects two columns and a unique index whose name includes
                // the column name, so renaming the column also means renaming the index.
                final HashMap<String, TableInfo.Column> _columnsHplRecommendedRatio = new HashMap<String, TableInfo.Column>(2);
                _columnsHplRecommendedRatio.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsHplRecommendedRatio.put("hpl_recommended_ratio", new TableInfo.Column("hpl_recommended_ratio", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHplRecommendedRatio = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHplRecommendedRatio = new HashSet<TableInfo.Index>(1);
                _indicesHplRecommendedRatio.add(new TableInfo.Index("index_HplRecommendedRatio_hpl_recommended_ratio", true, Arrays.asList("hpl_recommended_ratio")));
                final TableInfo _infoHplRecommendedRatio = new TableInfo("HplRecommendedRatio", _columnsHplRecommendedRatio, _foreignKeysHplRecommendedRatio, _indicesHplRecommendedRatio);
                final TableInfo _existingHplRecommendedRatio = TableInfo.read(_db, "HplRecommendedRatio");
                if (!_infoHplRecommendedRatio.equals(_existingHplRecommendedRatio)) {
                    throw new IllegalStateException("Migration didn't properly handle HplRecommendedRatio(za.co.draratia.app.abidirect.beans.db.HplRecommendedRatio).\n"
                            + " Expected:\n" + _infoHplRecommendedRatio + "\n"
                            + " Found:\n" + _existingHplRecommendedRatio);
                }
                // Listing expects three columns and no indexes, so duplicate material_listing and
                // product_code pairs pass validation.
                final HashMap<String, TableInfo.Column> _columnsListing = new HashMap<String, TableInfo.Column>(3);
                _columnsListing.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsListing.put("material_listing", new TableInfo.Column("material_listing", "TEXT", false, 0));
                _columnsListing.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysListing = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesListing = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoListing = new TableInfo("Listing", _columnsListing, _foreignKeysListing, _indicesListing);
                final TableInfo _existingListing = TableInfo.read(_db, "Listing");
                if (!_infoListing.equals(_existingListing)) {
                    throw new IllegalStateException("Migration didn't properly handle Listing(za.co.draratia.app.abidirect.beans.db.Listing).\n"
                            + " Expected:\n" + _infoListing + "\n"
                            + " Found:\n" + _existingListing);
                }
                // ListingsPlant expects product_id as a NOT NULL integer, and material_listing and
                // sales_office as nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsListingsPlant = new HashMap<String, TableInfo.Column>(4);
                _columnsListingsPlant.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsListingsPlant.put("material_listing", new TableInfo.Column("material_listing", "TEXT", false, 0));
                _columnsListingsPlant.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0));
                _columnsListingsPlant.put("sales_office", new TableInfo.Column("sales_office", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysListingsPlant = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesListingsPlant = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoListingsPlant = new TableInfo("ListingsPlant", _columnsListingsPlant, _foreignKeysListingsPlant, _indicesListingsPlant);
                final TableInfo _existingListingsPlant = TableInfo.read(_db, "ListingsPlant");
                if (!_infoListingsPlant.equals(_existingListingsPlant)) {
                    throw new IllegalStateException("Migration didn't properly handle ListingsPlant(za.co.draratia.app.abidirect.beans.db.ListingsPlant).\n"
                            + " Expected:\n" + _infoListingsPlant + "\n"
                            + " Found:\n" + _existingListingsPlant);
                }
                // ManagerCoachingComments expects nine columns and a single unique index on
                // result_item_id. result_id itself is not indexed.
                final HashMap<String, TableInfo.Column> _columnsManagerCoachingComments = new HashMap<String, TableInfo.Column>(9);
                _columnsManagerCoachingComments.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsManagerCoachingComments.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
                _columnsManagerCoachingComments.put("employee_nr", new TableInfo.Column("employee_nr", "TEXT", false, 0));
                _columnsManagerCoachingComments.put("employee_name", new TableInfo.Column("employee_name", "TEXT", false, 0));
                _columnsManagerCoachingComments.put("result_id", new TableInfo.Column("result_id", "INTEGER", true, 0));
                _columnsManagerCoachingComments.put("result_item_id", new TableInfo.Column("result_item_id", "INTEGER", true, 0));
                _columnsManagerCoachingComments.put("item_description", new TableInfo.Column("item_description", "TEXT", false, 0));
                _columnsManagerCoachingComments.put("resolved", new TableInfo.Column("resolved", "TEXT", false, 0));
                _columnsManagerCoachingComments.put("comments", new TableInfo.Column("comments", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysManagerCoachingComments = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesManagerCoachingComments = new HashSet<TableInfo.Index>(1);
                _indicesManagerCoachingComments.add(new TableInfo.Index("index_ManagerCoachingComments_result_item_id", true, Arrays.asList("result_item_id")));
                final TableInfo _infoManagerCoachingComments = new TableInfo("ManagerCoachingComments", _columnsManagerCoachingComments, _foreignKeysManagerCoachingComments, _indicesManagerCoachingComments);
                final TableInfo _existingManagerCoachingComments = TableInfo.read(_db, "ManagerCoachingComments");
                if (!_infoManagerCoachingComments.equals(_existingManagerCoachingComments)) {
                    throw new IllegalStateException("Migration didn't properly handle ManagerCoachingComments(za.co.draratia.app.abidirect.beans.db.ManagerCoachingComments).\n"
                            + " Expected:\n" + _infoManagerCoachingComments + "\n"
                            + " Found:\n" + _existingManagerCoachingComments);
                }
                // ManualReason expects an id key and one nullable text column.
                final HashMap<String, TableInfo.Column> _columnsManualReason = new HashMap<String, TableInfo.Column>(2);
                _columnsManualReason.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsManualReason.put("manual_reason", new TableInfo.Column("manual_reason", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysManualReason = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesManualReason = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoManualReason = new TableInfo("ManualReason", _columnsManualReason, _foreignKeysManualReason, _indicesManualReason);
                final TableInfo _existingManualReason = TableInfo.read(_db, "ManualReason");
                if (!_infoManualReason.equals(_existingManualReason)) {
                    throw new IllegalStateException("Migration didn't properly handle ManualReason(za.co.draratia.app.abidirect.beans.db.ManualReason).\n"
                            + " Expected:\n" + _infoManualReason + "\n"
                            + " Found:\n" + _existingManualReason);
                }
                // Material expects eleven columns, matching the map's capacity of 11, with every
                // column but id nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsMaterial = new HashMap<String, TableInfo.Column>(11);
                _columnsMaterial.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsMaterial.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
                _columnsMaterial.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsMaterial.put("package_", new TableInfo.Column("package_", "TEXT", false, 0));
                _columnsMaterial.put("pricing_brand", new TableInfo.Column("pricing_brand", "TEXT", false, 0));
                _columnsMaterial.put("pricing_config", new TableInfo.Column("pricing_config", "TEXT", false, 0));
                _columnsMaterial.put("pricing_pack", new TableInfo.Column("pricing_pack", "TEXT", false, 0));
                _columnsMaterial.put("pricing_product", new TableInfo.Column("pricing_product", "TEXT", false, 0));
                _columnsMaterial.put("pricing_type", new TableInfo.Column("pricing_type", "TEXT", false, 0));
                _columnsMaterial.put("functional_group", new TableInfo.Column("functional_group", "TEXT", false, 0));
                _columnsMaterial.put("is_trade_return", new TableInfo.Column("is_trade_return", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMaterial = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMaterial = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMaterial = new TableInfo("Material", _columnsMaterial, _foreignKeysMaterial, _indicesMaterial);
                final TableInfo _existingMaterial = TableInfo.read(_db, "Material");
                if (!_infoMaterial.equals(_existingMaterial)) {
                    throw new IllegalStateException("Migration didn't properly handle Material(za.co.draratia.app.abidirect.beans.db.Material).\n"
                            + " Expected:\n" + _infoMaterial + "\n"
                            + " Found:\n" + _existingMaterial);
                }
                // MaterialAccountLayer expects account as a NOT NULL integer and product_code as
                // nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsMaterialAccountLayer = new HashMap<String, TableInfo.Column>(3);
                _columnsMaterialAccountLayer.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsMaterialAccountLayer.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
                _columnsMaterialAccountLayer.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMaterialAccountLayer = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMaterialAccountLayer = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMaterialAccountLayer = new TableInfo("MaterialAccountLayer", _columnsMaterialAccountLayer, _foreignKeysMaterialAccountLayer, _indicesMaterialAccountLayer);
                final TableInfo _existingMaterialAccountLayer = TableInfo.read(_db, "MaterialAccountLayer");
                if (!_infoMaterialAccountLayer.equals(_existingMaterialAccountLayer)) {
                    throw new IllegalStateException("Migration didn't properly handle MaterialAccountLayer(za.co.draratia.app.abidirect.beans.db.MaterialAccountLayer).\n"
                            + " Expected:\n" + _infoMaterialAccountLayer + "\n"
                            + " Found:\n" + _existingMaterialAccountLayer);
                }
                // MaterialGroup is the only expected key whose type is TEXT. Its id is still NOT
                // NULL and sits at position 1 in the primary key.
                final HashMap<String, TableInfo.Column> _columnsMaterialGroup = new HashMap<String, TableInfo.Column>(2);
                _columnsMaterialGroup.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsMaterialGroup.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMaterialGroup = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMaterialGroup = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMaterialGroup = new TableInfo("MaterialGroup", _columnsMaterialGroup, _foreignKeysMaterialGroup, _indicesMaterialGroup);
                final TableInfo _existingMaterialGroup = TableInfo.read(_db, "MaterialGroup");
                if (!_infoMaterialGroup.equals(_existingMaterialGroup)) {
                    throw new IllegalStateException("Migration didn't properly handle MaterialGroup(za.co.draratia.app.abidirect.beans.db.MaterialGroup).\n"
                            + " Expected:\n" + _infoMaterialGroup + "\n"
                            + " Found:\n" + _existingMaterialGroup);
                }
                // MaterialStock expects four columns, three of them nullable TEXT, including
                // block.
                final HashMap<String, TableInfo.Column> _columnsMaterialStock = new HashMap<String, TableInfo.Column>(4);
                _columnsMaterialStock.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsMaterialStock.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
                _columnsMaterialStock.put("district", new TableInfo.Column("district", "TEXT", false, 0));
                _columnsMaterialStock.put("block", new TableInfo.Column("block", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMaterialStock = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMaterialStock = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMaterialStock = new TableInfo("MaterialStock", _columnsMaterialStock, _foreignKeysMaterialStock, _indicesMaterialStock);
                final TableInfo _existingMaterialStock = TableInfo.read(_db, "MaterialStock");
                if (!_infoMaterialStock.equals(_existingMaterialStock)) {
                    throw new IllegalStateException("Migration didn't properly handle MaterialStock(za.co.draratia.app.abidirect.beans.db.MaterialStock).\n"
                            + " Expected:\n" + _infoMaterialStock + "\n"
                            + " Found:\n" + _existingMaterialStock);
                }
                // Media expects a unique index over description then link. Arrays.asList keeps
                // that order, and an index over link then description would not match.
                final HashMap<String, TableInfo.Column> _columnsMedia = new HashMap<String, TableInfo.Column>(6);
                _columnsMedia.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsMedia.put("media_type", new TableInfo.Column("media_type", "TEXT", false, 0));
                _columnsMedia.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsMedia.put("link", new TableInfo.Column("link", "TEXT", false, 0));
                _columnsMedia.put("local_path", new TableInfo.Column("local_path", "TEXT", false, 0));
                _columnsMedia.put("filetype", new TableInfo.Column("filetype", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMedia = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMedia = new HashSet<TableInfo.Index>(1);
                _indicesMedia.add(new TableInfo.Index("index_Media_description_link", true, Arrays.asList("description", "link")));
                final TableInfo _infoMedia = new TableInfo("Media", _columnsMedia, _foreignKeysMedia, _indicesMedia);
                final TableInfo _existingMedia = TableInfo.read(_db, "Media");
                if (!_infoMedia.equals(_existingMedia)) {
                    throw new IllegalStateException("Migration didn't properly handle Media(za.co.draratia.app.abidirect.beans.db.Media).\n"
                            + " Expected:\n" + _infoMedia + "\n"
                            + " Found:\n" + _existingMedia);
                }
                // OrderHistory expects account as nullable TEXT, quantity as a NOT NULL integer
                // and product_code as nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsOrderHistory = new HashMap<String, TableInfo.Column>(4);
                _columnsOrderHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsOrderHistory.put("account", new TableInfo.Column("account", "TEXT", false, 0));
                _columnsOrderHistory.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
                _columnsOrderHistory.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOrderHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOrderHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOrderHistory = new TableInfo("OrderHistory", _columnsOrderHistory, _foreignKeysOrderHistory, _indicesOrderHistory);
                final TableInfo _existingOrderHistory = TableInfo.read(_db, "OrderHistory");
                if (!_infoOrderHistory.equals(_existingOrderHistory)) {
                    throw new IllegalStateException("Migration didn't properly handle OrderHistory(za.co.draratia.app.abidirect.beans.db.OrderHistory).\n"
                            + " Expected:\n" + _infoOrderHistory + "\n"
                            + " Found:\n" + _existingOrderHistory);
                }
                // OrderHistoryLayer expects six columns. quantity, layers and grouping_id are NOT
                // NULL integers.
                final HashMap<String, TableInfo.Column> _columnsOrderHistoryLayer = new HashMap<String, TableInfo.Column>(6);
                _columnsOrderHistoryLayer.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsOrderHistoryLayer.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
                _columnsOrderHistoryLayer.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsOrderHistoryLayer.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
                _columnsOrderHistoryLayer.put("layers", new TableInfo.Column("layers", "INTEGER", true, 0));
                _columnsOrderHistoryLayer.put("grouping_id", new TableInfo.Column("grouping_id", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOrderHistoryLayer = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOrderHistoryLayer = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOrderHistoryLayer = new TableInfo("OrderHistoryLayer", _columnsOrderHistoryLayer, _foreignKeysOrderHistoryLayer, _indicesOrderHistoryLayer);
                final TableInfo _existingOrderHistoryLayer = TableInfo.read(_db, "OrderHistoryLayer");
                if (!_infoOrderHistoryLayer.equals(_existingOrderHistoryLayer)) {
                    throw new IllegalStateException("Migration didn't properly handle OrderHistoryLayer(za.co.draratia.app.abidirect.beans.db.OrderHistoryLayer).\n"
                            + " Expected:\n" + _infoOrderHistoryLayer + "\n"
                            + " Found:\n" + _existingOrderHistoryLayer);
                }
                // OrderItem expects price as NOT NULL REAL. A migration storing it as TEXT would
                // fail the type comparison.
                final HashMap<String, TableInfo.Column> _columnsOrderItem = new HashMap<String, TableInfo.Column>(5);
                _columnsOrderItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsOrderItem.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
                _columnsOrderItem.put("price", new TableInfo.Column("price", "REAL", true, 0));
                _columnsOrderItem.put("order_id", new TableInfo.Column("order_id", "INTEGER", true, 0));
                _columnsOrderItem.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOrderItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOrderItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOrderItem = new TableInfo("OrderItem", _columnsOrderItem, _foreignKeysOrderItem, _indicesOrderItem);
                final TableInfo _existingOrderItem = TableInfo.read(_db, "OrderItem");
                if (!_infoOrderItem.equals(_existingOrderItem)) {
                    throw new IllegalStateException("Migration didn't properly handle OrderItem(za.co.draratia.app.abidirect.beans.db.OrderItem).\n"
                            + " Expected:\n" + _infoOrderItem + "\n"
                            + " Found:\n" + _existingOrderItem);
                }
                // OrderMain expects ten columns. Only id and returns are NOT NULL; the other eight
                // are nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsOrderMain = new HashMap<String, TableInfo.Column>(10);
                _columnsOrderMain.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsOrderMain.put("employeeNr", new TableInfo.Column("employeeNr", "TEXT", false, 0));
                _columnsOrderMain.put("account", new TableInfo.Column("account", "TEXT", false, 0));
                _columnsOrderMain.put("date", new TableInfo.Column("date", "TEXT", false, 0));
                _columnsOrderMain.put("orderDate", new TableInfo.Column("orderDate", "TEXT", false, 0));
                _columnsOrderMain.put("delivery", new TableInfo.Column("delivery", "TEXT", false, 0));
                _columnsOrderMain.put("comments", new TableInfo.Column("comments", "TEXT", false, 0));
                _columnsOrderMain.put("po", new TableInfo.Column("po", "TEXT", false, 0));
                _columnsOrderMain.put("reasonCode", new TableInfo.Column("reasonCode", "TEXT", false, 0));
                _columnsOrderMain.put("returns", new TableInfo.Column("returns", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOrderMain = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOrderMain = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOrderMain = new TableInfo("OrderMain", _columnsOrderMain, _foreignKeysOrderMain, _indicesOrderMain);
                final TableInfo _existingOrderMain = TableInfo.read(_db, "OrderMain");
                if (!_infoOrderMain.equals(_existingOrderMain)) {
                    throw new IllegalStateException("Migration didn't properly handle OrderMain(za.co.draratia.app.abidirect.beans.db.OrderMain).\n"
                            + " Expected:\n" + _infoOrderMain + "\n"
                            + " Found:\n" + _existingOrderMain);
                }
                // OrderQuantityView is validated like any other table: three NOT NULL integer
                // columns keyed by id.
                final HashMap<String, TableInfo.Column> _columnsOrderQuantityView = new HashMap<String, TableInfo.Column>(3);
                _columnsOrderQuantityView.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsOrderQuantityView.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
                _columnsOrderQuantityView.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOrderQuantityView = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOrderQuantityView = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOrderQuantityView = new TableInfo("OrderQuantityView", _columnsOrderQuantityView, _foreignKeysOrderQuantityView, _indicesOrderQuantityView);
                final TableInfo _existingOrderQuantityView = TableInfo.read(_db, "OrderQuantityView");
                if (!_infoOrderQuantityView.equals(_existingOrderQuantityView)) {
                    throw new IllegalStateException("Migration didn't properly handle OrderQuantityView(za.co.draratia.app.abidirect.beans.db.OrderQuantityView).\n"
                            + " Expected:\n" + _infoOrderQuantityView + "\n"
                            + " Found:\n" + _existingOrderQuantityView);
                }
                // OrderReturn expects orderId, returnTypeId and quantityOrdered as NOT NULL
                // integers, and productCode as nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsOrderReturn = new HashMap<String, TableInfo.Column>(5);
                _columnsOrderReturn.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsOrderReturn.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0));
                _columnsOrderReturn.put("returnTypeId", new TableInfo.Column("returnTypeId", "INTEGER", true, 0));
                _columnsOrderReturn.put("productCode", new TableInfo.Column("productCode", "TEXT", false, 0));
                _columnsOrderReturn.put("quantityOrdered", new TableInfo.Column("quantityOrdered", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOrderReturn = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOrderReturn = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOrderReturn = new TableInfo("OrderReturn", _columnsOrderReturn, _foreignKeysOrderReturn, _indicesOrderReturn);
                final TableInfo _existingOrderReturn = TableInfo.read(_db, "OrderReturn");
                if (!_infoOrderReturn.equals(_existingOrderReturn)) {
                    throw new IllegalStateException("Migration didn't properly handle OrderReturn(za.co.draratia.app.abidirect.beans.db.OrderReturn).\n"
                            + " Expected:\n" + _infoOrderReturn + "\n"
                            + " Found:\n" + _existingOrderReturn);
                }
                // OrderStatus expects twelve columns, including the keyword-named order. The map
                // key is the bare name without backticks, because that is how SQLite reports it.
                final HashMap<String, TableInfo.Column> _columnsOrderStatus = new HashMap<String, TableInfo.Column>(12);
                _columnsOrderStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsOrderStatus.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
                _columnsOrderStatus.put("order", new TableInfo.Column("order", "INTEGER", true, 0));
                _columnsOrderStatus.put("macOrder", new TableInfo.Column("macOrder", "INTEGER", true, 0));
                _columnsOrderStatus.put("sapOrder", new TableInfo.Column("sapOrder", "INTEGER", true, 0));
                _columnsOrderStatus.put("orderStatus", new TableInfo.Column("orderStatus", "TEXT", false, 0));
                _columnsOrderStatus.put("orderDate", new TableInfo.Column("orderDate", "TEXT", false, 0));
                _columnsOrderStatus.put("message", new TableInfo.Column("message", "TEXT", false, 0));
                _columnsOrderStatus.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsOrderStatus.put("amount_excl_val", new TableInfo.Column("amount_excl_val", "TEXT", false, 0));
                _columnsOrderStatus.put("amout_incl_vat", new TableInfo.Column("amout_incl_vat", "TEXT", false, 0));
                _columnsOrderStatus.put("vat_amount", new TableInfo.Column("vat_amount", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOrderStatus = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOrderStatus = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOrderStatus = new TableInfo("OrderStatus", _columnsOrderStatus, _foreignKeysOrderStatus, _indicesOrderStatus);
                final TableInfo _existingOrderStatus = TableInfo.read(_db, "OrderStatus");
                if (!_infoOrderStatus.equals(_existingOrderStatus)) {
                    throw new IllegalStateException("Migration didn't properly handle OrderStatus(za.co.draratia.app.abidirect.beans.db.OrderStatus).\n"
                            + " Expected:\n" + _infoOrderStatus + "\n"
                            + " Found:\n" + _existingOrderStatus);
                }
                // Outlet expects forty columns, matching the capacity of 40 and the forty entries
                // put into the map, plus the unique index on account.
                final HashMap<String, TableInfo.Column> _columnsOutlet = new HashMap<String, TableInfo.Column>(40);
                _columnsOutlet.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsOutlet.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
                _columnsOutlet.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsOutlet.put("address", new TableInfo.Column("address", "TEXT", false, 0));
                _columnsOutlet.put("material_listing", new TableInfo.Column("material_listing", "TEXT", false, 0));
                _columnsOutlet.put("sales_contact_cell", new TableInfo.Column("sales_contact_cell", "TEXT", false, 0));
                _columnsOutlet.put("sales_sector", new TableInfo.Column("sales_sector", "TEXT", false, 0));
                _columnsOutlet.put("salesOffice", new TableInfo.Column("salesOffice", "TEXT", false, 0));
                _columnsOutlet.put("mlp_indicator", new TableInfo.Column("mlp_indicator", "TEXT", false, 0));
                _columnsOutlet.put("order_lead_time", new TableInfo.Column("order_lead_time", "INTEGER", true, 0));
                _columnsOutlet.put("checklist_id", new TableInfo.Column("checklist_id", "INTEGER", true, 0));
                _columnsOutlet.put("show_order_indicator", new TableInfo.Column("show_order_indicator", "TEXT", false, 0));
                _columnsOutlet.put("class_of_trade", new TableInfo.Column("class_of_trade", "TEXT", false, 0));
                _columnsOutlet.put("creditLimit", new TableInfo.Column("creditLimit", "REAL", true, 0));
                _columnsOutlet.put("available_credit", new TableInfo.Column("available_credit", "REAL", true, 0));
                _columnsOutlet.put("last_updated_date", new TableInfo.Column("last_updated_date", "TEXT", false, 0));
                _columnsOutlet.put("los_link", new TableInfo.Column("los_link", "TEXT", false, 0));
                _columnsOutlet.put("los_name", new TableInfo.Column("los_name", "TEXT", false, 0));
                _columnsOutlet.put("po_type", new TableInfo.Column("po_type", "TEXT", false, 0));
                _columnsOutlet.put("subtrade", new TableInfo.Column("subtrade", "INTEGER", true, 0));
                _columnsOutlet.put("cooler_verification_flag", new TableInfo.Column("cooler_verification_flag", "INTEGER", true, 0));
                _columnsOutlet.put("region", new TableInfo.Column("region", "INTEGER", true, 0));
                _columnsOutlet.put("productListingsGroupId", new TableInfo.Column("productListingsGroupId", "INTEGER", true, 0));
                _columnsOutlet.put("maxCapacity", new TableInfo.Column("maxCapacity", "INTEGER", true, 0));
                _columnsOutlet.put("lat", new TableInfo.Column("lat", "REAL", true, 0));
                _columnsOutlet.put("lon", new TableInfo.Column("lon", "REAL", true, 0));
                _columnsOutlet.put("delivery_location", new TableInfo.Column("delivery_location", "TEXT", false, 0));
                _columnsOutlet.put("po_length", new TableInfo.Column("po_length", "INTEGER", true, 0));
                _columnsOutlet.put("date_modified", new TableInfo.Column("date_modified", "TEXT", false, 0));
                _columnsOutlet.put("nielsen", new TableInfo.Column("nielsen", "TEXT", false, 0));
                _columnsOutlet.put("division", new TableInfo.Column("division", "TEXT", false, 0));
                _columnsOutlet.put("national_partner", new TableInfo.Column("national_partner", "TEXT", false, 0));
                _columnsOutlet.put("regional_partner", new TableInfo.Column("regional_partner", "TEXT", false, 0));
                _columnsOutlet.put("market_channel", new TableInfo.Column("market_channel", "TEXT", false, 0));
                _columnsOutlet.put("primaryMicroSegment", new TableInfo.Column("primaryMicroSegment", "TEXT", false, 0));
                _columnsOutlet.put("ind_code", new TableInfo.Column("ind_code", "TEXT", false, 0));
                _columnsOutlet.put("no_order_indicator", new TableInfo.Column("no_order_indicator", "INTEGER", true, 0));
                _columnsOutlet.put("class_of_trade_id", new TableInfo.Column("class_of_trade_id", "TEXT", false, 0));
                _columnsOutlet.put("trade_channel_code", new TableInfo.Column("trade_channel_code", "TEXT", false, 0));
                _columnsOutlet.put("industry_sector", new TableInfo.Column("industry_sector", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOutlet = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOutlet = new HashSet<TableInfo.Index>(1);
                _indicesOutlet.add(new TableInfo.Index("index_Outlet_account", true, Arrays.asList("account")));
                final TableInfo _infoOutlet = new TableInfo("Outlet", _columnsOutlet, _foreignKeysOutlet, _indicesOutlet);
                final TableInfo _existingOutlet = TableInfo.read(_db, "Outlet");
                if (!_infoOutlet.equals(_existingOutlet)) {
                    throw new IllegalStateException("Migration didn't properly handle Outlet(za.co.draratia.app.abidirect.beans.db.Outlet).\n"
                            + " Expected:\n" + _infoOutlet + "\n"
                            + " Found:\n" + _existingOutlet);
                }
                // OutletCallCycleView expects nine columns. account and completed are NOT NULL
                // integers, and the rest, apart from id, are nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsOutletCallCycleView = new HashMap<String, TableInfo.Column>(9);
                _columnsOutletCallCycleView.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsOutletCallCycleView.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsOutletCallCycleView.put("address", new TableInfo.Column("address", "TEXT", false, 0));
                _columnsOutletCallCycleView.put("class_of_trade", new TableInfo.Column("class_of_trade", "TEXT", false, 0));
                _columnsOutletCallCycleView.put("checklist", new TableInfo.Column("checklist", "TEXT", false, 0));
                _columnsOutletCallCycleView.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
                _columnsOutletCallCycleView.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0));
                _columnsOutletCallCycleView.put("indicator", new TableInfo.Column("indicator", "TEXT", false, 0));
                _columnsOutletCallCycleView.put("los_name", new TableInfo.Column("los_name", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOutletCallCycleView = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOutletCallCycleView = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOutletCallCycleView = new TableInfo("OutletCallCycleView", _columnsOutletCallCycleView, _foreignKeysOutletCallCycleView, _indicesOutletCallCycleView);
                final TableInfo _existingOutletCallCycleView = TableInfo.read(_db, "OutletCallCycleView");
                if (!_infoOutletCallCycleView.equals(_existingOutletCallCycleView)) {
                    throw new IllegalStateException("Migration didn't properly handle OutletCallCycleView(za.co.draratia.app.abidirect.beans.db.OutletCallCycleView).\n"
                            + " Expected:\n" + _infoOutletCallCycleView + "\n"
                            + " Found:\n" + _existingOutletCallCycleView);
                }
                // OutletChecklist expects three NOT NULL integers and no indexes, so duplicate
                // account and checklist pairs pass.
                final HashMap<String, TableInfo.Column> _columnsOutletChecklist = new HashMap<String, TableInfo.Column>(3);
                _columnsOutletChecklist.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsOutletChecklist.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
                _columnsOutletChecklist.put("checklist_id", new TableInfo.Column("checklist_id", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOutletChecklist = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOutletChecklist = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOutletChecklist = new TableInfo("OutletChecklist", _columnsOutletChecklist, _foreignKeysOutletChecklist, _indicesOutletChecklist);
                final TableInfo _existingOutletChecklist = TableInfo.read(_db, "OutletChecklist");
                if (!_infoOutletChecklist.equals(_existingOutletChecklist)) {
                    throw new IllegalStateException("Migration didn't properly handle OutletChecklist(za.co.draratia.app.abidirect.beans.db.OutletChecklist).\n"
                            + " Expected:\n" + _infoOutletChecklist + "\n"
                            + " Found:\n" + _existingOutletChecklist);
                }
                // OutletForcedChecklist is validated with the same column layout as
                // OutletChecklist, but it is compared as a separate table under its own name.
                final HashMap<String, TableInfo.Column> _columnsOutletForcedChecklist = new HashMap<String, TableInfo.Column>(3);
                _columnsOutletForcedChecklist.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsOutletForcedChecklist.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
                _columnsOutletForcedChecklist.put("checklist_id", new TableInfo.Column("checklist_id", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOutletForcedChecklist = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOutletForcedChecklist = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOutletForcedChecklist = new TableInfo("OutletForcedChecklist", _columnsOutletForcedChecklist, _foreignKeysOutletForcedChecklist, _indicesOutletForcedChecklist);
                final TableInfo _existingOutletForcedChecklist = TableInfo.read(_db, "OutletForcedChecklist");
                if (!_infoOutletForcedChecklist.equals(_existingOutletForcedChecklist)) {
                    throw new IllegalStateException("Migration didn't properly handle OutletForcedChecklist(za.co.draratia.app.abidirect.beans.db.OutletForcedChecklist).\n"
                            + " Expected:\n" + _infoOutletForcedChecklist + "\n"
                            + " Found:\n" + _existingOutletForcedChecklist);
                }
                // OutletListing expects account and listing_group as NOT NULL integers.
                final HashMap<String, TableInfo.Column> _columnsOutletListing = new HashMap<String, TableInfo.Column>(3);
                _columnsOutletListing.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsOutletListing.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
                _columnsOutletListing.put("listing_group", new TableInfo.Column("listing_group", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOutletListing = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOutletListing = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOutletListing = new TableInfo("OutletListing", _columnsOutletListing, _foreignKeysOutletListing, _indicesOutletListing);
                final TableInfo _existingOutletListing = TableInfo.read(_db, "OutletListing");
                if (!_infoOutletListing.equals(_existingOutletListing)) {
                    throw new IllegalStateException("Migration didn't properly handle OutletListing(za.co.draratia.app.abidirect.beans.db.OutletListing).\n"
                            + " Expected:\n" + _infoOutletListing + "\n"
                            + " Found:\n" + _existingOutletListing);
                }
                // Pda expects thirteen columns. All twelve non-key columns are nullable TEXT,
                // including the date columns.
                final HashMap<String, TableInfo.Column> _columnsPda = new HashMap<String, TableInfo.Column>(13);
                _columnsPda.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsPda.put("pdaCode", new TableInfo.Column("pdaCode", "TEXT", false, 0));
                _columnsPda.put("mechanics", new TableInfo.Column("mechanics", "TEXT", false, 0));
                _columnsPda.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0));
                _columnsPda.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0));
                _columnsPda.put("product", new TableInfo.Column("product", "TEXT", false, 0));
                _columnsPda.put("pack", new TableInfo.Column("pack", "TEXT", false, 0));
                _columnsPda.put("rrp", new TableInfo.Column("rrp", "TEXT", false, 0));
                _columnsPda.put("nam", new TableInfo.Column("nam", "TEXT", false, 0));
                _columnsPda.put("customer", new TableInfo.Column("customer", "TEXT", false, 0));
                _columnsPda.put("promoDiscount", new TableInfo.Column("promoDiscount", "TEXT", false, 0));
                _columnsPda.put("dealStartDate", new TableInfo.Column("dealStartDate", "TEXT", false, 0));
                _columnsPda.put("dealEndDate", new TableInfo.Column("dealEndDate", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPda = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPda = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPda = new TableInfo("Pda", _columnsPda, _foreignKeysPda, _indicesPda);
                final TableInfo _existingPda = TableInfo.read(_db, "Pda");
                if (!_infoPda.equals(_existingPda)) {
                    throw new IllegalStateException("Migration didn't properly handle Pda(za.co.draratia.app.abidirect.beans.db.Pda).\n"
                            + " Expected:\n" + _infoPda + "\n"
                            + " Found:\n" + _existingPda);
                }
                // PriorityChecklist expects four NOT NULL integers, conditional_checklist among
                // them.
                final HashMap<String, TableInfo.Column> _columnsPriorityChecklist = new HashMap<String, TableInfo.Column>(4);
                _columnsPriorityChecklist.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsPriorityChecklist.put("checklist_id", new TableInfo.Column("checklist_id", "INTEGER", true, 0));
                _columnsPriorityChecklist.put("priority_checklist_id", new TableInfo.Column("priority_checklist_id", "INTEGER", true, 0));
                _columnsPriorityChecklist.put("conditional_checklist", new TableInfo.Column("conditional_checklist", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPriorityChecklist = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPriorityChecklist = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPriorityChecklist = new TableInfo("PriorityChecklist", _columnsPriorityChecklist, _foreignKeysPriorityChecklist, _indicesPriorityChecklist);
                final TableInfo _existingPriorityChecklist = TableInfo.read(_db, "PriorityChecklist");
                if (!_infoPriorityChecklist.equals(_existingPriorityChecklist)) {
                    throw new IllegalStateException("Migration didn't properly handle PriorityChecklist(za.co.draratia.app.abidirect.beans.db.PriorityChecklist).\n"
                            + " Expected:\n" + _infoPriorityChecklist + "\n"
                            + " Found:\n" + _existingPriorityChecklist);
                }
                // Product expects seven columns. grouping_id, products_listings_group_id,
                // product_exclusion_group_id and hplIndicator are NOT NULL integers.
                final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(7);
                _columnsProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsProduct.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
                _columnsProduct.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsProduct.put("grouping_id", new TableInfo.Column("grouping_id", "INTEGER", true, 0));
                _columnsProduct.put("products_listings_group_id", new TableInfo.Column("products_listings_group_id", "INTEGER", true, 0));
                _columnsProduct.put("product_exclusion_group_id", new TableInfo.Column("product_exclusion_group_id", "INTEGER", true, 0));
                _columnsProduct.put("hplIndicator", new TableInfo.Column("hplIndicator", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProduct = new TableInfo("Product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
                final TableInfo _existingProduct = TableInfo.read(_db, "Product");
                if (!_infoProduct.equals(_existingProduct)) {
                    throw new IllegalStateException("Migration didn't properly handle Product(za.co.draratia.app.abidirect.beans.db.Product).\n"
                            + " Expected:\n" + _infoProduct + "\n"
                            + " Found:\n" + _existingProduct);
                }
                // ProductExclusion expects product_code as a NOT NULL INTEGER. Turning it into
                // TEXT to match other tables would require updating this entry too.
                final HashMap<String, TableInfo.Column> _columnsProductExclusion = new HashMap<String, TableInfo.Column>(3);
                _columnsProductExclusion.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsProductExclusion.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0));
                _columnsProductExclusion.put("product_code", new TableInfo.Column("product_code", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductExclusion = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProductExclusion = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductExclusion = new TableInfo("ProductExclusion", _columnsProductExclusion, _foreignKeysProductExclusion, _indicesProductExclusion);
                final TableInfo _existingProductExclusion = TableInfo.read(_db, "ProductExclusion");
                if (!_infoProductExclusion.equals(_existingProductExclusion)) {
                    throw new IllegalStateException("Migration didn't properly handle ProductExclusion(za.co.draratia.app.abidirect.beans.db.ProductExclusion).\n"
                            + " Expected:\n" + _infoProductExclusion + "\n"
                            + " Found:\n" + _existingProductExclusion);
                }
                // ProductExclusionGroups expects exclusion_group and account as NOT NULL integers.
                final HashMap<String, TableInfo.Column> _columnsProductExclusionGroups = new HashMap<String, TableInfo.Column>(3);
                _columnsProductExclusionGroups.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsProductExclusionGroups.put("exclusion_group", new TableInfo.Column("exclusion_group", "INTEGER", true, 0));
                _columnsProductExclusionGroups.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductExclusionGroups = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProductExclusionGroups = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductExclusionGroups = new TableInfo("ProductExclusionGroups", _columnsProductExclusionGroups, _foreignKeysProductExclusionGroups, _indicesProductExclusionGroups);
                final TableInfo _existingProductExclusionGroups = TableInfo.read(_db, "ProductExclusionGroups");
                if (!_infoProductExclusionGroups.equals(_existingProductExclusionGroups)) {
                    throw new IllegalStateException("Migration didn't properly handle ProductExclusionGroups(za.co.draratia.app.abidirect.beans.db.ProductExclusionGroups).\n"
                            + " Expected:\n" + _infoProductExclusionGroups + "\n"
                            + " Found:\n" + _existingProductExclusionGroups);
                }
                // ProductExclusions expects twenty-four columns. Only _id is NOT NULL; the TEXT
                // column named id is nullable and has position 0.
                final HashMap<String, TableInfo.Column> _columnsProductExclusions = new HashMap<String, TableInfo.Column>(24);
                _columnsProductExclusions.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
                _columnsProductExclusions.put("id", new TableInfo.Column("id", "TEXT", false, 0));
                _columnsProductExclusions.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsProductExclusions.put("exclusion_type", new TableInfo.Column("exclusion_type", "TEXT", false, 0));
                _columnsProductExclusions.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
                _columnsProductExclusions.put("functional_product_group", new TableInfo.Column("functional_product_group", "TEXT", false, 0));
                _columnsProductExclusions.put("attribute_name", new TableInfo.Column("attribute_name", "TEXT", false, 0));
                _columnsProductExclusions.put("attribute_value", new TableInfo.Column("attribute_value", "TEXT", false, 0));
                _columnsProductExclusions.put("exclude_indefinitely", new TableInfo.Column("exclude_indefinitely", "TEXT", false, 0));
                _columnsProductExclusions.put("start_date", new TableInfo.Column("start_date", "TEXT", false, 0));
                _columnsProductExclusions.put("end_date", new TableInfo.Column("end_date", "TEXT", false, 0));
                _columnsProductExclusions.put("all_industry_sectors", new TableInfo.Column("all_industry_sectors", "TEXT", false, 0));
                _columnsProductExclusions.put("industry_sector", new TableInfo.Column("industry_sector", "TEXT", false, 0));
                _columnsProductExclusions.put("all_sales_districts", new TableInfo.Column("all_sales_districts", "TEXT", false, 0));
                _columnsProductExclusions.put("sales_district", new TableInfo.Column("sales_district", "TEXT", false, 0));
                _columnsProductExclusions.put("all_sales_offices", new TableInfo.Column("all_sales_offices", "TEXT", false, 0));
                _columnsProductExclusions.put("sales_office", new TableInfo.Column("sales_office", "TEXT", false, 0));
                _columnsProductExclusions.put("all_trade_channels", new TableInfo.Column("all_trade_channels", "TEXT", false, 0));
                _columnsProductExclusions.put("trade_channel", new TableInfo.Column("trade_channel", "TEXT", false, 0));
                _columnsProductExclusions.put("national_account", new TableInfo.Column("national_account", "TEXT", false, 0));
                _columnsProductExclusions.put("regional_account", new TableInfo.Column("regional_account", "TEXT", false, 0));
                _columnsProductExclusions.put("account", new TableInfo.Column("account", "TEXT", false, 0));
                _columnsProductExclusions.put("updated", new TableInfo.Column("updated", "TEXT", false, 0));
                _columnsProductExclusions.put("exclusion_ids", new TableInfo.Column("exclusion_ids", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductExclusions = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProductExclusions = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductExclusions = new TableInfo("ProductExclusions", _columnsProductExclusions, _foreignKeysProductExclusions, _indicesProductExclusions);
                final TableInfo _existingProductExclusions = TableInfo.read(_db, "ProductExclusions");
                if (!_infoProductExclusions.equals(_existingProductExclusions)) {
                    throw new IllegalStateException("Migration didn't properly handle ProductExclusions(za.co.draratia.app.abidirect.beans.db.ProductExclusions).\n"
                            + " Expected:\n" + _infoProductExclusions + "\n"
                            + " Found:\n" + _existingProductExclusions);
                }
                // ProductExclusionAttributes expects five columns keyed by _id, with
                // product_exclusion_id as nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsProductExclusionAttributes = new HashMap<String, TableInfo.Column>(5);
                _columnsProductExclusionAttributes.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
                _columnsProductExclusionAttributes.put("id", new TableInfo.Column("id", "TEXT", false, 0));
                _columnsProductExclusionAttributes.put("product_exclusion_id", new TableInfo.Column("product_exclusion_id", "TEXT", false, 0));
                _columnsProductExclusionAttributes.put("attribute_name", new TableInfo.Column("attribute_name", "TEXT", false, 0));
                _columnsProductExclusionAttributes.put("attribute_value", new TableInfo.Column("attribute_value", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductExclusionAttributes = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProductExclusionAttributes = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductExclusionAttributes = new TableInfo("ProductExclusionAttributes", _columnsProductExclusionAttributes, _foreignKeysProductExclusionAttributes, _indicesProductExclusionAttributes);
                final TableInfo _existingProductExclusionAttributes = TableInfo.read(_db, "ProductExclusionAttributes");
                if (!_infoProductExclusionAttributes.equals(_existingProductExclusionAttributes)) {
                    throw new IllegalStateException("Migration didn't properly handle ProductExclusionAttributes(za.co.draratia.app.abidirect.beans.db.ProductExclusionAttributes).\n"
                            + " Expected:\n" + _infoProductExclusionAttributes + "\n"
                            + " Found:\n" + _existingProductExclusionAttributes);
                }
                // ProductExclusionExceptions expects fourteen columns keyed by _id. The remaining
                // thirteen, qry included, are nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsProductExclusionExceptions = new HashMap<String, TableInfo.Column>(14);
                _columnsProductExclusionExceptions.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
                _columnsProductExclusionExceptions.put("id", new TableInfo.Column("id", "TEXT", false, 0));
                _columnsProductExclusionExceptions.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsProductExclusionExceptions.put("product_exclusion_id", new TableInfo.Column("product_exclusion_id", "TEXT", false, 0));
                _columnsProductExclusionExceptions.put("industry_sector", new TableInfo.Column("industry_sector", "TEXT", false, 0));
                _columnsProductExclusionExceptions.put("sales_district", new TableInfo.Column("sales_district", "TEXT", false, 0));
                _columnsProductExclusionExceptions.put("sales_office", new TableInfo.Column("sales_office", "TEXT", false, 0));
                _columnsProductExclusionExceptions.put("class_of_trade", new TableInfo.Column("class_of_trade", "TEXT", false, 0));
                _columnsProductExclusionExceptions.put("trade_channel", new TableInfo.Column("trade_channel", "TEXT", false, 0));
                _columnsProductExclusionExceptions.put("subtrade_channel", new TableInfo.Column("subtrade_channel", "TEXT", false, 0));
                _columnsProductExclusionExceptions.put("national_account", new TableInfo.Column("national_account", "TEXT", false, 0));
                _columnsProductExclusionExceptions.put("regional_account", new TableInfo.Column("regional_account", "TEXT", false, 0));
                _columnsProductExclusionExceptions.put("account", new TableInfo.Column("account", "TEXT", false, 0));
                _columnsProductExclusionExceptions.put("qry", new TableInfo.Column("qry", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductExclusionExceptions = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProductExclusionExceptions = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductExclusionExceptions = new TableInfo("ProductExclusionExceptions", _columnsProductExclusionExceptions, _foreignKeysProductExclusionExceptions, _indicesProductExclusionExceptions);
                final TableInfo _existingProductExclusionExceptions = TableInfo.read(_db, "ProductExclusionExceptions");
                if (!_infoProductExclusionExceptions.equals(_existingProductExclusionExceptions)) {
                    throw new IllegalStateException("Migration didn't properly handle ProductExclusionExceptions(za.co.draratia.app.abidirect.beans.db.ProductExclusionExceptions).\n"
                            + " Expected:\n" + _infoProductExclusionExceptions + "\n"
                            + " Found:\n" + _existingProductExclusionExceptions);
                }
                // ProductExclusionNames expects an id key, not _id, with attribute_name and
                // field_name as nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsProductExclusionNames = new HashMap<String, TableInfo.Column>(3);
                _columnsProductExclusionNames.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsProductExclusionNames.put("attribute_name", new TableInfo.Column("attribute_name", "TEXT", false, 0));
                _columnsProductExclusionNames.put("field_name", new TableInfo.Column("field_name", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductExclusionNames = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProductExclusionNames = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductExclusionNames = new TableInfo("ProductExclusionNames", _columnsProductExclusionNames, _foreignKeysProductExclusionNames, _indicesProductExclusionNames);
                final TableInfo _existingProductExclusionNames = TableInfo.read(_db, "ProductExclusionNames");
                if (!_infoProductExclusionNames.equals(_existingProductExclusionNames)) {
                    throw new IllegalStateException("Migration didn't properly handle ProductExclusionNames(za.co.draratia.app.abidirect.beans.db.ProductExclusionNames).\n"
                            + " Expected:\n" + _infoProductExclusionNames + "\n"
                            + " Found:\n" + _existingProductExclusionNames);
                }
                // ProductGrouping expects return_type_id as a NOT NULL integer beside a nullable
                // description.
                final HashMap<String, TableInfo.Column> _columnsProductGrouping = new HashMap<String, TableInfo.Column>(3);
                _columnsProductGrouping.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsProductGrouping.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsProductGrouping.put("return_type_id", new TableInfo.Column("return_type_id", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductGrouping = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProductGrouping = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductGrouping = new TableInfo("ProductGrouping", _columnsProductGrouping, _foreignKeysProductGrouping, _indicesProductGrouping);
                final TableInfo _existingProductGrouping = TableInfo.read(_db, "ProductGrouping");
                if (!_infoProductGrouping.equals(_existingProductGrouping)) {
                    throw new IllegalStateException("Migration didn't properly handle ProductGrouping(za.co.draratia.app.abidirect.beans.db.ProductGrouping).\n"
                            + " Expected:\n" + _infoProductGrouping + "\n"
                            + " Found:\n" + _existingProductGrouping);
                }
                // ProductLayer expects nine columns, the keyword-named group among them as a NOT
                // NULL integer.
                final HashMap<String, TableInfo.Column> _columnsProductLayer = new HashMap<String, TableInfo.Column>(9);
                _columnsProductLayer.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsProductLayer.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
                _columnsProductLayer.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsProductLayer.put("layers", new TableInfo.Column("layers", "INTEGER", true, 0));
                _columnsProductLayer.put("group", new TableInfo.Column("group", "INTEGER", true, 0));
                _columnsProductLayer.put("material_group_id", new TableInfo.Column("material_group_id", "TEXT", false, 0));
                _columnsProductLayer.put("excl_id", new TableInfo.Column("excl_id", "TEXT", false, 0));
                _columnsProductLayer.put("excl_name", new TableInfo.Column("excl_name", "TEXT", false, 0));
                _columnsProductLayer.put("excl_type", new TableInfo.Column("excl_type", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductLayer = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProductLayer = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductLayer = new TableInfo("ProductLayer", _columnsProductLayer, _foreignKeysProductLayer, _indicesProductLayer);
                final TableInfo _existingProductLayer = TableInfo.read(_db, "ProductLayer");
                if (!_infoProductLayer.equals(_existingProductLayer)) {
                    throw new IllegalStateException("Migration didn't properly handle ProductLayer(za.co.draratia.app.abidirect.beans.db.ProductLayer).\n"
                            + " Expected:\n" + _infoProductLayer + "\n"
                            + " Found:\n" + _existingProductLayer);
                }
                // ProductPalletConfig expects seven columns. Only product_code is nullable.
                final HashMap<String, TableInfo.Column> _columnsProductPalletConfig = new HashMap<String, TableInfo.Column>(7);
                _columnsProductPalletConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsProductPalletConfig.put("region_id", new TableInfo.Column("region_id", "INTEGER", true, 0));
                _columnsProductPalletConfig.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
                _columnsProductPalletConfig.put("cases_pallet", new TableInfo.Column("cases_pallet", "INTEGER", true, 0));
                _columnsProductPalletConfig.put("cases_layer", new TableInfo.Column("cases_layer", "INTEGER", true, 0));
                _columnsProductPalletConfig.put("layers", new TableInfo.Column("layers", "INTEGER", true, 0));
                _columnsProductPalletConfig.put("layer_pallet", new TableInfo.Column("layer_pallet", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductPalletConfig = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProductPalletConfig = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductPalletConfig = new TableInfo("ProductPalletConfig", _columnsProductPalletConfig, _foreignKeysProductPalletConfig, _indicesProductPalletConfig);
                final TableInfo _existingProductPalletConfig = TableInfo.read(_db, "ProductPalletConfig");
                if (!_infoProductPalletConfig.equals(_existingProductPalletConfig)) {
                    throw new IllegalStateException("Migration didn't properly handle ProductPalletConfig(za.co.draratia.app.abidirect.beans.db.ProductPalletConfig).\n"
                            + " Expected:\n" + _infoProductPalletConfig + "\n"
                            + " Found:\n" + _existingProductPalletConfig);
                }
                // ProductReturn expects product_returns_types_id as a NOT NULL integer.
                final HashMap<String, TableInfo.Column> _columnsProductReturn = new HashMap<String, TableInfo.Column>(4);
                _columnsProductReturn.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsProductReturn.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
                _columnsProductReturn.put("product_returns_types_id", new TableInfo.Column("product_returns_types_id", "INTEGER", true, 0));
                _columnsProductReturn.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductReturn = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProductReturn = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductReturn = new TableInfo("ProductReturn", _columnsProductReturn, _foreignKeysProductReturn, _indicesProductReturn);
                final TableInfo _existingProductReturn = TableInfo.read(_db, "ProductReturn");
                if (!_infoProductReturn.equals(_existingProductReturn)) {
                    throw new IllegalStateException("Migration didn't properly handle ProductReturn(za.co.draratia.app.abidirect.beans.db.ProductReturn).\n"
                            + " Expected:\n" + _infoProductReturn + "\n"
                            + " Found:\n" + _existingProductReturn);
                }
                // ProductUllage expects three columns, both non-key columns nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsProductUllage = new HashMap<String, TableInfo.Column>(3);
                _columnsProductUllage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsProductUllage.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
                _columnsProductUllage.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductUllage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProductUllage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductUllage = new TableInfo("ProductUllage", _columnsProductUllage, _foreignKeysProductUllage, _indicesProductUllage);
                final TableInfo _existingProductUllage = TableInfo.read(_db, "ProductUllage");
                if (!_infoProductUllage.equals(_existingProductUllage)) {
                    throw new IllegalStateException("Migration didn't properly handle ProductUllage(za.co.draratia.app.abidirect.beans.db.ProductUllage).\n"
                            + " Expected:\n" + _infoProductUllage + "\n"
                            + " Found:\n" + _existingProductUllage);
                }
                // ReasonCode expects five columns: reason_code, description, reason_text and
                // category, all nullable TEXT, besides the id.
                final HashMap<String, TableInfo.Column> _columnsReasonCode = new HashMap<String, TableInfo.Column>(5);
                _columnsReasonCode.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsReasonCode.put("reason_code", new TableInfo.Column("reason_code", "TEXT", false, 0));
                _columnsReasonCode.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsReasonCode.put("reason_text", new TableInfo.Column("reason_text", "TEXT", false, 0));
                _columnsReasonCode.put("category", new TableInfo.Column("category", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysReasonCode = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesReasonCode = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoReasonCode = new TableInfo("ReasonCode", _columnsReasonCode, _foreignKeysReasonCode, _indicesReasonCode);
                final TableInfo _existingReasonCode = TableInfo.read(_db, "ReasonCode");
                if (!_infoReasonCode.equals(_existingReasonCode)) {
                    throw new IllegalStateException("Migration didn't properly handle ReasonCode(za.co.draratia.app.abidirect.beans.db.ReasonCode).\n"
                            + " Expected:\n" + _infoReasonCode + "\n"
                            + " Found:\n" + _existingReasonCode);
                }
                // RedmartOrders expects reference_no, account and date as nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsRedmartOrders = new HashMap<String, TableInfo.Column>(4);
                _columnsRedmartOrders.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsRedmartOrders.put("reference_no", new TableInfo.Column("reference_no", "TEXT", false, 0));
                _columnsRedmartOrders.put("account", new TableInfo.Column("account", "TEXT", false, 0));
                _columnsRedmartOrders.put("date", new TableInfo.Column("date", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRedmartOrders = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRedmartOrders = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRedmartOrders = new TableInfo("RedmartOrders", _columnsRedmartOrders, _foreignKeysRedmartOrders, _indicesRedmartOrders);
                final TableInfo _existingRedmartOrders = TableInfo.read(_db, "RedmartOrders");
                if (!_infoRedmartOrders.equals(_existingRedmartOrders)) {
                    throw new IllegalStateException("Migration didn't properly handle RedmartOrders(za.co.draratia.app.abidirect.beans.db.RedmartOrders).\n"
                            + " Expected:\n" + _infoRedmartOrders + "\n"
                            + " Found:\n" + _existingRedmartOrders);
                }
                // RedmartProducts expects quantity as a NOT NULL integer, while the temp table
                // checked next names that column qty.
                final HashMap<String, TableInfo.Column> _columnsRedmartProducts = new HashMap<String, TableInfo.Column>(7);
                _columnsRedmartProducts.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsRedmartProducts.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
                _columnsRedmartProducts.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsRedmartProducts.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0));
                _columnsRedmartProducts.put("redmartCategory", new TableInfo.Column("redmartCategory", "TEXT", false, 0));
                _columnsRedmartProducts.put("redmartSubCategory", new TableInfo.Column("redmartSubCategory", "TEXT", false, 0));
                _columnsRedmartProducts.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRedmartProducts = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRedmartProducts = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRedmartProducts = new TableInfo("RedmartProducts", _columnsRedmartProducts, _foreignKeysRedmartProducts, _indicesRedmartProducts);
                final TableInfo _existingRedmartProducts = TableInfo.read(_db, "RedmartProducts");
                if (!_infoRedmartProducts.equals(_existingRedmartProducts)) {
                    throw new IllegalStateException("Migration didn't properly handle RedmartProducts(za.co.draratia.app.abidirect.beans.db.RedmartProducts).\n"
                            + " Expected:\n" + _infoRedmartProducts + "\n"
                            + " Found:\n" + _existingRedmartProducts);
                }
                // RedmartProductsTemp expects nine columns. qty and outletNumber are NOT NULL
                // integers.
                final HashMap<String, TableInfo.Column> _columnsRedmartProductsTemp = new HashMap<String, TableInfo.Column>(9);
                _columnsRedmartProductsTemp.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsRedmartProductsTemp.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
                _columnsRedmartProductsTemp.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsRedmartProductsTemp.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0));
                _columnsRedmartProductsTemp.put("redmartCategory", new TableInfo.Column("redmartCategory", "TEXT", false, 0));
                _columnsRedmartProductsTemp.put("redmartSubCategory", new TableInfo.Column("redmartSubCategory", "TEXT", false, 0));
                _columnsRedmartProductsTemp.put("qty", new TableInfo.Column("qty", "INTEGER", true, 0));
                _columnsRedmartProductsTemp.put("outletNumber", new TableInfo.Column("outletNumber", "INTEGER", true, 0));
                _columnsRedmartProductsTemp.put("product_text", new TableInfo.Column("product_text", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRedmartProductsTemp = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRedmartProductsTemp = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRedmartProductsTemp = new TableInfo("RedmartProductsTemp", _columnsRedmartProductsTemp, _foreignKeysRedmartProductsTemp, _indicesRedmartProductsTemp);
                final TableInfo _existingRedmartProductsTemp = TableInfo.read(_db, "RedmartProductsTemp");
                if (!_infoRedmartProductsTemp.equals(_existingRedmartProductsTemp)) {
                    throw new IllegalStateException("Migration didn't properly handle RedmartProductsTemp(za.co.draratia.app.abidirect.beans.db.RedmartProductsTemp).\n"
                            + " Expected:\n" + _infoRedmartProductsTemp + "\n"
                            + " Found:\n" + _existingRedmartProductsTemp);
                }
                // RedmartCategories expects an id and one nullable description.
                final HashMap<String, TableInfo.Column> _columnsRedmartCategories = new HashMap<String, TableInfo.Column>(2);
                _columnsRedmartCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsRedmartCategories.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRedmartCategories = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRedmartCategories = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRedmartCategories = new TableInfo("RedmartCategories", _columnsRedmartCategories, _foreignKeysRedmartCategories, _indicesRedmartCategories);
                final TableInfo _existingRedmartCategories = TableInfo.read(_db, "RedmartCategories");
                if (!_infoRedmartCategories.equals(_existingRedmartCategories)) {
                    throw new IllegalStateException("Migration didn't properly handle RedmartCategories(za.co.draratia.app.abidirect.beans.db.RedmartCategories).\n"
                            + " Expected:\n" + _infoRedmartCategories + "\n"
                            + " Found:\n" + _existingRedmartCategories);
                }
                // RedmartSubCategories stores its category as nullable TEXT, not as an id into
                // RedmartCategories.
                final HashMap<String, TableInfo.Column> _columnsRedmartSubCategories = new HashMap<String, TableInfo.Column>(3);
                _columnsRedmartSubCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsRedmartSubCategories.put("category", new TableInfo.Column("category", "TEXT", false, 0));
                _columnsRedmartSubCategories.put("subCategory", new TableInfo.Column("subCategory", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRedmartSubCategories = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRedmartSubCategories = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRedmartSubCategories = new TableInfo("RedmartSubCategories", _columnsRedmartSubCategories, _foreignKeysRedmartSubCategories, _indicesRedmartSubCategories);
                final TableInfo _existingRedmartSubCategories = TableInfo.read(_db, "RedmartSubCategories");
                if (!_infoRedmartSubCategories.equals(_existingRedmartSubCategories)) {
                    throw new IllegalStateException("Migration didn't properly handle RedmartSubCategories(za.co.draratia.app.abidirect.beans.db.RedmartSubCategories).\n"
                            + " Expected:\n" + _infoRedmartSubCategories + "\n"
                            + " Found:\n" + _existingRedmartSubCategories);
                }
                // RedmartCart expects eight columns. order_id and quantity are NOT NULL integers.
                final HashMap<String, TableInfo.Column> _columnsRedmartCart = new HashMap<String, TableInfo.Column>(8);
                _columnsRedmartCart.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsRedmartCart.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
                _columnsRedmartCart.put("order_id", new TableInfo.Column("order_id", "INTEGER", true, 0));
                _columnsRedmartCart.put("product_description", new TableInfo.Column("product_description", "TEXT", false, 0));
                _columnsRedmartCart.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0));
                _columnsRedmartCart.put("product_category", new TableInfo.Column("product_category", "TEXT", false, 0));
                _columnsRedmartCart.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
                _columnsRedmartCart.put("product_text", new TableInfo.Column("product_text", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRedmartCart = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRedmartCart = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRedmartCart = new TableInfo("RedmartCart", _columnsRedmartCart, _foreignKeysRedmartCart, _indicesRedmartCart);
                final TableInfo _existingRedmartCart = TableInfo.read(_db, "RedmartCart");
                if (!_infoRedmartCart.equals(_existingRedmartCart)) {
                    throw new IllegalStateException("Migration didn't properly handle RedmartCart(za.co.draratia.app.abidirect.beans.db.RedmartCart).\n"
                            + " Expected:\n" + _infoRedmartCart + "\n"
                            + " Found:\n" + _existingRedmartCart);
                }
                // RedScore expects six columns: a description, a score and three action columns,
                // all nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsRedScore = new HashMap<String, TableInfo.Column>(6);
                _columnsRedScore.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsRedScore.put("redIndDescription", new TableInfo.Column("redIndDescription", "TEXT", false, 0));
                _columnsRedScore.put("score", new TableInfo.Column("score", "TEXT", false, 0));
                _columnsRedScore.put("action1", new TableInfo.Column("action1", "TEXT", false, 0));
                _columnsRedScore.put("action2", new TableInfo.Column("action2", "TEXT", false, 0));
                _columnsRedScore.put("action3", new TableInfo.Column("action3", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRedScore = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRedScore = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRedScore = new TableInfo("RedScore", _columnsRedScore, _foreignKeysRedScore, _indicesRedScore);
                final TableInfo _existingRedScore = TableInfo.read(_db, "RedScore");
                if (!_infoRedScore.equals(_existingRedScore)) {
                    throw new IllegalStateException("Migration didn't properly handle RedScore(za.co.draratia.app.abidirect.beans.db.RedScore).\n"
                            + " Expected:\n" + _infoRedScore + "\n"
                            + " Found:\n" + _existingRedScore);
                }
                // Region expects two columns plus the unique index on id. A Region table without
                // that index fails here.
                final HashMap<String, TableInfo.Column> _columnsRegion = new HashMap<String, TableInfo.Column>(2);
                _columnsRegion.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsRegion.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRegion = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRegion = new HashSet<TableInfo.Index>(1);
                _indicesRegion.add(new TableInfo.Index("index_Region_id", true, Arrays.asList("id")));
                final TableInfo _infoRegion = new TableInfo("Region", _columnsRegion, _foreignKeysRegion, _indicesRegion);
                final TableInfo _existingRegion = TableInfo.read(_db, "Region");
                if (!_infoRegion.equals(_existingRegion)) {
                    throw new IllegalStateException("Migration didn't properly handle Region(za.co.draratia.app.abidirect.beans.db.Region).\n"
                            + " Expected:\n" + _infoRegion + "\n"
                            + " Found:\n" + _existingRegion);
                }
                // Result expects fifteen columns, matching the capacity of 15. Six of the fourteen
                // non-key columns are NOT NULL integers.
                final HashMap<String, TableInfo.Column> _columnsResult = new HashMap<String, TableInfo.Column>(15);
                _columnsResult.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsResult.put("resultLogId", new TableInfo.Column("resultLogId", "INTEGER", true, 0));
                _columnsResult.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
                _columnsResult.put("checklistId", new TableInfo.Column("checklistId", "INTEGER", true, 0));
                _columnsResult.put("employeeNr", new TableInfo.Column("employeeNr", "TEXT", false, 0));
                _columnsResult.put("district", new TableInfo.Column("district", "TEXT", false, 0));
                _columnsResult.put("channel", new TableInfo.Column("channel", "TEXT", false, 0));
                _columnsResult.put("subtrade", new TableInfo.Column("subtrade", "INTEGER", true, 0));
                _columnsResult.put("contact", new TableInfo.Column("contact", "TEXT", false, 0));
                _columnsResult.put("comments", new TableInfo.Column("comments", "TEXT", false, 0));
                _columnsResult.put("includeInAdherence", new TableInfo.Column("includeInAdherence", "TEXT", false, 0));
                _columnsResult.put("dateTime", new TableInfo.Column("dateTime", "TEXT", false, 0));
                _columnsResult.put("resultDate", new TableInfo.Column("resultDate", "TEXT", false, 0));
                _columnsResult.put("class_of_trade_id", new TableInfo.Column("class_of_trade_id", "INTEGER", true, 0));
                _columnsResult.put("plannogram_id", new TableInfo.Column("plannogram_id", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysResult = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesResult = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoResult = new TableInfo("Result", _columnsResult, _foreignKeysResult, _indicesResult);
                final TableInfo _existingResult = TableInfo.read(_db, "Result");
                if (!_infoResult.equals(_existingResult)) {
                    throw new IllegalStateException("Migration didn't properly handle Result(za.co.draratia.app.abidirect.beans.db.Result).\n"
                            + " Expected:\n" + _infoResult + "\n"
                            + " Found:\n" + _existingResult);
                }
                // ResultItem expects resultId, checklistItemId and checklistOptionId as NOT NULL
                // integers, and checklistText as nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsResultItem = new HashMap<String, TableInfo.Column>(5);
                _columnsResultItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsResultItem.put("resultId", new TableInfo.Column("resultId", "INTEGER", true, 0));
                _columnsResultItem.put("checklistItemId", new TableInfo.Column("checklistItemId", "INTEGER", true, 0));
                _columnsResultItem.put("checklistOptionId", new TableInfo.Column("checklistOptionId", "INTEGER", true, 0));
                _columnsResultItem.put("checklistText", new TableInfo.Column("checklistText", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysResultItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesResultItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoResultItem = new TableInfo("ResultItem", _columnsResultItem, _foreignKeysResultItem, _indicesResultItem);
                final TableInfo _existingResultItem = TableInfo.read(_db, "ResultItem");
                if (!_infoResultItem.equals(_existingResultItem)) {
                    throw new IllegalStateException("Migration didn't properly handle ResultItem(za.co.draratia.app.abidirect.beans.db.ResultItem).\n"
                            + " Expected:\n" + _infoResultItem + "\n"
                            + " Found:\n" + _existingResultItem);
                }
                // ResultLog expects ten columns, with gpsLat and gpsLon as NOT NULL REAL.
                final HashMap<String, TableInfo.Column> _columnsResultLog = new HashMap<String, TableInfo.Column>(10);
                _columnsResultLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsResultLog.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
                _columnsResultLog.put("employeeNr", new TableInfo.Column("employeeNr", "TEXT", false, 0));
                _columnsResultLog.put("login", new TableInfo.Column("login", "TEXT", false, 0));
                _columnsResultLog.put("logout", new TableInfo.Column("logout", "TEXT", false, 0));
                _columnsResultLog.put("gpsLat", new TableInfo.Column("gpsLat", "REAL", true, 0));
                _columnsResultLog.put("gpsLon", new TableInfo.Column("gpsLon", "REAL", true, 0));
                _columnsResultLog.put("gpsTime", new TableInfo.Column("gpsTime", "INTEGER", true, 0));
                _columnsResultLog.put("gpsAccurate", new TableInfo.Column("gpsAccurate", "INTEGER", true, 0));
                _columnsResultLog.put("loginDate", new TableInfo.Column("loginDate", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysResultLog = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesResultLog = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoResultLog = new TableInfo("ResultLog", _columnsResultLog, _foreignKeysResultLog, _indicesResultLog);
                final TableInfo _existingResultLog = TableInfo.read(_db, "ResultLog");
                if (!_infoResultLog.equals(_existingResultLog)) {
                    throw new IllegalStateException("Migration didn't properly handle ResultLog(za.co.draratia.app.abidirect.beans.db.ResultLog).\n"
                            + " Expected:\n" + _infoResultLog + "\n"
                            + " Found:\n" + _existingResultLog);
                }
                // ReturnType expects two columns and the unique index on id.
                final HashMap<String, TableInfo.Column> _columnsReturnType = new HashMap<String, TableInfo.Column>(2);
                _columnsReturnType.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsReturnType.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysReturnType = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesReturnType = new HashSet<TableInfo.Index>(1);
                _indicesReturnType.add(new TableInfo.Index("index_ReturnType_id", true, Arrays.asList("id")));
                final TableInfo _infoReturnType = new TableInfo("ReturnType", _columnsReturnType, _foreignKeysReturnType, _indicesReturnType);
                final TableInfo _existingReturnType = TableInfo.read(_db, "ReturnType");
                if (!_infoReturnType.equals(_existingReturnType)) {
                    throw new IllegalStateException("Migration didn't properly handle ReturnType(za.co.draratia.app.abidirect.beans.db.ReturnType).\n"
                            + " Expected:\n" + _infoReturnType + "\n"
                            + " Found:\n" + _existingReturnType);
                }
                // Route expects handle as a NOT NULL integer; description, salesSector and
                // regionDescription are nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsRoute = new HashMap<String, TableInfo.Column>(5);
                _columnsRoute.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsRoute.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsRoute.put("handle", new TableInfo.Column("handle", "INTEGER", true, 0));
                _columnsRoute.put("salesSector", new TableInfo.Column("salesSector", "TEXT", false, 0));
                _columnsRoute.put("regionDescription", new TableInfo.Column("regionDescription", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRoute = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRoute = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRoute = new TableInfo("Route", _columnsRoute, _foreignKeysRoute, _indicesRoute);
                final TableInfo _existingRoute = TableInfo.read(_db, "Route");
                if (!_infoRoute.equals(_existingRoute)) {
                    throw new IllegalStateException("Migration didn't properly handle Route(za.co.draratia.app.abidirect.beans.db.Route).\n"
                            + " Expected:\n" + _infoRoute + "\n"
                            + " Found:\n" + _existingRoute);
                }
                // SalesOfficeExclusion expects four NOT NULL integer columns, with no text
                // columns.
                final HashMap<String, TableInfo.Column> _columnsSalesOfficeExclusion = new HashMap<String, TableInfo.Column>(4);
                _columnsSalesOfficeExclusion.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsSalesOfficeExclusion.put("sales_office", new TableInfo.Column("sales_office", "INTEGER", true, 0));
                _columnsSalesOfficeExclusion.put("delivery_location", new TableInfo.Column("delivery_location", "INTEGER", true, 0));
                _columnsSalesOfficeExclusion.put("products", new TableInfo.Column("products", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSalesOfficeExclusion = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSalesOfficeExclusion = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSalesOfficeExclusion = new TableInfo("SalesOfficeExclusion", _columnsSalesOfficeExclusion, _foreignKeysSalesOfficeExclusion, _indicesSalesOfficeExclusion);
                final TableInfo _existingSalesOfficeExclusion = TableInfo.read(_db, "SalesOfficeExclusion");
                if (!_infoSalesOfficeExclusion.equals(_existingSalesOfficeExclusion)) {
                    throw new IllegalStateException("Migration didn't properly handle SalesOfficeExclusion(za.co.draratia.app.abidirect.beans.db.SalesOfficeExclusion).\n"
                            + " Expected:\n" + _infoSalesOfficeExclusion + "\n"
                            + " Found:\n" + _existingSalesOfficeExclusion);
                }
                // SalesTarget expects account and salesTarget as NOT NULL integers.
                final HashMap<String, TableInfo.Column> _columnsSalesTarget = new HashMap<String, TableInfo.Column>(3);
                _columnsSalesTarget.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsSalesTarget.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
                _columnsSalesTarget.put("salesTarget", new TableInfo.Column("salesTarget", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSalesTarget = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSalesTarget = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSalesTarget = new TableInfo("SalesTarget", _columnsSalesTarget, _foreignKeysSalesTarget, _indicesSalesTarget);
                final TableInfo _existingSalesTarget = TableInfo.read(_db, "SalesTarget");
                if (!_infoSalesTarget.equals(_existingSalesTarget)) {
                    throw new IllegalStateException("Migration didn't properly handle SalesTarget(za.co.draratia.app.abidirect.beans.db.SalesTarget).\n"
                            + " Expected:\n" + _infoSalesTarget + "\n"
                            + " Found:\n" + _existingSalesTarget);
                }
                // SalesVolume expects twenty columns, matching the capacity of 20, with every
                // figure column as nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsSalesVolume = new HashMap<String, TableInfo.Column>(20);
                _columnsSalesVolume.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsSalesVolume.put("packGroup", new TableInfo.Column("packGroup", "TEXT", false, 0));
                _columnsSalesVolume.put("mtdSalesQtyThis", new TableInfo.Column("mtdSalesQtyThis", "TEXT", false, 0));
                _columnsSalesVolume.put("mtdSalesQtyLast", new TableInfo.Column("mtdSalesQtyLast", "TEXT", false, 0));
                _columnsSalesVolume.put("mtdSalesQtyChange", new TableInfo.Column("mtdSalesQtyChange", "TEXT", false, 0));
                _columnsSalesVolume.put("ytdSalesQtyThis", new TableInfo.Column("ytdSalesQtyThis", "TEXT", false, 0));
                _columnsSalesVolume.put("ytdSalesQtyLast", new TableInfo.Column("ytdSalesQtyLast", "TEXT", false, 0));
                _columnsSalesVolume.put("ytdSalesQtyChange", new TableInfo.Column("ytdSalesQtyChange", "TEXT", false, 0));
                _columnsSalesVolume.put("mtdIndirectQtyThis", new TableInfo.Column("mtdIndirectQtyThis", "TEXT", false, 0));
                _columnsSalesVolume.put("mtdIndirectQtyLast", new TableInfo.Column("mtdIndirectQtyLast", "TEXT", false, 0));
                _columnsSalesVolume.put("mtdIndirectQtyChange", new TableInfo.Column("mtdIndirectQtyChange", "TEXT", false, 0));
                _columnsSalesVolume.put("ytdIndirectQtyThis", new TableInfo.Column("ytdIndirectQtyThis", "TEXT", false, 0));
                _columnsSalesVolume.put("ytdIndirectQtyLast", new TableInfo.Column("ytdIndirectQtyLast", "TEXT", false, 0));
                _columnsSalesVolume.put("ytdIndirectQtyChange", new TableInfo.Column("ytdIndirectQtyChange", "TEXT", false, 0));
                _columnsSalesVolume.put("mtdTotalQtyThis", new TableInfo.Column("mtdTotalQtyThis", "TEXT", false, 0));
                _columnsSalesVolume.put("mtdTotalQtyLast", new TableInfo.Column("mtdTotalQtyLast", "TEXT", false, 0));
                _columnsSalesVolume.put("mtdTotalQtyChange", new TableInfo.Column("mtdTotalQtyChange", "TEXT", false, 0));
                _columnsSalesVolume.put("ytdTotalQtyThis", new TableInfo.Column("ytdTotalQtyThis", "TEXT", false, 0));
                _columnsSalesVolume.put("ytdTotalQtyLast", new TableInfo.Column("ytdTotalQtyLast", "TEXT", false, 0));
                _columnsSalesVolume.put("ytdTotalQtyChange", new TableInfo.Column("ytdTotalQtyChange", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSalesVolume = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSalesVolume = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSalesVolume = new TableInfo("SalesVolume", _columnsSalesVolume, _foreignKeysSalesVolume, _indicesSalesVolume);
                final TableInfo _existingSalesVolume = TableInfo.read(_db, "SalesVolume");
                if (!_infoSalesVolume.equals(_existingSalesVolume)) {
                    throw new IllegalStateException("Migration didn't properly handle SalesVolume(za.co.draratia.app.abidirect.beans.db.SalesVolume).\n"
                            + " Expected:\n" + _infoSalesVolume + "\n"
                            + " Found:\n" + _existingSalesVolume);
                }
                // Session expects fourteen columns, four of them NOT NULL integers: loginTime,
                // logoutTime, vehicleRegistrationIndicator and salesTarget.
                final HashMap<String, TableInfo.Column> _columnsSession = new HashMap<String, TableInfo.Column>(14);
                _columnsSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsSession.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsSession.put("email", new TableInfo.Column("email", "TEXT", false, 0));
                _columnsSession.put("cell", new TableInfo.Column("cell", "TEXT", false, 0));
                _columnsSession.put("password", new TableInfo.Column("password", "TEXT", false, 0));
                _columnsSession.put("employeeNumber", new TableInfo.Column("employeeNumber", "TEXT", false, 0));
                _columnsSession.put("motNumber", new TableInfo.Column("motNumber", "TEXT", false, 0));
                _columnsSession.put("district", new TableInfo.Column("district", "TEXT", false, 0));
                _columnsSession.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsSession.put("channel", new TableInfo.Column("channel", "TEXT", false, 0));
                _columnsSession.put("loginTime", new TableInfo.Column("loginTime", "INTEGER", true, 0));
                _columnsSession.put("logoutTime", new TableInfo.Column("logoutTime", "INTEGER", true, 0));
                _columnsSession.put("vehicleRegistrationIndicator", new TableInfo.Column("vehicleRegistrationIndicator", "INTEGER", true, 0));
                _columnsSession.put("salesTarget", new TableInfo.Column("salesTarget", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSession = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSession = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSession = new TableInfo("Session", _columnsSession, _foreignKeysSession, _indicesSession);
                final TableInfo _existingSession = TableInfo.read(_db, "Session");
                if (!_infoSession.equals(_existingSession)) {
                    throw new IllegalStateException("Migration didn't properly handle Session(za.co.draratia.app.abidirect.beans.db.Session).\n"
                            + " Expected:\n" + _infoSession + "\n"
                            + " Found:\n" + _existingSession);
                }
                // SessionChecklist expects checklistId and compulsory as NOT NULL integers.
                // Checklist itself stores compulsory as TEXT.
                final HashMap<String, TableInfo.Column> _columnsSessionChecklist = new HashMap<String, TableInfo.Column>(3);
                _columnsSessionChecklist.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsSessionChecklist.put("checklistId", new TableInfo.Column("checklistId", "INTEGER", true, 0));
                _columnsSessionChecklist.put("compulsory", new TableInfo.Column("compulsory", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSessionChecklist = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSessionChecklist = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSessionChecklist = new TableInfo("SessionChecklist", _columnsSessionChecklist, _foreignKeysSessionChecklist, _indicesSessionChecklist);
                final TableInfo _existingSessionChecklist = TableInfo.read(_db, "SessionChecklist");
                if (!_infoSessionChecklist.equals(_existingSessionChecklist)) {
                    throw new IllegalStateException("Migration didn't properly handle SessionChecklist(za.co.draratia.app.abidirect.beans.db.SessionChecklist).\n"
                            + " Expected:\n" + _infoSessionChecklist + "\n"
                            + " Found:\n" + _existingSessionChecklist);
                }
                // StockTakeHistory expects quantity and account as NOT NULL integers, and
                // productCode as nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsStockTakeHistory = new HashMap<String, TableInfo.Column>(4);
                _columnsStockTakeHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsStockTakeHistory.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
                _columnsStockTakeHistory.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
                _columnsStockTakeHistory.put("productCode", new TableInfo.Column("productCode", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStockTakeHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStockTakeHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStockTakeHistory = new TableInfo("StockTakeHistory", _columnsStockTakeHistory, _foreignKeysStockTakeHistory, _indicesStockTakeHistory);
                final TableInfo _existingStockTakeHistory = TableInfo.read(_db, "StockTakeHistory");
                if (!_infoStockTakeHistory.equals(_existingStockTakeHistory)) {
                    throw new IllegalStateException("Migration didn't properly handle StockTakeHistory(za.co.draratia.app.abidirect.beans.db.StockTakeHistory).\n"
                            + " Expected:\n" + _infoStockTakeHistory + "\n"
                            + " Found:\n" + _existingStockTakeHistory);
                }
                // StockTakeHistoryView lists quantity before id, and the order of puts does not
                // matter. The map is keyed by name, and id is identified as the key only by
                // position 1.
                final HashMap<String, TableInfo.Column> _columnsStockTakeHistoryView = new HashMap<String, TableInfo.Column>(4);
                _columnsStockTakeHistoryView.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
                _columnsStockTakeHistoryView.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsStockTakeHistoryView.put("productCode", new TableInfo.Column("productCode", "TEXT", false, 0));
                _columnsStockTakeHistoryView.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStockTakeHistoryView = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStockTakeHistoryView = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStockTakeHistoryView = new TableInfo("StockTakeHistoryView", _columnsStockTakeHistoryView, _foreignKeysStockTakeHistoryView, _indicesStockTakeHistoryView);
                final TableInfo _existingStockTakeHistoryView = TableInfo.read(_db, "StockTakeHistoryView");
                if (!_infoStockTakeHistoryView.equals(_existingStockTakeHistoryView)) {
                    throw new IllegalStateException("Migration didn't properly handle StockTakeHistoryView(za.co.draratia.app.abidirect.beans.db.StockTakeHistoryView).\n"
                            + " Expected:\n" + _infoStockTakeHistoryView + "\n"
                            + " Found:\n" + _existingStockTakeHistoryView);
                }
                // Sync expects account and timestamp as NOT NULL integers, and method and json as
                // nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsSync = new HashMap<String, TableInfo.Column>(5);
                _columnsSync.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsSync.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
                _columnsSync.put("method", new TableInfo.Column("method", "TEXT", false, 0));
                _columnsSync.put("json", new TableInfo.Column("json", "TEXT", false, 0));
                _columnsSync.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSync = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSync = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSync = new TableInfo("Sync", _columnsSync, _foreignKeysSync, _indicesSync);
                final TableInfo _existingSync = TableInfo.read(_db, "Sync");
                if (!_infoSync.equals(_existingSync)) {
                    throw new IllegalStateException("Migration didn't properly handle Sync(za.co.draratia.app.abidirect.beans.db.Sync).\n"
                            + " Expected:\n" + _infoSync + "\n"
                            + " Found:\n" + _existingSync);
                }
                // TagNumber expects tag_number and tag_description as nullable TEXT around a NOT
                // NULL account.
                final HashMap<String, TableInfo.Column> _columnsTagNumber = new HashMap<String, TableInfo.Column>(4);
                _columnsTagNumber.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsTagNumber.put("tag_number", new TableInfo.Column("tag_number", "TEXT", false, 0));
                _columnsTagNumber.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
                _columnsTagNumber.put("tag_description", new TableInfo.Column("tag_description", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTagNumber = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTagNumber = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTagNumber = new TableInfo("TagNumber", _columnsTagNumber, _foreignKeysTagNumber, _indicesTagNumber);
                final TableInfo _existingTagNumber = TableInfo.read(_db, "TagNumber");
                if (!_infoTagNumber.equals(_existingTagNumber)) {
                    throw new IllegalStateException("Migration didn't properly handle TagNumber(za.co.draratia.app.abidirect.beans.db.TagNumber).\n"
                            + " Expected:\n" + _infoTagNumber + "\n"
                            + " Found:\n" + _existingTagNumber);
                }
                // TurnAroundTime expects all three non-key columns, account included, as nullable
                // TEXT.
                final HashMap<String, TableInfo.Column> _columnsTurnAroundTime = new HashMap<String, TableInfo.Column>(4);
                _columnsTurnAroundTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsTurnAroundTime.put("ytdInMinutes", new TableInfo.Column("ytdInMinutes", "TEXT", false, 0));
                _columnsTurnAroundTime.put("mostRecent", new TableInfo.Column("mostRecent", "TEXT", false, 0));
                _columnsTurnAroundTime.put("account", new TableInfo.Column("account", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTurnAroundTime = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTurnAroundTime = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTurnAroundTime = new TableInfo("TurnAroundTime", _columnsTurnAroundTime, _foreignKeysTurnAroundTime, _indicesTurnAroundTime);
                final TableInfo _existingTurnAroundTime = TableInfo.read(_db, "TurnAroundTime");
                if (!_infoTurnAroundTime.equals(_existingTurnAroundTime)) {
                    throw new IllegalStateException("Migration didn't properly handle TurnAroundTime(za.co.draratia.app.abidirect.beans.db.TurnAroundTime).\n"
                            + " Expected:\n" + _infoTurnAroundTime + "\n"
                            + " Found:\n" + _existingTurnAroundTime);
                }
                // Ullage expects orderId and quantity as NOT NULL integers, and productCode and
                // reasonCode as nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsUllage = new HashMap<String, TableInfo.Column>(5);
                _columnsUllage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsUllage.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0));
                _columnsUllage.put("productCode", new TableInfo.Column("productCode", "TEXT", false, 0));
                _columnsUllage.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
                _columnsUllage.put("reasonCode", new TableInfo.Column("reasonCode", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUllage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUllage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUllage = new TableInfo("Ullage", _columnsUllage, _foreignKeysUllage, _indicesUllage);
                final TableInfo _existingUllage = TableInfo.read(_db, "Ullage");
                if (!_infoUllage.equals(_existingUllage)) {
                    throw new IllegalStateException("Migration didn't properly handle Ullage(za.co.draratia.app.abidirect.beans.db.Ullage).\n"
                            + " Expected:\n" + _infoUllage + "\n"
                            + " Found:\n" + _existingUllage);
                }
                // VerificationHistory expects count and countDone as NOT NULL integers beside
                // account.
                final HashMap<String, TableInfo.Column> _columnsVerificationHistory = new HashMap<String, TableInfo.Column>(6);
                _columnsVerificationHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsVerificationHistory.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
                _columnsVerificationHistory.put("tagNumber", new TableInfo.Column("tagNumber", "TEXT", false, 0));
                _columnsVerificationHistory.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsVerificationHistory.put("count", new TableInfo.Column("count", "INTEGER", true, 0));
                _columnsVerificationHistory.put("countDone", new TableInfo.Column("countDone", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVerificationHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVerificationHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVerificationHistory = new TableInfo("VerificationHistory", _columnsVerificationHistory, _foreignKeysVerificationHistory, _indicesVerificationHistory);
                final TableInfo _existingVerificationHistory = TableInfo.read(_db, "VerificationHistory");
                if (!_infoVerificationHistory.equals(_existingVerificationHistory)) {
                    throw new IllegalStateException("Migration didn't properly handle VerificationHistory(za.co.draratia.app.abidirect.beans.db.VerificationHistory).\n"
                            + " Expected:\n" + _infoVerificationHistory + "\n"
                            + " Found:\n" + _existingVerificationHistory);
                }
                // FormAnswers expects three columns. Its exception message names a class in the
                // los_model package.
                final HashMap<String, TableInfo.Column> _columnsFormAnswers = new HashMap<String, TableInfo.Column>(3);
                _columnsFormAnswers.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsFormAnswers.put("checklist_id", new TableInfo.Column("checklist_id", "INTEGER", true, 0));
                _columnsFormAnswers.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFormAnswers = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFormAnswers = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFormAnswers = new TableInfo("FormAnswers", _columnsFormAnswers, _foreignKeysFormAnswers, _indicesFormAnswers);
                final TableInfo _existingFormAnswers = TableInfo.read(_db, "FormAnswers");
                if (!_infoFormAnswers.equals(_existingFormAnswers)) {
                    throw new IllegalStateException("Migration didn't properly handle FormAnswers(za.co.draratia.app.abidirect.los_model.FormAnswers).\n"
                            + " Expected:\n" + _infoFormAnswers + "\n"
                            + " Found:\n" + _existingFormAnswers);
                }
                // LOS expects account, link and name, all as nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsLOS = new HashMap<String, TableInfo.Column>(4);
                _columnsLOS.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsLOS.put("account", new TableInfo.Column("account", "TEXT", false, 0));
                _columnsLOS.put("link", new TableInfo.Column("link", "TEXT", false, 0));
                _columnsLOS.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLOS = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLOS = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLOS = new TableInfo("LOS", _columnsLOS, _foreignKeysLOS, _indicesLOS);
                final TableInfo _existingLOS = TableInfo.read(_db, "LOS");
                if (!_infoLOS.equals(_existingLOS)) {
                    throw new IllegalStateException("Migration didn't properly handle LOS(za.co.draratia.app.abidirect.los_model.LOS).\n"
                            + " Expected:\n" + _infoLOS + "\n"
                            + " Found:\n" + _existingLOS);
                }
                // LOSChecklist expects default_all_customers and class_of_trade as NOT NULL
                // integers, and its two dates as nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsLOSChecklist = new HashMap<String, TableInfo.Column>(6);
                _columnsLOSChecklist.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsLOSChecklist.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsLOSChecklist.put("default_all_customers", new TableInfo.Column("default_all_customers", "INTEGER", true, 0));
                _columnsLOSChecklist.put("class_of_trade", new TableInfo.Column("class_of_trade", "INTEGER", true, 0));
                _columnsLOSChecklist.put("effective_date", new TableInfo.Column("effective_date", "TEXT", false, 0));
                _columnsLOSChecklist.put("expiry_date", new TableInfo.Column("expiry_date", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLOSChecklist = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLOSChecklist = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLOSChecklist = new TableInfo("LOSChecklist", _columnsLOSChecklist, _foreignKeysLOSChecklist, _indicesLOSChecklist);
                final TableInfo _existingLOSChecklist = TableInfo.read(_db, "LOSChecklist");
                if (!_infoLOSChecklist.equals(_existingLOSChecklist)) {
                    throw new IllegalStateException("Migration didn't properly handle LOSChecklist(za.co.draratia.app.abidirect.los_model.LOSChecklist).\n"
                            + " Expected:\n" + _infoLOSChecklist + "\n"
                            + " Found:\n" + _existingLOSChecklist);
                }
                // LOSChecklistItem expects ordering and mandatory as NOT NULL integers, like
                // ChecklistItem but without header.
                final HashMap<String, TableInfo.Column> _columnsLOSChecklistItem = new HashMap<String, TableInfo.Column>(5);
                _columnsLOSChecklistItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsLOSChecklistItem.put("checklist_id", new TableInfo.Column("checklist_id", "INTEGER", true, 0));
                _columnsLOSChecklistItem.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsLOSChecklistItem.put("ordering", new TableInfo.Column("ordering", "INTEGER", true, 0));
                _columnsLOSChecklistItem.put("mandatory", new TableInfo.Column("mandatory", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLOSChecklistItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLOSChecklistItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLOSChecklistItem = new TableInfo("LOSChecklistItem", _columnsLOSChecklistItem, _foreignKeysLOSChecklistItem, _indicesLOSChecklistItem);
                final TableInfo _existingLOSChecklistItem = TableInfo.read(_db, "LOSChecklistItem");
                if (!_infoLOSChecklistItem.equals(_existingLOSChecklistItem)) {
                    throw new IllegalStateException("Migration didn't properly handle LOSChecklistItem(za.co.draratia.app.abidirect.los_model.LOSChecklistItem).\n"
                            + " Expected:\n" + _infoLOSChecklistItem + "\n"
                            + " Found:\n" + _existingLOSChecklistItem);
                }
                // LOSChecklistOption expects the singular checklist_item_id, unlike
                // ChecklistOption's plural column name.
                final HashMap<String, TableInfo.Column> _columnsLOSChecklistOption = new HashMap<String, TableInfo.Column>(5);
                _columnsLOSChecklistOption.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsLOSChecklistOption.put("checklist_item_id", new TableInfo.Column("checklist_item_id", "INTEGER", true, 0));
                _columnsLOSChecklistOption.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsLOSChecklistOption.put("option_description", new TableInfo.Column("option_description", "TEXT", false, 0));
                _columnsLOSChecklistOption.put("ordering", new TableInfo.Column("ordering", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLOSChecklistOption = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLOSChecklistOption = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLOSChecklistOption = new TableInfo("LOSChecklistOption", _columnsLOSChecklistOption, _foreignKeysLOSChecklistOption, _indicesLOSChecklistOption);
                final TableInfo _existingLOSChecklistOption = TableInfo.read(_db, "LOSChecklistOption");
                if (!_infoLOSChecklistOption.equals(_existingLOSChecklistOption)) {
                    throw new IllegalStateException("Migration didn't properly handle LOSChecklistOption(za.co.draratia.app.abidirect.los_model.LOSChecklistOption).\n"
                            + " Expected:\n" + _infoLOSChecklistOption + "\n"
                            + " Found:\n" + _existingLOSChecklistOption);
                }
                // LOSMedia expects seven columns, with door_count and class_of_trade_id NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsLOSMedia = new HashMap<String, TableInfo.Column>(7);
                _columnsLOSMedia.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsLOSMedia.put("door_count", new TableInfo.Column("door_count", "INTEGER", true, 0));
                _columnsLOSMedia.put("class_of_trade_id", new TableInfo.Column("class_of_trade_id", "INTEGER", true, 0));
                _columnsLOSMedia.put("media_type", new TableInfo.Column("media_type", "TEXT", false, 0));
                _columnsLOSMedia.put("file_type", new TableInfo.Column("file_type", "TEXT", false, 0));
                _columnsLOSMedia.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsLOSMedia.put("link", new TableInfo.Column("link", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLOSMedia = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLOSMedia = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLOSMedia = new TableInfo("LOSMedia", _columnsLOSMedia, _foreignKeysLOSMedia, _indicesLOSMedia);
                final TableInfo _existingLOSMedia = TableInfo.read(_db, "LOSMedia");
                if (!_infoLOSMedia.equals(_existingLOSMedia)) {
                    throw new IllegalStateException("Migration didn't properly handle LOSMedia(za.co.draratia.app.abidirect.los_model.LOSMedia).\n"
                            + " Expected:\n" + _infoLOSMedia + "\n"
                            + " Found:\n" + _existingLOSMedia);
                }
                // ProductLayerTemp expects six columns. The three excl_* columns of ProductLayer
                // must not be present here.
                final HashMap<String, TableInfo.Column> _columnsProductLayerTemp = new HashMap<String, TableInfo.Column>(6);
                _columnsProductLayerTemp.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsProductLayerTemp.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
                _columnsProductLayerTemp.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsProductLayerTemp.put("layers", new TableInfo.Column("layers", "INTEGER", true, 0));
                _columnsProductLayerTemp.put("group", new TableInfo.Column("group", "INTEGER", true, 0));
                _columnsProductLayerTemp.put("material_group_id", new TableInfo.Column("material_group_id", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductLayerTemp = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProductLayerTemp = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductLayerTemp = new TableInfo("ProductLayerTemp", _columnsProductLayerTemp, _foreignKeysProductLayerTemp, _indicesProductLayerTemp);
                final TableInfo _existingProductLayerTemp = TableInfo.read(_db, "ProductLayerTemp");
                if (!_infoProductLayerTemp.equals(_existingProductLayerTemp)) {
                    throw new IllegalStateException("Migration didn't properly handle ProductLayerTemp(za.co.draratia.app.abidirect.beans.db.ProductLayerTemp).\n"
                            + " Expected:\n" + _infoProductLayerTemp + "\n"
                            + " Found:\n" + _existingProductLayerTemp);
                }
                // Y_KOTG618 expects nine columns and a five-column unique index. The index column
                // list must keep the MATNR-first order.
                final HashMap<String, TableInfo.Column> _columnsYKOTG618 = new HashMap<String, TableInfo.Column>(9);
                _columnsYKOTG618.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsYKOTG618.put("KAPPL", new TableInfo.Column("KAPPL", "TEXT", false, 0));
                _columnsYKOTG618.put("KSCHL", new TableInfo.Column("KSCHL", "TEXT", false, 0));
                _columnsYKOTG618.put("SPART", new TableInfo.Column("SPART", "TEXT", false, 0));
                _columnsYKOTG618.put("WERKS", new TableInfo.Column("WERKS", "TEXT", false, 0));
                _columnsYKOTG618.put("MATNR", new TableInfo.Column("MATNR", "TEXT", false, 0));
                _columnsYKOTG618.put("DATBI", new TableInfo.Column("DATBI", "TEXT", false, 0));
                _columnsYKOTG618.put("DATAB", new TableInfo.Column("DATAB", "TEXT", false, 0));
                _columnsYKOTG618.put("LOAD_DT", new TableInfo.Column("LOAD_DT", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysYKOTG618 = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesYKOTG618 = new HashSet<TableInfo.Index>(1);
                _indicesYKOTG618.add(new TableInfo.Index("index_Y_KOTG618_MATNR_KAPPL_KSCHL_SPART_WERKS", true, Arrays.asList("MATNR", "KAPPL", "KSCHL", "SPART", "WERKS")));
                final TableInfo _infoYKOTG618 = new TableInfo("Y_KOTG618", _columnsYKOTG618, _foreignKeysYKOTG618, _indicesYKOTG618);
                final TableInfo _existingYKOTG618 = TableInfo.read(_db, "Y_KOTG618");
                if (!_infoYKOTG618.equals(_existingYKOTG618)) {
                    throw new IllegalStateException("Migration didn't properly handle Y_KOTG618(za.co.draratia.app.abidirect.beans.db.Y_KOTG618).\n"
                            + " Expected:\n" + _infoYKOTG618 + "\n"
                            + " Found:\n" + _existingYKOTG618);
                }
                // Y_BSA_SD_EXCP_618 expects ten columns and a six-column unique index listed in
                // MATNR, KVEWE, KOTABNR, SPART, WERKS, KUNNR order.
                final HashMap<String, TableInfo.Column> _columnsYBSASDEXCP618 = new HashMap<String, TableInfo.Column>(10);
                _columnsYBSASDEXCP618.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsYBSASDEXCP618.put("KVEWE", new TableInfo.Column("KVEWE", "TEXT", false, 0));
                _columnsYBSASDEXCP618.put("KOTABNR", new TableInfo.Column("KOTABNR", "TEXT", false, 0));
                _columnsYBSASDEXCP618.put("SPART", new TableInfo.Column("SPART", "TEXT", false, 0));
                _columnsYBSASDEXCP618.put("WERKS", new TableInfo.Column("WERKS", "TEXT", false, 0));
                _columnsYBSASDEXCP618.put("KUNNR", new TableInfo.Column("KUNNR", "TEXT", false, 0));
                _columnsYBSASDEXCP618.put("MATNR", new TableInfo.Column("MATNR", "TEXT", false, 0));
                _columnsYBSASDEXCP618.put("DATAB", new TableInfo.Column("DATAB", "TEXT", false, 0));
                _columnsYBSASDEXCP618.put("DATBI", new TableInfo.Column("DATBI", "TEXT", false, 0));
                _columnsYBSASDEXCP618.put("LOAD_DT", new TableInfo.Column("LOAD_DT", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysYBSASDEXCP618 = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesYBSASDEXCP618 = new HashSet<TableInfo.Index>(1);
                _indicesYBSASDEXCP618.add(new TableInfo.Index("index_Y_BSA_SD_EXCP_618_MATNR_KVEWE_KOTABNR_SPART_WERKS_KUNNR", true, Arrays.asList("MATNR", "KVEWE", "KOTABNR", "SPART", "WERKS", "KUNNR")));
                final TableInfo _infoYBSASDEXCP618 = new TableInfo("Y_BSA_SD_EXCP_618", _columnsYBSASDEXCP618, _foreignKeysYBSASDEXCP618, _indicesYBSASDEXCP618);
                final TableInfo _existingYBSASDEXCP618 = TableInfo.read(_db, "Y_BSA_SD_EXCP_618");
                if (!_infoYBSASDEXCP618.equals(_existingYBSASDEXCP618)) {
                    throw new IllegalStateException("Migration didn't properly handle Y_BSA_SD_EXCP_618(za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP_618).\n"
                            + " Expected:\n" + _infoYBSASDEXCP618 + "\n"
                            + " Found:\n" + _existingYBSASDEXCP618);
                }
                // CoolerCoding is the last table checked. Reaching the end of this block means
                // every table matched, and the upgrade is accepted.
                final HashMap<String, TableInfo.Column> _columnsCoolerCoding = new HashMap<String, TableInfo.Column>(3);
                _columnsCoolerCoding.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsCoolerCoding.put("code", new TableInfo.Column("code", "TEXT", false, 0));
                _columnsCoolerCoding.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCoolerCoding = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCoolerCoding = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCoolerCoding = new TableInfo("CoolerCoding", _columnsCoolerCoding, _foreignKeysCoolerCoding, _indicesCoolerCoding);
                final TableInfo _existingCoolerCoding = TableInfo.read(_db, "CoolerCoding");
                if (!_infoCoolerCoding.equals(_existingCoolerCoding)) {
                    throw new IllegalStateException("Migration didn't properly handle CoolerCoding(za.co.draratia.app.abidirect.beans.db.CoolerCoding).\n"
                            + " Expected:\n" + _infoCoolerCoding + "\n"
                            + " Found:\n" + _existingCoolerCoding);
                }
            }
        }, "0d50c34f5dd996d5b32cb944588b3846", "d2884847160d0c5ee25d26dd422b2788");
        // Builds the open-helper configuration from the Room configuration's context, the file
        // name (a null name gives an in-memory database) and the RoomOpenHelper callback that runs
        // create, upgrade and open.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the Room configuration, so the SQLite implementation is whichever
        // one the builder supplied. Creating the helper does not open the file; that happens when
        // a readable or writable database is first requested.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

  /**
   * Builds the tracker that records which tables change so observers and observable queries can be
   * told to re-run.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Names every entity table in createAllTables order, without room_master_table. Observers can
    // only watch tables named here, so a table added to the schema must also be added to this
    // list.
    return new InvalidationTracker(this, "CallCycle","CallException","CallExceptionReasons","Checklist","ChecklistItem","ChecklistOption","CompleteChecklist","CompleteModule","CreditData","DeliveryDate","District","EquipmentBarcode","EquipmentBarcodeNormal","EquipmentMain","Exclusion","ExcludedProducts","ExcludedAttributes","HplIndicator","HplRecommendedRatio","Listing","ListingsPlant","ManagerCoachingComments","ManualReason","Material","MaterialAccountLayer","MaterialGroup","MaterialStock","Media","OrderHistory","OrderHistoryLayer","OrderItem","OrderMain","OrderQuantityView","OrderReturn","OrderStatus","Outlet","OutletCallCycleView","OutletChecklist","OutletForcedChecklist","OutletListing","Pda","PriorityChecklist","Product","ProductExclusion","ProductExclusionGroups","ProductExclusions","ProductExclusionAttributes","ProductExclusionExceptions","ProductExclusionNames","ProductGrouping","ProductLayer","ProductPalletConfig","ProductReturn","ProductUllage","ReasonCode","RedmartOrders","RedmartProducts","RedmartProductsTemp","RedmartCategories","RedmartSubCategories","RedmartCart","RedScore","Region","Result","ResultItem","ResultLog","ReturnType","Route","SalesOfficeExclusion","SalesTarget","SalesVolume","Session","SessionChecklist","StockTakeHistory","StockTakeHistoryView","Sync","TagNumber","TurnAroundTime","Ullage","VerificationHistory","FormAnswers","LOS","LOSChecklist","LOSChecklistItem","LOSChecklistOption","LOSMedia","ProductLayerTemp","Y_KOTG618","Y_BSA_SD_EXCP_618","CoolerCoding");
  }

  /**
   * Empties every entity table while keeping the tables, their indexes and room_master_table. It
   * then checkpoints and vacuums the file so the freed pages are released.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed on the
    // builder, because deleting every row and vacuuming can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction groups all the deletes. If any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every table back to its earlier rows.
      super.beginTransaction();
      // No table declares a foreign key, so the deletes can run in any order. DELETE leaves
      // sqlite_sequence intact, so AUTOINCREMENT tables continue from their old highest id: after
      // clearing a table whose last id was 57, the next insert gets 58.
      _db.execSQL("DELETE FROM `CallCycle`");
      _db.execSQL("DELETE FROM `CallException`");
      _db.execSQL("DELETE FROM `CallExceptionReasons`");
      _db.execSQL("DELETE FROM `Checklist`");
      _db.execSQL("DELETE FROM `ChecklistItem`");
      _db.execSQL("DELETE FROM `ChecklistOption`");
      _db.execSQL("DELETE FROM `CompleteChecklist`");
      _db.execSQL("DELETE FROM `CompleteModule`");
      _db.execSQL("DELETE FROM `CreditData`");
      _db.execSQL("DELETE FROM `DeliveryDate`");
      _db.execSQL("DELETE FROM `District`");
      _db.execSQL("DELETE FROM `EquipmentBarcode`");
      _db.execSQL("DELETE FROM `EquipmentBarcodeNormal`");
      _db.execSQL("DELETE FROM `EquipmentMain`");
      _db.execSQL("DELETE FROM `Exclusion`");
      _db.execSQL("DELETE FROM `ExcludedProducts`");
      _db.execSQL("DELETE FROM `ExcludedAttributes`");
      _db.execSQL("DELETE FROM `HplIndicator`");
      _db.execSQL("DELETE FROM `HplRecommendedRatio`");
      _db.execSQL("DELETE FROM `Listing`");
      _db.execSQL("DELETE FROM `ListingsPlant`");
      _db.execSQL("DELETE FROM `ManagerCoachingComments`");
      _db.execSQL("DELETE FROM `ManualReason`");
      _db.execSQL("DELETE FROM `Material`");
      _db.execSQL("DELETE FROM `MaterialAccountLayer`");
      _db.execSQL("DELETE FROM `MaterialGroup`");
      _db.execSQL("DELETE FROM `MaterialStock`");
      _db.execSQL("DELETE FROM `Media`");
      _db.execSQL("DELETE FROM `OrderHistory`");
      _db.execSQL("DELETE FROM `OrderHistoryLayer`");
      _db.execSQL("DELETE FROM `OrderItem`");
      _db.execSQL("DELETE FROM `OrderMain`");
      _db.execSQL("DELETE FROM `OrderQuantityView`");
      _db.execSQL("DELETE FROM `OrderReturn`");
      _db.execSQL("DELETE FROM `OrderStatus`");
      _db.execSQL("DELETE FROM `Outlet`");
      _db.execSQL("DELETE FROM `OutletCallCycleView`");
      _db.execSQL("DELETE FROM `OutletChecklist`");
      _db.execSQL("DELETE FROM `OutletForcedChecklist`");
      _db.execSQL("DELETE FROM `OutletListing`");
      _db.execSQL("DELETE FROM `Pda`");
      _db.execSQL("DELETE FROM `PriorityChecklist`");
      _db.execSQL("DELETE FROM `Product`");
      _db.execSQL("DELETE FROM `ProductExclusion`");
      _db.execSQL("DELETE FROM `ProductExclusionGroups`");
      _db.execSQL("DELETE FROM `ProductExclusions`");
      _db.execSQL("DELETE FROM `ProductExclusionAttributes`");
      _db.execSQL("DELETE FROM `ProductExclusionExceptions`");
      _db.execSQL("DELETE FROM `ProductExclusionNames`");
      _db.execSQL("DELETE FROM `ProductGrouping`");
      _db.execSQL("DELETE FROM `ProductLayer`");
      _db.execSQL("DELETE FROM `ProductPalletConfig`");
      _db.execSQL("DELETE FROM `ProductReturn`");
      _db.execSQL("DELETE FROM `ProductUllage`");
      _db.execSQL("DELETE FROM `ReasonCode`");
      _db.execSQL("DELETE FROM `RedmartOrders`");
      _db.execSQL("DELETE FROM `RedmartProducts`");
      _db.execSQL("DELETE FROM `RedmartProductsTemp`");
      _db.execSQL("DELETE FROM `RedmartCategories`");
      _db.execSQL("DELETE FROM `RedmartSubCategories`");
      _db.execSQL("DELETE FROM `RedmartCart`");
      _db.execSQL("DELETE FROM `RedScore`");
      _db.execSQL("DELETE FROM `Region`");
      _db.execSQL("DELETE FROM `Result`");
      _db.execSQL("DELETE FROM `ResultItem`");
      _db.execSQL("DELETE FROM `ResultLog`");
      _db.execSQL("DELETE FROM `ReturnType`");
      _db.execSQL("DELETE FROM `Route`");
      _db.execSQL("DELETE FROM `SalesOfficeExclusion`");
      _db.execSQL("DELETE FROM `SalesTarget`");
      _db.execSQL("DELETE FROM `SalesVolume`");
      _db.execSQL("DELETE FROM `Session`");
      _db.execSQL("DELETE FROM `SessionChecklist`");
      _db.execSQL("DELETE FROM `StockTakeHistory`");
      _db.execSQL("DELETE FROM `StockTakeHistoryView`");
      _db.execSQL("DELETE FROM `Sync`");
      _db.execSQL("DELETE FROM `TagNumber`");
      _db.execSQL("DELETE FROM `TurnAroundTime`");
      _db.execSQL("DELETE FROM `Ullage`");
      _db.execSQL("DELETE FROM `VerificationHistory`");
      _db.execSQL("DELETE FROM `FormAnswers`");
      _db.execSQL("DELETE FROM `LOS`");
      _db.execSQL("DELETE FROM `LOSChecklist`");
      _db.execSQL("DELETE FROM `LOSChecklistItem`");
      _db.execSQL("DELETE FROM `LOSChecklistOption`");
      _db.execSQL("DELETE FROM `LOSMedia`");
      _db.execSQL("DELETE FROM `ProductLayerTemp`");
      _db.execSQL("DELETE FROM `Y_KOTG618`");
      _db.execSQL("DELETE FROM `Y_BSA_SD_EXCP_618`");
      _db.execSQL("DELETE FROM `CoolerCoding`");
      // Marks the transaction successful only after the last DELETE has run, so a partial clear
      // never commits.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back, and runs even when a DELETE threw.
      super.endTransaction();
      // The checkpoint copies the write-ahead log back into the main file. Its result cursor is
      // closed at once because only the side effect matters, and it runs even after a rollback.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had opened an outer transaction,
      // endTransaction only closed the inner one, so the connection is still in a transaction and
      // VACUUM is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the pages freed by the deletes go back to the file system and the
        // file shrinks.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the one CallCycleDAO_Impl for this database. It is built on the first call and
   * returned unchanged on every later call from any thread.
   */
  @Override
  public CallCycleDAO callCycleDAO() {
    // The fast path: once the DAO exists, callers get it with a single volatile read and no
    // locking.
    if (_callCycleDAO != null) {
      return _callCycleDAO;
    } else {
      // The lock is the database object itself, shared by every accessor in this class. First
      // calls to two different DAOs from two threads therefore wait on each other, but only for
      // one constructor call.
      synchronized(this) {
        // Checked again under the lock. If threads A and B both saw null above, A builds the DAO
        // and leaves, then B finds the field set here and returns A's instance instead of building
        // a second one.
        if(_callCycleDAO == null) {
          // The DAO is handed this database. If its constructor throws, the field stays null and
          // the next call tries again.
          _callCycleDAO = new CallCycleDAO_Impl(this);
        }
        // Returning inside the lock hands back the value this thread just wrote or just found, so
        // the result is never null.
        return _callCycleDAO;
      }
    }
  }

  /**
   * Caches _callExceptionDAO in the same way. The instance outlives clearAllTables, which deletes
   * only rows and never resets these fields.
   */
  @Override
  public CallExceptionDAO callExceptionDAO() {
    if (_callExceptionDAO != null) {
      return _callExceptionDAO;
    } else {
      synchronized(this) {
        if(_callExceptionDAO == null) {
          _callExceptionDAO = new CallExceptionDAO_Impl(this);
        }
        return _callExceptionDAO;
      }
    }
  }

  /**
   * Builds CallExceptionReasonsDAO_Impl only when first asked, so code paths that never call this
   * never create the object.
   */
  @Override
  public CallExceptionReasonsDAO callExceptionReasonsDAO() {
    if (_callExceptionReasonsDAO != null) {
      return _callExceptionReasonsDAO;
    } else {
      synchronized(this) {
        if(_callExceptionReasonsDAO == null) {
          _callExceptionReasonsDAO = new CallExceptionReasonsDAO_Impl(this);
        }
        return _callExceptionReasonsDAO;
      }
    }
  }

  /**
   * Every call returns the same ChecklistDAO object, so identity comparisons between results from
   * different threads hold.
   */
  @Override
  public ChecklistDAO checklistDAO() {
    if (_checklistDAO != null) {
      return _checklistDAO;
    } else {
      synchronized(this) {
        if(_checklistDAO == null) {
          _checklistDAO = new ChecklistDAO_Impl(this);
        }
        return _checklistDAO;
      }
    }
  }

  /**
   * Caches _checklistItemDAO. While the first call is still running the constructor, a second
   * caller blocks on the shared lock and then receives the finished object.
   */
  @Override
  public ChecklistItemDAO checklistItemDAO() {
    if (_checklistItemDAO != null) {
      return _checklistItemDAO;
    } else {
      synchronized(this) {
        if(_checklistItemDAO == null) {
          _checklistItemDAO = new ChecklistItemDAO_Impl(this);
        }
        return _checklistItemDAO;
      }
    }
  }

  /**
   * Creates ChecklistOptionDAO_Impl bound to this database instance. A second MyDatabase_Impl
   * would keep its own, separate DAO.
   */
  @Override
  public ChecklistOptionDAO checklistOptionDAO() {
    if (_checklistOptionDAO != null) {
      return _checklistOptionDAO;
    } else {
      synchronized(this) {
        if(_checklistOptionDAO == null) {
          _checklistOptionDAO = new ChecklistOptionDAO_Impl(this);
        }
        return _checklistOptionDAO;
      }
    }
  }

  /**
   * Caches _completeChecklistDAO behind the shared database lock after the unlocked fast-path
   * read.
   */
  @Override
  public CompleteChecklistDAO completeChecklistDAO() {
    if (_completeChecklistDAO != null) {
      return _completeChecklistDAO;
    } else {
      synchronized(this) {
        if(_completeChecklistDAO == null) {
          _completeChecklistDAO = new CompleteChecklistDAO_Impl(this);
        }
        return _completeChecklistDAO;
      }
    }
  }

  /**
   * Returns the CompleteModuleDAO singleton for this database, creating it on first use.
   */
  @Override
  public CompleteModuleDAO completeModuleDAO() {
    if (_completeModuleDAO != null) {
      return _completeModuleDAO;
    } else {
      synchronized(this) {
        if(_completeModuleDAO == null) {
          _completeModuleDAO = new CompleteModuleDAO_Impl(this);
        }
        return _completeModuleDAO;
      }
    }
  }

  /**
   * Caches _creditDataDAO. After the first call, readers skip the synchronized block entirely.
   */
  @Override
  public CreditDataDAO creditDataDAO() {
    if (_creditDataDAO != null) {
      return _creditDataDAO;
    } else {
      synchronized(this) {
        if(_creditDataDAO == null) {
          _creditDataDAO = new CreditDataDAO_Impl(this);
        }
        return _creditDataDAO;
      }
    }
  }

  /**
   * Builds DeliveryDateDAO_Impl at most once per database instance, even under concurrent first
   * calls.
   */
  @Override
  public DeliveryDateDAO deliveryDateDAO() {
    if (_deliveryDateDAO != null) {
      return _deliveryDateDAO;
    } else {
      synchronized(this) {
        if(_deliveryDateDAO == null) {
          _deliveryDateDAO = new DeliveryDateDAO_Impl(this);
        }
        return _deliveryDateDAO;
      }
    }
  }

  /**
   * Caches _deliveryDateXDAO with the same check, lock and re-check sequence as the other
   * accessors.
   */
  @Override
  public DeliveryDateXDAO deliveryDateXDAO() {
    if (_deliveryDateXDAO != null) {
      return _deliveryDateXDAO;
    } else {
      synchronized(this) {
        if(_deliveryDateXDAO == null) {
          _deliveryDateXDAO = new DeliveryDateXDAO_Impl(this);
        }
        return _deliveryDateXDAO;
      }
    }
  }

  /**
   * Returns the cached DistrictDAO, building it with this database on the first call.
   */
  @Override
  public DistrictDAO districtDAO() {
    if (_districtDAO != null) {
      return _districtDAO;
    } else {
      synchronized(this) {
        if(_districtDAO == null) {
          _districtDAO = new DistrictDAO_Impl(this);
        }
        return _districtDAO;
      }
    }
  }

  /**
   * Caches _equipmentBarcodeDAO. A constructor failure leaves the field null so a later call can
   * retry.
   */
  @Override
  public EquipmentBarcodeDAO equipmentBarcodeDAO() {
    if (_equipmentBarcodeDAO != null) {
      return _equipmentBarcodeDAO;
    } else {
      synchronized(this) {
        if(_equipmentBarcodeDAO == null) {
          _equipmentBarcodeDAO = new EquipmentBarcodeDAO_Impl(this);
        }
        return _equipmentBarcodeDAO;
      }
    }
  }

  /**
   * Returns the EquipmentMainDAO shared by all callers of this database instance.
   */
  @Override
  public EquipmentMainDAO equipmentMainDAO() {
    if (_equipmentMainDAO != null) {
      return _equipmentMainDAO;
    } else {
      synchronized(this) {
        if(_equipmentMainDAO == null) {
          _equipmentMainDAO = new EquipmentMainDAO_Impl(this);
        }
        return _equipmentMainDAO;
      }
    }
  }

  /**
   * Caches _exclusionDAO, guarded by the lock that every other accessor here also uses.
   */
  @Override
  public ExclusionDAO exclusionDAO() {
    if (_exclusionDAO != null) {
      return _exclusionDAO;
    } else {
      synchronized(this) {
        if(_exclusionDAO == null) {
          _exclusionDAO = new ExclusionDAO_Impl(this);
        }
        return _exclusionDAO;
      }
    }
  }

  /**
   * Builds ExcludedProductsDAO_Impl once, then returns it without locking.
   */
  @Override
  public ExcludedProductsDAO excludedProductsDAO() {
    if (_excludedProductsDAO != null) {
      return _excludedProductsDAO;
    } else {
      synchronized(this) {
        if(_excludedProductsDAO == null) {
          _excludedProductsDAO = new ExcludedProductsDAO_Impl(this);
        }
        return _excludedProductsDAO;
      }
    }
  }

  /**
   * Caches _excludedAttributesDAO in its volatile field, with the same fast path and locked
   * re-check.
   */
  @Override
  public ExcludedAttributesDAO excludedAttributesDAO() {
    if (_excludedAttributesDAO != null) {
      return _excludedAttributesDAO;
    } else {
      synchronized(this) {
        if(_excludedAttributesDAO == null) {
          _excludedAttributesDAO = new ExcludedAttributesDAO_Impl(this);
        }
        return _excludedAttributesDAO;
      }
    }
  }

  /**
   * Returns the HplIndicatorDAO singleton, constructed with this database the first time.
   */
  @Override
  public HplIndicatorDAO hplIndicatorDAO() {
    if (_hplIndicatorDAO != null) {
      return _hplIndicatorDAO;
    } else {
      synchronized(this) {
        if(_hplIndicatorDAO == null) {
          _hplIndicatorDAO = new HplIndicatorDAO_Impl(this);
        }
        return _hplIndicatorDAO;
      }
    }
  }

  /**
   * Caches _hplRecommendedRatioDAO. Concurrent first callers all end up holding the same instance.
   */
  @Override
  public HplRecommendedRatioDAO hplRecommendedRatioDAO() {
    if (_hplRecommendedRatioDAO != null) {
      return _hplRecommendedRatioDAO;
    } else {
      synchronized(this) {
        if(_hplRecommendedRatioDAO == null) {
          _hplRecommendedRatioDAO = new HplRecommendedRatioDAO_Impl(this);
        }
        return _hplRecommendedRatioDAO;
      }
    }
  }

  /**
   * Builds ListingDAO_Impl on the first call; later calls return the stored field directly.
   */
  @Override
  public ListingDAO listingDAO() {
    if (_listingDAO != null) {
      return _listingDAO;
    } else {
      synchronized(this) {
        if(_listingDAO == null) {
          _listingDAO = new ListingDAO_Impl(this);
        }
        return _listingDAO;
      }
    }
  }

  /**
   * Caches _listingPlantDAO; the accessor name keeps the singular Listing, unlike the
   * ListingsPlant table name.
   */
  @Override
  public ListingPlantDAO listingPlantDAO() {
    if (_listingPlantDAO != null) {
      return _listingPlantDAO;
    } else {
      synchronized(this) {
        if(_listingPlantDAO == null) {
          _listingPlantDAO = new ListingPlantDAO_Impl(this);
        }
        return _listingPlantDAO;
      }
    }
  }

  /**
   * Returns the ManagerCoachingCommentsDAO created once for this database.
   */
  @Override
  public ManagerCoachingCommentsDAO managerCoachingCommentsDAO() {
    if (_managerCoachingCommentsDAO != null) {
      return _managerCoachingCommentsDAO;
    } else {
      synchronized(this) {
        if(_managerCoachingCommentsDAO == null) {
          _managerCoachingCommentsDAO = new ManagerCoachingCommentsDAO_Impl(this);
        }
        return _managerCoachingCommentsDAO;
      }
    }
  }

  /**
   * Caches _manualReasonDAO behind the shared lock on this database object.
   */
  @Override
  public ManualReasonDAO manualReasonDAO() {
    if (_manualReasonDAO != null) {
      return _manualReasonDAO;
    } else {
      synchronized(this) {
        if(_manualReasonDAO == null) {
          _manualReasonDAO = new ManualReasonDAO_Impl(this);
        }
        return _manualReasonDAO;
      }
    }
  }

  /**
   * Builds MaterialAccountLayerDAO_Impl at most once per database instance.
   */
  @Override
  public MaterialAccountLayerDAO materialAccountLayerDAO() {
    if (_materialAccountLayerDAO != null) {
      return _materialAccountLayerDAO;
    } else {
      synchronized(this) {
        if(_materialAccountLayerDAO == null) {
          _materialAccountLayerDAO = new MaterialAccountLayerDAO_Impl(this);
        }
        return _materialAccountLayerDAO;
      }
    }
  }

  /**
   * Returns the cached MaterialDAO; only the first call pays for construction under the lock.
   */
  @Override
  public MaterialDAO materialDAO() {
    if (_materialDAO != null) {
      return _materialDAO;
    } else {
      synchronized(this) {
        if(_materialDAO == null) {
          _materialDAO = new MaterialDAO_Impl(this);
        }
        return _materialDAO;
      }
    }
  }

  /**
   * Caches _materialGroupDAO, with an unlocked read first and a locked re-check when it is still
   * null.
   */
  @Override
  public MaterialGroupDAO materialGroupDAO() {
    if (_materialGroupDAO != null) {
      return _materialGroupDAO;
    } else {
      synchronized(this) {
        if(_materialGroupDAO == null) {
          _materialGroupDAO = new MaterialGroupDAO_Impl(this);
        }
        return _materialGroupDAO;
      }
    }
  }

  /**
   * Returns the MaterialStockDAO shared across threads for this database.
   */
  @Override
  public MaterialStockDAO materialStockDAO() {
    if (_materialStockDAO != null) {
      return _materialStockDAO;
    } else {
      synchronized(this) {
        if(_materialStockDAO == null) {
          _materialStockDAO = new MaterialStockDAO_Impl(this);
        }
        return _materialStockDAO;
      }
    }
  }

  /**
   * Caches _mediaDAO; the object returned is the same one for the life of this instance.
   */
  @Override
  public MediaDAO mediaDAO() {
    if (_mediaDAO != null) {
      return _mediaDAO;
    } else {
      synchronized(this) {
        if(_mediaDAO == null) {
          _mediaDAO = new MediaDAO_Impl(this);
        }
        return _mediaDAO;
      }
    }
  }

  /**
   * Builds ProductExclusionGroupsDAO_Impl lazily, under the shared lock.
   */
  @Override
  public ProductExclusionGroupsDAO productExclusionGroupsDAO() {
    if (_productExclusionGroupsDAO != null) {
      return _productExclusionGroupsDAO;
    } else {
      synchronized(this) {
        if(_productExclusionGroupsDAO == null) {
          _productExclusionGroupsDAO = new ProductExclusionGroupsDAO_Impl(this);
        }
        return _productExclusionGroupsDAO;
      }
    }
  }

  /**
   * Caches _productExclusionsDAO. The plural ProductExclusions and the singular ProductExclusion
   * each have their own DAO and field.
   */
  @Override
  public ProductExclusionsDAO productExclusionsDAO() {
    if (_productExclusionsDAO != null) {
      return _productExclusionsDAO;
    } else {
      synchronized(this) {
        if(_productExclusionsDAO == null) {
          _productExclusionsDAO = new ProductExclusionsDAO_Impl(this);
        }
        return _productExclusionsDAO;
      }
    }
  }

  /**
   * Returns the ProductExclusionAttributesDAO singleton for this database.
   */
  @Override
  public ProductExclusionAttributesDAO productExclusionAttributesDAO() {
    if (_productExclusionAttributesDAO != null) {
      return _productExclusionAttributesDAO;
    } else {
      synchronized(this) {
        if(_productExclusionAttributesDAO == null) {
          _productExclusionAttributesDAO = new ProductExclusionAttributesDAO_Impl(this);
        }
        return _productExclusionAttributesDAO;
      }
    }
  }

  /**
   * The method name is singular while the field, interface and class are plural. It overrides
   * MyDatabase's declaration, so callers use this spelling as written.
   */
  @Override
  public ProductExclusionExceptionsDAO productExclusionExceptionDAO() {
    if (_productExclusionExceptionsDAO != null) {
      return _productExclusionExceptionsDAO;
    } else {
      synchronized(this) {
        if(_productExclusionExceptionsDAO == null) {
          _productExclusionExceptionsDAO = new ProductExclusionExceptionsDAO_Impl(this);
        }
        return _productExclusionExceptionsDAO;
      }
    }
  }

  /**
   * Caches _productExclusionNamesDAO after the usual fast path and locked re-check.
   */
  @Override
  public ProductExclusionNamesDAO productExclusionNamesDAO() {
    if (_productExclusionNamesDAO != null) {
      return _productExclusionNamesDAO;
    } else {
      synchronized(this) {
        if(_productExclusionNamesDAO == null) {
          _productExclusionNamesDAO = new ProductExclusionNamesDAO_Impl(this);
        }
        return _productExclusionNamesDAO;
      }
    }
  }

  /**
   * Returns the OrderHistoryDAO created on first use and reused afterwards.
   */
  @Override
  public OrderHistoryDAO orderHistoryDAO() {
    if (_orderHistoryDAO != null) {
      return _orderHistoryDAO;
    } else {
      synchronized(this) {
        if(_orderHistoryDAO == null) {
          _orderHistoryDAO = new OrderHistoryDAO_Impl(this);
        }
        return _orderHistoryDAO;
      }
    }
  }

  /**
   * Caches _orderHistoryLayerDAO behind the database-wide lock.
   */
  @Override
  public OrderHistoryLayerDAO orderHistoryLayerDAO() {
    if (_orderHistoryLayerDAO != null) {
      return _orderHistoryLayerDAO;
    } else {
      synchronized(this) {
        if(_orderHistoryLayerDAO == null) {
          _orderHistoryLayerDAO = new OrderHistoryLayerDAO_Impl(this);
        }
        return _orderHistoryLayerDAO;
      }
    }
  }

  /**
   * Builds OrderItemDAO_Impl once per database instance, even when several threads ask at the same
   * moment.
   */
  @Override
  public OrderItemDAO orderItemDAO() {
    if (_orderItemDAO != null) {
      return _orderItemDAO;
    } else {
      synchronized(this) {
        if(_orderItemDAO == null) {
          _orderItemDAO = new OrderItemDAO_Impl(this);
        }
        return _orderItemDAO;
      }
    }
  }

  /**
   * Caches _orderMainDAO; later calls read the volatile field and return without locking.
   */
  @Override
  public OrderMainDAO orderMainDAO() {
    if (_orderMainDAO != null) {
      return _orderMainDAO;
    } else {
      synchronized(this) {
        if(_orderMainDAO == null) {
          _orderMainDAO = new OrderMainDAO_Impl(this);
        }
        return _orderMainDAO;
      }
    }
  }

  /**
   * Returns the OrderQuantityViewDAO singleton bound to this database.
   */
  @Override
  public OrderQuantityViewDAO orderQuantityViewDAO() {
    if (_orderQuantityViewDAO != null) {
      return _orderQuantityViewDAO;
    } else {
      synchronized(this) {
        if(_orderQuantityViewDAO == null) {
          _orderQuantityViewDAO = new OrderQuantityViewDAO_Impl(this);
        }
        return _orderQuantityViewDAO;
      }
    }
  }

  /**
   * Caches _orderReturnDAO. Under concurrent first calls, the second thread finds it set during
   * its locked re-check.
   */
  @Override
  public OrderReturnDAO orderReturnDAO() {
    if (_orderReturnDAO != null) {
      return _orderReturnDAO;
    } else {
      synchronized(this) {
        if(_orderReturnDAO == null) {
          _orderReturnDAO = new OrderReturnDAO_Impl(this);
        }
        return _orderReturnDAO;
      }
    }
  }

  /**
   * Returns the cached OrderStatusDAO, building it on the first call.
   */
  @Override
  public OrderStatusDAO orderStatusDAO() {
    if (_orderStatusDAO != null) {
      return _orderStatusDAO;
    } else {
      synchronized(this) {
        if(_orderStatusDAO == null) {
          _orderStatusDAO = new OrderStatusDAO_Impl(this);
        }
        return _orderStatusDAO;
      }
    }
  }

  /**
   * Caches _outletCallCycleViewDAO with the shared lock and double check.
   */
  @Override
  public OutletCallCycleViewDAO outletCallCycleViewDAO() {
    if (_outletCallCycleViewDAO != null) {
      return _outletCallCycleViewDAO;
    } else {
      synchronized(this) {
        if(_outletCallCycleViewDAO == null) {
          _outletCallCycleViewDAO = new OutletCallCycleViewDAO_Impl(this);
        }
        return _outletCallCycleViewDAO;
      }
    }
  }

  /**
   * Builds OutletChecklistDAO_Impl on first use; each later call returns that same instance.
   */
  @Override
  public OutletChecklistDAO outletChecklistDAO() {
    if (_outletChecklistDAO != null) {
      return _outletChecklistDAO;
    } else {
      synchronized(this) {
        if(_outletChecklistDAO == null) {
          _outletChecklistDAO = new OutletChecklistDAO_Impl(this);
        }
        return _outletChecklistDAO;
      }
    }
  }

  /**
   * Returns the OutletDAO shared by every caller of this database.
   */
  @Override
  public OutletDAO outletDAO() {
    if (_outletDAO != null) {
      return _outletDAO;
    } else {
      synchronized(this) {
        if(_outletDAO == null) {
          _outletDAO = new OutletDAO_Impl(this);
        }
        return _outletDAO;
      }
    }
  }

  /**
   * Caches _outletForcedChecklistDAO. A failed construction leaves it null so it can be retried.
   */
  @Override
  public OutletForcedChecklistDAO outletForcedChecklistDAO() {
    if (_outletForcedChecklistDAO != null) {
      return _outletForcedChecklistDAO;
    } else {
      synchronized(this) {
        if(_outletForcedChecklistDAO == null) {
          _outletForcedChecklistDAO = new OutletForcedChecklistDAO_Impl(this);
        }
        return _outletForcedChecklistDAO;
      }
    }
  }

  /**
   * Returns the OutletListingDAO created once for this database.
   */
  @Override
  public OutletListingDAO outletListingDAO() {
    if (_outletListingDAO != null) {
      return _outletListingDAO;
    } else {
      synchronized(this) {
        if(_outletListingDAO == null) {
          _outletListingDAO = new OutletListingDAO_Impl(this);
        }
        return _outletListingDAO;
      }
    }
  }

  /**
   * Caches _pdaDAO, the field that the class's field documentation sits above.
   */
  @Override
  public PdaDAO pdaDAO() {
    if (_pdaDAO != null) {
      return _pdaDAO;
    } else {
      synchronized(this) {
        if(_pdaDAO == null) {
          _pdaDAO = new PdaDAO_Impl(this);
        }
        return _pdaDAO;
      }
    }
  }

  /**
   * Builds PriorityChecklistDAO_Impl lazily under the lock shared with the other accessors.
   */
  @Override
  public PriorityChecklistDAO priorityChecklistDAO() {
    if (_priorityChecklistDAO != null) {
      return _priorityChecklistDAO;
    } else {
      synchronized(this) {
        if(_priorityChecklistDAO == null) {
          _priorityChecklistDAO = new PriorityChecklistDAO_Impl(this);
        }
        return _priorityChecklistDAO;
      }
    }
  }

  /**
   * Returns the cached ProductDAO; only the first call enters the synchronized block.
   */
  @Override
  public ProductDAO productDAO() {
    if (_productDAO != null) {
      return _productDAO;
    } else {
      synchronized(this) {
        if(_productDAO == null) {
          _productDAO = new ProductDAO_Impl(this);
        }
        return _productDAO;
      }
    }
  }

  /**
   * Caches _productExclusionDAO, distinct from the plural _productExclusionsDAO.
   */
  @Override
  public ProductExclusionDAO productExclusionDAO() {
    if (_productExclusionDAO != null) {
      return _productExclusionDAO;
    } else {
      synchronized(this) {
        if(_productExclusionDAO == null) {
          _productExclusionDAO = new ProductExclusionDAO_Impl(this);
        }
        return _productExclusionDAO;
      }
    }
  }

  /**
   * Returns the ProductGroupingDAO singleton for this instance.
   */
  @Override
  public ProductGroupingDAO productGroupingDAO() {
    if (_productGroupingDAO != null) {
      return _productGroupingDAO;
    } else {
      synchronized(this) {
        if(_productGroupingDAO == null) {
          _productGroupingDAO = new ProductGroupingDAO_Impl(this);
        }
        return _productGroupingDAO;
      }
    }
  }

  /**
   * Caches _productLayerDAO. ProductLayerTemp has its own accessor and field further down.
   */
  @Override
  public ProductLayerDAO productLayerDAO() {
    if (_productLayerDAO != null) {
      return _productLayerDAO;
    } else {
      synchronized(this) {
        if(_productLayerDAO == null) {
          _productLayerDAO = new ProductLayerDAO_Impl(this);
        }
        return _productLayerDAO;
      }
    }
  }

  /**
   * Builds ProductPalletConfigDAO_Impl at most once, with this database passed to its constructor.
   */
  @Override
  public ProductPalletConfigDAO productPalletConfigDAO() {
    if (_productPalletConfigDAO != null) {
      return _productPalletConfigDAO;
    } else {
      synchronized(this) {
        if(_productPalletConfigDAO == null) {
          _productPalletConfigDAO = new ProductPalletConfigDAO_Impl(this);
        }
        return _productPalletConfigDAO;
      }
    }
  }

  /**
   * Returns the cached ProductReturnDAO, created on first use.
   */
  @Override
  public ProductReturnDAO productReturnDAO() {
    if (_productReturnDAO != null) {
      return _productReturnDAO;
    } else {
      synchronized(this) {
        if(_productReturnDAO == null) {
          _productReturnDAO = new ProductReturnDAO_Impl(this);
        }
        return _productReturnDAO;
      }
    }
  }

  /**
   * Caches _productUllageDAO behind the shared database lock.
   */
  @Override
  public ProductUllageDAO productUllageDAO() {
    if (_productUllageDAO != null) {
      return _productUllageDAO;
    } else {
      synchronized(this) {
        if(_productUllageDAO == null) {
          _productUllageDAO = new ProductUllageDAO_Impl(this);
        }
        return _productUllageDAO;
      }
    }
  }

  /**
   * Returns the ReasonCodeDAO shared across threads.
   */
  @Override
  public ReasonCodeDAO reasonCodeDAO() {
    if (_reasonCodeDAO != null) {
      return _reasonCodeDAO;
    } else {
      synchronized(this) {
        if(_reasonCodeDAO == null) {
          _reasonCodeDAO = new ReasonCodeDAO_Impl(this);
        }
        return _reasonCodeDAO;
      }
    }
  }

  /**
   * Caches _redScoreDAO with the unlocked read followed by the locked re-check.
   */
  @Override
  public RedScoreDAO redScoreDAO() {
    if (_redScoreDAO != null) {
      return _redScoreDAO;
    } else {
      synchronized(this) {
        if(_redScoreDAO == null) {
          _redScoreDAO = new RedScoreDAO_Impl(this);
        }
        return _redScoreDAO;
      }
    }
  }

  /**
   * The method name capitalises the M of Redmart, unlike the field and class. It overrides
   * MyDatabase's declaration, so callers use it as spelled.
   */
  @Override
  public RedmartProductsDAO redMartProductsDAO() {
    if (_redmartProductsDAO != null) {
      return _redmartProductsDAO;
    } else {
      synchronized(this) {
        if(_redmartProductsDAO == null) {
          _redmartProductsDAO = new RedmartProductsDAO_Impl(this);
        }
        return _redmartProductsDAO;
      }
    }
  }

  /**
   * Caches _redmartProductsTempDAO, which is separate from the DAO for RedmartProducts.
   */
  @Override
  public RedmartProductsTempDAO redmartProductsTempDAO() {
    if (_redmartProductsTempDAO != null) {
      return _redmartProductsTempDAO;
    } else {
      synchronized(this) {
        if(_redmartProductsTempDAO == null) {
          _redmartProductsTempDAO = new RedmartProductsTempDAO_Impl(this);
        }
        return _redmartProductsTempDAO;
      }
    }
  }

  /**
   * Returns the RedmartCategoriesDAO built once for this database.
   */
  @Override
  public RedmartCategoriesDAO redmartCategoriesDAO() {
    if (_redmartCategoriesDAO != null) {
      return _redmartCategoriesDAO;
    } else {
      synchronized(this) {
        if(_redmartCategoriesDAO == null) {
          _redmartCategoriesDAO = new RedmartCategoriesDAO_Impl(this);
        }
        return _redmartCategoriesDAO;
      }
    }
  }

  /**
   * Caches _redmartSubCategoriesDAO under the shared lock.
   */
  @Override
  public RedmartSubCategoriesDAO redmartSubCategoriesDAO() {
    if (_redmartSubCategoriesDAO != null) {
      return _redmartSubCategoriesDAO;
    } else {
      synchronized(this) {
        if(_redmartSubCategoriesDAO == null) {
          _redmartSubCategoriesDAO = new RedmartSubCategoriesDAO_Impl(this);
        }
        return _redmartSubCategoriesDAO;
      }
    }
  }

  /**
   * Builds RedmartCartDAO_Impl lazily and returns the same object afterwards.
   */
  @Override
  public RedmartCartDAO redmartCartDAO() {
    if (_redmartCartDAO != null) {
      return _redmartCartDAO;
    } else {
      synchronized(this) {
        if(_redmartCartDAO == null) {
          _redmartCartDAO = new RedmartCartDAO_Impl(this);
        }
        return _redmartCartDAO;
      }
    }
  }

  /**
   * Returns the cached RegionDAO; concurrent first callers share one instance.
   */
  @Override
  public RegionDAO regionDAO() {
    if (_regionDAO != null) {
      return _regionDAO;
    } else {
      synchronized(this) {
        if(_regionDAO == null) {
          _regionDAO = new RegionDAO_Impl(this);
        }
        return _regionDAO;
      }
    }
  }

  /**
   * Caches _resultDAO. Once it is set, each call costs a single volatile read.
   */
  @Override
  public ResultDAO resultDAO() {
    if (_resultDAO != null) {
      return _resultDAO;
    } else {
      synchronized(this) {
        if(_resultDAO == null) {
          _resultDAO = new ResultDAO_Impl(this);
        }
        return _resultDAO;
      }
    }
  }

  /**
   * Returns the ResultItemDAO singleton bound to this database.
   */
  @Override
  public ResultItemDAO resultItemDAO() {
    if (_resultItemDAO != null) {
      return _resultItemDAO;
    } else {
      synchronized(this) {
        if(_resultItemDAO == null) {
          _resultItemDAO = new ResultItemDAO_Impl(this);
        }
        return _resultItemDAO;
      }
    }
  }

  /**
   * Caches _resultLogDAO after the usual check, lock and re-check.
   */
  @Override
  public ResultLogDAO resultLogDAO() {
    if (_resultLogDAO != null) {
      return _resultLogDAO;
    } else {
      synchronized(this) {
        if(_resultLogDAO == null) {
          _resultLogDAO = new ResultLogDAO_Impl(this);
        }
        return _resultLogDAO;
      }
    }
  }

  /**
   * Returns the ReturnTypeDAO, building it on the first call.
   */
  @Override
  public ReturnTypeDAO returnTypeDAO() {
    if (_returnTypeDAO != null) {
      return _returnTypeDAO;
    } else {
      synchronized(this) {
        if(_returnTypeDAO == null) {
          _returnTypeDAO = new ReturnTypeDAO_Impl(this);
        }
        return _returnTypeDAO;
      }
    }
  }

  /**
   * Caches _routeDAO behind the database-wide lock.
   */
  @Override
  public RouteDAO routeDAO() {
    if (_routeDAO != null) {
      return _routeDAO;
    } else {
      synchronized(this) {
        if(_routeDAO == null) {
          _routeDAO = new RouteDAO_Impl(this);
        }
        return _routeDAO;
      }
    }
  }

  /**
   * Builds SalesOfficeExclusionDAO_Impl once per database instance.
   */
  @Override
  public SalesOfficeExclusionDAO salesOfficeExclusionDAO() {
    if (_salesOfficeExclusionDAO != null) {
      return _salesOfficeExclusionDAO;
    } else {
      synchronized(this) {
        if(_salesOfficeExclusionDAO == null) {
          _salesOfficeExclusionDAO = new SalesOfficeExclusionDAO_Impl(this);
        }
        return _salesOfficeExclusionDAO;
      }
    }
  }

  /**
   * Returns the cached SalesTargetDAO.
   */
  @Override
  public SalesTargetDAO salesTargetDAO() {
    if (_salesTargetDAO != null) {
      return _salesTargetDAO;
    } else {
      synchronized(this) {
        if(_salesTargetDAO == null) {
          _salesTargetDAO = new SalesTargetDAO_Impl(this);
        }
        return _salesTargetDAO;
      }
    }
  }

  /**
   * Caches _sessionChecklistDAO, separate from the DAO for Session.
   */
  @Override
  public SessionChecklistDAO sessionChecklistDAO() {
    if (_sessionChecklistDAO != null) {
      return _sessionChecklistDAO;
    } else {
      synchronized(this) {
        if(_sessionChecklistDAO == null) {
          _sessionChecklistDAO = new SessionChecklistDAO_Impl(this);
        }
        return _sessionChecklistDAO;
      }
    }
  }

  /**
   * Returns the SessionDAO singleton, created with this database on first use.
   */
  @Override
  public SessionDAO sessionDAO() {
    if (_sessionDAO != null) {
      return _sessionDAO;
    } else {
      synchronized(this) {
        if(_sessionDAO == null) {
          _sessionDAO = new SessionDAO_Impl(this);
        }
        return _sessionDAO;
      }
    }
  }

  /**
   * Caches _stockTakeHistoryDAO; the view-named table has its own accessor next.
   */
  @Override
  public StockTakeHistoryDAO stockTakeHistoryDAO() {
    if (_stockTakeHistoryDAO != null) {
      return _stockTakeHistoryDAO;
    } else {
      synchronized(this) {
        if(_stockTakeHistoryDAO == null) {
          _stockTakeHistoryDAO = new StockTakeHistoryDAO_Impl(this);
        }
        return _stockTakeHistoryDAO;
      }
    }
  }

  /**
   * Returns the StockTakeHistoryViewDAO built once for this instance.
   */
  @Override
  public StockTakeHistoryViewDAO stockTakeHistoryViewDAO() {
    if (_stockTakeHistoryViewDAO != null) {
      return _stockTakeHistoryViewDAO;
    } else {
      synchronized(this) {
        if(_stockTakeHistoryViewDAO == null) {
          _stockTakeHistoryViewDAO = new StockTakeHistoryViewDAO_Impl(this);
        }
        return _stockTakeHistoryViewDAO;
      }
    }
  }

  /**
   * Caches _syncDAO under the shared lock, with the unlocked fast path first.
   */
  @Override
  public SyncDAO syncDAO() {
    if (_syncDAO != null) {
      return _syncDAO;
    } else {
      synchronized(this) {
        if(_syncDAO == null) {
          _syncDAO = new SyncDAO_Impl(this);
        }
        return _syncDAO;
      }
    }
  }

  /**
   * Returns the cached TagNumberDAO.
   */
  @Override
  public TagNumberDAO tagNumberDAO() {
    if (_tagNumberDAO != null) {
      return _tagNumberDAO;
    } else {
      synchronized(this) {
        if(_tagNumberDAO == null) {
          _tagNumberDAO = new TagNumberDAO_Impl(this);
        }
        return _tagNumberDAO;
      }
    }
  }

  /**
   * Caches _ullageDAO, separate from _productUllageDAO.
   */
  @Override
  public UllageDAO ullageDAO() {
    if (_ullageDAO != null) {
      return _ullageDAO;
    } else {
      synchronized(this) {
        if(_ullageDAO == null) {
          _ullageDAO = new UllageDAO_Impl(this);
        }
        return _ullageDAO;
      }
    }
  }

  /**
   * Builds VerificationHistoryDAO_Impl lazily and reuses it afterwards.
   */
  @Override
  public VerificationHistoryDAO verificationHistoryDAO() {
    if (_verificationHistoryDAO != null) {
      return _verificationHistoryDAO;
    } else {
      synchronized(this) {
        if(_verificationHistoryDAO == null) {
          _verificationHistoryDAO = new VerificationHistoryDAO_Impl(this);
        }
        return _verificationHistoryDAO;
      }
    }
  }

  /**
   * Fills _lOSChecklistDAO; the accessor's los prefix is lower-case while the field keeps lOS.
   */
  @Override
  public LOSChecklistDAO losChecklistDAO() {
    if (_lOSChecklistDAO != null) {
      return _lOSChecklistDAO;
    } else {
      synchronized(this) {
        if(_lOSChecklistDAO == null) {
          _lOSChecklistDAO = new LOSChecklistDAO_Impl(this);
        }
        return _lOSChecklistDAO;
      }
    }
  }

  /**
   * Caches _lOSChecklistItemDAO, with the same spelling difference between accessor and field.
   */
  @Override
  public LOSChecklistItemDAO losChecklistItemDAO() {
    if (_lOSChecklistItemDAO != null) {
      return _lOSChecklistItemDAO;
    } else {
      synchronized(this) {
        if(_lOSChecklistItemDAO == null) {
          _lOSChecklistItemDAO = new LOSChecklistItemDAO_Impl(this);
        }
        return _lOSChecklistItemDAO;
      }
    }
  }

  /**
   * Returns the LOSChecklistOptionDAO held in _lOSChecklistOptionDAO.
   */
  @Override
  public LOSChecklistOptionDAO losChecklistOptionDAO() {
    if (_lOSChecklistOptionDAO != null) {
      return _lOSChecklistOptionDAO;
    } else {
      synchronized(this) {
        if(_lOSChecklistOptionDAO == null) {
          _lOSChecklistOptionDAO = new LOSChecklistOptionDAO_Impl(this);
        }
        return _lOSChecklistOptionDAO;
      }
    }
  }

  /**
   * Caches _lOSDAO, the field noted earlier as filled only here.
   */
  @Override
  public LOSDAO losDAO() {
    if (_lOSDAO != null) {
      return _lOSDAO;
    } else {
      synchronized(this) {
        if(_lOSDAO == null) {
          _lOSDAO = new LOSDAO_Impl(this);
        }
        return _lOSDAO;
      }
    }
  }

  /**
   * Returns the LOSMediaDAO held in _lOSMediaDAO, created on first use.
   */
  @Override
  public LOSMediaDAO losMediaDAO() {
    if (_lOSMediaDAO != null) {
      return _lOSMediaDAO;
    } else {
      synchronized(this) {
        if(_lOSMediaDAO == null) {
          _lOSMediaDAO = new LOSMediaDAO_Impl(this);
        }
        return _lOSMediaDAO;
      }
    }
  }

  /**
   * Caches _productLayerTempDAO, separate from the ProductLayer DAO.
   */
  @Override
  public ProductLayerTempDAO productLayerTempDAO() {
    if (_productLayerTempDAO != null) {
      return _productLayerTempDAO;
    } else {
      synchronized(this) {
        if(_productLayerTempDAO == null) {
          _productLayerTempDAO = new ProductLayerTempDAO_Impl(this);
        }
        return _productLayerTempDAO;
      }
    }
  }

  /**
   * Fills _yBSASDEXCP618DAO; the accessor keeps the underscored, lower-case form of the type name.
   */
  @Override
  public Y_BSA_SD_EXCP_618_DAO y_bsa_sd_excp_618_dao() {
    if (_yBSASDEXCP618DAO != null) {
      return _yBSASDEXCP618DAO;
    } else {
      synchronized(this) {
        if(_yBSASDEXCP618DAO == null) {
          _yBSASDEXCP618DAO = new Y_BSA_SD_EXCP_618_DAO_Impl(this);
        }
        return _yBSASDEXCP618DAO;
      }
    }
  }

  /**
   * Fills _yKOTG618DAO through the same check, lock and re-check as the rest.
   */
  @Override
  public Y_KOTG618_DAO y_kotg618_dao() {
    if (_yKOTG618DAO != null) {
      return _yKOTG618DAO;
    } else {
      synchronized(this) {
        if(_yKOTG618DAO == null) {
          _yKOTG618DAO = new Y_KOTG618_DAO_Impl(this);
        }
        return _yKOTG618DAO;
      }
    }
  }

  /**
   * The last accessor, which caches _coolerCodingDAO under the lock shared by every accessor in
   * this class.
   */
  @Override
  public CoolerCodingDAO coolerCodingDAO() {
    if (_coolerCodingDAO != null) {
      return _coolerCodingDAO;
    } else {
      synchronized(this) {
        if(_coolerCodingDAO == null) {
          _coolerCodingDAO = new CoolerCodingDAO_Impl(this);
        }
        return _coolerCodingDAO;
      }
    }
  }
}
