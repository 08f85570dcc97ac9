/*
 * Exercises the finish-order screen reached after a new order: choosing a delivery date, the
 * purchase order rules, the calculator quote and saving an order while offline. finishOrder builds
 * on NewOrderJobTest's helpers. It steps through the ullage, FBR, optional MLP returns and summary
 * screens, then inserts a same-day night delivery before taking the finish screen, so that
 * screen's date list includes it. Each test starts a stub backend, and tearDown clears
 * Utils.connectivity because the offline test installs a disconnected manager there. Assertions
 * cover both what the server received and what the local database and session hold afterwards.
 */
package za.co.draratia.app.abidirect.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static za.co.draratia.app.abidirect.activities.NewOrderJobTest.add;
import static za.co.draratia.app.abidirect.activities.NewOrderJobTest.openNewOrder;
import static za.co.draratia.app.abidirect.activities.NewOrderJobTest.started;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.DeliveryDate;
import za.co.draratia.app.abidirect.stub.BackendServer;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class FinishOrderJobTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        Utils.connectivity = null; // Utils keeps the manager of the first app it saw
        AppTestSupport.stopBackend(server);
    }

    /** Orders 24 of 1002 at the outlet and walks the flow (ullage, FBR, MLP returns if any, summary) to the finish screen. */
    private static FinishOrderActivity finishOrder(long account) {
        NewOrderActivity order = openNewOrder(account, NewOrderActivity.class);
        add(order, "1002", "24");
        shadowOf(order).clickMenuItem(R.id.action_next);
        shadowOf(started(UllageActivity.class)).clickMenuItem(R.id.action_next);
        shadowOf(started(FbrActivity.class)).clickMenuItem(R.id.action_next);
        // Only outlet 500002 routes the flow through the MLP returns screen, which must be
        // accepted before the summary opens.
        if (account == 500002) {
            started(MlpReturnsActivity.class).findViewById(R.id.cancel_accept_btn_accept).performClick();
        }
        started(OrderSummaryActivity.class).findViewById(R.id.cancel_accept_btn_accept).performClick();
        // Inserted before the finish screen is obtained, so its delivery date list can offer
        // tonight's delivery at position 1.
        addNightDelivery(account);
        return started(FinishOrderActivity.class);
    }

    /** A night delivery today, as fetchData's delivery_night_dates brings: offered at position 1. */
    static void addNightDelivery(long account) {
        DeliveryDate night = new DeliveryDate();
        night.setAccount(String.valueOf(account));
        night.setDate(day(0));
        night.setType("Night");
        AbiApplication.db.deliveryDateDAO().addDeliveryDate(night);
    }

    private static String day(int fromToday) {
        // LocalDate.toString gives the ISO year-month-day form, the same text the spinner items,
        // the sent delivery_date and the stored order use.
        return LocalDate.now().plusDays(fromToday).toString();
    }

    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // Idling the main looper lets the activity's selection listener run before the test takes
        // its next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void orderIsFinishedWithADeliveryDateAndStoredByTheServer() throws Exception {
        FinishOrderActivity finish = finishOrder(500001);
        Spinner dates = finish.findViewById(R.id.finish_order_sp_delivery_date);
        // Nine entries: days 1 to 7 after today fill positions 2 to 8 and tonight's delivery fills
        // position 1, leaving position 0 as the unselected state while the button is disabled. Day
        // 2 carries the "(planned)" suffix with no space before it.
        assertEquals(9, dates.getCount());
        assertEquals(day(0) + " (night)", dates.getItemAtPosition(1));
        assertEquals(day(1), dates.getItemAtPosition(2));
        assertEquals(day(2) + "(planned)", dates.getItemAtPosition(3));
        assertEquals(day(7), dates.getItemAtPosition(8));
        View finishButton = finish.findViewById(R.id.finish_order_btn_finish);
        assertFalse(finishButton.isEnabled());
        // View.performClick calls the click listener even on a disabled view, and with no date
        // chosen that listener answers with this toast.
        finishButton.performClick();
        assertEquals("Please select a delivery date.", ShadowToast.getTextOfLatestToast());

        select(dates, 3);
        ((EditText) finish.findViewById(R.id.finish_order_et_comments)).setText("Use the back door");
        finishButton.performClick();
        // Submission runs in the background; the status text turning to "Submitted." marks the
        // server's reply.
        AppTestSupport.await(() -> text(finish.getWindow().getDecorView(), R.id.order_status_tv_message).equals("Submitted."));
        JSONObject sent = server.received("order").get(0);
        JSONObject results = sent.getJSONObject("results");
        assertEquals(day(2), results.getString("delivery_date"));
        assertEquals("Use the back door", results.getString("comments"));
        // The one ordered line is sent with product 1002, quantity 24 and an hpl_indicator of "1"
        // added by the app.
        assertEquals("[{\"productId\":\"1002\",\"qty\":24,\"hpl_indicator\":\"1\"}]", sent.getJSONArray("orders").toString());
        assertEquals(day(2), AbiApplication.db.orderMainDAO().getAll().get(0).getDelivery());
        // Once the order is stored, the session's pending orderables are cleared.
        assertTrue(new SessionManager(finish).getOrderables().isEmpty());
    }

    @Test
    public void purchaseOrderFollowsTheOutletsPoTypeAndLength() throws Exception {
        FinishOrderActivity finish = finishOrder(500002); // Numeric, 6 characters
        select((Spinner) finish.findViewById(R.id.finish_order_sp_delivery_date), 1); // today (night)
        EditText po = finish.findViewById(R.id.finish_order_et_purchase_order);
        // Each invalid purchase order is tried in turn and must raise a dialog with its own
        // message: too short, one character repeated, and a letter among the digits.
        String[][] cases = {{"12345", "Purchase order should contain 6 character(s)"},
                {"111111", "Purchase order should not contain similar characters"},
                {"12a456", "Purchase order should contain digits only"}};
        for (String[] poAndError : cases) {
            po.setText(poAndError[0]);
            finish.findViewById(R.id.finish_order_btn_finish).performClick();
            assertEquals(poAndError[1], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        }
        // A six-digit number with differing digits passes all three rules, and the night delivery
        // chosen at position 1 is sent as today's date.
        po.setText("123456");
        finish.findViewById(R.id.finish_order_btn_finish).performClick();
        AppTestSupport.await(() -> server.received("order").size() == 1);
        assertEquals("123456", server.received("order").get(0).getJSONObject("results").getString("po"));
        assertEquals(day(0), server.received("order").get(0).getJSONObject("results").getString("delivery_date"));
        assertEquals(day(0), AbiApplication.db.orderMainDAO().getAll().get(0).getDelivery());
    }

    @Test
    public void calculatorQuotesTotalsAndOfflineOrderIsSavedToSync() {
        FinishOrderActivity finish = finishOrder(500001);
        select((Spinner) finish.findViewById(R.id.finish_order_sp_delivery_date), 2);
        // The plannogram_link view in the action bar's custom view opens the calculator quote.
        finish.getSupportActionBar().getCustomView().findViewById(R.id.plannogram_link).performClick();
        AppTestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog quote = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("6239.76", text(quote.getWindow().getDecorView(), R.id.main_order_contents)); // 24 x 259.99
        // The VAT is 15% of 6239.76, which is 935.964 rounded to 935.96, and the total is 6239.76
        // + 935.96 = 7175.72.
        assertEquals("935.96", text(quote.getWindow().getDecorView(), R.id.vat));
        assertEquals("7175.72", text(quote.getWindow().getDecorView(), R.id.total_incl_vat));

        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Giving Utils this manager and then reporting the mobile network as disconnected makes
        // the app find no connection when the order is finished.
        Utils.connectivity = network;
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, false));
        finish.findViewById(R.id.finish_order_btn_finish).performClick();
        // Without a network the order is queued in the sync table instead of being sent, and the
        // status is set without any wait.
        assertEquals("No network connection.\nOrder saved to Sync.", text(finish.getWindow().getDecorView(), R.id.order_status_tv_message));
        assertTrue(AbiApplication.db.syncDAO().getAll().get(0).getJson().contains("\"method\":\"order\""));
        assertTrue(server.received("order").isEmpty());
        assertEquals(1, AbiApplication.db.orderMainDAO().getAll().size()); // the quote stores none
    }
}
