/*
 * Covers signing in against a stub backend: a successful login, the refusals the server or the
 * network can give, and a connection lost while the download after login is running. Most cases go
 * through AppTestSupport.logIn, which returns the next screen's intent or null when the login is
 * refused. assertDialog reads the most recent dialog, and ok presses its positive button and idles
 * the main looper so the button's work finishes before the next attempt. The session is checked to
 * be still logged out after all the refusals.
 */
package za.co.draratia.app.abidirect.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.stub.BackendServer;
import za.co.draratia.app.abidirect.utils.SessionManager;

/** Log in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    private BackendServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    @Test
    public void seededUserLogsInAndTheDownloadStarts() {
        Intent next = AppTestSupport.logIn("10001", "Passw0rd!");

        SessionManager session = new SessionManager(app);
        assertTrue(session.isLoggedIn());
        assertEquals("10001", session.getEmployeeNr());
        assertEquals("Thabo Mokoena", session.getSessionInfo().getName());
        // A successful login also sets the alarm and the exclusion flag and creates the
        // notification channel.
        assertTrue(session.isAlarmSet());
        assertTrue(session.getExclusionSet());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("ANDROID_CHANNEL_ID"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusedLoginsShowTheServersAnswer() {
        assertNull(AppTestSupport.logIn("10001", "wrong"));
        assertDialog("Error", "Invalid employee number or password.");
        ok();

        assertNull(AppTestSupport.logIn("10002", "Passw0rd!"));
        // The expiry message is the date 30 days before today, with a line break on each side.
        assertDialog("Password expired.", "\n" + LocalDate.now().minusDays(30) + "\n");
        ok();
        // Pressing OK on the expiry dialog opens the server's password page as the data of a
        // started activity.
        assertEquals(server.getUrl() + "/files/password.html", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        assertNull(AppTestSupport.logIn("10005", "Passw0rd!"));
        assertDialog("New password required", "Create a new password.");
        ok();

        // a user the server requires device management of: OK logs the refusal
        assertNull(AppTestSupport.logIn("10003", "Passw0rd!"));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("InTune"));
        ok();
        // The failure log is posted in the background, so the test waits until the server has
        // received it.
        AppTestSupport.await(() -> server.received("loginMdmFailureLog").size() == 1);
        assertEquals("10003", server.received("loginMdmFailureLog").get(0).optString("employee_nr"));

        // With no active network this last attempt is refused with the no-connection dialog, which
        // is left open.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertNull(AppTestSupport.logIn("10001", "Passw0rd!"));
        assertDialog("No network connection", "Network connnection is required. Please try again.");

        assertFalse(new SessionManager(app).isLoggedIn());
    }

    @Test
    public void connectionLostAfterSignInShowsTheDownloadErrorUncovered() throws InterruptedException {
        signIn("10001");
        // Polling the session from the test thread without idling the main looper holds back the
        // download until the server has been stopped.
        while (!new SessionManager(app).isLoggedIn()) {
            Thread.sleep(20); // signed in; the data download starts when the main looper next runs
        }
        // Stopping the server now makes the download requests fail.
        server.stop();
        AppTestSupport.await(() -> ShadowToast.showedToast("Product Exclusions has failed due to Network problems"));
        // The server error dialog must be the latest one, so no later dialog covers it.
        assertEquals("Error contacting server.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    private void signIn(String employee) {
        // Only fills the fields and clicks sign in; it returns without waiting for the result.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_emp_num)).setText(employee);
        ((EditText) activity.findViewById(R.id.et_password)).setText("Passw0rd!");
        activity.findViewById(R.id.btn_sign_in).performClick();
    }

    private static void assertDialog(String title, String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
    }

    private static void ok() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
