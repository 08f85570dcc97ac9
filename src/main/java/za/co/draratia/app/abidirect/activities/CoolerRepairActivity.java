/*
 * Lets a user find a cooler that belongs to the current outlet account, then hands its serial and
 * description to CoolerRepairCheckoutActivity. The user either types a tag and presses search, or
 * scans a barcode with an external ZXing scanner app. Both paths run the same lookup against the
 * local tagNumberDAO and keep the first match in the serial and tag fields, which the Next button
 * later forwards. initializeView fills the header from SessionManager. If setup throws a
 * NullPointerException, the outlet is exited and the user is sent back to login.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.TagNumber;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.ToastUtil;

public class CoolerRepairActivity extends Activity {
    ImageView backBtn;
    TextView outlet_name, outlet_number, employee_name, serial_number, type_of_cooler;
    EditText scan_text;
    Button cooler_scan_btn, cooler_search_btn, next;
    LinearLayout scan_complete_view;

    Activity activity = this;
    String TAG = CoolerRepairActivity.class.getSimpleName();
    SessionManager manager;
    Gson gson = new Gson();

    /**
     * Serial and tag of the chosen cooler. They stay empty until a lookup finds a match, so
     * pressing Next first forwards two empty strings.
     */
    String serial = "";
    String tag = "";
    /**
     * Result of the most recent lookup. It is replaced on each search or scan, and only its first
     * element is used.
     */
    List<TagNumber> cooler_list = new ArrayList<>();


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooler_repair);
        manager = new SessionManager(getApplicationContext());
        initializeView();
    }

    void initializeView() {
        // Any NullPointerException raised while reading the outlet and session info or wiring the
        // views lands in the catch below. That catch clears the outlet and restarts at login
        // instead of leaving a half-built screen.
        try {
            outlet_number = findViewById(R.id.outlet_number);
            outlet_number.setText("" + manager.getOutletInfo().getAccount());

            outlet_name = findViewById(R.id.outlet_name);
            outlet_name.setText(manager.getOutletInfo().getDescription());

            employee_name = findViewById(R.id.employee_name);
            employee_name.setText(manager.getSessionInfo().getName());

            scan_text = findViewById(R.id.scan_text);
            next = findViewById(R.id.next);
            cooler_search_btn = findViewById(R.id.cooler_search_btn);
            cooler_scan_btn = findViewById(R.id.cooler_scan_btn);
            scan_complete_view = findViewById(R.id.scan_complete_view);
            serial_number = findViewById(R.id.serial_number);
            type_of_cooler = findViewById(R.id.type_of_cooler);

            backBtn = findViewById(R.id.backBtn);

            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            cooler_search_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty field is rejected before querying. Otherwise the text is
                    // upper-cased and written back, so the query and the user see the same value;
                    // for example "ab12" becomes "AB12".
                    if (!scan_text.getText().toString().equals("")) {
                        scan_text.setText(scan_text.getText().toString().toUpperCase());
                        cooler_list = AbiApplication.db.tagNumberDAO().getAllByAccountAndTag(manager.getAccount(), scan_text.getText().toString());
                        Log.e(TAG, "Cooler Results: " + gson.toJson(cooler_list));
                        if (!cooler_list.isEmpty()) {
                            scan_complete_view.setVisibility(View.VISIBLE);
                            // When several rows match the account and tag, only the first row's
                            // serial and description are kept and shown.
                            serial = cooler_list.get(0).getTag_number();
                            tag = cooler_list.get(0).getTag_description();

                            serial_number.setText("Serial Number: " + serial);
                            type_of_cooler.setText("Type of Cooler: " + tag);
                        } else {
                            ToastUtil.toast(getApplicationContext(), "Cooler not found, please search again");
                        }
                    } else {
                        ToastUtil.toast(getApplicationContext(), "Please enter tag number to search");
                    }
                }
            });

            cooler_scan_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // IntentIntegrator is used only to check whether an installed app handles the
                    // ZXing SCAN action. When none does, it shows its install prompt instead of
                    // launching.
                    IntentIntegrator intentIntegrator = new IntentIntegrator(activity);
                    Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                    // These extras ask the scanner not to record history and to show its result
                    // for 500 ms before returning.
                    intent.putExtra("SAVE_HISTORY", false);
                    intent.putExtra("RESULT_DISPLAY_DURATION_MS", 500L);
                    if (intentIntegrator.findTargetAppPackage(intent) == null) {
                        intentIntegrator.showDownloadDialog();
                    } else {
                        // Request code 1; the scanner's answer comes back through
                        // onActivityResult.
                        startActivityForResult(intent, 1);
                    }
                }
            });

            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Passes the current serial and tag; the checkout screen reads the
                    // serial_number extra as the asset number. Calling finish() removes this
                    // screen, so leaving checkout does not return here.
                    startActivity(new Intent(getApplicationContext(), CoolerRepairCheckoutActivity.class)
                            .putExtra("serial_number", serial)
                            .putExtra("type_of_cooler", tag));
                    finish();
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
            Log.d("CoolerRapairActivity", "Crash Nullpointer test");
            manager.exitOutlet();
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();
        }

    }

    /**
     * requestCode is only logged, not compared. On RESULT_OK the SCAN_RESULT extra goes into the
     * tag field and the same account-and-tag lookup as the search button runs, but the scanned
     * text is not upper-cased.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, data + " - " + requestCode + " - " + resultCode);
        Log.i("RESULTS", data + " - " + requestCode + " - " + resultCode);

        if (resultCode == RESULT_OK) {
            String contents = data.getStringExtra("SCAN_RESULT");
            Log.i(TAG, "RESULTS 1: \n" + contents);
            scan_text.setText(contents);
            cooler_list = AbiApplication.db.tagNumberDAO().getAllByAccountAndTag(manager.getAccount(), scan_text.getText().toString());
            Log.e(TAG, "Cooler Results: " + gson.toJson(cooler_list));
            if (!cooler_list.isEmpty()) {
                scan_complete_view.setVisibility(View.VISIBLE);
                serial = cooler_list.get(0).getTag_number();
                tag = cooler_list.get(0).getTag_description();

                serial_number.setText("Serial Number: " + serial);
                type_of_cooler.setText("Type of Cooler: " + tag);
            } else {
                ToastUtil.toast(getApplicationContext(), "Cooler not found, please scan again");
            }
        } else {
            // Any other result code, including a scan the user backed out of, shows this retry
            // toast.
            ToastUtil.toast(getApplicationContext(), "An error occurred, please scan again");
        }
    }
}
