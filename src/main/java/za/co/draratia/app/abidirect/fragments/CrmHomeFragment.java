/*
 * Shows the outlet hub as a two-column grid of tiles. onCreateView only sets up the RecyclerView,
 * and each onResume rebuilds the tile list from SessionManager and attaches a new ItemsAdapter, so
 * tile icons reflect the current session whenever the screen returns. Several icons switch to a
 * disabled variant depending on outlet and session state. Scrolling the grid clears focus from
 * whatever view in the activity has it.
 */
package za.co.draratia.app.abidirect.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.ItemsAdapter;
import za.co.draratia.app.abidirect.beans.Item;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class CrmHomeFragment extends Fragment {

    String TAG = CrmHomeFragment.class.getSimpleName();

    private RecyclerView recyclerView;
    private List<Item> items;

    /**
     * Returns a new instance with someText stored as the "msg" argument.
     */
    public static CrmHomeFragment newInstance(String someText) {
        CrmHomeFragment fragment = new CrmHomeFragment();
        Bundle args = new Bundle();
        args.putString("msg", someText);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_crm_home, container, false);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);

        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);

        return v;
    }

    /**
     * Tiles are added in a fixed order, so the grid order follows this method; some tiles only
     * switch icon, and none are left out.
     */
    private void populate(){
        items = new ArrayList<>();
        final SessionManager sessionManager = new SessionManager(getContext());

        // Show_order_indicator must be non-null; a value of "0" selects the disabled new-order
        // icon.
        if(sessionManager.getOutletInfo().getShow_order_indicator().equals("0"))
            items.add(new Item(getResources().getString(R.string.newOrder), R.drawable.ic_new_order_vec_disabled));
        else
            items.add(new Item(getResources().getString(R.string.newOrder), R.drawable.ic_new_order_vec));

        items.add(new Item(getResources().getString(R.string.noOrder), R.drawable.ic_no_order_vec));
        items.add(new Item(getResources().getString(R.string.stockTake), R.drawable.ic_stock_take_vec));

        // Both cooler tiles use disabled icons when the session is not at an outlet.
        if(sessionManager.isAtOutlet()) {
            items.add(new Item(getResources().getString(R.string.coolerVerify), R.drawable.ic_cooler_vec));
            items.add(new Item(getResources().getString(R.string.coolerRepair), R.drawable.ic_freezer_repair));
        }
        else {
            items.add(new Item(getResources().getString(R.string.coolerVerify), R.drawable.ic_no_cooler_vec));
            items.add(new Item(getResources().getString(R.string.coolerRepair), R.drawable.ic_freezer_repair_disabled));
        }

        items.add(new Item(getResources().getString(R.string.coolerHistory), R.drawable.ic_refrigerator_history));

        items.add(new Item(getResources().getString(R.string.callDate), R.drawable.ic_f_call_dates_vec));
        items.add(new Item(getResources().getString(R.string.salesVolume), R.drawable.ic_sales_volume_vec));
        items.add(new Item(getResources().getString(R.string.media), R.drawable.ic_media_vec));
        items.add(new Item(getResources().getString(R.string.orderHistory), R.drawable.ic_order_history_vec));

        // A null link, an empty string or the literal text "null" all count as having no link and
        // select the no-link icon.
        if(sessionManager.getOutletInfo().getLos_link() == null ||
                sessionManager.getOutletInfo().getLos_link().equals("") ||
                sessionManager.getOutletInfo().getLos_link().equals("null"))
            items.add(new Item(getResources().getString(R.string.los), R.drawable.ic_no_los));
        else
            items.add(new Item(getResources().getString(R.string.los), R.drawable.ic_look_success_vec));

        items.add(new Item(getResources().getString(R.string.turnTime), R.drawable.ic_turn_around_vec));
        items.add(new Item(getResources().getString(R.string.redmartOrder), R.drawable.ic_shopping_cart_trolley));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed view be collected; onResume relies on
        // onCreateView having set it again first.
        recyclerView = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt on every resume, so changes to outlet or session state show up after
        // returning to this screen.
        populate();

        ItemsAdapter adapter = new ItemsAdapter(items, getActivity());
        recyclerView.setAdapter(adapter);

        // View.setOnScrollChangeListener exists only from API 23 (M); older devices use the
        // RecyclerView scroll listener instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {


                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // drop focus from the focused view while scrolling
                    View view = getActivity().getCurrentFocus();
                    if (view != null) {
                        view.clearFocus();
                    }

                }
            });

        } else {
            // implement below API version 23 (using onScrollListener)
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    Log.e(TAG, "On Scroll....");

                    View view = getActivity().getCurrentFocus();
                    if (view != null) {
                        view.clearFocus();
                    }

                }
            });
        }

    }
}
