/*
 * Asks the user to choose a reason for taking no order from a spinner of reason codes whose
 * description matches "NO SALE". A "Please select..." placeholder sits at position 0. Every
 * selection, placeholder included, is reported to the host. OK is enabled only for a real reason.
 * When the view is built, a reason the host already holds is preselected. OK and Cancel are
 * forwarded to the host through the listener interface.
 */
package za.co.draratia.app.abidirect.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.ProductsActivity;
import za.co.draratia.app.abidirect.beans.db.ReasonCode;

public class NoOrderFragment extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    private static final String FRAGMENT_TITLE = "No Order";

    private static final String REASON_CODE_NO_SALE = "NO SALE";

    private OnNoOrderInteractionListener mListener = null;

    private Spinner mReasons;

    private List<ReasonCode> mReasonCodes;

    private Button mOkButton;

    public NoOrderFragment() {
        // Required empty public constructor
    }

    public static NoOrderFragment newInstance() {
        NoOrderFragment fragment = new NoOrderFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_no_order, container, false);

        mReasons = view.findViewById(R.id.no_order_spn_reasons);

        // A probe object is used only to carry the description passed to the DAO lookup.
        ReasonCode nosaleCode = new ReasonCode();
        nosaleCode.setDescription(REASON_CODE_NO_SALE);

        mReasonCodes = (List<ReasonCode>)
                AbiApplication.db.reasonCodeDAO().getByDescription(nosaleCode.getDescription());

        // Inserting at index 0 shifts all real reasons up by one, so position 0 always means
        // nothing has been chosen.
        mReasonCodes.add(0, new ReasonCode(0L,"","","","Please select..."));

        ArrayAdapter<ReasonCode> reasonCodeArrayAdapter = new ArrayAdapter<ReasonCode>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, mReasonCodes);

        mReasons.setAdapter(reasonCodeArrayAdapter);
        mReasons.setOnItemSelectedListener(this);

        mOkButton = (Button) view.findViewById(R.id.no_order_btn_ok);
        mOkButton.setOnClickListener(this);
        mOkButton.setEnabled(false);

        Button cancelButton = (Button) view.findViewById(R.id.no_order_btn_cancel);
        cancelButton.setOnClickListener(this);

        // Restores the host's earlier choice. Only an index above 0 is applied, so the
        // placeholder, or a reason not found (-1), keeps the default selection.
        ReasonCode selectedItem = ((ProductsActivity) getActivity()).getNoOrderReason();

        if (selectedItem != null) {
            int index = mReasonCodes.indexOf(selectedItem);

            if (index > 0) {
                mReasons.setSelection(index);
            }
        }

        return view;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // OK is enabled only for positions above the placeholder.
        if (position > 0) {
            mOkButton.setEnabled(true);
        } else {
            mOkButton.setEnabled(false);
        }

        // The placeholder is reported too, so the host can clear a previous reason.
        mListener.onNoOrderReasonSelected(mReasonCodes.get(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        mOkButton.setEnabled(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_order_btn_ok:
                if (mListener != null) {
                    mListener.onNoOrderComplete();
                }
                break;
            case R.id.no_order_btn_cancel:
                if (mListener != null) {
                    mListener.onNoOrderCancel();
                }
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnNoOrderInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnNoOrderInteractionListener");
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

    public interface OnNoOrderInteractionListener {
        void onNoOrderCancel();

        void onNoOrderComplete();

        void onNoOrderReasonSelected(ReasonCode reasonCode);
    }
}
