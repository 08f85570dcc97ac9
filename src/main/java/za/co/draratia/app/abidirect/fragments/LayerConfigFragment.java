/*
 * Lets the user move order quantities onto whole layers of a product, working on the host
 * ProductsActivity's filtered list of QuantifiableHolder items. onCreateView first drops items
 * that already sit on a layer boundary. It then forces rounding and locks the row for products
 * that have a MaterialAccountLayer record for the outlet's account. createList builds one row per
 * remaining item, and typing in a row writes the quantity straight into its holder. NEXT copies
 * those quantities onto the matching orderables and reports completion through
 * OnLayerConfigInteractionListener, so the host must be both a ProductsActivity and that listener.
 */
package za.co.draratia.app.abidirect.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.ProductsActivity;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.db.MaterialAccountLayer;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.utils.TextChangedListener;
import za.co.draratia.app.abidirect.utils.Utils;

public class LayerConfigFragment extends Fragment implements View.OnClickListener {

    private static final CharSequence FRAGMENT_TITLE = "Layer Configuration";

    private OnLayerConfigInteractionListener mListener;
    /**
     * Holds the header plus one row per filtered item; createList empties and refills it.
     */
    private ViewGroup mContainer;
    /**
     * Inflated once and re-added by createList after each removeAllViews, so the header stays the
     * first child.
     */
    private View mHeader;


