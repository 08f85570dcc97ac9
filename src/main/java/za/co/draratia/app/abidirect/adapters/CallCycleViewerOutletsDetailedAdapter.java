/*
 * Binds a list of outlets to rows and caches each row's views in a ViewHolder stored in the view
 * tag. Each row shows the name with its account, the address, class of trade, LOS name, sales
 * office, checklist description and indicator. Backgrounds alternate between white and faded blue.
 * The checklist description comes from a database query on every bind, and each outlet is logged
 * as JSON. Setting readonly disables every row.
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
import za.co.draratia.app.abidirect.beans.db.Checklist;
import za.co.draratia.app.abidirect.beans.db.Outlet;

public class CallCycleViewerOutletsDetailedAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, so getCount and getView read the list's current contents.
     */
    private List<Outlet> items;
    private boolean readonly;

    String TAG=CallCycleViewerOutletsDetailedAdapter.class.getSimpleName();

    public CallCycleViewerOutletsDetailedAdapter(Context context, List<Outlet> outletList) {
        items = outletList;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        return items.get(index);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        Outlet outlet = items.get(position);

        // Only a freshly inflated row looks up its views. Recycled rows reuse the holder from the
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.callcycle_viewer_detailed_item, parent, false);

            holder = new ViewHolder();

            holder.outletName = (TextView) convertView.findViewById(R.id.list_outlet_name);
            holder.outletAddress = (TextView) convertView.findViewById(R.id.list_outlet_address);
            holder.outletClassOfTrade = (TextView) convertView.findViewById(R.id.list_outlet_class_of_trade);
            holder.outletChecklist = (TextView) convertView.findViewById(R.id.list_outlet_checklist);
            holder.outletIndicator = (TextView) convertView.findViewById(R.id.list_outlet_indicator);
            holder.container = convertView.findViewById(R.id.callcycle_list_container);
            holder.losName=convertView.findViewById(R.id.list_outlet_los_name);
            holder.salesOffice=convertView.findViewById(R.id.list_outlet_sales_office);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.outletAddress.setText(outlet.getAddress());
        // For example, description "Shop" and account "123" display as "Shop (123)".
        holder.outletName.setText(outlet.getDescription()+" (" + outlet.getAccount() + ")" );
        holder.outletClassOfTrade.setText(outlet.getClass_of_trade());
        holder.losName.setText("LOS:"+outlet.getLos_name());
        holder.salesOffice.setText(outlet.getSalesOffice());

        // This is a database lookup for every row bound. The checklist text is cleared when no
        // match is found.
        Checklist checklist = AbiApplication.db.checklistDAO().getChecklist(outlet.getChecklist_id());
        if (checklist != null) {
            holder.outletChecklist.setText(checklist.getDescription());
        } else {
            holder.outletChecklist.setText("");
        }
        // The colour is set on every bind because a recycled row keeps the colour of the position
        // it last showed.
        if (position%2==0) {
            holder.container.setBackgroundColor(context.getResources().getColor(android.R.color.white));
        }else{
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.faded_blue));
        }

        holder.outletIndicator.setText(outlet.getMlp_indicator());

        // An empty indicator shows "D365". A null indicator makes equals throw, and the catch
        // leaves the text as set just above.
        try {
            if (outlet.getMlp_indicator().equals("")){
                holder.outletIndicator.setText("D365");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Every bound row is serialised to JSON and written to the error log.
        Gson gson = new Gson();
        Log.e(TAG, gson.toJson(outlet));

        return convertView;
    }


    /**
     * Readonly makes every row non-clickable. Otherwise the default from BaseAdapter applies.
     */
    @Override
    public boolean isEnabled(int position) {
        if (isReadonly())
            return false;
        return super.isEnabled(position);
    }

    public boolean isReadonly() {
        return readonly;
    }

    public void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }

    /**
     * Holds the row's views after one lookup per inflated row.
     */
    static class ViewHolder {
        TextView outletName;
        TextView outletAddress;
        TextView outletContactName;
        TextView outletClassOfTrade;
        TextView outletChecklist;
        TextView outletIndicator;
        TextView losName;
        TextView salesOffice;
        View container;
    }
}
