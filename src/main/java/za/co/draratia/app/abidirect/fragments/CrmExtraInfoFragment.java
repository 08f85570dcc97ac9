/*
 * Shows an outlet dashboard with buttons that open other activities, a grid of checklists, and an
 * expandable list of online data: action point, credit, red score, PDA and LSM. onCreateView wires
 * the buttons and decides whether the look-of-success file can be used, starting its download when
 * a link exists. It then rebuilds the session checklist table and the grid, and fills the list
 * from local tables; onResume sets tick markers from today's completed-module records. The refresh
 * button runs RefreshTask, which posts the account and employee number to refreshData, rewrites
 * the credit, red score and PDA tables, and rebuilds the list on the UI thread. Those tables are
 * the state shared between RefreshTask and prepareListData: the list shows only what was last
 * written there.
 */
package za.co.draratia.app.abidirect.fragments;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.ExpandableListView.OnGroupCollapseListener;
import android.widget.ExpandableListView.OnGroupExpandListener;
import android.widget.GridView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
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
import za.co.draratia.app.abidirect.activities.ChecklistContactActivity;
import za.co.draratia.app.abidirect.activities.NewCoolerOptionsActivity;
import za.co.draratia.app.abidirect.activities.FastOrderCaptureActivity;
import za.co.draratia.app.abidirect.activities.ManagerCoachingCommentsActivity;
import za.co.draratia.app.abidirect.activities.NewOrderActivity;
import za.co.draratia.app.abidirect.activities.NoOrderActivity;
import za.co.draratia.app.abidirect.activities.SalesVolumeMainActivity;
import za.co.draratia.app.abidirect.activities.StockTakeActivity;
import za.co.draratia.app.abidirect.adapters.CrmChecklistAdapter;
import za.co.draratia.app.abidirect.adapters.ExpandableListAdapter;
import za.co.draratia.app.abidirect.beans.db.Checklist;
import za.co.draratia.app.abidirect.beans.db.CompleteModule;
import za.co.draratia.app.abidirect.beans.db.CreditData;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.Pda;
import za.co.draratia.app.abidirect.beans.db.RedScore;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.beans.db.SessionChecklist;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.ProgressAlertDialog;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

/**
 * The fragment is the click listener for every dashboard button, so onClick dispatches on the view
 * id. Most fields are views found in onCreateView. Each prepareListData call replaces
 * listDataHeader and listDataChild, and the list listeners read whichever pair is current.
 */
public class CrmExtraInfoFragment extends Fragment implements View.OnClickListener {
    Button mCoolerVerification;
    Button mStockTake;
    Button mRefresh;
    Button mSalesVolume;
    Button mNoOrder;
    Button mNewOrder;
    Button lookOfSuccess;
    AlertDialog losDialog;

    ExpandableListView expListView;
    ExpandableListAdapter listAdapter;
    /**
     * Maps each header text to its child lines. The adapter and the child-click toast look
     * children up by header, so the headers must stay distinct.
     */
    HashMap<String, List<String>> listDataChild;
    List<String> listDataHeader;

    /**
     * Tick markers beside four dashboard buttons. processButtons shows each one only when a
     * matching completed-module record exists for today.
     */
    Button mCoolerTick;
    Button mNoOrderTick;
    Button mNewOrderTick;
    Button mStockTakeTick;

    /**
     * Assigned in onCreateView and used by downloadPDF and the look-of-success click; the other
     * methods build their own local SessionManager instead.
     */
    SessionManager sm;

    private CrmChecklistAdapter mAdapter;
    private GridView mFormsGrid;
    /**
     * The refresh most recently started from the refresh button; onDestroy reaches only the task
     * stored here.
     */
    private RefreshTask mRefreshTask;

    Gson gson= new Gson();
    String entry = "";
    /**
     * This flag becomes true once a real credit row has been listed. RefreshTask resets it before
     * rebuilding the list from the refreshed tables.
     */
    boolean fetchedData = false;

    /**
     * Package names tried in order by findTargetAppPackage. onCreateView fills it from the scanner
     * library's list of known apps.
     */
    private List<String> targetApplications;
    /**
     * Package of the PDF viewer named in the download offer.
     */
    private static final String BS_PACKAGE = "com.google.android.apps.pdfviewer";

    private String mPLID = "";
    private String mPLDisplay = "";
    private String mPLLocalPath = "";
    private String mPLLink = "";
    private String mPLFileType = "";
    private String mPLMediaType = "";

    String TAG = "InfoFragment";

    /**
     * A single pattern is used for both the outlet's modified time and the downloaded file's time,
     * so both parse to dates of whole-second precision that can be compared.
     */
    SimpleDateFormat df= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");



