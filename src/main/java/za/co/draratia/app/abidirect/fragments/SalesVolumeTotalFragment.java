/*
 * Shows the sales volume totals in a grid of eighteen text views. The grid covers the mtd and ytd
 * periods, each for sales, indirect and total quantity, with this, last and change columns for
 * each. onCreateView first looks up every view, then fills the views from
 * SalesVolumeMainActivity.mTotal. Those values are read only at that moment, and nothing updates
 * the grid afterwards, so new totals appear only when the view is created again.
 */
package za.co.draratia.app.abidirect.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.SalesVolumeMainActivity;
import za.co.draratia.app.abidirect.beans.db.SalesVolume;

/**
 * A simple {@link Fragment} subclass.
 *
 */
public class SalesVolumeTotalFragment extends Fragment {

    /**
     * Each group of three fields holds one row of the grid. Field name, layout id and getter line
     * up: for example, mtdSalesQtyThis is bound to sales_total_mtd_sales_qty_this and filled from
     * getMtdSalesQtyThis.
     */
    TextView mtdSalesQtyThis;
    TextView mtdSalesQtyLast;
    TextView mtdSalesQtyChange;

    TextView ytdSalesQtyThis;
    TextView ytdSalesQtyLast;
    TextView ytdSalesQtyChange;

    TextView mtdIndirectQtyThis;
    TextView mtdIndirectQtyLast;
    TextView mtdIndirectQtyChange;

    TextView ytdIndirectQtyThis;
    TextView ytdIndirectQtyLast;
    TextView ytdIndirectQtyChange;

    TextView mtdTotalQtyThis;
    TextView mtdTotalQtyLast;
    TextView mtdTotalQtyChange;

    TextView ytdTotalQtyThis;
    TextView ytdTotalQtyLast;
    TextView ytdTotalQtyChange;


	public SalesVolumeTotalFragment() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.fragment_sales_total, container, false);


        // All lookups must finish before the loop below, which writes to every one of these
        // fields.
        mtdSalesQtyThis = (TextView) rootView.findViewById(R.id.sales_total_mtd_sales_qty_this);
        mtdSalesQtyLast = (TextView) rootView.findViewById(R.id.sales_total_mtd_sales_qty_last);
        mtdSalesQtyChange = (TextView) rootView.findViewById(R.id.sales_total_mtd_sales_qty_change);

        ytdSalesQtyThis = (TextView) rootView.findViewById(R.id.sales_total_ytd_sales_qty_this);
        ytdSalesQtyLast = (TextView) rootView.findViewById(R.id.sales_total_ytd_sales_qty_last);
        ytdSalesQtyChange = (TextView) rootView.findViewById(R.id.sales_total_ytd_sales_qty_change);


        mtdIndirectQtyThis = (TextView) rootView.findViewById(R.id.sales_total_mtd_indirect_qty_this);
        mtdIndirectQtyLast = (TextView) rootView.findViewById(R.id.sales_total_mtd_indirect_qty_last);
        mtdIndirectQtyChange = (TextView) rootView.findViewById(R.id.sales_total_mtd_indirect_qty_change);

        ytdIndirectQtyThis = (TextView) rootView.findViewById(R.id.sales_total_ytd_indirect_qty_this);
        ytdIndirectQtyLast = (TextView) rootView.findViewById(R.id.sales_total_ytd_indirect_qty_last);
        ytdIndirectQtyChange = (TextView) rootView.findViewById(R.id.sales_total_ytd_indirect_qty_change);


        mtdTotalQtyThis = (TextView) rootView.findViewById(R.id.sales_total_mtd_total_qty_this);
        mtdTotalQtyLast = (TextView) rootView.findViewById(R.id.sales_total_mtd_total_qty_last);
        mtdTotalQtyChange = (TextView) rootView.findViewById(R.id.sales_total_mtd_total_qty_change);

        ytdTotalQtyThis = (TextView) rootView.findViewById(R.id.sales_total_ytd_total_qty_this);
        ytdTotalQtyLast = (TextView) rootView.findViewById(R.id.sales_total_ytd_total_qty_last);
        ytdTotalQtyChange = (TextView) rootView.findViewById(R.id.sales_total_ytd_total_qty_change);

        // Each pass overwrites all eighteen views. If mTotal holds two entries, only the second
        // entry's values stay visible. If it holds none, the views keep the text they have in the
        // layout.
        for (SalesVolume s: SalesVolumeMainActivity.mTotal) {
            mtdSalesQtyThis.setText(s.getMtdSalesQtyThis());
            mtdSalesQtyLast.setText(s.getMtdSalesQtyLast());
            mtdSalesQtyChange.setText(s.getMtdSalesQtyChange());

            ytdSalesQtyThis.setText(s.getYtdSalesQtyThis());
            ytdSalesQtyLast.setText(s.getYtdSalesQtyLast());
            ytdSalesQtyChange.setText(s.getYtdSalesQtyChange());


            mtdIndirectQtyThis.setText(s.getMtdIndirectQtyThis());
            mtdIndirectQtyLast.setText(s.getMtdIndirectQtyLast());
            mtdIndirectQtyChange.setText(s.getMtdIndirectQtyChange());

            ytdIndirectQtyThis.setText(s.getYtdIndirectQtyThis());
            ytdIndirectQtyLast.setText(s.getYtdIndirectQtyLast());
            ytdIndirectQtyChange.setText(s.getYtdIndirectQtyChange());


            mtdTotalQtyThis.setText(s.getMtdTotalQtyThis());
            mtdTotalQtyLast.setText(s.getMtdTotalQtyLast());
            mtdTotalQtyChange.setText(s.getMtdTotalQtyChange());

            ytdTotalQtyThis.setText(s.getYtdTotalQtyThis());
            ytdTotalQtyLast.setText(s.getYtdTotalQtyLast());
            ytdTotalQtyChange.setText(s.getYtdTotalQtyChange());
        }

		// The returned view already holds the totals, because they were filled in before it is
		// attached.
		return rootView;
	}


}
