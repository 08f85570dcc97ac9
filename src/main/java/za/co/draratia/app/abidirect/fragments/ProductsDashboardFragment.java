package za.co.draratia.app.abidirect.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import za.co.draratia.app.abidirect.R;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link ProductsDashboardFragment.OnProductsDashboardInteractionListener} interface
 * to handle interaction events.
 * Use the {@link ProductsDashboardFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ProductsDashboardFragment extends Fragment implements View.OnClickListener {

    public static final String ARG_NO_ORDER = "no_order";

    private OnProductsDashboardInteractionListener mListener;

    private static final String FRAGMENT_TITLE = "Products Menu";

    public ProductsDashboardFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment ProductsDashboardFragment.
     */
    public static ProductsDashboardFragment newInstance() {
        ProductsDashboardFragment fragment = new ProductsDashboardFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_products_dashboard, container, false);

        View newButton = view.findViewById(R.id.products_dashboard_new_order);
        newButton.setOnClickListener(this);

        View noButton = view.findViewById(R.id.products_dashboard_no_order);
        noButton.setOnClickListener(this);

        return view;
    }

    /**
     * If the fragment has no attached listener, the bundle is silently dropped.
     */
    public void onButtonPressed(Bundle bundle) {
        if (mListener != null) {
            mListener.onOrderOptionSelected(bundle);
        }
    }

    /**
     * The host activity must implement the listener interface. A failed cast is rethrown with the
     * activity's name so the cause is clear.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnProductsDashboardInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnProductsDashboardInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // This is cleared so a detached fragment never calls back into its old activity.
        mListener = null;
    }

    /**
     * Both buttons send a fresh bundle through the same callback. The listener tells them apart
     * only by the int stored under "order_option".
     */
    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.products_dashboard_new_order:
                bundle = new Bundle();
                bundle.putInt("order_option", 218);
                if (mListener != null) {
                    mListener.onOrderOptionSelected(bundle);
                }
                break;

            case R.id.products_dashboard_no_order:
                bundle = new Bundle();
                bundle.putInt("order_option", 24081);
                if (mListener != null) {
                    mListener.onOrderOptionSelected(bundle);
                }
                break;
        }
    }

    /**
     * The title is set in both onStart and onResume, so it is restored whenever the fragment
     * returns to the foreground, for example after back navigation from another screen.
     */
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

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnProductsDashboardInteractionListener {
        void onOrderOptionSelected(Bundle bundle);
    }

}
