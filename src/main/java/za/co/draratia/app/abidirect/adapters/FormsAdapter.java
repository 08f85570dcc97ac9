/*
 * Shows each Checklist as a card in a RecyclerView with its description, a status icon and a score
 * marker. onBindViewHolder reads the account from SessionManager and queries the outlet checklist
 * table for that account and checklist id. An existing record shows the checked icon; otherwise a
 * compulsory flag of "1" shows the compulsory icon, and anything else an empty circle. Tapping a
 * card stores the checklist id in Globals.CHECKLIST_ID and opens one of two activities chosen by
 * that id.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.ChecklistContactActivity;
import za.co.draratia.app.abidirect.activities.ManagerCoachingCommentsActivity;
import za.co.draratia.app.abidirect.beans.db.Checklist;
import za.co.draratia.app.abidirect.beans.db.CompleteChecklist;
import za.co.draratia.app.abidirect.beans.db.OutletChecklist;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class FormsAdapter extends RecyclerView.Adapter<FormsAdapter.holder> {

    String TAG = "FormsAdapter";

    Context mContext;
    List<Checklist> checklistList;

    public FormsAdapter(List<Checklist> checklistList, Context context) {
        this.checklistList = checklistList;
        this.mContext = context;
    }

    @Override
    public holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent lets the inflater apply the card root's layout_ attributes.
        View v =LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_forms,viewGroup,false);
        holder cardHolder = new holder(v);
        return cardHolder;
    }

    @Override
    public void onBindViewHolder(holder viewHolder, int i) {
        // Final so the click listener below can read this row's checklist when the card is tapped.
        final  Checklist form_data = checklistList.get(i);
        viewHolder.formName.setText(form_data.getDescription());

        SessionManager mSession = new SessionManager(mContext);
        OutletChecklist outletChecklist = new OutletChecklist();
        outletChecklist.setAccount(mSession.getAccount());
        outletChecklist.setChecklist_id(form_data.getId());

        CompleteChecklist completeChecklist = new CompleteChecklist();
        completeChecklist.setAccount(mSession.getAccount());
        completeChecklist.setChecklistId(form_data.getId());

        Drawable image;

        // Completion is tested first, so a compulsory form that has a record shows as checked, not
        // as compulsory.
        if (AbiApplication.db.outletChecklistDAO().getAllByAccountAndCHKID(outletChecklist.getAccount(), outletChecklist.getChecklist_id()).size() > 0)
        {
            image = mContext.getResources().getDrawable(R.drawable.ic_checked_vec);
        }
        else if(form_data.getCompulsory().equalsIgnoreCase("1"))
        {
            image = mContext.getResources().getDrawable(R.drawable.ic_compulsory);
        }
        else
        {
            image = mContext.getResources().getDrawable(R.drawable.ic_circle_vec);
        }

        viewHolder.formImage.setImageDrawable(image);

        String has_score =  form_data.getHas_score() ;
        // Only "0" hides the score marker, and any other has_score value shows it; INVISIBLE keeps
        // its space so the card layout does not shift.
        if(has_score.equals("0")){
            viewHolder.scoreImage.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.scoreImage.setVisibility(View.VISIBLE);
        }

        viewHolder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is published through Globals before the activity starts, so the opened
                // screen can read which checklist was chosen.
                Globals.CHECKLIST_ID = form_data.getId();
                // Id 0 opens ManagerCoachingCommentsActivity; every other id, positive or
                // negative, opens ChecklistContactActivity.
                Intent intent = new Intent(mContext.getApplicationContext(), form_data.getId() == 0
                        ? ManagerCoachingCommentsActivity.class : ChecklistContactActivity.class);
                // For id -7 the "id" extra is 7; positive ids and 0 send no extra.
                if (form_data.getId() < 0) {
                    // an LOS checklist, listed under its negated id
                    intent.putExtra("id", (int) -form_data.getId());
                }
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return checklistList.size();
    }

    public class holder extends RecyclerView.ViewHolder {
        TextView formName;
        ImageView formImage, scoreImage;
        CardView containerView;
        public holder(View itemView) {
            super(itemView);
            formName= (TextView) itemView.findViewById(R.id.name);
            formImage= (ImageView) itemView.findViewById(R.id.image);
            containerView= (CardView)itemView.findViewById(R.id.containerCard);
            scoreImage = (ImageView) itemView.findViewById(R.id.score_image);
        }
    }
}
