/*
 * Wraps the text of a manual reason together with its row id.
 */
package za.co.draratia.app.abidirect.beans.db;

public class ManualReason {
	private long id;
	private String manual_reason;
	
	public ManualReason(){}
	
	
	public ManualReason(long id, String manual_reason) {
		super();
		this.id = id;
		this.manual_reason = manual_reason;
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getManual_reason() {
		return manual_reason;
	}
	public void setManual_reason(String manual_reason) {
		this.manual_reason = manual_reason;
	}


	/**
	 * Returns just the reason text, so anything that shows this object through toString displays
	 * the reason. It returns null if the text was never set.
	 */
	@Override
	public String toString() {
		return this.manual_reason;
	}
}
