/*
 * Lets the user enter a quantity for each product in a list handed over by the caller and returns
 * the products that got a valid quantity. onCreate reads the parcelable product list from the
 * launching intent and inflates one row per product. Each row is tagged with that product's index
 * in mProducts. On Add, getData walks those rows and reads each row's text field. It returns two
 * parallel lists under ARG_PRODUCTS and ARG_QUANTITIES with RESULT_OK, while Cancel returns
 * RESULT_CANCELED with no data.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.utils.Utils;

public class OrderMultiAddActivity extends Activity implements View.OnClickListener {


    /**
     * Extra key used both for the incoming product list and for the filtered product list in the
     * result; ARG_QUANTITIES only appears in the result.
     */
    public static final String ARG_PRODUCTS = "products";
    public static final String ARG_QUANTITIES = "qtys";

    /**
     * Products as received; a row's tag is an index into this list, so the list must not be
     * reordered after the rows are built. Stays null when the intent has no extras.
     */
    private ArrayList<ProductLayer> mProducts;

    private ViewGroup mContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_multi_add);

        mContainerView = (ViewGroup) findViewById(R.id.order_multi_add_ll_container);

        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            mProducts = extras.getParcelableArrayList(ARG_PRODUCTS);

            // Row i shows mProducts.get(i), and the index passed to createItem becomes the row tag
            // that getData reads back.
            for (int i = 0; i < mProducts.size(); i++)
                mContainerView.addView(createItem(mProducts.get(i), i));
        }

        Button btn = (Button) findViewById(R.id.cancel_accept_btn_accept);
        // The shared accept/cancel bar's accept button is relabelled for this screen.
        btn.setText("Add");
        btn.setOnClickListener(this);
        findViewById(R.id.cancel_accept_btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_accept_btn_accept:
                getData();
                break;
            case R.id.cancel_accept_btn_cancel:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the result from what is typed now, not from stored state. Products and qtys grow
     * together, so entry k of one matches entry k of the other. With no rows (no extras) both
     * lists are empty and the result is still RESULT_OK. Example: rows A, B, C with entries "2",
     * "", "5" give products [A, C] and qtys [2, 5].
     */
    private void getData() {
        ArrayList<ProductLayer> products = new ArrayList<>();
        ArrayList<Integer> qtys = new ArrayList<>();

        Intent result = new Intent();

        int children = mContainerView.getChildCount();
        for (int i = 0; i < children; i++) {

            ViewGroup layerContainer = (ViewGroup) mContainerView.getChildAt(i);

            // Only rows whose root is a LinearLayout are read, and only EditText views that are
            // direct children of that root; anything nested deeper is ignored.
            if (layerContainer != null && layerContainer instanceof LinearLayout) {

                int product_children = layerContainer.getChildCount();

                for (int j = 0; j < product_children; j++) {

                    View container = layerContainer.getChildAt(j);

                    if (container instanceof EditText) {
                        // The tag is the Integer set in createItem; it picks the product, not the
                        // loop position.
                        int index = (int) layerContainer.getTag();
                        EditText editText = (EditText) container;
                        String value = editText.getText().toString();

                        // Blank or non-digit entries drop that product entirely. This keeps
                        // products and qtys paired and of equal length. Minus signs fail
                        // isDigitsOnly, but "0" passes. A digit string beyond int range is
                        // dropped as well.
                        if (value.length() > 0 && TextUtils.isDigitsOnly(value)) {
                            ProductLayer product = mProducts.get(index);
                            try {
                                qtys.add(Integer.parseInt(value));
                                products.add(product);
                            } catch (NumberFormatException e) {
                                // Out of int range: skip this product like a blank entry.
                            }
                        }
                    }
                }
            }
        }

        result.putParcelableArrayListExtra(ARG_PRODUCTS, products);
        result.putIntegerArrayListExtra(ARG_QUANTITIES, qtys);
        // The keyboard is hidden before finishing so it does not stay over the caller.
        Utils.hideSoftKeyboard(mContainerView);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    private View createItem(ProductLayer product, int index) {
        // Inflated without a parent; onCreate attaches the row afterwards with addView.
        View result = getLayoutInflater().inflate(R.layout.multi_add_list_item, null, false);

        TextView description = (TextView) result.findViewById(R.id.quantifiable_ls_description);
        // The label reads as code = description (layer:N), using the product's layer count.
        description.setText(String.format(product.getProduct_code() + " = %s (layer:%d)", product.getDescription(), product.getLayers()));

        result.setTag(index);

        return result;
    }
}
