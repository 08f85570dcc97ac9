/*
 * Tests the hub's media library, with user 10001 logged in, outlet 500001 entered and its hub
 * opened before each test. openMedia and lastDownload are also used by LookOfSuccessJobTest.
 * openMedia taps the Media tile, builds the media screen from the started intent and measures and
 * lays out its grid at a fixed size, since a RecyclerView has no child views until it is laid out.
 * lastDownload reads the newest request held by the shadow download manager. The tests check the
 * listed types, opening and downloading an item, and the refreshData retry when the database has
 * no media.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.OutletTestSupport;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.Media;
import za.co.draratia.app.abidirect.fragments.CrmHomeFragment;
import za.co.draratia.app.abidirect.stub.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The media library of the hub (media types and items from the download, refreshData when there are none). */
@RunWith(RobolectricTestRunner.class)
public class MediaJobTest {
    private BackendServer server;
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    private CrmNewActivity hub;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        AppTestSupport.logIn("10001", "Passw0rd!");
        OutletTestSupport.enterOutlet(500001);
        hub = OutletTestSupport.openHub();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    /** The last download the app asked for (the ids count from 0 in each test). */
    static DownloadManager.Request lastDownload() {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE));
        // Ids count from 0, so the newest request has id count minus one.
        return downloads.getRequest(downloads.getRequestCount() - 1);
    }

    /** Taps the hub's Media tile and returns the laid-out grid of media types of the screen it opens. */
    static RecyclerView openMedia(CrmNewActivity hub, ShadowApplication app) {
        OutletTestSupport.tile(hub, CrmHomeFragment.class, R.string.media).performClick();
        NewMediaActivity media = Robolectric.buildActivity(NewMediaActivity.class,
                ChecklistJobTest.started(app, NewMediaActivity.class)).setup().get();
        RecyclerView grid = media.findViewById(R.id.recyclerView);
        // An exact 1000 by 5000 pixel size is large enough for all six type tiles to be laid out
        // as children.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 5000);
        return grid;
    }

    @Test
    public void mediaTypesAreListedAndAnItemIsOpenedAndDownloaded() {
        RecyclerView grid = openMedia(hub, app);
        List<String> types = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            types.add(((TextView) grid.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        assertEquals("[LOS, Planogram, LOS, Planogram, Price Lists, Promotions]", types.toString());

        // Child 5 is the last tile, Promotions.
        grid.getChildAt(5).performClick();
        AlertDialog items = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Promotions", shadowOf(items).getTitle().toString());
        ListView list = items.findViewById(R.id.lstMediaPlaylist);
        assertEquals("Winter promotion", list.getAdapter().getItem(0));
        // Choosing an item starts the display screen, which is built here from its intent.
        shadowOf(list).performItemClick(0);

        // the image is not on the device yet: the display screen downloads it from the backend
        Robolectric.buildActivity(MediaDisplayActivity.class, ChecklistJobTest.started(app, MediaDisplayActivity.class)).setup();
        // The download URL is on the backend's media folder, and the target path is saved on the
        // Media row.
        assertEquals(server.getUrl() + "/files/media/promotion.png", shadowOf(lastDownload()).getUri().toString());
        Media stored = AbiApplication.db.mediaDAO().getAllByType("Promotions").get(0);
        assertEquals("/storage/emulated/0/Download/promotion.png", stored.getLocal_path());
    }

    @Test
    public void withoutMediaRetryReloadsThemWithRefreshData() {
        // With the media table emptied, the tile shows the error dialog instead of opening the
        // library.
        AbiApplication.db.mediaDAO().deleteAll();
        OutletTestSupport.tile(hub, CrmHomeFragment.class, R.string.media).performClick();
        AlertDialog oops = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Oops! Something went wrong with getting media data.", shadowOf(oops).getMessage().toString());
        // The positive button retries through refreshData, which reports success and stores four
        // media rows.
        oops.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.await(() -> "Media data successfully retrieved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, AbiApplication.db.mediaDAO().getAll().size());

        // With media present again, the tile opens the library screen.
        OutletTestSupport.tile(hub, CrmHomeFragment.class, R.string.media).performClick();
        ChecklistJobTest.started(app, NewMediaActivity.class);
    }
}
