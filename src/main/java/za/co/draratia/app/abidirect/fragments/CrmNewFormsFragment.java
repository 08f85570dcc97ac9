/*
 * Builds the list of checklist forms the user can open for the outlet in the current session, and
 * hands it to FormsAdapter in a RecyclerView. getChecklists runs once from onCreateView. It
 * empties the session-checklist table, then walks the sources in a fixed order, recording each
 * database checklist in that table and skipping any id already recorded, so a checklist found in
 * several sources is listed once, under the first. The coaching and LOS entries are built in
 * memory and never recorded. populteForms builds a similar list from the account's outlets,
 * without those two kinds of entry and without touching the empty-state views.
 */
package za.co.draratia.app.abidirect.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.FormsAdapter;
import za.co.draratia.app.abidirect.beans.db.Checklist;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.OutletForcedChecklist;
import za.co.draratia.app.abidirect.beans.db.PriorityChecklist;
import za.co.draratia.app.abidirect.beans.db.SessionChecklist;
import za.co.draratia.app.abidirect.los_model.LOSChecklist;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

/**
 * Shows the checklists for the current session's outlet. They come from the outlet's priority
 * group, then the account's forced checklists, then the generic ones, then the LOS checklists.
 */
public class CrmNewFormsFragment extends Fragment {
    /**
     * Set in onCreateView before getChecklists runs, because getChecklists uses it and the two
     * empty-state views below.
     */
    private RecyclerView recyclerView;
    private TextView noChecklistsView;
    private ImageView noChecklistsImageView;
    /**
     * Replaced by a new adapter each time a list is built; the old adapter is dropped rather than
     * updated.
     */
    private FormsAdapter mFormsAdapter;
    /**
     * Overwritten with the description of each checklist as it is processed, so after a build it
     * holds the last one handled.
     */
    private String entry = "";
    String TAG = "CrmNewFormsFragment";

