/*
 * Fetches sales volume figures for the session's employee and shows them on two swipeable tabs,
 * Total and Breakdown. onCreate starts ReceiveSalesVolume, whose background step posts the request
 * and fills the static lists mTotal and mBreakdown. onPostExecute then takes one of three paths: a
 * retry dialog on error, a dialog leading to CrmNewActivity when the server reports no data, or
 * hiding the loading view and building the tabs. Tabs and pager stay in step both ways, because a
 * swipe selects the tab and a tab selection moves the pager.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.SalesVolume;
import za.co.draratia.app.abidirect.fragments.SalesVolumeBreakdownFragment;
import za.co.draratia.app.abidirect.fragments.SalesVolumeTotalFragment;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class SalesVolumeMainActivity extends FragmentActivity implements
        ActionBar.TabListener {
    /**
     * Created only in initTabs, so it and mViewPager stay null until a fetch succeeds, which is
     * also when the tabs that call onTabSelected are first added.
     */
    AppSectionsPagerAdapter mAppSectionsPagerAdapter;

    ViewPager mViewPager;
    /**
     * Loading view, found by the forms_ll_layout id, which stays visible until the fetch succeeds.
     */
    private View mLoading;

    public static final String ARG_OUTLET_NAME = "outletName";
    /**
     * When this key is present in the launching extras, whatever its value, initTabs opens the
     * Breakdown page instead of Total.
     */
    public static final String ARG_OPEN_DASHBOARD = "open_dashboard";

    /**
     * Static, so they outlive any one instance of this activity; each fetch assigns new list
     * objects rather than clearing the old ones.
     */
    public static List<SalesVolume> mTotal = new ArrayList<>();
    public static List<SalesVolume> mBreakdown = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_volume_main);
        final ActionBar actionBar = getActionBar();
        // Show the Up button in the action bar.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        mLoading = findViewById(R.id.forms_ll_layout);

        // The fetch starts on every creation of the activity, and the tabs are built only after it
        // finishes.
        new ReceiveSalesVolume().execute();

    }

    /**
     * Called only from onPostExecute on success, so the adapter creates its fragments after mTotal
     * and mBreakdown have been filled.
     */
    private void initTabs() {
        // Create the adapter that will return a fragment for each of the
        // sections of the app.
        mAppSectionsPagerAdapter = new AppSectionsPagerAdapter(
                getSupportFragmentManager());

        final ActionBar actionBar = getActionBar();
        // Make this action bar a home button
        actionBar.setHomeButtonEnabled(true);
        // Specify that we will be displaying tabs in the action bar.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        // Set up the ViewPager, attaching the adapter and setting up a listener for when the
        // user swipes between sections.
        mViewPager = (ViewPager) findViewById(R.id.sales_volume_pager);
        mViewPager.setAdapter(mAppSectionsPagerAdapter);
        mViewPager
                .setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // When swiping between different app sections, select
                        // the corresponding tab.
                        actionBar.setSelectedNavigationItem(position);
                    }
                });

        // For each of the sections in the app, add a tab to the action bar.
        for (int i = 0; i < mAppSectionsPagerAdapter.getCount(); i++) {
            // Create a tab with text corresponding to the page title defined by
            // the adapter.
            // Also specify this Activity object, which implements the
            // TabListener interface, as the
            // listener for when this tab is selected.
            actionBar.addTab(actionBar.newTab()
                    .setText(mAppSectionsPagerAdapter.getPageTitle(i))
                    .setTabListener(this));
        }
        // Page index 1 is Breakdown, per getPageTitle.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(ARG_OPEN_DASHBOARD)) {
            mViewPager.setCurrentItem(1);
        }
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to one of the primary sections of the app.
     */
    public static class AppSectionsPagerAdapter extends FragmentPagerAdapter {
        private static final String TITLE_TOTAL = "Total";
        private static final String TITLE_BREAKDOWN = "Breakdown";

        public AppSectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Every position other than 0 yields a breakdown fragment, and with getCount at 2 that
            // is only position 1. FragmentPagerAdapter calls this only when it holds no fragment
            // for the position yet.
            switch (i) {
                case 0:
                    return new SalesVolumeTotalFragment();
                default:
                    return new SalesVolumeBreakdownFragment();
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return TITLE_TOTAL;
                case 1:
                    return TITLE_BREAKDOWN;
            }
            // Positions outside 0 and 1 get an empty title.
            return "";
        }
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
        // Moves the pager to match the tab, the reverse of the page change listener set in
        // initTabs.
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
    }

    /**
     * Lets the inner task and its listeners reach this activity, where a plain this would mean the
     * inner instance.
     */
    private Activity getActivity(){
        return this;
    }

    /**
     * Runs the network request off the main thread and returns an error message, or an empty
     * string on success; onPostExecute branches on that string.
     */
    private class ReceiveSalesVolume extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            // An empty result means success; it is changed only in the JSONException handler.
            String result = "";
            try {
                SessionManager mSm = new SessionManager(getActivity());
                Map<String, Object> data = new HashMap<>();
                data.put("employee_nr", mSm.getSessionInfo().getEmployeeNumber());
                JSONObject details = new JSONObject();
                details.put("account", mSm.getAccount());
                data.put("details", details);
                Date date = new Date();
                // The request id is the device's ANDROID_ID followed by the current time in
                // milliseconds, so two calls from one device get different ids when made in
                // different milliseconds.
                String uniqueId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID) + date.getTime();
                String response = HttpHelper.postJson("getSalesVolume", data, getActivity(), uniqueId);
                JSONObject result_json = new JSONObject(response);
                // Two error shapes are checked in order, first a top-level error key and then
                // whatever HttpHelper.getError extracts; either one returns its text as the task
                // result.
                if(result_json.has("error"))
                    return result_json.getString("error");

                String error = HttpHelper.getError(result_json);
                if(!error.isEmpty())
                    return error;

                // From here the payload is read from response.data, and a missing key or a value
                // of the wrong type throws JSONException.
                result_json = result_json.getJSONObject("response");

                Globals.BREAKDOWN_LIST = "";
                JSONObject jsonTotal = result_json.getJSONObject("data").getJSONObject("total");
                SalesVolume mTotalModel = new SalesVolume();
                mTotal = new ArrayList<>();
                mTotalModel.setPackGroup(jsonTotal.getString("pack_group"));
                // The server marks an empty result with this pack group text. In that case only
                // the pack group is set and the pack_sizes array is not read, so mBreakdown is not
                // touched.
                if (mTotalModel.getPackGroup().equals("No Data Available")) {
                    mTotalModel.setPackGroup("No Data Available");
                    mTotal.add(mTotalModel);
                }
                else {
                    // Each field is read with getString, which also returns the text of numeric
                    // values, so every figure is stored as a string; the chg keys map to the
                    // Change setters.
                    mTotalModel.setMtdTotalQtyThis(jsonTotal.getString("mtd_total_qty_this"));
                    mTotalModel.setMtdTotalQtyLast(jsonTotal.getString("mtd_total_qty_last"));
                    mTotalModel.setMtdTotalQtyChange(jsonTotal.getString("mtd_total_qty_chg"));
                    mTotalModel.setYtdTotalQtyThis(jsonTotal.getString("ytd_total_qty_this"));
                    mTotalModel.setYtdTotalQtyLast(jsonTotal.getString("ytd_total_qty_last"));
                    mTotalModel.setYtdTotalQtyChange(jsonTotal.getString("ytd_total_qty_chg"));
                    mTotalModel.setMtdSalesQtyThis(jsonTotal.getString("mtd_sales_qty_this"));
                    mTotalModel.setMtdSalesQtyLast(jsonTotal.getString("mtd_sales_qty_last"));
                    mTotalModel.setMtdSalesQtyChange(jsonTotal.getString("mtd_sales_qty_chg"));
                    mTotalModel.setYtdSalesQtyThis(jsonTotal.getString("ytd_sales_qty_this"));
                    mTotalModel.setYtdSalesQtyLast(jsonTotal.getString("ytd_sales_qty_last"));
                    mTotalModel.setYtdSalesQtyChange(jsonTotal.getString("ytd_sales_qty_chg"));
                    mTotalModel.setMtdIndirectQtyThis(jsonTotal.getString("mtd_indirect_qty_this"));
                    mTotalModel.setMtdIndirectQtyLast(jsonTotal.getString("mtd_indirect_qty_last"));
                    mTotalModel.setMtdIndirectQtyChange(jsonTotal.getString("mtd_indirect_qty_chg"));
                    mTotalModel.setYtdIndirectQtyThis(jsonTotal.getString("ytd_indirect_qty_this"));
                    mTotalModel.setYtdIndirectQtyLast(jsonTotal.getString("ytd_indirect_qty_last"));
                    mTotalModel.setYtdIndirectQtyChange(jsonTotal.getString("ytd_indirect_qty_chg"));
                    mTotal.add(mTotalModel);

                    JSONArray jsonBreakdown = result_json.getJSONObject("data").getJSONArray("pack_sizes");
                    parseBreakdown(jsonBreakdown);
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
                // The message text decides the wording. Messages containing cannot be converted,
                // which org.json gives when a value has the wrong type (for example a response
                // that is not a JSON object), become No Data found. Any other parse failure is
                // reported as the server being unreachable.
                if (e.getMessage().contains("cannot be converted"))
                    result = "No Data found";
                else
                    result = "Server could not be reached. " + e.getMessage();
            }
            return result;
        }

        /**
         * Rebuilds mBreakdown from scratch with one SalesVolume per array element, in array order,
         * reading the same keys as the total; an empty array leaves the list empty.
         */
        private void parseBreakdown(JSONArray jsonBreakdown) throws JSONException {
            mBreakdown = new ArrayList<>();
            for (int i = 0; i < jsonBreakdown.length(); i++) {
                JSONObject breakdownObject = jsonBreakdown.getJSONObject(i);
                SalesVolume mBreakdownModel = new SalesVolume();
                mBreakdownModel.setPackGroup(breakdownObject.getString("pack_group"));
                mBreakdownModel.setMtdTotalQtyThis(breakdownObject.getString("mtd_total_qty_this"));
                mBreakdownModel.setMtdTotalQtyLast(breakdownObject.getString("mtd_total_qty_last"));
                mBreakdownModel.setMtdTotalQtyChange(breakdownObject.getString("mtd_total_qty_chg"));
                mBreakdownModel.setYtdTotalQtyThis(breakdownObject.getString("ytd_total_qty_this"));
                mBreakdownModel.setYtdTotalQtyLast(breakdownObject.getString("ytd_total_qty_last"));
                mBreakdownModel.setYtdTotalQtyChange(breakdownObject.getString("ytd_total_qty_chg"));
                mBreakdownModel.setMtdSalesQtyThis(breakdownObject.getString("mtd_sales_qty_this"));
                mBreakdownModel.setMtdSalesQtyLast(breakdownObject.getString("mtd_sales_qty_last"));
                mBreakdownModel.setMtdSalesQtyChange(breakdownObject.getString("mtd_sales_qty_chg"));
                mBreakdownModel.setYtdSalesQtyThis(breakdownObject.getString("ytd_sales_qty_this"));
                mBreakdownModel.setYtdSalesQtyLast(breakdownObject.getString("ytd_sales_qty_last"));
                mBreakdownModel.setYtdSalesQtyChange(breakdownObject.getString("ytd_sales_qty_chg"));
                mBreakdownModel.setMtdIndirectQtyThis(breakdownObject.getString("mtd_indirect_qty_this"));
                mBreakdownModel.setMtdIndirectQtyLast(breakdownObject.getString("mtd_indirect_qty_last"));
                mBreakdownModel.setMtdIndirectQtyChange(breakdownObject.getString("mtd_indirect_qty_chg"));
                mBreakdownModel.setYtdIndirectQtyThis(breakdownObject.getString("ytd_indirect_qty_this"));
                mBreakdownModel.setYtdIndirectQtyLast(breakdownObject.getString("ytd_indirect_qty_last"));
                mBreakdownModel.setYtdIndirectQtyChange(breakdownObject.getString("ytd_indirect_qty_chg"));
                mBreakdown.add(mBreakdownModel);
            }
        }

        @Override
        protected void onPostExecute(String error) {
            super.onPostExecute(error);
            // Any non-empty result is an error to show. Cancel goes back, and Retry starts a new
            // task object because an AsyncTask instance can run only once.
            if (!error.isEmpty()) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(error == null ? "Oops! Something went wrong." : error)
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                onBackPressed();
                            }
                        })
                        .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                new ReceiveSalesVolume().execute();
                            }
                        });
                // Avoids showing a dialog for an activity that is already closing or destroyed.
                if (!getActivity().isFinishing() && !getActivity().isDestroyed())
                    builder.show();
            }
            else {
                // Success path: a no-data marker shows a dialog that opens CrmNewActivity;
                // otherwise the loading view is hidden and the tabs are built. On success
                // doInBackground has left exactly one entry in mTotal, so the loop body runs once.
                for (SalesVolume total : mTotal) {
                    if (total.getPackGroup().equals("No Data Available")) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("No sales volume records found for this outlet");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(getActivity(), CrmNewActivity.class);
                                startActivity(intent);
                            }
                        });
                        if (!getActivity().isFinishing() && !getActivity().isDestroyed())
                            builder.show();
                        break;
                    }
                    else if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
                        mLoading.setVisibility(View.GONE);
                        initTabs();
                    }
                }

            }
        }
    }
}
