/*
 * Drives the cooler repair screens end to end under Robolectric against a stub backend. Each test
 * starts the backend, logs in and enters outlet 500002, then clicks through CoolerRepairActivity,
 * CoolerRepairCheckoutActivity and CoolerHistoryActivity. The helpers pickDate, pickTime and
 * history open the dialog behind a view, confirm it and drain the main looper, so that work posted
 * by a click has run before the next assertion. Results are read from three places: toasts and
 * field errors, the JSON requests the stub server recorded under each service name, and the local
 * sync table. Work that finishes off the main thread is waited for with AppTestSupport.await.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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

import java.net.ServerSocket;
import java.time.LocalDate;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.OutletTestSupport;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.stub.BackendServer;
import za.co.draratia.app.abidirect.utils.HttpHelper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Cooler fault report and cooler repair history, at the cooler outlet 500002 (tag TAG0001). */
@RunWith(RobolectricTestRunner.class)
public class CoolerRepairJobTest {
    /**
     * Started in setUp and stopped in tearDown. Assertions read the requests it recorded, looked
     * up by service name.
     */
    private BackendServer server;
    /**
     * Robolectric records started activities instead of starting them. This shadow hands over the
     * recorded Intent, so a test can build the next screen from it.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        // Login follows startBackend because the login reaches the stub server. Entering outlet
        // 500002 comes last, so every test runs inside that outlet's visit.
        AppTestSupport.logIn("10001", "Passw0rd!");
        OutletTestSupport.enterOutlet(500002);
    }

    @After
    public void tearDown() {
        // In @After this runs even when a test fails, so the next test can start its own backend.
        AppTestSupport.stopBackend(server);
    }

    /**
     * Runs everything queued on the main looper, such as dialog callbacks and list updates, so a
     * click's effects are visible before the next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The cast throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the picker behind the button, sets the date and taps OK. */
    private static void pickDate(Activity activity, int button, LocalDate date) {
        activity.findViewById(button).performClick();
        // The latest dialog is the one the click just opened. This relies on the button showing
        // its picker at once, with no posted step.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based while LocalDate months run 1 to 12, so March (3) is
        // passed as 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // The positive button hands the chosen date to the screen's listener, and idle lets any
        // handling posted from there run.
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Same pattern for the time picker behind a holder view. Minutes are always 0, so hour 8 gives
     * 08:00, as in the expected "08:00-17:00" below. Unlike pickDate, it idles after the click
     * before reading the dialog, so a picker shown through posted work is still found.
     */
    private static void pickTime(Activity activity, int holder, int hour) {
        activity.findViewById(holder).performClick();
        idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, 0);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Opens the repair history, where the scanner app answers with TAG0001, and asks for the period. */
    private static CoolerHistoryActivity history(LocalDate from, LocalDate to) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are looked up.
        CoolerHistoryActivity history = Robolectric.buildActivity(CoolerHistoryActivity.class).setup().get();
        // Delivers the scan answer straight to onActivityResult with request code 1 and a
        // SCAN_RESULT extra, as a scanner app would, without starting any scanner.
        shadowOf(history).callOnActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "TAG0001"));
        // The serial label shows the tag, which confirms the scan result was taken before any
        // period is picked.
        assertEquals("Serial Number: TAG0001", text(history, R.id.serial_number));
        pickDate(history, R.id.cooler_history_from_btn, from);
        pickDate(history, R.id.cooler_history_to_btn, to);
        // Returns without waiting. Callers wait for the button text to become "<<<" as the sign
        // that the fetch has finished.
        history.findViewById(R.id.btn_get_history).performClick();
        return history;
    }

    @Test
    public void faultReportIsSentAndListedInTheRepairHistory() {
        // The tag is typed in lower case as "tag0001", yet the cooler is found, so the search
        // accepts it regardless of case.
        CoolerRepairActivity repair = Robolectric.buildActivity(CoolerRepairActivity.class).setup().get();
        ((EditText) repair.findViewById(R.id.scan_text)).setText("tag0001");
        repair.findViewById(R.id.cooler_search_btn).performClick();
        assertEquals("Type of Cooler: Double door cooler", text(repair, R.id.type_of_cooler));
        // Next records the start of the checkout screen, and the Intent is taken from the app
        // shadow below.
        repair.findViewById(R.id.next).performClick();

        // Building the checkout from the recorded Intent keeps whatever extras the repair screen
        // attached.
        CoolerRepairCheckoutActivity report = Robolectric.buildActivity(CoolerRepairCheckoutActivity.class,
                app.getNextStartedActivity()).setup().get();
        // Lets the checkout finish loading its fault coding list, so the rows read below exist.
        idle();
        ((EditText) report.findViewById(R.id.customer_name)).setText("Sipho Dlamini");
        ((EditText) report.findViewById(R.id.customer_phone)).setText("0821234567");
        ((EditText) report.findViewById(R.id.fault_description)).setText("Not cold");
        ((CheckBox) report.findViewById(R.id.monday)).setChecked(true);
        ((CheckBox) report.findViewById(R.id.wednesday)).setChecked(true);
        // Start of the repair window, 08:00, taken from timeHolderOne. The end, 17:00, comes from
        // timeHolder on the next line.
        pickTime(report, R.id.timeHolderOne, 8);
        pickTime(report, R.id.timeHolder, 17);
        // The coding list rows must already be laid out for getChildAt to return them. Ticking
        // rows 0 and 2 is sent as coding "1,3".
        RecyclerView codings = report.findViewById(R.id.repair_check_list);
        ((CheckBox) codings.getChildAt(0).findViewById(R.id.repair_checkbox)).setChecked(true); // Not cooling
        ((CheckBox) codings.getChildAt(2).findViewById(R.id.repair_checkbox)).setChecked(true); // Door seal broken
        report.findViewById(R.id.submit_cooler_btn).performClick();
        // The toast is checked right after the click, while the recorded request is awaited on the
        // next line because it can arrive later.
        assertEquals("Cooler fault report sent successfully", ShadowToast.getTextOfLatestToast());
        AppTestSupport.await(() -> server.received("saveCoolerFaultReport").size() == 1);

        JSONObject details = server.received("saveCoolerFaultReport").get(0).optJSONObject("details");
        // Joins the fields into one string so a single assertion covers them and a failure shows
        // every value: account 500002, tag TAG0001, phone 0821234567, days MON:WED with the
        // 08:00-17:00 window, and coding 1,3.
        assertEquals("500002 TAG0001 0821234567 MON:WED 08:00-17:00 1,3", details.optLong("account") + " "
                + details.optString("asset_number") + " " + details.optString("customer_contact") + " "
                + details.optString("suitable_repair_time") + " " + details.optString("coding"));

        // A period of today to today covers the report just sent.
        CoolerHistoryActivity history = history(LocalDate.now(), LocalDate.now());
        AppTestSupport.await(() -> text(history, R.id.btn_get_history).equals("<<<"));
        ListView list = history.findViewById(android.R.id.list);
        // Lets the list lay out its rows, so getChildAt(0) returns a view.
        idle();
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        // The row shows the coding descriptions of ticked rows 0 and 2 joined with ", ", and a SAP
        // status of "Not sent".
        assertEquals("TAG0001 Not cooling, Door seal broken Not sent", text(row, R.id.cooler_repair_history_ls_tv_asset_number)
                + " " + text(row, R.id.cooler_repair_history_ls_tv_coding) + " " + text(row, R.id.cooler_repair_history_ls_tv_sap_status));
    }

    /**
     * Overload for a list row. Java picks the overload by static type, so an activity argument
     * still goes to the Activity version above.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void tagSearchAndFaultReportFieldsAreChecked() {
        CoolerRepairActivity repair = Robolectric.buildActivity(CoolerRepairActivity.class).setup().get();
        // A search with an empty tag field only raises a toast.
        repair.findViewById(R.id.cooler_search_btn).performClick();
        assertEquals("Please enter tag number to search", ShadowToast.getTextOfLatestToast());
        ((EditText) repair.findViewById(R.id.scan_text)).setText("TAG9999");
        repair.findViewById(R.id.cooler_search_btn).performClick();
        assertEquals("Cooler not found, please search again", ShadowToast.getTextOfLatestToast());

        // Built directly with a serial_number extra, which skips the search screen.
        CoolerRepairCheckoutActivity report = Robolectric.buildActivity(CoolerRepairCheckoutActivity.class,
                new Intent().putExtra("serial_number", "TAG0001")).setup().get();
        ((EditText) report.findViewById(R.id.customer_phone)).setText("082123");
        // One submit with the remaining fields empty raises the general toast and sets an error on
        // each field. The day and severity errors sit on their label TextViews rather than on
        // inputs.
        report.findViewById(R.id.submit_cooler_btn).performClick();
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast());
        assertEquals("Please enter customer name", ((EditText) report.findViewById(R.id.customer_name)).getError().toString());
        assertEquals("Please enter a valid phone number", ((EditText) report.findViewById(R.id.customer_phone)).getError().toString());
        assertEquals("Please select suitable repair day", ((TextView) report.findViewById(R.id.daysTxt)).getError().toString());
        assertEquals("Please select severity of the fault", ((TextView) report.findViewById(R.id.repair_select_txt)).getError().toString());
    }

    @Test
    public void faultReportIsQueuedWhenThePostFails() throws Exception {
        CoolerRepairCheckoutActivity report = Robolectric.buildActivity(CoolerRepairCheckoutActivity.class,
                new Intent().putExtra("serial_number", "TAG0001")).setup().get();
        idle();
        ((EditText) report.findViewById(R.id.customer_name)).setText("Sipho Dlamini");
        ((EditText) report.findViewById(R.id.customer_phone)).setText("0821234567");
        ((EditText) report.findViewById(R.id.fault_description)).setText("Not cold");
        ((CheckBox) report.findViewById(R.id.monday)).setChecked(true);
        pickTime(report, R.id.timeHolderOne, 8);
        pickTime(report, R.id.timeHolder, 17);
        RecyclerView codings = report.findViewById(R.id.repair_check_list);
        ((CheckBox) codings.getChildAt(0).findViewById(R.id.repair_checkbox)).setChecked(true);
        // Binding port 0 gets a free port, and closing the socket at the end of the try leaves
        // nothing listening there, so the redirected post is refused.
        try (ServerSocket socket = new ServerSocket(0)) { // nothing listens there: the post fails
            HttpHelper.overwriteUrl = "http://127.0.0.1:" + socket.getLocalPort() + BackendServer.SERVICE_PATH;
        }
        // Counted before the submit, so the check holds whatever rows the login or seed data
        // already left in the table.
        int queued = AbiApplication.db.syncDAO().getAll().size();
        report.findViewById(R.id.submit_cooler_btn).performClick();
        // Exactly one new row means the failed report was kept locally.
        AppTestSupport.await(() -> AbiApplication.db.syncDAO().getAll().size() == queued + 1);
    }

    @Test
    public void historyReportsNoneAndRetryTakesTheNewPeriod() {
        // No reports fall in 2001, so the fetch ends in the "none" dialog.
        CoolerHistoryActivity history = history(LocalDate.of(2001, 1, 1), LocalDate.of(2001, 12, 31));
        // The last date picker is still the latest AlertDialog, since DatePickerDialog is an
        // AlertDialog. Waiting for a different one therefore waits for the fetch's answer.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        AppTestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != picker);
        AlertDialog none = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Cooler Repair History found", shadowOf(none).getMessage().toString());

        // the seed holds one earlier report for this outlet, 21 days ago
        pickDate(history, R.id.cooler_history_from_btn, LocalDate.now().minusDays(30));
        // The new period is set while the "none" dialog is still open, so the retry on its
        // positive button reads these dates.
        pickDate(history, R.id.cooler_history_to_btn, LocalDate.now());
        none.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        AppTestSupport.await(() -> text(history, R.id.btn_get_history).equals("<<<"));
        // The report from 21 days ago lies in the last 30 days, so exactly one row comes back.
        assertEquals(1, ((ListView) history.findViewById(android.R.id.list)).getAdapter().getCount());
    }
}