    public static LayerConfigFragment newInstance() {
        LayerConfigFragment fragment = new LayerConfigFragment();
        return fragment;
    }
    public LayerConfigFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_layer_config, container, false);

        Button mButtonNext = (Button) rootView.findViewById(R.id.cancel_accept_btn_accept);
        mButtonNext.setText("NEXT");
        mButtonNext.setOnClickListener(this);
        rootView.findViewById(R.id.cancel_accept_btn_cancel).setOnClickListener(this);

        // Walks backwards so removing index i does not shift items not yet visited. An item whose
        // quantity is already an exact multiple of its layer size, zero included, needs no
        // configuring and is dropped; with 10 per layer, 20 goes and 25 stays.
        for (int i = getActivityX().getFiltered().size()-1; i >= 0 ; i--) {
            QuantifiableHolder holder = getActivityX().getFiltered().get(i);
            if (holder.getQuantity() % ((ProductLayer)holder.getQuantifiable()).getLayers() == 0){
                getActivityX().getFiltered().remove(i);
            }
        }

        mContainer = (ViewGroup) rootView.findViewById(R.id.layer_config_ll_container);
        mHeader = inflater.inflate(R.layout.component_layer_config_header, null, false);
        mContainer.addView(mHeader);

        int size = getActivityX().getFiltered().size();
        // One MaterialAccountLayer is reused for every item; its product code and account are
        // overwritten before each lookup, so it only carries the query values.
        MaterialAccountLayer materialAccountLayer = new MaterialAccountLayer();
        for (int i = 0; i < size; i++) {

            QuantifiableHolder holder = getActivityX().getFiltered().get(i);
            ProductLayer quantifiable = (ProductLayer) holder.getQuantifiable();
            materialAccountLayer.setProduct_code(quantifiable.getProduct_code());
            materialAccountLayer.setAccount(getActivityX().getOutlet().getAccount());

            // A record for this product and the outlet's account means rounding is forced; items
            // without one keep their quantity and editable flag.
            MaterialAccountLayer mal = AbiApplication.db.materialAccountLayerDAO().getByProductCodeAndAccount(materialAccountLayer.getProduct_code(), materialAccountLayer.getAccount());
            if (mal != null) {
                // With 10 per layer, 3 becomes 10; 25 has remainder 5, which meets half a layer,
                // so it goes to ceilQty; 24 has remainder 4 and goes to floorQty.
                if (holder.getQuantity() < quantifiable.getLayers()) {
                    //if qty is less than layer, set to 1 layer
                    holder.setQuantity((int) quantifiable.getLayers());
                } else {
                    //if qty is more than layer, round to nearest layer
                    if (holder.getQuantity() % quantifiable.getLayers() >= quantifiable.getLayers() / 2) {
                        holder.setQuantity(Utils.ceilQty(holder.getQuantity(), (int) quantifiable.getLayers()));
                    } else {
                        holder.setQuantity(Utils.floorQty(holder.getQuantity(), (int) quantifiable.getLayers()));
                    }
                }
                // createList renders rows with this flag cleared as read-only.
                holder.setEditable(false);
            }
        }

        createList();
        return rootView;
    }

    /**
     * Rebuilds every row from the current filtered list; the header is added back first because
     * removeAllViews drops it too.
     */
    private void createList(){
        mContainer.removeAllViews();
        mContainer.addView(mHeader);
        for (int i = 0; i < getActivityX().getFiltered().size(); i++) {

            final QuantifiableHolder holder = getActivityX().getFiltered().get(i);
            View view = getActivity().getLayoutInflater().inflate(R.layout.config_layer_list_item, null, false);

            ((TextView) view.findViewById(R.id.quantifiable_ls_description)).setText(holder.getQuantifiable().getDescription());
            final EditText mQuantity = ((EditText) view.findViewById(R.id.quantifiable_ls_quantity));
            mQuantity.setText(String.valueOf(holder.getQuantity()));
            // The listener keeps this row's holder, so edits land on the shared object in the
            // activity's list without any separate save step.
            mQuantity.addTextChangedListener(new TextChangedListener(mQuantity) {
                @Override
                public void onTextChanged(CharSequence text, EditText view) {
                    // Empty or non-digit text leaves the last valid quantity in place. Digit
                    // strings above Integer.MAX_VALUE also leave it in place.
                    if (text.length() > 0 && TextUtils.isDigitsOnly(text.toString())) {
                        try {
                            int qty = Integer.parseInt(text.toString());
                            holder.setQuantity(qty);
                        } catch (NumberFormatException e) {
                            // keep the last valid quantity
                        }
                    }
                }
            });

            TextView mUpDown = (TextView) view.findViewById(R.id.adjust_layer_tv_updown);

            // The down and up multiples come from the quantity at build time and are not refreshed
            // as the user types.
            if (holder.isEditable()) {
                int down = Utils.floorQty(holder.getQuantity(), (int) ((ProductLayer) holder.getQuantifiable()).getLayers());
                int up = Utils.ceilQty(holder.getQuantity(), (int) ((ProductLayer) holder.getQuantifiable()).getLayers());
                mUpDown.setText(String.format("Layer down:%d, up:%d", down, up));
            } else {
                mUpDown.setText("This product was forced with layer rounding");
                mQuantity.setEnabled(false);
                mQuantity.setFocusableInTouchMode(false);
                mQuantity.setFocusable(false);
            }

            mContainer.addView(view);
        }
    }


    /**
     * Throws ClassCastException if the host activity is not a ProductsActivity.
     */
    private ProductsActivity getActivityX(){
        return ((ProductsActivity) getActivity());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rethrows with a message naming the interface, so a wrong host fails at attach time
        // rather than on the first click.
        try {
            mListener = (OnLayerConfigInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnLayerConfigInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity after detaching.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set in both onStart and onResume, so the title is restored whichever of these callbacks
        // runs when the fragment comes back.
        getActivity().setTitle(FRAGMENT_TITLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivity().setTitle(FRAGMENT_TITLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_accept_btn_cancel:
                mListener.onLayerConfigCancel();
                break;
            case R.id.cancel_accept_btn_accept:
                checkLayers();
                break;
        }
    }

    /**
     * Copies each filtered quantity onto the orderable that indexOf finds equal to it, and skips
     * filtered items with no match. groupId ends up as the group of the last matched item, or 0 if
     * none matched. It is passed to the activity only in group mode, which
     * LayerConfigGroupFragment.onEditItem turns on.
     */
    private void checkLayers() {
        long groupId = 0;
        for (QuantifiableHolder holder : getActivityX().getFiltered()) {

            ProductLayer quantifiable = ((ProductLayer) holder.getQuantifiable());

            int index = getActivityX().getOrderables().indexOf(holder);
            if (index >= 0) {
                ((QuantifiableHolder) getActivityX().getOrderables().get(index)).setQuantity(holder.getQuantity());
                groupId = quantifiable.getGroup();
            }
        }
        if (getActivityX().isGroup()) getActivityX().setGroupId(groupId);
        // Called even when nothing matched, so NEXT always hands control back to the host.
        mListener.onLayerConfigComplete();
    }

    /**
     * Must be implemented by the host activity; onAttach enforces this.
     */
    public interface OnLayerConfigInteractionListener {
        void onLayerConfigCancel();
        void onLayerConfigComplete();
    }

}
