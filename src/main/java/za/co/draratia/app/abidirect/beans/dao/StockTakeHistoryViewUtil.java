/*
 * Chooses which stock-take history join to run for an account, using the application's shared
 * database: the product join when isMlp is true, otherwise the material join.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.beans.db.StockTakeHistoryView;

public class StockTakeHistoryViewUtil {
    public static List<StockTakeHistoryView> getAllByAccount(long account, boolean isMlp){
        if(isMlp){
            return AbiApplication.db.stockTakeHistoryViewDAO().getAllByAccountTrue(account);
        }else{
            return AbiApplication.db.stockTakeHistoryViewDAO().getAllByAccount(account);
        }
    }
}
