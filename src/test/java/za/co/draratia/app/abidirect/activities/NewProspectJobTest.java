/*
 * Checks the new-prospect form against a stub backend. setUp logs in, clicks drawer item 2 on the
 * main screen and builds the prospect screen from the start that click recorded. One test fills
 * and submits every field and reads the saveNewProspect request back from the server; the other
 * submits incomplete forms, checks which fields show errors and checks that nothing was sent.
 */
package za.co.draratia.app.abidirect.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.stub.BackendServer;

/** Drawer item 2 → NewProspectActivity → saveNewProspect. */
@RunWith(RobolectricTestRunner.class)
public class NewProspectJobTest {

    private BackendServer server;
    /**
     * Built anew in every setUp, so each test starts from an empty form.
     */
    private NewProspectActivity prospect;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        // MainActivity is built from the intent logIn returns, so it starts as it would right
        // after a login.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppTestSupport.logIn("10001", "Passw0rd!")).setup().get();
        shadowOf((ListView) main.findViewById(R.id.left_drawer)).performItemClick(2);
        // The drawer click only records a start request; the prospect screen is built from that
        // recorded intent.
        prospect = Robolectric.buildActivity(NewProspectActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Runs work the screen posted while starting, so its views are filled before a test
        // touches them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    @Test
    public void newProspectIsSentToTheServer() throws JSONException {
        ((Spinner) prospect.findViewById(R.id.new_prospect_snr_depot)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        type(R.id.new_prospect_et_owner, "Sipho Dlamini");
        type(R.id.new_prospect_et_outlet, "Sipho's Spaza");
        type(R.id.new_prospect_et_address, "5 Market Street");
        type(R.id.new_prospect_et_suburb, "Soweto");
        type(R.id.new_prospect_et_telephone, "0821112222");
        prospect.findViewById(R.id.new_prospect_btn_submit).performClick();
        // The save completes off the main thread, so the test waits for its toast before reading
        // the server.
        AppTestSupport.await(() -> "New Prospect Saved".equals(ShadowToast.getTextOfLatestToast()));

        // Exactly one request means one submit sends the prospect once.
        assertEquals(1, server.received("saveNewProspect").size());
        JSONObject details = server.received("saveNewProspect").get(0).getJSONObject("details");
        assertEquals("D01", details.getString("district"));
        assertEquals("Sipho's Spaza", details.getString("outlet_name"));
        assertEquals("0821112222", details.getString("telephone"));
        // After saving, the screen returns the user to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(prospect).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyDepotAndFieldsAreRequired() {
        Spinner depot = prospect.findViewById(R.id.new_prospect_snr_depot);
        prospect.findViewById(R.id.new_prospect_btn_submit).performClick();
        // The depot error is set on the spinner's selected view, because a Spinner has no error
        // text of its own.
        assertEquals("This is required", ((TextView) depot.getSelectedView()).getError().toString());

        depot.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        type(R.id.new_prospect_et_owner, "Sipho Dlamini");
        prospect.findViewById(R.id.new_prospect_btn_submit).performClick();
        // A filled field gets no error, while every empty required field is flagged on the same
        // submit.
        assertNull(((EditText) prospect.findViewById(R.id.new_prospect_et_owner)).getError());
        assertEquals("Required", ((EditText) prospect.findViewById(R.id.new_prospect_et_suburb)).getError().toString());
        assertEquals("Required", ((EditText) prospect.findViewById(R.id.new_prospect_et_telephone)).getError().toString());
        // Idles before checking the server, so a send posted by the submit would already have run
        // and been counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.received("saveNewProspect").size());
    }

    /**
     * Sets the text of a field on the screen built in setUp.
     */
    private void type(int field, String text) {
        ((EditText) prospect.findViewById(field)).setText(text);
    }
}
