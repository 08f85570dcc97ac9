/*
 * Shows the Redmart cart held in the local database as a list, lets the user remove lines, change
 * quantities or edit product text, and can post the cart to the server as an order. The adapter
 * calls back into this activity through five listener interfaces. Each callback changes the
 * redmartCart table, the in-memory cartProducts list at the adapter's position and the
 * redmartProductsTemp table, then refreshes the adapter. sendOrder builds one JSON row per cart
 * line, wraps it with HttpHelper and posts it with Volley. A failed post is retried once, and then
 * saved to sync. The mHasError and mErrors fields carry the outcome from the network callbacks
 * into showStatus.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.RedmartCheckoutAdapter;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.RedmartCart;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

/**
 * The constructor call in onCreate passes this activity once for each of the five listener
 * interfaces, so every row event from the adapter lands in one of the override methods below.
 */
public class RedmartCheckoutActivity extends Activity implements RedmartCheckoutAdapter.onProductDeletedListener, RedmartCheckoutAdapter.onCartQtyChanged, RedmartCheckoutAdapter.onDisableSubmitListenter, RedmartCheckoutAdapter.onProductTextDeletedListener, RedmartCheckoutAdapter.onWordingChanged {
    /**
     * Logcat messages tag.
     */
    protected static final String TAG = RedmartCheckoutActivity.class.getSimpleName();
    /**
     * Backing list shared with the adapter. Callbacks receive row positions and index straight
     * into it, so it must keep the same order and length as the adapter's rows.
     */
    List<RedmartCart> cartProducts;
    TextView textCartItemCount;
    int mCartItemCount = 0;
    private boolean mIsSubmitting;
    /**
     * TAG for JSON command.
     */
    private static final String TAG_ORDER = "saveRedmartOrder";
    /**
     * TAG to retrieve JSON orders.
     */
    private static final String TAG_ORDERS = "redmart_catalog_orders";
    /**
     * TAG to retrieve JSON account.
     */
    private static final String TAG_ACCOUNT = "account";
    /**
     * TAG to retrieve JSON employee number.
     */
    private static final String TAG_EMPLOYEE_NR = "employee_nr";
    /**
     * TAG to retrieve JSON product code.
     */
    private static final String TAG_PRODUCT_CODE = "product_code";
    /**
     * TAG to retrieve JSON product category.
     */
    private static final String TAG_PRODUCT_CATEGORY = "product_category";
    /**
     * TAG to retrieve JSON product quantity.
     */
    private static final String TAG_PRODUCT_QTY = "qty";
    /**
     * TAG to retrieve JSON delivery date.
     */
    private static final String TAG_DELIVERY_DATE = "delivery_date";
    /**
     * TAG to retrieve JSON order time.
     */
    private static final String TAG_ORDER_TIME = "order_time";
    /**
     * Unknown account error.
     */
    private static final String UNKNOWN_ACCOUNT_ERROR = "unknown";
    /**
     * Error message
     */
    protected String mErrors;
    /**
     * Error indicator
     */
    protected boolean mHasError;
    public List<String> catg;
    /**
     * Adapter and ListView for the cart display
     */
    RedmartCheckoutAdapter checkoutAdapter;
    ListView productsList;
    private TextView headingText;
    private TextView numProducts;
    /**
     * Kept as a field rather than a local so the retry request built inside the first error
     * listener can post the very same body.
     */
    JSONObject data;
    private Button submitButton;
    /**
     * Set on each sendOrder call and passed both to HttpHelper and to saveToSync, so a synced copy
     * carries the same reference as the request that failed.
     */
    String requestRef = "";;

