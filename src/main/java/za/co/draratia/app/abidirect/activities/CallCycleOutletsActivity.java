/*
 * Shows the outlets of one call cycle and lets the user enter one of them. onCreate reads account
 * numbers from SessionManager. If there are any, the matching outlets come from the local
 * database. Otherwise the call type, route and date in the intent drive GetCallCylceTask, which
 * posts the request off the main thread, saves the outlets and each related table in the reply
 * through the AbiApplication.db DAOs, and then, in onPostExecute, puts the fetched outlets into
 * mOutlets and the list view. Tapping a row opens a dialog whose confirming buttons start
 * ConfirmLocationActivity with that outlet's account, marked as at or not at the outlet.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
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
import za.co.draratia.app.abidirect.adapters.CallCycleViewerOutletsDetailedAdapter;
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
import za.co.draratia.app.abidirect.beans.db.StockTakeHistory;
import za.co.draratia.app.abidirect.beans.db.TagNumber;
import za.co.draratia.app.abidirect.beans.db.VerificationHistory;
import za.co.draratia.app.abidirect.utils.DialogHelper;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.ProgressAlertDialog;
import za.co.draratia.app.abidirect.utils.SessionManager;

/**
 * Activity that is also its own row click listener. mOutlets must stay in step with whichever
 * adapter is on mListView, because row positions are used as indexes into it.
 */
