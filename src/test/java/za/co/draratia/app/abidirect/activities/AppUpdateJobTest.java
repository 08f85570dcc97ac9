/*
 * Tests the app update flow. Setup forces the installed version name to 3.5, and logging in as
 * 10001 must then route to DownloadActivity with the backend's app-update.apk URL. One test
 * downloads the file, checks that progress reaches 100 % and the file is written, then taps again
 * to get an installer intent. The other stops the server first and expects the failure text and a
 * retry button.
 */
package za.co.draratia.app.abidirect.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;

import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.stub.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateJobTest {

    private BackendServer server;
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    private DownloadActivity screen;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        Context context = RuntimeEnvironment.getApplication();
        // Set before logIn, because the assertions below expect that login to send this version to
        // DownloadActivity.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "3.5";
        Intent next = AppTestSupport.logIn("10001", "Passw0rd!");
        assertEquals(DownloadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.getUrl() + "/files/app-update.apk", next.getStringExtra("url"));
        screen = Robolectric.buildActivity(DownloadActivity.class, next).setup().get();
        // Drains the started-activity queue so that the installer intent read later is the next
        // one in it.
        while (app.getNextStartedActivity() != null) {
            // the install-permission requests of onCreate
        }
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    @Test
    public void outdatedAppDownloadsTheUpdateAndOpensTheInstaller() {
        // The expected download location; its non-zero length below shows that bytes were written.
        File apk = new File(Environment.getExternalStorageDirectory(), "SFAAPK/app-update.apk");
        screen.findViewById(R.id.btn).performClick();
        // The version label showing the success text is the signal that the download has finished.
        AppTestSupport.await(() -> screen.getString(R.string.successfully_downloaded)
                .equals(((TextView) screen.findViewById(R.id.txtAppVersion)).getText().toString()));
        assertEquals("100 %", ((TextView) screen.findViewById(R.id.txtCount)).getText().toString());
        assertTrue(apk.length() > 0);

        // A second tap on the same button, after success, starts the view intent that opens the
        // installer for the saved file.
        screen.findViewById(R.id.btn).performClick();
        Intent install = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("/SFAAPK/app-update.apk"));

        // opened again with no url, the screen continues with the finished download
        DownloadActivity again = Robolectric.buildActivity(DownloadActivity.class, new Intent().putExtra("url", "")).setup().get();
        assertEquals(again.getString(R.string.continue_), ((TextView) again.findViewById(R.id.btn)).getText().toString());
    }

    @Test
    public void failedDownloadOffersToDownloadAgain() {
        // Stopping the server before the tap makes the download request fail.
        server.stop();
        screen.findViewById(R.id.btn).performClick();
        AppTestSupport.await(() -> screen.getString(R.string.download_failed)
                .equals(((TextView) screen.findViewById(R.id.txtNewAppVersion)).getText().toString()));
        assertEquals(screen.getString(R.string.download_again), ((TextView) screen.findViewById(R.id.btn)).getText().toString());
    }
}
