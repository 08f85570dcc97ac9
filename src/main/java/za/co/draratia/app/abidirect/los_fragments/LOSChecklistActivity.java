/*
 * Builds a checklist form at runtime from rows read through the local database DAOs, validates the
 * answers, stores them as a result with its items and posts them to a server, queueing them for a
 * later sync when posting fails. onCreate picks the checklist id, wires the submit button and
 * calls processChecklistFromSQLite, which creates one group per checklist item and hands the
 * item's options to processChecklistItem. That method builds a widget per option and registers the
 * input widgets in mQuestions. On submit, validateChecklist walks mQuestions, and validateInput
 * both checks each visible widget and appends a ResultItem to mResults. The stored result then
 * goes to SubmitChecklistTask, which rereads the items from the database, sends them and finishes
 * the activity.
 */
package za.co.draratia.app.abidirect.los_fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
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
import za.co.draratia.app.abidirect.beans.WidgetMeta;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.Result;
import za.co.draratia.app.abidirect.beans.db.ResultItem;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.custom_layout.CheckBoxGroupView;
import za.co.draratia.app.abidirect.los_model.LOSChecklist;
import za.co.draratia.app.abidirect.los_model.LOSChecklistItem;
import za.co.draratia.app.abidirect.los_model.LOSChecklistOption;
import za.co.draratia.app.abidirect.utils.DialogHelper;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.ProgressAlertDialog;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;
import za.co.draratia.app.abidirect.utils.Validation;
import za.co.draratia.app.abidirect.views.DateView;
import za.co.draratia.app.abidirect.views.TimeView;

/**
 * The activity is passed as listener to each radio group, but its listener methods have empty
 * bodies, so answers have no effect until submit reads them.
 */
public class LOSChecklistActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {


    String TAG = "LOSChecklistActivity";
    /**
     * Copied into every submitted result as its include-in-adherence value; nothing in this class
     * changes it.
     */
    String INCLUDE_IN_ADHERENCE = "";
    private ProgressAlertDialog progressBar;
    /**
     * Set to true when a valid submit starts and back to false when there is nothing to send.
     */
    private boolean mRequestInitiated = false;
    public static final String ARG_CHECKLIST_ID = "checklist_id";
    private long mChecklistId;
    /**
     * Widgets to validate. Single-input questions are keyed by checklist item id and checkboxes by
     * negated option id. A later put under the same item id replaces the earlier widget.
     */
    private Map<Long, View> mQuestions = new HashMap<>();
    /**
     * Rebuilt by each validateChecklist call; holds one ResultItem per answered widget, in the
     * order mQuestions iterates.
     */
    private List<ResultItem> mResults;
    HashMap<Integer, Integer> checkboxMap;
    private View mSubmitStatusView;
    private View mOutletInfoView;
    Button submit;
    /**
     * Reference sent with the post and with the sync queue entry, so both carry the same value for
     * one activity instance.
     */
    String requestRef = "";
    private final int EVEN_BACKGROUND = android.R.color.white;
    private final int ODD_BACKGROUND = android.R.color.transparent;
    /**
     * Background for the next group created by createGroupTitle; it flips between the two
     * constants after each group.
     */
    private int mCurrentBackground = android.R.color.white;
    /**
     * Checklist whose items are rendered and whose id goes on the stored result.
     */
    int CHECKLIST_ID;
    /**
     * Static copy of the checklist id, filled only when a result is submitted.
     */
    public static int chkID;
    private LinearLayout mContainer;

    /**
     * Appends a padded vertical block with a bold upper-case title and a one-pixel grey divider to
     * the container, then returns the block so callers can add question widgets below the divider.
     * Each call flips mCurrentBackground, so consecutive groups alternate between white and
     * transparent.
     */
    private LinearLayout createGroupTitle(String title, ViewGroup container){
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        LinearLayout outer = new LinearLayout(LOSChecklistActivity.this);
        outer.setOrientation(LinearLayout.VERTICAL);
        outer.setLayoutParams(params);
        outer.setBackgroundColor(getResources().getColor(mCurrentBackground));
        outer.setPadding(10, 5, 10, 5);

        TextView groupTitle = new TextView(LOSChecklistActivity.this);
        groupTitle.setText(title);
        groupTitle.setAllCaps(true);
        groupTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        outer.addView(groupTitle);

        View line = new View(LOSChecklistActivity.this);
        line.setBackgroundColor(getResources().getColor(android.R.color.darker_gray));
        ViewGroup.LayoutParams lparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        outer.addView(line, lparams);

        // Alternate the background colour of consecutive groups
        if (mCurrentBackground == EVEN_BACKGROUND) mCurrentBackground = ODD_BACKGROUND;
        else mCurrentBackground = EVEN_BACKGROUND;

        container.addView(outer);
        return outer;
    }

