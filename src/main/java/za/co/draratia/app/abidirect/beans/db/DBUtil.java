/*
 * Empties the app's local tables through the DAOs of the shared database object AbiApplication.db.
 * clearDB calls deleteAll on each DAO in turn, writes a log line, then hands over to
 * clearExclAndExcp, which empties the three product exclusion tables and can also be called on its
 * own. Both methods need AbiApplication.db to be set up before they are called, since every step
 * goes through it.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.util.Log;

import za.co.draratia.app.abidirect.AbiApplication;

public class DBUtil {
    /**
     * Log tag taken from the class's simple name and used by clearDB's message.
     */
    static String TAG = DBUtil.class.getSimpleName();


    public static void clearDB(){
        // Each deleteAll is its own call and no transaction spans the list, so if one throws,
        // tables already cleared stay empty, later ones keep their rows, and the exception reaches
        // the caller before the log line or the exclusion clearing runs.
        AbiApplication.db.callCycleDAO().deleteAll();
        AbiApplication.db.callExceptionDAO().deleteAll();
        AbiApplication.db.checklistDAO().deleteAll();
        AbiApplication.db.checklistItemDAO().deleteAll();
        AbiApplication.db.checklistOptionDAO().deleteAll();
        AbiApplication.db.completeModuleDAO().deleteAll();
        AbiApplication.db.completeChecklistDAO().deleteAll();
        AbiApplication.db.creditDataDAO().deleteAll();
        AbiApplication.db.deliveryDateDAO().deleteAll();
        AbiApplication.db.districtDAO().deleteAll();
        AbiApplication.db.equipmentMainDAO().deleteAll();
        AbiApplication.db.equipmentBarcodeDAO().deleteAll();
        AbiApplication.db.exclusionDAO().deleteAll();
        AbiApplication.db.listingDAO().deleteAll();
        AbiApplication.db.listingPlantDAO().deleteAll();
        AbiApplication.db.losChecklistDAO().deleteAll();
        AbiApplication.db.losChecklistItemDAO().deleteAll();
        AbiApplication.db.losChecklistOptionDAO().deleteAll();
        AbiApplication.db.losDAO().deleteAll();
        AbiApplication.db.losMediaDAO().deleteAll();
        AbiApplication.db.callExceptionDAO().deleteAll();
        AbiApplication.db.managerCoachingCommentsDAO().deleteAll();
        AbiApplication.db.manualReasonDAO().deleteAll();
        AbiApplication.db.materialAccountLayerDAO().deleteAll();
        AbiApplication.db.materialDAO().deleteAll();
        AbiApplication.db.materialGroupDAO().deleteAll();
        AbiApplication.db.materialStockDAO().deleteAll();
        AbiApplication.db.mediaDAO().deleteAll();
        AbiApplication.db.orderHistoryDAO().deleteAll();
        AbiApplication.db.orderHistoryLayerDAO().deleteAll();
        AbiApplication.db.orderItemDAO().deleteAll();
        AbiApplication.db.orderMainDAO().deleteAll();
        AbiApplication.db.orderReturnDAO().deleteAll();
        AbiApplication.db.orderStatusDAO().deleteAll();
        AbiApplication.db.outletChecklistDAO().deleteAll();
        AbiApplication.db.outletDAO().deleteAll();
        AbiApplication.db.outletForcedChecklistDAO().deleteAll();
        AbiApplication.db.outletListingDAO().deleteAll();
        AbiApplication.db.pdaDAO().deleteAll();
        AbiApplication.db.priorityChecklistDAO().deleteAll();
        AbiApplication.db.productDAO().deleteAll();
        AbiApplication.db.productExclusionDAO().deleteAll();
        AbiApplication.db.productExclusionGroupsDAO().deleteAll();
        AbiApplication.db.productGroupingDAO().deleteAll();
        AbiApplication.db.productPalletConfigDAO().deleteAll();
        AbiApplication.db.productReturnDAO().deleteAll();
        AbiApplication.db.reasonCodeDAO().deleteAll();
        AbiApplication.db.redScoreDAO().deleteAll();
        AbiApplication.db.regionDAO().deleteAll();
        AbiApplication.db.resultDAO().deleteAll();
        AbiApplication.db.resultItemDAO().deleteAll();
        AbiApplication.db.resultLogDAO().deleteAll();
        AbiApplication.db.returnTypeDAO().deleteAll();
        AbiApplication.db.routeDAO().deleteAll();
        AbiApplication.db.salesOfficeExclusionDAO().deleteAll();
        AbiApplication.db.salesTargetDAO().deleteAll();
        AbiApplication.db.sessionChecklistDAO().deleteAll();
        AbiApplication.db.stockTakeHistoryDAO().deleteAll();
        AbiApplication.db.tagNumberDAO().deleteAll();
        AbiApplication.db.ullageDAO().deleteAll();
        AbiApplication.db.verificationHistoryDAO().deleteAll();
        AbiApplication.db.coolerCodingDAO().deleteAll();
        AbiApplication.db.redmartCartDAO().deleteAll();
        AbiApplication.db.redmartCategoriesDAO().deleteAll();
        AbiApplication.db.redMartProductsDAO().deleteAll();
        AbiApplication.db.redmartProductsTempDAO().deleteAll();
        // Written with Log.e, so it shows at error level; it is logged before clearExclAndExcp
        // runs, so at that moment the three exclusion tables still hold their rows.
        Log.e(TAG, "Database cleared...");

        // Runs last in a full clear, after every other table has been emptied.
        clearExclAndExcp();
    }

    public static void clearExclAndExcp(){
        // Empties the exclusions, exclusion attributes and exclusion exceptions in that order;
        // callable alone when only these need resetting without touching the other tables.
        AbiApplication.db.productExclusionsDAO().deleteAll();
        AbiApplication.db.productExclusionAttributesDAO().deleteAll();
        AbiApplication.db.productExclusionExceptionDAO().deleteAll();
    }
}
