/*
 * Shows subcategories as rows of a button and a label, and narrows them with a case-insensitive
 * text filter. The full list is kept as mStringFilterList and the shown list as searchItems, and
 * both start as the same list. The filter sets searchItems to a new list of matches, or back to
 * the full list, and then refreshes the view. Clicking a row's button shows a toast and reports
 * the row's category, subcategory and position to the listener.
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
import za.co.draratia.app.abidirect.beans.db.RedmartSubCategories;

public class RedmartSubCategoryAdapter extends BaseAdapter implements Filterable  {

	private List<RedmartSubCategories> subCategories;
	private List<RedmartSubCategories> searchItems;
	private LayoutInflater layoutInflater;
	private Context context;
	private onSubCategorySelectedListener mListener;

	ValueFilter valueFilter;
	List<RedmartSubCategories> mStringFilterList;

	public RedmartSubCategoryAdapter(Context c, List<RedmartSubCategories> cat, onSubCategorySelectedListener listener) {
		subCategories = cat;
		mListener = listener;
		searchItems = subCategories;
		mStringFilterList = subCategories;
		layoutInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		context = c;

	}

	@Override
	public Filter getFilter() {
		if (valueFilter == null) {
			valueFilter = new ValueFilter();
		}

		return valueFilter;
	}

	@Override
	public int getCount() {
		// Counts the shown list, so after filtering this is the number of matches.
		return searchItems.size();
	}

	@Override
	public Object getItem(int pos) {
		return searchItems.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(final int pos, View inView, ViewGroup paret) {
		// The constructor already sets the inflater; this fetches it again only if it is null.
		if (layoutInflater == null)
			layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, and the two views are looked up again on every call, recycled
		// or not.
		if (inView == null)
			inView = layoutInflater.inflate(R.layout.sub_category_row_item, null);

		Button button = (Button) inView.findViewById(R.id.sub_button_one);
		TextView textView = (TextView) inView.findViewById(R.id.sub_text_view);

		button.setText(searchItems.get(pos).getSubCategory());
		// A new listener replaces the old one on each bind. It reads searchItems when clicked, so
		// the position it reports is within the list shown then, not within the full list.
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(context, searchItems.get(pos).getSubCategory() + "", Toast.LENGTH_SHORT).show();
				if (mListener != null)
					mListener.onSubCategorySelected(
							searchItems.get(pos).getCategory(),
							searchItems.get(pos).getSubCategory(),
							pos);
			}
		});

		textView.setText(searchItems.get(pos).getSubCategory());

		return inView;
	}

	public interface onSubCategorySelectedListener {
		void onSubCategorySelected(String category, String subCategory, int position);
	}

	private class ValueFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			// Matching is by upper-cased substring: "dri" matches "Soft Drinks" because "SOFT
			// DRINKS" contains "DRI". A null or empty constraint returns the full list itself, not
			// a copy.
			if (constraint != null && constraint.length() > 0) {
				List<RedmartSubCategories> filterList = new ArrayList<>();
				for (int i = 0; i < mStringFilterList.size(); i++) {
					if ((mStringFilterList.get(i).getSubCategory().toUpperCase())
							.contains(constraint.toString().toUpperCase())) {
						RedmartSubCategories sc = mStringFilterList.get(i);
						filterList.add(sc);
					}
				}
				results.count = filterList.size();
				results.values = filterList;
			} else {
				results.count = mStringFilterList.size();
				results.values = mStringFilterList;
			}
			return results;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint,
									  FilterResults results) {
			// Filter runs performFiltering on a worker thread and this method on the UI thread, so
			// the swap of searchItems and the refresh happen on the UI thread.
			searchItems = (List<RedmartSubCategories>) results.values;
			notifyDataSetChanged();
		}

	}

}
