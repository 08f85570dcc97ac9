/*
 * Shows each cooler coding as a checkbox in a RecyclerView. Checked state is kept in a set of
 * coding ids owned by the adapter, so recycled rows show the right state. Each user toggle updates
 * that set and is reported to the OnItemCheck callback with the coding id.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.CoolerCoding;

public class CoolerCodingAdapter extends RecyclerView.Adapter<CoolerCodingAdapter.holder> {

    OnItemCheck onItemCheck;
    private Context context;

    /**
     * Called on every checkbox change with the coding id and its new checked state.
     */
    public interface OnItemCheck{
        void onCheck(long id, boolean isCkecked);
    }

    private List<CoolerCoding> items;
    /**
     * Keyed by coding id rather than position, so checked state survives scrolling and row
     * recycling.
     */
    private final Set<Long> checkedIds = new HashSet<>();

    public CoolerCodingAdapter(Context context, List<CoolerCoding> items, OnItemCheck onItemCheck) {

        this.items = items;
        this.context = context;
        this.onItemCheck=onItemCheck;
    }

    @Override
    public CoolerCodingAdapter.holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cooler_repair_chkbx_item, parent, false);
        holder viewHolder = new holder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(holder viewHolder, int position) {


        final CoolerCoding item = items.get(position);

        viewHolder.name.setText(item.getDescription());
        final long id = item.getId();
        // The old listener is removed before restoring the state. Otherwise setChecked on a
        // recycled row would fire the previous item's listener and change the wrong id in the set
        // and the callback.
        viewHolder.name.setOnCheckedChangeListener(null);
        viewHolder.name.setChecked(checkedIds.contains(id));
        viewHolder.name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The set is updated before the callback, so the adapter's state is current when
                // the callback runs.
                if (b) checkedIds.add(id); else checkedIds.remove(id);
                onItemCheck.onCheck(item.getId(),b);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class holder extends RecyclerView.ViewHolder {

        CheckBox name;

        public holder(View itemView) {
            super(itemView);


            name = itemView.findViewById(R.id.repair_checkbox);

        }
    }

}
