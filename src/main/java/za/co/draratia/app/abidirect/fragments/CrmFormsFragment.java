/*
 * Builds the CRM forms screen from two lists: checklists the user can open, and a fixed menu of
 * extra screens. When the view is created, the session checklist table is cleared and rebuilt from
 * three sources in turn: the priority checklist of the account's outlets, the account's forced
 * checklists, then every generic checklist. Each checklist id is inserted only once, and only
 * checklists inserted this time are shown. Tapping a checklist stores its id in
 * Globals.CHECKLIST_ID and opens the contact screen. Tapping Media when no media rows exist offers
 * a retry that runs RefreshTask to download the media list again.
 */
package za.co.draratia.app.abidirect.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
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
import za.co.draratia.app.abidirect.activities.FutureCallDatesActivity;
import za.co.draratia.app.abidirect.activities.MediaActivity;
import za.co.draratia.app.abidirect.activities.OrderHistoryActivity;
import za.co.draratia.app.abidirect.activities.TurnAroundTimeActivity;
import za.co.draratia.app.abidirect.adapters.FormsListAdapter;
import za.co.draratia.app.abidirect.beans.db.Checklist;
import za.co.draratia.app.abidirect.beans.db.Media;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.OutletForcedChecklist;
import za.co.draratia.app.abidirect.beans.db.PriorityChecklist;
import za.co.draratia.app.abidirect.beans.db.SessionChecklist;
import za.co.draratia.app.abidirect.interfaces.TwoColumned;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.ProgressAlertDialog;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class CrmFormsFragment extends Fragment{

    /**
     * Holds the description of the last checklist visited by populteForms; each loop overwrites
     * it.
     */
    String entry="";

    private final static String ORDER_HISTORY = "Order History";

    private ListView mFormsList;
    private ListView mAdditionalList;

    private FormsListAdapter mFormsAdapter;
    private ArrayAdapter<String> mAdditionalAdapter;

    /**
     * Filled nowhere in this class; the forms list is built from a local list in populteForms.
     */
    public ArrayList<TwoColumned> mChecklist = new ArrayList();

    public CrmFormsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_crm_forms, container, false);

        mFormsList = (ListView) v.findViewById(R.id.crm_forms_ls_forms);
        mFormsList.setOnItemClickListener(new FormsItemClickListener());

        mAdditionalList = (ListView) v.findViewById(R.id.crm_forms_ls_additional);
        mAdditionalList.setOnItemClickListener(new AdditionalItemClickListener());

        populteForms();
        populateAdditional();

        return v;
    }



    private void populateAdditional() {

        // AdditionalItemClickListener matches rows by these exact labels, so renaming an entry
        // here also means changing the matching branch there.
        String [] items = {"Future Call Dates", "Turn Around Time", "Media", ORDER_HISTORY};
        mAdditionalAdapter = new ArrayAdapter<>(getActivity(), R.layout.general_one_column_list, Arrays.asList(items));
        mAdditionalList.setAdapter(mAdditionalAdapter);

    }

    private void populteForms() {

        // Collects only the checklists actually inserted into the session table, so a checklist
        // that appears in several sources is shown once, in the position of its first source.
        ArrayList<Checklist> list = new ArrayList<>();
        SessionManager sessionManager = new SessionManager(getActivity());

        // delete the old data in order to update it correctly
        AbiApplication.db.sessionChecklistDAO().deleteAll();

        // One instance is reused for every insert, so each field is set just before its insert;
        // compulsory keeps the previous value when getChecklist returns null in the first two
        // loops.
        SessionChecklist sessionChecklist = new SessionChecklist();

        Outlet example = new Outlet();
        example.setAccount(sessionManager.getAccount());
        List<Outlet> outletList = AbiApplication.db.outletDAO().getAllByAccount(example.getAccount());

        // After the loop this holds the checklist id of the last outlet returned for the account,
        // or 0 when the account has no outlets.
        long priority_checklist_id = 0;
        for (int count = 0; count < outletList.size(); count++) {
            priority_checklist_id = outletList.get(count).getChecklist_id();
        }

        PriorityChecklist pExample = new PriorityChecklist();
        pExample.setPriority_checklist_id(priority_checklist_id);
        List<PriorityChecklist> priorityDbChecklist = AbiApplication.db.priorityChecklistDAO().getAllByPriority(pExample.getPriority_checklist_id());

        // Copies the priority rows' checklist ids into an array for getAllWithIds; with no
        // priority rows the array is empty.
        long[] priorityIds = new long[priorityDbChecklist.size()];
        for(int toInsert = 0; toInsert < priorityDbChecklist.size(); toInsert++){
            priorityIds[toInsert] = priorityDbChecklist.get(toInsert).getChecklist_id();
        }

        // get entire set
        List<Checklist> listDbChecklist = AbiApplication.db.checklistDAO().getAllWithIds(priorityIds);

        for (int i = 0; i < listDbChecklist.size(); i++) {
            Checklist tmpChecklist = listDbChecklist.get(i);
            entry = tmpChecklist.getDescription();
            if (tmpChecklist.getDescription().equals("Name Change Questionaire")) {
                Log.e("CrmFormFragment", "Checklist " + tmpChecklist.getDescription().toUpperCase() + " added under priority checklists");

            }
            Checklist checklist_to_find = AbiApplication.db.checklistDAO().getChecklist(tmpChecklist.getId());
            if (checklist_to_find != null) {
                // getCompulsory is parsed as an int, so it must hold a decimal number or parseInt
                // throws NumberFormatException and the view is not built.
                sessionChecklist.setCompulsory(Integer.parseInt(checklist_to_find.getCompulsory()));
            }
            sessionChecklist.setChecklistId(tmpChecklist.getId());

            // Inserts and shows the checklist only when no session row exists for its id, which
            // also drops duplicate ids within this list.
            if (AbiApplication.db.sessionChecklistDAO().getByExample(sessionChecklist.getChecklistId()) == null) {
                AbiApplication.db.sessionChecklistDAO().addSessionChecklist(sessionChecklist);
                list.add(tmpChecklist);
            }
        }

        // second, add forced checklists
        OutletForcedChecklist oExample = new OutletForcedChecklist();
        oExample.setAccount(sessionManager.getAccount());

        List<OutletForcedChecklist> forcedChecklistList = AbiApplication.db.outletForcedChecklistDAO().getAllByAccount(oExample.getAccount());

        // Same id-array step as for priority checklists, this time taking ids from the account's
        // forced checklist rows.
        long[] forcedChecklistIds = new long[forcedChecklistList.size()];

        for (int checklist = 0; checklist < forcedChecklistList.size(); checklist++) {
            forcedChecklistIds[checklist] = forcedChecklistList.get(checklist).getChecklist_id();
        }

        List<Checklist> checklistListEntry = AbiApplication.db.checklistDAO().getAllWithIds(forcedChecklistIds);
        Log.i("CrmFormFragment", "forcedChecklistIds : " + new Gson().toJson(forcedChecklistIds));

        // loop through the forced list
        for (int forced_item = 0;  forced_item < checklistListEntry.size(); forced_item++) {
            Checklist tmpChecklist = checklistListEntry.get(forced_item);
            entry = tmpChecklist.getDescription();
            if (tmpChecklist.getDescription().equals("Measuring Guide")) {
                Log.e("CrmFormFragment", "Checklist " + tmpChecklist.getDescription().toUpperCase() + " added under forced checklists");
            }
            Checklist checklist_to_find = AbiApplication.db.checklistDAO().getChecklist(tmpChecklist.getId());
            if (checklist_to_find != null) {
                sessionChecklist.setCompulsory(Integer.parseInt(checklist_to_find.getCompulsory()));
            }
            sessionChecklist.setChecklistId(tmpChecklist.getId());
            // A checklist already added as a priority checklist finds its session row here and is
            // skipped, so the priority entry wins over the forced one.
            if (AbiApplication.db.sessionChecklistDAO().getByExample(tmpChecklist.getId()) == null) {
                AbiApplication.db.sessionChecklistDAO().addSessionChecklist(sessionChecklist);
                list.add(tmpChecklist);
            }
        }


        // third, add generic checklists
        Checklist cExample = new Checklist();
        cExample.setGeneric(1);
        List<Checklist> genericList = AbiApplication.db.checklistDAO().getAllByGeneric(cExample.getGeneric());

        for (int generic_item = 0; generic_item < genericList.size(); generic_item++) {
            Checklist tmpChecklist = genericList.get(generic_item);
            entry = tmpChecklist.getDescription();
            if (tmpChecklist.getDescription().equals("Name Change Questionaire")) {
                Log.e("CrmFormFragment", "Checklist " + tmpChecklist.getDescription().toUpperCase() + " added under generic checklists");

            }

            sessionChecklist.setChecklistId(tmpChecklist.getId());
            sessionChecklist.setCompulsory(0);

            // Only generic checklists not already added by the priority or forced steps are
            // inserted and shown.
            if (AbiApplication.db.sessionChecklistDAO().getByExample(tmpChecklist.getId()) == null) {
                AbiApplication.db.sessionChecklistDAO().addSessionChecklist(sessionChecklist);
                list.add(tmpChecklist);
            }

        }

        mFormsAdapter = new FormsListAdapter(getActivity(), list);
        mFormsList.setAdapter(mFormsAdapter);
    }

    private class FormsItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The checklist id is taken from the tapped row itself.
            long tmp_id = ((Checklist) mFormsAdapter.getItem(position)).getId();
            // The id goes into a static global before the activity starts; the intent itself
            // carries no extras.
            Globals.CHECKLIST_ID = tmp_id;

            Intent i = new Intent(getActivity(), ChecklistContactActivity.class);
            startActivity(i);
        }
    }

    private class AdditionalItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            String item = mAdditionalAdapter.getItem(position).toString();

            if(item.equals("Future Call Dates")){
                Intent i = new Intent(getActivity(), FutureCallDatesActivity.class);
                startActivity(i);
            }
            else if(item.equals("Turn Around Time")){
                Intent i = new Intent(getActivity(), TurnAroundTimeActivity.class);
                startActivity(i);
            }
            else if(item.equals("Media")){

                // An empty media table means nothing has been downloaded yet, so instead of
                // opening MediaActivity the user is offered a retry.
                if (AbiApplication.db.mediaDAO().getAll().size() == 0) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("Oops! Something went wrong with getting media data.");
                    builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Cancel also sends a back press to the host activity, leaving the
                            // current screen rather than just closing the dialog.
                            getActivity().onBackPressed();
                        }
                    });

                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Retry only refreshes the media table and shows a toast; it does not
                            // open MediaActivity, so the user has to tap Media again.
                            new RefreshTask(getActivity()).execute();
                        }
                    });

                    builder.show();
                } else {
                    Intent i = new Intent(getActivity(), MediaActivity.class);
                    startActivity(i);
                }
            }
            else if(item.equals(ORDER_HISTORY)){
                Intent i = new Intent(getActivity(), OrderHistoryActivity.class);
                startActivity(i);
            }
        }
    }

    /***
     * Async Task to get and send JSON Data
     */
    public static class RefreshTask extends AsyncTask<String, String, String> {

        private static final String TAG_RESPONSE = "response";
        private static final String TAG_ACCOUNT = "account";
        private static final String TAG_DATA = "data";
        private static final String TAG_MEDIA = "media";
        private static final String TAG_MEDIA_TYPE = "media_type";
        private static final String TAG_DESCRIPTION = "description";
        private static final String TAG_LINK = "link";
        private static final String TAG_FILE_TYPE = "filetype";
        private static final String TAG_ERROR = "error";
        private static final String TAG_EMPLOYEE_NR = "employee_nr";

        private ProgressAlertDialog progressBar;
        /**
         * Used for the session, the content resolver, the progress dialog and the toasts;
         * getActivity below simply returns it so the body reads like fragment code.
         */
        private final Context context;

        /** The media tile of the outlet hub runs this task too, reporting to its own screen. */
        public RefreshTask(Context context) {
            this.context = context;
        }

        private Context getActivity() {
            return context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
            progressBar = new ProgressAlertDialog(getActivity(),
                    "", "Please wait...");
            progressBar.setCancelable(false);
            progressBar.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Empty string means success; any non-empty text is shown to the user by
            // onPostExecute.
            String error = "";
            Map<String, Object> map = new HashMap<>();
            SessionManager manager = new SessionManager(getActivity());
            map.put(TAG_EMPLOYEE_NR, manager.getSessionInfo().getEmployeeNumber());
            map.put(TAG_ACCOUNT, manager.getAccount());

            try {
                Date date = new Date();
                // The value sent to postJson is the ANDROID_ID with the current time in
                // milliseconds appended, so it changes on every call.
                @SuppressLint("HardwareIds") String deviceID = Settings.Secure.getString(getActivity().getContentResolver(),
                        Settings.Secure.ANDROID_ID) + date.getTime();

                String default_url = "refreshData";
                String response = HttpHelper.postJson(default_url, map, getActivity(),
                        deviceID);

                JSONObject jObj = new JSONObject(response);

                // A top-level error key wins; otherwise HttpHelper.getError reads the error from
                // the response, and the media table is changed only when that is empty.
                if (jObj.has(TAG_ERROR))
                    error = jObj.getString(TAG_ERROR);
                else {
                    error = HttpHelper.getError(jObj);

                    if (error.isEmpty()) {

                        // Update media list
                        AbiApplication.db.mediaDAO().deleteAll();
                        // The media array is read from response.data.media.media; a missing key at
                        // any level throws JSONException, whose message becomes the returned
                        // error.
                        jObj = jObj.getJSONObject(TAG_RESPONSE);
                        jObj = jObj.getJSONObject(TAG_DATA);
                        jObj = jObj.getJSONObject(TAG_MEDIA);
                        JSONArray mediaList = jObj.getJSONArray(TAG_MEDIA);

                        for (int i = 0; i < mediaList.length(); i++) {
                            JSONObject mediaItem = mediaList.getJSONObject(i);
                            Media medOld = new Media();
                            medOld.setMedia_type(mediaItem.getString(TAG_MEDIA_TYPE));
                            medOld.setDescription(mediaItem.getString(TAG_DESCRIPTION));
                            medOld.setLink(mediaItem.getString(TAG_LINK));
                            medOld.setFiletype(mediaItem.getString(TAG_FILE_TYPE));
                            // Downloaded entries start with an empty local path.
                            medOld.setLocal_path("");

                            AbiApplication.db.mediaDAO().addMedia(medOld);
                        }

                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                error = e.getMessage();
            }
            return error;
        }

        @Override
        protected void onPostExecute(final String error) {
            super.onPostExecute(error);

            if (progressBar != null) {
                progressBar.dismiss();
            }

            // Both null and a non-empty error show a toast; only an empty string counts as
            // success.
            if (error == null || error.length() > 0) {
                Toast.makeText(getActivity(),
                        error == null ? "Connection lost." : error,
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "Media data successfully retrieved",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }


}
