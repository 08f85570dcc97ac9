/*
 * Checks the outlet hub's home tiles. setUp logs in against a fresh stub backend; each test then
 * enters an outlet, opens the hub through OutletTestSupport and clicks tiles found by their label
 * string. A shared shadow application records the activities the app starts, and each check reads
 * the next one off that queue, so it sees only the start caused by the click just before. The
 * tests cover tiles that open their tasks, the fast capture prompt, the download offer, tiles
 * greyed out for an outlet, and a hub opened without an outlet.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.OutletTestSupport;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.fragments.CrmHomeFragment;
import za.co.draratia.app.abidirect.stub.BackendServer;
import za.co.draratia.app.abidirect.utils.SessionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The outlet hub's home tiles. */
@RunWith(RobolectricTestRunner.class)
public class OutletHubJobTest {
    private BackendServer server;
    /**
     * getNextStartedActivity removes what it returns, so each assertion reads only the newest
     * unread start.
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

    @Test
    public void everyTileOpensItsTask() {
        OutletTestSupport.enterOutlet(500001);
        CrmNewActivity hub = OutletTestSupport.openHub();

        // labels and tasks are paired by index and must keep the same length and order.
        int[] labels = {R.string.noOrder, R.string.stockTake, R.string.coolerVerify, R.string.coolerRepair,
                R.string.coolerHistory, R.string.callDate, R.string.salesVolume, R.string.media, R.string.orderHistory,
                R.string.turnTime, R.string.redmartOrder};
        Class<?>[] tasks = {NoOrderActivity.class, StockTakeActivity.class, NewCoolerOptionsActivity.class,
                CoolerRepairActivity.class, CoolerHistoryActivity.class, FutureCallDatesActivity.class,
                SalesVolumeMainActivity.class, NewMediaActivity.class, OrderHistoryActivity.class,
                TurnAroundTimeActivity.class, RedmartCategoriesActivity.class};
        for (int i = 0; i < labels.length; i++) {
            OutletTestSupport.tile(hub, CrmHomeFragment.class, labels[i]).performClick();
            // The label string is the failure message, naming the tile whose task was wrong.
            assertEquals(hub.getString(labels[i]), tasks[i].getName(), app.getNextStartedActivity().getComponent().getClassName());
        }

        OutletTestSupport.tile(hub, CrmHomeFragment.class, R.string.newOrder).performClick();
        AlertDialog fastCapture = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Use fast capture mode?", shadowOf(fastCapture).getMessage().toString());
        // Negative leads to NewOrderActivity and positive, below, to FastOrderCaptureActivity.
        fastCapture.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NewOrderActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        OutletTestSupport.tile(hub, CrmHomeFragment.class, R.string.newOrder).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FastOrderCaptureActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

        // the outlet's LOS file is not on the device yet: it is offered for download
        OutletTestSupport.tile(hub, CrmHomeFragment.class, R.string.los).performClick();
        assertEquals("Download", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void greyedTilesStayInert() {
        // Outlet 500001 is stored with show_order_indicator "0" and an empty LOS link before it is
        // entered, so the hub is built from these values.
        Outlet outlet = AbiApplication.db.outletDAO().getOutlet(500001);
        outlet.setShow_order_indicator("0");
        outlet.setLos_link("");
        AbiApplication.db.outletDAO().addOutlet(outlet);
        // "Yes, but I'm not at outlet"
        OutletTestSupport.confirmLocation(500001, false, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for the start that entering the outlet requests; reading it also clears it from
        // the queue.
        AppTestSupport.await(() -> app.getNextStartedActivity() != null);
        CrmNewActivity hub = OutletTestSupport.openHub();

        int[] labels = {R.string.newOrder, R.string.coolerVerify, R.string.coolerRepair, R.string.los};
        // Each icon is the greyed form for the label at the same index.
        int[] icons = {R.drawable.ic_new_order_vec_disabled, R.drawable.ic_no_cooler_vec,
                R.drawable.ic_freezer_repair_disabled, R.drawable.ic_no_los};
        for (int i = 0; i < labels.length; i++) {
            View card = OutletTestSupport.tile(hub, CrmHomeFragment.class, labels[i]);
            assertEquals(icons[i], shadowOf(((ImageView) card.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
            // Kept to prove below that the click shows no new dialog, as well as starting no
            // screen.
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            card.performClick();
            assertNull(app.getNextStartedActivity());
            assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
        }
        // Tiles not greyed still work, here Stock Take.
        OutletTestSupport.tile(hub, CrmHomeFragment.class, R.string.stockTake).performClick();
        assertEquals(StockTakeActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAnOutletTheHubGoesBackToLogin() {
        // Clears the outlet from the session, so the hub has no outlet to show.
        new SessionManager(RuntimeEnvironment.getApplication()).exitOutlet();
        // Only create() is run; the hub starts LoginActivity and finishes itself during it.
        ActivityController<CrmNewActivity> hub = Robolectric.buildActivity(CrmNewActivity.class).create();
        assertEquals(LoginActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertTrue(hub.get().isFinishing());
    }
}
