/*
 * Binds a list of OrderStatus records to list rows, one row per order, and reuses inflated rows
 * through a ViewHolder kept in each row's tag. For each row it looks up the outlet for the order's
 * account in the app database to build the outlet label. It then fills in the order numbers,
 * status, date, amounts and a multi-line message, and shades alternate rows. A readonly flag, set
 * from outside, disables every row.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.OrderStatus;
import za.co.draratia.app.abidirect.beans.db.Outlet;

public class OrderStatusAdapter extends BaseAdapter {

    /**
     * Held by reference from the constructor; getCount, getItem and getView all read it directly.
     */
    private List<OrderStatus> items;
    private LayoutInflater inflater;
    /**
     * When true, isEnabled reports every row as disabled; it starts as false.
     */
    private boolean readonly;
    private Context context;

    public OrderStatusAdapter(Context context, List<OrderStatus> orderStatus) {
        this.items = orderStatus;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context=context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids stay meaningful only while the list order is
        // unchanged.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        OrderStatus entry = items.get(position);
        ViewHolder holder;

        // Only a new row is inflated and has its child views looked up. A recycled row brings its
        // holder in its tag, so every field below must be set on each call, or it would keep the
        // previous row's text.
        if (view == null) {
            view = this.inflater.inflate(R.layout.order_status_list_item, parent, false);
            holder = new ViewHolder();
            holder.mOutletDescrTv = (TextView) view.findViewById(R.id.order_status_list_item_tv_outlet_descr);
            holder.mOrderTv = (TextView) view.findViewById(R.id.order_status_list_item_tv_order_nr);
            holder.mMacOrderTv = (TextView) view.findViewById(R.id.order_status_list_item_tv_mac_order_nr);
            holder.mD365OrderTv = (TextView) view.findViewById(R.id.order_status_list_item_tv_sap_order_nr);
            holder.mOrderStatusTv = (TextView) view.findViewById(R.id.order_status_list_item_tv__order_status);
            holder.mOrderDate = (TextView) view.findViewById(R.id.order_status_list_item_tv_order_date);
            holder.mMessageTv = (TextView) view.findViewById(R.id.order_status_list_item_tv_message);
            holder.amountExclVat = (TextView) view.findViewById(R.id.amount_excl_vat);
            holder.amountInclVat = (TextView) view.findViewById(R.id.amount_incl_vat);
            holder.vatAmount = (TextView) view.findViewById(R.id.vat_amount);
            holder.container = view.findViewById(R.id.order_status_list_container);
            holder.exlc = (LinearLayout) view.findViewById(R.id.excl_view);
            holder.incl = (LinearLayout) view.findViewById(R.id.incl_view);
            holder.vat = (LinearLayout) view.findViewById(R.id.vat_view);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The entry's account is copied into a throwaway Outlet only so it can be passed as the
        // lookup key.
        Outlet outlet=new Outlet();
        outlet.setAccount(entry.getAccount());
        Outlet outlet1=AbiApplication.db.outletDAO().getOutlet(outlet.getAccount());

        // With no stored outlet the label is just the account. With one, description "Shop" and
        // account 12345 give "Shop (12345)".
        if (outlet1!=null)
        {
            holder.mOutletDescrTv.setText(outlet1.getDescription() + " (" + entry.getAccount() + ")");
        }
        else
        {
            holder.mOutletDescrTv.setText(""+entry.getAccount());
        }

        holder.mOrderTv.setText(""+entry.getOrder());
        // A MAC or SAP order number of 0 is shown as blank rather than "0". The else branches
        // clear text left over from a recycled row.
        if(entry.getMacOrder()!=0)
        {
            holder.mMacOrderTv.setText(""+entry.getMacOrder());
        }
        else
        {
            holder.mMacOrderTv.setText("");
        }
        if(entry.getSapOrder()!=0)
        {
            holder.mD365OrderTv.setText(""+entry.getSapOrder());
        }
        else
        {
            holder.mD365OrderTv.setText("");
        }

        String orderStatus=entry.getOrderStatus();
        // A null status is treated as empty so that equals cannot throw; both cases end up as
        // blank text.
        orderStatus = orderStatus == null ? "" : orderStatus;
        if(!orderStatus.equals(""))
        {
            holder.mOrderStatusTv.setText(""+entry.getOrderStatus());
        }
        else
        {
            holder.mOrderStatusTv.setText("");
        }

        holder.mOrderDate.setText("  "+entry.getOrderDate());

        holder.amountExclVat.setText(" R"+entry.getAmount_excl_val());
        holder.amountInclVat.setText(" R"+entry.getAmout_incl_vat());
        holder.vatAmount.setText(" R"+entry.getVat_amount());
        // Amounts are strings. Only the exact text "0" for the VAT-inclusive amount hides all
        // three amount rows, so "0.00" keeps them visible. Visibility is set both ways because
        // rows are recycled.
        if (entry.getAmout_incl_vat().equals("0"))
        {
            holder.exlc.setVisibility(View.GONE);
            holder.incl.setVisibility(View.GONE);
            holder.vat.setVisibility(View.GONE);
        }
        else
        {
            holder.exlc.setVisibility(View.VISIBLE);
            holder.incl.setVisibility(View.VISIBLE);
            holder.vat.setVisibility(View.VISIBLE);
        }
        String message = "";

        // The message is split on commas and each part goes on its own line: "late,short" becomes
        // "late\nshort\n". A message with no comma still gets a trailing newline.
        String[] entry_message = entry.getMessage().toString().split(",");

        for(int i=0;i<entry_message.length;i++)
            message += entry_message[i] + "\n";

        holder.mMessageTv.setText(message);

        // Even positions are white and odd ones faded blue. The colour is set on every call
        // because a recycled row can move between odd and even positions.
        if (position % 2 == 0) {
            holder.container.setBackgroundColor(context.getResources().getColor(android.R.color.white) );
        }
        else
            holder.container.setBackgroundColor( context.getResources().getColor(R.color.faded_blue) );

        return view;
    }

    /**
     * Cached child views of one row, created once at inflation and stored in the row's tag.
     */
    static class ViewHolder {
        View container;
        TextView mOutletAccTv;
        TextView mOutletDescrTv;
        TextView mOrderTv;
        TextView mMacOrderTv;
        TextView mD365OrderTv;
        TextView mOrderStatusTv;
        TextView mOrderDate;
        TextView mMessageTv;
        TextView amountExclVat;
        TextView amountInclVat;
        TextView vatAmount;
        LinearLayout exlc;
        LinearLayout incl;
        LinearLayout vat;
    }

    @Override
    public boolean isEnabled(int position) {
        // With readonly set, every row reports disabled and the list delivers no item clicks;
        // otherwise BaseAdapter's default applies.
        if(readonly) return false;
        return super.isEnabled(position);
    }

    public boolean isReadonly() {
        return readonly;
    }

    public void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }
}
