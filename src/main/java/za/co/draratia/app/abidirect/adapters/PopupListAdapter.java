/*
 * Renders ProductLayer entries for a popup list using a row layout supplied by the caller. Each
 * row shows "code = description" beside an HPL tax icon chosen from the indicator stored for that
 * product code. Rows are reused through a Holder kept in the view tag, and each bind queries the
 * app database for the indicator.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.HplIndicator;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;

public class PopupListAdapter extends ArrayAdapter<ProductLayer> {
    private final LayoutInflater mInflater;
    private List<ProductLayer> mList;
    /**
     * Row layout id from the caller; the layout must contain item_IV and item_name_tv, which
     * getView looks up.
     */
    private final int mLayoutRes;
    private Context ctx;

    public PopupListAdapter(Context context, int resource, List<ProductLayer> objects) {
        super(context, resource, objects);
        mLayoutRes = resource;
        mList = objects;
        ctx = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder;
        ProductLayer productLayer = mList.get(position);

        if (convertView == null) {
            // Inflated with no parent, so layout parameters on the layout's root are not applied.
            convertView = mInflater.inflate( mLayoutRes, null);

            holder = new Holder();
            holder.itemIV   = (ImageView) convertView.findViewById(R.id.item_IV);
            holder.itemNameTv = (TextView) convertView.findViewById(R.id.item_name_tv);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }


        // Code "P1" with description "Lager" gives "P1 = Lager".
        holder.itemNameTv.setText(productLayer.getProduct_code() +" = "+ productLayer.getDescription());

        String indeName= productLayer.getProduct_code();

        String Indicator="";

        // A missing indicator row counts as empty. "0" or empty gives the green icon and "1" the
        // red one. Any other value clears the image, so a recycled row does not keep its old icon.
        HplIndicator indicatorByCode = AbiApplication.db.hplIndicatorDAO().getIndicatorByCode(indeName);
        if (indicatorByCode!=null)
        {
            Indicator =  indicatorByCode.getHpl_indicator();
        }
        else
        {
            Indicator ="";
        }

        String indicator = Indicator;
        if (indicator.equals("0"))
        {
            holder.itemIV.setImageDrawable(ctx.getResources().getDrawable(R.drawable.taxgreen));
        }
        else if (indicator.equals("1"))
        {
            holder.itemIV.setImageDrawable(ctx.getResources().getDrawable(R.drawable.taxred));
        }
        else if(indicator.equals(null) || indicator.equals("") || indicator.isEmpty())
        {
            holder.itemIV.setImageDrawable(ctx.getResources().getDrawable(R.drawable.taxgreen));
        }
        else
        {
            holder.itemIV.setImageDrawable(null);
        }
        return convertView;
    }


    /**
     * Child views of one row. As an inner class, each holder also keeps a reference to its
     * adapter.
     */
    class Holder {
        ImageView itemIV;
        TextView  itemNameTv;
    }
}
