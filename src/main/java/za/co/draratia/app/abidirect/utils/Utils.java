/*
 * Static helpers shared by the app's screens: keyboard control, date and number formatting, custom
 * action bars and a quote dialog, saving sync and completed-module rows through AbiApplication.db,
 * and queued downloads through the platform DownloadManager. Every download first checks Wi-Fi or
 * mobile connectivity through checkWifi and checkMobileNetwork, which refresh the shared
 * NetworkInfo fields via checkNetworkAvailability. Each enqueue overwrites lastDownload and
 * downloadmanager, then registers the single onComplete receiver, which reads those same fields
 * when a completion broadcast arrives. All state lives in static fields, so it is shared across
 * every caller in the process.
 */
package za.co.draratia.app.abidirect.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.MediaDisplayActivity;
import za.co.draratia.app.abidirect.activities.PickLSMActivity;
import za.co.draratia.app.abidirect.beans.db.CompleteModule;
import za.co.draratia.app.abidirect.beans.db.Media;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.Sync;

public class Utils {

    private static final String SIMPLE_DATE_FORMAT = "yyyy-MM-dd";

    /**
     * One shared Gson instance for callers that serialise beans.
     */
    public static Gson gson = new Gson();
    /**
     * Used only by downloadLOSImage; SimpleDateFormat is not thread-safe, which is why that method
     * is synchronized.
     */
    private static SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Id returned by the most recent enqueue; onComplete compares incoming ids against it, so an
     * earlier download that finishes later is not matched.
     */
    static long lastDownload;
    /**
     * Set by each download method before enqueueing, and read by onComplete to query the finished
     * download.
     */
    static DownloadManager downloadmanager;
    /**
     * Fetched lazily on the first checkNetworkAvailability call and reused afterwards.
     */
    public static ConnectivityManager connectivity;

    /**
     * Results of the last checkWifi and checkMobileNetwork calls; they keep their values between
     * calls.
     */
    private static boolean wifiConnected = false;
    private static boolean mobileConnected = false;
    private static NetworkInfo wifiInfo;
    private static NetworkInfo mobileInfo;
    static String TAG = "Utils";

