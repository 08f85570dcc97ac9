/*
 * Stores and reads records in the los_media table and, for records of media type los, keeps a
 * downloaded image matched to each record's link. Callers must call open() first so the database
 * handle is set. addMedia inserts a new record or passes an existing id to updateMedia.
 * updateMedia compares the stored link with the incoming one to decide whether to delete and
 * re-download the image, and every getter maps rows back through cursorToLOSMedia.
 */
package za.co.draratia.app.abidirect.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.los_model.LOSMedia;
import za.co.draratia.app.abidirect.utils.Utils;

public class LOSMediaDbOperations {

    String TAG = "LOSMediaDbOperations";
    protected static final String MEDIA_TABLE = "los_media";
    protected static final String KEY_ID = "id";
    protected static final String KEY_CLASS_OF_TRADE = "class_of_trade_id";
    protected static final String KEY_DESCRIPTION = "description";
    protected static final String KEY_MEDIA_TYPE = "media_type";
    protected static final String KEY_FILE_TYPE = "file_type";
    protected static final String KEY_DOOR_COUNT = "door_count";
    protected static final String KEY_LINK = "link";
    private String[] mediaColumns = { KEY_ID, KEY_CLASS_OF_TRADE, KEY_DESCRIPTION, KEY_MEDIA_TYPE, KEY_FILE_TYPE, KEY_DOOR_COUNT, KEY_LINK };

    /**
     * Null until open() is called; every query method uses it, so calling one before open() throws
     * NullPointerException.
     */
    private SQLiteDatabase database;
    private DataBaseWrapper dbHelper;
    Context context;

