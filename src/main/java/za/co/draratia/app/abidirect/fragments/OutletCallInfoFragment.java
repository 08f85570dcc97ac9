/*
 * Shows the call cycle's outlets in a list and starts an outlet visit when one is tapped. Whenever
 * the fragment resumes, or its page becomes visible while resumed, the outlet view table is
 * refreshed from the call cycle data and re-read into mOutlets, and a new adapter is bound to the
 * list. A tap first checks the outlet's call cycle record. If entry is allowed, a dialog asks
 * whether the user is at the outlet, the answer is recorded in the session, and
 * ConfirmLocationActivity opens with the account and, when at the outlet, its stored coordinates.
 * onCreateView must run before onResume, because it creates the list view reference and the
 * backing list.
 */
package za.co.draratia.app.abidirect.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.ConfirmLocationActivity;
import za.co.draratia.app.abidirect.adapters.OutletListAdapter;
import za.co.draratia.app.abidirect.beans.db.CallCycle;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.OutletCallCycleView;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class OutletCallInfoFragment extends Fragment implements AdapterView.OnItemClickListener {


    private ListView mOutletsListView;

    /**
     * Rows currently shown. Click positions index straight into this list, so it must be the same
     * list the current adapter was built from.
     */
    private List<OutletCallCycleView> mOutlets;

    private List<String> indicators;
    private static final String ENTER_OUTLET_DIALOG_TITLE = "Enter outlet";
    private static final String ENTER_OUTLET_MSG = "Are you sure you want to enter into this outlet?";
    private static final String ENTER_POSITIVE_ACTION = "Yes I'm at outlet";
    private static final String MSG_NOT_IN_OUTLET = "Yes, but I'm not at outlet";

    public static final String ARG_POSITION = "position";
    public static final String ARG_TITLE = "title";

    public OutletCallInfoFragment() {
        // Required empty public constructor
    }

    private void getOutletItems() {

        // The refresh has to come before the read so that the query sees the current call cycle
        // data.
        AbiApplication.db.outletCallCycleViewDAO().refreshFromCallCycle();
        mOutlets =  AbiApplication.db.outletCallCycleViewDAO().getAllWithMlpIndicator();

        for (OutletCallCycleView o: mOutlets) {
            // Each loaded row is written to the log as JSON.
            Log.e("OutletCallInfoFragment", new Gson().toJson(o));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reload the list when the page becomes visible again
        if (isVisibleToUser && isResumed()) {
            // Reloads by calling onResume directly. The isResumed check stops this from running
            // before onCreateView has set up the list view and mOutlets.
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        mOutlets.clear();

        getOutletItems();

        // A new adapter on every resume, so the list shows the rows that were just loaded.
        OutletListAdapter adapter = new OutletListAdapter(getActivity(), mOutlets);

        mOutletsListView.setAdapter(adapter);
        mOutletsListView.setOnItemClickListener(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_outletcallinfo, container, false);

        mOutletsListView = (ListView) v.findViewById(R.id.listView1);

        mOutlets = new ArrayList<>();
        mOutlets.clear();

        return v;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

        // The tapped row's account is used as the outlet number to find its call cycle record.
        long account = mOutlets.get(position).getAccount();

        CallCycle cc = new CallCycle();

        cc.setOutletNumber(account);

        CallCycle e = AbiApplication.db.callCycleDAO().getByExample(cc.getOutlet_number());

        // With no call cycle record there is nothing to block entry. With a record, complete flag
        // 2 is refused with a toast, and any other flag goes on to the dialog.
        if (e != null) {

            if (e.getCompleteFlag() == 2) {
                Toast.makeText(getActivity(), "Sorry you cannot select this outlet. Outlet submitted as an exception.", Toast.LENGTH_SHORT).show();

            } else {
                enterOutlet(position);
            }
        }
        else {
            enterOutlet(position);
        }
    }

    /**
     * Builds a three-choice dialog. Cancel has no listener, so it only closes the dialog. Both
     * other choices first call exitOutlet to end any current outlet session, then record the new
     * state.
     */
    private void enterOutlet(final int position) {

        final SessionManager sm = new SessionManager(getContext());

        AlertDialog.Builder editbuilder = new AlertDialog.Builder(getActivity());
        editbuilder.setTitle(ENTER_OUTLET_DIALOG_TITLE);
        editbuilder.setMessage(ENTER_OUTLET_MSG);
        editbuilder.setNegativeButton(android.R.string.cancel, null);

        editbuilder.setNeutralButton(MSG_NOT_IN_OUTLET, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                sm.exitOutlet();

                dialog.dismiss();

                sm.setNotAtOutlet();

                // When the user is not at the outlet, no outlet lookup is made and the location
                // extras are sent as zero.
                Intent intent = new Intent(getActivity(), ConfirmLocationActivity.class);
                intent.putExtra("account", mOutlets.get(position).getAccount());
                intent.putExtra("at_outlet", false);
                intent.putExtra("lat", 0);
                intent.putExtra("lon", 0);
                startActivity(intent);
            }
        });

        editbuilder.setPositiveButton(ENTER_POSITIVE_ACTION, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                sm.exitOutlet();

                dialog.dismiss();

                SessionManager sm1 = new SessionManager(getActivity());

                sm1.setAtOutlet();

                Outlet outlet;

                // The coordinates come from the outlet table, looked up by the same account as the
                // tapped row.
                outlet = AbiApplication.db.outletDAO().getOutlet(mOutlets.get(position).getAccount());



                Intent intent = new Intent(getActivity(), ConfirmLocationActivity.class);
                intent.putExtra("account", mOutlets.get(position).getAccount());
                intent.putExtra("at_outlet", true);
                intent.putExtra("lat", outlet.getLat());
                intent.putExtra("lon", outlet.getLon());
                startActivity(intent);
            }
        });
        editbuilder.show();
    }
}
