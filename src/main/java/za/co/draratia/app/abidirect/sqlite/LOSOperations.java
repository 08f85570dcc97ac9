/*
 * Keeps one row per account in the los table, holding an LOS document's name and link, and makes
 * sure the named PDF is downloaded to the shared los folder. open() must be called first to set
 * the database handle. addMedia inserts when the account has no row and otherwise delegates to
 * updateMedia; both download the PDF only when no file is present.
 */
package za.co.draratia.app.abidirect.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

import za.co.draratia.app.abidirect.los_model.LOS;
import za.co.draratia.app.abidirect.utils.Utils;

public class LOSOperations {

    /**
     * Columns fetched by getMedia; cursorToLOSMedia reads each of them by name.
     */
    private String[] mediaColumns = {"id", "account", "link", "los_name"};

    private SQLiteDatabase database;
    private DataBaseWrapper dbHelper;
    Context context;

    public LOSOperations(Context context) {
        dbHelper = new DataBaseWrapper(context);
        this.context = context;
    }

    public void open() {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * This method is to check if an LOS entry for the account already exists in the repository
     */
    public boolean mediaExist(String account) {
        String query = "SELECT * from los WHERE account=?";
        Cursor cursor = database.rawQuery(query, new String[]{account});
        int cnt = cursor.getCount();
        cursor.close();
        return cnt > 0;
    }

    public void addMedia(LOS c) {
        ContentValues values = new ContentValues();
        if (!mediaExist(c.getAccount())) {
            values.put("account", c.getAccount());
            values.put("link", c.getLink());
            values.put("los_name", c.getName());

            try {
                File dir = new File("/storage/emulated/0/" + Environment.DIRECTORY_DOWNLOADS + "/los_media/los/");
                // The file is checked under the name as given but downloaded under the upper-cased
                // name, with .pdf added to both; the second mediaFile call only checks that the
                // upper-cased name stays inside the folder.
                File file = mediaFile(dir, c.getName() + ".pdf");
                String downloadName = c.getName().toUpperCase() + ".pdf";
                mediaFile(dir, downloadName);
                if (!file.exists())
                    Utils.downloadLOSImage(context, c.getLink(), downloadName);
            } catch (Exception e) {
                e.printStackTrace();
            }

            database.insert("los", null, values);
        } else {
            updateMedia(c);
        }
    }

    public void updateMedia(LOS c) {
        ContentValues values = new ContentValues();

        values.put("account", c.getAccount());
        values.put("link", c.getLink());
        values.put("los_name", c.getName());

        try {
            File dir = new File("/storage/emulated/0/" + Environment.DIRECTORY_DOWNLOADS + "/los_media/los/");
            File file = mediaFile(dir, c.getName() + ".pdf");
            String downloadName = c.getName().toUpperCase() + ".pdf";
            mediaFile(dir, downloadName);
            // Only a missing file triggers a download; when the file exists, a new link is stored
            // but nothing is fetched.
            if (!file.exists()) {
                Utils.downloadLOSImage(context, c.getLink(), downloadName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Rows are matched by account, so every row with this account receives the new values.
        database.update("los", values, "account=?", new String[]{c.getAccount()});
    }

    public LOS getMedia(String account) {
        LOS c = null;
        // Any exception from the query or the mapping is printed and null is returned, which is
        // the same result as when no row matches.
        try {
            Cursor cursor = database.query("los", mediaColumns, "account=?", new String[]{account}, null, null, null, null);
            if (cursor != null) {
                try {
                    cursor.moveToFirst();

                    if (cursor.getCount() > 0)
                        c = cursorToLOSMedia(cursor);
                } finally {
                    cursor.close();
                }
            }
            return c;
        }catch (NullPointerException npe){
            npe.printStackTrace();
            return null;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }

    }

    /**
     * A name whose canonical path does not start with the folder's canonical path plus a separator
     * throws IOException, which the callers catch and print.
     */
    private static File mediaFile(File dir, String name) throws IOException {
        File file = new File(dir, name);
        String base = dir.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(base)) {
            throw new IOException("Invalid media file name: " + name);
        }
        return file;
    }

    protected LOS cursorToLOSMedia(Cursor cursor) {
        LOS losMedia = new LOS();
        losMedia.setId(cursor.getInt(cursor.getColumnIndex("id")));
        losMedia.setAccount(cursor.getString(cursor.getColumnIndex("account")));
        losMedia.setName(cursor.getString(cursor.getColumnIndex("los_name")));
        losMedia.setLink(cursor.getString(cursor.getColumnIndex("link")));
        return losMedia;
    }

}
