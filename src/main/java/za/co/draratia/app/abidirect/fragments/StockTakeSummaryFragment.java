/*
 * Shows a summary of the stock take held by the hosting activity and posts it to the server,
 * queuing it for later sync when the post does not succeed. When the view is created it drops
 * zero-quantity lines from the listener's list, lists the rest, and binds the comments field to
 * the listener. Finish shows a progress view and starts SubmitStockTakeTask. The task posts the
 * employee, account, comments and item list and hands the outcome back through onSummaryNext. One
 * request reference is built per view creation and used for both the post and the sync entry.
 */
package za.co.draratia.app.abidirect.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.TextChangedListener;
import za.co.draratia.app.abidirect.utils.Utils;

/**
 * The hosting activity must implement OnStockTakeSummaryListener, or onAttach throws.
 */
public class StockTakeSummaryFragment extends Fragment implements View.OnClickListener {
    private OnStockTakeSummaryListener mListener;
    private View mStockTakeSummaryContainer;
    private View mSubmitStatusView;
    /**
     * Built in onCreateView as the Android ID followed by the current epoch milliseconds, so a
     * device ID "abc" at 1700000000000 gives "abc1700000000000". The same value goes to
     * HttpHelper.postJson and Utils.saveToSync, which ties a queued retry to its first post.
     */
    String requestRef = "";

    /**
     * Owns the stock list and comments, so they outlive this fragment; onSummaryNext gets the
     * user-facing message and whether the stock take was queued offline.
     */
    public interface OnStockTakeSummaryListener {
        void onSummaryNext(String message, boolean offline);
        List<QuantifiableHolder> getStocks();
        String getComments();
        void setComments(String comments);
    }

    public static StockTakeSummaryFragment newInstance() {
        return new StockTakeSummaryFragment();
    }

