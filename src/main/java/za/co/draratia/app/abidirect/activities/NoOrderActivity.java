/*
 * Lets the user pick a no-sale reason for the current visit and stores it in the session before
 * moving on. The spinner lists reason codes whose description is "NO SALE", headed by a
 * placeholder that keeps the OK button disabled. Every selection, including the placeholder, is
 * written to the session, and a reason stored earlier is reselected on open. OK returns to
 * OrderSummaryActivity when opened from the summary; otherwise it marks the visit as no-order and
 * opens UllageActivity with order type 24081, while cancel and back forget the order and open
 * CrmNewActivity.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.ReasonCode;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class NoOrderActivity extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener
{
	public static final String ARG_FROM_SUMMARY = "from_summary";
    private static final String REASON_CODE_NO_SALE = "NO SALE";

	private Spinner mReasons;
	private boolean mIsFromSummary;
	private Button mOkButton;
	private List<ReasonCode> mReasonCodes;

    @Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_no_order);

		Bundle extras = getIntent().getExtras();
		if(extras != null && extras.containsKey(ARG_FROM_SUMMARY))
		{
			mIsFromSummary = extras.getBoolean(ARG_FROM_SUMMARY);
		}
		
		SessionManager sm = new SessionManager(this);
		// The same order type is passed to UllageActivity on OK, so the two values must stay in
		// step.
		sm.setOrderType(24081);

		mReasons = findViewById(R.id.no_order_spn_reasons);

		// The ReasonCode is built only to carry the description into the DAO query.
		ReasonCode rc = new ReasonCode();
		rc.setDescription(REASON_CODE_NO_SALE);
		mReasonCodes = AbiApplication.db.reasonCodeDAO().getByDescription(rc.getDescription());
		mReasonCodes.add(0, new ReasonCode(0L, "", "", "", "Please select..."));
		mReasons.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, mReasonCodes));
		mReasons.setOnItemSelectedListener(this);

		mOkButton = findViewById(R.id.no_order_btn_ok);
		mOkButton.setOnClickListener(this);
		mOkButton.setEnabled(false);

		Button bCancel = findViewById(R.id.no_order_btn_cancel);
		bCancel.setOnClickListener(this);

		ReasonCode reasonCode = sm.getNoOrderReason();
		if(reasonCode != null)
		{
			// indexOf depends on ReasonCode equality; index 0 is the placeholder and -1 means not
			// found, so only a real entry is restored.
			int index = mReasonCodes.indexOf(reasonCode);
			if(index > 0)
			{
				mReasons.setSelection(index);
			}
		}

		// Reset the calculated non-HPL ratio
		new SessionManager(this).setCalculatedNonHplRatio("");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		if (id == android.R.id.home)
		{
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Returns true without inflating anything, so the menu has no items.
		return true;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		if(position > 0)
		{
			mOkButton.setEnabled(true);
		}
		else
		{
			mOkButton.setEnabled(false);
		}

		// The placeholder is stored too, so choosing it replaces any reason saved earlier with the
		// placeholder entry.
		new SessionManager(this).setNoOrderReason(mReasonCodes.get(position));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{
		mOkButton.setEnabled(false);
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.no_order_btn_ok:
				if(mIsFromSummary)
                {
                    startActivity(new Intent(this, OrderSummaryActivity.class));
                }
                else
                {
                    new SessionManager(this).setNoOrder(true);
                    Intent i = new Intent(getActivity(), UllageActivity.class).putExtra("no_order", true);
                    i.putExtra("order_type", 24081);
                    startActivity(i);
                }
                break;
			case R.id.no_order_btn_cancel:
			    onBackPressed();
				break;
		}
	}

	@Override
    public void onBackPressed()
    {
        // Back does not finish this screen: it clears the order from the session and opens
        // CrmNewActivity instead.
        new SessionManager(this).forgetOrder();
        startActivity(new Intent(getActivity(), CrmNewActivity.class));
    }

	private Context getActivity()
	{
		return this;
	}
}
