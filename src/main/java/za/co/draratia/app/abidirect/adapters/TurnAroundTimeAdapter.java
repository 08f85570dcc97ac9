/*
 * Shows turnaround times as rows, each with a year-to-date value and a most recent value on
 * alternating white and faded blue backgrounds. A row's views are found once and cached in a
 * ViewHolder in its tag. A readonly flag, off until setReadonly is called, makes every row report
 * itself as disabled.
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
import za.co.draratia.app.abidirect.beans.db.TurnAroundTime;

public class TurnAroundTimeAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<TurnAroundTime> items;

    private boolean readonly;

    public TurnAroundTimeAdapter(Context context, List<TurnAroundTime> tat) {
        this.items = tat;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TurnAroundTime tat = items.get(position);

        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.turn_around_time_list_item, parent, false);
            holder = new ViewHolder();

            holder.ytd = (TextView) convertView.findViewById(R.id.turn_around_time_list_item_tv_ytd);
            holder.mostRecent = (TextView) convertView.findViewById(R.id.turn_around_time_list_item_tv_most_recent);
            holder.container = convertView.findViewById(R.id.turn_around_time_list_item_container);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.ytd.setText(tat.getYtdInMinutes());
        holder.mostRecent.setText(tat.getMostRecent());

        // Shading follows the position of each call, so a recycled row takes the colour of its new
        // slot: position 4 is white and position 5 faded blue.
        if (position % 2 == 0)
            holder.container.setBackgroundColor(context.getResources().getColor(android.R.color.white));
        else
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.faded_blue));

        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {

        // While readonly, every row reports itself disabled; otherwise BaseAdapter's default
        // applies, which returns true.
        if (readonly) {
            return false;
        } else {
            return super.isEnabled(position);
        }

    }

    public boolean isReadonly() {
        return readonly;
    }

    /**
     * Only the flag is changed; nothing here notifies the list that the rows' enabled state has
     * changed.
     */
    public void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }

    static class ViewHolder {

        TextView ytd;
        TextView mostRecent;
        View container;
    }
}
