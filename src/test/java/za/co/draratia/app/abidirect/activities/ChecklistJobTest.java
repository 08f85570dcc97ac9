/*
 * Exercises the checklist screens for outlet 500001 against the stub backend, after each test logs
 * in and enters the outlet in setUp. The questions are built at run time without fixed ids, so
 * helpers find a form card in the hub's list, check which screen was started and collect views of
 * one type in tree order; the tests then fill answers by position. Results are checked three ways:
 * what the server received (flattened by sentOptions into a sorted string), the rows in the app's
 * database, and what the UI shows afterwards.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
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
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.OutletTestSupport;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.Checklist;
import za.co.draratia.app.abidirect.beans.db.ChecklistOption;
import za.co.draratia.app.abidirect.fragments.CrmNewFormsFragment;
import za.co.draratia.app.abidirect.los_fragments.LOSChecklistActivity;
import za.co.draratia.app.abidirect.stub.BackendServer;
import za.co.draratia.app.abidirect.utils.Globals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A CRM checklist of outlet 500001 (generic "Outlet Survey", scored; priority "Display Audit", check boxes). */
@RunWith(RobolectricTestRunner.class)
public class ChecklistJobTest {
    /**
     * Started in setUp and stopped in tearDown; tests read the requests it received, grouped by
     * method name.
     */
    private BackendServer server;
    /**
     * Records every activity start, so started() can take the starts one at a time in the order
     * they happened.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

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

    /** The card of the hub's checklists page named name, null if it is not listed. */
    static View form(CrmNewActivity hub, String name) {
        // Scans every fragment, because only the CrmNewFormsFragment holds the checklist cards.
        for (android.support.v4.app.Fragment f : hub.getSupportFragmentManager().getFragments()) {
            if (f instanceof CrmNewFormsFragment) {
                RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                // A RecyclerView creates no child views until it is measured and laid out. In a
                // 1000 by 5000 pixel box, the cards that fit are bound and getChildAt can see
                // them; a card below that height would read as not listed.
                list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1000, 5000);
                for (int i = 0; i < list.getChildCount(); i++) {
                    // Compares the card's name text exactly; the first match wins, so of two cards
                    // with the same name the upper one is returned.
                    if (((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString().equals(name)) {
                        return list.getChildAt(i);
                    }
                }
            }
        }
        return null;
    }

    /** The screen the app started last, checked to be screen. */
    static Intent started(ShadowApplication app, Class<?> screen) {
        // Pops the oldest start not yet taken, so calls must follow the order the screens were
        // opened. When no start is queued, the null intent fails with a NullPointerException
        // rather than an assertion.
        Intent intent = app.getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Adds the root, then each matching descendant depth first in child order, to found, and
     * returns found; this order fixes which index the tests treat as the first or second answer.
     */
    static <T extends View> List<T> views(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    private static <T extends View> List<T> views(Activity activity, Class<T> type) {
        // Idles first, so question views posted by the activity exist before the search.
        shadowOf(Looper.getMainLooper()).idle();
        return views(activity.findViewById(R.id.forms_container), type, new ArrayList<T>());
    }

    private ChecklistActivity open(long checklist) {
        // The activity is built with no intent, so the checklist id goes through this static
        // field, which must be set before the build.
        Globals.CHECKLIST_ID = checklist;
        return Robolectric.buildActivity(ChecklistActivity.class).setup().get();
    }

    private static String shownMessage() {
        // Uses the newest AlertDialog; if none was shown, this fails with a NullPointerException.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private String sentOptions(String method) throws Exception {
        // Reads only the first request sent to that method; later sends are ignored.
        JSONArray items = server.received(method).get(0).getJSONObject("details").getJSONArray("results_items");
        TreeSet<String> options = new TreeSet<>();
        for (int i = 0; i < items.length(); i++) {
            // Each item becomes its option id followed by any text_input (optString gives "" when
            // it is absent), so id 131 with "Clean and stocked" becomes 131Clean and stocked. The
            // TreeSet sorts these strings and drops duplicates, so the comparison does not depend
            // on send order.
            options.add(items.getJSONObject(i).getLong("checklist_option_id") + items.getJSONObject(i).optString("text_input"));
        }
        return options.toString();
    }

    @Test
    public void checklistIsFilledSentScoredAndCountsAsDone() throws Exception {
        CrmNewActivity hub = OutletTestSupport.openHub();
        form(hub, "Outlet Survey").performClick();
        ChecklistContactActivity contact = Robolectric.buildActivity(ChecklistContactActivity.class,
                started(app, ChecklistContactActivity.class)).setup().get();
        ((EditText) contact.findViewById(R.id.forms_details_et_name)).setText("Mr Khumalo");
        ((EditText) contact.findViewById(R.id.forms_details_et_comment)).setText("Owner present");
        contact.findViewById(R.id.forms_details_btn_start).performClick();
        // the comments item gets a second text field
        AbiApplication.db.checklistOptionDAO().addChecklistOptions(new ChecklistOption(132, 13, "", "string", 2));

        ChecklistActivity checklist = Robolectric.buildActivity(ChecklistActivity.class,
                started(app, ChecklistActivity.class)).setup().get();
        List<RadioButton> answers = views(checklist, RadioButton.class);
        answers.get(0).setChecked(true); // cooler clean: Yes
        answers.get(2).setChecked(true); // prices displayed: Yes
        views(checklist, EditText.class).get(0).setText("Clean and stocked");
        views(checklist, EditText.class).get(1).setText("Seal torn");
        checklist.findViewById(R.id.forms_btn_next).performClick();
        // Sending and scoring finish asynchronously, so the test waits for a dialog that holds the
        // score view, not just any dialog.
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.score) != null);

        // the server's score (2 + 1) is shown; closing it marks the checklist done and goes back to the hub
        Dialog score = ShadowDialog.getLatestDialog();
        assertEquals("3%", ((TextView) score.findViewById(R.id.score)).getText().toString());
        JSONObject results = server.received("saveChecklistResults").get(0).getJSONObject("details").getJSONObject("results");
        assertEquals("1 500001 Mr Khumalo Owner present", results.getLong("checklist_id") + " " + results.getLong("account")
                + " " + results.getString("contact") + " " + results.getString("comments"));
        assertEquals("[111, 121, 131Clean and stocked, 132Seal torn]", sentOptions("saveChecklistResults"));
        // Four local rows, one for each of the four option strings sent, stored under the
        // device_results_id the request carried.
        assertEquals(4, AbiApplication.db.resultItemDAO().getAllByResult(results.getLong("device_results_id")).size());
        score.findViewById(R.id.closeBtn).performClick();
        assertFalse(score.isShowing());
        // Takes the hub start, proving that closing the score dialog opened the hub.
        started(app, CrmNewActivity.class);
        ImageView done = form(OutletTestSupport.openHub(), "Outlet Survey").findViewById(R.id.image);
        // The hub is opened again so the card is bound from the stored state; its image resource
        // tells done from not done.
        assertEquals(R.drawable.ic_checked_vec, shadowOf(done.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void unansweredChecklistsAreRefusedAndTickedBoxesAreSent() throws Exception {
        // Checklist 1 is sent with nothing answered, so the check for required questions refuses
        // it.
        ChecklistActivity survey = open(1);
        survey.findViewById(R.id.forms_btn_next).performClick();
        assertEquals("Please answer all the required questions.", shownMessage());

        // no required question: a box ticked and unticked again leaves nothing to send
        ChecklistActivity audit = open(3);
        List<CheckBox> boxes = views(audit, CheckBox.class);
        boxes.get(0).setChecked(true);
        boxes.get(0).setChecked(false);
        audit.findViewById(R.id.forms_btn_next).performClick();
        assertEquals("No data entered. Please fill in some information", shownMessage());
        // Neither refused attempt reached the server.
        assertTrue(server.received("saveChecklistResults").isEmpty());

        boxes.get(0).setChecked(true);
        boxes.get(1).setChecked(true);
        audit.findViewById(R.id.forms_btn_next).performClick();
        AppTestSupport.await(() -> server.received("saveChecklistResults").size() == 1);
        // Both ticked boxes are sent as bare option ids, with no text.
        assertEquals("[311, 312]", sentOptions("saveChecklistResults"));
    }

    @Test
    public void losChecklistFromTheHubIsSentAndStored() throws Exception {
        CrmNewActivity hub = OutletTestSupport.openHub();
        // listed: for all customers or the outlet's class of trade (1), and in effect today
        assertNull(form(hub, "LOS Liquor Standard"));
        assertNull(form(hub, "LOS Winter Promotion"));
        form(hub, "LOS Gold Standard").performClick();
        ChecklistContactActivity contact = Robolectric.buildActivity(ChecklistContactActivity.class,
                started(app, ChecklistContactActivity.class)).setup().get();
        ((EditText) contact.findViewById(R.id.forms_details_et_name)).setText("Mr Khumalo");
        contact.findViewById(R.id.forms_details_btn_start).performClick();

        LOSChecklistActivity los = Robolectric.buildActivity(LOSChecklistActivity.class,
                started(app, LOSChecklistActivity.class)).setup().get();
        views(los, CheckBox.class).get(0).setChecked(true); // umbrella up
        views(los, EditText.class).get(0).setText("Umbrella faded");
        // the number of fridges is still missing: the screen stays open with the answers given
        los.findViewById(R.id.forms_btn_next).performClick();
        // The refusal keeps the activity and its answers, so the next press sends them together
        // with the spinner choice.
        assertFalse(los.isFinishing());
        views(los, Spinner.class).get(0).setSelection(2); // two or more fridges
        los.findViewById(R.id.forms_btn_next).performClick();
        AppTestSupport.await(() -> server.received("saveLOSChecklistResults").size() == 1);

        JSONObject results = server.received("saveLOSChecklistResults").get(0).getJSONObject("details").getJSONObject("results");
        assertEquals("1 500001 Mr Khumalo", results.getLong("checklist_id") + " " + results.getLong("account") + " " + results.getString("contact"));
        // Three option strings are sent, and the same number of result rows is stored locally
        // under the request's device_results_id.
        assertEquals("[3, 5, 6Umbrella faded]", sentOptions("saveLOSChecklistResults"));
        assertEquals(3, AbiApplication.db.resultItemDAO().getAllByResult(results.getLong("device_results_id")).size());
    }

    /** The legacy outlet screen (CrmActivity), opened twice, lists the answered checklist on both of its tabs. */
    @Test
    public void answeredChecklistIsRecordedOnceOnTheLegacyOutletScreen() {
        // Display Audit, a priority checklist of 500001, also on the dashboard grid (generic 2)
        Checklist audit = AbiApplication.db.checklistDAO().getChecklist(3);
        audit.setGeneric(2);
        // Written back before the activity opens, so the later screens read generic 2.
        AbiApplication.db.checklistDAO().addChecklist(audit);
        ChecklistActivity checklist = open(3);
        views(checklist, CheckBox.class).get(0).setChecked(true);
        checklist.findViewById(R.id.forms_btn_next).performClick();
        // Completion shows only as a toast, so the test polls for it before opening CrmActivity.
        AppTestSupport.await(() -> "Checklist completed.".equals(ShadowToast.getTextOfLatestToast()));

        // Building the legacy screen twice checks that reopening it adds no second
        // completed-checklist row for this account and checklist.
        for (int i = 0; i < 2; i++) {
            Robolectric.buildActivity(CrmActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, AbiApplication.db.completeChecklistDAO().getAllByAccountAndCHKID(500001, 3).size());
    }
}
