package za.co.draratia.app.abidirect;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import za.co.draratia.app.abidirect.activities.LoginActivity;
import za.co.draratia.app.abidirect.stub.BackendServer;
import za.co.draratia.app.abidirect.utils.HttpHelper;

/** Shared by the job tests: the backend replacement, waiting for the app's background work, and logging in. */
public class AppTestSupport {

    /** Starts the backend replacement on a free port and points the app at it. */
    public static BackendServer startBackend() {
        try {
            BackendServer server = BackendServer.start(0);
            HttpHelper.overwriteUrl = server.getServiceUrl();
            return server;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static void stopBackend(BackendServer server) {
        server.stop();
        HttpHelper.overwriteUrl = "";
    }

    /** Idles the main looper and runs the services the app started until done is true (fails after 60 s, time enough on a loaded machine). */
    public static void await(BooleanSupplier done) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent intent = app.getNextStartedService(); intent != null; intent = app.getNextStartedService()) {
                startService(intent);
            }
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in on LoginActivity as a user does and returns the Intent of the screen nextPage() opens (null if none). */
    public static Intent logIn(String employee, String password) {
        // the framework's clock (DateUtils.isToday) reads the same day as the app's new Date()
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStartedActivity() != null) {
            // the permission requests of onCreate
        }
        ((EditText) activity.findViewById(R.id.et_emp_num)).setText(employee);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.btn_sign_in).performClick();
        await(() -> app.peekNextStartedActivity() != null || errorShown(before));
        return app.getNextStartedActivity();
    }

    private static boolean errorShown(Dialog before) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog != before && dialog.isShowing() && !(dialog instanceof ProgressDialog);
    }

    @SuppressWarnings("unchecked")
    private static void startService(Intent intent) {
        try {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
