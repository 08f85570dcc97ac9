/*
 * Fetches product exclusion data with a Volley POST and replaces the local tables with the arrays
 * in the reply. onStartCommand runs an ExclusionBackgroundTask, whose doInBackground builds the
 * request and queues it. The reply reaches onResponse, which saves the raw JSON to a private file,
 * clears and refills each table whose array is present and non-empty, broadcasts completion and
 * dismisses the login progress dialog. A failed request broadcasts the same action with an error
 * message instead.
 */
package za.co.draratia.app.abidirect.service;

import android.app.IntentService;
import android.app.Notification;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.LoginActivity;
import za.co.draratia.app.abidirect.beans.db.DBUtil;
import za.co.draratia.app.abidirect.beans.db.ProductExclusionAttributes;
import za.co.draratia.app.abidirect.beans.db.ProductExclusionExceptions;
import za.co.draratia.app.abidirect.beans.db.ProductExclusionNames;
import za.co.draratia.app.abidirect.beans.db.ProductExclusions;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class ProductExclusionsService extends IntentService {
    String TAG = ProductExclusionsService.class.getSimpleName();
    /**
     * These three lists are the source for insertAll. onResponse writes straight to the DAOs and
     * does not touch them.
     */
    private ArrayList<ProductExclusions> product_exclusions_list = new ArrayList<>();
    private ArrayList<ProductExclusionExceptions> exceptions_list = new ArrayList<>();
    private ArrayList<ProductExclusionAttributes> product_exclusion_attributes_list = new ArrayList<>();
    /**
     * One Gson instance maps each JSON array element onto its entity class.
     */
    Gson gson = new Gson();

    /**
     * The system creates the service through this no-argument constructor. The name passed up
     * names IntentService's worker thread.
     */
    public ProductExclusionsService() {
        super("ProductExclusionsService");
    }

    /**
     * @param name Used to name the worker thread, important only for debugging.
     */
    public ProductExclusionsService(String name) {
        super(name);
    }

    /**
     * super.onStartCommand still queues every intent here on the worker thread, where nothing is
     * done with it.
     */
    @Override
    protected void onHandleIntent(Intent workIntent) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification id is the epoch millis modulo 10000 plus one, so it lies between 1 and
            // 10000, e.g. 1700000012345 % 10000 + 1 = 2346. That range is why the int cast cannot overflow.
            int pID = (int) (System.currentTimeMillis() % 10000) + 1;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForeground(pID, new Notification.Builder(this, "ANDROID_CHANNEL_ID")
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText("Product Exclusions")
                        .setAutoCancel(true).build());
            }
            // execute only queues the task and returns at once, so this finally block drops the
            // foreground state right away, before the network request has finished.
            try {
                new ExclusionBackgroundTask().execute();
            } finally {
                stopForeground(true);
            }
        } else {
            new ExclusionBackgroundTask().execute();
        }

        // IntentService's own onStartCommand chooses the restart mode and hands the intent to
        // onHandleIntent.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Builds the request body through HttpHelper from the action name, an employee_nr parameter
     * and a request id, then queues the POST. It returns before any reply arrives.
     */
    void getProductExclusions(){
        JSONObject jsonObject = new JSONObject();
        Session current_session = (new SessionManager(getApplicationContext())).getSessionInfo();

        Map<String, Object> params = new HashMap<>();
        // If getSessionInfo yields null, the NullPointerException is caught and the request goes
        // out without employee_nr.
        try{params.put("employee_nr", current_session.getEmployeeNumber());}catch (NullPointerException e){e.printStackTrace();}

        try {
            Date date = new Date();
            String did = Settings.Secure.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
            // The request id is the device's ANDROID_ID string followed by the current epoch
            // milliseconds, so each call sends a different id.
            did = did+date.getTime();
            String param = HttpHelper.createRequest("fetchProductExclusions", params,getApplicationContext(), did);
            // If parsing fails, jsonObject stays the empty object created above, and the POST is
            // still sent with that body.
            jsonObject =  new JSONObject(param);
            Log.e(TAG, "RESPONSE: " + null);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest callFtp = new JsonObjectRequest(Request.Method.POST,
                Globals.getServiceUrl(),jsonObject,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // This locks the listener instance, so it only serializes calls made on
                        // this same listener.
                        synchronized (this) {
                            Log.e(TAG, "excl RESPONSE: " + response);

                            // Each reply overwrites the saved file, so the file holds only the
                            // latest response.
                            writeToFile(response.toString());
                            // Runs only when the reply carries both the exclusions and exceptions
                            // arrays, before any of the arrays are read.
                            if (response.optJSONArray("exclusions") != null
                                    && response.optJSONArray("exceptions") != null) {
                                DBUtil.clearExclAndExcp();
                            }
                            // The text of a JSONObject is at least "{}", so this check always
                            // passes and the four blocks below always run.
                            if (response.toString().length() > 0) {
                                try {
                                    // optJSONArray returns null when the key is missing or its
                                    // value is not an array, and the block then does nothing.
                                    JSONArray exclusions = response.optJSONArray("exclusions");
                                    Log.e(TAG, "exclusions: " + exclusions);

                                    if (exclusions != null && exclusions.length() > 0) {
                                        // Rows are deleted only when the array has elements. A
                                        // reply with "exclusions": [] keeps the old rows unless
                                        // clearExclAndExcp ran above.
                                        AbiApplication.db.productExclusionsDAO().deleteAll();
                                        for (int i = 0; i < exclusions.length(); i++) {
                                            // Each element is turned back into text and parsed by
                                            // Gson. getJSONObject throws on a non-object element,
                                            // which ends this block with the table only partly
                                            // refilled.
                                            ProductExclusions pu = gson.fromJson(
                                                    exclusions.getJSONObject(i).toString(),
                                                    ProductExclusions.class);
                                            AbiApplication.db.productExclusionsDAO().addProductExclusions(pu);
                                        }
                                    }
                                } catch (JSONException e){
                                    e.printStackTrace();
                                }

                                try {
                                    // Each array has its own try block, so a bad
                                    // exclusion_attributes element leaves the other three tables
                                    // unaffected.
                                    JSONArray exclusionAttributes = response.optJSONArray("exclusion_attributes");
                                    Log.e(TAG, "exclusionAttributes: " + exclusionAttributes);

                                    if (exclusionAttributes != null && exclusionAttributes.length() > 0) {
                                        AbiApplication.db.productExclusionAttributesDAO().deleteAll();
                                        for (int i = 0; i < exclusionAttributes.length(); i++) {
                                            ProductExclusionAttributes pu = gson.fromJson(
                                                    exclusionAttributes.getJSONObject(i).toString(),
                                                    ProductExclusionAttributes.class);
                                            AbiApplication.db.productExclusionAttributesDAO().addProductExclusionAttributes(pu);
                                        }
                                    }
                                } catch (JSONException e){
                                    e.printStackTrace();
                                }

                                try {
                                    JSONArray exceptions = response.optJSONArray("exceptions");
                                    Log.e(TAG, "exceptions: " + exceptions);

                                    if (exceptions != null && exceptions.length() > 0) {
                                        AbiApplication.db.productExclusionExceptionDAO().deleteAll();
                                        for (int i = 0; i < exceptions.length(); i++) {
                                            ProductExclusionExceptions pu = gson.fromJson(
                                                    exceptions.getJSONObject(i).toString(),
                                                    ProductExclusionExceptions.class);
                                            AbiApplication.db.productExclusionExceptionDAO().addProductExclusionExceptions(pu);
                                        }
                                    }
                                } catch (JSONException e){
                                    e.printStackTrace();
                                }

                                try {
                                    // The attribute_names array fills the ProductExclusionNames
                                    // table.
                                    JSONArray exc_attribute_names = response.optJSONArray("attribute_names");
                                    Log.e(TAG, "attribute_names: " + exc_attribute_names);

                                    if (exc_attribute_names != null && exc_attribute_names.length() > 0) {
                                        AbiApplication.db.productExclusionNamesDAO().deleteAll();
                                        for (int i = 0; i < exc_attribute_names.length(); i++) {
                                            ProductExclusionNames pu = gson.fromJson(
                                                    exc_attribute_names.getJSONObject(i).toString(),
                                                    ProductExclusionNames.class);
                                            AbiApplication.db.productExclusionNamesDAO().addProductExclusionNames(pu);
                                        }
                                    }
                                } catch (JSONException e){
                                    e.printStackTrace();
                                }
                            }// end of response length check

                        } //end of synch block

                        Log.e(TAG, "Now we are done with the exclusions");
                            // An empty message marks success, while the error listener sends
                            // non-empty text under the same action. Receivers tell the two apart
                            // by the message alone.
                            Intent exclusionBroadcast = new Intent().putExtra("message", "");
                            exclusionBroadcast.setAction("za.co.draratia.ProductExclutionService");
                            sendBroadcast(exclusionBroadcast);

                        // progressBar is a static field of LoginActivity. It is dismissed only on
                        // this success path; the error path leaves it showing.
                        if (LoginActivity.progressBar != null) {
                            LoginActivity.progressBar.dismiss();
                        }
                    } //end of onResponse
                }, 		//end of Responce listener

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "ERROR", error.fillInStackTrace());

                        Intent exclusionBroadcast = new Intent().putExtra("message", "Product Exclusions has failed due to Network problems");
                        exclusionBroadcast.setAction("za.co.draratia.ProductExclutionService");
                        sendBroadcast(exclusionBroadcast);
                    } //end of errorResponse
                }); //end of Errorlistener

        // Timeout of 2500 ms with up to 10 retries. The backoff multiplier of 0 keeps every
        // attempt at 2500 ms, so the worst case before onErrorResponse is about 27,500 ms.
        callFtp.setRetryPolicy(new DefaultRetryPolicy(
                2500,
                10,
                0f));

        // The request runs asynchronously on the application's queue, and the listeners above
        // receive its outcome.
        AbiApplication.getInstance().addToRequestQueue(callFtp);
    }

    /**
     * doInBackground always returns true. The only work done off the main thread is building and
     * queuing the request.
     */
    class ExclusionBackgroundTask extends AsyncTask <Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... voids) {
            getProductExclusions();
            return true;
        }
    }

    /**
     * Saves data to a file under the app's private files directory, creating the directory first
     * when it is missing.
     */
    public void writeToFile(String data) {
        // Get the app's private LoginResponse directory.
        final File path = new File(getFilesDir(), "LoginResponse");

        // Make sure the path directory exists.
        if(!path.exists())
        {
            // Make it, if it doesn't exit
            path.mkdirs();
        }

        final File file = new File(path, "JanesFile.txt");

        try
        {
            // createNewFile returns false when the file already exists, which does no harm because
            // FileOutputStream without append truncates the file to empty.
            file.createNewFile();
            FileOutputStream fOut = new FileOutputStream(file);
            try {
                // With no charset given, OutputStreamWriter uses the platform default. Closing it
                // flushes its buffered characters into fOut.
                OutputStreamWriter myOutWriter =new OutputStreamWriter(fOut);
                myOutWriter.append(data);

                myOutWriter.close();

                fOut.flush();
            } finally {
                // fOut is closed even when append throws, and any IOException is then logged by
                // the catch below.
                fOut.close();
            }
        }
        catch (IOException e)
        {
            Log.e("Exception", "File write failed: " + e.toString());
        }

    }

    /**
     * Inserts the three held lists through their DAOs, each list in its own try block so that a
     * failure stops only that list. Attributes are copied field by field into new objects, while
     * exclusions and exceptions are inserted as they are. After each insert, getAll().size() logs
     * the running row count by reading the whole table.
     */
    public void insertAll(){

        if (product_exclusions_list != null && product_exclusions_list.size()>0) {
            try {
                for (int i = 0; i < product_exclusions_list.size(); i++) {
                    ProductExclusions productExclusion = product_exclusions_list.get(i);

                    Log.d("insertExclusion", String.valueOf(AbiApplication.db.productExclusionsDAO().addProductExclusions(productExclusion)));
                    Log.d("excl Size", String.valueOf(AbiApplication.db.productExclusionsDAO().getAll().size()));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        if (product_exclusion_attributes_list != null && product_exclusion_attributes_list.size()>0) {
            try {
                for (int i = 0; i < product_exclusion_attributes_list.size(); i++) {
                    ProductExclusionAttributes productExclusionAttribute = new ProductExclusionAttributes();
                    productExclusionAttribute.setId(product_exclusion_attributes_list.get(i).getId());
                    productExclusionAttribute.setProduct_exclusion_id(product_exclusion_attributes_list.get(i).getProduct_exclusion_id());
                    productExclusionAttribute.setAttribute_name(product_exclusion_attributes_list.get(i).getAttribute_name());
                    productExclusionAttribute.setAttribute_value(product_exclusion_attributes_list.get(i).getAttribute_value());

                    Log.d("inserAttribute", String.valueOf(AbiApplication.db.productExclusionAttributesDAO().addProductExclusionAttributes(productExclusionAttribute)));
                    Log.d("attribute Size", String.valueOf(AbiApplication.db.productExclusionAttributesDAO().getAll().size()));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        if (exceptions_list != null && exceptions_list.size()>0){
            try{
                for (int i = 0; i < exceptions_list.size(); i++){
                    ProductExclusionExceptions exception = exceptions_list.get(i);

                    Log.d("insertException", String.valueOf(AbiApplication.db.productExclusionExceptionDAO().addProductExclusionExceptions(exception)));
                    Log.d("exception Size", String.valueOf(AbiApplication.db.productExclusionExceptionDAO().getAll().size()));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public interface ExclusionServiceListiner{
        void onFinish();
    }
}
