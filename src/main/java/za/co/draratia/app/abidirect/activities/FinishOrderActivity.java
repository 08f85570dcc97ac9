/*
 * Finishes an outlet visit: the screen offers a delivery-date spinner, purchase-order and comment
 * fields, and either submits the order held in SessionManager or asks the server for a price quote
 * on it. onCreate builds the date list and wires the fields, and each edit is written straight
 * back to SessionManager. The Finish button and the action-bar quote callback both set the static
 * TAG_ORDER and call saveData, which validates the purchase order and then calls sendData.
 * sendData builds the JSON payload from session data, writes OrderMain and its child rows to the
 * local database for real orders only, and posts the request with one manual resend on failure.
 * When there is no network, or the resend also fails, an order is handed to Utils.saveToSync, and
 * showStatus swaps the form for a result panel.
 */
package za.co.draratia.app.abidirect.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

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
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.UllageHolder;
import za.co.draratia.app.abidirect.beans.db.DeliveryDate;
import za.co.draratia.app.abidirect.beans.db.HplIndicator;
import za.co.draratia.app.abidirect.beans.db.OrderItem;
import za.co.draratia.app.abidirect.beans.db.OrderMain;
import za.co.draratia.app.abidirect.beans.db.OrderReturn;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.beans.db.ProductUllage;
import za.co.draratia.app.abidirect.beans.db.ReasonCode;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.beans.db.Ullage;
import za.co.draratia.app.abidirect.utils.DialogHelper;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.TextValidator;
import za.co.draratia.app.abidirect.utils.Utils;
import za.co.draratia.app.abidirect.utils.Validation;

/**
 * Acts as its own spinner and click listener, so onItemSelected and onClick handle every widget
 * registered with this.
 */