    /**
     * @see android.app.Activity#onCreate(Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redmart_checkout);
        productsList = (ListView) findViewById(R.id.list_cart_items);
        headingText = (TextView) findViewById(R.id.txtHeading);
        numProducts = (TextView) findViewById(R.id.txt_num_products);
        submitButton = (Button) findViewById(R.id.btn_checkout);

        // Handle on button click
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkout button opens the delivery date screen; it does not post the order
                // itself.
                Intent intent = new Intent(RedmartCheckoutActivity.this, RedmartCheckoutDeliveryDateActivity.class);
                startActivity(intent);
            }
        });

        cartProducts = new ArrayList<RedmartCart>();
        // The list object from the DAO is handed to the adapter as is, so in-place edits made in
        // the callbacks appear after notifyDataSetChanged.
        cartProducts = AbiApplication.db.redmartCartDAO().getAll();

        checkoutAdapter = new RedmartCheckoutAdapter(this, cartProducts, this, this, this, this, this);
        productsList.setAdapter(checkoutAdapter);

        // This local hides the field, and the count comes from a second query. With three rows in
        // the table the label reads " ITEMS : 3".
        List<RedmartCart> cartProducts = AbiApplication.db.redmartCartDAO().getAll();
        int qty = cartProducts.size();
        numProducts.setText(" ITEMS : " + qty);
    }

    /**
     * Method to show the order status to the user as a toast.
     */
    private void showStatus() {
        // Reports whatever mHasError and mErrors hold at call time, so the result depends on the
        // last code path that set them.
        setTitle("Order Status");

        if (mHasError) {
            Toast.makeText(RedmartCheckoutActivity.this, "" + mErrors,
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(RedmartCheckoutActivity.this, "Submitted",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Method to send the current order to the server.
     */
    public void sendOrder() {
        String employee;

        // Get outlet and employee information
        SessionManager session = new SessionManager(this);
        Outlet outlet = session.getOutletInfo();
        Session sess = session.getSessionInfo();

        // Without a stored session the literal "unknown" is sent as the employee number instead of
        // failing.
        if (sess == null) {
            employee = UNKNOWN_ACCOUNT_ERROR;
        } else {
            employee = sess.getEmployeeNumber();
        }
        // Read fresh from the database, not from the adapter list, so it reflects every callback
        // write.
        List<RedmartCart> cartProducts = AbiApplication.db.redmartCartDAO().getAll();
        Map<String, Object> params = new HashMap<String, Object>();
        // Reset before the try block. If anything inside it throws, the error is shown and
        // nothing is posted.
        data = new JSONObject();

        try {
            JSONArray arr = new JSONArray();
            // Each cart row becomes one JSON object that repeats the account and employee number.
            // An empty cart yields an empty array that is still posted.
            for(RedmartCart cartProduct : cartProducts) {
                JSONObject form = new JSONObject();
                form.put(TAG_ACCOUNT, outlet.getAccount());
                form.put(TAG_EMPLOYEE_NR, employee);
                form.put(TAG_PRODUCT_CODE, cartProduct.getProduct_code());
                form.put(TAG_PRODUCT_CATEGORY, cartProduct.getProduct_category());
                form.put(TAG_PRODUCT_QTY, cartProduct.getQuantity());
                form.put(TAG_DELIVERY_DATE, "2021-09-03");
                arr.put(form);
            }
            params.put(TAG_ORDERS, arr);
            // The order time is set once at the top level of params, not per row.
            params.put(TAG_ORDER_TIME, Utils.toDateTime(new Date()));

            // Request reference: Android ID of the device plus the current time
            String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            Date now = new Date();
            // The ANDROID_ID string is joined to the epoch milliseconds with no separator. An id
            // "abc" at 1000 ms gives "abc1000".
            requestRef = androidId + now.getTime();

            // HttpHelper returns a JSON string for the command and params. It is parsed back into
            // a JSONObject because JsonObjectRequest needs an object body.
            String json = HttpHelper.createRequest(TAG_ORDER, params, this, requestRef);
            data = new JSONObject(json);

        } catch (Exception e) {
            Log.e(TAG, "Order build error", e);
            mHasError = true;
            mErrors = e.toString();
            showStatus();
            return;
        }

        // Check network
        if (Utils.checkMobileNetwork(getApplicationContext()) || Utils.checkWifi(getApplicationContext())) {
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, Globals.getServiceUrl(), data,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.i(TAG, "Order Response: " + response.toString());
                            // The server's status sits in a nested "response" object. optInt gives
                            // 0 for a missing error_code, so only a positive code counts as an
                            // error.
                            JSONObject inner = response.optJSONObject("response");
                            // When the reply has no "response" object, mHasError is left unchanged
                            // and showStatus reports the previous outcome.
                            if (inner != null) {
                                if (inner.optInt("error_code") > 0) {
                                    mHasError = true;
                                    mErrors = inner.optString("error_message");
                                } else {
                                    mHasError = false;
                                }
                            }
                            // Show status message to user
                            showStatus();
                            if (!mHasError) {
                                // Only the database table is cleared. cartProducts and the list on
                                // screen still show the old rows.
                                deleteAllFromCart();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The first failure sends one retry with the same data. Only the retry's error
                    // listener falls back to sync, so there are at most two posts per call.
                    JsonObjectRequest rawRequest = new JsonObjectRequest(Request.Method.POST, Globals.getServiceUrl(),
                            data, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.i(TAG, "Order Response: " + response.toString());
                            JSONObject inner = response.optJSONObject("response");
                            if (inner != null) {
                                if (inner.optInt("error_code") > 0) {
                                    mHasError = true;
                                    mErrors = inner.optString("error_message");
                                } else {
                                    mHasError = false;
                                }
                            }
                            showStatus();
                            if (!mHasError) {
                                deleteAllFromCart();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            mHasError = true;
                            Log.i(TAG, "Order Error: " + error.toString());

                            // Error: Save to sync
                            Utils.saveToSync(params, TAG_ORDER, RedmartCheckoutActivity.this, requestRef);

                            mErrors = error.toString();
                            showStatus();
                            // The cart is cleared even though the post failed, because the order
                            // now lives in the sync store.
                            deleteAllFromCart();
                        }
                    }) {
                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {
                            HashMap<String, String> headers = new HashMap<String, String>();
                            // Both the first request and the retry send this single JSON
                            // Content-Type header.
                            headers.put("Content-Type", "application/json");

                            return headers;
                        }
                    };
                    AbiApplication.getInstance().addToRequestQueue(rawRequest);
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json");

                    return headers;
                }
            };
            AbiApplication.getInstance().addToRequestQueue(request);
        } else {
            // Error: Save to sync
            mHasError = true;
            Utils.saveToSync(params, TAG_ORDER, this, requestRef);

            mErrors = "No network connection.\nOrder saved to Sync.";
            showStatus();
            deleteAllFromCart();
        }
    }

    @Override
    public void onProductDelete(String productName, final int position, final String rawId, String visibility, String chain, int count) {
        // The confirm dialog cannot be dismissed by tapping outside. The user must choose Remove
        // or Cancel.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(RedmartCheckoutActivity.this);
        alertDialogBuilder.setTitle("");
        alertDialogBuilder.setMessage("Remove product from cart ? ");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Remove", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The row is removed from the in-memory list by adapter position and from the
                // database by rawId. Both must succeed for the list and the table to stay aligned.
                cartProducts.remove(position);
                AbiApplication.db.redmartCartDAO().deleteByProductCode(rawId);
                checkoutAdapter.notifyDataSetChanged();
                // Get cart total
                List<RedmartCart> cartProducts = AbiApplication.db.redmartCartDAO().getAll();
                int cartTotal = cartProducts.size();
                numProducts.setText(" ITEMS : " + cartTotal );

                // The adapter may have hidden the submit button through disableSubmitButton, so it
                // is shown again once the dialog is answered.
                if (submitButton.getVisibility() == View.GONE){
                    submitButton.setVisibility(View.VISIBLE);
                }

                // Resets the product's temp row to quantity 0 and empty text, so the catalog copy
                // no longer reflects it as carted.
                AbiApplication.db.redmartProductsTempDAO().updateRedmartProductTempAfterDelete(rawId, 0,"");

                // When the last row is removed, an OK-only dialog sends the user to the categories
                // screen and finishes this one.
                if (cartTotal == 0){
                   AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(RedmartCheckoutActivity.this);
                    alertDialogBuilder.setTitle("Your shopping cart is empty");
                    alertDialogBuilder.setMessage("Please add items to your cart.");
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent used = new Intent(RedmartCheckoutActivity.this, RedmartCategoriesActivity.class);
                            startActivity(used);
                            finish();
                        }
                    });
                    alertDialogBuilder.show();
                }
            }
        });
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // On Cancel nothing is removed. The adapter is refreshed so the row redraws, and
                // the submit button is restored.
                checkoutAdapter.notifyDataSetChanged();
                if (submitButton.getVisibility() == View.GONE){
                    submitButton.setVisibility(View.VISIBLE);
                }
            }
        });
        alertDialogBuilder.show();
    }

    @Override
    public void onCartQtyChange(int cartQty, int position, String rawId) {
        // The database, the list entry at position and the temp table all get the same quantity.
        // The position must still index the same row that rawId names.
        AbiApplication.db.redmartCartDAO().updateCartProduct(rawId, cartQty);
        cartProducts.get(position).setQuantity(cartQty);
        checkoutAdapter.notifyDataSetChanged();
        AbiApplication.db.redmartProductsTempDAO().updateRedmartProductTemp(rawId,cartQty);
    }

    @Override
    public void onBackPressed() {
        // Back presses only restore the submit button. The superclass handler is not called, so
        // this screen stays open.
        submitButton.setVisibility(View.VISIBLE);
    }

    public void deleteAllFromCart(){
        // Clears every row of the cart table in one call. The adapter list is not touched here.
        AbiApplication.db.redmartCartDAO().deleteAll();
    }

    @Override
    public void disableSubmitButton() {
        // Called by the adapter, for example while a row is being edited, and undone by
        // enableSubmitButton or by either dialog button.
        submitButton.setVisibility(View.GONE);
    }

    @Override
    public void enableSubmitButton() {
        submitButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProductTextDelete(String productName, final int position, final String rawId, String visibility, String category, int count, String wording) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(RedmartCheckoutActivity.this);
        alertDialogBuilder.setTitle("");
        alertDialogBuilder.setMessage("Remove product text ? ");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Remove", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Passing an empty string through removeProductText clears the text.
                // onWordingChange uses the same DAO method to store new text.
                AbiApplication.db.redmartCartDAO().removeProductText(rawId,"");
                AbiApplication.db.redmartProductsTempDAO().updateRedmartProductTextTemp(rawId,"");
                // Updating the list entry keeps the row in step with the database without
                // reloading the whole cart.
                cartProducts.get(position).setProduct_text("");
                checkoutAdapter.notifyDataSetChanged();
            }
        });
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                checkoutAdapter.notifyDataSetChanged();
            }
        });
        alertDialogBuilder.show();
    }

    @Override
    public void onWordingChange(String cartText, int position, String rawId) {
        // Saves the new wording to the cart table, the list entry at position and the temp table,
        // then redraws.
        AbiApplication.db.redmartCartDAO().removeProductText(rawId,cartText);
        cartProducts.get(position).setProduct_text(cartText);
        checkoutAdapter.notifyDataSetChanged();
        AbiApplication.db.redmartProductsTempDAO().updateRedmartProductTextTemp(rawId,cartText);
    }
}
