/*
 * Records ullages for the outlet that ProductsActivity holds. A search field offers the outlet's
 * ullage products, and picking one opens an add form for a quantity and an "ULLAGE" reason code.
 * Accepting adds an UllageHolder to the activity's ullage list, and createList then rebuilds the
 * views from that list. Each row lets the user change its quantity and reason or remove it. The
 * activity's list is the only store; the rows and the remove button change it directly, so this
 * fragment needs ProductsActivity as its host.
 */
package za.co.draratia.app.abidirect.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.ProductsActivity;
import za.co.draratia.app.abidirect.adapters.UllagesListAdapter;
import za.co.draratia.app.abidirect.beans.UllageHolder;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.ProductUllage;
import za.co.draratia.app.abidirect.beans.db.ReasonCode;
import za.co.draratia.app.abidirect.utils.TextChangedListener;
import za.co.draratia.app.abidirect.utils.Utils;
import za.co.draratia.app.abidirect.utils.Validation;

public class UllagesFragment extends Fragment implements AdapterView.OnItemClickListener,
        View.OnClickListener, UllagesListAdapter.OnItemDeletedCallback, TextView.OnEditorActionListener {
    private static final String FRAGMENT_TITLE = "Ullages";
    private static final String REASON_CODE_ULLAGE = "ULLAGE";

    private OnUllagesInterationListener mListener;
    private AutoCompleteTextView mSearchView;
    /**
     * Maps product description to product code; a repeated description keeps the code of the last
     * ullage read.
     */
    private Map<String, String> mProducts;
    private RelativeLayout mPopupView;
    private TextView mPopupTitleView;
    private EditText mPopupQtyView;
    private Button mPopupAcceptBtn;
    private Spinner mPopupUllages;
    private List<ReasonCode> mReasons;
    /**
     * Both lists hold the same "ULLAGE" reason codes, but only mReasons gets the "Please
     * select..." entry at index 0, so a popup position is one higher than the matching inline
     * position.
     */
    private List<ReasonCode> mInlineReasons;
    private ViewGroup mContainer;


    public static UllagesFragment newInstance() {
        return new UllagesFragment();
    }

    public UllagesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ullages, container, false);

        mSearchView = (AutoCompleteTextView)
                view.findViewById(R.id.ullages_atv_search);

        Outlet o = getActivityX().getOutlet();
        String salesOffice = o.getSalesOffice();

        List<ProductUllage> ullages = new ArrayList<ProductUllage>();
        // Outlets with no MLP indicator get ullages for their sales office; any other outlet gets
        // the list from getUllagesByRegionTwo.
        if (o.getMlp_indicator() == null || o.getMlp_indicator().isEmpty()) {
            ullages = AbiApplication.db.productUllageDAO().getUllagesByRegion(salesOffice);
        }else{
            ullages = AbiApplication.db.productUllageDAO().getUllagesByRegionTwo();
        }

        mProducts = new HashMap<String, String>();
        for (ProductUllage u : ullages) {
            mProducts.put(u.getDescription(), u.getProduct_code());
        }

        Set<String> descriptionSet = mProducts.keySet();
        // The dropdown order follows the HashMap key set, so it is not sorted.
        List<String> productList = new ArrayList<String>(descriptionSet);

        ArrayAdapter<String> productListAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, productList);

        mSearchView.setAdapter(productListAdapter);

        mSearchView.setOnItemClickListener(this);
        mSearchView.setOnEditorActionListener(this);
        mPopupView = (RelativeLayout) view.findViewById(R.id.ullages_add_form);
        mPopupTitleView = (TextView) view.findViewById(R.id.ullages_title);

        mPopupAcceptBtn = (Button) view.findViewById(R.id.ullages_accept_btn);
        mPopupAcceptBtn.setOnClickListener(this);

        mPopupQtyView = (EditText) view.findViewById(R.id.ullages_qty);

        mPopupQtyView.addTextChangedListener(new TextChangedListener(mPopupQtyView) {
            @Override
            public void onTextChanged(CharSequence s, EditText field) {
                boolean b = s.toString().trim().length() > 0;
                field.setError(b ? null : "required");
                // Accept is enabled only when the quantity is non-blank and a real reason, not the
                // placeholder at position 0, is selected.
                mPopupAcceptBtn.setEnabled(!(b == false || mPopupUllages.getSelectedItemPosition() <= 0));
            }
        });

        mReasons = new ArrayList<>();
        // The ReasonCode only carries the description used for both queries.
        ReasonCode rc = new ReasonCode();
        rc.setDescription(REASON_CODE_ULLAGE);
        mReasons = AbiApplication.db.reasonCodeDAO().getByDescription(rc.getDescription());
        mInlineReasons = AbiApplication.db.reasonCodeDAO().getByDescription(rc.getDescription());

        mReasons.add(0, new ReasonCode(0L, "", "", "", "Please select..."));

        mPopupUllages = (Spinner) view.findViewById(R.id.ullages_sp_ullage);

        mPopupUllages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Applies the same rule as the quantity listener, so the two fields together
                // decide whether Accept is enabled.
                if (position > 0 && mPopupQtyView.getText().toString().trim().length() > 0) {
                    mPopupAcceptBtn.setEnabled(true);
                } else {
                    mPopupAcceptBtn.setEnabled(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                mPopupAcceptBtn.setEnabled(false);
            }
        });

        mPopupUllages.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, mReasons));

        mContainer = (ViewGroup) view.findViewById(R.id.new_order_ll_container);

        createList();

        return view;
    }

    /**
     * Clears the container and inflates one row per holder in the activity's ullage list, so every
     * call redraws the list from that shared state.
     */
    private void createList() {
        mContainer.removeAllViews();
        for (int i = 0; i < getActivityX().getUllages().size(); i++) {
            final UllageHolder holder = (UllageHolder) getActivityX().getUllages().get(i);
            final View view = getActivity().getLayoutInflater().inflate(R.layout.ullages_list_item, null, false);

            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.setMargins(0, 0, 0, 10);
            view.setLayoutParams(layout);
            TextView title = (TextView) view.findViewById(R.id.ullage_ls_description);
            title.setText(holder.getQuantifiable().getDescription());

            EditText editText = (EditText) view.findViewById(R.id.ullage_ls_quantity);
            editText.setText(String.valueOf(holder.getQuantity()));
            editText.addTextChangedListener(new TextChangedListener(editText) {
                @Override
                public void onTextChanged(CharSequence s, EditText field) {
                    // Only all-digit text is parsed; blank input or a value too big for an int
                    // leaves the holder's last quantity in place.
                    if (s.length() > 0 && TextUtils.isDigitsOnly(s.toString())) {
                        try {
                            int qty = Integer.parseInt(s.toString());
                            holder.setQuantity(qty);
                        } catch (NumberFormatException e) {
                            // keep the last quantity
                        }
                    }
                }
            });

            Button btnRemove = (Button) view.findViewById(R.id.ullage_ls_remove_btn);
            btnRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by holder object rather than by index, so the earlier rows' captured
                    // holders stay correct after a removal.
                    getActivityX().getUllages().remove(holder);
                    mContainer.removeView(view);
                }
            });

            Spinner spinner = (Spinner) view.findViewById(R.id.ullage_ls_sp_ullage);

            spinner.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, mInlineReasons));
            // holder.getSelection() indexes mInlineReasons, which has no placeholder entry.
            spinner.setSelection(holder.getSelection());
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> father, View view, int pos, long id) {
                    // Stores the position and its reason code together, so the two stay in step on
                    // the holder.
                    holder.setSelection(pos);
                    holder.setReasonCode(mInlineReasons.get(pos).getReason_code());
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            mContainer.addView(view);
        }
    }

    /**
     * Throws ClassCastException if the host is not a ProductsActivity; every use of the outlet or
     * the ullage list goes through this.
     */
    private ProductsActivity getActivityX() {
        return ((ProductsActivity) getActivity());
    }

    /**
     * The host is told the step is done only while attached, because mListener is null after
     * onDetach.
     */
    public void onButtonPressed() {
        if (mListener != null) {
            mListener.onUllagesComplete();
        }
    }

    public interface OnUllagesInterationListener {
        void onUllagesComplete();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnUllagesInterationListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnUllagesInterationListener");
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

    /**
     * Sets the title here as well as in onResume.
     */
    @Override
    public void onStart() {
        super.onStart();
        getActivity().setTitle(FRAGMENT_TITLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Takes the text after the first "=", or the whole text when there is none (indexOf gives
        // -1, so substring starts at 0). The full text goes in the tag as the key into mProducts.
        String productInfo = ((TextView) view).getText().toString();
        String description = productInfo.substring(
                productInfo.indexOf("=") + 1).trim();
        mPopupTitleView.setText(description);
        mPopupTitleView.setTag(productInfo);
        // Each opening resets the form to quantity 1 with the placeholder reason, so Accept starts
        // disabled.
        mPopupQtyView.setText("1");
        mPopupUllages.setSelection(0);
        mPopupView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ullages_accept_btn) {
            addToCart();
        }
    }

    @Override
    public void onItemDeleted(int position) {
        // Removes by position from the activity's list, so the position must match that list's
        // order.
        getActivityX().getUllages().remove(position);
    }

    private void addToCart() {
        String title = mPopupTitleView.getText().toString();
        String tag = (String) mPopupTitleView.getTag();
        // A null quantity means the field did not validate; the form stays open and nothing is
        // added.
        Integer quantity = Validation.quantityOf(mPopupQtyView);
        if (quantity == null) {
            return;
        }
        ProductUllage productUllage = new ProductUllage(mProducts.get(tag), title);
        int selection = mPopupUllages.getSelectedItemPosition();
        String reasonCode = mReasons.get(selection).getReason_code();
        // The popup position includes the placeholder, so the inline index is one less: popup
        // position 2 gives inline selection 1, the same reason code in mInlineReasons.
        UllageHolder cart = new UllageHolder(selection - 1, quantity, reasonCode, productUllage);
        getActivityX().getUllages().add(cart);
        // The list is rebuilt before the search and form are reset.
        createList();
        mSearchView.setText("");
        mPopupView.setVisibility(View.GONE);
        Utils.hideSoftKeyboard(mSearchView);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Consumes only the Done action to close the keyboard; other actions go to the default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Utils.hideSoftKeyboard(v);
            return true;
        }
        return false;
    }
}
