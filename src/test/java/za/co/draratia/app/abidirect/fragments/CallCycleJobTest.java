/*
 * Robolectric tests of today's call cycle list for employee 10001, served by the stub backend.
 * `setUp` logs in, builds `MainActivity` from the login intent and idles the looper so the list is
 * filled. One test checks the two rows' data and icons, and that clicking a row and then a dialog
 * button starts `ConfirmLocationActivity` with the account and an at-outlet flag. The other test
 * writes complete flags into the database and rebuilds the screen to check that the row icons
 * follow the flags.
 */
package za.co.draratia.app.abidirect.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.ConfirmLocationActivity;
import za.co.draratia.app.abidirect.activities.MainActivity;
import za.co.draratia.app.abidirect.beans.db.CallCycle;
import za.co.draratia.app.abidirect.beans.db.OutletCallCycleView;
import za.co.draratia.app.abidirect.stub.BackendServer;

/** Today's call cycle on MainActivity (CallCycleFragment → OutletCallInfoFragment) → ConfirmLocationActivity. */
@RunWith(RobolectricTestRunner.class)
public class CallCycleJobTest {

    private BackendServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        main = Robolectric.buildActivity(MainActivity.class, AppTestSupport.logIn("10001", "Passw0rd!")).setup().get();
        // Drains pending main-thread work so the fragments have loaded the list before any test
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    @Test
    public void pickAnOutletOfTodaysCallCycle() {
        ListView list = main.findViewById(R.id.listView1);
        // The stub's cycle for this employee yields two outlets, 500001 then 500002.
        assertEquals(2, list.getAdapter().getCount());
        OutletCallCycleView first = (OutletCallCycleView) list.getAdapter().getItem(0);
        assertEquals(500001, first.getAccount());
        assertEquals("Corner Tavern", first.getDescription());
        assertEquals("12 Main Street, Central", first.getAddress());
        // A null convert view forces a freshly inflated row, so its icon state comes only from the
        // item.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.outlet_list_btn_unchecked).getVisibility());

        // Clicking a row opens a dialog, and the button pressed decides the at-outlet flag passed
        // on.
        shadowOf(list).performItemClick(0);
        // Positive button: the next screen is told the rep is at the outlet.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmLocationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(500001, next.getLongExtra(ConfirmLocationActivity.ARG_ACCOUNT, 0));
        assertTrue(next.getBooleanExtra(ConfirmLocationActivity.ARG_AT_OUTLET, false));
        // The latitude is passed as a plain extra; the delta 1e-9 allows for floating-point
        // comparison.
        assertEquals(-26.2041, next.getDoubleExtra("lat", 0), 1e-9);

        shadowOf(list).performItemClick(1);
        // Neutral button: the same screen opens for 500002, but with the at-outlet flag false.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(500002, next.getLongExtra(ConfirmLocationActivity.ARG_ACCOUNT, 0));
        assertFalse(next.getBooleanExtra(ConfirmLocationActivity.ARG_AT_OUTLET, true));
    }

    @Test
    public void rowsShowTheCompleteFlag() {
        // Flag 1 is expected to show the checked icon, and flag 2 the exempted one.
        setCompleteFlag(500001, 1);
        setCompleteFlag(500002, 2);
        // Rebuilt from the same login intent so the list reads the updated flags from the
        // database.
        main = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = main.findViewById(R.id.listView1);

        View checked = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, checked.findViewById(R.id.outlet_list_btn_checked).getVisibility());
        assertEquals(View.GONE, checked.findViewById(R.id.outlet_list_btn_unchecked).getVisibility());
        View exempted = list.getAdapter().getView(1, null, list);
        assertEquals(View.VISIBLE, exempted.findViewById(R.id.outlet_list_btn_exempted).getVisibility());
        assertEquals(View.GONE, exempted.findViewById(R.id.outlet_list_btn_unchecked).getVisibility());
    }

    private void setCompleteFlag(long account, long flag) {
        // Loads the stored row so that only its flag changes when it is written back.
        CallCycle row = AbiApplication.db.callCycleDAO().getByExample(account);
        row.setCompleteFlag(flag);
        // Writes the changed row back; the rebuilt list showing the new flag confirms it replaced
        // the stored row.
        AbiApplication.db.callCycleDAO().addCallCycle(row);
    }
}
