/*
 * Collects a cooler fault report for the asset serial passed in by CoolerRepairActivity, then
 * posts it to saveCoolerFaultReport or queues it for sync. onCreate loads every CoolerCoding row,
 * which CoolerCodingAdapter lists; its check callback adds or removes ids in ids. Two time pickers
 * fill the start and end labels, and seven checkboxes give the repair days. On submit, validate()
 * must pass before args is built from the employee number and a details JSON object. The module is
 * then marked complete, and the report is queued when offline or else posted by SendCoolerRepair,
 * which queues it itself on failure.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.TimePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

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
import za.co.draratia.app.abidirect.adapters.CoolerCodingAdapter;
import za.co.draratia.app.abidirect.beans.db.CoolerCoding;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.ToastUtil;
import za.co.draratia.app.abidirect.utils.Utils;

public class CoolerRepairCheckoutActivity extends AppCompatActivity {
    ImageView backBtn;
    LinearLayout timeHolder, timeHolderOne;
    TextView txtEndTime, txtStartTime;
    LinearLayout.LayoutParams layoutParams;
    EditText customer_name, customer_phone, fault_description;
    SessionManager session;
    ImageButton timeFrom, timeTo;
    CheckBox monday, tuesday, wednesday, thursday, friday, saturday, sunday;
    TextView daysTxt, repair_select_txt;
    RecyclerView repair_listview;
    CoolerCodingAdapter adapter;
    Button submit;

    /**
     * Fault codings from the local database. They are loaded in onCreate before initializeView so
     * the adapter receives the full list.
     */
    List<CoolerCoding> cooler_coding_list = new ArrayList<>();
    /**
     * Ids of the codings currently checked in the list, kept in step by the adapter callback.
     * validate() requires at least one, and submit joins them into the coding field.
     */
    List<Long> ids = new ArrayList<>();

    JSONArray faults = new JSONArray();
    /**
     * Holds one false per coding, filled in onCreate in the same order as cooler_coding_list, so
     * index i refers to the same coding in both lists.
     */
    List<Boolean> faultsBools = new ArrayList<>();

    String TAG = CoolerRepairCheckoutActivity.class.getSimpleName();
    String serial_number = "";
    /**
     * Reference built at submit. The same value goes to both the direct post and the sync queue,
     * so both paths carry one identifier for this report.
     */
    String requestRef = "";
    Map<String, Object> args = new HashMap<>();
    String codings = "";
    SessionManager manager;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooler_repair_checkout);
        manager = new SessionManager(getApplicationContext());
        // Only serial_number is read. The type_of_cooler extra sent by CoolerRepairActivity is not
        // used here.
        serial_number = getIntent().getExtras().getString("serial_number");
        cooler_coding_list = AbiApplication.db.coolerCodingDAO().getAll();
        for (CoolerCoding coolerCoding : cooler_coding_list) {
            faultsBools.add(false);
        }
        initializeView();
    }

    void initializeView() {
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        session = new SessionManager(getApplicationContext());
        timeHolder = findViewById(R.id.timeHolder);
        timeHolderOne = findViewById(R.id.timeHolderOne);
        txtEndTime = findViewById(R.id.txtTimeTo);
        txtStartTime = findViewById(R.id.txtTimeFrom);
        backBtn = findViewById(R.id.backBtn);
        repair_select_txt = findViewById(R.id.repair_select_txt);
        daysTxt = findViewById(R.id.daysTxt);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        timeHolderOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                final TimePickerDialog mTimePicker;
                // The picker opens at the current time in 24-hour mode, set by the final true
                // argument.
                mTimePicker = new TimePickerDialog(CoolerRepairCheckoutActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int selectedHour, int selectedMinute) {
                        // Hour and minute are zero-padded so the label is always HH:mm. For
                        // example, 9 and 5 give "09:05", while 14 and 30 stay "14:30".
                        String f1 = selectedHour + "";
                        String f2 = selectedMinute + "";
                        if (selectedHour < 10) {
                            f1 = "0" + selectedHour;
                        }
                        if (selectedMinute < 10) {
                            f2 = "0" + selectedMinute;
                        }
                        final String finalMetsotso = f2;
                        final String finalHour = f1;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                txtStartTime.setText(finalHour + ":" + finalMetsotso);
                            }
                        });
                    }
                }, hour, minute, true);
                mTimePicker.setTitle("Select Time");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTimePicker.show();
                    }
                });
            }
        });

        // This picker works the same way as the start-time picker above, but writes the chosen
        // time into the end-time label.
        timeHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                final TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(CoolerRepairCheckoutActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int selectedHour, int selectedMinute) {

                        String f1 = selectedHour + "";
                        String f2 = selectedMinute + "";
                        if (selectedHour < 10) {
                            f1 = "0" + selectedHour;
                        }
                        if (selectedMinute < 10) {
                            f2 = "0" + selectedMinute;
                        }
                        final String finalMetsotso = f2;
                        final String finalHour = f1;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                txtEndTime.setText(finalHour + ":" + finalMetsotso);
                            }
                        });
                    }
                }, hour, minute, true);
                mTimePicker.setTitle("Select Time");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTimePicker.show();
                    }
                });

            }
        });

        customer_name = findViewById(R.id.customer_name);
        customer_phone = findViewById(R.id.customer_phone);
        fault_description = findViewById(R.id.fault_description);

        monday = findViewById(R.id.monday);
        tuesday = findViewById(R.id.tuesday);
        wednesday = findViewById(R.id.wednesday);
        thursday = findViewById(R.id.thursday);
        friday = findViewById(R.id.friday);
        saturday = findViewById(R.id.saturday);
        sunday = findViewById(R.id.sunday);


        submit = findViewById(R.id.submit_cooler_btn);
        repair_listview = findViewById(R.id.repair_check_list);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the previous error marks first, so after this validation only the fields
                // that still fail show an error.
                daysTxt.setError(null);
                fault_description.setError(null);
                txtEndTime.setError(null);
                txtStartTime.setError(null);
                customer_phone.setError(null);
                customer_name.setError(null);
                fault_description.setError(null);
                repair_select_txt.setError(null);

                if (validate()) {
                    try {
                        args = new HashMap<>();
                        args.put("employee_nr", session.getSessionInfo().getEmployeeNumber());
                        JSONObject details = new JSONObject();

                        details.put("account", session.getAccount());

                        List<Long> checkedIds = new ArrayList<>();
                        for (int i = 0; i < faultsBools.size(); i++) {
                            if (faultsBools.get(i)) {
                                checkedIds.add(cooler_coding_list.get(i).getId());
                            }
                        }

                        String days = "";

                        details.put("customer_name", customer_name.getText().toString());
                        details.put("customer_contact", customer_phone.getText().toString());
                        details.put("asset_number", serial_number);
                        details.put("fault_description", fault_description.getText().toString());
                        // Checked days are appended in Monday-to-Sunday order, each followed by a
                        // colon.
                        if (monday.isChecked()) {
                            days = days + "MON:";
                        }
                        if (tuesday.isChecked()) {
                            days = days + "TUE:";
                        }
                        if (wednesday.isChecked()) {
                            days = days + "WED:";
                        }
                        if (thursday.isChecked()) {
                            days = days + "THU:";
                        }
                        if (friday.isChecked()) {
                            days = days + "FRI:";
                        }
                        if (saturday.isChecked()) {
                            days = days + "SAT:";
                        }
                        if (sunday.isChecked()) {
                            days = days + "SUN:";
                        }
                        // validate() guarantees at least one checked day, so days is never empty
                        // and cutting its last character only drops the trailing colon. With
                        // Monday and Wednesday checked and times 08:00 and 12:30, the value is
                        // "MON:WED 08:00-12:30".
                        details.put("suitable_repair_time", days.substring(0, days.length() - 1) + " " + txtStartTime.getText().toString() + "-" + txtEndTime.getText().toString());
                        // Each id is appended with a comma after it. validate() ensures ids is
                        // non-empty, so the substring below only cuts the final comma; ids 3 and 7
                        // give "3,7".
                        for (Long id : ids) {
                            codings = codings + id + ",";
                        }
                        details.put("coding", codings.substring(0, codings.length() - 1));

                        args.put("details", details);

                        Date dt = new Date();
                        String device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                        // The ANDROID_ID is followed directly by the current epoch milliseconds
                        // with no separator, so the reference changes per device and per
                        // millisecond.
                        requestRef = device_id + dt.getTime();

                        // The cooler repair module is recorded as completed for the account before
                        // sending, whichever path follows.
                        Utils.saveCompleteModule(manager.getAccount(), getResources().getString(R.string.coolerRepair), getApplicationContext());

                        // With neither mobile data nor Wi-Fi, the report is only queued under
                        // saveCoolerFaultReport with its requestRef and the screen closes.
                        if (!Utils.checkMobileNetwork(getApplicationContext()) && !Utils.checkWifi(getApplicationContext())) {
                            Utils.saveToSync(args, "saveCoolerFaultReport", getApplicationContext(), requestRef);
                            ToastUtil.toast(getApplicationContext(), "Cooler fault report saved to sync");
                            finish();
                        } else {
                            try {
                                // execute() returns as soon as the task is started, so the toast
                                // and finish() run before the post completes. The catch here only
                                // covers a failure to start the task; post failures are queued
                                // inside doInBackground.
                                new SendCoolerRepair().execute();
                                ToastUtil.toast(getApplicationContext(), "Cooler fault report sent successfully");
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utils.saveToSync(args, "saveCoolerFaultReport", getApplicationContext(), requestRef);
                                ToastUtil.toast(getApplicationContext(), "Cooler fault report saved to sync");
                                finish();
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.errorToast(getApplicationContext(), "Please fill in all fields");
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        repair_listview.setLayoutManager(layoutManager);
        // The adapter reports each checkbox change with the coding's id. This keeps ids equal to
        // the set the user has checked, which is what submit sends.
        adapter = new CoolerCodingAdapter(getApplicationContext(), cooler_coding_list, new CoolerCodingAdapter.OnItemCheck() {
            @Override
            public void onCheck(long id, boolean isChecked) {
                if (isChecked) {
                    ids.add(id);
                } else {
                    // id is a primitive long, which cannot widen to int. This therefore calls
                    // remove(Object) with a boxed Long and drops the matching value rather than an
                    // index.
                    ids.remove(id);
                }
            }
        });
        repair_listview.setAdapter(adapter);

    }

    /**
     * Every rule is checked instead of stopping at the first failure, so all failing fields get an
     * error mark at once. Returns true only when each rule passes.
     */
    boolean validate() {
        boolean valid = true;

        if (!monday.isChecked() && !tuesday.isChecked() && !wednesday.isChecked() && !thursday.isChecked() && !friday.isChecked() && !saturday.isChecked() && !sunday.isChecked()) {
            valid = false;
            daysTxt.setError("Please select suitable repair day");
        }

        if (TextUtils.isEmpty(fault_description.getText())) {
            valid = false;
            fault_description.setError("Please enter fault description");
        }

        if (TextUtils.isEmpty(customer_name.getText())) {
            valid = false;
            customer_name.setError("Please enter customer name");
        }

        // The phone field must be non-empty and exactly 10 characters long; its characters are not
        // otherwise checked.
        if (TextUtils.isEmpty(customer_phone.getText()) || customer_phone.getText().toString().length() != 10) {
            valid = false;
            customer_phone.setError("Please enter a valid phone number");
        }

        if (TextUtils.isEmpty(txtStartTime.getText())) {
            valid = false;
            txtStartTime.setError("Please select start time");
        }

        if (TextUtils.isEmpty(txtEndTime.getText())) {
            valid = false;
            txtEndTime.setError("Please select end time");
        }

        // At least one fault coding must be checked. The error is shown on the section label
        // because the list rows have no error field.
        if (ids.isEmpty()) {
            valid = false;
            repair_select_txt.setError("Please select severity of the fault");
        }


        return valid;
    }

    /**
     * Posts args to "saveCoolerFaultReport" with requestRef. The response is logged, and the report
     * is queued for sync when the post fails or the server returns an error.
     */
    class SendCoolerRepair extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // error stays null when the post or JSON parsing throws, and null is not equal to "".
            // So that case is queued, just like a non-empty error returned by the server.
            String response = null;
            String error = null;
            try {
                response = HttpHelper.postJson("saveCoolerFaultReport", args, getApplicationContext(), requestRef);
                error = HttpHelper.getError(new JSONObject(response));
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e(TAG, "Response: " + response);
            if (!"".equals(error)) {
                Utils.saveToSync(args, "saveCoolerFaultReport", getApplicationContext(), requestRef);
            }
            return null;
        }
    }
}
