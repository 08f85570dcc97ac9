/*
 * Lets the user pick a delivery date and then submits the Redmart cart as an order. sendOrder
 * turns each cart row plus the employee number, account, chosen date and order time into a params
 * map, and HttpHelper turns that map into the JSON body held in data. With no mobile or Wi‑Fi
 * connection the params go straight to Utils.saveToSync. Otherwise the body is POSTed with Volley,
 * and a failed call is retried once before falling back to sync. A server refusal keeps the cart;
 * acceptance or a sync fallback resets the product rows, empties the cart and returns to
 * CrmNewActivity.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.RedmartCart;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.ProgressAlertDialog;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

public class RedmartCheckoutDeliveryDateActivity extends Activity implements View.OnClickListener{

    /**
     * Log tag used by both response listeners and the final error listener.
     */
    protected static final String TAG = "RedmartCheckoutDeliveryDateActivity";

    /**
     * Top-level keys of the order params map; TAG_ORDER is also the request name passed to
     * HttpHelper and saveToSync.
     */
    private static final String TAG_ORDERS = "redmart_catalog_orders";
    private static final String TAG_EMPLOYEE_NR = "employee_nr";
    private static final String TAG_ORDER = "saveRedmartOrder";
    private static final String TAG_ACCOUNT = "account";
    private static final String TAG_ORDER_TIME = "order_time";
    private static final String TAG_DELIVERY_DATE = "delivery_date";

    // Error constants
    private static final String UNKNOWN_ACCOUNT_ERROR = "unknown";

    /**
     * Keys of each per-product object inside the redmart_catalog_orders array.
     */
    private static final String TAG_PRODUCT_CODE = "product_code";
    private static final String TAG_PRODUCT_CATEGORY = "product_category";
    private static final String TAG_PRODUCT_QTY = "qty";
    private static final String TAG_OUTLET_WORDING = "outlet_wording";


    /**
     * Created once in onCreate, shown at the start of sendOrder and dismissed on every outcome
     * path, sometimes more than once.
     */
    ProgressAlertDialog progressBar;



    /**
     * Set by whichever outcome ends a submission; showStatus reads mHasError to decide whether to
     * toast.
     */
    protected boolean mHasError;
    protected String mErrors;
    private View mNextBtn;
    private TextView mTitle;
    private ImageView mTruck;

    DatePickerDialog dpg;
    Calendar c;
    private Button mSelectDate;
    /**
     * Zero-padded month and day kept from the last date chosen in the picker.
     */
    String mMonth = "";
    String mDay = "";
    /**
     * Holds the chosen date as yyyy-MM-dd. Empty text means no date has been picked, which onClick
     * checks before allowing a submit.
     */
    private TextView mSelectedDate;

    /**
     * Device ANDROID_ID followed by the current epoch millis. The same value goes to HttpHelper
     * and to saveToSync, so a synced order carries the reference of the attempt it replaces.
     */
    String requestRef = "";
    /**
     * Request body parsed from HttpHelper's result; the retry request reuses it unchanged.
     */
    JSONObject data;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_redmart_order);


        new SessionManager(this);
        findViewById(R.id.finish_order_btn_cancel).setOnClickListener(this);

        mSelectDate = (Button) findViewById(R.id.btn_select_date);
        mSelectDate.setOnClickListener(this);

        mSelectedDate = (TextView) findViewById(R.id.txt_red_delivery_date);
        mTitle = (TextView) findViewById(R.id.txt_title);
        mTruck = (ImageView) findViewById(R.id.img_truck);


        mNextBtn = (View) findViewById(R.id.finish_order_btn_finish);
        mNextBtn.setOnClickListener(this);

        Date date = new Date();
        // Gives requestRef an initial value; sendOrder regenerates it before every submission.
        String android_id = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        requestRef = android_id + date.getTime();

        View done = findViewById(R.id.button_status_done);
        // The listener is set on the view found inside done by the same id, so the lookup matches
        // done itself or a descendant with that id.
        done.findViewById(R.id.button_status_done).setOnClickListener(this);

        // The dialog is reused for every submission, so its cancelable flag is set again in
        // sendOrder.
        progressBar = new ProgressAlertDialog(this, "Submitting to server", "Please wait...");

    }

    /**
     * Only toasts on success. Refusal messages are toasted by the response listeners, and the
     * offline and final-failure texts stay only in mErrors.
     */
    private void showStatus() {
        setTitle("Order Status");
        if (!mHasError) {
            Toast.makeText(this,"Submitted",Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The whole submission runs on the main thread up to enqueueing. Cart rows are read here
     * before any clearing, so they must still exist when this is called.
     */
    public void sendOrder() {
        //Show progress dialog
        progressBar.setCancelable(false); // disable dismiss by tapping outside of the dialog
        progressBar.show();
        SessionManager session = new SessionManager(this);
        final Outlet p = session.getOutletInfo();
        Session s = session.getSessionInfo();

        final String employee_nr;

        // Without a session the literal "unknown" is sent as the employee number instead of
        // failing.
        if (s == null) {
            employee_nr = UNKNOWN_ACCOUNT_ERROR;
        } else {
            employee_nr = s.getEmployeeNumber();
        }

        // The module is recorded as complete before the outcome is known, so it counts even if the
        // server later refuses the order.
        Utils.saveCompleteModule(
                p.getAccount(),
                getResources().getString(R.string.redmartOrder),
                getActivity());


        List<RedmartCart> cart = AbiApplication.db.redmartCartDAO().getAll();

        final Map<String, Object> params = new HashMap<String, Object>();

        data = new JSONObject();


        try {


            JSONArray order = new JSONArray();

            // Each cart row becomes one object; for example, a row with quantity 3 yields
            // {product_code, product_category, qty: 3, outlet_wording} in the array.
            for (RedmartCart cartObj : cart) {

                JSONObject main = new JSONObject();
                main.put(TAG_PRODUCT_CODE, cartObj.getProduct_code());
                main.put(TAG_PRODUCT_CATEGORY, cartObj.getProduct_category());
                main.put(TAG_PRODUCT_QTY, cartObj.getQuantity());
                main.put(TAG_OUTLET_WORDING, cartObj.getProduct_text());

                order.put(main);
            }

            params.put(TAG_EMPLOYEE_NR, employee_nr);
            params.put(TAG_ORDERS, order);
            params.put(TAG_ACCOUNT, p.getAccount());
            // Sends the displayed text as is, so it depends on loadCalendar's yyyy-MM-dd
            // formatting.
            params.put(TAG_DELIVERY_DATE, mSelectedDate.getText().toString());
            params.put(TAG_ORDER_TIME, Utils.toDateTime(new Date()));


            Date date = new Date();
            String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

            // A fresh reference per attempt means a resubmission after a refusal is not sent under
            // the earlier reference.
            requestRef = android_id + date.getTime();


            String res = HttpHelper.createRequest(TAG_ORDER, params, this, requestRef);
            data = new JSONObject(res);


        } catch (Exception e) {
            if (progressBar != null) {
                progressBar.dismiss();
            }
        }

        // Offline means neither a mobile nor a Wi‑Fi connection. The raw params map, not the built
        // body, is what gets stored for later sync.
        if (!(Utils.checkMobileNetwork(getApplicationContext())) && !Utils.checkWifi(getApplicationContext())) {

            mHasError = true;
            Utils.saveToSync(params, TAG_ORDER, this, requestRef);
            mErrors = "No network connection.\nOrder saved to Sync.";
            showStatus();
            // The product reset must run before the cart is deleted, because it reads cart rows to
            // find product codes; after deleteAll it would find none.
            updateRedmartProductsTableQty();
            deleteAllFromCart();
            redirectToCrm();

            if (progressBar != null) {
                progressBar.dismiss();
            }

        }
        else {

            // First attempt uses Volley's default retry policy; a Volley error here triggers
            // exactly one manual retry.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Globals.getServiceUrl(), data,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {

                            Log.i(TAG, "Order Response: " + response.toString());
                            JSONObject res = response.optJSONObject("response");

                            if (res != null) {
                                // The server wraps its result in a "response" object; an
                                // error_code above 0 (optInt gives 0 when absent) counts as a
                                // refusal.
                                if (res.optInt("error_code") > 0) {

                                    mHasError = true;
                                    mErrors = res.optString("error_message");
                                    // The order was refused and not saved to sync, so the cart is kept.
                                    Toast.makeText(getActivity(), mErrors, Toast.LENGTH_SHORT).show();

                                    if (progressBar != null) {
                                        progressBar.dismiss();
                                    }

                                } else {

                                    updateRedmartProductsTableQty();
                                    deleteAllFromCart();
                                    redirectToCrm();
                                    mHasError = false;
                                    mErrors = res.optString("error_message");

                                    if (progressBar != null) {
                                        progressBar.dismiss();
                                    }


                                }
                            }

                            // Runs after every response from the first attempt, so an accepted
                            // order also gets the "Submitted" toast.
                            showStatus();

                            // A reply without a "response" object is treated like acceptance:
                            // products reset, cart emptied and CRM reopened.
                            if (res == null) {
                                updateRedmartProductsTableQty();
                                deleteAllFromCart();
                                redirectToCrm();
                            }

                            if (progressBar != null) {
                                progressBar.dismiss();
                            }


                        }
                    }, new Response.ErrorListener() {

                // A second failure does not retry again; it falls through to the sync fallback in
                // the inner error listener.
                @Override
                public void onErrorResponse(VolleyError error) {

                    // Retry the order once more before saving it to sync
                    JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Globals.getServiceUrl(), data,
                            new Response.Listener<JSONObject>() {

                                @Override
                                public void onResponse(JSONObject response) {

                                    Log.i(TAG, "Order Response: " + response.toString());
                                    JSONObject res = response.optJSONObject("response");

                                    if (res != null) {
                                        if (res.optInt("error_code") > 0) {

                                            mHasError = true;
                                            mErrors = res.optString("error_message");
                                            // The order was refused and not saved to sync, so the cart is kept.
                                            Toast.makeText(getActivity(), mErrors, Toast.LENGTH_SHORT).show();

                                            if (progressBar != null) {
                                                progressBar.dismiss();
                                            }

                                        } else {

                                            updateRedmartProductsTableQty();
                                            deleteAllFromCart();
                                            redirectToCrm();
                                            mHasError = false;
                                            mErrors = res.optString("error_message");

                                            if (progressBar != null) {
                                                progressBar.dismiss();
                                            }


                                        }
                                    }

                                }
                            }, new Response.ErrorListener() {

                        // Final failure: the order is stored for sync under the current
                        // requestRef, then handled like an offline save, so the cart is cleared
                        // even though nothing reached the server.
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            mHasError = true;
                            Log.i(TAG, "Order Error: " + error.toString());
                            Utils.saveToSync(params, TAG_ORDER, getActivity(), requestRef);
                            mErrors = error.toString();
                            showStatus();
                            updateRedmartProductsTableQty();
                            deleteAllFromCart();
                            redirectToCrm();

                            if (progressBar != null) {
                                progressBar.dismiss();
                            }

                        }
                    }) {

                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {
                            HashMap<String, String> headers = new HashMap<String, String>();
                            headers.put("Content-Type", "application/json");
                            return headers;
                        }

                    };

                    // The retry waits up to 40000 ms per try, with Volley's default extra retries
                    // and backoff multiplier.
                    jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                            40000,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


                    AbiApplication.getInstance().addToRequestQueue(jsonObjectRequest);






                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json");
                    return headers;
                }

            };


            AbiApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        }

    }




    /**
     * Resets the temporary product row for every product code in the cart, passing 0 and an empty
     * string. It must be called while the cart still holds its rows.
     */
    public void updateRedmartProductsTableQty() {


        List<RedmartCart> cart = AbiApplication.db.redmartCartDAO().getAll();

        for (int i=0; i < cart.size(); i++){

            AbiApplication.db.redmartProductsTempDAO().updateRedmartProductTempAfterDelete(cart.get(i).getProduct_code(), 0,"");
        }


    }

    /**
     * Empties the whole cart table, with no filter by outlet or account.
     */
    public void deleteAllFromCart(){

        AbiApplication.db.redmartCartDAO().deleteAll();
    }


    /**
     * Opens a date picker that starts on today's date and stores the choice in mSelectedDate.
     */
    private void loadCalendar(){

        new SessionManager(this);
        // get the current date
        c = Calendar.getInstance();
        // create the datepicker dialog
        // create an OnDateSetListener

        int currentDay = c.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based and is passed unchanged, because DatePickerDialog also
        // expects a zero-based month.
        int currentMonth = c.get(Calendar.MONTH);
        int currentYear = c.get(Calendar.YEAR);


        dpg = new DatePickerDialog(this,new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

                // month is zero-based
                if(month < 9){
                    // Month 2 (March) gives "03"; month 9 is not below 9, so it gives "10" without
                    // padding.
                    mMonth = "0"+ String.valueOf(month+1);
                } else {
                    mMonth = String.valueOf(month+1);
                }

                if(dayOfMonth < 10){
                    // Day 5 gives "05", so dates sort and parse as fixed-width yyyy-MM-dd.
                    mDay = "0"+String.valueOf(dayOfMonth);
                } else {
                    mDay = String.valueOf(dayOfMonth);
                }

                mSelectedDate.setText(year +"-"+ mMonth +"-"+ mDay);
                // The title and truck icon appear only once a date is chosen, and the button label
                // switches to a change action.
                mTitle.setVisibility(View.VISIBLE);
                mTruck.setVisibility(View.VISIBLE);
                mSelectDate.setText("Change date");


            }
        }, currentYear, currentMonth, currentDay);

        // A minimum of one second ago keeps today selectable while blocking earlier days.
        dpg.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

        dpg.show();
    }


    @Override
    public void onClick(View v) {

        // Views are matched by id, so each of the four buttons takes exactly one branch.
        if(v.getId() == R.id.finish_order_btn_cancel){

            onBackPressed();
        }

        else if(v.getId() == R.id.btn_select_date){

            loadCalendar();
        }

        else if(v.getId() == R.id.finish_order_btn_finish){

            // Submission is blocked until a date is chosen, so delivery_date is never sent empty.
            if(mSelectedDate.getText().toString().equals("")){

                Toast.makeText(this,"Please select delivery date",Toast.LENGTH_SHORT).show();
            }

            else {

                sendOrder();
            }
        }

        else if (v.getId() == R.id.button_status_done) {
            // Same navigation as redirectToCrm, triggered manually from the status Done button.
            Intent intent = new Intent(this, CrmNewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

    }

    /**
     * CLEAR_TOP reuses an existing CrmNewActivity and finishes the activities above it, including
     * this one.
     */
    public void redirectToCrm() {

        Intent intent = new Intent(this, CrmNewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    @Override
    public void onBackPressed() {

        // Only delegates; leaving does not touch the cart or any submission already queued.
        super.onBackPressed();
    }

    /**
     * Lets the anonymous listeners pass this activity as a Context, since inside them this refers
     * to the listener.
     */
    private Context getActivity() {

        return this;
    }
}
