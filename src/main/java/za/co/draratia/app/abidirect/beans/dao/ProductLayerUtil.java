/*
 * Static shortcuts that pass an outlet's region to the application's ProductLayerDAO, returning
 * either the list where is_trade_return is '0' or the list where it is '1'.
 */
package za.co.draratia.app.abidirect.beans.dao;

import com.google.gson.Gson;

import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;

public class ProductLayerUtil {

    static String TAG = "ProductLayerUtil";

    static Gson gson = new Gson();

    public static List<ProductLayer> getAllProducts(Outlet outlet) {

        return AbiApplication.db.productLayerDAO().getAllProducts(outlet.getRegion());
    }

    public static List<ProductLayer> getTradeReturns(Outlet outlet) {

        return AbiApplication.db.productLayerDAO().getTradeReturns(outlet.getRegion());
    }

}
