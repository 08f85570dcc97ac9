/*
 * Shows the host ProductsActivity's filtered items in a ListView with a header, through
 * LayerConfigGroupListAdapter. Picking a row replaces the filtered list with every orderable in
 * that row's product group, turns on group mode and asks the host to open editing. SKIP and cancel
 * go straight to the host through OnLayerConfigGroupInteractionListener, which the host must
 * implement.
 */
package za.co.draratia.app.abidirect.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import java.util.List;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.ProductsActivity;
import za.co.draratia.app.abidirect.adapters.LayerConfigGroupListAdapter;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;

public class LayerConfigGroupFragment extends Fragment implements View.OnClickListener, LayerConfigGroupListAdapter.OnItemEditListener {

    private static final CharSequence FRAGMENT_TITLE = "Group Layer Configuration";

    private OnLayerConfigGroupInteractionListener mListener;

    private ListView mListView;

    public static LayerConfigGroupFragment newInstance() {
        LayerConfigGroupFragment fragment = new LayerConfigGroupFragment();
        return fragment;
    }
    public LayerConfigGroupFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_layer_config_group, container, false);
        mListView = ((ListView) rootView.findViewById(android.R.id.list));

        Button mButtonNext = (Button) rootView.findViewById(R.id.cancel_accept_btn_accept);
        mButtonNext.setText("SKIP");
        mButtonNext.setOnClickListener(this);
        rootView.findViewById(R.id.cancel_accept_btn_cancel).setOnClickListener(this);

        View header = inflater.inflate(R.layout.component_layer_config_group_header, null, false);
        // The header is added before setAdapter, which older Android versions require for ListView
        // header views.
        mListView.addHeaderView(header);

        // The adapter gets the activity's filtered list, and its edit callbacks come back to
        // onEditItem.
        LayerConfigGroupListAdapter listAdapter = new LayerConfigGroupListAdapter(getFiltered(), getActivity());
        listAdapter.setOnEditItemListener(this);
        mListView.setAdapter(listAdapter);
        return rootView;
    }

    /**
     * Returns the activity's own list, so changes made here are seen by the activity and by
     * LayerConfigFragment.
     */
    private List<QuantifiableHolder> getFiltered(){
        return ((ProductsActivity) getActivity()).getFiltered();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnLayerConfigGroupInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnLayerConfigGroupInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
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
                mListener.onLayerConfigGroupCancel();
                break;
            case R.id.cancel_accept_btn_accept:
                mListener.onLayerConfigGroupSkip();
                break;
        }
    }

    @Override
    public void onEditItem(int position) {
        // The holder is read before clear because clearing the list would lose it; position is
        // used directly as an index into the filtered list.
        QuantifiableHolder holder = getFiltered().get(position);
        getFiltered().clear();
        long group = ((ProductLayer)holder.getQuantifiable()).getGroup();
        // Matches on group id, so the filtered list ends up holding every orderable in the picked
        // item's group; picking an item of group 7 leaves only the group-7 orderables.
        for (QuantifiableHolder orderable : ((ProductsActivity) getActivity()).getOrderables()) {
            if (((ProductLayer)orderable.getQuantifiable()).getGroup() == group){
                getFiltered().add(orderable);
            }
        }
        ((ProductsActivity) getActivity()).setGroup(true);

        // Group mode is set just before this call; LayerConfigFragment.checkLayers reads it to
        // store the group id when editing completes.
        mListener.onLayerConfigGroupEdit();
    }

    /**
     * Must be implemented by the host activity; onAttach enforces this.
     */
    public interface OnLayerConfigGroupInteractionListener {
        void onLayerConfigGroupCancel();
        void onLayerConfigGroupEdit();
        void onLayerConfigGroupSkip();
    }

}
