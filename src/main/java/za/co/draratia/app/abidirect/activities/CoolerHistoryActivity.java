/*
 * Shows an outlet's cooler repair history for a date range the user picks. Two date pickers fill
 * the from and to fields as yyyy-MM-dd, and the get-history button appears once both are filled.
 * Pressing it runs GetCoolerRepairHistoryTask, which posts the outlet account, employee number and
 * dates to the getCoolerRepairHistory service and parses the reply off the main thread. On success
 * it appends the entries to the list the adapter holds, hides the scanner section and turns the
 * button into a "<<<" toggle that clears the list. On failure it shows a dialog with OK and Retry.
 * onActivityResult separately looks up a scanned tag in the local database.
 */
package za.co.draratia.app.abidirect.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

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
import za.co.draratia.app.abidirect.adapters.CoolerRepairHistoryListAdapter;
import za.co.draratia.app.abidirect.beans.CoolerRepairHistory;
import za.co.draratia.app.abidirect.beans.db.TagNumber;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.ToastUtil;

public class CoolerHistoryActivity extends Activity {
    Activity activity = this;
    TextView outlet_name, employee_name, outlet_number, serial_number,
            type_of_cooler,fromEdt,toEdt;
    SessionManager manager;
    EditText scan_text;
    Button cooler_scan_btn,cooler_search_btn ,next,fromBtn,toBtn,getHistoryBtn;
    LinearLayout scan_complete_view;

    String TAG = CoolerHistoryActivity.class.getSimpleName();
    Gson gson = new Gson();
    /**
     * serial and tag hold the first matching cooler from a scan. fromDate and toDate are copied
     * from the text views just before each task starts, and the background thread reads them.
     */
    String serial = "", tag = "",toDate ="",fromDate = "";
    List<TagNumber> cooler_list = new ArrayList<TagNumber>();
    ImageView backBtn;


