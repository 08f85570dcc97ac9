/*
 * Lets the user find an outlet by account number or name, either in the local database or through
 * the server's getOutlets call, and then enter it as an emergency call. Both search paths fill
 * mResults (the rows shown) and mOutlets (the matching Outlet records) in the same order, so a
 * tapped row position indexes mOutlets directly. The online search runs in OnlineSearchTask, which
 * writes each returned outlet and many related tables to the local database on a background thread
 * and hands its lists to the screen only in onPostExecute. Tapping a row checks the outlet's call
 * cycle record, asks whether the user is at the outlet, and opens ConfirmLocationActivity with the
 * account and flags.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.OutletSearchAdapter;
import za.co.draratia.app.abidirect.beans.OutletSearchResult;
import za.co.draratia.app.abidirect.beans.db.CallCycle;
import za.co.draratia.app.abidirect.beans.db.DeliveryDate;
import za.co.draratia.app.abidirect.beans.db.Listing;
import za.co.draratia.app.abidirect.beans.db.ListingsPlant;
import za.co.draratia.app.abidirect.beans.db.ManagerCoachingComments;
import za.co.draratia.app.abidirect.beans.db.MaterialAccountLayer;
import za.co.draratia.app.abidirect.beans.db.OrderHistory;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.OutletChecklist;
import za.co.draratia.app.abidirect.beans.db.OutletForcedChecklist;
import za.co.draratia.app.abidirect.beans.db.OutletListing;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.beans.db.TagNumber;
import za.co.draratia.app.abidirect.beans.db.VerificationHistory;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.ProgressAlertDialog;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

/**
 * The activity is both the click listener for the two search buttons and the item listener for the
 * result list; onCreate wires the buttons, and every list rebind re-attaches the item listener.
 */
