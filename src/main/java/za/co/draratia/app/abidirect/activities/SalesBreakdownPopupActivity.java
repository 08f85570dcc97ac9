/*
 * Shows month-to-date and year-to-date quantities for one pack group as this period, last period
 * and change, in three groups: sales, indirect and total. The pack group name is taken from
 * Globals.ARG_SALES_BREAKDOWN_HEADING and also becomes the heading. The figures are looked up in
 * the static SalesVolumeMainActivity.mBreakdown list, which this screen reads but never fills, so
 * the caller must set both values before starting the screen.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.SalesVolume;
import za.co.draratia.app.abidirect.utils.Globals;

public class SalesBreakdownPopupActivity extends Activity {

    public static List<SalesVolume> mBreakdown = new ArrayList<>();
    public static String ARG_HEADING;

    /**
     * Each of the three groups of views holds the this, last and change values for MTD and YTD.
     */
    TextView mtdSalesQtyThis, mtdSalesQtyLast, mtdSalesQtyChange,
        ytdSalesQtyThis, ytdSalesQtyLast, ytdSalesQtyChange;

    TextView mtdIndirectQtyThis, mtdIndirectQtyLast, mtdIndirectQtyChange,
            ytdIndirectQtyThis, ytdIndirectQtyLast, ytdIndirectQtyChange;

    TextView mtdTotalQtyThis, mtdTotalQtyLast, mtdTotalQtyChange,
            ytdTotalQtyThis, ytdTotalQtyLast, ytdTotalQtyChange;

    TextView mHeading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list item layout is used as the whole screen content.
        setContentView(R.layout.sales_breakdown_list_item);

        // Hiding the action bar leaves only the breakdown on screen.
        getActionBar().hide();

        mHeading = (TextView)findViewById(R.id.sales_breakdown_heading);

        mtdSalesQtyThis = (TextView)findViewById(R.id.sales_breakdown_mtd_sales_qty_this);
        mtdSalesQtyLast = (TextView)findViewById(R.id.sales_breakdown_mtd_sales_qty_last);
        mtdSalesQtyChange = (TextView)findViewById(R.id.sales_breakdown_mtd_sales_qty_change);
        ytdSalesQtyThis = (TextView)findViewById(R.id.sales_breakdown_ytd_sales_qty_this);
        ytdSalesQtyLast = (TextView)findViewById(R.id.sales_breakdown_ytd_sales_qty_last);
        ytdSalesQtyChange = (TextView)findViewById(R.id.sales_breakdown_ytd_sales_qty_change);

        mtdIndirectQtyThis = (TextView)findViewById(R.id.sales_breakdown_mtd_indirect_qty_this);
        mtdIndirectQtyLast = (TextView)findViewById(R.id.sales_breakdown_mtd_indirect_qty_last);
        mtdIndirectQtyChange = (TextView)findViewById(R.id.sales_breakdown_mtd_indirect_qty_change);
        ytdIndirectQtyThis = (TextView)findViewById(R.id.sales_breakdown_ytd_indirect_qty_this);
        ytdIndirectQtyLast = (TextView)findViewById(R.id.sales_breakdown_ytd_indirect_qty_last);
        ytdIndirectQtyChange = (TextView)findViewById(R.id.sales_breakdown_ytd_indirect_qty_change);

        mtdTotalQtyThis = (TextView)findViewById(R.id.sales_breakdown_mtd_total_qty_this);
        mtdTotalQtyLast = (TextView)findViewById(R.id.sales_breakdown_mtd_total_qty_last);
        mtdTotalQtyChange = (TextView)findViewById(R.id.sales_breakdown_mtd_total_qty_change);
        ytdTotalQtyThis = (TextView)findViewById(R.id.sales_breakdown_ytd_total_qty_this);
        ytdTotalQtyLast = (TextView)findViewById(R.id.sales_breakdown_ytd_total_qty_last);
        ytdTotalQtyChange = (TextView)findViewById(R.id.sales_breakdown_ytd_total_qty_change);

        // The same global value serves as the visible heading and as the lookup key in the loop
        // below.
        mHeading.setText(Globals.ARG_SALES_BREAKDOWN_HEADING);

        // If no entry matches, the views keep the text from the layout. If several entries match,
        // the last one wins because each overwrites the views.
        for(SalesVolume salesVolume:SalesVolumeMainActivity.mBreakdown) {

            // getPackGroup must return a non-null value for every entry, because equals is called
            // on it.
            if (salesVolume.getPackGroup().equals(Globals.ARG_SALES_BREAKDOWN_HEADING)) {

                // The sales group is filled first, then the indirect group, then the total group,
                // each in the order MTD this, last, change and YTD this, last, change.
                mtdSalesQtyThis.setText(salesVolume.getMtdSalesQtyThis());
                mtdSalesQtyLast.setText(salesVolume.getMtdSalesQtyLast());
                mtdSalesQtyChange.setText(salesVolume.getMtdSalesQtyChange());
                ytdSalesQtyThis.setText(salesVolume.getYtdSalesQtyThis());
                ytdSalesQtyLast.setText(salesVolume.getYtdSalesQtyLast());
                ytdSalesQtyChange.setText(salesVolume.getYtdSalesQtyChange());

                mtdIndirectQtyThis.setText(salesVolume.getMtdIndirectQtyThis());
                mtdIndirectQtyLast.setText(salesVolume.getMtdIndirectQtyLast());
                mtdIndirectQtyChange.setText(salesVolume.getMtdIndirectQtyChange());
                ytdIndirectQtyThis.setText(salesVolume.getYtdIndirectQtyThis());
                ytdIndirectQtyLast.setText(salesVolume.getYtdIndirectQtyLast());
                ytdIndirectQtyChange.setText(salesVolume.getYtdIndirectQtyChange());

                mtdTotalQtyThis.setText(salesVolume.getMtdTotalQtyThis());
                mtdTotalQtyLast.setText(salesVolume.getMtdTotalQtyLast());
                mtdTotalQtyChange.setText(salesVolume.getMtdTotalQtyChange());
                ytdTotalQtyThis.setText(salesVolume.getYtdTotalQtyThis());
                ytdTotalQtyLast.setText(salesVolume.getYtdTotalQtyLast());
                ytdTotalQtyChange.setText(salesVolume.getYtdTotalQtyChange());
            }
        }
    }
}
