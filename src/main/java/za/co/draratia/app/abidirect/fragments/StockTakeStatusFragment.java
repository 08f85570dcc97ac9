/*
 * Shows the result of a submitted stock take: the outlet's account and description, plus a status
 * message passed in through newInstance. The message gets a red background when it is flagged as
 * an error. While building its view it also records the stock-take module as complete for the
 * outlet's account. The finish button hands control back to the host activity through
 * OnStockTakeStatusListener.
 */
package za.co.draratia.app.abidirect.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.utils.Utils;

public class StockTakeStatusFragment extends Fragment implements View.OnClickListener {

	public static final String ARG_STATUS = "status";
	private static final String ARG_STATUS_MESSAGE = "status_message";
	private static final String ARG_IS_ERROR = "is_error";

	private String mStatusMessage;
	private boolean mIsError;

	public interface OnStockTakeStatusListener {
		void onStockStatusFinish();
		Outlet getOutlet();
	}

	private OnStockTakeStatusListener mListener;

	/**
	 * The message and error flag are stored as fragment arguments, so the values survive the
	 * fragment being recreated. onCreate reads them back.
	 */
	public static StockTakeStatusFragment newInstance(String statusMessage, boolean isError) {
		StockTakeStatusFragment fragment = new StockTakeStatusFragment();
		Bundle args = new Bundle();
		args.putString(ARG_STATUS_MESSAGE, statusMessage);
		args.putBoolean(ARG_IS_ERROR, isError);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mStatusMessage = getArguments().getString(ARG_STATUS_MESSAGE);
			mIsError = getArguments().getBoolean(ARG_IS_ERROR);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_stock_take_status, container,
				false);
		// The host activity decides what finishing means; onClick only forwards the tap to
		// onStockStatusFinish.
		view.findViewById(R.id.stock_take_status_btn_finish).setOnClickListener(
				this);
		final TextView account = (TextView) view
				.findViewById(R.id.stock_take_status_tv_account);
		final TextView description = (TextView) view
				.findViewById(R.id.stock_take_status_tv_description);
		final Outlet outlet = mListener.getOutlet();
		// With no outlet, the account and description fields keep their layout defaults, and
		// completion is not recorded.
		if (outlet != null) {
			account.setText(String.valueOf(outlet.getAccount()));
			description.setText(outlet.getDescription());
		}
		TextView message = (TextView) view.findViewById(R.id.stock_take_status_tv_message);
		message.setText(mStatusMessage);
		if (mIsError) {
			message.setBackgroundColor(getResources().getColor(R.color.abi_red));
		}

		if (outlet != null) {
			// Runs each time this view is created, using the stock-take module name from string
			// resources together with the outlet's account.
			Utils.saveCompleteModule(outlet.getAccount(), getResources().getString(R.string.stockTake), getActivity());
		}

		return view;
	}

	/**
	 * Fails fast with a descriptive ClassCastException if the host activity does not implement the
	 * listener. onCreateView and onClick rely on it being set.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			mListener = (OnStockTakeStatusListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnStockTakeStatusListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.stock_take_status_btn_finish) {
			mListener.onStockStatusFinish();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		getActivity().setTitle("Stock Take Status");
	}

}
