/*
 * Exercises cooler verification for outlet 500002 against the stub backend.
 * NewCoolerOptionsActivity offers no cooler, scan later or scanning; CommentsActivity takes a
 * comment; CoolerVerificationAdherenceActivity lists the expected coolers, takes scanned or typed
 * tags and submits them. Tests follow the app's chain of dialogs by idling the main looper,
 * reading the latest AlertDialog and pressing its buttons. Screen changes are followed through the
 * application's queue of started Intents, and the next screen is built from that Intent. Outcomes
 * are checked in the recorded saveNoCooler and saveCoolerVerification requests, the SessionManager
 * completion flag and the local database.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.OutletTestSupport;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.VerificationHistory;
import za.co.draratia.app.abidirect.stub.BackendServer;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cooler options and cooler verification (adherence), at the cooler outlet 500002 (tags TAG0001, TAG0002). */
@RunWith(RobolectricTestRunner.class)
public class CoolerVerificationJobTest {
    private BackendServer server;
    /**
     * Holds the queue of started Intents: nextScreen takes from it, while peekNextStartedActivity
     * only looks.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        // Logs in before entering outlet 500002, so every screen opens inside that outlet's visit
        // with a user session.
        AppTestSupport.logIn("10001", "Passw0rd!");
        OutletTestSupport.enterOutlet(500002);
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so that a dialog shown through posted work has become the latest. It then
     * asserts the message to prove which step of the chain is showing before a button is pressed,
     * and returns the dialog for that press.
     */
    private static AlertDialog dialog(String message) {
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    /**
     * Removes the Intent from the queue, so consecutive calls see consecutive screens. It throws
     * NullPointerException if nothing was started.
     */
    private String nextScreen() {
        idle();
        return app.getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The selection listener is reached through the main looper, so idle lets the screen react
     * before the next step.
     */
    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        idle();
    }

    @Test
    public void noCoolerIsReportedAndTheModuleMarkedDone() {
        NewCoolerOptionsActivity options = Robolectric.buildActivity(NewCoolerOptionsActivity.class).setup().get();
        options.findViewById(R.id.noCoolerLayout).performClick();
        // Confirms that there are no coolers, which leads to a second question because this outlet
        // has verification history.
        dialog("Are you sure there are no coolers for this outlet?").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // the outlet has verification history, so the app asks again
        dialog("There is a cooler for this outlet!! Proceed to scan cooler? There will be no adherence for clicking NO")
                .getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // The comments dialog follows when scanning is declined.
        AlertDialog comments = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) comments.findViewById(R.id.txtComments)).setText("Cooler removed");
        // The negative button is the one pressed to send the comment. The save and the move to the
        // next screen come later, hence the wait.
        comments.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppTestSupport.await(() -> app.peekNextStartedActivity() != null);

