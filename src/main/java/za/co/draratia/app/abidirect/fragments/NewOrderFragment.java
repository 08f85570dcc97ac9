/*
 * Lets the user build an order for the current outlet by searching its products, either adding one
 * picked product with a quantity or sending every product matching the typed text to
 * OrderMultiAddActivity and adding what comes back. The order lines live in the host
 * ProductsActivity's orderables list, not in this fragment. The history-loaded flag, group flag
 * and passed groups also sit on the host, so the lines outlive this fragment. The first time a
 * view is created for the host, past order history is loaded into that list. Every add rebuilds
 * the editable rows, and each row writes quantity edits straight back into its holder.
 * onCreateView must run before any handler, because it sets every view field the handlers use.
 */
package za.co.draratia.app.abidirect.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.OrderMultiAddActivity;
import za.co.draratia.app.abidirect.activities.ProductsActivity;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.db.OrderHistoryLayer;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.utils.TextChangedListener;
import za.co.draratia.app.abidirect.utils.Utils;

/**
 * One instance serves as the autocomplete's item-click listener, as the click listener for both
 * buttons (told apart by view id in onClick), and as the search box's editor-action listener.
 */
public class NewOrderFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener, TextView.OnEditorActionListener {
    private static final String FRAGMENT_TITLE = "New Order";

    /**
     * Request code matched in onActivityResult, so that only results from the multi-add screen are
     * handled there.
     */
    private static final int MULTI_ADD_REQUEST = 2313;

    String TAG = NewOrderFragment.class.getSimpleName();

    private OnNewOrderInteractionListener mListener;

    private AutoCompleteTextView mSearchView;

    private View mAddToCartView;

    private TextView mAddToCartTitleView;

    private EditText mAddToCartQty;

    private Button mSearchBtn, mAddToCartAcceptBtn;

    private TextView mAddToCartLayerView;

    private ViewGroup mContainer;

    /**
     * Products for the outlet, loaded in onCreateView. The list is both the autocomplete's data
     * and the lookup table for turning a shown description back into a full ProductLayer.
     */
    private List<ProductLayer> mProducts;

    /**
     * A reused buffer: it is cleared on every multi-add search before being refilled and sent as a
     * parcelable extra.
     */
    private ArrayList<ProductLayer> mFilteredProducts;

    public NewOrderFragment() {
        // Required empty public constructor
    }

    public static NewOrderFragment newInstance() {
        NewOrderFragment fragment = new NewOrderFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_new_order, container, false);

        // initialise AutoCompleteTextView
        mSearchView = view.findViewById(R.id.new_order_atv_search);

        getActivityX().getOutlet();

        Log.e(TAG, "NewOrderActivity onCreate");


        mProducts = AbiApplication.db.productLayerTempDAO().getAllProductsForOutlet();
        Log.e(TAG, "PRODUCTS: " + new Gson().toJson(mProducts));

