/*
 * Adds a third column to the two-column adapter: the parent inflates or recycles the row and fills
 * two text views, then this class fills the third from the same item.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.interfaces.ThreeColumned;

/**
 * ListView adapter showing each entry's three columns side by side.
 */
public class ThreeColumnsListAdapter extends TwoColumnsListAdapter {

    public ThreeColumnsListAdapter(Context ctx, List<ThreeColumned> items) {
        // The layout passed up must also hold column1 and column2, because the parent's getView
        // looks up and fills those ids in it.
        super(ctx, items, R.layout.three_columns_list_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(R.id.column3)).setText(((ThreeColumned) getItem(position)).getColumn3());
        return view;
    }
}
