/*
 * Checks the login screen's clear-data action. Cancelling the confirmation keeps the database file
 * and the session preferences file. Confirming deletes both, empties the preferences, starts
 * MainActivity with a cleared task and ends the process with status 0. System.exit is caught by a
 * temporary security manager that turns it into a SecurityException, so the JVM running the tests
 * keeps going.
 */
package za.co.draratia.app.abidirect.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.security.Permission;

import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.stub.BackendServer;
import za.co.draratia.app.abidirect.utils.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class ClearDataJobTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    @Test
    public void confirmedClearDeletesTheDatabaseAndPreferences() {
        // Logging in first makes the database file and the session preferences file exist, so the
        // cancel case can show that nothing was deleted.
        AppTestSupport.logIn("10001", "Passw0rd!");
        Context app = RuntimeEnvironment.getApplication();
        File database = app.getDatabasePath("CCBSA");
        // Shared preferences are kept in a shared_prefs folder beside the cache folder, so the
        // file path is built from the cache folder's parent.
        File session = new File(app.getCacheDir().getParent(), "shared_prefs/ABI_SESSION.xml");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        login.findViewById(R.id.btn_clear_data).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Clear data", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(database.exists() && session.exists());

        login.findViewById(R.id.btn_clear_data).performClick();
        // Installed after the second dialog is shown and removed in finally; checkPermission
        // allows everything, so only exit is blocked.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Reached only if neither the click nor the queued work called exit.
            fail("The app did not end its process");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Runs even when the test fails; otherwise later tests in the same JVM would keep the
            // exit block.
            System.setSecurityManager(null);
        }
        assertFalse(database.exists());
        assertFalse(session.exists());
        assertFalse(new SessionManager(app).isLoggedIn());
        assertTrue(app.getSharedPreferences("infinity", Context.MODE_PRIVATE).getAll().isEmpty());
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The restart intent must clear the task, so the screens opened before the clear do not
        // remain.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
