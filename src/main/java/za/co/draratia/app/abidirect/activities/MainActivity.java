/*
 * Hosts the main screen: a navigation drawer, shortcut buttons and a content frame that shows
 * CallCycleFragment. Queued Sync rows from the local database are posted one at a time to the
 * service URL with Volley, and a bubble counter shows how many rows remain. Drawer position 1
 * starts a FetchDataTask refresh and ProductExclusionsService. The service's completion broadcast
 * and the task's onFetchFinish callback both drive one progress dialog through a Handler, using
 * the shared message field. Sign-out goes through a confirmation dialog and may first drain the
 * sync queue, with mLogout telling sync() to end the session once nothing is left.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.beans.db.Sync;
import za.co.draratia.app.abidirect.fragments.CallCycleFragment;
import za.co.draratia.app.abidirect.service.ProductExclusionsService;
import za.co.draratia.app.abidirect.tasks.FetchDataTask;
import za.co.draratia.app.abidirect.utils.DialogHelper;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.ProgressAlertDialog;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.ToastUtil;
import za.co.draratia.app.abidirect.utils.Utils;

/**
 * Implements three callbacks: fragment events (receiveData, which does nothing), clicks on the
 * shortcut buttons, and FetchDataTask completion.
 */
public class MainActivity extends FragmentActivity implements CallCycleFragment.OnFragmentEvent,
		View.OnClickListener, FetchDataTask.OnFetchDataFinishCallback {

	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	private ActionBarDrawerToggle mDrawerToggle;
	CharSequence mDrawerTitle;
	private CharSequence mTitle;
	private String[] mTools;
	/**
	 * Rows loaded from the sync table for the current pass; sync() sends element 0 and reloads
	 * from the database once the list is empty. Null until the first sync.
	 */
	private List<Sync> mSyncData;
	/**
	 * Rows the server accepted; deleteSynced() deletes every entry in it from the database.
	 */
	private List<Sync> mSynced;

	private FrameLayout mFl;
	private Button mSearch, mException, mSyncBtn;
	private Button mOnlineSearchBtn;
	private FrameLayout mOnlineSearchFl;
	private TextView mSidebarTitle, mSidebarNumber;
	private Button mTarget;
	private Button mOrder;
	private LinearLayout mBubbleContainer;
	private TextView mBubbleText;
	private BroadcastReceiver mNetworkStateIntentReceiver;
	private IntentFilter mNetworkStateChangedFilter;
	/**
	 * Set by the connectivity receiver from each CONNECTIVITY_ACTION broadcast while the activity
	 * is resumed; logout() asks ConnectivityManager directly instead of reading this.
	 */
	private boolean mConnectivityAvailable = false;
	/**
	 * Stays false here, so onCreateOptionsMenu hides the call-cycle menu group and
	 * onPrepareOptionsMenu leaves it alone.
	 */
	private boolean mIsMenuVisible = false;
	/**
	 * Exclusions-fetch dialog, created in onFetchFinish and shown or dismissed through handler;
	 * null until the first fetch finishes.
	 */
	ProgressAlertDialog pBar;
	/** Progress bar for syncing */
	private ProgressAlertDialog progressBar;
	/** Should show or hide the progress bar while the app is syncing */
	private boolean mIsProgressBarVisible = false;
	/** Whether app has errors during sync */
	protected boolean mHasError;
	/** App's sync error messages */
	protected String mErrors;
	/** Number of items left to sync */
	private int mToSync = 0;
	/**
	 * flag if user is logging out instead
	 */
	protected boolean mLogout = false;

	/**
	 * Search box; cleared on create, on Back, after each search attempt and whenever callCycle()
	 * shows the fragment.
	 */
	private EditText mSearchEt;

	public static final String ARG_SEARCH_TERM = "searchTerm";
	private static final String LOGTAG = "MainActivity";
	/**
	 * Type passed to FetchDataTask for the drawer's refresh item.
	 */
	private static final String METHOD_REFRESH_CALL_CYCLE = "refreshCallCycle";

	/**
	 * Forwards configuration changes so the drawer indicator matches the new configuration;
	 * mDrawerToggle must already exist, which onCreate ensures.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		new SessionManager(this).setUpdated();

		// Created once and reused by every sync pass; not cancelable, so the user cannot dismiss
		// it while a request is in flight.
		progressBar = new ProgressAlertDialog(this, "", "Syncing...");
		progressBar.setCancelable(false);

		mSynced = new ArrayList<Sync>();
		mBubbleContainer = (LinearLayout) findViewById(R.id.call_cycle_ll_buble);
		mBubbleText = (TextView) findViewById(R.id.call_cycle_sync_tv_bubble);
		mFl = (FrameLayout) this.findViewById(R.id.search_results_fl);
		// If either view is missing from the layout, setVisibility throws NullPointerException and
		// the empty catch lets onCreate continue.
		try {
			mFl.setVisibility(View.VISIBLE);
		} catch (Exception e) {
		}
		mOnlineSearchFl = (FrameLayout) this.findViewById(R.id.online_search_fl);
		try {
			mOnlineSearchFl.setVisibility(View.GONE);
		} catch (Exception e) {
		}
		mSyncBtn = (Button) findViewById(R.id.call_cycle_btn_sync);
		mOnlineSearchBtn = (Button) findViewById(R.id.emergency_btn_search_online);
		mSearch = (Button) findViewById(R.id.btn_search);
		mException = (Button) findViewById(R.id.call_cycle_btn_exception);
		mTarget = (Button) findViewById(R.id.call_cycle_btn_sales_target);
		mOrder = (Button) findViewById(R.id.call_cylce_btn_order_status);
		mSearchEt = (EditText) findViewById(R.id.et_search);

		mTitle = mDrawerTitle = getTitle();
		mTools = getResources().getStringArray(R.array.tools_menu_array);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.left_drawer);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent so it can be added as the drawer list header; the header takes
		// position 0, so the first mTools entry arrives in selectItem as position 1.
		View header = inflater.inflate(R.layout.drawer_header, null);

		mSidebarTitle = (TextView) header.findViewById(R.id.drawer_header_title);
		mSidebarNumber = (TextView) header.findViewById(R.id.drawer_header_number);
		Button btnCallCycle = (Button) findViewById(R.id.call_cycle_btn_call_cycle);

		// Display session info on side bar
		Session session = new SessionManager(this).getSessionInfo();
		// A null Session throws NullPointerException here; the handler opens LoginActivity and
		// finishes, but the rest of onCreate still runs.
		try {
			mSidebarTitle.setText(session.getName());
			mSidebarNumber.setText(String.format("(%s)", session.getEmployeeNumber()));
		} catch (NullPointerException e) {
			e.printStackTrace();
			startActivity(new Intent(getApplicationContext(), LoginActivity.class));
			finish();
		}

		// Added before setAdapter, because older platform versions reject addHeaderView once an
		// adapter is set.
		mDrawerList.addHeaderView(header);
		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
		mDrawerList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, mTools));
		mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);

		// Both drawer callbacks reset the action bar title to a fixed text and invalidate the menu
		// so onPrepareOptionsMenu can re-check whether the drawer is open.
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.ic_drawer, R.string.drawer_open,
				R.string.drawer_close) {

			public void onDrawerClosed(View view) {
				getActionBar().setTitle("Call Cycle");
				invalidateOptionsMenu();
			}

			public void onDrawerOpened(View drawerView) {
				getActionBar().setTitle("Call Cycle");
				invalidateOptionsMenu();
			}
		};

		mDrawerLayout.setDrawerListener(mDrawerToggle);

		// On first creation only, position 0 (the header) falls to the else branch of selectItem
		// and shows a fresh CallCycleFragment with no back-stack entry; after recreation the
		// fragment manager restores the fragment itself.
		if (savedInstanceState == null) {
			selectItem(0);
		}
		mNetworkStateChangedFilter = new IntentFilter();
		mNetworkStateChangedFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Registered in onResume and unregistered in onPause, so it only reacts while the activity
		// is in the foreground.
		mNetworkStateIntentReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
					NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
					mConnectivityAvailable = networkInfo.isAvailable();
					if (!mConnectivityAvailable) {
						Log.v("", "****NETWORK CONNECTED****\n" + mConnectivityAvailable);
					}
				}
			}
		};

		// Reads the sync table so the bubble is correct before the first onResume, which reads it
		// again.
		updateSyncCounter();
		getActionBar().setDisplayHomeAsUpEnabled(true);
		mSearchEt.setText("");
		// All seven buttons share this activity as listener; onClick dispatches on the view id.
		try {
			this.mSyncBtn.setOnClickListener(this);
			this.mOrder.setOnClickListener(this);
			this.mOnlineSearchBtn.setOnClickListener(this);
			this.mSearch.setOnClickListener(this);
			this.mException.setOnClickListener(this);
			this.mTarget.setOnClickListener(this);
			btnCallCycle.setOnClickListener(this);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main, menu);
		// Sets the initial visibility of the call-cycle group; onPrepareOptionsMenu refines it on
		// each invalidate.
		menu.setGroupVisible(R.id.group_callcycle, mIsMenuVisible);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Replaces the content frame with a new CallCycleFragment and adds the transaction to the back
	 * stack, so each call adds one more entry that Back will pop.
	 */
	private void callCycle() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		CallCycleFragment fragment = new CallCycleFragment();
		fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
		mSearchEt.setText("");
	}

	private void refreshCallCycleFragment() {
		CallCycleFragment fragment = new CallCycleFragment();
		getSupportFragmentManager().beginTransaction().detach(fragment).attach(fragment).commit();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle consumes the home/up tap to open or close the drawer; any other item falls
		// through to the switch.
		if (mDrawerToggle.onOptionsItemSelected(item)) {
			return true;

		}
		switch (item.getItemId()) {
			case R.id.reports_icon: {
				startReportsActivity();
				return true;
			}
			// The exception and call-cycle cases break out and return true from the trailing
			// return; unknown ids go to the superclass.
			case R.id.call_cycle_btn_exception: {
				mFl.setVisibility(View.GONE);
				startActivity(new Intent(getApplicationContext(), CallExceptionActivity.class));
				break;
			}
			case R.id.call_cycle_btn_call_cycle: {
				break;
			}
			case R.id.call_cycle_home_ic: {
				mOnlineSearchFl.setVisibility(View.GONE);
				callCycle();
				return true;
			}
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}

	/**
	 * Counts all rows in the sync table, caches the count in mToSync (logout reads it) and shows
	 * the bubble only for at least 1: 3 rows show the bubble with text 3, 0 rows hide it. The
	 * query runs on the calling thread.
	 */
	private void updateSyncCounter() {
		long num = mToSync = AbiApplication.db.syncDAO().getAll().size();
		if (num < 1) {
			mBubbleContainer.setVisibility(View.GONE);
		} else {
			mBubbleContainer.setVisibility(View.VISIBLE);
			mBubbleText.setText(String.valueOf(num));
		}
	}

	/**
	 * Deletes every row collected in mSynced from the database, empties mSyncData so the next
	 * sync() reloads from the database, and refreshes the bubble; mSyncData must be non-null here.
	 */
	private void deleteSynced() {
		for (Sync sync : mSynced) {
			AbiApplication.db.syncDAO().delete(sync);
		}
		mSyncData.clear();
		updateSyncCounter();
	}

	/**
	 * Drains the local sync queue. deleteSynced() clears mSyncData after every success, so each
	 * round reloads the remaining rows from the database and sends the first one. The chain stops
	 * when the database is empty, on a server error, or on a network failure; unsent rows stay in
	 * the database for the next attempt. When sign-out started the chain, an empty queue ends the
	 * session.
	 */
	private void sync() {
		// An empty but non-null list marks the end of a pass, so confirmed rows are flushed before
		// reloading.
		if(mSyncData != null && mSyncData.isEmpty()) deleteSynced();

		if(mSyncData == null || mSyncData.isEmpty())
			mSyncData = AbiApplication.db.syncDAO().getAll();

		if (!mSyncData.isEmpty()) {
			try {
				// The dialog appears only after the sync button has set mIsProgressBarVisible; the
				// flag is never reset, so later passes, including sign-out syncs, keep showing it.
				if (mIsProgressBarVisible && progressBar != null) {
					progressBar.show();
				}

				// Only the head of the list is sent; the response handler calls sync() again, so
				// requests run strictly one after another.
				sync(mSyncData.get(0));
			} catch (JSONException e) {
				Log.e(TAG, e.getMessage());
				e.printStackTrace();
			}
		} else if (progressBar != null){
			try {
				progressBar.dismiss();
			} catch (Exception e) {
			}
		}
		// After a failed first request the list still holds rows, so a sign-out sync leaves the
		// user signed in.
		if (mLogout && mSyncData.isEmpty()) new SessionManager(this).endSession();
	}

	private static final String TAG = MainActivity.class.getSimpleName();

	/**
	 * Builds and posts one request for a queued row. Each key of the stored JSON is copied into a
	 * map with sync_indicator set to 1. A row with an empty method is sent as that flat map;
	 * otherwise HttpHelper.createRequest wraps the map for the named method with a reference made
	 * of the device ANDROID_ID followed by the current time in milliseconds. The reply decides
	 * whether the row is deleted and the chain continues.
	 */
	private void sync(final Sync sync) throws JSONException {

		// Drops any cached entry for the service URL, logging its body first, before the new
		// request is queued.
		Cache cache = AbiApplication.getInstance().getRequestQueue().getCache();
		Cache.Entry entry = cache.get(Globals.getServiceUrl());
		if (entry != null) {
			try {
				String data = new String(entry.data, "UTF-8");
				AbiApplication.getInstance().getRequestQueue().getCache().remove(Globals.getServiceUrl());
				Log.i("CATCHED DATA", data);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		JSONObject j = new JSONObject(sync.getJson());
		Map<String, Object> map = new HashMap<String, Object>();
		Iterator<String> iter = j.keys();
		while (iter.hasNext()) {
			String key = iter.next();

			// Put inside the loop, so a row whose JSON has no keys gets no sync_indicator and is
			// sent as an empty object.
			map.put("sync_indicator", "1");
			map.put(key, j.get(key));
		}

		JSONObject jsonObj;
		try {
			// A null method throws NullPointerException here and falls back to the flat map, the
			// same as an empty method.
			if (sync.getMethod().isEmpty()) {
				jsonObj = new JSONObject(map);
			} else {

				Date date = new Date();

				// reqRef is a field, so the most recent reference remains readable after the
				// request is sent.
				reqRef = Settings.Secure.getString(this.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID)
						+ date.getTime();
				String str = HttpHelper.createRequest(sync.getMethod(), map, this, reqRef);
				jsonObj = new JSONObject(str);
			}
		} catch (NullPointerException ex) {
			ex.printStackTrace();
			jsonObj = new JSONObject(map);
		}

		JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Globals.getServiceUrl(), jsonObj,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {

						if (progressBar != null) {
							progressBar.dismiss();
						}

						Log.i(null, "Response: " + response.toString());
						JSONObject json = response.optJSONObject("response");
						// A reply without a response object is ignored: the dialog closes, the row
						// stays queued and the chain stops.
						if (json != null) {
							int errorCode = json.optInt("error_code");
							if (errorCode > 0) {
								String errorMessage = json.optString("error_message");
								// The server reporting the request as already processed is treated
								// like success: the row is deleted and the next one is sent.
								if (errorMessage.equalsIgnoreCase("Request already processed")) {
									mSynced.add(sync);
									mSyncData.remove(sync);
									deleteSynced();
									Log.i(TAG, "Synced:" + String.valueOf(sync));
									sync();
									// mHasError is cleared only after the nested sync() call has
									// queued the next request.
									mHasError = false;
								} else {
									// Any other server error stops the chain: the row stays in the
									// database and no message is shown here.
									mHasError = true;
									mErrors = json.optString("error_message");
									Log.i(TAG, "Request:" + String.valueOf(sync));
								}
							} else {

								// An error_code of 0 or a missing one counts as success, since
								// optInt returns 0 when the key is absent.
								mSynced.add(sync);
								mSyncData.remove(sync);
								deleteSynced();
								Log.i(TAG, "Synced:" + String.valueOf(sync));
								sync();
								mHasError = false;
							}
						}
					}
				}, new Response.ErrorListener() {
			// Runs for a network or HTTP failure once any retries are spent: the row stays queued,
			// the chain stops and the user sees a toast.
			@Override
			public void onErrorResponse(VolleyError error) {
				mHasError = true;
				mErrors = "Could not submit data in the sync. Please try again.";
				Log.e(TAG, error.toString());
				if (progressBar != null) {
					progressBar.dismiss();
				}

				Toast.makeText(MainActivity.this, mErrors, Toast.LENGTH_LONG).show();
			}
		}) {

			// Sends only a JSON content-type header; no other headers are added.
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> headers = new HashMap<String, String>();
				headers.put("Content-Type", "application/json");
				return headers;
			}

		};

		// Each attempt waits up to 60000 ms; Volley's default retry count (one) and backoff
		// multiplier apply, so a timeout is retried once before onErrorResponse runs.
		req.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		AbiApplication.getInstance().addToRequestQueue(req);
	}

	/**
	 * Brings the drawer indicator in line with the drawer's restored open or closed state.
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		mDrawerToggle.syncState();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// While the drawer is open the call-cycle group is hidden; this applies only when
		// mIsMenuVisible is true.
		boolean drawerOpen = mDrawerLayout.isDrawerOpen(mDrawerList);
		if (mIsMenuVisible) {
			menu.setGroupVisible(R.id.group_callcycle, !drawerOpen);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	private void failedRequest(String ref) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("Failed request");
		alert.setMessage("Request already processed, ref: " + ref);
		alert.setNegativeButton("OK", null);
		alert.show();
	}

	/**
	 * Forwards drawer taps; the position counts the header view as 0.
	 */
	private class DrawerItemClickListener implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			selectItem(position);
		}
	}

	private String reqRef = "";

	/**
	 * Position 1 refreshes the call cycle: it starts FetchDataTask, registers the exclusions
	 * receiver once and starts ProductExclusionsService. Positions 2 to 4 open other screens or
	 * sign out. Any other position, including the header, clears the back stack and shows a new
	 * CallCycleFragment.
	 */
	private void selectItem(int position) {
		mOnlineSearchFl.setVisibility(View.GONE);
		if (position == 1) {
			invalidateOptionsMenu();
			mDrawerLayout.closeDrawer(mDrawerList);

			// Reset before the task runs so onFetchFinish shows the progress dialog unless the
			// exclusions broadcast has already arrived.
			isFinished = false;
			FetchDataTask task = new FetchDataTask(this, this);
			task.setType(METHOD_REFRESH_CALL_CYCLE);
			task.execute();
			// The flag keeps repeated refreshes from registering the receiver twice; onDestroy
			// unregisters it by the same flag.
			if (!mExclusionsReceiverRegistered) {
				registerReceiver(onComplete, new IntentFilter("za.co.draratia.ProductExclutionService"));
				mExclusionsReceiverRegistered = true;
			}
			// From API 26 a background app may not start a plain service, so
			// startForegroundService is used there.
			if (Build.VERSION.SDK_INT >= 26) {
				Intent exclusions = new Intent(getApplicationContext(), ProductExclusionsService.class);
				startForegroundService(exclusions);
			} else {
				startService(new Intent(getApplicationContext(), ProductExclusionsService.class));
			}

		} else if (position == 2) {
			startActivity(new Intent(getApplication(), NewProspectActivity.class));
		} else if (position == 3) {
			startActivity(new Intent(getApplication(), RedmartOrdersActivity.class));
		} else if (position == 4) {
			logout();
		} else {
			// For position 0 clearBackStack only pops; above 4 it also re-selects 0, so a fragment
			// is placed before this one replaces it.
			clearBackStack(position);
			CallCycleFragment fragment = new CallCycleFragment();
			FragmentManager fragmentManager = getSupportFragmentManager();

			// Here position is 0 or above 4; above 4 adds a back-stack entry named mTools[position
			// - 1], so position 5 uses mTools[4]. Position 0 adds none, so Back from it reaches
			// onBackPressed with an empty stack.
			if (position > 1) {
				fragmentManager.beginTransaction().replace(R.id.content_frame, fragment)
						.addToBackStack(mTools[position - 1]).commit();
			} else {
				fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commit();
			}

			invalidateOptionsMenu();
			mDrawerLayout.closeDrawer(mDrawerList);
		}
	}

	/**
	 * Keeps mTitle in step with the action bar; onBackPressed uses it to blank the title when
	 * leaving the last back-stack entry.
	 */
	@Override
	public void setTitle(CharSequence title) {
		mTitle = title;
		getActionBar().setTitle(mTitle);
	}

	/**
	 * popBackStack only schedules a pop, so the loop schedules one pop for each entry present when
	 * it starts.
	 */
	private void clearBackStack(int position) {
		FragmentManager fm = getSupportFragmentManager();
		int backStack = fm.getBackStackEntryCount();

		for (int i = 0; i < backStack; i++) {
			fm.popBackStack();
		}
		// Re-selecting 0 lands in selectItem's else branch with position 0, so this recursion
		// stops after one level.
		if (position > 1) {
			selectItem(0);
		}
	}

	/**
	 * Lets a caller add handling that runs when Back is pressed with an empty back stack.
	 */
	public interface OnBackPressedListener {
		public void doBack();
	}

	public class BaseBackPressedListener implements OnBackPressedListener {
		private final FragmentActivity activity;

		public BaseBackPressedListener(FragmentActivity activity) {
			this.activity = activity;
		}

		@Override
		public void doBack() {
			// Pops every back-stack entry, including the bottom one, in a single step.
			activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
	}

	protected OnBackPressedListener onBackPressedListener;

	public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
		this.onBackPressedListener = onBackPressedListener;
	}

	/**
	 * With no back-stack entries Back opens the sign-out dialog instead of closing the activity,
	 * and any registered listener runs at once, not after the dialog is answered. With exactly one
	 * entry the title is blanked before the default pop.
	 */
	@Override
	public void onBackPressed() {
		mOnlineSearchFl.setVisibility(View.GONE);
		mSearchEt.setText("");
		int entryCount = getSupportFragmentManager().getBackStackEntryCount();

		if (entryCount == 0) {
			logout();
			if (onBackPressedListener != null)
				onBackPressedListener.doBack();
		} else {
			if (entryCount == 1) {
				setTitle("");
			}
			invalidateOptionsMenu();
			super.onBackPressed();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d(LOGTAG, "onResume");
		// The sequence leaves the receiver registered once, matching the single unregister in
		// onPause; the bubble is refreshed so rows queued while paused are counted.
		registerReceiver(mNetworkStateIntentReceiver, mNetworkStateChangedFilter);
		unregisterReceiver(mNetworkStateIntentReceiver);
		registerReceiver(mNetworkStateIntentReceiver, mNetworkStateChangedFilter);
		updateSyncCounter();
	}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(mNetworkStateIntentReceiver);
	}

	@Override
	protected void onDestroy() {
		// Unregisters only if selectItem registered the receiver, since unregistering an
		// unregistered receiver throws IllegalArgumentException.
		if (mExclusionsReceiverRegistered) {
			unregisterReceiver(onComplete);
			mExclusionsReceiverRegistered = false;
		}
		super.onDestroy();
	}

	private void logout() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("Sign out!");
		alert.setMessage("You are about to log out from the app.");
		alert.setNegativeButton("Cancel", null);
		alert.setPositiveButton("Sign out", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// With items pending and a connection, sync() runs and the session ends once the
				// queue is empty.
				// Offline, the session ends and the queued rows stay in the database.
				if (mToSync > 0) {
					ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();
					mLogout = true;
					if (networkInfo != null && networkInfo.isConnected()) {
						sync();
					} else {
						new SessionManager(MainActivity.this).endSession();
					}
				} else {
					// With nothing to sync, on API level P from one specific manufacturer the app
					// finishes all its activities and exits the process instead of ending the
					// session; everywhere else the session ends.
					int apiLevel = Build.VERSION.SDK_INT;
					String manufacturer = Build.MANUFACTURER;

					if (apiLevel == Build.VERSION_CODES.P && manufacturer.equalsIgnoreCase("HMD Global")) {
						finishAffinity();
						System.exit(0);
					}else {
						new SessionManager(MainActivity.this).endSession();
					}
				}
			}
		});
		alert.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.call_cycle_btn_sync:
				// Only a manual sync turns the progress dialog on; the flag stays set afterwards.
				mIsProgressBarVisible = true;
				sync();
				break;
			case R.id.call_cycle_btn_call_cycle:
				startActivity(new Intent(this, CallCycleSelectorActivity.class));
				break;
			case R.id.call_cycle_btn_exception:
				startActivity(new Intent(this, CallExceptionActivity.class));
				break;
			case R.id.call_cycle_btn_sales_target:
				startActivity(new Intent(getApplication(), SalesTargetActivity.class));
				break;
			case R.id.btn_search:
				Utils.hideSoftKeyboard(mSearchEt);
				// More than 3 characters are needed, spaces included: "abcd" opens
				// EmergencyCallActivity with the term, "abc" only shows the toast, and the box is
				// cleared either way.
				if (mSearchEt.getText().toString().length() > 3) {
					Intent i = new Intent(MainActivity.this, EmergencyCallActivity.class);
					i.putExtra(ARG_SEARCH_TERM, mSearchEt.getText().toString());

					startActivity(i);
				} else {
					Toast.makeText(this, "Please provide at least 4 characters to begin the search.",
							Toast.LENGTH_SHORT).show();
				}
				mSearchEt.setText("");
				break;
			case R.id.call_cylce_btn_order_status:
				startActivity(new Intent(getApplication(), OrderStatusDateSelectionActivity.class));
				break;
		}
	}

	/**
	 * The fragment callback is accepted and does nothing.
	 */
	@Override
	public void receiveData(Bundle data) {

	}

	/**
	 * Outcome of the last exclusions broadcast, also stored through SessionManager.
	 */
	boolean exclusionsFetched = false;
	/**
	 * Set false when a refresh starts and true when the exclusions broadcast arrives;
	 * onFetchFinish skips showing the dialog if it is already true.
	 */
	boolean isFinished = false;
	private boolean mExclusionsReceiverRegistered = false;
	/**
	 * An empty message means success; any other text is an error shown as a toast. Both paths
	 * record the outcome in SessionManager, mark the fetch finished and send message 0 to dismiss
	 * the exclusions dialog. A broadcast without extras or without a message throws
	 * NullPointerException.
	 */
	public BroadcastReceiver onComplete = new BroadcastReceiver() {

		@Override
		public void onReceive(Context ctrx, Intent intent) {
			Log.e(TAG, "Product Exclusions broadcast received");
			String msg = intent.getExtras().getString("message");
			if (msg.equals("")) {
				exclusionsFetched = true;
				new SessionManager(getApplicationContext()).setExclutionsSet(exclusionsFetched);
				// On success the dismiss also requires a matching action; the filter registered in
				// selectItem delivers only that action.
				if ("za.co.draratia.ProductExclutionService".equals(intent.getAction())) {
					message = 0;
					isFinished = true;
					toggleDialog.run();
				}
			} else {
				exclusionsFetched = false;
				new SessionManager(getApplicationContext()).setExclutionsSet(exclusionsFetched);
				ToastUtil.errorToast(getApplicationContext(), intent.getExtras().getString("message"));
				message = 0;
				isFinished = true;
				toggleDialog.run();
			}

		}
	};
	// Fetch Exclusions Dialog
	Gson gson = new Gson();

	/**
	 * Message 0 dismisses pBar and 1 shows it; created with the activity on the main thread, so
	 * messages are handled on the UI thread.
	 */
	final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {

				case 0:
					if (pBar != null) {
						pBar.dismiss();
					}
					break;
				case 1:
					if (pBar != null) {
						pBar.show();
					}
					break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Shared by onFetchFinish and onComplete: set just before toggleDialog.run() to choose show
	 * (1) or dismiss (0).
	 */
	int message = 0;

	/**
	 * run() is called directly and never start(), so it executes on the caller's thread and only
	 * posts the message; the show or dismiss happens later in handler.
	 */
	Thread toggleDialog = new Thread() {
		@Override
		public void run() {
			handler.sendEmptyMessage(message);
		}
	};

	/**
	 * An empty result means success: a new exclusions dialog replaces pBar and is shown through
	 * handler unless the broadcast already set isFinished. null or any other text opens an error
	 * dialog, with a generic message for null. In every case callCycle() then shows the call-cycle
	 * fragment again.
	 */
	@Override
	public void onFetchFinish(String result) {
		onResumeFragments();
		if (result != null && result.isEmpty()) {
			pBar = new ProgressAlertDialog(this, "Fetching Product Exclusions",
					"Fetching and loading the product exclusions. This may take a while. Please wait...");
			pBar.setCancelable(false);
			message = 1;


			if(!isFinished) {
				toggleDialog.run();
			} else {
				Log.e(TAG, "Not finished broadcast");
				isFinished = true;
			}
		} else {
			DialogHelper.openInformation(this, "Error refreshing.",
					result == null ? "Oops. Something went wrong." : result);
		}
		callCycle();
	}

	/**
	 * Also reached from the reports icon in the options menu.
	 */
	public void startReportsActivity() {
		startActivity(new Intent(this.getApplicationContext(), UserReportsActivity.class));
	}
}
