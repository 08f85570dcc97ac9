/*
 * Tests the layer rounding screens that follow a new order for products sold by the layer. Orders
 * are built with NewOrderJobTest's helpers, and stepping next from the order opens
 * LayerConfigActivity. Each product row there shows the whole layers just below and just above the
 * ordered quantity. Accepting that screen leads to the group layer screen or, for outlet 500002,
 * to MLP returns. Child 0 of each container is a header, so the first product is at child 1.
 */
package za.co.draratia.app.abidirect.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static za.co.draratia.app.abidirect.activities.NewOrderJobTest.add;
import static za.co.draratia.app.abidirect.activities.NewOrderJobTest.lines;
import static za.co.draratia.app.abidirect.activities.NewOrderJobTest.openNewOrder;
import static za.co.draratia.app.abidirect.activities.NewOrderJobTest.started;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.stub.BackendServer;
import za.co.draratia.app.abidirect.utils.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class LayerConfigJobTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void partLayersOfAGroupAreRoundedAsTheGroup() {
        NewOrderActivity order = openNewOrder(500001, NewOrderActivity.class);
        add(order, "1002", "6"); // Cans, 12 a layer
        add(order, "1003", "54"); // Cans, 10 a layer
        shadowOf(order).clickMenuItem(R.id.action_next);

        LayerConfigActivity config = started(LayerConfigActivity.class);
        ViewGroup rows = config.findViewById(R.id.layer_config_ll_container);
        // 6 cans at 12 a layer lie between 0 and 12; 54 at 10 a layer lie between 50 and 60.
        assertEquals("Layer down:0, up:12", text(rows.getChildAt(1), R.id.adjust_layer_tv_updown));
        assertEquals("Layer down:50, up:60", text(rows.getChildAt(2), R.id.adjust_layer_tv_updown));
        config.findViewById(R.id.cancel_accept_btn_accept).performClick();

        GroupLayerConfigActivity groups = started(GroupLayerConfigActivity.class);
        ListView list = groups.findViewById(android.R.id.list);
        // The group adds both lines, 6 + 54 = 60 cans, and shows a layer size of 12, of which 60
        // is five whole layers.
        assertEquals("60x Cans (Layer: 12)", text(list.getChildAt(1), R.id.quantifiable_ls_description));
        assertEquals("Layer down:60, up:60", text(list.getChildAt(1), R.id.config_layer_group_tv_updown)); // already whole layers
        list.getChildAt(1).findViewById(R.id.config_layer_group_btn_edit).performClick();

        config = started(LayerConfigActivity.class); // the group's lines: 6 + 54 are six whole layers of 10
        config.findViewById(R.id.cancel_accept_btn_accept).performClick();
        started(OrderSummaryActivity.class);
        // The group total was already whole, so both lines reach the summary with the quantities
        // as ordered.
        assertEquals("6xLite 330ml Can x24;54xStout 440ml Can x24;", lines(new SessionManager(config).getOrderables()));
    }

    @Test
    public void accountLayersForceRoundingToFullLayers() {
        NewOrderActivity order = openNewOrder(500002, NewOrderActivity.class); // 1001 has account layers here
        LayerConfigActivity config = null;
        String[][] cases = {{"7", "10"}, {"13", "10"}, {"15", "20"}}; // 10 a layer
        // Each pass sets a new quantity for 1001, and the row shows it rounded to the nearest
        // layer of 10: 7 and 13 go to 10, and the tie at 15 goes up to 20.
        for (String[] qtys : cases) {
            add(order, "1001", qtys[0]);
            shadowOf(order).clickMenuItem(R.id.action_next);
            config = started(LayerConfigActivity.class);
            View row = ((ViewGroup) config.findViewById(R.id.layer_config_ll_container)).getChildAt(1); // under the header
            assertEquals(qtys[1], text(row, R.id.quantifiable_ls_quantity));
            assertEquals("This product was forced with layer rounding", text(row, R.id.adjust_layer_tv_updown));
            // A forced quantity cannot be edited on the row.
            assertFalse(row.findViewById(R.id.quantifiable_ls_quantity).isEnabled());
        }
        // Only the last config screen is accepted, and it leads to MLP returns instead of the
        // group screen.
        config.findViewById(R.id.cancel_accept_btn_accept).performClick();
        started(MlpReturnsActivity.class); // the outlet has an MLP indicator
    }
}
