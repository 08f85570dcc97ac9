/*
 * Keeps the app's login, outlet-visit, order-in-progress and app-update state in one private
 * SharedPreferences file named by PREF_NAME, and reads related records through the DAOs on
 * AbiApplication.db. Every write goes through the single editor and is committed right away, so
 * later reads see the new value. Lists of order lines, ullages, returns and groups are stored as
 * JSON array strings and parsed back into holder beans. A parse failure keeps the items read so
 * far, or gives an empty list. A typical flow is: startSession sets the login keys, selectOutlet
 * records the account, the order screens save their data, forgetOrder clears the order keys,
 * exitOutlet clears the visit keys, and endSession or logoutUser clears the login keys.
 */
package za.co.draratia.app.abidirect.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.format.DateUtils;
import android.util.Log;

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
import za.co.draratia.app.abidirect.activities.LoginActivity;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.UllageHolder;
import za.co.draratia.app.abidirect.beans.db.EquipmentMain;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.beans.db.ProductUllage;
import za.co.draratia.app.abidirect.beans.db.ReasonCode;
import za.co.draratia.app.abidirect.beans.db.Result;
import za.co.draratia.app.abidirect.beans.db.Session;

/**
 * Apart from the context, an instance holds only the preferences handle and its editor. Instances
 * built anywhere in the app open the same named file, so they all read and write the same state.
 */
public class SessionManager {
    /**
     * Used as the log tag by the Log.e call in saveNeedsConfig.
     */
    String TAG = SessionManager.class.getSimpleName();
    // Shared Preferences
    private SharedPreferences pref;

    // Editor for Shared preferences
    private SharedPreferences.Editor editor;

    // Context
    private Context context;

    // Shared pref file name
    private static final String PREF_NAME = "ABI_SESSION";

    /**
     * Set to true only in startSession, and removed by endSession and logoutUser. When the key is
     * absent, isLoggedIn reads false.
     */
    private static final String IS_LOGGED_IN = "is_logged_in";

    private static final String IS_EMERGENCY_CALL = "is_emergency_call";

    /**
     * Holds the selected outlet account as a long. getAccount returns -1 when the key is absent,
     * and isSessionCompleted treats -1 as "no outlet selected".
     */
    private static final String ACCOUNT = "account";

    private static final String ACTION_POINT = "action_point";

    private static final String OUTLET_INFO = "outlet_info";

    private static final String OUTLET_LOGIN_RESPONSE = "outlet_login_response";

    /**
     * The stored key text is "call_log_id". It holds the id given to startLog, and getLogId
     * returns 0 when the key is absent.
     */
    private static final String RESULT_LOG_ID = "call_log_id";

    private static final String IS_COOLER_VERIFICATION_COMPLETE = "cooler_verification_complete";

    private static final String IS_AT_OUTLET = "at_outlet";

    private static final String IS_NO_ORDER_COMPLETE = "no_order_complete";

    private static final String IS_NEW_ORDER_COMPLETE = "new_order_complete";

    private static final String EMPLOYEE_NR = "EMPLOYEE_NR";

    /**
     * Holds the row id that the session DAO returned when startSession inserted the session.
     */
    private static final String SESSION_ID = "session_id";

    private static final String LSM = "lsm";

    private static final String LAST_LOGIN_TIME = "last_login_time";

    private static final String LAST_LOGIN_USER = "last_login_user";

    private static final String REASON_CODE_ID = "reason_code_id";

    private static final String REASON_CODE_DESCRIPTION = "reason_code_description";

    private static final String REASON_CODE_TEXT = "reason_code_text";

    private static final String REASON_CODE = "reason_code";

    private static final String REASON_CODE_CODE = "reason_code_code";

    private static final String REASON_CODE_CATEGORY = "reason_code_category";

    /**
     * Holds a comma-separated list of ids, which getSheduleHistory splits back into longs.
     */
    private static final String SCHEDULE_HISTORY = "schedule_history";

    private static final String OPENING_STOCK_REPRINT_SIGNATURE = "opening_stock_reprint_signature";

    private static final String ORDER_TYPE = "order_type";

    private static final String REDMART_SELECTED_CATEGORY = "redmart_selected_category";

    private static final String FBRS = "fbrs";

    private static final String ULLAGES = "ullages";

    private static final String PRODUCT_CODE = "product_code";

    private static final String LAYERS = "layers";

    private static final String IS_HISTORY_LOADED = "is_history_loaded";

    private static final String IS_PRODUCT_PRODUCT_GROUP = "is_product_product_group";

    private static final String PASSED_GROUPS = "passed_groups";

    private static final String SELECTION = "selection";

    private static final String QTY = "qty";

    private static final String DESCRIPTION = "description";

    private static final String NEEDS_CONFIG = "needs_config";

    private static final String ORDER_ITEMS = "order_items";

    private static final String GROUP = "group";

    private static final String GROUP_ID = "group_id";

    private static final String DELIVERY_DATE = "delivery_date";

    private static final String DELIVERY_DATE_SELECTION = "delivery_date_selection";

    private static final String ORDER_COMMENT = "order_comment";

    private static final String ORDER_PURCHASE_ORDER = "order_purchase_order";

    private static final String ORDER_RETURNS = "order_returns";

    private static final String RETURNS_COLLECTED = "returns_collected";

    private static final String ORDER_MLP_RETURNS = "order_mlp_returns";

    /**
     * Used only as the key of a boolean flag, through getUpdated and setUpdated. Changing this
     * text makes getUpdated return false again, because the new key is absent.
     */
    private static final String DB_VERSION = "za.co.draratia.app.abidirect.v42";

    private static final String KEY_CUSTOMER_TRADE_TYPE = "customer_trade_type";

    private static final String KEY_CUSTOMER_SALE_TYPE = "customer_sale_type";

    private static final String KEY_COMPETITOR_COOLER_AVAIL = "competitor_cooler_avail";

    private static final String KEY_COOLER_CONDITION = "cooler_condition";