        // The anonymous adapter only restyles the stock row: full width, vertically centred, black
        // 13sp text. The row text itself comes from ProductLayer.toString(), as ArrayAdapter does
        // by default.
        ArrayAdapter<ProductLayer> arrayAdapter = new ArrayAdapter<ProductLayer>(getActivity(), android.R.layout.simple_list_item_1, mProducts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                TextView textView = view.findViewById(android.R.id.text1);

                ViewGroup.LayoutParams params = textView.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                textView.setLayoutParams(params);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextColor(Color.BLACK);

                // set text size
                textView.setTextSize(13);

                return view;
            }
        };
        mSearchView.setAdapter(arrayAdapter);
        mSearchView.setOnEditorActionListener(this);
        mSearchView.setOnItemClickListener(this);

        mAddToCartView = view.findViewById(R.id.new_order_add_form);
        mAddToCartTitleView = view.findViewById(R.id.new_order_product_name);
        mAddToCartAcceptBtn = view.findViewById(R.id.new_order_accept_btn);
        mAddToCartLayerView = view.findViewById(R.id.new_order_layer);

        mAddToCartQty = view.findViewById(R.id.new_order_qty);

        // The accept button is enabled only while the trimmed quantity is non-empty. For example,
        // "  " disables it and sets a "required" error, unless the fragment is being removed.
        mAddToCartQty.addTextChangedListener(new TextChangedListener<EditText>(mAddToCartQty) {
            @Override
            public void onTextChanged(CharSequence s, EditText field) {
                boolean haveText = s.toString().trim().length() > 0;

                mAddToCartAcceptBtn.setEnabled(haveText);

                if (!isRemoving() && field != null) {
                    field.setError(haveText ? null : "required");
                }
            }
        });

        mAddToCartAcceptBtn.setOnClickListener(this);
        mSearchBtn = view.findViewById(R.id.new_order_btn_multi_add);
        mSearchBtn.setOnClickListener(this);

        mFilteredProducts = new ArrayList<>();

        // The flag is kept on the host activity, so recreating this fragment does not add the
        // history lines a second time.
        if (!getActivityX().isHistoryLoaded()) {
            loadHistory();
        }

        mContainer = view.findViewById(R.id.new_order_ll_container);
        createList();

        return view;
    }

    /**
     * Clears all rows and inflates one per holder in the host's orderables, in list order. Each
     * row's listeners capture their own holder and view.
     */
    private void createList() {
        mContainer.removeAllViews();

        for (int i = 0; i < getActivityX().getOrderables().size(); i++) {
            final QuantifiableHolder holder = (QuantifiableHolder) getActivityX().getOrderables().get(i);
            final View view = getActivity().getLayoutInflater().inflate(R.layout.quantifiable_list_item, null, false);

            TextView desc = view.findViewById(R.id.quantifiable_ls_description);
            TextView oldView = view.findViewById(R.id.quantifiable_ls_old);
            EditText qty = view.findViewById(R.id.quantifiable_ls_quantity);
            qty.setText(String.valueOf(holder.getQuantity()));

            // When a previous quantity exists it is shown on a grey background. A current quantity
            // of 0 is then left as an empty field rather than "0".
            if (holder.getOldQuantity() > 0) {
                oldView.setText(String.valueOf(holder.getOldQuantity()));
                oldView.setBackgroundColor(getResources().getColor(android.R.color.darker_gray));

                if (holder.getQuantity() == 0) {
                    qty.setText("");
                }
            }

            desc.setText(holder.getQuantifiable().getDescription());

            qty.addTextChangedListener(new TextChangedListener<EditText>(qty) {
                @Override
                public void onTextChanged(CharSequence s, EditText field) {
                    // An empty or non-digit entry stores 0. So does an entry too long for an int;
                    // for example, "12a" and "99999999999" both give 0.
                    if (s.length() > 0 && TextUtils.isDigitsOnly(s.toString())) {
                        try {
                            int newQty = Integer.parseInt(s.toString());
                            holder.setQuantity(newQty);
                        } catch (NumberFormatException e) {
                            holder.setQuantity(0);
                        }
                    } else {
                        holder.setQuantity(0);
                    }
                }
            });

            View removeButton = view.findViewById(R.id.quantifiable_ls_remove_btn);
            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes only this holder and its row, without calling createList, so the
                    // other rows keep their state.
                    getActivityX().getOrderables().remove(holder);
                    mContainer.removeView(view);
                }
            });

            mContainer.addView(view);
        }
    }

    /**
     * Outlets with a non-empty MLP indicator read the MLP history for the account; all others read
     * the non-MLP history.
     */
    private void loadHistory() {
        List<OrderHistoryLayer> layers = new ArrayList<>();

        if (getActivityX().getOutlet().getMlp_indicator() != null && !getActivityX().getOutlet().getMlp_indicator().isEmpty()) {
            layers = AbiApplication.db.orderHistoryLayerDAO().getAllMLP(getActivityX().getOutlet().getAccount());
        } else {
            layers = AbiApplication.db.orderHistoryLayerDAO().getAllNonMLP(getActivityX().getOutlet().getAccount());
        }

        // Only history entries with a positive quantity become lines. Each holder is built with 0
        // as its first argument and the history quantity as its second.
        for (OrderHistoryLayer layer : layers) {
            if (layer.getQuantity() > 0) {
                QuantifiableHolder holder = new QuantifiableHolder(0, layer.getQuantity(), layer.toProductLayer());
                getActivityX().getOrderables().add(holder);
            }
        }

        getActivityX().setHistoryLoaded(true);
    }

    /**
     * Notifies the host, but only while it is attached, because mListener is null after onDetach.
     */
    public void onButtonPressed() {
        if (mListener != null) {
            mListener.onOrderTaken();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the listener fails at attach time with an exception
            // naming that host.
            mListener = (OnNewOrderInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnNewOrderInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Takes the row text after its first "=", so "123 = LAGER" gives "LAGER". If there is no
        // "=", indexOf returns -1 and the whole text is kept.
        String title = ((TextView) view).getText().toString();
        String desc = title.substring(title.indexOf("=") + 1).trim();
        ProductLayer tempLayer = new ProductLayer();
        tempLayer.setDescription(desc);

        // The probe holder carries only the description, so whether an item counts as already
        // listed depends on how QuantifiableHolder and ProductLayer compare.
        if (getActivityX().getOrderables().contains(new QuantifiableHolder(0, tempLayer))) {
            mSearchView.setText("");
            Utils.hideSoftKeyboard(mSearchView);
            Toast.makeText(getActivity(), "Item already in the list.", Toast.LENGTH_SHORT).show();
            return;
        }

        mAddToCartTitleView.setText(desc);
        // Setting "1" fires the quantity watcher, which enables the accept button before the form
        // is shown.
        mAddToCartQty.setText("1");

        // Finds the full product by matching a description-only probe in mProducts, to read its
        // layer count.
        int i = mProducts.indexOf(tempLayer);
        ProductLayer tempLayer2 = mProducts.get(i);

        // A positive layer count is shown as "Layer: n"; otherwise the label is cleared.
        if (tempLayer2.getLayers() > 0) {
            mAddToCartLayerView.setText(String.format("Layer: %d", tempLayer2.getLayers()));
        } else {
            mAddToCartLayerView.setText("");
        }

        mAddToCartView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_order_accept_btn:
                addToCart();
                break;
            case R.id.new_order_btn_multi_add:
                // Multi-add needs some typed text; an empty box only shows a toast.
                if (mSearchView.getText().length() > 0) {
                    displayMultiAddForm();
                } else {
                    Toast.makeText(getActivity(), "No text", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    private void displayMultiAddForm() {
        // Case-insensitive substring match of the typed text against each product's toString(),
        // both lowercased with the UK locale. For example, "lag" matches "LAGER 6PK".
        String query = mSearchView.getText().toString().toLowerCase(Locale.UK);

        mFilteredProducts.clear();

        for (ProductLayer p : mProducts) {
            if (p.toString().toLowerCase(Locale.UK).contains(query)) {
                mFilteredProducts.add(p);
            }
        }

        if (mFilteredProducts.isEmpty()) {
            Toast.makeText(getActivity(), String.format("No matches for %s", query), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(getActivity(), OrderMultiAddActivity.class);
            intent.putParcelableArrayListExtra("products", mFilteredProducts);
            startActivityForResult(intent, MULTI_ADD_REQUEST);
        }

        // The single-add form is dismissed and the search box cleared whether or not any product
        // matched.
        dismissAddProductForm();
    }

    /**
     * Rebuilds the product from the form title, parses the quantity and appends a new line. There
     * is no duplicate check here, because onItemClick refuses already-listed items before the form
     * opens.
     */
    private void addToCart() {
        String qty = mAddToCartQty.getText().toString().trim();
        String name = mAddToCartTitleView.getText().toString();

        ProductLayer tempLayer = new ProductLayer();
        tempLayer.setDescription(name);

        int i = mProducts.indexOf(tempLayer);
        ProductLayer layer = mProducts.get(i);

        int quantity;
        try {
            quantity = Integer.parseInt(qty);
        } catch (NumberFormatException e) {
            // Too large for an int: nothing is added.
            return;
        }
        QuantifiableHolder holder = new QuantifiableHolder(quantity, layer);

        getActivityX().getOrderables().add(holder);
        createList();

        // Any manual add resets the host's group flag and empties its passed-groups list.
        getActivityX().setGroup(false);
        getActivityX().getPassedGroups().clear();

        dismissAddProductForm();
    }

    private void dismissAddProductForm() {
        mSearchView.setText("");
        mAddToCartView.setVisibility(View.GONE);
        Utils.hideSoftKeyboard(mSearchView);
    }

    /**
     * Every access to shared order state goes through this cast, so the host must be a
     * ProductsActivity.
     */
    private ProductsActivity getActivityX() {
        ProductsActivity activity = (ProductsActivity) getActivity();
        return activity;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The title is set in both onStart and onResume.
        getActivity().setTitle(FRAGMENT_TITLE);
    }

    @Override
    public void onStart() {
        super.onStart();

        getActivity().setTitle(FRAGMENT_TITLE);
    }

    /**
     * Handles only MULTI_ADD_REQUEST. The keyboard is hidden for any result of that request,
     * including a cancelled one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean containsDuplicateEntry = false;

        if (requestCode == MULTI_ADD_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<ProductLayer> products = data.getParcelableArrayListExtra("products");

                ArrayList<Integer> quantities = data.getIntegerArrayListExtra("qtys");

                // Products and quantities are paired by index, and nothing is added unless both
                // lists have the same size.
                if (products.size() == quantities.size()) {
                    for (int i = 0; i < quantities.size(); i++) {
                        QuantifiableHolder holder = new QuantifiableHolder(quantities.get(i), products.get(i));

                        // Holders already in the list are skipped, and a toast after the loop
                        // reports that some were omitted.
                        if (!getActivityX().getOrderables().contains(holder)) {
                            getActivityX().getOrderables().add(holder);
                        } else {
                            containsDuplicateEntry = true;
                        }
                    }

                    createList();
                }
            }

            Utils.hideSoftKeyboard(mSearchView);

            if (containsDuplicateEntry) {
                Toast.makeText(getActivity(), "Duplicates omited. Update quantities.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean close = false;

        // Only the Done action is consumed, by hiding the keyboard and returning true; every other
        // action is left to the default handling.
        if (i == EditorInfo.IME_ACTION_DONE) {
            Utils.hideSoftKeyboard(textView);
            close = true;
        }

        return close;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnNewOrderInteractionListener {
        void onOrderTaken();
    }
}
