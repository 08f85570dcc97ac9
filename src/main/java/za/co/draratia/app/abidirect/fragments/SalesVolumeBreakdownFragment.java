/*
 * Lists the pack groups held in SalesVolumeMainActivity.mBreakdown and opens
 * SalesBreakdownPopupActivity for the group that is tapped. The tapped name is not put in the
 * intent. It is written to the static Globals.ARG_SALES_BREAKDOWN_HEADING just before
 * startActivity, so this field has to be set before the activity starts.
 */
package za.co.draratia.app.abidirect.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.SalesBreakdownPopupActivity;
import za.co.draratia.app.abidirect.activities.SalesVolumeMainActivity;
import za.co.draratia.app.abidirect.beans.db.SalesVolume;
import za.co.draratia.app.abidirect.utils.Globals;

/**
 * A simple {@link Fragment} subclass.
 *
 */
public class SalesVolumeBreakdownFragment extends Fragment implements AdapterView.OnItemClickListener {

	HashMap<String, List<String>> listDataChild;
	List<String> listDataHeader;

	String entry = "";
	
	String noInternet = "";
	/**
	 * This list view shares its name with the activity's static list that feeds it.
	 */
	ListView mBreakdown;
	private ArrayAdapter<String> mBreakdownAdapter;


	public SalesVolumeBreakdownFragment() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
				View v = inflater.inflate(R.layout.fragment_sales_breakdown, container, false);


		mBreakdown = (ListView)v.findViewById(R.id.sales_breakdown_list);
		// When the activity's list has no entries, this empty view is shown in place of the rows.
		mBreakdown.setEmptyView(v.findViewById(R.id.sales_breakdown_empty_view));

		mBreakdown.setOnItemClickListener(new ItemClickListener());

		List<String> data = new ArrayList<>();

		// Pack group names are copied once, when the view is created. Later changes to the
		// activity's list appear only after the view is rebuilt.
		for (SalesVolume s: SalesVolumeMainActivity.mBreakdown) {
			data.add(s.getPackGroup());
		}

		mBreakdownAdapter = new ArrayAdapter<>(getActivity(), R.layout.general_one_column_list, data);



		mBreakdown.setAdapter(mBreakdownAdapter);

				
		return v;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}



	private class ItemClickListener implements AdapterView.OnItemClickListener

	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{

			//go fetch the details
			Globals.ARG_SALES_BREAKDOWN_HEADING = mBreakdownAdapter.getItem(position).toString();

			// The shared heading field is set on the line above, so it is already in place when
			// the popup starts.
			Intent intent = new Intent(getActivity(),SalesBreakdownPopupActivity.class);
			startActivity(intent);


		}
	}



}
