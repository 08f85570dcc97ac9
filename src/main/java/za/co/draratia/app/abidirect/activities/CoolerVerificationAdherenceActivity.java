/*
 * Runs a cooler verification for the session's account. The user scans a cooler tag through an
 * external barcode app, or types one after giving a manual reason, then picks a graphics category
 * and a reason. Each entry is added to an on-screen list. On submit, the list is written to the
 * local database as one EquipmentMain row plus EquipmentBarcode rows and posted to the server in a
 * background task. A failed post is queued for sync. The per-account verification history counts
 * are then raised and CrmNewActivity is opened. State shared across these steps includes
 * mBarcodes, count, manualReason, submitToastMessage and equipId.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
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

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.ThreeColumnsListAdapter;
import za.co.draratia.app.abidirect.beans.db.EquipmentBarcode;
import za.co.draratia.app.abidirect.beans.db.EquipmentMain;
import za.co.draratia.app.abidirect.beans.db.ManualReason;
import za.co.draratia.app.abidirect.beans.db.ReasonCode;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.beans.db.TagNumber;
import za.co.draratia.app.abidirect.beans.db.VerificationHistory;
import za.co.draratia.app.abidirect.interfaces.ThreeColumned;
import za.co.draratia.app.abidirect.tasks.CoolerVerificationTask;
import za.co.draratia.app.abidirect.utils.DialogHelper;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.ProgressAlertDialog;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.ToastUtil;
import za.co.draratia.app.abidirect.utils.Utils;
import za.co.draratia.app.abidirect.utils.Validation;

/**
 * Serves as its own click listener, spinner listener and CoolerVerificationTask callback.
 * onCreate, the button handlers in onClick, saveTags and submitCoolerData carry the main flow, and
 * the nested task does the network post.
 */
public class CoolerVerificationAdherenceActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener,
        CoolerVerificationTask.OnFetchDataFinishCallback, ZXingScannerView.ResultHandler, AdapterView.OnItemSelectedListener {
    /**
     * Holds the tag being entered. It is filled by the scan result or typed after a manual reason
     * is given, and cleared after each add.
     */
    EditText mTagNumber;
    Button mScan,mManual,mAdd;
    AutoCompleteTextView mProducts;
    /**
     * Row id returned when the EquipmentMain header is inserted in submitCoolerData. The
     * background task reads it to load the barcodes stored under that header, so it must be set
     * before the task runs.
     */
    long equipId = 0;

    private ZXingScannerView mScannerView;
    /**
     * The category spinner drives the reason spinner: picking a category refills the reason
     * spinner with only that category's reasons.
     */
    private Spinner mCoolerReasons,mCoolerReasonsCategory;
    private ListView mHistoryList;
    ListView mTagList;

    /**
     * Reason codes whose description equals REASON_CODE_ULLAGE, with a placeholder at index 0. It
     * is reloaded from the database after each add and is the source list that onItemSelected
     * filters.
     */
    private List<ReasonCode> mReasons;
    /**
     * Distinct categories of the loaded reason codes, sorted, with a placeholder at index 0.
     */
    private List<String> mReasonsCategory;
    /**
     * Entries added so far. submitCoolerData reads column 1 as the tag, column 2 as the reason
     * text and column 3 as the manual reason.
     */
    private List<ThreeColumned> mBarcodes;
    private List<ManualReason> manualReasons;

    private ArrayAdapter<String> mAdapter;
    private ThreeColumnsListAdapter mColumnAdapter;
    /**
     * Progress dialog shown while the submit task runs. onPause dismisses it.
     */
    private ProgressAlertDialog progressBar;

    /**
     * Description value used to select which reason codes are loaded from the database.
     */
    private static final String REASON_CODE_ULLAGE = "GRAPHICS";

    /**
     * Message shown after a successful submit. populteHistory, saveTags and checkMatch each set it
     * according to whether adherence applies.
     */
    String submitToastMessage;
    /**
     * Number of added tags that matched a stored tag for the account. It is set to 1 when the
     * account has no stored tags at all. checkMatch treats 0 as "nothing matched" and warns before
     * submitting.
     */
    int count = 0;
    boolean check = false;
    /**
     * Device ANDROID_ID followed by the current time in milliseconds. The same value is passed
     * both to the server post and to the sync queue, so both refer to the same request.
     */
    String requestRef = "";
    long scannerUsed = 0;
    /**
     * Reason given for a manual entry. It is cleared when Scan or Manual is pressed, so an empty
     * value marks the next added tag as scanned. It is stored with every tag added while it is
     * set.
     */
    String manualReason = "";
    /**
     * Builder and dialog for the manual reason popup built in enterComments. mAlert is kept so the
     * replaced button handler can dismiss it.
     */
    protected AlertDialog.Builder mDialog;
    protected android.app.AlertDialog mAlert;
    EditText comments;
    String TAG = CoolerVerificationAdherenceActivity.class.getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooler_verification_adherence);
        findViewById(R.id.cooler_btn_next).setOnClickListener(this);
        findViewById(R.id.cooler_btn_back).setOnClickListener(this);
        mTagNumber = (EditText) findViewById(R.id.cooler_et_scan);
        mHistoryList = (ListView) findViewById(R.id.cooler_lst_counts);
        mHistoryList.setEmptyView(findViewById(R.id.cooler_tv_empty_view));
        mTagList = (ListView) findViewById(R.id.cooler_lst_scanned_assets);
        mScan = (Button) findViewById(R.id.cooler_bt_scan);
        mScan.setOnClickListener(this);
        mManual = (Button) findViewById(R.id.cooler_bt_manual);
        mManual.setOnClickListener(this);
        mAdd = (Button) findViewById(R.id.cooler_bt_plus);
        mAdd.setOnClickListener(this);
        mBarcodes = new ArrayList<>();

        mReasons = new ArrayList<>();
        mReasonsCategory = new ArrayList<>();

        // The reference is built once per activity instance, so re-submitting from the same screen
        // reuses it.
        Date today = new Date();
        requestRef = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID) + today.getTime();
        ReasonCode reasonCode = new ReasonCode();
        reasonCode.setDescription(REASON_CODE_ULLAGE);
        // A TreeSet removes duplicate categories and sorts them alphabetically. For example,
        // categories B, A, B become A, B.
        SortedSet<String> set = new TreeSet<>();
        mReasons = AbiApplication.db.reasonCodeDAO().getByDescription(reasonCode.getDescription());
        for(int i=0;i<mReasons.size(); i++) {
         set.add(mReasons.get(i).getCategory());
        }

        mReasonsCategory.addAll(set);


        // The placeholders are inserted after the categories are collected, so the placeholder
        // reason adds no category. Real entries therefore start at position 1, and onItemSelected
        // treats position 0 as no choice.
        mReasons.add(0, new ReasonCode(0, "","", "", "Please select..."));
        mReasonsCategory.add(0, new String("Please select category"));
        mCoolerReasons = (Spinner) findViewById(R.id.cooler_snr_reasons);
        mCoolerReasonsCategory = (Spinner) findViewById(R.id.cooler_snr_category);
        ArrayAdapter<String> reasons = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, mReasonsCategory);
        mCoolerReasonsCategory.setAdapter(reasons);

        ArrayAdapter<ReasonCode> reasonCodes = new ArrayAdapter<ReasonCode>(getActivity(),
                android.R.layout.simple_spinner_item, mReasons);
        mCoolerReasons.setAdapter(reasonCodes);

        // Keeps the soft keyboard from opening on entry, since the tag field is normally filled by
        // scanning.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setTitle("Cooler Verification: " + new SessionManager(getActivity()).getAccount());
        // Fills the history list and, when the account has no history rows, sets the global
        // adherence flag and the no-adherence submit message.
        populteHistory();
        mScannerView = new ZXingScannerView(CoolerVerificationAdherenceActivity.this);
        // The reason spinner stays disabled until a real category is chosen in onItemSelected.
        mCoolerReasons.setEnabled(false);
        mCoolerReasonsCategory.setOnItemSelectedListener(this);


    }


    /**
     * Receives the scan app's result for the request started from the Scan button. On RESULT_OK
     * the SCAN_RESULT extra becomes the tag text. Any other result, such as the user backing out
     * of the scanner, shows an error toast and leaves the field empty. The field stays disabled,
     * so a scanned tag cannot be edited by hand.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        scannerUsed++;

        Log.i(TAG, intent + " - " + requestCode + " - " + resultCode);
        Log.i("RESULTS", intent + " - " + requestCode + " - " + resultCode);
        if (resultCode == RESULT_OK) {

            IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
            String contents = intent.getStringExtra("SCAN_RESULT");

            Log.i(TAG, "RESULTS 1: " + "\n" + contents);
            mTagNumber.setText(contents);
        } else {
            Toast.makeText(getApplicationContext(), "An Error occurred, please scan again...", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cooler_bt_scan:
                // Clearing the manual reason here marks the next added tag as a scanned one, with
                // no manual reason attached.
                Globals.TAG_NUMBER = "";
                manualReason = "";
                mTagNumber.setText("");
                mTagNumber.setHint("Tag Number");
                // Disabling the field means only the scan result can fill it on this path.
                mTagNumber.setEnabled(false);
                IntentIntegrator scanIntegrator = new IntentIntegrator(this);
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.putExtra("SAVE_HISTORY", false);
                intent.putExtra("RESULT_DISPLAY_DURATION_MS",500L);
                // A null package means no installed app handles the SCAN intent, so the user is
                // offered a download instead of a crash on an unresolved intent.
                if (scanIntegrator.findTargetAppPackage(intent) == null) {
                    scanIntegrator.showDownloadDialog();
                } else {
                    startActivityForResult(intent, 1);
                }
                break;
            // Manual entry is confirmed first because it gives no adherence. Yes clears the tag
            // and opens the reason popup, which enables typing only once a reason is given.
            case R.id.cooler_bt_manual:
                Globals.TAG_NUMBER = "";
                manualReason = "";
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setTitle("Scan Options");
                alertDialogBuilder.setMessage("There will be NO adherence for this action!!! Proceed with manual scan?");
                alertDialogBuilder.setNegativeButton("No", null);
                alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mTagNumber.setText("");
                        enterComments();

                    }
                });
                alertDialogBuilder.show();


                break;

            // A category must be chosen first. The tag text and a reason must both be present
            // before the entry is saved. The field is then disabled again, so each further tag
            // needs a new scan or a new manual reason.
            case R.id.cooler_bt_plus:
                if (Validation.valueSelected(mCoolerReasonsCategory)){
                    mCoolerReasons.setEnabled(true);
                        if (isDataValid(mTagNumber.getText().toString()) && Validation.valueSelected(mCoolerReasons)) {
                            saveTags();
                            mTagNumber.setEnabled(false);
                }

                }else{
                    ToastUtil.toast(getApplicationContext(), "Please Select a category");
                }


                break;

            case R.id.cooler_btn_back:
                startActivity(new Intent(getApplicationContext(), CrmNewActivity.class));
                break;

            // Submitting needs at least one listed entry. checkMatch returns true right away when
            // some tag matched. Otherwise it returns false, and the submit happens from its
            // confirmation dialog instead.
            case R.id.cooler_btn_next:
                if (mBarcodes.size() == 0) {
                    DialogHelper.openInformation(getActivity(), "Save Cooler Verification", "Please ensure that you've added the cooler to the list by clicking on the +");
                } else if(checkMatch()){
                        submitCoolerData();
                    }

                break;

            default:
                break;
        }
    }

    /**
     * Decides whether submitting can go ahead without asking. With count above 0 it returns true.
     * With count 0 it shows a no-adherence confirmation and returns false at once, because the
     * dialog does not block. Choosing Yes sets the no-adherence message and calls submitCoolerData
     * itself, so onClick must not submit again when false is returned.
     */
    private boolean checkMatch() {
        check = false;
        if (count == 0){
            Log.e(TAG, "checkMatch() Count: "+ count);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("No Adherence");
            alertDialogBuilder.setMessage("The scanned coolers do not match any tag for this outlet!!! Do you want to proceed to submit? There will be no adherence for this action!!");
            alertDialogBuilder.setNegativeButton("No", null);
            alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    check = true;
                    submitToastMessage =  "Data submitted but there will be no adherence";
                    submitCoolerData();
                }
            });

            alertDialogBuilder.show();
                }else{
            Log.e(TAG, "checkMatch() Count: "+ count);
            check = true;

                }
        return check;
    }

    /**
     * Builds and shows the manual reason popup. Reasons come from the database with a placeholder
     * at index 0. The chosen reason, or free text for "Other", ends up in the comments field and
     * becomes manualReason when Continue succeeds. A non-empty reason enables the tag field for
     * typing.
     */
    private void enterComments() {
        LayoutInflater inflater = getLayoutInflater();
        final View dialoglayout = inflater.inflate(R.layout.manual_scan_reasons_popup, null);
        manualReason = "";

        comments = (EditText) dialoglayout.findViewById(R.id.txtComments);
        manualReasons = new ArrayList<>();
        manualReasons= AbiApplication.db.manualReasonDAO().getAll();
        manualReasons.add(0, new ManualReason(0, "Please select..."));
        final Spinner  mManualReasons = (Spinner) dialoglayout.findViewById(R.id.cooler_snr_manual_reasons);
        ArrayAdapter<ManualReason> reasonCodes = new ArrayAdapter<ManualReason>(getActivity(),
                android.R.layout.simple_spinner_item, manualReasons);
        mManualReasons.setAdapter(reasonCodes);

        mManualReasons.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Only choices that Validation.valueSelected accepts change the comments field.
                // "Other" opens it for free text, and any other reason copies its text into the
                // field and locks it.
                String manualReasonsString = mManualReasons.getSelectedItem().toString();

                if(Validation.valueSelected(mManualReasons)){

                    if(manualReasonsString.equals("Other")){
                        comments.setEnabled(true);
                        comments.setText("");
                        comments.setHint("Enter Reason");
                    }else{
                        comments.setEnabled(false);
                        comments.setText(manualReasonsString);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mDialog = new AlertDialog.Builder(this);
        mDialog.setView(dialoglayout);
        // This handler is superseded by the one installed in onShow below, which repeats the same
        // checks.
        mDialog.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                manualReason = comments.getText().toString();

                if (manualReason.isEmpty()) {
                    Toast.makeText(CoolerVerificationAdherenceActivity.this, "No reason entered", Toast.LENGTH_SHORT).show();
                } else {
                    mTagNumber.setEnabled(true);
                    mTagNumber.setFocusable(true);
                    mTagNumber.setHint("Enter Tag Number");
                    if(submitToastMessage == "Data submitted but there will be no adherence"){
                        submitToastMessage =  "Data submitted but there will be no adherence";
                    }
                    mAlert.dismiss();
                }
            }
        });

        mAlert = mDialog.create();

        // Replace the positive button handler so the dialog stays open when no reason is entered
        mAlert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button b = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // On an empty reason the toast is shown and the dialog stays open. On a
                        // non-empty reason the tag field becomes editable and the dialog closes.
                        manualReason = comments.getText().toString();

                        if (manualReason.isEmpty()) {
                            Toast.makeText(CoolerVerificationAdherenceActivity.this, "No reason entered", Toast.LENGTH_SHORT).show();
                        } else {
                            mTagNumber.setEnabled(true);
                            mTagNumber.setFocusable(true);
                            mTagNumber.setHint("Enter Tag Number");
                            if(submitToastMessage == "Data submitted but there will be no adherence"){
                                submitToastMessage =  "Data submitted but there will be no adherence";
                            }
                            mAlert.dismiss();
                        }
                    }
                });
            }
        });
        mAlert.show();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    /**
     * Adds the entered tag to the list by one of three paths. If the account has stored tags and
     * the entered tag is among them, count rises and, when no manual reason was given, the global
     * adherence flag is set. If the account has stored tags but this tag is not among them, a
     * dialog lets the user rescan or add it anyway without raising count. If the account has no
     * stored tags, count is set to 1 so checkMatch will not warn. For example, with stored tags,
     * one matching add plus one forced add gives count 1 and two listed entries.
     */
    private void saveTags() {

        SessionManager sessionManager = new SessionManager(getActivity());
        TagNumber tagNumber = new TagNumber();
        tagNumber.setAccount(sessionManager.getAccount());
        List<TagNumber> tags = AbiApplication.db.tagNumberDAO().getAllByAccount(sessionManager.getAccount());
        Log.e(TAG, "Tag Numbers: "+new Gson().toJson(tags));


        if(tags.size() > 0){
            TagNumber numberToSave = new TagNumber();
            numberToSave.setTag_number(mTagNumber.getText().toString().toUpperCase(Locale.UK));
            numberToSave.setAccount(sessionManager.getAccount());
            // The lookup uses the tag text as typed, while the listed barcode is upper-cased with
            // the UK locale.
            List<TagNumber> searchedTags = AbiApplication.db.tagNumberDAO().getAllByAccountAndTag(sessionManager.getAccount(), mTagNumber.getText().toString());
            if(searchedTags.size() == 0){
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                alertDialogBuilder.setMessage("The tag number has no match. Do you want to save it anyway?");
                alertDialogBuilder.setTitle("No Adherence");
                // Rescan discards the entry and restores the full reason list. The listed entries
                // and count are unchanged.
                alertDialogBuilder.setNegativeButton("Rescan Tag", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mTagNumber.setText("");
                        mTagNumber.setHint("Tag Number");
                        Utils.hideSoftKeyboard(mCoolerReasons);
                        mReasons = new ArrayList<>();
                        ReasonCode reasonCode = new ReasonCode();
                        reasonCode.setDescription(REASON_CODE_ULLAGE);
                        mReasons = AbiApplication.db.reasonCodeDAO().getByDescription(reasonCode.getDescription());
                        mReasons.add(0, new ReasonCode(0, "", "", "", "Please select..."));
                        mCoolerReasons.setAdapter(new ArrayAdapter<ReasonCode>(getActivity(),
                                android.R.layout.simple_spinner_item, mReasons));
                        dialog.dismiss();

                    }
                });

                // Adds the unmatched tag to the list without touching count or the adherence flag.
                // Both spinners are then reset to their placeholders.
                alertDialogBuilder.setPositiveButton("Add Tag", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        EquipmentBarcode code = new EquipmentBarcode();
                        code.setBarcode(mTagNumber.getText().toString().toUpperCase(Locale.UK));
                        code.setGraphic(mCoolerReasons.getSelectedItem().toString());
                        code.setManual_reason(manualReason);
                        mBarcodes.add(code);
                        // The adapter is rebuilt over the whole list each time, rather than
                        // notified of the change.
                        mColumnAdapter = new ThreeColumnsListAdapter(getActivity(), mBarcodes);
                        mTagList.setAdapter(mColumnAdapter);
                        mTagNumber.setText("");
                        mTagNumber.setHint("Tag Number");
                        Utils.hideSoftKeyboard(mCoolerReasons);
                        // Reloading the full, unfiltered reason list means a later category choice
                        // filters from every reason again, not only from the last category's
                        // subset.
                        mReasons = new ArrayList<>();
                        ReasonCode reasonCode = new ReasonCode();
                        reasonCode.setDescription(REASON_CODE_ULLAGE);
                        mReasons = AbiApplication.db.reasonCodeDAO().getByDescription(reasonCode.getDescription());
                        mReasons.add(0, new ReasonCode(0, "", "", "", "Please select..."));
                        mReasonsCategory.set(0, new String("Please select category"));
                        mCoolerReasons.setAdapter(new ArrayAdapter<ReasonCode>(getActivity(),
                                android.R.layout.simple_spinner_item, mReasons));
                        mCoolerReasonsCategory.setAdapter(new ArrayAdapter<String>(getActivity(),
                                android.R.layout.simple_spinner_item, mReasonsCategory));

                                      dialog.dismiss();

                    }
                });

                alertDialogBuilder.show();


            }else {
                count = count+1;

                EquipmentBarcode code = new EquipmentBarcode();
                code.setBarcode(mTagNumber.getText().toString().toUpperCase(Locale.UK));
                code.setGraphic(mCoolerReasons.getSelectedItem().toString());
                code.setManual_reason(manualReason);
                mBarcodes.add(code);
                mColumnAdapter = new ThreeColumnsListAdapter(getActivity(), mBarcodes);
                mTagList.setAdapter(mColumnAdapter);

                mTagNumber.setText("");
                mTagNumber.setHint("Tag Number");
                Utils.hideSoftKeyboard(mCoolerReasons);
                mReasons = new ArrayList<>();
                ReasonCode reasonCode = new ReasonCode();
                reasonCode.setDescription(REASON_CODE_ULLAGE);
                mReasons = AbiApplication.db.reasonCodeDAO().getByDescription(reasonCode.getDescription());
                mReasons.add(0, new ReasonCode(0, "", "", "", "Please select..."));
                mCoolerReasons.setAdapter(new ArrayAdapter<ReasonCode>(getActivity(),
                        android.R.layout.simple_spinner_item, mReasons));
                mReasonsCategory.set(0, new String("Please select category"));
                mCoolerReasonsCategory.setAdapter(new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_spinner_item, mReasonsCategory));
                // A matched tag switches the submit message to the adherence message, even if
                // populteHistory set the no-adherence one earlier.
                submitToastMessage = "Cooler Verification done for the day";
                if (manualReason.isEmpty()){
                    Globals.SCAN_ADHERENCE = true;
                }
            }


        }else{
                // With no stored tags for the account there is nothing to match against, so count
                // is fixed at 1 and each add simply lists the tag.
                count = 1;

                EquipmentBarcode code = new EquipmentBarcode();
                code.setBarcode(mTagNumber.getText().toString().toUpperCase(Locale.UK));
                code.setGraphic(mCoolerReasons.getSelectedItem().toString());
                code.setManual_reason(manualReason);
                mBarcodes.add(code);
                mColumnAdapter = new ThreeColumnsListAdapter(getActivity(), mBarcodes);
                mTagList.setAdapter(mColumnAdapter);

                mTagNumber.setText("");
                mTagNumber.setHint("Tag Number");
                Utils.hideSoftKeyboard(mCoolerReasons);
                mReasons = new ArrayList<>();
                ReasonCode reasonCode = new ReasonCode();
                reasonCode.setDescription(REASON_CODE_ULLAGE);
                mReasons = AbiApplication.db.reasonCodeDAO().getByDescription(reasonCode.getDescription());
                mReasons.add(0, new ReasonCode(0, "", "", "", "Please select..."));
                mCoolerReasons.setAdapter(new ArrayAdapter<ReasonCode>(getActivity(),
                        android.R.layout.simple_spinner_item, mReasons));
                // Clearing the adapter first forces the category spinner to rebuild from the
                // placeholder.
                mCoolerReasonsCategory.setAdapter(null);
                mCoolerReasonsCategory.setAdapter(new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_spinner_item, mReasonsCategory));

        }


    }

    /**
     * Checks the tag field itself through Validation.hasText.
     */
    private boolean isDataValid(String number) {

        return Validation.hasText(mTagNumber, "");
    }


    /**
     * Lists the account's verification history rows as "done of total = description". For example,
     * countDone 1, count 3 and description X show as "1 of 3 = X". With no rows, a single message
     * row is shown, adherence is flagged globally, and the submit message becomes the no-adherence
     * one. A toast reports the row count.
     */
    private void populteHistory() {
        SessionManager sessionManager = new SessionManager(getActivity());
        VerificationHistory verification = new VerificationHistory();
        verification.setAccount(sessionManager.getAccount());
        List<VerificationHistory> counts = AbiApplication.db.verificationHistoryDAO().getAllByAccount(verification.getAccount());
        List<String> products = new ArrayList<>();
            if (counts.size() > 0) {

                submitToastMessage = "Cooler Verification done for the day";
                for (int i = 0; i < counts.size(); i++) {
                    long count = counts.get(i).getCount();
                    products.add(counts.get(i).getCountDone() + " of " + count + " = " + counts.get(i).getDescription());
                }
            }else{
                products.add("0 coolers found in this outlet. There will be no adherence for any cooler scanned");
                Globals.SCAN_ADHERENCE = true;
                submitToastMessage =  "Data submitted but there will be no adherence";

            }
            mAdapter = new ArrayAdapter<>(getActivity(), R.layout.one_columns_list_item, products);
            mHistoryList.setAdapter(mAdapter);
            Toast.makeText(getActivity(), counts.size() + " record(s) found", Toast.LENGTH_LONG).show();

        }


    /**
     * The settings item is consumed without any action. Other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Scanner-view callback that only logs the text and format. Tags here arrive through
     * onActivityResult.
     */
    @Override
    public void handleResult(com.google.zxing.Result rawResult) {
        Log.v(TAG, rawResult.getText()); // Prints scan results
        Log.v(TAG, rawResult.getBarcodeFormat().toString()); // Prints the scan format (qrcode, pdf417 etc.)
    }

    /**
     * The progress dialog is closed when the activity pauses so it is not left attached to a
     * hidden window. Any failure while dismissing is ignored.
     */
    @Override
    protected void onPause() {
        if (progressBar != null && progressBar.isShowing()) {
            try {
                progressBar.dismiss();
            } catch (Exception ex) {
                // ignore
            }
        }
        super.onPause();
    }

    /**
     * Posts the saved verification to the server off the main thread. doInBackground returns an
     * empty string on success and otherwise an error message. onPostExecute reports the result and
     * then calls updateHistory in both cases.
     */
    private class SubmitCoolerVerificationTask extends AsyncTask<EquipmentMain, String, String> {

        @Override
        protected String doInBackground(EquipmentMain... params) {
            String error = "";
            EquipmentMain equipmentMain = params[0];
            Map<String, Object> data = new HashMap<>();
            SessionManager sessionManager = new SessionManager(getActivity());
            Session session = sessionManager.getSessionInfo();
            Utils.saveCompleteModule(sessionManager.getAccount(),getResources().getString(R.string.coolerVerify), getActivity());

            data.put("employee_nr", session.getEmployeeNumber());

            EquipmentBarcode search = new EquipmentBarcode();
            search.setEquipment_id(equipId);
            List<EquipmentBarcode> equipmentBarcodes = AbiApplication.db.equipmentBarcodeDAO().getAllByEquipment(equipId);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("equipment_main", equipmentMain.toJson());
                JSONArray array = new JSONArray();
                for (EquipmentBarcode code : equipmentBarcodes) {
                    array.put(code.toJson());
                }

                jsonObject.put("equipment_barcodes", array);
                data.put("details", jsonObject);

                String response = HttpHelper.postJson("saveCoolerVerification", data, getActivity(), requestRef);
                error = HttpHelper.getError(new JSONObject(response));
            } catch (JSONException e) {
                e.printStackTrace();
                error = e.getMessage();
            }

            if (error.isEmpty()) {
                // do nothing
            } else {
                Utils.saveToSync(data, "saveCoolerVerification", getActivity(), requestRef);
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                boolean hasNetwork = activeNetwork != null && activeNetwork.isConnected();
                if (!hasNetwork) error = "No network connection.";
            }

            return error;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if(s.isEmpty()) {
                SessionManager sessionManager = new SessionManager(CoolerVerificationAdherenceActivity.this);
                sessionManager.setCoolerVerificationComplete();
                Toast.makeText(getApplication(), submitToastMessage, Toast.LENGTH_LONG).show();
                updateHistory();
            }else {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                alertDialogBuilder.setMessage(s + " Data added to sync queue.");
                alertDialogBuilder.setTitle("Submitted.");
                alertDialogBuilder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        updateHistory();
                    }
                });
                alertDialogBuilder.show();

            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = new ProgressAlertDialog(CoolerVerificationAdherenceActivity.this, "Cooler Verification", "Sending data. Please wait...");
            progressBar.setCancelable(false);
            progressBar.show();
        }

    }

    /**
     * Writes the listed entries to the local database, then starts the submit task. All existing
     * EquipmentMain rows are deleted first, so only this header remains. Each entry's reason text
     * is looked up to find its reason code, which is stored as the barcode's graphic. The barcode
     * rows are inserted only when the header insert returned a positive id.
     */
    private void submitCoolerData() {

        SessionManager sessionManager = new SessionManager(getActivity());
        AbiApplication.db.equipmentMainDAO().deleteAll();
        EquipmentMain equipmentMain = new EquipmentMain();
        equipmentMain.setAccount(sessionManager.getAccount());
        equipmentMain.setComments(Globals.COMMENT);
        equipmentMain.setDate(Utils.toDateTime(new Date()));
        equipmentMain.setEmployee_nr(sessionManager.getSessionInfo().getEmployeeNumber());

        equipId = AbiApplication.db.equipmentMainDAO().addEquipmentMain(equipmentMain);

        if (equipId > 0) {
            for (ThreeColumned column : mBarcodes) {
                EquipmentBarcode equipmentBarcode = new EquipmentBarcode();
                equipmentBarcode.setBarcode(column.getColumn1().toString());
                equipmentBarcode.setEquipment_id(equipId);
                equipmentBarcode.setManual_reason(column.getColumn3().toString());
                ReasonCode reasonCode = new ReasonCode();
                reasonCode.setReason_text(column.getColumn2().toString());
                reasonCode = AbiApplication.db.reasonCodeDAO().getByReasonText(reasonCode.getReason_text());
                equipmentBarcode.setGraphic(reasonCode.getReason_code());
                AbiApplication.db.equipmentBarcodeDAO().addEquipmentBarcode(equipmentBarcode);
            }
        }
        new SubmitCoolerVerificationTask().execute(equipmentMain);
    }




    /**
     * Callback for CoolerVerificationTask. An empty result means success. A null or non-empty
     * result shows an error dialog, using a generic message for null. CrmNewActivity is opened in
     * either case.
     */
    @Override
    public void onFetchFinish(String result) {
        if (result != null && result.isEmpty()) {
            Toast.makeText(this, "Cooler tags updated successfully.", Toast.LENGTH_SHORT).show();
        } else { // something went wrong
            DialogHelper.openInformation(this, "Error refreshing.", result == null ? "Oops. Something went wrong." : result);
        }
        startActivity(new Intent(this.getApplication(), CrmNewActivity.class));
    }

    /**
     * For each listed tag that matches a stored tag for the account, raises countDone on the
     * account's history row with the tag's description, then opens CrmNewActivity. Tags with no
     * match leave the counts unchanged.
     */
    private void updateHistory() {

        SessionManager sessionManager = new SessionManager(getActivity());
        for (ThreeColumned column : mBarcodes) {

            TagNumber tagNumber = new TagNumber();
            tagNumber.setAccount(sessionManager.getAccount());
            tagNumber.setTag_number(column.getColumn1().toString());

            List<TagNumber> tags = AbiApplication.db.tagNumberDAO().getAllByAccountAndTag(sessionManager.getAccount(), tagNumber.getTag_number());
            if (tags != null && !tags.isEmpty()) {
                TagNumber tag = tags.get(0);
                VerificationHistory verification = new VerificationHistory();
                verification.setAccount(sessionManager.getAccount());
                verification.setDescription(tag.getTag_description());
                List<VerificationHistory> counts = AbiApplication.db.verificationHistoryDAO().getAllByAccount(verification.getAccount());
                VerificationHistory match = null;
                // If several history rows share the description, the last one wins.
                for (VerificationHistory count : counts) {
                    if (TextUtils.equals(count.getDescription(), verification.getDescription())) {
                        match = count;
                    }
                }
                verification = match;
                // Counts never exceed the total. For example, with count 2 and countDone 2 no
                // update is written, while countDone 1 becomes 2. The updated row keeps the
                // existing id.
                if (verification != null && verification.getCountDone() < verification.getCount()) {
                    long done = verification.getCountDone() + 1;
                    VerificationHistory updatedVerification = new VerificationHistory();
                    updatedVerification.setAccount(sessionManager.getAccount());
                    updatedVerification.setCount(verification.getCount());
                    updatedVerification.setCountDone(done);
                    updatedVerification.setDescription(verification.getDescription());
                    updatedVerification.setId(verification.getId());
                    long updated = AbiApplication.db.verificationHistoryDAO().addVerificationHistory(updatedVerification);
                    Log.i("Cooler Count Update", (String.format("Count updated %d: %s", updated, updatedVerification.toString())));
                }
            }
        }
        Toast.makeText(CoolerVerificationAdherenceActivity.this, "Cooler counts updated successfully.", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(CoolerVerificationAdherenceActivity.this.getApplication(), CrmNewActivity.class));
    }

    /**
     * A real category filters the full reason list down to that category, adds the placeholder
     * back at the top, and enables the reason spinner. The placeholder category disables the
     * reason spinner and resets it to its first item.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (position > 0) {
            List<ReasonCode> categoryReason = new ArrayList<ReasonCode>();

            for (ReasonCode reason : mReasons) {
                String selected =  mCoolerReasonsCategory.getSelectedItem().toString();
                if (reason.getCategory().equals(selected)) {
                    categoryReason.add(reason);
                }

            }
            categoryReason.add(0, new ReasonCode(0, "", "", "", "Please select..."));
            mCoolerReasons.setAdapter(new ArrayAdapter<ReasonCode>(getActivity(),
                    android.R.layout.simple_spinner_item, categoryReason));
            mCoolerReasons.setEnabled(true);
        } else if (position == 0) {
            mCoolerReasons.setEnabled(false);
            mCoolerReasons.setSelection(0);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Returns this activity as the Context for the getActivity() calls throughout.
     */
    public Context getActivity() {
        return this;
    }

}