public class CallCycleOutletsActivity extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Intent extra keys read in onCreate. All three are read as strings and passed to the task as
     * call type, route and date, in that order, which doInBackground reads as params[0], params[1]
     * and params[2].
     */
    public static final String ARG_CALL_DATE = "call_date";
    public static final String ARG_CALL_ROUTE = "call_route";
    public static final String ARG_CALL_TYPE = "call_type";
    /**
     * Dialog texts used by enterOutlet. The positive and neutral labels decide whether
     * ConfirmLocationActivity gets at_outlet true or false.
     */
    private static final String ENTER_OUTLET_DIALOG_TITLE = "Enter outlet";
    private static final String ENTER_OUTLET_MSG = "Are you sure you want to enter into this outlet?";
    private static final String ENTER_POSITIVE_ACTION = "Yes I'm at outlet";
    private static final String MSG_NOT_IN_OUTLET = "Yes, but I'm not at outlet";
    private AbsListView mListView;
    /**
     * Holds only the first, empty ArrayAdapter set in onCreate. Later the list view is given a
     * CallCycleViewerOutletsDetailedAdapter directly, and this field is not updated.
     */
    private ListAdapter mAdapter;

    /**
     * Non-cancelable "Loading..." dialog, shown only on the fetch path and dismissed in
     * onPostExecute.
     */
    private ProgressAlertDialog progressBar;
    /**
     * Outlets behind the visible rows. It is replaced, not filled, by the database read in
     * onCreate or by the task's list in onPostExecute, and enterOutlet indexes it by row position.
     */
    private List<Outlet> mOutlets;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_callcycleviewer);

        // The layout must contain an AbsListView with the id android.R.id.list, or this lookup and
        // cast fail.
        mListView = (AbsListView) findViewById(android.R.id.list);
        mListView.setOnItemClickListener(this);

        mOutlets = new ArrayList<>();

        progressBar = new ProgressAlertDialog(this, "", "Loading...");
        progressBar.setCancelable(false);

        // Placeholder adapter over the still-empty mOutlets, so the list has an adapter before
        // data arrives. mOutlets is later reassigned rather than added to, so this adapter stays
        // empty.
        mAdapter = new ArrayAdapter<Outlet>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1,
                mOutlets);
        mListView.setAdapter(mAdapter);

        SessionManager sessionManager = new SessionManager(this);
        // A non-empty array means account numbers are already stored in the session. The outlets
        // for those accounts are then read from the local database, and no network request is
        // made.
        long[] outlets = sessionManager.getSheduleHistory();
        if ( outlets.length > 0 ) {
            mOutlets = AbiApplication.db.outletDAO().getAllWithAccounts(outlets);
            CallCycleViewerOutletsDetailedAdapter adapter = new CallCycleViewerOutletsDetailedAdapter(this, mOutlets);
            mListView.setAdapter(adapter);

        } else {
            // Without stored accounts the screen needs the intent extras. A missing extras bundle
            // closes the screen with a toast. A bundle that lacks one key yields null for that
            // value, which is passed to the request unchanged.
            Bundle extras = getIntent().getExtras();
            if ( extras != null ) {
                String route = extras.getString(ARG_CALL_ROUTE);
                String callType = extras.getString(ARG_CALL_TYPE);
                String callDate = extras.getString(ARG_CALL_DATE);
                // Shown before execute so the screen is blocked until onPostExecute dismisses it.
                progressBar.show();
                new GetCallCylceTask().execute(callType, route, callDate);

            } else {
                Toast.makeText(this, "An error ocurred. Please try again!", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id)
    {
        // The position indexes mOutlets. This matches the rows because each adapter set on the
        // list is built from the current mOutlets.
        enterOutlet(position);

    }

    /**
     * Builds a three-button dialog for the tapped outlet. setIsEmergency runs before the dialog
     * appears, so it takes effect even if the user then cancels. Both confirming buttons call
     * exitOutlet, then set the at or not-at outlet state, then start ConfirmLocationActivity with
     * the account and is_emergency true. Only the at_outlet extra differs between them.
     */
    private void enterOutlet(final int position) {
        final SessionManager manager = new SessionManager(getActivity());

        manager.setIsEmergency();

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(ENTER_OUTLET_DIALOG_TITLE);
        alertDialogBuilder.setMessage(ENTER_OUTLET_MSG);
        // A null listener means Cancel only closes the dialog, with no session change beyond the
        // setIsEmergency call above.
        alertDialogBuilder.setNegativeButton(android.R.string.cancel, null);
        alertDialogBuilder.setNeutralButton(
                MSG_NOT_IN_OUTLET, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                // exitOutlet runs before setNotAtOutlet, so the not-at-outlet state is set after
                // any earlier outlet has been left.
                manager.exitOutlet();
                dialog.dismiss();
                manager.setNotAtOutlet();

                Intent intent = new Intent(CallCycleOutletsActivity.this.getActivity(), ConfirmLocationActivity.class);
                intent.putExtra("at_outlet", false);
                // position was captured as final, but mOutlets is read when the button is pressed,
                // not when the dialog was built.
                intent.putExtra("account", mOutlets.get(position).getAccount());
                intent.putExtra("is_emergency", true);
                startActivity(intent);
            }
        });

        alertDialogBuilder.setPositiveButton(ENTER_POSITIVE_ACTION, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                manager.exitOutlet();
                dialog.dismiss();
                // A fresh SessionManager is built here instead of reusing manager. Both are
                // created from the same activity.
                new SessionManager(getActivity()).setAtOutlet();

                Intent intent = new Intent( CallCycleOutletsActivity.this.getActivity(), ConfirmLocationActivity.class);
                intent.putExtra("account", mOutlets.get(position).getAccount());
                intent.putExtra("at_outlet", true);
                intent.putExtra("is_emergency", true);
                startActivity(intent);
            }
        });
        alertDialogBuilder.show();
    }

    public Outlet parseOutlet(JSONObject current) throws JSONException {
        Outlet outlet = new Outlet();
        outlet.setAccount(current.getLong("account"));
        outlet.setDescription(current.getString("description"));
        outlet.setAddress(current.getString("address"));
        outlet.setMaterial_listing(current.getString("material_listing"));
        outlet.setSales_contact_cell(current.getString("contact_number"));
        outlet.setSales_sector(current.getString("sales_sector"));
        outlet.setSalesOffice(current.getString("salesOffice"));
        outlet.setMlp_indicator(current.getString("mlp_indicator"));
        outlet.setOrder_lead_time(current.getLong("order_lead_time"));
        outlet.setChecklist_id(current.getLong("checklist_id"));
        outlet.setShow_order_indicator(current.getString("show_order_indicator"));
        outlet.setClass_of_trade(current.getString("class_of_trade"));
        outlet.setSubtrade(current.getLong("subtrade"));
        outlet.setCooler_verification_flag(current.getLong("cooler_verification_flag"));
        long listings = current.optLong("products_listings_group_id");
        Log.i("CallCycleViewer","Listings: " + listings);
        outlet.setProductListingsGroupId(listings);
        outlet.setRegion(current.getLong("region"));
        outlet.setMaxCapacity(current.getLong("max_capacity"));
        outlet.setLos_name(current.getString("los_name"));
        outlet.setLos_link(current.getString("los_link"));

        return outlet;
    }

    /**
     * Runs the schedule request on a worker thread and writes the reply to the local database.
     * doInBackground returns null for wrong parameters, a message for a service or parse error,
     * and an empty string for success. onPostExecute branches on exactly these three cases.
     */
    private class GetCallCylceTask extends AsyncTask<String, Integer, String> {

        /**
         * Written after each account number in the string saved with setScheduleHistory.
         */
        private static final char CSV_DELIM = ',';

        /**
         * Filled on the worker thread and handed to the activity only in onPostExecute, after the
         * task has finished, so mOutlets never points at a half-filled list.
         */
        private final List<Outlet> mFetchedOutlets = new ArrayList<>();

        @Override
        protected String doInBackground(String... params) {
            // Stays null unless params has exactly three entries. onPostExecute turns null into
            // its generic retry message.
            String error = null;

            if (params.length == 3) {
                Map<String, Object> valuePairs = new HashMap<>();

                SessionManager sessionManager = new SessionManager(getActivity());
                valuePairs.put("employee_nr", sessionManager.getEmployeeNr());
                valuePairs.put("call_type", params[0]);
                valuePairs.put("route", params[1]);
                valuePairs.put("call_date", params[2]);
                Date d = new Date();
                // The request ID is the device's ANDROID_ID with the current time in milliseconds
                // appended, with no separator, so requests from one device differ by their send
                // time.
                String requestID = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID) + d.getTime();

                // Every material listing already in the local database is sent with the request,
                // each as an object holding one material_listing key.
                List<Listing> materialListings = AbiApplication.db.listingDAO().getMaterialListing();

                try {
                    JSONArray materialArray = new JSONArray();
                    for ( Listing materialListing : materialListings ) {
                        JSONObject object = new JSONObject();
                        object.put("material_listing", materialListing.getMaterial_listing());
                        materialArray.put(object);
                    }
                    valuePairs.put("material_listings", materialArray);

                    // Blocking network call, which is allowed here because doInBackground runs on
                    // a worker thread. If the reply is not valid JSON, the outer catch sets the
                    // service error message.
                    String dataString = HttpHelper.postJson("getCallcycleViewer", valuePairs, getActivity(), requestID);
                    JSONObject res = new JSONObject(dataString);

                    // A top-level error key takes priority. Otherwise HttpHelper.getError decides,
                    // and only an empty string counts as success.
                    if (res.has("error")) {
                        error = res.getString("error");
                    } else {
                        // if service is fine then get errorMsg if present
                        error = HttpHelper.getError(res);
                        if (error.isEmpty()) {
                            // A missing response, data or outlets key throws to the outer catch.
                            // The user then gets the service error message, and none of the
                            // related sections below are stored.
                            JSONArray dataArray = res.getJSONObject("response").getJSONObject("data").getJSONArray("outlets");
                            // This fills a list held by the task, which is handed to the screen on
                            // the main thread. Outlets are saved to the database one by one as they are parsed.
                            mFetchedOutlets.clear();
                            // Example: for accounts 101 and 202 the saved string is "101,202,",
                            // with a trailing delimiter.
                            StringBuilder accounts = new StringBuilder();
                            for ( int i = 0; i < dataArray.length(); i++ ) {
                                // Gson maps each outlet object directly onto Outlet fields. The
                                // loop is inside the outer try, so a bad entry ends it with the
                                // service error message. Outlets saved before that entry stay in
                                // the database, and setScheduleHistory is not reached.
                                Outlet o = new Gson().fromJson(dataArray.getJSONObject(i).toString(), Outlet.class);
                                mFetchedOutlets.add(o);
                                AbiApplication.db.outletDAO().addOutlet(o);
                                accounts.append(o.getAccount()).append(CSV_DELIM);
                            }
                            // Reached only after every outlet in the array has been parsed and
                            // saved.
                            sessionManager.setScheduleHistory(accounts.toString());

                            // Each related section below has its own try. A missing or malformed
                            // section is logged and skipped while the rest are still stored. Rows
                            // written before a failure inside a section remain in the database.
                            try{
                                parseDeliveryDatesNight(res);
                            }catch (JSONException ex){
                                ex.printStackTrace();
                            }
                            try{
                                parseDeliveryDates(res);
                            }catch (JSONException ex){
                                ex.printStackTrace();
                            }
                            try{
                                parseOrderHistory(res);
                            }catch (JSONException ex){
                                ex.printStackTrace();
                            }
                            try{
                                parseMaterialAccountLayers(res);
                            }catch (JSONException ex){
                                ex.printStackTrace();
                            }
                            try{
                                parseStockHistory(res);
                            }catch (JSONException ex){
                                ex.printStackTrace();
                            }
                            try{
                                parseTagNumbers(res);
                            }catch (JSONException ex){
                                ex.printStackTrace();
                            }
                            try{
                                parseVerificationHistory(res);
                            }catch (JSONException ex){
                                ex.printStackTrace();
                            }
                            // Stores one account-to-group link per entry of
                            // product_listing_groups.
                            try {
                                JSONArray pl = res.getJSONObject("response").
                                        getJSONObject("data").getJSONArray("product_listing_groups");
                                for (int i = 0; i < pl.length(); i++){
                                    JSONObject jsObject = pl.getJSONObject(i);
                                    OutletListing object = new OutletListing();
                                    object.setAccount(jsObject.getLong("account"));
                                    object.setListing_group(jsObject.getLong("group"));
                                    AbiApplication.db.outletListingDAO().addOutletListing(object);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                JSONArray jsonArray = res.getJSONObject("response").
                                        getJSONObject("data").getJSONArray("manager_coaching_comments");
                                ManagerCoachingComments obj = new ManagerCoachingComments();
                                for (int i =0; i < jsonArray.length(); i++){
                                    JSONObject dataObject = jsonArray.getJSONObject(i);
                                    obj.setAccount(dataObject.getLong("account"));
                                    obj.setEmployee_nr(dataObject.getString("employee_nr"));
                                    obj.setEmployee_name(dataObject.getString("employee_name"));
                                    obj.setResult_id(dataObject.getLong("result_id"));
                                    obj.setResult_item_id(dataObject.getLong("result_item_id"));
                                    obj.setItem_description(dataObject.getString("item_description"));
                                    // Every coaching comment row from this reply is stored with
                                    // resolved set to "-".
                                    obj.setResolved("-");
                                    AbiApplication.db.managerCoachingCommentsDAO().addManagerCoachingComments(obj);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Stores account and checklist pairs. The forced checklist section
                            // below reads the same two fields into a separate table.
                            try{
                                JSONArray jsonArray = res.getJSONObject("response").
                                        getJSONObject("data").getJSONArray("outlet_checklists");
                                OutletChecklist obj = new OutletChecklist();
                                for (int i =0; i < jsonArray.length(); i++){
                                    JSONObject dataObject = jsonArray.getJSONObject(i);
                                    obj.setAccount(dataObject.getLong("account"));
                                    obj.setChecklist_id(dataObject.getLong("checklist_id"));
                                    AbiApplication.db.outletChecklistDAO().addOutletChecklist(obj);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try{
                                JSONArray jsonArray = res.getJSONObject("response").
                                        getJSONObject("data").getJSONArray("outlet_forced_checklists");
                                OutletForcedChecklist ofcl = new OutletForcedChecklist();
                                for (int i = 0; i < jsonArray.length(); i++){
                                    JSONObject dataObject = jsonArray.getJSONObject(i);
                                    ofcl.setAccount(dataObject.getLong("account"));
                                    ofcl.setChecklist_id(dataObject.getLong("checklist_id"));
                                    AbiApplication.db.outletForcedChecklistDAO().addOutletForcedChecklist(ofcl);
                                }
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                            // Stores each listing under the id given by the server, together with
                            // its material listing and product code.
                            try{
                                JSONArray jsonArray = res.getJSONObject("response").
                                        getJSONObject("data").getJSONArray("listings");
                                for (int i =0; i < jsonArray.length(); i++){
                                    JSONObject dataObject = jsonArray.getJSONObject(i);
                                    Listing mListing = new Listing(dataObject.getLong("id"));
                                    mListing.setMaterial_listing(dataObject.getString("material_listing"));
                                    mListing.setProduct_code(dataObject.getString("product_code"));
                                    AbiApplication.db.listingDAO().addListing(mListing);
                                }
                            }catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try{
                                JSONArray jsonArray = res.getJSONObject("response").
                                        getJSONObject("data").getJSONArray("listings_plant");
                                for (int i = 0; i < jsonArray.length(); i++ ) {
                                    JSONObject dataObject = jsonArray.getJSONObject(i);
                                    ListingsPlant listingsPlant = new ListingsPlant();
                                    listingsPlant.setId(dataObject.getLong("id"));
                                    listingsPlant.setMaterial_listing(dataObject.getString("material_listing"));
                                    // product_id arrives as a string and is converted with
                                    // Long.parseLong.
                                    listingsPlant.setProduct_id(Long.parseLong(dataObject.getString("product_id")));
                                    listingsPlant.setSales_office(dataObject.getString("sales_office"));
                                    AbiApplication.db.listingPlantDAO().addListingsPlant(listingsPlant);
                                }
                            }catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (JSONException je) {
                    je.printStackTrace();
                    error = "Service error has occured. Please report this.";
                }
            }

            return error;
        }

        /**
         * Reads stock_take_history and stores a new StockTakeHistory per entry, with account,
         * product code and an int quantity. A missing key throws JSONException to the caller,
         * which logs it.
         */
        private void parseStockHistory(JSONObject res) throws JSONException{
            JSONArray jsonArray = res.getJSONObject("response").
                                        getJSONObject("data").getJSONArray("stock_take_history");
            for (int i =0; i < jsonArray.length(); i++){
                StockTakeHistory object = new StockTakeHistory();
                JSONObject dataObject = jsonArray.getJSONObject(i);
                object.setAccount(dataObject.getLong("account"));
                object.setProductCode(dataObject.getString("product_code"));
                object.setQuantity(dataObject.getInt("qty"));
                AbiApplication.db.stockTakeHistoryDAO().addStockTakeHistory(object);
            }
        }

        /**
         * Reads the delivery_dates array and stores each entry with type "Normal". The account is
         * kept as a string here, unlike the long accounts in most other tables.
         */
        private void parseDeliveryDatesNight(JSONObject res) throws JSONException{
            JSONArray jsonArray = res.getJSONObject("response").
                    getJSONObject("data").getJSONArray("delivery_dates");
            DeliveryDate object = new DeliveryDate();
            for (int i =0; i < jsonArray.length(); i++){
                JSONObject dataObject = jsonArray.getJSONObject(i);
                object.setAccount(dataObject.getString("account"));
                object.setDate(dataObject.getString("delivery_date"));
                object.setType("Normal");
                AbiApplication.db.deliveryDateDAO().addDeliveryDate(object);
            }
        }

        /**
         * Reads the delivery_night_dates array and stores each entry with type "Night".
         * doInBackground calls it after the "Normal" pass.
         */
        private void parseDeliveryDates(JSONObject res) throws JSONException{
            JSONArray jsonArray = res.getJSONObject("response").
                    getJSONObject("data").getJSONArray("delivery_night_dates");
            DeliveryDate object = new DeliveryDate();
            for (int i =0; i < jsonArray.length(); i++){
                JSONObject dataObject = jsonArray.getJSONObject(i);
                object.setAccount(dataObject.getString("account"));
                object.setDate(dataObject.getString("delivery_date"));
                object.setType("Night");
                AbiApplication.db.deliveryDateDAO().addDeliveryDate(object);
            }
        }

        /**
         * Stores order_history per account and product code. The account is a string and the
         * quantity a long.
         */
        private void parseOrderHistory(JSONObject res) throws JSONException{
            JSONArray jsonArray = res.getJSONObject("response").
                    getJSONObject("data").getJSONArray("order_history");
            OrderHistory object = new OrderHistory();
            for (int i =0; i < jsonArray.length(); i++){
                JSONObject dataObject = jsonArray.getJSONObject(i);
                object.setAccount(dataObject.getString("account"));
                object.setProduct_code(dataObject.getString("product_code"));
                object.setQuantity(dataObject.getLong("quantity"));
                AbiApplication.db.orderHistoryDAO().addOrderHistory(object);
            }
        }

        /**
         * Stores each verification_history entry with its count, description and count_done for
         * the account.
         */
        private void parseVerificationHistory(JSONObject res) throws JSONException{
            JSONArray jsonArray = res.getJSONObject("response").
                    getJSONObject("data").getJSONArray("verification_history");
            for (int i =0; i < jsonArray.length(); i++){
                VerificationHistory object = new VerificationHistory();
                JSONObject dataObject = jsonArray.getJSONObject(i);
                object.setAccount(dataObject.getLong("account"));
                object.setCount(dataObject.getLong("count"));
                object.setDescription(dataObject.getString("description"));
                object.setCountDone(dataObject.getLong("count_done"));
                AbiApplication.db.verificationHistoryDAO().addVerificationHistory(object);
            }
        }

        /**
         * Stores each tag number and its description against the account.
         */
        private void parseTagNumbers(JSONObject res) throws JSONException{
            JSONArray jsonArray = res.getJSONObject("response").
                    getJSONObject("data").getJSONArray("tag_numbers");
            for (int i =0; i < jsonArray.length(); i++){
                TagNumber object = new TagNumber();
                JSONObject dataObject = jsonArray.getJSONObject(i);
                object.setAccount(dataObject.getLong("account"));
                object.setTag_number(dataObject.getString("tag_number"));
                object.setTag_description(dataObject.getString("tag_description"));
                AbiApplication.db.tagNumberDAO().addTagNumber(object);
            }
        }

        /**
         * Unlike the other parsers, a missing materials_account_layers array is not an error:
         * optJSONArray returns null and the method returns without writing anything. A missing
         * response or data object still throws.
         */
        private void parseMaterialAccountLayers(JSONObject res) throws JSONException {
            JSONObject response = res.getJSONObject("response")
                    .getJSONObject("data");

            JSONArray jsonArray = response.optJSONArray("materials_account_layers");
            if ( jsonArray == null ) return;

            MaterialAccountLayer layer = new MaterialAccountLayer();
            for ( int i = 0; i < jsonArray.length(); i++ ) {
                JSONObject materialObj = jsonArray.getJSONObject(i);
                layer.setAccount(materialObj.getLong("account"));
                layer.setProduct_code(materialObj.getString("product_code"));

                AbiApplication.db.materialAccountLayerDAO().addMaterialAccountLayer(layer);
            }
        }

        /**
         * Runs on the main thread. If the user left while the request ran, the finishing and
         * destroyed check skips all UI work. The database writes from doInBackground are kept in
         * either case.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
                if (progressBar != null && progressBar.isShowing()) {
                    progressBar.dismiss();
                }

                // Example: an empty result with zero outlets shows the "No schedule found." toast
                // and goes back. An empty result with outlets shows them. Null shows the fallback
                // text, and any other string is shown as is in the information dialog.
                if (result != null && result.isEmpty()) {
                    // mOutlets now refers to the task's list, so enterOutlet indexes the same
                    // outlets the new adapter shows.
                    mOutlets = mFetchedOutlets;
                    if (mOutlets.size() == 0) {
                        Toast.makeText(getActivity(), "No schedule found.", Toast.LENGTH_SHORT).show();
                        onBackPressed();

                    } else {
                        CallCycleViewerOutletsDetailedAdapter adapter = new CallCycleViewerOutletsDetailedAdapter(CallCycleOutletsActivity.this, mOutlets);
                        mListView.setAdapter(adapter);
                    }
                } else {
                    if ( result == null ) {
                        result = "Oops! Something went wrong. Go back to retry.";
                    }
                    DialogHelper.openInformation(getActivity(), null, result);
                }
            }
        }
    }

    /**
     * The home (up) button behaves like back. Every other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns this, so fragment-style getActivity() calls in the listeners and the inner task
     * resolve to this activity.
     */
    private Activity getActivity() {
        return this;
    }
}
