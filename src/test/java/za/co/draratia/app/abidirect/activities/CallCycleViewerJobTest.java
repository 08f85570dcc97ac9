/*
 * Drives the call cycle viewer from a logged-in MainActivity: setUp opens the selector, and each
 * test first loads routes through loadRoutes. One test picks next Monday and goes on to the outlet
 * list, where confirming the second outlet starts location confirmation flagged as an emergency.
 * The other checks the missing-fields toast, and that next Sunday gives no schedule and opens no
 * screen.
 */
package za.co.draratia.app.abidirect.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.stub.BackendServer;

/** MainActivity's Call Cycle button → CallCycleSelectorActivity (getRoutes, getCallcycleViewer) → CallCycleOutletsActivity. */
@RunWith(RobolectricTestRunner.class)
public class CallCycleViewerJobTest {

    private BackendServer server;
    private CallCycleSelectorActivity selector;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        // logIn returns the intent of the screen after login; building MainActivity from it
        // assumes this user lands there.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppTestSupport.logIn("10001", "Passw0rd!")).setup().get();
        main.findViewById(R.id.call_cycle_btn_call_cycle).performClick();
        // The selector is built from the intent the Call Cycle button started, so it gets the same
        // extras the app passes.
        selector = Robolectric.buildActivity(CallCycleSelectorActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    @Test
    public void viewAnotherRoutesCallCycleAndPickAnOutlet() {
        loadRoutes();
        // TemporalAdjusters.next returns the following Monday strictly after today, e.g. if today
        // is Monday it gives the Monday a week on, so the date is always in the future.
        pick(LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)));
        AppTestSupport.await(() -> shadowOf(selector).peekNextStartedActivity() != null);

        CallCycleOutletsActivity outlets = Robolectric.buildActivity(CallCycleOutletsActivity.class,
                shadowOf(selector).getNextStartedActivity()).setup().get();
        ListView list = outlets.findViewById(android.R.id.list);
        // The backend replacement's data holds two outlets for this route and day; the second, at
        // index 1, is the one opened below.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Station Grocer", ((Outlet) list.getAdapter().getItem(1)).getDescription());

        shadowOf(list).performItemClick(1);
        // Confirms the dialog shown for the tapped outlet; idling afterwards lets the resulting
        // activity start.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(outlets).getNextStartedActivity();
        assertEquals(ConfirmLocationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(500003, next.getLongExtra(ConfirmLocationActivity.ARG_ACCOUNT, 0));
        assertTrue(next.getBooleanExtra(ConfirmLocationActivity.ARG_IS_EMERGENCY, false));
    }

    @Test
    public void missingFieldsAndAnEmptyDayAreReported() {
        loadRoutes();
        // Tapping Show before a route and date are chosen must be refused with a toast.
        selector.findViewById(R.id.call_cycle_selector_btn_show).performClick();
        assertEquals("Select all the required fields.", ShadowToast.getTextOfLatestToast());

        // Next Sunday has no calls for route 101 in the backend data, so the selector must only
        // toast.
        pick(LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.SUNDAY)));
        AppTestSupport.await(() -> "No schedule found.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(selector).getNextStartedActivity());
    }

    /** District Central and type MOT, then Show: the routes of getRoutes fill the route spinner. */
    private void loadRoutes() {
        ((Spinner) selector.findViewById(R.id.call_cycle_selector_sp_district)).setSelection(1);
        ((Spinner) selector.findViewById(R.id.call_cycle_selector_sp_viewer_type)).setSelection(2);
        // Idles so the spinner selections' listeners run before Show reads them.
        shadowOf(Looper.getMainLooper()).idle();
        selector.findViewById(R.id.call_cycle_selector_btn_show).performClick();
        Spinner routes = selector.findViewById(R.id.call_cycle_selector_sp_route);
        // The route spinner becoming visible is taken as the sign that the routes have arrived.
        AppTestSupport.await(() -> routes.getVisibility() == View.VISIBLE);
        // Position 0 holds another entry, so the single route sits at position 1.
        assertEquals(2, routes.getCount());
        assertEquals("Route 101 - Central", routes.getItemAtPosition(1).toString());
    }

    /** Route 101 and the date, then Show. */
    private void pick(LocalDate date) {
        ((Spinner) selector.findViewById(R.id.call_cycle_selector_sp_route)).setSelection(1);
        selector.findViewById(R.id.call_cycle_selector_dv_date).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based while LocalDate months run from 1 to 12; for March, for
        // example, LocalDate gives 3 and the picker needs 2.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        selector.findViewById(R.id.call_cycle_selector_btn_show).performClick();
    }
}
