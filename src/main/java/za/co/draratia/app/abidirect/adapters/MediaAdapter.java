/*
 * Shows a card per Item. Tapping a card opens a dialog listing media for the Media at the same
 * position in mediaItems, so both lists must line up by position. The listing comes from one of
 * three sources: LOS media, planogram media, or stored media of the tapped type. Each entry is
 * spread across six index-aligned lists. Tapping an entry closes the dialog and opens its link in
 * a browser, opens MediaDisplayActivity, or starts a download for a video with no local path. The
 * lists and the dialog are fields rebuilt on each card tap and read later by the entry click
 * listener.
 */
package za.co.draratia.app.abidirect.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.MediaDisplayActivity;
import za.co.draratia.app.abidirect.beans.Item;
import za.co.draratia.app.abidirect.beans.db.Media;
import za.co.draratia.app.abidirect.los_model.LOSMedia;
import za.co.draratia.app.abidirect.utils.DialogHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.holder> {

    private List<Item> items;
    private Context context;
    private SessionManager sm;
    private List<Media> mediaItems = new ArrayList<>();
    /**
     * These six lists are filled in step, so one ListView position indexes the same entry in each;
     * mPLDisplay is the one the dialog shows.
     */
    private ArrayList<String> mPLID;
    private ArrayList<String> mPLLocalPath;
    private ArrayList<String> mPLLink;
    private ArrayList<String> mPLFileType;
    private ArrayList<String> mPLDisplay;
    private ArrayList<String> mPLMediaType;
    AlertDialog.Builder dialog;
    /**
     * Assigned just before the dialog is shown; the entry click listener dismisses it, which works
     * because entries can only be clicked once it is showing.
     */
    private AlertDialog theAlert;

    public MediaAdapter(List<Item> items, Context context, List<Media> mediaItems) {
        this.items = items;
        this.context = context;
        this.mediaItems = mediaItems;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent lets the inflater apply the card_items root's layout_ attributes.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_items,viewGroup,false);
        sm = new SessionManager(context);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, final int position) {

        Item item = items.get(position);

        holder.name.setText(item.getName());

        Drawable mItemDrawable;

        // getDrawable with a Theme argument exists from API 21; older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mItemDrawable = context.getResources().getDrawable(item.getImage(), context.getApplicationContext().getTheme());
        } else {
            mItemDrawable = context.getResources().getDrawable(item.getImage());
        }

        holder.image.setImageDrawable(mItemDrawable);




        // A new listener is set on every bind and replaces the previous one, so a recycled card
        // opens the dialog for its current position.
        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog = new AlertDialog.Builder(context);
                final View dialogView = LayoutInflater.from(context).inflate(R.layout.activity_media_listview, null);

                // This is the position captured at bind time; mediaItems must have an entry for
                // every index of items.
                final Media media = mediaItems.get(position);

                dialog.setTitle(media.getMedia_type());

                mPLDisplay = new ArrayList<>();
                mPLLocalPath = new ArrayList<>();
                mPLLink = new ArrayList<>();
                mPLFileType = new ArrayList<>();
                mPLMediaType = new ArrayList<>();
                mPLID = new ArrayList<>();


                // LOS entries store the description as the local path and the media type "LOS", so
                // tapping one opens its link in a browser.
                if(media.getMedia_type().equals("LOS")){

                    for(LOSMedia losMedia : AbiApplication.db.losMediaDAO().getAll()){

                        mPLDisplay.add(losMedia.getDescription());
                        mPLLocalPath.add(losMedia.getDescription());
                        mPLLink.add(losMedia.getLink());
                        mPLFileType.add("image");
                        mPLMediaType.add("LOS");
                        mPLID.add(losMedia.getId()+"");


                    }


                }else if(media.getMedia_type().equals("Planogram")){

                    // Planogram entries show the description followed by the door count
                    // (description "A" with 3 doors shows "A3"). Their path is a
                    // los_media/<description>/ folder under the app's external files directory.
                    // They use media type "Gallery" and file type "planogram", so tapping one
                    // opens MediaDisplayActivity.
                    for(LOSMedia losMedia : AbiApplication.db.losMediaDAO().getAllPlannogram()){

                        mPLDisplay.add(losMedia.getDescription() + losMedia.getDoor_count());
                        mPLLocalPath.add(context.getExternalFilesDir(null) + "/los_media/"+losMedia.getDescription()+"/");
                        mPLLink.add(losMedia.getLink());
                        mPLFileType.add("planogram");
                        mPLMediaType.add("Gallery");
                        mPLID.add(losMedia.getId()+"");


                    }

                }else {
                    // Other types list every stored Media row whose media type matches the tapped
                    // one, copying each field as it is.
                    Media m = new Media();
                    m.setMedia_type(media.getMedia_type());
                    List<Media> mDisplay;
                    mDisplay = AbiApplication.db.mediaDAO().getAllByType(m.getMedia_type());



                    for(int i = 0; i < mDisplay.size() ;i++){
                        Media media1 = mDisplay.get(i);

                        mPLDisplay.add(media1.getDescription());
                        mPLLocalPath.add(media1.getLocal_path());
                        mPLLink.add(media1.getLink());
                        mPLFileType.add(media1.getFiletype());
                        mPLMediaType.add(media1.getMedia_type());
                        mPLID.add(media1.getId()+"");

                    }
                }


                ListView mPlaylistView = (ListView) dialogView.findViewById(R.id.lstMediaPlaylist);
                // The adapter reads mPLDisplay directly, so entries appear in the order they were
                // added above.
                mPlaylistView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, mPLDisplay) {

                    @NonNull
                    @Override
                    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);
                        TextView textView = view.findViewById(android.R.id.text1);
                        textView.setTextColor(Color.BLACK); // Change the color code
                        return view;
                    }
                });
                mPlaylistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The dialog is dismissed first, before any activity or download is
                        // started.
                        theAlert.dismiss();
                        if(mPLMediaType.get(position).equals("LOS")){
                            Intent mBrowser = new Intent(Intent.ACTION_VIEW);
                            mBrowser.setData(Uri.parse(mPLLink.get(position)));
                            context.startActivity(mBrowser);
                        }else{
                            if (mPLFileType.get(position).equals("video")){
                                // The Media is rebuilt from the parallel lists, with the id parsed
                                // back from its string form, so it can be logged and handed to the
                                // download.
                                Media media1 = new Media(Long.parseLong(mPLID.get(position)),mPLMediaType.get(position),mPLFileType.get(position),mPLDisplay.get(position),
                                        mPLLink.get(position),mPLLocalPath.get(position));
                                Log.e("MediaAdapter","Media ke eo ge ngwaneso: " + Utils.gson.toJson(media1));
                                // A video with a non-empty local path opens directly; a null or
                                // empty path sends the rebuilt Media to downLoadMedia instead.
                                if(media1.getLocal_path()!=null && !media1.getLocal_path().isEmpty() ){
                                    Intent mediaIntent = new Intent(context, MediaDisplayActivity.class);
                                    // Each extra is a String taken from the same index of the
                                    // parallel lists, the id included.
                                    mediaIntent.putExtra("za.co.draratia.apps.media.mediaid", mPLID.get(position));
                                    mediaIntent.putExtra("za.co.draratia.apps.media.mediamediatype", mPLMediaType.get(position));
                                    mediaIntent.putExtra("za.co.draratia.apps.media.mediafiletype",mPLFileType.get(position));
                                    mediaIntent.putExtra("za.co.draratia.apps.media.description",mPLDisplay.get(position));
                                    mediaIntent.putExtra("za.co.draratia.apps.media.mediapath", mPLLocalPath.get(position));
                                    mediaIntent.putExtra("za.co.draratia.apps.media.medialink",mPLLink.get(position));
                                    context.startActivity(mediaIntent);
                                }else {
                                    downLoadMedia(media1);
                                    Log.e("MediaAdapter","was supposed to go download some stuff...");
                                }
                            }else {
                                // Non-video entries, planograms among them, open
                                // MediaDisplayActivity with the same extras whatever their local
                                // path.
                                Intent mediaIntent = new Intent(context, MediaDisplayActivity.class);
                                mediaIntent.putExtra("za.co.draratia.apps.media.mediaid", mPLID.get(position));
                                mediaIntent.putExtra("za.co.draratia.apps.media.mediamediatype", mPLMediaType.get(position));
                                mediaIntent.putExtra("za.co.draratia.apps.media.mediafiletype",mPLFileType.get(position));
                                mediaIntent.putExtra("za.co.draratia.apps.media.description",mPLDisplay.get(position));
                                mediaIntent.putExtra("za.co.draratia.apps.media.mediapath", mPLLocalPath.get(position));
                                mediaIntent.putExtra("za.co.draratia.apps.media.medialink",mPLLink.get(position));
                                context.startActivity(mediaIntent);

                            }
                        }

                    }
                });




                dialog.setView(dialogView);

                theAlert = dialog.create();

                theAlert.show();
            }
        });




    }



    @Override
    public int getItemCount() {

        // The card count comes from items alone; mediaItems is read only when a card is tapped.
        return items.size();
    }

    /**
     * Looks up the card's views once, when the card is inflated, for reuse on every bind.
     */
    public class holder extends RecyclerView.ViewHolder {

        TextView name;
        ImageView image;
        ImageView completed;
        CardView containerView;
        ListView lv;
        public holder(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            image = (ImageView) itemView.findViewById(R.id.image);
            completed = (ImageView) itemView.findViewById(R.id.completed);
            containerView = (CardView) itemView.findViewById(R.id.containerCard);
            lv = itemView.findViewById(R.id.lstMediaPlaylist);
        }
    }


    /**
     * Shows an information dialog asking the user to wait for the download and watch its progress
     * in the status bar, then hands the Media to Utils.downloadMedia.
     */
    void downLoadMedia(Media media){

        DialogHelper.openInformation(context,"Downloading","Please wait for the file to finish downloading before viewing it, check " +
                "the progress on the status bar");
        Utils.downloadMedia(context, media);

    }
}
