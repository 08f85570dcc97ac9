/*
 * Runs the sign-in screen: it checks the employee number and network, hands the credentials to
 * LoginTask, and routes on the result string that comes back through onLoginFinish. A successful
 * login on a fresh day, or for a different user, schedules the automatic logout alarm and reloads
 * local data. Two jobs then run side by side: FetchDataTask reports through onFetchFinish, and
 * ProductExclusionsService reports through the onComplete broadcast. The shared flags isFinished
 * and exclusionsFetched let whichever finishes second move on to nextPage. The progress dialog is
 * shown and hidden by setting the message field and then running toggleDialog, which posts that
 * value to handler.
 */
package za.co.draratia.app.abidirect.activities;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Date;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.UpdateService;
import za.co.draratia.app.abidirect.beans.db.DBUtil;
import za.co.draratia.app.abidirect.fcm.NotificationService;
import za.co.draratia.app.abidirect.service.LogoutBroadcastReceiver;
import za.co.draratia.app.abidirect.service.LogoutService;
import za.co.draratia.app.abidirect.service.ProductExclusionsService;
import za.co.draratia.app.abidirect.tasks.FetchDataTask;
import za.co.draratia.app.abidirect.tasks.IntuneNotInstalledTask;
import za.co.draratia.app.abidirect.tasks.LoginTask;
import za.co.draratia.app.abidirect.utils.FontManager;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.ProgressAlertDialog;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.TextValidator;
import za.co.draratia.app.abidirect.utils.ToastUtil;
import za.co.draratia.app.abidirect.utils.Utils;
import za.co.draratia.app.abidirect.utils.Validation;

/**
 * Serves as the click listener for the sign-in and forgot-password buttons, and as the callback
 * target for the fetch, login and InTune tasks.
 */
public class LoginActivity extends Activity implements View.OnClickListener, FetchDataTask.OnFetchDataFinishCallback, LoginTask.OnLoginFinishCallback, IntuneNotInstalledTask.OnIntuneFinishCallback {

