/*
 * One test walks through a new order for outlet 500002, then the ullage, FBR and MLP return
 * screens, and ends on the order summary. It uses NewOrderJobTest's helpers to open the order, add
 * a product and start each next screen. Each screen checks its quantity validation, and the
 * summary's lines and the session's stored ullages and MLP returns show what was captured.
 */
package za.co.draratia.app.abidirect.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static za.co.draratia.app.abidirect.activities.NewOrderJobTest.add;
import static za.co.draratia.app.abidirect.activities.NewOrderJobTest.openNewOrder;
import static za.co.draratia.app.abidirect.activities.NewOrderJobTest.started;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.TreeMap;

import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.stub.BackendServer;
import za.co.draratia.app.abidirect.utils.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class ReturnsJobTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    /**
     * After setting the text, the main looper is idled so anything the edit posts runs before the
     * test asserts.
     */
    private static void type(EditText field, String text) {
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each child of the summary's line layouts is a TextView holding one line.
     */
    private static String line(ViewGroup lines, int index) {
        return ((TextView) lines.getChildAt(index)).getText().toString();
    }

    @Test
    public void ullageFbrAndMlpReturnsAreCapturedAfterTheOrder() {
        NewOrderActivity order = openNewOrder(500002, NewOrderActivity.class);
        // Ten of product 1001 are ordered, and the action bar's next item moves on to ullages.
        add(order, "1001", "10");
        shadowOf(order).clickMenuItem(R.id.action_next);

        // Ullage: a trade-return product, a quantity and a reason
        UllageActivity ullage = started(UllageActivity.class);
        // Typing a search shows suggestions in the screen's popup, and the first suggestion is
        // picked.
        type((EditText) ullage.findViewById(R.id.ullages_atv_search), "5001");
        ullage.popupWindow.performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        EditText qty = ullage.findViewById(R.id.ullages_qty);
        // A blank quantity puts a "required" error on the field.
        type(qty, "");
        assertEquals("required", qty.getError().toString());
        type(qty, "2");
        // With a quantity but no reason chosen, accept stays disabled. Choosing spinner item 1
        // enables it, and the session later holds reason code UL01.
        assertFalse(ullage.findViewById(R.id.ullages_accept_btn).isEnabled()); // no reason yet
        ((Spinner) ullage.findViewById(R.id.ullages_sp_ullage)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ullage.findViewById(R.id.ullages_accept_btn).isEnabled());
        ullage.findViewById(R.id.ullages_accept_btn).performClick();
        shadowOf(ullage).clickMenuItem(R.id.action_next);

        // FBR: a product once, with a quantity
        FbrActivity fbr = started(FbrActivity.class);
        EditText search = fbr.findViewById(R.id.fbr_atv_search);
        type(search, "Lite");
        fbr.popupWindow.performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        qty = fbr.findViewById(R.id.quantifiable_qty);
        type(qty, "");
        assertEquals("required", qty.getError().toString());
        assertFalse(fbr.findViewById(R.id.quantifiable_accept_btn).isEnabled());
        type(qty, "3");
        fbr.findViewById(R.id.quantifiable_accept_btn).performClick();
        // Picking the same product a second time is refused with a toast.
        type(search, "Lite");
        fbr.popupWindow.performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Item already in the list.", ShadowToast.getTextOfLatestToast());
        shadowOf(fbr).clickMenuItem(R.id.action_next);

        // MLP returns (the outlet has an MLP indicator): empty crates, crates & bottles, pallets
        MlpReturnsActivity mlp = started(MlpReturnsActivity.class);
        // The first child of each group is its EditText: 4 empty crates and 1 pallet. Crates and
        // bottles stay empty.
        type((EditText) ((ViewGroup) mlp.findViewById(R.id.mlp_returns_ll_empty_crates)).getChildAt(0), "4");
        type((EditText) ((ViewGroup) mlp.findViewById(R.id.mlp_returns_ll_pallets)).getChildAt(0), "1");
        mlp.findViewById(R.id.cancel_accept_btn_accept).performClick();

        OrderSummaryActivity summary = started(OrderSummaryActivity.class);
        assertEquals("10x Lager 340ml NRB x24", line(summary.findViewById(R.id.order_summary_ll_orders), 0));
        assertEquals("2x Lager 340ml NRB x24 - Trade Return", line(summary.findViewById(R.id.order_summary_ll_ullages), 0));
        assertEquals("3x Lite 330ml Can x24", line(summary.findViewById(R.id.order_summary_ll_fbr), 0));
        SessionManager session = new SessionManager(summary);
        assertEquals("UL01", session.getUllages().get(0).getReasonCode());
        // A TreeMap orders the keys so the string is stable. The crates' 4 is stored under 9001
        // and the pallet's 1 under 9003.
        assertEquals("{9001=4, 9003=1}", new TreeMap<>(session.getMlpReturns()).toString());
    }
}
