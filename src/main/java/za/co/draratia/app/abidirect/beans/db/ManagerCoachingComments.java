/*
 * Records a manager's coaching comment on one item of a result, for a given employee and account,
 * and toJson turns it into the payload sent onward. The nine-argument constructor fills every
 * field in declared order; with the empty one, setters do it.
 */
package za.co.draratia.app.abidirect.beans.db;

import org.json.JSONException;
import org.json.JSONObject;

public class ManagerCoachingComments {
	
	private long id;
	private long account;
	private String employee_nr;
	private String employee_name;
	private long result_id;
	private long result_item_id;
	private String item_description;
	/**
	 * Kept as a String rather than a boolean, and written into the JSON unchanged.
	 */
	private String resolved;
	private String comments;
	
	
	public ManagerCoachingComments(){}


	public ManagerCoachingComments(long id, long account, String employee_nr,
			String employee_name, long result_id, long result_item_id,
			String item_description, String resolved, String comments) {
		super();
		this.id = id;
		this.account = account;
		this.employee_nr = employee_nr;
		this.employee_name = employee_name;
		this.result_id = result_id;
		this.result_item_id = result_item_id;
		this.item_description = item_description;
		this.resolved = resolved;
		this.comments = comments;
	}


	public long getId() {
		return id;
	}


	public void setId(long id) {
		this.id = id;
	}


	public long getAccount() {
		return account;
	}


	public void setAccount(long account) {
		this.account = account;
	}


	public String getEmployee_nr() {
		return employee_nr;
	}


	public void setEmployee_nr(String employee_nr) {
		this.employee_nr = employee_nr;
	}


	public String getEmployee_name() {
		return employee_name;
	}


	public void setEmployee_name(String employee_name) {
		this.employee_name = employee_name;
	}


	public long getResult_id() {
		return result_id;
	}


	public void setResult_id(long result_id) {
		this.result_id = result_id;
	}


	public long getResult_item_id() {
		return result_item_id;
	}


	public void setResult_item_id(long result_item_id) {
		this.result_item_id = result_item_id;
	}


	public String getItem_description() {
		return item_description;
	}


	public void setItem_description(String item_description) {
		this.item_description = item_description;
	}


	public String getResolved() {
		return resolved;
	}


	public void setResolved(String resolved) {
		this.resolved = resolved;
	}


	public String getComments() {
		return comments;
	}


	public void setComments(String comments) {
		this.comments = comments;
	}
	
	/**
	 * Only result_id, result_item_id, employee_nr, comments and resolved are sent; id, account,
	 * employee_name and item_description stay local. Both ids are longs and go out as JSON
	 * numbers. A null string field drops its key, because org.json removes a key that is put with
	 * a null value.
	 */
	public JSONObject toJson() throws JSONException{
		JSONObject json = new JSONObject();
		json.put("result_id", this.result_id);
		json.put("result_item_id", this.result_item_id);
		json.put("employee_nr", this.employee_nr);
		json.put("comments", this.comments);
		json.put("resolved", this.resolved);
		
		return json;
	}
}