    /**
     * Runs validateInput on every registered widget and returns true only if all of them pass. The
     * &= operator does not short-circuit, so validateInput keeps running after a failure: every
     * radio group can still show its error and mResults still collects the other answers. Because
     * mQuestions is a HashMap, neither the check order nor the result order follows the screen.
     */
    private boolean validateChecklist(){
        boolean result = true;

        mResults = new ArrayList<>();
        for(Map.Entry<Long, View> entry: mQuestions.entrySet()){
            Long key = entry.getKey();
            View v = entry.getValue();

            result &= validateInput(v, key);
            Log.i(TAG, "KEY::: " + key + "  -  VALUE::: "+v.getId());
            Log.i(TAG, ""+result);
        }

        return result;
    }

    /**
     * Checks one widget and, when it holds an answer, appends a ResultItem built from the
     * WidgetMeta in its tag. Views that are null or not shown pass without recording anything, and
     * so do view types that match no branch. The instanceof tests run in the order written, so a
     * view matching several types takes the first matching branch.
     */
    private boolean validateInput(View v, Long key) {

        ResultItem item = new ResultItem();
        WidgetMeta meta;

        // isShown is false when the view or any ancestor is not visible, so hidden questions never
        // block a submit.
        if(v != null && v.isShown()){
            Log.i(TAG, "View is shown...");

            if(v instanceof DateView){
                Log.i(TAG, "View is the instance of Date");
                DateView textView = (DateView) v;
                // A date or time widget without a value fails regardless of the mandatory flag.
                if (!Validation.hasDate(textView)) {
                    Log.i(TAG, "This validation has no Date");
                    return false;
                }else{
                    Log.i(TAG, "This validation has date...");
                    WidgetMeta metas = (WidgetMeta)textView.getTag();

                    item.setChecklistItemId(metas.getChecklistItemId());
                    item.setChecklistOptionId(metas.getChecklistOptionId());
                    item.setChecklistText(textView.getText().toString());
                    mResults.add(item);
                }
            }

            else if(v instanceof TimeView){
                Log.i(TAG, "Instance of TimeView...");
                TimeView tv = (TimeView) v;

                if (!Validation.hasTime(tv)) {
                    Log.i(TAG, "Has no time...");
                    return false;
                }else{
                    Log.i(TAG, "Has time...");
                    WidgetMeta metas = (WidgetMeta)tv.getTag();

                    item.setChecklistItemId(metas.getChecklistItemId());
                    item.setChecklistOptionId(metas.getChecklistOptionId());
                    item.setChecklistText(tv.getText().toString());
                    mResults.add(item);
                }
            }

            else if(v instanceof EditText){
                Log.i(TAG, "Instance of EditText...");

                EditText txtEdt = (EditText) v;
                meta = (WidgetMeta)txtEdt.getTag();

                // A mandatory text field must hold text. An optional one passes either way and is
                // recorded only when it is non-empty.
                if(meta.isMandatory()){
                    Log.i(TAG, "Meta is Mandatory...");
                    if (!Validation.hasText(txtEdt, "")) {
                        Log.i(TAG, "VAlidation has no EditText");
                        return false;
                    }else{
                        Log.i(TAG, "Meta has text...");

                        LOSChecklistOption option = new LOSChecklistOption();
                        option.setId((int)meta.getChecklistOptionId());
                        // The looked-up option is discarded; the ids written to the item come from
                        // the tag.
                        AbiApplication.db.losChecklistOptionDAO().getByExample(option.getId());

                        item.setChecklistItemId(meta.getChecklistItemId());
                        item.setChecklistOptionId(meta.getChecklistOptionId());
                        item.setChecklistText(txtEdt.getText().toString());

                        mResults.add(item);
                    }
                }else{
                    if(txtEdt.getText().length() > 0){
                        LOSChecklistOption option = new LOSChecklistOption();
                        option.setId((int)meta.getChecklistOptionId());
                        AbiApplication.db.losChecklistOptionDAO().getByExample(option.getId());

                        item.setChecklistItemId(meta.getChecklistItemId());
                        item.setChecklistOptionId(meta.getChecklistOptionId());
                        item.setChecklistText(txtEdt.getText().toString());
                        mResults.add(item);
                    }
                }
            }

            else if(v instanceof Spinner) {
                Spinner sp = (Spinner) v;

                // Whether position zero counts as selected is decided by Validation.valueSelected.
                if (!Validation.valueSelected(sp)) {
                    return  false;
                }else{
                    Object data = v.getTag();

                    // The tag is the list of WidgetMeta built in processChecklistItem, one per
                    // real entry, in spinner order.
                    if(data instanceof List){
                        List<WidgetMeta> metas = (List<WidgetMeta>) v.getTag();
                        // The first spinner entry is the "Select..." placeholder
                        int spinnerIndex = ((Spinner)v).getSelectedItemPosition() - 1;

                        if(spinnerIndex < metas.size()){
                            WidgetMeta wm = metas.get(spinnerIndex);
                            item.setChecklistItemId(wm.getChecklistItemId());
                            item.setChecklistOptionId(wm.getChecklistOptionId());
                            mResults.add(item);
                        }
                    }
                }
            }

            else if(v instanceof RadioGroup){
                RadioGroup rg = (RadioGroup)v;

                TextView errorText = new TextView(LOSChecklistActivity.this);

                // getCheckedRadioButtonId returns -1 when no button in the group is checked.
                if(rg.getCheckedRadioButtonId() == -1){
                    // The group tag carries only the mandatory flag; item and option ids come from
                    // each button's own tag.
                    WidgetMeta metas = (WidgetMeta)rg.getTag();

                    // An unchecked optional group, or an empty one, passes and records nothing.
                    if(rg.getChildCount() > 0){
                        if(metas.isMandatory()){
                            errorText.setText("Please select at least one.");
                            errorText.setError("");
                            errorText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            errorText.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                            // The label is inserted only while child 0 is still a radio button, so
                            // repeated failed submits add at most one error label per group.
                            if(rg.getChildAt(0) instanceof RadioButton){
                                rg.addView(errorText, 0);
                            }
                            return false;
                        }
                    }
                }else{

                    // Buttons were given ids 1, 2, 3 and so on within their group, so the lookup
                    // is limited to this group rather than the whole window.
                    View checked = rg.findViewById(rg.getCheckedRadioButtonId());
                    if(checked != null && checked instanceof RadioButton){
                        WidgetMeta wm = (WidgetMeta)checked.getTag();
                        item.setChecklistItemId(wm.getChecklistItemId());
                        item.setChecklistOptionId(wm.getChecklistOptionId());
                        item.setChecklistText("");
                        mResults.add(item);

                        errorText.setText("");
                        // Removes error labels added by earlier failed submits. Walking backward
                        // keeps the indices of unvisited children valid as views are removed.
                        for(int c = rg.getChildCount() - 1; c >= 0; c--){
                            if(!(rg.getChildAt(c) instanceof RadioButton)){
                                rg.removeViewAt(c);
                            }
                        }
                    }
                }
            }

            else if(v instanceof CheckBox){

                if(v.isShown()) {

                    Log.i(TAG, "Instance of CheckBox...");

                    CheckBox chkBox = (CheckBox) v;
                    meta = (WidgetMeta) chkBox.getTag();

                    // An unchecked checkbox fails only when its item is mandatory and no other
                    // checkbox of that item is checked.
                    if (chkBox.isChecked()) {
                        item.setChecklistItemId(meta.getChecklistItemId());
                        item.setChecklistOptionId(meta.getChecklistOptionId());
                        item.setChecklistText("");
                        mResults.add(item);
                    } else {
                        Log.i(TAG, "CheckBox is NOT Checked...");
                        // For example, with two checkboxes on a mandatory item and only the second
                        // ticked, the first passes because isAnyCheckboxChecked finds the second,
                        // and the second records its option.
                        return !meta.isMandatory() || isAnyCheckboxChecked(meta.getChecklistItemId());
                    }
                }
            }
        }

        return true;
    }

