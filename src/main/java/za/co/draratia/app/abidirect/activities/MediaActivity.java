/*
 * Shows a grid of media categories and, when one is tapped, a dialog listing that category's items
 * from the local database. The grid holds two fixed entries, LOS and Planogram, followed by every
 * type returned by the media table. On each category tap, six parallel field lists are rebuilt
 * from one of three queries, and the dialog's list view displays the description list. Tapping a
 * row dismisses the dialog. LOS rows open their link with an ACTION_VIEW intent; video rows either
 * start a download when no local path exists or open MediaDisplayActivity with the row's fields as
 * extras; other rows show a toast.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.MediaGridViewAdapter;
import za.co.draratia.app.abidirect.beans.db.Media;
import za.co.draratia.app.abidirect.los_model.LOSMedia;
import za.co.draratia.app.abidirect.utils.DialogHelper;
import za.co.draratia.app.abidirect.utils.Utils;

public class MediaActivity extends Activity {

    private MediaGridViewAdapter mGridAdapter;
    private GridView mediaGridView;

    /**
     * Backs the grid adapter, so a grid position is a direct index here: 0 is LOS, 1 is Planogram,
     * and 2 onward are the database types in query order.
     */
    private ArrayList<Media> mediaItems = new ArrayList<>();
    String TAG = this.getClass().getSimpleName();


    /**
     * These six lists are parallel: each branch adds exactly one element to every list per item,
     * in the same order, so one list-view position reads all fields of one row. They are replaced
     * on every category tap, and the row listener reads whichever set is current.
     */
    private ArrayList<String> mPLDisplay;
    private ArrayList<String> mPLLocalPath;
    private ArrayList<String> mPLLink;
    private ArrayList<String> mPLFileType;
    private ArrayList<String> mPLMediaType;
    private ArrayList<String> mPLID;
    private AlertDialog.Builder dialog;
    /**
     * Kept as a field so the row click listener can dismiss the dialog. It is assigned after that
     * listener is attached but before the dialog is shown, so it is set by the time a row can be
     * tapped.
     */
    private AlertDialog theAlert;
    public static boolean MEDIAREDOWNLOAD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_media_grid);
        getActionBar().setHomeButtonEnabled(true);

        // Returns one Media per stored type; these are appended after the two fixed entries.
        List<Media> mediaItems1 = AbiApplication.db.mediaDAO().getAllMediaTypes();
        Media losMediaType = new Media();
        losMediaType.setFiletype("image");
        losMediaType.setMedia_type("LOS");
        mediaItems.add(losMediaType);

        Media planogramView = new Media();
        planogramView.setFiletype("image");
        planogramView.setMedia_type("Planogram");
        mediaItems.add(planogramView);

        for (int i = 0; i < mediaItems1.size(); i++) {
            Media addMediaType = mediaItems1.get(i);
            mediaItems.add(addMediaType);
        }


        // The adapter gets the same list object that the click handler indexes, so positions stay
        // aligned.
        mGridAdapter = new MediaGridViewAdapter(this, R.layout.activity_media_grid, mediaItems);
        mediaGridView = findViewById(R.id.mediaGridView);
        mediaGridView.setAdapter(mGridAdapter);

        mediaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                dialog = new AlertDialog.Builder(MediaActivity.this);
                final View layout = getLayoutInflater().inflate(R.layout.activity_media_listview, null);

                Media item = mediaItems.get(position);
                dialog.setTitle(item.getMedia_type());


                mPLDisplay = new ArrayList<>();
                mPLLocalPath = new ArrayList<>();
                mPLLink = new ArrayList<>();
                mPLFileType = new ArrayList<>();
                mPLMediaType = new ArrayList<>();
                mPLID = new ArrayList<>();


                // Dispatch is by the media type string alone, so a database type spelled exactly
                // "LOS" or "Planogram" would also take the matching fixed branch.
                if (item.getMedia_type().equals("LOS")) {


                    List<LOSMedia> losmedia = AbiApplication.db.losMediaDAO().getAll();

                    Log.e(TAG, "LOS MEDIA: " + new Gson().toJson(losmedia));

                    // Every LOS row gets file type "image" and media type "LOS". Its local-path
                    // slot holds the description, not a file path.
                    for (LOSMedia mediaItem : losmedia) {
                        mPLDisplay.add(mediaItem.getDescription());
                        mPLLocalPath.add(mediaItem.getDescription());
                        mPLLink.add(mediaItem.getLink());
                        mPLFileType.add("image");
                        mPLMediaType.add("LOS");
                        mPLID.add(mediaItem.getId() + "");
                        Log.e(TAG,mediaItem.getDescription());
                        Log.e(TAG,mediaItem.getLink());
                    }
                } else if (item.getMedia_type().equals("Planogram")) {


                    List<LOSMedia> losmedia = AbiApplication.db.losMediaDAO().getAllPlannogram();

                    for (LOSMedia mediaItem : losmedia) {
                        // The door count is appended with no separator, e.g. "Cooler" with a door
                        // count of 2 displays as "Cooler2".
                        mPLDisplay.add(mediaItem.getDescription() + mediaItem.getDoor_count());
                        // Builds a per-description folder under the app's external files
                        // directory, e.g. <external>/los_media/Cooler/.
                        mPLLocalPath.add(getApplicationContext().getExternalFilesDir(null) + "/los_media/" + mediaItem.getDescription() + "/");
                        mPLLink.add(mediaItem.getLink());
                        // With file type "planogram" and media type "Gallery", these rows match
                        // neither the LOS check nor the video check, so a tap only shows the
                        // fallback toast.
                        mPLFileType.add("planogram");
                        mPLMediaType.add("Gallery");
                        mPLID.add(mediaItem.getId() + "");
                    }
                } else {


                    // The Media object only carries the type string into the by-type query.
                    Media selectedMedia = new Media();
                    selectedMedia.setMedia_type(item.getMedia_type());
                    List<Media> mediaPlaylist = AbiApplication.db.mediaDAO().getAllByType(selectedMedia.getMedia_type());


                    for (int i = 0; i < mediaPlaylist.size(); i++) {
                        Media mediaItem = mediaPlaylist.get(i);
                        mPLDisplay.add(mediaItem.getDescription());
                        mPLLocalPath.add(mediaItem.getLocal_path());
                        mPLLink.add(mediaItem.getLink());
                        mPLFileType.add(mediaItem.getFiletype());
                        mPLMediaType.add(mediaItem.getMedia_type());
                        mPLID.add(mediaItem.getId() + "");
                    }
                }

                ListView playlist = (ListView) layout.findViewById(R.id.lstMediaPlaylist);
                // Uses the application context for the adapter; getView forces black text so rows
                // stay readable whatever colour that context's theme would give.
                playlist.setAdapter(new ArrayAdapter<String>(getApplication(), android.R.layout.simple_list_item_1, mPLDisplay) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);
                        TextView textView = view.findViewById(android.R.id.text1);
                        textView.setTextColor(Color.BLACK);
                        return view;
                    }
                });


                playlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                        // Dismissed before any branch, so the dialog closes even when the row only
                        // shows a toast.
                        theAlert.dismiss();

                        // This check and the file-type check below are independent. An LOS row,
                        // whose file type is "image", opens its link and then also reaches the
                        // final else toast.
                        if (mPLMediaType.get(position).equals("LOS")) {
                            Intent losLink = new Intent(Intent.ACTION_VIEW);
                            losLink.setData(Uri.parse(mPLLink.get(position)));
                            startActivity(losLink);

                        }
                        if (mPLFileType.get(position).equals("video")) {

                            Toast.makeText(MediaActivity.this, "Nazo...", Toast.LENGTH_SHORT).show();
                            // Rebuilds a Media from the parallel lists at this position. The id is
                            // parsed back to a long from the string made from getId().
                            Media returnMedia = new Media(Long.parseLong(mPLID.get(position)),

                                    mPLMediaType.get(position),
                                    mPLFileType.get(position),
                                    mPLDisplay.get(position),
                                    mPLLink.get(position),
                                    mPLLocalPath.get(position)
                            );


                            Log.e(TAG, "Media(2): " + Utils.gson.toJson(returnMedia));
                            Log.e(TAG, "localpath(2): " + String.valueOf(mPLLocalPath));

                            // A null or empty local path means the file is not stored locally, so
                            // the download path is taken instead of the viewer.
                            if (returnMedia.getLocal_path() == null || returnMedia.getLocal_path().isEmpty()) {
                                downLoadMedia(returnMedia);

                            } else {


                                // All six row fields are passed as string extras, including the
                                // id, which stays unparsed here.
                                Intent intent = new Intent(getApplication(), MediaDisplayActivity.class);

                                intent.putExtra("za.co.draratia.apps.media.mediaid", mPLID.get(position));
                                intent.putExtra("za.co.draratia.apps.media.mediamediatype", mPLMediaType.get(position));
                                intent.putExtra("za.co.draratia.apps.media.mediafiletype", mPLFileType.get(position));
                                intent.putExtra("za.co.draratia.apps.media.description", mPLDisplay.get(position));
                                intent.putExtra("za.co.draratia.apps.media.mediapath", mPLLocalPath.get(position));
                                intent.putExtra("za.co.draratia.apps.media.medialink", mPLLink.get(position));
                                startActivity(intent);


                            }

                        } else {
                            Toast.makeText(MediaActivity.this, "Adintshe, serious...", Toast.LENGTH_SHORT).show();
                        }
                    }
                });


                dialog.setView(layout);
                theAlert = dialog.create();
                theAlert.show();
            }
        });
    }


    /**
     * Shows an informational message through the application context, then hands the Media to
     * Utils.downloadMedia; according to the message text, progress is shown on the status bar.
     */
    void downLoadMedia(final Media returnMedia) {
        DialogHelper.openInformation(getApplicationContext(), "Downloading", "Please wait for the file to finish downloading before viewing it, check the progress on the status bar");
        Utils.downloadMedia(getApplicationContext(), returnMedia);
    }
}
