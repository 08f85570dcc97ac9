/*
 * Shows the sub categories of one Redmart category in a searchable grid, with a cart badge in the
 * action bar. The category comes from the "category" extra and is saved to the session; if the
 * extra is absent, the session's last saved category is used. Sub categories are read from the
 * local database. If the category has none, rows are first built from every cached temporary
 * product and the query is repeated. A tap on a sub category arrives through the adapter callback
 * and opens RedmartCategoryProductsActivity, and the cart icon opens checkout only when the cart
 * table has rows.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.RedmartSubCategoryAdapter;
import za.co.draratia.app.abidirect.beans.db.RedmartProductsTemp;
import za.co.draratia.app.abidirect.beans.db.RedmartSubCategories;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class RedmartSubCategoriesActivity extends Activity implements RedmartSubCategoryAdapter.onSubCategorySelectedListener {

    GridView gridview;

    RedmartSubCategoryAdapter redmartSubCatAdapter;

    public List<String> catg;

    TextView txtHeading;

    List<RedmartSubCategories> subCategories;
    List<RedmartProductsTemp> tempProducts;

    TextView textCartItemCount;
    /**
     * setupBadge reads this count. When it is zero, the badge is made visible without any text
     * being written to it.
     */
    int mCartItemCount = 0;
    String category = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redmart_sub_categories);

        gridview = (GridView) findViewById(R.id.sub_categories_gridview);

        txtHeading = (TextView) findViewById(R.id.txt_sub_category_heading);

        final SessionManager sessionManager = new SessionManager(this);
        sessionManager.getOutletInfo();

        Intent intent = getIntent();
        category = intent.getStringExtra("category");

        // A present extra is stored, so a later return to this screen without extras, for example
        // from the products screen, shows the same category again.
        if (category == null)
            category = sessionManager.getRedmartSelectedCategory();
        else {
            category = intent.getStringExtra("category");
            sessionManager.setRedmartSelectedCategory(category);
        }

        // The heading is the select_sub_category string followed by " OF" and a line break, with
        // the category name on the next line.
        String sub_category_of = getResources().getString(R.string.select_sub_category) + " OF \n" + category;

        txtHeading.setText(sub_category_of);

        tempProducts = new ArrayList<>();
        subCategories = new ArrayList<>();

        tempProducts = AbiApplication.db.redmartProductsTempDAO().getAll();

        subCategories = AbiApplication.db.redmartSubCategoriesDAO().getAllByCategory(category);
        // The fallback inserts one row for each cached product across all categories, not only the
        // current one. Whether repeated category and sub-category pairs are merged is decided by
        // the DAO.
        if (subCategories.size() == 0) {

            // Build the sub categories from the cached products
            for (int i = 0; i < tempProducts.size(); i++) {

                RedmartSubCategories subCategory = new RedmartSubCategories();

                subCategory.setCategory(tempProducts.get(i).getRedmartCategory());
                subCategory.setSubCategory(tempProducts.get(i).getRedmartSubCategory());

                AbiApplication.db.redmartSubCategoriesDAO().addRemartSubCategory(subCategory);
            }

            // The query is repeated so the grid includes the rows just inserted.
            subCategories = AbiApplication.db.redmartSubCategoriesDAO().getAllByCategory(category);
        } else {
            subCategories = AbiApplication.db.redmartSubCategoriesDAO().getAllByCategory(category);
        }

        // Passing this activity as the listener routes taps on grid items to
        // onSubCategorySelected.
        redmartSubCatAdapter = new RedmartSubCategoryAdapter(this, subCategories, this);
        gridview.setAdapter(redmartSubCatAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position,
                                    long id) {

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.redmart_sub_categories, menu);

        final MenuItem menuItem = menu.findItem(R.id.shopping_cart_icon);

        MenuItem searchItem = menu.findItem(R.id.action_search_category);

        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint("Enter sub category here");

        // Each change of the typed text filters the adapter. Returning false from
        // onQueryTextSubmit leaves submit handling to SearchView.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                redmartSubCatAdapter.getFilter().filter(newText);
                return false;
            }
        });

        View actionView = menuItem.getActionView();

        // The badge lives inside the cart item's custom action layout.
        textCartItemCount = (TextView) actionView.findViewById(R.id.cart_badge);

        setupBadge();

        // The badge shows the number of rows in the cart table, and only when that number is above
        // zero. setupBadge has already made the badge visible.
        int cartItems = AbiApplication.db.redmartCartDAO().getAll().size();

        if (cartItems > 0)
            textCartItemCount.setText(String.valueOf(cartItems));

        // A custom action view does not trigger onOptionsItemSelected by itself, so its clicks are
        // forwarded here.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(menuItem);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    private void setupBadge() {

        if (textCartItemCount != null) {
            if (mCartItemCount == 0) {
                if (textCartItemCount.getVisibility() != View.VISIBLE) {
                    textCartItemCount.setVisibility(View.VISIBLE);
                }
            } else {
                // The badge is capped at two digits; a count of 150 displays "99".
                textCartItemCount.setText(String.valueOf(Math.min(mCartItemCount, 99)));
                if (textCartItemCount.getVisibility() != View.VISIBLE) {
                    textCartItemCount.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.shopping_cart_icon) {

            // Checkout opens only when the cart table has at least one row; an empty cart shows a
            // toast instead.
            if (AbiApplication.db.redmartCartDAO().getAll().size() > 0) {

                Intent checkOut = new Intent(RedmartSubCategoriesActivity.this, RedmartCheckoutActivity.class);
                startActivity(checkOut);

            } else {
                Toast.makeText(this, "You have no items in your cart", Toast.LENGTH_SHORT).show();
            }

            // Returning true marks the cart click as handled, so the default menu handling is
            // skipped.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Left empty, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onSubCategorySelected(String category, String sub_category, int position) {
        // The products screen receives the "subCategory" and "category" extras.
        Intent intent = new Intent(this, RedmartCategoryProductsActivity.class);
        intent.putExtra("subCategory", sub_category);
        intent.putExtra("category", category);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens the options menu each time the screen comes to the foreground, including on return
        // from checkout or the products screen.
        openOptionsMenu();
    }
}
