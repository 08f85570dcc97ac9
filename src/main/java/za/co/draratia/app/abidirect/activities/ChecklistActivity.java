/*
 * Builds a checklist form at runtime from the local database, checks the answers, stores them as a
 * Result with its ResultItems, and posts them to the server, queuing the payload for later sync
 * when the post fails. onCreate calls processChecklists, which reads the checklist id from Globals
 * and, for each item, adds a titled group through createGroupTitle and fills it through
 * processChecklistItem. processChecklistItem registers each answerable widget in mQuestions. The
 * next button runs validateChecklist, which calls validateInput on every registered view; answers
 * collect in the shared mResults list, and checkbox answers are added there by their listeners as
 * boxes change. On success the Result and items are written locally and SubmitChecklistTask posts
 * them, then either a score dialog or nextPage follows.
 */
package za.co.draratia.app.abidirect.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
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
import za.co.draratia.app.abidirect.beans.WidgetMeta;
import za.co.draratia.app.abidirect.beans.db.Checklist;
import za.co.draratia.app.abidirect.beans.db.ChecklistItem;
import za.co.draratia.app.abidirect.beans.db.ChecklistOption;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.OutletChecklist;
import za.co.draratia.app.abidirect.beans.db.Result;
import za.co.draratia.app.abidirect.beans.db.ResultItem;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.custom_layout.CheckboxGroup;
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
 * Acts as listener for the next button, for compound buttons and for every radio group built in
 * processChecklistItem; checkboxes use their own anonymous listeners instead.
 */
