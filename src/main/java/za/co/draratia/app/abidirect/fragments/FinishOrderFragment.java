/*
 * Builds the last step of an order flow inside ProductsActivity: a delivery-date picker, a
 * purchase order field, a comments field and, when isMlp() is false, an empty-crate returns field.
 * It then submits the whole order. Each field edit is mirrored into the activity's additional-info
 * Bundle as it happens, so values survive the fragment being recreated and are put back by
 * loadSavedData. Pressing finish writes the fields again, records the module as complete, shows
 * the progress view and runs SubmitOrderTask. That task stores the order rows locally, posts the
 * order as JSON and queues it for sync when an error comes back. The result reaches the host
 * activity through OnFinishOrderInteractionListener.
 */
package za.co.draratia.app.abidirect.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.ProductsActivity;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.UllageHolder;
import za.co.draratia.app.abidirect.beans.db.DeliveryDate;
import za.co.draratia.app.abidirect.beans.db.OrderItem;
import za.co.draratia.app.abidirect.beans.db.OrderMain;
import za.co.draratia.app.abidirect.beans.db.OrderReturn;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.beans.db.ProductUllage;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.beans.db.Ullage;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.TextValidator;
import za.co.draratia.app.abidirect.utils.Utils;
import za.co.draratia.app.abidirect.utils.Validation;

/**
 * Serves as click listener for both buttons and item listener for the date spinner. It must be
 * hosted by a ProductsActivity, since getActivityX casts to it, and that activity must also
 * implement OnFinishOrderInteractionListener.
 */
