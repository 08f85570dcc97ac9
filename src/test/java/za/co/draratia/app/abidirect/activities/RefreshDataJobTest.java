/*
 * These tests cover the refresh entry in MainActivity's drawer (position 1). Each test logs in
 * employee 10001 and starts MainActivity with the intent that log-in returns. A successful refresh
 * must restore a wiped call cycle and set the exclusions flag again. A refresh while the backend
 * is stopped must end in an error dialog.
 */
package za.co.draratia.app.abidirect.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.stub.BackendServer;
import za.co.draratia.app.abidirect.utils.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class RefreshDataJobTest {

    private BackendServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        main = Robolectric.buildActivity(MainActivity.class, AppTestSupport.logIn("10001", "Passw0rd!")).setup().get();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    @Test
    public void refreshReloadsTheCallCycleAndExclusions() {
        // Both the call cycle and the exclusions flag are cleared first, so the refresh is the
        // only thing that can bring them back.
        AbiApplication.db.callCycleDAO().deleteAll();
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.setExclutionsSet(false);

        // The current list view is kept so the wait below can require a new listView1 instance,
        // which shows the screen rebuilt its list.
        ListView before = main.findViewById(R.id.listView1);

        ((ListView) main.findViewById(R.id.left_drawer)).performItemClick(null, 1, 1);
        // The wait ends only once the flag is set, a different list view is showing and it holds
        // the stub's two call-cycle entries.
        AppTestSupport.await(() -> session.getExclusionSet() && main.findViewById(R.id.listView1) != before
                && main.findViewById(R.id.listView1) != null && ((ListView) main.findViewById(R.id.listView1)).getCount() == 2);
        assertEquals(2, AbiApplication.db.callCycleDAO().getAll().size());
    }

    @Test
    public void failedRefreshIsReported() {
        // Stopping the server before the click makes the refresh request fail.
        server.stop();
        ((ListView) main.findViewById(R.id.left_drawer)).performItemClick(null, 1, 1);
        // The null check is needed because no alert dialog may have been shown yet when the
        // condition is first tested.
        AppTestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Error refreshing.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Oops. Something went wrong.", shadowOf(dialog).getMessage().toString());
    }
}
