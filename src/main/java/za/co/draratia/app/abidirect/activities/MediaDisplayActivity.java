/*
 * Shows one piece of media chosen by the launching Intent: a PDF handed to an external viewer, an
 * image or video shown in place, or a swipeable set of bitmaps for planogram folders and LOS
 * images. onCreate reads the extras into static fields. It then either loads LOS bitmaps for the
 * class of trade from the database list and disk, or builds a Media record and dispatches on its
 * file type to one display method. Each display method hides the views it does not use. When a
 * local file is absent the static MEDIAREDOWNLOAD flag is raised and the download goes to Utils.
 * GetMediaFromUrl and DownloadCallBack form a separate in-activity download path that saves the
 * file, records it and then shows it through triggerPlayBack.
 */
package za.co.draratia.app.abidirect.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.Media;
import za.co.draratia.app.abidirect.los_fragments.DynamicPlannogramFragment;
import za.co.draratia.app.abidirect.los_fragments.PageFragment;
import za.co.draratia.app.abidirect.los_model.LOSMedia;
import za.co.draratia.app.abidirect.utils.ProgressAlertDialog;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

public class MediaDisplayActivity extends AppCompatActivity {

    /**
     * Static, so these values are shared by every instance of the activity and outlive it;
     * onCreate resets them to empty strings before reading the extras.
     */
    private static String mPLID;
    private static String mPLMediaType;
    private static String mPLFileType;
    private static String mPLDisplay;
    private static String mPLLink;
    /**
     * Holds the file path for image, video and PDF, and the folder for planograms. It is
     * overwritten for each item in the LOS loop and by updateCacheMedia after a download.
     */
    private static String mPLLocalPath;
    /**
     * Decoded LOS bitmaps, filled by addLOSImageToList in onCreate and turned into pager pages by
     * buildLOSs.
     */
    List<Bitmap> LOSImages;
    private VideoView mediaVideoDisplay;
    private ImageView mediaImageDisplay;
    private ViewPager viewPager;
    /**
     * Pages served by PagerAdapter, which reads this list directly, so it must be filled before
     * initializeAdapter sets the adapter.
     */
    List<PageFragment> pageFragmentList;
    DynamicPlannogramFragment dynamicLOSFragment;
    PagerAdapter pagerAdapter;
    String TAG = getClass().getSimpleName();
    private TextView mediaPdfDisplay;

    /**
     * Intent extra keys the launcher uses to pass the fields of one media record.
     */
    public static final String DISPLAY_MEDIA_ID = "za.co.draratia.apps.media.mediaid";
    public static final String DISPLAY_MEDIA_DESCRIPTION = "za.co.draratia.apps.media.description";
    public static final String DISPLAY_MEDIA_PATH = "za.co.draratia.apps.media.mediapath";
    public static final String DISPLAY_MEDIA_LINK = "za.co.draratia.apps.media.medialink";
    public static final String DISPLAY_MEDIA_FTYPE = "za.co.draratia.apps.media.mediafiletype";
    public static final String DISPLAY_MEDIA_MTYPE = "za.co.draratia.apps.media.mediamediatype";

    /**
     * Values matched against the Media file type in onCreate and triggerPlayBack; each is compared
     * with equals, so case must match exactly.
     */
    public static final String IS_PDF = "pdf";
    public static final String IS_VIDEO = "video";
    public static final String IS_IMAGE = "image";
    public static final String IS_PLANNOGRAM = "planogram";
    /**
     * Read from the class_of_trade_id extra; Bundle.getInt yields 0 when the key is absent.
     */
    private static int classOfTradeID;

