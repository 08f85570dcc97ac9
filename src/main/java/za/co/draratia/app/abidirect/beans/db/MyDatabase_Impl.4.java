package za.co.draratia.app.abidirect.beans.db;

import za.co.draratia.app.abidirect.beans.dao.HplRecommendedRatioDAO;
import za.co.draratia.app.abidirect.beans.dao.HplRecommendedRatioDAO_Impl;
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
import za.co.draratia.app.abidirect.beans.dao.ProductPalletConfigDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductPalletConfigDAO_Impl;

// Each DAO accessor creates its implementation once, on first use, with
// double-checked locking on this database instance.
public class MyDatabase_Impl extends MyDatabase {
  /**
   * Every cached DAO field is volatile because the accessors read it outside the lock. Without
   * volatile, a thread could see the reference already set while the writes made by the DAO
   * constructor are not yet visible to it, and so use a half-built object. Any DAO field added
   * here needs the same modifier.
   */
  private volatile PdaDAO _pdaDAO;

  /**
   * The fields are independent of each other. Their declaration order has no effect on when each
   * DAO is created; that happens on the first call to its own accessor, and a DAO whose accessor
   * is never called is never created.
   */
  private volatile OutletListingDAO _outletListingDAO;

  private volatile ListingDAO _listingDAO;

  private volatile ListingPlantDAO _listingPlantDAO;

  private volatile ProductLayerDAO _productLayerDAO;

  private volatile ProductPalletConfigDAO _productPalletConfigDAO;

  private volatile MaterialAccountLayerDAO _materialAccountLayerDAO;

  private volatile OrderHistoryLayerDAO _orderHistoryLayerDAO;

  private volatile ProductDAO _productDAO;

  private volatile MaterialDAO _materialDAO;

  private volatile ProductExclusionGroupsDAO _productExclusionGroupsDAO;

  private volatile ProductExclusionsDAO _productExclusionsDAO;

  private volatile ProductExclusionAttributesDAO _productExclusionAttributesDAO;

  private volatile ProductExclusionExceptionsDAO _productExclusionExceptionsDAO;

  private volatile ProductExclusionNamesDAO _productExclusionNamesDAO;

  private volatile OrderQuantityViewDAO _orderQuantityViewDAO;

  private volatile OrderItemDAO _orderItemDAO;

  private volatile OrderMainDAO _orderMainDAO;

  private volatile OrderHistoryDAO _orderHistoryDAO;

  private volatile OrderReturnDAO _orderReturnDAO;

  private volatile HplRecommendedRatioDAO _hplRecommendedRatioDAO;

  private volatile MaterialStockDAO _materialStockDAO;

  private volatile MediaDAO _mediaDAO;

  /**
   * ProductExclusionDAO and ProductExclusionsDAO are different types. Each has its own field, its
   * own accessor and its own cached instance.
   */
  private volatile ProductExclusionDAO _productExclusionDAO;

  private volatile OutletDAO _outletDAO;

  private volatile OutletCallCycleViewDAO _outletCallCycleViewDAO;

  private volatile OutletChecklistDAO _outletChecklistDAO;

  private volatile ProductGroupingDAO _productGroupingDAO;

  private volatile MaterialGroupDAO _materialGroupDAO;

  private volatile ManagerCoachingCommentsDAO _managerCoachingCommentsDAO;

  private volatile OutletForcedChecklistDAO _outletForcedChecklistDAO;

  private volatile OrderStatusDAO _orderStatusDAO;

  private volatile ManualReasonDAO _manualReasonDAO;

  private volatile PriorityChecklistDAO _priorityChecklistDAO;

  /**
   * Every accessor below follows one pattern. A new DAO needs a volatile field and an accessor
   * that checks for null outside the lock, checks again inside it, creates the implementation with
   * this database, and returns the field from inside the synchronized block.
   */
  @Override
  public HplRecommendedRatioDAO hplRecommendedRatioDAO() {
    // After the first successful call this check sees a non-null value and returns without
    // synchronizing, so repeated lookups cost one volatile read.
    if (_hplRecommendedRatioDAO != null) {
      return _hplRecommendedRatioDAO;
    } else {
      // All accessors lock the same monitor, this database object. First-time creation of one DAO
      // therefore briefly blocks first-time creation of any other, and blocks any other code
      // synchronizing on this instance. Once a field is set, its accessor never takes the lock
      // again.
      synchronized(this) {
        // This second null check is needed because two threads can both see null at the first
        // check and then queue on the lock. The thread that enters second finds the field already
        // set and returns it, so every caller shares one instance. Without this check the later
        // thread would overwrite the field, and earlier callers would keep a different object.
        if(_hplRecommendedRatioDAO == null) {
          // If the constructor throws, the assignment does not happen, and the lock is released as
          // the exception leaves the block. The field stays null, so the next call tries again.
          // Each DAO is given this database, which binds it to this instance, and no code here
          // ever replaces or clears it.
          _hplRecommendedRatioDAO = new HplRecommendedRatioDAO_Impl(this);
        }
        // The return reads the field while still holding the lock. A thread that just created the
        // instance, or waited while another thread did, returns the object assigned under that
        // lock.
        return _hplRecommendedRatioDAO;
      }
    }
  }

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
}
