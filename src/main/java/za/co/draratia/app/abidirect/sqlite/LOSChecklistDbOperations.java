/*
 * Reads and writes rows of the checklist table and maps each row to an LOSChecklist object. open
 * must be called before any query, because every method uses the database field that open fills;
 * close releases the helper. Rows can be added or updated, deleted by id, and read by id, by a
 * list of ids, in full, or by example, where each set field of a sample object becomes an equality
 * test. Each read walks its cursor through cursorToChecklist and closes the cursor before
 * returning.
 */
package za.co.draratia.app.abidirect.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.los_model.LOSChecklist;

public class LOSChecklistDbOperations {

	
	String TAG = "LOSChecklistDbOperations";
	
	protected static final String CHECKLIST_TABLE = "checklist";
	protected static final String KEY_ID = "id";
	protected static final String CLASS_OF_TRADE = "class_of_trade_id";
	protected static final String KEY_DESCRIPTION = "description";
	protected static final String KEY_EFFECTIVE_DATE = "effective_date";
	protected static final String KEY_EXPIRY_DATE = "expiry_date";
	protected static final String KEY_DEFAULT_ALL_CUSTOMERS = "default_all_customers";

	/**
	 * Null until open is called, and every query method dereferences it.
	 */
	private SQLiteDatabase database;

	
	private DataBaseWrapper dbHelper;

	/**
	 * Projection for the checklist queries; cursorToChecklist relies on each of these names being
	 * present in the cursor.
	 */
	private String[] checklistColumns = {
		KEY_ID,
		CLASS_OF_TRADE,
		KEY_DESCRIPTION,
		KEY_EFFECTIVE_DATE,
		KEY_EXPIRY_DATE,
		KEY_DEFAULT_ALL_CUSTOMERS
		};


	public LOSChecklistDbOperations(Context ctx) {
		this.dbHelper = new DataBaseWrapper(ctx);
	}

	public void open() {
		// On first use, getWritableDatabase creates the file or runs the upgrade through
		// DataBaseWrapper.
		this.database = this.dbHelper.getWritableDatabase();
	}

	public void close() {
		// Closing the helper closes the database, but the field still refers to it, so open must
		// be called again before any further query.
		this.dbHelper.close();
	}

	public boolean checklistExist(int ID){
		// Bound parameter query; because id is the primary key, the count is 0 or 1.
		Cursor c = this.database.rawQuery("SELECT * from checklist WHERE id=?"		, new String[]{String.valueOf(ID)});
		int nrOfRows = c.getCount();
		c.close();
		return nrOfRows > 0;
	}

	/**
	 * Returns the row as stored after insertion, or the argument itself when its id already
	 * exists; in that case nothing is written or updated.
	 */
	public LOSChecklist addChecklist(LOSChecklist c) {
		LOSChecklist result = new LOSChecklist();
		ContentValues values = new ContentValues();
		if(!checklistExist(c.getId())){
			// An id of 0 is left out so that SQLite assigns the rowid; for example, id 0 on an
			// empty table inserts row 1 and the returned object has id 1.
			if (c.getId() != 0){
				values.put(KEY_ID, c.getId());
			}
			values.put(CLASS_OF_TRADE, c.getClass_of_trade());
			values.put(KEY_DESCRIPTION, c.getDescription());
			values.put(KEY_EFFECTIVE_DATE, c.getEffective_date());
			values.put(KEY_EXPIRY_DATE, c.getExpiry_date());
			values.put(KEY_DEFAULT_ALL_CUSTOMERS, c.getDefault_all_customers());
			// insert returns the new rowid, which equals id for an INTEGER PRIMARY KEY column, or
			// -1 on failure, in which case getChecklist finds no row and the method returns null.
			long employeeId = this.database.insert(CHECKLIST_TABLE, null, values);
			result = getChecklist(employeeId);
		}
		else {
			Log.i(TAG, "LOSChecklist exists");
			result = c;
		}
		return result;
	}

