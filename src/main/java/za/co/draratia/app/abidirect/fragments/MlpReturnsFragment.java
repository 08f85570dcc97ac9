/*
 * Collects counts of returned items for three return types. Each type is loaded from
 * productReturnDAO and shown as one numeric input per product in its own section. Every input is
 * tagged with its product code and writes into the Map held by the host ProductsActivity, so
 * counts outlive this view and are prefilled from it when the view is rebuilt. Next and cancel
 * only notify the host through OnMlpReturnsInteractionListener, because the map is already current
 * by then.
 */
package za.co.draratia.app.abidirect.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import java.util.List;
import java.util.Map;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.ProductsActivity;
import za.co.draratia.app.abidirect.beans.db.ProductReturn;
import za.co.draratia.app.abidirect.utils.TextChangedListener;

public class MlpReturnsFragment extends Fragment implements View.OnClickListener {

    private static final CharSequence FRAGMENT_TITLE = "MLP returns";

    private OnMlpReturnsInteractionListener mListener;

    /**
     * Each of these three sections is filled from one of the three lists loaded below.
     */
    private ViewGroup mEmptyCratesView;
    private ViewGroup mCratesAndBottlesView;
    private ViewGroup mPalletsView;

    public static MlpReturnsFragment newInstance() {
        MlpReturnsFragment fragment = new MlpReturnsFragment();
        return fragment;
    }
    public MlpReturnsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_mlp_returns, container, false);
        rootView.findViewById(R.id.cancel_accept_btn_cancel).setOnClickListener(this);
        Button mButtonComplete = (Button) rootView.findViewById(R.id.cancel_accept_btn_accept);
        mButtonComplete.setOnClickListener(this);
        mButtonComplete.setText("Next");


        mEmptyCratesView = (ViewGroup) rootView.findViewById(R.id.mlp_returns_ll_empty_crates);
        mCratesAndBottlesView = (ViewGroup) rootView.findViewById(R.id.mlp_returns_ll_crates_n_bottles);
        mPalletsView = (ViewGroup) rootView.findViewById(R.id.mlp_returns_ll_pallets);

        // This object only carries the return type id into each query and is never saved.
        ProductReturn productReturn = new ProductReturn();

        productReturn.setProduct_returns_types_id(2);
        // The lists for ids 2, 3 and 4 fill the empty-crates, crates-and-bottles and pallets
        // sections, in that order.
        List<ProductReturn> emptyCratesProductsList = AbiApplication.db.productReturnDAO().getAllByReturnType(productReturn.getProduct_returns_types_id());

        productReturn.setProduct_returns_types_id(3);
        List<ProductReturn> cratesAndBottlesProductsList = AbiApplication.db.productReturnDAO().getAllByReturnType(productReturn.getProduct_returns_types_id());

        productReturn.setProduct_returns_types_id(4);
        List<ProductReturn> palletsProductsList = AbiApplication.db.productReturnDAO().getAllByReturnType(productReturn.getProduct_returns_types_id());


        // Each product gets its own inflated input; the hint shows its description and the tag
        // keeps its product code for the listener.
        for (ProductReturn productReturnObj : emptyCratesProductsList) {
            EditText mInput = (EditText) inflater.inflate(R.layout.component_int_text, null, false);
            mInput.setHint(productReturnObj.getDescription());
            mInput.setTag(productReturnObj.getProduct_code());
            // The prefill runs before the listener is added, so restoring a stored value does not
            // write back to the map.
            if (getReturns().containsKey(productReturnObj.getProduct_code())) {
                mInput.setText(String.valueOf(getReturns().get(productReturnObj.getProduct_code())));
            }
            mInput.addTextChangedListener(new TextChangedListener(mInput) {
                @Override
                public void onTextChanged(CharSequence text, EditText view) {
                    // Clearing a field removes its entry from the map. Digit strings above
                    // Long.MAX_VALUE reach parseLong, which throws
                    // NumberFormatException.
                    if (text.length() > 0 && TextUtils.isDigitsOnly(text.toString())) {
                        // The key comes from the view's tag, which setTag gave the product code
                        // above.
                        String product_code = (String) view.getTag();
                        getReturns().put(product_code, Long.parseLong(text.toString()));
                    } else if (text.length() == 0) {
                        getReturns().remove((String) view.getTag());
                    }
                }
            });
            mEmptyCratesView.addView(mInput);
        }

        // Same pattern as the empty-crates loop. The map is keyed by product code alone, so a code
        // listed under two types shares one entry.
        for (ProductReturn productReturnObj : cratesAndBottlesProductsList) {
            EditText mInput = (EditText) inflater.inflate(R.layout.component_int_text, null, false);
            mInput.setHint(productReturnObj.getDescription());
            mInput.setTag(productReturnObj.getProduct_code());
            if (getReturns().containsKey(productReturnObj.getProduct_code())) {
                mInput.setText(String.valueOf(getReturns().get(productReturnObj.getProduct_code())));
            }
            mInput.addTextChangedListener(new TextChangedListener(mInput) {
                @Override
                public void onTextChanged(CharSequence text, EditText view) {
                    // Non-digit text such as "-" leaves the stored value unchanged; only an empty
                    // field removes the entry.
                    if (text.length() > 0 && TextUtils.isDigitsOnly(text.toString())) {
                        String product_code = (String) view.getTag();
                        getReturns().put(product_code, Long.parseLong(text.toString()));
                    } else if (text.length() == 0) {
                        getReturns().remove((String) view.getTag());
                    }
                }
            });
            mCratesAndBottlesView.addView(mInput);
        }

        // Pallets section, filled the same way as the other two.
        for (ProductReturn productReturnObj : palletsProductsList) {
            EditText mInput = (EditText) inflater.inflate(R.layout.component_int_text, null, false);
            mInput.setHint(productReturnObj.getDescription());
            mInput.setTag(productReturnObj.getProduct_code());
            if (getReturns().containsKey(productReturnObj.getProduct_code())) {
                mInput.setText(String.valueOf(getReturns().get(productReturnObj.getProduct_code())));
            }
            mInput.addTextChangedListener(new TextChangedListener(mInput) {
                @Override
                public void onTextChanged(CharSequence text, EditText view) {
                    if (text.length() > 0 && TextUtils.isDigitsOnly(text.toString())) {
                        String product_code = (String) view.getTag();
                        getReturns().put(product_code, Long.parseLong(text.toString()));
                    } else if (text.length() == 0) {
                        getReturns().remove((String) view.getTag());
                    }
                }
            });
            mPalletsView.addView(mInput);
        }

        return rootView;
    }

    /**
     * Returns the host's own map, so puts and removes here change the activity's returns directly.
     */
    private Map<String, Long> getReturns(){
        return ((ProductsActivity) getActivity()).getMlpReturns();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Rethrows with a message naming the interface, so a wrong host fails at attach time.
            mListener = (OnMlpReturnsInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnMlpReturnsInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity after detaching.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also set in onStart, so the title is restored whichever of these callbacks runs.
        getActivity().setTitle(FRAGMENT_TITLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivity().setTitle(FRAGMENT_TITLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_accept_btn_cancel:
                mListener.onMlpReturnsCancel();
                break;
            case R.id.cancel_accept_btn_accept:
                // Nothing is read from the inputs here; each keystroke has already updated the
                // map.
                mListener.onMlpReturnsComplete();
                break;
        }
    }

    /**
     * Must be implemented by the host activity; onAttach enforces this.
     */
    public interface OnMlpReturnsInteractionListener {
        void onMlpReturnsCancel();
        void onMlpReturnsComplete();
    }

}
