/*
 * Reads and writes rows of the checklist_option table and maps each one to an LOSChecklistOption.
 * open must be called before any other method, because each method uses the database field that
 * open sets; close releases the helper. An option is inserted unless its id is already stored.
 * Options are read back by id, or by the item they belong to through either of two lookups that
 * return the same rows.
 */
package za.co.draratia.app.abidirect.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.los_model.LOSChecklistOption;

public class LOSChecklistOptionDbOperations {
	
	String TAG = "LOSChecklistOptionDbOperations";
	
	protected static final String CHECKLIST_OPTION_TABLE = "checklist_option";

	protected static final String KEY_ID = "id";
	protected static final String KEY_CHECKLIST_ITEM_ID = "checklist_item_id";
	protected static final String KEY_DESCRIPTION = "description";
	protected static final String KEY_ORDERING = "ordering";
	protected static final String KEY_OPTION_DESCRIPTION = "option_description";
	
	private SQLiteDatabase database;
	

	private DataBaseWrapper dbHelper;

	private String[] columns = {
		KEY_ID,
		KEY_CHECKLIST_ITEM_ID,
		KEY_DESCRIPTION,
		KEY_ORDERING,
		KEY_OPTION_DESCRIPTION
		};
	
	public LOSChecklistOptionDbOperations(Context ctx) {
		this.dbHelper = new DataBaseWrapper(ctx);
	}
	
	public void open() {
		this.database = this.dbHelper.getWritableDatabase();
	}

	public void close() {
		this.dbHelper.close();
	}
	
	/**
	 * If the id is already stored, the stored row is read back and returned, with nothing written.
	 * Otherwise a new row is inserted, with id 0 left for SQLite to assign, and then read back; a
	 * failed insert yields null.
	 */
	public LOSChecklistOption addChecklistOption(LOSChecklistOption c) {
		LOSChecklistOption result = new LOSChecklistOption();
		ContentValues values = new ContentValues();
		if(!checklistOptionExist(c.getId())){
			if (c.getId() != 0){
				values.put(KEY_ID, c.getId());
			}
			values.put(KEY_CHECKLIST_ITEM_ID, c.getChecklist_items_id());
			values.put(KEY_DESCRIPTION, c.getDescription());
			values.put(KEY_OPTION_DESCRIPTION, c.getOption_description());
			values.put(KEY_ORDERING, c.getOrdering());
			long employeeId = this.database.insert(CHECKLIST_OPTION_TABLE, null, values);
			result = getChecklistOption(employeeId);
		}
		else {
			Log.i(TAG, "LOSChecklistOption exists");
			result = getChecklistOption(c.getId());
		}
		return result;
	}
	
	/**
	 * Returns null when no row has this id.
	 */
	public LOSChecklistOption getChecklistOption(long id) {
		LOSChecklistOption result = null;

		Cursor c = this.database.query(CHECKLIST_OPTION_TABLE, this.columns, KEY_ID + "=?", new String[]{String.valueOf(id)}, null, null, null, null);
		if (c != null) {
			c.moveToFirst();
			if (c.getCount() > 0) result = cursorToChecklistOption(c);
			c.close();
		}

		return result;
	}
	
	
	/**
	 * Looks up options by item id with a bound parameter; it returns an empty list, never null,
	 * when the item has no options.
	 */
	public List<LOSChecklistOption> getChecklistOptionByItemTwo(int checklist_item_id) {
		List<LOSChecklistOption> result = null;
		Cursor c = this.database.query(CHECKLIST_OPTION_TABLE, this.columns, KEY_CHECKLIST_ITEM_ID + "=?", new String[]{String.valueOf(checklist_item_id)}, null, null, null, null);
		result = new ArrayList<LOSChecklistOption>();

		c.moveToFirst();

		while (!c.isAfterLast()) {
			LOSChecklistOption option = cursorToChecklistOption(c);
			result.add(option);
			c.moveToNext();

		}
		c.close();
		return result;
	}
	


	public List<LOSChecklistOption> getChecklistOptionByItem(int checklist_item_id){

		List<LOSChecklistOption> checklistOption = new ArrayList<LOSChecklistOption>();
	    // The int goes straight into the SQL text: 12 gives "select * from checklist_option where
	    // checklist_item_id=12". There is no sort, so rows come in SQLite's default order.
	    Cursor checklistOptionCursor = this.database.rawQuery("select * from checklist_option where checklist_item_id="+checklist_item_id, null);
	    checklistOptionCursor.moveToFirst();
	    while (!checklistOptionCursor.isAfterLast())
	    {
	        LOSChecklistOption option = cursorToChecklistOption(checklistOptionCursor);
	        checklistOption.add(option);
	        checklistOptionCursor.moveToNext();

	    }
	    checklistOptionCursor.close();
	    return checklistOption;
	}
	
	/**
	 * Maps by column name; setChecklist_items_id takes the value of the checklist_item_id column.
	 */
	protected LOSChecklistOption cursorToChecklistOption(Cursor c) {
		LOSChecklistOption checklistOption = new LOSChecklistOption();
		checklistOption.setId(c.getInt(c.getColumnIndex(KEY_ID)));
		checklistOption.setDescription(c.getString(c.getColumnIndex(KEY_DESCRIPTION)));
		checklistOption.setChecklist_items_id(c.getInt(c.getColumnIndex(KEY_CHECKLIST_ITEM_ID)));
		checklistOption.setOption_description(c.getString(c.getColumnIndex(KEY_OPTION_DESCRIPTION)));
		checklistOption.setOrdering(c.getInt(c.getColumnIndex(KEY_ORDERING)));

		return checklistOption;
	}

	public boolean checklistOptionExist(int ID){
		// Bound parameter existence check; because id is the primary key, the count is 0 or 1.
		Cursor c = this.database.rawQuery("SELECT * from checklist_option WHERE id=?" , new String[]{String.valueOf(ID)});
		int nrOfRows = c.getCount();
		c.close();
		return nrOfRows > 0;
	}

}
