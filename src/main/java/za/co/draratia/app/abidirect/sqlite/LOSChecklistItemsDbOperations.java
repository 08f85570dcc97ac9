/*
 * Reads and writes rows of the checklist_item table and maps each one to a LOSChecklistItem. open
 * must run before any query, because every method uses the database field that open sets; close
 * releases the helper. Items are read by id, by parent checklist id, by example, or all at once.
 * Each row passes through cursorToChecklistItem, which also logs the mapped item as JSON with
 * Gson. Adding an item whose id is already stored returns the stored row instead of inserting a
 * new one.
 */
package za.co.draratia.app.abidirect.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.los_model.LOSChecklistItem;

public class LOSChecklistItemsDbOperations {
	String TAG = "LOSChecklistItemsDbOperations";
	
	protected static final String CHECKLIST_ITEM_TABLE = "checklist_item";

	protected static final String KEY_ID = "id";
	protected static final String KEY_CHECKLIST_ID = "checklist_id";
	protected static final String KEY_DESCRIPTION = "description";
	protected static final String KEY_MANDOTORY = "mandatory";
	protected static final String KEY_ORDERING = "ordering";
	
	private SQLiteDatabase database;
	
	public static String createTable = "CREATE TABLE checklist_item (id integer " +
            "PRIMARY KEY, checklist_id integer, description text, mandatory integer, " +
            "ordering integer)";

	private DataBaseWrapper dbHelper;

	/**
	 * Projection for the id, example and full-table queries; cursorToChecklistItem reads every one
	 * of these names.
	 */
	private String[] columns = {
		KEY_ID,
		KEY_DESCRIPTION,
		KEY_CHECKLIST_ID,
		KEY_MANDOTORY,
		KEY_ORDERING
		};
	
	public LOSChecklistItemsDbOperations(Context ctx) {
		this.dbHelper = new DataBaseWrapper(ctx);
	}
	
	public void open() {
		this.database = this.dbHelper.getWritableDatabase();
	}

	public void close() {
		this.dbHelper.close();
	}
	
	/**
	 * Returns true when a row with this id is stored, and logs the row count.
	 */
	public boolean checklistItemExist(int ID){
		Cursor c = this.database.rawQuery("SELECT * from checklist_item WHERE id=?" , new String[]{String.valueOf(ID)});
		int nrOfRows = c.getCount();
		Log.i(TAG, "Existing LOSChecklistItem: " + new Gson().toJson(c.getCount()));
		c.close();
		return nrOfRows > 0;
	}
	
	/**
	 * When the id already exists, the stored row is read back, so the caller receives the table's
	 * values rather than its own object. A failed insert (-1) makes getChecklistItem return null.
	 */
	public LOSChecklistItem addChecklistItem(LOSChecklistItem c) {
		Log.i(TAG, "ADD: " + new Gson().toJson(c));
		LOSChecklistItem result = new LOSChecklistItem();
		ContentValues values = new ContentValues();
		if(!checklistItemExist(c.getId())){
			// Id 0 is left out so that SQLite picks the rowid, which then becomes the item's id.
			if (c.getId() != 0){
				values.put(KEY_ID, c.getId());
			}
			values.put(KEY_CHECKLIST_ID, c.getChecklist_id());
			values.put(KEY_DESCRIPTION, c.getDescription());
			values.put(KEY_MANDOTORY, c.getMandatory());
			values.put(KEY_ORDERING, c.getOrdering());
			long employeeId = this.database.insert(CHECKLIST_ITEM_TABLE, null, values);
			result = getChecklistItem(employeeId);
		}
		else {
			Log.i(TAG, "LOSChecklist Item exists");
			result =  getChecklistItem(c.getId());
		}
		return result;
	}
	
	/**
	 * Returns null when no row has this id.
	 */
	public LOSChecklistItem getChecklistItem(long id) {
		LOSChecklistItem result = null;

		Cursor c = this.database.query(CHECKLIST_ITEM_TABLE, this.columns, KEY_ID + "=?", new String[]{String.valueOf(id)}, null, null, null, null);
		if (c != null) {
			c.moveToFirst();
			if (c.getCount() > 0) result = cursorToChecklistItem(c);
			c.close();
		}

		return result;
	}
	
    public List<LOSChecklistItem> getChecklistItemByChecklist(int checklist_id){
        
        List<LOSChecklistItem> checklistItem = new ArrayList<LOSChecklistItem>();
        // The int goes straight into the SQL text: 7 gives "select * from checklist_item where
        // checklist_id=7". select * includes every column that cursorToChecklistItem reads, and
        // there is no ORDER BY.
        Cursor checklistItemCursor = this.database.rawQuery("select * from checklist_item where checklist_id="+checklist_id, null);
        checklistItemCursor.moveToFirst();
        while (!checklistItemCursor.isAfterLast())
        {
            LOSChecklistItem item = cursorToChecklistItem(checklistItemCursor);
            checklistItem.add(item);
            checklistItemCursor.moveToNext();
        }
        checklistItemCursor.close();
        return checklistItem;
    }
    