    private static final String KEY_CUSTOM_RETAIL_SPACE = "custom_retail_space";

    private static final String KEY_DEALER_COMPLIANT = "dealer_compliant";

    private static final String KEY_DEALER_OWN_COOLER_AVAIL = "dealer_own_cooler_avail";

    private static final String KEY_OWNER_NATIONALITY = "owner_nationality";

    private static final String KEY_OWNER_GENDER = "owner_gender";

    private static final String KEY_OTHER_COOLER = "other_cooler";

    private static final String KEY_OWNER_RACE = "owner_race";

    private static final String KEY_SHOPPING_CENTRE = "shopping_centre";

    private static final String KEY_RECOMMENDED_NON_HPL_RATIO = "recommended_non_hpl_ratio";

    private static final String KEY_CALCULATED_NON_HPL_RATIO = "calculated_non_hpl_ratio";

    /**
     * Boolean key set to true by setFastOrderMode and cleared by forgetOrder. Absent reads as
     * false.
     */
    private static final String ORDER_METHOD = "order_method";

    /**
     * This key and the update keys below are written by setUpdateUrl and setUpdateData and cleared
     * by clearUpdateUrl. The progress key is separate from them.
     */
    private static final String UPDATE_URL = "update_url";
    private static final String UPDATE_URL_MESSAGE = "update_url_message";
    private static final String UPDATE_URL_ERROR_MESSAGE = "update_url_error_message";

    private static final String UPDATE_ONLINE_URL = "update_online_url";
    private static final String UPDATE_DOWNLOADED = "update_downloaded";

    private static final String UPDATE_DOWNLOAD_PROGRESS = "update_download_progress";

    // Constructor
    public SessionManager(Context context) {
        this.context = context;
        // MODE_PRIVATE limits the file to this app. The same name returns the same file wherever
        // an instance is built.
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // One editor serves the instance for its whole life. Any change left queued on it is
        // written by whichever commit comes next, even one in another method.
        editor = pref.edit();
    }

    /**
     * Opens the login screen when no user is logged in, otherwise clears the application data
     */
    public void requireLogin() {
        // When no login flag is stored, LoginActivity starts. NEW_TASK lets a context that is not
        // an Activity start it, and CLEAR_TOP with SINGLE_TOP reuses an existing login screen and
        // drops the activities above it. When a user is still logged in, the work passes to
        // Utils.clearApplicationData instead.
        if(!isLoggedIn()){
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Starting Login Activity
            context.startActivity(intent);
        }else{
            Utils.clearApplicationData(context);
        }
    }

    /**
     * @return whether a user is logged in
     * */
    public boolean isLoggedIn() {
        return pref.getBoolean(IS_LOGGED_IN, false);
    }

    /**
     * creates a session
     *
     * @return if the session was started successfully
     */
    public boolean startSession(Session session) {
        // Ensure that one session row is present once the insert below succeeds.
        int api_version = Build.VERSION.SDK_INT;

        try {
            // Clears earlier session rows so the new session is the only one. If this throws, the
            // login screen is opened, but the method still goes on to the insert.
            AbiApplication.db.sessionDAO().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
            Intent i = new Intent(context, LoginActivity.class);
            context.startActivity(i );
        }
        Gson gson = new Gson();

        // Logs the whole session serialized by Gson at info level.
        Log.i("SEssion", gson.toJson(session));

        // The DAO returns the new row id. Only a positive id counts as success, and on failure no
        // preference changes, so the login state stays as it was.
        long session_ID = AbiApplication.db.sessionDAO().addSession(session);

        if (session_ID > 0) {
            editor.putLong(SESSION_ID, session_ID);

            editor.putString(EMPLOYEE_NR, session.getEmployeeNumber());

            editor.putBoolean(IS_LOGGED_IN, true);

            // A single commit writes the session id, employee number and login flag together.
            editor.commit();
            return true;
        }
        return false;
    }

    /**
     * Returns null when no session has been started.
     */
    public String getEmployeeNr() {
        return pref.getString(EMPLOYEE_NR, null);
    }


    /**
     * Removes the login keys and the outlet-visit keys, and commits them before clearing app data.
     * Because IS_LOGGED_IN is gone by then, the closing requireLogin call takes its branch that
     * opens the login screen.
     */
    public void endSession() {
        editor.remove(IS_LOGGED_IN);
        editor.remove(SESSION_ID);
        editor.remove(IS_EMERGENCY_CALL);

        editor.remove(IS_EMERGENCY_CALL);
        editor.remove(ACCOUNT);
        editor.remove(OUTLET_INFO);
        editor.remove(RESULT_LOG_ID);
        editor.remove(ACTION_POINT);
        editor.remove(IS_COOLER_VERIFICATION_COMPLETE);
        editor.remove(IS_AT_OUTLET);
        editor.remove(IS_NO_ORDER_COMPLETE);
        editor.remove(IS_NEW_ORDER_COMPLETE);

        // The raw key "alarm" is shared with alarmSet, alarmDone, isAlarmSet, logoutUser and
        // removeAlarmForTesting.
        editor.remove("alarm");

        editor.commit();

        Utils.clearApplicationData(context);

        requireLogin();
    }

    public void alarmSet() {
        // Stores the flag as true. alarmDone stores false rather than removing it, so both "false"
        // and "absent" read as not set.
        editor.putBoolean("alarm", true);
        editor.commit();
    }

    public void alarmDone() {
        editor.putBoolean("alarm", false);
        editor.commit();
    }

    /**
     * Returns false both when alarmDone stored false and when the key was removed.
     */
    public boolean isAlarmSet() {
        return pref.getBoolean("alarm", false);
    }

    /**
     * Clears session details
     */
    public void logoutUser() {
        // Clears only the login, session, emergency and alarm keys. The selected account and the
        // other visit flags stay, and unlike endSession this neither clears app data nor opens the
        // login screen.
        editor.remove(IS_LOGGED_IN);
        editor.remove(SESSION_ID);
        editor.remove(IS_EMERGENCY_CALL);
        editor.remove("alarm");
        editor.commit();
    }

