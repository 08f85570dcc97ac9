/*
 * Runs the in-outlet CRM screen: a three-page swipeable pager of fragments with a dot indicator,
 * and a collapsing toolbar headed by the current outlet's description and account. onCreate reads
 * the outlet from SessionManager; if that throws a NullPointerException, the activity clears the
 * outlet and returns to LoginActivity. On the normal path, initCollapsingToolbar shows a loading
 * dialog, and the LoadExclusion task started in onPostCreate rebuilds the product temp table and
 * then closes that dialog. The back key, the up arrow and the exit button all call exitOutlet. It
 * asks for confirmation, requires outstanding checklists to be done, clears cart and temp tables,
 * then posts the logout, queuing it for sync on error, and opens MainActivity.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionUtil;
import za.co.draratia.app.abidirect.beans.dao.ProductLayerUtil;
import za.co.draratia.app.abidirect.beans.db.CallCycle;
import za.co.draratia.app.abidirect.beans.db.Checklist;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.OutletForcedChecklist;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.beans.db.ProductLayerTemp;
import za.co.draratia.app.abidirect.beans.db.RedmartCart;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.beans.db.SessionChecklist;
import za.co.draratia.app.abidirect.fragments.CrmHomeFragment;
import za.co.draratia.app.abidirect.fragments.CrmNewFormsFragment;
import za.co.draratia.app.abidirect.fragments.CrmOtherFragment;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.ProgressAlertDialog;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

public class CrmNewActivity extends AppCompatActivity {

    /**
     * Loaded once in onCreate; the app bar offset listener also reads it to fill the collapsed
     * header.
     */
    Outlet outlet;
    private Toolbar toolbar;
    private TextView account, title;
    private ViewPager viewPager;
    private MyViewPagerAdapter myViewPagerAdapter;
    private LinearLayout dotsLayout;
    private TextView[] dots;
    private int[] layouts;
    SessionManager manager;
    /**
     * Rebuilt on every logout attempt; the same value goes to the HTTP post and, on error, to the
     * saved sync entry.
     */
    String requestRef = "";
    String TAG = CrmNewActivity.class.getSimpleName();
    boolean first_load = true;
    /**
     * Created only on the success path of onCreate, so every dismiss of it is guarded by a null
     * check.
     */
    ProgressAlertDialog dialog;
    /**
     * Shown non-cancelable while the logout is posted and dismissed only in onPause, once the
     * activity is left after the task starts MainActivity.
     */
    private ProgressAlertDialog progressExitOutletDialog;

    /**
     * Must agree with MyViewPagerAdapter.getCount, which returns 3, and with the colour arrays
     * addBottomDots indexes by page.
     */
    private static final int NUMBER_OF_PAGES = 3;
    /**
     * Shared by excludeProducts to copy rows between entity types.
     */
    static Gson gson = new Gson();
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crm_new);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);
        ImageButton exitOutletButton = (ImageButton) findViewById(R.id.exitOutlet);
        manager = new SessionManager(this);


        // Draws the indicator for page 0 before the adapter exists; the page change listener
        // redraws it on every page selection.
        addBottomDots(0);

        toolbar =  findViewById(R.id.toolbar);
        account =  findViewById(R.id.outletNumber);
        title =  findViewById(R.id.title);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // May be missing when no outlet is stored; the dereference is deliberately inside the try
        // block below.
        outlet = manager.getOutletInfo();

        exitOutletButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitOutlet();
            }
        });

        // Any NullPointerException here, from a missing outlet or its fields, clears the outlet
        // session, opens LoginActivity and finishes, so neither the pager nor the loading dialog
        // is set up.
        try {
            // Dereferences the outlet first so a null outlet throws before any view is changed.
            outlet.getDescription();
            title.setText(outlet.getDescription());
            account.setText(String.valueOf(outlet.getAccount()));
            myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(myViewPagerAdapter);
            viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
            // Also creates and shows the loading dialog that LoadExclusion later dismisses.
            initCollapsingToolbar();
        } catch (NullPointerException e) {
            e.printStackTrace();
            Log.d("CrmNewActivity", "Crash Nullpointer test");
            manager.exitOutlet();
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
            finish();
        }

    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Starts the temp product rebuild after creation; the loading dialog stays up until it
        // completes.
        new LoadExclusion().execute();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the window from outliving the activity when it is destroyed before
        // LoadExclusion finishes.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

     /**
      * Runs on LoadExclusion's background thread. If ProductExclusionUtil.getAllByOutlet throws
      * any exception, the fallback copies each product returned by ProductLayerUtil.getAllProducts
      * for the current outlet into the temp table one row at a time.
      */
     void excludeProducts() {
        try {
            ProductExclusionUtil.getAllByOutlet(manager.getOutletInfo(), CrmNewActivity.this.getApplicationContext());
        } catch (Exception e) {
            List<ProductLayerTemp> products = new ArrayList<>();
            List<ProductLayer> productLayers = ProductLayerUtil.getAllProducts(manager.getOutletInfo());
            for (ProductLayer product : productLayers) {
                // Serialises the ProductLayer to JSON and parses it as ProductLayerTemp. Fields
                // whose JSON names match carry over; the rest keep their defaults.
                ProductLayerTemp productLayerTemp = gson.fromJson(gson.toJson(product), ProductLayerTemp.class);
                AbiApplication.db.productLayerTempDAO().addProductTemp(productLayerTemp);
            }

            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    class LoadExclusion extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Empties the temp table before excludeProducts, so the fallback path fills it from
            // scratch instead of appending to earlier rows.
            AbiApplication.db.productLayerTempDAO().deleteAll();
            excludeProducts();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Skips the dismiss while finishing, since onDestroy already dismisses the same
            // dialog.
            if (!CrmNewActivity.this.isFinishing() && dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initCollapsingToolbar() {
        final CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        final TextView outletHeader = (TextView) findViewById(R.id.outletHeader);

        // Keeps the title blank while expanded; the offset listener swaps in "outlet" only when
        // fully collapsed.
        collapsingToolbar.setTitle(" ");
        final AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        appBarLayout.setExpanded(true);


        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            // -1 marks the range as unread; it is fetched on the first offset callback, once the
            // app bar has been laid out.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded to -scrollRange when collapsed. For
                // example, with a range of 300 and an offset of -300 the sum is 0, so the header
                // shows. isShow makes the hide branch run once per expansion instead of on every
                // scroll event.
                if (scrollRange + verticalOffset == 0) {

                    outletHeader.setVisibility(View.VISIBLE);

                    outletHeader.setText(String.valueOf(outlet.getAccount()));
                    collapsingToolbar.setTitle("outlet");
                    isShow = true;
                } else if (isShow) {
                    outletHeader.setVisibility(View.GONE);
                    collapsingToolbar.setTitle(" ");
                    isShow = false;
                }
            }
        });
        // Stays visible until LoadExclusion.onPostExecute or onDestroy dismisses it.
        dialog = new ProgressAlertDialog(this, "Please wait", "Loading...");
        dialog.show();

    }



    /**
     * Takes the account as params[0] and returns an error string: empty means success, non-empty
     * is a server or JSON error, and null leads to a "Connection lost." toast.
     */
    private class SubmitOutletLogoutTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {

            String account = params[0];
            Map<String, Object> postParams = new HashMap<>();
            // Local manager built from the Application context; it shadows the activity field.
            SessionManager manager = new SessionManager(getApplication());
            Session session = manager.getSessionInfo();
            postParams.put("employee_nr", session.getEmployeeNumber());

            Date date = new Date();
            String ANDROID_ID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            // Concatenates the device's ANDROID_ID with the current epoch milliseconds, so each
            // attempt from one device gets a distinct reference.
            requestRef = ANDROID_ID + date.getTime();

            JSONObject details = new JSONObject();
            String error = null;
            try {
                details.put("account", account);
                details.put("employee_nr", session.getEmployeeNumber());

                details.put("results_log_id", manager.getLogId());
                details.put("logout_time", Utils.toDateTime(new Date()));
                details.put("login_date", Utils.toSimpleDate(new Date()));
                // The details object is nested inside the outer map, and employee_nr appears both
                // at the top level and inside details.
                postParams.put("details", details);

                String responseString = HttpHelper.postJson("saveOutletLogout", postParams, getApplication(), requestRef);

                JSONObject response = new JSONObject(responseString);

                if (response.has("error")) {
                    // An explicit "error" field in the response takes precedence over
                    // HttpHelper.getError.
                    error = response.getString("error");
                } else {
                    error = HttpHelper.getError(response);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                error = e.getMessage();
            }
            // A non-empty error queues the same parameters and requestRef for later sync, so a
            // failed post still reaches the server eventually.
            if (error != null && error.length() > 0) {
                Utils.saveToSync(postParams, "saveOutletLogout", getApplication(), requestRef);
            }
            return error;
        }

        @Override
        protected void onPostExecute(String error) {
            super.onPostExecute(error);

            // Only an empty string counts as success; null is reported as a lost connection.
            if (error != null && error.isEmpty()) {
                // perform action on success
                Toast.makeText(getApplication(), "Outlet Exited Successfully", Toast.LENGTH_SHORT).show();

            } else {
                // perform action on failure
                Toast.makeText(getApplication(), (error == null ? "Connection lost." : error), Toast.LENGTH_SHORT).show();
            }

            // Runs whatever the outcome: the outlet session is cleared, MainActivity opens and
            // this activity finishes.
            SessionManager manager = new SessionManager(getApplication());
            manager.exitOutlet();

            Intent intent = new Intent(getApplication(), MainActivity.class);

            startActivity(intent);
            finish();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Non-cancelable so the user cannot dismiss it while the post runs; onPause removes
            // it.
            progressExitOutletDialog = new ProgressAlertDialog(CrmNewActivity.this, "Exit Outlet", "Sending Data. Please wait...");
            progressExitOutletDialog.setCancelable(false);
            progressExitOutletDialog.show();
        }
    }

    /**
     * Rebuilds every dot on each call. Both colour arrays are indexed by currentPage, so each
     * needs at least NUMBER_OF_PAGES entries. For example, for page 1 all three dots first get
     * colorsInactive[1], then dot 1 switches to colorsActive[1].
     */
    private void addBottomDots(int currentPage) {
        dots = new TextView[NUMBER_OF_PAGES];

        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive[currentPage]);
            dotsLayout.addView(dots[i]);
        }

        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive[currentPage]);
    }


    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            addBottomDots(position);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    /**
     * FragmentPagerAdapter calls getItem only when the pager needs a page it does not already
     * hold, so each position builds a fresh fragment.
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {
        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment frag;

            switch (position) {
                case 0:
                    frag = (new CrmHomeFragment());
                    break;

                case 1:
                    frag = (new CrmNewFormsFragment());
                    break;
                case 2:
                    frag = (new CrmOtherFragment());
                    break;

                // Not reached while getCount returns 3, but it keeps getItem from returning null.
                default:
                    frag = (new CrmHomeFragment());
                    break;
            }
            return frag;
        }

        @Override
        public int getCount() {
            return 3;
        }

    }


    //*************************** THIS SECTION IS FOR EXITING THE OUTLET *******************************

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The up arrow goes through the same confirmation as the back key instead of
            // navigating up.
            case android.R.id.home:
                exitOutlet();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never closes the activity directly; leaving always
        // goes through the exit dialog.
        exitOutlet();
    }


    //**************************** THIS SECTION IS FOR EXITING THE OUTLET ******************************

    private void exitOutlet() {
        // Only the "Yes" button acts; "Not now" just closes the dialog and stays at the outlet.
        AlertDialog.Builder builder = new AlertDialog.Builder(CrmNewActivity.this);
        builder.setTitle("Exit Outlet!");
        builder.setMessage("Do you want to exit the outlet?");
        builder.setNegativeButton("Not now", null);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                SessionManager manager = new SessionManager(getApplication());

                Outlet outlet = manager.getOutletInfo();
                Outlet checkoutlet = AbiApplication.db.outletDAO().getOutlet(manager.getAccount());

                if (checkoutlet.getNo_order_indicator() == 0) {
                    Integer.parseInt(outlet.getShow_order_indicator());
                }

                // Cleanup and logout run only when no checklist is outstanding. Otherwise
                // checkForcedChecklists has already opened ChecklistContactActivity and nothing is
                // cleared.
                if (checkForcedChecklists(manager.getAccount())) {
                    setCompletedFlag();
                    // Must run before deleteAllFromCart, because it reads the cart rows to reset
                    // the matching temp products.
                    updateRedmartProductsTableQty();
                    deleteAllFromCart();
                    deleteAllFromRedmartSubCategories();
                    deleteAllFromProductsTempTable();
                    // The account is passed as a string and read back as params[0] in the task.
                    new SubmitOutletLogoutTask().execute(String.valueOf(manager.getAccount()));
                }
            }
        });

        builder.show();
    }

    private void deleteAllFromRedmartSubCategories() {
        AbiApplication.db.redmartSubCategoriesDAO().deleteAll();
    }

    /**
     * Marks the outlet's call cycle complete only while an adherence scan is flagged. The flag is
     * then reset in every case, so the next outlet starts unflagged.
     */
    private void setCompletedFlag() {

        //reset the adherence scan here
        if (Globals.SCAN_ADHERENCE) {
            CallCycle cycle = AbiApplication.db.callCycleDAO().getByExample(manager.getAccount());
            if (cycle != null) {
                cycle.setComplete_flag(1L);
                cycle.setOutlet_number(manager.getAccount());
                // Writes the modified cycle back; the returned value is only logged.
                long result = AbiApplication.db.callCycleDAO().addCallCycle(cycle);

                Gson gson = new Gson();
                Log.i("CRMACTIVITY", String.format("Call Cycle updated %d: %s", result, gson.toJson(cycle)));
            }

        }

        Globals.SCAN_ADHERENCE = false;
    }


    public void deleteAllFromCart() {
        AbiApplication.db.redmartCartDAO().deleteAll();
    }

    public void deleteAllFromProductsTempTable() {
        AbiApplication.db.redmartProductsTempDAO().deleteAll();
    }

    /**
     * Sets the quantity of each carted product in the temp table to 0 with an empty string, one
     * DAO call per cart row.
     */
    public void updateRedmartProductsTableQty() {
        List<RedmartCart> list =
                AbiApplication.db.redmartCartDAO().getAll();
        for (int x = 0; x < list.size(); x++) {
            AbiApplication.db.redmartProductsTempDAO().updateRedmartProductTempAfterDelete(list.get(x).getProduct_code(), 0, "");
        }

    }

    /**
     * Returns true when not at an outlet or when the session type is neither MOT nor ACM. For
     * those two types it checks the outlet's forced checklists first, then the session's
     * compulsory ones. The first checklist with no outlet record for this account, and with a
     * stored definition, triggers a toast, opens ChecklistContactActivity and returns false.
     */
    private boolean checkForcedChecklists(long account) {
        SessionManager manager = new SessionManager(CrmNewActivity.this);
        if (!manager.isAtOutlet()) {
            return true;
        }
        Session session = manager.getSessionInfo();
        String sess_type = session.getType();

        if (sess_type.equals("MOT") || sess_type.equals("ACM")) {
            // Uses the field manager's account for the query; the caller passes the same manager
            // account as the parameter used in the lookups below.
            List<OutletForcedChecklist> forcedChecklists = AbiApplication.db.outletForcedChecklistDAO().getAllByAccount(this.manager.getAccount());
            for (int i = 0; i < forcedChecklists.size(); i++)

            {
                long id = forcedChecklists.get(i).getChecklist_id();
                if (AbiApplication.db.outletChecklistDAO().getAllByAccountAndCHKID(account, id).size() == 0) {
                    // Set before the definition lookup, so a checklist without a stored definition
                    // is skipped but still leaves its id in the global.
                    Globals.CHECKLIST_ID = id;
                    // Get the checklist
                    Checklist check = AbiApplication.db.checklistDAO().getChecklist(id);
                    if (check != null) {
                        // Locale.UK keeps the upper-casing the same whatever the device locale.
                        Toast.makeText(getApplication(), "Incomplete " + check.getDescription().toUpperCase(Locale.UK), Toast.LENGTH_LONG).show();
                        startActivity(new Intent(getApplication(), ChecklistContactActivity.class));
                        return false;
                    }
                }


            }

            // Adding this for checking completion of checklists at exit

            List<SessionChecklist> list = AbiApplication.db.sessionChecklistDAO().getAllByCompulsory(1L);
            for (int i = 0; i < list.size(); i++) {
                long id = list.get(i).getChecklistId();
                if (AbiApplication.db.outletChecklistDAO().getAllByAccountAndCHKID(account, id).size() == 0) {
                    Globals.CHECKLIST_ID = id;
                    // Get the checklist
                    Checklist check = AbiApplication.db.checklistDAO().getChecklist(id);
                    if (check != null) {
                        Toast.makeText(getApplication(), "Incomplete " + check.getDescription().toUpperCase(Locale.UK), Toast.LENGTH_LONG).show();
                        startActivity(new Intent(getApplication(), ChecklistContactActivity.class));
                        return false;
                    }
                }

            }

        }

        return true;
    }

    /**
     * Any exception from dismiss is ignored so that pausing always reaches super.onPause.
     */
    @Override
    protected void onPause() {

        // Hide the Progress dialog if it is visible.
        if (progressExitOutletDialog != null && progressExitOutletDialog.isShowing()) {
            try {
                progressExitOutletDialog.dismiss();
            }catch (Exception e){
                // do nothing
            }
        }

        super.onPause();

    }
}
