/*
 * Shows the outlet name and three product lists for one past order, received as string-array
 * extras from OrderHistoryActivity. Each list is joined one entry per line and then trimmed. The
 * loops iterate the lists without a null check, so the caller must supply all three keys.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import java.util.ArrayList;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class OrderHistoryDetailsActivity extends Activity
{
	/**
	 * Key names shared with OrderHistoryActivity, which fills them when it starts this screen.
	 */
	public static final String ARG_ORDERS = "orders";
	public static final String ARG_ULLAGES = "ullages";
	public static final String ARG_FBRS = "fbrs";

	private ArrayList<String> mOrders;
	private ArrayList<String> mUllages;
	private ArrayList<String> mFbrs;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_history_details);

		Bundle extras = getIntent().getExtras();
		if(extras != null)
		{
			mOrders = extras.getStringArrayList(ARG_ORDERS);
			mUllages = extras.getStringArrayList(ARG_ULLAGES);
			mFbrs = extras.getStringArrayList(ARG_FBRS);
		}
		
		SessionManager sm = new SessionManager(this);
		TextView tvOutlet = findViewById(R.id.order_history_details_tv_shop);
		tvOutlet.setText(sm.getOutletInfo().getDescription());
		
		TextView tvOrders = findViewById(R.id.order_history_details_tv_orders);
		StringBuilder orders = new StringBuilder();
		for(String o : mOrders)
		{
			orders.append(o).append("\n");
		}
		// Trim removes the trailing newline, so ["A", "B"] becomes "A\nB\n" and then "A\nB".
		tvOrders.setText(orders.toString().trim());
		
		TextView tvUllages = findViewById(R.id.order_history_details_tv_ullages);
		StringBuilder ullages = new StringBuilder();
		for(String u : mUllages)
		{
			ullages.append(u).append("\n");
		}
		tvUllages.setText(ullages.toString().trim());
		
		TextView tvFbrs = findViewById(R.id.order_history_details_tv_fbrs);
		StringBuilder fbrs = new StringBuilder();
		for(String f : mFbrs)
		{
			fbrs.append(f).append("\n");
		}
		// Trimming also strips leading or trailing spaces from the first and last product names.
		tvFbrs.setText(fbrs.toString().trim());
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.order_history_details, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings)
		{
			// The settings item is consumed with no action taken.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
