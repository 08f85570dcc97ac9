/*
 * Shows the outcome message of an order with the current outlet's account number and description,
 * and gives error messages a red background. newInstance puts the message and error flag into the
 * arguments, and onCreate reads them before onCreateView uses them. The finish button opens
 * CrmNewActivity. The host activity must implement the close listener, which is held only between
 * attach and detach.
 */
package za.co.draratia.app.abidirect.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.CrmNewActivity;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class OrderStatusFragment extends Fragment implements View.OnClickListener {
	private static final String FRAGMENT_TITLE = "Order Status";
	private static final String ARG_MESSAGE = "message";
    private static final String ARG_IS_ERROR = "is_error";

	private String mMessage;
    private boolean mIsError;
	private TextView mMesssageView;
	private OnOrderStatusInteractionListener mListener;
	private TextView mAccountView;
	private TextView mDescriptionView;
	Button bFinish;

	/**
	 * Keeping the values in the arguments Bundle lets the framework restore them when it recreates
	 * the fragment.
	 */
	public static OrderStatusFragment newInstance(String message, boolean isError) {
		OrderStatusFragment fragment = new OrderStatusFragment();
		Bundle args = new Bundle();
		args.putString(ARG_MESSAGE, message);
        args.putBoolean(ARG_IS_ERROR, isError);
		fragment.setArguments(args);
		return fragment;
	}
	public OrderStatusFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments the message stays null and the error flag false, so the view shows no
		// text and keeps its normal background.
		if (getArguments() != null) {
			mMessage = getArguments().getString(ARG_MESSAGE);
            mIsError = getArguments().getBoolean(ARG_IS_ERROR);
		}
	}

	@Override
    public void onClick(View bFinishView) {
		Intent intent = new Intent(getActivity(), CrmNewActivity.class);
		startActivity(intent);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

	    View rootView = inflater.inflate(R.layout.fragment_order_status, container, false);

	    rootView.findViewById(R.id.finish_order_btn_finish).setOnClickListener(this);

        mAccountView = ((TextView)rootView.findViewById(R.id.order_status_tv_account));
		mDescriptionView = ((TextView)rootView.findViewById(R.id.order_status_tv_description));

        mMesssageView = (TextView)rootView.findViewById(R.id.order_status_tv_message);
        mMesssageView.setText(mMessage);

        if (mIsError) {
            mMesssageView.setBackgroundResource(R.color.abi_red);
        }

        // If the session has no outlet, the account and description views keep whatever the layout
        // gives them.
        Outlet outlet = (new SessionManager(getActivity())).getOutletInfo();
        if (outlet != null) {
			mAccountView.setText(String.valueOf(outlet.getAccount()));
			mDescriptionView.setText(String.valueOf(outlet.getDescription()));
        }

	    return rootView;
	}

	/**
	 * This does nothing once onDetach has cleared the listener.
	 */
	public void onButtonPressed() {
		if (mListener != null) {
			mListener.onOrderStatusClose();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			mListener = (OnOrderStatusInteractionListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() +
					" must implement OnOrderStatusInteractionListener");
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
		// The title is set in both onStart and onResume, so it is restored whenever the fragment
		// comes back to the foreground.
		getActivity().setTitle(FRAGMENT_TITLE);
	}

	@Override
	public void onStart() {
		super.onStart();
		getActivity().setTitle(FRAGMENT_TITLE);
	}

	public interface OnOrderStatusInteractionListener {
		public void onOrderStatusClose();
	}
}