    private static final String NETWORK_CONNECTION_ERROR_TITLE = "No network connection";
    private static final String NETWORK_CONNNECTION_ERROR_MSG = "Network connnection is required. Please try again.";
    private static final String CONNECTION_LOST_MSG = "Connection lost. Please try again.";
    private static final String VALIDATION_ERROR_MSG = "Please fill in all the fields.";
    public final static String ARG_EMP_NUM = "empNum";
    String TAG = "LoginActivity";
    private EditText mEmpNum;
    private EditText mPassword;
    /**
     * Prepended to the plain password before SHA-256 hashing in login, so the server receives the
     * hash of salt plus password rather than of the password alone.
     */
    private String PWD_SALT = "E648954D0DE4F0E6A60698D3412AB47235546E5647E024B4DEF9E8B0C9FF0A6A";
    /**
     * Both alarm and pendingIntent are assigned only in startLogoutAlarm.
     */
    AlarmManager alarm;
    PendingIntent pendingIntent;
    SessionManager manager;
    private static final String HORIZON_P1_MODE = "HORIZON P1 MODE";
    private static final String HORIZON_UAT_MODE = "HORIZON UAT MODE";
    private static final String PRODUCTION_MODE = "SFA HORIZON";
    private static final String TESTING_MODE = "HORIZON TESTING MODE";
    /**
     * Static, so the dialog instance is shared by every LoginActivity instance; onFetchFinish
     * creates it before asking handler to show it.
     */
    public static ProgressAlertDialog progressBar;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, which is
     * the main thread, so show and dismiss always run on the UI thread. Message 1 shows and 0
     * dismisses; only the dismiss path checks progressBar for null, so a 1 must only be sent after
     * progressBar is assigned.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: //show dialog
                    progressBar.show();
                    break;
                case 0:
                    if (progressBar != null) progressBar.dismiss();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Disables the NotificationService component through PackageManager; DONT_KILL_APP keeps the
     * running process alive while the component state changes.
     */
    void turnOffNotificationListener() {
        PackageManager pm = getActivity().getPackageManager();
        ComponentName componentName = null;
        componentName = new ComponentName(getActivity().getPackageName(), "za.co.draratia.app.abidirect.fcm.NotificationService");

        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Sets up a full-screen, keep-awake login window, subscribes to the push topics, asks for
     * missing permissions, wires the views and loads the saved exclusions flag. Both the layout
     * choice and the permission requests happen before init, because init looks up views in
     * whichever layout was set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Lollipop and later get the constraint layout; older devices get activity_login. Both
        // layouts must define the same view ids that init and onCreate look up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setContentView(R.layout.constraint_login);
        } else {
            setContentView(R.layout.activity_login);
        }
        Log.e(TAG,"DB PATH: " + getDatabasePath("CCBSA").getAbsolutePath());
        // Runs before anything else so that the listener component is switched off if the system
        // lists this package as a notification listener.
        checkNotificationAccess();
        // Topic names are used exactly as written. One catch block covers the whole list, so an
        // exception from any call skips the subscriptions that follow it.
        try {
            FirebaseMessaging.getInstance().subscribeToTopic("all");
            FirebaseMessaging.getInstance().subscribeToTopic("301");
            FirebaseMessaging.getInstance().subscribeToTopic("201");
            FirebaseMessaging.getInstance().subscribeToTopic("202");
            FirebaseMessaging.getInstance().subscribeToTopic("200");
            FirebaseMessaging.getInstance().subscribeToTopic("051");
            FirebaseMessaging.getInstance().subscribeToTopic("050");
            FirebaseMessaging.getInstance().subscribeToTopic("8129");
            FirebaseMessaging.getInstance().subscribeToTopic("8127");
            FirebaseMessaging.getInstance().subscribeToTopic("8132");
            FirebaseMessaging.getInstance().subscribeToTopic("8166");
            FirebaseMessaging.getInstance().subscribeToTopic("8131");
            FirebaseMessaging.getInstance().subscribeToTopic("8165");
            FirebaseMessaging.getInstance().subscribeToTopic("8141");
            FirebaseMessaging.getInstance().subscribeToTopic("8140");
            FirebaseMessaging.getInstance().subscribeToTopic("8170");
            FirebaseMessaging.getInstance().subscribeToTopic("8139");
            FirebaseMessaging.getInstance().subscribeToTopic("8168");
            FirebaseMessaging.getInstance().subscribeToTopic("8138");
            FirebaseMessaging.getInstance().subscribeToTopic("8146");
            FirebaseMessaging.getInstance().subscribeToTopic("8148");
            FirebaseMessaging.getInstance().subscribeToTopic("8143");
            FirebaseMessaging.getInstance().subscribeToTopic("8144");
        } catch (Exception e) {
            Log.e(e.getClass().getName(), e.getMessage(), e.getCause());
        }
        String[] PERMISSIONS_STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA
        };
        String[] PERMISSIONS_CAMERA = {
                Manifest.permission.CAMERA
        };

        String[] PERMISSIONS_INSTALL = {
                Manifest.permission.REQUEST_INSTALL_PACKAGES
        };
        // Each missing permission starts its own request with a distinct request code: 1 for the
        // storage, location and camera group, 2 for camera and 3 for package installs.
        int permissionCheckReadFile = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionCheckTakePhoto = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int permissionCheckInstall = ActivityCompat.checkSelfPermission(this, Manifest.permission.REQUEST_INSTALL_PACKAGES);
        if (permissionCheckReadFile != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS_STORAGE,
                    1
            );
        }
        if (permissionCheckTakePhoto != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS_CAMERA,
                    2
            );
        }
        if (permissionCheckInstall != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS_INSTALL,
                    3
            );
        }

        // Keeps the soft keyboard from opening on its own when the screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mPassword = findViewById(R.id.et_password);

        init();


        setTitle("Login");

        // If the package cannot be found, version stays empty and the label reads "version: ".
        String pkg = this.getPackageName();
        String version = "";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(pkg, 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        TextView tvAppVersion = (TextView) findViewById(R.id.login_app_version);
        tvAppVersion.setText(String.format("version: %s", version));

        TextView tvDevIndicator = (TextView) findViewById(R.id.login_dev_indicator);
        // The mode label always shows the P1 constant; the other mode constants are not used in
        // this class.
        tvDevIndicator.setText(HORIZON_P1_MODE);
        tvDevIndicator.setVisibility(View.VISIBLE);

        // An instance brought to the front by an intent carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT
        // finishes itself, so the existing copy stays on top.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // finish if this instance was brought to the front as an extra copy
            finish();
        }
        manager = new SessionManager(getApplicationContext());
        // Reads the persisted exclusions flag, so a same-day re-login by the same user can skip
        // the fetch in onLoginFinish.
        exclusionsFetched = manager.getExclusionSet();
    }

    /**
     * Wires the employee-number field, the two buttons and the clear-data icon button. mPassword
     * must already be assigned by then, because login reads it.
     */
    private void init() {
        mEmpNum = findViewById(R.id.et_emp_num);
        // Re-runs Validation.hasText on every edit, so the field's validation state follows the
        // current text.
        mEmpNum.addTextChangedListener(new TextValidator(mEmpNum) {
            @Override
            public void validate(EditText mEmpNum, String text) {
                Validation.hasText(mEmpNum, "");
            }
        });

        mEmpNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;

                // Only the IME Done action on the employee-number field triggers login; other
                // editor actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    login();
                    handled = true;
                }

                return handled;
            }
        });

        findViewById(R.id.btn_forgot_password_link).setOnClickListener(this);
        findViewById(R.id.btn_sign_in).setOnClickListener(this);

        // Loads the icon font from assets and applies it to the clear-data button, so that button
        // shows an icon glyph.
        Typeface fontAwesome = Typeface.createFromAsset(getAssets(), "fontawesome_webfont.ttf");
        FontManager.markAsIconContainer(findViewById(R.id.btn_clear_data), fontAwesome);

        findViewById(R.id.btn_clear_data).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearDatabaseConfirmDialog();
            }
        });
    }

    /**
     * Asks for confirmation before wiping all local data. Cancel closes the dialog without doing
     * anything, and setCancelable(false) means only the buttons can close it.
     */
    private void clearDatabaseConfirmDialog() {
        // setup the alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);


        // add message to the alert dialog
        builder.setTitle(getString(R.string.title_clear_database))
                .setMessage(getString(R.string.confirm_clear_dialog_msg))
                .setCancelable(false)
                .setNegativeButton(getString(R.string.dialog_btn_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel
                    }
                })
                .setPositiveButton(getString(R.string.dialog_btn_clear), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Ends the session first, then clears the application data and the
                        // "infinity" preferences. commit writes synchronously, so the cleared
                        // preferences reach storage before the process is terminated.
                        SessionManager sessionManager = new SessionManager(LoginActivity.this);
                        sessionManager.endSession();

                        Utils.clearApplicationData(getApplicationContext());
                        SharedPreferences infinity_pref = getApplicationContext().getSharedPreferences("infinity", MODE_PRIVATE);
                        SharedPreferences.Editor editor = infinity_pref.edit();
                        editor.clear();
                        editor.commit();
                        Intent intent_clear_data = new Intent(getActivity(), MainActivity.class);
                        // NEW_TASK with CLEAR_TASK starts MainActivity as the only activity of a
                        // new task. System.exit(0) then ends the current process.
                        startActivity(intent_clear_data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        System.exit(0);
                        Toast.makeText(LoginActivity.this, "Data cleared", Toast.LENGTH_SHORT).show();
                    }
                });
        // create and show the alert dialog
        builder.create().show();
    }

    @Override
    public void onClick(View v) {
        // Forgot-password opens SubmitEmployeeNumberActivity without finishing this screen;
        // sign-in runs the same login path as the keyboard Done action.
        switch (v.getId()) {
            case R.id.btn_forgot_password_link:
                startActivity(new Intent(this, SubmitEmployeeNumberActivity.class));

                break;
            case R.id.btn_sign_in:
                login();
                break;
        }
    }

    /**
     * Reads the system's enabled_notification_listeners setting and disables NotificationService
     * if this package name appears in it. If the setting is absent, flat is null; the resulting
     * exception is caught and logged, and the component is left as it was.
     */
    void checkNotificationAccess() {
        //Access the notification listener service class from within our application
        ComponentName cn = new ComponentName(getActivity().getApplicationContext(), NotificationService.class);
        String flat = Settings.Secure.getString(getActivity().getApplicationContext().getContentResolver(), "enabled_notification_listeners");
        try {
            if (flat.contains(cn.getPackageName())) {
                turnOffNotificationListener();
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception caught but not thrown");
            Log.e(e.getClass().getName(), e.getMessage(), e.getCause());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1, if neither fine nor coarse location is granted, a wider permission
        // set is requested again under code 101.
        if (requestCode == 1) {
            if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Log.i(TAG, "Cant start location updates due to permissions...\n" + new Date().toString());
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE}, 101);
            }
        }
    }


    /**
     * Set to true by whichever of the data fetch or the exclusions broadcast finishes first, so
     * the second one knows it may continue. Only true is ever assigned after the initial false in
     * this class.
     */
    boolean isFinished = false;
    /**
     * Receives the ProductExclusionsService result. An empty "message" extra means success: the
     * flag is stored, and the login proceeds either now or when onFetchFinish arrives. Any other
     * text is shown as an error toast and the progress dialog is dismissed. The intent must carry
     * extras with a "message" string; otherwise getExtras or equals throws.
     */
    public BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e(TAG, "Product Exclusions broadcast received");

            if (intent.getExtras().getString("message").equals("")) {
                exclusionsFetched = true;
                SessionManager m = new SessionManager(getApplicationContext());
                m.setExclutionsSet(true);
                if (intent.getAction() == "za.co.draratia.ProductExclutionService") {
                    if (isFinished) {
                        // Dismisses the progress dialog before leaving the screen, because
                        // onFetchFinish already showed it while waiting for this broadcast.
                        message = 0;
                        toggleDialog.run();
                        nextPage();
                    } else {
                        Log.e(TAG, "Not finished broadcast");
                        isFinished = true;
                    }
                }
            } else {
                exclusionsFetched = false;
                SessionManager m = new SessionManager(getApplicationContext());
                m.setExclutionsSet(false);
                ToastUtil.errorToast(getApplicationContext(), intent.getExtras().getString("message"));
                message = 0;
                toggleDialog.run();
            }
        }
    };
    /**
     * Mirrors the persisted exclusions flag. onCreate reads it from SessionManager, and the
     * receiver and fetchData update it; onLoginFinish and onFetchFinish use it to decide whether
     * the fetch can be skipped or the next page opened.
     */
    boolean exclusionsFetched = false;
    /**
     * Guards registration and unregistration, because unregisterReceiver throws for a receiver
     * that is not registered.
     */
    private boolean mExclusionsReceiverRegistered = false;

    @Override
    protected void onDestroy() {
        if (mExclusionsReceiverRegistered) {
            unregisterReceiver(onComplete);
            mExclusionsReceiverRegistered = false;
        }
        super.onDestroy();
    }

    /**
     * FetchDataTask callback. A null result means the connection was lost, non-empty text is an
     * error shown as is, and an empty string is success. On success it starts UpdateService, then
     * either opens the next page, when the exclusions broadcast already finished successfully, or
     * marks the fetch as done and shows the progress dialog until the broadcast arrives.
     */
    @Override
    public void onFetchFinish(String result) {
        if (result == null || !result.isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(result == null ? CONNECTION_LOST_MSG : result);
            builder.setPositiveButton("Ok", null);
            builder.show();
        } else {
            Intent intent = new Intent(this, UpdateService.class);
            intent.putExtra("old_db", "abi41.db");
            intent.putExtra("version", 9);

            // Android O and later must start the service as a foreground service.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
            if (isFinished && exclusionsFetched) {
                if (progressBar != null) progressBar.dismiss();
                nextPage();
            } else {
                Log.e(TAG, "Not finished login");
                isFinished = true;
                // The dialog is rebuilt on each success and made non-cancelable so the user waits
                // for the exclusions broadcast. Setting message to 1 before toggleDialog.run posts
                // a "show" to handler.
                progressBar = new ProgressAlertDialog(this, "Fetching Product Exclusions", "Fetching and loading the product exclusions. This may take a while. Please wait...");
                progressBar.setCancelable(false);
                message = 1;
                toggleDialog.run();
            }
        }
    }

    /**
     * Clears the local data and the exclusion groups, resets the persisted exclusions flag to
     * false, registers the exclusions receiver once, and starts ProductExclusionsService. It then
     * clears the outlet and schedule history and runs FetchDataTask. The receiver is registered
     * before the service starts, so its broadcast cannot arrive unheard.
     */
    private void fetchData() {
        DBUtil.clearDB(); // clean before loading new data
        AbiApplication.db.productExclusionGroupsDAO().deleteAll();
        SessionManager manager = new SessionManager(getApplicationContext());
        manager.setExclutionsSet(false);
        if (!mExclusionsReceiverRegistered) {
            registerReceiver(onComplete, new IntentFilter("za.co.draratia.ProductExclutionService"));
            mExclusionsReceiverRegistered = true;
        }

        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            startForegroundService(new Intent(getApplicationContext(), ProductExclusionsService.class));
        } else {
            startService(new Intent(getApplicationContext(), ProductExclusionsService.class));
        }

        manager.exitOutlet();
        manager.clearScheduleHistory();
        new FetchDataTask(getActivity(), this).execute();
    }

    /**
     * Opens a POST connection with output enabled and returns it before connecting, so the caller
     * can still set headers and write a body.
     */
    private HttpURLConnection getConnection(URL url) throws IOException, ProtocolException {
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setDoOutput(true);
        urlConnection.setRequestMethod("POST");
        return urlConnection;
    }

    /**
     * Hashes the UTF-8 bytes of the input with SHA-256 and returns lowercase hex, two characters
     * per byte. Masking with 0xff turns a negative byte such as -1 into 255, which gives "ff"; a
     * byte of 10 gives "a", which is padded to "0a". A 32-byte hash therefore yields 64
     * characters. If hashing throws, the trace is printed and whatever was built so far, normally
     * an empty string, is returned.
     */
    public String sha256Password(String Str) {
        StringBuffer sb = new StringBuffer();
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(Str.getBytes("UTF-8"));

            for (int i = 0; i < hash.length; i++) {
                String hex = Integer.toHexString(0xff & hash[i]);
                if (hex.length() == 1) sb.append('0');
                sb.append(hex);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * LoginTask callback. An empty result is success, null is ignored, and other strings pick a
     * dialog or a screen. The null check must come before the equals and contains tests, which
     * would otherwise throw.
     */
    @Override
    public void onLoginFinish(String result, String version_url) {
        Log.e(TAG, "result: " + result + " - update url: " + version_url);
        if (result != null && result.isEmpty()) {
            SessionManager manager = new SessionManager(this);
            // The data reload is skipped only when the last login was today, by the same employee,
            // and the exclusions were already fetched; any other success schedules the logout
            // alarm and reloads everything.
            if (manager.isLastLoginTimeToday() && manager.getEmployeeNr().equals(manager.getLastLoginUser())) {
                if (exclusionsFetched) {
                    nextPage();
                } else {
                    startLogoutAlarm();
                    fetchData();
                }
            } else {
                startLogoutAlarm();
                fetchData();
            }
        } else if (result == null) {
            return;
        } else if (result.equals("update")) {
            Intent updateDown = new Intent(getActivity(), DownloadActivity.class).putExtra("url", version_url);
            updateDown.putExtra("message", "");
            startActivity(updateDown);
        } else if (result.equals("Create a new password.")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(Globals.CREATE_PASSWORD_TITLE);
            builder.setMessage(result);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(getActivity(), CreatePasswordActivity.class);
                    // Passes the typed employee number under ARG_EMP_NUM so CreatePasswordActivity
                    // knows which account to set up, then finishes this screen.
                    intent.putExtra(ARG_EMP_NUM, mEmpNum.getText().toString());
                    startActivity(intent);
                    finish();
                }
            });
            builder.show();
        } else if (result.equals("Password expired.")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(result);
            builder.setMessage("\n" + Globals.PASSWORD_EXPIRY_DATE + "\n");
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Opens Globals.PW_LINK in an external viewer and finishes the login screen.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(Globals.PW_LINK));
                    startActivity(intent);
                    finish();
                }
            });
            builder.show();
        } else if (result.contains("InTune")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Error");
            builder.setMessage(result);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    intuneTaskSubmit(mEmpNum.getText().toString());
                }
            });
            builder.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Error");
            builder.setMessage(result);
            builder.setPositiveButton(android.R.string.ok, null);
            builder.show();
        }
    }

    /**
     * Runs IntuneNotInstalledTask with the employee number; its result comes back to
     * onIntuneFinish, which does nothing with it.
     */
    public void intuneTaskSubmit(String empNumber) {
        new IntuneNotInstalledTask(this, this).execute(empNumber);
    }

    @Override
    public void onIntuneFinish(String result) {

    }

    /**
     * Clears every table of the shared AbiApplication.db.
     */
    private void deleteAll() {
        AbiApplication.db.clearAllTables();
    }

    /**
     * Only the employee number is checked here; an empty password still passes to the network
     * check and LoginTask.
     */
    private boolean isDataValid() {
        return Validation.hasText(mEmpNum, "");
    }

    /**
     * Begins the session and then chooses where to go. A completed session goes to
     * VehicleRegistrationActivity when the indicator equals 1 and to MainActivity otherwise; an
     * incomplete session goes to CrmNewActivity. This activity is not finished, so it remains
     * below the new one.
     */
    private void nextPage() {
        Intent intent;
        SessionManager mSessionManager = new SessionManager(this);


        //Determine where app goes after login here
        mSessionManager.beginSession();
        if (mSessionManager.isSessionCompleted())
            if (mSessionManager.getSessionInfo().getVehicleRegistrationIndicator() == (long) 1) {
                intent = new Intent(this, VehicleRegistrationActivity.class);
            } else intent = new Intent(this, MainActivity.class);
        else intent = new Intent(this, CrmNewActivity.class);


        startActivity(intent);
    }

    /**
     * Opens the CCBSA database read-only and counts sqlite_master rows for a table named
     * HplIndicator, returning 1 when that table exists and 0 when it does not.
     */
    private int checkTable() {
        SQLiteDatabase checkDB = null;
        try {
            checkDB = SQLiteDatabase.openDatabase(getApplicationInfo().dataDir + "/databases/CCBSA", null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            Log.d("", "Database Not Exists");
        }

        Cursor c = checkDB.rawQuery("SELECT count(*) FROM sqlite_master WHERE type= ? AND name= ?", new String[]{"table", "HplIndicator"});
        if (!c.moveToFirst()) {
            c.close();
            return 0;
        }

        int count = c.getInt(0);
        count = c.getInt(0);
        c.close();
        return count;
    }

    /**
     * Hides the keyboard, then sends the employee number, an MD5 of the password and a SHA-256 of
     * PWD_SALT plus the password to LoginTask. This happens only when the number is present and an
     * active network reports itself as connected.
     */
    private void login() {
        Utils.hideSoftKeyboard(mPassword);

        if (isDataValid()) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                String pwd = mPassword.getText().toString();
                String empNumber = mEmpNum.getText().toString();
                new LoginTask(this, this).execute(empNumber, Utils.MD5(pwd), sha256Password(PWD_SALT + pwd));
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(NETWORK_CONNECTION_ERROR_TITLE);
                builder.setMessage(NETWORK_CONNNECTION_ERROR_MSG);
                builder.setPositiveButton(android.R.string.ok, null);
                builder.show();
            }
        } else {
            Toast.makeText(this, VALIDATION_ERROR_MSG, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true if any running service has a class name equal to serviceClass's name. The list
     * comes from getRunningServices, capped at Integer.MAX_VALUE entries.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Schedules LogoutBroadcastReceiver for the next midnight. For example, at 14:30 today,
     * timeNow is reset to 00:00:00 today and then moved forward one day, giving 00:00:00 tomorrow;
     * the millisecond field is left as it was.
     */
    private void startLogoutAlarm() {


        alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(getApplicationContext(), LogoutBroadcastReceiver.class);
        // Request code 0 with FLAG_ONE_SHOT, so the PendingIntent can be sent only once.
        pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Calendar timeNow = Calendar.getInstance();
        Date date = new Date(System.currentTimeMillis());
        timeNow.setTimeInMillis(System.currentTimeMillis());
        timeNow.set(Calendar.HOUR_OF_DAY, 0);
        timeNow.set(Calendar.MINUTE, 0);
        timeNow.set(Calendar.SECOND, 0);
        timeNow.add(Calendar.DAY_OF_YEAR, 1);
        // The alarm is only scheduled when the current time is not after the computed midnight.
        if (date.after(new Date(timeNow.getTimeInMillis()))) {
            intent = new Intent(getApplicationContext(), LogoutService.class);
        } else {
            // API 19 and later use setExact for one exact firing; older versions use setRepeating
            // with 86400000 ms, which is 24 hours.
            if (Build.VERSION.SDK_INT >= 19) {
                alarm.setExact(AlarmManager.RTC_WAKEUP, timeNow.getTimeInMillis(), pendingIntent);
            } else {
                alarm.setRepeating(AlarmManager.RTC_WAKEUP, timeNow.getTimeInMillis(), 86400000, pendingIntent);
            }
            // Records in SessionManager that the logout alarm has been scheduled.
            manager.alarmSet();
            boolean alarm_set = manager.isAlarmSet();
        }
        // Shows the user the computed logout time whichever branch was taken.
        Toast.makeText(this, "App will auto logout at : " + new Date(timeNow.getTimeInMillis()), Toast.LENGTH_LONG).show();
    }

    /**
     * Empty body: the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Returns this activity. The inner listeners and the task constructors use it to get an
     * Activity reference.
     */
    public Activity getActivity() {
        return this;
    }

    /**
     * Read by toggleDialog.run at the moment it runs, so callers set it to 1 to show or 0 to
     * dismiss right before calling run.
     */
    int message = 0;
    /**
     * run is called directly rather than through start, so no new thread begins; the message is
     * posted to handler from the calling thread.
     */
    Thread toggleDialog = new Thread() {
        public void run() {
            handler.sendEmptyMessage(message);
        }
    };

}
