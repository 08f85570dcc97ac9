/*
 * Defines the SQLite schema for the five tables that the checklist and media code uses, and lets
 * Android create or rebuild the database file when needed. The open-helper base class calls
 * onCreate the first time the file named by db_name is opened. It calls onUpgrade when the stored
 * version is lower than db_version. The three operations classes here each build their own
 * instance and reach their tables through it.
 */
package za.co.draratia.app.abidirect.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DataBaseWrapper extends SQLiteOpenHelper {

    /**
     * The column names in these statements must match the KEY_ constants in the operations
     * classes, because those classes read and write columns by name.
     */
    public static String createChecklistTable = "CREATE TABLE checklist (id integer PRIMARY KEY, " +
            "class_of_trade_id integer, description text, effective_date text, expiry_date " +
            "text, default_all_customers integer)";
    public static String createChecklistItemTable = "CREATE TABLE checklist_item (id integer " +
            "PRIMARY KEY, checklist_id integer, description text, mandatory integer, " +
            "ordering integer)";
    public static String createChecklistOptionTable = "CREATE TABLE checklist_option " +
            "(id integer PRIMARY KEY, checklist_item_id integer, description text, ordering " +
            "integer, option_description text)";
    public static String createLOStable = "CREATE TABLE los (id integer PRIMARY KEY, account " +
            "text, los_name text, link text)";

    public static String losMedia = "create table los_media (id integer primary key, media_type " +
            "text, file_type text, class_of_trade_id integer, description text, door_count int, " +
            "link text)";
    public static String db_name = "losDB.sqlite";
    /**
     * Raising this number makes the next open run onUpgrade, which throws away every stored row.
     */
    public static int db_version = 1;

    public DataBaseWrapper(Context context) {
        super(context, db_name, null, db_version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // None of the tables declares a foreign key, so the order of these statements does not
        // matter.
        db.execSQL(createChecklistTable);
        db.execSQL(createChecklistItemTable);
        db.execSQL(createChecklistOptionTable);
        db.execSQL(losMedia);
        db.execSQL(createLOStable);
        Log.i("DataBaseWrapper", "Databases recreated...");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each table is dropped rather than migrated, so all data is lost on a version change;
        // onCreate then rebuilds the empty schema.
        db.execSQL("DROP TABLE IF EXISTS " + "checklist");
        db.execSQL("DROP TABLE IF EXISTS " + "checklist_item");
        db.execSQL("DROP TABLE IF EXISTS " + "checklist_option");
        db.execSQL("drop table if exists los_media");
        db.execSQL("drop table if exists los");
        onCreate(db);
    }
}
