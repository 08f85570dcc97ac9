/*
 * Shows the fixed "no search result" layout and holds no state or listeners; unlike the other
 * fragments, it is built on the support-library Fragment.
 */
package za.co.draratia.app.abidirect.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import za.co.draratia.app.abidirect.R;

public class NoSearchResultFragment extends Fragment {
    public NoSearchResultFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_no_search_result, container, false);
    }
}
