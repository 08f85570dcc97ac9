/*
 * Extends QuantifiableListAdapter to list QuantifiableHolder items whose quantifiable is a
 * ProductLayer, each shown as "quantity x description (Layer: n)". For products with a positive
 * layer count, a second line shows the values Utils.floorQty and Utils.ceilQty return for the
 * quantity and layer count, labelled down and up. Rows are inflated once, with a button that
 * reports the row's current position to the OnItemEditListener given to setOnEditItemListener.
 * mItems and mContext come from the parent class.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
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

public class LayerConfigGroupListAdapter extends QuantifiableListAdapter {
    /**
     * Null until setOnEditItemListener is called, and while null the row button does nothing.
     */
    private OnItemEditListener mListener2;

    public LayerConfigGroupListAdapter(List<QuantifiableHolder> mItems, Context ctx) {
        super(mItems, ctx);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every item must hold a ProductLayer, because the casts below throw for any other
        // quantifiable.
        final QuantifiableHolder item = mItems.get(position);
        LayerConfigGroupListAdapter.ViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.config_layer_group_list_item, parent, false);
            holder = new LayerConfigGroupListAdapter.ViewHolder();
            holder.position = position;
            holder.description = (TextView) convertView.findViewById(R.id.quantifiable_ls_description);
            holder.layer = (TextView) convertView.findViewById(R.id.config_layer_group_tv_updown);
            holder.removeBtn = (Button) convertView.findViewById(R.id.config_layer_group_btn_edit);
            // The click listener reads finalHolder.position when tapped, not the position at
            // inflation, because the row gets recycled.
            final ViewHolder finalHolder = holder;
            holder.removeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener2 != null)
                        mListener2.onEditItem(finalHolder.position);
                }
            });

            convertView.setTag(holder);
        } else {
            holder = (LayerConfigGroupListAdapter.ViewHolder) convertView.getTag();
        }
        // Set on every bind so a recycled row's button reports the item it now shows.
        holder.position = position;
        // Layer bounds are shown only for a positive layer count and are set on every bind.
        if(((ProductLayer)item.getQuantifiable()).getLayers() > 0)
        {
            long floor = Utils.floorQty(item.getQuantity(), (int) ((ProductLayer) item.getQuantifiable()).getLayers());
            long ceil = Utils.ceilQty(item.getQuantity(), (int) ((ProductLayer) item.getQuantifiable()).getLayers());
            // The layer line is rewritten or cleared on every bind, so a recycled row never shows
            // the bounds of its previous item.
            holder.layer.setText(String.format("Layer down:%d, up:%d", floor, ceil));
        }
        else
            holder.layer.setText("");
        // Quantity 12, description "Lager" and 4 layers give "12x Lager (Layer: 4)"; %d requires
        // both numbers to be integer types.
        holder.description.setText(String.format("%dx %s (Layer: %d)", item.getQuantity(), item.getQuantifiable().getDescription(),((ProductLayer)item.getQuantifiable()).getLayers()));
        holder.description.requestLayout();
        return convertView;
    }

    public void setOnEditItemListener(OnItemEditListener l) {
        mListener2 = l;
    }

    private static class ViewHolder {
        TextView description;
        EditText quantity;
        Button removeBtn;
        TextView layer;
        int position;
    }

    /**
     * Implemented by the screen that owns the list; it receives the row index whose button was
     * tapped.
     */
    public interface OnItemEditListener {
        void onEditItem(int position);
    }
}
