/*
 * Follows a no-order visit from the hub to the backend: tile 1 opens the no-order screen, a reason
 * is chosen, the ullage and FBR screens are passed with Next, the summary shows the reason, and
 * Finish sends an order request. It reuses NewOrderJobTest's tapHubTile and started, which read
 * activity starts one after another, so screens are built in the order the app starts them.
 */
package za.co.draratia.app.abidirect.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static za.co.draratia.app.abidirect.activities.NewOrderJobTest.started;
import static za.co.draratia.app.abidirect.activities.NewOrderJobTest.tapHubTile;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.stub.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NoOrderJobTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // Selection listeners act through the main looper, so it is idled before anything that
        // depends on them is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noOrderReasonReachesTheSummaryAndTheServer() throws Exception {
        tapHubTile(500001, 1);
        NoOrderActivity noOrder = started(NoOrderActivity.class);
        Spinner reasons = noOrder.findViewById(R.id.no_order_spn_reasons);
        // OK is disabled until a reason is chosen; position 0 disables it again.
        assertFalse(noOrder.findViewById(R.id.no_order_btn_ok).isEnabled());
        select(reasons, 2);
        assertTrue(noOrder.findViewById(R.id.no_order_btn_ok).isEnabled());
        select(reasons, 0);
        assertFalse(noOrder.findViewById(R.id.no_order_btn_ok).isEnabled());
        select(reasons, 2);
        noOrder.findViewById(R.id.no_order_btn_ok).performClick();

        // Ullage and FBR are passed with no input; each Next starts the following screen.
        shadowOf(started(UllageActivity.class)).clickMenuItem(R.id.action_next);
        shadowOf(started(FbrActivity.class)).clickMenuItem(R.id.action_next);
        OrderSummaryActivity summary = started(OrderSummaryActivity.class);
        assertEquals("No Order Reason", ((TextView) summary.findViewById(R.id.order_summary_et_order_title)).getText().toString());
        ViewGroup lines = summary.findViewById(R.id.order_summary_ll_orders);
        // Reason position 2 shows as "Enough stock" in the summary's first line.
        assertEquals("Enough stock", ((TextView) lines.getChildAt(0)).getText().toString());
        summary.findViewById(R.id.cancel_accept_btn_accept).performClick();

        FinishOrderActivity finish = started(FinishOrderActivity.class);
        select((Spinner) finish.findViewById(R.id.finish_order_sp_delivery_date), 1);
        finish.findViewById(R.id.finish_order_btn_finish).performClick();
        // The send runs in the background, so the test waits for the server to record it.
        AppTestSupport.await(() -> server.received("order").size() == 1);
        JSONObject results = server.received("order").get(0).getJSONObject("results");
        // The same reason reaches the server as code "NS02", with the visited outlet as account.
        assertEquals("NS02", results.getString("reason_code"));
        assertEquals(500001, results.getLong("account"));
    }
}
