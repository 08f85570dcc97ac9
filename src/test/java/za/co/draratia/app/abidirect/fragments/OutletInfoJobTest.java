/*
 * Robolectric tests of the outlet data shown after check-in, with the stub backend started and
 * employee 10001 logged in before each test. Tests check in with `OutletTestSupport.enterOutlet`,
 * open the hub and read each tile's dialog text through `show`. The dashboard tests use
 * `CrmActivity` instead: they press its credit refresh button and wait until the latest progress
 * dialog stops showing. The last test destroys that screen during a refresh and checks that the
 * dialog closes.
 */
package za.co.draratia.app.abidirect.fragments;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ExpandableListView;

import java.time.LocalDate;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.OutletTestSupport;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.CrmActivity;
import za.co.draratia.app.abidirect.activities.CrmNewActivity;
import za.co.draratia.app.abidirect.beans.db.CreditData;
import za.co.draratia.app.abidirect.stub.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hub's Other tab shows the outlet information stored at check-in. */
@RunWith(RobolectricTestRunner.class)
public class OutletInfoJobTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        AppTestSupport.logIn("10001", "Passw0rd!");
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    /**
     * Switches the pager to its third page, idles so the fragment exists, clicks the tile for
     * `label` and returns the newest alert dialog's message.
     */
    private static String show(CrmNewActivity hub, int label) {
        ((ViewPager) hub.findViewById(R.id.view_pager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        OutletTestSupport.tile(hub, CrmOtherFragment.class, label).performClick();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void otherTabShowsTheCheckInValues() {
        OutletTestSupport.enterOutlet(500001);
        CrmNewActivity hub = OutletTestSupport.openHub();

        assertEquals("Build a cold-box display at the entrance", show(hub, R.string.actionPoint));
        assertEquals("LSM 6", show(hub, R.string.lsm));
        // The last-updated value is expected as yesterday at 06:00:00, computed when the test
        // runs, so the test does not depend on the day.
        assertEquals("Available Credit: 32000.00\nCredit Limit: 50000.00\nLast Updated Date: "
                + LocalDate.now().minusDays(1) + " 06:00:00\nBlocking Status: Not blocked", show(hub, R.string.credit));
        assertEquals("RED TIER: Silver\nRED SCORE: 78\nACTION 1: Place the cooler at the counter"
                + "\nACTION 2: Display the price board\nACTION 3: Stock all core packs", show(hub, R.string.redScore));
        // Only the start of the PDA text is pinned; the rest of the entry is not checked.
        assertTrue(show(hub, R.string.pda).startsWith("PDA100\nMECHANICS: Buy 10 cases, get 1 free\nPRODUCT: Lager"));
    }

    @Test
    public void theNextOutletsCheckInReplacesTheValues() {
        OutletTestSupport.enterOutlet(500001);
        // Checking in at 500002 after 500001 must overwrite every value; the assertions below
        // match 500002's data only.
        OutletTestSupport.enterOutlet(500002);
        CrmNewActivity hub = OutletTestSupport.openHub();

        assertEquals("Complete the cooler compliance checklist", show(hub, R.string.actionPoint));
        assertEquals("LSM 8", show(hub, R.string.lsm));
        assertTrue(show(hub, R.string.credit).startsWith("Available Credit: 61000.00\n"));
        assertTrue(show(hub, R.string.redScore).startsWith("RED TIER: Bronze\nRED SCORE: 64\n"));
        // With no PDAs stored, the tile shows a fixed message instead of an empty text.
        assertEquals("No PDAs for this outlet", show(hub, R.string.pda));
    }

    /** The legacy outlet screen (CrmActivity) lists the same values on its dashboard tab. */
    @Test
    public void dashboardRefreshListsTheFetchedValues() {
        OutletTestSupport.enterOutlet(500001);
        // the credit as an earlier download left it
        CreditData stored = AbiApplication.db.creditDataDAO().getAll().get(0);
        stored.setAvailable_credit("12000.00");
        // Writes the changed row back, so the screen first shows 12000.00 rather than the check-in
        // value.
        AbiApplication.db.creditDataDAO().addCreditData(stored);
        CrmActivity crm = Robolectric.buildActivity(CrmActivity.class).setup().get();
        ExpandableListView list = crm.findViewById(R.id.crm_extra_ls_online_data);
        // Child 0 of group 1 holds the credit text.
        assertTrue(list.getExpandableListAdapter().getChild(1, 0).toString().startsWith("Availbale Credit: 12000.00\n"));

        crm.findViewById(R.id.crm_btn_dashboard_credit_refresh).performClick();
        // The progress dialog closing marks the end of the refresh; afterwards the list shows the
        // stub's 32000.00.
        AppTestSupport.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(list.getExpandableListAdapter().getChild(1, 0).toString().startsWith("Availbale Credit: 32000.00\n"));

        // the session row is gone: the refresh still ends
        AbiApplication.db.sessionDAO().deleteAll();
        crm.findViewById(R.id.crm_btn_dashboard_credit_refresh).performClick();
        // The test only requires that the dialog still closes; the list contents are not checked
        // in this case.
        AppTestSupport.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void leavingTheDashboardDuringARefreshClosesItsDialog() {
        OutletTestSupport.enterOutlet(500001);
        // The controller is kept so the test can drive the screen's lifecycle while the refresh is
        // running.
        ActivityController<CrmActivity> crm = Robolectric.buildActivity(CrmActivity.class).setup();
        crm.get().findViewById(R.id.crm_btn_dashboard_credit_refresh).performClick();
        // Taken right after the click, while the refresh's progress dialog is the latest one.
        Dialog progress = ShadowDialog.getLatestDialog();
        crm.pause().stop().destroy();
        // Destroying the screen must dismiss the dialog, even though the refresh has not finished.
        assertFalse(progress.isShowing());
        // the refresh ends after the screen is gone (AsyncTask runs its tasks in turn)
        AtomicBoolean ended = new AtomicBoolean();
        // A marker task queued behind the refresh; its flag turning true means the refresh's
        // background part has run.
        AsyncTask.execute(() -> ended.set(true));
        AppTestSupport.await(ended::get);
        // Runs the refresh's pending main-thread completion against the destroyed screen; the test
        // passes if that throws nothing.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
