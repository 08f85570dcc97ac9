/*
 * Binds a list of UllageHolder rows to list item views, each with a description, an editable
 * quantity, a reason spinner and a remove button. getView inflates a row only when no view is
 * passed in, keeps its widgets in a ViewHolder stored as the view's tag, and on later calls only
 * rebinds that holder. The quantity watcher and the spinner listener write user edits straight
 * into the UllageHolder objects of the list given to the constructor, so the caller sees them
 * without a save step. A remove press is only reported through OnItemDeletedCallback with the row
 * position, and the adapter never changes the list itself.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.UllageHolder;
import za.co.draratia.app.abidirect.beans.db.ReasonCode;

public class UllagesListAdapter extends BaseAdapter{

    /**
     * Both lists are kept by reference. Edits made in the rows land in the caller's own objects,
     * and the caller's later changes to the lists show up on the next getView.
     */
    private Context mContext;
    private List<UllageHolder> mItems;
    private List<ReasonCode> mReasons;
    /**
     * Stays null until setOnItemDeletedCallback is called, and remove presses are ignored while it
     * is null.
     */
    private OnItemDeletedCallback mOnItemDeletedCallback = null;

    public UllagesListAdapter(Context ctx, List<UllageHolder> items, List<ReasonCode> reasons){
        mContext = ctx;
        mItems = items;
        mReasons = reasons;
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
    public long getItemId(int i) {
        // The row index doubles as the id, so ids shift when an earlier row is removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        ViewHolder holder;

        // A null view means there is nothing to recycle, so inflate the row and wire its listeners
        // here once. A recycled view keeps both its listeners and its holder.
        if(view == null){
            LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = inflater.inflate(R.layout.ullages_list_item, parent, false);

            holder = new ViewHolder();
            // listeners read the position from the holder, since recycled views are rebound to other rows
            final ViewHolder viewHolder = holder;

            holder.description = (TextView)view.findViewById(R.id.ullage_ls_description);
            holder.quantity = (EditText)view.findViewById(R.id.ullage_ls_quantity);
            holder.removeBtn = (Button)view.findViewById(R.id.ullage_ls_remove_btn);
            holder.removeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(null != mOnItemDeletedCallback){
                        // Passes the position the row is bound to now, which can differ from the
                        // position it was created for.
                        mOnItemDeletedCallback.onItemDeleted(viewHolder.position);
                    }
                }
            });
            holder.quantity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Empty or non-digit text, such as while the field is cleared, leaves the
                    // stored quantity unchanged; "12" stores 12. A digit string beyond int range,
                    // such as 3000000000, leaves it unchanged as well.
                    if(charSequence.length() > 0 && TextUtils.isDigitsOnly(charSequence)) {
                        int qty;
                        try {
                            qty = Integer.parseInt(charSequence.toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // The stored position can be stale if the list shrank after the row was
                        // bound, so the write is skipped in that case.
                        if(viewHolder.position < mItems.size()) {
                            UllageHolder u = mItems.get(viewHolder.position);
                            u.setQuantity(qty);
                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            holder.ullage = (Spinner)view.findViewById(R.id.ullage_ls_sp_ullage);

            // A new ArrayAdapter is built for each inflated row over the shared reason list, so a
            // spinner index pos is also an index into mReasons.
            ArrayAdapter<ReasonCode> adapter = new ArrayAdapter<ReasonCode>(mContext, android.R.layout.simple_dropdown_item_1line, mReasons);
            holder.ullage.setAdapter(adapter);
            holder.ullage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                    UllageHolder holder = mItems.get(viewHolder.position);
                    holder.setSelection(pos);
                    // Stores both the index, which restores the spinner on rebind, and the reason
                    // code taken from that entry.
                    holder.setReasonCode(mReasons.get(pos).getReason_code());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            view.setTag(holder);
        }
        else{
            holder = (ViewHolder)view.getTag();
        }

        // This must be set before the setText and setSelection calls below, because those can fire
        // the watcher and the spinner listener. Those listeners must then write to this row's
        // item, not to the item the recycled view showed before.
        holder.position = position;

        UllageHolder item = mItems.get(position);

        holder.description.setText(item.getQuantifiable().getDescription());
        // The new text echoes through onTextChanged, which parses the same number and stores it
        // back: a quantity of 5 becomes "5", which stores 5 again.
        holder.quantity.setText(String.valueOf(item.getQuantity()));
        // Restores the reason the user last picked for this item, using the index saved by
        // onItemSelected.
        holder.ullage.setSelection(item.getSelection());

        return view;
    }

    public void setOnItemDeletedCallback(OnItemDeletedCallback callback){
        mOnItemDeletedCallback = callback;
    }

    /**
     * Receives the bound position of the row whose remove button was pressed. Removing the item is
     * left to the implementer.
     */
    public interface OnItemDeletedCallback{
        void onItemDeleted(int position);
    }

    private static class ViewHolder{
        int position;
        TextView description;
        EditText quantity;
        Button removeBtn;
        Spinner ullage;
    }
}
