/*
 * Holds app-wide constants and mutable static fields that any caller can set and read: the service
 * endpoint, status and operation codes, form and password values, and mode enums. getServiceUrl
 * and getReportHost let a non-empty HttpHelper.overwriteUrl redirect service traffic to another
 * host.
 */
package za.co.draratia.app.abidirect.utils;

import za.co.draratia.app.abidirect.tasks.FetchDataTask;

/**
 * Global attributes
 */
public class Globals {

    public static final String app_prefix = "wsp1";

    // Service URI(s)
    public static final String SERVICE_URI = "https://ws.service.example/abi/abiandroid/abiservice.php";

    public static final int STATUS_EXCEPTION = 2;

    public static String FORM_CONTACT_DETAIL = "";
    public static long CHECKLIST_ID = 0;

    public static boolean SCAN_ADHERENCE = false;
    public static String COMMENT = "";
    public static String BREAKDOWN_LIST = "";
    public static String CREATE_PASSWORD_LINK = "";
    public static String ARG_SALES_BREAKDOWN_HEADING = "";
    public static String TAG_MEDIA_TYPE = "";
    public static String TAG_NUMBER = "";
    public static String PW_LINK = "";
    public static String PASSWORD_EXPIRY_DATE = "";
    public static String CREATE_PASSWORD_TITLE = "";

    public static int STATUS_COMPLETED = 1;
    public static int STATUS_UNCHANGED = 3;


    public static final int OPERATION_NEW_ORDER = 218;
    public static final int OPERATION_NO_ORDER = 24081;
    public static final int OPERATION_ULLAGE = 18961;
    public static final int OPERATION_FBR = 4023;
    public static final int OPERATION_NEXT = 1;
    public static final int OPERATION_CANCEL = 2;


    private Globals() {}

    public static String getServiceUrl() {
        // HttpHelper.overwriteUrl, when set, points every service call and the fallback at one host.
        if (!HttpHelper.overwriteUrl.isEmpty()) {
            // Besides returning the override, this also writes it into FetchDataTask.URL, so
            // calling getServiceUrl has that side effect.
            FetchDataTask.URL = HttpHelper.overwriteUrl;
            return HttpHelper.overwriteUrl;
        }
        return SERVICE_URI;
    }

    /** The scheme and host of HttpHelper.overwriteUrl when it is set, else the host given. */
    public static String getReportHost(String host) {
        return HttpHelper.overwriteUrl.isEmpty() ? host : HttpHelper.overwriteUrl.replaceFirst("(//[^/]*).*", "$1");
    }

    // Cooler verification mode (See enum below for options)
    public static final COOLER_VERIFICATION_MODE APPLICATION_COOLER_VERIFICATION_MODE_MODE = COOLER_VERIFICATION_MODE.ADHERENCE;

    public enum COOLER_VERIFICATION_MODE {
        ADHERENCE,
        NO_ADHERENCE
    }

    public enum DEBUG_MODE {
        DEVELOPMENT,
        TESTING,
        PRODUCTION,
        PILOT
    }

}
