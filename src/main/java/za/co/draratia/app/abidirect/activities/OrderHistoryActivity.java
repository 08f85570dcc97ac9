/*
 * Fetches the current outlet's order history from the "orderHistory" service, lists it, and opens
 * a details screen for a tapped order. A background task parses the response into a list of orders
 * and three maps from order id to product names, one each for order, ullage and fbr rows. It
 * builds these in its own fields. Only on success, and while the activity is alive, does
 * onPostExecute swap them into the activity's fields and refresh the adapter. A progress panel
 * covers the list while loading, and on error a dialog's OK button goes back.
 */
package za.co.draratia.app.abidirect.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.MenuItem;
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

public class OrderHistoryActivity extends Activity implements AdapterView.OnItemClickListener
{
	private List<OrderHistoryView> mHistory;
	private ListView mListView;
	private OrderHistoryListAdapter mAdapter;
	/**
	 * Keyed by the order id read as an int from the response; an order with no rows of a kind has
	 * no entry here.
	 */
	private SparseArray<List<String>> mFbrs;
	private SparseArray<List<String>> mOrders;
	private SparseArray<List<String>> mUllages;
	private ViewGroup mProgressView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_history);

		mFbrs = new SparseArray<>();
		mOrders = new SparseArray<>();
		mUllages = new SparseArray<>();
		mListView = findViewById(android.R.id.list);
		mHistory = new ArrayList<>();
		mAdapter = new OrderHistoryListAdapter(getActivity(), mHistory);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
		mProgressView = findViewById(R.id.order_history_ll_progress);

		new GetOrderHistoryTask().execute();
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

	/**
	 * Shows the progress UI and hides the order list.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	private void showProgress(final boolean show)
	{
		// On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
		// for very easy animations. If available, use these APIs to fade-in
		// the progress spinner.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
		{
			// Both views are made visible before fading so the animation can be seen; the end
			// listeners then set the final visibility, e.g. show=true fades progress to 1 and the
			// list to 0, then marks the list GONE.
			int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

			mProgressView.setVisibility(View.VISIBLE);
			mProgressView.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0).setListener(new AnimatorListenerAdapter()
			{
				@Override
				public void onAnimationEnd(Animator animation)
				{
					mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
				}
			});

			mListView.setVisibility(View.VISIBLE);
			mListView.animate().setDuration(shortAnimTime).alpha(show ? 0 : 1).setListener(new AnimatorListenerAdapter()
			{
				@Override
				public void onAnimationEnd(Animator animation)
				{
					mListView.setVisibility(show ? View.GONE : View.VISIBLE);
				}
			});
		}
		else
		{
			// The ViewPropertyAnimator APIs are not available, so simply show
			// and hide the relevant UI components.
			mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
			mListView.setVisibility(show ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The long id is cast to int to match the SparseArray keys, which the parser filled with
		// getInt.
		int orderId = (int)mHistory.get(position).getId();
		Bundle b = new Bundle();
		// An order without rows of a kind gets an empty list, and each list is copied into a new
		// ArrayList because putStringArrayList takes that type.
		b.putStringArrayList(OrderHistoryDetailsActivity.ARG_FBRS, new ArrayList<>(mFbrs.get(orderId, new ArrayList<String>())));
		b.putStringArrayList(OrderHistoryDetailsActivity.ARG_ORDERS, new ArrayList<>(mOrders.get(orderId, new ArrayList<String>())));
		b.putStringArrayList(OrderHistoryDetailsActivity.ARG_ULLAGES, new ArrayList<>(mUllages.get(orderId, new ArrayList<String>())));

		Intent i = new Intent(this, OrderHistoryDetailsActivity.class);
		i.putExtras(b);
		startActivity(i);
	}

	private class GetOrderHistoryTask extends AsyncTask<String,String,String>
	{
		/**
		 * Results are gathered in the task's own collections so the adapter's list is not changed
		 * from the worker thread.
		 */
		private final List<OrderHistoryView> history = new ArrayList<>();
		private final SparseArray<List<String>> fbrs = new SparseArray<>();
		private final SparseArray<List<String>> orders = new SparseArray<>();
		private final SparseArray<List<String>> ullages = new SparseArray<>();
		@Override
		protected String doInBackground(String... params)
		{
			String error;
			fbrs.clear();
			ullages.clear();
			orders.clear();
			history.clear();

			Map<String,Object> data = new HashMap<>();
			SessionManager sm = new SessionManager(getActivity());
			data.put("account", sm.getOutletInfo().getAccount());
			data.put("employee_nr", sm.getEmployeeNr());

            // Creating the request reference
            Date date = new Date();
            String android_id = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
            // Same scheme as elsewhere: ANDROID_ID followed by the millisecond time, with no
            // separator.
            String requestRef = android_id +  date.getTime();

			String json = HttpHelper.postJson("orderHistory", data, getActivity(), requestRef);

			try
			{
				JSONObject jResponse = new JSONObject(json);
				//Check if the json object carries an error value
				if(jResponse.has("error"))
				{
					// A top-level "error" key takes precedence over whatever HttpHelper.getError
					// would report.
					error = jResponse.getString("error");
				}
				else
				{
					error = HttpHelper.getError(jResponse);
					if(error.isEmpty())
					{
						// All four arrays sit under response.data and each key is required; a
						// missing one throws JSONException and turns the whole load into an error,
						// even when orders were already parsed.
						JSONObject jData = jResponse.getJSONObject("response").getJSONObject("data");
						JSONArray jOrders = jData.getJSONArray("orders");
						for(int i=0; i<jOrders.length(); i++)
						{
							JSONObject jOrder = jOrders.getJSONObject(i);
							OrderHistoryView view = new OrderHistoryView();
							view.setDeliveryDate(jOrder.getString("delivery"));
							view.setId(jOrder.getLong("id"));
							view.setOrderDate(jOrder.getString("date"));
							view.setNumCases(jOrder.getInt("qty"));
							view.setMyCCBAref(jOrder.getString("external_order_id"));
							history.add(view);
						}

						JSONArray jProducts = jData.getJSONArray("order_products");
						for(int i=0; i<jProducts.length(); i++)
						{
							JSONObject jProduct = jProducts.getJSONObject(i);
							int id = jProduct.getInt("id");

							// get with a default returns a new list that is not stored, so the put
							// below is needed; two rows with id 7 for "A" and "B" give [A] first,
							// then the same list extended to [A, B].
							List<String> products = orders.get(id, new ArrayList<String>());
							products.add(jProduct.getString("product"));

							orders.put(id, products);
						}

						JSONArray jUllages = jData.getJSONArray("order_ullages");
						for(int i=0; i<jUllages.length(); i++)
						{
							JSONObject jUllage = jUllages.getJSONObject(i);
							int id = jUllage.getInt("id");

							List<String> products = ullages.get(id, new ArrayList<String>());
							products.add(jUllage.getString("product"));

							ullages.put(id, products);
						}

						JSONArray jFbrs = jData.getJSONArray("order_fbrs");
						for(int i=0; i<jFbrs.length(); i++)
						{
							JSONObject jFbr = jFbrs.getJSONObject(i);
							int id = jFbr.getInt("id");

							List<String> products = fbrs.get(id, new ArrayList<String>());
							products.add(jFbr.getString("product"));

							fbrs.put(id, products);
						}
					}
				}
			}
			catch (JSONException je)
			{
				je.printStackTrace();
				// The prefix and the exception message are joined with no space between them.
				error = "Service error has occured.";
				error += je.getMessage();
			}

			return error;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			showProgress(true);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// If there was an error
			if(result == null || !result.isEmpty())
			{
				// A null result is treated as an error with a generic message; dismissing the
				// dialog leaves the screen.
				AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
				b.setMessage( (result == null) ? "Oops! Something went wrong." : result  );
				b.setNegativeButton("OK", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

						getActivity().onBackPressed();
					}
				});

				// Skipped while the activity is finishing or destroyed, since its window may already be gone.
				if(!getActivity().isFinishing() && !getActivity().isDestroyed())
				{
					b.show();
				}
			}
			else
			{
				// Results from a task that finishes after the activity has closed are dropped.
				if(!getActivity().isFinishing() && !getActivity().isDestroyed())
				{
					// The maps are replaced wholesale, but mHistory is cleared and refilled in
					// place because the adapter holds that same list instance.
					mFbrs = fbrs;
					mOrders = orders;
					mUllages = ullages;
					mHistory.clear();
					mHistory.addAll(history);
					mAdapter.notifyDataSetChanged();
					showProgress(false);
				}
			}
		}
	}

	private Activity getActivity()
	{
		return this;
	}
}