    /**
     * Fetches the outlet's look-of-success file into the fixed los folder unless a file of that
     * name is already there. The name is the link's tail from its last slash, slash included: a
     * link ending in /files/a.pdf gives "/a.pdf", which File joins onto the folder as los/a.pdf.
     * Links of four characters or fewer are not downloaded. Any exception, including substring
     * throwing for a link with no slash, is printed and dropped, so the caller never sees a
     * failure.
     */
    void downloadPDF() {

        try {

            String name = sm.getOutletInfo().getLos_link().substring(sm.getOutletInfo().getLos_link().lastIndexOf('/'),sm.getOutletInfo().getLos_link().length());

            if(!(new File("/storage/emulated/0/" +
                    Environment.DIRECTORY_DOWNLOADS +"/los_media/los/",name).exists() )) {

                if(sm.getOutletInfo().getLos_link().length()>4){
                    Utils.downloadLOSImage(getContext(),sm.getOutletInfo().getLos_link(),name);
                }


            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // A throwaway SessionManager, used only to call forgetOrder before the view is built.
        SessionManager manager = new SessionManager(getActivity());
        manager.forgetOrder();
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_crm_extra, container, false);

        // This must be set before findTargetAppPackage or the download dialog reads the list.
        targetApplications = IntentIntegrator.TARGET_ALL_KNOWN;
        PreferenceManager.getDefaultSharedPreferences(getContext());



        mCoolerVerification = (Button) view.findViewById(R.id.crm_btn_dashboard_cooler_verification);
        mCoolerVerification.setOnClickListener(this);

        mNoOrder = (Button) view.findViewById(R.id.crm_btn_dashboard_no_order);
        mNoOrder.setOnClickListener(this);

        mNewOrder = (Button) view.findViewById(R.id.crm_btn_dashboard_new_order);
        mNewOrder.setOnClickListener(this);

        lookOfSuccess = (Button) view.findViewById(R.id.lookOfSuccessBtn);
        lookOfSuccess.setOnClickListener(this);

        // The sm field is assigned here, before the outlet checks below and before any click can
        // reach onClick, which reads it.
        sm = new SessionManager(getContext()) ;

        try{
            Log.i("Class Of Trade",sm.getOutletInfo().getClass_of_trade());

        }catch (Exception e){
            e.printStackTrace();
        }

        Log.e("CRM", "Outlet info: " + new Gson().toJson(sm.getOutletInfo()) );

        try{

            // The look-of-success button stays usable only when the outlet has a link other than
            // empty or the text "null", and in that case the download starts at once. A missing
            // outlet record or a null link throws here and lands in one of the catches, which grey
            // the button out the same way.
            if(sm.getOutletInfo().getLos_link().equals("") || sm.getOutletInfo().getLos_link().equals("null")||sm.getOutletInfo().getLos_link().equals(null) ){
                lookOfSuccess.setEnabled(false);
                lookOfSuccess.setBackgroundResource(android.R.color.darker_gray);
            }else {
                downloadPDF();
            }

        }catch (NullPointerException error1) {
            error1.printStackTrace();
            lookOfSuccess.setEnabled(false);
            lookOfSuccess.setBackgroundResource(android.R.color.darker_gray);
        }catch (Exception error){
            error.printStackTrace();
            lookOfSuccess.setEnabled(false);
            lookOfSuccess.setBackgroundResource(android.R.color.darker_gray);
        }


        mSalesVolume = (Button) view.findViewById(R.id.crm_btn_dashboard_sales_volume);
        mSalesVolume.setOnClickListener(this);

        mStockTake = (Button) view.findViewById(R.id.crm_btn_dashboard_stock_take);
        mStockTake.setOnClickListener(this);

        mRefresh = (Button) view.findViewById(R.id.crm_btn_dashboard_credit_refresh);
        mRefresh.setOnClickListener(this);

        expListView = (ExpandableListView) view.findViewById(R.id.crm_extra_ls_online_data);

        mFormsGrid = (GridView) view.findViewById(R.id.crm_extra_grd_checklist);
        // Taps on the grid go to FormsItemClickListener, which reads the tapped item from the
        // mAdapter set by populateForms.
        mFormsGrid.setOnItemClickListener(new FormsItemClickListener());

        mCoolerTick = (Button) view.findViewById(R.id.crm_cooler_tick);
        mNoOrderTick = (Button) view.findViewById(R.id.crm_no_order_tick);
        mNewOrderTick = (Button) view.findViewById(R.id.crm_new_order_tick);
        mStockTakeTick = (Button) view.findViewById(R.id.crm_stock_tick);

        // Order matters here: mNewOrder must be found before newOrderIndicator changes it, and
        // mFormsGrid before populateForms gives it an adapter.
        newOrderIndicator();
        populateForms();

        // preparing list data
        prepareListData();

        // The adapter is built after prepareListData, so it receives the freshly filled header
        // list and child map. RefreshTask repeats these same steps when it rebuilds the list.
        listAdapter = new ExpandableListAdapter(getActivity(), listDataHeader, listDataChild);

        // setting list adapter
        expListView.setAdapter(listAdapter);
// Listview Group click listener
        expListView.setOnGroupClickListener(new OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning false leaves the click to the list, so tapping a header expands or
                // collapses it.
                return false;
            }
        });

        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        // Listview Group collasped listener
        expListView.setOnGroupCollapseListener(new OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
                // Shows a short toast naming the collapsed group, for example "Red Score
                // Collapsed" for position 2.
                Toast.makeText(CrmExtraInfoFragment.this.getActivity(),
                        listDataHeader.get(groupPosition) + " Collapsed",
                        Toast.LENGTH_SHORT).show();

            }
        });

        // Listview on child click listener
        expListView.setOnChildClickListener(new OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // Finds the tapped line through the header text. For group 1, child 0 it shows
                // "Credit Data : " followed by the first credit line.
                Toast.makeText(
                        CrmExtraInfoFragment.this.getActivity(),
                        listDataHeader.get(groupPosition)
                                + " : "
                                + listDataChild.get(
                                listDataHeader.get(groupPosition)).get(
                                childPosition), Toast.LENGTH_SHORT)
                        .show();
                return false;
            }
        });
        return view;

    }

    /**
     * Sets the four tick markers from today's completed-module records for this account. It
     * enables cooler verification only while the session says the user is at the outlet. For each
     * module a CompleteModule is filled with the account, the module name and today's date from
     * Utils.toSimpleDate, and the DAO is queried by those three values. The query runs twice per
     * module, once for the log and once for the test; any match shows the tick, and none hides it
     * with GONE so it takes no space.
     */
    private void processButtons() {

        SessionManager sm = new SessionManager(getActivity());
        String date = Utils.toSimpleDate(new Date());
        CompleteModule completeModule = new CompleteModule();
        completeModule.setAccount(sm.getAccount());
        completeModule.setModule("Cooler Verification");
        completeModule.setDate(date);

        Log.e(TAG, "Completed Module: " + new Gson().toJson(completeModule));

        List<CompleteModule> cm1 = AbiApplication.db
                .completeModuleDAO()
                .getByAccountModuleDate(completeModule.getAccount(), completeModule.getModule(), completeModule.getDate());


        Log.e(TAG, "Completed Module(2): " + new Gson().toJson(cm1));


        // A record counts only if its module text matches exactly, e.g. "Cooler Verification", and
        // its date is today's; a record from an earlier day leaves the tick hidden.
        if (AbiApplication.db.completeModuleDAO().getByAccountModuleDate(completeModule.getAccount(), completeModule.getModule(), completeModule.getDate()).size() > 0) {
            mCoolerTick.setVisibility(View.VISIBLE);

        } else {
            mCoolerTick.setVisibility(View.GONE);
        }

        completeModule = new CompleteModule();
        completeModule.setAccount(sm.getAccount());
        completeModule.setModule("No Order");
        completeModule.setDate(date);

        Log.e(TAG, "Completed Module: " + new Gson().toJson(completeModule));

        cm1 = AbiApplication.db
                .completeModuleDAO()
                .getByAccountModuleDate(completeModule.getAccount(), completeModule.getModule(), completeModule.getDate());


        Log.e(TAG, "Completed Module(2): " + new Gson().toJson(cm1));
        if (AbiApplication.db.completeModuleDAO().getByAccountModuleDate(completeModule.getAccount(), completeModule.getModule(), completeModule.getDate()).size() > 0) {
            mNoOrderTick.setVisibility(View.VISIBLE);
        } else {
            mNoOrderTick.setVisibility(View.GONE);
        }

        completeModule = new CompleteModule();
        completeModule.setAccount(sm.getAccount());
        completeModule.setModule("New Order");
        completeModule.setDate(date);

        Log.e(TAG, "Completed Module: " + new Gson().toJson(completeModule));

        cm1 = AbiApplication.db
                .completeModuleDAO()
                .getByAccountModuleDate(completeModule.getAccount(), completeModule.getModule(), completeModule.getDate());


        Log.e(TAG, "Completed Module(2): " + new Gson().toJson(cm1));

        if (AbiApplication.db.completeModuleDAO().getByAccountModuleDate(completeModule.getAccount(), completeModule.getModule(), completeModule.getDate()).size() > 0) {
            mNewOrderTick.setVisibility(View.VISIBLE);
        } else {
            mNewOrderTick.setVisibility(View.GONE);
        }

        completeModule = new CompleteModule();
        completeModule.setAccount(sm.getAccount());
        completeModule.setModule("Stock Take");
        completeModule.setDate(date);

        Log.e(TAG, "Completed Module: " + new Gson().toJson(completeModule));

        cm1 = AbiApplication.db
                .completeModuleDAO()
                .getByAccountModuleDate(completeModule.getAccount(), completeModule.getModule(), completeModule.getDate());


        Log.e(TAG, "Completed Module(2): " + new Gson().toJson(cm1));

        if (AbiApplication.db.completeModuleDAO().getByAccountModuleDate(completeModule.getAccount(), completeModule.getModule(), completeModule.getDate()).size() > 0) {
            mStockTakeTick.setVisibility(View.VISIBLE);
        } else {
            mStockTakeTick.setVisibility(View.GONE);
        }


        // Out of the outlet the button is disabled and greyed. The enabled branch does not change
        // the background.
        if ((sm.isAtOutlet())) {


            mCoolerVerification.setEnabled(true);

        } else {
            mCoolerVerification.setEnabled(false);
            mCoolerVerification.setBackgroundResource(android.R.color.darker_gray);
        }

    }







    /**
     * Rebuilds the session checklist table and the checklist grid for the current account. The
     * table is emptied first, then refilled with the outlet checklist ids and the generic
     * checklist ids, skipping any id already present. The grid lists the coaching entry first, for
     * MOT or ACM sessions only. Next come the checklists queried with the outlet checklist id, and
     * then the generic ones.
     */
    private void populateForms() {
        ArrayList<Checklist> forms = new ArrayList<>();

        SessionManager sm = new SessionManager(getActivity());
        AbiApplication.db.sessionChecklistDAO().deleteAll();
        SessionChecklist sessionChecklist = new SessionChecklist();


        Session s = sm.getSessionInfo();

        // A lost session is ended, but s stays null, so the type check below throws and its catch
        // skips the coaching entry.
        if(s==null){
            Toast.makeText(getActivity(),"Session info lost",Toast.LENGTH_SHORT).show();
            sm.endSession();
        }


        try {


                // The id 0 marks this made-up entry; FormsItemClickListener opens the coaching
                // screen for that id instead of a checklist.
                if(s.getType().equals("MOT") || s.getType().equals("ACM")) {

                    Checklist Emanag = new Checklist();
                    Emanag.setId(0L);
                    Emanag.setDescription("Manager Coaching Comments");
                    forms.add(Emanag);
                }



        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        Outlet outlet = new Outlet();
        outlet.setAccount(sm.getAccount());

        List<Outlet> outlets = (AbiApplication.db.outletDAO().getAllByAccount(outlet.getAccount()));
        long checklist_id = 0;

        // Each outlet row for the account adds its checklist id, and getByExample stops the same
        // id from being inserted twice. After the loop checklist_id holds the last row's id, or 0
        // when the account has no outlet rows.
        for (int i = 0; i < outlets.size(); i++) {
            outlet = outlets.get(i);
            checklist_id = outlet.getChecklist_id();

            sessionChecklist.setChecklistId(checklist_id);
            sessionChecklist.setCompulsory(0L);

            SessionChecklist tmp = null;
            tmp = AbiApplication.db.sessionChecklistDAO().getByExample(checklist_id);
            if(tmp==null){
                AbiApplication.db.sessionChecklistDAO().addSessionChecklist(sessionChecklist);
            }

        }

        Checklist checklist = new Checklist();
        checklist.setId(checklist_id);

        // Only the last outlet row's checklist id reaches this query: with two rows holding ids 5
        // and 7, the query is given 7.
        List<Checklist> checklists = (AbiApplication.db.checklistDAO().getAllByExample(checklist.getId()));

        for (int i = 0; i < checklists.size(); i++) {

            checklist = checklists.get(i);
            entry= checklist.getDescription();
            forms.add(checklist);

        }

        checklist = new Checklist();
        // Generic value 2 selects checklists without regard to the account. Each one is added to
        // the grid and recorded in the session checklist table when its id is not there yet.
        checklist.setGeneric(2L);

        List<Checklist> checklists2 = (AbiApplication.db.checklistDAO().getAllByGeneric(checklist.getGeneric()));

        for (int i = 0; i < checklists2.size(); i++) {

            checklist = checklists2.get(i);
            entry= checklist.getDescription();
            forms.add(checklist);

            sessionChecklist.setChecklistId(checklist.getId());
            SessionChecklist tmp = null;
            tmp = AbiApplication.db.sessionChecklistDAO().getByExample(checklist.getId());
            if(tmp==null){
                AbiApplication.db.sessionChecklistDAO().addSessionChecklist(sessionChecklist);
            }

        }




        // The adapter is built from the finished list, so a grid position equals the index into
        // forms.
        mAdapter = new CrmChecklistAdapter(getActivity(), forms);

        mFormsGrid.setAdapter(mAdapter);


    }

    /**
     * Disables and greys the new order button only when the outlet row for the account has
     * show_order_indicator "0". With no outlet row the value stays empty and the button is
     * enabled.
     */
    private void newOrderIndicator() {
        SessionManager sm = new SessionManager(getActivity());

        Outlet outlet = new Outlet();
        outlet.setAccount(sm.getAccount());
        outlet = AbiApplication.db.outletDAO().getOutlet(outlet.getAccount());

        String showOrderIndicator = "";

        if(outlet!=null){

            showOrderIndicator = outlet.getShow_order_indicator();
        }

        if(showOrderIndicator.equals("0")){
            mNewOrder.setEnabled(false);
            mNewOrder.setBackgroundResource(android.R.color.darker_gray);
        }else {
            mNewOrder.setEnabled(true);
        }



    }


    /**
     * Offers to open the store listing of the PDF viewer; onClick shows it when no app can open
     * the look-of-success file. If nothing handles the store link, the exception is caught and
     * nothing further happens. NO just closes the dialog.
     */
    public AlertDialog showDownloadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Download");
        builder.setMessage("Do you want to download PDF Viewer?");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {

                if (!targetApplications.contains(BS_PACKAGE)) {
                    targetApplications.get(0);
                }

                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.pdfviewer&hl=en");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    CrmExtraInfoFragment.this.getActivity().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Hmm, market is not installed
                }
            }
        });
        builder.setNegativeButton("NO",null);
        builder.setCancelable(true);
        return builder.show();
    }

    /**
     * Returns the first package, in targetApplications order, that has an activity able to handle
     * the intent with MATCH_DEFAULT_ONLY. It returns null when none matches or the query gives
     * null.
     */
    public String findTargetAppPackage(Intent intent) {
        PackageManager pm = getActivity().getPackageManager();
        List<ResolveInfo> availableApps = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (availableApps != null) {
            for (String targetApp : targetApplications) {
                if (contains(availableApps, targetApp)) {
                    return targetApp;
                }
            }
        }
        return null;
    }

    /**
     * Linear scan comparing the target with each resolved activity's package name.
     */
    private static boolean contains(Iterable<ResolveInfo> availableApps, String targetApp) {
        for (ResolveInfo availableApp : availableApps) {
            String packageName = availableApp.activityInfo.packageName;
            if (targetApp.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the tapped button's id. Every branch except look-of-success, new order and
     * refresh simply starts another activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.crm_btn_dashboard_cooler_verification:
                startActivity(new Intent(getActivity(), NewCoolerOptionsActivity.class));
                break;
            case R.id.lookOfSuccessBtn:

                // Uses the same name rule as downloadPDF, so both point at the same file.
                String name = sm.getOutletInfo().getLos_link().substring(sm.getOutletInfo().getLos_link().lastIndexOf('/'),sm.getOutletInfo().getLos_link().length());
                File path = new File("/storage/emulated/0/" +
                        Environment.DIRECTORY_DOWNLOADS +"/los_media/los/",name);
                Date modifiedDate = null;
                Date calendarDate = null;

                try {
                    // A date_modified that does not fit yyyy-MM-dd HH:mm:ss leaves modifiedDate
                    // null, which skips the staleness test below and opens the file.
                    modifiedDate = df.parse(sm.getOutletInfo().getDate_modified());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    // Formatting and then parsing drops the milliseconds of the file time, so it
                    // compares at the same precision as the outlet's time.
                    calendarDate = df.parse(df.format(new Date(path.lastModified())));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // There are three outcomes: with no file, it offers a download; with a file older
                // than the outlet's modified time, it deletes the file and offers a new download;
                // otherwise it opens the file. Example: outlet modified at 10:15:00 and file
                // written at 09:00:00 makes modifiedDate.after(calendarDate) true, so the old copy
                // is removed.
                if(!path.exists()){

                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
                    dialogBuilder.setTitle("Download");
                    dialogBuilder.setMessage("File does not exist, click the button below to download the LOS file. \n Check the download progress on the task bar, then retry...");
                    // The dialog is not cancelable, so Download is the only way out of it.
                    dialogBuilder.setCancelable(false);


                    dialogBuilder.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            downloadPDF();
                        }

                    });

                    dialogBuilder.create().show();
                }else if(modifiedDate != null && modifiedDate.after(calendarDate)){
                    Log.e(TAG,"last modified date: " + df.format(new Date(path.lastModified())));
                    // Deleting first means that until the new download finishes, the next tap
                    // finds no file and offers the download again instead of opening the stale
                    // copy.
                    path.delete();
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
                    dialogBuilder.setTitle("Download");
                    dialogBuilder.setMessage("Re-download: File has been modified, click the button below to download the LOS file. \n Check the download progress on the task bar, then retry...");
                    dialogBuilder.setCancelable(false);


                    dialogBuilder.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            downloadPDF();
                        }

                    });

                    dialogBuilder.create().show();

                }else{
                    try {
                        // Opens the local file with whichever app handles its file URI; with none
                        // installed, the PDF viewer offer appears.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData( Uri.fromFile( new File("/storage/emulated/0/" +
                                Environment.DIRECTORY_DOWNLOADS +"/los_media/los/", sm.getOutletInfo().getLos_link().substring(sm.getOutletInfo().getLos_link().lastIndexOf('/'), sm.getOutletInfo().getLos_link().length()))) );
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // Prompt user to download a PDF viewer from the Play Store.
                        showDownloadDialog();
                    }

                }

                break;
            case R.id.crm_btn_dashboard_no_order:
                startActivity(new Intent(getActivity(), NoOrderActivity.class));
                break;
            case R.id.crm_btn_dashboard_new_order:


                // The user picks the capture mode: yes opens fast order capture, no opens the full
                // new order screen.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("Use fast capture mode?");
                builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(getActivity(), NewOrderActivity.class));
                    }
                });
                builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(getActivity(), FastOrderCaptureActivity.class));
                    }
                });
                builder.show();


                break;
            case R.id.crm_btn_dashboard_sales_volume:
                startActivity(new Intent(getActivity(), SalesVolumeMainActivity.class));
                break;
            case R.id.crm_btn_dashboard_stock_take:
                startActivity(new Intent(getActivity(), StockTakeActivity.class));
                break;
            case R.id.crm_btn_dashboard_credit_refresh:
                // A new task is made for each tap. Its progress dialog cannot be cancelled, which
                // blocks further taps until the task finishes.
                mRefreshTask = new RefreshTask();
                mRefreshTask.execute();
                break;
        }
    }

    /**
     * Rebuilds the header list and child map from the session manager and from the credit, red
     * score and PDA tables that RefreshTask last wrote. The header order fixes group positions 0
     * to 4, and each group gets one line per table row. Placeholder rows written by RefreshTask
     * are shown as their raw text rather than as formatted fields.
     */
    private void prepareListData() {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        // Adding group headers
        listDataHeader.add("Action Point");
        listDataHeader.add("Credit Data");
        listDataHeader.add("Red Score");
        listDataHeader.add("PDA Data");
        listDataHeader.add("LSM Classification");

        // Adding child data
        List<String> apoint = new ArrayList<String>();
        List<String> credit_data= new ArrayList<String>();
        List<String> red_score = new ArrayList<String>();
        List<String> pda_data = new ArrayList<String>();
        List<String> lsm_data = new ArrayList<String>();

        SessionManager sm = new SessionManager(getActivity());

        // An empty action point shows a placeholder line instead of an empty child.
        if(sm.getActionPoint().isEmpty()){
            apoint.add("No Action Point For This Outlet");
        }else{
            apoint.add(sm.getActionPoint());
        }

        if(sm.getLsm()!=null){
            lsm_data.add(sm.getLsm());
        }else{
            lsm_data.add("No LSM classification for this outlet");
        }

        List<CreditData> creditDataList= AbiApplication.db.creditDataDAO().getAll();
        for(int i = 0;i<creditDataList.size();i++){
            if(creditDataList.get(i).getCredit_limit().equals("No credit data found")) {
                credit_data.add(creditDataList.get(i).getCredit_limit());
            }else if(creditDataList.get(i).getCredit_limit().equals("Failed to retrieve data")) {
                credit_data.add(creditDataList.get(i).getCredit_limit());
                red_score.add(creditDataList.get(i).getCredit_limit());
                pda_data.add(creditDataList.get(i).getCredit_limit());
            }else{
                // This flag is set on the first real credit row; onPostExecute in RefreshTask
                // resets it before each rebuild.
                fetchedData = true;
                credit_data.add("Availbale Credit: " + creditDataList.get(i).getAvailable_credit() +
                        "\n" + "Credit Limit: " + creditDataList.get(i).getCredit_limit() +
                        "\n" + "Last Updated Date: " + creditDataList.get(i).getCredit_stamp() +
                        "\n"+"Blocking Status: " + creditDataList.get(i).getBlocking_status() + "\n");

            }

        }

        List<RedScore> redScoreList = AbiApplication.db.redScoreDAO().getAll();

        for(int i = 0; i < redScoreList.size(); i++){

            if(redScoreList.get(i).getScore().equals("No RED data found")){
                red_score.add(redScoreList.get(i).getScore());
            }else{
                // Formatted as one multi-line child with the tier, the score and three actions.
                red_score.add("RED TIER: " + redScoreList.get(i).getRedIndDescription() +
                        "\n" +"RED SCORE: " + redScoreList.get(i).getScore() +
                        "\n" + "ACTION 1: " + redScoreList.get(i).getAction1() +
                        "\n"+ "ACTION 2: " + redScoreList.get(i).getAction2() +
                        "\n" +"ACTION 3: " + redScoreList.get(i).getAction3() + "\n");
            }

        }

        List<Pda> pdaList = AbiApplication.db.pdaDAO().getAll();
        for(int i = 0; i< pdaList.size(); i++){

            if(pdaList.get(i).getPdaCode().equals("No PDAs for this outlet")){
                pda_data.add(pdaList.get(i).getPdaCode());
            }else{
                // Each PDA row becomes one multi-line child. The placeholder row for an outlet
                // without PDAs shows only its text.
                pda_data.add(pdaList.get(i).getPdaCode()
                        + "\n" + "MECHANICS: " + pdaList.get(i).getMechanics()
                        + "\n" + "PRODUCT: " + pdaList.get(i).getProduct()
                        + "\n" + "PACK: " + pdaList.get(i).getPack()
                        + "\n" + "RRP: " + pdaList.get(i).getRrp()
                        + "\n" + "PROMO PERIOD: " + pdaList.get(i).getStartDate() + " to " + pdaList.get(i).getEndDate()
                        + "\n" + "PROMO MANAGER: " + pdaList.get(i).getNam()
                        + "\n" + "PROMO NAME: " + pdaList.get(i).getCustomer()
                        + "\n" + "PROMO DISCOUNT: " + pdaList.get(i).getPromoDiscount()
                        + "\n" + "DEAL PERIOD: " +pdaList.get(i).getDealStartDate() + " to " + pdaList.get(i).getDealEndDate() + "\n");
            }

            }

        // Children are keyed by the header text at each position, which pairs group i with its
        // list.
        listDataChild.put(listDataHeader.get(0), apoint); // Header, Child data
        listDataChild.put(listDataHeader.get(1), credit_data);
        listDataChild.put(listDataHeader.get(2), red_score);
        listDataChild.put(listDataHeader.get(3), pda_data);
        listDataChild.put(listDataHeader.get(4), lsm_data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the ticks and the cooler button reflect modules completed in
        // the activities opened from here.
        processButtons();
    }

    @Override
    public void onDestroy() {
        // A refresh still running would leave its dialog on the closed screen and rebuild the list
        // without an activity.
        if (mRefreshTask != null) {
            // cancel(false) lets doInBackground run to its end, but AsyncTask then skips
            // onPostExecute for a cancelled task. The dialog is therefore dismissed here, since
            // that skipped method would have done it.
            mRefreshTask.cancel(false);
            if (mRefreshTask.progressBar != null) mRefreshTask.progressBar.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Opens the screen for the tapped checklist grid entry.
     */
    private class FormsItemClickListener implements AdapterView.OnItemClickListener {

        public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
            // The id is taken from the tapped grid item itself. The Manager Coaching Comments
            // entry has id 0, which opens the coaching screen.
            long checklist_id = ((Checklist) mAdapter.getItem(position)).getId();

            // Set before either activity starts, so whichever one opens can read the tapped id
            // from Globals.
            Globals.CHECKLIST_ID = checklist_id;
            if(checklist_id==0){
                Intent intent = new Intent(getActivity(), ManagerCoachingCommentsActivity.class);
                startActivity(intent);
            }else {
                Intent intent = new Intent(getActivity(), ChecklistContactActivity.class);
                startActivity(intent);
            }

        }
    }

    /**
     * Fetches the outlet's online data, replaces the local credit, red score and PDA tables, then
     * rebuilds the list on the UI thread. doInBackground returns an error text that is empty on
     * success, and onPostExecute treats null or any non-empty text as failure.
     */
    private class RefreshTask extends AsyncTask<String, String, String> {

        private ProgressAlertDialog progressBar;

        String TAG = CrmExtraInfoFragment.class.getSimpleName();

        //----- JSON Tags.
        private static final String TAG_ERROR = "error";
        private static final String TAG_RESPONSE = "response";
        private static final String TAG_DATA = "data";
        private static final String TAG_ACCOUNT = "account";
        private static final String TAG_ACTION_POINT = "action_point";
        private static final String TAG_CREDIT = "credit";
        private static final String TAG_AVAILABLE_CREDIT = "available_credit";
        private static final String TAG_CREDIT_LIMIT = "credit_limit";
        private static final String TAG_CREDIT_STAMP = "credit_stamp";
        private static final String TAG_BLOCKING_STATUS = "blocking_status";
        private static final String TAG_RED_SCORE = "red_score";
        private static final String TAG_SCORE = "score";
        private static final String TAG_ACTION1 = "action1";
        private static final String TAG_ACTION2 = "action2";
        private static final String TAG_ACTION3 = "action3";
        private static final String TAG_RED_IND_DESCRIPTION = "red_ind_description";
        private static final String TAG_PDA = "pda";
        private static final String TAG_PDA_CODE = "pda_code";
        private static final String TAG_PACK = "pack";
        private static final String TAG_RRP = "rrp";
        private static final String TAG_START_DATE = "start_date";
        private static final String TAG_END_DATE = "end_date";
        private static final String TAG_MECHANICS = "mechanics";
        private static final String TAG_PRODUCT = "product";
        private static final String TAG_NAM = "nam";
        private static final String TAG_CUSTOMER = "customer";
        private static final String TAG_EMPLOYEE_NR = "employee_nr";
        private static final String TAG_PROMO_DISCOUNT = "promo_discount";
        private static final String TAG_DEAL_START_DATE = "deal_start_date";
        private static final String TAG_DEAL_END_DATE = "deal_end_date";
        private static final String TAG_MEDIA_TYPE = "media_type";
        private static final String TAG_FILE_TYPE = "filetype";
        private static final String TAG_MEDIA = "media";
        private static final String TAG_LINK = "link";
        private static final String TAG_DESCRIPTION = "description";


        /**
         * Posts the employee number and account to refreshData and parses the reply. The reply is
         * read as response.data holding action_point, a credit object, a red_score object and a
         * pda array.
         */
        @Override
        protected String doInBackground(String... strings) {

            String error;
            Map<String, Object> payload = new HashMap<String, Object>();

            SessionManager sm = new SessionManager(getActivity());

            Session session = sm.getSessionInfo();
            // Without a session the employee number is sent as "unknown", as the order submit does.
            payload.put(TAG_EMPLOYEE_NR, session == null ? "unknown" : session
                    .getEmployeeNumber());
            payload.put(TAG_ACCOUNT, sm.getAccount()
            );

            try {

                Date date = new Date();

                // The request id is the device's ANDROID_ID followed by the current time in
                // milliseconds. Two refreshes from one device therefore get different ids unless
                // they are made in the same millisecond.
                String id = Settings.Secure.getString(getActivity().getContentResolver(),
                        Settings.Secure.ANDROID_ID) + (date.getTime());

                String json = HttpHelper.postJson(
                        "refreshData", payload,
                        getActivity(), id);

                Log.e(TAG_ACCOUNT, json);

                JSONObject responseObject = new JSONObject(
                        json);

                // A top-level error key wins. Otherwise HttpHelper.getError decides, and an empty
                // result means success.
                if (responseObject.has(TAG_ERROR)) {
                    error = responseObject
                            .getString(TAG_ERROR);
                } else {
                    error = HttpHelper.getError(responseObject);
                    if (error.isEmpty()) {

                        // The tables are emptied before parsing, so a JSONException part way
                        // through leaves only the rows stored up to that point. Its message then
                        // becomes the error, and onPostExecute writes failure rows for credit and
                        // red score.
                        AbiApplication.db.creditDataDAO().deleteAll();
                        AbiApplication.db.redScoreDAO().deleteAll();
                        AbiApplication.db.pdaDAO().deleteAll();

                        JSONObject jsonObject = responseObject.getJSONObject(TAG_RESPONSE);
                        // The action point is stored in the session manager, where prepareListData
                        // reads it.
                        sm.startActionPoint(jsonObject.getJSONObject(TAG_DATA).getString(TAG_ACTION_POINT));

                        JSONObject creditObject = jsonObject.getJSONObject(TAG_DATA).getJSONObject(TAG_CREDIT);

                        CreditData cd = new CreditData();
                        cd.setCredit_limit(creditObject.getString(TAG_CREDIT_LIMIT));
                        // With the no-credit placeholder as the limit, the other credit fields are
                        // not read, so the reply may leave them out.
                        if(!cd.getCredit_limit().equals("No credit data found")){
                            cd.setAvailable_credit(creditObject.getString(TAG_AVAILABLE_CREDIT));
                            cd.setBlocking_status(creditObject.getString(TAG_BLOCKING_STATUS));
                            cd.setCredit_stamp(creditObject.getString(TAG_CREDIT_STAMP));
                        }
                        AbiApplication.db.creditDataDAO().addCreditData(cd);


                        JSONObject redScoreObject = jsonObject.getJSONObject(TAG_DATA).getJSONObject(TAG_RED_SCORE);

                        RedScore redScore = new RedScore();
                        redScore.setScore(redScoreObject.getString(TAG_SCORE));
                        // Likewise, a no-RED placeholder score skips reading the actions and the
                        // tier description.
                        if(!redScore.getScore().equals("No RED data found")){
                            redScore.setAction1(redScoreObject.getString(TAG_ACTION1));
                            redScore.setAction2(redScoreObject.getString(TAG_ACTION2));
                            redScore.setAction3(redScoreObject.getString(TAG_ACTION3));
                            redScore.setRedIndDescription(redScoreObject.getString(TAG_RED_IND_DESCRIPTION));
                        }
                        AbiApplication.db.redScoreDAO().addRedScore(redScore);


                        JSONArray pdaArray = jsonObject.getJSONObject(TAG_DATA).getJSONArray(TAG_PDA);

                        // store one Pda per entry
                        for (int i = 0; i < pdaArray.length(); i++) {
                            JSONObject pdaJson = pdaArray.getJSONObject(i);
                            Pda pda = new Pda();
                            // Every PDA field is required: getString throws on a missing key,
                            // which ends the parse through the JSONException path.
                            pda.setPdaCode(pdaJson.getString(TAG_PDA_CODE));

                            pda.setEndDate(pdaJson.getString(TAG_END_DATE));
                            pda.setMechanics(pdaJson.getString(TAG_MECHANICS));
                            pda.setPack(pdaJson.getString(TAG_PACK));
                            pda.setProduct(pdaJson.getString(TAG_PRODUCT));
                            pda.setRrp(pdaJson.getString(TAG_RRP));
                            pda.setStartDate(pdaJson.getString(TAG_START_DATE));
                            pda.setNam(pdaJson.getString(TAG_NAM));
                            pda.setCustomer(pdaJson.getString(TAG_CUSTOMER));
                            pda.setPromoDiscount(pdaJson.getString(TAG_PROMO_DISCOUNT));
                            pda.setDealStartDate(pdaJson.getString(TAG_DEAL_START_DATE));
                            pda.setDealEndDate(pdaJson.getString(TAG_DEAL_END_DATE));


                            AbiApplication.db.pdaDAO().addPda(pda);
                        }

                        // An empty array stores a placeholder row, so the PDA group still shows
                        // one line.
                        if(pdaArray.length()==0){
                            Pda pda = new Pda();
                            pda.setPdaCode("No PDAs for this outlet");
                            AbiApplication.db.pdaDAO().addPda(pda);
                        }

                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
                // The exception message becomes the error text, so the caller sees the parse
                // failure as a non-empty error.
                error = e.getMessage();
            }

            return error;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

                // The list is rebuilt only while the activity is not finishing and the dialog is
                // still showing.
                if (!getActivity().isFinishing() && progressBar.isShowing()) {
                    // fetchedData is reset here, so every refresh reads the tables again, even
                    // after a real credit row has been listed.
                    fetchedData = false;
                    if(!fetchedData){
                        prepareListData();
                    }

                    // Same adapter and listener setup as in onCreateView, repeated for the rebuilt
                    // data.
                    listAdapter = new ExpandableListAdapter(getActivity(), listDataHeader, listDataChild);

                    // setting list adapter
                    expListView.setAdapter(listAdapter);

                    // Listview Group click listener
                    expListView.setOnGroupClickListener(new OnGroupClickListener() {

                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v,
                                                    int groupPosition, long id) {
                            return false;
                        }
                    });

                    // Listview Group expanded listener
                    expListView.setOnGroupExpandListener(new OnGroupExpandListener() {

                        @Override
                        public void onGroupExpand(int groupPosition) {
                        }
                    });

                    // Listview Group collasped listener
                    expListView.setOnGroupCollapseListener(new OnGroupCollapseListener() {

                        @Override
                        public void onGroupCollapse(int groupPosition) {
                            Toast.makeText(CrmExtraInfoFragment.this.getActivity(),
                                    listDataHeader.get(groupPosition) + " Collapsed",
                                    Toast.LENGTH_SHORT).show();

                        }
                    });

                    // Listview on child click listener
                    expListView.setOnChildClickListener(new OnChildClickListener() {

                        @Override
                        public boolean onChildClick(ExpandableListView parent, View v,
                                                    int groupPosition, int childPosition, long id) {
                            Toast.makeText(
                                    CrmExtraInfoFragment.this.getActivity(),
                                    listDataHeader.get(groupPosition)
                                            + " : "
                                            + listDataChild.get(
                                            listDataHeader.get(groupPosition)).get(
                                            childPosition), Toast.LENGTH_SHORT)
                                    .show();
                            return false;
                        }
                    });

                    // The dialog is dismissed last, after the new adapter is in place.
                    progressBar.dismiss();
                }

            // On failure, credit and red score are replaced by failure rows and the PDA table is
            // left as it is. These rows are written after the rebuild above, so they appear the
            // next time prepareListData runs. The toast shows the error text, or "Connection
            // lost." for null.
            if (s == null || s.length() > 0) {
                AbiApplication.db.creditDataDAO().deleteAll();
                CreditData cd1= new CreditData();
                cd1.setCredit_limit("Failed to retrieve data");
                AbiApplication.db.creditDataDAO().addCreditData(cd1);

                AbiApplication.db.redScoreDAO().deleteAll();
                RedScore redScore = new RedScore();
                redScore.setScore("Failed to retrieve data");
                AbiApplication.db.redScoreDAO().addRedScore(redScore);

             Toast.makeText(getActivity(), s == null ? "Connection lost." : s, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is not cancelable, so it stays up until onPostExecute or the fragment's
            // onDestroy dismisses it. Its showing state also gates the list rebuild there.
            progressBar = new ProgressAlertDialog(getActivity(), "",
                    "Please wait...");
            progressBar.setCancelable(false);
            progressBar.show();
        }

    }
}
