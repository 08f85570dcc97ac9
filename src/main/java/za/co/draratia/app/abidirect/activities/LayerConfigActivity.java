/*
 * Lets the user settle order quantities that are not whole multiples of a product's layer count,
 * then picks the next screen. onCreate reads the pending list from SessionManager and drops lines
 * already on a multiple. It auto-rounds and locks lines that have a material-account-layer record
 * for the outlet, then builds one row per line through createList. Typing writes straight into the
 * QuantifiableHolder objects held in mFiltered. On NEXT, checkLayers copies those quantities into
 * the session orderables and tracks groups that now add up to a multiple, then hands merged
 * per-group lines to GroupLayerConfigActivity or moves on to returns or the order summary.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.db.MaterialAccountLayer;
import za.co.draratia.app.abidirect.beans.db.ProductGrouping;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.TextChangedListener;
import za.co.draratia.app.abidirect.utils.Utils;

public class LayerConfigActivity extends Activity implements View.OnClickListener {
    private static final String TAG = "LayerConfigActivity";
    /**
     * Lines still needing layer adjustment; each row's text listener mutates these holders, and
     * checkLayers rebuilds and saves this list as the next needs-config set.
     */
    private List<QuantifiableHolder> mFiltered;
    private ViewGroup mContainer;
    /**
     * Kept as a field so createList can add the header back after removeAllViews.
     */
    private View mHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layer_config);

        //get quantifiables to config
        SessionManager session = new SessionManager(this);
        // Every holder in this list is cast to ProductLayer below without a check, so any other
        // quantifiable type would throw ClassCastException.
        mFiltered = session.getNeadsConfig();

        Button cb = (Button) findViewById(R.id.cancel_accept_btn_accept);
        cb.setText("NEXT");
        cb.setOnClickListener(this);

        //remove unnecessary
        for (int i = mFiltered.size() - 1; i >= 0; i--) {
            QuantifiableHolder holder = mFiltered.get(i);
            ProductLayer p = (ProductLayer)holder.getQuantifiable();
            int layers = (int) p.getLayers();
            if (layers > 0 && (holder.getQuantity() % layers) == 0) {
                //its a multiple after floor/ceiling, remove it
                mFiltered.remove(i);
            }
        }

        mContainer = (ViewGroup) findViewById(R.id.layer_config_ll_container);
        mHeader = getLayoutInflater().inflate(R.layout.component_layer_config_header,
                mContainer, false);
        mContainer.addView(mHeader);

        final int n = mFiltered.size();

		// One lookup object is reused for every line; only its product code and account are reset
		// before each query.
		MaterialAccountLayer sale = new MaterialAccountLayer();

        for (int i = 0; i < n; ++i) {
            final QuantifiableHolder holder = mFiltered.get(i);
            final ProductLayer layer = (ProductLayer) holder.getQuantifiable();

			sale.setProduct_code(layer.getProduct_code());
			sale.setAccount( session.getOutletInfo().getAccount() );

			// A record for this product and the current outlet's account forces layer rounding:
			// the quantity is rounded here and the row locked.
			MaterialAccountLayer s = AbiApplication.db.materialAccountLayerDAO().getByProductCodeAndAccount(sale.getProduct_code(), sale.getAccount() ) ;

		if( s != null ){

			  int qty = holder.getQuantity();

		       // Rounding rule, for layers 10: quantity 6 is below one layer so becomes 10; 23
		       // leaves remainder 3, under half of 10, so takes floorQty; 27 leaves 7 so takes
		       // ceilQty.
		       if ( qty < layer.getLayers() ) {
                holder.setQuantity((int) layer.getLayers());
            } else if ( layer.getLayers() > 0 ) {
               //if qty is exact multiple, dont touch else checkifceiling or floor
                if ((qty % layer.getLayers()) >= (layer.getLayers() / 2L)) {
                    //ceil
                    holder.setQuantity(Utils.ceilQty(qty, (int) layer.getLayers()));

                } else {
                    //floor
					 holder.setQuantity(Utils.floorQty(qty, (int) layer.getLayers()));

                }
            }
            // Non-editable makes createList show the forced-rounding message and disable the
            // quantity field.
            holder.setEditable(false);

		}

        }

        createList();
    }

    private void createList() {
        try {
            // Rebuilds every row from mFiltered on each call, so the header has to be added back
            // first.
            mContainer.removeAllViews();
            mContainer.addView(mHeader);

            for (int i = 0; i < mFiltered.size(); i++) {
                final QuantifiableHolder holder = mFiltered.get(i);

                View child = getLayoutInflater().inflate(R.layout.config_layer_list_item, mContainer, false);

                TextView tv = (TextView) child.findViewById(R.id.quantifiable_ls_description);
                tv.setText(holder.getQuantifiable().getDescription());

                EditText et = (EditText) child.findViewById(R.id.quantifiable_ls_quantity);
                et.setText(String.valueOf(holder.getQuantity()));
                // Each listener captures its own holder, so typing updates that line's quantity in
                // place; empty or non-digit text leaves the last stored value unchanged.
                et.addTextChangedListener(new TextChangedListener<EditText>(et) {
                    @Override
                    public void onTextChanged(CharSequence s, EditText target) {
                        if (s.length() > 0 && TextUtils.isDigitsOnly(s.toString())) {
                            //set quantity in holder
                            try {
                                // Digit strings beyond int range throw here and are only logged,
                                // keeping the previous quantity.
                                int quantity = Integer.parseInt(s.toString());
                                holder.setQuantity(quantity);
                            } catch (NumberFormatException e) {
                                Log.d(TAG, "Quantity out of range: " + s);
                            }
                        }
                    }
                });

                tv = (TextView) child.findViewById(R.id.adjust_layer_tv_updown);
                ProductLayer p = (ProductLayer) holder.getQuantifiable();
                // Locked or layer-less lines get a read-only field. Other lines show the two
                // nearest layer multiples as a hint, computed from the quantity when the row is
                // built and not refreshed while typing.
                if (!holder.isEditable() || p.getLayers() <= 0) {
                    tv.setText("This product was forced with layer rounding");
                    et.setEnabled(false);
                    et.setFocusableInTouchMode(false);
                    et.setFocusable(false);
                } else {
                    int floor = Utils.floorQty(holder.getQuantity(), (int) p.getLayers());
                    int ceiling = Utils.ceilQty(holder.getQuantity(), (int) p.getLayers());
                    tv.setText(String.format("Layer down:%d, up:%d", floor, ceiling));
                }

                mContainer.addView(child);

				SessionManager session = new SessionManager(this);

            }
        } catch (NullPointerException e) {
            // A null reached while building rows ends the outlet visit and sends the user to login
            // instead of showing a partial list.
            SessionManager sessionmannnn = new SessionManager(this);
            e.printStackTrace();
            Log.d("LayerConfig screen","Nullpointer crash");
            sessionmannnn.exitOutlet();
            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(i);
            finish(); // prevent pressing back button to return to this screen
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // NEXT runs checkLayers, and a null during it gets the same exit-to-login handling as
            // createList.
            case R.id.cancel_accept_btn_accept:
                SessionManager session = new SessionManager(this);
                try {
                    checkLayers();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    Log.d("LayerConfig screen","Nullpointer crash");
                    session.exitOutlet();
                    Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(i);
                    finish(); // prevent pressing back button to return to this screen
                }
                break;
            case R.id.cancel_accept_btn_cancel:
                onBackPressed();
                break;
        }
    }

    /**
     * Merges edited quantities into the session orderables, saves them, then works out which lines
     * still miss a layer multiple and routes to the next screen. The needs-config list is cleared
     * before it is refilled from orders, and group flags are reset before leaving.
     */
    private void checkLayers() { //update orderable with the correct quantities
        SessionManager session = new SessionManager(this);

        List<QuantifiableHolder> orders = session.getOrderables();
        List<Long> groupsPassed = session.getPassedGroups();

        long group = 0L;
        for (QuantifiableHolder holder : mFiltered) {

            final ProductLayer layer = (ProductLayer) holder.getQuantifiable();
            // indexOf matches by equals, not identity; lines with no match are skipped. group ends
            // as the group of the last matched line.
            int pos = orders.indexOf(holder);
            if (pos >= 0) {
                final QuantifiableHolder qh = orders.get(pos);
                qh.setQuantity(holder.getQuantity());
                orders.set(pos, qh);

                Log.d(TAG, "Updated: "+layer.getProduct_code());
                group = layer.getGroup();
            }
        }

        try {
            session.saveOrderItemsOrig(orders);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // In group mode the group passes when the summed quantity is a multiple of the layer count
        // of the last line iterated; with layers 12, quantities 5 and 7 total 12 and pass, while 5
        // and 8 do not.
        if (session.isGroup()) {
            session.setGroupId(group);
            int total = 0;
            int layers = 0;
            for (QuantifiableHolder holder : mFiltered) {
                ProductLayer layer = (ProductLayer) holder.getQuantifiable();
                layers = (int) layer.getLayers();
                total += holder.getQuantity();
            }
            if (layers > 0 && (total % layers) == 0) {
                groupsPassed.add(group);
            }
        }
        // Emptied so it can be refilled from orders below; it is the same list instance createList
        // last rendered.
        mFiltered.clear();
        session.setPassedGroups(groupsPassed);
        try {
            session.saveNeedsConfig(null);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //update groups to config
        Set<Long> groupIds = new HashSet<>();

        Log.e(TAG, "orders: " + Utils.gson.toJson(orders));

        for (QuantifiableHolder holder : orders) {
            ProductLayer layer = (ProductLayer) holder.getQuantifiable();

			Log.e(TAG, "layer: " + Utils.gson.toJson(layer));

            // Flags groups that still have at least one line off a layer multiple and have not
            // passed; quantity 25 with layers 10 flags its group.
            if (layer.getLayers() != 0 && (holder.getQuantity() % layer.getLayers()) != 0) {
				  Log.e(TAG, "layer != 0");
                //only groups that were not passed yet
                if (groupsPassed.indexOf(layer.getGroup()) < 0) {
				Log.e(TAG, "passed index of layer.getGroup()");
                groupIds.add(layer.getGroup());
                }
            }
        }

        Log.e(TAG, "group ids: " + Utils.gson.toJson(groupIds));

        if (groupIds.size() > 0) {
		Log.e(TAG, "group ids size > 0");
            // Brings in every order line of each flagged group, including lines already on a
            // multiple, as new QuantifiableHolder instances built from the order lines, skipping
            // any already present.
            for (Long quantifiableId : groupIds) {
                for (QuantifiableHolder holder : orders) {
                    ProductLayer layer = (ProductLayer) holder.getQuantifiable();
                    if (quantifiableId == layer.getGroup() && mFiltered.indexOf(holder) < 0) {
                        mFiltered.add(new QuantifiableHolder(holder));
                    }
                }
            }
        } else {
            // With no flagged group, order lines are checked again with the same off-multiple and
            // not-passed test.
            Log.e(TAG, "group ids size < 0");
            //get other lines not included in groups :(
            for (QuantifiableHolder holder : orders) {
                ProductLayer layer = (ProductLayer) holder.getQuantifiable();
                if (layer.getLayers() != 0 && (holder.getQuantity() % layer.getLayers()) != 0 && groupsPassed.indexOf(layer.getGroup()) < 0) {
                    mFiltered.add(new QuantifiableHolder(holder));
                }
            }
        }

        Log.e(TAG, "mFiltered: " + Utils.gson.toJson(mFiltered));

        // Group mode is switched off before saving, whichever screen comes next.
        session.setGroup(false);    // clear groups
		 session.setGroupId(0L);

        try {
            session.saveNeedsConfig(mFiltered);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        //continue to group adjust or next activity
        if (mFiltered.size() > 0) {

		Log.e(TAG, "1. filtered > 0");
			//attempt to add lines with group id's:
            Map<String, QuantifiableHolder> grouped_layers = new HashMap<>();

            // Lines are merged by their grouping's description, one combined row per grouping
            // whose quantity is the sum of its lines; two lines of 4 and 9 in the same grouping
            // become one row of 13. Lines whose group id matches no ProductGrouping are dropped.
            List<ProductGrouping> groupings = AbiApplication.db.productGroupingDAO().getAll();
            Log.e(TAG, "2. Groups gona mo: " + Utils.gson.toJson(groupings));

            int counter = 1;
            for (QuantifiableHolder holder : mFiltered) {
                Log.e(TAG, counter + ". holder: " + Utils.gson.toJson(holder));

                ProductLayer quantifiable = (ProductLayer) holder.getQuantifiable();
                Log.e(TAG, counter + ". quantifiable layer: " + Utils.gson.toJson(quantifiable));

                ProductGrouping grouping = new ProductGrouping();

				grouping.setId(quantifiable.getGroup());
                Log.e(TAG, counter + ". group: " + Utils.gson.toJson(grouping));
                // The lookup object carries only the id, so indexOf finds a grouping only if
                // ProductGrouping equality holds for such an object.
                int index = groupings.indexOf(grouping);
                Log.e(TAG, counter + ". index: " + Utils.gson.toJson(index));

                if (index >= 0) {
                    //check if already added to the collection
                    if (grouped_layers.containsKey(groupings.get(index).getDescription())) {
                        QuantifiableHolder qH = grouped_layers.get(groupings.get(index).getDescription());
                        qH.setQuantity(qH.getQuantity() + holder.getQuantity()); //increment quanitiy
                    } else {
                        //if! not add as normally but with correct id and description
                        QuantifiableHolder qH = new QuantifiableHolder();
                        qH.setQuantity(holder.getQuantity());

                        // The merged row's ProductLayer is built from the first line seen for that
                        // grouping and renamed to the grouping description.
                        ProductLayer ql = new ProductLayer(quantifiable);
                        ql.setDescription(groupings.get(index).getDescription());
                        qH.setQuantifiable(ql);
                        grouped_layers.put(groupings.get(index).getDescription(), qH);
                    }
                }
                counter++;
            }
            Log.e(TAG, "data with values: " + Utils.gson.toJson(grouped_layers));
            // The merged rows replace mFiltered and overwrite the needs-config saved just above,
            // so the session holds the grouped form when GroupLayerConfigActivity starts.
            mFiltered = new ArrayList<>(grouped_layers.values());
            try {
                session.saveNeedsConfig(mFiltered);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            startActivity(new Intent(this, GroupLayerConfigActivity.class));
        } else {
		Log.e(TAG, "1. filtered < 0");
			// With nothing left to adjust, returns come first when they are not yet collected and
			// the outlet has a non-blank MLP indicator; otherwise the order summary opens.
			String mlpIndicator = session.getOutletInfo().getMlp_indicator();
			if(!session.returnsCollected() && mlpIndicator!= null && mlpIndicator.trim().length()>0){
				startActivity(new Intent( this, MlpReturnsActivity.class));
			}
			else {
				startActivity(new Intent(this, OrderSummaryActivity.class));
			}
			invalidateOptionsMenu();
        }
    }

}
