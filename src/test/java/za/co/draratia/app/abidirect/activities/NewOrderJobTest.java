/*
 * Drives the new-order screens end to end under Robolectric, with a stub backend started before
 * and stopped after each test. Static helpers chain the steps: tapHubTile logs in, enters an
 * outlet and taps a hub tile; openNewOrder answers the fast-capture prompt; add and multiAdd put
 * products on the order; started builds whichever activity was launched next after checking its
 * class; lines flattens session order lines into one comparable string. NoOrderJobTest imports
 * started and tapHubTile, so changes to their signatures reach that class too. Each test ends by
 * checking what landed in the session or at the backend.
 */
package za.co.draratia.app.abidirect.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.OutletTestSupport;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.stub.BackendServer;
import za.co.draratia.app.abidirect.utils.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class NewOrderJobTest {

    /**
     * Replaced in every setUp, so server.received only lists requests made during the current
     * test.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when the test fails, so the stub backend is stopped after every
        // test.
        AppTestSupport.stopBackend(server);
    }

    /** Logs in, enters the outlet, opens the hub (which loads the outlet's products) and taps a tile. */
    static void tapHubTile(long account, int tile) {
        // Every caller logs in as the same employee; only the outlet account varies.
        AppTestSupport.logIn("10001", "Passw0rd!");
        OutletTestSupport.enterOutlet(account);
        // setup() takes the hub through create, start and resume so the RecyclerView has laid-out
        // children to click; tile 0 is New Order (openNewOrder) and tile 1 is No Order
        // (NoOrderJobTest).
        CrmNewActivity hub = Robolectric.buildActivity(CrmNewActivity.class).setup().get();
        // await polls until the local product table holds the outlet's products, so no tile is
        // tapped before the hub has loaded them.
        AppTestSupport.await(() -> AbiApplication.db.productLayerTempDAO().getAllProductsForOutlet().size() > 0);
        ((RecyclerView) hub.findViewById(R.id.recyclerView)).getChildAt(tile).findViewById(R.id.containerCard).performClick();
    }

    /** Taps the New Order tile and answers "Use fast capture mode?". */
    static <T extends Activity> T openNewOrder(long account, Class<T> screen) {
        tapHubTile(account, 0);
        // Tile 0 starts no screen directly; it raises this question as a dialog first.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Use fast capture mode?", shadowOf(dialog).getMessage().toString());
        // The requested class picks the answer: FastOrderCaptureActivity gets the positive button
        // and any other class the negative, which leads to NewOrderActivity, so started fails for
        // any third class.
        dialog.getButton(screen == FastOrderCaptureActivity.class ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the work the click posted to the main looper, so the next activity has been
        // requested before started() reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return started(screen);
    }

    /** Types into the search box, picks the first product the popup offers and accepts it at qty. */
    static void add(NewOrderActivity order, String search, String qty) {
        ((EditText) order.findViewById(R.id.new_order_atv_search)).setText(search);
        // Lets the text change fill the suggestion popup before item 0, the first suggestion, is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        order.popupWindow.performItemClick(0);
        // Lets the pick be applied before the quantity is typed and accepted.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) order.findViewById(R.id.new_order_qty)).setText(qty);
        order.findViewById(R.id.new_order_accept_btn).performClick();
    }

    /** Types into the search box, opens multi-add, enters qty in its first row and hands the result back. */
    static void multiAdd(NewOrderActivity order, String search, String qty) {
        ((EditText) order.findViewById(R.id.new_order_atv_search)).setText(search);
        order.findViewById(R.id.new_order_btn_multi_add).performClick();
        // Multi-add is started for a result, so the test builds it from the recorded intent and
        // later hands its result back itself.
        ShadowActivity.IntentForResult multi = shadowOf(order).getNextStartedActivityForResult();
        OrderMultiAddActivity multiAdd = Robolectric.buildActivity(OrderMultiAddActivity.class, multi.intent).setup().get();
        // Child 1 of the container's first row is that row's quantity field.
        ViewGroup row = (ViewGroup) ((ViewGroup) multiAdd.findViewById(R.id.order_multi_add_ll_container)).getChildAt(0);
        ((EditText) row.getChildAt(1)).setText(qty);
        multiAdd.findViewById(R.id.cancel_accept_btn_accept).performClick();
        // Delivers to the order screen, as a real return would, RESULT_OK and the intent multi-add
        // set when Accept was clicked.
        shadowOf(order).receiveResult(multi.intent, Activity.RESULT_OK, shadowOf(multiAdd).getResultIntent());
    }

    /** Builds the screen the app started next, checking it is the expected one. */
    static <T extends Activity> T started(Class<T> screen) {
        // getNextStartedActivity takes the oldest recorded start off the queue; the null check
        // turns "nothing started" into an assertion failure with null as the actual value instead
        // of a NullPointerException.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
        // The activity is built from that same intent, so any extras the app put on it reach the
        // new screen.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * Writes each holder as quantity, "x", description and ";" in list order, so 24 of "Lite 330ml
     * Can x24" becomes "24xLite 330ml Can x24;" and a whole order compares in one assertEquals.
     */
    static String lines(List<QuantifiableHolder> holders) {
        StringBuilder text = new StringBuilder();
        for (QuantifiableHolder holder : holders) {
            text.append(holder.getQuantity()).append("x").append(holder.getQuantifiable().getDescription()).append(";");
        }
        return text.toString();
    }

    @Test
    public void newOrderIsTakenBySearchAndMultiAdd() {
        NewOrderActivity order = openNewOrder(500001, NewOrderActivity.class);
        ListView list = order.findViewById(R.id.list_orders);
        assertEquals(2, list.getAdapter().getCount()); // the outlet's history, preloaded

        // The search text "Lite" must put the Lite can first in the popup.
        add(order, "Lite", "24");
        assertEquals("Layer: 12", ((TextView) order.findViewById(R.id.new_order_layer)).getText().toString());

        multiAdd(order, "Cider", "10");

        // Next moves on to UllageActivity, and the session keeps both lines in the order they were
        // added.
        shadowOf(order).clickMenuItem(R.id.action_next);
        started(UllageActivity.class);
        assertEquals("24xLite 330ml Can x24;10xCider 330ml NRB x24;", lines(new SessionManager(order).getOrderables()));
    }

    @Test
    public void aQuantityTooLongForAnIntAddsNothing() {
        NewOrderActivity order = openNewOrder(500001, NewOrderActivity.class);
        // 99999999999 is above Integer.MAX_VALUE (2147483647); both the single and the multi-add
        // paths must leave the list at its two history lines.
        add(order, "Lite", "99999999999");
        multiAdd(order, "Cider", "99999999999");
        assertEquals(2, ((ListView) order.findViewById(R.id.list_orders)).getAdapter().getCount()); // only the history
    }

    @Test
    public void fastCaptureTakesCodesAndQuantities() {
        FastOrderCaptureActivity fast = openNewOrder(500001, FastOrderCaptureActivity.class);
        // Row 1 is the first history line, given quantity 20; row 4 is the empty row, given
        // product code 1004 and quantity 30; the session then holds both lines, Lager before
        // Cider.
        ListView list = fast.findViewById(R.id.fast_capture_list);
        assertEquals(5, list.getAdapter().getCount()); // header, 2 history lines, header, an empty row
        ((EditText) list.getChildAt(1).findViewById(R.id.edit_quantity)).setText("20");
        ((EditText) list.getChildAt(4).findViewById(R.id.edit_product_code)).setText("1004");
        ((EditText) list.getChildAt(4).findViewById(R.id.edit_quantity)).setText("30");

        shadowOf(fast).clickMenuItem(R.id.action_next);
        started(UllageActivity.class);
        assertEquals("20xLager 340ml NRB x24;30xCider 330ml NRB x24;", lines(new SessionManager(fast).getOrderables()));
    }

    @Test
    public void withoutExclusionsNextNeedsAProductWarnsOverTheLimitAndSendsPartLayersOn() {
        NewOrderActivity order = openNewOrder(500001, NewOrderActivity.class);
        // Outlet 500001 has no exclusions, so the menu item only shows a toast.
        shadowOf(order).clickMenuItem(R.id.action_excluded);
        assertEquals("There are no excluded products for this outlet", ShadowToast.getTextOfLatestToast());
        // With nothing added, Next shows a toast and starts no screen, which the assertNull below
        // confirms.
        shadowOf(order).clickMenuItem(R.id.action_next);
        assertEquals("Add at least one product.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        add(order, "1001", "205"); // over the outlet's limit of 200, and not whole layers of 10
        shadowOf(order).clickMenuItem(R.id.action_next);
        // Going over the limit only warns: the screen still moves on, here to LayerConfigActivity,
        // and the 205 line is kept in the session's getNeadsConfig list.
        assertEquals("You have exceeded the order limit for this outlet", ShadowToast.getTextOfLatestToast());
        started(LayerConfigActivity.class);
        assertEquals("205xLager 340ml NRB x24;", lines(new SessionManager(order).getNeadsConfig()));
    }

    @Test
    public void excludedMenuListsTheOutletsExclusions() {
        // Account 500002 has exactly one excluded product, code 1003.
        NewOrderActivity order = openNewOrder(500002, NewOrderActivity.class);
        shadowOf(order).clickMenuItem(R.id.action_excluded);
        ExcludedProductsActivity excluded = started(ExcludedProductsActivity.class);
        ListView list = excluded.findViewById(R.id.excluded_products_list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("1003", ((TextView) list.getChildAt(0).findViewById(R.id.product_code_ls_tv)).getText().toString());
        ((EditText) order.findViewById(R.id.new_order_atv_search)).setText("Stout");
        // After idling, the popup offers nothing for "Stout"; the search runs on the order screen,
        // which is still alive behind the excluded list.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, order.popupWindow.getListView().getAdapter().getCount());
    }

    @Test
    public void anOrderFinishedJustBeforeARotationIsStillSentForTheNightDelivery() throws Exception {
        AppTestSupport.logIn("10001", "Passw0rd!");
        OutletTestSupport.enterOutlet(500001);
        FinishOrderJobTest.addNightDelivery(500001);
        ActivityController<ProductsActivity> products = Robolectric.buildActivity(ProductsActivity.class).setup(); // the dashboard
        Bundle finish = new Bundle(); // the summary's Finish
        finish.putInt("operation", 1);
        products.get().onOrderSummaryOptionSelected(finish);
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) products.get().findViewById(R.id.finish_order_sp_delivery_date)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Queues AsyncTask work instead of running it, so the activity can be recreated after
        // Finish is tapped but before the send runs.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        products.get().findViewById(R.id.finish_order_btn_finish).performClick();
        // Destroys and rebuilds the activity as a rotation would, while the send is still waiting
        // in the executor.
        products.recreate();
        // Only now does the queued send run; the idle afterwards delivers whatever it posted back
        // to the main thread.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();

        // Delivery date position 1 must reach the first order request as today's date in ISO form,
        // e.g. "2024-05-01".
        assertEquals(LocalDate.now().toString(), server.received("order").get(0).getJSONObject("results").getString("delivery_date"));
        assertTrue(new SessionManager(products.get()).isNoOrderComplete()); // isNewOrder is false without the launch option
    }
}
