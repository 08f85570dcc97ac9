/*
 * Shows a two-column grid of fixed menu tiles through ItemsAdapter, each tile a string-resource
 * label with a vector icon. populate builds the five items before the adapter is created, because
 * the adapter receives that list in onCreateView.
 */
package za.co.draratia.app.abidirect.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.ItemsAdapter;
import za.co.draratia.app.abidirect.beans.Item;

public class CrmOtherFragment extends Fragment {
    private RecyclerView recyclerView;
    private List<Item> items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crm_other, container, false);
        // Must run before the adapter is built. It calls getResources, which needs the fragment to
        // be attached, as it is during onCreateView.
        populate();

        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(),2);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // The tile count never changes after populate, so RecyclerView can skip re-measuring
        // itself when its items change.
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(mLayoutManager);

        ItemsAdapter adapter = new ItemsAdapter(items,getActivity());
        recyclerView.setAdapter(adapter);

        return view;
    }

    private void populate()
    {
        items = new ArrayList<>();

        // The order of these calls is the order on screen: the grid fills each row of two left to
        // right, then moves to the next row.
        items.add(new Item(getResources().getString(R.string.actionPoint),R.drawable.ic_action_point_vec));
        items.add(new Item(getResources().getString(R.string.credit),R.drawable.ic_credit_data_vec));
        items.add(new Item(getResources().getString(R.string.redScore),R.drawable.ic__red_score_vec));
        items.add(new Item(getResources().getString(R.string.pda),R.drawable.ic_pda_vec));
        items.add(new Item(getResources().getString(R.string.lsm),R.drawable.ic_lsm_vec));
    }

    /**
     * Returns a new instance with the given text stored as the "msg" argument.
     */
    public static CrmOtherFragment newInstance(String text) {

        CrmOtherFragment fragment = new CrmOtherFragment();
        Bundle b = new Bundle();
        b.putString("msg", text);

        fragment.setArguments(b);

        return fragment;
    }
}