	public List<LOSChecklist> getAllWithIds(long[] ids) {
		List<LOSChecklist> results = new ArrayList<LOSChecklist>();

		StringBuilder sb = new StringBuilder();
		// The leading 0 keeps the list valid SQL when ids is empty: {4, 9} gives "id IN (0,4,9)",
		// and an empty array gives "id IN (0)", which matches only a row whose id is 0.
		sb.append(KEY_ID).append(" IN (0");
		for (int i=0; i<ids.length; i++) {
			sb.append(",").append(String.valueOf(ids[i]));
		}
		sb.append(")");
		Cursor c = this.database.query(CHECKLIST_TABLE, this.checklistColumns, sb.toString(), null, null, null, null);

		// On an empty cursor, moveToFirst leaves the cursor after the last row, so the loop does
		// not run and an empty list is returned.
		c.moveToFirst();
		while (!c.isAfterLast()) {
			LOSChecklist lOSChecklist = cursorToChecklist(c);
			results.add(lOSChecklist);
			c.moveToNext();
		}
		c.close();

		return results;
	}
	
	public List<LOSChecklist> getAll() {
		List<LOSChecklist> results = new ArrayList<LOSChecklist>();

		// No selection and no order, so every row comes back in SQLite's default order.
		Cursor c = this.database.query(CHECKLIST_TABLE, this.checklistColumns, null, null, null, null, null);

		c.moveToFirst();
		while (!c.isAfterLast()) {
			LOSChecklist lOSChecklist = cursorToChecklist(c);
			results.add(lOSChecklist);
			c.moveToNext();
		}
		c.close();

		return results;
	}
	
	
	public void deleteChecklist(long ID){
		// A missing id deletes nothing; rows in checklist_item that carry this checklist_id stay
		// in their table.
		database.delete(CHECKLIST_TABLE, KEY_ID + "=?" , new String[]{String.valueOf(ID)});
	}
	
	/**
	 * Returns null when no row has this id.
	 */
	public LOSChecklist getChecklist(long id) {
		LOSChecklist result = null;

		Cursor c = this.database.query(CHECKLIST_TABLE, this.checklistColumns, KEY_ID + "=?", new String[]{String.valueOf(id)}, null, null, null, null);
		if (c != null) {
			c.moveToFirst();
			if (c.getCount() > 0) result = cursorToChecklist(c);
			c.close();
		}

		return result;
	}

	/**
	 * Writes only the description, the dates and the default flag; id and class_of_trade_id are
	 * left as they are. Returns the number of rows changed, which is 0 when no row has the
	 * checklist's id.
	 */
	public int updateChecklist(LOSChecklist checklist){
		ContentValues values = new ContentValues();
		values.put(KEY_DESCRIPTION, checklist.getDescription());
		values.put(KEY_EFFECTIVE_DATE, checklist.getEffective_date());
		values.put(KEY_EXPIRY_DATE, checklist.getExpiry_date());
		values.put(KEY_DEFAULT_ALL_CUSTOMERS, checklist.getDefault_all_customers());
		return this.database.update(CHECKLIST_TABLE, values, KEY_ID + "=?", new String[]{String.valueOf(checklist.getId())});
	}

	public List<LOSChecklist> getAllByExample(LOSChecklist exampleObj) {

		//FIXME: if any field of exampleObj is '0' or 'null' it is excluded from the search query
		StringBuilder whereClause = new StringBuilder();
		// Starting with "1=1" lets each condition be added with " AND ", and an example with
		// nothing set matches every row. For example, id 0 with description "A" and everything
		// else null or 0 gives "1=1 AND description=? " with args {"A"}; class_of_trade is never
		// part of the filter.
		whereClause.append("1=1");
		List<String> whereArgsList = new ArrayList<String>();
		if (exampleObj.getId() > 0) {
			whereClause.append(" AND ").append(KEY_ID).append("=? ");
			whereArgsList.add(String.valueOf(exampleObj.getId()));
		}
		if (exampleObj.getDescription() != null) {
			whereClause.append(" AND ").append(KEY_DESCRIPTION).append("=? ");
			whereArgsList.add(String.valueOf(exampleObj.getDescription()));
		}
		if (exampleObj.getEffective_date() != null) {
			whereClause.append(" AND ").append(KEY_EFFECTIVE_DATE).append("=? ");
			whereArgsList.add(String.valueOf(exampleObj.getEffective_date()));
		}
		if (exampleObj.getExpiry_date() != null) {
			whereClause.append(" AND ").append(KEY_EXPIRY_DATE).append("=? ");
			whereArgsList.add(String.valueOf(exampleObj.getExpiry_date()));
		}
		if (exampleObj.getDefault_all_customers() > 0) {
			whereClause.append(" AND ").append(KEY_DEFAULT_ALL_CUSTOMERS).append("=? ");
			whereArgsList.add(String.valueOf(exampleObj.getDefault_all_customers()));
		}
		// The arguments are in the same order as the placeholders appended above, which the
		// binding depends on.
		String[] whereArgs = whereArgsList.toArray(new String[whereArgsList.size()]);

		List<LOSChecklist> results = new ArrayList<LOSChecklist>();

		Cursor c = this.database.query(CHECKLIST_TABLE, this.checklistColumns, whereClause.toString(), whereArgs, null, null, null);

		c.moveToFirst();
		while (!c.isAfterLast()) {
			LOSChecklist lOSChecklist = cursorToChecklist(c);
			results.add(lOSChecklist);
			c.moveToNext();
		}
		c.close();

		return results;
	}

