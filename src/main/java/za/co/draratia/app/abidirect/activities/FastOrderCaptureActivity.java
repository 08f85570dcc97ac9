package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.FastCaptureListAdapter;
import za.co.draratia.app.abidirect.adapters.OrderableListAdapter;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.db.ExcludedProducts;
import za.co.draratia.app.abidirect.beans.db.OrderHistoryLayer;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.utils.SessionManager;

/**
 * Fast order capture: product codes and quantities are typed into rows, the outlet's order history
 * preloaded. Next saves the order and continues like NewOrderActivity (layer configuration or
 * ullage).
 */
public class FastOrderCaptureActivity extends Activity implements OrderableListAdapter.OnOrderItemDeletedListener {
    private static final String TAG = "FastOrderCapture";
    private static final String PRODUCTS_FILE = "outlet_products.json";

    private List<Object> mItems;
    private FastCaptureListAdapter mAdapter;

    /**
     * Writes the outlet's orderable products to local storage as JSON, with the outlet's account.
     */
    public static void saveProductsJSON(List<ProductLayer> products, Outlet outlet) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("account", outlet.getAccount());
        json.put("products", products);
        File file = new File(AbiApplication.getInstance().getFilesDir(), PRODUCTS_FILE);
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(new Gson().toJson(json));
        } catch (IOException e) {
            Log.e(TAG, "Products not saved: " + e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_order_capture);
        setTitle("Fast Order Capture");

        SessionManager sessionManager = new SessionManager(this);
        sessionManager.setFastOrderMode();
        Outlet outlet = sessionManager.getOutletInfo();

        List<ProductLayer> products = AbiApplication.db.productLayerTempDAO().getAllProductsForOutlet();
        saveProductsJSON(products, outlet);

        List<String> excludedCodes = new ArrayList<>();
        for (ExcludedProducts excluded : AbiApplication.db.excludedProductsDAO().getAllByAction("Excluded")) {
            excludedCodes.add(excluded.getProductCode());
        }

        // History first (its old quantities shown beside each row), then an empty row for a new code.
        List<OrderHistoryLayer> histories;
        if (outlet.getMlp_indicator() != null && !outlet.getMlp_indicator().isEmpty()) {
            histories = AbiApplication.db.orderHistoryLayerDAO().getAllMLP(outlet.getAccount());
        } else {
            histories = AbiApplication.db.orderHistoryLayerDAO().getAllNonMLP(outlet.getAccount());
        }
        mItems = new ArrayList<>();
        mItems.add("Order History");
        for (OrderHistoryLayer order : histories) {
            if (order.getQuantity() <= 0 || excludedCodes.contains(order.getProduct_code())) {
                continue;
            }
            ProductLayer product = order.toProductLayer();
            QuantifiableHolder holder = new QuantifiableHolder(0, order.getQuantity(), product, order.getProduct_code());
            if (!mItems.contains(holder) && product.getDescription() != null) {
                mItems.add(holder);
            }
        }
        mItems.add("New Products");
        mItems.add(new QuantifiableHolder(0, new ProductLayer()));

        mAdapter = new FastCaptureListAdapter(this, mItems, products);
        mAdapter.setOnOrderItemDeletedListener(this);
        ((ListView) findViewById(R.id.fast_capture_list)).setAdapter(mAdapter);

        findViewById(R.id.fast_capture_btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItems.add(new QuantifiableHolder(0, new ProductLayer()));
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onOrderItemDeleted(int index) {
        mItems.remove(index);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.fbr, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_next) {
            onOrderTaken();
            return true;
        } else if (item.getItemId() == R.id.action_excluded) {
            if (AbiApplication.db.excludedProductsDAO().getAllByAction("Excluded").size() > 0) {
                startActivity(new Intent(this, ExcludedProductsActivity.class));
            } else {
                Toast.makeText(this, "There are no excluded products for this outlet", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves the rows with a product and a positive quantity as the order, then sends items that
     * are not whole layers to layer configuration, else on to ullage.
     */
    private void onOrderTaken() {
        SessionManager sessionManager = new SessionManager(this);
        List<QuantifiableHolder> needsConfig = new ArrayList<>();
        try {
            sessionManager.saveOrderItems(mItems);
            List<QuantifiableHolder> orderables = sessionManager.getOrderables();
            if (orderables.isEmpty()) {
                Toast.makeText(this, "Add at least one product.", Toast.LENGTH_SHORT).show();
                return;
            }
            long sum = 0;
            for (QuantifiableHolder orderable : orderables) {
                sum += orderable.getQuantity();
                long layers = ((ProductLayer) orderable.getQuantifiable()).getLayers();
                if (layers != 0 && orderable.getQuantity() % layers != 0) {
                    needsConfig.add(orderable);
                }
            }
            long maxCapacity = sessionManager.getOutletInfo().getMaxCapacity();
            if (sum > maxCapacity && maxCapacity > 0) {
                Toast.makeText(this, "You have exceeded the order limit for this outlet", Toast.LENGTH_LONG).show();
            }
            sessionManager.setGroup(false);
            sessionManager.setPassedGroups(null);
            sessionManager.saveNeedsConfig(needsConfig.isEmpty() ? null : needsConfig);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        startActivity(new Intent(this, needsConfig.isEmpty() ? UllageActivity.class : LayerConfigActivity.class));
    }
}
