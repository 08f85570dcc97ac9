/*
 * Lists Media rows with a type header above each run of rows that share a media type. Each type
 * gets a single header only if the list is grouped by type. For example, types Video, Video, PDF
 * give headers on rows 0 and 2, while Video, PDF, Video give three headers. Each header row that
 * is bound also records its type in the shared Globals.TAG_MEDIA_TYPE.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.Media;
import za.co.draratia.app.abidirect.utils.Globals;

public class MediaListAdapter extends BaseAdapter {

    String mediaType;
    private Context mContext;
    private List<Media> mItems;

    public MediaListAdapter(Context ctx, List<Media> items){
        mContext = ctx;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return  mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's position, so it changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        Media theItem = mItems.get(position);

        if( convertView == null ) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(  Context.LAYOUT_INFLATER_SERVICE );
            convertView = inflater.inflate(R.layout.media_list_item, parent, false);

            holder = new ViewHolder();

            holder.mMediaType = (TextView) convertView.findViewById(R.id.media_tv_media_type);
            holder.mDescription = (TextView) convertView.findViewById(R.id.media_tv_description);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A type header (upper-case, red) is shown only when a row's type differs from the
        // previous row's type. Row text is set for both inflated and reused views.
        if(position == 0 || !theItem.getMedia_type().equals(mItems.get(position - 1).getMedia_type())){
            // This holds the type of the most recently bound header row, which follows scrolling
            // rather than list order.
            Globals.TAG_MEDIA_TYPE = theItem.getMedia_type();
            // Locale.UK makes the upper-casing the same whatever the device locale is.
            holder.mMediaType.setText(theItem.getMedia_type().toUpperCase(Locale.UK));
            holder.mMediaType.setBackgroundResource(R.color.abi_red);
            holder.mDescription.setText(theItem.getDescription());
        } else {
            holder.mMediaType.setText("");
            // Resource 0 clears the red background that a recycled header row may still carry.
            holder.mMediaType.setBackgroundResource(0);
            holder.mDescription.setText(theItem.getDescription());
        }




        return convertView;
    }

    static class ViewHolder {
        TextView mMediaType;
        TextView mDescription;
    }


}
