/*
 * Lets the user build a list of products with quantities, kept in the fbr list of the host
 * ProductsActivity. The products allowed for the session's outlet fill an autocomplete search.
 * Picking one opens an inline popup with the quantity preset to 1, unless the product is already
 * in the list. Accepting adds a QuantifiableHolder to the shared list, and createList redraws
 * every row from it; edits and removals in a row write straight back to that list. The host must
 * be a ProductsActivity and implement OnFrbInteractionListener.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.ProductsActivity;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionUtil;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.TextChangedListener;
import za.co.draratia.app.abidirect.utils.Utils;
import za.co.draratia.app.abidirect.utils.Validation;

/**
 * The fragment is its own click, suggestion-click and editor-action listener, so onClick checks
 * the view id before acting.
 */
public class FbrFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {
    private static final String FRAGMENT_TITLE = "FBR";

    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is not
     * attached.
     */
    private OnFrbInteractionListener mListener;

    /**
     * Serves as the search suggestions and as the table addToCart uses to turn a picked
     * description back into the full product.
     */
    private List<ProductLayer> mProducts;

    // Views
    private AutoCompleteTextView mSearchView;
    /**
     * Inline add form, shown on a new pick and hidden again after a successful add.
     */
    private RelativeLayout mPopupView;
    private TextView mPopupTitleView;
    private EditText mPopupQtyView;
    private Button mPopupAcceptBtn;
    private ViewGroup mContainer;

    public FbrFragment() {
        // Required empty public constructor
    }

    public static FbrFragment newInstance() {
        FbrFragment fragment = new FbrFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_fbr_nolist, container, false);

        mSearchView = (AutoCompleteTextView) rootView.findViewById(R.id.fbr_atv_search);
        mSearchView.setOnEditorActionListener(this);

        mProducts = ProductExclusionUtil.getAllByOutlet(new SessionManager(getActivity()).getOutletInfo(), getActivity());

        // simple_list_item_1 shows each product's toString text in a single TextView; onItemClick
        // depends on both facts to recover the description.
        ArrayAdapter<ProductLayer> adapter = new ArrayAdapter<ProductLayer>(getActivity(), android.R.layout.simple_list_item_1, mProducts);
        mSearchView.setAdapter(adapter);
        mSearchView.setOnItemClickListener(this);

        //popup
        mPopupView = (RelativeLayout) rootView.findViewById(R.id.fbr_add_form);
        mPopupTitleView = (TextView) rootView.findViewById(R.id.quantifiable_title);
        mPopupAcceptBtn = (Button) rootView.findViewById(R.id.quantifiable_accept_btn);
        mPopupAcceptBtn.setOnClickListener(this);

        // Quantity field; accept is only enabled while it is non-empty
        mPopupQtyView = (EditText) rootView.findViewById(R.id.quantifiable_qty);
        mPopupQtyView.addTextChangedListener(new TextChangedListener<EditText>(mPopupQtyView) {
            @Override
            public void onTextChanged(CharSequence s, EditText field) {
                boolean bool = s.toString().trim().length() > 0;

                // This only catches blank text. Non-numeric text still enables accept and is left
                // for addToCart to reject.
                field.setError(bool? null : "required");
                mPopupAcceptBtn.setEnabled(bool);
            }
        });

        // List
        mContainer = (ViewGroup) rootView.findViewById(R.id.new_order_ll_container);
        // Rebuilds the rows from the activity's list, so items added before this view existed
        // appear again.
        createList();

