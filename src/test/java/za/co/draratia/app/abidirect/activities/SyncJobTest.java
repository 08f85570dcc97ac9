/*
 * Robolectric tests of the offline sync queue, run against a stub backend that is started before
 * each test and stopped after it. The first test submits a vehicle registration while
 * `HttpHelper.overwriteUrl` points at a closed loopback port, so the registration lands in the
 * sync table. It then restores the URL and presses the main screen's sync button until the queue
 * is empty. The second test seeds four queued prospects and checks what one sync pass leaves
 * behind, then checks that a pass against an unreachable server shows a toast and keeps every row.
 * `overwriteUrl` is static state, so each change to it affects every later request.
 */
package za.co.draratia.app.abidirect.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.dao.SyncDAO;
import za.co.draratia.app.abidirect.stub.BackendServer;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class SyncJobTest {

    /**
     * Toast text the second test waits for as the sign that a sync pass could not reach the
     * server.
     */
    private static final String SYNC_FAILED = "Could not submit data in the sync. Please try again.";

    private BackendServer server;
    /**
     * Robolectric's application; `shadowOf(app)` exposes the intents of activities started during
     * the test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The stub records each request by service name, which `server.received(...)` reads back.
        server = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so the stub started in `setUp` is always stopped.
        AppTestSupport.stopBackend(server);
    }

    @Test
    public void registrationQueuedOfflineIsSentByTheSyncButton() throws Exception {
        // `logIn` returns the intent for the screen that follows login, and here that intent opens
        // the registration form.
        Intent next = AppTestSupport.logIn("10004", "Passw0rd!");
        VehicleRegistrationActivity form = Robolectric.buildActivity(VehicleRegistrationActivity.class, next).setup().get();
        ((EditText) form.findViewById(R.id.vehicle_registration_et_registration)).setText("CA 123-456");
        ((EditText) form.findViewById(R.id.vehicle_registration_et_make)).setText("Toyota");
        // Position 1 on these three spinners satisfies the form's checks; the other test shows
        // position 0 on take-home and declaration is rejected as required.
        for (int id : new int[]{R.id.vehicle_take_home_spinner, R.id.vehicle_company_owned_spinner, R.id.vehicle_declaration_spinner}) {
            ((Spinner) form.findViewById(id)).setSelection(1);
        }
        // Runs the queued selection callbacks before submit, so the form validates the new
        // answers.
        shadowOf(Looper.getMainLooper()).idle();

        // Keeps the live stub URL so it can be put back before syncing.
        String live = HttpHelper.overwriteUrl;
        // No one listens on this port, so the send fails and the form falls back to queuing the
        // data.
        HttpHelper.overwriteUrl = deadUrl();
        form.findViewById(R.id.vehicle_registration_btn_submit).performClick();
        // Submit finishes off the main thread; the started activity marks that it is done.
        AppTestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("ERROR! Data added to the sync queue", ShadowToast.getTextOfLatestToast());
        assertEquals(1, sync().getAll().size());
        // Restored before the sync button is pressed, so the sync reaches the stub.
        HttpHelper.overwriteUrl = live;

        // `getNextStartedActivity` consumes the intent the form started and builds `MainActivity`
        // from it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The bubble shows the queue length, one row at this point.
        assertEquals("1", ((TextView) main.findViewById(R.id.call_cycle_sync_tv_bubble)).getText().toString());
        main.findViewById(R.id.call_cycle_btn_sync).performClick();
        // The button's work is asynchronous; an empty sync table means the queued row was sent.
        AppTestSupport.await(() -> sync().getAll().isEmpty());
        assertEquals(1, server.received("saveVehicleRegistration").size());
        assertEquals("CA 123-456", server.received("saveVehicleRegistration").get(0).getJSONObject("details").getString("vehicle_registration"));
        // Once the queue is empty the bubble container is hidden, not just set to zero.
        assertEquals(View.GONE, main.findViewById(R.id.call_cycle_ll_buble).getVisibility());
    }

    @Test
    public void syncSkipsProcessedRowsAndStopsAtTheFirstError() throws Exception {
        Intent next = AppTestSupport.logIn("10001", "Passw0rd!");
        // Posts ref-1 straight to the stub, then queues a row with the same ref, so the queue
        // holds an entry the server already has.
        HttpHelper.postJson("saveNewProspect", prospect("10001", "Sent before"), app, "ref-1");
        Utils.saveToSync(prospect("10001", "Sent before"), "saveNewProspect", app, "ref-1");
        Utils.saveToSync(prospect("10001", "Corner Shop"), "saveNewProspect", app, "ref-2");
        // The third row carries a different employee number, 99999, and the fourth comes after it
        // in the queue.
        Utils.saveToSync(prospect("99999", "Refused"), "saveNewProspect", app, "ref-3");
        Utils.saveToSync(prospect("10001", "Waits"), "saveNewProspect", app, "ref-4");

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // All four queued rows are counted before syncing.
        assertEquals("4", ((TextView) main.findViewById(R.id.call_cycle_sync_tv_bubble)).getText().toString());
        main.findViewById(R.id.call_cycle_btn_sync).performClick();
        // The assertions expect two of the four rows to stay queued and two saveNewProspect posts
        // at the stub, one of them the direct post above.
        AppTestSupport.await(() -> sync().getAll().size() == 2);
        // Waits and then drains the looper so any further sends or UI updates would show before
        // the counts are checked.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, sync().getAll().size());
        assertEquals(2, server.received("saveNewProspect").size());
        assertEquals("2", ((TextView) main.findViewById(R.id.call_cycle_sync_tv_bubble)).getText().toString());

        // Left pointing at the dead URL, so this second pass cannot reach any server.
        HttpHelper.overwriteUrl = deadUrl();
        main.findViewById(R.id.call_cycle_btn_sync).performClick();
        AppTestSupport.await(() -> SYNC_FAILED.equals(ShadowToast.getTextOfLatestToast()));
        // A failed pass deletes nothing: both remaining rows are still queued.
        assertEquals(2, sync().getAll().size());
    }

    private static SyncDAO sync() {
        return AbiApplication.db.syncDAO();
    }

    /**
     * Builds the map passed to `saveNewProspect`: an `employee_nr` and a `details` JSON object
     * holding `outlet_name`.
     */
    private static Map<String, Object> prospect(String employee, String outlet) throws Exception {
        Map<String, Object> data = new HashMap<>();
        data.put("employee_nr", employee);
        data.put("details", new org.json.JSONObject().put("outlet_name", outlet));
        return data;
    }

    /** A loopback service URL nothing listens on: the server is unreachable. */
    private static String deadUrl() throws IOException {
        // Port 0 makes the OS pick a free port; try-with-resources closes the socket before the
        // URL is used, leaving the port unbound.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + BackendServer.SERVICE_PATH;
        }
    }
}
