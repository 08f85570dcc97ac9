/*
 * Downloads reference data for the signed-in employee on a background thread and replaces the
 * matching local database tables with it, while a blocking progress dialog is shown. onPreExecute
 * shows the dialog. doInBackground posts the employee number and a request type through
 * HttpHelper, checks the response's error_code and hands its data object to parseJsonToModels.
 * onPostExecute dismisses the dialog and passes an outcome string to the caller's
 * OnFetchDataFinishCallback: empty on success, a message constant on a handled failure, or null
 * when the first response is not usable JSON. Handshake, timeout and unknown-host failures lead to
 * one retry that opens a connection to the static URL field.
 */
package za.co.draratia.app.abidirect.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;

import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.beans.db.CallCycle;
import za.co.draratia.app.abidirect.beans.db.CallExceptionReasons;
import za.co.draratia.app.abidirect.beans.db.Checklist;
import za.co.draratia.app.abidirect.beans.db.ChecklistItem;
import za.co.draratia.app.abidirect.beans.db.ChecklistOption;
import za.co.draratia.app.abidirect.beans.db.CoolerCoding;
import za.co.draratia.app.abidirect.beans.db.DeliveryDate;
import za.co.draratia.app.abidirect.beans.db.District;
import za.co.draratia.app.abidirect.beans.db.Exclusion;
import za.co.draratia.app.abidirect.beans.db.HplIndicator;
import za.co.draratia.app.abidirect.beans.db.HplRecommendedRatio;
import za.co.draratia.app.abidirect.beans.db.Listing;
import za.co.draratia.app.abidirect.beans.db.ListingsPlant;
import za.co.draratia.app.abidirect.beans.db.ManagerCoachingComments;
import za.co.draratia.app.abidirect.beans.db.ManualReason;
import za.co.draratia.app.abidirect.beans.db.Material;
import za.co.draratia.app.abidirect.beans.db.MaterialAccountLayer;
import za.co.draratia.app.abidirect.beans.db.MaterialGroup;
import za.co.draratia.app.abidirect.beans.db.MaterialStock;
import za.co.draratia.app.abidirect.beans.db.Media;
import za.co.draratia.app.abidirect.beans.db.OrderHistory;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.OutletChecklist;
import za.co.draratia.app.abidirect.beans.db.OutletForcedChecklist;
import za.co.draratia.app.abidirect.beans.db.OutletListing;
import za.co.draratia.app.abidirect.beans.db.PriorityChecklist;
import za.co.draratia.app.abidirect.beans.db.Product;
import za.co.draratia.app.abidirect.beans.db.ProductExclusion;
import za.co.draratia.app.abidirect.beans.db.ProductGrouping;
import za.co.draratia.app.abidirect.beans.db.ProductPalletConfig;
import za.co.draratia.app.abidirect.beans.db.ProductReturn;
import za.co.draratia.app.abidirect.beans.db.ReasonCode;
import za.co.draratia.app.abidirect.beans.db.RedmartCategories;
import za.co.draratia.app.abidirect.beans.db.RedmartProducts;
import za.co.draratia.app.abidirect.beans.db.ReturnType;
import za.co.draratia.app.abidirect.beans.db.SalesOfficeExclusion;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.beans.db.StockTakeHistory;
import za.co.draratia.app.abidirect.beans.db.TagNumber;
import za.co.draratia.app.abidirect.beans.db.VerificationHistory;
import za.co.draratia.app.abidirect.los_model.LOSChecklist;
import za.co.draratia.app.abidirect.los_model.LOSChecklistItem;
import za.co.draratia.app.abidirect.los_model.LOSChecklistOption;
import za.co.draratia.app.abidirect.los_model.LOSMedia;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.ProgressAlertDialog;
import za.co.draratia.app.abidirect.utils.SessionManager;

/**
 * As an AsyncTask, an instance can be executed only once, so each fetch needs a new FetchDataTask;
 * the String result is the outcome later handed to the callback.
 */
public class FetchDataTask extends AsyncTask<String, Object, String> {

    /**
     * Public, static and mutable, so all instances share it; only the retry branches of
     * doInBackground read it, while the first attempt always takes its address from
     * Globals.getServiceUrl().
     */
    public static String URL = "http://api.example/webservices_qa/service/androidservice.php";
    /**
     * The Activity supplies the session lookup, the content resolver for the Android ID, the
     * HttpHelper context, the dialog's owner and the isFinishing check in onPostExecute.
     */
    private Activity mContext;
    /**
     * Built in the constructor, shown in onPreExecute and dismissed in onPostExecute, so it lives
     * exactly as long as one execution.
     */
    private ProgressAlertDialog progressBar;
    /**
     * Invoked once from onPostExecute with the outcome string; the call is not guarded, so the
     * constructor must receive a non-null callback.
     */
    private OnFetchDataFinishCallback mCallback;
    String TAG = "FetchDataTAsk";
    /**
     * Request type passed to HttpHelper.postJson; while it is null the default TYPE_FETCH_DATA is
     * sent instead.
     */
    private String mType;