    /**
     * Closes a stream that may be null, ignoring a failure to close.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Lines are joined with no separator because readLine drops line terminators, so "a\nb"
     * becomes "ab". The stream is not closed here; the caller owns it and can close it with
     * closeQuietly.
     */
    public static String convertToString(InputStream is) throws IOException {

        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = bufferedReader.readLine()) != null) {
            sb.append(line);
        }
        return sb.toString();
    }

    public static void showSoftKeyboard(View view) {
        // The keyboard is only requested if the view actually takes focus, since the input method
        // attaches to the focused view.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftKeyboard(View view) {
        // A null view is a no-op; otherwise the keyboard is hidden for the window the view belongs
        // to.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Formats as yyyy-MM-dd in the default locale, with a new formatter on each call.
     */
    public static String toSimpleDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(SIMPLE_DATE_FORMAT);
        String d = sdf.format(date);
        return d;
    }

    /**
     * Serialises the request through HttpHelper.createRequest and stores it as a Sync row with
     * account 0 and the current time in milliseconds. If building the JSON throws, the stack trace
     * is printed and nothing is stored.
     */
    public static void saveToSync(Map<String, Object> params, String servlet, Context context, String method) {
        Sync sync = new Sync();
        sync.setAccount(0);
        sync.setMethod("");
        String json = null;
        try {
            json = HttpHelper.createRequest(servlet, params, context, method);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        sync.setJson(json);
        sync.setTimestamp(new Date().getTime());
        AbiApplication.db.syncDAO().addSync(sync);
    }

    /**
     * Replaces the action bar content with the inflated action_bar layout showing a title,
     * subtitle and counter text. The link icon is hidden but keeps a listener that opens
     * PickLSMActivity.
     */
    public static void setCustomActionBar(final Context ctx, ActionBar actionBar, String sTitle, String subTitle, String count) {
        actionBar.setDisplayShowCustomEnabled(true);
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View barView = inflater.inflate(R.layout.action_bar, null);
        TextView title = (TextView) barView.findViewById(R.id.action_bar_title);
        TextView subTit = (TextView) barView.findViewById(R.id.action_bar_subtitle);
        TextView pCounter = (TextView) barView.findViewById(R.id.pager_counter);
        ImageView viewPlannogram = (ImageView) barView.findViewById(R.id.plannogram_link);
        viewPlannogram.setVisibility(View.GONE);
        viewPlannogram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ctx, PickLSMActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed when ctx is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
            }
        });
        title.setText(sTitle);
        subTit.setText(subTitle);
        pCounter.setText(count);
        actionBar.setCustomView(barView);
        // Blanking the built-in title and subtitle leaves only the custom view's text visible.
        actionBar.setTitle("");
        actionBar.setSubtitle("");
    }

    /**
     * Deletes every entry in the app's data directory, which is the parent of the cache directory,
     * except "lib". Each entry is removed recursively by deleteDir.
     */
    public static void clearApplicationData(Context c) {
        File cache = c.getCacheDir();
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                if (!s.equals("lib")) {
                    deleteDir(new File(appDir, s), c);
                    Log.i("TAG", "**************** File /data/data/APP_PACKAGE/" + s + " DELETED *******************");
                }
            }
        }
    }

    /**
     * Depth-first: children are deleted before their directory, and the first failed deletion
     * stops the walk and returns false. A plain file skips the loop and is deleted directly.
     */
    private static boolean deleteDir(File dir, Context c) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]), c);
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Same layout as setCustomActionBar, with the counter emptied and the link icon showing a
     * calculator. Tapping it shows a no-network dialog when neither Wi-Fi nor mobile is connected;
     * otherwise it passes the counter view to quoteOrder.onQuote so the caller can fill it. ctx
     * must be an Activity for the dialog path's cast, and the outlet comes from the session.
     */
    public static void setFinishOrderActionBar(final Context ctx, ActionBar actionBar, String sTitle, String subTitle, final QuoteOrder quoteOrder) {
        actionBar.setDisplayShowCustomEnabled(true);
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View barView = inflater.inflate(R.layout.action_bar, null);
        TextView title = (TextView) barView.findViewById(R.id.action_bar_title);
        TextView subTit = (TextView) barView.findViewById(R.id.action_bar_subtitle);
        final TextView pCounter = (TextView) barView.findViewById(R.id.pager_counter);
        pCounter.setText("");
        SessionManager sessionManager = new SessionManager(ctx);
        Outlet outlet = sessionManager.getOutletInfo();
        ImageView viewPlannogram = (ImageView) barView.findViewById(R.id.plannogram_link);
        if (!outlet.getMlp_indicator().equals("")) {
            viewPlannogram.setImageResource(R.drawable.calculator);
            viewPlannogram.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Utils.checkWifi(ctx) && !Utils.checkMobileNetwork(ctx)) {
                        ((Activity) ctx).runOnUiThread(new Runnable() {
                            public void run() {
                                DialogHelper.openInformationToday(ctx, "Error", "No network, please check your connection and try again");
                            }
                        });
                    } else {
                        quoteOrder.onQuote(pCounter);
                    }
                }
            });
        } else {
            viewPlannogram.setImageResource(R.drawable.calculator);
            viewPlannogram.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Utils.checkWifi(ctx) && !Utils.checkMobileNetwork(ctx)) {
                        ((Activity) ctx).runOnUiThread(new Runnable() {
                            public void run() {
                                DialogHelper.openInformationToday(ctx, "Error", "No network, please check your connection and try again");
                            }
                        });
                    } else {
                        quoteOrder.onQuote(pCounter);
                    }
                }
            });
        }
        title.setText(sTitle);
        subTit.setText(subTitle);
        actionBar.setCustomView(barView);
        actionBar.setTitle("");
        actionBar.setSubtitle("");
    }

    /**
     * Shown once an order is submitted: same title and subtitle layout, but with the counter
     * emptied and the link icon hidden, so no quote can be started.
     */
    public static void setFinishOrderActionBarAfterSubmit(final Context ctx, ActionBar actionBar, String sTitle, String subTitle) {
        actionBar.setDisplayShowCustomEnabled(true);
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View barView = inflater.inflate(R.layout.action_bar, null);
        TextView title = (TextView) barView.findViewById(R.id.action_bar_title);
        TextView subTit = (TextView) barView.findViewById(R.id.action_bar_subtitle);
        TextView pCounter = (TextView) barView.findViewById(R.id.pager_counter);
        pCounter.setText("");
        ImageView viewPlannogram = (ImageView) barView.findViewById(R.id.plannogram_link);
        viewPlannogram.setVisibility(View.GONE);
        title.setText(sTitle);
        subTit.setText(subTitle);
        actionBar.setCustomView(barView);
        actionBar.setTitle("");
        actionBar.setSubtitle("");
    }

    /**
     * Updates the title and counter in the custom view already installed by one of the
     * set*ActionBar methods. ctx must be an AppCompatActivity whose support action bar has that
     * view set.
     */
    public static void setActionBarCounter(Context ctx, String t, String c) {
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View barView = ((AppCompatActivity) ctx).getSupportActionBar().getCustomView();
        TextView counter = (TextView) barView.findViewById(R.id.pager_counter);
        TextView title = (TextView) barView.findViewById(R.id.action_bar_title);
        title.setText(t);
        counter.setText(c);
    }

    /**
     * Records that a module was completed for the account today, with the date in yyyy-MM-dd form.
     */
    public static void saveCompleteModule(long account, String moduleName, Context context) {
        CompleteModule cm = new CompleteModule();
        cm.setAccount(account);
        cm.setModule(moduleName);
        cm.setDate(Utils.toSimpleDate(new Date()));
        AbiApplication.db.completeModuleDAO().addCompleteModule(cm);
    }

    public static String toDateTime(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(date);
    }

    public static String toTime(Date date) {
        return new SimpleDateFormat("HH:mm:ss").format(date);
    }

    /**
     * Rounds to at most two decimals by formatting and parsing back, e.g. 12.3456 gives "12.35"
     * and then 12.35. Locale.UK gives a '.' decimal separator, and grouping is off so 1234.5
     * formats as "1234.5", a form Double.valueOf can parse.
     */
    public static double formatDouble(double val) {
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.UK);
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setGroupingUsed(false);
        return Double.valueOf(decimalFormat.format(val));
    }

    /**
     * Expects yyyy-MM-dd; text the formatter cannot parse prints the stack trace and returns null,
     * so callers must handle null.
     */
    public static Date parseDate(String strDate) {
        SimpleDateFormat format = new SimpleDateFormat(SIMPLE_DATE_FORMAT);
        Date date = null;
        try {
            date = format.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Fills the nine text views of the quote dialog from the given strings; the done button only
     * dismisses it.
     */
    public static void showDialog(Activity act, String main_order_contents_text, String main_order_containers_text, String main_order_subtotal_text, String returns_contents_text, String returns_containers_text, String returns_subtotal_text, String total_excl_vat_text, String vat_text, String total_incl_vat_text) {
        View v = LayoutInflater.from(act).inflate(R.layout.order_quote_dialog, null);
        final AlertDialog ad = new AlertDialog.Builder(act).create();
        // Requested before show, which is when the window feature still takes effect.
        ad.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ad.setView(v);

        TextView main_order_contents = (TextView) v.findViewById(R.id.main_order_contents);
        main_order_contents.setText(main_order_contents_text);

        TextView main_order_containers = (TextView) v.findViewById(R.id.main_order_containers);
        main_order_containers.setText(main_order_containers_text);

        TextView main_order_subtotal = (TextView) v.findViewById(R.id.main_order_subtotal);
        main_order_subtotal.setText(main_order_subtotal_text);

        TextView returns_contents = (TextView) v.findViewById(R.id.returns_contents);
        returns_contents.setText(returns_contents_text);

        TextView returns_containers = (TextView) v.findViewById(R.id.returns_containers);
        returns_containers.setText(returns_containers_text);

        TextView returns_subtotal = (TextView) v.findViewById(R.id.returns_subtotal);
        returns_subtotal.setText(returns_subtotal_text);

        TextView total_excl_vat = (TextView) v.findViewById(R.id.total_excl_vat);
        total_excl_vat.setText(total_excl_vat_text);

        TextView vat = (TextView) v.findViewById(R.id.vat);
        vat.setText(vat_text);

        TextView total_incl_vat = (TextView) v.findViewById(R.id.total_incl_vat);
        total_incl_vat.setText(total_incl_vat_text);

        Button quote_done = (Button) v.findViewById(R.id.quote_done);
        quote_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.dismiss();
            }
        });

        ad.show();
    }

    /**
     * Rounds down to a whole number of layers by integer division, e.g. 13 with 6 per layer gives
     * 12. A layerPerGoods of 0 throws ArithmeticException.
     */
    public static int floorQty(int existingValue, int layerPerGoods) {
        return (existingValue / layerPerGoods) * layerPerGoods;
    }

    /**
     * Rounds up to a whole number of layers. For example, 13 with 6 per layer: 13 % 6 = 1, 6 - 1 = 5,
     * giving 18, while 12 stays 12. A layerPerGoods of 0 throws ArithmeticException.
     */
    public static int ceilQty(int existingValue, int layerPerGoods) {
        int temp = (layerPerGoods - existingValue % layerPerGoods) % layerPerGoods;
        return existingValue + temp;
    }

    /**
     * Saves to Downloads/los_media/los/fileName with its notification hidden, and enqueues only
     * when a network is connected. Otherwise the request is silently dropped.
     */
    static void downloadFile(String urlPath, Context ctx, String fileName) {
        downloadmanager = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(urlPath);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle("LOS Image");
        request.setDescription("Downloading");
        if (Build.VERSION.SDK_INT >= 11) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        }
        String destinasyon = Environment.DIRECTORY_DOWNLOADS + "/los_media/los/";
        request.setDestinationInExternalPublicDir(destinasyon, fileName);
        if (Utils.checkWifi(ctx) || Utils.checkMobileNetwork(ctx)) {
            lastDownload = downloadmanager.enqueue(request);
            registerOnComplete(ctx);
        }
    }

    public static void downloadApk(Context ctx, String urlPath) {
        downloadmanager = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(urlPath);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle("CCBSA");
        request.setDescription("Downloading new APK");
        if (Build.VERSION.SDK_INT >= 11) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        // The file name is the URL's last path segment, e.g. ".../app.apk" saves as "app.apk" in
        // Downloads.
        String apkName = urlPath.substring(urlPath.lastIndexOf('/') + 1);
        String destinasyon = Environment.DIRECTORY_DOWNLOADS;
        request.setDestinationInExternalPublicDir(destinasyon, apkName);
        if (Utils.checkWifi(ctx) || Utils.checkMobileNetwork(ctx)) {
            lastDownload = downloadmanager.enqueue(request);
            registerOnComplete(ctx);
        }
    }

    /**
     * Saves under Downloads with the link's last path segment as the name. Only when the request
     * is actually enqueued is the local path recorded and the media row written, so nothing is
     * stored while offline.
     */
    public static void downloadMedia(Context ctx, Media media) {

        downloadmanager = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(media.getLink());
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle("CCBSA Media");
        request.setDescription("Downloading");
        if (Build.VERSION.SDK_INT >= 11) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        String destinasyon = Environment.DIRECTORY_DOWNLOADS.toString();
        String mediaType = media.getLink().substring(media.getLink().lastIndexOf('/') + 1);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, mediaType);
        if (Utils.checkWifi(ctx) || Utils.checkMobileNetwork(ctx)) {
            lastDownload = downloadmanager.enqueue(request);
            registerOnComplete(ctx);
            media.setLocal_path("/storage/emulated/0/" + destinasyon + "/" + mediaType);
            AbiApplication.db.mediaDAO().addMedia(media);
        }
    }

    /**
     * Downloads the image only if the file is missing or the outlet's server modification time is
     * later than the file's. A server date that df cannot parse throws ParseException to the
     * caller.
     */
    public static synchronized void downloadLOSImage(Context ctx, String urlPath, String fileName) throws ParseException {
        File f = new File("/storage/emulated/0/" + Environment.DIRECTORY_DOWNLOADS + "/los_media/los/", fileName);
        SessionManager session = new SessionManager(ctx);
        Outlet o = session.getOutletInfo();
        Date dateModifiedServer = df.parse(o.getDate_modified());
        Date dateDownloadedImage = null;
        try {
            // Formatting and re-parsing with df truncates the file's millisecond timestamp to
            // whole seconds, matching the precision of the server value.
            dateDownloadedImage = df.parse(df.format(new Date(f.lastModified())));
        } catch (ParseException e) {
            Log.e(e.getClass().getName(), e.getMessage(), e.getCause());
        }
        // When the file is missing, the exists check decides on its own and the comparison is
        // skipped.
        if (!f.exists() || dateModifiedServer.after(dateDownloadedImage)) {
            downloadFile(urlPath, ctx, fileName);
        }
    }

    /**
     * Guards registerOnComplete so the receiver is registered at most once per process.
     */
    private static boolean onCompleteRegistered = false;

    private static synchronized void registerOnComplete(Context ctx) {
        if (!onCompleteRegistered) {
            // Registering on the application context keeps the receiver tied to the process rather
            // than to the activity that started the download.
            ctx.getApplicationContext().registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            onCompleteRegistered = true;
        }
    }

    /**
     * Registered once, on the application context, for completion broadcasts. It looks up the id
     * carried by the intent. It logs the row's columns, closes the cursor and clears
     * MediaDisplayActivity.MEDIAREDOWNLOAD when that id is lastDownload.
     */
    static BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctxt, Intent intent) {
            // -1 is used when the broadcast carries no id; the query then finds no row and shows
            // "Download not found!".
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);
            Cursor c = downloadmanager.query(query);
            if (c == null) {
                Toast.makeText(ctxt, "Download not found!", Toast.LENGTH_LONG).show();
            } else {
                if (!c.moveToFirst()) {
                    c.close();
                    Toast.makeText(ctxt, "Download not found!", Toast.LENGTH_LONG).show();
                    return;
                }
                Log.e(getClass().getName(), "COLUMN_ID: " +
                        c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID)));
                Log.e(getClass().getName(), "COLUMN_BYTES_DOWNLOADED_SO_FAR: " +
                        c.getLong(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)));
                Log.e(getClass().getName(), "COLUMN_LAST_MODIFIED_TIMESTAMP: " +
                        c.getLong(c.getColumnIndex(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP)));
                Log.e(getClass().getName(), "COLUMN_LOCAL_URI: " +
                        c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
                Log.e(getClass().getName(), "COLUMN_STATUS: " +
                        c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)));
                Log.e(getClass().getName(), "COLUMN_REASON: " +
                        c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON)));
                c.close();
                // Only the latest download clears the redownload flag; any other id just shows the
                // toast.
                if (id == lastDownload) {
                    MediaDisplayActivity.MEDIAREDOWNLOAD = false;
                }
                Toast.makeText(ctxt, "Download done.", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Callback for the calculator icon set by setFinishOrderActionBar; it receives the counter
     * view to update with the quote.
     */
    public interface QuoteOrder {
        void onQuote(TextView pCounter);
    }

    /**
     * Refreshes the NetworkInfo fields, then sets mobileConnected from availability and
     * connection. If the platform reports no mobile network info, the value from the previous call
     * is returned unchanged.
     */
    public static boolean checkMobileNetwork(Context ctx) {
        checkNetworkAvailability(ctx);
        if (mobileInfo != null) {
            if (mobileInfo.isAvailable()) {
                Log.w(TAG, "###### MOBILE_NETWORK AVAILABLE on check");
                if (mobileInfo.isConnected()) {
                    Log.w(TAG, "###### MOBILE_NETWORK CONNECTED on check");
                    mobileConnected = true;
                } else {
                    Log.d(TAG, "@@@ MOBILE_NETWORK NOT CONNECTED on check");
                    mobileConnected = false;
                }
            } else {
                Log.d(TAG, "@@@ MOBILE_NETWORK NOT AVAILABLE on check");
                mobileConnected = false;
            }
        }
        return mobileConnected;
    }


    /**
     * Unlike the mobile check, missing Wi-Fi info counts as not connected and returns false.
     */
    public static boolean checkWifi(Context ctx) {
        checkNetworkAvailability(ctx);
        if (wifiInfo != null && wifiInfo.isAvailable()) {
            Log.w(TAG, "###### WIFI AVAILABLE on check");
            if (wifiInfo.isConnected()) {
                Log.w(TAG, "###### WIFI CONNECTED on check");
                wifiConnected = true;
            } else {
                Log.e(TAG, "@@@ WIFI NOT CONNECTED on check");
                wifiConnected = false;
            }
        } else {
            Log.e(TAG, "###### WIFI NOT AVAILABLE on check");
            wifiConnected = false;
        }
        return wifiConnected;
    }

    /**
     * Each call re-reads both Wi-Fi and mobile info, so either check refreshes the fields the
     * other one reads.
     */
    public static void checkNetworkAvailability(Context ctx) {
        if (connectivity == null) {
            connectivity = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        wifiInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        mobileInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    }

    /**
     * Returns the lowercase 32-character hex MD5 of the string's bytes, or null if the MD5
     * algorithm is unavailable.
     */
    public static String MD5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest depends on that encoding.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();
            StringBuilder hexString = new StringBuilder();
            // 0x100 keeps a leading zero so every byte yields two hex digits
            for (int i = 0; i < messageDigest.length; i++)
                hexString.append(Integer.toHexString(messageDigest[i] & 0xFF | 0x100).substring(1, 3));
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            Log.e(e.getClass().getSimpleName(), e.getMessage(), e.getCause());
        }
        return null;
    }

    /**
     * An installed package resolves to its ApplicationInfo; NameNotFoundException means it is not
     * installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