    public StockTakeSummaryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        Date date = new Date();
        String deviceID = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        // A new reference is made every time the view is recreated, not once per fragment.
        requestRef = deviceID + date.getTime();

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_stock_take_summary_base, container, false);

        Button btnCancel = (Button) view.findViewById(R.id.cancel_accept_btn_cancel);
        btnCancel.setOnClickListener(this);

        Button btnAccept = (Button) view.findViewById(R.id.cancel_accept_btn_accept);
        btnAccept.setText("Finish");
        btnAccept.setOnClickListener(this);

        //remove any 0 quantities
        Iterator<QuantifiableHolder> iterator = mListener.getStocks().iterator();
        while(iterator.hasNext()) {
             QuantifiableHolder q = iterator.next();
             if(q.getQuantity() == 0) {
                 iterator.remove();
             }
        }

        TextView tvSummary = (TextView) view.findViewById(R.id.stock_take_summary_tv_stock);
        StringBuilder stringBuilder = new StringBuilder();
        for(QuantifiableHolder l : mListener.getStocks()) {
            // Each line reads quantity, "x", then description, e.g. "3x Castle Lager"; the
            // trailing newline is trimmed off below.
            stringBuilder.append(String.format("%dx %s",l.getQuantity(), l.getQuantifiable().getDescription()));
            stringBuilder.append("\n");
        }
        tvSummary.setText(stringBuilder.toString().trim());

       // The order button returns to the previous screen so the quantities can be edited.
       view.findViewById(R.id.stock_take_summary_bt_order).setOnClickListener(this);

        final EditText editText = (EditText) view.findViewById(R.id.stock_stake_summary_et_comments);
        editText.setText(mListener.getComments());

        editText.addTextChangedListener(new TextChangedListener(editText) {
            @Override
            public void onTextChanged(CharSequence s, EditText field) {
                // Each edit is written straight to the listener, so the comments survive going
                // back and are read by the submit task.
                mListener.setComments(s.toString());
            }
        });

        // showProgress needs both views, so it only works after onCreateView has run.
        mSubmitStatusView = view.findViewById((R.id.forms_ll_layout));
        mStockTakeSummaryContainer = view.findViewById(R.id.stock_take_summary_container);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnStockTakeSummaryListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnStockTakeSummaryListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_accept_btn_cancel:
                // Cancel closes the whole activity without submitting.
                getActivity().finish();
                break;
            case R.id.cancel_accept_btn_accept:
                submitStockTake();
                break;
            case R.id.stock_take_summary_bt_order:
                Utils.hideSoftKeyboard(v);
                getActivity().onBackPressed();
                break;
        }
    }

    private void submitStockTake() {
        // The progress UI is shown before the task starts. onPostExecute hides it again on every
        // outcome while the fragment is still attached.
        showProgress(true);
        new SubmitStockTakeTask().execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("Stock Take Summary");
    }

    /**
     * Shows the progress UI and hides the save form.
     */
    private void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            mSubmitStatusView.setVisibility(View.VISIBLE);
            // Both views are made visible first so the fade can run; the end listeners then set
            // the final GONE or VISIBLE state.
            mSubmitStatusView.animate().setDuration(shortAnimTime)
                    .alpha(show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mSubmitStatusView.setVisibility(show ? View.VISIBLE
                            : View.GONE);
                }
            });

            mStockTakeSummaryContainer.setVisibility(View.VISIBLE);
            mStockTakeSummaryContainer.animate().setDuration(shortAnimTime).
                    alpha(show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mStockTakeSummaryContainer.setVisibility(show ? View.GONE
                            : View.VISIBLE);
                }
            });
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            mSubmitStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
            mStockTakeSummaryContainer.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    private class SubmitStockTakeTask extends AsyncTask<String, String, String> {
        private static final String TYPE_STOCK_TAKE = "stockTake";
        private static final String TAG_STOCK_TAKE = "stock_take";
        private static final String TAG_PRODUCT_CODE = "product_code";
        private static final String TAG_QTY = "qty";
        private static final String TAG_COMMENTS = "comments";
        private static final String TAG_EMPLOYEE_NR = "employee_nr";
        private static final String TAG_ACCOUNT = "account";
        private static final String TAG_ERROR = "error";
        // Taken on the UI thread when the task is created: a rotation or Cancel during the post
        // detaches the fragment, after which getActivity() and mListener are null.
        private final Activity activity = getActivity();
        private final OnStockTakeSummaryListener listener = mListener;

        @Override
        protected String doInBackground(String... args) {
            String errorMessage = null;
            Map<String, Object> requestParams = new HashMap<String, Object>();

            SessionManager sm = new SessionManager(activity);
            requestParams.put(TAG_EMPLOYEE_NR,sm.getEmployeeNr());
            requestParams.put(TAG_ACCOUNT,sm.getAccount());
            requestParams.put(TAG_COMMENTS, listener.getComments());

            try {
                JSONArray items = new JSONArray();
                for (QuantifiableHolder s : listener.getStocks()) {
                    JSONObject item = new JSONObject();
                    // Each stock item's quantifiable must be a ProductLayer, or this cast throws
                    // ClassCastException on the background thread.
                    item.put(TAG_PRODUCT_CODE, ((ProductLayer) s.getQuantifiable()).getProduct_code());
                    item.put(TAG_QTY, s.getQuantity());
                    items.put(item);
                }

                requestParams.put(TAG_STOCK_TAKE, items);

                // Posts under the "stockTake" type with the same request reference that is used
                // for any sync entry.
                String response = HttpHelper.postJson(TYPE_STOCK_TAKE,
                        requestParams, activity, requestRef);
                JSONObject json;

                json = new JSONObject(response);

                // An explicit "error" field wins; otherwise HttpHelper.getError decides, and an
                // empty string counts as success.
                if (json.has(TAG_ERROR))
                    errorMessage = json.getString(TAG_ERROR);
                else {
                    errorMessage = HttpHelper.getError(json);
                }

            } catch (JSONException e) {
                // A JSON failure leaves errorMessage null, which the check below treats as a
                // failure to queue.
                e.printStackTrace();
            }

            //make sure was sent successfully
            if (errorMessage == null || !errorMessage.isEmpty()) {
                Utils.saveToSync(requestParams,TYPE_STOCK_TAKE, activity, requestRef);
            }

            return errorMessage;
        }

        @Override
        protected void onPostExecute(String msg) {
            super.onPostExecute(msg);
            // A detached fragment has no views or listener left; the stock take was already sent
            // or queued above.
            if (getActivity() == null)
                return;
            showProgress(false);

            // Mirrors the queuing rule in doInBackground: null or non-empty means the task went to
            // the sync queue, so onSummaryNext is told it is offline.
            if (msg == null || !msg.isEmpty()) {
                if (msg == null)
                    msg = "Opps! Something went wrong.";

                // E.g. a server error "Account locked" becomes "Account locked Task added to sync
                // queue."
                msg = msg.concat(" Task added to sync queue.");
                mListener.onSummaryNext(msg, true);
            } else {
                msg = "Stock take completed.";
                mListener.onSummaryNext(msg, false);
            }
        }
    }
}