        assertEquals(CrmNewActivity.class.getName(), nextScreen());
        assertEquals("Data Submitted. There will be no adherence for this action", ShadowToast.getTextOfLatestToast());
        // Exactly what the app sent: account 500002 and the typed comment.
        JSONObject sent = server.received("saveNoCooler").get(0);
        assertEquals(500002, sent.optLong("account"));
        assertEquals("Cooler removed", sent.optString("comment"));
        assertTrue(new SessionManager(options).isCoolerVerificationComplete());
        // Exactly one completion row exists for this account, the module name from the
        // coolerVerify string and today's date.
        assertEquals(1, AbiApplication.db.completeModuleDAO().getByAccountModuleDate(500002,
                options.getString(R.string.coolerVerify), Utils.toSimpleDate(new Date())).size());
    }

    @Test
    public void scanLaterAndBackWarnOfNoAdherenceAndScanningAsksForAComment() {
        NewCoolerOptionsActivity options = Robolectric.buildActivity(NewCoolerOptionsActivity.class).setup().get();
        options.findViewById(R.id.scanLaterLayout).performClick();
        // Scan later only moves on after the no-adherence warning is accepted.
        dialog("There will be NO adherence for this action!!! Proceed?").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(CrmNewActivity.class.getName(), nextScreen());
        // Back raises the same warning and leads to the same screen as scan later.
        options.onBackPressed();
        dialog("There will be NO adherence for this action!!! Proceed?").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(CrmNewActivity.class.getName(), nextScreen());
        options.findViewById(R.id.adherenceLayout).performClick();
        // Scanning asks for a comment first, with no warning dialog.
        assertEquals(CommentsActivity.class.getName(), nextScreen());
    }

    @Test
    public void scannedCoolerIsVerifiedSentAndCounted() {
        NewCoolerOptionsActivity options = Robolectric.buildActivity(NewCoolerOptionsActivity.class).setup().get();
        options.findViewById(R.id.adherenceLayout).performClick();
        // The comments screen is built from the Intent the option started; its start button then
        // records the verification screen's Intent.
        CommentsActivity comment = Robolectric.buildActivity(CommentsActivity.class, app.getNextStartedActivity()).setup().get();
        ((EditText) comment.findViewById(R.id.comments_et_comment)).setText("All good");
        comment.findViewById(R.id.comments_btn_start).performClick();
        CoolerVerificationAdherenceActivity verify = Robolectric.buildActivity(CoolerVerificationAdherenceActivity.class,
                app.getNextStartedActivity()).setup().get();
        idle();
        ListView history = verify.findViewById(R.id.cooler_lst_counts);
        // Reads as "done of expected = description": none of the one double door cooler has been
        // verified before scanning.
        assertEquals("0 of 1 = Double door cooler", history.getAdapter().getItem(0));

        // the barcode scanner app is installed; it answers the scan with the tag it read
        ResolveInfo scanner = new ResolveInfo();
        // Registering a handler for the SCAN action lets a package manager query find the scanner,
        // as on a device where the scanner app is installed.
        scanner.activityInfo = new ActivityInfo();
        scanner.activityInfo.packageName = "com.google.zxing.client.android";
        scanner.activityInfo.name = "com.google.zxing.client.android.CaptureActivity";
        shadowOf(verify.getPackageManager()).addResolveInfoForIntent(new Intent("com.google.zxing.client.android.SCAN"), scanner);
        String[] tags = {"TAG0001", "TAG0002"}; // a double door and a single door cooler
        for (int i = 0; i < tags.length; i++) {
            verify.findViewById(R.id.cooler_bt_scan).performClick();
            // Takes the start-for-result the scan button recorded. receiveResult answers it with
            // that Intent's request code and the tag as SCAN_RESULT.
            ShadowActivity.IntentForResult scan = shadowOf(verify).getNextStartedActivityForResult();
            shadowOf(verify).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", tags[i]));
            // Category position i + 1 picks Damage for the first tag and Missing for the second.
            // Reasons position 1 picks the first reason of each category.
            select((Spinner) verify.findViewById(R.id.cooler_snr_category), i + 1); // Damage, then Missing
            select((Spinner) verify.findViewById(R.id.cooler_snr_reasons), 1); // Graphics damaged, then missing
            // Plus adds the scanned tag with its category and reason to the listed assets, giving
            // two rows after the loop.
            verify.findViewById(R.id.cooler_bt_plus).performClick();
        }
        assertEquals(2, ((ListView) verify.findViewById(R.id.cooler_lst_scanned_assets)).getAdapter().getCount());
        verify.findViewById(R.id.cooler_btn_next).performClick();
        // The submit finishes off the main thread, so the test waits until the next screen has
        // been recorded.
        AppTestSupport.await(() -> app.peekNextStartedActivity() != null);

        assertEquals(CrmNewActivity.class.getName(), nextScreen());
        JSONObject details = server.received("saveCoolerVerification").get(0).optJSONObject("details");
        assertEquals(500002, details.optJSONObject("equipment_main").optLong("account"));
        assertEquals("All good", details.optJSONObject("equipment_main").optString("comments"));
        JSONObject barcode = details.optJSONArray("equipment_barcodes").optJSONObject(0);
        // The first barcode carries graphic GR01 and scanner_used 1 for a tag that came from the
        // scanner rather than being typed.
        assertEquals("TAG0001 GR01 1", barcode.optString("barcode") + " " + barcode.optString("graphic") + " " + barcode.optInt("scanner_used"));
        // Every expected cooler description now counts one done, against zero before scanning. The
        // description is the failure message.
        for (VerificationHistory count : AbiApplication.db.verificationHistoryDAO().getAllByAccount(500002)) {
            assertEquals(count.getDescription(), 1, count.getCountDone());
        }
        assertTrue(new SessionManager(verify).isCoolerVerificationComplete());
    }

    @Test
    public void verificationNeedsACategoryAListedTagAndAManualReasonAndWarnsOfUnknownTags() {
        // Built without an Intent, so no comment is passed in.
        CoolerVerificationAdherenceActivity verify = Robolectric.buildActivity(CoolerVerificationAdherenceActivity.class).setup().get();
        idle();
        // Next with nothing listed only shows the reminder to press +.
        verify.findViewById(R.id.cooler_btn_next).performClick();
        dialog("Please ensure that you've added the cooler to the list by clicking on the +");
        // Plus with no category selected is refused with a toast.
        verify.findViewById(R.id.cooler_bt_plus).performClick();
        assertEquals("Please Select a category", ShadowToast.getTextOfLatestToast());

        EditText tag = verify.findViewById(R.id.cooler_et_scan);
        verify.findViewById(R.id.cooler_bt_manual).performClick();
        // A manual entry needs both the no-adherence warning and a reason.
        dialog("There will be NO adherence for this action!!! Proceed with manual scan?").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming with no reason chosen keeps the dialog open and raises a toast.
        reasons.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("No reason entered", ShadowToast.getTextOfLatestToast());
        assertTrue(reasons.isShowing());
        select((Spinner) reasons.findViewById(R.id.cooler_snr_manual_reasons), 1); // Tag damaged
        // Once a reason is selected, the same button closes the dialog.
        reasons.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(reasons.isShowing());

        // An unknown tag is typed into the scan field, since this entry is manual.
        tag.setText("XYZ999");
        select((Spinner) verify.findViewById(R.id.cooler_snr_category), 2); // Missing
        select((Spinner) verify.findViewById(R.id.cooler_snr_reasons), 1); // Graphics missing
        verify.findViewById(R.id.cooler_bt_plus).performClick();
        // A tag missing from the outlet's list is only added after the extra confirmation.
        dialog("The tag number has no match. Do you want to save it anyway?").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ListView listed = verify.findViewById(R.id.cooler_lst_scanned_assets);
        idle();
        // The third column of the listed row shows the manual reason chosen above.
        assertEquals("Tag damaged", ((TextView) listed.getChildAt(0).findViewById(R.id.column3)).getText().toString());
        verify.findViewById(R.id.cooler_btn_next).performClick();
        // Next warns that no listed tag matches the outlet. The warning is left unanswered, so
        // nothing has been sent.
        dialog("The scanned coolers do not match any tag for this outlet!!! Do you want to proceed to submit? There will be no adherence for this action!!");
        assertEquals(0, server.received("saveCoolerVerification").size());
    }
}