    public void removeAlarmForTesting() {
        // Removes only the alarm flag, so isAlarmSet reads false afterwards.
        editor.remove("alarm");
        editor.commit();
    }


    /**
     * @return the session Id of this session
     */
    public long getSessionId() {
        // Returns 0 when no session is stored, and getSessionInfo passes that value straight to
        // the DAO.
        return pref.getLong(SESSION_ID, 0);
    }

    /**
     * @return the session Info
     */

    public Session getSessionInfo() {
        // Looks up the session row using the id saved by startSession.
        return AbiApplication.db.sessionDAO().getByExample(getSessionId());
    }


    /**
     * Stores the selected outlet account and clears its order completion flags
     * @param account
     */

    public void selectOutlet(long account, boolean is_Emergency_Call) {
        // Records the outlet and whether the visit is an emergency call. It clears both
        // order-complete flags so the new outlet starts with neither set. Other order data is
        // cleared by forgetOrder, not here.
        editor.putBoolean(IS_EMERGENCY_CALL, is_Emergency_Call);

        editor.putLong(ACCOUNT, account);
        editor.remove(IS_NEW_ORDER_COMPLETE);
        editor.remove(IS_NO_ORDER_COMPLETE);
        editor.commit();
    }

    public boolean isCompleted() {
        // The Result bean only carries the account into the DAO query.
        Result result =new Result();
        result.setAccount(getAccount());

        // Any stored result for the current account counts as completed
        List<Result> resultsAborted = AbiApplication.db.resultDAO().getByAccount(result.getAccount());
        // Example: two stored results for account 1001 give size 2, so the method returns true.
        // With no outlet selected the query runs with account -1.
        boolean isCompleted = resultsAborted.size() > 0;

        return   isCompleted;
    }

    public boolean isCoolerVerificationCompleted() {
        // Same pattern as isCompleted: the bean carries the account, and any equipment row stored
        // for that account counts as a completed verification.
        EquipmentMain equipmentMain = new EquipmentMain();
        equipmentMain.setAccount(getAccount());

        List<EquipmentMain> equipmentResults = AbiApplication.db.equipmentMainDAO().getByAccount(equipmentMain.getAccount());

        return equipmentResults.size()  > 0 ;
    }

    /**
     * Clears every outlet-visit key, including the stored outlet login response. Afterwards
     * getAccount returns -1 and isSessionCompleted returns true. The order keys and the LSM value
     * are left in place.
     */
    public void exitOutlet() {
        editor.remove(IS_EMERGENCY_CALL);
        editor.remove(ACCOUNT);
        editor.remove(OUTLET_INFO);
        editor.remove(RESULT_LOG_ID);
        editor.remove(ACTION_POINT);
        editor.remove(IS_COOLER_VERIFICATION_COMPLETE);
        editor.remove(IS_AT_OUTLET);
        editor.remove(IS_NO_ORDER_COMPLETE);
        editor.remove(IS_NEW_ORDER_COMPLETE);
        editor.remove(OUTLET_LOGIN_RESPONSE);
        editor.commit();
    }

    public void setCoolerVerificationComplete() {
        // This preference flag is separate from the database check in
        // isCoolerVerificationCompleted. exitOutlet and endSession remove it.
        editor.putBoolean(IS_COOLER_VERIFICATION_COMPLETE, true);
        editor.commit();
    }

    /**
     * Stored under the raw key "exclusion_set", which getExclusionSet reads with a default of
     * false.
     */
    public void setExclutionsSet(boolean exclusionSet) {
        editor.putBoolean("exclusion_set", exclusionSet);
        editor.commit();
    }

    public boolean getExclusionSet() {
        return pref.getBoolean("exclusion_set", false);
    }

    public boolean isCoolerVerificationComplete() {
        return pref.getBoolean(IS_COOLER_VERIFICATION_COMPLETE, false);
    }


    /**
     * Sets the at-outlet flag. setNotAtOutlet stores false and exitOutlet removes the key, and
     * both cases read back as false.
     */
    public void setAtOutlet() {
        editor.putBoolean(IS_AT_OUTLET, true);
        editor.commit();
    }

    public void setNotAtOutlet() {
        editor.putBoolean(IS_AT_OUTLET, false);
        editor.commit();
    }

    public void setNoOrder(boolean noOrder) {
        // The raw key "no_order" is different from IS_NO_ORDER_COMPLETE. forgetOrder removes it.
        editor.putBoolean("no_order", noOrder);
        editor.commit();
    }

    public boolean getNoOrder() {
        return pref.getBoolean("no_order", false);
    }
    public void setRedmartSelectedCategory(String category) {
        // Stores the chosen category string. The getter returns an empty string when none is
        // stored.
        editor.putString(REDMART_SELECTED_CATEGORY, category);
        editor.commit();
    }

    public String getRedmartSelectedCategory() {
        return pref.getString(REDMART_SELECTED_CATEGORY, "");
    }
    public boolean isAtOutlet() {
        return pref.getBoolean(IS_AT_OUTLET, false);
    }

    public void setIsEmergency() {
        // Sets the emergency flag without changing the account, unlike selectOutlet, which sets
        // both.
        editor.putBoolean(IS_EMERGENCY_CALL, true);
        editor.commit();
    }

    public boolean isEmergency() {
        return pref.getBoolean(IS_EMERGENCY_CALL, false);
    }

    public void setNoOrderComplete() {
        // This flag and the new-order flag below are removed by selectOutlet, exitOutlet and
        // endSession.
        editor.putBoolean(IS_NO_ORDER_COMPLETE, true);
        editor.commit();
    }

    public boolean isNoOrderComplete() {
        return pref.getBoolean(IS_NO_ORDER_COMPLETE, false);
    }

    public void setNewOrderComplete() {
        editor.putBoolean(IS_NEW_ORDER_COMPLETE, true);
        editor.commit();
    }

    public boolean isNewOrderComplete() {
        return pref.getBoolean(IS_NEW_ORDER_COMPLETE, false);
    }

