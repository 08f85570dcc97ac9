/*
 * Lists the coaching comments stored for the current outlet account, lets the user mark each one
 * resolved or not and type a reply, and sends the answers to the server. createList loads the
 * account's rows into managerCommentsList and builds one view per row. The listeners write edits
 * straight back into that list, using the row index kept in each view's tag. Submitting first
 * saves every row to the database; SubmitCommentsTask then reloads the rows, posts the answered
 * ones and queues the request for a later sync if the post fails.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.ManagerCoachingWidgetMeta;
import za.co.draratia.app.abidirect.beans.db.ManagerCoachingComments;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.ProgressAlertDialog;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.TextChangedListener;
import za.co.draratia.app.abidirect.utils.Utils;

public class ManagerCoachingCommentsActivity  extends Activity implements View.OnClickListener {

	private final int EVEN_BACKGROUND = android.R.color.white;
	private final int ODD_BACKGROUND = android.R.color.transparent;
	
	private LinearLayout mContainer;
	private int mCurrentBackground = android.R.color.white;
	Button mSubmit;
	String requestRef = "";
	int pos1;
	int pos;
	private List<ManagerCoachingComments> managerCommentsList;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_manager_coaching_comments);

		Date date = new Date();
		// The device id plus the current time in milliseconds forms one reference per activity
		// instance. The same value goes with the post and with the sync-queue copy, and repeated
		// submits from this screen reuse it.
		requestRef = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID) + date.getTime();
		
		mSubmit = (Button) findViewById(R.id.btn_manager_submit);
		mSubmit.setOnClickListener(this);
		
		mContainer = (LinearLayout) findViewById(R.id.manager_ll_container);
		
		//Create a new list each time the activity is created
		createList();
		
		getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	private void createList() {
		// Clearing first keeps rows from piling up if the list is built again.
		mContainer.removeAllViews();

		SessionManager sess = new SessionManager(this);

		ManagerCoachingComments comments = new ManagerCoachingComments();
		comments.setAccount(sess.getAccount());
		managerCommentsList = AbiApplication.db.managerCoachingCommentsDAO().getByAccount(comments.getAccount());

		// With no rows the user is sent on to CrmNewActivity. This activity is not finished, so it
		// stays on the back stack.
		if(managerCommentsList.size() == 0){
			Toast.makeText(getActivity(), "There are no comments to be resolved for this outlet", Toast.LENGTH_LONG).show();
			Intent intent = new Intent(getActivity(), CrmNewActivity.class);
			startActivity(intent);
		}
		else
		{
			for (int pos = 0; pos < managerCommentsList.size(); pos++)
			{
				View item = getLayoutInflater().inflate(R.layout.manager_coaching_comments_items, null, false);

				ManagerCoachingWidgetMeta managerCoachingWidgetMeta = new ManagerCoachingWidgetMeta();

				managerCoachingWidgetMeta.setResultId(managerCommentsList.get(pos).getResult_id());
				managerCoachingWidgetMeta.setResultItemsId(managerCommentsList.get(pos).getResult_item_id());
				managerCoachingWidgetMeta.setEmployeeNr(managerCommentsList.get(pos).getEmployee_nr());

				// The row index is stored in the tags of the row, the radio group and the text
				// field, so the shared listeners can find the matching list element when an event
				// fires.
				item.setTag(pos);

				TextView item_description = (TextView) item.findViewById(R.id.tv_item_description);
				item_description.setText(managerCommentsList.get(pos).getItem_description().toUpperCase(Locale.UK));

				TextView posted_by = (TextView) item.findViewById(R.id.tv_posted_by);
				posted_by.setText("Posted by " + managerCommentsList.get(pos).getEmployee_name());

				RadioGroup rg_achieved = (RadioGroup) item.findViewById(R.id.radio_achieved);
				rg_achieved.setTag(pos);
				rg_achieved.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Any checked id other than rd_yes counts as not resolved and is stored as
						// "0".
						String resolved = (checkedId == R.id.rd_yes) ? "1" : "0";

						int pos = (int) group.getTag();

						managerCommentsList.get(pos).setResolved(resolved);
						// Choosing an answer fills an empty text with a single space.
						// Typing afterwards sets it anew.
						String current = managerCommentsList.get(pos).getComments();
						if (current == null || current.isEmpty())
							managerCommentsList.get(pos).setComments(" ");
					}


				});

				EditText manager_witness_et = (EditText) item.findViewById(R.id.et_manager_comments);
				manager_witness_et.setTag(pos);
				manager_witness_et.addTextChangedListener(new TextChangedListener<EditText>(manager_witness_et) {
					@Override
					public void onTextChanged(CharSequence s, EditText field) {
						// Each keystroke overwrites this row's comment text, including the space
						// set by the radio listener.
						int fieldPos = (int) field.getTag();
						managerCommentsList.get(fieldPos).setComments(s.toString());
					}
				});
				
				// mCurrentBackground starts at white and is toggled before use, so the first row
				// is transparent, the second white, and so on.
				if (mCurrentBackground == EVEN_BACKGROUND) {
					mCurrentBackground = ODD_BACKGROUND;
				} else {
					mCurrentBackground = EVEN_BACKGROUND;
				}

				item.setBackgroundColor(getResources().getColor(mCurrentBackground));
				mContainer.addView(item);
			}		
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.btn_manager_submit:
				// Edits live only in the in-memory list until this point. They are written to the
				// database first because doInBackground reads the rows back from the database, not
				// from this list.
				for (ManagerCoachingComments c: managerCommentsList)
					AbiApplication.db.managerCoachingCommentsDAO().addManagerCoachingComments(c);

				new SubmitCommentsTask().execute();
				break;
		}
	}

	/**
	 * execute is called with no parameters, since the comments come from the database.
	 * doInBackground returns an empty string on success or an error message otherwise, and
	 * onPostExecute picks the follow-up from that.
	 */
	private class SubmitCommentsTask extends AsyncTask<ManagerCoachingComments, String, String>{

		private ProgressAlertDialog progressBar;

		@Override
		protected String doInBackground(ManagerCoachingComments... taskParams) {

			Map<String, Object> params = new HashMap<String, Object>();

			SessionManager sess = new SessionManager(getActivity());
			params.put("employee_nr", sess.getSessionInfo().getEmployeeNumber());

			List<ManagerCoachingComments> saveCommentsList;
			ManagerCoachingComments comments = new ManagerCoachingComments();
			comments.setAccount(sess.getAccount());
			saveCommentsList = AbiApplication.db.managerCoachingCommentsDAO().getByAccount(comments.getAccount());

			String result = "";

			try
			{
				JSONArray array = new JSONArray();

				for (ManagerCoachingComments w : saveCommentsList)
				{
					// Rows whose resolved value is "-" are left out of the upload.
					if (!w.getResolved().equals("-"))
						array.put(w.toJson());
				}

				params.put("comments", array);

				//Make web request below
				String webResult = HttpHelper.postJson("saveManagerCoachingComments", params, getActivity(), requestRef);
				// An empty string from getError is treated as success below. A reply that is not
				// valid JSON lands in the catch, and its message becomes the result.
				result = HttpHelper.getError(new JSONObject(webResult));
			}
			catch(JSONException e)
			{
				e.printStackTrace();
				result = e.getMessage();
			}

			//Check error and save in db if needed
			if (!result.isEmpty())
			{
				// save data for a later sync if the request failed
				Utils.saveToSync(params, "saveManagerCoachingComments", getActivity(), requestRef);

				// check for connection
				ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo networkInfo = cm.getActiveNetworkInfo();

				if (networkInfo == null || !networkInfo.isConnected())
					result = "No network connection.";
			}

			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			if (progressBar != null)
				progressBar.dismiss();

			if(result.isEmpty())
			{
				Toast.makeText(ManagerCoachingCommentsActivity.this, "Manager coaching comments completed.", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(getActivity(), CrmNewActivity.class);
				startActivity(intent);
			}
			else
			{
				// The dialog title reads as a submission because the data is now in the sync
				// queue. Pressing Continue moves on to CrmNewActivity.
				AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
				alert.setMessage(result + " Data added to sync queue.");
				alert.setTitle("Submitted.");
				alert.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						Intent intent = new Intent(getActivity(), CrmNewActivity.class);
						startActivity(intent);
					}
				});
				alert.show();
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			progressBar = new ProgressAlertDialog
					(getActivity(), "Manager Coaching Commnets", "Sending data. Please wait...");
			progressBar.setCancelable(false);
			progressBar.show();
		}
	}

	/**
	 * Returns the activity itself, so the inner task and listeners can pass it wherever a Context
	 * is needed.
	 */
	public Context getActivity(){
		return this;
	}

}
