/*
 * Checks the data download at login against the stub backend and which screen login opens. The
 * first test counts rows in the local tables after one login. The second logs in again as the same
 * user, then as another, to show when login skips the download and when it starts a new one.
 * AppTestSupport.logIn returns the Intent of the screen login opened, so its class name tells
 * which path ran.
 */
package za.co.draratia.app.abidirect.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.stub.BackendServer;
import za.co.draratia.app.abidirect.utils.SessionManager;

/** Download the day's data. */
@RunWith(RobolectricTestRunner.class)
public class DataDownloadJobTest {

    private BackendServer server;
    /**
     * Used for the files directory and for SessionManager.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    @Test
    public void downloadFillsTheLocalTablesAndOpensTheCallCycle() throws Exception {
        // A first login downloads the data and opens MainActivity.
        assertEquals(MainActivity.class.getName(), AppTestSupport.logIn("10001", "Passw0rd!").getComponent().getClassName());

        // Summing the account numbers of every stored outlet must give 500001 + 500002 = 1000003,
        // matching the two outlets of this user's call cycle.
        long accounts = 0;
        for (Outlet outlet : AbiApplication.db.outletDAO().getAll()) {
            accounts += outlet.getAccount();
        }
        assertEquals(500001 + 500002, accounts);
        // Each listed table must hold at least one row. The table name is the failure message.
        for (String table : new String[]{"CallCycle", "OrderHistory", "Media", "LOSMedia", "Checklist", "ChecklistItem",
                "ChecklistOption", "PriorityChecklist", "LOSChecklist", "Material", "RedmartProducts", "Listing", "District",
                "ReasonCode", "ReturnType", "Product", "DeliveryDate", "ProductGrouping", "MaterialAccountLayer",
                "ManualReason", "CoolerCoding", "HplIndicator", "HplRecommendedRatio", "CallExceptionReasons",
                "ProductExclusions", "ProductExclusionNames"}) {
            assertTrue(table, count(table) > 0);
        }
        // The raw login response is written under the files directory, and it must include the
        // exclusions data.
        String saved = new String(Files.readAllBytes(new File(app.getFilesDir(), "LoginResponse/JanesFile.txt").toPath()), "UTF-8");
        assertTrue(saved.contains("\"exclusions\""));
    }

    @Test
    public void nextPageChoosesTheScreen() {
        AppTestSupport.logIn("10001", "Passw0rd!");
        // Opens a visit at outlet 500001, which the next login should resume.
        new SessionManager(app).selectOutlet(500001, false);

        // the same user again today with the exclusions loaded: no new download, back into the open visit
        assertEquals(CrmNewActivity.class.getName(), AppTestSupport.logIn("10001", "Passw0rd!").getComponent().getClassName());
        assertEquals(2, AbiApplication.db.outletDAO().getAll().size());

        // another user: a new download ends the visit; this user must register a vehicle first
        assertEquals(VehicleRegistrationActivity.class.getName(), AppTestSupport.logIn("10004", "Passw0rd!").getComponent().getClassName());
        // An account of -1 shows that no outlet is selected any more.
        assertEquals(-1, new SessionManager(app).getAccount());
        // Outlet 500003 arrives with the second user's download.
        assertNotNull(AbiApplication.db.outletDAO().getOutlet(500003));
    }

    /**
     * Runs SELECT count(*) on the table and returns the single value. try-with-resources closes
     * the cursor on return or on an exception.
     */
    private static int count(String table) {
        try (Cursor c = AbiApplication.db.query("SELECT count(*) FROM " + table, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
