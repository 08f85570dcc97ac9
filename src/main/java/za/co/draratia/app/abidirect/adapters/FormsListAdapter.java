/*
 * Lists checklists in a ListView with each description next to a checkbox icon. The icon shows
 * whether a completed-checklist record exists for the session's account and that checklist id.
 * getView inflates a row only when no recycled view is given and keeps the name TextView in a
 * ViewHolder tag. On each bind the complete-checklist table is queried several times. When a
 * record exists, it is logged as JSON and passed again to addCompleteChecklist, and the icon is
 * then set once more from a fresh query.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.Checklist;
import za.co.draratia.app.abidirect.beans.db.CompleteChecklist;
import za.co.draratia.app.abidirect.beans.db.OutletChecklist;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class FormsListAdapter extends BaseAdapter {
    public static final String ARG_PERSON = "person";
    private List<Checklist> mItems;
    private Context mContext;

    public FormsListAdapter(Context context, List<Checklist> items) {
        this.mContext = context;
        this.mItems = items;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.crm_forms_list, parent, false);
            holder = new ViewHolder();
            holder.form = (TextView) view.findViewById(R.id.forms_tv_form_name);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        final Checklist item = mItems.get(position);
        holder.form.setText(item.getDescription());

        // The account is read from a new SessionManager on every bind, so a change of account
        // shows up the next time rows are bound.
        SessionManager sessionManager = new SessionManager(mContext);
        // Only the account and checklist id of this object are used, as the arguments of the
        // queries below.
        OutletChecklist outletChecklist = new OutletChecklist();
        outletChecklist.setAccount(sessionManager.getAccount());
        outletChecklist.setChecklist_id(item.getId());
        // When a record already exists for this account and checklist, binding writes it again
        // under the stored record's id, so no further row is added.
        if (AbiApplication.db.completeChecklistDAO().getAllByAccountAndCHKID(outletChecklist.getAccount(), outletChecklist.getChecklist_id()).size() > 0){
            holder.form.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkbox_checked, 0, 0, 0);
            // Every bind of a completed row logs the full matching records as JSON at error level.
            Log.e(FormsListAdapter.class.getSimpleName(), "Completed checklist: " + new Gson().toJson(AbiApplication.db.completeChecklistDAO().
                    getAllByAccountAndCHKID(outletChecklist.getAccount(), outletChecklist.getChecklist_id())));

            CompleteChecklist completeChecklist = new CompleteChecklist();
            completeChecklist.setAccount(sessionManager.getAccount());
            completeChecklist.setChecklistId(item.getId());
            // get(0) cannot fail here because this branch runs only when the query returned at
            // least one record.
            completeChecklist.setId(AbiApplication.db.completeChecklistDAO().getAllByAccountAndCHKID(outletChecklist.getAccount(), outletChecklist.getChecklist_id()).get(0).getId());
            AbiApplication.db.completeChecklistDAO().addCompleteChecklist(completeChecklist);
        } else {
            holder.form.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked_box, 0, 0, 0);
        }

        CompleteChecklist completeChecklist = new CompleteChecklist();
        completeChecklist.setAccount(sessionManager.getAccount());
        completeChecklist.setChecklistId(item.getId());
        // This query runs after the write above, and the icon it sets replaces the one set by the
        // first branch.
        if(AbiApplication.db.completeChecklistDAO().getAllByAccountAndCHKID(outletChecklist.getAccount(), outletChecklist.getChecklist_id()).size() > 0){
            holder.form.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkbox_checked, 0, 0, 0);
        } else {
            holder.form.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked_box, 0, 0, 0);
        }
        return view;
    }

    /**
     * Only form is filled in getView; edit and delete are not looked up there.
     */
    static class ViewHolder {
        TextView form;
        Button edit;
        ImageButton delete;
    }

}
