/*
 * Tests ConfirmLocationActivity, which takes an outlet account and an at-outlet flag, waits for a
 * location fix and, once the user confirms, sends the visit as saveOutletLogin before opening the
 * next screen. Most flows go through OutletTestSupport.confirmLocation and the stub backend's
 * recorded requests. Robolectric's shadow location manager drives the screen through provider
 * switches and simulated fixes. Other tests open the screen directly to cover location settings
 * turned off, the permission prompt, and a pause and resume before any fix. In each of these,
 * assertAFixIsShown feeds a fix and checks the accuracy label.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import org.json.JSONObject;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.concurrent.atomic.AtomicBoolean;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.OutletTestSupport;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.stub.BackendServer;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirm the location and enter the outlet. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmLocationJobTest {
    private BackendServer server;
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    /**
     * Shadow of the system location service; the provider flags and fixes set on it are what the
     * activity sees.
     */
    private final ShadowLocationManager locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.LOCATION_SERVICE));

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
    public void entersTheOutletAndStoresWhatTheServerSends() throws Exception {
        Outlet outlet = AbiApplication.db.outletDAO().getOutlet(500001);
        OutletTestSupport.confirmLocation(500001, true, outlet.getLat(), outlet.getLon());
        // The confirmation dialog's title reports the fix accuracy in metres.
        assertEquals("Location Accuracy: 8 m", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The save finishes asynchronously, so the test waits until some screen has been started.
        AppTestSupport.await(() -> app.peekNextStartedActivity() != null);

        Intent hub = app.getNextStartedActivity();
        assertEquals(CrmNewActivity.class.getName(), hub.getComponent().getClassName());
        // The hub receives the outlet's stored LOS link as its link extra.
        assertEquals(outlet.getLos_link(), hub.getStringExtra("link"));
        JSONObject details = server.received("saveOutletLogin").get(0).getJSONObject("details");
        assertEquals(500001, details.getLong("account"));
        assertEquals(1, details.getInt("at_outlet"));
        assertEquals(1, details.getInt("gpsAccurate"));
        // At the outlet's own coordinates no location update is asked for, so update_sap is
        // absent.
        assertFalse(details.has("update_sap"));

        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        assertEquals(500001, session.getAccount());
        // The server's log id is kept both in the session and as the first result log row.
        assertEquals(7001, session.getLogId());
        assertEquals(7001, AbiApplication.db.resultLogDAO().getAll().get(0).getId());
        assertEquals("Build a cold-box display at the entrance", session.getActionPoint());
        assertEquals("LSM 6", session.getLsm());
        assertEquals("32000.00", AbiApplication.db.creditDataDAO().getAll().get(0).getAvailable_credit());
        assertEquals("78", AbiApplication.db.redScoreDAO().getAll().get(0).getScore());
        assertEquals("PDA100", AbiApplication.db.pdaDAO().getAll().get(0).getPdaCode());
        // One cooler-verify module entry is recorded for this outlet under today's date.
        assertEquals(1, AbiApplication.db.completeModuleDAO().getByAccountModuleDate(500001,
                RuntimeEnvironment.getApplication().getString(R.string.coolerVerify), Utils.toSimpleDate(new java.util.Date())).size());
    }

    @Test
    public void lostSessionGoesBackToTheLoginOnly() {
        Outlet outlet = AbiApplication.db.outletDAO().getOutlet(500001);
        ConfirmLocationActivity screen = OutletTestSupport.confirmLocation(500001, true, outlet.getLat(), outlet.getLon());
        // Deleting the session rows before confirming means the confirm step finds no session.
        AbiApplication.db.sessionDAO().deleteAll();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the click starts the task
        AtomicBoolean ended = new AtomicBoolean(); // AsyncTask runs its tasks in turn
        // Once this marker has run, the confirm task queued before it has ended; the looper is
        // then idled so its main-thread result runs.
        AsyncTask.execute(() -> ended.set(true));
        AppTestSupport.await(ended::get);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
        assertEquals(LoginActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // Only the login screen is started, with no hub or other screen after it.
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void moreThan30mFromTheOutletAsksToUpdateTheD365Location() throws Exception {
        Outlet outlet = AbiApplication.db.outletDAO().getOutlet(500002);
        // 0.0002 degrees of latitude are about 22 m: straight in, no prompt
        OutletTestSupport.confirmLocation(500002, true, outlet.getLat() + 0.0002, outlet.getLon());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.await(() -> app.peekNextStartedActivity() != null);
        // the outlet has the cooler flag
        assertEquals(NewCoolerOptionsActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // At about 22 m no update is asked for.
        assertFalse(server.received("saveOutletLogin").get(0).getJSONObject("details").has("update_sap"));

        // 0.00045 degrees are about 50 m
        OutletTestSupport.confirmLocation(500002, true, outlet.getLat() + 0.00045, outlet.getLon());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The prompt comes before any save, so idling is enough; the second saveOutletLogin is
        // awaited only after the user agrees.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update D365 Location", shadowOf(prompt).getTitle());
        // The 50 m reported is above the 30 m limit named by the test, so the user is asked before
        // entering.
        assertTrue(shadowOf(prompt).getMessage().toString().startsWith("Your current location is 50 meters from the D365 location."));
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.await(() -> server.received("saveOutletLogin").size() == 2 && app.peekNextStartedActivity() != null);
        // Agreeing sends update_sap as 1 with the visit.
        assertEquals(1, server.received("saveOutletLogin").get(1).getJSONObject("details").getInt("update_sap"));

        // not at the outlet: no distance check, and straight to the hub
        OutletTestSupport.confirmLocation(500002, false, outlet.getLat() + 0.00045, outlet.getLon());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.await(() -> app.peekNextStartedActivity() != null);
        assertEquals(CrmNewActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // The third saveOutletLogin is the not-at-outlet visit.
        JSONObject details = server.received("saveOutletLogin").get(2).getJSONObject("details");
        assertEquals(0, details.getInt("at_outlet"));
        assertFalse(details.has("update_sap"));
    }

    @Test
    public void locationOffAsksToEnableTheLocationSources() {
        // Granted before the screen opens, so this test covers only the settings prompt.
        app.grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        ConfirmLocationActivity activity = openScreen(false).get();

        // The prompt is a support-library AlertDialog, so it is found through ShadowDialog rather
        // than ShadowAlertDialog.
        android.support.v7.app.AlertDialog alert = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("Please make sure all your location settings are enabled to continue",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());

        // back from the settings with the GPS on: the location is looked up
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Returning from the settings screen does not happen by itself; delivering the result by
        // hand, with code 0 and no data, runs the activity's result handling.
        shadowOf(activity).receiveResult(settings, 0, null);
        assertAFixIsShown(activity);
    }

    @Test
    public void locationGrantedAtThePromptIsLookedUp() {
        ConfirmLocationActivity activity = openScreen(true).get();

        // first launch: the app asks, and the user allows approximate location only
        app.grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // Coarse access is granted on the shadow before the callback arrives, matching its arrays:
        // fine denied, coarse granted. The screen stays open and still looks up a fix.
        activity.onRequestPermissionsResult(101, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertFalse(activity.isFinishing());
        assertAFixIsShown(activity);
    }

    @Test
    public void lookupStartsAgainWhenTheScreenComesBack() {
        app.grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<ConfirmLocationActivity> screen = openScreen(true);

        // the user leaves the app before a fix and comes back
        screen.pause().stop().start().resume();
        // Idling runs whatever the restart posted, so the fix sent next reaches the lookup started
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        assertAFixIsShown(screen.get());
    }

    /** Opens the screen for outlet 500001 at the outlet, with the network provider on and the GPS as given. */
    private ActivityController<ConfirmLocationActivity> openScreen(boolean gpsOn) {
        // The network provider is always on, so gpsOn false leaves only the GPS off.
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn);
        ActivityController<ConfirmLocationActivity> screen = Robolectric.buildActivity(ConfirmLocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfirmLocationActivity.class).putExtra("account", 500001L).putExtra("at_outlet", true)).setup();
        // Idles so that dialogs and lookups posted during setup are in place before the test acts.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** A GPS fix of 12 m arrives, and the screen shows its accuracy. */
    private void assertAFixIsShown(ConfirmLocationActivity activity) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setAccuracy(12);
        fix.setTime(System.currentTimeMillis());
        locations.simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        // An accuracy of 12 is shown as "12m" with no space, unlike the "Location Accuracy: 8 m"
        // dialog title.
        assertEquals("12m", ((TextView) activity.findViewById(R.id.location_accuracy)).getText().toString());
    }
}