public class FinishOrderActivity extends AppCompatActivity implements
		AdapterView.OnItemSelectedListener, View.OnClickListener {

	/**
	 * Shown by saveData whenever its go-ahead flag ends false, including right after a
	 * purchase-order dialog has been opened.
	 */
	private final static String VALIDATION_ERROR_MSG = "Please select a delivery date.";

	protected static final String TAG = "FinishOrderActivity";
	/**
	 * Sent as employee_nr when SessionManager holds no Session.
	 */
	private static final String UNKNOWN_ACCOUNT_ERROR = "unknown";

	/**
	 * JSON keys for the arrays and top-level values of the order map built in sendData; the keys
	 * inside the results object follow further down.
	 */
	private static final String TAG_ORDERS = "orders";
	private static final String TAG_ORDER_RETURNS = "order_returns";
	private static final String TAG_ULLAGES = "ullages";
	private static final String TAG_FBRS = "fbrs";
	/**
	 * Request name passed to HttpHelper.createRequest and Utils.saveToSync: "order" from the
	 * Finish button or "quote_order" from the quote callback. Because it is static and reassigned,
	 * it also decides in sendData and in the response handlers whether database rows are written,
	 * whether the session is cleared and how a reply is shown.
	 */
	private static String TAG_ORDER = "order";
	private static final String TAG_PRODUCT_ID = "productId";
	private static final String TAG_QTY = "qty";
	private static final String TAG_HPL_INDICATOR = "hpl_indicator";
	private static final String TAG_RECOMMENDED_NON_HPL = "recommended_non_hpl";
	private static final String TAG_CALCULATED_NON_HPL = "calculated_non_hpl";
	private static final String TAG_ORDER_TIME = "order_time";

	private static final String TAG_RESULTS = "results";
	private static final String TAG_EMPLOYEE_NR = "employee_nr";
	private static final String TAG_ACCOUNT = "account";
	private static final String TAG_DELIVERY_DATE = "delivery_date";
	private static final String TAG_COMMENTS = "comments";
	private static final String TAG_PURCHASE_ORDER = "po";
	private static final String TAG_REASON_CODE = "reason_code";
	private static final String TAG_IS_MLP = "is_mlp";
    /**
     * Key for each ullage's reason code inside the ullages array, next to productId and qty.
     */
    private static final String REASON_CODE = "reasonCode";

	/**
	 * Message shown by showStatus when mHasError is true; it is set from the server's
	 * error_message, the Volley error text or the offline notice.
	 */
	protected String mErrors;
	protected boolean mHasError;
	/**
	 * This is set at the start of sendData and blocks back navigation. It is cleared only when a
	 * quote request finishes.
	 */
	private boolean mIsSubmitting;

	private EditText mCommentsView;
	private EditText mPurchaseOrderView;

	private View mOutletInfoView;

	private View mNextBtn;

	private Spinner mDatesSpinner;

	private View mSubmitStatusView;
	private TextView mAccountView;
	private TextView mDescriptionView;

	private View mOrderStatus;
	private TextView mMesssageView;

	/**
	 * POST body, parsed from the string that HttpHelper.createRequest returns in sendData; the
	 * resend posts the same object unchanged.
	 */
	JSONObject data;
    private TextView quoute_price;
    private ActionBar actionBar;
    /**
     * Request reference made of the device ANDROID_ID followed by the current epoch milliseconds;
     * sendData makes it again just before building the request, so each submission carries its own
     * value to the server and to the sync store.
     */
    String requestRef = "";

    /**
     * Read from SessionManager in onCreate to choose the "No Order" action bar; saveData reads the
     * flag from the session again instead of using this field.
     */
    boolean no_order = false;
    /**
     * One or more ASCII letters or digits, used by saveData for the Alphanumeric purchase-order
     * type.
     */
    String alphaNumeric = "[A-Za-z0-9]+";

	/**
	 * Builds the action bar, the delivery-date list and the form fields, then restores saved
	 * entries. Any NullPointerException thrown on the way, for example from missing outlet data,
	 * leaves the outlet through SessionManager.exitOutlet and returns to LoginActivity.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_finish_order);
        SessionManager manager = new SessionManager(this);
        Log.e("FinishOrderActivity", "###");
        no_order = manager.getNoOrder();
        Log.e("FinishOrderActivity", "No Order: "+no_order);

            actionBar = getSupportActionBar();
        try{
            // A no-order visit gets an action bar without the quote callback. Otherwise the
            // callback checks connectivity and, when a network is present, switches TAG_ORDER to
            // "quote_order" and runs the same saveData path as the Finish button.
            if (no_order) {
                Utils.setFinishOrderActionBarAfterSubmit(getActivity(), actionBar, "No Order", "");
            } else {
                Utils.setFinishOrderActionBar(getActivity(), actionBar, "Finish Order", "", new Utils.QuoteOrder() {
                    @Override
                    public void onQuote(final TextView quoute) {
                        if (!Utils.checkWifi(getApplicationContext()) && !Utils.checkMobileNetwork(getApplicationContext())) {
                            FinishOrderActivity.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    DialogHelper.openInformationToday(getApplicationContext(), "Error", "No network, please check your connection and try again");
                                }
                            });

                        } else {
                            quoute_price = quoute;
                            TAG_ORDER = "quote_order";
                            saveData();
                        }
                    }
                });
            }
            ColorDrawable colorDrawable
                    = new ColorDrawable(getResources().getColor(R.color.abi_red));
            actionBar.setBackgroundDrawable(colorDrawable);
        findViewById(R.id.finish_order_btn_cancel).setOnClickListener(this);

		mNextBtn = findViewById(R.id.finish_order_btn_finish);
		mNextBtn.setOnClickListener(this);

		Date date = new Date();

            // The value made here is replaced again in sendData before any request uses it.
            requestRef = Settings.Secure.getString(getActivity().getContentResolver(),
                    Settings.Secure.ANDROID_ID)+date.getTime();

		// returns misc section is only shown for order type 218
		boolean isTrateur = (manager.getOrderType() == 218) ? true
				: false;

		findViewById(R.id.finish_order_returns_misc).setVisibility(
				isTrateur ? View.VISIBLE : View.GONE);

		// Create the display elements
		Outlet outlet = manager.getOutletInfo();
        String account=String.valueOf(outlet.getAccount());

        Calendar calendar=Calendar.getInstance();
		final List<String> dates = new ArrayList<String>();

        // Index 0 is a placeholder; onItemSelected treats it as no selection and keeps Finish
        // disabled.
        dates.add("Delivery date...");

        // Night delivery for today
        DeliveryDate todayDeliveryDate = new DeliveryDate();
        todayDeliveryDate.setDate(Utils.toSimpleDate(new Date()));
        todayDeliveryDate.setAccount(String.valueOf(outlet.getAccount()));
        todayDeliveryDate.setType("Night");

        // The lookup replaces the probe object. A null result means the account has no night
        // delivery today, so the list omits that entry and every later date sits one index lower
        // than when it is present.
        todayDeliveryDate = AbiApplication.db.deliveryDateDAO().getByDateAccountType(todayDeliveryDate.getDate() , todayDeliveryDate.getAccount(), todayDeliveryDate.getType());

        if(todayDeliveryDate != null)
            dates.add(String.format("%s (night)", todayDeliveryDate.getDate()));

        // Fill the delivery dates
        for (int i = 0; i < 7; i++)
        {
            // The calendar starts at the current time, so the first pass adds tomorrow and the
            // seventh adds seven days ahead.
            calendar.add(Calendar.DATE, 1);
            dates.add(Utils.toSimpleDate(calendar.getTime()));
        }

        // check planned delivery dates
        List<String> deliveryDateXList = AbiApplication.db.deliveryDateXDAO().getBetween(account, dates.get(dates.size() - 7) , dates.get(dates.size() - 1));

        // The query bounds are the last seven list positions, which hold tomorrow and seven days
        // ahead whether or not a night entry is present. Any returned date found in the list gets
        // "(planned)" appended with no space.
        for(int i=0;i<deliveryDateXList.size();i++)
        {
            // Matching is by exact string, so a returned date is marked only if its text equals
            // the Utils.toSimpleDate form used above.
            int idposition = dates.indexOf(deliveryDateXList.get(i));
            if(idposition >= 0)
                dates.set(idposition, deliveryDateXList.get(i) + "(planned)");
        }

		mDatesSpinner = (Spinner) findViewById(R.id.finish_order_sp_delivery_date);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_dropdown_item_1line, dates);
		mDatesSpinner.setAdapter(adapter);
		mDatesSpinner.setOnItemSelectedListener(this);

		mPurchaseOrderView = (EditText) findViewById(R.id.finish_order_et_purchase_order);

        Outlet outled = manager.getOutletInfo();
        // Numeric outlets get a number keypad; saveData sets this input type again before checking
        // for digits.
        if(outled.getPo_type().equals("Numeric")){
            mPurchaseOrderView.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        mCommentsView = (EditText) findViewById(R.id.finish_order_et_comments);
		mOutletInfoView = findViewById(R.id.finish_order_outlet_info_form);
		mSubmitStatusView = findViewById(R.id.forms_ll_layout);
		mAccountView = (TextView) findViewById(R.id.order_status_tv_account);
		mDescriptionView = (TextView) findViewById(R.id.order_status_tv_description);
		mMesssageView = (TextView) findViewById(R.id.order_status_tv_message);
		findViewById(R.id.button_status_done).setOnClickListener(this);
		mOrderStatus = findViewById(R.id.layout_status);
        String  type = outled.getPo_type();
        // Listeners are registered before loadSavedData, so the restored texts pass through them
        // and are stored in SessionManager again.
        registerListeners(type);
		loadSavedData();
        }catch (NullPointerException e){
            e.printStackTrace();

            manager.exitOutlet();
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();

        }
	}

	/**
	 * Restores the form from SessionManager. A stored selection of 0 or -1 is skipped, which
	 * leaves the placeholder selected; a positive index is applied directly to the list that
	 * onCreate just built.
	 */
	private void loadSavedData() {
		SessionManager manager = new SessionManager(this);
		int dateSelection = manager.getDeliveryDateSelection();
		if (dateSelection > 0)
			mDatesSpinner.setSelection(dateSelection);

		mPurchaseOrderView.setText(manager.getOrderPurchaseOrder());
		mCommentsView.setText(manager.getOrderComment());

		Outlet outlet = manager.getOutletInfo();
		if (outlet != null) {
			mAccountView.setText(String.valueOf(outlet.getAccount()));
			mDescriptionView.setText(String.valueOf(outlet.getDescription()));
		}
	}

    /**
     * Saves the purchase order and the comments to SessionManager on every text change, so these
     * are the values sendData reads. For purchase-order types other than "default", text that
     * fails Validation.hasText is stored as an empty string; the "default" type stores the text as
     * typed.
     */
    private void registerListeners(final String type) {
        final SessionManager manager = new SessionManager(this);
        manager.getOrderType();

        mPurchaseOrderView.addTextChangedListener(
                new TextValidator(mPurchaseOrderView) {
                    @Override
                    public void validate(EditText textView, String text) {
                        if(!type.equals("default")){
                            if (Validation.hasText(mPurchaseOrderView, "")) {
                                manager.setOrderPurchaseOrder(text);
                            } else {
                                manager.setOrderPurchaseOrder("");
                            }
                        }else{
                            manager.setOrderPurchaseOrder(text);
                        }

                    }
                }
        );

        mCommentsView.addTextChangedListener(
                new TextValidator(mCommentsView) {
                    @Override
                    public void validate(EditText textView, String text) {

                        manager.setOrderComments(text);
                    }
                }
        );

    }

	/**
	 * Cross-fades between the submit progress panel and the outlet form: true fades the progress
	 * panel in and the form out, false does the reverse.
	 */
	private void showProgress(final boolean show) {
		// On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
		// for very easy animations. If available, use these APIs to fade-in
		// the progress spinner.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			int shortAnimTime = getResources().getInteger(
					android.R.integer.config_mediumAnimTime);

			// Both views are made visible before animating so the fade can be seen; each end
			// listener then sets the final GONE or VISIBLE state.
			mSubmitStatusView.setVisibility(View.VISIBLE);
			mSubmitStatusView.animate().setDuration(shortAnimTime)
					.alpha(show ? 1 : 0)
					.setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							mSubmitStatusView.setVisibility(show ? View.VISIBLE
									: View.GONE);
						}
					});

			mOutletInfoView.setVisibility(View.VISIBLE);
			mOutletInfoView.animate().setDuration(shortAnimTime)
					.alpha(show ? 0 : 1)
					.setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							mOutletInfoView.setVisibility(show ? View.GONE
									: View.VISIBLE);
						}
					});
		} else {

			mSubmitStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
			mOutletInfoView.setVisibility(show ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * Replaces the progress panel with the result panel, showing mErrors on a red background when
	 * mHasError is set and "Submitted." otherwise.
	 */
	private void showStatus() {
		setTitle("Order Status");
        changeActionBar();
		if (mHasError) {
			mMesssageView.setBackgroundResource(R.color.abi_red);
			mMesssageView.setText(mErrors);
		} else {
			mMesssageView.setText("Submitted.");
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			int shortAnimTime = getResources().getInteger(
					android.R.integer.config_mediumAnimTime);

			mSubmitStatusView.setVisibility(View.VISIBLE);
			mSubmitStatusView.animate().setDuration(shortAnimTime).alpha(0)
					.setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							mSubmitStatusView.setVisibility(View.GONE);
						}
					});

			// The panel is hidden here and made visible only when its alpha animation ends.
			mOrderStatus.setVisibility(View.GONE);
			mOrderStatus.animate().setDuration(shortAnimTime).alpha(1)
					.setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							mOrderStatus.setVisibility(View.VISIBLE);
						}
					});
		} else {
			mOutletInfoView.setVisibility(View.GONE);
			mOrderStatus.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Reads the spinner's own position rather than the position argument; index 0 is the
		// placeholder.
		if (mDatesSpinner.getSelectedItemPosition() > 0) {

			SessionManager manager = new SessionManager(this);
			// The stored text keeps any "(planned)" or " (night)" marker; sendData strips both
			// before sending.
			manager.setDeliveryDate(mDatesSpinner.getSelectedItem().toString());
			manager.setDeliveryDateSelection(mDatesSpinner
					.getSelectedItemPosition());

			mNextBtn.setEnabled(true);
		} else {
			mNextBtn.setEnabled(false);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// Clears the stored date and stores -1, which loadSavedData treats as no saved selection.
		SessionManager manager = new SessionManager(this);
		manager.setDeliveryDate(null);
		manager.setDeliveryDateSelection(-1);

		mNextBtn.setEnabled(false);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.finish_order_btn_cancel:
			// Goes through onBackPressed, so cancel is refused while a submission is in flight.
			onBackPressed(); // go back.
			break;
		case R.id.finish_order_btn_finish:
            // Sets the request name back to "order" in case an earlier quote left it as
            // "quote_order".
            TAG_ORDER = "order";
			saveData();
			break;

		// Done button on the status panel; CLEAR_TOP with NEW_TASK brings back an existing
		// CrmNewActivity and drops the activities above it instead of stacking a new copy.
		case R.id.button_status_done:
			intent = new Intent(this, CrmNewActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			startActivity(intent);
			break;
		}
	}

    /**
     * Validates the form and, when it passes, copies the form into SessionManager, records module
     * completion and starts sendData. hasError is the go-ahead flag: true proceeds and false shows
     * VALIDATION_ERROR_MSG.
     */
    private void saveData() {
        SessionManager manager = new SessionManager(this);
        Outlet outlet = manager.getOutletInfo();
        boolean hasError = false;
        String pp = mPurchaseOrderView.getText().toString();
        // A no-order visit skips every check. Otherwise the spinner check's result stands only
        // when the purchase order has the outlet's length and a type other than Numeric or
        // Alphanumeric; the type checks below replace it.
        if(!manager.getNoOrder()){
            hasError = Validation.valueSelected(mDatesSpinner);
            if (pp.length() == outlet.getPo_length()){
                if (outlet.getPo_type().equals("Numeric")){
                    mPurchaseOrderView.setInputType(InputType.TYPE_CLASS_NUMBER);
                    if(TextUtils.isDigitsOnly(pp)){
                        // Builds the first character repeated to the full length; equality means
                        // every character is the same. For example "1234" gives "1111" and passes,
                        // while "7777" gives "7777" and is refused with a dialog.
                        String repeated = "";
                        for (int i = 0; i < pp.length(); i++) {
                            repeated += pp.substring(0, 1);
                        }
                        if (!repeated.equals(pp)){
                            hasError = true;
                        }else{
                        DialogHelper.openInformation(getActivity(), "Error", "Purchase order should not contain similar characters");
                            hasError = false;
                    }

                    }
                    else
                    {
                        // Any non-digit in a Numeric purchase order of the right length, for
                        // example "12A4", opens this dialog and stops the submit.
                        DialogHelper.openInformation(getActivity(), "Error", "Purchase order should contain digits only");

                        hasError = false;
                    }
                }

                // Applies the same repeated-character test to Alphanumeric after requiring letters
                // and digits only: "AB12" passes, while "AAAA" and "AB-1" are refused.
                if (outlet.getPo_type().equals("Alphanumeric")){
                    if (pp.matches(alphaNumeric)){
                        String repeated = "";
                        for (int i = 0; i < pp.length(); i++) {
                            repeated += pp.substring(0, 1);
                        }

                        if(!repeated.equals(pp)){
                            hasError = true;
                        }else{
                            DialogHelper.openInformation(getActivity(), "Error", "Purchase order should not contain similar characters");
                            hasError = false;
                        }
                    }else {
                            DialogHelper.openInformation(getActivity(), "Error", "Purchase order should contain numbers and letter only");
                            hasError = false;
                    }


                }
            }else if(outlet.getPo_type().equals("default")){
                     hasError = true;
                }else{
                    DialogHelper.openInformation(getActivity(), "Error", "Purchase order should contain " + outlet.getPo_length() + " character(s)");
                    hasError = false;
            }
        }else
        {
            hasError = true;
        }

        if (hasError) {
            // For a no-order visit the placeholder may still be selected here, in which case
            // "Delivery date..." is what gets stored.
            manager.setDeliveryDate(mDatesSpinner.getSelectedItem().toString());
            manager.setDeliveryDateSelection(mDatesSpinner
                    .getSelectedItemPosition());
            manager.setOrderComments(mCommentsView.getText().toString());
            manager.setOrderPurchaseOrder(mPurchaseOrderView.getText().toString());
            Outlet outlet2 = manager.getOutletInfo();
            // Quotes leave module completion alone; order type 218 is recorded with the newOrder
            // string and every other type with noOrder.
            if(!TAG_ORDER.equals("quote_order")) {
                if (manager.getOrderType() == 218)
                    Utils.saveCompleteModule(outlet2.getAccount(), getResources().getString(R.string.newOrder), getActivity());
                else
                    Utils.saveCompleteModule(outlet2.getAccount(), getResources().getString(R.string.noOrder), getActivity());
            }
            // Progress is shown before sendData so the form is hidden while the request is built
            // and sent.
            showProgress(true);
            sendData();
        } else {
            Toast toast = Toast.makeText(getActivity(), VALIDATION_ERROR_MSG,
                    Toast.LENGTH_SHORT);
            toast.show();
        }
    }

	/**
	 * The OrderMain row and its ullage, order item and return rows are written only when
	 * TAG_ORDER is "order", never for a quote. The main row is inserted first so that its id can
	 * be set on every child row.
	 */
	private void sendData() {
        mIsSubmitting = true;
        SessionManager manager = new SessionManager(this);
		Outlet outlet = manager.getOutletInfo();

        // With no reason stored, reason_code is sent and saved as an empty string.
        ReasonCode code = manager.getNoOrderReason();
        String reasonCode = "";

        if(code != null)
            reasonCode = code.getReason_code();

		List<QuantifiableHolder> orderables = manager.getOrderables();
		List<QuantifiableHolder> fbrs = manager.getFbrs();

		List<UllageHolder> ullages = manager
				.getUllages();

		Session session = manager.getSessionInfo();
		String employeeNumber = UNKNOWN_ACCOUNT_ERROR;

		if (session != null) {
			employeeNumber = session.getEmployeeNumber();
		}

        // Declared outside the try so the offline branch and the resend's error handler can pass
        // it to Utils.saveToSync.
        Map<String, Object> order = new HashMap<String, Object>();

        data = new JSONObject();
		try {
			// put the results
			JSONObject results = new JSONObject();
			results.put(TAG_EMPLOYEE_NR, employeeNumber);
			results.put(TAG_ACCOUNT, outlet.getAccount());

            // getDeliveryDate must be non-null here. This removes the "(planned)" and " (night)"
            // display markers that onCreate added to the spinner entries.
            String delivery_date =  manager.getDeliveryDate().replace("(planned)", "");
            delivery_date = delivery_date.replace(" (night)","");

			results.put(TAG_DELIVERY_DATE, delivery_date);
			results.put(TAG_REASON_CODE, reasonCode);
			results.put(TAG_PURCHASE_ORDER, manager.getOrderPurchaseOrder());
			results.put(TAG_COMMENTS, manager.getOrderComment());
			// The MLP flag is 1 when the outlet has a non-empty mlp_indicator, and 0 when it is
			// null or empty.
			results.put(
					TAG_IS_MLP,
					(outlet.getMlp_indicator() != null && !outlet
							.getMlp_indicator().isEmpty()) ? 1 : 0);
			results.put("empty_crates_return", manager.getOrderReturns());

            OrderMain orderMain=new OrderMain();
            orderMain.setEmployeeNr(employeeNumber);
            orderMain.setAccount(String.valueOf(outlet.getAccount()));
            Date date=new Date();
            orderMain.setDate( Utils.toDateTime(date));
            orderMain.setOrderDate( Utils.toSimpleDate(date));
            orderMain.setComments(manager.getOrderComment());
            orderMain.setPo(manager.getOrderPurchaseOrder());
            orderMain.setReasonCode(reasonCode);
            String rest_crate_return=manager.getOrderReturns();
            // An empty returns string counts as zero, so "" gives 0 and "12" gives 12.
            orderMain.setReturns(Integer.parseInt(rest_crate_return.length()>0?rest_crate_return:"0"));
            orderMain.setDelivery(delivery_date);

            //Inserting order connected to db
            long orderID= TAG_ORDER.equals("order") ? AbiApplication.db.orderMainDAO().addOrderMain(orderMain) : 0;

            Log.i(getClass().getSimpleName(),String.format("INSERT ORDER MAIN %d",orderID));

			JSONArray ulArr = new JSONArray();
			for (UllageHolder ullage : ullages) {
				JSONObject uObj = new JSONObject();
				// The casts require ullage holders to carry ProductUllage and the fbr and
				// orderable holders to carry ProductLayer; any other type throws
				// ClassCastException.
				ProductUllage product = (ProductUllage) ullage.getQuantifiable();
				uObj.put(TAG_PRODUCT_ID, product.getProduct_code());
				uObj.put(TAG_QTY, ullage.getQuantity());
                uObj.put(REASON_CODE, ullage.getReasonCode());

                ulArr.put(uObj);

                Log.i(getClass().getSimpleName(),String.format("Ullage: %s",uObj.toString()));

                //Inserting ullages to db connected to the same order ID
                //there may be more than one ullage
                Ullage ullageWrite=new Ullage();
                ullageWrite.setOrderId(orderID);
                ullageWrite.setProductCode(product.getProduct_code());
                ullageWrite.setQuantity(ullage.getQuantity());
                ullageWrite.setReasonCode(ullage.getReasonCode());

                long ullageID=TAG_ORDER.equals("order") ? AbiApplication.db.ullageDAO().addUllage(ullageWrite) : 0;

                Log.i(getClass().getSimpleName(),String.format("INSERT ULLAGE %d",ullageID));
                Log.i(getClass().getSimpleName(),String.format("Ullage product id: %s ", ullageWrite.getProductCode()));

            }

			JSONArray fbArr = new JSONArray();
			// fbrs go only into the JSON; no database rows are written for them.
			for (QuantifiableHolder fb : fbrs) {
				JSONObject fObj = new JSONObject();
				ProductLayer product = (ProductLayer) fb.getQuantifiable();
				fObj.put(TAG_PRODUCT_ID, product.getProduct_code());
				fObj.put(TAG_QTY, fb.getQuantity());

				fbArr.put(fObj);
			}

			JSONArray ordersArr = new JSONArray();
			for (QuantifiableHolder o : orderables) {
				JSONObject oObj = new JSONObject();
				ProductLayer product = (ProductLayer) o.getQuantifiable();

                // The indicator is looked up for each product; a product without an HplIndicator
                // row is sent with an empty string.
                HplIndicator hpl = AbiApplication.db.hplIndicatorDAO().getIndicatorByCode(product.getProduct_code());
                String hplIndicator = hpl != null ? hpl.getHpl_indicator() : "";
				oObj.put(TAG_PRODUCT_ID, product.getProduct_code());
				oObj.put(TAG_QTY, o.getQuantity());
				oObj.put(TAG_HPL_INDICATOR, hplIndicator);

				ordersArr.put(oObj);

                OrderItem orderItem = new OrderItem();
                orderItem.setProduct_code(product.getProduct_code());
                orderItem.setQuantity(o.getQuantity());
                // Every item row is stored with a price of 0.0.
                orderItem.setPrice(0.0);
                orderItem.setOrder_id(orderID);

                if(TAG_ORDER.equals("order")) {
                    // inserting orders into DB
                    long itemID = AbiApplication.db.orderItemDAO().addOrderItem(orderItem);
                    Log.i(getClass().getSimpleName(), String.format("INSERT ORDER %d", itemID));
                }
            }

			JSONArray ordReturnsArr = new JSONArray();
			// Each MLP return entry maps a product code to a quantity; the long is narrowed to int
			// for the database row while the JSON keeps the long.
			for (Map.Entry<String, Long> entry : manager.getMlpReturns().entrySet()) {
				JSONObject oObj = new JSONObject();

				oObj.put(TAG_PRODUCT_ID, entry.getKey());
				oObj.put(TAG_QTY, entry.getValue());

				ordReturnsArr.put(oObj);

                //Inserting returns into db connected to order ID
                OrderReturn orderReturn=new OrderReturn();

                orderReturn.setOrderId(orderID);
                orderReturn.setProductCode(entry.getKey());
                orderReturn.setQuantityOrdered(0+entry.getValue().intValue());

                long returnID=0;
                if(TAG_ORDER.equals("order")) {
                    returnID = AbiApplication.db.orderReturnDAO().addOrderReturn(orderReturn);
                }

                Log.i(getClass().getSimpleName(),String.format("INSERT ORDER RETURNS %d",returnID));
			}

			// results
			order.put(TAG_RESULTS, results);
			order.put(TAG_FBRS, fbArr);
			order.put(TAG_ORDERS, ordersArr);
			order.put(TAG_ULLAGES, ulArr);
			order.put(TAG_ORDER_RETURNS, ordReturnsArr);
			order.put(TAG_EMPLOYEE_NR, employeeNumber);

			order.put(TAG_RECOMMENDED_NON_HPL, manager.getRecommendedNonHplRatio());
			order.put(TAG_CALCULATED_NON_HPL, manager.getCalculatedNonHplRatio());
			order.put(TAG_ORDER_TIME, Utils.toDateTime(new Date()));

			// A fresh requestRef is made for each submission and is shared by the request and any
			// sync copy of it.
			date = new Date();
            requestRef =Settings.Secure.getString(getActivity().getContentResolver(),
                    Settings.Secure.ANDROID_ID)+date.getTime();
            // The string result is parsed into data, the POST body. On JSONException the progress
            // panel is hidden and execution still goes on to the send step below.
            String returnData = HttpHelper.createRequest(TAG_ORDER, order, this, requestRef);
            data = new JSONObject(returnData);
		} catch (JSONException e) {
			e.printStackTrace();
			showProgress(false);
		}

		// For real orders the session is cleared here, before the server answers, so a resend or
		// sync copy uses the order map and data built above, not the session.
		if(TAG_ORDER.equals("order")) {
            // remove from session
            manager.forgetOrder();
        }
        // When offline, an order is saved to sync and the status panel reports it without any
        // request being sent.
        if ((!Utils.checkMobileNetwork(getApplicationContext())) && (!Utils.checkWifi(getApplicationContext()))) {
            mHasError = true;
            Utils.saveToSync(order, TAG_ORDER, getActivity(), requestRef);
            changeActionBar();
            mErrors = "No network connection.\nOrder saved to Sync.";
            showStatus();
        }else {


            // on failure the request is sent once more before saving to sync
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    Globals.getServiceUrl(), data,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.i(TAG, "Order Response: " + response.toString());
                            // A reply without a "response" object leaves mHasError as it was and,
                            // for orders, still shows the status panel.
                            JSONObject jsonResponse = response.optJSONObject("response");
                            // Check for any error
                            if (jsonResponse != null) {
                                // A positive error_code marks failure with the server's
                                // error_message. For a quote it is shown as a toast, the submit
                                // flag is cleared so back works again, and the form comes back.
                                if (jsonResponse.optInt("error_code") > 0) {
                                    mHasError = true;
                                    mErrors = jsonResponse.optString("error_message");

                                    if (TAG_ORDER.equals("quote_order")) {
                                        mIsSubmitting = false;
                                        Toast.makeText(FinishOrderActivity.this, mErrors.toString(), Toast.LENGTH_SHORT).show();
                                        showProgress(false);
                                        return;
                                    }

                                } else {
                                    mHasError = false;
                                }
                            }
                            if(!TAG_ORDER.equals("quote_order")) {
                                showStatus(); // display status on screen
                            }else {
                                Log.i(TAG, response.toString());
                                mIsSubmitting = false;
                                if (jsonResponse == null)
                                    return;

                                // Quote figures come as data.main, data.returns and data.totals;
                                // each optDouble is turned into a string, with NaN for a missing
                                // key. A missing object raises a NullPointerException, which is
                                // caught below and shown as "Error processing quote...".
                                JSONObject json = jsonResponse.optJSONObject("data");
                                JSONObject json1;
                                JSONObject json2;
                                JSONObject json3;
                                try {
                                    json1 = json.optJSONObject("main");
                                    json2 = json.optJSONObject("returns");
                                    json3 = json.optJSONObject("totals");

                                    Utils.showDialog((Activity) getActivity(), json1.optDouble("content") + "", json1.optDouble("containers") + "", json1.optDouble("total") + ""
                                            , json2.optDouble("content") + "", json2.optDouble("containers") + "", json2.optDouble("total") + "", json3.optDouble("total_excl") + "", json3.optDouble("vat") + "", json3.optDouble("total_incl") + ""
                                    );
                                } catch (Exception e) {
                                    Toast.makeText(FinishOrderActivity.this, "Error processing quote...", Toast.LENGTH_SHORT).show();
                                    showProgress(false);
                                }


                                showProgress(false);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The first failure queues one identical request with the same data; only when
                    // that also fails does an order go to sync.
                    JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                            Globals.getServiceUrl(), data,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    Log.i(TAG, "Order Response: " + response.toString());
                                    JSONObject jsonResponse = response.optJSONObject("response");
                                    // Check for any error
                                    if (jsonResponse != null) {
                                        // Unlike the first handler, a quote error here does not
                                        // return early, so the quote dialog code below still runs.
                                        if (jsonResponse.optInt("error_code") > 0) {
                                            mHasError = true;
                                            mErrors = jsonResponse.optString("error_message");
                                        } else {
                                            mHasError = false;
                                        }
                                    }

                                    if(!TAG_ORDER.equals("quote_order")) {
                                        showStatus(); // display status on screen
                                    }else {
                                        Log.i(TAG, response.toString());
                                        mIsSubmitting = false;
                                        if (jsonResponse == null)
                                            return;

                                        JSONObject json = jsonResponse.optJSONObject("data");
                                        JSONObject json1;
                                        JSONObject json2;
                                        JSONObject json3;
                                        try {
                                            json1 = json.optJSONObject("main");
                                            json2 = json.optJSONObject("returns");
                                            json3 = json.optJSONObject("totals");

                                            Utils.showDialog((Activity) getActivity(), json1.optDouble("content") + "", json1.optDouble("containers") + "", json1.optDouble("total") + ""
                                                    , json2.optDouble("content") + "", json2.optDouble("containers") + "", json2.optDouble("total") + "", json3.optDouble("total_excl") + "", json3.optDouble("vat") + "", json3.optDouble("total_incl") + ""
                                            );
                                        } catch (Exception e) {
                                            Toast.makeText(FinishOrderActivity.this, "Error processing quote...", Toast.LENGTH_SHORT).show();
                                        }


                                        showProgress(false);
                                    }
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A quote that fails twice is only shown as a toast and nothing is
                            // saved. An order is saved to sync under the same requestRef, and the
                            // Volley error text becomes the status message.
                            if(TAG_ORDER.equals("quote_order")) {
                                mIsSubmitting = false;
                                Toast.makeText(FinishOrderActivity.this,  "Connection lost, Please try again.", Toast.LENGTH_SHORT).show();
                                showProgress(false);
                            }else {
                                mHasError = true;
                                Log.i(TAG, "Order Error: " + error.toString());
                                Utils.saveToSync(order, TAG_ORDER, getActivity(), requestRef);
                                changeActionBar();
                                mErrors = error.toString();
                                showStatus();
                            }
                        }
                    }) {
                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {
                            Map<String, String> headers = new HashMap<String, String>();
                            headers.put("Content-Type", "application/json");
                            return headers;
                        }
                    };

                    // Each attempt waits up to 40 seconds, and the backoff multiplier of 1.0 keeps
                    // that timeout on every Volley retry. DEFAULT_MAX_RETRIES lets Volley retry on
                    // its own before this error listener runs.
                    int socketTimeout = 40000;
                    RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f);
                    jsonObjectRequest.setRetryPolicy(policy);

                    AbiApplication.getInstance().addToRequestQueue(jsonObjectRequest);
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type","application/json");
                    return headers;
                }
            };
            // Same policy as the resend: 40 seconds per attempt plus Volley's default retries, all
            // before the manual resend starts.
            int socketTimeout = 40000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f);
            jsonObjectRequest.setRetryPolicy(policy);

            AbiApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        }
	}

    /**
     * Switches to the after-submit action bar; it is called from showStatus and again in the
     * offline and failure paths.
     */
    private void changeActionBar() {
        Utils.setFinishOrderActionBarAfterSubmit(getActivity(), actionBar, "Finish Order", "");
    }

    /**
     * Back is refused with a toast while mIsSubmitting is set. For orders the flag stays set, so
     * the Done button on the status panel is the way out.
     */
    @Override
	public void onBackPressed() {
		if (mIsSubmitting) {
			Toast.makeText(this, "Operation not supported.", Toast.LENGTH_SHORT)
					.show();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Returns this activity as a Context; the quote dialog casts it back to Activity, which works
	 * because it is this activity.
	 */
	private Context getActivity() {
        return this;
	}
}
