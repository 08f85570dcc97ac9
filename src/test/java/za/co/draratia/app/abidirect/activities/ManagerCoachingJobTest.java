/*
 * Tests the manager coaching comments screen opened from the hub's checklists page. openComments
 * enters the outlet, taps the form on the hub and builds the activity from the intent the hub
 * started, so each test gets a live screen. The first two tests answer yes and type a comment, in
 * either order, then submit. They wait for the completion toast and check the JSON the stub
 * backend received. The third test checks that an outlet with nothing to resolve sends the user
 * back to the hub.
 */
package za.co.draratia.app.abidirect.activities;

import android.widget.EditText;
import android.widget.RadioButton;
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
import za.co.draratia.app.abidirect.OutletTestSupport;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.stub.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Manager coaching comments, reached from the hub's checklists page by the MOT user 10001. */
@RunWith(RobolectricTestRunner.class)
public class ManagerCoachingJobTest {
    private BackendServer server;
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        AppTestSupport.logIn("10001", "Passw0rd!");
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    private ManagerCoachingCommentsActivity openComments(long account) {
        OutletTestSupport.enterOutlet(account);
        ChecklistJobTest.form(OutletTestSupport.openHub(), "Manager Coaching Comments").performClick();
        // ChecklistJobTest.started takes the next started intent for this activity, and the screen
        // is then built from that intent by hand and set up.
        return Robolectric.buildActivity(ManagerCoachingCommentsActivity.class,
                ChecklistJobTest.started(app, ManagerCoachingCommentsActivity.class)).setup().get();
    }

    @Test
    public void commentIsResolvedAndSent() throws Exception {
        ManagerCoachingCommentsActivity comments = openComments(500001);
        assertEquals("COOLER WAS NOT CLEAN AT THE LAST VISIT",
                ((TextView) comments.findViewById(R.id.tv_item_description)).getText().toString());
        ((RadioButton) comments.findViewById(R.id.rd_yes)).setChecked(true);
        ((EditText) comments.findViewById(R.id.et_manager_comments)).setText("Cleaned and checked");
        comments.findViewById(R.id.btn_manager_submit).performClick();
        AppTestSupport.await(() -> "Manager coaching comments completed.".equals(ShadowToast.getTextOfLatestToast()));

        JSONObject sent = server.received("saveManagerCoachingComments").get(0).getJSONArray("comments").getJSONObject(0);
        // Result id 9001, resolved "1" for the yes answer, and the typed comment are joined into
        // one string for a single check.
        assertEquals("9001 1 Cleaned and checked", sent.getLong("result_id") + " " + sent.getString("resolved") + " " + sent.getString("comments"));
        // The answer is also stored locally as resolved "1" for the outlet.
        assertEquals("1", AbiApplication.db.managerCoachingCommentsDAO().getByAccount(500001).get(0).getResolved());
        // After submitting, the hub is started again.
        ChecklistJobTest.started(app, CrmNewActivity.class);
    }

    @Test
    public void commentTypedBeforeTheAnswerIsSent() throws Exception {
        ManagerCoachingCommentsActivity comments = openComments(500001);
        ((EditText) comments.findViewById(R.id.et_manager_comments)).setText("Cleaned and checked");
        ((RadioButton) comments.findViewById(R.id.rd_yes)).setChecked(true);
        comments.findViewById(R.id.btn_manager_submit).performClick();
        AppTestSupport.await(() -> "Manager coaching comments completed.".equals(ShadowToast.getTextOfLatestToast()));

        JSONObject sent = server.received("saveManagerCoachingComments").get(0).getJSONArray("comments").getJSONObject(0);
        assertEquals("1 Cleaned and checked", sent.getString("resolved") + " " + sent.getString("comments"));
    }

    @Test
    public void outletWithoutCommentsSaysSoAndGoesBackToTheHub() {
        // Outlet 500002 has no comments to resolve, so opening the screen shows this toast and
        // starts the hub again.
        openComments(500002);
        assertEquals("There are no comments to be resolved for this outlet", ShadowToast.getTextOfLatestToast());
        ChecklistJobTest.started(app, CrmNewActivity.class);
    }
}