    /**
     * Scans every registered widget for a checked checkbox whose tag names the given item.
     * Checkboxes are the only widgets keyed by option id, so every checkbox of an item is found
     * here. The cost grows with the total number of questions.
     */
    private boolean isAnyCheckboxChecked(long itemId){
        for(View q : mQuestions.values()){
            if(q instanceof CheckBox && ((CheckBox) q).isChecked()
                    && ((WidgetMeta) q.getTag()).getChecklistItemId() == itemId){
                return true;
            }
        }
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_los_checklist);


        // With extras present, a missing "id" key gives Bundle.getInt's default of 0. With no
        // extras at all, the activity falls back to checklist 3.
        Bundle b = getIntent().getExtras();

        int value;

        if(b != null){
            value = b.getInt("id");

            CHECKLIST_ID = value;
        }else{
            CHECKLIST_ID = 3;
        }

        mContainer = (LinearLayout)findViewById(R.id.forms_container);
        mSubmitStatusView = findViewById(R.id.forms_ll_layout);
        mOutletInfoView = findViewById(R.id.forms_form_container);

        submit = (Button) findViewById(R.id.forms_btn_next);



        // A click validates first. Invalid input is only logged, and any error labels added by
        // validateInput stay on screen.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(validateChecklist()){
                    Log.i(TAG, "Success: Valid Data");

