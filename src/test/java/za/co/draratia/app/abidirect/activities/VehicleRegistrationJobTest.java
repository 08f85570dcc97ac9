/*
 * Robolectric tests of the vehicle registration form, reached by logging in as employee 10004.
 * `setUp` starts the stub backend, checks that login routes to this form and builds it. Each test
 * fills the form through `fill`, which sets both text fields and selects four spinner positions,
 * idling the looper after each one, and then clicks submit. One test checks a successful send: the
 * toast, the start of `MainActivity` and the JSON the stub received. The other test checks the
 * required-field errors, then checks that a send to a stopped server is queued.
 */
package za.co.draratia.app.abidirect.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.stub.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class VehicleRegistrationJobTest {

    private BackendServer server;
    /**
     * Shadow of the application, used to peek at and consume the intents of started activities.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    private VehicleRegistrationActivity screen;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        Intent next = AppTestSupport.logIn("10004", "Passw0rd!");
        // Guards the premise: if login routed 10004 elsewhere, every test here would exercise the
        // wrong screen.
        assertEquals(VehicleRegistrationActivity.class.getName(), next.getComponent().getClassName());
        screen = Robolectric.buildActivity(VehicleRegistrationActivity.class, next).setup().get();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    @Test
    public void registrationIsStoredThenTheCallCycleOpens() {
        // Positions (1, 2, 1, 1); the assertions below show company-owned position 2 is sent as
        // "No" and rented position 1 as "Yes".
        fill("CA 123-456", "Toyota", 1, 2, 1, 1);
        screen.findViewById(R.id.vehicle_registration_btn_submit).performClick();
        AppTestSupport.await(() -> app.peekNextStartedActivity() != null);

        assertEquals("Vehicle Registration Complete", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // First recorded `saveVehicleRegistration` request; only the JSON body is checked.
        JSONObject sent = server.received("saveVehicleRegistration").get(0);
        assertEquals("10004", sent.optString("employee_nr"));
        JSONObject details = sent.optJSONObject("details");
        assertEquals("CA 123-456", details.optString("vehicle_registration"));
        assertEquals("No", details.optString("vehicle_company_owned"));
        assertEquals("Yes", details.optString("vehicle_rented"));
    }

    @Test
    public void requiredAnswersAreCheckedAndAFailedSendIsQueued() {
        // Blank text, with position 0 on take-home, rented and declaration; company-owned is at 2.
        fill("", "", 0, 2, 0, 0);
        screen.findViewById(R.id.vehicle_registration_btn_submit).performClick();
        assertEquals("Required", ((EditText) screen.findViewById(R.id.vehicle_registration_et_registration)).getError().toString());
        assertEquals("Required", ((EditText) screen.findViewById(R.id.vehicle_registration_et_make)).getError().toString());
        // Company-owned is left out of this loop because it holds a real answer, position 2.
        for (int id : new int[]{R.id.vehicle_take_home_spinner, R.id.vehicle_rented_spinner, R.id.vehicle_declaration_spinner}) {
            assertEquals("This is required", error(id));
        }
        // Validation stopped the submit, so no screen was started.
        assertNull(app.peekNextStartedActivity());

        // Rented stays at 0, but with company-owned at position 1 it is not required; the first
        // fill, with company-owned at 2, flagged it.
        fill("CA 123-456", "Toyota", 1, 1, 0, 1);
        // Stopping the stub makes the send fail, so the submission goes to the sync queue.
        server.stop();
        screen.findViewById(R.id.vehicle_registration_btn_submit).performClick();
        assertNull(error(R.id.vehicle_rented_spinner));
        AppTestSupport.await(() -> app.peekNextStartedActivity() != null);
        assertEquals("ERROR! Data added to the sync queue", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // The unanswered rented spinner is queued as an empty string, not left out of the JSON.
        assertTrue(AbiApplication.db.syncDAO().getAll().get(0).getJson().contains("\"vehicle_rented\":\"\""));
    }

    private void fill(String registration, String make, int takeHome, int companyOwned, int rented, int declaration) {
        ((EditText) screen.findViewById(R.id.vehicle_registration_et_registration)).setText(registration);
        ((EditText) screen.findViewById(R.id.vehicle_registration_et_make)).setText(make);
        select(R.id.vehicle_take_home_spinner, takeHome);
        select(R.id.vehicle_company_owned_spinner, companyOwned);
        select(R.id.vehicle_rented_spinner, rented);
        select(R.id.vehicle_declaration_spinner, declaration);
    }

    /**
     * Idling after each selection lets the selection listeners run in order, since later answers
     * can change which fields are required.
     */
    private void select(int id, int position) {
        ((Spinner) screen.findViewById(id)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String error(int id) {
        // A spinner's error is held on its selected view, which is cast to `TextView`; `null` is
        // passed through so tests can assert no error.
        CharSequence error = ((TextView) ((Spinner) screen.findViewById(id)).getSelectedView()).getError();
        return error == null ? null : error.toString();
    }
}
