package za.co.draratia.app.abidirect.beans.db;

import za.co.draratia.app.abidirect.beans.dao.CoolerCodingDAO;
import za.co.draratia.app.abidirect.beans.dao.CoolerCodingDAO_Impl;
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
import za.co.draratia.app.abidirect.beans.dao.ProductLayerTempDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductLayerTempDAO_Impl;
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

// Lazily created DAO accessors for the database, each guarded by double-checked locking
// on its own field.
public class MyDatabase_Impl extends MyDatabase {
  /**
   * Every DAO field must stay volatile. The first null check in each accessor reads the field
   * without holding the lock. Volatile makes a thread that sees a non-null reference also see the
   * DAO fully constructed. Without it, a thread could get a reference whose constructor writes are
   * not yet visible to it. Each field starts null and, in this class, is only ever assigned once
   * per database instance.
   */
  private volatile ProductReturnDAO _productReturnDAO;

  private volatile ProductUllageDAO _productUllageDAO;

  private volatile ReasonCodeDAO _reasonCodeDAO;

  private volatile RedScoreDAO _redScoreDAO;

  private volatile RedmartProductsDAO _redmartProductsDAO;

  private volatile RedmartProductsTempDAO _redmartProductsTempDAO;

  private volatile RedmartCategoriesDAO _redmartCategoriesDAO;

  private volatile RedmartSubCategoriesDAO _redmartSubCategoriesDAO;

  private volatile RedmartCartDAO _redmartCartDAO;

  private volatile RegionDAO _regionDAO;

  private volatile ResultDAO _resultDAO;

  private volatile ResultItemDAO _resultItemDAO;

  private volatile ResultLogDAO _resultLogDAO;

  private volatile ReturnTypeDAO _returnTypeDAO;

  private volatile RouteDAO _routeDAO;

  private volatile SalesOfficeExclusionDAO _salesOfficeExclusionDAO;

  private volatile SalesTargetDAO _salesTargetDAO;

  private volatile SessionChecklistDAO _sessionChecklistDAO;

  private volatile SessionDAO _sessionDAO;

  private volatile StockTakeHistoryDAO _stockTakeHistoryDAO;

  private volatile StockTakeHistoryViewDAO _stockTakeHistoryViewDAO;

  private volatile SyncDAO _syncDAO;

  private volatile TagNumberDAO _tagNumberDAO;

  private volatile UllageDAO _ullageDAO;

  private volatile VerificationHistoryDAO _verificationHistoryDAO;

  private volatile LOSChecklistDAO _lOSChecklistDAO;

  private volatile LOSChecklistItemDAO _lOSChecklistItemDAO;

  private volatile LOSChecklistOptionDAO _lOSChecklistOptionDAO;

  private volatile LOSDAO _lOSDAO;

  private volatile LOSMediaDAO _lOSMediaDAO;

  private volatile ProductLayerTempDAO _productLayerTempDAO;

  private volatile Y_BSA_SD_EXCP_618_DAO _yBSASDEXCP618DAO;

  private volatile Y_KOTG618_DAO _yKOTG618DAO;

  /**
   * A new DAO needs its own volatile field like the ones above, plus an accessor that repeats both
   * null checks. Dropping either check, or the volatile modifier, lets two threads end up with
   * different instances or with an incompletely published one.
   */
  private volatile CoolerCodingDAO _coolerCodingDAO;

  /**
   * Returns the one ProductReturnDAO for this database, creating it on first use. Every accessor
   * below follows the same steps: an unlocked null check, then a lock on this, a second null
   * check, construction, and a return of the stored field. Keep that order when adding an
   * accessor.
   */
  @Override
  public ProductReturnDAO productReturnDAO() {
    // This is the fast path, taken without locking once the DAO exists. The accessor never returns
    // null. It either returns the stored instance or creates one under the lock.
    if (_productReturnDAO != null) {
      return _productReturnDAO;
    } else {
      // The lock is the database object itself, so every accessor in this class shares one
      // monitor, as does any other code that synchronizes on this instance. First-time creation of
      // two different DAOs on two threads therefore runs one after the other. The cost is paid
      // only until each field is set, because later calls return before reaching this block.
      synchronized(this) {
        // This second check is needed because another thread may have created the DAO while this
        // one waited for the monitor. Without it, both threads would construct an instance, and
        // the later one would overwrite the reference the earlier caller already holds.
        if(_productReturnDAO == null) {
          // If the constructor throws, the field stays null and the exception reaches the caller.
          // The next call tries to create the DAO again. Passing this ties the DAO to this
          // database instance, so each database object gets its own set of DAOs rather than
          // sharing them.
          _productReturnDAO = new ProductReturnDAO_Impl(this);
        }
        // The return reads the field again inside the lock. Every caller, whichever thread won the
        // race, gets the single instance that is stored.
        return _productReturnDAO;
      }
    }
  }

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
   * Again the accessor name follows MyDatabase's declaration, not the field's spelling. Change
   * them together or not at all.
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
   * The accessor name must match MyDatabase exactly, like the others. This accessor also uses the
   * same shared lock as the rest, so its first call can wait on creation of any other DAO.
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
   * This accessor only ever constructs CoolerCodingDAO_Impl. Swapping in another implementation
   * means changing this line, because callers receive whatever was stored on the first call for
   * the life of this database instance.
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
