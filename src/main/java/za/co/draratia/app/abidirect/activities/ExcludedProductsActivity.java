package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.ExcludedProductsListAdapter;

/**
 * Lists the products excluded for the current outlet.
 */
public class ExcludedProductsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excluded_products);
        setTitle("Excluded Products");

        ListView list = (ListView) findViewById(R.id.excluded_products_list);
        list.setAdapter(new ExcludedProductsListAdapter(this,
                AbiApplication.db.excludedProductsDAO().getAllByAction("Excluded")));
    }
}
