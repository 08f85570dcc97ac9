/*
 * Carries one equipment verification header: the employee number, account, free-text comments and
 * a date string. toJson builds the payload sent for it.
 */
package za.co.draratia.app.abidirect.beans.db;

import org.json.JSONException;
import org.json.JSONObject;

public class EquipmentMain {
	private long id;
	private String employee_nr;
	private long account;
	private String comments;
	private String date;
	
	public EquipmentMain(){}
	
	public EquipmentMain(long id, String employee_nr, long account,
			String comments, String date) {
		super();
		this.id = id;
		this.employee_nr = employee_nr;
		this.account = account;
		this.comments = comments;
		this.date = date;
	}
	
	public long getAccount() {
		return account;
	}
	public String getComments() {
		return comments;
	}
	public String getDate() {
		return date;
	}

	public String getEmployee_nr() {
		return employee_nr;
	}
	public void setEmployee_nr(String employee_nr) {
		this.employee_nr = employee_nr;
	}
	public long getId() {
		return id;
	}
	
	public void setAccount(long account) {
		this.account = account;
	}
	public void setComments(String comments) {
		this.comments = comments;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setId(long id) {
		this.id = id;
	}
	
	/**
	 * The date field goes out under the key verification_date, and id is not included in the
	 * payload. A null comments, employee_nr or date drops that key, because org.json removes keys
	 * put with null.
	 */
	public JSONObject toJson() throws JSONException{
		JSONObject json = new JSONObject();
		json.put("verification_date", this.date);
		json.put("account", this.account);
		json.put("comments", this.comments);
		json.put("employee_nr", this.employee_nr);
		
		return json;
	}
}
