/*
 * Binds checklists to grid cells and picks each cell's icon from database state for the session
 * account. The complete icon appears when the account has outlet checklist answers or a stored
 * complete-checklist record. The "Manager Coaching Comments" checklist always gets its own icon.
 * Each bind with answers also writes a CompleteChecklist record, so binding has database side
 * effects, and all of these queries run during getView.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.Checklist;
import za.co.draratia.app.abidirect.beans.db.CompleteChecklist;
import za.co.draratia.app.abidirect.beans.db.OutletChecklist;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class CrmChecklistAdapter extends BaseAdapter {

    private Context mContext;
    private List<Checklist> mItems;

    public CrmChecklistAdapter(Context context, List<Checklist> items) {
        super();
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
        ViewHolder holder;

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater)
                    mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.crm_checklist_grid, parent, false);
            holder = new ViewHolder();

            holder.form = convertView.findViewById(
                    R.id.checklists_tv_checklist_name);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Checklist item = mItems.get(position);
        holder.form.setText(item.getDescription());

        // The account is read from a new SessionManager on every bind. It keys both the answer
        // query and the complete-checklist records.
        SessionManager sessionManager = new SessionManager(mContext);
        OutletChecklist outletChecklist = new OutletChecklist();
        outletChecklist.setAccount(sessionManager.getAccount());
        outletChecklist.setChecklist_id(item.getId());

        // A checklist counts as answered when any outlet checklist rows exist for this account and
        // checklist id. In that case a CompleteChecklist record is written on every bind of the
        // row, under the id of the stored record when there is one, so only the first bind adds a
        // row.
        int completedQuestions = AbiApplication.db.outletChecklistDAO().getAllByAccountAndCHKID(outletChecklist.getAccount(), outletChecklist.getChecklist_id()).size();
        if (completedQuestions > 0){
            holder.form.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checklist_complete,0,0,0);

            CompleteChecklist checklist=new CompleteChecklist();
            checklist.setAccount(sessionManager.getAccount());
            checklist.setChecklistId(item.getId());
            List<CompleteChecklist> stored=AbiApplication.db.completeChecklistDAO().getAllByAccountAndCHKID(outletChecklist.getAccount(), outletChecklist.getChecklist_id());
            if (stored.size() >0) checklist.setId(stored.get(0).getId());

            AbiApplication.db.completeChecklistDAO().addCompleteChecklist(checklist);

        }else{
            holder.form.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checklist,0,0,0);
        }

        // The complete-checklist table is read again after any write above. So a checklist with
        // answers is always shown complete here, and one with a stored record but no current
        // answers also stays complete. This icon replaces the one set in the first block.
        CompleteChecklist checklist=new CompleteChecklist();
        checklist.setAccount(sessionManager.getAccount());
        checklist.setChecklistId(item.getId());

        List<CompleteChecklist> completeChecklists=AbiApplication.db.completeChecklistDAO().getAllByAccountAndCHKID(outletChecklist.getAccount(), checklist.getChecklist_id());

        if (completeChecklists.size() >0){
            holder.form.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checklist_complete,0,0,0);
        }else{
            holder.form.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checklist,0,0,0);
        }

        // An exact, case-sensitive description match overrides both earlier icon choices.
        if (item.getDescription().equals("Manager Coaching Comments")){
            holder.form.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_manager_comments,0,0,0);
        }


        return convertView;
    }

    /**
     * Holds the cell's text view after one lookup per inflated cell.
     */
    static class ViewHolder {
        TextView form;
    }
}