                    mRequestInitiated = true;
                    Utils.hideSoftKeyboard(mContainer);


                    // Collect Checklist results

                    Context context = getApplicationContext();
                    // Result header fields come from the session and from the outlet stored for
                    // the session's account.
                    SessionManager sess = new SessionManager(context);
                    Session session = sess.getSessionInfo();

                    Outlet outlet = new Outlet();
                    outlet.setAccount(sess.getAccount());

                    // The new Outlet only carries the account number; it is replaced by the
                    // database row.
                    outlet = AbiApplication.db.outletDAO().getOutlet(outlet.getAccount());

                    Result r = new Result();
                    r.setResultLogId(sess.getLogId());


                    // mChecklistId and the static chkID are filled only here, at submit time.
                    mChecklistId = CHECKLIST_ID;
                    chkID = CHECKLIST_ID;
                    r.setChecklistId(mChecklistId);
                    r.setAccount(sess.getAccount());
                    r.setEmployeeNr(session.getEmployeeNumber());

                    // One Date feeds both the full timestamp and the simple date, so the two
                    // fields agree.
                    Date date = new Date();
                    String dateTime = Utils.toDateTime(date);
                    r.setResultDate(Utils.toSimpleDate(date));

                    r.setChannel(outlet.getSales_sector());
                    r.setDistrict(outlet.getSalesOffice());
                    r.setSubtrade(outlet.getSubtrade());
                    r.setComments(Globals.COMMENT);
                    r.setContact(Globals.FORM_CONTACT_DETAIL);
                    r.setIncludeInAdherence(INCLUDE_IN_ADHERENCE);
                    r.setDateTime(dateTime);

                    // A result with no items is neither stored nor sent.
                    if(mResults.size() == 0){
                        DialogHelper.openInformation(LOSChecklistActivity.this, "Submitting", "No data entered. Please fill in some information");
                        mRequestInitiated = false;
                        return;
                    }

                    // The result row is written first because its generated id is needed as the
                    // parent id of every item.
                    long resultId = AbiApplication.db.resultDAO().addResult(r);

