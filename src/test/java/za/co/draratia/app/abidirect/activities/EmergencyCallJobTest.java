/*
 * Follows the emergency call path. The search box on MainActivity opens EmergencyCallActivity with
 * matches from the local outlets, its online button searches the backend and stores the outlet it
 * finds, and choosing a result starts ConfirmLocationActivity flagged as an emergency call. setUp
 * logs in and builds MainActivity from the Intent login returned. The search helper types a term,
 * taps search and builds the started EmergencyCallActivity from that Intent. Tests cover local and
 * online hits, refused terms and outlets, and a failed online search.
 */
package za.co.draratia.app.abidirect.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.OutletSearchResult;
import za.co.draratia.app.abidirect.beans.db.CallCycle;
import za.co.draratia.app.abidirect.stub.BackendServer;
import za.co.draratia.app.abidirect.utils.HttpHelper;

/** MainActivity's search box → EmergencyCallActivity (local and getOutlets search) → ConfirmLocationActivity as an emergency call. */
@RunWith(RobolectricTestRunner.class)
public class EmergencyCallJobTest {

    private BackendServer server;
    /**
     * Built in setUp from the Intent login returned, and shared by the helper and the tests.
     */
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
    public void searchLocallyAndOnlineThenEnterAsAnEmergencyCall() {
        // "Tavern" matches only the local outlet 500001.
        EmergencyCallActivity search = search("Tavern");
        ListView results = search.findViewById(R.id.search_result_lv);
        assertEquals(1, results.getAdapter().getCount());
        assertEquals(500001, ((OutletSearchResult) results.getAdapter().getItem(0)).getAccountNumber());

        ((EditText) search.findViewById(R.id.search_et)).setText("Grocer");
        // "Grocer" has no local match, so the online button must bring outlet 500003 from the
        // backend.
        search.findViewById(R.id.online_search_btn).performClick();
        // the result list fills on the background thread before the outlet is stored
        AppTestSupport.await(() -> results.getAdapter().getCount() == 1
                && ((OutletSearchResult) results.getAdapter().getItem(0)).getAccountNumber() == 500003
                && AbiApplication.db.outletDAO().getOutlet(500003) != null);

        shadowOf(results).performItemClick(0);
        // Tapping the row opens a dialog, and its neutral button enters the outlet.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(ConfirmLocationActivity.class.getName(), next.getComponent().getClassName());
        // 500003 is the online result, not a local one.
        assertEquals(500003, next.getLongExtra(ConfirmLocationActivity.ARG_ACCOUNT, 0));
        // The defaults are the opposite of the expected values, so these checks pass only if the
        // extras were set: not at the outlet, and an emergency.
        assertFalse(next.getBooleanExtra(ConfirmLocationActivity.ARG_AT_OUTLET, true));
        assertTrue(next.getBooleanExtra(ConfirmLocationActivity.ARG_IS_EMERGENCY, false));
    }

    @Test
    public void shortTermsAndExceptionOutletsAreRefused() {
        ((EditText) main.findViewById(R.id.et_search)).setText("Tav");
        // Three characters are refused before any screen starts.
        main.findViewById(R.id.btn_search).performClick();
        assertEquals("Please provide at least 4 characters to begin the search.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        CallCycle row = AbiApplication.db.callCycleDAO().getByExample(500001);
        // Completion flag 2 is written back for outlet 500001, which the next search then refuses
        // as an exception outlet.
        row.setCompleteFlag(2);
        AbiApplication.db.callCycleDAO().addCallCycle(row);
        EmergencyCallActivity search = search("Tavern");
        // Clearing the recorded dialogs lets the null check below prove that the tap opened none.
        ShadowAlertDialog.reset();
        shadowOf((ListView) search.findViewById(R.id.search_result_lv)).performItemClick(0);
        assertEquals("Sorry you cannot select this outlet. Outlet submitted as an exception.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ((EditText) search.findViewById(R.id.search_et)).setText("Tav");
        // The online search refuses the same short term, with a different toast.
        search.findViewById(R.id.online_search_btn).performClick();
        assertEquals("Please fill in all the fields.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedOnlineSearchLeavesNoLocalRowsToTap() throws Exception {
        EmergencyCallActivity search = search("Tavern");
        ListView results = search.findViewById(R.id.search_result_lv);
        assertEquals(1, results.getAdapter().getCount());

        // Closing the socket leaves nothing on the port, so the redirected online search fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            HttpHelper.overwriteUrl = "http://127.0.0.1:" + socket.getLocalPort() + BackendServer.SERVICE_PATH;
        }
        search.findViewById(R.id.online_search_btn).performClick();
        // The failed search ends in a dialog titled "Search Result", which is waited for before
        // checking the list.
        AppTestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Search Result".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        // the rows shown must be the outlets a tap picks from, and the failed search found none
        assertEquals(0, results.getAdapter().getCount());
    }

    /**
     * Returns the emergency screen built from the Intent the search button started.
     * getNextStartedActivity takes that Intent off the queue.
     */
    private EmergencyCallActivity search(String term) {
        ((EditText) main.findViewById(R.id.et_search)).setText(term);
        main.findViewById(R.id.btn_search).performClick();
        return Robolectric.buildActivity(EmergencyCallActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }
}
