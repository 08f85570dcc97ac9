/*
 * A single Robolectric test that stores an outlet through the app's Room database and closes it.
 * It then marks the "CCBSA" file as SQLite version 3 and reopens it with an empty 3→4 migration.
 * Reading the outlet back proves the tables on disk passed Room's check and kept their rows.
 */
package za.co.draratia.app.abidirect.beans.db;

import static org.junit.Assert.assertEquals;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.migration.Migration;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import za.co.draratia.app.abidirect.AbiApplication;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void theAppsDatabaseOpensWithTheJoinedSchemaAndKeepsRows() {
        Outlet outlet = new Outlet();
        outlet.setAccount(500001);
        outlet.setDescription("Corner Tavern");
        AbiApplication.db.outletDAO().addOutlet(outlet);
        assertEquals("Corner Tavern", AbiApplication.db.outletDAO().getOutlet(500001).getDescription());
        // Closes the app's connection so the raw file can be edited and reopened.
        AbiApplication.db.close();

        // reopened as an upgrade from version 3, Room checks every table against the schema it expects
        Context app = RuntimeEnvironment.getApplication();
        SQLiteDatabase file = SQLiteDatabase.openDatabase(app.getDatabasePath("CCBSA").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Writes the version straight into the SQLite header, which makes the next Room open run
        // as an upgrade from 3.
        file.setVersion(3);
        file.close();
        // Main-thread queries are allowed because the test reads synchronously on the test thread.
        MyDatabase db = Room.databaseBuilder(app, MyDatabase.class, "CCBSA").allowMainThreadQueries()
                .addMigrations(new Migration(3, 4) {
                    @Override
                    public void migrate(SupportSQLiteDatabase database) {
                    }
                }).build();
        assertEquals("Corner Tavern", db.outletDAO().getOutlet(500001).getDescription());
        db.close();
    }
}
