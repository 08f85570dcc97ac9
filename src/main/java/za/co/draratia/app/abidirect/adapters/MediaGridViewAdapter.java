/*
 * Fills a grid with one cell per Media, labelled with its media type and always showing the same
 * play icon, reusing a given cell view or inflating a new one.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.Media;

public class MediaGridViewAdapter extends ArrayAdapter<Media> {


    private Context mContext;
    private ArrayList<Media> gridList = new ArrayList<>();

    public MediaGridViewAdapter(Context context, int textViewResourceId, ArrayList<Media> objects) {
        super(context,textViewResourceId,objects);

        this.mContext = context;
        // This is the same list object given to the superclass, so positions within ArrayAdapter's
        // count index it directly.
        this.gridList = objects;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if(view == null){

            LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null root creates the cell without applying its root's layout_
            // attributes from a parent.
            view = mLayoutInflater.inflate(R.layout.activity_media_grid_item,null);

        }
        TextView textView = view.findViewById(R.id.itemText);
        ImageView imageView = view.findViewById(R.id.itemImage);

        textView.setText(gridList.get(position).getMedia_type());
        imageView.setImageResource(R.drawable.ic_abi_play_normal);


        return view;

    }
}
