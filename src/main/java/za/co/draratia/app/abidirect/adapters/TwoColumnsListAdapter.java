/*
 * Binds a list of TwoColumned items to a ListView. The count and the items come straight from the
 * held list, and getView inflates the row layout only when no recycled view is offered, then
 * writes column1 and column2 from the item at that position. The layout id is fixed at
 * construction, so a subclass can supply a wider row and fill more columns after calling this
 * getView.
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
import za.co.draratia.app.abidirect.interfaces.TwoColumned;

/**
 * ListView adapter showing each entry's two columns side by side.
 */
public class TwoColumnsListAdapter extends BaseAdapter {

    private Context mContext;
    private List<? extends TwoColumned> mItems;
    private int mLayout;

    public TwoColumnsListAdapter(Context ctx, List<TwoColumned> items) {
        this(ctx, items, R.layout.two_columns_list_item);
    }

    protected TwoColumnsListAdapter(Context ctx, List<? extends TwoColumned> items, int layout) {
        mContext = ctx;
        mItems = items;
        mLayout = layout;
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
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with attachToRoot false so the ListView adds the row itself; a recycled
            // view skips this and only has its text replaced.
            convertView = LayoutInflater.from(mContext).inflate(mLayout, parent, false);
        }
        TwoColumned item = mItems.get(position);
        ((TextView) convertView.findViewById(R.id.column1)).setText(item.getColumn1());
        ((TextView) convertView.findViewById(R.id.column2)).setText(item.getColumn2());
        return convertView;
    }
}