                    // A non-positive id is treated as a failed insert: the user is told, and the
                    // activity closes without sending anything.
                    if(resultId > 0){
                        for(ResultItem item : mResults){
                            item.setResultId(resultId);
                            AbiApplication.db.resultItemDAO().addResultItem(item);
                        }

                        r.setId(resultId);

                        // The task reads the items back from the database by this id, so the id
                        // must be set before execute is called.
                        new SubmitChecklistTask().execute(r);
                    }else{
                        Toast.makeText(getApplication(), "Error saving checklist results.", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                }else{
                    Log.i(TAG, "ERROR: Invalid Data!!!");
                }
            }
        });


        Date date = new Date();
        // Built once per activity instance by appending the current time in milliseconds to the
        // device's ANDROID_ID.
        requestRef = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID)  + date.getTime();

        // The form is built synchronously on the main thread between these two calls, so the
        // progress view covers only the build.
        showProgress(true);
        processChecklistFromSQLite();

    }



    /**
     * Posts a stored result off the main thread. onPreExecute shows a non-cancellable dialog.
     * doInBackground returns an empty string on success or an error message otherwise.
     * onPostExecute reports the outcome, dismisses the dialog and finishes the activity either
     * way.
     */
    private class SubmitChecklistTask extends AsyncTask<Result, String, String>{
        @Override
        protected String doInBackground(Result... results) {
            // Stays "Error" only if neither the post nor the JSON handling assigns a value.
            String result = "Error";
            Result r = results[0];

            Log.i(TAG, new Gson().toJson(r));

            Map<String, Object> details = new HashMap<>();
            // The payload puts employee_nr at the top, with details holding results (the result
            // JSON) and results_items (an array of item JSON).
            details.put("employee_nr", new SessionManager(getApplicationContext()).getSessionInfo().getEmployeeNumber());

            ResultItem item = new ResultItem();
            item.setResultId(r.getId());
            // Items come from the database rather than from mResults, so the payload matches what
            // was stored.
            List<ResultItem> itemList = AbiApplication.db.resultItemDAO().getAllByResult(item.getResultId());

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("results", r.toJson());
                JSONArray jsonArray = new JSONArray();
                for(ResultItem i : itemList){
                    jsonArray.put(i.toJson());
                }
                jsonObject.put("results_items", jsonArray);
                details.put("details", jsonObject);

                String response = HttpHelper.postJson("saveLOSChecklistResults", details, LOSChecklistActivity.this, requestRef);
                JSONObject responseObject = new JSONObject(response);
                // An empty string from HttpHelper.getError is treated as success, both below and
                // in onPostExecute.
                result = HttpHelper.getError(responseObject);

            } catch (JSONException e) {
                e.printStackTrace();
                result = e.getMessage();
            }

            // On any error, queue the request for a later sync
            if(!result.isEmpty()){
                // The same details, endpoint name and request reference are queued, so a later
                // sync repeats this exact request.
                Utils.saveToSync(details, "saveLOSChecklistResults", getApplicationContext(), requestRef);

                ConnectivityManager cm =
                        (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                boolean isConnected = activeNetwork != null &&
                        activeNetwork.isConnected();

                // When offline, the server or parse message is replaced by a plain no-network
                // message; the request is still queued.
                if(!isConnected){
                    result = "No network connection.";
                }
            }

            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if(result.isEmpty()){
                Toast.makeText(LOSChecklistActivity.this, "Checklist completed.", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(LOSChecklistActivity.this, result + " Data added to sync queue.", Toast.LENGTH_LONG).show();
            }
            // Runs on the main thread after doInBackground, which is why the toasts and the dialog
            // dismissal happen here.
            progressBar.dismiss();
            finish();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressBar = new ProgressAlertDialog(LOSChecklistActivity.this, "Forms", "Sending data. Please wait...");
            progressBar.setCancelable(false);
            progressBar.show();
        }
    }


    /**
     * Loads the checklist for CHECKLIST_ID and, for each of its items, creates a group block and
     * renders the item's options. A missing checklist, or one with no items, leaves the form
     * empty. The progress view is hidden in every case.
     */
    private void processChecklistFromSQLite(){


        LOSChecklist selectedChecklist =  AbiApplication.db.losChecklistDAO().getByExample(CHECKLIST_ID);
        Gson gson = new Gson();
        String checklist = gson.toJson(selectedChecklist);

        Log.i(TAG, "CHECKLIST: "+checklist);

        List<LOSChecklistItem> selectedItems = new ArrayList<>();
        List<LOSChecklistOption> chkOptions = new ArrayList<>();

        LOSChecklistItem chkItem = new LOSChecklistItem();
        if(selectedChecklist != null){
            chkItem.setChecklist_id(selectedChecklist.getId());
        }

        String items;
        if(selectedChecklist  != null){

            selectedItems = AbiApplication.db.losChecklistItemDAO().getAllByChecklist(selectedChecklist.getId());
            gson = new Gson();
            items = gson.toJson(selectedItems);

            Log.i(TAG, "SELECTED ITEMS: "+items);

            if(!selectedItems.isEmpty()){
                for(LOSChecklistItem i: selectedItems){

                    // The group is created before the options are checked, so an item with no
                    // options still shows an empty block and still shifts the background
                    // alternation.
                    LinearLayout inner = createGroupTitle("", mContainer);

                    chkOptions = AbiApplication.db.losChecklistOptionDAO().getAllByItem(i.getId());

                    gson = new Gson();
                    items = gson.toJson(chkOptions);

                    Log.i(TAG, "OPTIONS: " + items);

                    if(!chkOptions.isEmpty()){
                        processChecklistItem(i, inner, chkOptions);
                    }else {
                        Log.i(TAG, "ERROR 1: No Options...");
                        // The same query is run a second time before falling back.
                        chkOptions =  AbiApplication.db.losChecklistOptionDAO().getAllByItem(i.getId());

                        if(!chkOptions.isEmpty()){
                            processChecklistItem(i, inner, chkOptions);
                        }else {
                            Log.i(TAG, "ERROR 2: Still No Options...");
                            // Option row 1 is used only if it belongs to this item; otherwise the
                            // item gets no widgets.
                            LOSChecklistOption option = AbiApplication.db.losChecklistOptionDAO().getByExample(1);
                            Log.i(TAG, gson.toJson(option));

                            if(option != null && option.getChecklist_items_id() == i.getId()){
                                chkOptions.add(option);
                                processChecklistItem(i, inner, chkOptions);
                            }
                        }
                    }
                }
            }else{
                Log.i(TAG, "ERROR: No Items...");
            }
        }

        showProgress(false);
    }


    /**
     * Writes the string to a fixed file path. FileOutputStream opens without append, so any
     * earlier content is replaced. Failures are only logged. The lock is the activity instance.
     */
    void writeToInternal(String jsonStr) {
        synchronized (this){
        File myFile = new File("/mnt/sdcard/Android/", "nazo_lezo.json");
        try {
            myFile.createNewFile();
            FileOutputStream fOut = new FileOutputStream(myFile);
            OutputStreamWriter myOutWriter =
                    new OutputStreamWriter(fOut);
            myOutWriter.append(jsonStr.toString());
            myOutWriter.close();
            fOut.flush();
            fOut.close();

            Log.i("File", myFile.getAbsolutePath());
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());

            e.printStackTrace();

        }


        }
    }


    /**
     * Renders one checklist item: a bold description, then one widget per option chosen by the
     * option's type string, then any radio group or spinner collected across the options. Every
     * widget's tag is a WidgetMeta carrying the item id, the option id and the item's mandatory
     * flag, which validateInput reads back.
     */
    private void processChecklistItem(LOSChecklistItem i, ViewGroup inner, List<LOSChecklistOption> chkOptions) {

        TextView itemDescription = new TextView(LOSChecklistActivity.this);
        itemDescription.setText(i.getDescription());
        itemDescription.setTypeface(null, Typeface.BOLD);
        // Recreated for each item, so after the loop it maps only this item's id to the option id
        // of its last checkbox.
        checkboxMap = new HashMap<Integer, Integer>();

        inner.addView(itemDescription);

        long itemId = i.getId();

        WidgetMeta meta;
        LOSChecklistOption checklistOption;
        // Created up front and added only if options fill them, so all radio options of one item
        // share one group and all select options share one spinner.
        RadioGroup radioGroup = new RadioGroup(this);
        CheckBoxGroupView checkBoxGroupView = new CheckBoxGroupView(this, null);
        Spinner spinner = new Spinner(this);
        List<WidgetMeta> metaList = new ArrayList<>();
        List<String> spinnerItems = new ArrayList<>();
        // Placeholder at position 0. metaList gets no entry for it, which is why validateInput
        // subtracts one from the selected position.
        spinnerItems.add("Select...");
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        for(int j=0; j<chkOptions.size(); j++){
            checklistOption = chkOptions.get(j);


            // The mandatory flag belongs to the item, so every option widget of one item shares
            // it.
            boolean mandatory = i.getMandatory() > 0 ? true : false;

            meta = new WidgetMeta();

            meta.setChecklistItemId(itemId);
            meta.setChecklistOptionId(checklistOption.getId());
            meta.setMandatory(mandatory);

            if ("checkbox".equals(checklistOption.getOption_description())) {
                Log.i(TAG, "Checkbox");
                CheckBox cb = new CheckBox(LOSChecklistActivity.this);
                cb.setText(checklistOption.getDescription());
                cb.setId(checklistOption.getId());

                meta.setPosition(j);

                cb.setTag(meta);

                // Checkboxes are keyed by their negated option id instead, so every checkbox of an
                // item is validated and none shares a key with another item's id.
                mQuestions.put(-meta.getChecklistOptionId(), cb);

                checkboxMap.put(checklistOption.getChecklist_items_id(), checklistOption.getId());

                inner.addView(cb);
            }

            // Type strings are tested in separate if statements rather than else-if, so each
            // option is compared against every type. From here on the type must be non-null, since
            // equals is called on it.
            if (checklistOption.getOption_description().equals("radio")) {

                Log.i(TAG, "Radio Button");
                RadioButton radioButton = new RadioButton(this);
                radioButton.setText(checklistOption.getDescription());
                // Ids start at 1 within each group; validateInput relies on this when it looks up
                // a checked button inside its own group.
                radioButton.setId(radioGroup.getChildCount() + 1);
                long variant = checklistOption.getId();

                if(chkOptions.size() > 0){

                    // The option id is stored as the variant.
                    meta.setVariant(variant);
                }else{
                    meta.setVariant(0);
                }

                radioButton.setTag(meta);
                radioGroup.addView(radioButton);
            }

            if ("string".equals(checklistOption.getOption_description())
                    || checklistOption.getOption_description().equals("text")) {

                if( !"".equals(checklistOption.getDescription())){
                    TextView text = new TextView(LOSChecklistActivity.this);
                    text.setText(checklistOption.getDescription());
                    text.setLayoutParams(lp);
                    inner.addView(text);
                }

                LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                EditText editText = (EditText) inflater.inflate(R.layout.component_edittext, null);
                editText.setSingleLine(true);
                editText.setTag(meta);

                // Text-style inputs use the item id as key, so if an item has several of them,
                // only the last one stays registered for validation.
                mQuestions.put((long) i.getId(), editText);
                inner.addView(editText);
            }

            if(checklistOption.getOption_description().equals("gps")){
                // GPS, barcode and photo options only show a placeholder image. They are not put
                // in mQuestions, so they are neither validated nor recorded.
                ImageView gpsImage = new ImageView(this);
                gpsImage.setImageResource(R.drawable.nogps);
                gpsImage.setTag(meta);

                inner.addView(gpsImage);
            }

            if(checklistOption.getOption_description().equals("barcode")){
                ImageView barcodeImage = new ImageView(this);
                barcodeImage.setImageResource(R.drawable.barcode);
                barcodeImage.setTag(meta);

                inner.addView(barcodeImage);
            }

            if(checklistOption.getOption_description().equals("photo")){
                ImageView photo = new ImageView(this);
                photo.setImageResource(R.drawable.noimage);
                photo.setTag(meta);

                inner.addView(photo);
            }

            if(checklistOption.getOption_description().equals("textarea")){

                if( !"".equals(checklistOption.getDescription())){
                    TextView text = new TextView(LOSChecklistActivity.this);
                    text.setText(checklistOption.getDescription());
                    text.setLayoutParams(lp);
                    inner.addView(text);
                }

                LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                EditText textarea = (EditText) inflater.inflate(R.layout.component_edittext, null);
                textarea.setSingleLine(true);
                textarea.setTag(meta);
                textarea.setSingleLine(false);
                textarea.setLines(3);
                textarea.setMaxLines(5);
                textarea.setVerticalScrollBarEnabled(true);
                textarea.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                mQuestions.put((long) i.getId(), textarea);

                inner.addView(textarea);
            }

            if("label".equals(checklistOption.getOption_description())){
                TextView text = new TextView(LOSChecklistActivity.this);

                if( !"".equals(checklistOption.getDescription())){
                    text.setText(checklistOption.getDescription());
                    text.setLayoutParams(lp);
                    text.setPadding(0,10,0, 20);
                    text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bullet_point, 0, 0, 0);
                    inner.addView(text);
                }
                // Labels are registered as questions only when the item has none yet. A plain
                // TextView matches no branch in validateInput, so a label always passes and
                // records nothing.
                if(!mQuestions.containsKey((long) i.getId())){
                    mQuestions.put((long) i.getId(), text);
                }
            }

            if("select".equals(checklistOption.getOption_description())){
                // Entries are added in option order, which keeps spinnerItems and metaList aligned
                // with a one-entry offset.
                spinnerItems.add(checklistOption.getDescription());
                metaList.add(meta);
            }

            if("email".equals(checklistOption.getOption_description())){
                if(!checklistOption.getDescription().equals("")){
                    TextView text = new TextView(LOSChecklistActivity.this);
                    text.setText(checklistOption.getDescription());
                    text.setLayoutParams(lp);
                    inner.addView(text);
                }

                LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                EditText email = (EditText) inflater.inflate(R.layout.component_email, null);
                email.setTag(meta);

                mQuestions.put((long) i.getId(), email);
                inner.addView(email);
            }

            if("double".equals(checklistOption.getOption_description())){
                if(!checklistOption.getDescription().equals("")){
                    TextView text = new TextView(LOSChecklistActivity.this);
                    text.setText(checklistOption.getDescription());
                    text.setLayoutParams(lp);
                    inner.addView(text);
                }
                LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                EditText doubleTxt = (EditText) inflater.inflate(R.layout.component_double_text, null);
                doubleTxt.setTag(meta);

                mQuestions.put((long) i.getId(), doubleTxt);
                inner.addView(doubleTxt);
            }

            if(checklistOption.getOption_description().equals("time")){
                // TimePicker and DatePicker are not DateView or TimeView, and they are not
                // registered, so their values are never submitted.
                TimePicker timePicker = new TimePicker(this);
                timePicker.setTag(meta);
                timePicker.setLayoutParams(lp);
                inner.addView(timePicker);
            }

            if(checklistOption.getOption_description().equals("date")){
                DatePicker datePicker = new DatePicker(this);
                datePicker.setTag(meta);
                datePicker.setLayoutParams(lp);
                inner.addView(datePicker);
            }

            if("int".equals(checklistOption.getOption_description()) || checklistOption.getOption_description().equals("number") ){
                if(!checklistOption.getDescription().equals("")){
                    TextView text = new TextView(LOSChecklistActivity.this);
                    text.setText(checklistOption.getDescription());
                    text.setLayoutParams(lp);
                    inner.addView(text);
                }
                LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                EditText numberTxt = (EditText) inflater.inflate(R.layout.component_edittext, null);
                numberTxt.setSingleLine(true);
                numberTxt.setInputType(InputType.TYPE_CLASS_NUMBER);
                numberTxt.setLayoutParams(lp);
                numberTxt.setTag(meta);

                mQuestions.put((long)i.getId(), numberTxt);
                inner.addView(numberTxt);
            }
        }

        // Added once after the loop, below the item's other widgets. It is registered under the
        // item id, replacing any text input or label registered for the same item.
        if(radioGroup.getChildCount() > 0){
            radioGroup.setOnCheckedChangeListener(this);
            // This meta holds only the mandatory flag, with no item or option ids.
            meta = new WidgetMeta();

            if(i.getMandatory() > 0){
                meta.setMandatory(true);
            }else{
                meta.setMandatory(false);
            }

            radioGroup.setTag(meta);
            mQuestions.put((long) i.getId(), radioGroup);
            inner.addView(radioGroup);
        }

        // More than one entry means at least one select option besides the placeholder.
        if(spinnerItems.size() > 1){
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, spinnerItems);
            spinner.setAdapter(adapter);
            spinner.setTag(metaList);
            mQuestions.put((long) i.getId(), spinner);
            inner.addView(spinner);
        }
    }

    /**
     * Cross-fades the status view and the form view. On API 13 and newer, both views are made
     * visible so the alpha animation can be seen, and each end listener then sets the faded-out
     * view to GONE. Older versions switch visibility at once.
     */
    private void showProgress(final boolean show){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            mSubmitStatusView.setVisibility(View.VISIBLE);
            mSubmitStatusView.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mSubmitStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });

            mOutletInfoView.setVisibility(View.VISIBLE);
            mOutletInfoView.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mOutletInfoView.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });
        } else {
            mSubmitStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
            mOutletInfoView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {

        // Only a default case exists, so clicks routed here do nothing; the submit button uses its
        // own listener.
        switch (view.getId()){

            default:

                break;

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

    }
}
