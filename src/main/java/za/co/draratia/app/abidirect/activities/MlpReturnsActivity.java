/*
 * Builds an entry screen of integer fields for product returns, one field per product read from
 * the local database, grouped into three containers by return type id. Saved quantities come from
 * SessionManager into mReturns, which keys each quantity by product code and pre-fills the
 * matching fields. Each field's text listener keeps mReturns in step with what is typed. The Next
 * button writes the whole map back through SessionManager and then opens the order summary.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.ProductReturn;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.TextChangedListener;

public class MlpReturnsActivity extends Activity implements View.OnClickListener {

    private ViewGroup mEmptyCratesView;
    private ViewGroup mCratesAndBottlesView;
    private ViewGroup mPalletsView;

    /**
     * Quantities keyed by product code. A key is present only while its field holds a non-empty
     * all-digit value, so saving this map drops products the user cleared.
     */
    private Map<String, Long> mReturns;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mlp_returns);

        findViewById(R.id.cancel_accept_btn_cancel).setOnClickListener(this);
        Button btnNext = (Button)findViewById(R.id.cancel_accept_btn_accept);
        btnNext.setOnClickListener(this);
        btnNext.setText("Next");

        mEmptyCratesView        = (ViewGroup)findViewById(R.id.mlp_returns_ll_empty_crates);
        mCratesAndBottlesView   = (ViewGroup)findViewById(R.id.mlp_returns_ll_crates_n_bottles);
        mPalletsView            = (ViewGroup)findViewById(R.id.mlp_returns_ll_pallets);

        // One ProductReturn is reused only to carry each type id into the DAO query. Rows of type
        // 2 fill the empty-crates group, type 3 the crates-and-bottles group and type 4 the
        // pallets group.
        ProductReturn pr = new ProductReturn();
        pr.setProduct_returns_types_id(2l);
        final List<ProductReturn> emptyCrates = AbiApplication.db.productReturnDAO().getAllByReturnType(pr.getProduct_returns_types_id());
        pr.setProduct_returns_types_id(3l);
        final List<ProductReturn> cratesAndBottles = AbiApplication.db.productReturnDAO().getAllByReturnType(pr.getProduct_returns_types_id());
        pr.setProduct_returns_types_id(4l);
        final List<ProductReturn> pallets = AbiApplication.db.productReturnDAO().getAllByReturnType(pr.getProduct_returns_types_id());

        // Loaded before the loops so the fields can be pre-filled; the listeners below write into
        // this same map instance.
        mReturns = new SessionManager(MlpReturnsActivity.this).getMlpReturns();

        for(ProductReturn pr1 : emptyCrates) {
            // Inflated with a null parent and attached by addView at the end of the loop. The tag
            // holds the product code that the listener uses as the map key.
            final EditText etInt = (EditText) getLayoutInflater().inflate(R.layout.component_int_text, null, false);
            etInt.setHint(pr1.getDescription());
            etInt.setTag(pr1.getProduct_code());
            // Text is set before the listener is attached, so restoring a saved value does not
            // pass through the listener again.
            if (mReturns.containsKey(pr1.getProduct_code()))
                etInt.setText(String.valueOf(mReturns.get(pr1.getProduct_code())));
            etInt.addTextChangedListener(new TextChangedListener(etInt) {
                public void onTextChanged(CharSequence s, EditText field) {
                    // For example, typing "12" stores 12 under the product code. An empty field,
                    // or text with other characters such as "-", removes the key instead.
                    if (s.length() > 0 && TextUtils.isDigitsOnly(s.toString())) {
                        String tag = (String) field.getTag();
                        mReturns.put(tag, Long.parseLong(s.toString()));
                    } else {
                        mReturns.remove(field.getTag());
                    }
                }
            });
            mEmptyCratesView.addView(etInt);
        }

        // Same field construction as the empty-crates loop, applied to the type 3 list.
        for(ProductReturn pr1 : cratesAndBottles) {
            final EditText etInt = (EditText) getLayoutInflater().inflate(R.layout.component_int_text, null, false);
            etInt.setHint(pr1.getDescription());
            etInt.setTag(pr1.getProduct_code());
            if (mReturns.containsKey(pr1.getProduct_code()))
                etInt.setText(String.valueOf(mReturns.get(pr1.getProduct_code())));
            etInt.addTextChangedListener(new TextChangedListener(etInt) {
                public void onTextChanged(CharSequence s, EditText field) {
                    if (s.length() > 0 && TextUtils.isDigitsOnly(s.toString())) {
                        String tag = (String) field.getTag();
                        mReturns.put(tag, Long.parseLong(s.toString()));
                    } else {
                        mReturns.remove(field.getTag());
                    }
                }
            });
            mCratesAndBottlesView.addView(etInt);
        }

        // Same again for the type 4 list.
        for(ProductReturn pr1 : pallets) {
            final EditText etInt = (EditText) getLayoutInflater().inflate(R.layout.component_int_text, null, false);
            etInt.setHint(pr1.getDescription());
            etInt.setTag(pr1.getProduct_code());
            if (mReturns.containsKey(pr1.getProduct_code()))
                etInt.setText(String.valueOf(mReturns.get(pr1.getProduct_code())));
            etInt.addTextChangedListener(new TextChangedListener(etInt) {
                public void onTextChanged(CharSequence s, EditText field) {
                    if (s.length() > 0 && TextUtils.isDigitsOnly(s.toString())) {
                        String tag = (String) field.getTag();
                        mReturns.put(tag, Long.parseLong(s.toString()));
                    } else {
                        mReturns.remove(field.getTag());
                    }
                }
            });
            mPalletsView.addView(etInt);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            // Goes back without calling saveMlpReturns, so nothing typed on this visit is written
            // through SessionManager.
            case R.id.cancel_accept_btn_cancel:
                onBackPressed();
                break;
            // Saves the map and then moves to the order summary in every case. A JSONException
            // during the save is only printed, so navigation still happens even when the
            // quantities were not stored.
            case R.id.cancel_accept_btn_accept:
                SessionManager s = new SessionManager(MlpReturnsActivity.this);
                try {
                    s.saveMlpReturns(mReturns);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                startActivity(new Intent(MlpReturnsActivity.this, OrderSummaryActivity.class));
                break;
        }
    }

    private Context getActivity() {
        return this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
