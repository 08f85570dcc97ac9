package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.InvalidationTracker;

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

/**
 * Room database whose DAO accessors each create one implementation on first use and hand the same
 * instance back afterwards, with every DAO bound to this database.
 */
public class MyDatabase_Impl extends MyDatabase {
  /**
   * The DAO fields are volatile so a thread that skips the lock on the fast path never sees a
   * half-built DAO. Without volatile, the unlocked null check in the accessors could return an
   * object whose constructor writes are not yet visible.
   */
  private volatile CallCycleDAO _callCycleDAO;

  private volatile CallExceptionDAO _callExceptionDAO;

  private volatile CallExceptionReasonsDAO _callExceptionReasonsDAO;

  private volatile ChecklistDAO _checklistDAO;

  private volatile ChecklistItemDAO _checklistItemDAO;

  private volatile ChecklistOptionDAO _checklistOptionDAO;

  private volatile CompleteChecklistDAO _completeChecklistDAO;

  private volatile CompleteModuleDAO _completeModuleDAO;

  private volatile CreditDataDAO _creditDataDAO;

  private volatile DeliveryDateDAO _deliveryDateDAO;

  private volatile DeliveryDateXDAO _deliveryDateXDAO;

  private volatile DistrictDAO _districtDAO;

  private volatile EquipmentBarcodeDAO _equipmentBarcodeDAO;

  private volatile EquipmentMainDAO _equipmentMainDAO;

  private volatile ExcludedAttributesDAO _excludedAttributesDAO;

  private volatile ExcludedProductsDAO _excludedProductsDAO;

  private volatile ExclusionDAO _exclusionDAO;

  private volatile HplIndicatorDAO _hplIndicatorDAO;

  /**
   * Lists every table whose changes the invalidation tracker reports to observers. A table left
   * off this list never triggers observer refreshes. A table added here also needs its own DELETE
   * in clearAllTables so a wipe covers it.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "CallCycle","CallException","CallExceptionReasons","Checklist","ChecklistItem","ChecklistOption","CompleteChecklist","CompleteModule","CreditData","DeliveryDate","District","EquipmentBarcode","EquipmentBarcodeNormal","EquipmentMain","Exclusion","ExcludedProducts","ExcludedAttributes","HplIndicator","HplRecommendedRatio","Listing","ListingsPlant","ManagerCoachingComments","ManualReason","Material","MaterialAccountLayer","MaterialGroup","MaterialStock","Media","OrderHistory","OrderHistoryLayer","OrderItem","OrderMain","OrderQuantityView","OrderReturn","OrderStatus","Outlet","OutletCallCycleView","OutletChecklist","OutletForcedChecklist","OutletListing","Pda","PriorityChecklist","Product","ProductExclusion","ProductExclusionGroups","ProductExclusions","ProductExclusionAttributes","ProductExclusionExceptions","ProductExclusionNames","ProductGrouping","ProductLayer","ProductPalletConfig","ProductReturn","ProductUllage","ReasonCode","RedmartOrders","RedmartProducts","RedmartProductsTemp","RedmartCategories","RedmartSubCategories","RedmartCart","RedScore","Region","Result","ResultItem","ResultLog","ReturnType","Route","SalesOfficeExclusion","SalesTarget","SalesVolume","Session","SessionChecklist","StockTakeHistory","StockTakeHistoryView","Sync","TagNumber","TurnAroundTime","Ullage","VerificationHistory","FormAnswers","LOS","LOSChecklist","LOSChecklistItem","LOSChecklistOption","LOSMedia","ProductLayerTemp","Y_KOTG618","Y_BSA_SD_EXCP_618","CoolerCoding");
  }

  /**
   * Empties every table in one transaction, then checkpoints the write-ahead log and vacuums the
   * file so deleted rows stop taking up disk space.
   */
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because deleting this many tables and vacuuming can
    // block long enough to freeze the UI.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes run inside one transaction, so readers see either every table full or every
      // table empty, never a mix. Going through the database wrapper instead of the raw connection
      // lets Room's invalidation tracker learn about the changes.
      super.beginTransaction();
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
      // Reached only when every DELETE succeeded. If any statement throws, this is skipped and
      // endTransaction rolls all of them back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failed DELETE, so the transaction is always closed and the connection
      // never stays locked.
      super.endTransaction();
      // A FULL checkpoint copies the log back into the main database file before VACUUM rebuilds
      // it. The returned cursor is closed at once because only the side effect matters. This step
      // also runs after a rolled-back clear.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If a caller already had one open, this check
      // makes the method skip the vacuum instead of failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Lazily creates the call cycle DAO. The first check runs without the lock, so calls after the
   * first cost only one volatile read.
   */
  @Override
  public CallCycleDAO callCycleDAO() {
    if (_callCycleDAO != null) {
      return _callCycleDAO;
    } else {
      // Locks on the database itself, which all the other DAO accessors share. Two threads racing
      // on different DAOs may therefore wait on each other briefly, but only during first
      // creation.
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // unlocked check and acquiring the lock. Without this, two instances could be built and
        // one would replace the other.
        if(_callCycleDAO == null) {
          _callCycleDAO = new CallCycleDAO_Impl(this);
        }
        return _callCycleDAO;
      }
    }
  }

  /**
   * Same lazy once-only creation as callCycleDAO, for call exceptions.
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
   * Same lazy once-only creation, for call exception reasons.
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
   * Same lazy once-only creation, for checklists.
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
   * Same lazy once-only creation, for checklist items.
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
   * Same lazy once-only creation, for checklist options.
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
   * Same lazy once-only creation, for completed checklists.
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
   * Same lazy once-only creation, for completed modules.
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
   * Same lazy once-only creation, for credit data.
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
   * Same lazy once-only creation, for delivery dates.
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
   * Same lazy once-only creation for DeliveryDateXDAO. It has its own field and instance, separate
   * from deliveryDateDAO.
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
   * Same lazy once-only creation, for districts.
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
   * Same lazy once-only creation, for equipment barcodes.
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
   * Same lazy once-only creation, for main equipment records.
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
   * Same lazy once-only creation, for exclusions.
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
   * Same lazy once-only creation, for excluded products.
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
   * Same lazy once-only creation, for excluded attributes.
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
   * Same lazy once-only creation, for HPL indicators.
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
}