        return rootView;
    }

    /**
     * Clears the container and adds one row for each holder in the host's fbr list. Each row's
     * listeners capture their own holder, so edits and removals act on that holder, not on a
     * position.
     */
    private void createList() {
        mContainer.removeAllViews();
        for(int i = 0; i < getActivityX().getFbrs().size(); i++) {
            final QuantifiableHolder holder = getActivityX().getFbrs().get(i);
            final View view = getActivity().getLayoutInflater().inflate(R.layout.quantifiable_list_item, null, false);

            ((TextView)view.findViewById(R.id.quantifiable_ls_description)).setText(holder.getQuantifiable().getDescription());
            final EditText qText = (EditText)view.findViewById(R.id.quantifiable_ls_quantity);
            qText.setText(String.valueOf(holder.getQuantity()));
            qText.addTextChangedListener(new TextChangedListener<EditText>(qText) {
                @Override
                public void onTextChanged(CharSequence s, EditText field) {
                    // Empty or non-digit text is ignored, so the holder keeps its last quantity.
                    // Digits beyond int range, e.g. "3000000000", are ignored the same way.
                    if (s.length() > 0 && TextUtils.isDigitsOnly(s.toString())){
                        try {
                            int value = Integer.parseInt(s.toString());
                            holder.setQuantity(value);
                        } catch (NumberFormatException e) {
                            // keep the last quantity
                        }
                    }
                }
            });

            view.findViewById(R.id.quantifiable_ls_remove_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the holder from the shared list and takes out only this row; the
                    // other rows keep their holders, so no rebuild is needed.
                    getActivityX().getFbrs().remove(holder);
                    mContainer.removeView(view);
                }
            });

            mContainer.addView(view);
        }
    }

    /**
     * If the host activity is not a ProductsActivity, this cast throws ClassCastException.
     */
    private ProductsActivity getActivityX() {
        return (ProductsActivity)getActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnFrbInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFrbInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The description is the text after the first "=". With no "=", indexOf returns -1 and the
        // whole trimmed text is used. Example: "x = Cola" gives "Cola".
        String item = ((TextView)view).getText().toString();
        String product = item.substring(item.indexOf("=")+1).trim();

        ProductLayer tempProd = new ProductLayer();
        tempProd.setDescription(product);

        // The membership test uses a probe holder with quantity 0 and a product that carries only
        // the description.
        if (getActivityX().getFbrs().contains(new QuantifiableHolder(0, tempProd))) {
            mSearchView.setText("");
            Utils.hideSoftKeyboard(mSearchView);
            Toast.makeText(getActivity(), "Item already in the list.", Toast.LENGTH_SHORT).show();
        }
        else {
            mPopupTitleView.setText(product);
            // Preset to 1 so a pick can be accepted without typing.
            mPopupQtyView.setText("1");

            mPopupView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(FRAGMENT_TITLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The title is set on both start and resume, so it is restored whenever the fragment comes
        // back to the front.
        getActivity().setTitle(FRAGMENT_TITLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.quantifiable_accept_btn) {
            addToCart();
        }
    }

    /**
     * Precondition: the popup title matches an entry in mProducts, as it does when set from a
     * picked suggestion. The entry is found with indexOf, so the match depends on ProductLayer's
     * equals applied to a probe that carries only the description.
     */
    private void addToCart() {
        String desc = mPopupTitleView.getText().toString();

        ProductLayer temp = new ProductLayer();
        temp.setDescription(desc);
        int i = mProducts.indexOf(temp);

        temp = mProducts.get(i);

        // The accept button is enabled only for non-blank text. Anything that is not a plain
        // integer is rejected and the popup stays open.
        Integer quantity = Validation.quantityOf(mPopupQtyView);
        if (quantity == null) {
            return;
        }
        QuantifiableHolder item = new QuantifiableHolder(quantity, temp);
        getActivityX().getFbrs().add(item);
        // Redraws all rows, so the new holder, appended last, appears at the bottom.
        createList();
        // The search is cleared and the popup and keyboard are hidden only after a valid add; a
        // rejected quantity returns earlier and leaves all three unchanged.
        mSearchView.setText("");

        mPopupView.setVisibility(View.GONE);
        Utils.hideSoftKeyboard(mSearchView);
    }

    /**
     * Does nothing once detached, since onDetach clears mListener.
     */
    public void onButtonPressed() {
        if (mListener != null) {
            mListener.onFrbComplete();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done only hides the keyboard and consumes the event; other actions return false and get
        // the default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Utils.hideSoftKeyboard(v);
            return true;
        }
        return false;
    }

    /**
     * Implemented by the host activity and checked in onAttach.
     */
    public interface OnFrbInteractionListener {
        public void onFrbComplete();
    }
}
