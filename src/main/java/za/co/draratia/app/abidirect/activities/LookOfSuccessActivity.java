/*
 * Shows a three-page swipeable "look of success" screen and queues downloads of any planogram
 * images not yet on external storage. onCreate reads the outlet's class of trade from the session
 * and writes it to the default shared preferences. It then starts the image downloads through
 * createDirectories and, for the five known trade classes, builds the three fragments and the
 * pager adapter. The page-change listener keeps the on-screen counter and the action bar title in
 * step with the selected page. PagerAdapter reads pageFragmentList, so that list must exist before
 * the adapter is attached.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.los_fragments.LnTGeneralFragment;
import za.co.draratia.app.abidirect.los_fragments.LnTLocalFragment;
import za.co.draratia.app.abidirect.los_fragments.LnTWholesaleFragment;
import za.co.draratia.app.abidirect.los_fragments.PageFragment;
import za.co.draratia.app.abidirect.los_model.LOSMedia;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

public class LookOfSuccessActivity extends AppCompatActivity {

    //Actionbar
    ActionBar actionBar;


    private ViewPager mViewPager;

    TextView page_count;
    private String classOfTrade;
    private Context context;

    private SessionManager manager;

    //Download parts
    String TAG = "LookOfSuccessActivity";
    DownloadManager downloadmanager;
    long lastDownload;
    List<Long> lastDownloads;
    boolean downloading = false;

    PagerAdapter pagerAdapter;
    List<PageFragment> pageFragmentList;

    //Fragments
    LnTLocalFragment localFragment;
    LnTGeneralFragment generalFragment;
    LnTWholesaleFragment wholesaleFragment;


    //Preference handler
    SharedPreferences sp;
    SharedPreferences.Editor ed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_of_success);

        actionBar = getSupportActionBar();
        // The action bar starts on the first page's title and a "1/3" count, and onPageSelected
        // rewrites both when the user swipes.
        Utils.setCustomActionBar(getApplication(), actionBar, "Local and Traditional Spaza", "","1/3");
        ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.abi_red));
        actionBar.setBackgroundDrawable(colorDrawable);

        context = this;
        manager = new SessionManager(this);

        classOfTrade = manager.getOutletInfo().getClass_of_trade();

        page_count = (TextView) findViewById(R.id.pager_count);
        // This is the initial count. Page changes update it along with the action bar's count.
        page_count.setText("1/3");


        Log.i("Class of trade", "outlet class: " +classOfTrade);

         //Save outlet's class of trade to preferences
        sp = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        ed = sp.edit();
        // commit writes synchronously, so the value is stored before the pager is built below.
        ed.putString("class_of_trade_id", classOfTrade);
        ed.commit();

        mViewPager = (ViewPager)findViewById(R.id.lookOfSuccessPager);

        createDirectories();

        // Each of the five listed classes builds the same three pages. Any other value matches no
        // case, so no adapter is set and the pager stays empty.
        switch (classOfTrade) {
            case "LOCAL & TRAD":
                buildLNTPages();
                break;
            case "GROCERY":
                buildLNTPages();
                break;
            case "LIQUOR":
                buildLNTPages();
                break;
            case "ON PREMISE":
                buildLNTPages();
                break;
            case "CONV & PETROL":
                buildLNTPages();
                break;
        }
    }

    private void buildLNTPages() {

        // The list is rebuilt with new fragment instances, and its order sets the page order:
        // index 0 is the local page, 1 general and 2 wholesale, matching the titles in
        // onPageSelected.
        pageFragmentList = new ArrayList<>();
        localFragment = new LnTLocalFragment();
        generalFragment = new LnTGeneralFragment();
        wholesaleFragment = new LnTWholesaleFragment();

        //Add to list
        pageFragmentList.add(localFragment);
        pageFragmentList.add(generalFragment);
        pageFragmentList.add(wholesaleFragment);

        //Initialize adapter
        initializeAdapter();
    }

    void initializeAdapter(){
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.abi_red));
                // Position is zero-based, so position 1 shows "2/3".
                page_count.setText((position + 1) + "/3");
                switch (position) {
                    case 0:
                        Utils.setCustomActionBar(getApplication(), actionBar, "Local and Traditional Spaza", "", "1/3");
                        actionBar.setBackgroundDrawable(colorDrawable);
                        break;
                    case 1:
                        Utils.setCustomActionBar(getApplication(), actionBar, "Local and Traditional General", "","2/3");
                        actionBar.setBackgroundDrawable(colorDrawable);
                        break;
                    case 2:
                        Utils.setCustomActionBar(getApplication(), actionBar, "Local and Traditional Wholesale", "","3/3");
                        actionBar.setBackgroundDrawable(colorDrawable);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    void createDirectories() {

        // Downloads are queued here before the pager is built, but enqueue returns at once, so
        // pages may open before the images exist on disk.
        List<LOSMedia> losMediaList = AbiApplication.db.losMediaDAO().getAllPlannogram();

        // The existence checks look under the app's external files dir plus
        // "/los_media/<description>", the folder the downloads are written to.
        String dir_path = getApplicationContext().getExternalFilesDir(null) + "/los_media/";
        String path;

        // Example: an entry with a door count of 2 checks full.png, 1.png and 2.png in its folder
        // and queues only the missing ones. A door count of 0 checks full.png alone.
        for (LOSMedia losMedia : losMediaList)
        {
            path = dir_path + losMedia.getDescription();

            String db_path = "/los_media/" + losMedia.getDescription();
            File full = new File(path + "/full.png");

            if(!full.exists())
            {
                // The remote name ends in ".PNG" but the file is saved as "full.png", the same
                // name the existence check looks for, so a finished download is not fetched again
                // on a later launch.
                downloadImage(losMedia.getLink()+"full.PNG", "full.png", db_path);
            }

            for(int i = 1; i <= losMedia.getDoor_count(); i++)
            {
                File door = new File(path + "/"+ i + ".png");
                if(!door.exists())
                {
                    downloadImage(losMedia.getLink()+i+".PNG", i+".png", db_path);
                }
            }
        }
    }

    /**
     * Each call queues one request with the system DownloadManager and returns without waiting;
     * lastDownload keeps only the most recent id. The destination is relative to the app's
     * external files dir, so filePath "/los_media/<description>" plus fileName lands at the path
     * createDirectories checks.
     */
    private synchronized void downloadImage(String URL, String fileName, String filePath)
    {
        Log.i(TAG, "URL: "+URL+"FileName: "+fileName+" - Filepath: "+filePath);
        this.downloading = true;

        this.downloadmanager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        Uri uri = Uri.parse(URL);

        //Create download request
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle("LOS Image");
        request.setDescription("Downloading");

        // Hidden notifications keep these background image fetches out of the notification shade.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);

        // Set destination of download
        request.setDestinationInExternalFilesDir(getApplicationContext(), null, filePath + "/" + fileName);

        // Enqueue and return a long ID
        lastDownload = this.downloadmanager.enqueue(request);
    }


    /**
     * getItem hands back the same instance from pageFragmentList for a given index, and getCount
     * is the list size, three here.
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
   
}
