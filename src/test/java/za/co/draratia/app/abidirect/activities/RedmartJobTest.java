/*
 * These tests drive Redmart ordering and the Redmart order list through Robolectric, against a
 * stub backend started for each test. Each test clicks through screens. After every click that
 * should navigate, opened() starts whatever activity the app last asked for, so the tests move
 * from screen to screen the way a user would. Outcomes are checked in three places: on screen, in
 * the JSON payloads the stub server recorded, and in the app's database through AbiApplication.db.
 * The static helpers opened() and row() are package-visible and ReportJobsTest reuses them.
 */
package za.co.draratia.app.abidirect.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.OutletTestSupport;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.fragments.CrmHomeFragment;
import za.co.draratia.app.abidirect.stub.BackendServer;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.Utils;

/** Redmart ordering and the Redmart order list. */
@RunWith(RobolectricTestRunner.class)
public class RedmartJobTest {

    /**
     * The application is used to pop queued activity intents and to resolve string resources such
     * as the module name.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void setUp() {
        // The backend starts before the log-in and outlet entry. Each test gets its own server,
        // and tearDown stops it.
        server = AppTestSupport.startBackend();
        AppTestSupport.logIn("10001", "Passw0rd!");
        OutletTestSupport.enterOutlet(500001);
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    @Test
    public void redmartOrderIsSubmitted() {
        OutletTestSupport.tile(OutletTestSupport.openHub(), CrmHomeFragment.class, R.string.redmartOrder).performClick();
        // There are two nested opens: the "Bar Equipment" tile in the categories grid, then the
        // "Mats" tile in the sub-category grid. The result is the product list screen.
        Activity products = open(open(opened(), R.id.categories_gridview, "Bar Equipment"), R.id.sub_categories_gridview, "Mats");
        addToCart(products, "Bar counter mat", "3");
        addToCart(products, "Drip tray", "1");
        // The badge counts cart lines, not units: three mats plus one drip tray gives "2", not
        // "4".
        TextView badge = ((RedmartCategoryProductsActivity) products).textCartItemCount;
        assertEquals("2", badge.getText().toString());

        ((View) badge.getParent()).performClick();
        Activity checkout = opened();
        View row = row(checkout, R.id.list_cart_items, "Bar counter mat");
        ((TextView) row.findViewById(R.id.cart_product_qty)).setText("5");
        row.findViewById(R.id.cart_row_btn_ok).performClick();
        // Deleting a row asks for confirmation first, so nothing is removed until the positive
        // button is clicked.
        row(checkout, R.id.list_cart_items, "Drip tray").findViewById(R.id.cart_row_btn_delete).performClick();
        assertEquals("Remove product from cart ? ", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(" ITEMS : 1", ((TextView) checkout.findViewById(R.id.txt_num_products)).getText().toString());

        checkout.findViewById(R.id.btn_checkout).performClick();
        Activity delivery = opened();
        // Finishing before a date has been chosen is refused with a toast, and the order is not
        // sent.
        delivery.findViewById(R.id.finish_order_btn_finish).performClick();
        assertEquals("Please select delivery date", ShadowToast.getTextOfLatestToast());
        delivery.findViewById(R.id.btn_select_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 0 is January and this picks 2031-01-05, as
        // asserted on the payload.
        picker.updateDate(2031, 0, 5);
        click(picker, DatePickerDialog.BUTTON_POSITIVE);
        delivery.findViewById(R.id.finish_order_btn_finish).performClick();
        // Submission happens off the main thread, so the test waits on the success toast.
        AppTestSupport.await(() -> "Submitted".equals(ShadowToast.getTextOfLatestToast()));

        // The first saveRedmartOrder request the stub recorded holds only the mat line, with the
        // edited quantity. The drip tray was deleted before checkout.
        JSONObject order = server.received("saveRedmartOrder").get(0);
        assertEquals("2031-01-05", order.optString("delivery_date"));
        assertEquals(500001, order.optLong("account"));
        JSONArray lines = order.optJSONArray("redmart_catalog_orders");
        assertEquals(1, lines.length());
        assertEquals("RM100", lines.optJSONObject(0).optString("product_code"));
        assertEquals(5, lines.optJSONObject(0).optInt("qty"));
        // A successful submit empties the local cart. It also records one completed-module row for
        // outlet 500001, the Redmart module and today's date.
        assertTrue(AbiApplication.db.redmartCartDAO().getAll().isEmpty());
        assertEquals(1, AbiApplication.db.completeModuleDAO().getByAccountModuleDate(500001,
                app.getString(R.string.redmartOrder), Utils.toSimpleDate(new Date())).size());
        assertEquals("Order Status", delivery.getTitle().toString());
        // Exactly one screen is started after the submit, and the second poll returns null to
        // prove it.
        assertEquals(CrmNewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void cartChecks() {
        // The categories screen is built directly, without the hub, so its cart badge is tested on
        // an empty cart.
        Activity categories = Robolectric.buildActivity(RedmartCategoriesActivity.class).setup().get();
        ((View) ((RedmartCategoriesActivity) categories).textCartItemCount.getParent()).performClick();
        // With nothing in the cart, tapping the badge shows this toast instead of opening
        // checkout.
        assertEquals("You have no items in your cart", ShadowToast.getTextOfLatestToast());

        Activity products = open(open(categories, R.id.categories_gridview, "Signage"), R.id.sub_categories_gridview, "Outdoor");
        // An empty quantity is refused with a toast naming the product, and nothing is written to
        // the cart table.
        addToCart(products, "Branded umbrella", "");
        assertEquals("Please enter qty for Branded umbrella", ShadowToast.getTextOfLatestToast());
        assertTrue(AbiApplication.db.redmartCartDAO().getAll().isEmpty());
        ((TextView) row(products, R.id.lst_redmart_products, "Branded umbrella").findViewById(R.id.txt_product_text)).setText("Shop sign");
        addToCart(products, "Branded umbrella", "2");

        ((View) ((RedmartCategoryProductsActivity) products).textCartItemCount.getParent()).performClick();
        Activity checkout = opened();
        View row = row(checkout, R.id.list_cart_items, "Branded umbrella");
        ((TextView) row.findViewById(R.id.cart_product_qty)).setText("");
        row.findViewById(R.id.cart_row_btn_ok).performClick();
        assertEquals("Please enter qty", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.cart_text_row_btn_delete).performClick();
        assertEquals("Please enter qty for product Branded umbrella", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.cart_row_btn_delete).performClick();
        assertEquals("Please enter qty for product Branded umbrella", ShadowToast.getTextOfLatestToast());
        ((TextView) row.findViewById(R.id.cart_product_qty)).setText("2");
        row.findViewById(R.id.cart_row_btn_delete).performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        // Removing the last line shows an "empty cart" dialog. Its positive button sends the user
        // back to the categories screen.
        AlertDialog empty = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your shopping cart is empty", shadowOf(empty).getTitle().toString());
        click(empty, AlertDialog.BUTTON_POSITIVE);
        assertEquals(RedmartCategoriesActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AbiApplication.db.redmartCartDAO().getAll().isEmpty());
    }

    @Test
    public void redmartOrdersListWhatWasSent() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Intents queued while MainActivity started are cleared, so the next opened() picks up the
        // screen from the drawer click.
        shadowOf(app).clearNextStartedActivities();
        ((ListView) main.findViewById(R.id.left_drawer)).performItemClick(null, 3, 3);
        opened();
        // The list first shows a ProgressDialog. The test waits until some other dialog has
        // replaced it before reading the message.
        AppTestSupport.await(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals("No Redmart orders available", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // This sends an order straight through HttpHelper with the same fields the ordering
        // screens use, so the list now has something to show.
        Map<String, Object> args = new HashMap<>();
        args.put("employee_nr", "10001");
        args.put("account", 500001);
        args.put("delivery_date", "2031-01-05");
        args.put("order_time", "2031-01-01 10:00:00");
        args.put("redmart_catalog_orders", new JSONArray().put(new JSONObject().put("product_code", "RM200")
                .put("product_category", "Signage").put("qty", 1).put("outlet_wording", "")));
        HttpHelper.postJson("saveRedmartOrder", args, app, "ref-redmart-1");

        ((ListView) main.findViewById(R.id.left_drawer)).performItemClick(null, 3, 3);
        RedmartOrdersActivity orders = (RedmartOrdersActivity) opened();
        AppTestSupport.await(() -> orders.mAdapter != null);
        // The row is found by the reference number the stub backend gave the order.
        View row = row(orders, R.id.redmart_list, "Reference No: RM5001");
        assertEquals("Account: 500001", ((TextView) row.findViewById(R.id.redmart_account)).getText().toString());
        // The order date is the date part of order_time, 2031-01-01 10:00:00, not the delivery
        // date.
        assertEquals("Order Date: 2031-01-01", ((TextView) row.findViewById(R.id.redmart_date)).getText().toString());
    }

    /**
     * An empty qty is passed on as is, so callers can test the validation for a missing quantity.
     */
    private static void addToCart(Activity products, String product, String qty) {
        View row = row(products, R.id.lst_redmart_products, product);
        ((TextView) row.findViewById(R.id.edt_product_qty)).setText(qty);
        row.findViewById(R.id.btn_add_to_cart).performClick();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs work the button posted, such as showing the next dialog,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row showing text in the list or grid of the screen, then starts the screen that opened. */
    private static Activity open(Activity screen, int list, String text) {
        // A row with no touchable views clicks nothing, and opened() then fails its assertNotNull.
        for (View v : row(screen, list, text).getTouchables()) {
            v.performClick();
        }
        return opened();
    }

    /** Starts (and returns) the screen the app last asked to open. */
    @SuppressWarnings("unchecked")
    static Activity opened() {
        // getNextStartedActivity removes the intent from the queue, so each call consumes one
        // start request. If nothing was started, the test fails here.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        try {
            // The activity is built with the captured intent so its extras reach the new screen.
            // setup() runs it through create, start and resume.
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return screen;
        } catch (ClassNotFoundException e) {
            // An intent for a class that cannot be loaded becomes a test failure instead of a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    /** The row of the list or grid that shows text, as its adapter draws it. */
    static View row(Activity screen, int list, String text) {
        AdapterView<?> view = screen.findViewById(list);
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            // Passing a null convertView makes the adapter inflate a new row on every call. The
            // view returned is not the one attached to the list.
            View row = view.getAdapter().getView(i, null, (ViewGroup) view);
            ArrayList<View> found = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case,
            // so the first such row in adapter order is returned.
            row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return row;
            }
        }
        // The test fails if no row shows the text.
        throw new AssertionError("no row " + text);
    }
}