    public LOSMediaDbOperations(Context context) {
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
     * This method is to check if a media item already exists in the repository
     */
    public boolean mediaExist(int id) {
        // Counts rows matching the bound id; any count above zero means the id is present.
        String query = "SELECT * from los_media WHERE id=?";
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(id)});
        int cnt = cursor.getCount();
        cursor.close();
        return cnt > 0;
    }

    public LOSMedia updateMedia(LOSMedia c) {
        // Read before the update below runs so its link is still the old one to compare against;
        // it is null if no row has this id.
        LOSMedia losMedia = getMedia(c.getId());
        ContentValues values = new ContentValues();

        // An id of 0 is left out, so the update never writes 0 into the id column.
        if(c.getId() != 0)
            values.put(KEY_ID, c.getId());

        values.put(KEY_DOOR_COUNT, c.getDoor_count());
        values.put(KEY_DESCRIPTION, c.getDescription().toUpperCase());
        values.put(KEY_CLASS_OF_TRADE, c.getClass_of_trade_id());
        values.put(KEY_FILE_TYPE, c.getFile_type());
        values.put(KEY_MEDIA_TYPE, c.getMedia_type());
        values.put(KEY_LINK, c.getLink());
        // Only media of type los has a local image; other types just get their row updated.
        if(c.getMedia_type().equals("los")) {
            try {
                File dir = new File("/storage/emulated/0/" + Environment.DIRECTORY_DOWNLOADS + "/los_media/los/");
                // The existence check uses the description as given, while the download is saved
                // under the upper-cased description; the second mediaFile call is made only for
                // its path check.
                File file = mediaFile(dir, c.getDescription() + ".png");
                String downloadName = c.getDescription().toUpperCase() + ".png";
                mediaFile(dir, downloadName);
                // If the file exists and the stored link A differs from the incoming link B, the
                // file is deleted and B is downloaded; equal links fetch nothing; a missing file
                // is always downloaded.
                if (file.exists()) {
                    if (!losMedia.getLink().equals(c.getLink())) {
                        file.delete();
                        Utils.downloadLOSImage(context, c.getLink(), downloadName);
                    } else {
                        Log.e(TAG, "Media Links are the same: " + c.getLink());
                    }
                } else {
                    Utils.downloadLOSImage(context, c.getLink(), downloadName);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        database.update(MEDIA_TABLE, values, KEY_ID + "=?", new String[]{String.valueOf(c.getId())});
        return getMedia(c.getId());
    }

    public LOSMedia addMedia(LOSMedia c) {
        ContentValues values = new ContentValues();
        // An id already present is routed to updateMedia, so adding the same record again updates
        // it instead of inserting a second row.
        if (!mediaExist(c.getId())) {
            // With id 0 the id column is omitted and the new row is read back by the row id that
            // insert returns; insert returns -1 on failure, which matches no row and yields null.
            if(c.getId() != 0)
                values.put(KEY_ID, c.getId());

            values.put(KEY_DOOR_COUNT, c.getDoor_count());
            values.put(KEY_DESCRIPTION, c.getDescription().toUpperCase());
            values.put(KEY_CLASS_OF_TRADE, c.getClass_of_trade_id());
            values.put(KEY_FILE_TYPE, c.getFile_type());
            values.put(KEY_MEDIA_TYPE, c.getMedia_type());
            values.put(KEY_LINK, c.getLink());
            long insertid = database.insert(MEDIA_TABLE, null, values);
            return getMedia(insertid);
        } else {
            return updateMedia(c);
        }
    }

    public LOSMedia getMedia(long id) {
        LOSMedia c = null;
        Cursor cursor = database.query(MEDIA_TABLE, mediaColumns, KEY_ID + "=?", new String[] { String.valueOf(id) }, null, null, null, null);
        // The count check makes an empty result return null instead of reading from an invalid
        // position.
        if (cursor != null) {
            cursor.moveToFirst();

            if (cursor.getCount() > 0)
                c = cursorToLOSMedia(cursor);

            cursor.close();
        }
        return c;
    }

    public void deleteMedia(int LOSMediaId) {
        database.delete(MEDIA_TABLE, KEY_ID + "=?", new String[]{String.valueOf(LOSMediaId)});
    }

    public List<Integer> getLOSMediaIDs() {
        // Collects only the id column of records whose media_type is los; the list is empty when
        // none match.
        Cursor c = database.query(MEDIA_TABLE, new String[]{KEY_ID}, KEY_MEDIA_TYPE + "=?", new String[]{"los"}, null, null, null, null);
        List<Integer> mediaIDs = new ArrayList<Integer>();
        if (c != null) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                mediaIDs.add(c.getInt(c.getColumnIndex(KEY_ID)));
                c.moveToNext();
            }
            c.close();
        }
        return mediaIDs;
    }

    public List<LOSMedia> getPlanogramMedia() {
        Cursor c = database.query(MEDIA_TABLE, mediaColumns, KEY_MEDIA_TYPE + "=?", new String[]{"planogram"}, null, null, null, null);
        List<LOSMedia> mObjectList = new ArrayList<LOSMedia>();
        LOSMedia losMedia;
        if (c != null) {
            c.moveToFirst();
            // On an empty result isAfterLast is already true after moveToFirst, so the loop is
            // skipped and an empty list is returned.
            while (!c.isAfterLast()) {
                losMedia = cursorToLOSMedia(c);
                mObjectList.add(losMedia);
                c.moveToNext();
            }
            c.close();
        }
        return mObjectList;
    }

    public List<LOSMedia> getLOSMedia() {
        // Filters on file_type pdf rather than media_type, so it returns any record stored as a
        // PDF whatever its media type.
        Cursor c = database.query(MEDIA_TABLE, mediaColumns, KEY_FILE_TYPE + "=?", new String[]{"pdf"}, null, null, null, null);
        List<LOSMedia> mObjectList = new ArrayList<LOSMedia>();
        LOSMedia losMedia;
        if (c != null) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                losMedia = cursorToLOSMedia(c);
                mObjectList.add(losMedia);
                c.moveToNext();
            }
            c.close();
        }
        return mObjectList;
    }

    public List<LOSMedia> getLOSMediaByCOT(int class_of_trade_id) {
        // Matches records that both have media type los and belong to the given class of trade,
        // which is bound as text.
        Cursor c = database.query(MEDIA_TABLE, mediaColumns, KEY_MEDIA_TYPE + "=? AND " + KEY_CLASS_OF_TRADE + "=?", new String[]{"los", String.valueOf(class_of_trade_id)}, null, null, null, null);
        List<LOSMedia> mObjectList = new ArrayList<LOSMedia>();
        LOSMedia losMedia;
        if (c != null) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                losMedia = cursorToLOSMedia(c);
                mObjectList.add(losMedia);
                c.moveToNext();
            }
            c.close();
        }
        return mObjectList;
    }

    public List<LOSMedia> getLOSMediaByCOTID(int id) {
        Cursor c = database.query(MEDIA_TABLE, mediaColumns, KEY_MEDIA_TYPE + "=? AND " + KEY_CLASS_OF_TRADE + "=?", new String[]{"los", String.valueOf(id)}, null, null, null, null);
        List<LOSMedia> mObjectList = new ArrayList<LOSMedia>();
        LOSMedia losMedia;
        if (c != null) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                losMedia = cursorToLOSMedia(c);
                mObjectList.add(losMedia);
                c.moveToNext();
            }
            c.close();
        }
        return mObjectList;
    }

    /**
     * Throws IOException unless the canonical path of name inside dir starts with the folder's
     * canonical path plus a separator; a description of ../x gives ../x.png, which resolves
     * outside the folder and fails. The trailing separator stops a sibling folder such as los2
     * from matching los.
     */
    private static File mediaFile(File dir, String name) throws IOException {
        File file = new File(dir, name);
        String base = dir.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(base)) {
            throw new IOException("Invalid media file name: " + name);
        }
        return file;
    }

    /**
     * Reads the current row by column name, so the cursor must be on a valid row and must include
     * all seven columns.
     */
    protected LOSMedia cursorToLOSMedia(Cursor cursor) {
        LOSMedia losMedia = new LOSMedia();
        losMedia.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
        losMedia.setDescription(cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION)));
        losMedia.setClass_of_trade_id(cursor.getInt(cursor.getColumnIndex(KEY_CLASS_OF_TRADE)));
        losMedia.setDoor_count(cursor.getInt(cursor.getColumnIndex(KEY_DOOR_COUNT)));
        losMedia.setFile_type(cursor.getString(cursor.getColumnIndex(KEY_FILE_TYPE)));
        losMedia.setMedia_type(cursor.getString(cursor.getColumnIndex(KEY_MEDIA_TYPE)));
        losMedia.setLink(cursor.getString(cursor.getColumnIndex(KEY_LINK)));
        return losMedia;
    }

}
