/*
 * Links an id to a checklist id with a compulsory marker, as a mutable bean filled either by the
 * three-argument constructor or by setters.
 */
package za.co.draratia.app.abidirect.beans.db;

public class SessionChecklist {

	private long id;
	private long checklistId;
	/**
	 * The marker is a long, not a boolean, and nothing here restricts it to 0 or 1.
	 */
	private long compulsory;

	public SessionChecklist(){}
	
	public SessionChecklist(long id, long checklistId, long compulsory){
		this.id = id;
		this.checklistId = checklistId;
		this.compulsory = compulsory;
	}

	public long getChecklistId() {
		return checklistId;
	}

	public long getCompulsory() {
		return compulsory;
	}

	public long getId() {
		return id;
	}

	public void setChecklistId(long checklistId) {
		this.checklistId = checklistId;
	}

	public void setCompulsory(long compulsory) {
		this.compulsory = compulsory;
	}

	public void setId(long id) {
		this.id = id;
	}
	
	
	
}