    private static final String DIALOG_TITLE = "Fetching Data";
    private static final String DIALOG_MSG = "Please wait while your phone is fetching information from a remote server.";
    /**
     * Returned only from the unknown-host retry, when that retry yields no parseable response, a
     * non-zero error_code or missing response keys.
     */
    private static final String UNKNOWN_HOST_ERROR_MSG = "No internet access. Please recharge or change network.";
    /**
     * Returned when the server answers with a non-zero error_code, or when an IOException not
     * matched by a more specific catch ends the first attempt.
     */
    private static final String IO_ERROR_MSG = "Error contacting server.";
    /**
     * Returned when a FileNotFoundException ends the first attempt; unlike the three retrying
     * branches, this one makes no second attempt.
     */
    private static final String FILE_NOT_FOUND_ERROR_MSG = "No internet, connection lost.";
    /**
     * Returned when the retry that follows a handshake failure or a timeout itself fails with an
     * IOException or a JSONException.
     */
    private static final String TIMEOUT_ERROR_MSG = "Connection lost.";
    /**
     * Applied in getConnection together with setDoOutput(true).
     */
    private static final String HTTP_METHOD = "POST";
    /**
     * Default request type, used whenever setType was not called or was given null.
     */
    private static final String TYPE_FETCH_DATA = "fetchData";

    /**
     * The only key placed in the request map.
     */
    private static final String TAG_EMPLOYEE_NUMBER = "employee_nr";

    /**
     * Creates the dialog right away but does not show it; the context must be a live Activity
     * because the dialog and onPostExecute both depend on it.
     */
    public FetchDataTask(Activity context, OnFetchDataFinishCallback callback){
        this.mContext = context;
        this.mCallback = callback;
        progressBar = new ProgressAlertDialog(context, DIALOG_TITLE, DIALOG_MSG);
    }

