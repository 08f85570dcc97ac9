/*
 * Collects a new prospect's depot and contact details and posts them to the "saveNewProspect"
 * service from a background task. It does so only after a depot is chosen and every text field is
 * filled. The depot spinner is filled from the local district table with a placeholder at position
 * 0. The task reads the chosen district and the text fields straight from the views. When the post
 * reports an error or its JSON cannot be handled, the payload is queued for later sync, and in
 * both outcomes the user is sent on to MainActivity.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.District;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.ProgressAlertDialog;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;
import za.co.draratia.app.abidirect.utils.Validation;

public class NewProspectActivity extends Activity implements View.OnClickListener
{
	Spinner mDepot;
	EditText mOwnerName, mOutletName, mAddress, mSuburb, mTelephone;
	Button mSubmit;
	private List<District> mDistricts;
	/**
	 * Built in the background task from the device's ANDROID_ID followed by the current time in
	 * milliseconds, and passed both to the post and to the sync queue so a queued retry carries
	 * the same reference.
	 */
	String requestRef = "";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_prospect);

		mDepot = findViewById(R.id.new_prospect_snr_depot);
		mOwnerName = findViewById(R.id.new_prospect_et_owner);
		mOutletName = findViewById(R.id.new_prospect_et_outlet);
		mAddress = findViewById(R.id.new_prospect_et_address);
		mSuburb = findViewById(R.id.new_prospect_et_suburb);
		mTelephone = findViewById(R.id.new_prospect_et_telephone);
		mSubmit = findViewById(R.id.new_prospect_btn_submit);
		mSubmit.setOnClickListener(this);

		mDistricts = AbiApplication.db.districtDAO().getAll();

		// The placeholder is inserted into the list returned by the DAO, so that list must accept
		// additions; it shifts every real district up by one position in the spinner.
		mDistricts.add(0, new District(0L, 0L, "", "Please Select Depot...", "", ""));
		mDepot.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mDistricts));
		// Keeps the soft keyboard hidden when the screen opens, even though the first focusable
		// views are text fields.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.new_prospect_btn_submit:
				boolean isDepotSelected = Validation.valueSelected(mDepot);

				// The fields are only validated once a depot is selected
				if(isDepotSelected && isDataValid())
				{
					new SubmitNewProspectTask().execute();
				}
				break;
		}
	}

	/**
	 * Each field is checked in its own statement before the results are combined, so
	 * Validation.hasText runs on all five fields even after one fails, rather than stopping at the
	 * first empty one.
	 */
	private boolean isDataValid()
	{
		boolean isOwnerNameVaild = Validation.hasText(mOwnerName, "");

		boolean isOutletValid = Validation.hasText(mOutletName, "");

		boolean isAddressValid = Validation.hasText(mAddress, "");

		boolean isSuburbackValid = Validation.hasText(mSuburb, "");

		boolean isTelephoneValid = Validation.hasText(mTelephone, "");

		return isOutletValid && isOwnerNameVaild && isAddressValid && isSuburbackValid && isTelephoneValid;
	}

	/**
	 * Shows a progress dialog that cannot be cancelled, posts on a worker thread, and returns an
	 * error string that is empty only on success.
	 */
	private class SubmitNewProspectTask extends AsyncTask<String, String, String>
	{
		private ProgressAlertDialog progressBar;

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();

			progressBar = new ProgressAlertDialog(getActivity(), "New Prospect", "Sending data. Please wait...");
			progressBar.setCancelable(false);
			progressBar.show();
		}

		@Override
		protected String doInBackground(String... params)
		{
			String error = "";
			JSONObject jDetails, jResponse;

			Map<String,Object> data = new HashMap<>();
			SessionManager sm = new SessionManager(getApplication());
			data.put("employee_nr", sm.getSessionInfo().getEmployeeNumber());

			jDetails = new JSONObject();

			try
			{
				District district = (District) mDepot.getSelectedItem();
				// The district is looked up again by the selected item's id, and the code stored
				// in the database is what gets sent.
				jDetails.put("district", AbiApplication.db.districtDAO().getByExample(district.getId()).getCode());
				jDetails.put("owner_name", mOwnerName.getText().toString());
				jDetails.put("outlet_name", mOutletName.getText().toString());
				jDetails.put("address", mAddress.getText().toString());
				jDetails.put("suburb", mSuburb.getText().toString());
				jDetails.put("telephone", mTelephone.getText().toString());

				data.put("details", jDetails);

				// Creating the request reference
				Date date = new Date();
				String android_id = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
				// The id and the millisecond time are concatenated with no separator, so an id
				// "a1" at time 1234 gives "a11234".
				requestRef = android_id +  date.getTime();

				String json = HttpHelper.postJson("saveNewProspect", data, getApplication(), requestRef);

				jResponse = new JSONObject(json);
				// An empty string here means the server accepted the prospect.
				error = HttpHelper.getError(jResponse);
			}
			catch (JSONException je)
			{
				je.printStackTrace();
				// The exception message becomes the error, so a parse failure also sends the
				// payload to the sync queue below.
				error = je.getMessage();
			}

			// check for internet connection if there was an error
			if(!error.isEmpty())
			{
				//save to the sync queue
				Utils.saveToSync(data, "saveNewProspect", getApplication(), requestRef);

				//check for connection to be sure of the error
				ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				// The active network may be null when nothing is connected; the server's message
				// is kept only while the device still reports a connection.
				NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

				// if device is not connected: no network error
				if (null == activeNetwork || !activeNetwork.isConnected()) {
					error = "No network connection.";
				}
			}

			return error;
		}

		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			if(progressBar != null)
			{
				progressBar.dismiss();
			}

			// An empty result means the save succeeded; otherwise the dialog still reads
			// "Submitted." because the payload was queued.
			if(result.isEmpty())
			{
				Toast.makeText(getApplication(), "New Prospect Saved", Toast.LENGTH_LONG).show();
				Intent intent = new Intent(getActivity(), MainActivity.class);
				// MainActivity is started without finishing this activity, so this screen stays on
				// the back stack.
				startActivity(intent);
			}
			else
			{
				AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
				b.setMessage(result + " Data added to sync queue.");
				b.setTitle("Submitted.");
				b.setPositiveButton("Continue", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int whichButton)
					{
						dialog.dismiss();
						Intent intent = new Intent(getActivity(), MainActivity.class);
						startActivity(intent);
					}
				});
				b.show();
			}
		}
	}

	/**
	 * Lets the inner task and the dialog listener reach the activity, since "this" inside them
	 * refers to the inner object.
	 */
	private Activity getActivity()
	{
		return this;
	}
}
