/*
 * Shows media categories as a two-column grid with a toolbar whose up button returns to the
 * previous screen. populate fills two lists in step: items holds a label and icon, and mediaItems
 * holds the matching Media object. Both start with the fixed LOS and Planogram entries, followed
 * by one entry per media type from the local database. Position i in both lists therefore
 * describes the same category, and MediaAdapter receives both lists together.
 */
package za.co.draratia.app.abidirect.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.MediaAdapter;
import za.co.draratia.app.abidirect.beans.Item;
import za.co.draratia.app.abidirect.beans.db.Media;

public class NewMediaActivity extends AppCompatActivity {

    Context context;
    private RecyclerView recyclerView;
    private List<Item> items;
    private Toolbar toolbar;

    private ArrayList<Media> mediaItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_media);
        context = this;
        // Must run before the adapter is built, because items is null until populate assigns it.
        populate();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle((getResources().getString(R.string.media)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        MediaAdapter rcAdapter = new MediaAdapter(items, context, mediaItems);
        recyclerView.setAdapter(rcAdapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow behaves like the back button.
        if  (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void populate() {
        items = new ArrayList<>();
        items.add(new Item("LOS", R.drawable.ic_document));
        items.add(new Item("Planogram", R.drawable.ic_document));
        // The database query runs synchronously inside onCreate. Its rows add one video-icon tile
        // each after the two document tiles.
        List<Media> contents = AbiApplication.db.mediaDAO().getAllMediaTypes();
        for (int i = 0; i < contents.size(); i++) {
            Media media = contents.get(i);
            items.add(new Item(media.getMedia_type(),R.drawable.ic_video));
        }

        // The fixed entries carry only a filetype of "image" and a media_type matching their tile
        // label, so they line up with items positions 0 and 1.
        Media mediaLOS = new Media();
        mediaLOS.setFiletype("image");
        mediaLOS.setMedia_type("LOS");
        mediaItems.add(mediaLOS);

        Media mediaPlanogram = new Media();
        mediaPlanogram.setFiletype("image");
        mediaPlanogram.setMedia_type("Planogram");
        mediaItems.add(mediaPlanogram);

        // Appended in the same order as the earlier loop, which keeps mediaItems aligned with
        // items.
        for (int i = 0; i < contents.size(); i++) {
            Media content = contents.get(i);
            mediaItems.add(content);
        }
    }
}