    /**
     * Runs on the worker thread and returns the outcome string. The happy path is: build the map,
     * open a connection to the service URL, post through HttpHelper, parse the reply and store its
     * data. Each catch below maps a failure type to a retry or a message; the database is only
     * written when an error_code of 0 is received.
     */
    @Override
    protected String doInBackground(String... strings) {

        // When no session is stored and this yields null, the NullPointerException below is caught
        // and the request still goes out with an empty map.
        Session sessionInfo = new SessionManager(mContext).getSessionInfo();
        // Raw map holding at most the employee number; HttpHelper receives it as the request
        // parameters.
        Map map = new HashMap();
        try {
            // A null session makes getEmployeeNumber throw here; the print-and-continue catch
            // means a missing session never aborts the fetch.
            map.put(TAG_EMPLOYEE_NUMBER, sessionInfo.getEmployeeNumber());
        } catch (NullPointerException e){
            e.printStackTrace();
        }

        // Stays empty when every step succeeds, so an empty string is what signals success to the
        // callback.
        String respMsgError = "";
        // Declared outside the try so the outer finally can disconnect whichever connection was
        // assigned last, including one opened by a retry branch.
        HttpURLConnection connection = null;

        try {

            // A malformed service URL throws MalformedURLException, which is an IOException, so it
            // lands in the general IOException handler with IO_ERROR_MSG and no retry.
            URL url = new URL(Globals.getServiceUrl());
            Log.i(TAG, "URL: " + Globals.getServiceUrl());
            Log.i(TAG, "REQ: " + map);
            // openConnection does not contact the server; the network work starts at
            // getOutputStream below.
            connection = getConnection(url);
            Date date = new Date();
            // The device id is the Android ID with the current time in milliseconds appended and
            // no separator, so an id "a1b2" at time 1000 gives "a1b21000", and calls in different
            // milliseconds give different strings.
            String deviceID = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID) + date.getTime();

            // getOutputStream connects to the URL, so DNS, TLS and timeout failures against the
            // service address are raised here, before any request is posted, and pick the catch
            // branch that handles them.
            PrintWriter out = new PrintWriter(connection.getOutputStream());

            String responseMsg = null;

            // Both branches are identical except for the request type they send.
            if (mType != null) {
                // The reply text is expected to be shaped as {"response": {"error_code": n,
                // "data": {...}}}; every read below relies on that shape.
                responseMsg = HttpHelper.postJson(mType, map, mContext, deviceID);
                Log.e(TAG, "RESPONSE: " + responseMsg);

                // Text that is not JSON, or lacks the response object or its error_code, throws
                // JSONException, which makes the method return null.
                JSONObject jObj = new JSONObject(responseMsg);
                // Only error_code 0 counts as success; any other number leaves all tables
                // untouched and reports IO_ERROR_MSG.
                if (jObj.getJSONObject("response").getInt("error_code") == 0) {
                    // The tables are rewritten before doInBackground returns, so by the time the
                    // callback runs the local data already reflects this response.
                    parseJsonToModels(jObj.getJSONObject("response").getJSONObject("data"));
                } else {
                    respMsgError = IO_ERROR_MSG;
                }
            } else {
                // Same exchange as above with the default fetchData type.
                responseMsg = HttpHelper.postJson(TYPE_FETCH_DATA, map, mContext, deviceID);

                Log.e(TAG, "RESPONSE: " + responseMsg);
                JSONObject jObj = new JSONObject(responseMsg);
                if (jObj.getJSONObject("response").getInt("error_code") == 0) {
                    parseJsonToModels(jObj.getJSONObject("response").getJSONObject("data"));
                } else {
                    respMsgError = IO_ERROR_MSG;
                }
            }

        } catch (SSLHandshakeException h) {
            // SSLHandshakeException, SocketTimeoutException, FileNotFoundException and
            // UnknownHostException are all IOException subclasses, so they must be caught ahead of
            // the general IOException handler; moving that handler up would make these branches
            // unreachable and fail to compile.
            h.printStackTrace();

            // Retry against the fallback URL
            try {
                // In new URL(URL) the type name resolves to java.net.URL and the argument to the
                // static String field, since the local variable is named url and does not shadow
                // it.
                URL url = new URL(URL);
                // Replaces the reference to the first connection; the inner finally disconnects
                // the new one.
                connection = getConnection(url);
                Date date = new Date();
                // A fresh device id is built, so its time part differs from the first attempt's.
                String deviceID = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID) + date.getTime();
                // Connects to the retry address; a second handshake failure becomes an IOException
                // caught below and yields TIMEOUT_ERROR_MSG.
                PrintWriter out = new PrintWriter(connection.getOutputStream());

                String responseMsg = null;

                // Same request and error_code rule as the first attempt, but here a reply that is
                // not usable JSON ends with TIMEOUT_ERROR_MSG instead of null.
                if (mType != null) {
                    responseMsg = HttpHelper.postJson(mType, map, mContext, deviceID);
                    JSONObject jObj = new JSONObject(responseMsg);
                    if (jObj.getJSONObject("response").getInt("error_code") == 0) {
                        parseJsonToModels(jObj.getJSONObject("response").getJSONObject("data"));
                    } else {
                        respMsgError = IO_ERROR_MSG;
                    }
                } else {
                    responseMsg = HttpHelper.postJson(TYPE_FETCH_DATA, map, mContext, deviceID);
                    JSONObject jObj = new JSONObject(responseMsg);
                    if (jObj.getJSONObject("response").getInt("error_code") == 0) {
                        parseJsonToModels(jObj.getJSONObject("response").getJSONObject("data"));
                    } else {
                        respMsgError = IO_ERROR_MSG;
                    }
                }

            } catch (IOException e) {
                // Any I/O failure in the retry maps to TIMEOUT_ERROR_MSG even though a handshake
                // failure triggered it.
                e.printStackTrace();
                respMsgError = TIMEOUT_ERROR_MSG;
            } catch (JSONException e) {
                // A reply missing the response object or its keys also reports TIMEOUT_ERROR_MSG;
                // tables stay as they were unless parseJsonToModels had already begun.
                e.printStackTrace();
                respMsgError = TIMEOUT_ERROR_MSG;
            } finally {
                // Disconnects the retry connection; the outer finally then runs as well on the
                // same reference.
                if (connection != null)
                    connection.disconnect();
            }

        } catch (SocketTimeoutException e) {
            // Timeout retry, built exactly like the handshake retry above, with the same message
            // mapping.
            e.printStackTrace();
            // Retry against the fallback URL
            try {
                // Same field resolution as in the handshake branch: the argument is the static
                // String field.
                URL url = new URL(URL);
                connection = getConnection(url);
                Date date = new Date();
                String deviceID = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID) + date.getTime();
                // Connecting again may time out again; that IOException is caught below and yields
                // TIMEOUT_ERROR_MSG.
                PrintWriter out = new PrintWriter(connection.getOutputStream());

                String responseMsg = null;

                if (mType != null) {
                    responseMsg = HttpHelper.postJson(mType, map, mContext, deviceID);
                    JSONObject jObj = new JSONObject(responseMsg);
                    // An error_code other than 0 gives IO_ERROR_MSG here, as in the first attempt.
                    if (jObj.getJSONObject("response").getInt("error_code") == 0) {
                        parseJsonToModels(jObj.getJSONObject("response").getJSONObject("data"));
                    } else {
                        respMsgError = IO_ERROR_MSG;
                    }
                } else {
                    responseMsg = HttpHelper.postJson(TYPE_FETCH_DATA, map, mContext, deviceID);
                    JSONObject jObj = new JSONObject(responseMsg);
                    if (jObj.getJSONObject("response").getInt("error_code") == 0) {
                        parseJsonToModels(jObj.getJSONObject("response").getJSONObject("data"));
                    } else {
                        respMsgError = IO_ERROR_MSG;
                    }
                }

            } catch (IOException e1) {
                e1.printStackTrace();
                // Any I/O failure during the timeout retry is reported as TIMEOUT_ERROR_MSG.
                respMsgError = TIMEOUT_ERROR_MSG;
            } catch (JSONException e1) {
                e1.printStackTrace();
                // An unusable reply during the timeout retry is also reported as TIMEOUT_ERROR_MSG
                // rather than null.
                respMsgError = TIMEOUT_ERROR_MSG;
            } finally {
                // Disconnects the retry connection; the outer finally repeats the call on the same
                // reference.
                if (connection != null)
                    connection.disconnect();
            }
        }catch (FileNotFoundException f) {
            // No retry is made for this case; the tables are not touched.
            f.printStackTrace();
            respMsgError = FILE_NOT_FOUND_ERROR_MSG;
        } catch (UnknownHostException uh) {
            // Unlike the other retries, each step here has its own catch, so a failure at one step
            // is only logged and execution moves on; the final check alone decides between success
            // and UNKNOWN_HOST_ERROR_MSG.
            uh.printStackTrace();

            // Retry against the fallback URL
            try {
                // Stays null if the static field does not hold a well-formed URL.
                URL url = null;
                try {
                    url = new URL(URL);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    // If opening fails, connection keeps its earlier value from the first attempt,
                    // and the finally blocks disconnect that one.
                    connection = getConnection(url);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Date date = new Date();
                // Fresh device id for the retry, built the same way as before.
                String deviceID = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID) + date.getTime();
                try {
                    // A connection failure here is only logged; the post through HttpHelper below
                    // still runs.
                    PrintWriter out = new PrintWriter(connection.getOutputStream());
                } catch (IOException e) {
                    e.printStackTrace();
                }

                String responseMsg = null;
                // Stays null when the reply is not JSON, and the check below treats null as a
                // failure.
                JSONObject jObj = null;
                if (mType != null) {
                    // The non-default request type is sent when setType supplied one.
                    responseMsg = HttpHelper.postJson(mType, map, mContext, deviceID);
                    try {
                        jObj = new JSONObject(responseMsg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Default fetchData request for the retry.
                    responseMsg = HttpHelper.postJson(TYPE_FETCH_DATA, map, mContext, deviceID);
                    try {
                        jObj = new JSONObject(responseMsg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The null check comes first so a missing reply never reaches getJSONObject;
                    // success still requires error_code 0, as in the other paths.
                    if (jObj != null && jObj.getJSONObject("response").getInt("error_code") == 0) {
                        parseJsonToModels(jObj.getJSONObject("response").getJSONObject("data"));
                    } else {
                        // Both an unparseable reply and a non-zero error_code end in the same
                        // message in this branch.
                        respMsgError = UNKNOWN_HOST_ERROR_MSG;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply lacking the response object, error_code or data also reports
                    // UNKNOWN_HOST_ERROR_MSG.
                    respMsgError = UNKNOWN_HOST_ERROR_MSG;
                }
            } finally {
                // Disconnects whichever connection the branch last held.
                if (connection != null)
                    connection.disconnect();
            }
        } catch (IOException e) {
            // Catches the remaining I/O failures of the first attempt, including a malformed
            // service URL, with no retry.
            e.printStackTrace();
            respMsgError = IO_ERROR_MSG;
        } catch (JSONException e) {
            e.printStackTrace();
            // Returns null rather than a message, so the callback must accept null; the finally
            // block still runs before the value is returned.
            return null;
        } finally {
            // Runs on every path, including after return null and after a retry branch's own
            // finally.
            if (connection != null) {
                connection.disconnect();
            }
        }

        // Empty on success, otherwise the message chosen by the path taken.
        return respMsgError;
    }

    /**
     * Only configures the connection and never connects. setDoOutput(true) is what allows the
     * later getOutputStream call, and setRequestMethod can throw ProtocolException, an
     * IOException, for an unsupported method; POST is accepted.
     */
    private HttpURLConnection getConnection(URL url) throws IOException, ProtocolException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod(HTTP_METHOD);
        return connection;
    }

    /**
     * Mirrors each top-level key of the data object into one DAO table. Every section sits in its
     * own try, so a missing key or a bad element ends only that section and later sections still
     * run. Keys read with getJSONArray throw when absent, before deleteAll, so the old rows
     * survive; the null checks only take effect for keys read with optJSONArray. Once deleteAll
     * has run, a failure at element n leaves just elements 0 to n-1 in the table.
     */
    void parseJsonToModels(JSONObject response) throws JSONException {
        Gson gson = new Gson();
        // Shared by every section; each section assigns it before reading it, and a failed lookup
        // jumps straight to that section's catch, so a value left over from an earlier section is
        // never used.
        JSONArray jsonArray = null;
        try {
            // Outlets come first; sections run strictly in this order on the worker thread.
            jsonArray = response.getJSONArray("outlets");

            if (jsonArray != null) {
                // Clearing happens before the loop, so an empty array empties the table.
                AbiApplication.db.outletDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    // Gson fills the Outlet from the element's fields by name, using the element's
                    // JSON text.
                    Outlet outlet = gson1.fromJson(jsonArray.get(i).toString(), Outlet.class);
                    // contact_number is copied into the sales contact cell; optString yields an
                    // empty string when the key is absent, so a missing number does not end the
                    // section.
                    outlet.setSales_contact_cell(jsonArray.getJSONObject(i).optString("contact_number"));
                    AbiApplication.db.outletDAO().addOutlet(outlet);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Call cycle rows are built field by field instead of through Gson.
            jsonArray = response.getJSONArray("callcycle");

            if (jsonArray != null) {
                AbiApplication.db.callCycleDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    CallCycle callCycle = new CallCycle();
                    // getLong and getInt throw on a missing or non-numeric value, which ends the
                    // section with only the rows inserted so far; account becomes the outlet
                    // number.
                    callCycle.setCompleteFlag(jsonArray.getJSONObject(i).getLong("complete_flag"));
                    callCycle.setOutletNumber(jsonArray.getJSONObject(i).getLong("account"));
                    callCycle.setSequence(jsonArray.getJSONObject(i).getInt("sequence"));

                    AbiApplication.db.callCycleDAO().addCallCycle(callCycle);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonArray = response.getJSONArray("order_history");

            if (jsonArray != null) {
                AbiApplication.db.orderHistoryDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    // Gson maps each element to an OrderHistory by field name, as in most sections
                    // below.
                    OrderHistory history = gson1.fromJson(jsonArray.get(i).toString(), OrderHistory.class);
                    AbiApplication.db.orderHistoryDAO().addOrderHistory(history);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Both media arrays live under one "media" object; if that object is absent, this
            // section and the los_media one both fail before deleteAll and keep their old rows.
            jsonArray = response.getJSONObject("media").getJSONArray("media");

            if (jsonArray != null) {
                AbiApplication.db.mediaDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    Media media = gson1.fromJson(jsonArray.get(i).toString(), Media.class);
                    AbiApplication.db.mediaDAO().addMedia(media);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Reads los_media from the same nested object as the section above.
            jsonArray = response.getJSONObject("media").getJSONArray("los_media");

            if (jsonArray != null) {
                AbiApplication.db.losMediaDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    LOSMedia los_media = gson1.fromJson(jsonArray.get(i).toString(), LOSMedia.class);
                    AbiApplication.db.losMediaDAO().addLOSMedia(los_media);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Checklist rows are replaced before their items and options below.
            jsonArray = response.getJSONArray("checklist");

            if (jsonArray != null) {
                AbiApplication.db.checklistDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    Checklist checklist = gson1.fromJson(jsonArray.get(i).toString(), Checklist.class);
                    AbiApplication.db.checklistDAO().addChecklist(checklist);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonArray = response.getJSONArray("checklist_items");

            if (jsonArray != null) {
                AbiApplication.db.checklistItemDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    ChecklistItem item = gson1.fromJson(jsonArray.get(i).toString(), ChecklistItem.class);
                    // A missing description is stored as an empty string, so rows written here
                    // never carry a null description.
                    if (item.getDescription() == null) {
                        item.setDescription("");
                    }
                    AbiApplication.db.checklistItemDAO().addChecklistItems(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonArray = response.getJSONArray("checklist_options");

            if (jsonArray != null) {
                AbiApplication.db.checklistOptionDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    ChecklistOption item = gson1.fromJson(jsonArray.get(i).toString(), ChecklistOption.class);
                    // option_type is copied into the type field with getString, so an option
                    // without it ends the section after deleteAll.
                    item.setType(jsonArray.getJSONObject(i).getString("option_type"));
                    // Same empty-string default as for checklist items.
                    if (item.getDescription() == null) {
                        item.setDescription("");
                    }
                    AbiApplication.db.checklistOptionDAO().addChecklistOptions(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Priority checklists are replaced wholesale like the other checklist tables.
            jsonArray = response.getJSONArray("priority_checklists");

            if (jsonArray != null) {
                AbiApplication.db.priorityChecklistDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    PriorityChecklist checklist = gson1.fromJson(jsonArray.get(i).toString(), PriorityChecklist.class);
                    AbiApplication.db.priorityChecklistDAO().addPriorityChecklist(checklist);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonArray = response.getJSONArray("outlet_checklists");

            if (jsonArray != null) {
                AbiApplication.db.outletChecklistDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    OutletChecklist checklist = gson1.fromJson(jsonArray.get(i).toString(), OutletChecklist.class);
                    AbiApplication.db.outletChecklistDAO().addOutletChecklist(checklist);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonArray = response.getJSONArray("outlet_forced_checklists");

            if (jsonArray != null) {
                AbiApplication.db.outletForcedChecklistDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    OutletForcedChecklist checklist = gson1.fromJson(jsonArray.get(i).toString(), OutletForcedChecklist.class);
                    AbiApplication.db.outletForcedChecklistDAO().addOutletForcedChecklist(checklist);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // The LOS checklist, item and option tables follow the same replace-all pattern.
            jsonArray = response.getJSONArray("los_checklists");

            if (jsonArray != null) {
                AbiApplication.db.losChecklistDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    LOSChecklist checklist = gson1.fromJson(jsonArray.get(i).toString(), LOSChecklist.class);
                    AbiApplication.db.losChecklistDAO().addLOSChecklist(checklist);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonArray = response.getJSONArray("los_checklist_items");

            if (jsonArray != null) {
                AbiApplication.db.losChecklistItemDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    LOSChecklistItem checklist = gson1.fromJson(jsonArray.get(i).toString(), LOSChecklistItem.class);
                    AbiApplication.db.losChecklistItemDAO().addLOSChecklistItem(checklist);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonArray = response.getJSONArray("los_checklist_options");

            if (jsonArray != null) {
                AbiApplication.db.losChecklistOptionDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    LOSChecklistOption checklist = gson1.fromJson(jsonArray.get(i).toString(), LOSChecklistOption.class);
                    AbiApplication.db.losChecklistOptionDAO().addLOSChecklistOption(checklist);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Materials are replaced before the RedMart product and category tables.
            jsonArray = response.getJSONArray("material");

            if (jsonArray != null) {
                AbiApplication.db.materialDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    Material material = gson1.fromJson(jsonArray.get(i).toString(), Material.class);
                    AbiApplication.db.materialDAO().addMaterial(material);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonArray = response.getJSONArray("redmart_materials");

            if (jsonArray != null) {
                AbiApplication.db.redMartProductsDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    RedmartProducts product = gson1.fromJson(jsonArray.get(i).toString(), RedmartProducts.class);
                    AbiApplication.db.redMartProductsDAO().addProduct(product);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonArray = response.getJSONArray("redmart_categories");

            if (jsonArray != null) {
                AbiApplication.db.redmartCategoriesDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Elements here are plain values, not objects; ids are assigned by position
                    // starting at 1, so ["Beer","Cider"] becomes rows (1,"Beer") and (2,"Cider"),
                    // and an object element would be stored as its JSON text.
                    RedmartCategories category = new RedmartCategories();

                    category.setId(i + 1);
                    category.setDescription(jsonArray.get(i).toString());
                    AbiApplication.db.redmartCategoriesDAO().addRemartCategory(category);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // The returns array fills the product return table.
            jsonArray = response.getJSONArray("returns");

            if (jsonArray != null) {
                AbiApplication.db.productReturnDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    ProductReturn product = gson1.fromJson(jsonArray.get(i).toString(), ProductReturn.class);
                    AbiApplication.db.productReturnDAO().addProductReturn(product);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // optJSONArray returns null for an absent or non-array value, so the table is left
            // untouched rather than cleared.
            jsonArray = response.optJSONArray("listings");

            if (jsonArray != null) {
                AbiApplication.db.listingDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    Listing listing = gson1.fromJson(jsonArray.get(i).toString(), Listing.class);
                    AbiApplication.db.listingDAO().addListing(listing);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Same optional handling as listings.
            jsonArray = response.optJSONArray("exclusions");

            if (jsonArray != null) {
                AbiApplication.db.exclusionDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    Exclusion exclusion = gson1.fromJson(jsonArray.get(i).toString(), Exclusion.class);
                    AbiApplication.db.exclusionDAO().addExclusion(exclusion);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Material stock is replaced only when the key is present.
            jsonArray = response.getJSONArray("material_stock");

            if (jsonArray != null) {
                AbiApplication.db.materialStockDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    MaterialStock material = gson1.fromJson(jsonArray.get(i).toString(), MaterialStock.class);
                    AbiApplication.db.materialStockDAO().addMaterialStock(material);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Both lookups are optional. No deleteAll is made here, so each fetch adds its sales
            // office rows to whatever the table already holds.
            JSONObject salesOfficeExclusion = response.optJSONObject("sales_office_exclusions");
            if (salesOfficeExclusion != null) {
                jsonArray = salesOfficeExclusion.optJSONArray("sales_offices");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Gson gson1 = new Gson();

                        SalesOfficeExclusion sales_office_exclusion = gson1.fromJson(jsonArray.get(i).toString(), SalesOfficeExclusion.class);
                        AbiApplication.db.salesOfficeExclusionDAO().addSalesOfficeExclusion(sales_office_exclusion);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Reads the same object again for product rows, which are likewise added without
            // clearing the table first.
            JSONObject salesOfficeExclusion = response.optJSONObject("sales_office_exclusions");
            if (salesOfficeExclusion != null) {
                jsonArray = salesOfficeExclusion.optJSONArray("products");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Gson gson1 = new Gson();

                        ProductExclusion product_exclusion = gson1.fromJson(jsonArray.get(i).toString(), ProductExclusion.class);
                        AbiApplication.db.productExclusionDAO().addProductExclusion(product_exclusion);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Pallet configuration rows are replaced wholesale.
            jsonArray = response.getJSONArray("pallet_config");

            if (jsonArray != null) {
                AbiApplication.db.productPalletConfigDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    ProductPalletConfig palletConfig = gson1.fromJson(jsonArray.get(i).toString(), ProductPalletConfig.class);
                    AbiApplication.db.productPalletConfigDAO().addProductPalletConfig(palletConfig);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonArray = response.getJSONArray("districts");

            if (jsonArray != null) {
                AbiApplication.db.districtDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    District district = gson1.fromJson(jsonArray.get(i).toString(), District.class);
                    AbiApplication.db.districtDAO().addDistrict(district);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Reason codes and return types below use the same replace-all pattern.
            jsonArray = response.getJSONArray("reason_code");

            if (jsonArray != null) {
                AbiApplication.db.reasonCodeDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    ReasonCode rc = gson1.fromJson(jsonArray.get(i).toString(), ReasonCode.class);
                    AbiApplication.db.reasonCodeDAO().addReasonCode(rc);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonArray = response.getJSONArray("product_returns_types");

            if (jsonArray != null) {
                AbiApplication.db.returnTypeDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    ReturnType rc = gson1.fromJson(jsonArray.get(i).toString(), ReturnType.class);
                    AbiApplication.db.returnTypeDAO().addReturnType(rc);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Products are replaced only when the key is present.
            jsonArray = response.getJSONArray("products");

            if (jsonArray != null) {
                AbiApplication.db.productDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    Product product = gson1.fromJson(jsonArray.get(i).toString(), Product.class);
                    AbiApplication.db.productDAO().addProduct(product);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Clears the delivery date table, which the night dates section below then appends to;
            // the two sections must keep this order or this deleteAll would erase the night rows.
            jsonArray = response.getJSONArray("delivery_dates");
            if (jsonArray != null) {
                AbiApplication.db.deliveryDateDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    DeliveryDate deliveryDate = gson1.fromJson(jsonArray.get(i).toString(), DeliveryDate.class);
                    AbiApplication.db.deliveryDateDAO().addDeliveryDate(deliveryDate);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Night dates are added to the same table without clearing it; delivery_date is
            // required per element, and each row's type is forced to "Night".
            jsonArray = response.getJSONArray("delivery_night_dates");

            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    DeliveryDate deliveryDate = gson1.fromJson(jsonArray.get(i).toString(), DeliveryDate.class);
                    deliveryDate.setDate(jsonArray.getJSONObject(i).getString("delivery_date"));
                    deliveryDate.setType("Night");
                    AbiApplication.db.deliveryDateDAO().addDeliveryDate(deliveryDate);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Product groupings are replaced wholesale.
            jsonArray = response.getJSONArray("product_grouping");

            if (jsonArray != null) {
                AbiApplication.db.productGroupingDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    ProductGrouping productGrouping = gson1.fromJson(jsonArray.get(i).toString(), ProductGrouping.class);
                    AbiApplication.db.productGroupingDAO().addProductGrouping(productGrouping);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Optional array; an absent key keeps the existing layers.
            jsonArray = response.optJSONArray("materials_account_layers");

            if (jsonArray != null) {
                AbiApplication.db.materialAccountLayerDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    MaterialAccountLayer mal = gson1.fromJson(jsonArray.get(i).toString(), MaterialAccountLayer.class);
                    AbiApplication.db.materialAccountLayerDAO().addMaterialAccountLayer(mal);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Stock take history is replaced wholesale when present.
            jsonArray = response.getJSONArray("stock_take_history");

            if (jsonArray != null) {
                AbiApplication.db.stockTakeHistoryDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();
                    StockTakeHistory stockTakeHistory = gson1.fromJson(jsonArray.get(i).toString(), StockTakeHistory.class);
                    AbiApplication.db.stockTakeHistoryDAO().addStockTakeHistory(stockTakeHistory);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonArray = response.getJSONArray("manager_coaching_comments");

            if (jsonArray != null) {
                AbiApplication.db.managerCoachingCommentsDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();
                    ManagerCoachingComments comments = gson1.fromJson(jsonArray.get(i).toString(), ManagerCoachingComments.class);
                    AbiApplication.db.managerCoachingCommentsDAO().addManagerCoachingComments(comments);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Optional array, handled like listings.
            jsonArray = response.optJSONArray("listings_plant");

            if (jsonArray != null) {
                AbiApplication.db.listingPlantDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    ListingsPlant listingsPlant = gson1.fromJson(jsonArray.get(i).toString(), ListingsPlant.class);
                    AbiApplication.db.listingPlantDAO().addListingsPlant(listingsPlant);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Optional array; an absent key keeps the existing groups.
            jsonArray = response.optJSONArray("material_groups");
            if (jsonArray != null) {
                AbiApplication.db.materialGroupDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();
                    MaterialGroup materialGroup = gson1.fromJson(jsonArray.get(i).toString(), MaterialGroup.class);
                    AbiApplication.db.materialGroupDAO().addMaterialGroup(materialGroup);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Verification history is replaced wholesale when present.
            jsonArray = response.getJSONArray("verification_history");

            if (jsonArray != null) {
                AbiApplication.db.verificationHistoryDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    VerificationHistory verificationHistory = gson1.fromJson(jsonArray.get(i).toString(), VerificationHistory.class);
                    AbiApplication.db.verificationHistoryDAO().addVerificationHistory(verificationHistory);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonArray = response.getJSONArray("tag_numbers");

            if (jsonArray != null) {
                AbiApplication.db.tagNumberDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    TagNumber tagNumbers = gson1.fromJson(jsonArray.get(i).toString(), TagNumber.class);
                    AbiApplication.db.tagNumberDAO().addTagNumber(tagNumbers);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Optional array; each element's required integer "group" is copied into the listing
            // group, and a missing one ends the section after deleteAll.
            jsonArray = response.optJSONArray("product_listing_groups");

            if (jsonArray != null) {
                AbiApplication.db.outletListingDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    OutletListing outletListing = gson1.fromJson(jsonArray.get(i).toString(), OutletListing.class);
                    outletListing.setListing_group(jsonArray.getJSONObject(i).getInt("group"));
                    AbiApplication.db.outletListingDAO().addOutletListing(outletListing);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Manual reason codes are replaced wholesale when present.
            jsonArray = response.getJSONArray("manual_reason_codes");

            if (jsonArray != null) {
                AbiApplication.db.manualReasonDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    ManualReason manualReason = gson1.fromJson(jsonArray.get(i).toString(), ManualReason.class);
                    AbiApplication.db.manualReasonDAO().addManualReason(manualReason);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonArray = response.getJSONArray("cooler_codings");

            if (jsonArray != null) {
                AbiApplication.db.coolerCodingDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    CoolerCoding coolerCoding = gson1.fromJson(jsonArray.get(i).toString(), CoolerCoding.class);
                    AbiApplication.db.coolerCodingDAO().addCoolerCoding(coolerCoding);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // HPL indicators are replaced wholesale when present.
            jsonArray = response.getJSONArray("hpl_indicator");

            if (jsonArray != null) {
                AbiApplication.db.hplIndicatorDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    HplIndicator hplIndicator = gson1.fromJson(jsonArray.get(i).toString(), HplIndicator.class);
                    AbiApplication.db.hplIndicatorDAO().addHplIndicator(hplIndicator);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // get throws when the key is absent, so the table stays untouched; any present value
            // is stored as its text, for example a number 0.5 becomes "0.5", and toString never
            // yields null, so the branch below runs whenever the key exists.
            String hplRecommendedRatio = response.get("hpl_recommended_ratio").toString();

            if (hplRecommendedRatio != null) {
                // The table is cleared first, so afterwards it holds exactly one row.
                AbiApplication.db.hplRecommendedRatioDAO().deleteAll();
                HplRecommendedRatio hplRecommendedRatio1 = new HplRecommendedRatio();

                hplRecommendedRatio1.setHpl_recommended_ratio(hplRecommendedRatio);
                AbiApplication.db.hplRecommendedRatioDAO().addHplRecommendedRatio(hplRecommendedRatio1);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Last section; any failure here has no effect on the tables written above.
            jsonArray = response.getJSONArray("call_exception_reasons");

            if (jsonArray != null) {
                AbiApplication.db.callExceptionReasonsDAO().deleteAll();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson1 = new Gson();

                    CallExceptionReasons callExceptionReasons = gson1.fromJson(jsonArray.get(i).toString(), CallExceptionReasons.class);
                    AbiApplication.db.callExceptionReasonsDAO().addCallExceptionReasons(callExceptionReasons);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the UI thread before doInBackground starts.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Not cancelable, so the user cannot close the dialog while tables are being cleared and
        // refilled.
        progressBar.setCancelable(false);
        progressBar.show();
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // The dialog is left alone when the Activity is finishing or it is no longer showing, so
        // no dismiss runs against a window that is going away.
        if (!mContext.isFinishing() && progressBar != null && progressBar.isShowing()) {
            try {
                // dismiss can throw IllegalArgumentException when the dialog's window is no longer
                // attached; that case is logged and ignored.
                progressBar.dismiss();
            } catch (IllegalArgumentException ie) {
                ie.printStackTrace();
            }
        }

        // Called even when the Activity is finishing; result is empty on success, a message on
        // handled failure, or null after an unusable first response.
        mCallback.onFetchFinish(result);
    }

    /**
     * Must be called before execute to take effect; null restores the default fetchData type.
     */
    public void setType(String type) {
        mType = type;
    }

    /**
     * Implemented by the caller to receive the outcome on the UI thread after the dialog has been
     * handled.
     */
    public interface OnFetchDataFinishCallback {
        void onFetchFinish(String result);
    }
}
