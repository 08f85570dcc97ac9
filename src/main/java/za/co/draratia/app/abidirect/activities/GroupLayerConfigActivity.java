/*
 * Shows the product groups still needing layer configuration, read from SessionManager's
 * needs-config list, in a ListView with a header row. SKIP goes on to MLP returns or the order
 * summary, by the same rules as the FBR screen. Editing a row replaces the needs-config list with
 * every orderable in that row's group, then opens LayerConfigActivity. A NullPointerException
 * while routing exits the outlet and goes back to login.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.util.List;

import org.json.JSONException;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.LayerConfigGroupListAdapter;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

public class GroupLayerConfigActivity extends Activity implements View.OnClickListener, LayerConfigGroupListAdapter.OnItemEditListener {
	String TAG = GroupLayerConfigActivity.class.getSimpleName();
	private ListView mListView;
	private List<QuantifiableHolder> mFiltered;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_layer_config);

		SessionManager sessionManager = new SessionManager(this);

		mFiltered = sessionManager.getNeadsConfig();

		Log.e(TAG, "Needs config: " + Utils.gson.toJson(mFiltered));

		mListView = (ListView) findViewById(android.R.id.list);

		Button nextBtn = (Button) findViewById(R.id.cancel_accept_btn_accept);
		// The accept button of the shared layout is relabelled SKIP and proceeds without
		// configuring any group.
		nextBtn.setText("SKIP");
		nextBtn.setOnClickListener(this);

		View listHeader = getLayoutInflater().inflate(R.layout.component_layer_config_group_header, null, false);
		mListView.addHeaderView(listHeader);

		LayerConfigGroupListAdapter adapter = new LayerConfigGroupListAdapter(mFiltered, this);
		adapter.setOnEditItemListener(this);
		mListView.setAdapter(adapter);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.cancel_accept_btn_accept:
				SessionManager sessionManager = new SessionManager(this);
				// When returns are not yet collected, a null or blank MLP indicator goes to the
				// order summary and any other value goes to MLP returns; once returns are
				// collected it always goes to the order summary.
				Outlet outlet = sessionManager.getOutletInfo();
				try{
				String mlpIndicator = outlet.getMlp_indicator();
				boolean returns_collected = sessionManager.returnsCollected();
				if (!returns_collected) {
					if (mlpIndicator == null || mlpIndicator.trim().length() <= 0) {
						startActivity(new Intent(this, OrderSummaryActivity.class));
					} else {
						startActivity(new Intent(this, MlpReturnsActivity.class));
					}
				} else {
					startActivity(new Intent(GroupLayerConfigActivity.this, OrderSummaryActivity.class));
				}
				}
				catch (NullPointerException ex)
				{
					ex.printStackTrace();
					Log.d("GroupLayerConfig screen","Nullpointer crash");
					//switching outlet/removing ongoing outlet
					sessionManager.exitOutlet();
					startActivity(new Intent(getApplicationContext(), LoginActivity.class));

					finish();
				}
				break;
			case R.id.cancel_accept_btn_cancel:
				onBackPressed();
				break;
			default:
				break;
		}
	}

	@Override
	public void onEditItem(int index) {

		// An index past the end of the list is ignored.
		if (index >= mFiltered.size())
			return;

		// The chosen holder must be read before mFiltered is cleared, as it is needed for its
		// group id; it must wrap a ProductLayer for the cast below.
		QuantifiableHolder holder = mFiltered.get(index);

		SessionManager sessionManager = new SessionManager(this);

		mFiltered.clear();
		long group = ((ProductLayer) holder.getQuantifiable()).getGroup();

		List<QuantifiableHolder> orderables = sessionManager.getOrderables();
		// Every orderable in the same group is kept: if the chosen row is group 7, all group-7
		// orderables become the new list.
		for (QuantifiableHolder quantifiableHolder : orderables) {
			ProductLayer productLayer = (ProductLayer) quantifiableHolder.getQuantifiable();
			if (productLayer.getGroup() == group)
				mFiltered.add(quantifiableHolder);
		}

		// Marks the session as group mode before saving the new list and opening
		// LayerConfigActivity.
		sessionManager.setGroup(true);

		try {
			sessionManager.saveNeedsConfig(mFiltered);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		startActivity(new Intent(this, LayerConfigActivity.class));
	}
}
