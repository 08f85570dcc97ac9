/*
 * Loads the outlet's order history from a web service in a background task and shows it in a list;
 * tapping a row hands that order's product names to the host activity. onCreateView binds the
 * adapter to mHistory and starts GetOrderHistoryTask. The task shows the progress view, posts the
 * account and employee number, and parses the reply into its own list and three SparseArrays keyed
 * by order id. On success onPostExecute copies these into the fragment's fields and hides the
 * progress view. On failure it shows a dialog whose OK button leaves the screen.
 */
package za.co.draratia.app.abidirect.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.OrderHistoryListAdapter;
import za.co.draratia.app.abidirect.beans.OrderHistoryView;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class OrderHistoryFragment extends Fragment implements AdapterView.OnItemClickListener {

	private OnOrderHistoryInteractionListener mListener = null;
	private OrderHistoryListAdapter mAdapter;
	private List<OrderHistoryView> mHistory;
	private ListView mListView;
	/**
	 * These three maps are keyed by order id, and each value lists product names for that order.
	 * GetOrderHistoryTask swaps in new maps only on success, so before that they are empty.
	 */
	private SparseArray<List<String>> mFbrs = new SparseArray<List<String>>();
	private SparseArray<List<String>> mOrders = new SparseArray<List<String>>();
	private SparseArray<List<String>> mUllages = new SparseArray<List<String>>();
	private ViewGroup mProgressView;

	public OrderHistoryFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_order_history, container, false);

		mListView = (ListView) view.findViewById(android.R.id.list);
		mHistory = new ArrayList<>();
		mAdapter = new OrderHistoryListAdapter(getActivity(), mHistory);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);

		mProgressView = (ViewGroup) view.findViewById(R.id.order_history_ll_progress);
		new GetOrderHistoryTask().execute();

		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {

		if (mListener != null) {
			// The long id is narrowed to int to match the SparseArray keys, which the task reads
			// with getInt.
			int id = (int) mHistory.get(position).getId();

			Bundle b = new Bundle();
			// The empty-list default gives an order with no entries of a kind an empty array
			// instead of null, and the copy is needed because putStringArrayList takes an
			// ArrayList.
			b.putStringArrayList("fbrs", new ArrayList<>(mFbrs.get(id, new ArrayList<String>())));
			b.putStringArrayList("orders", new ArrayList<>(mOrders.get(id, new ArrayList<String>())));
			b.putStringArrayList("ullages", new ArrayList<>(mUllages.get(id, new ArrayList<String>())));
			mListener.onOrderHistoryItemSelected(b);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// If the host does not implement the listener, the cast fails and is rethrown with a
			// clearer message.
			mListener = (OnOrderHistoryInteractionListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException("Caller should implement OnOrderHistoryInteractionListener");
		}
	}

	private void showProgress(final boolean show) {
		// On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
		// for very easy animations. If available, use these APIs to fade-in
		// the progress spinner.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

			// The view is made visible before the fade so the alpha animation can be seen;
			// onAnimationEnd then sets GONE if it was being hidden.
			mProgressView.setVisibility(View.VISIBLE);
			mProgressView.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0)
					.setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
						}
					});

			// The list fades opposite to the progress view, so only one of them stays visible when
			// both animations end.
			mListView.setVisibility(View.VISIBLE);
			mListView.animate().setDuration(shortAnimTime).alpha(show ? 0 : 1)
					.setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							mListView.setVisibility(show ? View.GONE : View.VISIBLE);
						}
					});
		} else {
			// The ViewPropertyAnimator APIs are not available, so simply show
			// and hide the relevant UI components.
			mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
			mListView.setVisibility(show ? View.GONE : View.VISIBLE);
		}
	}

	public interface OnOrderHistoryInteractionListener {
		public void onOrderHistoryItemSelected(Bundle history);
	}

	private class GetOrderHistoryTask extends AsyncTask<String, String, String> {

		/**
		 * Results collect in the task's own containers during doInBackground and reach the
		 * fragment only in onPostExecute on the UI thread, so the adapter's list is never changed
		 * off the main thread.
		 */
		private final List<OrderHistoryView> history = new ArrayList<>();
		private final SparseArray<List<String>> fbrs = new SparseArray<List<String>>();
		private final SparseArray<List<String>> orders = new SparseArray<List<String>>();
		private final SparseArray<List<String>> ullages = new SparseArray<List<String>>();

		@Override
		protected String doInBackground(String... params) {
			String result = null, data;
			JSONObject jsonObj, responseObj;
			Map<String, Object> queryParams;
			SessionManager session = new SessionManager(getActivity());
			JSONArray jsonArray;

			queryParams = new HashMap<>();
			queryParams.put("account", session.getOutletInfo().getAccount());
			queryParams.put("employee_nr", session.getEmployeeNr());

			Date now = new Date();
			// The device id has the current time in milliseconds appended, so each request sends a
			// different value.
			String deviceId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID) + now.getTime();

			data = HttpHelper.postJson("orderHistory", queryParams, getActivity(), deviceId);

			try {
				jsonObj = new JSONObject(data);

				// A top-level "error" key wins; otherwise HttpHelper.getError is asked, and an
				// empty string from it means success.
				if (jsonObj.has("error")) {
					result = jsonObj.getString("error");
				} else {
					result = HttpHelper.getError(jsonObj);

					if (result.isEmpty()) {
						// response.data must hold all four arrays; a missing key throws
						// JSONException and ends in the catch below.
						responseObj = jsonObj.getJSONObject("response").getJSONObject("data");

						// Get order data
						jsonArray = responseObj.getJSONArray("orders");
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject itemObj = jsonArray.getJSONObject(i);
							OrderHistoryView dataObject = new OrderHistoryView();

							dataObject.setDeliveryDate(itemObj.getString("delivery"));
							dataObject.setId(itemObj.getLong("id"));
							dataObject.setOrderDate(itemObj.getString("date"));
							dataObject.setNumCases(itemObj.getInt("qty"));

							history.add(dataObject);
						}

						// Get order product data
						jsonArray = responseObj.getJSONArray("order_products");
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject itemObj = jsonArray.getJSONObject(i);
							int id = itemObj.getInt("id");

							// The lookup with a new-list default plus put appends to any list
							// already stored for the id. For example, rows {id 7, A} and {id 7, B}
							// give orders[7] = [A, B].
							List<String> l = orders.get(id, new ArrayList<String>());
							l.add(itemObj.getString("product"));
							orders.put(id, l);
						}

						// Get ullage data
						jsonArray = responseObj.getJSONArray("order_ullages");
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject itemObj = jsonArray.getJSONObject(i);
							int id = itemObj.getInt("id");

							List<String> l = ullages.get(id, new ArrayList<String>());
							l.add(itemObj.getString("product"));
							ullages.put(id, l);
						}

						// Get FBR data
						jsonArray = responseObj.getJSONArray("order_fbrs");
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject itemObj = jsonArray.getJSONObject(i);
							int id = itemObj.getInt("id");

							List<String> l = fbrs.get(id, new ArrayList<String>());
							l.add(itemObj.getString("product"));
							fbrs.put(id, l);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// The parser message is appended so the dialog shows what failed.
				result = "Service error has occured." + e.getMessage();
			}

			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// A null or non-empty result both count as failure, and null gets a generic text. On
			// this path the progress view stays shown and OK backs out of the screen.
			if (result == null || !result.isEmpty()) {
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

				builder.setMessage(result == null ? "Oops! Something went wrong." : result);

				builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
						getActivity().onBackPressed();
					}
				});
				builder.show();
			} else {
				// mHistory is refilled in place rather than replaced, because the adapter was
				// built around this same instance.
				mHistory.clear();
				mHistory.addAll(history);
				// The maps are replaced by reference, unlike mHistory, because onItemClick reads
				// them fresh on each tap.
				mFbrs = fbrs;
				mOrders = orders;
				mUllages = ullages;
				mAdapter.notifyDataSetChanged();
				showProgress(false);
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgress(true);
		}
	}
}