public class EmergencyCallActivity extends Activity implements
		AdapterView.OnItemClickListener, View.OnClickListener {

	public static final String ARG_POSITION = "position";
	public static final String ARG_TITLE = "title";
	private static final String ENTER_OUTLET_DIALOG_TITLE = "Enter outlet";

	private static final String TAG_ERROR = "error";
	private static final String TAG_EMP_NUM = "employee_nr";
	private static final String TAG_SEARCH_TXT = "search_text";
	private static final String ENTER_OUTLET_MSG = "Are you sure you want to enter into this outlet?";
	/**
	 * Labels for the neutral and positive buttons in enterOutlet; the choice decides the at_outlet
	 * extra sent to ConfirmLocationActivity.
	 */
	private static final String MSG_NOT_IN_OUTLET = "Yes, but I'm not at outlet";
	private static final String ENTER_POSITIVE_ACTION = "Yes I'm at outlet";
	/**
	 * Method name handed to HttpHelper.postJson for the online search.
	 */
	private static final String METHOD_GET_OUTLETS = "getOutlets";
	private static final String VALIDATION_ERROR_MSG = "Please fill in all the fields.";
	private static final String NETWORK_CONNNECTION_ERROR_MSG = "Network connnection is required. Please try again.";
	private static final String NETWORK_CONNECTION_ERROR_TITLE = "No network connection";
	/**
	 * Holds the query taken from the launching intent's searchTerm extra or from
	 * onQueryTextSubmit.
	 */
	private String mSearchTerm = "";

	private OutletSearchAdapter mAdapter;
	/**
	 * Rows shown in the list, kept index-aligned with mOutlets so a position from onItemClick
	 * picks the same outlet.
	 */
	private List<OutletSearchResult> mResults;
	private ListView mSearchList;

	private EditText mSearchEt;
	private Button mLocalSearchBtn, mOnlineSearchBtn;
	private TextView mNoResults;

	/**
	 * Outlet records behind the rows; null until the first search, replaced by each local search
	 * and by each successful online search.
	 */
	private List<Outlet> mOutlets;
	String TAG = "EmergencyCallActivity";
	/**
	 * Shared Gson instance used for log output in the task and in the positive dialog button.
	 */
	Gson gson = new Gson();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_emergency_call);

		mSearchList = (ListView) findViewById(R.id.search_result_lv);
		mSearchEt = (EditText) findViewById(R.id.search_et);
		mLocalSearchBtn = findViewById(R.id.local_search_btn);
		mOnlineSearchBtn = findViewById(R.id.online_search_btn);
		mNoResults = (TextView) findViewById(R.id.no_result_tv);
		// Starts with an empty list so updateList has something to bind before any search runs.
		mResults = new ArrayList<>();
		mNoResults.setVisibility(View.GONE);

		// Views must already be looked up here, because a searchTerm extra makes doSearch write to
		// the list and label at once.
		handleIntent(getIntent());

		mLocalSearchBtn.setOnClickListener(this);
		mOnlineSearchBtn.setOnClickListener(this);
	}

	private void handleIntent(Intent intent) {
		// Reads the extras of the activity's own intent; onCreate passes that same intent in, so
		// both give the same extras.
		Bundle extras = getIntent().getExtras();
		// A search runs on launch only when the activity was started with extras.
		if (extras != null) {
			mSearchTerm = extras.getString("searchTerm");
			mSearchEt.setText(mSearchTerm);
			doSearch(mSearchTerm);
		}
	}

	/**
	 * Local search: looks the query up by outlet number or name through the DAO, copies the
	 * display fields of each outlet into an OutletSearchResult, then sets the no-results label and
	 * rebinds the list.
	 */
	private void doSearch(String queryStr) {
		// Queries shorter than four characters stop here with a toast and leave the list, mOutlets
		// and the label as they were; "abc" is refused, "abcd" runs.
		if (queryStr.length() < 4) {
			Toast.makeText(this,
					"Please provide at least 4 characters to begin the search.",
					Toast.LENGTH_SHORT).show();
			return;
		}

		mResults = new ArrayList<OutletSearchResult>();

		// Surrounds the query with percent signs, e.g. "abcd" becomes "%abcd%", the pattern given
		// to the DAO lookup.
		String q = '%' + queryStr + '%';

		// mOutlets is replaced outright so it lines up with the new mResults built below.
		mOutlets = AbiApplication.db.outletDAO().findAllByOutletNumberOrName(q);
		Log.e(TAG, "1.1: " + new Gson().toJson(mOutlets));
		// Each outlet yields exactly one row at the same index, which onItemClick depends on.
		for (int i = 0; i < mOutlets.size(); i++) {
			OutletSearchResult r = new OutletSearchResult();
			r.setOutletName(mOutlets.get(i).getDescription());
			r.setAccountNumber(mOutlets.get(i).getAccount());
			r.setSalesSector(mOutlets.get(i).getSales_sector());
			r.setAddress(mOutlets.get(i).getAddress());
			r.setIndicatory(mOutlets.get(i).getMlp_indicator());
			r.setLos_name(mOutlets.get(i).getLos_name());
			mResults.add(r);
		}

		// The no-results label is only shown here. It is hidden again when this search finds
		// outlets or when an online search starts.
		if (mOutlets.isEmpty())
			mNoResults.setVisibility(View.VISIBLE);
		else
			mNoResults.setVisibility(View.GONE);

		// only update list when there is a listView currently being displayed.
		if (mSearchList != null) {
			// A new adapter is built for every search instead of updating the old one, and the
			// item listener is set again with it.
			mSearchList.setAdapter(new OutletSearchAdapter(
					getApplicationContext(), mResults));
			mSearchList.setOnItemClickListener(this);
		}
	}

	/**
	 * Runs a local search for the submitted text and remembers it; returns true to report the
	 * submit as handled.
	 */
	public boolean onQueryTextSubmit(String query) {
		doSearch(query);
		mSearchTerm = query;
		return true;
	}

	/**
	 * Empties the shown list by binding an empty adapter, which is also kept in mAdapter; returns
	 * false.
	 */
	public boolean onQueryTextChange(String newText) {
		mResults = new ArrayList<OutletSearchResult>();
		mAdapter = new OutletSearchAdapter(getApplicationContext(), mResults);
		mSearchList.setAdapter(mAdapter);
		mSearchList.setOnItemClickListener(this);
		return false;
	}

	/**
	 * Rebinds the list to whatever mResults holds now, so callers must set mResults (and mOutlets)
	 * before calling.
	 */
	public void updateList() {
		// only update list when there is a listView currently being displayed.
		if (mSearchList != null) {
			mSearchList.setAdapter(new OutletSearchAdapter(
					getApplicationContext(), mResults));
			mSearchList.setOnItemClickListener(this);
		}
	}

	/**
	 * Posts the query, employee number and local material listings to getOutlets, stores the
	 * returned outlets and related records in the database in the background, and returns an error
	 * string that is empty on success.
	 */
	public class OnlineSearchTask extends AsyncTask<String, String, String> {

		/**
		 * Created and shown in onPreExecute, dismissed in onPostExecute.
		 */
		private ProgressAlertDialog progressBar;
		/**
		 * Built off the UI thread and handed to the activity only when the task returns an empty
		 * error string.
		 */
		private List<OutletSearchResult> results = new ArrayList<OutletSearchResult>();
		private List<Outlet> outlets = new ArrayList<Outlet>();
		@Override
		protected String doInBackground(String... params) {
			// params[0] is the search text passed to execute by doOnlineSearch.
			String query = params[0];
			SessionManager manager = new SessionManager(EmergencyCallActivity.this);
			Session session = manager.getSessionInfo();

			Map<String, Object> p = new HashMap<String, Object>();
			p.put(TAG_EMP_NUM, session.getEmployeeNumber().toString());
			p.put(TAG_SEARCH_TXT, query);

			Date date = new Date();
			Log.v("Me", "Start " + date.toString());
			String android_id = Settings.Secure.getString(getContentResolver(),
					Settings.Secure.ANDROID_ID);
			// Transaction reference: the device's ANDROID_ID followed by the current time in
			// milliseconds, e.g. id "x" at time 1000 gives "x1000".
			String trA = android_id + date.getTime();

			String response;
			String errorVal = "";
			// Every locally stored material listing is sent as an array of objects with a single
			// material_listing field, under the material_listings key.
			List<Listing> listings = AbiApplication.db.listingDAO().getMaterialListing();
			try {
				JSONArray arrList = new JSONArray();
				for (Listing listing : listings) {
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("material_listing", listing.getMaterial_listing());
					arrList.put(jsonObject);
				}
				p.put("material_listings", arrList);

				// A response that is not valid JSON makes the JSONObject constructor throw
				// JSONException, which is caught at the end and its message returned as the error.
				response = HttpHelper.postJson(METHOD_GET_OUTLETS, p, EmergencyCallActivity.this, trA);
				JSONObject obj = new JSONObject(response);

				// A top-level error key ends the task with that value as the returned message,
				// before anything is stored.
				if (obj.has(TAG_ERROR)) {
					errorVal = obj.getString(TAG_ERROR);
					Log.v("Me", "Stop " + new Date().toString());
					return errorVal;
				}

				// Second error check through HttpHelper.getError; a non-empty string also aborts
				// before any storing.
				errorVal = HttpHelper.getError(obj);
				if (!errorVal.isEmpty()) {
					Log.v("Me", "Stop " + new Date().toString());
					return errorVal;
				}

				// A missing response, data or outlets key throws JSONException, which skips every
				// section below and returns the exception message.
				JSONObject res = obj.getJSONObject("response");
				JSONObject data = res.getJSONObject("data");
				JSONArray jsonArrayOutlet = data.getJSONArray("outlets");

				// Fresh result and outlet lists are built here on the background thread. They
				// replace mResults and mOutlets and reach the screen only when onPostExecute calls
				// updateList, and only if no error string came back.
				results.clear();
				for (int i = 0; i < jsonArrayOutlet.length(); i++) {
					JSONObject jsonObject = jsonArrayOutlet.getJSONObject(i);

					OutletSearchResult r = new OutletSearchResult();
					// Each field is read strictly, so an outlet lacking any of them throws and
					// ends the whole outer try.
					r.setAccountNumber(jsonObject.getLong("account"));
					r.setOutletName(jsonObject.getString("description"));
					r.setSalesSector(jsonObject.getString("sales_sector"));
					r.setAddress(jsonObject.getString("address"));
					r.setIndicatory(jsonObject.getString("mlp_indicator"));
					r.setLos_name(jsonObject.getString("los_name"));
					results.add(r);
					Log.e(TAG, "OUTLET: " + i + " - " + gson.toJson(jsonObject));

					// Gson fills a full Outlet from the same JSON object, and contact_number is
					// then copied into its sales contact cell.
					Outlet outlet = new Gson().fromJson(jsonObject.toString(), Outlet.class);
					outlet.setSales_contact_cell(jsonObject.getString("contact_number")); // overriding
					outlets.add(outlet);
					// Outlets are stored one by one as parsed, so those before a failing entry
					// remain in the database even when the task then returns an error.
					AbiApplication.db.outletDAO().addOutlet(outlet);

				}

				//delivery_date
				try {
					// Each related section sits in its own try, so a missing or malformed section
					// is logged and skipped while later sections still run and the task can still
					// succeed.
					JSONArray items = data.getJSONArray("delivery_dates");
					// One DeliveryDate instance is refilled and passed to addDeliveryDate for
					// every entry, each marked with type Normal.
					DeliveryDate deliveryDate = new DeliveryDate();
					for(int i=0; i < items.length(); i++){
						JSONObject json  = items.getJSONObject(i);
						deliveryDate.setAccount(json.getString("account"));
						deliveryDate.setDate(json.getString("delivery_date"));
						deliveryDate.setType("Normal");
						AbiApplication.db.deliveryDateDAO().addDeliveryDate(deliveryDate);
					}
				}catch (JSONException e){
					e.printStackTrace();
				} catch (Exception e){
					e.printStackTrace();
				}
				//delivery_night_date
				try {
					JSONArray items = data.getJSONArray("delivery_night_dates");
					// Same pattern as the normal dates, but each entry is marked with type Night.
					DeliveryDate deliveryDate = new DeliveryDate();
					for(int i=0; i < items.length(); i++){
						JSONObject json  = items.getJSONObject(i);
						deliveryDate.setAccount(json.getString("account"));
						deliveryDate.setDate(json.getString("delivery_date"));
						deliveryDate.setType("Night");
						AbiApplication.db.deliveryDateDAO().addDeliveryDate(deliveryDate);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e){
					e.printStackTrace();
				}

				//order_history
				try {
					JSONArray items = data.getJSONArray("order_history");
					// As with delivery dates, one OrderHistory instance is refilled and stored for
					// every entry.
					OrderHistory orderHistory = new OrderHistory();
					for(int i=0; i < items.length(); i++){
						JSONObject json  = items.getJSONObject(i);
						orderHistory.setAccount(json.getString("account"));
						orderHistory.setProduct_code(json.getString("product_code"));
						orderHistory.setQuantity(json.getLong("quantity"));
						AbiApplication.db.orderHistoryDAO().addOrderHistory(orderHistory);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e){
					e.printStackTrace();
				}

				//materials_account_layers
				try {
					JSONArray items = data.getJSONArray("materials_account_layers");
					// Material account layers, coaching comments and both checklist kinds below
					// follow the same pattern: one instance refilled and stored per entry.
					MaterialAccountLayer materialAccountLayer = new MaterialAccountLayer();
					for(int i=0; i < items.length(); i++){
						JSONObject json  = items.getJSONObject(i);
						materialAccountLayer.setAccount(json.getLong("account"));
						materialAccountLayer.setProduct_code(json.getString("product_code"));
						AbiApplication.db.materialAccountLayerDAO().addMaterialAccountLayer(materialAccountLayer);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e){
					e.printStackTrace();
				}

				//manager_coaching_comments
				try {
					JSONArray items = data.getJSONArray("manager_coaching_comments");
					ManagerCoachingComments comments = new ManagerCoachingComments();
					for(int i=0; i < items.length(); i++){
						JSONObject json  = items.getJSONObject(i);
						comments.setAccount(json.getLong("account"));
						comments.setEmployee_nr(json.getString("employee_nr"));
						comments.setEmployee_name(json.getString("employee_name"));
						comments.setResult_id(json.getLong("result_id"));
						comments.setResult_item_id(json.getLong("result_item_id"));
						comments.setItem_description(json.getString("item_description"));
						// Every stored coaching comment gets "-" as its resolved value, whatever
						// the server sent.
						comments.setResolved("-");
						AbiApplication.db.managerCoachingCommentsDAO().addManagerCoachingComments(comments);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e){
					e.printStackTrace();
				}

				//outlet_checklists
				try {
					JSONArray items = data.getJSONArray("outlet_checklists");
					OutletChecklist comments = new OutletChecklist();
					for(int i=0; i < items.length(); i++){
						JSONObject json  = items.getJSONObject(i);
						comments.setAccount(json.getLong("account"));
						comments.setChecklist_id(json.getLong("checklist_id"));
						AbiApplication.db.outletChecklistDAO().addOutletChecklist(comments);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e){
					e.printStackTrace();
				}

				//outlet_forced_checklists
				try {
					JSONArray items = data.getJSONArray("outlet_forced_checklists");
					OutletForcedChecklist comments = new OutletForcedChecklist();
					for(int i=0; i < items.length(); i++){
						JSONObject json  = items.getJSONObject(i);
						comments.setAccount(json.getLong("account"));
						comments.setChecklist_id(json.getLong("checklist_id"));
						AbiApplication.db.outletForcedChecklistDAO().addOutletForcedChecklist(comments);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e){
					e.printStackTrace();
				}

				//listings
				try {
					JSONArray items = data.getJSONArray("listings");
					Listing comments;
					for(int i=0; i < items.length(); i++){
						JSONObject json  = items.getJSONObject(i);
						// Listing takes its id in the constructor, so a new object is built for
						// each entry.
						comments = new Listing(json.getLong("id"));
						comments.setMaterial_listing(json.getString("material_listing"));
						comments.setProduct_code(json.getString("product_code"));
						AbiApplication.db.listingDAO().addListing(comments);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e){
					e.printStackTrace();
				}

				//verification_history
				try {
					JSONArray items = data.getJSONArray("verification_history");
					for(int i=0; i < items.length(); i++){
						// From here on, each entry gets its own new object before it is stored.
						VerificationHistory comments = new VerificationHistory();
						JSONObject json  = items.getJSONObject(i);
						comments.setAccount(json.getLong("account"));
						comments.setCount(json.getLong("count"));
						comments.setDescription(json.getString("description"));
						comments.setCountDone(json.getLong("count_done"));
						AbiApplication.db.verificationHistoryDAO().addVerificationHistory(comments);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e){
					e.printStackTrace();
				}

				//tag_numbers
				try {
					JSONArray items = data.getJSONArray("tag_numbers");
					for(int i=0; i < items.length(); i++){
						TagNumber comments = new TagNumber();
						JSONObject json  = items.getJSONObject(i);
						comments.setAccount(json.getLong("account"));
						comments.setTag_number(json.getString("tag_number"));
						comments.setTag_description(json.getString("tag_description"));
						AbiApplication.db.tagNumberDAO().addTagNumber(comments);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e){
					e.printStackTrace();
				}

				//listings_plant
				try {
					JSONArray items = data.getJSONArray("listings_plant");
					for(int i=0; i < items.length(); i++){
						JSONObject json  = items.getJSONObject(i);
						ListingsPlant listingsPlant = new ListingsPlant();
						listingsPlant.setId(json.getLong("id"));
						listingsPlant.setMaterial_listing(json.getString("material_listing"));
						// product_id is read as a string and parsed; a non-numeric value throws
						// NumberFormatException, caught by the general catch, which ends this
						// section only.
						listingsPlant.setProduct_id(Long.parseLong(json.getString("product_id")));
						listingsPlant.setSales_office(json.getString("salesOffice"));
						AbiApplication.db.listingPlantDAO().addListingsPlant(listingsPlant);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e){
					e.printStackTrace();
				}

				//product_listing_group
				try {
					// Each product_listing_groups entry is stored as an OutletListing, its group
					// value going into the listing group field.
					JSONArray items = data.getJSONArray("product_listing_groups");
					for(int i=0; i < items.length(); i++){
						JSONObject json  = items.getJSONObject(i);
						OutletListing comments = new OutletListing();
						comments.setAccount(json.getLong("account"));
						comments.setListing_group(json.getLong("group"));
						AbiApplication.db.outletListingDAO().addOutletListing(comments);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e){
					e.printStackTrace();
				}

			} catch (JSONException e) {

				// Reached only by JSON failures outside the per-section blocks; the exception
				// message becomes the returned error.
				errorVal = e.getMessage();

				e.printStackTrace();
			}

			Date endDate = new Date();
			Log.v("Me", "Stop " + endDate.toString());

			// An empty string means success; onPostExecute uses that to choose between the error
			// alert and showing results.
			return errorVal;
		}

		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);
			// The progress dialog is dismissed only while the activity is not finishing.
			if (!isFinishing() && progressBar != null) {
				if (progressBar.isShowing()) {
					progressBar.dismiss();
				}
			}

			// A non-empty result is shown in an alert and the list stays as it was, which
			// doOnlineSearch already emptied.
			if (!result.isEmpty()) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						EmergencyCallActivity.this);
				if (result == null) {
					result = "Sorry";
				}
				builder.setMessage(result);
				builder.setTitle("Search Result");
				builder.setPositiveButton("OK", null);
				builder.show();
				return;

			} else {
				// Both lists are swapped together so row positions in onItemClick stay aligned
				// with outlets.
				mResults = results;
				mOutlets = outlets;
				updateList();
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Not cancelable, so the wait dialog stays up until onPostExecute dismisses it.
			progressBar = new ProgressAlertDialog(
					EmergencyCallActivity.this, "Online Search",
					"Please wait..");
			progressBar.setCancelable(false);
			progressBar.show();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, final int position,
			long id) {

		// position indexes mOutlets directly because each search builds the rows in the same
		// order.
		long outletId = mOutlets.get(position).getAccount();

		// The CallCycle is built only to carry the account into getByExample as the outlet number.
		CallCycle callCycle = new CallCycle();
		callCycle.setOutletNumber(outletId);

		CallCycle model = AbiApplication.db.callCycleDAO().getByExample(callCycle.getOutlet_number());

		// No call cycle record, or any complete flag other than 2, lets the user go on to
		// enterOutlet.
		if (model != null) {
			// complete flag 2 marks an outlet submitted as an exception
			if (model.getCompleteFlag() == 2L) {
				Toast.makeText(
						EmergencyCallActivity.this,
						"Sorry you cannot select this outlet. Outlet submitted as an exception.",
						Toast.LENGTH_SHORT).show();
				return;
			} else {
				enterOutlet(position);
			}
		} else {
			enterOutlet(position);
		}


	}

	private void enterOutlet(final int position) {

		final SessionManager manager = new SessionManager(
				EmergencyCallActivity.this);
		// The emergency mark is set before the dialog appears, so it is already in place even if
		// the user then cancels.
		manager.setIsEmergency();

		AlertDialog.Builder builder = new AlertDialog.Builder(
				EmergencyCallActivity.this);
		builder.setTitle(ENTER_OUTLET_DIALOG_TITLE);
		builder.setMessage(ENTER_OUTLET_MSG);

		// Cancel only closes the dialog; the session is otherwise left as it was.
		builder.setNegativeButton(android.R.string.cancel, null);

		builder.setNeutralButton(MSG_NOT_IN_OUTLET,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						// Leaves the current outlet, marks the session as not at the outlet and
						// opens ConfirmLocationActivity with at_outlet false and is_emergency
						// true.
						manager.exitOutlet();
						dialog.dismiss();
						manager.setNotAtOutlet();

						Intent intent = new Intent(EmergencyCallActivity.this, ConfirmLocationActivity.class);
						intent.putExtra("account", mOutlets.get(position).getAccount());
						intent.putExtra("at_outlet", false);
						intent.putExtra("is_emergency", true);
						EmergencyCallActivity.this.startActivity(intent);
					}
				});

		builder.setPositiveButton(ENTER_POSITIVE_ACTION,
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {

						manager.exitOutlet();
						dialog.dismiss();
						// This new SessionManager on the application context shadows the outer one
						// for the rest of the handler; exitOutlet was already called on the outer
						// one.
						SessionManager manager = new SessionManager(
								getApplicationContext());
						//recreated the Session manager entrance point
						manager.setAtOutlet();

						Log.i("OUTLET", gson.toJson(manager.getOutletInfo()));

						Intent intent = new Intent(EmergencyCallActivity.this, ConfirmLocationActivity.class);
						// Same extras as the neutral button except that at_outlet is true.
						intent.putExtra("account", mOutlets.get(position).getAccount());
						intent.putExtra("at_outlet", true);
						intent.putExtra("is_emergency", true);
						EmergencyCallActivity.this.startActivity(intent);

					}
				});

		builder.show();
	}

	@Override
	public void onClick(View v) {

		// Both buttons hide the keyboard first, then take the current text from the EditText, not
		// mSearchTerm.
		int id = v.getId();

		switch (id) {

			case R.id.local_search_btn:

				Utils.hideSoftKeyboard(mSearchEt);
				doSearch(mSearchEt.getText().toString());

				break;

			case R.id.online_search_btn:

				Utils.hideSoftKeyboard(mSearchEt);
				doOnlineSearch();

				break;

			default:
				break;
		}
	}

	private void doOnlineSearch() {

		// Requires at least four characters, the same bound doSearch uses, else a validation
		// toast; e.g. "abc" is refused.
		if (mSearchEt.getText().toString().length() > 3) {

			// check for internet connection
			ConnectivityManager conMgr = (ConnectivityManager) getApplicationContext().getSystemService(
							Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
			// The search starts only when there is an active, connected network; otherwise an
			// alert is shown and the list is left untouched.
			if (activeNetwork != null && activeNetwork.isConnected()) {

				// mOutlets and the shown rows are emptied together before the task starts, so
				// list positions always match the outlets they show.
				if (mOutlets == null) {
					mOutlets = new ArrayList<>();
				} else {
					mOutlets.clear();
				}
				mResults = new ArrayList<OutletSearchResult>();
				// Binds the emptied list so no stale rows remain tappable while the task runs.
				updateList();

				// The task runs asynchronously; the no-results label is hidden right after it
				// starts, since onPostExecute never shows it.
				new OnlineSearchTask().execute(mSearchEt.getText().toString());
				mNoResults.setVisibility(View.GONE);

			} else {

				AlertDialog.Builder builder = new AlertDialog.Builder(
						EmergencyCallActivity.this);
				builder.setTitle(NETWORK_CONNECTION_ERROR_TITLE);
				builder.setMessage(NETWORK_CONNNECTION_ERROR_MSG);
				builder.setPositiveButton(android.R.string.ok, null);
				builder.show();
			}
		} else {
			Toast.makeText(EmergencyCallActivity.this, VALIDATION_ERROR_MSG,
					Toast.LENGTH_SHORT).show();
		}
	}
}
