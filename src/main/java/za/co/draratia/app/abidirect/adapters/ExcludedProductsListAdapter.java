/*
 * Feeds a ListView with one row per ExcludedProducts entry, showing its exclusion id, name, type,
 * product code and product description. getView inflates the row layout only when no recycled view
 * is passed in. It keeps the five TextViews in a ViewHolder stored as the view's tag, then rebinds
 * all five texts from the item at that position on every call. The adapter keeps the same list
 * object it was given, so changes to that list show up once the adapter is notified.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.ExcludedProducts;

public class ExcludedProductsListAdapter extends BaseAdapter
{

    private Context mContext;
    private List<ExcludedProducts> mItems;

    public ExcludedProductsListAdapter(Context ctx, List<ExcludedProducts> items)
    {
        mContext = ctx;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so an id follows the slot and not the item when the
        // list is reordered or shrinks.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.excluded_products_list_item, parent, false);
            holder = new ViewHolder();

            holder.exclId = (TextView) convertView.findViewById(R.id.exclusion_id_ls_tv);
            holder.exclName = (TextView) convertView.findViewById(R.id.exclusion_name_ls_tv);
            holder.exclType = (TextView) convertView.findViewById(R.id.exclusion_type_ls_tv);

            holder.productCode = (TextView) convertView.findViewById(R.id.product_code_ls_tv);
            holder.productDescription = (TextView) convertView.findViewById(R.id.product_description_ls_tv);

            convertView.setTag(holder);
        }
        else
        {
            // A recycled row was inflated by the branch above, so its tag is the holder set there
            // and no lookups are repeated.
            holder = (ViewHolder) convertView.getTag();
        }
        // All five fields are set on every bind, so a recycled row never keeps text from the item
        // it showed before.
        ExcludedProducts item = mItems.get(position);
        holder.exclId.setText(item.getExclusion_id());
        holder.exclName.setText(item.getExclusion_name());
        holder.exclType.setText(item.getExclusion_type());
        holder.productCode.setText(item.getProductCode());
        holder.productDescription.setText(item.getProductDescription());
        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter; it only caches the views found once per
     * inflated row.
     */
    private static final class ViewHolder
    {
        TextView exclId;
        TextView exclName;
        TextView exclType;
        TextView productCode;
        TextView productDescription;
    }
}
