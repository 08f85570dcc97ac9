/*
 * Binds call-cycle outlets to list rows, one row per OutletCallCycleView, and reuses rows through
 * a ViewHolder kept in the view tag. Each bind fills the name, address, trade class, checklist,
 * LOS and indicator from the entry. It reads the sales office from the outlet stored in the app
 * database for that account, shades alternate rows and shows one of three status markers based on
 * the completed value. A readonly flag disables all rows, and every bound entry is logged as JSON.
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
import za.co.draratia.app.abidirect.beans.db.OutletCallCycleView;
import za.co.draratia.app.abidirect.utils.Globals;

public class OutletListAdapter extends BaseAdapter {
    public static final String ARG_COMPLETE = "complete";

    /**
     * Held by reference from the constructor; getCount, getItem and getView read it directly.
     */
    private List<OutletCallCycleView> items;
    private LayoutInflater inflater;
    private boolean readonly;
    private Context context;
    private List<String> indicators;

    String TAG = "OutletListAdapter";

    public OutletListAdapter(Context context, List<OutletCallCycleView> outlets) {
        this.items = outlets;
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
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        OutletCallCycleView entry = items.get(position);

        ViewHolder holder;

        if (view == null) {
            view = this.inflater.inflate(R.layout.callcycle_list_item, parent, false);
            holder = new ViewHolder();
            holder.outletLos = (TextView) view.findViewById(R.id.list_outlet_los);
            holder.outletName = (TextView) view.findViewById(R.id.list_outlet_name);
            holder.outletAddress = (TextView) view.findViewById(R.id.list_outlet_address);
            holder.outletClassOfTrade = (TextView) view.findViewById(R.id.list_outlet_class_of_trade);
            holder.outletChecklist = (TextView) view.findViewById(R.id.list_outlet_checklist);
            holder.outletIndicator = (TextView) view.findViewById(R.id.list_outlet_indicator);
            holder.unchecked = view.findViewById(R.id.outlet_list_btn_unchecked);
            holder.checked = view.findViewById(R.id.outlet_list_btn_checked);
            holder.exempted = view.findViewById(R.id.outlet_list_btn_exempted);
            holder.salesOffice = (TextView)view.findViewById(R.id.list_outlet_salesOffice);

            // default
            if (entry.getCompleted() == Globals.STATUS_COMPLETED) {
                holder.checked.setVisibility(View.VISIBLE);
                holder.unchecked.setVisibility(View.GONE);
                holder.exempted.setVisibility(View.GONE);
            } else if (entry.getCompleted() == 2) {
                holder.exempted.setVisibility(View.VISIBLE);
                holder.checked.setVisibility(View.GONE);
                holder.unchecked.setVisibility(View.GONE);
            } else {
                holder.exempted.setVisibility(View.GONE);
                holder.checked.setVisibility(View.GONE);
                holder.unchecked.setVisibility(View.VISIBLE);
            }

            holder.container = view.findViewById(R.id.callcycle_list_container);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.outletAddress.setText(entry.getAddress());
        // Description "Shop" and account 12345 give the name "Shop (12345)".
        holder.outletName.setText(entry.getDescription()+" ("+entry.getAccount()+")");
        holder.outletClassOfTrade.setText(entry.getClass_of_trade());
        holder.outletChecklist.setText(entry.getChecklist());
        // The account needs a stored outlet, because the lookup result is read without a null
        // check.
        holder.salesOffice.setText(AbiApplication.db.outletDAO().getOutlet(entry.getAccount()).getSalesOffice());
        holder.outletLos.setText("LOS: "+entry.getLos_name());

        // Even rows are white and odd rows faded blue, reset on every bind because rows are
        // recycled.
        if (position % 2 == 0) {
            holder.container.setBackgroundColor( context.getResources().getColor(android.R.color.white) );
        }
        else
            holder.container.setBackgroundColor( context.getResources().getColor(R.color.faded_blue) );

        // Exactly one marker shows: STATUS_COMPLETED gives the checked mark, 2 the exempted mark,
        // and any other value the unchecked mark.
        if (entry.getCompleted() == Globals.STATUS_COMPLETED) {
            holder.checked.setVisibility(View.VISIBLE);
            holder.unchecked.setVisibility(View.GONE);
            holder.exempted.setVisibility(View.GONE);
        } else if (entry.getCompleted() == 2) {
            holder.exempted.setVisibility(View.VISIBLE);
            holder.checked.setVisibility(View.GONE);
            holder.unchecked.setVisibility(View.GONE);
        } else {
            holder.exempted.setVisibility(View.GONE);
            holder.checked.setVisibility(View.GONE);
            holder.unchecked.setVisibility(View.VISIBLE);
        }

        // The indicator is shown as given and then replaced by "D365" when it is empty. A null
        // indicator makes equals throw, and the catch sets the same "D365" text.
        holder.outletIndicator.setText(entry.getIndicator());

        try
        {
            if (entry.getIndicator().equals(""))
            {
                holder.outletIndicator.setText("D365");
            }
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
            holder.outletIndicator.setText("D365");
        }

        // Serialises the whole entry with Gson on every bind and writes it at error level.
        Log.e(TAG, new Gson().toJson(entry));

        return view;
    }

    /**
     * Child views of one row, found once at inflation and kept in the row's tag.
     */
    static class ViewHolder {
        View container;
        TextView outletName;
        TextView outletAddress;
        TextView outletClassOfTrade;
        TextView outletContactName;
        TextView outletLos;
        View checked;
        View unchecked;
        View exempted;
        TextView outletChecklist;
        TextView outletIndicator;
        TextView salesOffice;
    }

    @Override
    public boolean isEnabled(int position) {
        // With readonly set, every row reports disabled; otherwise BaseAdapter's default applies.
        if(readonly) return false;
        return super.isEnabled(position);
    }

    public boolean isReadonly() {
        return readonly;
    }

    /**
     * Only changes what isEnabled returns; nothing is refreshed here.
     */
    public void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }
}
