/*
 * Builds a list of cooler tag numbers, scanned or typed, each paired with a reason code, then
 * saves them locally and posts them to a server. A scanned tag arrives through onActivityResult
 * into the text field, and the + button checks it against the account's stored TagNumber rows
 * before appending it to mBarcodes, which backs the on-screen tag list. Next writes one
 * EquipmentMain row, then one EquipmentBarcode row per entry keyed by equipId.
 * SubmitCoolerVerificationTask then reads those rows back, posts them and queues the payload for
 * sync on error. Both outcomes end in updateHistory, which advances the stored verification count
 * and opens CrmNewActivity.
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
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.TwoColumnsListAdapter;
import za.co.draratia.app.abidirect.beans.db.EquipmentBarcode;
import za.co.draratia.app.abidirect.beans.db.EquipmentBarcodeNormal;
import za.co.draratia.app.abidirect.beans.db.EquipmentMain;
import za.co.draratia.app.abidirect.beans.db.ReasonCode;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.beans.db.TagNumber;
import za.co.draratia.app.abidirect.beans.db.VerificationHistory;
import za.co.draratia.app.abidirect.interfaces.TwoColumned;
import za.co.draratia.app.abidirect.tasks.CoolerVerificationTask;
import za.co.draratia.app.abidirect.utils.DialogHelper;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.ProgressAlertDialog;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;
import za.co.draratia.app.abidirect.utils.Validation;

public class CoolerVerificationNormalActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener, CoolerVerificationTask.OnFetchDataFinishCallback, ZXingScannerView.ResultHandler {

    /**
     * Description used to load the spinner's reason codes, both in onCreate and each time the
     * spinner is reset after a tag is added.
     */
    private static final String REASON_CODE_ULLAGE = "GRAPHICS";
    /**
     * Adapter over the history lines built in populteHistory.
     */
    private ArrayAdapter<String> mAdapter;

    Button mAdd;
    AutoCompleteTextView mProducts;
    Button mScan;
    ListView mTagList;
    EditText mTagNumber;

    private ListView mHistoryList;
    private ZXingScannerView mScannerView;
    private TwoColumnsListAdapter mColumnAdapter;
    private Spinner mCoolerReasons;
    /**
     * Entries added with +, each holding the upper-cased tag as column 1 and the selected reason's
     * text as column 2; submitCoolerData and updateHistory both iterate it, and Next refuses to go
     * on while it is empty.
     */
    private List<TwoColumned> mBarcodes;
    /**
     * Spinner contents: reason codes found for REASON_CODE_ULLAGE, with a placeholder inserted at
     * index 0.
     */
    private List<ReasonCode> mReasons;
    /**
     * Row id from inserting the EquipmentMain; the background task reads barcodes back by this id,
     * so it must be assigned before the task is started.
     */
    long equipId = 0;

    String TAG = CoolerVerificationNormalActivity.class.getSimpleName();
    int count = 0;
    boolean check = false;

    private ProgressAlertDialog progressBar;
    /**
     * Built once per screen and passed to both the HTTP post and the sync queue, so a retry from
     * the queue carries the same reference as the first attempt.
     */
    String requestRef = "";
    /**
     * Sent to the server as "scanner_used"; it grows on every return from the scanner, whatever
     * the outcome.
     */
    long scannerUsed = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cooler_verification);

        findViewById(R.id.cooler_btn_next).setOnClickListener(this);
        findViewById(R.id.cooler_btn_back).setOnClickListener(this);
        mTagNumber = findViewById(R.id.cooler_et_scan);

        mHistoryList = findViewById(R.id.cooler_lst_counts);
        mHistoryList.setEmptyView(findViewById(R.id.cooler_tv_empty_view));

        mTagList = findViewById(R.id.cooler_lst_scanned_assets);
        mScan = findViewById(R.id.cooler_bt_scan);
        mScan.setOnClickListener(this);

        mAdd = findViewById(R.id.cooler_bt_plus);
        mAdd.setOnClickListener(this);

        mBarcodes = new ArrayList<>();
        mReasons = new ArrayList<>();

        //Creating a request ref for saving to sync
        Date now = new Date();
        String androidID = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        // The device id and the current time in milliseconds are concatenated with no separator,
        // e.g. id "abc" and time 1234 give "abc1234".
        requestRef = androidID + now.getTime();

        ReasonCode rc = new ReasonCode();
        rc.setDescription(REASON_CODE_ULLAGE);

        //Load reason codes
        mReasons = AbiApplication.db.reasonCodeDAO().getByDescription(REASON_CODE_ULLAGE);
        // The placeholder keeps a non-reason entry at position 0 so no real reason starts
        // selected; the + button requires Validation.valueSelected on this spinner before adding.
        mReasons.add(0, new ReasonCode(0, "", "", "", "Please select..."));
        mCoolerReasons = findViewById(R.id.cooler_snr_reasons);
        mCoolerReasons.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, mReasons));

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setTitle("Cooler Verification: " + (new SessionManager(getActivity())).getAccount());

        // The history list is filled only here; after submitting, the screen moves on to
        // CrmNewActivity instead of refreshing it.
        populteHistory();

        mScannerView = new ZXingScannerView(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Counted before the result code is examined, so cancelled or failed scans raise the count
        // too.
        scannerUsed++;
        Log.i(TAG, requestCode + ", " + resultCode + ", " + ((data != null && data.getExtras() != null) ? data.getExtras().get("result") : null) + "\n Scanner Used: " + scannerUsed);
        switch (resultCode) {
            case Activity.RESULT_OK: {
                // On RESULT_OK the "result" extra is read as present; its text lands in the tag
                // field, where the + button later picks it up.
                String resultScan = data.getExtras().get("result").toString();
                Log.i(TAG, "RESULTS 1: \n" + resultScan);
                mTagNumber.setText(resultScan);

                break;
            }
            // Every other result code, including a user cancel, gets the same retry toast.
            default:
                Toast.makeText(getApplicationContext(), "An Error occurred, please scan again...", Toast.LENGTH_LONG).show();

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cooler_bt_scan:

                // Globals.TAG_NUMBER is cleared before the scanner starts; request code 1 is not
                // checked on return, since onActivityResult switches only on the result code.
                Globals.TAG_NUMBER = "";

                startActivityForResult(new Intent(getApplicationContext(), ScanActivity.class), 1);
                break;
            case R.id.cooler_bt_plus:
                // A tag needs both non-empty field text and a chosen reason before saveTags runs.
                if (isDataValid(mTagNumber.getText().toString()) && Validation.valueSelected(mCoolerReasons)) {
                    saveTags();
                }
                break;
            case R.id.cooler_btn_next:
                if (mBarcodes.size() == 0) {
                    DialogHelper.openInformation(getActivity(), "Save Cooler Verification", "Please ensure that you've added the cooler to the list by clicking on the +");
                } else {
                    submitCoolerData();
                }
                break;
            case R.id.cooler_btn_back:

                // Starts CrmNewActivity without finishing this screen.
                startActivity(new Intent(getApplicationContext(), CrmNewActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Compares the upper-cased field text with every stored TagNumber of the session account. With
     * no stored tags the entry is added unchecked; with stored tags and an exact match it is added
     * directly; with stored tags but no match a dialog asks whether to add it anyway. Each add
     * appends an EquipmentBarcodeNormal to mBarcodes, rebuilds the list adapter, clears the field
     * and reloads the spinner so the placeholder is selected again.
     */
    private void saveTags() {
        SessionManager sm = new SessionManager(getActivity());
        TagNumber tagNumber = new TagNumber();
        tagNumber.setAccount(sm.getAccount());
        List<TagNumber> tagNumbers = AbiApplication.db.tagNumberDAO().getAllByAccount(sm.getAccount());
        if (tagNumbers.size() > 0) {
            // Locale.UK fixes the upper-casing rules, e.g. typed "ab12" is compared and stored as
            // "AB12"; stored tags are compared as they are, so their case must already match.
            tagNumber.setTag_number(mTagNumber.getText().toString().toUpperCase(Locale.UK));

            List<TagNumber> tagNums = new ArrayList<>();
            for (TagNumber t : tagNumbers) {
                if (tagNumber.getTag_number().equals(t.getTag_number())) {
                    tagNums.add(t);
                }
            }
            // The dialog is asynchronous: this method returns at once, and the field still holds
            // the tag until a button is pressed, because both handlers read it at that point.
            if (tagNums.size() == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("The tag number has no match. Do you want to save it anyway?");
                builder.setTitle("Incorrect Tag Number");
                builder.setNegativeButton("Rescan Tag", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Rescan discards the entered tag and resets the spinner without adding
                        // anything to mBarcodes.
                        mTagNumber.setText("");
                        Utils.hideSoftKeyboard(mCoolerReasons);
                        mReasons = new ArrayList<>();
                        ReasonCode rc = new ReasonCode();
                        rc.setDescription(REASON_CODE_ULLAGE);
                        mReasons = AbiApplication.db.reasonCodeDAO().getByDescription(REASON_CODE_ULLAGE);
                        mReasons.add(0, new ReasonCode(0, "", "", "", "Please select..."));
                        mCoolerReasons.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, mReasons));
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("Add Tag", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EquipmentBarcodeNormal barcode = new EquipmentBarcodeNormal();
                        barcode.setBarcode(mTagNumber.getText().toString().toUpperCase(Locale.UK));
                        // The selected item's text becomes column 2; submitCoolerData later turns
                        // this text back into a reason code with getByReasonText.
                        barcode.setGraphic(mCoolerReasons.getSelectedItem().toString());

                        mBarcodes.add(barcode);

                        // A fresh adapter over the whole of mBarcodes is set each time, so the
                        // list always shows every entry added so far.
                        mColumnAdapter = new TwoColumnsListAdapter(getActivity(), mBarcodes);
                        mTagList.setAdapter(mColumnAdapter);

                        mTagNumber.setText("");
                        Utils.hideSoftKeyboard(mCoolerReasons);
                        mReasons = new ArrayList<>();
                        ReasonCode rc = new ReasonCode();
                        rc.setDescription(REASON_CODE_ULLAGE);
                        mReasons = AbiApplication.db.reasonCodeDAO().getByDescription(REASON_CODE_ULLAGE);
                        mReasons.add(0, new ReasonCode(0, "", "", "", "Please select..."));
                        mCoolerReasons.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, mReasons));

                        dialog.dismiss();
                    }
                });
                builder.show();
            } else {
                count++;
                EquipmentBarcodeNormal barcode = new EquipmentBarcodeNormal();
                barcode.setBarcode(mTagNumber.getText().toString().toUpperCase(Locale.UK));
                barcode.setGraphic(mCoolerReasons.getSelectedItem().toString());

                mBarcodes.add(barcode);

                mColumnAdapter = new TwoColumnsListAdapter(getActivity(), mBarcodes);
                mTagList.setAdapter(mColumnAdapter);

                mTagNumber.setText("");
                Utils.hideSoftKeyboard(mCoolerReasons);
                mReasons = new ArrayList<>();
                ReasonCode rc = new ReasonCode();
                rc.setDescription(REASON_CODE_ULLAGE);
                mReasons = AbiApplication.db.reasonCodeDAO().getByDescription(REASON_CODE_ULLAGE);
                mReasons.add(0, new ReasonCode(0, "", "", "", "Please select..."));
                mCoolerReasons.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, mReasons));
            }
        } else {

            // The account has no stored tags, so there is nothing to compare against and the tag
            // is added without the confirmation dialog.
            count = 1;
            EquipmentBarcodeNormal barcode = new EquipmentBarcodeNormal();
            barcode.setBarcode(mTagNumber.getText().toString().toUpperCase(Locale.UK));
            barcode.setGraphic(mCoolerReasons.getSelectedItem().toString());

            mBarcodes.add(barcode);

            mColumnAdapter = new TwoColumnsListAdapter(getActivity(), mBarcodes);
            mTagList.setAdapter(mColumnAdapter);

            mTagNumber.setText("");
            Utils.hideSoftKeyboard(mCoolerReasons);
            mReasons = new ArrayList<>();
            ReasonCode rc = new ReasonCode();
            rc.setDescription(REASON_CODE_ULLAGE);
            mReasons = AbiApplication.db.reasonCodeDAO().getByDescription(REASON_CODE_ULLAGE);
            mReasons.add(0, new ReasonCode(0, "", "", "", "Please select..."));
            mCoolerReasons.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, mReasons));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Validity is decided by Validation.hasText on the tag field itself.
     */
    private boolean isDataValid(String pTagNo) {

        return Validation.hasText(mTagNumber, "");
    }


    /**
     * Builds one line per VerificationHistory of the account as "done of total = description",
     * e.g. countDone 2, count 5 and description "Upright" give "2 of 5 = Upright". With no rows a
     * single message line is shown, while the toast reports the row count, so it reads "0
     * record(s) found" even though one line is listed.
     */
    private void populteHistory() {
        SessionManager sm = new SessionManager(getActivity());
        VerificationHistory vh = new VerificationHistory();
        vh.setAccount(sm.getAccount());
        List<VerificationHistory> histories = AbiApplication.db.verificationHistoryDAO().getAllByAccount(sm.getAccount());
        List<String> list = new ArrayList<>();
        if (histories.size() > 0) {
            for (int i = 0; i < histories.size(); i++) {
                long count = histories.get(i).getCount();
                String theString = histories.get(i).getCountDone() + " of " + count + " = " + histories.get(i).getDescription();

                list.add(theString);
            }
        } else {
            list.add("0 coolers found in this outlet.");
        }

        mAdapter = new ArrayAdapter<>(getActivity(), R.layout.one_columns_list_item, list);
        mHistoryList.setAdapter(mAdapter);

        Toast.makeText(getActivity(), histories.size() + " record(s) found", Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            // The settings item is consumed with no action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void handleResult(com.google.zxing.Result result) {
        Log.v(TAG, result.getText()); // Prints scan results
        Log.v(TAG, result.getBarcodeFormat().toString()); // Prints the scan format (qrcode, pdf417 etc.)
    }

    @Override
    protected void onPause() {
        // The progress dialog is dismissed before the screen pauses, which is how it closes once
        // updateHistory opens CrmNewActivity; an exception from dismiss is ignored.
        if (progressBar != null && progressBar.isShowing())
            try {
                progressBar.dismiss();
            } catch (Exception ignored) {
            }

        super.onPause();
    }

    /**
     * Saves cooler data locally to the phone's internal database and submits it to the server
     */
    private void submitCoolerData() {

        //Get session
        final SessionManager sm = new SessionManager(getActivity());

        //Clear cooler data
        AbiApplication.db.equipmentMainDAO().deleteAll();

        //create new cooler data entry
        EquipmentMain equipMain = new EquipmentMain();
        // All existing EquipmentMain rows were just deleted, so the table holds only this
        // submission's header; account, Globals.COMMENT, the current time and the employee number
        // fill it.
        equipMain.setAccount(sm.getAccount());
        equipMain.setComments(Globals.COMMENT);
        equipMain.setDate(Utils.toDateTime(new Date()));
        equipMain.setEmployee_nr(sm.getSessionInfo().getEmployeeNumber());

        equipId = AbiApplication.db.equipmentMainDAO().addEquipmentMain(equipMain);
        // Barcode rows are written only when the insert returned a positive id; the task below is
        // started either way and reads barcodes by that same id.
        if (equipId > 0) {
            //Get barcodes from list and add each one to data base
            for (TwoColumned tc : mBarcodes) {
                EquipmentBarcode barcode = new EquipmentBarcode();
                barcode.setBarcode(tc.getColumn1().toString());
                barcode.setEquipment_id(equipId);
                ReasonCode code = new ReasonCode();
                code.setReason_text(tc.getColumn2().toString());
                // Column 2 holds reason text, which is looked up to get the reason code stored on
                // the barcode row.
                barcode.setGraphic(AbiApplication.db.reasonCodeDAO().getByReasonText(code.getReason_text()).getReason_code());
                AbiApplication.db.equipmentBarcodeDAO().addEquipmentBarcode(barcode);
            }
        }

        //Send data to server
        new SubmitCoolerVerificationTask().execute(equipMain);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Default back handling finishes this screen first, then CrmNewActivity is opened.
        startActivity(new Intent(getApplication(), CrmNewActivity.class));
    }

    @Override
    public void onFetchFinish(String result) {
        // An empty string is the success case; null or any non-empty text is shown in an error
        // dialog, and CrmNewActivity is opened in both cases.
        if (result == null || !result.isEmpty()) {
            DialogHelper.openInformation(this, "Error refreshing.", (result == null) ? "Oops. Something went wrong." : result);
        } else {

            Toast.makeText(this, "Cooler tags updated successfully.", Toast.LENGTH_SHORT).show();
        }
        startActivity(new Intent(getApplication(), CrmNewActivity.class));
    }

    /**
     * For each entry, looks the tag up and, when found, takes the first VerificationHistory of the
     * account and rewrites it under the same id with countDone one higher, as long as countDone is
     * below count. With count 3 and countDone 1, a matched tag writes 2; at countDone 3 nothing is
     * written. The history list is read again on each pass, so a later tag sees an earlier
     * increment only if addVerificationHistory replaces the row with that id.
     */
    private void updateHistory() {

        final SessionManager sm = new SessionManager(getActivity());

        //Update cooler history
        for (TwoColumned tc : mBarcodes) {
            TagNumber tag = new TagNumber();
            tag.setAccount(sm.getAccount());
            tag.setTag_number(tc.getColumn1().toString());
            new TagNumber();
            // The lookup uses only the tag number, not the account set on the local TagNumber.
            TagNumber foundTag = AbiApplication.db.tagNumberDAO().getTagNumber(tag.getTag_number());
            VerificationHistory verificationHistory;
            if (foundTag != null) {
                verificationHistory = new VerificationHistory();
                verificationHistory.setAccount(sm.getAccount());
                verificationHistory.setDescription(foundTag.getTag_description());

                List<VerificationHistory> vHs = AbiApplication.db.verificationHistoryDAO().getAllByAccount(sm.getAccount());
                // Only the account's first history row is advanced, whichever tag matched.
                VerificationHistory vH = vHs.isEmpty() ? null : vHs.get(0);

                if (vH != null) {
                    if (vH.getCountDone() < vH.getCount()) {
                        //Update count done
                        long countDone = vH.getCountDone() + 1;
                        verificationHistory = new VerificationHistory();
                        verificationHistory.setAccount(sm.getAccount());
                        verificationHistory.setCount(vH.getCount());
                        verificationHistory.setCountDone(countDone);
                        verificationHistory.setDescription(vH.getDescription());
                        verificationHistory.setId(vH.getId());

                        long newId = AbiApplication.db.verificationHistoryDAO().addVerificationHistory(verificationHistory);

                        Log.i("Cooler Count Update", String.format("Count updated %d: %s", newId, verificationHistory.toString()));
                    }
                }
            }
        }

        // The toast and navigation run even when no count changed.
        Toast.makeText(CoolerVerificationNormalActivity.this, "Cooler counts updated successfully.", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(getApplication(), CrmNewActivity.class));
    }

    public Context getActivity() {
        // Returns this screen as a Context, so listeners and the inner task can reach the activity
        // where this would mean the anonymous class.
        return this;
    }


    /**
     * Sends cooler verification data to server
     */
    private class SubmitCoolerVerificationTask extends AsyncTask<EquipmentMain, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Non-cancelable, and onPostExecute does not close it; onPause dismisses it once the
            // next screen covers this one.
            progressBar = new ProgressAlertDialog(CoolerVerificationNormalActivity.this, "Cooler Verification", "Sending data. Please wait...");
            progressBar.setCancelable(false);
            progressBar.show();
        }

        @Override
        protected String doInBackground(EquipmentMain... voids) {
            // Only the first argument is used; submitCoolerData passes exactly one EquipmentMain.
            EquipmentMain equipmentMain = voids[0];
            Map<String, Object> data = new HashMap<>();
            //get employee number
            final SessionManager sm = new SessionManager(getActivity());
            Session session = sm.getSessionInfo();

            // The module is recorded as complete before the post, so it is saved whatever the
            // server replies.
            Utils.saveCompleteModule(sm.getAccount(), getResources().getString(R.string.coolerVerify), getActivity());

            data.put("employee_nr", session.getEmployeeNumber());

            //Get barcodes from database
            EquipmentBarcode equipmentBarcode = new EquipmentBarcode();
            equipmentBarcode.setEquipment_id(equipId);
            // Barcodes are read back from the database by equipId rather than taken from
            // mBarcodes, so only rows written by submitCoolerData are sent.
            List<EquipmentBarcode> barcodes = AbiApplication.db.equipmentBarcodeDAO().getAllByEquipment(equipId);

            // Payload shape: employee_nr at the top, and details holding scanner_used,
            // equipment_main and an equipment_barcodes array with one JSON object per stored
            // barcode.
            JSONObject obj = new JSONObject();

            String result = "";
            try {
                obj.put("scanner_used", scannerUsed);
                obj.put("equipment_main", equipmentMain.toJson());
                JSONArray barcodeArray = new JSONArray();
                for (EquipmentBarcode b : barcodes) {
                    barcodeArray.put(b.toJson());
                }
                obj.put("equipment_barcodes", barcodeArray);
                data.put("details", obj);
                String response = HttpHelper.postJson("saveCoolerVerification", data, getActivity(), requestRef);
                // HttpHelper.getError gives an empty string on success; a response that is not
                // valid JSON throws, and the exception message becomes the result.
                result = HttpHelper.getError(new JSONObject(response));
            } catch (JSONException e) {
                e.printStackTrace();
                result = e.getMessage();
            }
            // Any non-empty result queues the same data map and requestRef for sync; when there is
            // no connected network the message becomes "No network connection." instead.
            if (!result.isEmpty()) {
                Utils.saveToSync(data, "saveCoolerVerification", getActivity(), requestRef);
                ConnectivityManager connMgr = (ConnectivityManager)
                        getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                if (networkInfo == null || !networkInfo.isConnected()) {
                    result = "No network connection.";
                }
            }

            return result;
        }

        /**
         * @param result The result from the request: empty if ok, otherwise the error message
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Both branches reach updateHistory, so counts advance locally whether the post
            // succeeded or was queued; only success sets the completion flag in the session.
            if (result.isEmpty()) {
                //Mark cooler verification module completed
                SessionManager sm = new SessionManager(CoolerVerificationNormalActivity.this);
                sm.setCoolerVerificationComplete();

                Toast.makeText(getApplication(), "Cooler Verification data submitted successfully", Toast.LENGTH_LONG).show();

                updateHistory();
            } else {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // The error text is shown with a note that the data was queued, and Continue
                // dismisses the dialog before updating history.
                builder.setMessage(result + " Data added to sync queue.");
                builder.setTitle("Submitted.");
                builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        updateHistory();
                    }
                });
                builder.show();
            }
        }
    }
}
