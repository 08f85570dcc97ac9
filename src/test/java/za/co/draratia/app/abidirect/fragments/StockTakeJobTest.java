/*
 * Robolectric tests that drive StockTakeActivity for outlet 500001 against a local BackendServer.
 * setUp logs in, enters the outlet, taps the stock-take tile on its hub and builds the activity
 * from the intent that tap started; tearDown stops the server. The helpers act as the user: idle
 * runs queued main-looper work, pick searches for a product and taps it, and next taps the menu's
 * next item. The tests check the rows shown, the JSON the server received and the completed-module
 * record. They also check that entered rows and a pending submission survive a rotation or a trip
 * to the background.
 */
package za.co.draratia.app.abidirect.fragments;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.OutletTestSupport;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.StockTakeActivity;
import za.co.draratia.app.abidirect.stub.BackendServer;
import za.co.draratia.app.abidirect.utils.Utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A stock take at outlet 500001, whose last count (6x Lager 340ml NRB x24) is in the download. */
@RunWith(RobolectricTestRunner.class)
public class StockTakeJobTest {
    /**
     * Started fresh for each test; received("stockTake") gives the bodies posted to it, read in
     * order.
     */
    private BackendServer server;
    private ActivityController<StockTakeActivity> controller;
    private StockTakeActivity stockTake;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        AppTestSupport.logIn("10001", "Passw0rd!");
        OutletTestSupport.enterOutlet(500001);
        OutletTestSupport.tile(OutletTestSupport.openHub(), CrmHomeFragment.class, R.string.stockTake).performClick();
        // The activity is built from the intent the tile click queued, so any extras the hub put
        // on it reach the activity; setup() takes it through create, start and resume.
        controller = Robolectric.buildActivity(StockTakeActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        stockTake = controller.get();
        // Work the screen posts while loading its rows only runs once the main looper is idled.
        idle();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    private static void idle() {
        // The main looper is paused under Robolectric, so posted messages wait until this call;
        // every UI step below is followed by it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Types the search text and taps the found product named product. */
    private void pick(String search, String product) {
        StockTakeFragment entry = (StockTakeFragment) stockTake.getFragmentManager().findFragmentById(R.id.container);
        ((EditText) stockTake.findViewById(R.id.stock_take_atv_search)).setText(search);
        idle();
        // The fragment's popupWindow holds the search results that appear after the search text is
        // set and the looper idled.
        ListView found = entry.popupWindow.getListView();
        for (int i = 0; i < found.getCount(); i++) {
            // Results are matched on the end of their text, so "Lite" finds the item whose text
            // ends in "= Lite 330ml Can x24".
            if (found.getItemAtPosition(i).toString().endsWith("= " + product)) {
                // performItemClick needs a row view, so one is built from the adapter; the
                // position is also passed as the id.
                found.performItemClick(found.getAdapter().getView(i, null, found), i, i);
                idle();
                return;
            }
        }
        // A missing product fails the test here instead of leaving later assertions to fail less
        // clearly.
        throw new AssertionError("not found: " + product);
    }

    private void next() {
        shadowOf(stockTake).clickMenuItem(R.id.action_stock_next);
        idle();
    }

    @Test
    public void countedStockIsSentAndTheStockTakeIsDone() throws Exception {
        ViewGroup rows = stockTake.findViewById(R.id.stock_take_ll_container);
        // The row shows the downloaded count: "Lager 340ml NRB x24", old value 6 and an empty
        // quantity, which is why the expected text ends in a space.
        assertEquals("Lager 340ml NRB x24 6 ", text(rows.getChildAt(0), R.id.quantifiable_ls_description) + " "
                + text(rows.getChildAt(0), R.id.quantifiable_ls_old) + " " + text(rows.getChildAt(0), R.id.quantifiable_ls_quantity));
        ((EditText) rows.getChildAt(0).findViewById(R.id.quantifiable_ls_quantity)).setText("4");
        pick("Lite", "Lite 330ml Can x24");
        // A picked product starts with quantity 1 in the add form.
        assertEquals("1", text(stockTake.getWindow().getDecorView(), R.id.stock_take_qty));
        stockTake.findViewById(R.id.stock_take_accept_btn).performClick();
        next();

        // The summary lists each counted row as "<qty>x <name>", one per line, Lager first and
        // then the added Lite.
        assertEquals("4x Lager 340ml NRB x24\n1x Lite 330ml Can x24", text(stockTake.getWindow().getDecorView(), R.id.stock_take_summary_tv_stock));
        ((EditText) stockTake.findViewById(R.id.stock_stake_summary_et_comments)).setText("Counted in the store room");
        stockTake.findViewById(R.id.cancel_accept_btn_accept).performClick();
        // Submitting is asynchronous, so the test waits for the status view before reading it.
        AppTestSupport.await(() -> stockTake.findViewById(R.id.stock_take_status_tv_message) != null);
        assertEquals("Stock take completed.", text(stockTake.getWindow().getDecorView(), R.id.stock_take_status_tv_message));

        JSONObject sent = server.received("stockTake").get(0);
        JSONArray items = sent.getJSONArray("stock_take");
        // Lager is sent as code 1001 with the new count 4, not the old 6, and Lite as 1002 with 1.
        assertEquals("500001 Counted in the store room 1001x4 1002x1", sent.getLong("account") + " " + sent.getString("comments")
                + " " + items.getJSONObject(0).getString("product_code") + "x" + items.getJSONObject(0).getInt("qty")
                + " " + items.getJSONObject(1).getString("product_code") + "x" + items.getJSONObject(1).getInt("qty"));
        // Finishing records exactly one completed stockTake module for the outlet under today's
        // date.
        assertEquals(1, AbiApplication.db.completeModuleDAO().getByAccountModuleDate(500001,
                stockTake.getString(R.string.stockTake), Utils.toSimpleDate(new java.util.Date())).size());
    }

    @Test
    public void enteredStockSurvivesARotation() {
        pick("Lite", "Lite 330ml Can x24");
        stockTake.findViewById(R.id.stock_take_accept_btn).performClick();
        stockTake = controller.recreate().get();
        idle();

        ViewGroup rows = stockTake.findViewById(R.id.stock_take_ll_container);
        // Two rows after recreate: the downloaded Lager row plus the accepted Lite row.
        assertEquals(2, rows.getChildCount());
        assertEquals("Lite 330ml Can x24", text(rows.getChildAt(1), R.id.quantifiable_ls_description));
    }

    /** Counts one Lite and taps Finish; the post waits in the returned executor until the test runs it. */
    private PausedExecutorService submitHeld() {
        pick("Lite", "Lite 330ml Can x24");
        stockTake.findViewById(R.id.stock_take_accept_btn).performClick();
        next();
        // The executor must be installed before the finish tap at the next line, so the AsyncTask
        // started by that tap is held instead of run.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        stockTake.findViewById(R.id.cancel_accept_btn_accept).performClick();
        return background;
    }

    @Test
    public void aStockTakeSubmittedBeforeARotationIsStillSent() throws Exception {
        PausedExecutorService background = submitHeld();
        stockTake = controller.recreate().get();
        // The held post runs only after the rotation, against the recreated activity; idle then
        // delivers its result on the main thread.
        background.runAll();
        idle();

        JSONObject item = server.received("stockTake").get(0).getJSONArray("stock_take").getJSONObject(0);
        assertEquals("1002x1", item.getString("product_code") + "x" + item.getInt("qty"));
    }

    @Test
    public void aStockTakeDoneWhileTheAppIsAwayIsShownOnReturn() {
        PausedExecutorService background = submitHeld();
        // The app goes to the background (pause, save state, stop) before the post completes, so
        // its result arrives while the activity is stopped.
        controller.pause().saveInstanceState(new Bundle()).stop();
        background.runAll();
        idle();
        controller.restart().start().resume();
        idle();

        assertEquals("Stock take completed.", text(stockTake.getWindow().getDecorView(), R.id.stock_take_status_tv_message));
    }

    @Test
    public void duplicatesAndAnEmptyCountAreRefused() {
        // With only the downloaded row and no quantity entered, next is refused with a toast.
        next();
        assertEquals("Add item(s) to continue.", ShadowToast.getTextOfLatestToast());

        // Picking a product already listed is refused: the add form stays hidden and the container
        // keeps its single row.
        pick("Lager", "Lager 340ml NRB x24");
        assertEquals("Item already in the list.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, stockTake.findViewById(R.id.stock_take_add_form).getVisibility());
        assertEquals(1, ((ViewGroup) stockTake.findViewById(R.id.stock_take_ll_container)).getChildCount());
    }
}
