/*
 * Shows the turn-around time figures for the account in the current session. onCreate starts
 * TurnAroundTimeTask at once. In the background, the task posts the session's employee number and
 * account to the server, fills the shared turnAroundTime bean and list or sets the noData flag,
 * and returns an error string. onPostExecute, back on the main thread, reads those fields to bind
 * the list through TurnAroundTimeAdapter or to show a dialog whose OK opens CrmNewActivity.
 * onDestroy cancels the task and closes its progress dialog.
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.TurnAroundTimeAdapter;
import za.co.draratia.app.abidirect.beans.db.TurnAroundTime;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.ProgressAlertDialog;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class TurnAroundTimeActivity extends Activity implements ListView.OnItemClickListener {

    public TurnAroundTimeAdapter adapter;
    ListView mTurnAroundTimeListView;
    String ytd;
    String mostRecent;
    /**
     * Set to the fixed text "No data found" by the task when the server reports it as the account;
     * onPostExecute compares against that exact string to choose the no-data dialog over binding
     * the list.
     */
    String noData="";

    /**
     * Written in doInBackground and read in onPostExecute; AsyncTask runs these in order, so the
     * adapter gets the finished list.
     */
    List<TurnAroundTime> mTurnAroundTimeList=new ArrayList<TurnAroundTime>();
    /**
     * A single bean for the activity; each successful load adds this same instance to the list.
     */
    TurnAroundTime turnAroundTime=new TurnAroundTime();

    TurnAroundTimeTask mTurnAroundTimeTask;

    public static final String ARG_POSITION = "position";
    public static final String ARG_TITLE = "title";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_turn_around_time);

        mTurnAroundTimeListView=(ListView)findViewById(R.id.activity_turn_around_time_lv);
        mTurnAroundTimeTask = new TurnAroundTimeTask();
        // Loading starts as soon as the layout is set; the task is kept in a field so onDestroy
        // can stop it.
        mTurnAroundTimeTask.execute();

        mTurnAroundTimeListView.setOnItemClickListener(this);



    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {

    }

    @Override
    protected void onDestroy() {
        if (mTurnAroundTimeTask != null) {
            // cancel(false) lets a running request finish but makes AsyncTask skip onPostExecute,
            // so no dialog is built for a destroyed activity; the progress dialog is closed here
            // instead, because onPostExecute will not do it.
            mTurnAroundTimeTask.cancel(false);
            if (mTurnAroundTimeTask.progressBar != null) mTurnAroundTimeTask.progressBar.dismiss();
        }
        super.onDestroy();
    }




    public class TurnAroundTimeTask  extends AsyncTask<String, String, String> {

        private ProgressAlertDialog progressBar;

        @Override
        protected String doInBackground(String... params) {

            String error = "";

            Map<String, Object> map = new HashMap<String, Object>();
            // The employee number and account come from the stored session; the request body nests
            // the account under details.
            SessionManager sessionManager=new SessionManager(getApplication());

            map.put("employee_nr", sessionManager.getSessionInfo().getEmployeeNumber());

            JSONObject accountDetails = new JSONObject();

            try{
                accountDetails.put("account", sessionManager.getAccount());
                map.put("details", accountDetails);

                Date now = new Date();
                String android_id = Settings.Secure.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);

                // Appends the current time in milliseconds to the device id, giving a value that
                // changes from request to request.
                android_id+=now.getTime();

                String tatResponse = HttpHelper.postJson("getOutletTAT", map, TurnAroundTimeActivity.this, android_id);

                JSONObject outletTatObject = new JSONObject(tatResponse);

                if(outletTatObject.has("error")) {
                    error = outletTatObject.getString("error");
                }else{
                    error = HttpHelper.getError(outletTatObject);

                    if(error.isEmpty()){


                        // Success replies are read from response.data.tat; a missing key at any
                        // level throws JSONException and becomes the error.
                        JSONObject data = outletTatObject.getJSONObject("response").getJSONObject("data");

                        JSONObject data2=data.getJSONObject("tat");

                        turnAroundTime.setAccount(data2.getString("account"));

                        // An account of exactly "No data found" marks an empty result: ytd and
                        // current are not read, but the bean is still added to the list.
                        if((turnAroundTime.getAccount().equals("No data found"))){

                            noData="No data found";
                        }else{

                            turnAroundTime.setYtdInMinutes(data2.getString("ytd"));
                            turnAroundTime.setMostRecent(data2.getString("current"));
                        }

                        mTurnAroundTimeList.add(turnAroundTime);


                    }
                }
            }catch(JSONException ex){
                error = ex.getMessage();
                ex.printStackTrace();
            }

            // Only after a failure is the network checked; if it is down, any error, including a
            // parse error, is replaced by the fixed string that onPostExecute tests.
            if(!error.isEmpty()){
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
                        Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if(networkInfo == null || !networkInfo.isConnected()){
                    error = "No network connection.";
                }
            }

            return error;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if(progressBar != null) progressBar.dismiss();

            AlertDialog.Builder alert   = new AlertDialog.Builder(TurnAroundTimeActivity.this);


            // An empty result means the request succeeded, and noData then chooses between the
            // no-data dialog and binding the list.
            if(result.isEmpty()){

                if(noData.equals("No data found")){
                    alert.setMessage("No TAT data available.");
                    alert.setTitle("TAT Data");


                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            startActivity(new Intent(getApplication(), CrmNewActivity.class));


                        }
                    });
                    alert.show();
                }else if(!noData.equals("No data found")){
                    adapter = new TurnAroundTimeAdapter(getApplication(),mTurnAroundTimeList);
                    mTurnAroundTimeListView.setAdapter(adapter);
                }


            }else{
                // Errors split into no network and everything else, including server messages and
                // parse failures; both dialogs, like the no-data one, open CrmNewActivity on OK
                // without finishing this activity.
                if(result.equals("No network connection.")){

                    alert.setMessage("No internet access. Please recharge or change network.");
                    alert.setTitle("Error");


                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            startActivity(new Intent(getApplication(),CrmNewActivity.class));

                        }
                    });
                    alert.show();

                }else{
                    alert.setMessage("Failed to connect to server. Please try again.");
                    alert.setTitle("Error");


                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            startActivity(new Intent(getApplication(),CrmNewActivity.class));

                        }
                    });
                    alert.show();
                }

            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = new ProgressAlertDialog(TurnAroundTimeActivity.this, "Turn Around Time", "Retrieving data. Please wait...");
            // The user cannot cancel it. Only onPostExecute or the activity's onDestroy dismisses it.
            progressBar.setCancelable(false);
            progressBar.show();
        }
    }
}
