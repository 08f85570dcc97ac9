/*
 * Renders outlet search results as list rows. Each row shows the outlet name, the account with its
 * sales sector, the address, LOS, sales office and an indicator. Rows are inflated once and reused
 * through a ViewHolder in the view tag. The sales office is read from the app database for each
 * bound account, and each result is logged as JSON while it is bound.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.OutletSearchResult;

public class OutletSearchAdapter extends BaseAdapter {
    List<OutletSearchResult> mItems;
    private LayoutInflater mInflater;
    private Context mContext;

    String TAG = "OutletSearchAdapter";

    public OutletSearchAdapter(Context context, List<OutletSearchResult> items) {
        mContext = context;
        mItems = items;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId( int position) {
        return position;
    }

    @Override
    public View getView( final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a new row looks up its child views. The holder is then read back from the tag below
        // for new and recycled rows alike.
        if (convertView == null) {
            convertView = this.mInflater.inflate( R.layout.outlet_search_result_list_item, parent, false);

            holder = new ViewHolder();

            holder.outlet = (TextView) convertView.findViewById(R.id.emergency_outlet);
            holder.account = (TextView) convertView.findViewById(R.id.emergency_account);
            holder.address = (TextView) convertView.findViewById(R.id.emergency_address);
            holder.outletIndicator = (TextView) convertView.findViewById(R.id.emergency_indicator);
            holder.los = (TextView)convertView.findViewById(R.id.emergency_los);
            holder.list_item_background_color = convertView.findViewById(R.id.search_result_item);
            holder.salesOffice = (TextView)convertView.findViewById(R.id.emergency_sales_office);

            convertView.setTag(holder);
        }

        OutletSearchResult result = mItems.get(position);

        Log.e(TAG, "CURRENT: "+new Gson().toJson(result));

        holder = (ViewHolder) convertView.getTag();

        // Even rows are faded blue and odd rows light gray, reset on every bind because rows are
        // recycled.
        if (position % 2 == 0)
            holder.list_item_background_color.setBackgroundColor( mContext.getResources().getColor(R.color.faded_blue) );
        else
            holder.list_item_background_color.setBackgroundColor( mContext.getResources().getColor(R.color.light_gray) );

        holder.outlet.setText(result.getOutletName());
        // Account 12345 with sales sector S1 gives "12345 (S1)".
        holder.account.setText(result.getAccountNumber()+" ("+result.getSalesSector()+")");
        holder.address.setText(result.getAddress());
        holder.los.setText("LOS: "+result.getLos_name());
        // The account needs a stored outlet, because the lookup result is read without a null
        // check.
        holder.salesOffice.setText(AbiApplication.db.outletDAO().getOutlet(result.getAccountNumber()).getSalesOffice());

        // An empty indicator is shown as "D365"; any other value is shown as it is.
        if (result.getIndicatory().equals(""))
        {
            holder.outletIndicator.setText("D365");
        }
        else
        {
            holder.outletIndicator.setText(result.getIndicatory());
        }

        Log.e(TAG, new Gson().toJson(result));
        mItems.set(position, result);

        return convertView;
    }

    /**
     * Child views of one result row, found once at inflation and kept in the row's tag.
     */
    static class ViewHolder {
        View list_item_background_color;
        TextView outlet;
        TextView account;
        TextView outletIndicator;
        TextView address;
        TextView los;
        TextView salesOffice;
    }
}
