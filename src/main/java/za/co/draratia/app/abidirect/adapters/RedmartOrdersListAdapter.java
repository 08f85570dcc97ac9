/*
 * Shows order summaries, one row per order, with a labelled account, reference number and date and
 * alternating background shading. A row's views are looked up once, when it is inflated, and kept
 * in a ViewHolder in the row's tag; every getView call then refreshes the shading and text.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.RedmartOrders;

public class RedmartOrdersListAdapter extends BaseAdapter {

	private Context mContext;
	private List<RedmartOrders> mItems;

	public RedmartOrdersListAdapter(Context ctx, List<RedmartOrders> items) {

		mContext = ctx;
		mItems = items;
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
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		// A recycled row already carries its holder in its tag, so the findViewById lookups run
		// only for new rows.
		if (convertView == null) {

			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.redmart_orders_list, parent,
					false);
			holder = new ViewHolder();
			holder.account = (TextView) convertView.findViewById(R.id.redmart_account);
			holder.referenceNo = (TextView) convertView.findViewById(R.id.redmart_reference);
			holder.date = (TextView) convertView.findViewById(R.id.redmart_date);
			holder.container = convertView.findViewById(R.id.redmart_list_container);
			convertView.setTag(holder);

		} else {

			holder = (ViewHolder) convertView.getTag();
		}

		// Shading is chosen from the current position on every call. Even positions
		// are white and odd positions faded blue.
		if (position % 2 == 0){
			holder.container.setBackgroundColor(mContext.getResources().getColor(android.R.color.white));
		}else{
			holder.container.setBackgroundColor(mContext.getResources().getColor(R.color.faded_blue));
		}

		RedmartOrders order = mItems.get(position);
		// Each label is built with String.format, so an account of "A12" shows as "Account: A12",
		// and a null field shows as "null".
		holder.account.setText(String.format("Account: %s", order.getAccount()));
		holder.referenceNo.setText(String.format("Reference No: %s", order.getReference_no()));
		holder.date.setText(String.format("Order Date: %s", order.getDate()));

		return convertView;
	}

	private static final class ViewHolder {

		TextView account;
		TextView referenceNo;
		TextView date;
		View container;
	}

}