    public long getAccount() {
        // A return of -1 means no outlet is selected.
        return pref.getLong(ACCOUNT, -1);
    }

    public void setOutletPdaResponse(String outletPdaResponse) {
        // Stores the raw response string as given. The getter returns an empty string when it is
        // absent, and exitOutlet removes it.
        editor.putString(OUTLET_LOGIN_RESPONSE, outletPdaResponse);
        editor.commit();
    }

    public String getOutletPdaResponse() {
        return pref.getString(OUTLET_LOGIN_RESPONSE, "");
    }

    public void startLog(long resultLogId) {
        // Stores the result log id for the current visit. getLogId returns 0 when none is stored,
        // and exitOutlet removes it.
        editor.putLong(RESULT_LOG_ID, resultLogId);
        editor.commit();
    }

    public long getLogId() {
        return pref.getLong(RESULT_LOG_ID, 0);
    }

    public void startActionPoint(String actionPoint) {
        // Stores the action point string. The getter returns an empty string when none is stored.
        editor.putString(ACTION_POINT, actionPoint);
        editor.commit();
    }

    public String getActionPoint() {
        return pref.getString(ACTION_POINT, "");
    }

    public void startLsm(String lsm) {
        // The LSM value is not removed by exitOutlet or endSession.
        editor.putString(LSM, lsm);
        editor.commit();
    }

    public String getLsm() {
        return pref.getString(LSM, "");
    }

    public boolean isSessionCompleted() {
        // True only while no account is stored: before the first selectOutlet, or after exitOutlet
        // or endSession has removed it.
        return getAccount() == -1;
    }

    public Outlet getOutletInfo() {
        // Reads the outlet row from the database using the current account, not from any
        // preference value.
        Outlet outlet = new Outlet();
        outlet.setAccount(getAccount());
        return AbiApplication.db.outletDAO().getOutlet(outlet.getAccount());
    }

    public void beginSession() {
        // Stamps the current time in milliseconds and the employee number already in preferences.
        // It must run after startSession, or the stored user is null and getLastLoginUser gives
        // its default.
        editor.putLong(LAST_LOGIN_TIME, new Date().getTime());
        editor.putString(LAST_LOGIN_USER, getEmployeeNr());
        editor.commit();
    }

    public boolean isLastLoginTimeToday() {
        // DateUtils.isToday compares against the device's current local day. The default of 0 is
        // the 1970 epoch, so it returns false when no login time has been stored.
        return DateUtils.isToday(pref.getLong(LAST_LOGIN_TIME, 0));
    }

    public String getLastLoginUser() {
        // Returns the literal "xxx" when no last user has been recorded.
        return pref.getString(LAST_LOGIN_USER, "xxx");
    }

    public void setScheduleHistory(String shedulesString) {
        // Expects ids joined by commas, such as "12,40,7". The string is stored as given and split
        // only when read.
        editor.putString(SCHEDULE_HISTORY, shedulesString);
        editor.commit();
    }

    public long[] getSheduleHistory() {
        String shedulesString = pref.getString(SCHEDULE_HISTORY, null);
        // Returns an empty array when the key is missing, empty or only whitespace.
        if (shedulesString == null || shedulesString.trim().isEmpty())
            return new long[0];
        // Example: "12,abc, 7" splits into "12", "abc" and " 7". Only "12" parses, because
        // Long.parseLong does not trim spaces, so the result is [12]. A trailing comma gives no
        // extra element, because split drops trailing empty strings.
        String[] strings = shedulesString.split(",");
        List<Long> longs = new ArrayList<>();
        for (String string : strings) {
            try {
                longs.add(Long.parseLong(string));
            } catch (NumberFormatException e) {
            }
        }
        // Copies the boxed values into a primitive array, keeping the input order.
        long[] ids = new long[longs.size()];
        for (int i = 0; i < longs.size(); i++) {
            ids[i] = longs.get(i);
        }
        return ids;
    }

    public void clearScheduleHistory() {
        editor.remove(SCHEDULE_HISTORY);
        editor.commit();
    }

    public void setNoOrderReason(ReasonCode reasonCode) {
        // A null reason removes the id, description, code and text keys. With the id gone,
        // getNoOrderReason returns null.
        if (reasonCode == null) {
            editor.remove(REASON_CODE_ID);
            editor.remove(REASON_CODE_DESCRIPTION);
            editor.remove(REASON_CODE_CODE);
            editor.remove(REASON_CODE_TEXT);
            editor.commit();
            return;
        }
        // getNoOrderReason treats a negative stored id as absent, so a reason whose id is negative
        // reads back as null.
        editor.putLong(REASON_CODE_ID, reasonCode.getId());
        editor.putString(REASON_CODE_DESCRIPTION, reasonCode.getDescription());
        editor.putString(REASON_CODE_CODE, reasonCode.getReason_code());
        editor.putString(REASON_CODE_TEXT, reasonCode.getReason_text());
        editor.putString(REASON_CODE_CATEGORY, reasonCode.getCategory());
        editor.commit();
    }

    public ReasonCode getNoOrderReason() {
        // A missing id reads as -1, which signals that no reason is stored.
        long id = pref.getLong(REASON_CODE_ID, -1);
        if (id < 0)
            return null;
        String text = pref.getString(REASON_CODE_TEXT, null);
        String description = pref.getString(REASON_CODE_DESCRIPTION, null);
        String code = pref.getString(REASON_CODE_CODE, null);
        String catagory = pref.getString(REASON_CODE_CATEGORY, null);
        // The constructor takes the id, code, category, description and text, in that order.
        return new ReasonCode(id, code, catagory, description, text);
    }

