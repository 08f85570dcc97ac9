/*
 * Shows the current outlet's description, taken from the session, and three string lists (orders,
 * ullages and FBRs) passed in the arguments. Each list is shown as one newline-separated block.
 * Callers build the Bundle with the ARG_ keys and pass it to newInstance. The host must implement
 * an empty listener interface.
 */
package za.co.draratia.app.abidirect.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class OrderHistoryDetailsFragment extends Fragment {
    // the fragment initialization parameters
    public static final String ARG_ORDERS = "orders";
    public static final String ARG_ULLAGES = "ullages";
    public static final String ARG_FBRS = "fbrs";

    private ArrayList<String> mOrders;
    private ArrayList<String> mUllages;
    private ArrayList<String> mFbrs;

    private OrderHistoryDetailsInteractionListener mListener;

    public OrderHistoryDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * The Bundle is stored as-is; the lists are read from it later, in onCreate.
     */
    public static OrderHistoryDetailsFragment newInstance(Bundle args) {
        OrderHistoryDetailsFragment fragment = new OrderHistoryDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists are read once here, and onCreateView only formats these fields.
        if (getArguments() != null) {
            mOrders = getArguments().getStringArrayList(ARG_ORDERS);
            mUllages = getArguments().getStringArrayList(ARG_ULLAGES);
            mFbrs = getArguments().getStringArrayList(ARG_FBRS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_history_details, container, false);

        TextView shop = (TextView) view.findViewById(R.id.order_history_details_tv_shop);
        // The shop name comes from the saved session's outlet, not from the arguments.
        shop.setText(new SessionManager(getActivity()).getOutletInfo().getDescription());

        TextView orders = (TextView) view.findViewById(R.id.order_history_details_tv_orders);
        // Each entry is followed by a newline and the result is trimmed, so ["A","B"] becomes
        // "A\nB" and an empty list gives "".
        StringBuffer sb = new StringBuffer();

        for (String s : mOrders) {
            sb.append(s).append("\n");
        }
        orders.setText(sb.toString().trim());

        TextView ullages = (TextView) view.findViewById(R.id.order_history_details_tv_ullages);
        sb = new StringBuffer();
        for (String s : mUllages) {
            sb.append(s).append("\n");
        }
        ullages.setText(sb.toString().trim());

        TextView fbrs = (TextView) view.findViewById(R.id.order_history_details_tv_fbrs);
        sb = new StringBuffer();
        for (String s : mFbrs) {
            sb.append(s).append("\n");
        }
        fbrs.setText(sb.toString().trim());

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The interface declares no methods, but the host must still implement it, or
            // attaching fails with a ClassCastException.
            mListener = (OrderHistoryDetailsInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OrderHistoryDetailsInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface OrderHistoryDetailsInteractionListener {
    }
}
