/*
 * Lists the products of one sub-category from the working-copy product table and lets the user add
 * them to the cart. The sub-category and category arrive as intent extras and drive both the
 * heading and the database query. When the adapter reports a selected product, the handler first
 * removes any cart rows with that product code, then inserts a new row, refreshes the badge, and
 * writes the quantity and text back to the working copy. Tapping an image opens a full-size view,
 * and the action bar mirrors the categories screen with a search filter and a cart badge.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.RedmartCategotyProductsAdapter;
import za.co.draratia.app.abidirect.beans.db.RedmartCart;
import za.co.draratia.app.abidirect.beans.db.RedmartProductsTemp;

public class RedmartCategoryProductsActivity extends Activity
        implements RedmartCategotyProductsAdapter.onProductSelectedListener ,
RedmartCategotyProductsAdapter.onImageSelectedListener{
    ListView productsList;
    RedmartCategotyProductsAdapter redmartAdapter;
    int mCartItemCount = 0;
    List<RedmartProductsTemp> subCategoryProducts;
    private TextView headingText;
    TextView textCartItemCount;
    public List<String> catg;
    String passedSubCategory="";
    String passedCategory="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redmart_category_product);
        productsList = (ListView)findViewById(R.id.lst_redmart_products);
        headingText = (TextView) findViewById(R.id.txtHeading);
        Intent intent=getIntent();
        // getStringExtra returns null when an extra is absent, so these values replace the ""
        // defaults and can be null.
        passedSubCategory = intent.getStringExtra("subCategory");
        passedCategory = intent.getStringExtra("category");
        headingText.setText("Sub Category : "+ passedSubCategory);
        subCategoryProducts = new ArrayList<>();
        subCategoryProducts = AbiApplication.db.redmartProductsTempDAO().getProductsBySubCategory(passedSubCategory, passedCategory);

        redmartAdapter=new RedmartCategotyProductsAdapter(this,subCategoryProducts,this, this);
        productsList.setAdapter(redmartAdapter);

    }

    /**
     * Deletes every cart row with this product code, so adding a product again replaces its
     * earlier entry rather than duplicating it.
     */
    public  void  checkIfProductInCart(String prod) {
         List<RedmartCart>cart=new ArrayList<>();
        int size=AbiApplication.db.redmartCartDAO().productExists(prod).size();
        if(size>0){
            AbiApplication.db.redmartCartDAO().deleteByProductCode(prod);
        }


    }

    @Override
    public void onProductSelected(String description, int position,String product_code,String image_url,String category,int quantity,String product_text) {

        RedmartCart redmartCart = new RedmartCart();
        redmartCart.setImage_url(image_url);
        redmartCart.setProduct_code(product_code);
        redmartCart.setProduct_description(description);
        redmartCart.setProduct_category(category);
        redmartCart.setQuantity(quantity);
        redmartCart.setProduct_text(product_text);

        // This must run before the insert; otherwise the delete would also remove the row just
        // added.
        checkIfProductInCart(product_code);
        AbiApplication.db.redmartCartDAO().addRemartCart(redmartCart);
        redmartAdapter.notifyDataSetChanged();

        Toast.makeText(RedmartCategoryProductsActivity.this,description+" added to cart",Toast.LENGTH_SHORT).show();
        // textCartItemCount is assigned in onCreateOptionsMenu, so this relies on the menu having
        // been created. After the insert the count is at least 1, so the badge shows the new
        // total.
        int prodCount =AbiApplication.db.redmartCartDAO().getAll().size();
        if(prodCount>0){
            textCartItemCount.setText(String.valueOf(prodCount));
        }
        // Saving quantity and text to the working copy lets the list show them again when this
        // sub-category is reopened.
        AbiApplication.db.redmartProductsTempDAO().updateRedmartProductTempOnProductsPage(product_code, quantity, product_text);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.redmart_products, menu);
        MenuItem menuItem = menu.findItem(R.id.products_shopping_cart_icon);
        MenuItem mSearchItem = menu.findItem(R.id.action_search_product);
        SearchView searchView = (SearchView) mSearchItem.getActionView();

        searchView.setQueryHint("Enter category here");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                redmartAdapter.getFilter().filter(newText);
                return false;
            }
        });

        View view = menuItem.getActionView();
        textCartItemCount = (TextView) view.findViewById(R.id.cart_badge);
        setupBadge();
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
     * Whichever branch runs, the final line leaves the badge visible, so for a count of 0 the GONE
     * setting is reversed at once.
     */
    private void setupBadge() {

        if (textCartItemCount != null) {
            if (mCartItemCount == 0) {
                if (textCartItemCount.getVisibility() != View.GONE) {
                    textCartItemCount.setVisibility(View.GONE);
                }
            } else {
                textCartItemCount.setText(String.valueOf(Math.min(mCartItemCount, 99)));
                if (textCartItemCount.getVisibility() != View.VISIBLE) {
                    textCartItemCount.setVisibility(View.VISIBLE);
                }
            }
        }
        textCartItemCount.setVisibility(View.VISIBLE);
    }

    @Override
    public void onImageSelected(String url, String description) {
        // The enlarge screen receives the URL and description under "image_url" and "description".
        Intent intent=new Intent(getApplicationContext(),ImageEnlargeActivity.class);
        intent.putExtra("image_url",url);
        intent.putExtra("description",description);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // This follows the same rule as the categories screen: checkout opens only with a
        // non-empty cart, otherwise a toast is shown.
        if(id==R.id.products_shopping_cart_icon){
            int count =AbiApplication.db.redmartCartDAO().getAll().size();
            if(count>0){
                Intent intent=new Intent(getApplicationContext(),RedmartCheckoutActivity.class);
                startActivity(intent);
            }else {
                Toast.makeText(RedmartCategoryProductsActivity.this,"You have no items in your cart",Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This empty override means the back button does not leave this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
