/*
 * Shows one row per OrderHistoryView with its order and delivery dates, order number, total cases
 * and MyCCBA reference, reusing row views through a ViewHolder. The reference line is hidden when
 * the reference is empty.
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
import za.co.draratia.app.abidirect.beans.OrderHistoryView;

public class OrderHistoryListAdapter extends BaseAdapter {

    private Context mContext;
    private List<OrderHistoryView> mItems;

    public OrderHistoryListAdapter(Context ctx, List<OrderHistoryView> items){
        mContext = ctx;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return  mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A new row is inflated, with the parent used only for layout parameters, when no view is
        // offered for reuse.
        if( convertView == null ) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(  Context.LAYOUT_INFLATER_SERVICE );
            convertView = inflater.inflate(R.layout.order_history_list_item, parent, false);

            holder = new ViewHolder();
            holder.orderDate = (TextView) convertView.findViewById(R.id.order_history_ls_tv_order_date);
            holder.deliveryDate = (TextView) convertView.findViewById(R.id.order_history_ls_tv_delivery_date);
            holder.orderNo = (TextView) convertView.findViewById(R.id.order_history_ls_tv_order);
            holder.numCases = (TextView) convertView.findViewById(R.id.order_history_ls_tv_total_cases);
            holder.myCCBARef = (TextView) convertView.findViewById(R.id.order_history_ls_tv_myccba_ref);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Row text is set on every bind, for both new and recycled views.
        OrderHistoryView order = mItems.get(position);

        holder.deliveryDate.setText(String.format("Delivery Date: %s", order.getDeliveryDate()));
        holder.orderDate.setText(String.format("Order Date: %s", order.getOrderDate()));
        // %d needs integer values from getNumCases and getId, or String.format throws
        // IllegalFormatConversionException; for example, id 42 shows "Order #42".
        holder.numCases.setText(String.format("Total Cases: %d", order.getNumCases()));
        holder.orderNo.setText(String.format("Order #%d", order.getId()));
        holder.myCCBARef.setText(String.format("MyCCBA ref: %s", order.getMyCCBAref()));

        // An empty reference hides the line; getMyCCBAref must not return null, since isEmpty is
        // called on its result.
        if(order.getMyCCBAref().isEmpty() || order.getMyCCBAref().equals("")){
            holder.myCCBARef.setVisibility(View.GONE);
        } else {
            // recycled rows may have been hidden for an earlier order
            holder.myCCBARef.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Holds the row's five text views on the row view's tag, so recycled rows skip findViewById.
     */
    private static final class ViewHolder {
        TextView orderDate;
        TextView deliveryDate;
        TextView orderNo;
        TextView numCases;
        TextView myCCBARef;
    }
}
