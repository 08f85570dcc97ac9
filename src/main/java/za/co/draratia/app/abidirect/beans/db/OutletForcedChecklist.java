/*
 * Plain holder linking an account to a checklist id under a row id, shaped like OutletChecklist;
 * the class holds no logic and does no checks.
 */
package za.co.draratia.app.abidirect.beans.db;

public class OutletForcedChecklist {
	private long id;
	private long account;
	private long checklist_id;

	public OutletForcedChecklist() {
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

	public long getChecklist_id() {
		return checklist_id;
	}

	public void setChecklist_id(long checklist_id) {
		this.checklist_id = checklist_id;
	}
}