    private GetMediaFromUrl getMediaFromUrl;
    /**
     * Shared flag that each display method sets to record whether the local file was missing;
     * displayPdf and showImage read it right after to decide whether to download.
     */
    public static boolean MEDIAREDOWNLOAD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_display);

        // Reset first because the static fields keep values from an earlier launch; without this a
        // launch with no extras would reuse the previous media's values.
        mPLID = "";
        mPLDisplay = "";
        mPLLocalPath = "";
        mPLLink = "";
        mPLMediaType = "";
        mPLFileType = "";

        Intent displayPlannogram = getIntent();
        if (displayPlannogram.getExtras() != null) {
            mPLID = displayPlannogram.getExtras().getString(DISPLAY_MEDIA_ID);
            mPLMediaType = displayPlannogram.getExtras().getString(DISPLAY_MEDIA_MTYPE);
            mPLFileType = displayPlannogram.getExtras().getString(DISPLAY_MEDIA_FTYPE);
            mPLDisplay = displayPlannogram.getExtras().getString(DISPLAY_MEDIA_DESCRIPTION);
            mPLLink = displayPlannogram.getExtras().getString(DISPLAY_MEDIA_LINK);
            mPLLocalPath = displayPlannogram.getExtras().getString(DISPLAY_MEDIA_PATH);
            try {
                classOfTradeID = displayPlannogram.getExtras().getInt("class_of_trade_id");
            }catch (Exception e){e.printStackTrace();}
        }


        mediaVideoDisplay = findViewById(R.id.mediaVideoDisplay);
        mediaImageDisplay = findViewById(R.id.mediaImageDisplay);
        viewPager = findViewById(R.id.mediaPlannogramDisplay);
        mediaPdfDisplay = findViewById(R.id.mediaPdfDisplay);

        // Closes the activity once a video plays to the end.
        mediaVideoDisplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.v("MEDIA TAG", "Done playing");
                finish();
            }
        });

        // LOS mode ignores the id, file type and path extras and builds its own path for each
        // stored LOS entry of the class of trade.
        if (mPLMediaType.equals("LOS")) {
            SessionManager sessionManager = new SessionManager(this.getApplicationContext());
            setTitle(sessionManager.getOutletInfo().getClass_of_trade().toUpperCase());

            Log.e(TAG, "Media Path: " + mPLLocalPath);

            List<LOSMedia> losMedias = AbiApplication.db.losMediaDAO().getAllByCOT(classOfTradeID);

            LOSImages = new ArrayList<>();
            for (LOSMedia m : losMedias) {
                // Each image is expected under Download/los_media/los/ as the entry's description
                // plus .png. addLOSImageToList prefixes the storage root and skips missing files,
                // so LOSImages can end up shorter than losMedias.
                mPLLocalPath = new File(Environment.DIRECTORY_DOWNLOADS + "/los_media/los/", m.getDescription() + ".png").getAbsolutePath();
                addLOSImageToList(mPLLocalPath);
            }
            // With no image on disk the user is asked to refresh and the activity closes instead
            // of showing an empty pager.
            if (!LOSImages.isEmpty()) {
                buildLOSs();
            } else {
                Toast.makeText(this, "Media not available, please Refresh", Toast.LENGTH_LONG).show();
                finish();
            }
        } else {

            // Long.parseLong requires the id extra to be a decimal number string.
            Media media = new Media(Long.parseLong(mPLID), mPLMediaType, mPLFileType, mPLDisplay, mPLLink, mPLLocalPath);
            Log.e(TAG, "Media: " + new Gson().toJson(media));

            // The four checks are separate ifs, but the constants differ, so at most one branch
            // runs; an unknown file type leaves every view as the layout set it.
            if (media.getFiletype().equals(IS_PDF)) {
                setTitle("PDF");
                displayPdf(media);
            }

            if (media.getFiletype().equals(IS_IMAGE)) {
                setTitle("Image");
                showImage(media);
            }

            if (media.getFiletype().equals(IS_PLANNOGRAM)) {
                setTitle("Plannograms");

                buildPlannograms();
            }

            if (media.getFiletype().equals(IS_VIDEO)) {
                setTitle("Video");

                playVideo(media);
            }
        }
    }

    public void displayPdf(Media media ){
        // Only acts when external storage is mounted; otherwise it just logs.
        if (Boolean.valueOf(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))) {
            mediaVideoDisplay.setVisibility(View.GONE);
            mediaImageDisplay.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            mediaVideoDisplay.suspend();

            // A null path, an empty path or a path whose file is missing all end in a download;
            // only an existing file is opened.
            if (media.getLocal_path() == null){
                MEDIAREDOWNLOAD = true;
            }
            else if(!media.getLocal_path().isEmpty()) {
                if (new File(media.getLocal_path()).exists()){
                    MEDIAREDOWNLOAD = false;

                    File pdfFile = new File(media.getLocal_path());

                    // Opens the file in whatever app handles ACTION_VIEW for its Uri and closes
                    // this screen, leaving MEDIAREDOWNLOAD false so no download follows.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.fromFile(pdfFile));
                    startActivity(intent);
                    finish();
                }else {
                    MEDIAREDOWNLOAD = true;
                }

            } else {
                MEDIAREDOWNLOAD = true;
            }

            // Download if needed
            if (MEDIAREDOWNLOAD){
                Utils.downloadMedia(getApplicationContext(), media);
            }

            Log.v("", "File is accessible.");
        } else {
            Log.v("", "File not accessible.");
        }
    }

    /**
     * Plays the local video with playback controls when its file exists; every other case goes
     * through downLoadMedia, which closes the screen.
     */
    public void playVideo(Media media){
        mediaImageDisplay.setVisibility(View.GONE);
        mediaVideoDisplay.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
        // Stops any earlier playback before a new Uri is set.
        mediaVideoDisplay.stopPlayback();
        if (media.getLocal_path() == null){
            downLoadMedia(media);
        }
        else if(!media.getLocal_path().isEmpty()) {
            if (new File(media.getLocal_path()).exists()){
                Uri urix = Uri.parse(media.getLocal_path());
                mediaVideoDisplay.setMediaController(new MediaController(this));
                mediaVideoDisplay.setVideoURI(urix);
                mediaVideoDisplay.start();
            }else {
                downLoadMedia(media);
            }

        } else {
            downLoadMedia(media);
        }
    }

    /**
     * finish only schedules the activity to close, so the download call after it still runs.
     */
    void downLoadMedia(Media media){
        Toast.makeText(this, "File not downloaded...", Toast.LENGTH_SHORT).show();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        finish();
        Utils.downloadMedia(getApplicationContext(), media);
    }

    /**
     * Decodes the image at the storage root plus the given path and appends it to LOSImages; a
     * missing file is skipped without raising MEDIAREDOWNLOAD. For example, a path of /a/b.png is
     * looked up as /storage/emulated/0/a/b.png.
     */
    public void addLOSImageToList(String media) {
        File f = new File("/storage/emulated/0" + media);
        if (f.exists()) {
            MEDIAREDOWNLOAD = false;
            Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
            LOSImages.add(bitmap);
            Log.e(TAG, "File: " + f.getAbsolutePath() + " exist");
        }
    }

    /**
     * Shows a single LOS image in the image view. Both branches give the view the same Uri; the
     * flag and the toast only report whether the file existed.
     */
    public void showLOSImage(String media) {
        mediaVideoDisplay.setVisibility(View.GONE);
        mediaImageDisplay.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
        mediaVideoDisplay.suspend();
        File f = new File("/storage/emulated/0" + media);
        if (f.exists()) {
            MEDIAREDOWNLOAD = false;
            Uri uri = Uri.parse(f.getAbsolutePath());
            mediaImageDisplay.setImageURI(uri);
            Log.e(TAG, "File: " + media + " exist");

            Toast.makeText(this, "file exists", Toast.LENGTH_LONG).show();
        } else {
            MEDIAREDOWNLOAD = true;
            Log.e(TAG, "File: " + media + " doesn't exist");
            Toast.makeText(this, "file does not exists", Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse(f.getAbsolutePath());
            mediaImageDisplay.setImageURI(uri);
        }
    }

    /**
     * Turns each LOS bitmap into a DynamicPlannogramFragment page, then wires the pager. The empty
     * check returns before any adapter is set, which leaves the pager visible but empty.
     */
    private void buildLOSs() {
        pageFragmentList = new ArrayList<>();
        Log.i(TAG, "Building LOSs...");

        mediaVideoDisplay.setVisibility(View.GONE);
        mediaImageDisplay.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        mediaVideoDisplay.suspend();

        pageFragmentList = new ArrayList<>();

        if (LOSImages.isEmpty()) {
            Log.i(TAG, "No Images found for class of trade: "+ classOfTradeID);
            return;
        }

        for (Bitmap img : LOSImages) {
            dynamicLOSFragment = new DynamicPlannogramFragment(img);
            pageFragmentList.add(dynamicLOSFragment);
        }

        setTitle("Look Of Success");
        // The subtitle counts pages from 1, so three images give 1/3; onPageSelected keeps it
        // current afterwards.
        getSupportActionBar().setSubtitle("1/" + pageFragmentList.size());
        initializeAdapter();
    }

    /**
     * Follows the same decision as displayPdf. An existing local file is shown at once in the
     * image view; anything else raises MEDIAREDOWNLOAD and hands the record to Utils.downloadMedia
     * while the activity stays open.
     */
    public void showImage(Media media) {
        mediaVideoDisplay.setVisibility(View.GONE);
        mediaImageDisplay.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
        mediaVideoDisplay.suspend();
        if (media.getLocal_path() == null){
            MEDIAREDOWNLOAD = true;
        }
        else if(!media.getLocal_path().isEmpty()) {
            if (new File(media.getLocal_path()).exists()){
                MEDIAREDOWNLOAD = false;

                Uri uri = Uri.parse(media.getLocal_path());
                mediaImageDisplay.setImageURI(uri);

                Toast.makeText(this, "file exists", Toast.LENGTH_LONG).show();
            }
            else {
                MEDIAREDOWNLOAD = true;
            }
        }
        else {
            MEDIAREDOWNLOAD = true;
        }

        //download if needed
        if (MEDIAREDOWNLOAD){
            Utils.downloadMedia(getApplicationContext(), media);
        }
    }

    /**
     * Here mPLLocalPath names a folder; every decodable file directly inside it becomes one page,
     * in the order traverse returns them.
     */
    private void buildPlannograms() {
        pageFragmentList = new ArrayList<>();
        Log.i(TAG, "Building planograms...");

        mediaVideoDisplay.setVisibility(View.GONE);
        mediaImageDisplay.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        mediaVideoDisplay.suspend();

        pageFragmentList = new ArrayList<>();

        File f = new File(mPLLocalPath);

        List<Bitmap> bitmaps = traverse(f);

        if (bitmaps.isEmpty()) {
            Log.i(TAG, "No Images found in the traversed folder: "+ mPLLocalPath);
            return;
        }

        for (Bitmap img : bitmaps) {
            dynamicLOSFragment = new DynamicPlannogramFragment(img);
            pageFragmentList.add(dynamicLOSFragment);
        }

        setTitle("Planogram");
        getSupportActionBar().setSubtitle("1/" + pageFragmentList.size());
        initializeAdapter();
    }

    /**
     * Each call attaches a new adapter and a new listener; the listener only updates the subtitle.
     */
    void initializeAdapter() {
        Log.i(TAG, "Initializing Page Adapter...");
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so selecting the third of five pages shows 3/5.
                getSupportActionBar().setSubtitle((position + 1) + "/" + pageFragmentList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Downloads media.getLink() into the external storage root under the last path segment of the
     * link, with a cancelable progress dialog shown meanwhile. doInBackground reports to
     * DownloadCallBack through callBackSuccess or callBackError on the background thread. Then
     * onPostExecute calls triggerPlayBack on the UI thread.
     */
    class GetMediaFromUrl extends AsyncTask<String, String, String> implements DialogInterface.OnCancelListener {
        private Context mContext;
        private Media media;
        private DownloadCallBack downloadCallBack;
        private ProgressAlertDialog progressBar;
        private final static String DIALOG_MSG = "Loading...";
        private String mLocalPath;
        private String mFileName;

        public GetMediaFromUrl(Context context, DownloadCallBack downloadCallBack, Media media) {
            this.mContext = context;
            this.downloadCallBack = downloadCallBack;
            this.media = media;
            this.progressBar = new ProgressAlertDialog(this.mContext, "", DIALOG_MSG);
            // Cancelling the dialog cancels the task and closes the activity; AsyncTask then calls
            // onCancelled instead of onPostExecute.
            this.progressBar.setCancelable(true);
            this.progressBar.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancel(true);
                    finish();
                }
            });

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            mLocalPath = Environment.getExternalStorageDirectory().getAbsolutePath().toString();
            // The file name is the text after the last slash, so a link ending in /media/clip.mp4
            // gives clip.mp4. lastIndexOf returns -1 when there is no slash, and adding 1 makes
            // the name the whole link.
            mFileName = media.getLink().substring(media.getLink().lastIndexOf('/') + 1);
            File file = new File(mLocalPath, mFileName);
            file.delete();
            if (progressBar != null && progressBar.isShowing()) {
                progressBar.dismiss();
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            URL myFileUrl = null;
            try {
                myFileUrl = new URL(media.getLink());
            } catch (MalformedURLException e) {
                e.printStackTrace();
                downloadCallBack.callBackError(media, e.getMessage());
            }
            try {
                HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                mLocalPath = Environment.getExternalStorageDirectory().getAbsolutePath().toString();
                mFileName = media.getLink().substring(media.getLink().lastIndexOf('/') + 1);
                File file = new File(mLocalPath, mFileName);
                FileOutputStream fos = new FileOutputStream(file);
                int read = 0;
                // Copies in 1024-byte chunks; read returns -1 at end of stream, which ends the
                // loop.
                byte[] buffer = new byte[1024];
                if (is != null) {
                    while ((read = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, read);
                    }
                }
                fos.close();
                // The record's path is set only after the whole stream is written; the callback
                // then stores the record.
                media.setLocal_path(mLocalPath + "/" + mFileName);
                downloadCallBack.callBackSuccess(media);

            } catch (IOException e) {
                e.printStackTrace();
                downloadCallBack.callBackError(media, e.getMessage());
            }
            // The returned path is built the same way whether the download succeeded or not;
            // onPostExecute ignores it and relies on the callback's state.
            return mLocalPath + "/" + mFileName;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.show();
        }

        @Override
        protected void onPostExecute(String path) {
            super.onPostExecute(path);
            if (progressBar != null && progressBar.isShowing()) {
                progressBar.dismiss();
            }
            // Runs after the dialog is dismissed, on the UI thread, where views may be changed.
            downloadCallBack.triggerPlayBack();
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            cancel(true);
            finish();
        }

    }

    /**
     * Collects the download outcome. isSuccessful starts true and only callBackError clears it,
     * while media is set only by callBackSuccess. triggerPlayBack reads media only in its success
     * branch.
     */
    class DownloadCallBack {
        private Context mContext;
        private boolean isSuccessful = true;
        private Media media;

        public DownloadCallBack(Context c) {
            this.mContext = c;
        }

        public void callBackError(Media media, String error) {
            isSuccessful = false;
        }

        public void callBackSuccess(Media media) {
            this.media = media;

            // Saves the downloaded record to the database, then copies its path into the
            // activity's static mPLLocalPath.
            AbiApplication.db.mediaDAO().addMedia(media);

            MediaDisplayActivity.updateCacheMedia(this.media);

        }

        /**
         * Shows the downloaded file in the view that matches its file type, as the display methods
         * do; on failure it shows a network error and closes the activity.
         */
        public void triggerPlayBack() {
            if (isSuccessful) {
                Uri urixx = Uri.parse(media.getLocal_path());
                if (media.getFiletype().equals(IS_VIDEO)) {
                    mediaImageDisplay.setVisibility(View.GONE);
                    mediaVideoDisplay.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.GONE);
                    mediaVideoDisplay.suspend();
                    mediaVideoDisplay.setMediaController(new MediaController(mContext));
                    mediaVideoDisplay.setVideoURI(urixx);
                    mediaVideoDisplay.start();
                }

                if (media.getFiletype().equals(IS_IMAGE)) {
                    mediaVideoDisplay.suspend();
                    mediaVideoDisplay.setVisibility(View.GONE);
                    mediaImageDisplay.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.GONE);
                    mediaImageDisplay.setImageURI(urixx);
                }

                if (media.getFiletype().equals(IS_PDF)) {
                    mediaVideoDisplay.suspend();
                    mediaVideoDisplay.setVisibility(View.GONE);
                    mediaImageDisplay.setVisibility(View.GONE);
                    viewPager.setVisibility(View.GONE);

                    File pdfFile = new File(media.getLocal_path());

                    // If the local PDF is gone, the remote link is passed to a viewer instead;
                    // both branches close this activity.
                    if (!pdfFile.exists()) {
                        // Fall back to opening the remote link
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(media.getLink()));
                        mContext.startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.fromFile(pdfFile));
                        mContext.startActivity(intent);
                        finish();
                    }
                }
            } else {
                Toast.makeText(getApplication(), "Load error, please check your network.", Toast.LENGTH_LONG).show();
                finish();
            }
        }

    }


    /**
     * FragmentStatePagerAdapter asks for pages on demand, so the page count and the items always
     * follow pageFragmentList; page titles are empty strings.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return (Fragment) pageFragmentList.get(i);
        }

        @Override
        public int getCount() {
            return pageFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    /**
     * Static, so DownloadCallBack can set it without an activity reference; the new path is seen
     * by every later reader of mPLLocalPath.
     */
    public static void updateCacheMedia(Media media) {
        mPLLocalPath = media.getLocal_path();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Decodes the files directly inside dir into bitmaps. Subfolders are only logged, not entered,
     * and files BitmapFactory cannot decode give null and are left out. A missing folder, or a
     * null result from listFiles, yields an empty list.
     */
    public List<Bitmap> traverse(File dir) {
        Log.i(TAG, "Starting the traverse process");
        List<Bitmap> bitmapList = new ArrayList<>();

        if (dir.exists()) {
            File[] files = dir.listFiles();
            Log.i(TAG, new Gson().toJson(files));
            for (int i = 0; files != null && i < files.length; ++i) {
                File file = files[i];
                if (file.isDirectory()) {
                    Log.i(TAG, (file.getName() + ": is a directory..." + ": " + file.getAbsolutePath()));

                } else {
                    Log.i(TAG, file.getName() + ": is a file");
                    try {
                        Bitmap myBitmap;
                        // Decoding is synchronized on the activity instance.
                        synchronized (this) {
                            myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        }

                        if (myBitmap != null) {
                            bitmapList.add(myBitmap);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            Log.i(TAG, "Directory does not EXIST...");
        }
        return bitmapList;
    }
}