    /**
     * Rebuilds each stored JSON object into an UllageHolder that wraps a ProductUllage.
     */
    public List<UllageHolder> getUllages() {
        List<UllageHolder> ullages = new ArrayList<>();
        String ullagesString = pref.getString(ULLAGES, null);
        // A missing key gives an empty list.
        if (ullagesString == null)
            return ullages;
        try {
            JSONArray array = new JSONArray(ullagesString);
            for (int i = 0; i < array.length(); i++) {
                JSONObject ullageObject = array.getJSONObject(i);
                UllageHolder holder = new UllageHolder();
                // optInt gives 0 and optString gives an empty string for missing fields, so a
                // partial object still produces a holder.
                holder.setQuantity(ullageObject.optInt(QTY));
                holder.setSelection(ullageObject.optInt(SELECTION));
                holder.setReasonCode(ullageObject.optString(REASON_CODE));
                ProductUllage productUllage = new ProductUllage();
                productUllage.setDescription(ullageObject.optString(DESCRIPTION));
                productUllage.setProduct_code(ullageObject.optString(PRODUCT_CODE));
                holder.setQuantifiable(productUllage);
                ullages.add(holder);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ullages;
    }

    /**
     * Replaces the whole stored list, and an empty list is stored as "[]". Each holder must wrap a
     * ProductUllage, or the cast throws ClassCastException before anything is committed.
     */
    public void saveUllages(List<UllageHolder> ullages) throws JSONException {
        JSONArray array = new JSONArray();
        for (UllageHolder ullage : ullages) {
            JSONObject object = new JSONObject();
            object.put(QTY, ullage.getQuantity());
            object.put(SELECTION, ullage.getSelection());
            object.put(REASON_CODE, ullage.getReasonCode());
            ProductUllage productUllage = (ProductUllage) ullage.getQuantifiable();
            object.put(PRODUCT_CODE, productUllage.getProduct_code());
            object.put(PRODUCT_CODE, productUllage.getProductCode());
            object.put(DESCRIPTION, productUllage.getDescription());
            array.put(object);
        }
        // The field names written here match the ones getUllages reads back.
        editor.putString(ULLAGES, array.toString());
        editor.commit();
    }

    /**
     * Uses the same parse pattern as getUllages, but each element is turned into a holder by
     * getQuantifiable.
     */
    public List<QuantifiableHolder> getFbrs() {
        List<QuantifiableHolder> holders = new ArrayList<>();
        String fbrsString = pref.getString(FBRS, null);
        if (fbrsString == null)
            return holders;
        try {
            JSONArray array = new JSONArray(fbrsString);
            for (int i = 0; i < array.length(); i++) {
                JSONObject fbrObject = array.getJSONObject(i);
                holders.add(getQuantifiable(fbrObject));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return holders;
    }

    /**
     * Shared by getFbrs, getNeadsConfig and getOrderables. Missing fields become 0 for quantity,
     * layers and group, and an empty string for the description and product code.
     */
    private QuantifiableHolder getQuantifiable(JSONObject fbrObject) {
        QuantifiableHolder holder = new QuantifiableHolder();
        holder.setQuantity(fbrObject.optInt(QTY));
        ProductLayer productLayer = new ProductLayer();
        productLayer.setDescription(fbrObject.optString(DESCRIPTION));
        productLayer.setLayers(fbrObject.optInt(LAYERS));
        productLayer.setGroup(fbrObject.optLong(GROUP));
        productLayer.setProduct_code(fbrObject.optString(PRODUCT_CODE));
        holder.setQuantifiable(productLayer);
        return holder;
    }

    /**
     * Writes the same five fields that getQuantifiable reads, so a saved list reads back with the
     * same values. Each holder must wrap a ProductLayer.
     */
    public void saveFbrs(List<QuantifiableHolder> fbrs) throws JSONException {
        JSONArray array = new JSONArray();
        for (QuantifiableHolder fbr : fbrs) {
            JSONObject object = new JSONObject();
            object.put(QTY, fbr.getQuantity());
            ProductLayer layer = (ProductLayer) fbr.getQuantifiable();
            object.put(DESCRIPTION, layer.getDescription());
            object.put(LAYERS, layer.getLayers());
            object.put(PRODUCT_CODE, layer.getProduct_code());
            object.put(GROUP, layer.getGroup());
            array.put(object);
        }
        editor.putString(FBRS, array.toString());
        editor.commit();
    }

    public void setOrderType(int orderType) {
        editor.putInt(ORDER_TYPE, orderType);
        editor.commit();
    }

    public int getOrderType() {
        // Returns 218 when no order type is stored, which is also the case after forgetOrder
        // removes it.
        return pref.getInt(ORDER_TYPE, 218);
    }

    /**
     * Clears every key tied to the order in progress. The call to setNoOrderReason commits on the
     * shared editor, so the removals queued before it are written at that point. The rest are
     * written by the final commit.
     */
    public void forgetOrder() {
        editor.remove(FBRS);
        editor.remove(ULLAGES);
        editor.remove(ORDER_TYPE);
        setNoOrderReason(null);
        editor.remove("no_order");
        editor.remove(DELIVERY_DATE);
        editor.remove(DELIVERY_DATE_SELECTION);
        editor.remove(ORDER_COMMENT);
        editor.remove(ORDER_PURCHASE_ORDER);
        editor.remove(ORDER_RETURNS);
        editor.remove(ORDER_MLP_RETURNS);

        editor.remove(NEEDS_CONFIG);
        editor.remove(IS_HISTORY_LOADED);
        editor.remove(IS_PRODUCT_PRODUCT_GROUP);
        editor.remove(PASSED_GROUPS);
        editor.remove(NEEDS_CONFIG);
        editor.remove(ORDER_ITEMS);
        editor.remove(GROUP_ID);
        editor.remove(GROUP);

        editor.remove(RETURNS_COLLECTED);
        editor.remove(ORDER_METHOD);
        editor.commit();
    }

    public void setDeliveryDateSelection(int selection) {
        // A negative selection removes the key. The getter then returns -1, so storing -5 reads
        // back as -1.
        if (selection < 0) {
            editor.remove(DELIVERY_DATE_SELECTION);
            editor.commit();
            return;
        }
        editor.putInt(DELIVERY_DATE_SELECTION, selection);
        editor.commit();
    }

    public int getDeliveryDateSelection() {
        return pref.getInt(DELIVERY_DATE_SELECTION, -1);
    }

    public void setDeliveryDate(String date) {
        // A null date removes the key, and getDeliveryDate then returns null.
        if (date == null) {
            editor.remove(DELIVERY_DATE);
            editor.commit();
            return;
        }
        editor.putString(DELIVERY_DATE, date);
        editor.commit();
    }

    public String getDeliveryDate() {
        return pref.getString(DELIVERY_DATE, null);
    }

    public void setOrderComments(String comments) {
        // Stores the comment as given. The getter returns an empty string when none is stored.
        editor.putString(ORDER_COMMENT, comments);
        editor.commit();
    }

    public String getOrderComment() {
        return pref.getString(ORDER_COMMENT, "");
    }

    public void setOrderPurchaseOrder(String purchaseOrder) {
        // Stores the purchase order reference. The getter returns an empty string when none is
        // stored.
        editor.putString(ORDER_PURCHASE_ORDER, purchaseOrder);
        editor.commit();
    }

    public String getOrderPurchaseOrder() {
        return pref.getString(ORDER_PURCHASE_ORDER, "");
    }

    public void setOrderReturns(String returns) {
        // Stores the returns string. forgetOrder removes it.
        editor.putString(ORDER_RETURNS, returns);
        editor.commit();
    }

    public String getOrderReturns() {
        return pref.getString(ORDER_RETURNS, "");
    }

    /**
     * Builds a map keyed by product code. If a code appears twice, the later element wins, and a
     * missing quantity becomes 0.
     */
    public Map<String, Long> getMlpReturns() {
        Map<String, Long> mlps = new HashMap<>();
        String mlpsString = pref.getString(ORDER_MLP_RETURNS, null);
        if (mlpsString == null)
            return mlps;
        try {
            JSONArray array = new JSONArray(mlpsString);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                mlps.put(jsonObject.optString(PRODUCT_CODE), jsonObject.optLong(QTY));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mlps;
    }

    /**
     * Writes each map entry as an object with a product code and quantity, replacing the earlier
     * list.
     */
    public void saveMlpReturns(Map<String, Long> mlpCollected) throws JSONException {
        JSONArray array = new JSONArray();
        for (Map.Entry<String, Long> entry : mlpCollected.entrySet()) {
            JSONObject object = new JSONObject();
            object.put(PRODUCT_CODE, entry.getKey());
            object.put(QTY, entry.getValue());
            array.put(object);
        }
        editor.putString(ORDER_MLP_RETURNS, array.toString());
        // Marks the returns as collected even when the map is empty. forgetOrder clears this flag.
        editor.putBoolean(RETURNS_COLLECTED, true);
        editor.commit();
    }

    public boolean isHistoryLoaded() {
        return pref.getBoolean(IS_HISTORY_LOADED, false);
    }

    public void setHistoryLoaded(boolean b) {
        // Stores the history flag as given. forgetOrder removes it.
        editor.putBoolean(IS_HISTORY_LOADED, b);
        editor.commit();
    }

    public void setGroup(boolean isGroup) {
        // Stores whether the product is a group. isGroup reads it with a default of false, and
        // forgetOrder removes it.
        editor.putBoolean(IS_PRODUCT_PRODUCT_GROUP, isGroup);
        editor.commit();
    }

    /**
     * Reads the stored group ids back in order. optLong gives 0 for any element that is not
     * numeric.
     */
    public List<Long> getPassedGroups() {
        List<Long> groups = new ArrayList<>();
        String groupsString = pref.getString(PASSED_GROUPS, null);
        if (groupsString == null)
            return groups;
        try {
            JSONArray array = new JSONArray(groupsString);
            for (int i = 0; i < array.length(); i++) {
                groups.add(array.optLong(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return groups;
    }

    public void setPassedGroups(List<Long> passedGroups) {
        // A null list removes the key. An empty list is stored as "[]" and reads back as an empty
        // list.
        if(passedGroups == null) {
            editor.remove(PASSED_GROUPS);
            editor.commit();
            return;
        }
        JSONArray array = new JSONArray();
        for (Long group : passedGroups) {
            array.put(group);
        }
        editor.putString(PASSED_GROUPS, array.toString());
        editor.commit();
    }

    /**
     * Reads the needs-config list, turning each element into a holder through getQuantifiable.
     */
    public List<QuantifiableHolder> getNeadsConfig() {
        List<QuantifiableHolder> holders = new ArrayList<>();
        String needsConfigString = pref.getString(NEEDS_CONFIG, null);
        if (needsConfigString == null)
            return holders;
        try {
            JSONArray array = new JSONArray(needsConfigString);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                holders.add(getQuantifiable(object));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return holders;
    }

    public void saveNeedsConfig(List<QuantifiableHolder> needsConfig) throws JSONException {
        // A null list removes the key. Otherwise every holder is written, with no filtering, and
        // each must wrap a ProductLayer.
        if (needsConfig == null) {
            editor.remove(NEEDS_CONFIG);
            editor.commit();
            return;
        }
        JSONArray array = new JSONArray();
        for (QuantifiableHolder holder : needsConfig) {
            JSONObject object = new JSONObject();
            object.put(QTY, holder.getQuantity());
            ProductLayer productLayer = (ProductLayer) holder.getQuantifiable();
            object.put(DESCRIPTION, productLayer.getDescription());
            object.put(LAYERS, productLayer.getLayers());
            object.put(PRODUCT_CODE, productLayer.getProduct_code());
            object.put(GROUP, productLayer.getGroup());
            array.put(object);
        }

        // Logs the whole serialized array at error level under TAG.
        Log.e(TAG, "Needs config array: " + array.toString());
        editor.putString(NEEDS_CONFIG, array.toString());
        editor.commit();
    }

    /**
     * Reads ORDER_ITEMS, which is written by either saveOrderItems or saveOrderItemsOrig,
     * whichever ran last.
     */
    public List<QuantifiableHolder> getOrderables() {
        List<QuantifiableHolder> holders = new ArrayList<>();
        String needsConfigString = pref.getString(ORDER_ITEMS, null);
        if (needsConfigString == null)
            return holders;
        try {
            JSONArray array = new JSONArray(needsConfigString);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                holders.add(getQuantifiable(object));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return holders;
    }

    /**
     * Accepts a mixed list and skips any element that is not a QuantifiableHolder. A null list
     * removes the stored items.
     */
    public void saveOrderItems(List<Object> orderItems) throws JSONException {
        if (orderItems == null) {
            editor.remove(ORDER_ITEMS);
            editor.commit();
            return;
        }
        JSONArray array = new JSONArray();
        for (Object orders : orderItems) {

            if (orders instanceof QuantifiableHolder) {


                QuantifiableHolder holder = (QuantifiableHolder) orders;
                ProductLayer productLayer = (ProductLayer) holder.getQuantifiable();
                // Keeps only lines with a positive quantity and a product code. For example, a
                // holder with quantity 0 is dropped, so getOrderables returns only lines with a
                // quantity above zero.
                if(holder.getQuantity() > 0 && productLayer.getProduct_code() != null) {

                    JSONObject object = new JSONObject();
                    object.put(QTY, holder.getQuantity());
                    ProductLayer productLayerQ = (ProductLayer) holder.getQuantifiable();
                    object.put(DESCRIPTION, productLayerQ.getDescription());
                    object.put(LAYERS, productLayerQ.getLayers());
                    object.put(PRODUCT_CODE, productLayerQ.getProduct_code());
                    object.put(GROUP, productLayerQ.getGroup());

                    array.put(object);
                }
            }
        }
        // Replaces the stored list. If every line was filtered out, "[]" is stored.
        editor.putString(ORDER_ITEMS, array.toString());
        editor.commit();
    }

    public boolean isGroup() {
        return pref.getBoolean(IS_PRODUCT_PRODUCT_GROUP, false);
    }

    public void setGroupId(long groupId) {
        editor.putLong(GROUP_ID, groupId);
        editor.commit();
    }

    public long getGroupId() {
        // Returns 0 when no group id is stored, including after forgetOrder removes it.
        return pref.getLong(GROUP_ID, 0);
    }

    public boolean returnsCollected() {
        // True after saveMlpReturns until forgetOrder removes the flag.
        return pref.getBoolean(RETURNS_COLLECTED, false);
    }

    public boolean getUpdated() {
        // Reads the flag stored under the DB_VERSION key text, with a default of false.
        return pref.getBoolean(DB_VERSION, false);
    }

    public void setUpdated() {
        editor.putBoolean(DB_VERSION, true);
        editor.commit();
    }

    public void setLOSLinkAndName(String name, String link) {
        // Stored under the raw keys "los_name" and "los_link", committed together. The getters
        // return empty strings when they are absent.
        editor.putString("los_name", name);
        editor.putString("los_link", link);
        editor.commit();
    }

    public String getLOSLink() {
        return pref.getString("los_link", "");
    }

    public String getLOSName() {
        return pref.getString("los_name", "");
    }

    public void setFastOrderMode() {
        // There is no setter for false. Only forgetOrder clears this flag.
        editor.putBoolean(ORDER_METHOD, true);
        editor.commit();
    }

    public boolean isFastMethod() {
        return pref.getBoolean(ORDER_METHOD, false);
    }
    /**
     * Uses the same filter as saveOrderItems, but takes a typed list, so there is no instanceof
     * check. Both methods write ORDER_ITEMS.
     */
    public void saveOrderItemsOrig(List<QuantifiableHolder> orderItems) throws JSONException {
        if (orderItems == null) {
            editor.remove(ORDER_ITEMS);
            editor.commit();
            return;
        }
        JSONArray array = new JSONArray();
        for (QuantifiableHolder holder : orderItems) {
            ProductLayer productLayer = (ProductLayer) holder.getQuantifiable();
            if(holder.getQuantity() > 0 && productLayer.getProduct_code() != null) {
                JSONObject object = new JSONObject();
                object.put(QTY, holder.getQuantity());
                ProductLayer productLayerQ = (ProductLayer) holder.getQuantifiable();
                object.put(DESCRIPTION, productLayerQ.getDescription());
                object.put(LAYERS, productLayerQ.getLayers());
                object.put(PRODUCT_CODE, productLayerQ.getProduct_code());
                object.put(GROUP, productLayerQ.getGroup());

                array.put(object);
            }
        }
        editor.putString(ORDER_ITEMS, array.toString());
        editor.commit();
    }

    /**
     * This setter and the customer profile setters after it store strings as given. Their getters
     * return an empty string when absent, and forgetOrder does not clear them.
     */
    public void setCustomerTradeType(String value) {
        editor.putString(KEY_CUSTOMER_TRADE_TYPE, value);
        editor.commit();
    }

    public String getCustomerTradeType() {
        return pref.getString(KEY_CUSTOMER_TRADE_TYPE, "");
    }

    public void setCustomerSaleType(String value) {
        editor.putString(KEY_CUSTOMER_SALE_TYPE, value);
        editor.commit();
    }

    public String getCustomerSaleType() {
        return pref.getString(KEY_CUSTOMER_SALE_TYPE, "");
    }

    public void setCompetitorCoolerAvail(String value) {
        editor.putString(KEY_COMPETITOR_COOLER_AVAIL, value);
        editor.commit();
    }

    public String getCompetitorCoolerAvail() {
        return pref.getString(KEY_COMPETITOR_COOLER_AVAIL, "");
    }

    public void setCoolerCondition(String value) {
        editor.putString(KEY_COOLER_CONDITION, value);
        editor.commit();
    }

    public String getCoolerCondition() {
        return pref.getString(KEY_COOLER_CONDITION, "");
    }

    public void setCustomRetailSpace(String value) {
        editor.putString(KEY_CUSTOM_RETAIL_SPACE, value);
        editor.commit();
    }

    public String getCustomRetailSpace() {
        return pref.getString(KEY_CUSTOM_RETAIL_SPACE, "");
    }

    public void setDealerCompliant(String value) {
        editor.putString(KEY_DEALER_COMPLIANT, value);
        editor.commit();
    }

    public String getDealerCompliant() {
        return pref.getString(KEY_DEALER_COMPLIANT, "");
    }

    public void setDealerOwnCoolerAvail(String value) {
        editor.putString(KEY_DEALER_OWN_COOLER_AVAIL, value);
        editor.commit();
    }

    public String getDealerOwnCoolerAvail() {
        return pref.getString(KEY_DEALER_OWN_COOLER_AVAIL, "");
    }

    public void setOtherCooler(String value) {
        editor.putString(KEY_OTHER_COOLER, value);
        editor.commit();
    }

    public String getOtherCooler() {
        return pref.getString(KEY_OTHER_COOLER, "");
    }

    public void setOwnerNationality(String value) {
        editor.putString(KEY_OWNER_NATIONALITY, value);
        editor.commit();
    }

    public String getOwnerNationality() {
        return pref.getString(KEY_OWNER_NATIONALITY, "");
    }

    public void setOwnerRace(String value) {
        editor.putString(KEY_OWNER_RACE, value);
        editor.commit();
    }

    public String getOwnerRace() {
        return pref.getString(KEY_OWNER_RACE, "");
    }

    public void setShoppingCentre(String value) {
        editor.putString(KEY_SHOPPING_CENTRE, value);
        editor.commit();
    }

    public String getShoppingCentre() {
        return pref.getString(KEY_SHOPPING_CENTRE, "");
    }

    public void setOwnerGender(String value) {
        editor.putString(KEY_OWNER_GENDER, value);
        editor.commit();
    }

    public String getOwnerGender() {
        return pref.getString(KEY_OWNER_GENDER, "");
    }

    public String getRecommendedNonHplRatio() {
        // The ratio is kept as a string, stored and returned without any parsing.
        return pref.getString(KEY_RECOMMENDED_NON_HPL_RATIO, "");
    }

    public void setRecommendedNonHplRatio(String recommendedHplRatio) {
        editor.putString(KEY_RECOMMENDED_NON_HPL_RATIO, recommendedHplRatio);
        editor.commit();
    }

    public String getCalculatedNonHplRatio() {
        return pref.getString(KEY_CALCULATED_NON_HPL_RATIO, "");
    }

    public void setCalculatedNonHplRatio(String recommendedHplRatio) {
        editor.putString(KEY_CALCULATED_NON_HPL_RATIO, recommendedHplRatio);
        editor.commit();
    }

    public String getUpdateUrl() {
        // Returns an empty string when no update URL is stored. The other update getters below
        // follow the same rule.
        return  pref.getString(UPDATE_URL, "");
    }

    public String getUpdateOnlineUrl() {
        return  pref.getString(UPDATE_ONLINE_URL, "");
    }

    public String getUpdateUrlMessage() {
        return  pref.getString(UPDATE_URL_MESSAGE, "");
    }

    public String getUpdateUrlErrorMessage() {
        return  pref.getString(UPDATE_URL_ERROR_MESSAGE, "");
    }

    public boolean isUpdateDownloaded() {
        // Set to true by setUpdateUrl and cleared only by removeUpdateDownloaded.
        return pref.getBoolean(UPDATE_DOWNLOADED, false);
    }

    public void removeUpdateDownloaded() {
        // removeStringPreference removes the key whatever its type, so it also works for this
        // boolean.
        removeStringPreference(UPDATE_DOWNLOADED);
    }

    /**
     * Stores the message, error and online URL but leaves UPDATE_URL and the downloaded flag
     * unchanged. Each saveStringPreference call commits on its own.
     */
    public void setUpdateData(String updateAppUrl, String error, String message) {
        saveStringPreference(UPDATE_URL_MESSAGE, message);
        saveStringPreference(UPDATE_URL_ERROR_MESSAGE, error);
        saveStringPreference(UPDATE_ONLINE_URL, updateAppUrl);
    }

    /**
     * Stores all four update strings, then marks the update as downloaded. This makes five
     * separate commits.
     */
    public void setUpdateUrl(String url, String error, String message, String updateAppUrl) {
        saveStringPreference(UPDATE_URL, url);
        saveStringPreference(UPDATE_URL_MESSAGE, message);
        saveStringPreference(UPDATE_URL_ERROR_MESSAGE, error);
        saveStringPreference(UPDATE_ONLINE_URL, updateAppUrl);
        editor.putBoolean(UPDATE_DOWNLOADED, true).commit();
    }

    /**
     * Removes the four update strings but leaves UPDATE_DOWNLOADED as it is.
     */
    public void clearUpdateUrl() {
        removeStringPreference(UPDATE_URL);
        removeStringPreference(UPDATE_URL_MESSAGE);
        removeStringPreference(UPDATE_URL_ERROR_MESSAGE);
        removeStringPreference(UPDATE_ONLINE_URL);
    }

    public int getUpdateProgress() {
        // Returns 0 when no progress is stored.
        return pref.getInt(UPDATE_DOWNLOAD_PROGRESS, 0);
    }

    public void setUpdateProgress(int updateProgress) {
        editor.putInt(UPDATE_DOWNLOAD_PROGRESS, updateProgress);
        editor.commit();
    }

    public void removeUpdateProgress(int updateProgress) {
        // Removes the progress key, so getUpdateProgress returns 0 afterwards.
        removeStringPreference(UPDATE_DOWNLOAD_PROGRESS);
    }

    /**
     * Writes one string and commits at once, along with any other change queued on the shared
     * editor.
     */
    private void saveStringPreference(String urlPrefKey, String url) {
        editor.putString(urlPrefKey, url).commit();
    }

    /**
     * Removes one key of any type and commits at once.
     */
    private void removeStringPreference(String urlPrefKey) {
        editor.remove(urlPrefKey).commit();
    }

}
