/*
 * Fetches a customer's future call dates from the server on a background AsyncTask and shows the
 * ACM and MOT dates in two text views. The task sends the session's employee number and the
 * session account and gets a JSON list back. Each entry is sorted by its type into one of two
 * newline-joined strings. A single error string carries the result to the UI thread, where it
 * picks between showing the dates and one of two error dialogs. onDestroy cancels the task and
 * closes its progress dialog.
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
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.FutureCallDates;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.ProgressAlertDialog;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class FutureCallDatesActivity extends Activity implements
		AdapterView.OnItemClickListener
{
	TextView mAcmDatesTv;
	TextView mMotDatesTv;
	/**
	 * Set to "No data found" when the server returns an entry of that type; onPostExecute then
	 * overrides both views and shows an info dialog.
	 */
	String noData = "";
	FutureCallDates mFutureCallDates = new FutureCallDates();
	public String mAcmDatesStr = "";
	public String mMotDatesStr = "";
	/**
	 * These builders collect the dates line by line in the background, and their text is copied
	 * into mAcmDatesStr and mMotDatesStr for onPostExecute to read.
	 */
	StringBuilder acmBuilder = new StringBuilder();
	StringBuilder motBuilder = new StringBuilder();
	FutureCallDatesTask mTasks;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_future_call_dates);

		mAcmDatesTv = (TextView) findViewById(R.id.activity_future_call_dates_acm_tv);
		mMotDatesTv = (TextView) findViewById(R.id.activity_future_call_dates_mot_tv);

		mTasks = new FutureCallDatesTask();
		mTasks.execute();
	}

	public class FutureCallDatesTask extends AsyncTask<String, String, String>
	{
		private ProgressAlertDialog progressBar;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressBar = new ProgressAlertDialog(FutureCallDatesActivity.this,
					"Future Call Dates", "Retrieving data. Please wait...");
			// The dialog cannot be dismissed by the user and stays up until onPostExecute or onDestroy.
			progressBar.setCancelable(false);
			progressBar.show();
		}

		@Override
		protected String doInBackground(String... params) {
			String errorMsg = "";
			Map<String, Object> dataMap = new HashMap<>();
			SessionManager sessionManager = new SessionManager(getApplication());
			Session session = sessionManager.getSessionInfo();
			JSONObject json;
			JSONObject dataObj = new JSONObject();
			dataMap.put("employee_nr", session.getEmployeeNumber());

			try {
				dataObj.put("account", sessionManager.getAccount());

				dataMap.put("details", dataObj);

				Date date = new Date();
				// The request id is the device's ANDROID_ID with the current time in milliseconds
				// appended, so each call sends a different id.
				String deviceId = Settings.Secure.getString(
						getApplication().getContentResolver(),
						Settings.Secure.ANDROID_ID);
				deviceId += date.getTime();
				String output = HttpHelper.postJson("getFutureCallDates", dataMap,
						FutureCallDatesActivity.this, deviceId);
				json = new JSONObject(output);
				// A top-level "error" key takes priority; otherwise HttpHelper.getError decides,
				// and the response body is parsed only when it yields an empty string.
				if (json.has("error")) {
					errorMsg = json.getString("error");
				} else {
					errorMsg = HttpHelper.getError(json);

					if (errorMsg.isEmpty())
					{
						// The expected shape is response.data.future_call_dates, an array of
						// objects with "type" and "date"; a missing key throws JSONException,
						// which becomes the error message.
						JSONObject responseObj1 = json.getJSONObject("response");
						JSONObject responseObj2 = responseObj1
								.getJSONObject("data");
						JSONArray responseObjMain = responseObj2
								.getJSONArray("future_call_dates");

						for (int i = 0; i < responseObjMain.length(); i++)
						{
							JSONObject responseObj4 = responseObjMain
									.getJSONObject(i);

							// Entries of any other type are skipped; ACM and MOT dates each get a
							// trailing newline, so two ACM dates "a" and "b" give "a\nb\n".
							if (responseObj4.getString("type").equals("No data found"))
							{

								noData = "No data found";

							}
							else if(responseObj4.getString("type").equals("ACM"))
							{
								mFutureCallDates.setDate(responseObj4.getString("date"));

								acmBuilder.append(responseObj4.getString("date")).append("\n");


							}
							else if(responseObj4.getString("type").equals("MOT"))
							{
								mFutureCallDates.setDate(responseObj4.getString("date"));

								motBuilder.append(responseObj4.getString("date")).append("\n");
							}


							mAcmDatesStr = acmBuilder.toString();
							mMotDatesStr = motBuilder.toString();



						}

					}
				}
			} catch (JSONException e) {
				errorMsg = e.getMessage();
				e.printStackTrace();
			}

			// Connectivity is checked only after a failure, so an offline device turns any failure
			// text into "No network connection." and gets the network-specific dialog.
			if (!errorMsg.isEmpty()) {
				ConnectivityManager cm = (ConnectivityManager) getSystemService(
						Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetwork;
				activeNetwork = cm.getActiveNetworkInfo();
				boolean isConnected = activeNetwork != null
						&& activeNetwork.isConnected();
				if (!isConnected) {
					errorMsg = "No network connection.";
				}
			}

			return errorMsg;
		}



		@Override
		protected void onPostExecute(String errorMsg) {
			super.onPostExecute(errorMsg);

			if (progressBar != null) {
				progressBar.dismiss();
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(
					FutureCallDatesActivity.this);

			if (errorMsg.isEmpty())
			{

				// Each view falls back to "No future call date(s) available" when its string is
				// empty, and a "No data found" entry then overrides both views.
				if (mAcmDatesStr.equals(""))
				{

					mAcmDatesTv.setText("No future call date(s) available");
				}
				else
				{
					mAcmDatesTv.setText(mAcmDatesStr);
				}

				if (mMotDatesStr.equals(""))
				{
					mMotDatesTv.setText("No future call date(s) available");
				}
				else
				{
					mMotDatesTv.setText(mMotDatesStr);
				}

				if (noData.equals("No data found"))
				{

					mAcmDatesTv.setText("No future call date(s) available");
					mMotDatesTv.setText("No future call date(s) available");
				}


				if (errorMsg != null && errorMsg.length() > 0) {
					if (errorMsg.contains("cannot be converted")) {
					}

				} else if (noData.contains("No data found")) {
					builder.setMessage("No data available.");
					builder.setTitle("Info");
					builder.setPositiveButton("OK", null);
					builder.show();
				}
			}

			else if (errorMsg.equals("No network connection.")) {

				builder.setMessage("No internet access. Please recharge or change network.");
				builder.setTitle("Error");
				builder.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface,
												int i) {

								startActivity(new Intent(getApplication(),
										CrmNewActivity.class));

							}
						});
				builder.show();
			}


			else {
				builder.setMessage("Failed to connect to server. Please try again later.");
				builder.setTitle("Error");
				builder.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface,
												int i) {

								startActivity(new Intent(getApplication(),
										CrmNewActivity.class));
							}
						});
				builder.show();
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops the result from reaching this activity; the dialog is also dismissed,
		// because it cannot be cancelled by the user.
		if (mTasks != null) {
			mTasks.cancel(true);
			if (mTasks.progressBar != null) {
				mTasks.progressBar.dismiss();
			}
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view,
			final int position, long id) {

	}

}
