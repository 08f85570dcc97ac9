/*
 * Drives one skipped outlet end to end against the stub backend. The Exception button on
 * MainActivity leads to the outlet list, and a tapped outlet asks ReasonActivity for a reason,
 * whose result is handed back by hand so CallExceptionActivity stores a CallException row. A
 * second MainActivity, built from the same login intent, then checks that the stored exception
 * blocks that outlet. Robolectric records started screens without launching them, so each next
 * screen is built from the intent the previous one recorded.
 */
package za.co.draratia.app.abidirect.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.CallException;
import za.co.draratia.app.abidirect.stub.BackendServer;

/** MainActivity's Exception button → CallExceptionActivity → ReasonActivity; the outlet is then refused in the call cycle. */
@RunWith(RobolectricTestRunner.class)
public class CallExceptionJobTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    @Test
    public void outletSkippedWithAReasonIsThenRefused() {
        // The login intent is kept because MainActivity is built from it twice: once to reach the
        // list and once to check the refusal.
        Intent login = AppTestSupport.logIn("10001", "Passw0rd!");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, login).setup().get();
        main.findViewById(R.id.call_cycle_btn_exception).performClick();
        CallExceptionActivity exception = Robolectric.buildActivity(CallExceptionActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ListView outlets = exception.findViewById(R.id.call_exception_list);
        assertEquals(2, outlets.getAdapter().getCount());

        // Taps position 1 of the two listed outlets; the stored row later shows outlet id 500002.
        shadowOf(outlets).performItemClick(1);
        Intent ask = shadowOf(exception).getNextStartedActivityForResult().intent;
        ReasonActivity reason = Robolectric.buildActivity(ReasonActivity.class, ask).setup().get();
        Spinner reasons = reason.findViewById(R.id.reason_spn_reasons);
        // Saving before a reason is picked must keep the screen open and set an error on the
        // spinner's selected view.
        reason.findViewById(R.id.reason_btn_save).performClick();
        assertEquals("This is required", ((TextView) reasons.getSelectedView()).getError().toString());
        assertFalse(reason.isFinishing());

        reasons.setSelection(1);
        // Idling lets the spinner's new selection reach the activity before Save is pressed again.
        shadowOf(Looper.getMainLooper()).idle();
        reason.findViewById(R.id.reason_btn_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(reason).getResultCode());
        // Results are not routed between activities here, so ReasonActivity's result is delivered
        // by hand, which triggers the database write checked below.
        shadowOf(exception).receiveResult(ask, Activity.RESULT_OK, shadowOf(reason).getResultIntent());

        List<CallException> recorded = AbiApplication.db.callExceptionDAO().getAll();
        assertEquals(1, recorded.size());
        assertEquals(500002, recorded.get(0).getOutlet_id());
        assertEquals("Outlet closed", recorded.get(0).getReason());
        assertEquals("10001", recorded.get(0).getEmployee_id());
        assertTrue(exception.isFinishing());

        main = Robolectric.buildActivity(MainActivity.class, login).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing earlier dialogs lets the null check below prove that the tap showed only the
        // toast and opened no dialog.
        ShadowAlertDialog.reset();
        shadowOf((ListView) main.findViewById(R.id.listView1)).performItemClick(1);
        assertEquals("Sorry you cannot select this outlet. Outlet submitted as an exception.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
