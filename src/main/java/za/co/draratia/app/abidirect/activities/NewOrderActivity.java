/*
 * Lets a user build an order for the current outlet: it loads the outlet's product list and order
 * history from the local database into a list of quantity holders, then adds products through a
 * type-ahead search popup, a single-product quantity form, or a multi-add screen that returns
 * products and quantities. The holder list comes from SessionManager and is shown by
 * OrderableListAdapter, so edits here and deletions from the adapter work on the same list. A
 * popup pick stores the chosen product code in a field that addToCart later reads. When the order
 * is confirmed from the menu, quantities that do not fill whole layers are sent to a
 * layer-configuration screen; otherwise the flow moves on to the ullage screen.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.OrderableListAdapter;
import za.co.draratia.app.abidirect.adapters.PopupListAdapter;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.db.ExcludedProducts;
import za.co.draratia.app.abidirect.beans.db.OrderHistoryLayer;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.interfaces.Quantifiable;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.TextChangedListener;
import za.co.draratia.app.abidirect.utils.Utils;

/**
 * Serves as its own click, editor-action, list-item and order-deletion listener, so onClick and
 * onItemClick work out what to do from the view or row they receive.
 */
public class NewOrderActivity extends Activity
        implements View.OnClickListener,
        TextView.OnEditorActionListener,
        AdapterView.OnItemClickListener,
        OrderableListAdapter.OnOrderItemDeletedListener {

    /**
     * Intent extra key; when true, confirming the order also starts OrderSummaryActivity, just
     * before UllageActivity is started.
     */
    public static final String ARG_FROM_SUMMARY = "is_from_summary";

    /**
     * Request code that onActivityResult matches to recognise the result coming back from
     * OrderMultiAddActivity.
     */
    private static final int MULTI_ADD_REQUEST = 2313;

    String TAG = "NewOrderActivity";
    /**
     * Code of the product last picked from a search popup or list; addToCart uses it to find the
     * product, falling back to the title text when it is empty.
     */
    String productCode = "";
    /**
     * One popup instance is reused for every search; each new result set replaces its adapter and
     * click listener.
     */
    ListPopupWindow popupWindow;

    private EditText mSearchView;
    private Button mSearchBtn;

    private View mAddToCartView;
    private TextView mAddToCartTitleView;
    private TextView mAddToCartLayerView;
    private Button mAddToCartAcceptBtn;
    private EditText mAddToCartQty;

    private OrderableListAdapter mAdapter;
    private ListView mListView;

    private List<ProductLayer> mProducts;
    private ArrayList<ProductLayer> mFilteredProducts;
    /**
     * Order lines shared with SessionManager and the list adapter; a remove followed by an add is
     * used throughout to replace the entry equal to a new holder.
     */
    private List<QuantifiableHolder> mOrderables;
    /**
     * Lines whose quantity is not a whole number of layers, filled by onOrderTaken and handed to
     * LayerConfigActivity through SessionManager.
     */
    private List<QuantifiableHolder> mNeedsConfig;
    private List<ProductLayer> searchedProducts;
    /**
     * Excluded product codes; stays null when the database has no excluded products, which is why
     * loadHistory checks it for null.
     */
    List<String> codesList;

    private List<ExcludedProducts> mExcludedProducts;
    private String[]excludedProductCodes;

    private boolean mIsFromSummary;

    /* Lifecycle */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order);

        SessionManager sessionManager = new SessionManager(this);

        // Reset here; the check near the end of onCreate reads this flag before calling
        // loadHistory.
        sessionManager.setHistoryLoaded(false);


        Bundle args = getIntent().getExtras();
        if (args != null) {
            if (args.containsKey(ARG_FROM_SUMMARY)) {
                mIsFromSummary = args.getBoolean(ARG_FROM_SUMMARY);
            }
        }

        mOrderables = sessionManager.getOrderables();
        mNeedsConfig = sessionManager.getNeadsConfig();

        mExcludedProducts=new ArrayList<>();

        // Only entries whose action is "Excluded" are read; their product codes are copied into an
        // array so they can be wrapped as a list.
        mExcludedProducts=AbiApplication.db.excludedProductsDAO().getAllByAction("Excluded");
        excludedProductCodes=new String[mExcludedProducts.size()];
        for (int i=0; i<mExcludedProducts.size();i++){
            excludedProductCodes[i]= mExcludedProducts.get(i).getProductCode();
        }

        if(excludedProductCodes.length>0){
            // Arrays.asList gives a fixed-size list view of the array, enough for the contains
            // checks in loadHistory.
            codesList= Arrays.asList(excludedProductCodes);
        }



        mSearchView = (EditText) findViewById(R.id.new_order_atv_search);

        // Outlet from SP
        Outlet currOutlet = sessionManager.getOutletInfo();
        searchedProducts = new ArrayList<>();

        AbiApplication.db.productLayerTempDAO().getProductsByWildCard("%C5044%");
        Log.e(TAG,"NewOrderActivity onCreate");
        // Get and cache products
        synchronized (this) {
            mProducts = AbiApplication.db.productLayerTempDAO().getAllProductsForOutlet();
        }

        // Save products to local storage
        FastOrderCaptureActivity.saveProductsJSON(mProducts, currOutlet);

        for (ProductLayer productLayer:mProducts ) {
           if(productLayer.getProduct_code().equals("6319")){
               Log.e(TAG,"1. Product located...");
               Log.e(TAG,"1. Located Product: "+new Gson().toJson(productLayer));
           }
        }

        productCode = "";
        popupWindow = new ListPopupWindow(this);



        mSearchView.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(CharSequence text, EditText view) {
                // Searches start at three characters: typing "cas" queries the pattern "%cas%", a
                // SQL LIKE match anywhere in the text, while shorter input only clears the results
                // and hides the popup.
                if(text.length()>=3) {
                    searchedProducts.clear();
                    popupWindow.dismiss();
                    // The field is replaced by the query result, so the clear above only empties
                    // the previous list object.
                    searchedProducts =AbiApplication.db.productLayerTempDAO().getProductsByWildCard("%" + text.toString() + "%");
                    showListMenu2(mSearchView, searchedProducts);

                }else{
                    searchedProducts.clear();
                    popupWindow.dismiss();
                }
            }
        });

        // Initialise UI
        mAddToCartView = findViewById(R.id.new_order_add_form);
        mAddToCartTitleView = (TextView) findViewById(R.id.new_order_product_name);
        mAddToCartAcceptBtn = (Button) findViewById(R.id.new_order_accept_btn);
        mAddToCartLayerView = (TextView) findViewById(R.id.new_order_layer);
        mAddToCartQty = (EditText) findViewById(R.id.new_order_qty);


        mAddToCartQty.addTextChangedListener(new TextChangedListener<EditText>(mAddToCartQty) {
            @Override
            public void onTextChanged(CharSequence text, EditText view) {
                // Whitespace-only input counts as empty, so the accept button stays disabled and
                // the field shows an error until a non-blank quantity is typed.
                boolean enabled = text.toString().trim().length() > 0;
                mAddToCartAcceptBtn.setEnabled(enabled);
                // The error is not set while the activity is finishing.
                if (!isFinishing() && view != null) {
                    view.setError(enabled ? null : "required");
                }
            }
        });
        // Both buttons route to onClick, which switches on the view id.
        mAddToCartAcceptBtn.setOnClickListener(this);

        mSearchBtn = (Button) findViewById(R.id.new_order_btn_multi_add);
        mSearchBtn.setOnClickListener(this);

        mFilteredProducts = new ArrayList<>();
        mExcludedProducts=new ArrayList<>();

       // loadHistory sets this flag once it completes, marking the history as already merged into
       // the order lines.
       if (!sessionManager.isHistoryLoaded()) {
            loadHistory();
        }

        mListView = (ListView) findViewById(R.id.list_orders);
        // The adapter shows mOrderables directly, so changes to that list need
        // notifyDataSetChanged to appear.
        mAdapter = new OrderableListAdapter(this, mOrderables);
        mAdapter.setOnOrderItemDeletedListener(this);
        mListView.setAdapter(mAdapter);
    }


    /**
     * Re-reads the excluded entries rather than using the list loaded in onCreate, and opens the
     * list screen only when at least one exists.
     */
    private void showExcludedProducts(){
        /**
         * No UI is shown with a list of these products if no products are excluded at all.
         **/
        mExcludedProducts=AbiApplication.db.excludedProductsDAO().getAllByAction("Excluded");

        if(mExcludedProducts.size()>0){
        Intent intent = new Intent(this, ExcludedProductsActivity.class);
            startActivity(intent);}
        else{
            Toast.makeText(this,"There are no excluded products for this outlet",Toast.LENGTH_SHORT).show();;
        }
    }
    /**
     * Builds a plain text-row popup where ArrayAdapter shows each ProductLayer by its toString
     * text, styled black, 12sp and vertically centred.
     */
    private void showListMenu(final View anchor, final List<ProductLayer> list) {

        // ListPopupWindow
        ArrayAdapter<ProductLayer> adapter = new ArrayAdapter<ProductLayer>(getActivity(),
                android.R.layout.simple_list_item_1, list) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = (TextView) view.findViewById(android.R.id.text1);
                ViewGroup.LayoutParams params = textView.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                textView.setLayoutParams(params);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextColor(Color.BLACK);
                textView.setTextSize(12);

                return view;
            }
        };


        popupWindow.setAnchorView(anchor);
        popupWindow.setAdapter(adapter);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    final int position, long id) {

                NewOrderActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String product = ((TextView) view).getText().toString();
                        // Row text is expected as "code = name": for "1234 = Lager", indexOf("=")
                        // is 5, so the name is "Lager" and the code is substring(0, 4), "1234";
                        // the code end assumes exactly one character before the equals sign.
                        String name = (product.substring(product.indexOf("=") + 1)).trim();
                        ProductLayer material = new ProductLayer();
                        productCode = product.substring(0, product.indexOf("=") - 1);
                        material.setProduct_code(productCode);
                        mAddToCartTitleView.setText(name);
                        mAddToCartQty.setText("1");

                        // The lookup relies on ProductLayer equality with an object that has only
                        // the code set; a code not in the cached list gives -1.
                        int index = mProducts.indexOf(material);

                        try {
                            ProductLayer product2 = mProducts.get(index);
                            // The layer line is shown only for products with a positive layer
                            // count, and cleared otherwise so an earlier pick's text does not
                            // remain.
                            if (product2.getLayers() > 0) {
                                mAddToCartLayerView.setText(
                                        String.format("Layer: %d", product2.getLayers()));
                            } else {
                                mAddToCartLayerView.setText("");
                            }

                            mAddToCartView.setVisibility(View.VISIBLE);
                        } catch (ArrayIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }

                        popupWindow.dismiss();
                    }
                });
            }
        });

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        // show the list view as dropdown
        popupWindow.show();

    }


    /**
     * Adds the outlet's order history to the orderables, skipping excluded products
     * and entries without a quantity.
     */
    private void loadHistory() {
        // Any NullPointerException while reading the outlet or its history ends the session for
        // this outlet and returns to the login screen.
        try {
            SessionManager sessionManager = new SessionManager(this);
            // Load one of the histories
            List<OrderHistoryLayer> histories = new ArrayList<>();
            // A non-empty MLP indicator on the outlet selects the MLP history query; a null or
            // empty one selects the non-MLP query, both keyed by the outlet account.
            if (sessionManager.getOutletInfo().getMlp_indicator() != null && !sessionManager.getOutletInfo().getMlp_indicator().isEmpty()) {
                histories = AbiApplication.db.orderHistoryLayerDAO().getAllMLP(sessionManager.getOutletInfo().getAccount());
            } else {
                histories = AbiApplication.db.orderHistoryLayerDAO().getAllNonMLP(sessionManager.getOutletInfo().getAccount());
            }
            Log.i("NewOrderActivity", "History size:" + histories.size());
            for (OrderHistoryLayer order : histories) {
                String code = order.getProduct_code();
                long qty = order.getQuantity();
                AbiApplication.db.hplIndicatorDAO().getIndicatorByCode(code);
                // History entries with zero or negative quantity are skipped, as are products in
                // the excluded code list.
                if (qty <= 0) {
                    continue;
                }
                if (codesList!=null&&codesList.contains(order.getProduct_code())) {
                    continue;
                }
                ProductLayer product = order.toProductLayer();

                QuantifiableHolder holder = new QuantifiableHolder(0, order.getQuantity(), product, code);

                // Lines already present, or whose product has no description, are not added, so
                // merging the same history again adds no duplicates.
                if (!mOrderables.contains(holder) && product.getDescription() != null) {
                    mOrderables.add(holder);
                }
            }

            // Set the flag
            sessionManager.setHistoryLoaded(true);
        }catch(NullPointerException e){
            e.printStackTrace();

            Log.d("NewOrderActivity","Crash Nullpointer test");
            SessionManager session = new SessionManager(NewOrderActivity.this);
            // Leaves the outlet in the session before the login screen is opened and this activity
            // finished.
            session.exitOutlet();
            Intent intent=new Intent(getApplicationContext(),LoginActivity.class);
            startActivity(intent);
            NewOrderActivity.this.finish();

        }
    }


    /* Menu */

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.fbr, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home button behaves like back, so an open add form is closed first.
        if (id == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else if (id == R.id.action_next) {
            onOrderTaken();

            return true;
        }else if(id==R.id.action_excluded) {
            showExcludedProducts();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from other requests are ignored; the keyboard is hidden after any multi-add
        // result, accepted or cancelled.
        if (requestCode == MULTI_ADD_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {

                ArrayList<ProductLayer> products = data.getParcelableArrayListExtra("products");
                ArrayList<Integer> qtys = data.getIntegerArrayListExtra("qtys");

                // Products and quantities are paired by position; if the two list sizes differ the
                // whole result is dropped.
                if (products.size() == qtys.size()) {
                    for (int i = 0; i < qtys.size(); i++) {
                        QuantifiableHolder holder = new QuantifiableHolder(qtys.get(i), products.get(i),products.get(i).getProduct_code());
                        holder.setOldQuantity(0);
                        // Removing first makes the new quantity replace any existing line for the
                        // same product instead of adding a second one.
                        mOrderables.remove(holder);
                        mOrderables.add(holder);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
            Utils.hideSoftKeyboard(mSearchView);
        }
    }

    private void displayMultiAddForm() {
        Log.e(TAG,"displayMultiAddForm");
        // Matching is case-insensitive on each product's toString text, so typing "LAG" becomes
        // "lag" and matches any product whose text contains "lag".
        String term = mSearchView.getText().toString().toLowerCase(Locale.UK);

        mFilteredProducts.clear();
        for (ProductLayer product : mProducts) {
            if (product.toString().toLowerCase(Locale.UK).contains(term)) {
                Log.e(TAG, "product found: "+new Gson().toJson(product));
                mFilteredProducts.add(product);
            }
        }

        if (mFilteredProducts.isEmpty()) {
            Toast.makeText(getActivity(), String.format("No matches for %s", term),
                    Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(getActivity(), OrderMultiAddActivity.class);
            intent.putParcelableArrayListExtra("products", mFilteredProducts);
            startActivityForResult(intent, MULTI_ADD_REQUEST);
        }
        // Runs in both branches, so the search text is cleared whether or not matches were found.
        dismissAddProductForm();
    }

    /**
     * Looks up the full product for the form, parses the quantity and replaces any existing order
     * line for it; a quantity of 0 removes the line.
     */
    private void addToCart() {
        SessionManager sessionManager = new SessionManager(this);

        String qty = mAddToCartQty.getText().toString().trim();
        String code = mAddToCartTitleView.getText().toString();

        Log.e(TAG,"Add To Cart Product Name: "+code +" : "+productCode);


        // Dummy ProductLayer
        ProductLayer product = new ProductLayer();
        // Without a popup pick, the name shown in the title view is used as a description to find
        // the product instead.
        if(!productCode.equals("")){
            product.setProduct_code(productCode);

        }else{
            product.setDescription(code);
        }


        // The cached product equal to this one replaces it, bringing the full product data, such
        // as layers, into the holder.
        int index = mProducts.indexOf(product);
        product = mProducts.get(index);

        AbiApplication.db.hplIndicatorDAO()
                .getIndicatorByCode(productCode);
        int quantity;
        try {
            // A value past Integer.MAX_VALUE, such as "3000000000", throws here and leaves the
            // order unchanged.
            quantity = Integer.parseInt(qty);
        } catch (NumberFormatException e) {
            // Too large for an int: nothing is added.
            return;
        }
        QuantifiableHolder holder = new QuantifiableHolder(quantity, product,productCode);

        holder.setOldQuantity(0);
        mOrderables.remove(holder);
        // For example, entering 0 for a product already ordered removes its line and adds nothing
        // back.
        if (holder.getQuantity() > 0) {
            mOrderables.add(holder);
        }

        mAdapter.notifyDataSetChanged();
        // Group state in the session is reset after each single add.
        sessionManager.setGroup(false);
        sessionManager.setPassedGroups(null);
        dismissAddProductForm();
        searchedProducts.clear();
    }



    /**
     * Returns this activity as a Context for adapters, toasts and intents.
     */
    private Context getActivity() {
        return this;
    }

    /**
     * Clears the search text and hides the quantity form and the keyboard; used after a single
     * add, after multi-add and on back.
     */
    private void dismissAddProductForm() {
        mSearchView.setText("");
        mAddToCartView.setVisibility(View.GONE);

        Utils.hideSoftKeyboard(mSearchView);
    }

    /* Views */

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_order_accept_btn:
                addToCart();
                break;

            case R.id.new_order_btn_multi_add:
                // Multi-add needs some search text; with an empty field only a toast is shown.
                if (mSearchView.getText().length() > 0) {
                    displayMultiAddForm();
                } else {
                    Toast.makeText(getActivity(), "No text", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Expects the row to be a TextView with "code = name" text, parsed the same way as in the
        // popup listeners.
        String product = ((TextView) v).getText().toString();


        String name = (product.substring(product.indexOf("=") + 1)).trim();
        ProductLayer material = new ProductLayer();
        productCode = product.substring(0, product.indexOf("=") - 1);
        Log.e(TAG,"Onclick: "+productCode);
        material.setProduct_code(productCode);
        mAddToCartTitleView.setText(name);
        mAddToCartQty.setText("1");

        int index = mProducts.indexOf(material);

        try {
            ProductLayer product2 = mProducts.get(index);
            if (product2.getLayers() > 0) {
                mAddToCartLayerView.setText(
                        String.format("Layer: %d", product2.getLayers()));
            } else {
                mAddToCartLayerView.setText("");
            }

            mAddToCartView.setVisibility(View.VISIBLE);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Validates and stores the order, then routes to layer configuration or the next screen.
     */
    public void onOrderTaken() {
        SessionManager pref = new SessionManager(this);
        long sum = 0;
        for (QuantifiableHolder quantifiable : mOrderables) {
            sum += quantifiable.getQuantity();
        }

        final long maxCapacity = pref.getOutletInfo().getMaxCapacity();

        // A maxCapacity of 0 or less means no limit; exceeding a positive limit only shows a
        // warning and the order still proceeds, e.g. 120 units against a limit of 100.
        if (sum > maxCapacity && maxCapacity > 0) {
            Toast.makeText(getActivity(), "You have exceeded the order limit for this outlet",
                    Toast.LENGTH_LONG).show();
        }

        // Ensure we have at least one order
        int emptyCount = 0;
        for (QuantifiableHolder quantifiable : mOrderables) {
            if (quantifiable.getQuantity() <= 0) {
                emptyCount++; // Items without a positive quantity do not count as an order
            }
        }

        // Blocks an order that is empty or where every line has a quantity of 0 or less; three
        // lines all at 0 give emptyCount 3 and stop here.
        if (mOrderables.isEmpty() || emptyCount == mOrderables.size()) {
            Utils.hideSoftKeyboard(getCurrentFocus());
            Toast.makeText(this, "Add at least one product.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Clear configurables
        mNeedsConfig.clear();

        // Save current order state
        try {
            // The full order is saved and any stored config list cleared before layers are
            // checked, so the later screens read this attempt's state.
            pref.saveOrderItemsOrig(mOrderables);
            pref.saveNeedsConfig(null);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Check layers
        for (QuantifiableHolder orderable : mOrderables) {
            ProductLayer item = (ProductLayer) orderable.getQuantifiable();
            // Products with no layer count are skipped, which also keeps the modulo below from
            // dividing by zero.
            if (item.getLayers() == 0) {
                continue;
            }

            // A quantity of 25 with 10 per layer leaves 5, so the line needs configuring; 30
            // leaves 0 and passes.
            long remainder = orderable.getQuantity() % item.getLayers();
            if (remainder != 0) {
                // A new holder built from the line is stored, not the order line itself.
                mNeedsConfig.add(new QuantifiableHolder(orderable));
            }
        }

        // Check if we have any matches
        // --> Send to config of selected items
        if (mNeedsConfig.size() > 0) {
            try {
                pref.saveNeedsConfig(mNeedsConfig);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            startActivity(new Intent(this, LayerConfigActivity.class));
            return;
        }

        // From the summary both activities are started in turn, with UllageActivity started last.
        if (mIsFromSummary) {
            startActivity(new Intent(this, OrderSummaryActivity.class));
        }
        startActivity(new Intent(this, UllageActivity.class));

    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Log.e(TAG,"onEditorAction executing... nou nou####");
        // Only the Done action is handled: it hides the keyboard and consumes the event.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Utils.hideSoftKeyboard(textView);
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open add form; only a second press leaves the screen.
        if (mAddToCartView.isShown()) {
            dismissAddProductForm();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onOrderItemDeleted(int index) {
        // The index comes from the adapter and points into the same mOrderables list it displays.
        mOrderables.remove(index);
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Same selection flow as showListMenu, but rows come from PopupListAdapter and the "code =
     * name" text is read from the first child of each row's LinearLayout.
     */
    private void showListMenu2(final View anchor, final List<ProductLayer> list) {

        final PopupListAdapter adapter = new PopupListAdapter(getActivity(), R.layout.item_list_popup, list);

        popupWindow.setAnchorView(anchor);
        popupWindow.setAdapter(adapter);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    final int position, long id) {

                NewOrderActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (list.size()>0){
                            Log.e(TAG,new Gson().toJson(list.get(position)));
                        }
                        String product = ((TextView)  ((LinearLayout) view).getChildAt(0)).getText().toString();
                        Log.e(TAG, "Hello " +product);
                        String name = (product.substring(product.indexOf("=") + 1)).trim();
                        ProductLayer material = new ProductLayer();
                        productCode = product.substring(0, product.indexOf("=") - 1);
                        Log.e(TAG, "Hello " +productCode);
                        material.setProduct_code(productCode);
                        mAddToCartTitleView.setText(name);
                        mAddToCartQty.setText("1");

                        int index = mProducts.indexOf(material);

                        try {
                            ProductLayer product2 = mProducts.get(index);
                            if (product2.getLayers() > 0) {
                                mAddToCartLayerView.setText(
                                        String.format("Layer: %d", product2.getLayers()));
                            } else {
                                mAddToCartLayerView.setText("");
                            }

                            mAddToCartView.setVisibility(View.VISIBLE);
                        } catch (ArrayIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }

                        popupWindow.dismiss();
                    }
                });
            }
        });

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        // show the list view as dropdown
        popupWindow.show();

    }
}
