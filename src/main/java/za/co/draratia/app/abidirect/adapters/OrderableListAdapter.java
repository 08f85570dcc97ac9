/*
 * Shows order lines as editable rows, each with a product description, an HPL tax icon and a
 * quantity field. Typing into the field writes the parsed quantity straight back into the matching
 * QuantifiableHolder. Listeners are attached once per inflated row and find their item through the
 * position kept in the row's holder, which getView refreshes on every bind. Deleting is only
 * signalled: the remove button passes the row position to a registered OnOrderItemDeletedListener,
 * which handles removing the item and refreshing the list.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.db.HplIndicator;
import za.co.draratia.app.abidirect.utils.TextChangedListener;

public class OrderableListAdapter extends BaseAdapter {

    Context context;
    List<QuantifiableHolder> items;
    /**
     * Null until setOnOrderItemDeletedListener is called; delete taps are ignored while it is
     * null.
     */
    OnOrderItemDeletedListener listener = null;

    public OrderableListAdapter(Context context, List<QuantifiableHolder> data) {
        this.context = context;
        this.items = data;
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
    public View getView(int position, View view, ViewGroup viewGroup) {

        // Listeners are created only for a fresh row. They capture the holder rather than the
        // position, so a recycled row still reaches the right item once holder.position is updated
        // below.
        if (view == null) {
            view = ((LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.quantifiable_list_item, viewGroup, false);

            final ViewHolder holder = new ViewHolder(view);
            holder.position = position;
            holder.qty.addTextChangedListener(new TextChangedListener<EditText>(holder.qty) {
                @Override
                public void onTextChanged(CharSequence s, EditText field) {
                    QuantifiableHolder item = (QuantifiableHolder) OrderableListAdapter.this.getItem(holder.position);
                    // Only non-empty, all-digit text is parsed. Empty text or a sign such as "-3"
                    // gives 0. Digits beyond int range, such as "99999999999", make parseInt
                    // throw, and the catch also sets 0.
                    if (s.length() > 0 && TextUtils.isDigitsOnly(s.toString())) {
                        try {
                            item.setQuantity(Integer.parseInt(s.toString()));
                        } catch (NumberFormatException e) {
                            item.setQuantity(0);
                        }
                    } else
                        item.setQuantity(0);
                }
            });

            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The holder's position is read at tap time, so it names the item the row
                    // shows now.
                    int position = holder.position;
                    if (listener != null) listener.onOrderItemDeleted(position);
                }
            });

            view.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) view.getTag();
        // This is set before the quantity text is written, so any text-change callback fired by
        // setText updates the item this row now shows, not the one it showed before.
        holder.position = position;
        QuantifiableHolder item = items.get(position);
        holder.qty.setText(String.valueOf(item.getQuantity()));
        holder.description.setText(item.getQuantifiable().getDescription());

        String indecatorString = item.getQuantifiable().getProductCode();
        String Indicator="";

        // The product code selects an HPL indicator row. "0", a missing row or an empty value
        // shows the green icon and "1" shows the red one. Any other value leaves the image as it
        // was.
        HplIndicator indicatorByCode = AbiApplication.db.hplIndicatorDAO().getIndicatorByCode(indecatorString);
        if (indicatorByCode!=null)
        {
            Indicator =  indicatorByCode.getHpl_indicator();
        }
        else
        {
            Indicator ="";
        }

        String indicator = Indicator;
        if (indicator.equals("0"))
        {
            holder.imgHpl.setImageDrawable(context.getResources().getDrawable(R.drawable.taxgreen));
        }
        else if (indicator.equals("1"))
        {
            holder.imgHpl.setImageDrawable(context.getResources().getDrawable(R.drawable.taxred));
        }
        else if(indicator.equals(null) || indicator.equals("") || indicator.isEmpty())
        {
            holder.imgHpl.setImageDrawable(context.getResources().getDrawable(R.drawable.taxgreen));
        }

        // A positive previous quantity is shown greyed out, and a current quantity of 0 then
        // appears as an empty field instead of "0". Otherwise the old-quantity view is hidden.
        if (item.getOldQuantity() > 0) {
            holder.old.setText(String.valueOf(item.getOldQuantity()));
            holder.old.setBackgroundColor(context.getResources().getColor(android.R.color.darker_gray));
            holder.old.setVisibility(View.VISIBLE);
            if (item.getQuantity() == 0)holder.qty.setText("");
        } else
            holder.old.setVisibility(View.GONE);

        return view;
    }

    public void setOnOrderItemDeletedListener(OnOrderItemDeletedListener listener) {
        this.listener = listener;
    }

    public interface OnOrderItemDeletedListener {
        void onOrderItemDeleted(int position);
    }


    /**
     * Child views of one row plus the list position the row is currently bound to; the class is
     * static, so it holds no adapter reference.
     */
    private static class ViewHolder {
        public int position;
        public TextView description;
        public EditText qty;
        public View delete;
        TextView old;
        ImageView imgHpl;

        public ViewHolder(View view) {
            this.description = (TextView) view.findViewById(R.id.quantifiable_ls_description);
            old = (TextView) view.findViewById(R.id.quantifiable_ls_old);
            this.qty = (EditText) view.findViewById(R.id.quantifiable_ls_quantity);
            this.delete = view.findViewById(R.id.quantifiable_ls_remove_btn);
            this.imgHpl = (ImageView) view.findViewById(R.id.quantifiable_ls_img);
        }
    }
}