    private CoolerRepairHistoryListAdapter mAdapter;
    private ListView mListView;
    private ViewGroup mScannerViewGroup;
    private ViewGroup mProgressView;
    private List<CoolerRepairHistory> mHistory;
    Calendar c;
    DatePickerDialog dpg;
    /**
     * Shared by both date pickers and reused on every pick. They hold the zero-padded month and
     * day of the most recent selection.
     */
    String mMonth="",mDay = "";

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooler_history);
        manager = new SessionManager(getApplicationContext());
        initializeView();
        // Progress starts hidden. onPreExecute shows it and onPostExecute hides it again.
        mProgressView.setVisibility(View.GONE);

        // The adapter holds this same list instance. The task copies its results into it and
        // notifies the adapter in onPostExecute.
        mHistory = new ArrayList<>();
        mAdapter = new CoolerRepairHistoryListAdapter(CoolerHistoryActivity.this, mHistory);
        mListView.setAdapter(mAdapter);


    }

    void initializeView() {
        mScannerViewGroup = (ViewGroup) findViewById(R.id.scanner);
        mProgressView = (ViewGroup) findViewById(R.id.cooler_history_ll_progress);

        outlet_number = (TextView) findViewById(R.id.outlet_number);
        // Concatenating with "" makes the argument a String whatever type getAccount returns, so
        // setText cannot take it as a resource id.
        outlet_number.setText("" + manager.getOutletInfo().getAccount());

        outlet_name = (TextView) findViewById(R.id.outlet_name);
        outlet_name.setText(manager.getOutletInfo().getDescription());

        employee_name = (TextView) findViewById(R.id.employee_name);
        employee_name.setText(manager.getSessionInfo().getName());

        next = (Button) findViewById(R.id.next);
        scan_text = (EditText) findViewById(R.id.scan_text);

        cooler_search_btn = (Button) findViewById(R.id.cooler_search_btn);
        scan_complete_view = (LinearLayout) findViewById(R.id.scan_complete_view);

        serial_number = (TextView) findViewById(R.id.serial_number);
        type_of_cooler = (TextView) findViewById(R.id.type_of_cooler);
        fromBtn = (Button) findViewById(R.id.cooler_history_from_btn);
        toBtn = (Button) findViewById(R.id.cooler_history_to_btn);
        fromEdt = (TextView) findViewById(R.id.txt_from_date);
        toEdt = (TextView) findViewById(R.id.txt_to_date);
        getHistoryBtn = (Button) findViewById(R.id.btn_get_history);
        mListView = (ListView)findViewById(android.R.id.list);
        backBtn = (ImageView) findViewById(R.id.backBtn);
        // Disabled so that dates can only be entered through the pickers, which keeps the
        // yyyy-MM-dd format.
        fromEdt.setEnabled(false);
        toEdt.setEnabled(false);

        fromBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker opens on today's date. Calendar.MONTH is zero-based, matching what
                // DatePickerDialog expects.
                c = Calendar.getInstance();
                int currentDay = c.get(Calendar.DAY_OF_MONTH);
                int currentMonth = c.get(Calendar.MONTH);
                int currentYear = c.get(Calendar.YEAR);

                dpg = new DatePickerDialog(CoolerHistoryActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        fromEdt.setError(null);
                        // The picker's month is zero-based, so one is added before padding. For
                        // example month 2 becomes "03", and day 7 becomes "07".
                        if (month + 1 < 10) {
                            String m = "0" + String.valueOf(month + 1);
                            mMonth = m;
                        } else {
                            mMonth = String.valueOf(month + 1);
                        }
                        if (dayOfMonth < 10) {
                            String d = "0" + String.valueOf(dayOfMonth);
                            mDay = d;
                        } else {
                            mDay = String.valueOf(dayOfMonth);
                        }
                        fromEdt.setText(year + "-" + mMonth + "-" + mDay);
                        // The button is revealed only when both dates are filled. Otherwise the
                        // empty to-field is flagged as required.
                        if(toEdt.getText().length() == 0){
                            toEdt.setError("required");
                        }else {
                            getHistoryBtn.setVisibility(View.VISIBLE);
                            toEdt.setError(null);
                        }
                    }
                }, currentYear, currentMonth, currentDay);
                dpg.show();
            }
        });
        toBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c = Calendar.getInstance();
                int currentDay = c.get(Calendar.DAY_OF_MONTH);
                int currentMonth = c.get(Calendar.MONTH);
                int currentYear = c.get(Calendar.YEAR);

                dpg = new DatePickerDialog(CoolerHistoryActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        toEdt.setError(null);
                        if (month + 1 < 10) {
                            String m = "0" + String.valueOf(month + 1);
                            mMonth = m;
                        } else {
                            mMonth = String.valueOf(month + 1);
                        }
                        if (dayOfMonth < 10) {
                            String d = "0" + String.valueOf(dayOfMonth);
                            mDay = d;
                        } else {
                            mDay = String.valueOf(dayOfMonth);
                        }
                        toEdt.setText(year + "-" + mMonth + "-" + mDay);

                        // Mirrors the from-picker: the button appears only when the from-date is
                        // also filled.
                        if(fromEdt.getText().length() == 0){
                            fromEdt.setError("required");
                        }else {
                            getHistoryBtn.setVisibility(View.VISIBLE);
                            fromEdt.setError(null);
                        }
                    }
                }, currentYear, currentMonth, currentDay);
                dpg.show();
            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getHistoryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text doubles as the mode. "<<<" is set after a successful load, and
                // pressing it then brings back the scanner section, restores the label and empties
                // the list instead of fetching.
                if((getHistoryBtn.getText().equals("<<<"))){
                    mScannerViewGroup.setVisibility(View.VISIBLE);
                    getHistoryBtn.setText("Get History");
                    mHistory.clear();
                    mAdapter.notifyDataSetChanged();
                }else{
                    // Copied into fields before execute so the background thread reads a fixed
                    // snapshot rather than touching the views.
                    fromDate = fromEdt.getText().toString();
                    toDate = toEdt.getText().toString();
                    new GetCoolerRepairHistoryTask().execute();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The same line is logged under two tags.
        Log.i(TAG, data + " - " + requestCode + " - " + resultCode);
        Log.i("RESULTS", data + " - " + requestCode + " - " + resultCode);
        // Only RESULT_OK reads the SCAN_RESULT extra. Any other result code just shows a toast.
        if (resultCode == Activity.RESULT_OK) {
            String scanResult = data.getStringExtra("SCAN_RESULT");
            Log.i(TAG, "RESULTS 1: " + "\n" + scanResult);
            scan_text.setText(scanResult);
            // Reads the text back from scan_text, so the lookup uses exactly what is shown,
            // filtered to the current outlet's account.
            cooler_list = AbiApplication.db.tagNumberDAO().getAllByAccountAndTag(manager.getAccount(), scan_text.getText().toString());

            Log.e(TAG, "Cooler Results: " + gson.toJson(cooler_list));
            if (!cooler_list.isEmpty()) {
                scan_complete_view.setVisibility(View.VISIBLE);
                // If several rows match, only the first is shown. Its tag number is labelled as
                // the serial and its description as the cooler type.
                serial = cooler_list.get(0).getTag_number();
                tag = cooler_list.get(0).getTag_description();

                serial_number.setText("Serial Number: " + serial);
                type_of_cooler.setText("Type of Cooler: " + tag);
            } else {
                ToastUtil.toast(getApplicationContext(), "Cooler not found, please scan again");
            }
        } else {
            ToastUtil.toast(getApplicationContext(), "An error occurred, please scan again");
        }
    }

    private class GetCoolerRepairHistoryTask extends AsyncTask<String, String, String> {
        /**
         * Private to one task run. Results reach the adapter's shared list only on the main thread
         * in onPostExecute.
         */
        private final List<CoolerRepairHistory> mFetched = new ArrayList<>();

        @Override
        protected String doInBackground(String... strings) {
            // An empty message means success. Any other text is shown in the failure dialog by
            // onPostExecute.
            String message = "";
            Map<String, Object> params = new HashMap<>();
            SessionManager sessionManager = new SessionManager(CoolerHistoryActivity.this);
            params.put("account", sessionManager.getOutletInfo().getAccount());
            params.put("employee_nr", sessionManager.getEmployeeNr());
            params.put("from_date", fromDate);
            params.put("to_date", toDate);

            Date d = new Date();
            // Builds a request marker from the device's ANDROID_ID followed directly by the
            // current time in milliseconds, and hands it to HttpHelper with the request.
            String networkLog = android.provider.Settings.Secure.getString(getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID) + d.getTime();
            String json = HttpHelper.postJson("getCoolerRepairHistory", params, CoolerHistoryActivity.this, networkLog);
            try {
                JSONObject history = new JSONObject(json);

                // Checks run in order: a top-level "error" key, then an empty repair_history
                // array, then HttpHelper.getError. Entries are parsed only when all three leave
                // the message empty.
                if (history.has("error")) {
                    message = history.getString("error");
                } else {
                    // Compares the value's text with "[]" to detect an empty array, which is
                    // reported as a message rather than as an empty list.
                    if (history.getJSONObject("response").get("repair_history").toString().equals("[]")) {
                        message = "No Cooler Repair History found";
                    } else {
                        message = HttpHelper.getError(history);

                        if(message.isEmpty()){
                            //get history
                            JSONArray repairHistory = history.getJSONObject("response").getJSONArray("repair_history");
                            for (int i = 0; i < repairHistory.length(); i++) {
                                // Every key is read with getString, so a missing one throws
                                // JSONException and ends the loop. Entries added before that stay
                                // only in this task's list.
                                JSONObject historyObj = repairHistory.getJSONObject(i);
                                CoolerRepairHistory cooler = new CoolerRepairHistory();
                                cooler.setEmployeeNumber(historyObj.getString("employee_name"));
                                cooler.setAssetNumber(historyObj.getString("asset_number"));
                                cooler.setCoding(historyObj.getString("coding"));
                                cooler.setFaultDescription(historyObj.getString("fault_description"));
                                cooler.setSapStatus(historyObj.getString("sap_status"));
                                historyObj.getString("sap_notification_number");
                                cooler.setSapNotificationNumber(historyObj.getString("sap_notification_number"));
                                cooler.setSapResponseDate(historyObj.getString("sap_response_date"));
                                cooler.setReportDate(historyObj.getString("report_date"));
                                cooler.setNfsaId(historyObj.getString("msfa_id"));
                                cooler.setFailureReason(historyObj.getString("sap_failure_message"));
                                cooler.setColourCode(historyObj.getString("colour_code"));

                                mFetched.add(cooler);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Any JSONException, including one from a missing key, yields a non-empty message.
                // onPostExecute then shows the dialog and drops mFetched.
                message = "Service error has occured." + e.getMessage();
            }
            return message;
        }

        @Override
        protected void onPostExecute(String respMessage) {
            super.onPostExecute(respMessage);

            // Only an exact empty string counts as success. Null is treated as failure and gets a
            // generic message.
            if(respMessage != null && respMessage.isEmpty()){
                // If the activity is finishing or destroyed, the results are dropped and no views
                // are touched.
                if (!isFinishing() && !isDestroyed()) {
                    // Appends rather than replaces. Before another fetch can start from the
                    // button, the "<<<" toggle clears the list.
                    mHistory.addAll(mFetched);
                    mAdapter.notifyDataSetChanged();
                    showProgress(false);
                    mScannerViewGroup.setVisibility(View.GONE);
                    getHistoryBtn.setText("<<<");
                }
            }else{
                showProgress(false);
                AlertDialog.Builder respDialog = new AlertDialog.Builder(CoolerHistoryActivity.this);
                respDialog.setMessage(respMessage == null ? "Oops! Something went wrong." : respMessage);
                respDialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // OK leaves the screen, because onBackPressed here calls finish.
                        onBackPressed();                    }
                });

                respDialog.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Retry reads the dates again and starts a new task, since an AsyncTask
                        // instance can be executed only once.
                        fromDate = fromEdt.getText().toString();
                        toDate = toEdt.getText().toString();
                        new GetCoolerRepairHistoryTask().execute();
                    }
                });

                // Avoids attaching a dialog to an activity that is already finishing or destroyed.
                if (!isFinishing() && !isDestroyed())
                    respDialog.show();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so the spinner appears before the
            // request is sent.
            showProgress(true);
        }
    }

    /**
     * Shows the progress UI and hides the history list.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            // Made visible before the fade so the change can be seen. onAnimationEnd then sets the
            // final visibility, hiding the view once it has faded to 0.
            mProgressView.setVisibility(View.VISIBLE);
            // Each call replaces the previous listener, so only the latest show or hide decides
            // the final visibility.
            mProgressView.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });

            // The list fades opposite to the progress view: alpha 0 while loading and 1
            // afterwards.
            mListView.setVisibility(View.VISIBLE);
            mListView.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mListView.setVisibility(show ? View.GONE : View.VISIBLE);

                }
            });
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            // Without animations the two views are simply switched, one visible and the other
            // gone.
            mListView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }
}
