/*
 * Shows a grid of product categories and, when the local working copy of the product table is
 * empty, first fills it from the full product table, tagging each row with the current outlet's
 * account. Categories are loaded from the database into an adapter. The adapter calls back into
 * this activity when a category is chosen, which opens the sub-category screen. The action bar has
 * a search field that filters the adapter as the text changes. It also has a cart badge showing
 * the number of cart rows, and tapping the badge runs the same handler as the cart menu item.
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
import za.co.draratia.app.abidirect.adapters.RedmartCatAdapter;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.RedmartCategories;
import za.co.draratia.app.abidirect.beans.db.RedmartProducts;
import za.co.draratia.app.abidirect.beans.db.RedmartProductsTemp;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class RedmartCategoriesActivity extends Activity
        implements RedmartCatAdapter.onCategorySelectedListener{
    GridView gridview;
    RedmartCatAdapter redmartCatAdapter;
     /**
      * setupBadge reads this, but nothing in this class assigns it after the initializer, so the
      * badge count is set directly from the cart table instead.
      */
     int mCartItemCount = 0;
    TextView textCartItemCount;
    public List<String> catg;
    List<RedmartCategories>categs;
    List<RedmartProductsTemp> tempProducts;
    List<RedmartProducts>allProd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remart_categories);
         gridview=(GridView)findViewById(R.id.categories_gridview);
        SessionManager session;
        session = new SessionManager(RedmartCategoriesActivity.this);
        // The outlet must be non-null whenever the product table has rows, since the seeding loop
        // reads its account for every row.
        Outlet outlet = session.getOutletInfo();
        tempProducts=new ArrayList<>();
        allProd=new ArrayList<>();
        tempProducts = AbiApplication.db.redmartProductsTempDAO().getAll();
        // Seeding runs only while the working copy is empty, so on later launches it keeps the
        // quantities and text written back from the products screen.
        if (tempProducts.size()==0){
            RedmartProductsTemp redmartProductsTemp = new RedmartProductsTemp();
            allProd = AbiApplication.db.redMartProductsDAO().getAll();
            for(int i=0; i<allProd.size(); i++){
                // One instance is reused for every row; each pass overwrites all fields, including
                // id, before the insert, so each stored row carries only the current product's
                // values.
                redmartProductsTemp.setId(allProd.get(i).getId());
                redmartProductsTemp.setProduct_code(allProd.get(i).getProduct_code());
                redmartProductsTemp.setDescription(allProd.get(i).getDescription());
                redmartProductsTemp.setImage_url(allProd.get(i).getImage_url());
                redmartProductsTemp.setRedmartCategory(allProd.get(i).getRedmartCategory());
                redmartProductsTemp.setRedmartSubCategory(allProd.get(i).getRedmartSubCategory());
                redmartProductsTemp.setQty(allProd.get(i).getQuantity());
                redmartProductsTemp.setOutletNumber(outlet.getAccount());
                // The free text starts empty and the quantity is copied from the product, so a
                // freshly seeded row matches the product table.
                redmartProductsTemp.setProduct_text("");
                AbiApplication.db.redmartProductsTempDAO().addProductTemp(redmartProductsTemp);
            }
        }

        categs=new ArrayList<>();
        categs=AbiApplication.db.redmartCategoriesDAO().getAll();
         // Passing this as the listener routes category taps through the adapter to
         // onCategorySelected.
         redmartCatAdapter=new RedmartCatAdapter(this,categs,this);
        gridview.setAdapter(redmartCatAdapter);

        // The grid's own item click does nothing; category selection arrives only through the
        // adapter callback.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
            }

        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.redmart_categories, menu);
        MenuItem menuItem = menu.findItem(R.id.shopping_cart_icon);
        MenuItem mSearchItem = menu.findItem(R.id.action_search_category);
        SearchView searchView = (SearchView) mSearchItem.getActionView();

        searchView.setQueryHint("Enter category here");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Filtering runs on every keystroke; returning false leaves the SearchView's
                // default handling in place.
                redmartCatAdapter.getFilter().filter(newText);
                return false;
            }
        });

        // The cart item uses a custom action view, so the click listener below forwards taps to
        // onOptionsItemSelected to reach the cart logic.
        View view = menuItem.getActionView();
       textCartItemCount = (TextView) view.findViewById(R.id.cart_badge);
        setupBadge();
        // This count overrides whatever setupBadge set: with 3 cart rows the badge reads "3",
        // while with 0 rows it keeps the layout's text.
        int count = AbiApplication.db.redmartCartDAO().getAll().size();
        if(count > 0){
            textCartItemCount.setText(String.valueOf(count));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(menuItem);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }
    /**
     * With mCartItemCount at 0 this only makes the badge visible; otherwise it shows the count
     * capped at 99, so 150 shows "99".
     */
    private void setupBadge() {

        if (textCartItemCount != null) {
            if (mCartItemCount == 0) {
                if (textCartItemCount.getVisibility() != View.VISIBLE) {
                    textCartItemCount.setVisibility(View.VISIBLE);
                }
            } else {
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
        // Checkout opens only when the cart table has at least one row; otherwise a toast explains
        // that the cart is empty.
        if(id==R.id.shopping_cart_icon){
            int count =AbiApplication.db.redmartCartDAO().getAll().size();
            if(count>0){
              Intent intent=new Intent(getApplicationContext(),RedmartCheckoutActivity.class);
               startActivity(intent);
            }else {
                Toast.makeText(RedmartCategoriesActivity.this,"You have no items in your cart",Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCategorySelected(String description, int position) {
        Intent intent=new Intent(getApplicationContext(),RedmartSubCategoriesActivity.class);
        intent.putExtra("category",description);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The options menu is opened on every resume, which also rebuilds the badge count after
        // returning from other screens.
        openOptionsMenu();
    }

    /**
     * This empty override means the back button does not close this screen.
     */
    @Override
    public void onBackPressed() {


    }
}
