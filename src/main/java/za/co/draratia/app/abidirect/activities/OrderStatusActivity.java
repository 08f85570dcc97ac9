/*
 * Fetches the signed-in employee's orders for a date range from the server and lists them.
 * onCreate takes from_date and to_date from the launching intent and starts OrderStatusTask. That
 * task shows a blocking progress dialog, posts a getOrderStatus request in the background and
 * parses the reply into mOrderStatusList. The background step returns an error text, which is
 * empty on success. onPostExecute dismisses the dialog and then either binds the list to the
 * ListView through OrderStatusAdapter or shows an error dialog whose button opens MainActivity. An
 * empty result makes the background step itself toast "No Data Found" and close the screen.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.OrderStatusAdapter;
import za.co.draratia.app.abidirect.beans.db.OrderStatus;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.ProgressAlertDialog;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class OrderStatusActivity extends Activity implements AdapterView.OnItemClickListener {
	Gson gson = new Gson();
	ListView mOrderStatusListView;
	/**
	 * Replaced in doInBackground and read in onPostExecute; the adapter gets this list as it
	 * stands after the background run.
	 */
	List<OrderStatus> 	mOrderStatusList = new ArrayList<OrderStatus>();
	public OrderStatusAdapter adapter;
	/**
	 * Holds the row being parsed; a new instance is made for each array entry before it is added
	 * to the list.
	 */
	OrderStatus orderStatus;
    String TAG = OrderStatusActivity.class.getSimpleName();
    String date_from,date_to, account;
	OrderStatusTask mOrderStatusTask;
    
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_status);
		
		mOrderStatusListView = (ListView) findViewById(R.id.activity_order_status_lv);
		mOrderStatusListView.setOnItemClickListener(this);
		
		Bundle extras =  getIntent().getExtras();
        // Extras must be present; the dates go to the server unchanged, as the previous screen
        // formatted them.
        date_from = extras.getString("from_date");
        date_to = extras.getString("to_date");
		
		mOrderStatusTask = new OrderStatusTask();
		mOrderStatusTask.execute();
	}

	@Override
	protected void onDestroy() {
		// A task still running would show its dialogs on this closed screen.
		mOrderStatusTask.cancel(false);
		if (mOrderStatusTask.progressBar != null) mOrderStatusTask.progressBar.dismiss();
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
	}
	
	
	@Override
	public void onBackPressed() {
		// Back always opens MainActivity rather than returning to the previous screen, then closes
		// this one.
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
	
	
    public class OrderStatusTask extends AsyncTask<String, String, String> {

		/**
		 * Created in onPreExecute on the UI thread; onDestroy also dismisses it if the screen
		 * closes while the request runs.
		 */
		private ProgressAlertDialog progressBar;

		@Override
		protected String doInBackground(String... arg0) {
			SessionManager sesman = new SessionManager(OrderStatusActivity.this);
			Session session = sesman.getSessionInfo();

			Map<String, Object> arguments = new HashMap<String, Object>();
			arguments.put("employee_nr", session.getEmployeeNumber().toString());
			arguments.put("from_date",date_from);
			arguments.put("to_date",date_to);
			
			
			Date requestDate = new Date();
			String ANDROID_ID = Settings.Secure.getString(getApplication().getContentResolver(),
					Settings.Secure.ANDROID_ID);
			// The request id is the device's ANDROID_ID followed by the current time in
			// milliseconds, so repeated requests from one device differ by their time part.
			String requestID = ANDROID_ID + requestDate.getTime();
			
			String errormsg = "";
			String response = HttpHelper.postJson(
					"getOrderStatus", arguments,
					OrderStatusActivity.this, requestID);

			try { 
				JSONObject orderstatusobject = new JSONObject(response);
				// Errors arrive in two shapes: a top-level error key, or whatever
				// HttpHelper.getError extracts from the envelope. Either non-empty text skips
				// parsing of the orders.
				if(orderstatusobject.has("error")){
					errormsg = orderstatusobject.getString("error");
				} else {
					errormsg = HttpHelper.getError(orderstatusobject);
					if(errormsg.isEmpty()){
						JSONArray	card_activity = null;
						JSONObject resp = orderstatusobject.getJSONObject("response");
						
		              	// A reply without response.data.order_status counts as no orders:
		              	// card_activity stays null and the screen closes with a toast.
		              	try{
		              		JSONObject data = resp.getJSONObject("data");
		              		card_activity = data.getJSONArray("order_status");
		              	} catch (Exception ex){
		              		Log.i(TAG, "No Orders Found...");
		              	}
		              	Log.e(TAG, "REQUEST: " + gson.toJson(resp));
		              	Log.e(TAG, "ORDER_STATUS: " + gson.toJson(card_activity));
		              	// A fresh list for each request, so earlier results are not kept.
		              	mOrderStatusList = new ArrayList<OrderStatus>();

		              	if(card_activity != null) {
		              		for(int i = 0; i < card_activity.length(); i++){
		              			orderStatus = new OrderStatus();
		
		              			JSONObject order = card_activity.getJSONObject(i);
		              			// The server marks an empty result with an entry whose account is
		              			// the text No data found. That entry is not added, and the loop
		              			// goes on past it, but finish has already been queued on the UI
		              			// thread.
		              			if(order.getString("account").equals("No data found")) {
		              				runOnUiThread(new Runnable() {
										 @Override
										 public void run() {
											 Toast.makeText(getApplicationContext(), "No Data Found",Toast.LENGTH_SHORT).show();
											 finish();
										 }
				
		              				 });
		              			} else {
		              				orderStatus.setAccount(order.getLong("account"));

		              				orderStatus.setOrder(order.getLong("order_id"));
			                      	// The optional ids and status are set only when their text is
			                      	// not the literal null. Any exception here skips the rest of
			                      	// this block but still keeps the row.
			                      	try{
			                      		if (!String.valueOf(order.getString("our_order_id")).equals(null) && !String.valueOf(order.getString("our_order_id")).equals("null"))
			                      		orderStatus.setMacOrder(order.getLong("our_order_id"));
			                      		if (!String.valueOf(order.getString("sap_order_number")).equals(null) && !String.valueOf(order.getString("sap_order_number")).equals("null"))
			                      		orderStatus.setSapOrder(order.getLong("sap_order_number"));
			                      		if(!order.getString("order_status").equals(null) && !order.getString("order_status").equals("null"))
			                      			orderStatus.setOrderStatus(order.getString("order_status"));			                      		
			                      	} catch (Exception ex){}
			                      	
			                      	// These fields are required. A missing one throws a
			                      	// JSONException, caught below, whose message becomes the error
			                      	// text, so the failure dialog is shown instead of the list.
			                      	orderStatus.setOrderDate(order.getString("order_date"));
			                      	orderStatus.setMessage(order.getString("message"));
			                      	orderStatus.setAmount_excl_val(order.getString("amount_excl_vat"));
			                      	orderStatus.setAmout_incl_vat(order.getString("amount_incl_vat"));
			                      	orderStatus.setVat_amount(order.getString("vat_amount"));
				
			                      	mOrderStatusList.add(orderStatus);
		              			}
		              		
		              		}
		              	}else{
			                runOnUiThread(new Runnable() {
			                    @Override
			                    public void run() {
			                       Toast.makeText(getApplicationContext(), "No Data Found",Toast.LENGTH_SHORT).show();
								   finish();
			                    }
							});
		              	}
					}
				}	
			}catch (JSONException e) {
				errormsg = e.getMessage();
				e.printStackTrace();
			}
			// On failure the text is replaced with No network connection. when the device has no
			// connected network, so onPostExecute can match it exactly.
			if(!errormsg.isEmpty()) {
				ConnectivityManager connManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
				NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

		       if (networkInfo == null || !networkInfo.isConnected())
		       {
		    	   errormsg = "No network connection.";
			}
		}
			return errormsg;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Dismissed before any dialog or list is shown, with the same null check onDestroy
			// uses.
			if (progressBar != null)
				progressBar.dismiss();
			
				AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(OrderStatusActivity.this);
				if (result.isEmpty())
				{
		            if (result.contains("No data found")) {
						mAlertDialog.setTitle("Order Status");
						mAlertDialog.setMessage("No order status data available.");
						mAlertDialog.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int which) {
										// Each dialog button opens MainActivity without finishing
										// this activity.
										startActivity(new Intent(getApplication(), MainActivity.class));
									}
								});
						mAlertDialog.show();
						} else {
							// An empty result means success: the rows parsed in the background are
							// bound to the list.
							adapter = new OrderStatusAdapter(OrderStatusActivity.this, mOrderStatusList);
		            		mOrderStatusListView.setAdapter(adapter);
						}	

			       }else {		
					 // Exact match on the text doInBackground sets when no network is connected.
					 if (result.equals("No network connection.")) {
					 	mAlertDialog.setMessage(
					 	"No internet access. Please recharge or change network.");
					 	mAlertDialog.setTitle("Error");
					 	mAlertDialog.setPositiveButton("OK",
					 	new DialogInterface.OnClickListener() {
					 		public void onClick(DialogInterface dialog, int which) {
					 			startActivity(new Intent(getApplication(), MainActivity.class));						
					 		}
					 	});
					 	mAlertDialog.show();
					 } else if (result.contains("No data found")) {
			            mAlertDialog.setTitle("Order Status");
						mAlertDialog.setMessage("No order status data available.");
						mAlertDialog.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int which) {
										startActivity(new Intent(getApplication(), MainActivity.class));
									}
								});
						mAlertDialog.show();
			        } else {
					 	// Any other error text, JSON parse messages included, gets a generic
					 	// failure dialog; the raw text is not shown.
					 	mAlertDialog.setMessage("Failed to connect to server. Please try again later.");
					 	mAlertDialog.setTitle("Error");
					 	mAlertDialog.setPositiveButton("OK",
					 	new DialogInterface.OnClickListener() {
					 		public void onClick(DialogInterface dialog, int which) {
					 			startActivity(new Intent(getApplication(), MainActivity.class));						
					 		}
					 	});
					 	mAlertDialog.show();
					 }
		        }
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressBar = new ProgressAlertDialog(OrderStatusActivity.this, "Order Status",
					"Retrieving data. Please wait...");
			// Not cancelable, so the user waits until onPostExecute or onDestroy dismisses it.
			progressBar.setCancelable(false);
			progressBar.show();
		}

    }
   }
