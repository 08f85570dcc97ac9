/*
 * Summarises the order being built in ProductsActivity before it is accepted. It removes entries
 * with zero or negative quantity from the activity's orderable, FBR and ullage lists, then adds
 * one "Nx description" line per remaining item to each section. For an order that is not new, the
 * orders section shows the no-order reason instead. Each button sends an int operation code to the
 * host through the listener in a Bundle under ARG_OPERATION. The host must be a ProductsActivity
 * and implement OnOrderSummaryInteractionListener, or the casts fail.
 */
package za.co.draratia.app.abidirect.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.ProductsActivity;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.UllageHolder;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.ReasonCode;
import za.co.draratia.app.abidirect.utils.Utils;

public class OrderSummaryFragment extends Fragment implements View.OnClickListener {
	/**
	 * The Bundle key under which startOperation passes the chosen operation code to the host.
	 */
	public static final String ARG_OPERATION = "operation";
	private static final String TITLE_NO_ORDER_REASON = "No Order Reason";
	private static final String TITLE_ORDERS = "Orders";
	private static final CharSequence FRAGMENT_TITLE = "Order Summary";

	private OnOrderSummaryInteractionListener mListener;
	
	public static OrderSummaryFragment newInstance() {
		return new OrderSummaryFragment();
	}

	public OrderSummaryFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.fragment_order_summary, container,
				false);

		v.findViewById(R.id.cancel_accept_btn_cancel).setOnClickListener(this);

		Button b = (Button) v.findViewById(R.id.cancel_accept_btn_accept);
		b.setText("Next");
		b.setOnClickListener(this);

		ViewGroup llOrders = (ViewGroup) v
				.findViewById(R.id.order_summary_ll_orders);
		ViewGroup llUllages = (ViewGroup) v
				.findViewById(R.id.order_summary_ll_ullages);
		ViewGroup llFbr = (ViewGroup) v
				.findViewById(R.id.order_summary_ll_fbr);
		TextView tvTitle = (TextView) v
				.findViewById(R.id.order_summary_et_order_title);
		TextView tvDevlieryInfo = (TextView) v.findViewById(R.id.order_summary_et_delivery_info);

		v.findViewById(R.id.order_summary_bt_fbr).setOnClickListener(this);
		v.findViewById(R.id.order_summary_bt_order).setOnClickListener(this);
		v.findViewById(R.id.order_summary_bt_ullage).setOnClickListener(this);

		// Every getActivity() cast to ProductsActivity here fails with ClassCastException if a
		// different activity hosts the fragment.
		Outlet outlet = ((ProductsActivity) getActivity()).getOutlet();
		String deliveryInfo = "Order will be delivered by D365";
		// When isMlp is true, the default delivery text is replaced by one naming the outlet's
		// getMlp_indicator value.
		if (((ProductsActivity)getActivity()).isMlp()) {
			deliveryInfo = String.format("Order will be delivery by %s",
					outlet.getMlp_indicator());
		}
		List<QuantifiableHolder> orders = ((ProductsActivity) getActivity()).getOrderables();

		// Cleanup in case qty is 0.
		for (Iterator<QuantifiableHolder> i = orders.iterator(); i.hasNext();) {
			if (i.next().getQuantity() <= 0) {
				i.remove();
			}
		}
		List<QuantifiableHolder> fbrs = ((ProductsActivity) getActivity())
				.getFbrs();
		for (Iterator<QuantifiableHolder> i = fbrs.iterator(); i.hasNext();) {
			if (i.next().getQuantity() <= 0) {
				i.remove();
			}
		}
		List<UllageHolder> ullages = ((ProductsActivity) getActivity())
				.getUllages();
		for (Iterator<UllageHolder> i = ullages.iterator(); i.hasNext();) {
			if (i.next().getQuantity() <= 0) {
				i.remove();
			}
		}
		if (((ProductsActivity) getActivity()).isNewOrder()) {
			// A fixed locale makes the upper-casing the same on any device language setting.
			tvDevlieryInfo.setText(deliveryInfo.toUpperCase(Locale.UK));
			tvDevlieryInfo.setVisibility(View.VISIBLE);
			tvTitle.setText(TITLE_ORDERS);
			for (QuantifiableHolder holder : orders) {
				TextView tv = new TextView(getActivity());
				tv.setPadding(5, 5, 5, 5);
				// %d needs an integer quantity; a holder with quantity 3 and description "Lager"
				// shows as "3x Lager".
				tv.setText(String.format("%dx %s", holder.getQuantity(), holder
						.getQuantifiable().getDescription()));
				llOrders.addView(tv);
			}
		} else {
			ReasonCode reasonCode = ((ProductsActivity) getActivity())
					.getNoOrderReason();
			tvTitle.setText(TITLE_NO_ORDER_REASON);
			TextView tv = new TextView(getActivity());
			tv.setPadding(5, 5, 5, 5);
			tv.setText(reasonCode.getReason_text());
			llOrders.addView(tv);
		}
		// Ullage and FBR lines are added whether or not this is a new order, and an empty list
		// leaves its section with no lines.
		for (UllageHolder holder : ullages) {
			TextView tv = new TextView(getActivity());
			tv.setPadding(5, 5, 5, 5);
			tv.setText(String.format("%dx %s", holder.getQuantity(), holder
					.getQuantifiable().getDescription()));
			llUllages.addView(tv);
		}
		for (QuantifiableHolder holder : fbrs) {
			TextView tv = new TextView(getActivity());
			tv.setPadding(5, 5, 5, 5);
			tv.setText(String.format("%dx %s", holder.getQuantity(), holder
					.getQuantifiable().getDescription()));
			llFbr.addView(tv);
		}

		// The keyboard is hidden so it does not cover the summary when arriving from an input
		// screen.
		Utils.hideSoftKeyboard(v);
		return v;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			mListener = (OnOrderSummaryInteractionListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnOrderSummaryInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		getActivity().setTitle(FRAGMENT_TITLE);
	}

	@Override
	public void onStart() {
		super.onStart();
		getActivity().setTitle(FRAGMENT_TITLE);
	}

	@Override
	public void onClick(View v) {
		// Operation codes are interpreted by the hosting activity.
		switch (v.getId()) {
		// Accept and cancel send different codes, and the host decides what each one does.
		case R.id.cancel_accept_btn_accept:
			startOperation(1);
			break;
		case R.id.cancel_accept_btn_cancel:
			startOperation(2);
			break;
		case R.id.order_summary_bt_fbr:
			startOperation(4023);
			break;
		case R.id.order_summary_bt_order:
			// The order button sends one of two codes depending on isNewOrder, matching whether
			// the section lists orders or a no-order reason.
			if (((ProductsActivity) getActivity()).isNewOrder()) {
				startOperation(218);
			} else {
				startOperation(24081);
			}
			break;
		case R.id.order_summary_bt_ullage:
			startOperation(18961);
			break;
		}
	}

	/**
	 * This assumes mListener is set, which holds only between onAttach and onDetach.
	 */
	private void startOperation(int operation) {
		Bundle b = new Bundle();
		b.putInt(ARG_OPERATION, operation);
		mListener.onOrderSummaryOptionSelected(b);
	}

	public interface OnOrderSummaryInteractionListener {
		public void onOrderSummaryOptionSelected(Bundle options);
	}
}