    /**
     * Builds the same kind of example filter as the checklist class, over id, checklist_id,
     * description, ordering and mandatory. For example, checklist_id 3 and mandatory 1 give "1=1
     * AND checklist_id=? AND mandatory=? " with args {"3","1"}.
     */
    public List<LOSChecklistItem> getAllByExample(LOSChecklistItem exampleObj) {

		//FIXME: if any field of exampleObj is '0' or 'null' it is excluded from the search query
		StringBuilder whereClause = new StringBuilder();
		whereClause.append("1=1");
		List<String> whereArgsList = new ArrayList<String>();
		if (exampleObj.getId() > 0) {
			whereClause.append(" AND ").append(KEY_ID).append("=? ");
			whereArgsList.add(String.valueOf(exampleObj.getId()));
		}
		if (exampleObj.getChecklist_id() > 0) {
			Log.i(TAG, "LOSChecklist ID is set: " + exampleObj.getChecklist_id());
			whereClause.append(" AND ").append(KEY_CHECKLIST_ID).append("=? ");
			whereArgsList.add(String.valueOf(exampleObj.getChecklist_id()));
		}
		if (exampleObj.getDescription() != null) {
			whereClause.append(" AND ").append(KEY_DESCRIPTION).append("=? ");
			whereArgsList.add(String.valueOf(exampleObj.getDescription()));
		}
		if (exampleObj.getOrdering() > 0) {
			whereClause.append(" AND ").append(KEY_ORDERING).append("=? ");
			whereArgsList.add(String.valueOf(exampleObj.getOrdering()));
		}
		if (exampleObj.getMandatory() > 0) {
			whereClause.append(" AND ").append(KEY_MANDOTORY).append("=? ");
			whereArgsList.add(String.valueOf(exampleObj.getMandatory()));
		}
		// The argument order matches the placeholder order built above.
		String[] whereArgs = whereArgsList.toArray(new String[whereArgsList.size()]);
		List<LOSChecklistItem> results = new ArrayList<LOSChecklistItem>();
		// Unlike the other reads, the results here are sorted by ordering in ascending order.
		Cursor c = this.database.query(CHECKLIST_ITEM_TABLE, this.columns, whereClause.toString(), whereArgs, null, null, KEY_ORDERING + " ASC");

		c.moveToFirst();
		while (!c.isAfterLast()) {
			LOSChecklistItem lOSChecklistItem = cursorToChecklistItem(c);
			results.add(lOSChecklistItem);
			c.moveToNext();
		}
		c.close();
		return results;
	}
	
	public List<LOSChecklistItem> getChecklistAllItem(){
		
		List<LOSChecklistItem> checklistItem = new ArrayList<LOSChecklistItem>();
		// Returns every item in SQLite's default order.
		Cursor checklistItemCursor = this.database.query(CHECKLIST_ITEM_TABLE, this.columns, null, null, null, null, null, null);
	    checklistItemCursor.moveToFirst();
	    while (!checklistItemCursor.isAfterLast())
	    {
	        LOSChecklistItem item = cursorToChecklistItem(checklistItemCursor);
	        checklistItem.add(item);
	        checklistItemCursor.moveToNext();
	    }
	    checklistItemCursor.close();
	    
		return checklistItem;
	}
	
	
	/**
	 * Loads every row and keeps in Java only the rows whose checklist_id equals the argument, so
	 * it yields the same rows as getChecklistItemByChecklist.
	 */
	public List<LOSChecklistItem> getChecklistAllItem(int checklist_id){
		
		List<LOSChecklistItem> checklistItem = new ArrayList<LOSChecklistItem>();

	    Cursor checklistItemCursor = this.database.rawQuery("select * from checklist_item", null);
	    checklistItemCursor.moveToFirst();
	    while (!checklistItemCursor.isAfterLast())
	    {
	        int checklistItemId = checklistItemCursor.getInt(checklistItemCursor.getColumnIndex(KEY_CHECKLIST_ID));
	        LOSChecklistItem item = null;
	        if (checklistItemId == checklist_id)
	        {
	            item = cursorToChecklistItem(checklistItemCursor);
	            checklistItem.add(item);
	        }
	        // The cursor moves on whether or not the row matched, so the loop ends after the last
	        // row.
	        checklistItemCursor.moveToNext();
	    }
	    checklistItemCursor.close();
		return checklistItem;

	}
	
	/**
	 * Reads by column name, so the cursor must contain all five item columns.
	 */
	protected LOSChecklistItem cursorToChecklistItem(Cursor c) {
		LOSChecklistItem checklistItem = new LOSChecklistItem();
		checklistItem.setId(c.getInt(c.getColumnIndex(KEY_ID)));
		checklistItem.setChecklist_id(c.getInt(c.getColumnIndex(KEY_CHECKLIST_ID)));
		checklistItem.setDescription(c.getString(c.getColumnIndex(KEY_DESCRIPTION)));
		checklistItem.setMandatory(c.getInt(c.getColumnIndex(KEY_MANDOTORY)));
		checklistItem.setOrdering(c.getInt(c.getColumnIndex(KEY_ORDERING)));
		Log.i(TAG, "Selected LOSChecklist Item: " + new Gson().toJson(checklistItem));
		return checklistItem;
	}

}