    /**
     * The super call stores the visibility flag first, so getUserVisibleHint already returns the
     * new value when onResume runs.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            //Only manually call onResume if fragment is already visible
            //Otherwise allow natural fragment lifecycle to call onResume
            Log.e(TAG,"Its visible and resumed");
            onResume();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the fragment as not visible at creation; it is not resumed yet, so the override
        // above does not call onResume.
        setUserVisibleHint(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crm_new_forms, container, false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        List<Checklist> items = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        noChecklistsView = (TextView)view.findViewById(R.id.txtNoChecklists);
        noChecklistsImageView = (ImageView)view.findViewById(R.id.noChecklistsImage);
        recyclerView.setLayoutManager(layoutManager);
        // Must come after the findViewById calls, since getChecklists sets the adapter and the
        // empty-state visibility on these views.
        getChecklists();

        return view;
    }

    /**
     * Builds the list in four passes and shows it. A database checklist is added only if the
     * session-checklist table has no row for its id yet. Because the table is cleared first, the
     * first source to list a checklist wins. Example: checklist 5 is in the priority group and is
     * also forced for the account; it is stored and shown once, with the compulsory value from the
     * priority pass.
     */
    private void getChecklists()
    {
        long generic = 1;
        List<Checklist> checklistData = new ArrayList();
        Gson gson = new Gson();
        SessionManager sessionManager = new SessionManager(getActivity());
        // Clears the table that serves as the seen-set for this build; without this step, rows
        // left from an earlier build would hide every checklist already stored.
        AbiApplication.db.sessionChecklistDAO().deleteAll();
        // This one object is reused for every insert; each pass overwrites its checklist id and
        // compulsory flag before storing it.
        SessionChecklist sessionChecklist = new SessionChecklist();
        // As on the legacy dashboard, MOT and ACM users get the coaching comments entry (id 0).
        String type = sessionManager.getSessionInfo().getType();
        // A null type would throw here, because equals is called on it.
        if (type.equals("MOT") || type.equals("ACM")) {
            Checklist coaching = new Checklist();
            coaching.setDescription("Manager Coaching Comments");
            coaching.setCompulsory("0");
            coaching.setHas_score("0");
            checklistData.add(coaching);
        }
        // The outlet's checklist id is used as the priority-group id when looking up the group's
        // member checklists.
        long account_priority = sessionManager.getOutletInfo().getChecklist_id();
        List<PriorityChecklist> priorityChecklists = AbiApplication.db.priorityChecklistDAO().getAllByPriority(account_priority);
        // Collects the member checklist ids so that the checklists themselves can be fetched in
        // one getAllWithIds call.
        long[] ids1 = new long[priorityChecklists.size()];
        for(int i = 0; i < priorityChecklists.size(); i++)
        {
            ids1[i] = priorityChecklists.get(i).getChecklist_id();
        }
        List<Checklist> priorityChecklistsArray = AbiApplication.db.checklistDAO().getAllWithIds(ids1);
        for(int i = 0 ; i < priorityChecklistsArray.size();i++)
        {
            Checklist checklist = priorityChecklistsArray.get(i);
            entry = checklist.getDescription();
            if(checklist.getDescription().equals("Measuring Guide"))
            {
                Log.e("CrmNewFormFragment","Checklist " +checklist.getDescription().toUpperCase()+" added under priority checklists");
            }
            // Re-reads the checklist by id only to get its compulsory flag. When nothing is found,
            // compulsory keeps the value set for the previous checklist, or the starting value of
            // the new SessionChecklist on the first pass.
            Checklist checklist1 = AbiApplication.db.checklistDAO().getChecklist(checklist.getId());
            if(checklist1 != null)
            {
                // Integer.parseInt throws NumberFormatException on a null or non-integer
                // compulsory string, and that exception propagates out of getChecklists.
                sessionChecklist.setCompulsory(Integer.parseInt(checklist1.getCompulsory()));
            }
            sessionChecklist.setChecklistId(checklist.getId());
            if(AbiApplication.db.sessionChecklistDAO().getByExample(sessionChecklist.getChecklistId()) == null)
            {
                AbiApplication.db.sessionChecklistDAO().addSessionChecklist(sessionChecklist);
                checklistData.add(checklist);
            }
        }

        // Forced checklists are chosen by the session's account, not by the outlet's priority
        // group.
        List<OutletForcedChecklist> outletForcedChecklists = AbiApplication.db.outletForcedChecklistDAO().getAllByAccount(sessionManager.getAccount());
        Log.e(TAG,"Forced Checklist: "+gson.toJson(outletForcedChecklists));
        long[] ids2 = new long[outletForcedChecklists.size()];
        for(int i = 0; i < outletForcedChecklists.size(); i++)
        {
            ids2[i] = outletForcedChecklists.get(i).getChecklist_id();
        }
        List<Checklist> forcedChecklistsArray = AbiApplication.db.checklistDAO().getAllWithIds(ids2);
        for(int i = 0 ; i < forcedChecklistsArray.size();i++)
        {
            Checklist checklist = forcedChecklistsArray.get(i);
            // Here compulsory comes straight from the fetched checklist, with no second lookup.
            sessionChecklist.setCompulsory(Integer.parseInt(checklist.getCompulsory()));
            sessionChecklist.setChecklistId(checklist.getId());
            if(AbiApplication.db.sessionChecklistDAO().getByExample(checklist.getId()) == null)
            {
                AbiApplication.db.sessionChecklistDAO().addSessionChecklist(sessionChecklist);
                checklistData.add(checklist);
            }
        }
        Log.e(TAG,"Forced Checklist: "+gson.toJson(forcedChecklistsArray));

        // Generic checklists are the ones whose generic flag is 1. The query has no outlet filter,
        // and these come after the priority and forced checklists.
        List<Checklist> checklists = AbiApplication.db.checklistDAO().getAllByGeneric(generic);
        for(int i = 0;i<checklists.size();i++)
        {
            Checklist checklist = checklists.get(i);
            entry = checklist.getDescription();
            if(checklist.getDescription().equals("Measuring Guide"))
            {
                Log.e("CrmNewFormFragment","Checklist " +checklist.getDescription().toUpperCase()+" added under generic checklists");
            }
            sessionChecklist.setChecklistId(checklist.getId());
            // Long.parseLong fails the same way as the parseInt calls above when the compulsory
            // string is bad.
            sessionChecklist.setCompulsory(Long.parseLong(checklist.getCompulsory()));
            if(AbiApplication.db.sessionChecklistDAO().getByExample(checklist.getId()) == null)
            {
                AbiApplication.db.sessionChecklistDAO().addSessionChecklist(sessionChecklist);
                checklistData.add(checklist);
            }
        }
        Log.e(TAG,"Generic Checklist: " + gson.toJson(checklists));

        // LOS checklists for all customers or the outlet's class of trade, in effect today. They
        // are listed under their negated id, which FormsAdapter hands on to LOSChecklistActivity.
        String today = Utils.toSimpleDate(new Date());
        String classOfTrade = sessionManager.getOutletInfo().getClass_of_trade_id();
        // Each LOS row is checked in memory. Its class of trade is turned into a string before
        // being compared with the outlet's. Its dates are compared as strings against today's
        // formatted date, so the range includes both ends: a row whose effective or expiry date
        // equals today is kept. Example: an LOS checklist with id 12 is listed under id -12.
        for (LOSChecklist los : AbiApplication.db.losChecklistDAO().getAll()) {
            if ((los.getDefault_all_customers() > 0 || String.valueOf(los.getClass_of_trade()).equals(classOfTrade))
                    && los.getEffective_date().compareTo(today) <= 0 && los.getExpiry_date().compareTo(today) >= 0) {
                Checklist checklist = new Checklist();
                checklist.setId(-los.getId());
                checklist.setDescription(los.getDescription());
                checklist.setCompulsory("0");
                checklist.setHas_score("0");
                checklistData.add(checklist);
            }
        }

        mFormsAdapter = new FormsAdapter(checklistData,getActivity());
        recyclerView.setAdapter(mFormsAdapter);

        // An empty list shows the no-checklists text and image. Otherwise they are set INVISIBLE,
        // so they still take up layout space.
        if(checklistData.size() == 0)
        {
            noChecklistsView.setVisibility(View.VISIBLE);
            noChecklistsImageView.setVisibility(View.VISIBLE);
        }
        else
        {
            noChecklistsView.setVisibility(View.INVISIBLE);
            noChecklistsImageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds a list like getChecklists, but takes the priority-group id from the account's
     * outlets. It adds no coaching or LOS entries, stores every generic checklist with compulsory
     * 0, and leaves the empty-state views as they are.
     */
    private void populteForms()
    {
        long priority_checklist_id = 0;
        long generic = 1;
        SessionManager sessionManager = new SessionManager(getActivity());
        AbiApplication.db.sessionChecklistDAO().deleteAll();
        SessionChecklist sessionChecklist = new SessionChecklist();
        Outlet outlet = new Outlet();
        outlet.setAccount(sessionManager.getAccount());
        List<Outlet> outlets = AbiApplication.db.outletDAO().getAllByAccount(outlet.getAccount());
        // Each pass overwrites the id, so the last outlet returned for the account decides the
        // priority group; with no outlets the id stays 0.
        for(int i = 0; i < outlets.size(); i++)
        {
            priority_checklist_id = outlets.get(i).getChecklist_id();
        }
        // The id goes through a PriorityChecklist object only so it can be read back for the
        // query.
        PriorityChecklist priorityChecklist = new PriorityChecklist();
        priorityChecklist.setPriority_checklist_id(priority_checklist_id);
        List<PriorityChecklist> priorityChecklists = AbiApplication.db.priorityChecklistDAO().getAllByPriority(priorityChecklist.getPriority_checklist_id());
        long[] ids1 = new long[priorityChecklists.size()];
        for(int i = 0; i < priorityChecklists.size(); i++)
        {
            ids1[i] = priorityChecklists.get(i).getChecklist_id();
        }
        List<Checklist> checklists1 = AbiApplication.db.checklistDAO().getAllWithIds(ids1);
        List<Checklist> checklistData = new ArrayList();
        for(int i = 0 ; i < checklists1.size();i++)
        {
            Checklist checklist = checklists1.get(i);
            entry = checklist.getDescription();
            if(checklist.getDescription().equals("Measuring Guide"))
            {
                Log.e("CrmFormFragment","Checklist " +checklist.getDescription().toUpperCase()+" added under priority checklists");
            }
            Checklist checklist1 = AbiApplication.db.checklistDAO().getChecklist(checklist.getId());
            if(checklist1 != null)
            {
                sessionChecklist.setCompulsory(Integer.parseInt(checklist1.getCompulsory()));
            }
            sessionChecklist.setChecklistId(checklist.getId());
            if(AbiApplication.db.sessionChecklistDAO().getByExample(sessionChecklist.getChecklistId()) == null)
            {
                AbiApplication.db.sessionChecklistDAO().addSessionChecklist(sessionChecklist);
                checklistData.add(checklist);
            }
        }

        OutletForcedChecklist outletForcedChecklist = new OutletForcedChecklist();
        outletForcedChecklist.setAccount(sessionManager.getAccount());
        List<OutletForcedChecklist> forcedChecklists = AbiApplication.db.outletForcedChecklistDAO().getAllByAccount(outletForcedChecklist.getAccount());
        long[] ids2 = new long[forcedChecklists.size()];
        for(int i = 0; i < forcedChecklists.size(); i++)
        {
            Log.e(TAG,"forcedChecklist[ "+ new Gson().toJson(forcedChecklists.get(i)));
            ids2[i] = forcedChecklists.get(i).getChecklist_id();
        }
        List<Checklist> checklists2 = AbiApplication.db.checklistDAO().getAllWithIds(ids2);
        for(int i = 0 ; i < checklists2.size();i++)
        {
            Checklist checklist = checklists2.get(i);
            entry = checklist.getDescription();
            if(checklist.getDescription().equals("Measuring Guide"))
            {
                Log.e("CrmFormFragment","Checklist " +checklist.getDescription().toUpperCase()+" added under forced checklists");
            }
            // Unlike in getChecklists, the forced pass here re-reads each checklist for its
            // compulsory flag, with the same carry-over when the lookup finds nothing.
            Checklist checklist1 = AbiApplication.db.checklistDAO().getChecklist(checklist.getId());
            if(checklist1 != null)
            {
                sessionChecklist.setCompulsory(Integer.parseInt(checklist1.getCompulsory()));
            }
            sessionChecklist.setChecklistId(checklist.getId());
            if(AbiApplication.db.sessionChecklistDAO().getByExample(checklist.getId()) == null)
            {
                AbiApplication.db.sessionChecklistDAO().addSessionChecklist(sessionChecklist);
                checklistData.add(checklist);
            }
        }

        // A throwaway Checklist carries the generic flag 1 into the query.
        Checklist checklist2 = new Checklist();
        checklist2.setGeneric(generic);
        List<Checklist> checklists3 = AbiApplication.db.checklistDAO().getAllByGeneric(checklist2.getGeneric());
        for(int i = 0;i<checklists3.size();i++)
        {
            Checklist checklist = checklists3.get(i);
            entry = checklist.getDescription();
            if(checklist.getDescription().equals("Measuring Guide"))
            {
                Log.e("CrmFormFragment","Checklist " +checklist.getDescription().toUpperCase()+" added under generic checklists");
            }
            sessionChecklist.setChecklistId(checklist.getId());
            // Generic checklists are always stored as not compulsory here, whatever their own flag
            // says.
            sessionChecklist.setCompulsory(0L);
            if(AbiApplication.db.sessionChecklistDAO().getByExample(checklist.getId()) == null)
            {
                AbiApplication.db.sessionChecklistDAO().addSessionChecklist(sessionChecklist);
                checklistData.add(checklist);
            }
        }

        mFormsAdapter = new FormsAdapter(checklistData,getActivity());
        recyclerView.setAdapter(mFormsAdapter);
    }

    @Override
    public void onResume() {
        // Only logs. It does not reload the checklists, so the call from setUserVisibleHint
        // changes nothing on screen.
        super.onResume();
        Log.e(TAG,"Executing onResume");
    }

    /**
     * Returns a new instance with the given text stored as the "msg" argument.
     */
    public static CrmNewFormsFragment newInstance(String text) {
        CrmNewFormsFragment fragment = new CrmNewFormsFragment();
        Bundle b = new Bundle();
        b.putString("msg", text);
        // Kept in the arguments bundle, which the framework restores when it recreates the
        // fragment.
        fragment.setArguments(b);

        return fragment;
    }
}
