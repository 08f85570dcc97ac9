package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.Date;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.OutletListAdapter;
import za.co.draratia.app.abidirect.beans.db.CallCycle;
import za.co.draratia.app.abidirect.beans.db.CallException;
import za.co.draratia.app.abidirect.beans.db.OutletCallCycleView;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

/**
 * Records a call exception: pick an outlet of today's call cycle, then a reason (ReasonActivity).
 * The exception is stored locally and the outlet's call cycle row is marked with complete flag 2,
 * which blocks entering the outlet.
 */
public class CallExceptionActivity extends Activity implements AdapterView.OnItemClickListener {
    private static final int REASON_REQUEST = 1;
    private static final String STATE_ACCOUNT = "account";
    private List<OutletCallCycleView> mOutlets;
    private long mAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_exception);
        setTitle("Call Exception");
        if (savedInstanceState != null) {
            mAccount = savedInstanceState.getLong(STATE_ACCOUNT);
        }

        AbiApplication.db.outletCallCycleViewDAO().refreshFromCallCycle();
        mOutlets = AbiApplication.db.outletCallCycleViewDAO().getAllWithMlpIndicator();
        ListView list = (ListView) findViewById(R.id.call_exception_list);
        list.setAdapter(new OutletListAdapter(this, mOutlets));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mAccount = mOutlets.get(position).getAccount();
        startActivityForResult(new Intent(this, ReasonActivity.class), REASON_REQUEST);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the picked outlet while ReasonActivity is on top.
        outState.putLong(STATE_ACCOUNT, mAccount);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REASON_REQUEST || resultCode != RESULT_OK) {
            return;
        }
        Date now = new Date();
        CallException exception = new CallException(0, new SessionManager(this).getEmployeeNr(), mAccount,
                data.getStringExtra(ReasonActivity.ARG_REASON), Utils.toSimpleDate(now), Utils.toTime(now));
        AbiApplication.db.callExceptionDAO().addCallException(exception);

        CallCycle callCycle = AbiApplication.db.callCycleDAO().getByExample(mAccount);
        if (callCycle != null) {
            callCycle.setCompleteFlag(2);
            AbiApplication.db.callCycleDAO().addCallCycle(callCycle);
        }
        Toast.makeText(this, "Call exception saved.", Toast.LENGTH_SHORT).show();
        finish();
    }
}
