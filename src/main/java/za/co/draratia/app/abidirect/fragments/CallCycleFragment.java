/*
 * Builds the call cycle screen by inflating its layout and attaching a pager adapter, and keeps no
 * state of its own; OnFragmentEvent declares a callback that hands over a bundle of data.
 */
package za.co.draratia.app.abidirect.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.OutletCallPagerAdapter;

/**
 * Today's call cycle: a pager whose page lists the call cycle outlets (OutletCallInfoFragment).
 */
public class CallCycleFragment extends Fragment {

    public CallCycleFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_call_cycle, container, false);
        ViewPager pager = (ViewPager) v.findViewById(R.id.call_cycle_pager);
        // Built on the child fragment manager, so the page fragments are nested in this fragment
        // and follow its lifecycle rather than the activity's.
        pager.setAdapter(new OutletCallPagerAdapter(getChildFragmentManager()));
        return v;
    }

    public interface OnFragmentEvent {
        void receiveData(Bundle data);
    }
}
