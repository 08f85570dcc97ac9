package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.los_model.LOSMedia;
import za.co.draratia.app.abidirect.los_model.LSMHolder;

/**
 * Lists the downloaded planograms (thumbnail of full.png and description). Picking one shows its
 * images in MediaDisplayActivity.
 */
public class PickLSMActivity extends Activity implements AdapterView.OnItemClickListener {
    private List<LOSMedia> mMedia;
    private List<LSMHolder> mHolders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_lsm);
        setTitle("Planograms");

        mMedia = AbiApplication.db.losMediaDAO().getAllPlannogram();
        mHolders = new ArrayList<>();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 8;
        for (LOSMedia media : mMedia) {
            Bitmap thumb = BitmapFactory.decodeFile(getFolder(media) + "/full.png", options);
            mHolders.add(new LSMHolder(thumb, media.getDescription(), media.getId(), media.getClass_of_trade_id()));
        }

        ListView list = (ListView) findViewById(R.id.pick_lsm_list);
        list.setAdapter(new ArrayAdapter<LSMHolder>(this, android.R.layout.simple_list_item_1, mHolders) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                LSMHolder holder = getItem(position);
                tv.setText(holder.getTitle());
                tv.setCompoundDrawablesWithIntrinsicBounds(holder.getImage() == null ? null
                        : new BitmapDrawable(getResources(), holder.getImage()), null, null, null);
                return tv;
            }
        });
        list.setOnItemClickListener(this);
    }

    /**
     * The folder the LOS screens download a planogram's images into.
     */
    private String getFolder(LOSMedia media) {
        return getExternalFilesDir(null) + "/los_media/" + media.getDescription();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LOSMedia media = mMedia.get(position);
        Intent intent = new Intent(this, MediaDisplayActivity.class);
        intent.putExtra(MediaDisplayActivity.DISPLAY_MEDIA_ID, String.valueOf(media.getId()));
        intent.putExtra(MediaDisplayActivity.DISPLAY_MEDIA_MTYPE, media.getMedia_type());
        intent.putExtra(MediaDisplayActivity.DISPLAY_MEDIA_FTYPE, MediaDisplayActivity.IS_PLANNOGRAM);
        intent.putExtra(MediaDisplayActivity.DISPLAY_MEDIA_DESCRIPTION, media.getDescription());
        intent.putExtra(MediaDisplayActivity.DISPLAY_MEDIA_LINK, media.getLink());
        intent.putExtra(MediaDisplayActivity.DISPLAY_MEDIA_PATH, getFolder(media));
        startActivity(intent);
    }
}