public class ChecklistActivity extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
        , RadioGroup.OnCheckedChangeListener {

    /**
     * Holds the score dialog so its close button can dismiss it before moving on.
     */
    Dialog sDialog;
    /**
     * Copied from the loaded checklist in processChecklists and set on the Result at submission;
     * it stays empty when the checklist row is not found.
     */
    String INCLUDE_IN_ADHERENCE = "";



    public static final String ARG_CHECKLIST_ID = "checklist_id";

    /**
     * Taken from Globals.CHECKLIST_ID in processChecklists; it stays 0 when that id is not
     * positive, in which case the activity finishes.
     */
    private long mChecklistId;

    /**
     * Set when a valid submission starts. It is reset when no answers were collected or the
     * result could not be saved.
     */
    private boolean mRequestInitiated = false;
    /**
     * One view per checklist item id, and one per text field under its negated option id. A later
     * put for the same key replaces the earlier view, so of the views registered under an item's
     * id only the last is validated.
     */
    private Map<Long, View> mQuestions = new HashMap<>();
    private Map<Long, List<CheckBox>> checkboxQuestions = new HashMap<>();

    /**
     * Built once in onCreate as the device's ANDROID_ID followed by the current millisecond count,
     * and passed both to the live post and to the sync queue, so both carry the same reference for
     * one screen visit.
     */
    String requestRef = "";
    /**
     * Filled by the background task only for scored checklists; a non-empty value makes
     * onPostExecute show the score dialog instead of moving straight on.
     */
    String checklistScore = "";
    /**
     * Holds the checklist's has_score value; only the string "1" makes the task read a score from
     * the response.
     */
    String checklistHasScore = "";
    /**
     * The checklist description, shown as the checklist name in the score dialog.
     */
    String chcklistTitle = "";

    /**
     * Answers to be saved. Checkbox listeners add and remove entries as boxes change;
     * validateInput appends the other answers on each submit attempt, and onClick trims those back
     * off when an attempt fails.
     */
    private List<ResultItem> mResults;

    private LinearLayout mContainer;

    private View mSubmitStatusView;

    private View mOutletInfoView;

    private final int EVEN_BACKGROUND = android.R.color.white;
    private final int ODD_BACKGROUND = android.R.color.transparent;

    /**
     * Background for the next group title; createGroupTitle flips it after each use so adjacent
     * groups alternate.
     */
    private int mCurrentBackground = android.R.color.white;

    /**
     * Created and shown in the task's onPreExecute and dismissed in onPause.
     */
    private ProgressAlertDialog progressBar;

    String TAG = "CheckListActivity";


    /**
     * Adds a full-width vertical wrapper holding the bold, upper-case title and a 1-pixel gray
     * rule, and returns it so the item's widgets are placed inside it below the title. The wrapper
     * takes the current background and then toggles it: the first group is white, the second
     * transparent, the third white again.
     */
    private LinearLayout createGroupTitle(String title, ViewGroup container) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout wrapper = new LinearLayout(this);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.setLayoutParams(layoutParams);
        wrapper.setBackgroundColor(getResources().getColor(mCurrentBackground));
        wrapper.setPadding(10, 5, 10, 5);
        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setAllCaps(true);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        wrapper.addView(titleView);

        View separator = new View(this);
        separator.setBackgroundColor(getResources().getColor(android.R.color.darker_gray));
        wrapper.addView(separator, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        if (mCurrentBackground == android.R.color.white) {
            mCurrentBackground = android.R.color.transparent;
        } else {
            mCurrentBackground = android.R.color.white;
        }

        container.addView(wrapper);
        return wrapper;
    }

    /**
     * Runs validateInput on every registered view without stopping at the first failure. Each
     * failing radio or checkbox group therefore gets its own error label, and each passing view
     * appends its answer. Iteration follows HashMap order, so answers are not appended in item
     * order.
     */
    private boolean validateChecklist() {
        boolean result = true;
        for (Map.Entry<Long, View> entry : mQuestions.entrySet()) {
            Long key = entry.getKey();
                boolean resultInput = validateInput(entry.getValue(), key);
                result &= resultInput;
                Log.i(TAG, key + "" );
                Log.i(TAG, result + "");

        }
        return result;
    }

    @Override
    public void onClick(View v) {
        // Only the next button is handled; mRequestInitiated stays set after a successful start,
        // so later taps do nothing while the submission runs.
        switch (v.getId()) {
            case R.id.forms_btn_next:
                if (!mRequestInitiated) {
                    // The list size before validation, which is the count of checkbox answers
                    // recorded by listeners. On failure everything validation appended after it is
                    // cleared. For example, 2 checkbox answers plus 3 appended before a failing
                    // view gives 5 entries, and subList(2, 5) is cleared back to 2, so a retry
                    // does not duplicate answers.
                    int keptResults = mResults.size();
                    boolean validates = validateChecklist();
                    if (validates) {
                        mRequestInitiated = true;

                        // The keyboard is hidden before dialogs or the next screen appear.
                        Utils.hideSoftKeyboard(mContainer);

                        SessionManager sessionManager = new SessionManager(this);

                        Session sessionInfo = sessionManager.getSessionInfo();

                        Outlet outlet = new Outlet();
                        long account = sessionManager.getAccount();
                        outlet.setAccount(account);


                         // Outlets are looked up by the session account and the first one supplies
                         // channel, district and subtrade. An account with no stored outlet makes
                         // get(0) throw.
                         List<Outlet> outletList = AbiApplication.db.outletDAO().getAllByAccount(outlet.getAccount());
                         Outlet currentOutlet = outletList.get(0);


                        Result result = new Result();
                        result.setResultLogId(sessionManager.getLogId());
                        result.setChecklistId(mChecklistId);
                        result.setAccount(sessionManager.getAccount());
                        result.setEmployeeNr(sessionInfo.getEmployeeNumber());
                        Date now = new Date();
                        String nowStr = Utils.toDateTime(now);
                        result.setResultDate(Utils.toSimpleDate(now));

                        result.setChannel(currentOutlet.getSales_sector());
                        result.setDistrict(currentOutlet.getSalesOffice());
                        // The primary micro segment is stored as text and parsed here; a
                        // non-numeric value throws NumberFormatException.
                        result.setSubtrade(Long.parseLong(currentOutlet.getPrimaryMicroSegment()));
                        // Comments and contact details are read from Globals, where other screens
                        // leave them.
                        result.setComments(Globals.COMMENT);
                        result.setContact(Globals.FORM_CONTACT_DETAIL);
                        result.setIncludeInAdherence(INCLUDE_IN_ADHERENCE);

                        // Date and date-time are both derived from the same instant, so they
                        // always agree.
                        result.setDateTime(nowStr);
                        // The Result row is written only when answers were collected.
                        long resultId = mResults.size() == 0 ? 0 : AbiApplication.db.resultDAO().addResult(result);


                        // With no answers there is nothing to send; the flag is cleared so the
                        // user can fill in the form and try again.
                        if (mResults.size() == 0) {
                            DialogHelper.openInformation(getActivity(), "Submitting", "No data entered. Please fill in some information");
                            mRequestInitiated = false;
                        } else {

                            // A positive row id means the insert succeeded. Each answer is stamped
                            // with it and stored, and the id is set on the Result so the task can
                            // read the items back by it.
                            if (resultId > 0) {
                                for (ResultItem item : mResults) {
                                    item.setResultId(resultId);
                                    AbiApplication.db.resultItemDAO().addResultItem(item);
                                }


                                result.setId(resultId);
                                new SubmitChecklistTask().execute(result);



                            } else {
                                // The save failed, so the answers appended by validation are
                                // removed and the flag cleared to allow another attempt.
                                Toast.makeText(ChecklistActivity.this, "Error saving checklist results.", Toast.LENGTH_SHORT).show();
                                mResults.subList(keptResults, mResults.size()).clear();
                                mRequestInitiated = false;
                            }
                        }


                    } else {
                        // Validation failed, so the flag was never set; the partial answers from
                        // this attempt are removed before the next one.
                        DialogHelper.openInformation(getActivity(), "Error", "Please answer all the required questions.");
                        mResults.subList(keptResults, mResults.size()).clear();
                    }
                }
                break;
        }
    }





    /**
     * Records locally that this account has done this checklist, then opens the CRM screen; this
     * activity is not finished and stays on the back stack.
     */
    private void nextPage() {

        SessionManager manager = new SessionManager(this.getActivity());

        OutletChecklist oc = new OutletChecklist();
        oc.setAccount(manager.getAccount());
        oc.setChecklist_id(mChecklistId);

        AbiApplication.db.outletChecklistDAO().addOutletChecklist(oc);

        Intent intent = new Intent(getActivity(), CrmNewActivity.class);
        startActivity(intent);

    }

    /**
     * The layout and its views must be bound before showProgress uses them, and the reference must
     * exist before any submission. processChecklists builds the whole form synchronously and turns
     * the progress view off at its end.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forms);
        // Enables the action-bar home button, which onOptionsItemSelected routes to onBackPressed.
        getActionBar().setHomeButtonEnabled(true);

        findViewById(R.id.forms_btn_next).setOnClickListener(this);

        mContainer = (LinearLayout) findViewById(R.id.forms_container);

        mSubmitStatusView = findViewById(R.id.forms_ll_layout);
        mOutletInfoView = findViewById(R.id.forms_form_container);

        Date now = new Date();
        // The reference is the device id string with the current time in milliseconds appended, so
        // an id of X at time 1234 gives "X1234".
        requestRef = android.provider.Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID) + now.getTime();

        showProgress(true);

        processChecklists();
    }

    /**
     * Reads the WidgetMeta in the button's tag. When its variant is positive and the button is
     * being unchecked, the view directly after the button in its parent is hidden and removed. The
     * tag must be a WidgetMeta and a sibling must follow the button.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        WidgetMeta meta = (WidgetMeta) buttonView.getTag();
        if(meta.getVariant()>0) {
            ViewGroup parentContainer = (ViewGroup) buttonView.getParent();
            int index = parentContainer.indexOfChild(buttonView);
            if (!isChecked) {
                View view = parentContainer.getChildAt(++index);
                view.setVisibility(View.GONE);
                parentContainer.removeViewAt(index);
            }
        }
    }


    /**
     * Resets the answer list, then builds the form only when Globals holds a positive checklist
     * id; otherwise reportError closes the screen. A missing checklist row leaves the title and
     * flags at their defaults, but its items are still loaded and shown.
     */
    private void processChecklists() {
        mResults = new ArrayList<>();
        if(Globals.CHECKLIST_ID > 0) {
            mChecklistId = Globals.CHECKLIST_ID;
            Checklist checklist = AbiApplication.db.checklistDAO().getChecklist(mChecklistId);
            if (checklist != null) {
                setTitle(checklist.getDescription());
                chcklistTitle = checklist.getDescription();
                checklistHasScore =  checklist.getHas_score();
                INCLUDE_IN_ADHERENCE = checklist.getIncludeInAdherence();
            }


            ChecklistItem item = new ChecklistItem();
            item.setChecklistId(mChecklistId);

            // The example item is serialised only for logging.
            String items = new Gson().toJson(item);
            Log.e(TAG, "" + items);

            // Items are fetched by checklist id, and each one becomes a titled group filled by
            // processChecklistItem.
            List<ChecklistItem> items2 = AbiApplication.db.checklistItemDAO().getAllByExample(item.getChecklist_id());

            String displayItems2 = new Gson().toJson(items2);

            Log.e(TAG, "" + displayItems2);


            for (ChecklistItem cItem : items2) {
                LinearLayout container = createGroupTitle(cItem.getHeader(), mContainer);
                processChecklistItem(cItem, container);
            }
        }
        else{
            reportError();
        }

        // The progress view is turned off in both branches, including after reportError has called
        // finish.
        showProgress(false);

    }

    /**
     * Shows a short message and closes the activity; it is used when no checklist id is set.
     */
    private void reportError() {
        Toast.makeText(ChecklistActivity.this, "Unknown checklist.", Toast.LENGTH_SHORT).show();
        finish();
    }


    /**
     * Fields shared by all items: processChecklistItem replaces checkboxGroup and metaData for
     * each item and meta for each option. The checkbox listeners read and write the same meta
     * field, not a per-option copy.
     */
    CheckboxGroup checkboxGroup;
    WidgetMeta meta;
    List<WidgetMeta> metaData;

    /**
     * Adds the item's label, then one widget per option by type. Radio options share one
     * RadioGroup, checkbox options one CheckboxGroup and select options one Spinner. Text-like
     * types each get their own EditText, keyed in mQuestions by the negated option id.
     */
    private void processChecklistItem(final ChecklistItem item, ViewGroup container) {
        TextView labelView = new TextView(this);
        labelView.setText(item.getDescription());
        labelView.setTypeface(null, Typeface.BOLD_ITALIC);
        container.addView(labelView);

        // The item id keys the option lookup and is stamped on every option's WidgetMeta.
        long opt_param = item.getId();

        final ChecklistOption option = new ChecklistOption();

        option.setChecklistItemId(opt_param);
        List<ChecklistOption> options = AbiApplication.db.checklistOptionDAO().getAllByExample(opt_param);

        // A radio group, a checkbox group and a spinner are made for every item, but each is added
        // to the layout and registered only if it receives options.
        final RadioGroup group = new RadioGroup(this);
        checkboxGroup = new CheckboxGroup(this);

        final Spinner givenFeedbackSpinner;

        givenFeedbackSpinner = new Spinner(this);
        metaData = new ArrayList<>();
        // Spinner entries; position 0 is the "Select ..." placeholder, so spinner position p
        // corresponds to metaData index p-1.
        List list = new ArrayList<>();
        list.add("Select ...");

        List<String> option_types = new ArrayList<>();

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < options.size(); i++) {

            final ChecklistOption op = options.get(i);
            // An item is mandatory when its flag is above 0, and every option of the item shares
            // that flag.
            boolean mandatory = item.getMandatory() > 0;

            // Each option gets a fresh WidgetMeta carrying its item id, option id and mandatory
            // flag, which validateInput later turns into a ResultItem.
            meta = new WidgetMeta();
            meta.setChecklistItemId(opt_param);
            meta.setChecklistOptionId(op.getId());
            meta.setMandatory(mandatory);

            if (op.getType().equals("radio")) {

                RadioButton r = new RadioButton(this);
                r.setText(op.getDescription());
                // Buttons get ids 1, 2, 3 and so on in add order. These are positive, so they
                // never clash with -1, which RadioGroup reports when nothing is checked.
                r.setId(group.getChildCount() + 1);

                long variant = op.getId();
                ChecklistItem checklistItem = new ChecklistItem();
               meta.setPosition(i);

                // The variant becomes the option id whenever the checklist item table has any row,
                // and 0 otherwise.
                List<ChecklistItem> items = AbiApplication.db.checklistItemDAO().getAll();
                if (items.size() > 0) {
                    meta.setVariant(variant);
                }
                else {
                    meta.setVariant(0);
                }

                r.setTag(meta);

                group.addView(r);
            }

            if(op.getType().equals("string")) {



                // A non-empty description is shown as a caption above the field.
                if (!op.getDescription().equals("")) {
                    TextView contentView = new TextView(this);
                    contentView.setText(op.getDescription());
                    contentView.setLayoutParams(layoutParams);
                    container.addView(contentView);
                }

                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Each text-like type inflates its own layout with no parent, then is tagged with
                // the option's WidgetMeta so validation can recover the item and option ids.
                EditText editText =  (EditText)inflater.inflate(R.layout.component_edittext, null);
                editText.setSingleLine(true);

                editText.setTag(meta);
                // Each text field has its own key, the negated option id, so none replaces another
                // field of the item or another item's view (ids are positive).
                mQuestions.put(-op.getId(), editText);
                container.addView(editText);
            }

            if (op.getType().equals("label")) {

                TextView labelTextView = new TextView(this);

                if(!op.getDescription().equals("")) {
                    labelTextView.setText(op.getDescription());
                    labelTextView.setLayoutParams(layoutParams);
                    labelTextView.setPadding(0,10,0,20);
                    labelTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bullet_point
                            , 0, 0, 0);
                    container.addView(labelTextView);
                }
                // A label is registered under the item id even when it is not displayed. A plain
                // TextView matches none of validateInput's branches, so it always passes and
                // records no answer.
                mQuestions.put(item.getId(), labelTextView);
            }

            if (op.getType().equals("checkbox")) {


                final CheckBox checkBox = new CheckBox(this);
                checkBox.setText(op.getDescription());
                // The id is the current millisecond count narrowed to int, keeping only its low 32
                // bits.
                checkBox.setId((int) new Date().getTime());

                long variant = op.getId();
                ChecklistItem checklistItem = new ChecklistItem();
                meta.setPosition(i);

                List<ChecklistItem> items = AbiApplication.db.checklistItemDAO().getAll();
                if (items.size() > 0) {
                    meta.setVariant(variant);
                }
                else {
                    meta.setVariant(0);
                }

                checkBox.setTag(meta);

                checkboxGroup.addView(checkBox);

                // Records checkbox answers as they change rather than at submit. Checking adds the
                // box's id to the group and appends a ResultItem with the option id and empty
                // text; unchecking removes the id and drops entries with that option id from
                // mResults.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        final CheckboxGroup checkboxGroup = (CheckboxGroup) checkBox.getParent();

                        Log.i(TAG,  "ID: " + checkBox.getId() +
                                " Checked: " +
                                "Option id:" + op.getId() +
                                " item id: " + item.getId());
                        ResultItem r = new ResultItem();
                        if (isChecked) {
                                checkboxGroup.addCheckedIDs(checkBox.getId());
                                meta = (WidgetMeta) checkBox.getTag();
                                meta.setChecklistOptionId(op.getId());
                                checkBox.setTag(meta);
                                Log.i(TAG, "Meta Position" + meta.getPosition());

                             r.setChecklistItemId(item.getId());
                             r.setChecklistOptionId(op.getId());
                             r.setChecklistText("");

                            mResults.add(r);

                            Log.e(TAG, "META: " +  meta.getChecklistOptionId());




                        } else {

                            Log.i(TAG, "To delete Meta Position" + meta.getPosition());

                            checkboxGroup.removeCheckedIDs(checkBox.getId());

                              r = new ResultItem();
                             r.setChecklistItemId(item.getId());
                             r.setChecklistOptionId(op.getId());
                             r.setChecklistText("");

                            // Matches on option id alone, since every entry for this box carries
                            // the same item and option.
                            for(int i = 0; i < mResults.size(); i++) {
                                if(mResults.get(i).getChecklistOptionId()== r.getChecklistOptionId()){
                                    mResults.remove(i);
                                }
                            }

                        }


                        // Remembers the last toggled box, then removes any non-CheckBox child,
                        // which is the error label validateInput inserts. The loop runs backwards
                        // so each removal does not shift the children still to be visited.
                        checkboxGroup.setmCheckedId(buttonView.getId());
                        for (int i =checkboxGroup.getChildCount() - 1; i >= 0; i--) {
                            View v = checkboxGroup.getChildAt(i);

                            if (!(v instanceof CheckBox)) {
                                v.setVisibility(View.GONE);

                                checkboxGroup.removeViewAt(i);
                            }
                        }
                    }
                });
            }

            if (op.getType().equals("select")) {
                // The description and the meta are appended in the same order, keeping spinner
                // entry k+1 aligned with metaData index k.
                list.add(op.getDescription());
                metaData.add(meta);
                givenFeedbackSpinner.setTag(metaData);

                // Re-applies the chosen position and logs it; the listener is reset for each
                // select option of the item.
                givenFeedbackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        givenFeedbackSpinner.setSelection(position);
                        Log.e(TAG, "value selected");

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            }

            if(op.getType().equals("email")) {
                if (!op.getDescription().equals("")) {
                    TextView contentView = new TextView(this);
                    contentView.setText(op.getDescription());
                    contentView.setLayoutParams(layoutParams);
                    container.addView(contentView);
                }

                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Uses the email layout; the address format is checked in validateInput after
                // looking up the option's type.
                EditText editText =  (EditText)inflater.inflate(R.layout.component_email, null);
                editText.setTag(meta);
                mQuestions.put(-op.getId(), editText);
                container.addView(editText);
            }

            if(op.getType().equals("double")){
                if (!op.getDescription().equals("")) {
                    TextView contentView = new TextView(this);
                    contentView.setText(op.getDescription());
                    contentView.setLayoutParams(layoutParams);
                    container.addView(contentView);
                }

                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Uses the layout for decimal input.
                EditText editText =  (EditText)inflater.inflate(R.layout.component_double_text, null);
                editText.setTag(meta);
                mQuestions.put(-op.getId(), editText);
                container.addView(editText);
            }

            if(op.getType().equals("int")) {

                if (!op.getDescription().equals("")) {
                    TextView contentView = new TextView(this);
                    contentView.setText(op.getDescription());
                    contentView.setLayoutParams(layoutParams);
                    container.addView(contentView);
                }

                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                EditText editText =  (EditText)inflater.inflate(R.layout.component_edittext, null);
                editText.setSingleLine(true);
                // Restricts the keyboard to digits.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);

                editText.setLayoutParams(layoutParams);
                editText.setTag(meta);
                mQuestions.put(-op.getId(), editText);
                container.addView(editText);
            }
        }

        // The radio group is registered after the option loop under the item id. It replaces a
        // label of the item, but not its text fields, which have their own keys.
        if (group.getChildCount() > 0) {

            // The activity's radio listener removes the error label once a choice is made.
            group.setOnCheckedChangeListener(this);

            // The group's meta carries only the mandatory flag; the answered item and option come
            // from the checked button's own tag.
            WidgetMeta meta = new WidgetMeta();
            meta.setMandatory(item.getMandatory() > 0);
            group.setTag(meta);
            mQuestions.put(item.getId(), group);
            container.addView(group);
        }

        // Registered under the item id after the radio group, so for an item with both it replaces
        // the radio group; a spinner registered below replaces either one in turn.
        if(checkboxGroup.getChildCount() > 0) {

            WidgetMeta meta = new WidgetMeta();
            meta.setMandatory(item.getMandatory() > 0);
            checkboxGroup.setTag(meta);
            mQuestions.put(item.getId(), checkboxGroup);
            Log.e(TAG, "Questions: " +   checkboxGroup.getCheckedIDs());
            container.addView(checkboxGroup);
        }

        // More than one entry means at least one select option besides the placeholder.
        if(list.size() > 1) {
            ArrayAdapter<String> dataAdapter=new ArrayAdapter<>
                    (this,android.R.layout.simple_spinner_dropdown_item,list);

            givenFeedbackSpinner.setAdapter(dataAdapter);

            // The tag is the meta list, which validateInput indexes by the selected position.
            givenFeedbackSpinner.setTag(metaData);
            mQuestions.put(item.getId(), givenFeedbackSpinner);
            container.addView(givenFeedbackSpinner);
        }
    }


    /**
     * Posts a saved Result in the background and returns an error string, empty on success;
     * onPostExecute uses it and checklistScore to decide the next step on the UI thread.
     */
    private class SubmitChecklistTask extends AsyncTask<Result, String, String> {

        @Override
        protected String doInBackground(Result... params) {
            // The Result whose id was set in onClick after it and its items were stored.
            Result data = params[0];
            Map<String, Object> data2 = new HashMap<>();

            SessionManager sessionManager = new SessionManager(getActivity());
            Session sessionInfo = sessionManager.getSessionInfo();

            String employeeNr = sessionInfo.getEmployeeNumber();
            data2.put("employee_nr", employeeNr);

            String error = "";

            ResultItem item = new ResultItem();
            item.setResultId(data.getId());


            // Items are read back from the database by result id, so the payload holds what was
            // actually stored.
            List<ResultItem> items =
                    AbiApplication.db.resultItemDAO().getAllByResult(data.getId());
            // The payload is shaped as {"employee_nr": ..., "details": {"results": result,
            // "results_items": [items]}}.
            JSONObject details = new JSONObject();
            try {
                details.put("results", data.toJson());
                JSONArray jsonItems = new JSONArray();
                for (ResultItem dataItem : items) {
                    jsonItems.put(dataItem.toJson());
                }

                details.put("results_items", jsonItems);

                data2.put("details", details);

                // The request reference is sent with the post so it can be matched with any queued
                // copy.
                String content = HttpHelper.postJson("saveChecklistResults", data2, getActivity(), requestRef);
                JSONObject response = new JSONObject(content);
                // An empty error string from the response means the server accepted the results.
                error = HttpHelper.getError(response);

                // Only scored checklists read a score; otherwise checklistScore stays empty and no
                // dialog is shown.
                if(checklistHasScore.equals("1")) {
                    checklistScore = HttpHelper.getChecklistScore(new JSONObject(content));
                    Log.d("Score : ", checklistScore);

                }

            } catch (JSONException e) {
                e.printStackTrace();
                // A JSON failure is treated like a server error, so the payload is queued below.
                error = e.getMessage();
            }

            // Any error queues the same payload under the same reference for later sync. The
            // message is replaced by "No network connection." when there is no active, connected
            // network.
            if (!error.isEmpty()) {

                // Save to sync queue
                Utils.saveToSync(data2, "saveChecklistResults", getActivity(), requestRef);

                ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                if (networkInfo == null || !networkInfo.isConnected()) {
                    error = "No network connection.";

                }
            }



            return error;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Both conditions test the same thing: whether a score was received.
            if(checklistScore.isEmpty() && checklistScore.equals("")) {
                if (s.isEmpty()) {
                    Toast.makeText(ChecklistActivity.this, "Checklist completed.", Toast.LENGTH_SHORT).show();
                    nextPage();
                } else {
                    Toast.makeText(ChecklistActivity.this, s + " Data added to sync queue.", Toast.LENGTH_LONG).show();

                    nextPage();

                }
            }
            else {
                scoreDialog(checklistScore);
            }


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = new ProgressAlertDialog(getActivity(), "Forms", "Sending data. Please wait...");
            progressBar.setCancelable(false);
            progressBar.show();
        }
    }

    /**
     * Validates one registered view and returns false to block submission; on a pass it may append
     * a ResultItem to mResults. A null view, or one not currently shown on screen, passes and
     * records nothing.
     */
    private boolean validateInput(View child, Long key) {

        ResultItem r = new ResultItem();



        // isShown is true only when the view and all its ancestors are visible and it is attached
        // to a window.
        if (child != null && child.isShown()) {
            Log.i(TAG, "View is shown...");
            // A date field must hold a date; its text is recorded against the ids in its tag.
            if (child instanceof DateView) {
                Log.i(TAG, "View is the instance of Date");
                DateView dateView = (DateView) child;
                if (!Validation.hasDate(dateView)) {
                    Log.i(TAG, "This validation has no Date");
                    return false;
                }

                else{
                    Log.i(TAG, "This validation has date...");
                    WidgetMeta meta = (WidgetMeta) dateView.getTag();

                    r.setChecklistItemId(meta.getChecklistItemId());
                    r.setChecklistOptionId(meta.getChecklistOptionId());
                    r.setChecklistText(dateView.getText().toString());

                    mResults.add(r);
                }
            } else if (child instanceof TimeView) {
                Log.i(TAG, "Instance of TimeView...");
                // A time field must hold a time; its text is recorded the same way.
                TimeView timeView = (TimeView) child;

                if(!Validation.hasTime(timeView))
                {
                    Log.i(TAG, "Has no time...");
                    return false;
                }

                else{
                    Log.i(TAG, "Has time...");
                    WidgetMeta meta = (WidgetMeta) timeView.getTag();

                    r.setChecklistItemId(meta.getChecklistItemId());
                    r.setChecklistOptionId(meta.getChecklistOptionId());
                    r.setChecklistText(timeView.getText().toString());

                    mResults.add(r);
                }


            } else if (child instanceof EditText ) {
                Log.i(TAG, "Instance of EditText...");
                EditText editText = (EditText) child;

                WidgetMeta meta = (WidgetMeta) editText.getTag();
                // A mandatory field must have text. If its option's stored type is email, the
                // address must also validate before the text is recorded.
                if (meta.isMandatory()) {
                    Log.i(TAG, "Meta is Mandatory...");
                    if (!Validation.hasText(editText, "")) {
                        Log.i(TAG, "VAlidation has no EditText");
                        return false;
                    }
                    else{
                        Log.i(TAG, "Meta has text...");
                        ChecklistOption checklistOption = new ChecklistOption();
                        checklistOption.setId(meta.getChecklistOptionId());
                        // The option's type is looked up by the option id from the tag; with no
                        // matching row the email check is skipped.
                        ChecklistOption options = AbiApplication.db.checklistOptionDAO().getByExample(checklistOption.getId());
                        if (options != null)
                        {
                            Log.i(TAG, "CheckListOption is not null");
                            if(options.getType().equals("email"))
                            {
                                Log.i(TAG, "CheckListOption equals email");
                                if(!Validation.validateEmail(editText, "Enter a valid email address"))
                                {
                                    return false;
                                }

                            }

                        }



                        r.setChecklistItemId(meta.getChecklistItemId());
                        r.setChecklistOptionId(meta.getChecklistOptionId());
                        r.setChecklistText(editText.getText().toString()
                );
                        mResults.add(r);
                    }

                } else if (editText.getText().length() > 0){
                    ChecklistOption checklistOption = new ChecklistOption();
                    checklistOption.setId(meta.getChecklistOptionId());
                    ChecklistOption options = AbiApplication.db.checklistOptionDAO().getByExample(checklistOption.getId());

                    if (options != null && options.getType().equals("email"))
                    {

                        if(!Validation.validateEmail(editText, "Enter a valid email address"))
                        {
                            return false;
                        }

                    }

                    r.setChecklistItemId(meta.getChecklistItemId());
                    r.setChecklistOptionId(meta.getChecklistOptionId());
                    r.setChecklistText(editText.getText().toString());
                    mResults.add(r);
                }

            }
               else if (child instanceof Spinner) {
                Spinner spinner = (Spinner)child;

                // Fails when no option is chosen. Otherwise the position is shifted past the
                // placeholder, so position 2 maps to metaData index 1, the item's second select
                // option.
                if(!Validation.valueSelected(spinner)) {
                    Log.e(TAG, "value NOT selected");
                    return false;
                }
                else {
                    Log.e(TAG, "value selected");
                    if (child.getTag() instanceof List) {
                        Log.e(TAG, "tag instance of List");
                        List<WidgetMeta> metadata = (List<WidgetMeta>) child.getTag();

                        int position = spinner.getSelectedItemPosition();
                        position--;
                        if (position < metadata.size()) {
                            Log.e(TAG, "selection < metadata.size()");
                            WidgetMeta m = metadata.get(position);

                            r.setChecklistItemId(m.getChecklistItemId());
                            r.setChecklistOptionId(m.getChecklistOptionId());
                            r.setChecklistText("");

                            mResults.add(r);
                        }

                    }
                }


            }

            else if (child instanceof RadioGroup) {
                // An unchecked group fails only when it has children and is mandatory. A red error
                // label is inserted at index 0; if index 0 already holds an earlier label it is
                // replaced, so repeated attempts show one label. An optional unchecked group
                // passes with no answer.
                RadioGroup radioGroup = (RadioGroup) child;
                TextView errorView = new TextView(this);

                if (radioGroup.getCheckedRadioButtonId() == -1) {

                    WidgetMeta meta = (WidgetMeta) radioGroup.getTag();
                    Log.i(TAG, "RadioGroup Child Count: " + radioGroup.getChildCount());
                    if (radioGroup.getChildCount() > 0  && meta.isMandatory()) {

                        errorView.setText("Please select at least one.");
                        errorView.setError("");
                        errorView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        errorView.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                        if(radioGroup.getChildAt(0) instanceof RadioButton) {

                            radioGroup.addView(errorView, 0);
                        }
                        else{
                            radioGroup.removeViewAt(0);

                            radioGroup.addView(errorView, 0);
                        }
                        return false;

                    }
                } else {

                    // The checked button's tag supplies the item and option ids for the answer.
                    View radioButton = child.findViewById(radioGroup.getCheckedRadioButtonId());
                    if (radioButton != null && radioButton instanceof RadioButton) {
                        WidgetMeta meta = (WidgetMeta) radioButton.getTag();

                        r.setChecklistItemId(meta.getChecklistItemId());
                        r.setChecklistOptionId(meta.getChecklistOptionId());
                        r.setChecklistText("");

                        mResults.add(r);
                    }

                }
            } else if (child instanceof CheckboxGroup) {
                // Passes when any child CheckBox is checked. Non-CheckBox children such as the
                // error label raise ClassCastException, which is caught and skipped. No answers
                // are appended here because the checkbox listeners already recorded them.
                Log.e(TAG, "This is an intance of CheckboxGroup...");
                CheckboxGroup checkboxGroup = (CheckboxGroup) child;
                TextView errorView = new TextView(this);
                List<Integer> ids  = checkboxGroup.getCheckedIDs();

                Log.e(TAG, "Checkbox valication (size): " + ids.size());
                boolean oneIsChecked = false;
                for (int i =0, j = checkboxGroup.getChildCount(); i < j; i++) {
                    try {
                        //attempts to cast to CheckBox view
                        CheckBox mCompoundButton = (CheckBox)checkboxGroup.getChildAt(i);

                        if (mCompoundButton.isChecked()) {
                            //true if at least one CheckBox is checked
                            oneIsChecked = true;

                            break;
                        }
                    } catch (ClassCastException e) {
                        //pre-condition is that CheckBox is a child view in the CheckboxGroup
                        e.printStackTrace();
                    }
                }

                // A mandatory group with nothing checked gets the same single error label as a
                // radio group and fails.
                if(!oneIsChecked) {
                    Log.e(TAG, "Checkbox: Nothing checked...");
                    WidgetMeta meta=(WidgetMeta)checkboxGroup.getTag();
                    if(meta.isMandatory()) {
                        Log.i(TAG, "Checkbox: Nothing checked, and its mandatory...");

                        errorView.setText("Please select at least one.");
                        errorView.setError("");
                        errorView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        errorView.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                        if(checkboxGroup.getChildAt(0) instanceof CheckBox) {

                            checkboxGroup.addView(errorView, 0);
                        }
                        else{
                            checkboxGroup.removeViewAt(0);

                            checkboxGroup.addView(errorView, 0);
                        }
                        return false;
                    }
                    else{
                        Log.e(TAG, "Checkbox: Nothing checked... and its NOT mandatory");
                    }

                }
                else{
                    Log.e(TAG, "Checkbox: Something checked...");
                }

                Log.e(TAG, "results: " + new Gson().toJson(mResults));


            }


        }


        // Every case that did not return false passes.
        return true;
    }


    @Override
    public void onBackPressed() {

        if(mChecklistId == 0) {
            super.onBackPressed();
        }
        else {
            super.onBackPressed();
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

          return true;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        Log.i(TAG, "Checked Radio: " + group.getId() );
        group.check(checkedId);
        for (int i =group.getChildCount() - 1; i >= 0; i--) {
            View v = group.getChildAt(i);

            if (!(v instanceof RadioButton)) {
                v.setVisibility(View.GONE);

                group.removeViewAt(i);
            } else {
                ((RadioButton)group.getChildAt(i)).setError(null);

            }
        }


    }

    @Override
    protected void onPause() {

        if (progressBar != null && progressBar.isShowing()) {
            try {
                progressBar.dismiss();
            } catch (Exception e) {

            }
        }

        super.onPause();
    }


    /**
     * Cross-fades between the status view and the form container: one fades to full opacity while
     * the other fades out, and each is set GONE when its fade ends. On platforms before
     * HONEYCOMB_MR2 the visibility is switched directly with no animation.
     */
    private void showProgress(final boolean show) {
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


    /**
     * Shows the score as a percentage, so "85" displays as "85%", together with the outlet name
     * from the session and the checklist title. Closing it shows the completion toast, dismisses
     * the dialog and calls nextPage.
     */
    private void scoreDialog(String cScore){

        SessionManager sessionManager = new SessionManager(this);

        this.sDialog = new Dialog(this, R.style.CustomDialogTheme);
        this.sDialog.setContentView(R.layout.dialog_checklist_score);

        ImageView trophyImage = (ImageView) sDialog.findViewById(R.id.medalImage);
        TextView score = (TextView)sDialog.findViewById(R.id.score);
        TextView scoreTitle = (TextView)sDialog.findViewById(R.id.dTitle);
        TextView outletTitle = (TextView)sDialog.findViewById(R.id.outletNameTitle);
        TextView outlet = (TextView)sDialog.findViewById(R.id.outletName);
        TextView checklistDescription = (TextView)sDialog.findViewById(R.id.checklistName);
        TextView checklistTitle = (TextView)sDialog.findViewById(R.id.checklistNameTitle);
        ImageButton close = (ImageButton) sDialog.findViewById(R.id.closeBtn);


        String outletName = sessionManager.getOutletInfo().getDescription();
        String cTitle = chcklistTitle;

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(ChecklistActivity.this, "Checklist completed.", Toast.LENGTH_SHORT).show();

                sDialog.dismiss();
                nextPage();

            }
        });

        trophyImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_checklist_score));
        score.setText(cScore + "%");
        outlet.setText(outletName);
        checklistDescription.setText(cTitle);



        sDialog.show();
        // The dialog cannot be dismissed with back or an outside touch, so its close button is the
        // only way on.
        sDialog.setCancelable(false);

    }

    /**
     * Returns the activity itself as a Context; the inner task and nextPage use it.
     */
    public Context getActivity() {
        return this;
    }



}
