/*
 * Shows an outlet screen with two swipeable pages, a CRM dashboard and account development forms.
 * A ViewPager and the action bar tabs keep each other's selection in step. The back key, the home
 * button and the exit menu item all lead to one confirmation dialog. On "Yes", incomplete
 * compulsory checklists for MOT or ACM sessions redirect the user to a checklist screen instead of
 * exiting. Otherwise the call cycle may be marked completed and SubmitOutletLogoutTask posts the
 * logout. If that post fails, the task queues the data for later sync; either way it clears the
 * outlet session and returns to MainActivity. requestRef, built once in onCreate, is shared by the
 * logout post and its sync copy.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.CallCycle;
import za.co.draratia.app.abidirect.beans.db.Checklist;
import za.co.draratia.app.abidirect.beans.db.CompleteChecklist;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.beans.db.SessionChecklist;
import za.co.draratia.app.abidirect.fragments.CrmExtraInfoFragment;
import za.co.draratia.app.abidirect.fragments.CrmFormsFragment;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.ProgressAlertDialog;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

public class CrmActivity extends FragmentActivity implements ActionBar.TabListener {

	public static final String ARG_OUTLET_NAME = "outletName";
	public static final String ARG_OPEN_DASHBOARD = "open_dashboard";
	AppSectionsPagerAdapter mAppSectionsPagerAdapter;

	ViewPager mViewPager;
	/**
	 * These are public static, so they outlive this activity instance. If the intent has no
	 * extras, the exception below is caught and the values from any earlier launch remain.
	 */
	public static String los_link = "", los_name = "";
	String requestRef = "";
	private ProgressAlertDialog progressBar;
	String TAG = CrmActivity.class.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);        
		setContentView(R.layout.activity_crm_dashboard);
		//Get los_link
		try {
			los_link = this.getIntent().getExtras().getString("link");
			los_name = this.getIntent().getExtras().getString("name");
		}
		catch(NullPointerException e) {
			e.printStackTrace();
		}
		catch(RuntimeException ex) {
			ex.printStackTrace();
		}
		catch(Exception exp) {
			exp.printStackTrace();
		} 

		Date date = new Date();
		// The reference is the ANDROID_ID followed by the current milliseconds, built once per
		// activity creation. Both the logout post and any queued retry therefore carry the same
		// reference.
		requestRef = Settings.Secure.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID)+date.getTime();
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);
		SessionManager manager = new SessionManager(getApplication());
		Outlet outlet = manager.getOutletInfo();
		if(outlet!=null)
			setTitle(outlet.getAccount()+" ("+outlet.getDescription()+")");

		initTabs();

		getActionBar().setHomeButtonEnabled(true);
	}

	private void initTabs(){
		mAppSectionsPagerAdapter = new AppSectionsPagerAdapter(getSupportFragmentManager());
		final ActionBar actionBar = getActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		mViewPager = (ViewPager) findViewById(R.id.crm_dashboard_pager);
		mViewPager.setAdapter(mAppSectionsPagerAdapter);
		mViewPager
		.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// This keeps the action bar tab in step with swipes, while onTabSelected moves the
				// pager when a tab is tapped.
				actionBar.setSelectedNavigationItem(position);
			}
		});

		// Tabs are added in adapter order, so tab index equals page index, which both listeners
		// rely on.
		for (int i = 0; i < mAppSectionsPagerAdapter.getCount(); i++) { 
			actionBar.addTab(actionBar.newTab().setText(mAppSectionsPagerAdapter.getPageTitle(i))
					.setTabListener(this));
		}
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Only the presence of this key matters; its value is ignored. Page 1 is the "Account
			// Development" forms page.
			if (bundle.containsKey(ARG_OPEN_DASHBOARD)) {
				mViewPager.setCurrentItem(1);
			}
		}
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
		mViewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
	}

	public static class AppSectionsPagerAdapter extends FragmentPagerAdapter {

		private static final String TITLE_FORMS = "Account Development";
		private static final String TITLE_EXTRA_INFO = "CRM Dashboard";
		public AppSectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int i) {
			// Position 0 is the dashboard, and any other position gives the forms fragment. With a
			// count of 2, that is only position 1.
			switch (i) {
			case 0:
				return new CrmExtraInfoFragment();
			default:
				return new CrmFormsFragment();
			}
		}

		@Override
		public int getCount() {
			// This count must agree with the cases in getItem and getPageTitle and with the tab
			// loop in initTabs.
			return 2;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			switch (position) {
			case 0:
				return TITLE_EXTRA_INFO;
			case 1:
				return TITLE_FORMS;
			default:
				return "";
			}
		}
	}

	private void exitOutlet(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Exit Outlet!");
		builder.setMessage("Do you want to exit the outlet?");
		builder.setNegativeButton("Not now", null);
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				SessionManager manager = new SessionManager(getApplication());
				// If a compulsory checklist is incomplete, the checklist screen has already been
				// started. The dialog then just closes, and no logout is sent.
				if(checkForcedChecklists(manager.getAccount())){
					setCompletedFlag();
					new SubmitOutletLogoutTask().execute(String.valueOf(manager.getAccount()));
				}
			}

			private void setCompletedFlag(){ 
				SessionManager manager = new SessionManager(getApplication());
				// Only when scan adherence is flagged is the call-cycle row for this account
				// marked completed and saved. The flag is cleared afterwards in every case, so the
				// next outlet starts with it false.
				if (Globals.SCAN_ADHERENCE) {
					CallCycle callCycleExample =  new CallCycle();
					callCycleExample.setOutletNumber(manager.getAccount());
					CallCycle callCycleResult = AbiApplication.db.callCycleDAO().getByExample(manager.getAccount()); 
					if(callCycleResult != null){
						callCycleResult.setCompleteFlag(Globals.STATUS_COMPLETED); 
						long id = AbiApplication.db.callCycleDAO().addCallCycle(callCycleResult);
						Log.i("CRMACTIVITY", String.format("Call Cycle updated %d: %s", id, callCycleResult.toString()));
					}
				}
				Globals.SCAN_ADHERENCE = false;
			}
		});
		builder.show();
	}
	@Override
	public void onBackPressed() {
		exitOutlet();
	}


	private class SubmitOutletLogoutTask extends AsyncTask<String, String, String>{

		@Override
		protected String doInBackground(String... params) {
			String error = "";
			// params[0] is the account number as text, passed by the confirmation dialog.
			String accountCode = params[0];
			Map<String, Object> data = new HashMap<String, Object>();
			SessionManager manager = new SessionManager(getApplication());
			Session session = manager.getSessionInfo();
			// The employee number is sent both at the top level and inside the details object.
			data.put("employee_nr", session.getEmployeeNumber());
			JSONObject json = new JSONObject(); 
			try {
				json.put("account", accountCode);
				json.put("employee_nr", session.getEmployeeNumber());
				json.put("results_log_id", manager.getLogId());
				json.put("logout_time", Utils.toDateTime(new Date()));
				json.put("login_date", Utils.toSimpleDate(new Date()));
				data.put("details", json);

				String response = HttpHelper.postJson("saveOutletLogout", data, getApplication(), requestRef);
				JSONObject jsonObject = new JSONObject(response);
				// An explicit "error" field in the reply takes precedence; otherwise
				// HttpHelper.getError decides. An empty string means success.
				error = jsonObject.has("error")?jsonObject.getString("error"):HttpHelper.getError(jsonObject);
			} catch (JSONException e) {
				e.printStackTrace();
				error = e.getMessage();
			} 
			// Any failure, including a parse error, queues the same data, endpoint and requestRef
			// through Utils.saveToSync, so the logout can still be sent later.
			if(error!=null && error.length()>0)
				Utils.saveToSync(data, "saveOutletLogout", getApplication(), requestRef);
			return error;
		}

		@Override
		protected void onPostExecute(final String result) {
			super.onPostExecute(result);

			if (result.isEmpty()) {
				Toast.makeText(getApplication(), "Outlet Exited Successfully", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(getApplication(), result == null ? "Connection lost." : result, Toast.LENGTH_SHORT).show();
			}
			
			// The outlet session is cleared and MainActivity is opened whether or not the post
			// succeeded, since a failed post has already been queued.
			new SessionManager(getApplication()).exitOutlet();
			Intent myIntent =new Intent(getApplication(),MainActivity.class);
			startActivity(myIntent);
			finish();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog cannot be cancelled while data is sent. It is not dismissed in
			// onPostExecute; finish triggers onPause, which dismisses it.
			progressBar = new ProgressAlertDialog(CrmActivity.this, "Exit Outlet", "Sending Data. Please wait...");
			progressBar.setCancelable(false);
			progressBar.show();
		}
	}

	private boolean checkForcedChecklists(long account){

		SessionManager manager = new SessionManager(this);
		// Outside an outlet no checklist is enforced, so exit proceeds.
		if(!manager.isAtOutlet()){
			return true;
		}

		Session session = manager.getSessionInfo();
		String sessionType = session.getType();
		// Only "MOT" and "ACM" sessions enforce compulsory checklists; any other type exits
		// without checking.
		if(sessionType.equals("MOT") || sessionType.equals("ACM")){
			SessionChecklist checklistParam = new SessionChecklist();
			checklistParam.setCompulsory(1L);
			// Compulsory checklists are checked in list order, and the first one with no
			// completion rows for this account stops the loop. If that checklist's record is
			// missing, the loop moves on to the next one.
			List<SessionChecklist> list = AbiApplication.db.sessionChecklistDAO().getAllByCompulsory(1L);
			for(int i=0;i<list.size();i++){
				long checklistID = list.get(i).getChecklistId();
				CompleteChecklist param = new CompleteChecklist();
				param.setAccount(account);
				param.setChecklistId(checklistID); 

				List<CompleteChecklist> completeList = AbiApplication.db.completeChecklistDAO().getAllByAccountAndCHKID(account, checklistID);

				if(completeList.size()==0){
					// Globals.CHECKLIST_ID is set before the checklist screen starts, so that
					// screen can know which checklist to open.
					Globals.CHECKLIST_ID = checklistID;
					Checklist checklist = AbiApplication.db.checklistDAO().getChecklist(checklistID);
					if(checklist!=null){
						// The description is upper-cased with a fixed UK locale, so the casing
						// does not depend on the device's language.
						Toast.makeText(getApplication(),"Incomplete "+checklist.getDescription().toUpperCase(Locale.UK), Toast.LENGTH_LONG).show();
						Intent myIntent =new Intent(getApplication(),ChecklistContactActivity.class);
						startActivity(myIntent);
						return false;
					}
				}
			}
		}
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) { 
		getMenuInflater().inflate(R.menu.crm, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// The home button does not simply finish here; it goes through the same exit
			// confirmation as the back key.
			exitOutlet();
			return true;
		case R.id.action_exit:
			exitOutlet();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}


	@Override
	protected void onPause() {
		if(progressBar!=null&&progressBar.isShowing()){
			// Any exception from dismiss is swallowed, so pausing always reaches super.onPause.
			try{progressBar.dismiss();}catch(Exception ex){}
		}
		super.onPause();
	}

}
