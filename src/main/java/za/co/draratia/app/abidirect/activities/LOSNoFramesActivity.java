/*
 * Shows the outlet's look-of-success pages in a swipeable pager, chosen by the class of trade
 * stored in the session, and queues downloads of any missing planogram and LOS images. onCreate
 * calls init, which reads the class of trade and runs one build method. That method fills
 * pageFragmentList, styles the action bar and then attaches the adapter and page listener through
 * initializeAdapter. Both the adapter and the listener read pageFragmentList and classOfTrade, so
 * those must be set before paging starts. createDirectories then checks files under the app's
 * external files directory and hands each missing one to downloadImage.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import za.co.draratia.app.abidirect.los_fragments.DynamicLOSFragment;
import za.co.draratia.app.abidirect.los_fragments.LnTNoFrameGeneralFragment;
import za.co.draratia.app.abidirect.los_fragments.LnTNoFrameLocalFragment;
import za.co.draratia.app.abidirect.los_fragments.LnTNoFrameWholesaleFragment;
import za.co.draratia.app.abidirect.los_fragments.PageFragment;
import za.co.draratia.app.abidirect.los_model.LOSMedia;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

public class LOSNoFramesActivity extends AppCompatActivity {

    String TAG = "LookOfSuccessActivity";
    private Context context;
    TextView page_count;

    private ViewPager mViewPager;

    ActionBar actionBar;


    /**
     * Serves the fragments already built into pageFragmentList by position, so the page count and
     * order come straight from that list. Titles are empty; the action bar and page_count show the
     * page label instead.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) pageFragmentList.get(position);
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

    PagerAdapter pagerAdapter;
    DynamicLOSFragment dynamicLOSFragment;

    List<PageFragment> pageFragmentList;
    private String classOfTrade;
    private SessionManager manager;

    LnTNoFrameLocalFragment localFragment;
    LnTNoFrameGeneralFragment generalFragment;
    LnTNoFrameWholesaleFragment wholesaleFragment;

    boolean downloading = false;

    DownloadManager downloadmanager;
    long lastDownload;

    List<Long> lastDownloads;

    SharedPreferences sp;
    SharedPreferences.Editor ed;

    /**
     * Being final with a constant initializer, this field is a compile-time constant, which is
     * what lets it serve as a case label in init.
     */
    final String grocery = "GROCERY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_of_success);

        init();

    }


    /**
     * Order matters: context, page_count and mViewPager must be set before the switch, since every
     * build method decodes resources with context, writes page_count and attaches the adapter to
     * mViewPager. If the class of trade matches no case, no pages are built, pageFragmentList
     * stays null and no adapter is attached. A null class of trade makes the switch throw
     * NullPointerException.
     */
    void init()
    {
        actionBar = getSupportActionBar();

        context = LOSNoFramesActivity.this;

        manager = new SessionManager(context);
        classOfTrade = manager.getOutletInfo().getClass_of_trade();

        page_count = findViewById(R.id.pager_count);

        sp =  PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        ed = sp.edit();

        mViewPager = findViewById(R.id.lookOfSuccessPager);

        switch (classOfTrade)
        {
            case "ON PREMISE":
                buildONPREMISEpages();
                break;
            case "PFM":
                buildPFMPages();
                break;
            case grocery:
                buildGroceryPages();
                break;
            case "LIQUOR":
                buildLiquiorPages();
                break;
            case "LOCAL & TRAD":
                buildLNTPages();
                break;
            // Convenience and petrol outlets reuse the single PFM page. onPageSelected has no case
            // for this value, so the title set by buildPFMPages stays.
            case "CONV & PETROL":
                buildPFMPages();
                break;
        }



        // Runs whichever case was matched, including when none was.
        createDirectories();

    }

    /**
     * Three fixed fragments in the order local, general, wholesale; onPageSelected relies on that
     * order for its titles at positions 0 to 2.
     */
    private void buildLNTPages()
    {
        Utils.setCustomActionBar(getApplicationContext(), actionBar, "LOCAL AND TRADITIONAL SPAZA", "", "1/3");
        ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.abi_red));
        actionBar.setBackgroundDrawable(colorDrawable);


        page_count.setText("1/3");

        pageFragmentList = new ArrayList<>();
        localFragment = new LnTNoFrameLocalFragment();
        generalFragment = new LnTNoFrameGeneralFragment();
        wholesaleFragment = new LnTNoFrameWholesaleFragment();

        pageFragmentList.add(localFragment);
        pageFragmentList.add(generalFragment);
        pageFragmentList.add(wholesaleFragment);

        initializeAdapter();
    }

    /**
     * Eight pages, each a DynamicLOSFragment wrapping a bitmap decoded up front from a drawable.
     * The order here must match the titles for positions 0 to 7 in onPageSelected, so adding or
     * moving a page means editing both places and the "1/8" totals.
     */
    private void buildONPREMISEpages()
    {

        pageFragmentList = new ArrayList<>();

        Utils.setCustomActionBar(getApplicationContext(), actionBar, "OnPremise LOC RES T1", "", "1/8");
        ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.abi_red));
        actionBar.setBackgroundDrawable(colorDrawable);



        page_count.setText("1/8");

        Bitmap bm1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.onpemlocrest);
        dynamicLOSFragment = new DynamicLOSFragment(bm1);
        pageFragmentList.add(dynamicLOSFragment);
        Bitmap bm2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.onpremlocqsrr);
        dynamicLOSFragment = new DynamicLOSFragment(bm2);
        pageFragmentList.add(dynamicLOSFragment);
        Bitmap bm3 = BitmapFactory.decodeResource(context.getResources(), R.drawable.onpremlocqsrt);
        dynamicLOSFragment = new DynamicLOSFragment(bm3);
        pageFragmentList.add(dynamicLOSFragment);
        Bitmap bm4 = BitmapFactory.decodeResource(context.getResources(), R.drawable.onpremlocrest);
        dynamicLOSFragment = new DynamicLOSFragment(bm4);
        pageFragmentList.add(dynamicLOSFragment);
        Bitmap bm5 = BitmapFactory.decodeResource(context.getResources(), R.drawable.onpremtavt_a);
        dynamicLOSFragment = new DynamicLOSFragment(bm5);
        pageFragmentList.add(dynamicLOSFragment);
        Bitmap bm6 = BitmapFactory.decodeResource(context.getResources(), R.drawable.onpremtavt_b);
        dynamicLOSFragment = new DynamicLOSFragment(bm6);
        pageFragmentList.add(dynamicLOSFragment);
        Bitmap bm7 = BitmapFactory.decodeResource(context.getResources(), R.drawable.onpremwot_a);
        dynamicLOSFragment = new DynamicLOSFragment(bm7);
        pageFragmentList.add(dynamicLOSFragment);
        Bitmap bm8 = BitmapFactory.decodeResource(context.getResources(), R.drawable.onpremwot_b);
        dynamicLOSFragment = new DynamicLOSFragment(bm8);
        pageFragmentList.add(dynamicLOSFragment);


        initializeAdapter();
    }

    /**
     * The liquor, grocery and PFM builders each show one page, so the counter stays at "1/1".
     */
    private void buildLiquiorPages()
    {
        Utils.setCustomActionBar(getApplicationContext(), actionBar, "LIQUOR", "", "1/1");

        ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.abi_red));
        actionBar.setBackgroundDrawable(colorDrawable);



        page_count.setText("1/1");

        Log.i("Class of trade", "outlet class: "+classOfTrade);

        pageFragmentList = new ArrayList<>();

        Bitmap bm1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.liquor);
        dynamicLOSFragment = new DynamicLOSFragment(bm1);

        pageFragmentList.add(dynamicLOSFragment);
        initializeAdapter();

    }

    private void buildGroceryPages()
    {
        pageFragmentList = new ArrayList<>();

        Utils.setCustomActionBar(getApplicationContext(), actionBar, "GROCERY", "", "1/1");
        ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.abi_red));
        actionBar.setBackgroundDrawable(colorDrawable);



        page_count.setText("1/1");

        Bitmap bm1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.grocery);
        dynamicLOSFragment = new DynamicLOSFragment(bm1);

        pageFragmentList.add(dynamicLOSFragment);
        initializeAdapter();
    }

    private void buildPFMPages()
    {
        pageFragmentList = new ArrayList<>();

        Utils.setCustomActionBar(getApplicationContext(), actionBar, "PFM", "", "1/1");
        ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.abi_red));
        actionBar.setBackgroundDrawable(colorDrawable);



        page_count.setText("1/1");

        Bitmap bm1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.pfm);
        dynamicLOSFragment = new DynamicLOSFragment(bm1);

        pageFragmentList.add(dynamicLOSFragment);
        initializeAdapter();
    }



    /**
     * Called by each build method once pageFragmentList is filled. The listener rewrites the
     * counter as position+1 over the list size and replaces the action bar title for that page.
     * For example, swiping to position 2 of the eight on-premise pages shows "3/8". The red
     * background is set again after each title change.
     */
    void initializeAdapter() {
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.abi_red));
                page_count.setText((position + 1) + "/" + pageFragmentList.size());

                // The inner cases use the same literal strings as init; "GROCERY" matches the
                // grocery field. The counter string passed to setCustomActionBar is hard-coded per
                // case rather than taken from position.
                switch (classOfTrade)
                {
                    case "LOCAL & TRAD":
                        switch (position)
                        {
                            case 0:
                                Utils.setCustomActionBar(getApplication(), actionBar, "Local and Traditional Spaza", "", "1/3");
                                actionBar.setBackgroundDrawable(colorDrawable);
                                break;
                            case 1:
                                Utils.setCustomActionBar(getApplication(), actionBar, "Local and Traditional General", "", "2/3");
                                actionBar.setBackgroundDrawable(colorDrawable);
                                break;
                            case 2:
                                Utils.setCustomActionBar(getApplication(), actionBar, "Local and Traditional Wholesale", "", "3/3");
                                actionBar.setBackgroundDrawable(colorDrawable);
                                break;
                        }
                        break;
                    case "ON PREMISE":
                        switch (position)
                        {
                            case 0:
                                Utils.setCustomActionBar(getApplication(), actionBar, "OnPremise LOC RES T1", "", "1/8");


                                actionBar.setBackgroundDrawable(colorDrawable);
                                break;
                            case 1:
                                Utils.setCustomActionBar(getApplication(), actionBar, "OnPremise LOC QSRR 2", "", "2/8");


                                actionBar.setBackgroundDrawable(colorDrawable);
                                break;
                            case 2:
                                Utils.setCustomActionBar(getApplication(), actionBar, "OnPremise LOC QSRT 1", "", "3/8");


                                actionBar.setBackgroundDrawable(colorDrawable);
                                break;
                            case 3:
                                Utils.setCustomActionBar(getApplication(), actionBar, "OnPremise LOC RES T1", "", "4/8");


                                actionBar.setBackgroundDrawable(colorDrawable);
                                break;
                            case 4:
                                Utils.setCustomActionBar(getApplication(), actionBar, "OnPremise TAV T1", "", "5/8");


                                actionBar.setBackgroundDrawable(colorDrawable);
                                break;
                            case 5:
                                Utils.setCustomActionBar(getApplication(), actionBar, "OnPremise TAV T2", "", "6/8");


                                actionBar.setBackgroundDrawable(colorDrawable);
                                break;
                            case 6:
                                Utils.setCustomActionBar(getApplication(), actionBar, "OnPremise Wo T1", "", "7/8");


                                actionBar.setBackgroundDrawable(colorDrawable);
                                break;
                            case 7:
                                Utils.setCustomActionBar(getApplication(), actionBar, "OnPremise Wo T2", "", "8/8");


                                actionBar.setBackgroundDrawable(colorDrawable);
                                break;
                        }
                        break;
                    case "PFM":
                        Utils.setCustomActionBar(getApplication(), actionBar, "PFM", "", "1/1");

                        actionBar.setBackgroundDrawable(colorDrawable);
                        break;
                    case "GROCERY":
                        Utils.setCustomActionBar(getApplication(), actionBar, "Grocery", "", "1/1");


                        actionBar.setBackgroundDrawable(colorDrawable);
                        break;
                    case "LIQUOR":

                        Utils.setCustomActionBar(getApplication(), actionBar, "Liquor", "", "1/1");


                        actionBar.setBackgroundDrawable(colorDrawable);
                        break;
                 }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * Planogram entries expect full.png plus one numbered image per door under
     * los_media/<description>. For example, door_count 2 checks full.png, 1.png and 2.png, and for
     * each one absent requests link+"full.PNG", link+"1.PNG" or link+"2.PNG". LOS entries expect
     * one <description>.png under los_media/los/<description> and download the link as is. Files
     * already present are skipped, so repeated launches fetch only what is missing.
     */
    void createDirectories() {

        List<LOSMedia> losMediaPlan = AbiApplication.db.losMediaDAO().getAllPlannogram();

        List<LOSMedia> losMediaLOS = AbiApplication.db.losMediaDAO().getAllLOS();

        for (LOSMedia media : losMediaPlan) {
            String filepath = media.getDescription();
            String creationPath = getApplicationContext().getExternalFilesDir(null) + "/los_media/" + filepath;
            String saveFilePath = "/los_media/" + filepath;

            if (!new File(creationPath + "/" + "full.png").exists()) {
                downloadImage(media.getLink() + "full.PNG", "full.png", saveFilePath);
            }
            // A door_count of zero or less skips the numbered images.
            for (int i = 1; i <= media.getDoor_count(); i++) {
                Log.i(TAG, media.getLink() + "1.png");
                if (!new File(creationPath + "/" + i + ".png").exists()) {
                    downloadImage(media.getLink() +i+ ".PNG", i + ".png", saveFilePath);
                }
            }
        }
        for (LOSMedia media : losMediaLOS) {
            String filepath = media.getDescription(), saveFilePath = "/los_media/los/" + filepath;
            String filepath2 = getApplicationContext().getExternalFilesDir(null) + "/los_media/los/" + media.getDescription();

            if (!new File(filepath2 + "/" + media.getDescription() + ".png").exists()) {
                downloadImage(media.getLink(), media.getDescription()+".png", saveFilePath);
            }
        }
    }
    /**
     * setDestinationInExternalFilesDir places the file at getExternalFilesDir(null) plus
     * filepath/filename, the same place createDirectories checks for existence. enqueue returns at
     * once with an id, and lastDownload keeps only the most recent one. The notification is
     * hidden, so the user sees no download progress.
     */
    private synchronized void downloadImage(String URL, String filename, String filepath) {
        Log.i(TAG, "URL: " + URL + "FileName: " + filename +" - "+ "Filepath: "+filepath);
        downloading = true;
        downloadmanager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(URL);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle("LOS Image");
        request.setDescription("Downloading");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        request.setDestinationInExternalFilesDir(getApplicationContext(), null, filepath + "/" + filename);

        lastDownload = downloadmanager.enqueue(request);

    }

    /**
     * Returning true lets the options menu show, though nothing is added to it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
