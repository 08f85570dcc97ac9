/*
 * These tests check sign-out from MainActivity. setUp logs in employee 10001 and queues a
 * saveNewProspect submission, reference queued-1, with Utils.saveToSync before MainActivity
 * starts. Signing out while online sends that submission, ends the session, deletes the CCBSA
 * database and opens LoginActivity. Signing out with no network ends the session and sends
 * nothing. signOut confirms the dialog in both cases.
 */
package za.co.draratia.app.abidirect.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.stub.BackendServer;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class SignOutJobTest {

    private BackendServer server;
    private final Context app = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        Intent main = AppTestSupport.logIn("10001", "Passw0rd!");
        Map<String, Object> queued = new HashMap<>();
        queued.put("employee_nr", "10001");
        Utils.saveToSync(queued, "saveNewProspect", app, "queued-1");
        activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    @Test
    public void queuedSubmissionsAreSentBeforeTheSessionEnds() {
        ListView drawer = activity.findViewById(R.id.left_drawer);
        // Drawer position 4 brings up the sign-out confirmation.
        drawer.performItemClick(null, 4, 4);
        signOut();
        // Sign-out finishes asynchronously, so the test waits until the session reports logged
        // out.
        AppTestSupport.await(() -> !new SessionManager(app).isLoggedIn());
        assertEquals("queued-1", server.received("saveNewProspect").get(0).optString("request_ref"));
        // The local database file is gone after sign-out.
        assertFalse(app.getDatabasePath("CCBSA").exists());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineSignOutEndsTheSessionWithoutSending() {
        // Setting the active network info to null makes the device offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Pressing back on the main screen raises the same sign-out dialog that signOut expects.
        activity.onBackPressed();
        signOut();
        assertFalse(new SessionManager(app).isLoggedIn());
        assertTrue(server.received("saveNewProspect").isEmpty());
    }

    /**
     * This checks that the latest dialog is the sign-out one, confirms it and idles the looper so
     * the sign-out work it posts starts.
     */
    private static void signOut() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sign out!", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
