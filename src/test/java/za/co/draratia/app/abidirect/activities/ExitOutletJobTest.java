/*
 * Drives the hub's exit-outlet flow against a stub backend that is started before each test and
 * stopped after it, with user 10001 logged in. Each test enters an outlet through
 * OutletTestSupport and opens the hub. It then triggers an exit with the exit button, a back press
 * or the home menu item, and answers the confirmation through answer. The first test checks a
 * successful exit: the call cycle screen starts, the logout reaches the server and the session's
 * account is cleared. The second test checks that incomplete forced or compulsory checklists block
 * the exit one at a time until each is recorded done.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.MenuItem;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.OutletTestSupport;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.Checklist;
import za.co.draratia.app.abidirect.beans.db.OutletChecklist;
import za.co.draratia.app.abidirect.stub.BackendServer;
import za.co.draratia.app.abidirect.utils.SessionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Exit the outlet. */
@RunWith(RobolectricTestRunner.class)
public class ExitOutletJobTest {
    private BackendServer server;
    /**
     * Shadow of the test application; its queue of started intents shows which screen each step
     * opened, and getNextStartedActivity consumes the entry it returns.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        AppTestSupport.logIn("10001", "Passw0rd!");
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    /** Answers the "Exit Outlet!" dialog with the given button. */
    private static void answer(int button) {
        // Takes the most recent dialog, so this must run right after the action that shows the
        // confirmation; the title check fails at once if another dialog came up instead.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit Outlet!", shadowOf(dialog).getTitle());
        dialog.getButton(button).performClick();
        // Idling runs the work the button click posted to the main looper; without it the toast
        // and the started activity would not yet be there to assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void exitingSendsTheLogoutAndReturnsToTheCallCycle() throws Exception {
        OutletTestSupport.enterOutlet(500001);
        CrmNewActivity hub = OutletTestSupport.openHub();

        hub.findViewById(R.id.exitOutlet).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        // The exit completes after a round trip to the backend, so the test polls until an
        // activity has been started instead of reading the queue straight away.
        AppTestSupport.await(() -> app.peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // the exited outlet's hub closes, so back cannot bring it up for a second exit
        assertTrue(hub.isFinishing());
        assertEquals("Outlet Exited Successfully", ShadowToast.getTextOfLatestToast());
        JSONObject details = server.received("saveOutletLogout").get(0).getJSONObject("details");
        assertEquals("500001", details.getString("account"));
        assertEquals(7001, details.getLong("results_log_id"));
        // Once the exit completes, the session's account reads -1 instead of the outlet number.
        assertEquals(-1, new SessionManager(RuntimeEnvironment.getApplication()).getAccount());
    }

    @Test
    public void anUndoneForcedOrCompulsoryChecklistKeepsTheUserInTheOutlet() {
        OutletTestSupport.enterOutlet(500002);
        // Outlet Survey, a generic checklist, made compulsory: the hub's checklists page records it so
        Checklist survey = AbiApplication.db.checklistDAO().getChecklist(1);
        survey.setCompulsory("1");
        AbiApplication.db.checklistDAO().addChecklist(survey);
        CrmNewActivity hub = OutletTestSupport.openHub();

        // The first confirmation is declined and the exit is tried again; only the accepted
        // attempt goes on to the checklist check.
        hub.onBackPressed();
        answer(AlertDialog.BUTTON_NEGATIVE);
        hub.onBackPressed();
        answer(AlertDialog.BUTTON_POSITIVE);
        // the outlet's forced checklist
        assertEquals("Incomplete COOLER COMPLIANCE", ShadowToast.getTextOfLatestToast());
        // The exit was refused, so the checklist contact screen opens instead of the call cycle.
        assertEquals(ChecklistContactActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

        // Recording checklist 2 as done leaves only the compulsory survey (checklist 1)
        // outstanding, so the next attempt names that one.
        done(500002, 2);
        // The home menu item goes through the same confirmation and checklist check as the back
        // press.
        hub.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Incomplete OUTLET SURVEY", ShadowToast.getTextOfLatestToast());
        assertEquals(ChecklistContactActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // While any required checklist is open, no logout is sent and the session keeps account
        // 500002.
        assertTrue(server.received("saveOutletLogout").isEmpty());
        assertEquals(500002, new SessionManager(RuntimeEnvironment.getApplication()).getAccount());

        // With both checklists recorded, the third attempt succeeds and exactly one logout reaches
        // the server.
        done(500002, 1);
        hub.onBackPressed();
        answer(AlertDialog.BUTTON_POSITIVE);
        AppTestSupport.await(() -> app.peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, server.received("saveOutletLogout").size());
    }

    /** Records a checklist as done for the outlet, as ChecklistActivity does when it is submitted. */
    private static void done(long account, long checklist) {
        // Only the account and checklist id are set; the later successful exit shows that such a
        // row is enough for the exit check to count the checklist as done.
        OutletChecklist row = new OutletChecklist();
        row.setAccount(account);
        row.setChecklist_id(checklist);
        AbiApplication.db.outletChecklistDAO().addOutletChecklist(row);
    }
}
