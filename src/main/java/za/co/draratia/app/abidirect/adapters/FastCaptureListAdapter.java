/*
 * Backs a quick order-entry list that mixes String section headers with QuantifiableHolder rows,
 * where each row lets the user type a product code and a quantity. getItemViewType splits the two
 * kinds, and headers are built by getHeaderView. Item rows are inflated once with listeners that
 * write straight into the holder at the row's current position, which getView refreshes on every
 * bind. Typing a code searches the available ProductLayer list and may show a popup when several
 * codes match. A product already used on another row is moved to this one, and the delete listener
 * is told the other row's index. Each bind also queries the database for the product's HPL
 * indicator to choose the tax icon.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.db.HplIndicator;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.utils.TextChangedListener;

public class FastCaptureListAdapter extends BaseAdapter {
    /**
     * Uses the callback type of OrderableListAdapter; it receives a row index both when a row's
     * remove button is pressed and when the code search takes a product off another row.
     */
    OrderableListAdapter.OnOrderItemDeletedListener listener = null;
    Context context;
    /**
     * Entries are either Strings (headers) or QuantifiableHolders (rows); the casts in this class
     * assume nothing else is present.
     */
    List<Object> items;
    /**
     * Products the code search can match; the chosen one is found here with indexOf on a new
     * ProductLayer that carries only the matched code.
     */
    private List<ProductLayer> available;

    public FastCaptureListAdapter(Context context, List<Object> items, List<ProductLayer> available) {
        this.context = context;
        this.items = items;
        this.available = available;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Headers return early, so holders and listeners are only created for item rows; the view
        // type count of 2 keeps ListView from passing a header view in as convertView for an item
        // row.
        if(getItemViewType(position) == 0){
            return getHeaderView(position,convertView,parent);
        }
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.fast_capture_list_item, parent, false);
            // Listeners are attached once per inflated view and read holder.position when they
            // fire, not the position captured here, because the view is later recycled for other
            // rows.
            final ViewHolder holder = new ViewHolder(convertView,position);
            holder.qty.addTextChangedListener(new TextChangedListener<EditText>(holder.qty) {
                @Override
                public void onTextChanged(CharSequence s, EditText field) {
                    QuantifiableHolder quantifiableHolder = (QuantifiableHolder) getItem(holder.position);
                    // Empty or non-digit text sets quantity 0; a digit string too large for an
                    // int, such as "99999999999", makes parseInt throw and also gives 0.
                    if(s.length() > 0 && TextUtils.isDigitsOnly(s.toString())){
                        try {
                            quantifiableHolder.setQuantity(Integer.parseInt(s.toString()));
                        } catch (NumberFormatException e) {
                            quantifiableHolder.setQuantity(0);
                        }
                    } else {
                        quantifiableHolder.setQuantity(0);
                    }
                }
            });
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                final int position = holder.position;
                if(listener != null)
                    listener.onOrderItemDeleted(position);
                }
            });
            holder.code.addTextChangedListener(new TextChangedListener<EditText>(holder.code) {

                @Override
                public void onTextChanged(CharSequence s, EditText field) {
                    // Input of three characters or fewer clears the row's product and quantity
                    // text and flags the field instead of searching.
                    if (s.length() > 3) {
                        ProductLayer comparer = new ProductLayer();
                        List<ProductLayer> searchResult = new ArrayList<>();
                        for (final ProductLayer productLayer : available) {
                            // Matching is by substring: input "1234" matches both "1234" and
                            // "01234".
                            if (productLayer.getProduct_code().contains(s.toString())) {
                                QuantifiableHolder quantifiableHolder = new QuantifiableHolder(0,productLayer);
                                int indexOfTaken = items.indexOf(quantifiableHolder);

                                // When the input does not occur after the first character, its
                                // only match starts at the code's first character; that product is
                                // taken and the search stops. For example, code "12345" with input
                                // "1234": "2345" lacks "1234", so the loop breaks.
                                if(!productLayer.getProduct_code().substring(1).contains(s.toString())) {

                                    searchResult.add(productLayer);
                                    // The comparer always carries the first collected code, so
                                    // with several matches the row gets the first one unless the
                                    // user picks another from the popup.
                                    comparer.setProduct_code(searchResult.get(0).getProduct_code());
                                    break;
                                } else {
                                    // Any of these three conditions adds the product, so every
                                    // inner match is collected whether or not another row holds
                                    // it.
                                    if(indexOfTaken == -1) {
                                        searchResult.add(productLayer);
                                        comparer.setProduct_code(searchResult.get(0).getProduct_code());
                                    } else if(s.length() == 5){
                                       searchResult.add(productLayer);
                                        comparer.setProduct_code(searchResult.get(0).getProduct_code());
                                    }else if(indexOfTaken != -1){
                                        searchResult.add(productLayer);
                                        comparer.setProduct_code(searchResult.get(0).getProduct_code());
                                    }
                                }
                            }
                        }
                        // With more than one match, a popup lists the codes; choosing one writes
                        // the full code into the field, which runs this listener again.
                        if(searchResult.size() > 1){
                            PopupMenu popup = new PopupMenu(context, holder.code);
                            for( int i = 0; i < searchResult.size(); i++){
                                popup.getMenu().add(searchResult.get(i).getProduct_code());
                            }
                            popup.show();
                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    holder.code.setText(item.getTitle());
                                    return false;
                                }
                            });
                        }
                        ProductLayer selectedProd;
                        int index = available.indexOf(comparer);
                        final QuantifiableHolder quantifiableHolder;
                        if (index >= 0) {
                            selectedProd = available.get(index);
                            quantifiableHolder = new QuantifiableHolder(0,selectedProd);

                            int indexOfTaken = items.indexOf(quantifiableHolder);
                            // The product already sits on another row. With a single match it
                            // moves here: the other row gets an empty ProductLayer, this row's
                            // quantity resets to 0 and takes the product, and the listener is told
                            // to delete the other row's index. With several matches nothing
                            // changes until a popup choice arrives.
                            if (indexOfTaken >= 0 && indexOfTaken != holder.position) {
                                if(searchResult.size()>1){
                                    Log.d("SearchResult > 1","");
                                } else {
                                    final QuantifiableHolder quantifiableHolder1 = (QuantifiableHolder) items.get(indexOfTaken);

                                    quantifiableHolder1.setQuantifiable(new ProductLayer());
                                    ((QuantifiableHolder) items.get(holder.position)).setQuantity(0);
                                    final QuantifiableHolder quantifiableHolder2 = (QuantifiableHolder) items.get(holder.position);
                                    quantifiableHolder2.setQuantifiable(selectedProd);

                                    field.setError(null);

                                    listener.onOrderItemDeleted(indexOfTaken);
                                }
                            } else {
                                // The product is either free or already on this row, so it is
                                // simply assigned and the error is cleared.
                                final QuantifiableHolder quantifiableHolder1 = (QuantifiableHolder) items.get(holder.position);
                                quantifiableHolder1.setQuantifiable(selectedProd);
                                field.setError(null);
                            }
                        } else {
                            // No product in the available list carries the comparer's code, so the
                            // row is emptied and the field shows an error.
                            final QuantifiableHolder quantifiableHolder1 = (QuantifiableHolder) items.get(holder.position);
                            quantifiableHolder1.setQuantifiable(new ProductLayer());
                            holder.qty.setText("");
                            field.setError("Product not available.");
                        }
                    } else {
                        final QuantifiableHolder quantifiableHolder = (QuantifiableHolder) items.get(holder.position);
                        quantifiableHolder.setQuantifiable(new ProductLayer());
                        holder.qty.setText("");
                        field.setError("Product code short.");
                    }
                }
            });
            convertView.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Rewriting the position on every bind is what keeps the listeners aimed at the right item
        // after a view is recycled.
        holder.position = position;
        QuantifiableHolder quantifiableHolder = (QuantifiableHolder) items.get(position);
        holder.qty.setText(String.valueOf(quantifiableHolder.getQuantity()));
        ProductLayer productLayer = (ProductLayer) quantifiableHolder.getQuantifiable();
        holder.code.setText(productLayer.getProduct_code());
        // This database query runs on each bind of an item row.
        HplIndicator indicator = AbiApplication.db.hplIndicatorDAO().getIndicatorByCode(productLayer.getProduct_code());
        String hplIndStr = "";
        if(indicator != null)
        {
            hplIndStr = indicator.getHpl_indicator();
        }
        // An indicator of "0" or none shows the green icon, and "1" shows the red icon. Any other
        // value leaves the ImageView as it was.
        if(hplIndStr.equals("0")){
            holder.imgHpl.setImageDrawable(context.getResources().getDrawable(R.drawable.taxgreen));
        } else if(hplIndStr.equals("1")) {
            holder.imgHpl.setImageDrawable(context.getResources().getDrawable(R.drawable.taxred));
        } else if(hplIndStr.equals(null) || hplIndStr.equals("") || hplIndStr.isEmpty()) {
            holder.imgHpl.setImageDrawable(context.getResources().getDrawable(R.drawable.taxgreen));
        }
        // A positive previous quantity locks the code field and shows the old amount on a grey
        // background, with a current quantity of 0 shown as an empty field. Otherwise the old
        // label is hidden with alpha 0 and keeps its space.
        if (quantifiableHolder.getOldQuantity() > 0) {

            holder.code.setEnabled(false);
            holder.old.setText(String.valueOf(quantifiableHolder.getOldQuantity()));
            holder.old.setBackgroundColor(context.getResources().getColor(android.R.color.darker_gray));
            holder.old.setAlpha(1);
            if(quantifiableHolder.getQuantity() == 0) {
                holder.qty.setText("");
            }
        } else {
            holder.code.setEnabled(true);
            holder.old.setAlpha(0);
        }
        return convertView;
    }

    private View getHeaderView(int position, View convertView, ViewGroup parent){
        TextView header_text;
        // ListView only passes back a view of the same type, so a non-null convertView here is a
        // header TextView.
        header_text = (TextView) convertView;
        if(header_text == null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            header_text = (TextView) inflater.inflate(R.layout.summary_header, parent, false);
        }
        // The item is the header String itself, so String.valueOf returns its text.
        String name = String.valueOf(getItem(position));
        header_text.setText(name);
        return header_text;
    }
    public void setOnOrderItemDeletedListener(OrderableListAdapter.OnOrderItemDeletedListener l)
    {
        listener = l;
    }
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Strings are headers (type 0) and everything else is an item (type 1); both values must
        // stay below getViewTypeCount.
        if(getItem(position) instanceof String){
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * position is mutable and set on every bind; the row listeners depend on it to find their
     * item.
     */
    private static class ViewHolder
    {
        TextView old;
        int position;
        View delete;
        EditText qty, code;
        ImageView imgHpl;
        public ViewHolder(View view, int position){
            this.old = (TextView) view.findViewById(R.id.text_old);
            this.position = position;
            this.delete = view.findViewById(R.id.button_remove);
            this.qty = (EditText) view.findViewById(R.id.edit_quantity);
            this.code = (EditText) view.findViewById(R.id.edit_product_code);
            this.imgHpl = (ImageView) view.findViewById(R.id.img_hpl);
        }
    }
}
