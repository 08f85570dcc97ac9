package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.Locale;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.UllageHolder;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

/**
 * Activity form of OrderSummaryFragment: shows the order (or the no-order reason), ullages and FBRs
 * kept in the session. Next leads to FinishOrderActivity, Cancel drops the order and returns to the
 * outlet hub, and the edit buttons reopen the capture screens, which come back here.
 */
public class OrderSummaryActivity extends Activity implements View.OnClickListener {
	private static final String TITLE_NO_ORDER_REASON = "No Order Reason";
	private static final String TITLE_ORDERS = "Orders";

	private boolean mIsNewOrder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_order_summary);
		setTitle("Order Summary");

		findViewById(R.id.cancel_accept_btn_cancel).setOnClickListener(this);
		Button b = (Button) findViewById(R.id.cancel_accept_btn_accept);
		b.setText("Next");
		b.setOnClickListener(this);
		findViewById(R.id.order_summary_bt_fbr).setOnClickListener(this);
		findViewById(R.id.order_summary_bt_order).setOnClickListener(this);
		findViewById(R.id.order_summary_bt_ullage).setOnClickListener(this);

		ViewGroup llOrders = (ViewGroup) findViewById(R.id.order_summary_ll_orders);
		ViewGroup llUllages = (ViewGroup) findViewById(R.id.order_summary_ll_ullages);
		ViewGroup llFbr = (ViewGroup) findViewById(R.id.order_summary_ll_fbr);
		TextView tvTitle = (TextView) findViewById(R.id.order_summary_et_order_title);
		TextView tvDeliveryInfo = (TextView) findViewById(R.id.order_summary_et_delivery_info);

		SessionManager sm = new SessionManager(this);
		mIsNewOrder = sm.getOrderType() == 218;
		if (mIsNewOrder) {
			String deliveryInfo = "Order will be delivered by D365";
			String mlp = sm.getOutletInfo().getMlp_indicator();
			if (mlp != null && mlp.length() > 0) {
				deliveryInfo = String.format("Order will be delivery by %s", mlp);
			}
			tvDeliveryInfo.setText(deliveryInfo.toUpperCase(Locale.UK));
			tvDeliveryInfo.setVisibility(View.VISIBLE);
			tvTitle.setText(TITLE_ORDERS);
			for (QuantifiableHolder holder : sm.getOrderables()) {
				addLine(llOrders, holder);
			}
		} else {
			tvTitle.setText(TITLE_NO_ORDER_REASON);
			TextView tv = new TextView(this);
			tv.setPadding(5, 5, 5, 5);
			tv.setText(sm.getNoOrderReason().getReason_text());
			llOrders.addView(tv);
		}
		for (UllageHolder holder : sm.getUllages()) {
			addLine(llUllages, holder);
		}
		for (QuantifiableHolder holder : sm.getFbrs()) {
			addLine(llFbr, holder);
		}

		Utils.hideSoftKeyboard(llOrders);
	}

	/**
	 * Adds "3x description"; lines without a positive quantity are left out.
	 */
	private void addLine(ViewGroup group, QuantifiableHolder holder) {
		if (holder.getQuantity() <= 0) {
			return;
		}
		TextView tv = new TextView(this);
		tv.setPadding(5, 5, 5, 5);
		tv.setText(String.format("%dx %s", holder.getQuantity(), holder.getQuantifiable().getDescription()));
		group.addView(tv);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel_accept_btn_accept:
			startActivity(new Intent(this, FinishOrderActivity.class));
			break;
		case R.id.cancel_accept_btn_cancel:
			new SessionManager(this).forgetOrder();
			Intent intent = new Intent(this, CrmNewActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			break;
		case R.id.order_summary_bt_fbr:
			startActivity(new Intent(this, FbrActivity.class).putExtra(FbrActivity.ARG_FROM_SUMMARY, true));
			break;
		case R.id.order_summary_bt_order:
			if (mIsNewOrder) {
				startActivity(new Intent(this, NewOrderActivity.class).putExtra(NewOrderActivity.ARG_FROM_SUMMARY, true));
			} else {
				startActivity(new Intent(this, NoOrderActivity.class).putExtra(NoOrderActivity.ARG_FROM_SUMMARY, true));
			}
			break;
		case R.id.order_summary_bt_ullage:
			startActivity(new Intent(this, UllageActivity.class).putExtra(UllageActivity.ARG_FROM_SUMMARY, true));
			break;
		}
	}
}
