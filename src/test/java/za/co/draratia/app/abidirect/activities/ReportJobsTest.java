/*
 * These tests check report screens against data served by the stub backend. Each test logs in
 * employee 10001 and enters outlet 500001. Most screens are reached through hubTile (a CRM hub
 * tile) or mainScreen (a button or menu item on the main screen). RedmartJobTest.opened() then
 * starts the screen the click asked for. placeOrder sends an order first where a report needs one.
 * Empty results appear as alert dialogs, and awaitMessage checks and dismisses each one.
 */
package za.co.draratia.app.abidirect.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.OutletTestSupport;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.OrderItem;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.fragments.CrmHomeFragment;
import za.co.draratia.app.abidirect.stub.BackendServer;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;

/** Sales volume, sales target, order status, order history, future call dates, TAT, user reports. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        AppTestSupport.logIn("10001", "Passw0rd!");
        OutletTestSupport.enterOutlet(500001);
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    @Test
    public void salesVolumeShowsTotalsAndPackGroups() {
        SalesVolumeMainActivity volume = (SalesVolumeMainActivity) hubTile(R.string.salesVolume);
        // Loading is asynchronous. Once the view pager exists, the looper is idled so the tabs and
        // totals have been drawn before they are read.
        AppTestSupport.await(() -> volume.mViewPager != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, volume.getActionBar().getTabCount());
        assertEquals("150", text(volume, R.id.sales_total_mtd_total_qty_this));

        ((ListView) volume.findViewById(R.id.sales_breakdown_list)).performItemClick(null, 0, 0);
        Activity popup = RedmartJobTest.opened();
        assertEquals("NRB", text(popup, R.id.sales_breakdown_heading));
        assertEquals("100", text(popup, R.id.sales_breakdown_mtd_total_qty_this));

        // Up is handled (navigateUpTo goes to the system) and leads to the hub
        assertTrue(shadowOf(volume).clickMenuItem(android.R.id.home));
        assertEquals(CrmNewActivity.class.getName(), volume.getParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void salesTargetIsSetAgainstOrderedQuantities() {
        // Two order items of 30 and 20 make 50 sold. Against the session's target of 500, that
        // leaves a difference of 450.
        for (int qty : new int[]{30, 20}) {
            OrderItem item = new OrderItem();
            item.setQuantity(qty);
            AbiApplication.db.orderItemDAO().addOrderItem(item);
        }
        mainScreen().findViewById(R.id.call_cycle_btn_sales_target).performClick();
        Activity target = RedmartJobTest.opened();
        assertEquals("500", text(target, R.id.sales_target_tv_target));
        assertEquals("50", text(target, R.id.sales_target_tv_sold));
        assertEquals("450", text(target, R.id.sales_target_tv_difference));
    }

    @Test
    public void orderStatusListsTheOrderSent() throws Exception {
        placeOrder();
        // Order status opens a date screen first. Continue with its default dates leads to the
        // status list.
        mainScreen().findViewById(R.id.call_cylce_btn_order_status).performClick();
        RedmartJobTest.opened().findViewById(R.id.btn_continue).performClick();
        OrderStatusActivity status = (OrderStatusActivity) RedmartJobTest.opened();
        AppTestSupport.await(() -> status.adapter != null);
        assertEquals(1, status.adapter.getCount());
        View row = RedmartJobTest.row(status, R.id.activity_order_status_lv, "Received");
        // The row shows order number 1002, and its message names SO1002 and the delivery date
        // placeOrder sent.
        assertEquals("1002", text(row, R.id.order_status_list_item_tv_order_nr));
        assertEquals("Order SO1002 for delivery on 2031-01-06\n", text(row, R.id.order_status_list_item_tv_message));
    }

    @Test
    public void orderStatusDatesAreChecked() {
        mainScreen().findViewById(R.id.call_cylce_btn_order_status).performClick();
        Activity dates = RedmartJobTest.opened();
        // The 'To' date is set to the day before the 'From' date, which is three days ago. The
        // continue button refuses this with a toast.
        LocalDate day = LocalDate.now().minusDays(3);
        pickDate(dates, R.id.cooler_history_to_btn, day.minusDays(1));
        pickDate(dates, R.id.cooler_history_from_btn, day);
        dates.findViewById(R.id.btn_continue).performClick();
        assertEquals("The 'To' date cannot be a date before the 'From' date", ShadowToast.getTextOfLatestToast());

        // Setting 'To' equal to 'From' is accepted and opens the list. For this range the list
        // shows the empty-data message.
        pickDate(dates, R.id.cooler_history_to_btn, day);
        dates.findViewById(R.id.btn_continue).performClick();
        RedmartJobTest.opened();
        awaitMessage("No order status data available.");
    }

    @Test
    public void orderHistoryShowsTheOrderAndItsLines() throws Exception {
        placeOrder();
        Activity history = hubTile(R.string.orderHistory);
        ListView orders = history.findViewById(android.R.id.list);
        AppTestSupport.await(() -> orders.getAdapter().getCount() == 2);
        View row = RedmartJobTest.row(history, android.R.id.list, "Order #1002");
        // Total Cases is 4, the quantity of the order line. The ullage (1) and FBR (2) in the same
        // order are not added in.
        assertEquals("Total Cases: 4", text(row, R.id.order_history_ls_tv_total_cases));

        orders.performItemClick(row, 0, 0);
        Activity details = RedmartJobTest.opened();
        // Each section lists its own product: the ordered 1003, the ullaged 1001 and the FBR 1002.
        // Each line ends with the quantity sent.
        assertEquals("Stout 440ml Can x24 x 4", text(details, R.id.order_history_details_tv_orders));
        assertEquals("Lager 340ml NRB x24 x 1", text(details, R.id.order_history_details_tv_ullages));
        assertEquals("Lite 330ml Can x24 x 2", text(details, R.id.order_history_details_tv_fbrs));
    }

    @Test
    public void futureCallDatesAreListedByType() {
        FutureCallDatesActivity dates = (FutureCallDatesActivity) hubTile(R.string.callDate);
        LocalDate today = LocalDate.now();
        // The MOT dates are today plus 7 and plus 14 days, each followed by a newline. The ACM
        // list holds only today plus 10.
        AppTestSupport.await(() -> dates.mMotDatesTv.getText().toString().equals(today.plusDays(7) + "\n" + today.plusDays(14) + "\n"));
        assertEquals(today.plusDays(10) + "\n", dates.mAcmDatesTv.getText().toString());
    }

    @Test
    public void turnAroundTimeIsShown() {
        TurnAroundTimeActivity tat = (TurnAroundTimeActivity) hubTile(R.string.turnTime);
        AppTestSupport.await(() -> tat.adapter != null);
        View row = RedmartJobTest.row(tat, R.id.activity_turn_around_time_lv, "1450");
        assertEquals("38", text(row, R.id.turn_around_time_list_item_tv_most_recent));
    }

    @Test
    public void emptyReportsShowTheirMessages() {
        // The outlet changes to 500002. The sales volume, call date and TAT reports each come back
        // with their empty message for it.
        OutletTestSupport.enterOutlet(500002);
        hubTile(R.string.salesVolume);
        awaitMessage("No sales volume records found for this outlet");
        hubTile(R.string.callDate);
        awaitMessage("No data available.");
        hubTile(R.string.turnTime);
        awaitMessage("No TAT data available.");

        // A sales target of 0 is written back into the session, so the target screen shows its "no
        // target" message.
        SessionManager session = new SessionManager(app);
        Session user = session.getSessionInfo();
        user.setSalesTarget(0);
        session.startSession(user);
        mainScreen().findViewById(R.id.call_cycle_btn_sales_target).performClick();
        RedmartJobTest.opened();
        awaitMessage("No sales target set for user");
    }

    @Test
    public void userReportOpensTheUsersReportPage() throws Exception {
        String page = reportPage("10001", "M1001");
        assertTrue(page, page.contains("Mobile Dashboard") && page.contains("Thabo Mokoena (10001)"));

        // Logging in as a second user changes the employee and partner parameters on the report
        // URL, and the page that comes back.
        AppTestSupport.logIn("10004", "Passw0rd!");
        page = reportPage("10004", "CH200");
        assertTrue(page, page.contains("Channel Dashboard") && page.contains("Ayesha Patel (10004)"));
    }

    /** Opens the reports from the call cycle's menu, checks the URL the WebView loads and fetches that page. */
    private String reportPage(String employee, String partner) throws Exception {
        shadowOf(mainScreen()).clickMenuItem(R.id.reports_icon);
        Activity reports = RedmartJobTest.opened();
        String url = shadowOf((WebView) reports.findViewById(R.id.reportingWebView)).getLastLoadedUrl();
        // The WebView is never loaded in Robolectric. The test reads the URL it was given and
        // fetches that URL itself from the stub server.
        assertTrue(url, url.startsWith(server.getUrl() + "/jasperserver/flow.html?"));
        assertTrue(url, url.endsWith("&employee_in=" + employee + "&partner_nr=" + partner));
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes the whole stream a single token, so next() returns the full
            // page.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    /**
     * This opens the hub, clicks the tile with the given label and starts the screen that tile
     * asked for.
     */
    private static Activity hubTile(int label) {
        OutletTestSupport.tile(OutletTestSupport.openHub(), CrmHomeFragment.class, label).performClick();
        return RedmartJobTest.opened();
    }

    /**
     * MainActivity's own start requests are cleared so the next opened() returns the screen from
     * the caller's click.
     */
    private MainActivity mainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    /** An order for outlet 500001 (one product line, an ullage and an FBR) sent to the server as the order screens do. */
    private void placeOrder() throws Exception {
        Map<String, Object> args = new HashMap<>();
        args.put("employee_nr", "10001");
        // The results object carries the header: employee, account 500001 and delivery date. The
        // three arrays carry the lines.
        args.put("results", new JSONObject().put("employee_nr", "10001").put("account", 500001).put("delivery_date", "2031-01-06"));
        args.put("orders", new JSONArray().put(new JSONObject().put("productId", "1003").put("qty", 4)));
        args.put("ullages", new JSONArray().put(new JSONObject().put("productId", "1001").put("qty", 1).put("reasonCode", "UL01")));
        args.put("fbrs", new JSONArray().put(new JSONObject().put("productId", "1002").put("qty", 2)));
        HttpHelper.postJson("order", args, app, "ref-order-1");
    }

    private static void pickDate(Activity screen, int button, LocalDate date) {
        screen.findViewById(button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // LocalDate months run 1 to 12 and the picker's run 0 to 11, hence the minus one.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitMessage(String message) {
        // This waits for a showing dialog that is not the progress dialog. The dismiss below means
        // a later call waits for a new dialog, not this one.
        AppTestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.dismiss();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
