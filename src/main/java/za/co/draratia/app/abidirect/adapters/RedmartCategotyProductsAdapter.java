/*
 * Shows products as rows with an image, a quantity field, a free-text field, an add-to-cart button
 * and a cart check mark, and filters them by description. Text watchers attached when a row is
 * inflated write the typed quantity and text straight into the RedmartProductsTemp item at the
 * holder's current index, and getView refreshes that index and the fields on every bind. The
 * add-to-cart button reads the quantity field and hands the product's details to
 * onProductSelected, and tapping the image passes its URL and description to onImageSelected. The
 * check mark shows when the item has a positive quantity and the cart DAO finds its product code.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.RedmartProductsTemp;
import za.co.draratia.app.abidirect.utils.TextChangedListener;

public class RedmartCategotyProductsAdapter  extends BaseAdapter   implements Filterable {

    onProductSelectedListener mListener;
    onImageSelectedListener imgListener;
    private List<RedmartProductsTemp> searchItems;
    Context context;
    LayoutInflater inflater;
    List<RedmartProductsTemp> products;
    boolean productInCart = false;
    String url = "";
    ValueFilter valueFilter;
    List<RedmartProductsTemp> mStringFilterList;

    /**
     * products, searchItems and mStringFilterList all begin as the same list; filtering only
     * replaces searchItems with a list of the same item objects, so edits made through a filtered
     * view also land in the full list.
     */
    public RedmartCategotyProductsAdapter(Context c,List<RedmartProductsTemp> products,onProductSelectedListener mListener,onImageSelectedListener imgListener) {
        this.context = c;
        this.products = products;
        this.mListener = mListener;
        this.imgListener = imgListener;
        searchItems = products;
        mStringFilterList = products;
        // Get the layout inflater
        inflater = (LayoutInflater) c
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = c;
    }

    @Override
    public Filter getFilter() {
        if(valueFilter==null) {
            valueFilter=new ValueFilter();
        }
        return valueFilter;
    }

    @Override
    public int getCount() {
        return searchItems.size();
    }

    @Override
    public Object getItem(int position) {
        return searchItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.redmart_product_row_item, parent,false);

            // The holder is final so the listeners below can share it; they read holder.position
            // when an event happens, which getView updates on each bind, instead of the position
            // this view was first inflated for.
            final ViewHolder holder = new ViewHolder(convertView);
            holder.position = position;
            new TextView(context);
            holder.productQty.addTextChangedListener(new TextChangedListener<EditText>(holder.productQty) {
                @Override
                public void onTextChanged(CharSequence s,EditText target) {
                    RedmartProductsTemp redmartProducts = (RedmartProductsTemp) getItem(holder.position);

                    if (s.length() > 0 && TextUtils.isDigitsOnly(s.toString())) {
                        // A field holding exactly "0" is cleared so typing starts on an empty
                        // field, and the stored quantity is still 0. Other digit strings parse to
                        // their value, while empty, non-numeric or int-overflowing text stores 0.
                        if (holder.productQty.getText().toString().equals("0")){
                            holder.productQty.setText("");
                        }
                        try {
                            redmartProducts.setQty(Integer.parseInt(s.toString()));
                        } catch (NumberFormatException e) {
                            redmartProducts.setQty(0);
                        }
                    }else {
                        redmartProducts.setQty(0);
                    }
                }

            });

            holder.productText.addTextChangedListener(new TextChangedListener<EditText>(holder.productText) {
                @Override
                public void onTextChanged(CharSequence s,EditText target) {
                    RedmartProductsTemp redmartProducts = (RedmartProductsTemp) getItem(holder.position);

                    if (s.length() > 0) {
                        if (holder.productText.getText().toString().equals("")){
                            holder.productText.setText("");
                        }
                        // The typed text is stored as is, and empty text stores an empty string,
                        // which matches the equals("") check in getView.
                        redmartProducts.setProduct_text(s.toString());
                    }else {
                        redmartProducts.setProduct_text("");
                    }
                }

            });

            holder.btnAddToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The quantity comes from the field text rather than the stored item: "3"
                    // gives 3, while blank, non-numeric or overflowing text leaves 0 and shows the
                    // toast instead.
                    int qty = 0;
                        if (!holder.productQty.getText().toString().equals("") && !holder.productQty.getText().toString().isEmpty()) {
                            try {
                                qty = Integer.parseInt(holder.productQty.getText().toString());
                            } catch (NumberFormatException e) {
                                // left at 0, so the toast asks for a quantity
                            }
                        }
                    String text = holder.productText.getText().toString();
                    if (qty > 0) {
                        if (mListener != null) {

                            // Passes the product's description, its index in the filtered list,
                            // product code, image URL, category, the parsed quantity and the free
                            // text.
                            mListener.onProductSelected(searchItems.get(holder.position).getDescription(), holder.position, searchItems.get(holder.position).getProduct_code(), searchItems.get(holder.position).getImage_url(), searchItems.get(holder.position).getRedmartCategory(), qty, text);
                        }
                        // The check mark appears as soon as the quantity is positive, whether or
                        // not a listener is set; the next bind recomputes it from the cart lookup.
                        holder.cartCheck.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(context, "Please enter qty for " + searchItems.get(holder.position).getDescription(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            holder.productImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imgListener != null) {
                        imgListener.onImageSelected(searchItems.get(holder.position).getImage_url(), searchItems.get(holder.position).getDescription());
                    }
                }
            });

            convertView.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();

        // The index must be set before the setText calls below, because setText fires the
        // watchers, which write into the item at holder.position.
        holder.position = position;
        RedmartProductsTemp details = (RedmartProductsTemp) searchItems.get(position);
        if (details.getQty() == 0){
            holder.productQty.setText(String.valueOf(details.getQty()));
        }else {
            holder.productQty.setText(String.valueOf(details.getQty()));
        }
        holder.productDecsription.setText(details.getDescription());
        if (details.getProduct_text().equals("")){
            holder.productText.setText("");
        }else {
            holder.productText.setText(details.getProduct_text());
        }
        // checkIncart leaves its answer in the shared productInCart field, so it has to run right
        // before the condition that reads it.
        checkIncart(holder.position);
        if (details.getQty() > 0 && productInCart){
            holder.cartCheck.setVisibility(View.VISIBLE);
        }else {
            holder.cartCheck.setVisibility(View.GONE);
        }

        // Glide loads the image into the recycled ImageView and shows the placeholder until the
        // image arrives; dontAnimate skips the transition.
        url = details.getImage_url();
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.no_imageee)
                .dontAnimate()
                .into(holder.productImage);

        return convertView;
    }


    /**
     * Finds each row's views once per inflated row, so later binds reuse them without more
     * lookups.
     */
    private static class ViewHolder {
        ImageView productImage;
        final EditText productQty,productText;
        Button btnAddToCart;
        TextView productDecsription;
        int position;
        ImageView cartCheck;
        public ViewHolder(View view) {
            productImage = (ImageView) view.findViewById(R.id.img_product);
            productQty = (EditText) view.findViewById(R.id.edt_product_qty);
            btnAddToCart = (Button) view.findViewById(R.id.btn_add_to_cart);
            productDecsription = (TextView) view.findViewById(R.id.txt_description);
            cartCheck = (ImageView) view.findViewById(R.id.cart_check);
            productText = (EditText) view.findViewById(R.id.txt_product_text);

        }
    }

    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results=new FilterResults();
            // Uses the same matching as the category filter: a null or empty query keeps the full
            // list, otherwise a case-insensitive substring test on the description, so "rice"
            // matches "Basmati Rice".
            if(constraint!=null && constraint.length()>0){
                List<RedmartProductsTemp> filterList=new ArrayList<RedmartProductsTemp>();
                for(int i=0;i<mStringFilterList.size();i++){
                    if((mStringFilterList.get(i).getDescription().toUpperCase() )
                            .contains(constraint.toString().toUpperCase())){
                        filterList.add(mStringFilterList.get(i));
                    }
                }
                results.count=filterList.size();
                results.values=filterList;
            }else{
                results.count=mStringFilterList.size();
                results.values=mStringFilterList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swapping searchItems changes which item each position means for getItem, the
            // watchers and the button listeners.
            searchItems=(List<RedmartProductsTemp>) results.values;
            notifyDataSetChanged();
        }

    }

    /**
     * Looks up the product at this index of the filtered list by its code through the cart DAO;
     * any returned row marks it as in the cart.
     */
    public void checkIncart(int pos){
        new ArrayList<>();
        if (AbiApplication.db.redmartCartDAO().productExists(searchItems.get(pos).getProduct_code()).size() > 0){
            productInCart = true;
        }else {
            productInCart = false;
        }

    }

    /**
     * Listener for qty change.
     */
    public interface OnQtyChangedListener {
        void onQtyChanged(int qty, int pos);
    }

    /**
     * Listener for handling the selected product.
     */
    public interface onProductSelectedListener {
        void onProductSelected(String description,int pos,String products_code,String url,String category,int qty,String text);
    }

    /**
     * Listener for handling the selected Image.
     */
    public interface onImageSelectedListener {
        void onImageSelected(String url,String description);
    }
}
