/*
 * Shows one row per QuantifiableHolder whose quantifiable is a ProductLayer. Editable items get a
 * quantity field and locked items get a disabled field with a fixed note. Editable rows write
 * typed quantities straight back into the shared item list through a TextWatcher, and show a
 * down/up layer hint computed by Utils. Rows are split into two view types because the watcher and
 * the locked state are set up only when a row is inflated, and this keeps them with rows of the
 * same kind when views are recycled.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.utils.Utils;

public class LayerConfigListAdapter extends QuantifiableListAdapter {

    public LayerConfigListAdapter(List<QuantifiableHolder> items, Context ctx){
        super(items, ctx);
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep editable and locked rows in separate recycling pools;
        // getItemViewType maps editable items to 0 and all others to 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).isEditable() ? 0 : 1;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        // The casts below require the quantifiable to be a ProductLayer; any other type throws
        // ClassCastException.
        final QuantifiableHolder theItem = mItems.get(position);
        ViewHolder holder;
        if( convertView == null ) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(  Context.LAYOUT_INFLATER_SERVICE );
            convertView = inflater.inflate(R.layout.config_layer_list_item, parent, false);

            holder = new ViewHolder();

            holder.position = position;
            holder.description = (TextView) convertView.findViewById(R.id.quantifiable_ls_description);
            holder.quantity = (EditText) convertView.findViewById(R.id.quantifiable_ls_quantity);
            holder.layer = (TextView) convertView.findViewById(R.id.adjust_layer_tv_updown);

            if(theItem.isEditable()){
                // The watcher looks up the item through rowHolder.position rather than the
                // captured position, so it follows whichever item this recycled row is bound to
                // later.
                final ViewHolder rowHolder = holder;
                holder.quantity.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        QuantifiableHolder theItem = mItems.get(rowHolder.position);
                        // Empty or non-digit text stores 0, as does a digit string beyond int range.
                        if(s.length()>0 && TextUtils.isDigitsOnly(s.toString())){
                            try {
                                theItem.setQuantity(Integer.parseInt(s.toString()));
                            } catch (NumberFormatException e) {
                                theItem.setQuantity(0);
                            }
                        } else {
                            theItem.setQuantity(0);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            } else {
                // Locked rows get this note and a disabled field once, at inflation; their
                // separate view type means only locked items ever reuse them.
                holder.layer.setText("This product was forced with layer rounding");
                holder.quantity.setEnabled(false);
                holder.quantity.setFocusableInTouchMode(false);
                holder.quantity.setFocusable(false);
            }

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The position is updated before the setText call below, because setText fires the watcher
        // on editable rows, and the parsed value must go into the newly bound item, not the
        // previous one.
        holder.position = position;
        // For example, a description "X" with 12 layers shows "X (Layer: 12)".
        holder.description.setText(String.format("%s (Layer: %d)", theItem.getQuantifiable().getDescription(), ((ProductLayer)theItem.getQuantifiable()).getLayers()));
        holder.description.requestLayout();
        holder.quantity.setText(String.valueOf(theItem.getQuantity()));

        if(theItem.isEditable()){
            // The layer count is cast to int before rounding, so any fractional part is
            // dropped. The down/up hint is set each time the row is bound to an item.
            int ld = Utils.floorQty(theItem.getQuantity(), (int)((ProductLayer)theItem.getQuantifiable()).getLayers() );
            int lu = Utils.ceilQty(theItem.getQuantity(), (int)((ProductLayer)theItem.getQuantifiable()).getLayers() );

            holder.layer.setText(String.format("Layer down:%d, up:%d", ld, lu));
        }


        return convertView;
    }

    private static class ViewHolder {
        int position;
        TextView description;
        EditText quantity;
        Button removeBtn;
        TextView layer;
    }
}
