/*
 * Lets the user build a list of ullage entries, each pairing a product with a quantity and a
 * reason code, and keeps that list in the session. onCreate loads the saved entries and the
 * outlet's trade-return products, then wires a search box whose matches appear in a dropdown.
 * Picking a match fills an add form, and its accept button appends a new UllageHolder to mUllages
 * and rebuilds the rows. Each row edits its own holder in place through its quantity field, reason
 * spinner and remove button. Leaving by back or by the next action saves mUllages to the session;
 * next then opens OrderSummaryActivity or FbrActivity depending on the from-summary flag.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.UllageHolder;
import za.co.draratia.app.abidirect.beans.dao.ProductLayerUtil;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.beans.db.ProductUllage;
import za.co.draratia.app.abidirect.beans.db.ReasonCode;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.TextChangedListener;
import za.co.draratia.app.abidirect.utils.Utils;
import za.co.draratia.app.abidirect.utils.Validation;

public class UllageActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Intent extra keys read in onCreate; ARG_FROM_SUMMARY decides which screen nextPage opens.
     */
    public static final String ARG_ORDER_TYPE = "order_type";
    public static final String ARG_FROM_SUMMARY = "from_summary";

    /**
     * Description used to look up reason codes, so both the add-form spinner and every row spinner
     * list only reasons stored under this description.
     */
    private static final String REASON_CODE_ULLAGE = "ULLAGE";

    private EditText mSearchView;

    private RelativeLayout mPopupView;
    private TextView mPopupTitleView;
    private EditText mPopupQtyView;
    private Spinner mPopupUllages;
    private Button mPopupAcceptBtn;
    private ViewGroup mContainer;

    private int mOrderType;
    private boolean mIsFromSummary;

    /**
     * The ullage entries shown as rows: loaded from SessionManager in onCreate, changed by
     * addToCart, the row listeners and the remove buttons, and saved back in nextPage and
     * onBackPressed. createList and addToCart both assume it is non-null.
     */
    private List<UllageHolder> mUllages;

    /**
     * mReasons feeds the add form and carries a "Please select..." placeholder at index 0;
     * mInlineReasons feeds the row spinners without it, so a row position is one less than the
     * matching add-form position.
     */
    private List<ReasonCode> mReasons;
    private List<ReasonCode> mInlineReasons;
    /**
     * Product code to description; a code that appears twice keeps the description of its last
     * occurrence.
     */
    private Map<String, String> mProducts;

    String productCode = "", productName = "";
    List<ProductLayer> productListProducts;
    /**
     * A single dropdown reused for every search; showListMenu rebinds its adapter and click
     * handler each time.
     */
    ListPopupWindow popupWindow;
    String TAG = "UllageActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ullage);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key leaves the field at its default, 0 for the order type and false for
            // the summary flag.
            if (bundle.containsKey(ARG_ORDER_TYPE))
                mOrderType = bundle.getInt(ARG_ORDER_TYPE);
        }

        if (bundle != null) {
            if (bundle.containsKey(ARG_FROM_SUMMARY))
                mIsFromSummary = bundle.getBoolean(ARG_FROM_SUMMARY);
        }

        SessionManager sessionManager = new SessionManager(this);
        mUllages = sessionManager.getUllages();

        mSearchView = findViewById(R.id.ullages_atv_search);

        Outlet outlet = sessionManager.getOutletInfo();
        outlet.getSalesOffice();

        productListProducts = new ArrayList<>();

        if (outlet.getMlp_indicator() != null && !outlet.getMlp_indicator().isEmpty()) {
            productListProducts = ProductLayerUtil.getTradeReturns(outlet);

        } else {
            productListProducts = ProductLayerUtil.getTradeReturns(outlet);
        }

        mProducts = new HashMap<>();

        for (ProductLayer productLayer : productListProducts) {
            Log.e(TAG, "Product search: " + productLayer.getDescription());
            mProducts.put(productLayer.getProduct_code(), productLayer.getDescription());
        }

        List<String> product_names = new ArrayList<>(mProducts.keySet());
        productCode = "";

        popupWindow = new ListPopupWindow(UllageActivity.this);


        searchedProducts = new ArrayList<>();

        mSearchView.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(CharSequence text, EditText view) {

                // Searching starts at three characters, and shorter input clears the matches and
                // closes the dropdown. The query is upper-cased before matching, so typing "cas"
                // matches descriptions or codes containing "CAS".
                if (text.length() >= 3) {
                    searchedProducts.clear();

                    for (ProductLayer productLayer : productListProducts) {

                        if ((productLayer.getDescription().contains(text.toString().toUpperCase()) ||
                                productLayer.getProduct_code().contains(text.toString().toUpperCase()))
                        ) {

                            String productDesc = productLayer.getDescription();
                            // Keeps only the trimmed text after the last '='; with no '='
                            // lastIndexOf gives -1 and the whole description is kept. The change
                            // is written into the shared ProductLayer, so it carries over to later
                            // searches.
                            productLayer.setDescription(productDesc.substring(productDesc.lastIndexOf("=") + 1).trim());
                            Log.e(TAG, "Product search: " + productLayer.getDescription());
                            searchedProducts.add(productLayer);
                            Gson gson = new Gson();
                            Log.e(TAG, "searched product: " + gson.toJson(productLayer));

                        }

                    }

                    if (searchedProducts.size() > 0)
                        showListMenu(mSearchView, searchedProducts);
                    else
                        showListMenu(mSearchView, searchedProducts);



                } else {

                    searchedProducts.clear();
                    popupWindow.dismiss();
                }

            }
        });

        mPopupView = findViewById(R.id.ullages_add_form);
        mPopupTitleView = findViewById(R.id.ullages_title);
        mPopupAcceptBtn = findViewById(R.id.ullages_accept_btn);
        mPopupAcceptBtn.setOnClickListener(this);
        mPopupQtyView = findViewById(R.id.ullages_qty);
        // A blank quantity marks the field as required. Accept is enabled only when the field has
        // text and the reason spinner is past the placeholder at position 0.
        mPopupQtyView.addTextChangedListener(new TextChangedListener(mPopupQtyView) {
            @Override
            public void onTextChanged(CharSequence text, EditText view) {
                boolean hasText = (text.toString().trim().length() > 0);
                view.setError(hasText ? null : "required");
                mPopupAcceptBtn.setEnabled(hasText && mPopupUllages.getSelectedItemPosition() > 0);
            }
        });

        mReasons = new ArrayList<>();
        ReasonCode reasonCode = new ReasonCode();
        reasonCode.setDescription(REASON_CODE_ULLAGE);

        // mReasons is read from its own query because the next line inserts the placeholder into
        // it.
        mReasons = AbiApplication.db.reasonCodeDAO().getByDescription(reasonCode.getDescription());
        mInlineReasons = AbiApplication.db.reasonCodeDAO().getByDescription(reasonCode.getDescription());

        // This placeholder is why accept needs a position above 0 and why addToCart stores
        // reasonPos minus one for the row spinners.
        mReasons.add(0, new ReasonCode(0L, "", "", "", "Please select..."));

        mPopupUllages = findViewById(R.id.ullages_sp_ullage);
        mPopupUllages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Mirrors the quantity check, so accept is enabled whichever of the two inputs is
                // completed last.
                mPopupAcceptBtn.setEnabled(position > 0 && mPopupQtyView.getText().toString().trim().length() > 0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                mPopupAcceptBtn.setEnabled(false);
            }
        });
        mPopupUllages.setAdapter(new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item,
                mReasons));

        mContainer = findViewById(R.id.new_order_ll_container);

        createList();


    }

    private List<ProductLayer> searchedProducts;

    /**
     * Shows list in the shared dropdown under anchor. A dropdown that is already showing is
     * dismissed before show(), so it reopens with the new adapter.
     */
    private void showListMenu(final View anchor, final List<ProductLayer> list) {

        Log.e(TAG, "showListMenu");

        // ArrayAdapter displays each ProductLayer through its toString(); getView only restyles
        // that text to full width, vertically centred, black and 12sp.
        ArrayAdapter adapter = new ArrayAdapter<ProductLayer>(getActivity(), android.R.layout.simple_list_item_1, list) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = (TextView) view.findViewById(android.R.id.text1);
                ViewGroup.LayoutParams params = textView.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                textView.setLayoutParams(params);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextColor(Color.BLACK);
                textView.setTextSize(12f);
                return view;
            }
        };

        popupWindow.setAnchorView(anchor);
        popupWindow.setAdapter(adapter);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Log.e(TAG, "onItemClick popup");

                        // The row text is split two ways: the trimmed text after the last '='
                        // becomes the form title, and the whole text is kept as the title's tag,
                        // from which addToCart later cuts the product id.
                        String name = ((TextView) view).getText().toString();
                        productName = name.substring(name.lastIndexOf("=") + 1).trim();
                        Log.e(TAG, "product name popup: " + productName);
                        Log.e(TAG, "product popup: " + name);

                        mPopupTitleView.setText(productName);
                        mPopupTitleView.setTag(name);
                        // The form restarts at quantity 1 with the placeholder reason, so accept
                        // stays disabled until a real reason is picked.
                        mPopupQtyView.setText("1");
                        mPopupUllages.setSelection(0);
                        mPopupView.setVisibility(View.VISIBLE);

                        searchedProducts.clear();

                        popupWindow.dismiss();

                    }
                });
            }
        });

        if (popupWindow.isShowing()) {
            // If it is already showing, then close it
            popupWindow.dismiss();
        }
        popupWindow.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.ullage, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (itemId == R.id.action_next) {
            nextPage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves mUllages and then moves on. A JSONException from the save is only printed, and
     * navigation still happens.
     */
    private void nextPage() {

        SessionManager sessionManager = new SessionManager(this);
        try {

            Gson gson = new Gson();
            Log.e(TAG, "mUllages : "+gson.toJson(mUllages));
            sessionManager.saveUllages(mUllages);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mIsFromSummary)
            startActivity(new Intent(this, OrderSummaryActivity.class));
        else
            startActivity(new Intent(this, FbrActivity.class));

    }

    /**
     * Rebuilds every row from mUllages and runs after onCreate and after each add. Each row's
     * listeners capture that row's holder, so edits change the elements of mUllages directly.
     */
    private void createList() {
        mContainer.removeAllViews();
        for (int i = 0; i < mUllages.size(); i++) {
            UllageHolder holder = mUllages.get(i);

            final View view = getLayoutInflater().inflate(R.layout.ullages_list_item, mContainer, false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 10);
            view.setLayoutParams(params);
            ((TextView) view.findViewById(R.id.ullage_ls_description)).setText(holder.getQuantifiable().getDescription());
            final EditText quantity = view.findViewById(R.id.ullage_ls_quantity);
            quantity.setText(String.valueOf(holder.getQuantity()));
            quantity.addTextChangedListener(new TextChangedListener(quantity) {
                @Override
                public void onTextChanged(CharSequence text, EditText view) {
                    // Only non-empty, all-digit text is applied. An empty field, or digits too
                    // large for an int, keeps the holder's last quantity: "12" sets 12, while ""
                    // leaves it unchanged.
                    if (text.length() > 0 && TextUtils.isDigitsOnly(text.toString())) {
                        try {
                            int value = Integer.parseInt(text.toString());
                            holder.setQuantity(value);
                        } catch (NumberFormatException e) {
                            // keep the last quantity
                        }
                    }
                }
            });
            ((Button) view.findViewById(R.id.ullage_ls_remove_btn)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Removes item.
                    mUllages.remove(holder);
                    // Removes the entry from the list and its row from the container directly,
                    // without calling createList.
                    mContainer.removeView(view);
                }
            });
            Spinner spinner = view.findViewById(R.id.ullage_ls_sp_ullage);
            spinner.setAdapter(new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_dropdown_item,
                    mInlineReasons));
            // The stored selection indexes mInlineReasons, which has no placeholder.
            spinner.setSelection(holder.getSelection());
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position and reason code are updated together so the saved holder matches
                    // what the spinner shows.
                    holder.setSelection(position);
                    holder.setReasonCode(mInlineReasons.get(position).getReason_code());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            mContainer.addView(view);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the accept button is handled here.
        if (v.getId() == R.id.ullages_accept_btn) {
            addToCart();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Log.e(TAG, "onItemClick");
        String name = ((TextView) view).getText().toString();
        // Unlike the dropdown handler, this takes the text after the first '=' rather than the
        // last.
        String n = name.substring(name.indexOf("=") + 1).trim();
        mPopupTitleView.setText(n);
        mPopupTitleView.setTag(name);
        mPopupQtyView.setText("1");
        mPopupUllages.setSelection(0);
        mPopupView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action hides the keyboard and consumes the event; any other action returns
        // false and keeps its default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Utils.hideSoftKeyboard(v);
            return true;
        }
        return false;
    }

    /**
     * Builds a new entry from the add form. The product id is the tag text before the first '='
     * with the character just before it dropped: tag "ABC123 = Lager" has '=' at index 7, so
     * substring(0, 6) gives "ABC123". The tag must contain '=' after its first character.
     */
    private void addToCart() {
        String title = mPopupTitleView.getText().toString();
        String id = (String) mPopupTitleView.getTag();
        Log.e(TAG, "onItemClick " + id.substring(0, id.indexOf("=") - 1).trim());
        Integer quantity = Validation.quantityOf(mPopupQtyView);
        // An invalid quantity returns early and leaves the form open and the list unchanged.
        if (quantity == null) {
            return;
        }
        ProductUllage ullage = new ProductUllage(id.substring(0, id.indexOf("=") - 1).trim()
                .substring(0, id.indexOf("=") - 1).trim(), title);
        int reasonPos = mPopupUllages.getSelectedItemPosition();
        // Reads from mReasons, the list with the placeholder, because the position comes from the
        // add-form spinner.
        String reason = mReasons.get(reasonPos).getReason_code();
        // The inline spinners have no "Please select..." entry, hence the offset of one
        UllageHolder holder = new UllageHolder(reasonPos - 1, quantity, reason, ullage);
        mUllages.add(holder);
        Gson gson = new Gson();
        Log.e(TAG, "mUllages "+gson.toJson(mUllages));
        // The list is rebuilt before the search and form are reset, so the new row appears at
        // once.
        createList();
        mSearchView.setText("");
        mPopupView.setVisibility(View.GONE);
        Utils.hideSoftKeyboard(mSearchView);

        searchedProducts.clear();
    }

    /**
     * Saves here as well so row edits survive going back; a failed save is printed and back still
     * proceeds.
     */
    @Override
    public void onBackPressed() {
        SessionManager sessionManager = new SessionManager(this);
        try {
            sessionManager.saveUllages(mUllages);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    /**
     * Returns this activity as the Context for the dropdown adapter.
     */
    private Context getActivity() {
        return this;
    }

}
