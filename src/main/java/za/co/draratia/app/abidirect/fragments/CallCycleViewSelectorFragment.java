/*
 * Lets the user pick a call type and a district, load that pair's routes from the server, then
 * pick a route and a call date and download that route's call cycle into the host activity and the
 * local database. The show button does two jobs. While the date view is hidden it runs
 * FetchRoutesTask, and once routes are loaded and the route spinner and date view are showing it
 * runs GetCallCylceTask. Both tasks post JSON through HttpHelper, switch the progress view with
 * showProgress, and report failures in a dialog. The host activity must implement
 * OnCallCycleViewSelectorInteractionListener, whose outlet list the second task refills before
 * onSelectorCompleted is called.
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
import android.widget.Spinner;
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
import za.co.draratia.app.abidirect.beans.db.DeliveryDate;
import za.co.draratia.app.abidirect.beans.db.District;
import za.co.draratia.app.abidirect.beans.db.Listing;
import za.co.draratia.app.abidirect.beans.db.ListingsPlant;
import za.co.draratia.app.abidirect.beans.db.ManagerCoachingComments;
import za.co.draratia.app.abidirect.beans.db.MaterialAccountLayer;
import za.co.draratia.app.abidirect.beans.db.OrderHistory;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.OutletChecklist;
import za.co.draratia.app.abidirect.beans.db.OutletForcedChecklist;
import za.co.draratia.app.abidirect.beans.db.Route;
import za.co.draratia.app.abidirect.beans.db.StockTakeHistory;
import za.co.draratia.app.abidirect.utils.DialogHelper;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Validation;
import za.co.draratia.app.abidirect.views.DateView;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CallCycleViewSelectorFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CallCycleViewSelectorFragment extends Fragment
        implements View.OnClickListener, Spinner.OnItemSelectedListener {

    /**
     * Host activity, set in onAttach and cleared in onDetach; GetCallCylceTask copies it when the
     * task is built and fills its outlet list.
     */
    private OnCallCycleViewSelectorInteractionListener mListener;
    private Spinner mTypeSpinner;
    private Spinner mRouteSpinner;
    private Spinner mDistrictSpinner;
    /**
     * Its visibility also acts as the step flag that onClick reads: hidden means routes must be
     * fetched, shown means the call cycle can be requested.
     */
    private DateView mDateView;
    /**
     * Districts from the database with a blank District prepended, so a spinner position indexes
     * this list directly; position 3 maps to mDistricts.get(3).
     */
    private List<District> mDistricts;
    /**
     * Filled by FetchRoutesTask with a blank Route at index 0 followed by the server's routes;
     * showResults reads the sales sector at the route spinner's selected position.
     */
    private List<Route> mRoutes;
    /**
     * Progress view, faded in by showProgress(true) and out by showProgress(false).
     */
    private View mSubmitStatusView;
    /**
     * Form container, faded out while the progress view shows and back in afterwards.
     */
    private View mStockTakeSummaryContainer;

    public CallCycleViewSelectorFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments and sets no arguments bundle.
     */
    public static CallCycleViewSelectorFragment newInstance() {
        return new CallCycleViewSelectorFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching to the container; the framework attaches the returned view.
        View v = inflater.inflate(R.layout.fragment_call_cycle_view_selector, container, false);

        v.findViewById(R.id.call_cycle_selector_btn_show).setOnClickListener(this);

        mDateView = (DateView) v.findViewById(R.id.call_cycle_selector_dv_date);
        mDateView.setText("Select Call Date");

        mTypeSpinner = (Spinner) v.findViewById(R.id.call_cycle_selector_sp_viewer_type);

        // Position 0 is a prompt; the selected string itself, "ACM" or "MOT", is sent as call_type
        // by both tasks.
        List<String> types = new ArrayList<>();
        types.add("Select type");
        types.add("ACM");
        types.add("MOT");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, types);
        mTypeSpinner.setAdapter(adapter);
        mTypeSpinner.setOnItemSelectedListener(this);

        mRouteSpinner = (Spinner) v.findViewById(R.id.call_cycle_selector_sp_route);
        // Empty until the first route fetch; the route spinner gets no adapter before then.
        mRoutes = new ArrayList<>();

        mDistrictSpinner = (Spinner) v.findViewById(R.id.call_cycle_selector_sp_district);
        // The list returned here must accept the insert below.
        mDistricts = AbiApplication.db.districtDAO().getAll();
        // The blank District at position 0 keeps spinner positions and list indexes equal, so
        // fetchRoutes can read the code at the selected position without any offset.
        mDistricts.add(0, new District());
        ArrayAdapter<District> districtAdapter = new ArrayAdapter<District>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, mDistricts);
        mDistrictSpinner.setAdapter(districtAdapter);
        mDistrictSpinner.setOnItemSelectedListener(this);

        mSubmitStatusView = v.findViewById(R.id.forms_ll_layout);
        mStockTakeSummaryContainer = v.findViewById(R.id.form_container);

        return v;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the listener fails here, and the rethrown exception
            // names the activity.
            mListener = (OnCallCycleViewSelectorInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnCallCycleViewSelectorInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached fragment holds no reference to the activity; both tasks check
        // getActivity() before touching the UI.
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.call_cycle_selector_btn_show) {
            // Connectivity is checked before either task starts, so neither request is made
            // offline.
            if (HttpHelper.isConnectivityAvailable(getActivity())) {
                // isShown is true only when the date view and all its ancestors are visible;
                // FetchRoutesTask shows it and onItemSelected hides it, so it marks which step the
                // user is on.
                if (mDateView.isShown())
                    showResults();
                else
                    fetchRoutes();
            } else {
                DialogHelper.openInformation(getActivity(), "No Internet Connection",
                        "This feature requires Internet connection.");
            }
        }
    }

    private void fetchRoutes() {
        // The non-short-circuit & below lets both validations run even when the first is false.
        boolean district = Validation.valueSelected(mDistrictSpinner);
        boolean type = Validation.valueSelected(mTypeSpinner);
        // Unlike showResults, an incomplete selection returns here without any message.
        if (!(district & type))
            return;
        // Progress is shown before the task starts; the task's onPostExecute hides it again.
        showProgress(true);
        String callType = (String) mTypeSpinner.getSelectedItem();
        int districtPos = mDistrictSpinner.getSelectedItemPosition();
        String districtCode = mDistricts.get(districtPos).getCode();
        // Parameter order matters: doInBackground reads params[0] as the call type and params[1]
        // as the district code, and handles only exactly two parameters.
        new FetchRoutesTask().execute(callType, districtCode);
    }

    private void showResults() {
        // All three checks are computed before they are combined, so each one runs even when an
        // earlier one fails.
        boolean cycleDate = Validation.hasDate(mDateView);
        boolean route = Validation.valueSelected(mRouteSpinner);
        boolean callType = Validation.valueSelected(mTypeSpinner);

        if (!(cycleDate && route && callType)) {
            Toast.makeText(getActivity(), "Select all the required fields.",
                    Toast.LENGTH_LONG).show();
            return;
        }

        showProgress(true);
        GetCallCylceTask task = new GetCallCylceTask();
        String callType1 = (String) mTypeSpinner.getSelectedItem();
        int routePosition = mRouteSpinner.getSelectedItemPosition();
        // The route spinner's adapter wraps mRoutes, so the selected position names the same
        // Route; its sales sector is what the server receives as "route".
        String salesSector = mRoutes.get(routePosition).getSalesSector();
        String cycleDate1 = mDateView.getText().toString();
        // Order call type, sales sector, date becomes params[0..2], which doInBackground maps to
        // call_type, route and call_date.
        task.execute(callType1, salesSector, cycleDate1);
    }

    /**
     * Builds an Outlet field by field from server JSON. Each getX call throws JSONException when
     * its key is missing or can't be converted; products_listings_group_id is read with optLong
     * and becomes 0 when absent.
     */
    public Outlet parseOutlet(JSONObject outletObj) throws JSONException {
        Outlet outlet = new Outlet();
        outlet.setAccount(outletObj.getLong("account"));
        outlet.setDescription(outletObj.getString("description"));
        outlet.setAddress(outletObj.getString("address"));
        outlet.setMaterial_listing(outletObj.getString("material_listing"));
        outlet.setSales_contact_cell(outletObj.getString("contact_number"));
        outlet.setSales_sector(outletObj.getString("sales_sector"));
        outlet.setSalesOffice(outletObj.getString("salesOffice"));
        outlet.setMlp_indicator(outletObj.getString("mlp_indicator"));
        outlet.setOrder_lead_time(outletObj.getLong("order_lead_time"));
        outlet.setChecklist_id(outletObj.getLong("checklist_id"));
        outlet.setShow_order_indicator(outletObj.getString("show_order_indicator"));
        outlet.setClass_of_trade(outletObj.getString("class_of_trade"));
        outlet.setSubtrade(outletObj.getLong("subtrade"));
        outlet.setCooler_verification_flag(outletObj.getLong("cooler_verification_flag"));
        long listId = outletObj.optLong("products_listings_group_id");
        Log.i("CallCycleViewer", "Listings: " + listId);
        outlet.setProductListingsGroupId(listId);
        outlet.setRegion(outletObj.getLong("region"));
        outlet.setMaxCapacity(outletObj.getLong("max_capacity"));

        outlet.setDelivery_location(outletObj.getString("delivery_location"));
        outlet.setLos_link(outletObj.getString("los_link"));
        outlet.setLos_name(outletObj.getString("los_name"));
        outlet.setPo_type(outletObj.getString("po_type"));

        outlet.setPo_length(outletObj.getInt("po_length"));
        outlet.setDate_modified(outletObj.getString("date_modified"));

        // Logs the whole Outlet serialized by Gson, at error level.
        Log.e("Viewer Outlet", new Gson().toJson(outlet));
        return outlet;
    }


    /**
     * Shows the progress UI and hides the list view.
     */
    private void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // Both fades use the platform's short animation duration.
            int shortAnimTime = getResources().getInteger(
                    android.R.integer.config_shortAnimTime);

            // Made visible before animating, so a fade-in from alpha 0 can be seen; the end
            // listener then sets the final visibility.
            mSubmitStatusView.setVisibility(View.VISIBLE);
            mSubmitStatusView.animate().setDuration(shortAnimTime)
                    .alpha(show ? 1 : 0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Once faded out the view becomes GONE, so it stops taking layout
                            // space.
                            mSubmitStatusView.setVisibility(show ? View.VISIBLE
                                    : View.GONE);
                        }
                    });

            // Animated opposite to the progress view: with show true it fades to 0 and becomes
            // GONE, with show false it fades back to 1 and stays visible.
            mStockTakeSummaryContainer.setVisibility(View.VISIBLE);
            mStockTakeSummaryContainer.animate().setDuration(shortAnimTime)
                    .alpha(show ? 0 : 1)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            mStockTakeSummaryContainer.setVisibility(show ? View.GONE
                                    : View.VISIBLE);
                        }
                    });
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            mSubmitStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
            mStockTakeSummaryContainer.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Any district or call type change, including each spinner's first selection after layout,
     * hides the route and date views. This sends the button back to fetching routes, so a stale
     * route list is never used with a new district or call type.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        mRouteSpinner.setVisibility(View.GONE);
        mDateView.setVisibility(View.GONE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Losing the selection resets to the route-fetch step just as a new selection does.
        mRouteSpinner.setVisibility(View.GONE);
        mDateView.setVisibility(View.GONE);
    }

    /**
     * Posts call type, district and employee number to "getRoutes" and rebuilds mRoutes from the
     * reply. It returns "" on success, error text from the server or from HttpHelper.getError, a
     * fixed service message when the JSON can't be read, or null when it was not given exactly two
     * parameters.
     */
    private class FetchRoutesTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            String message = null;
            if (params.length == 2) {
                String callType = params[0];
                String districtCode = params[1];

                final Map<String, Object> map = new HashMap<>();
                map.put("call_type", callType);
                map.put("district", districtCode);
                // Every request carries the employee number stored by SessionManager.
                map.put("employee_nr", new SessionManager(getActivity()).getEmployeeNr());
                Date date = new Date();

                String androidDeviceId =
                        Settings.Secure.getString(getActivity().getContentResolver(),
                                Settings.Secure.ANDROID_ID);
                // Request id is the device's ANDROID_ID with the current time in milliseconds
                // appended; an id "ab12" at time 5000 gives "ab125000", so each click sends a new
                // id.
                String requestId = androidDeviceId + date.getTime();

                // Blocking network call, made here on the background thread.
                String response = HttpHelper.postJson("getRoutes", map, getActivity(), requestId);
                try {
                    JSONObject data = new JSONObject(response);
                    // A top-level "error" key is shown as it stands; otherwise HttpHelper.getError
                    // supplies the message, and an empty string means success.
                    if (data.has("error")) {
                        message = data.getString("error");
                    } else {
                        message = HttpHelper.getError(data);
                        if (message.isEmpty()) {
                            // A missing level in response.data.routes throws JSONException, which
                            // the catch below turns into the service message.
                            JSONObject demo = data.getJSONObject("response").getJSONObject("data");
                            JSONArray routes = demo.getJSONArray("routes");
                            // The list is only cleared once the server reported no error, so an
                            // error reply leaves the previous routes in place.
                            mRoutes.clear();
                            // Leading empty entry acts as the "nothing selected" item
                            mRoutes.add(new Route());
                            for (int i = 0; i < routes.length(); i++) {
                                Route route = new Route();
                                JSONObject currentRoute = routes.getJSONObject(i);
                                route.setDescription(currentRoute.getString("description"));
                                route.setRegionDescription(currentRoute
                                        .getString("region_description"));
                                route.setHandle(currentRoute.getInt("handle"));
                                route.setSalesSector(currentRoute.getString("salesSector"));
                                mRoutes.add(route);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The user sees a fixed message; the stack trace only goes to the log.
                    message = "Service error has occured. Please report this.";
                }
            }
            return message;
        }

        @Override
        protected void onPostExecute(String responseCode) {
            super.onPostExecute(responseCode);
            // A detached fragment has no views or resources to update.
            if (getActivity() == null)
                return;
            showProgress(false);
            // A null or non-empty result counts as a failure, and null is replaced by a generic
            // retry text; only "" goes on to show routes.
            if (responseCode == null || !responseCode.isEmpty()) {
                responseCode = responseCode == null ? "Oops! Something went wrong. Retry."
                        : responseCode;
                DialogHelper.openInformation(getActivity(), null, responseCode);
                return;
            }

            // Size 1 means only the leading blank Route is present, that is, the server returned
            // an empty routes array.
            if (mRoutes.size() == 1) {
                Toast.makeText(getActivity(), "No routes found.",
                        Toast.LENGTH_SHORT).show();
            } else {
                // The adapter wraps mRoutes itself, which keeps spinner positions equal to the
                // indexes showResults reads.
                ArrayAdapter<Route> adapter =
                        new ArrayAdapter<Route>(getActivity(),
                                android.R.layout.simple_spinner_dropdown_item, mRoutes);
                mRouteSpinner.setAdapter(adapter);
                // Showing the date view switches the next button click to showResults.
                mRouteSpinner.setVisibility(View.VISIBLE);
                mDateView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Downloads the call cycle for one route and date and stores it. Outlets go into the
     * listener's list and the outlet table. Delivery dates, order history, material account
     * layers, stock take history, coaching comments, outlet checklists, forced checklists,
     * listings and listing plants are then written through their DAOs, in that order. The result
     * follows the same convention as FetchRoutesTask.
     */
    private class GetCallCylceTask extends AsyncTask<String, Integer, String> {
        /**
         * Separator written after each account number in the schedule history string.
         */
        private static final char CSV_DELIM = ',';
        // Taken when the task is made, so a fragment detached during the request cannot null it.
        private final OnCallCycleViewSelectorInteractionListener listener = mListener;

        @Override
        protected String doInBackground(String... params) {
            String message = null;
            // Only exactly three parameters are handled; otherwise the message stays null, which
            // onPostExecute shows as a generic retry.
            if (params.length == 3) {
                final Map<String, Object> map = new HashMap<>();
                SessionManager sessionManager = new SessionManager(getActivity());
                map.put("employee_nr", sessionManager.getEmployeeNr());
                map.put("call_type", params[0]);
                map.put("route", params[1]);
                map.put("call_date", params[2]);

                Date date = new Date();
                String androidDeviceId =
                        Settings.Secure.getString(getActivity().getContentResolver(),
                                Settings.Secure.ANDROID_ID);
                String requestId = androidDeviceId + date.getTime();

                List<String> listings = new ArrayList<>();

                // The material listings already stored locally go to the server as an array of
                // single-key objects; two rows "A" and "B" become
                // [{"material_listing":"A"},{"material_listing":"B"}].
                List<Listing> listingList = AbiApplication.db.listingDAO().getMaterialListing();

                try {
                    JSONArray material_listings = new JSONArray();
                    for (Listing listing : listingList) {
                        JSONObject materialListing = new JSONObject();
                        materialListing.put("material_listing", listing.getMaterial_listing());

                        material_listings.put(materialListing);
                    }
                    map.put("material_listings", material_listings);

                    String response = HttpHelper
                            .postJson("getCallcycleViewer", map, getActivity(), requestId);
                    JSONObject data = new JSONObject(response);
                    if (data.has("error")) {
                        message = data.getString("error");
                    } else {
                        message = HttpHelper.getError(data);
                        if (message.isEmpty()) {
                            JSONObject demo = data.getJSONObject("response")
                                    .getJSONObject("data");
                            JSONArray array = demo.getJSONArray("outlets");
                            // The host's list is emptied before refilling, so it holds only this
                            // download's outlets; this happens only after the server reported no
                            // error.
                            listener.getOutlets().clear();
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < array.length(); i++) {
                                // Gson maps each outlet from the JSON field names onto Outlet,
                                // unlike parseOutlet's explicit keys.
                                Outlet outlet = new Gson().fromJson(
                                        array.getJSONObject(i).toString(), Outlet.class);
                                listener.getOutlets().add(outlet);
                                AbiApplication.db.outletDAO().addOutlet(outlet);
                                // Each account is followed by a comma, so accounts 101 and 202
                                // give "101,202," with a trailing comma; an empty outlets array
                                // stores "".
                                stringBuilder.append(outlet.getAccount());
                                stringBuilder.append(CSV_DELIM);
                            }
                            sessionManager.setScheduleHistory(stringBuilder.toString());

                            /* Delivery dates */
                            parseDeliveryDatesNight(data);
                            // Between them, the two delivery-date helpers write rows from
                            // "delivery_dates" tagged "Normal" and from "delivery_night_dates"
                            // tagged "Night".
                            parseDeliveryDates(data);

                            /* Order History */
                            parseOrderHistory(data);


                            /* Material Account Layers */
                            parseMaterialAccountLayers(data);

                            /* Stock Take History */
                            parseStockHistory(data);

                            // Manager coaching comments
                            JSONObject commentsJson = data.getJSONObject("response")
                                    .getJSONObject("data");

                            JSONArray comments =
                                    commentsJson.getJSONArray("manager_coaching_comments");

                            ManagerCoachingComments managerCoachingComments
                                    = new ManagerCoachingComments();
                            for (int i = 0; i < comments.length(); i++) {
                                JSONObject coachingComment = comments.getJSONObject(i);
                                managerCoachingComments.setAccount(
                                        coachingComment.getLong("account"));
                                managerCoachingComments.setEmployee_nr(
                                        coachingComment.getString("employee_nr"));
                                managerCoachingComments.setEmployee_name(
                                        coachingComment.getString("employee_name"));
                                managerCoachingComments.setResult_id(
                                        coachingComment.getLong("result_id"));
                                managerCoachingComments.setResult_item_id(coachingComment.getLong(
                                        "result_item_id"));
                                managerCoachingComments.setItem_description(
                                        coachingComment.getString("item_description"));
                                // Every downloaded comment is stored with resolved set to "-".
                                managerCoachingComments.setResolved("-");

                                AbiApplication.db.managerCoachingCommentsDAO()
                                        .addManagerCoachingComments(managerCoachingComments);

                            }

                            //Outlet Checklists
                            JSONObject outletChecklistArray = data.getJSONObject("response")
                                    .getJSONObject("data");

                            JSONArray checklist1 =
                                    outletChecklistArray.getJSONArray("outlet_checklists");

                            OutletChecklist outletChecklist = new OutletChecklist();
                            for (int i = 0; i < checklist1.length(); i++) {
                                JSONObject checklist = checklist1.getJSONObject(i);
                                outletChecklist.setAccount(checklist.getLong("account"));
                                outletChecklist.setChecklist_id(
                                        checklist.getLong(
                                                "checklist_id"
                                        ));
                                AbiApplication.db.outletChecklistDAO()
                                        .addOutletChecklist(outletChecklist);

                            }

                            //Outlet Forced Checklist
                            JSONObject outletForcedChecklistArray = data.getJSONObject("response")
                                    .getJSONObject("data");

                            JSONArray checklist2 =
                                    outletForcedChecklistArray.getJSONArray("outlet_forced_checklists");

                            OutletForcedChecklist forcedChecklist = new OutletForcedChecklist();
                            for (int i = 0; i < checklist2.length(); i++) {
                                JSONObject checklist = checklist2.getJSONObject(i);
                                forcedChecklist.setAccount(checklist.getLong("account"));
                                forcedChecklist.setChecklist_id(
                                        checklist.getLong(
                                                "checklist_id"
                                        ));
                                AbiApplication.db.outletForcedChecklistDAO()
                                        .addOutletForcedChecklist(forcedChecklist);

                            }

                            //Listings
                            JSONObject listingArray = data.getJSONObject("response")
                                    .getJSONObject("data");

                            JSONArray listingArr =
                                    listingArray.getJSONArray("listings");

                            for (int i = 0; i < listingArr.length(); i++) {
                                JSONObject listing = listingArr.getJSONObject(i);
                                // The server id is passed to the Listing constructor; the other
                                // two fields are set afterwards.
                                Listing lisiting = new Listing(listing.getLong("id"));
                                lisiting.setMaterial_listing(listing.getString("material_listing"));
                                lisiting.setProduct_code(listing.getString("product_code"));
                                AbiApplication.db.listingDAO().addListing(lisiting);

                            }

                            //Listing Plant
                            JSONObject listingPlantArray = data.getJSONObject("response")
                                    .getJSONObject("data");

                            final String ID = "id";
                            final String MATERIAL_LISTING = "material_listing";
                            final String PRODUCT_ID = "product_id";
                            final String SALES_OFFICE = "sales_office";

                            JSONArray listingPlantArr =
                                    listingPlantArray.getJSONArray("listings_plant");

                            for (int i = 0; i < listingPlantArr.length(); i++) {
                                JSONObject listing = listingPlantArr.getJSONObject(i);
                                ListingsPlant lisiting = new ListingsPlant();
                                lisiting.setId(listing.getLong(ID));
                                lisiting.setMaterial_listing(listing.getString(MATERIAL_LISTING));
                                // product_id arrives as a string and is parsed with
                                // Long.parseLong, so "42" becomes 42; text that is not a decimal
                                // long throws NumberFormatException.
                                lisiting.setProduct_id(Long.parseLong(listing.getString(PRODUCT_ID)));
                                lisiting.setSales_office(listing.getString(SALES_OFFICE));
                                AbiApplication.db.listingPlantDAO().addListingsPlant(lisiting);

                            }
                        }
                    }
                } catch (JSONException e) {
                    // Same fixed message that the route fetch uses for unreadable JSON.
                    message = "Service error has occured. Please report this.";
                    e.printStackTrace();
                }
            }
            return message;
        }

        /**
         * Writes one StockTakeHistory row per element of response.data.stock_take_history, with
         * qty read as an int; a missing array throws JSONException back into doInBackground.
         */
        private void parseStockHistory(final JSONObject stockHistoryResponse) throws JSONException {
            JSONObject demo = stockHistoryResponse.getJSONObject("response")
                    .getJSONObject("data");

            JSONArray array = demo.getJSONArray("stock_take_history");

            for (int j = 0; j < array.length(); j++) {
                StockTakeHistory stockTakeHistory = new StockTakeHistory();
                JSONObject currentHistoryItem = array.getJSONObject(j);
                stockTakeHistory.setAccount(currentHistoryItem.getLong("account"));
                stockTakeHistory.setProductCode(currentHistoryItem.getString("product_code"));
                stockTakeHistory.setQuantity(currentHistoryItem.getInt("qty"));
                AbiApplication.db.stockTakeHistoryDAO()
                        .addStockTakeHistory(stockTakeHistory);
            }
        }

        /**
         * Reads the "delivery_dates" array and stores each entry with type "Normal"; the account
         * is read as a string here, while outlets carry it as a long.
         */
        private void parseDeliveryDatesNight(final JSONObject deliveryOutletDatesJson)
                throws JSONException {
            JSONObject demoOutletDatesNight = deliveryOutletDatesJson.getJSONObject("response")
                    .getJSONObject("data");

            JSONArray arrayOutletDatesNight = demoOutletDatesNight.getJSONArray("delivery_dates");
            DeliveryDate orderDeliveryDatesJson = new DeliveryDate();

            for (int k = 0; k < arrayOutletDatesNight.length(); k++) {

                JSONObject currentOutletDateItemNight = arrayOutletDatesNight.getJSONObject(k);
                orderDeliveryDatesJson.setAccount(currentOutletDateItemNight.getString("account"));
                orderDeliveryDatesJson.setDate(currentOutletDateItemNight.getString("delivery_date"));
                orderDeliveryDatesJson.setType("Normal"); // Constant value "Normal"
                AbiApplication.db.deliveryDateDAO()
                        .addDeliveryDate(orderDeliveryDatesJson);   // Delivery dates JSON parse end
            }
        }

        /**
         * Reads the "delivery_night_dates" array and stores each entry with type "Night"; a
         * missing array throws JSONException.
         */
        private void parseDeliveryDates(final JSONObject deliveryOutletDatesJson)
                throws JSONException {
            JSONObject demoOutletDates = deliveryOutletDatesJson.getJSONObject("response")
                    .getJSONObject("data");

            JSONArray arrayOutletDates = demoOutletDates.getJSONArray("delivery_night_dates");
            DeliveryDate orderDeliveryDatesJson = new DeliveryDate();

            for (int k = 0; k < arrayOutletDates.length(); k++) {

                JSONObject currentOutletDateItem = arrayOutletDates.getJSONObject(k);
                orderDeliveryDatesJson.setAccount(currentOutletDateItem.getString("account"));
                orderDeliveryDatesJson.setDate(currentOutletDateItem.getString("delivery_date"));
                orderDeliveryDatesJson.setType("Night"); // Constant value "Night"
                AbiApplication.db.deliveryDateDAO()
                        .addDeliveryDate(orderDeliveryDatesJson);
                // Delivery dates JSON parse end
            }
        }


        /**
         * Writes one OrderHistory row per element of response.data.order_history, with the account
         * as a string and the quantity as a long.
         */
        private void parseOrderHistory(JSONObject orderHistoryJson) throws JSONException {
            JSONObject demoOrderHistory = orderHistoryJson.getJSONObject("response")
                    .getJSONObject("data");

            JSONArray arrayOrderHistory = demoOrderHistory.getJSONArray("order_history");

            OrderHistory orderHistory = new OrderHistory();

            for (int k = 0; k < arrayOrderHistory.length(); k++) {

                JSONObject currentOrderHistoryItem = arrayOrderHistory.getJSONObject(k);
                orderHistory.setAccount(currentOrderHistoryItem.getString("account"));
                orderHistory.setProduct_code(currentOrderHistoryItem.getString("product_code"));
                orderHistory.setQuantity(currentOrderHistoryItem.getLong("quantity"));
                AbiApplication.db.orderHistoryDAO().addOrderHistory(orderHistory);

            }
            // Order History JSON parse end
        }

        /**
         * Unlike the other sections, this array may be absent: optJSONArray returns null and
         * nothing is written.
         */
        private void parseMaterialAccountLayers(JSONObject materialLayersJson) throws JSONException {
            JSONArray materialsAccountLayers = materialLayersJson.getJSONObject("response")
                    .getJSONObject("data").optJSONArray("materials_account_layers");
            if (materialsAccountLayers == null)
                return;
            final String PRODUCT_CODE = "product_code";

            MaterialAccountLayer materialAccountLayer = new MaterialAccountLayer();
            for (int i = 0; i < materialsAccountLayers.length(); i++) {
                JSONObject materialAccountLayerJson = materialsAccountLayers.getJSONObject(i);
                materialAccountLayer.setAccount(materialAccountLayerJson.getLong("account"));
                materialAccountLayer.setProduct_code(materialAccountLayerJson.getString(PRODUCT_CODE));
                AbiApplication.db.materialAccountLayerDAO()
                        .addMaterialAccountLayer(materialAccountLayer);
            }
        }

        @Override
        protected void onPostExecute(String responseCode) {
            // Runs on the main thread after doInBackground returns its message.
            super.onPostExecute(responseCode);
            // When the fragment is detached or the hosting activity is finishing, no progress
            // change or dialog is attempted.
            if (getActivity() == null || getActivity().isFinishing())
                return;

            showProgress(false);

            // Same result convention as the route fetch: null or non-empty text opens a dialog,
            // and only "" counts as success.
            if (responseCode == null || !responseCode.isEmpty()) {
                responseCode = responseCode == null ? "Oops! Something went wrong. Retry."
                        : responseCode;
                DialogHelper.openInformation(getActivity(),
                        null, responseCode);
                return;
            }


            // A successful download with no outlets only shows a toast; otherwise the host is told
            // through onSelectorCompleted, gets an empty Bundle, and reads the outlets through
            // getOutlets.
            if (mListener.getOutlets().size() == 0) {
                Toast.makeText(getActivity(), "No schedule found.",
                        Toast.LENGTH_SHORT).show();
            } else {
                mListener.onSelectorCompleted(new Bundle());
            }
        }
    }

    /**
     * Contract for the host activity. GetCallCylceTask clears and fills the list from getOutlets
     * on its background thread, and onSelectorCompleted is called on the main thread only after a
     * successful download that returned at least one outlet.
     */
    public interface OnCallCycleViewSelectorInteractionListener {

        List<Outlet> getOutlets();

        void onSelectorCompleted(Bundle bundle);
    }

}
