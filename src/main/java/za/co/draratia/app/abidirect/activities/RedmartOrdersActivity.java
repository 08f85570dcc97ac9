/*
 * Fetches the signed-in employee's Redmart orders from the service on a background task and lists
 * them in a ListView. onCreate starts GetRedmartOrdersTask. Its onPreExecute shows a progress
 * dialog. doInBackground posts the employee number through HttpHelper.postJson, parses the reply
 * into mOrders and returns an error string that is empty on success. onPostExecute then shows a
 * retry dialog, shows a no-orders dialog or binds the list adapter, and finally dismisses the
 * progress dialog. mOrders and progressBar are shared between the background step and the UI
 * steps, and onDestroy cancels the current task and dismisses the dialog.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.RedmartOrdersListAdapter;
import za.co.draratia.app.abidirect.beans.db.RedmartOrders;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.ProgressAlertDialog;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class RedmartOrdersActivity extends Activity {

    /**
     * doInBackground returns these messages for the matching exception types, and onPostExecute
     * embeds them in its "Sorry ... Retry?" prompt.
     */
    private static final String IO_ERROR_MSG = "Error contacting server.";
    private static final String TIMEOUT_ERROR_MSG = "Connection lost.";
    private static final String FILE_NOT_FOUND_ERROR_MSG = "No internet, connection lost.";
    private static final String UNKNOWN_HOST_ERROR_MSG = "No internet access. Please recharge or change network.";

    /**
     * Created in onPreExecute and dismissed in onPostExecute or onDestroy, so it always refers to
     * the dialog of the most recent task.
     */
    private ProgressAlertDialog progressBar;
    /**
     * The Retry button replaces this with a new task, so onDestroy cancels whichever run started
     * last.
     */
    private GetRedmartOrdersTask mTask;

    public RedmartOrdersListAdapter mAdapter;
    ListView mListView;
    /**
     * Filled by doInBackground and handed to the adapter in onPostExecute. Each run assigns a new
     * list, so a retry never shows orders left over from an earlier attempt.
     */
    List<RedmartOrders> mOrders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redmart_orders);

        mListView = (ListView)findViewById(R.id.redmart_list);

        mTask = new GetRedmartOrdersTask();
        mTask.execute();
    }

    @Override
    protected void onDestroy() {
        // A task still running would show its dialogs on this closed screen.
        mTask.cancel(false);
        // After cancel, AsyncTask skips onPostExecute, so the progress dialog would otherwise
        // never be dismissed.
        if (progressBar != null) progressBar.dismiss();
        super.onDestroy();
    }

    private class GetRedmartOrdersTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            mOrders = new ArrayList<>();
            mOrders.clear();

            Map<String, Object> map = new HashMap<>();

            SessionManager sessionManager = new SessionManager(getApplication());

            map.put("employee_nr", sessionManager.getEmployeeNr());

            // The client id is ANDROID_ID followed by the current time in decimal milliseconds.
            // With a time of 1234 it is the device id followed by "1234", so repeated calls from
            // one device get different ids.
            String client_id = new Date().getTime() + "";
            String androidId = android.provider.Settings.Secure.getString(getApplication().getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
            client_id = androidId + client_id;

            // The whole reply arrives here as a string, and everything below parses only this
            // string.
            String response = HttpHelper.postJson("getRedmartOrders", map, getApplication(), client_id);

            String returnError = null;

            HttpURLConnection urlConnection = null;
            try{
                URL url = new URL(Globals.getServiceUrl());
                urlConnection = getConnection(url);

                JSONObject jsonObject = new JSONObject(response);
                String error = "";

                // A top-level "error" key takes precedence. Otherwise HttpHelper.getError extracts
                // a message, and the orders are parsed only when that message is empty.
                if (jsonObject.has("error"))
                    error = jsonObject.getString("error");
                else {
                    error = HttpHelper.getError(jsonObject);

                    if (error.isEmpty()) {

                        // The orders must sit at response.data.redmart_orders. A missing level
                        // throws JSONException, which returns an error message and leads to the retry dialog.
                        JSONArray orders = jsonObject.getJSONObject("response")
                                .getJSONObject("data")
                                .getJSONArray("redmart_orders");

                        for (int i = 0; i < orders.length(); i++) {
                            JSONObject value = orders.getJSONObject(i);

                            RedmartOrders order = new RedmartOrders();
                            // Every entry needs "ref", "outlet" and "date". If one is missing, the
                            // loop stops there and returns an error message, so any orders already added are
                            // not shown.
                            order.setReference_no(value.getString("ref"));
                            order.setAccount(value.getString("outlet"));
                            order.setDate(value.getString("date"));

                            mOrders.add(order);
                        }
                    }
                }

                urlConnection.disconnect();
                urlConnection = getConnection(url);

                // An empty string means success, and onPostExecute then binds mOrders. Any
                // non-empty text is treated as a failure unless it contains the no-orders phrase.
                return error;

            } catch (SocketTimeoutException ex) {
                ex.printStackTrace();
                return TIMEOUT_ERROR_MSG;
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
                return FILE_NOT_FOUND_ERROR_MSG;
            } catch (UnknownHostException ex){
                ex.printStackTrace();
                return UNKNOWN_HOST_ERROR_MSG;
            } catch (IOException ex) {
                ex.printStackTrace();
                return IO_ERROR_MSG;
            } catch (JSONException ex) {
                ex.printStackTrace();
                // The JSON parser's own message is shown if there is one; otherwise the generic
                // server error is used.
                returnError = ex.getMessage();
                return returnError != null ? returnError : IO_ERROR_MSG;
            } finally {
                // Runs on every exit path, including the returns inside the catch blocks.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        /**
         * openConnection does not connect by itself. This method only prepares a POST connection
         * with output enabled.
         */
        private HttpURLConnection getConnection(URL url) throws IOException, ProtocolException {
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoOutput(true);
            urlConnection.setRequestMethod("POST");
            return urlConnection;
        }

        @Override
        protected void onPostExecute(String httpResult) {
            // A single builder serves both dialog branches below.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(RedmartOrdersActivity.this);

            super.onPostExecute(httpResult);

            // A JSON failure returns an error message. In the else branch httpResult is never null: it
            // is either empty or contains the no-orders phrase.
            if (httpResult == null
                    || (!httpResult.isEmpty() && !httpResult.contains("No Redmart orders found"))) {

                alertDialog.setTitle("Redmart Orders");
                alertDialog.setMessage("Sorry " + httpResult + ". Retry?");
                alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Opens MainActivity without finishing this activity, so this screen stays
                        // in the back stack.
                        Intent main = new Intent(RedmartOrdersActivity.this, MainActivity.class);
                        startActivity(main);
                    }
                });
                alertDialog.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // An AsyncTask instance can execute only once, so Retry needs a new task.
                        // Its onPreExecute shows a fresh progress dialog.
                        mTask = new GetRedmartOrdersTask();
                        mTask.execute();
                    }
                });
                alertDialog.show();
            } else {

                // The phrase is matched as a substring, so any message that contains it leads here
                // instead of to the retry dialog.
                if (httpResult.contains("No Redmart orders found")) {

                    alertDialog.setTitle("Redmart Orders");
                    alertDialog.setMessage("No Redmart orders available");
                    alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent main = new Intent(getApplication(), MainActivity.class);
                            startActivity(main);
                        }
                    });
                    alertDialog.show();
                }
                else {

                    // Reached only with an empty result. An empty "redmart_orders" array gives an
                    // empty list and no dialog.
                    mAdapter = new RedmartOrdersListAdapter(RedmartOrdersActivity.this, mOrders);
                    mListView.setAdapter(mAdapter);

                }

            }

            // Runs after every branch, closing the dialog that onPreExecute opened.
            progressBar.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressBar = new ProgressAlertDialog(RedmartOrdersActivity.this, "Fetching Orders", "Please wait...");
            // Because the dialog is not cancelable, the user cannot dismiss it while a fetch is
            // running.
            progressBar.setCancelable(false);
            progressBar.show();
        }
    }
}