public class FinishOrderFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Keys into the activity's additional-info Bundle. saveData writes these same keys as literal
     * strings, so renaming one here needs the matching literal changed too.
     */
    private static final String ARG_RETURNS = "returns";
    private static final String ARG_PURCHASE_ORDER = "purchase_order";
    private static final String ARG_DELIVERY_DATE = "delivery_date";
    private static final String ARG_DELIVERY_DATE_SELECTION = "delivery_date_selection";
    private static final String ARG_COMMENTS = "comments";
    private static final String VALIDATION_ERROR_MSG = "Please fill all the required information.";
    private static final String FRAGMENT_TITLE = "Finish";
    /**
     * Reference sent with the post and with any sync-queue entry. onCreateView builds it from the
     * device's ANDROID_ID followed by the current time in milliseconds, so a new value is made
     * each time the view is created.
     */
    String requestRef = "";
    /**
     * Set in onAttach and cleared in onDetach. Callers check for null because the submit task can
     * finish after the fragment has been detached.
     */
    private OnFinishOrderInteractionListener mListener;
    private EditText mPurchaseOrderView;
    private EditText mCommentsView;
    private Spinner mDatesSpinner;
    private EditText mReturnsView;
    private View mReturnsTitleView;
    private View mOutletInfoView;
    private View mSubmitStatusView;
    private View mNextBtn;

    public FinishOrderFragment() {
    }

    public static FinishOrderFragment newInstance() {
        return new FinishOrderFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("FinishOrderFragment", "***");
        Date date = new Date();
        requestRef = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID) + date.getTime();
        View view = inflater.inflate(R.layout.fragment_finish_order_base,
                container, false);

        view.findViewById(R.id.finish_order_btn_cancel).setOnClickListener(this);
        mNextBtn = view.findViewById(R.id.finish_order_btn_finish);
        mNextBtn.setOnClickListener(this);
        // The returns section is shown for new orders (type 218) and hidden otherwise, as in
        // FinishOrderActivity.
        boolean show = !getActivityX().isNewOrder();
        view.findViewById(R.id.finish_order_returns_misc).setVisibility(show ? View.GONE : View.VISIBLE);
        mReturnsTitleView = view.findViewById(R.id.finish_order_tv_returns);

        //get outlet info to find outlet delivery dates

        Outlet outlet = getActivityX().getOutlet();
        // Account as a string, used below to look up the dates already planned for this outlet.
        String account = String.valueOf(outlet.getAccount());

        Calendar cal=Calendar.getInstance();

        // Index 0 is a placeholder that onItemSelected treats as no choice. With a night entry for
        // today, the list is the placeholder, today (night), then seven dates at positions 2 to 8.
        // Without it, the seven dates sit at positions 1 to 7.
        List<String> dates = new ArrayList<>();
        dates.add("Delivery date...");
        // Serves only to build the lookup key (today's date, this outlet's account and type
        // Night); the object itself is not stored.
        DeliveryDate deliveryDate = new DeliveryDate();
        deliveryDate.setDate(Utils.toSimpleDate(new Date()));
        deliveryDate.setAccount(String.valueOf(outlet.getAccount()));
        deliveryDate.setType("Night");
        DeliveryDate night = AbiApplication.db.deliveryDateDAO().getByDateAccountType(deliveryDate.getDate(), deliveryDate.getAccount(), deliveryDate.getType());
        // When a night delivery exists for today, today is offered with a (night) label, which
        // SubmitOrderTask strips again before sending.
        if (night != null) {
            dates.add(String.format("%s (night)", night.getDate()));
        }

        // The calendar starts at now and moves one day before each add, so the entries run from
        // tomorrow to a week ahead. They are formatted with the same toSimpleDate as today's
        // entry, so the string matching below compares like with like.
        for (int i = 0; i < 7; i++){
            cal.add(Calendar.DATE, 1);
            dates.add(Utils.toSimpleDate(cal.getTime()));
        }

        // Bounds are read from the last seven positions of the display list, which hold day+1
        // through day+7 whether or not the night entry is present.
        List<String> saved = AbiApplication.db.deliveryDateXDAO().getBetween(account, dates.get(dates.size() - 7), dates.get(dates.size() - 1));

        // mark the dates already planned for this outlet
        for (int i = 0; i < saved.size(); i++) {
            // Only exact string matches are marked. The marker is appended without a space, so a
            // date X becomes X(planned).
            int index = dates.indexOf(saved.get(i));
            if (index >= 0) {
                dates.set(index, saved.get(i) + "(planned)");
            }
        }

        mDatesSpinner = (Spinner) view.findViewById(R.id.finish_order_sp_delivery_date);
        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_dropdown_item_1line, dates);
        // With this listener, onItemSelected enables or disables the finish button as the choice
        // changes, so finish stays off while the placeholder is selected.
        mDatesSpinner.setAdapter(adapter1);
        mDatesSpinner.setOnItemSelectedListener(this);

        mReturnsView = (EditText) view.findViewById(R.id.finish_order_et_returns);
        // Hidden by default; registerListeners shows it, and its title, only when isMlp() is
        // false.
        mReturnsView.setVisibility(View.GONE);
        mPurchaseOrderView = (EditText) view.findViewById(R.id.finish_order_et_purchase_order);
        mCommentsView = (EditText) view.findViewById(R.id.finish_order_et_comments);

        mOutletInfoView = view.findViewById(R.id.finish_order_outlet_info_form);
        mSubmitStatusView = view.findViewById(R.id.forms_ll_layout);
        // registerListeners also decides whether the returns views are visible. loadSavedData
        // restores the returns text only under the same isMlp() condition, so the two agree.
        registerListeners();
        loadSavedData();
        return view;
    }

    /**
     * Restores the fields from the activity Bundle. The spinner is restored by position, and only
     * when both the date text and its position are stored. The list must therefore be rebuilt in
     * the same order for that position to point at the same date, e.g. a night entry appearing or
     * vanishing shifts every later date by one.
     */
    private void loadSavedData() {
        Bundle bundle = getActivityX().getAdditionalInfo();
        if (bundle.containsKey(ARG_DELIVERY_DATE) && bundle.containsKey(ARG_DELIVERY_DATE_SELECTION)) {
            mDatesSpinner.setSelection(bundle.getInt(ARG_DELIVERY_DATE_SELECTION));
        }
        if (!getActivityX().isMlp() && bundle.containsKey(ARG_RETURNS)) {
            mReturnsView.setText(bundle.getString(ARG_RETURNS));
        }
        if (bundle.containsKey(ARG_PURCHASE_ORDER)) {
            mPurchaseOrderView.setText(bundle.getString(ARG_PURCHASE_ORDER));
        }
        if (bundle.containsKey(ARG_COMMENTS)) {
            mCommentsView.setText(bundle.getString(ARG_COMMENTS));
        }
    }

    /**
     * Each field's listener keeps the Bundle in step with its text: non-empty text is stored under
     * its key, and clearing the field removes the key. The returns field is shown and tracked only
     * when isMlp() is false.
     */
    private void registerListeners() {
        if (!getActivityX().isMlp()) {
            mReturnsView.setVisibility(View.VISIBLE);
            mReturnsTitleView.setVisibility(View.VISIBLE);
            mReturnsView.addTextChangedListener(new TextValidator(mReturnsView) {
                @Override
                public void validate(EditText editText, String text) {
                    // Returns use Validation.hasText rather than a length check; whichever way it
                    // decides, the key is either set or removed, never left stale.
                    if (Validation.hasText(editText, "")) {
                        getActivityX().getAdditionalInfo().putString(ARG_RETURNS, text);
                    } else {
                        getActivityX().getAdditionalInfo().remove(ARG_RETURNS);
                    }
                }
            });
        }
        mPurchaseOrderView.addTextChangedListener(new TextValidator(mPurchaseOrderView) {
            @Override
            public void validate(EditText editText, String text) {
                if (text.length() > 0) {
                    getActivityX().getAdditionalInfo().putString(ARG_PURCHASE_ORDER, text);
                } else {
                    getActivityX().getAdditionalInfo().remove(ARG_PURCHASE_ORDER);
                }
            }
        });
        mCommentsView.addTextChangedListener(new TextValidator(mCommentsView) {
            @Override
            public void validate(EditText editText, String text) {
                if (text.length() > 0) {
                    getActivityX().getAdditionalInfo().putString(ARG_COMMENTS, text);
                } else {
                    getActivityX().getAdditionalInfo().remove(ARG_COMMENTS);
                }
            }
        });
    }
    /**
     * Runs from the finish button. The validation only covers the delivery-date spinner. On
     * success every field is written to the Bundle, even empty ones, so the task's getString
     * defaults apply only to missing keys, not to empty strings.
     */
    public void saveData(){
        Toast.makeText(getActivity(), "Finish Button clicked", Toast.LENGTH_SHORT).show();
        boolean isValid = true;
        isValid &= Validation.valueSelected(mDatesSpinner );
        if (isValid) {

            Bundle bundle = getActivityX().getAdditionalInfo();
            bundle.putString("comments", mCommentsView.getText().toString());
            // The stored label may still carry the (planned) or (night) markers; SubmitOrderTask
            // removes them before use.
            bundle.putString("delivery_date", mDatesSpinner.getSelectedItem().toString());
            bundle.putInt("delivery_date_selection", mDatesSpinner.getSelectedItemPosition());
            bundle.putString("purchase_order", mPurchaseOrderView.getText().toString());
            bundle.putString("returns", mReturnsView.getText().toString());
            // The completed module is recorded for this outlet's account under the newOrder or
            // noOrder string resource before the post is attempted.
            if (getActivityX().isNewOrder()) {
                Utils.saveCompleteModule(getActivityX().getOutlet().getAccount(),
                        getResources().getString(R.string.newOrder), getActivity());
            }else{
                Utils.saveCompleteModule(getActivityX().getOutlet().getAccount(),
                        getResources().getString(R.string.noOrder), getActivity());
            }
            // Progress is shown before the task starts; onPostExecute hides it again while attached.
            showProgress(true);
            new SubmitOrderTask().execute();
        } else {
            Toast.makeText(getActivity(), VALIDATION_ERROR_MSG, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Attaching to an activity that does not implement the interface fails at once with a
            // ClassCastException naming the activity.
            mListener = (OnFinishOrderInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFinishOrderInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * The title is set on both onStart and onResume, so it is put back whenever the fragment
     * becomes visible again.
     */
    @Override
    public void onResume(){
        super.onResume();
        getActivity().setTitle(FRAGMENT_TITLE);
    }
    @Override
    public void onStart(){
        super.onStart();
        getActivity().setTitle(FRAGMENT_TITLE);
    }
    @Override
    public void onClick(View v) {
        // Cancel hands control back to the host through the listener, while finish runs validation
        // and submission.
        switch (v.getId()) {
            case R.id.finish_order_btn_cancel:
                if (mListener != null) {
                    mListener.onFinishOrderBack();
                }
                break;
            case R.id.finish_order_btn_finish:
                saveData();
                break;
        }
    }

    /**
     * Runs the submission off the UI thread. The result string is the error text: empty means the
     * server accepted the order.
     */
    private class SubmitOrderTask extends AsyncTask<String, String, String>{
        private static final String TAG_RESULTS = "results";
        private static final String TAG_FBRS = "fbrs";
        private static final String TAG_ORDERS = "orders";
        private static final String TAG_ULLAGES = "ullages";
        private static final String TAG_EMPLOYEE_NR = "employee_nr";
        private static final String TAG_REASON_CODE = "reason_code";
        private static final String TAG_ACCOUNT = "account";
        private static final String TAG_ERROR = "error";
        private static final String TAG_DELIVERY_DATE = "delivery_date";
        private static final String TAG_PURCHASE_ORDER = "po";
        private static final String TAG_COMMENTS = "comments";
        private static final String TAG_ORDER = "order";
        private static final String TAG_QTY = "qty";
        private static final String TAG_PRODUCT_ID = "productId";
        private static final String REASON_CODE = "reasonCode";
        private static final String TAG_MESSAGE = "message";
        private static final String TAG_IS_MLP = "is_mlp";
        private static final String TAG_ORDER_RETURNS = "order_returns";
        private static final String UNKNOWN_ACCOUNT_ERROR = "unknown";
        // Taken on the UI thread when the task is created: a rotation or closing the screen
        // during the post detaches the fragment, after which getActivity() is null.
        private final ProductsActivity activity = getActivityX();

        @Override
        protected String doInBackground(String... params) {
            // Everything is read through the activity captured at creation rather than through the
            // fragment, so the work can go on after detach.
            Bundle bundle = activity.getAdditionalInfo();
            Outlet outlet = activity.getOutlet();
            // Uses an empty reason code when no no-order reason has been chosen.
            String reason_code = activity.getNoOrderReason() == null ? "" : activity.getNoOrderReason().getReason_code();
            List<QuantifiableHolder> orderables = activity.getOrderables();
            List<QuantifiableHolder> fbrs = activity.getFbrs();
            List<UllageHolder> ullages = activity.getUllages();
            Session session = new SessionManager(activity).getSessionInfo();
            // Without a session, the employee number is the literal unknown, both in the JSON and
            // in the local row.
            String employeeNr = session == null ? UNKNOWN_ACCOUNT_ERROR : session.getEmployeeNumber();
            JSONObject chunk;
            String error;
            Map<String, Object> map = new HashMap<>();
            try {
                chunk = new JSONObject();
                chunk.put(TAG_EMPLOYEE_NR, employeeNr);
                
                chunk.put(TAG_ACCOUNT, outlet.getAccount());
                // Strip the markers added for display so the server and the local row get the bare
                // date, e.g. "X(planned)" becomes "X". A night entry is labelled "%s (night)", so
                // the space before the marker is removed with it.
                String planned = bundle.getString(TAG_DELIVERY_DATE).replace("(planned)", "").replace(" (night)", "");
                chunk.put(TAG_DELIVERY_DATE, planned);
                chunk.put(TAG_REASON_CODE, reason_code);
                chunk.put(TAG_PURCHASE_ORDER, bundle.getString(ARG_PURCHASE_ORDER, ""));
                chunk.put(TAG_COMMENTS, bundle.getString(ARG_COMMENTS, ""));
                // mlp
                chunk.put(TAG_IS_MLP, outlet.getMlp_indicator() == null || outlet.getMlp_indicator().isEmpty() ? 0 : 1);
                // returns
                chunk.put("empty_crates_return", bundle.getString(ARG_RETURNS, "0"));
                // add order main to tables
                OrderMain orderMain = new OrderMain();
                orderMain.setEmployeeNr(employeeNr);
                orderMain.setAccount(String.valueOf(outlet.getAccount()));
                Date now = new Date();
                orderMain.setDate(Utils.toDateTime(now));
                orderMain.setOrderDate(Utils.toSimpleDate(now));
                orderMain.setComments(bundle.getString(ARG_COMMENTS, ""));
                orderMain.setPo(bundle.getString(ARG_PURCHASE_ORDER, ""));
                orderMain.setReasonCode(reason_code);
                String returns = bundle.getString(ARG_RETURNS, "0");
                // An empty returns string is parsed as 0, e.g. a cleared field stores 0 locally
                // while the JSON carries the empty string.
                orderMain.setReturns(Integer.parseInt(returns.length() > 0 ? returns : "0"));
                orderMain.setDelivery(planned);
                long orderId = AbiApplication.db.orderMainDAO().addOrderMain(orderMain);
                Log.i(getClass().getSimpleName(), String.format("INSERT ORDER MAIN %d", orderId));

                // ullage formatting
                JSONArray ullageChunk = new JSONArray();
                JSONObject ullageObject;
                ProductUllage productUllage;
                for (UllageHolder p : ullages){
                    ullageObject = new JSONObject();
                    // Each holder in getUllages is cast to ProductUllage; a holder of another type
                    // throws ClassCastException here.
                    productUllage = (ProductUllage) p.getQuantifiable();
                    ullageObject.put(TAG_PRODUCT_ID, productUllage.getProduct_code());
                    ullageObject.put(TAG_QTY, p.getQuantity());
                    ullageObject.put(REASON_CODE, p.getReasonCode());
                    ullageChunk.put(ullageObject);
                    Log.i(getClass().getSimpleName(), String.format("Ullage: %s", ullageObject.toString()));
                    Ullage ullage = new Ullage();
                    ullage.setOrderId(orderId);
                    ullage.setProductCode(productUllage.getProduct_code());
                    ullage.setQuantity(p.getQuantity());
                    ullage.setReasonCode(p.getReasonCode());
                    long ullageId = AbiApplication.db.ullageDAO().addUllage(ullage);
                    Log.i(getClass().getSimpleName(), String.format("INSERT ULLAGE %d", ullageId));
                    Log.i(getClass().getSimpleName(), String.format("Ullage product id: %s ", ullage.getProductCode()));
                }
                // FBR formatting
                JSONArray fbrChunk = new JSONArray();
                JSONObject fbrObject;
                ProductLayer directFbr;
                // FBR lines are only sent to the server; no local row is stored for them.
                for (QuantifiableHolder p : fbrs){
                    fbrObject = new JSONObject();
                    directFbr = (ProductLayer) p.getQuantifiable();
                    fbrObject.put(TAG_PRODUCT_ID, directFbr.getProduct_code());
                    fbrObject.put(TAG_QTY, p.getQuantity());
                    fbrChunk.put(fbrObject);
                }
                // orders formatting
                JSONArray orderChunk = new JSONArray();
                JSONObject orderObject;
                ProductLayer order;
                for (QuantifiableHolder p : orderables){
                    orderObject = new JSONObject();
                    order = (ProductLayer) p.getQuantifiable();
                    orderObject.put(TAG_PRODUCT_ID, order.getProduct_code());
                    orderObject.put(TAG_QTY, p.getQuantity());
                    orderChunk.put(orderObject);

                    OrderItem item = new OrderItem();
                    item.setProduct_code(order.getProduct_code());
                    item.setQuantity(p.getQuantity());
                    // Items are stored with a price of 0.0, and only product code and quantity are
                    // taken from the holder.
                    item.setPrice(0.0d);
                    item.setOrder_id(orderId);
                    long rowId = AbiApplication.db.orderItemDAO().addOrderItem(item);
                    Log.i(getClass().getSimpleName(), String.format("INSERT ORDER %d", rowId));
                }
                // mlp returns
                JSONArray mlpReturnsChunk = new JSONArray();
                JSONObject mlpReturnObject;
                // Each entry maps a product code to a quantity. The Long is narrowed to int for
                // the local row, so a value beyond int range would wrap.
                for (Map.Entry<String, Long> p : activity.getMlpReturns().entrySet()) {
                    mlpReturnObject = new JSONObject();
                    mlpReturnObject.put(TAG_PRODUCT_ID, p.getKey());
                    mlpReturnObject.put(TAG_QTY, p.getValue());
                    mlpReturnsChunk.put(mlpReturnObject);

                    OrderReturn orderReturn = new OrderReturn();
                    orderReturn.setOrderId(orderId);
                    orderReturn.setProductCode(p.getKey());
                    orderReturn.setQuantityOrdered((int) p.getValue().longValue());
                    long rowId = AbiApplication.db.orderReturnDAO().addOrderReturn(orderReturn);
                    Log.i(getClass().getSimpleName(), String.format("INSERT ORDER RETURNS %d", rowId));

                }
                // The map is the post body and, on error, the entry queued for sync. If a
                // JSONException is thrown before this point, it is still empty when queued.
                map.put(TAG_RESULTS, chunk);
                map.put(TAG_FBRS, fbrChunk);
                map.put(TAG_ORDERS, orderChunk);
                map.put(TAG_ULLAGES, ullageChunk);
                map.put(TAG_ORDER_RETURNS, mlpReturnsChunk);
                map.put(TAG_EMPLOYEE_NR, employeeNr);
                // Posted to the order endpoint with requestRef; a later sync entry reuses the same
                // reference.
                String result = HttpHelper.postJson("order", map, activity, requestRef);
                JSONObject data = new JSONObject(result);
                // An error key in the response takes precedence. Otherwise HttpHelper.getError
                // decides, and only an empty error together with a message stores that message as
                // the order reference.
                if (data.has(TAG_ERROR)){
                    error = data.getString(TAG_ERROR);
                } else {
                    error = HttpHelper.getError(data);
                    if (error.isEmpty() && data.has(TAG_MESSAGE)) {
                        activity.setOrderReference(data.getString(TAG_MESSAGE));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                error = e.getMessage();
            }
            // Only a non-empty error queues the map for later sync, since an empty string counts
            // as success.
            if (error != null && !error.isEmpty()) {
                Utils.saveToSync(map, "order", activity, requestRef);
            }
            return error;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            Toast.makeText(getActivity(), R.string.operation_cancelled_message, Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPostExecute(String erorr) {
            // Runs on the UI thread after doInBackground, receiving its error string.
            super.onPostExecute(erorr);
            // A detached fragment has no views or listener left; the order was already sent or
            // queued above, and its completion is still recorded through the kept activity.
            if (getActivity() != null)
                showProgress(false);
            // Completion is recorded in the session whether or not the post failed, as a new-order
            // or a no-order completion.
            if (activity.isNewOrder()){
                new SessionManager(activity).setNewOrderComplete();
            } else {
                new SessionManager(activity).setNoOrderComplete();
            }
            // An empty error means success. A null or non-empty error goes to the failure callback
            // with failed set, and a null one is replaced by a generic message first.
            if (erorr != null && erorr.isEmpty()) {
                if (mListener != null) {
                    mListener.onFinishOrderComplete("Submitted Successfully.", false);
                }
            } else if (mListener != null) {
                if (erorr == null) {
                    erorr = "Unknown error occured.";
                }
                mListener.onFinishOrderComplete(erorr.concat(" Task added to sync queue."), true);
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the placeholder, so selecting it disables the finish button. Any real date
        // stores both its position and its label, e.g. picking the third entry stores 2 and that
        // entry's text.
        if (mDatesSpinner.getSelectedItemPosition() > 0) {
            getActivityX().getAdditionalInfo().putInt(ARG_DELIVERY_DATE_SELECTION, mDatesSpinner.getSelectedItemPosition());
            getActivityX().getAdditionalInfo().putString(ARG_DELIVERY_DATE, mDatesSpinner.getSelectedItem().toString());
            mNextBtn.setEnabled(true);
        } else {
            mNextBtn.setEnabled(false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Removes both delivery keys so a later loadSavedData restores no selection.
        getActivityX().getAdditionalInfo().remove(ARG_DELIVERY_DATE_SELECTION);
        getActivityX().getAdditionalInfo().remove(ARG_DELIVERY_DATE);
        mNextBtn.setEnabled(false);
    }

    /**
     * Returns null once the fragment is detached, because getActivity() is then null.
     * SubmitOrderTask therefore keeps its own reference taken at creation.
     */
    private ProductsActivity getActivityX() {
        return (ProductsActivity) getActivity();
    }

    /**
     * Cross-fades between the progress view and the outlet form. From HONEYCOMB_MR2 up, both views
     * are made visible first so the fade can be seen, and the end of each animation sets the final
     * visibility; older levels simply swap visibility.
     */
    private void showProgress(final boolean show) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
            mSubmitStatusView.setVisibility(View.VISIBLE);
            mSubmitStatusView.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mSubmitStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });

            mOutletInfoView.setVisibility(View.VISIBLE);
            mOutletInfoView.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mOutletInfoView.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });
        } else {
            mSubmitStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
            mOutletInfoView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Host callback: onFinishOrderComplete receives the message to show and whether submission
     * failed, and onFinishOrderBack is called by the cancel button.
     */
    public interface OnFinishOrderInteractionListener {
        void onFinishOrderComplete(String message, boolean failed);
        void onFinishOrderBack();
    }
}
