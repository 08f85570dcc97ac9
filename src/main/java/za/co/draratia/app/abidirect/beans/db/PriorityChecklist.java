/*
 * Links checklists by numeric id: a row key, a checklist id, a priority checklist id and a
 * conditional_checklist value, all longs set by the four-argument constructor or by setters.
 */
package za.co.draratia.app.abidirect.beans.db;

public class PriorityChecklist {

	private long id;
	private long checklist_id;
	private long priority_checklist_id;
	/**
	 * A long like the ids around it; the class gives no meaning to 0, which is also its value
	 * after the empty constructor.
	 */
	private long conditional_checklist;
	
	public PriorityChecklist() {
	}

	public PriorityChecklist(long id,
	                         long checklist_id,
	                         long priority_checklist_id,
	                         long conditional_checklist) {
		super();
		this.id = id;
		this.checklist_id = checklist_id;
		this.priority_checklist_id = priority_checklist_id;
		this.conditional_checklist = conditional_checklist;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getChecklist_id() {
		return checklist_id;
	}

	public void setChecklist_id(long checklist_id) {
		this.checklist_id = checklist_id;
	}

	public long getPriority_checklist_id() {
		return priority_checklist_id;
	}

	public void setPriority_checklist_id(long priority_checklist_id) {
		this.priority_checklist_id = priority_checklist_id;
	}

	public long getConditional_checklist() {
		return conditional_checklist;
	}

	public void setConditional_checklist(long conditional_checklist) {
		this.conditional_checklist = conditional_checklist;
	}
	
}
