/*
 * Shows a list of quantifiable items, each row with a description, an editable quantity and a
 * remove button, and writes edits straight back into the backing list. Rows are inflated once and
 * then recycled; the listeners attached at inflation read the row's current index from the
 * ViewHolder, which getView refreshes on every bind. Removing a row deletes it from mItems and
 * calls notifyDataSetChanged, so the list redraws with the remaining items at their new indices.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;

/**
 * Adapter for items selected for quantification.
 */
public class QuantifiableListAdapter extends BaseAdapter {
    protected Context mContext;
    protected List<QuantifiableHolder> mItems;

    /**
     * Keeps the caller's list by reference, so removals and quantity edits made here show up in
     * that same list.
     */
    public QuantifiableListAdapter(List<QuantifiableHolder> items, Context context) {
        mItems = items;
        mContext = context;
    }

    public QuantifiableListAdapter(Context context) {
        mContext = context;
        mItems = new ArrayList<>();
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
        // The id is the index, so later rows get new ids whenever an earlier row is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = li.inflate(R.layout.quantifiable_list_item, parent, false);

            holder = new ViewHolder();

            // Hold our layout views
            holder.description = (TextView) convertView.findViewById(R.id.quantifiable_ls_description);
            holder.quantity = (EditText) convertView.findViewById(R.id.quantifiable_ls_quantity);
            holder.removeBtn = (Button) convertView.findViewById(R.id.quantifiable_ls_remove_btn);
            // Listeners are created once per inflated view, not per bind, so they read the index
            // from the holder instead of capturing the position parameter; otherwise a recycled
            // view would keep editing the item it was first built for.
            holder.position = position;
            final ViewHolder rowHolder = holder;

            // Event to handle remove button click
            holder.removeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored index can be stale after removals shrink the list, so it is
                    // bounds-checked; a holder still at index 4 when only 4 items remain does
                    // nothing.
                    if (rowHolder.position < mItems.size()) {
                        mItems.remove(rowHolder.position);
                        notifyDataSetChanged();
                    }
                }
            });

            // Handle edit text value changes
            holder.quantity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (rowHolder.position < mItems.size()) {
                        // Only plain digit strings are parsed here; text with a minus sign or a
                        // decimal point fails isDigitsOnly and is handled by afterTextChanged.
                        if (s.length() > 0 && TextUtils.isDigitsOnly(s.toString())) {
                            try {
                                int qty = Integer.parseInt(s.toString());
                                    mItems.get(rowHolder.position).setQuantity(qty);
                            } catch (NumberFormatException e) {
                                // Too large for an int; afterTextChanged sets the quantity.
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Has the final say on the quantity: digits parse to their value ("12" gives
                    // 12), while empty text, non-digits or a number above Integer.MAX_VALUE such
                    // as "9999999999" all reset it to 0.
                    if (rowHolder.position < mItems.size()) {
                        QuantifiableHolder item = mItems.get(rowHolder.position);
                        if (s.length() >  0 && TextUtils.isDigitsOnly(s.toString())) {
                            try {
                                item.setQuantity(Integer.parseInt(s.toString()));
                            } catch (NumberFormatException e) {
                                item.setQuantity(0);
                            }
                        }
                        else {
                            item.setQuantity(0);
                        }
                    }
                }
            });

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        QuantifiableHolder quantifiableHolder = mItems.get(position);

        holder.description.setText(quantifiableHolder.getQuantifiable().getDescription());
        // The index must be updated before the setText below, because setting the text fires the
        // watcher, which writes the parsed value into mItems at holder.position; with the old
        // index it would overwrite a different item.
        holder.position = position;
        holder.quantity.setText(String.valueOf(quantifiableHolder.getQuantity()));

        return convertView;
    }

    private static class ViewHolder {
        TextView description;
        TextView layer;
        EditText quantity;
        Button removeBtn;
        int position;
    }
}
