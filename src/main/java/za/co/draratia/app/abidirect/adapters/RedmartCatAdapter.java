/*
 * Lists categories as rows whose button and text both show the category description, and supports
 * live search. The Filter builds a new list from the full category list by case-insensitive
 * substring match, and publishResults swaps it into searchItems, which every count, lookup and row
 * bind reads. Tapping a row's button shows a toast with the description and passes the description
 * and the row's index within the current filtered list to the listener.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.RedmartCategories;

public class RedmartCatAdapter  extends BaseAdapter  implements Filterable {

    private onCategorySelectedListener mListener;
    private List<RedmartCategories> categories;
    private List<RedmartCategories> searchItems;
    private LayoutInflater layoutInflater;
    private Context context;

    ValueFilter valueFilter;

    List<RedmartCategories> mStringFilterList;

    @Override
    public Filter getFilter() {
        if(valueFilter==null) {
            valueFilter=new ValueFilter();
        }
        return valueFilter;
    }


    /**
     * All three list fields start as the same list object; filtering later replaces only
     * searchItems, so mStringFilterList keeps the full set to search against.
     */
    public RedmartCatAdapter(Context c, List<RedmartCategories> categories, onCategorySelectedListener mListener) {
        this.categories = categories;
        this.mListener = mListener;
        searchItems = categories;
        mStringFilterList = categories;
        // Get the layout inflater
        layoutInflater = (LayoutInflater) c
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = c;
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

    // create a row with a button and a text view for each category
    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {

        // inflate a view and find the text view
        if (layoutInflater == null) {
            // The inflater is fetched again from the stored context if it is missing.
            layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        if (convertView == null) {
            // Inflated without a parent, so the layout params on the row's XML root are not
            // applied.
            convertView = layoutInflater.inflate(R.layout.row_item, null);
        }

        final Button button1 = (Button) convertView.findViewById(R.id.button_one);
        TextView textView = (TextView) convertView.findViewById(R.id.text_view);

        // Display the contents
        button1.setText(searchItems.get(pos).getDescription());
        // A new listener is set on every bind and captures this pos, so a recycled button always
        // reports the row it currently shows; pos indexes the filtered list, not the original
        // categories list.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context,""+searchItems.get(pos).getDescription(),Toast.LENGTH_SHORT).show();
                if (mListener != null) {
                    mListener.onCategorySelected(searchItems.get(pos).getDescription(),pos);
                }
            }
        });

        textView.setText(searchItems.get(pos).getDescription());

        return convertView;
    }


    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results=new FilterResults();
            // A null or empty query returns the full list; otherwise both sides are upper-cased
            // before contains, so "mi" matches "Milk" because "MILK" contains "MI".
            if(constraint!=null && constraint.length()>0){
                List<RedmartCategories> filterList=new ArrayList<RedmartCategories>();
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
            // Replacing searchItems and notifying makes getCount, getItem and getView reflect only
            // the filtered rows.
            searchItems=(List<RedmartCategories>) results.values;
            notifyDataSetChanged();
        }

    }

    /**
     * Listener for handling the selected category.
     */
    public interface onCategorySelectedListener {
        /**
         * pos is the row index in the currently filtered list.
         */
        void onCategorySelected(String category, int pos);
    }
}
