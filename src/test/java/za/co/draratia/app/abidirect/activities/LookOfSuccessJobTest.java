/*
 * Checks the look-of-success paths at outlet 500001, with user 10001 logged in and the outlet
 * entered before each test. The first test taps the hub's LOS tile and accepts the download offer.
 * It then reads the newest request through MediaJobTest.lastDownload to check its backend URL and
 * its destination under Download. The second test opens the media library through
 * MediaJobTest.openMedia, picks the LOS type and checks that choosing an image opens a view intent
 * on its backend URL.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.OutletTestSupport;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.fragments.CrmHomeFragment;
import za.co.draratia.app.abidirect.stub.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Look of success at outlet 500001: the hub tile's LOS file (not yet on the device) and the LOS images of Media. */
@RunWith(RobolectricTestRunner.class)
public class LookOfSuccessJobTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        AppTestSupport.logIn("10001", "Passw0rd!");
        OutletTestSupport.enterOutlet(500001);
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    @Test
    public void missingLosFileIsDownloadedFromTheBackend() {
        OutletTestSupport.tile(OutletTestSupport.openHub(), CrmHomeFragment.class, R.string.los).performClick();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("File does not exist, click the button below to download the LOS file. \n Check the download progress"
                + " on the task bar, then retry...", shadowOf(offer).getMessage().toString());

        // Robolectric refuses a folder of its own under Download from SDK 29 on; the platform lets this app
        // (target SDK below 29, legacy storage) create it, as SDK 28 does here.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // The real SDK level is restored even if the click throws, so later tests run at the
            // configured level.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        DownloadManager.Request request = MediaJobTest.lastDownload();
        assertEquals(server.getUrl() + "/files/los/outlet_500001.pdf", shadowOf(request).getUri().toString());
        String saved = new File(shadowOf(request).getDestination().getPath()).getPath();
        // The path is also the assertion's message, so a failure shows where the file would have
        // gone.
        assertTrue(saved, saved.endsWith("/Download/los_media/los/outlet_500001.pdf"));
    }

    @Test
    public void losImagesOpenFromTheMediaLibrary() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Child 0 of the laid-out grid is the first LOS type tile.
        MediaJobTest.openMedia(OutletTestSupport.openHub(), app).getChildAt(0).performClick(); // LOS
        ListView list = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lstMediaPlaylist);
        assertEquals("lnt_los", list.getAdapter().getItem(1));
        shadowOf(list).performItemClick(1);
        Intent view = app.getNextStartedActivity();
        // Action and data are joined into one string so that a single assertion reports both.
        assertEquals(Intent.ACTION_VIEW + " " + server.getUrl() + "/files/los/lnt_los.PNG", view.getAction() + " " + view.getData());
    }
}