	/**
	 * Uses the same filter as getAllByExample but returns only the first matching row, or null
	 * when nothing matches; when several rows match, SQLite decides which comes first.
	 */
	public LOSChecklist getByExample(LOSChecklist exampleObj) {

		StringBuilder whereClause = new StringBuilder();
		whereClause.append("1=1");
		List<String> whereArgsList = new ArrayList<String>();
		if (exampleObj.getId() > 0) {
			whereClause.append(" AND ").append(KEY_ID).append("=? ");
			whereArgsList.add(String.valueOf(exampleObj.getId()));
		}
		if (exampleObj.getDescription() != null) {
			whereClause.append(" AND ").append(KEY_DESCRIPTION).append("=? ");
			whereArgsList.add(String.valueOf(exampleObj.getDescription()));
		}
		if (exampleObj.getEffective_date() != null) {
			whereClause.append(" AND ").append(KEY_EFFECTIVE_DATE).append("=? ");
			whereArgsList.add(String.valueOf(exampleObj.getEffective_date()));
		}
		if (exampleObj.getExpiry_date() != null) {
			whereClause.append(" AND ").append(KEY_EXPIRY_DATE).append("=? ");
			whereArgsList.add(String.valueOf(exampleObj.getExpiry_date()));
		}
		if (exampleObj.getDefault_all_customers() > 0) {
			whereClause.append(" AND ").append(KEY_DEFAULT_ALL_CUSTOMERS).append("=? ");
			whereArgsList.add(String.valueOf(exampleObj.getDefault_all_customers()));
		}
		String[] whereArgs = whereArgsList.toArray(new String[whereArgsList.size()]);

		LOSChecklist result = null;

		Cursor c = this.database.query(CHECKLIST_TABLE, this.checklistColumns, whereClause.toString(), whereArgs, null, null, null);

		if (c != null) {
			c.moveToFirst();
			if (c.getCount() > 0) result = cursorToChecklist(c);
			c.close();
		}

		return result;
	}


	
	/**
	 * Reads by column name, so the cursor must contain id, class_of_trade_id, description,
	 * effective_date, expiry_date and default_all_customers.
	 */
	protected LOSChecklist cursorToChecklist(Cursor c) {
		LOSChecklist checklist = new LOSChecklist();
		// getColumnIndex looks each column up by name, so the mapping does not depend on the order
		// of the projection.
		checklist.setId(c.getInt(c.getColumnIndex(KEY_ID)));
		checklist.setClass_of_trade(c.getInt(c.getColumnIndex(CLASS_OF_TRADE)));
		checklist.setDescription(c.getString(c.getColumnIndex(KEY_DESCRIPTION)));
		checklist.setEffective_date(c.getString(c.getColumnIndex(KEY_EFFECTIVE_DATE)));
		checklist.setExpiry_date(c.getString(c.getColumnIndex(KEY_EXPIRY_DATE)));
		checklist.setDefault_all_customers(c.getInt(c.getColumnIndex(KEY_DEFAULT_ALL_CUSTOMERS)));

		return checklist;
	}

}
