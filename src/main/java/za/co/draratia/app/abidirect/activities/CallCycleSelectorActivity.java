package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.fragments.CallCycleViewSelectorFragment;

/**
 * Hosts the call cycle viewer selector. Once a schedule is fetched, its outlets are listed by
 * CallCycleOutletsActivity (from the schedule history the selector stores).
 */
public class CallCycleSelectorActivity extends Activity
        implements CallCycleViewSelectorFragment.OnCallCycleViewSelectorInteractionListener {

    private List<Outlet> mOutlets = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, CallCycleViewSelectorFragment.newInstance()).commit();
        }
    }

    @Override
    public List<Outlet> getOutlets() {
        return mOutlets;
    }

    @Override
    public void onSelectorCompleted(Bundle bundle) {
        startActivity(new Intent(this, CallCycleOutletsActivity.class));
    }
}
