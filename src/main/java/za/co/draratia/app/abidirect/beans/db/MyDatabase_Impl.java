package za.co.draratia.app.abidirect.beans.db;

import za.co.draratia.app.abidirect.beans.dao.CallCycleDAO;
import za.co.draratia.app.abidirect.beans.dao.CallExceptionDAO;
import za.co.draratia.app.abidirect.beans.dao.CallExceptionReasonsDAO;
import za.co.draratia.app.abidirect.beans.dao.ChecklistDAO;
import za.co.draratia.app.abidirect.beans.dao.ChecklistItemDAO;
import za.co.draratia.app.abidirect.beans.dao.ChecklistOptionDAO;
import za.co.draratia.app.abidirect.beans.dao.CompleteChecklistDAO;
import za.co.draratia.app.abidirect.beans.dao.CompleteModuleDAO;
import za.co.draratia.app.abidirect.beans.dao.CoolerCodingDAO;
import za.co.draratia.app.abidirect.beans.dao.CreditDataDAO;
import za.co.draratia.app.abidirect.beans.dao.DeliveryDateDAO;
import za.co.draratia.app.abidirect.beans.dao.DeliveryDateXDAO;
import za.co.draratia.app.abidirect.beans.dao.DistrictDAO;
import za.co.draratia.app.abidirect.beans.dao.EquipmentBarcodeDAO;
import za.co.draratia.app.abidirect.beans.dao.EquipmentMainDAO;
import za.co.draratia.app.abidirect.beans.dao.ExcludedAttributesDAO;
import za.co.draratia.app.abidirect.beans.dao.ExcludedProductsDAO;
import za.co.draratia.app.abidirect.beans.dao.ExclusionDAO;
import za.co.draratia.app.abidirect.beans.dao.HplIndicatorDAO;
import za.co.draratia.app.abidirect.beans.dao.HplRecommendedRatioDAO;
import za.co.draratia.app.abidirect.beans.dao.LOSChecklistDAO;
import za.co.draratia.app.abidirect.beans.dao.LOSChecklistItemDAO;
import za.co.draratia.app.abidirect.beans.dao.LOSChecklistOptionDAO;
import za.co.draratia.app.abidirect.beans.dao.LOSDAO;
import za.co.draratia.app.abidirect.beans.dao.LOSMediaDAO;
import za.co.draratia.app.abidirect.beans.dao.ListingDAO;
import za.co.draratia.app.abidirect.beans.dao.ListingPlantDAO;
import za.co.draratia.app.abidirect.beans.dao.ManagerCoachingCommentsDAO;
import za.co.draratia.app.abidirect.beans.dao.ManualReasonDAO;
import za.co.draratia.app.abidirect.beans.dao.MaterialAccountLayerDAO;
import za.co.draratia.app.abidirect.beans.dao.MaterialDAO;
import za.co.draratia.app.abidirect.beans.dao.MaterialGroupDAO;
import za.co.draratia.app.abidirect.beans.dao.MaterialStockDAO;
import za.co.draratia.app.abidirect.beans.dao.MediaDAO;
import za.co.draratia.app.abidirect.beans.dao.OrderHistoryDAO;
import za.co.draratia.app.abidirect.beans.dao.OrderHistoryLayerDAO;
import za.co.draratia.app.abidirect.beans.dao.OrderItemDAO;
import za.co.draratia.app.abidirect.beans.dao.OrderMainDAO;
import za.co.draratia.app.abidirect.beans.dao.OrderQuantityViewDAO;
import za.co.draratia.app.abidirect.beans.dao.OrderReturnDAO;
import za.co.draratia.app.abidirect.beans.dao.OrderStatusDAO;
import za.co.draratia.app.abidirect.beans.dao.OutletCallCycleViewDAO;
import za.co.draratia.app.abidirect.beans.dao.OutletChecklistDAO;
import za.co.draratia.app.abidirect.beans.dao.OutletDAO;
import za.co.draratia.app.abidirect.beans.dao.OutletForcedChecklistDAO;
import za.co.draratia.app.abidirect.beans.dao.OutletListingDAO;
import za.co.draratia.app.abidirect.beans.dao.PdaDAO;
import za.co.draratia.app.abidirect.beans.dao.PriorityChecklistDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionAttributesDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionExceptionsDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionGroupsDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionNamesDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionsDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductGroupingDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductLayerDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductLayerTempDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductPalletConfigDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductReturnDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductUllageDAO;
import za.co.draratia.app.abidirect.beans.dao.ReasonCodeDAO;
import za.co.draratia.app.abidirect.beans.dao.RedScoreDAO;
import za.co.draratia.app.abidirect.beans.dao.RedmartCartDAO;
import za.co.draratia.app.abidirect.beans.dao.RedmartCategoriesDAO;
import za.co.draratia.app.abidirect.beans.dao.RedmartProductsDAO;
import za.co.draratia.app.abidirect.beans.dao.RedmartProductsTempDAO;
import za.co.draratia.app.abidirect.beans.dao.RedmartSubCategoriesDAO;
import za.co.draratia.app.abidirect.beans.dao.RegionDAO;
import za.co.draratia.app.abidirect.beans.dao.ResultDAO;
import za.co.draratia.app.abidirect.beans.dao.ResultItemDAO;
import za.co.draratia.app.abidirect.beans.dao.ResultLogDAO;
import za.co.draratia.app.abidirect.beans.dao.ReturnTypeDAO;
import za.co.draratia.app.abidirect.beans.dao.RouteDAO;
import za.co.draratia.app.abidirect.beans.dao.SalesOfficeExclusionDAO;
import za.co.draratia.app.abidirect.beans.dao.SalesTargetDAO;
import za.co.draratia.app.abidirect.beans.dao.SessionChecklistDAO;
import za.co.draratia.app.abidirect.beans.dao.SessionDAO;
import za.co.draratia.app.abidirect.beans.dao.StockTakeHistoryDAO;
import za.co.draratia.app.abidirect.beans.dao.StockTakeHistoryViewDAO;
import za.co.draratia.app.abidirect.beans.dao.SyncDAO;
import za.co.draratia.app.abidirect.beans.dao.TagNumberDAO;
import za.co.draratia.app.abidirect.beans.dao.UllageDAO;
import za.co.draratia.app.abidirect.beans.dao.VerificationHistoryDAO;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP_618_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_KOTG618_DAO;

/**
 * The suppression covers every member of the class, so an unchecked generic cast added anywhere in
 * it compiles without a warning.
 */
@SuppressWarnings("unchecked")
public class MyDatabase_Impl extends MyDatabase {
  /**
   * Every DAO field is volatile so that a reference written by one thread is visible to other
   * threads that read it without holding a lock. Without it, a reader could keep seeing null or an
   * older reference. A new DAO field should follow the same pattern: private, volatile, and null
   * until it is assigned.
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
   * Field names keep the type name with only the first letter lowercased and an underscore in
   * front, so LOSDAO becomes _lOSDAO, not _losDAO. Code that looks up these fields by name has to
   * use that exact spelling.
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
   * Underscores inside the type name are dropped from the field name. For example, Y_KOTG618_DAO
   * becomes _yKOTG618DAO.
   */
  private volatile Y_KOTG618_DAO _yKOTG618DAO;

  /**
   * Following the same rule, Y_BSA_SD_EXCP_618_DAO loses all of its inner underscores and becomes
   * _yBSASDEXCP618DAO.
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

  private volatile ProductExclusionExceptionsDAO _productExclusionExceptionsDAO;

}
