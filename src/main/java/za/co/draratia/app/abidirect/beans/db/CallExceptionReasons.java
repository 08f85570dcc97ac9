package za.co.draratia.app.abidirect.beans.db;

/**
 * A call exception reason. toString gives the reason text, which is what a spinner shows.
 */
public class CallExceptionReasons {
	private long id;
	private String reasonText;

	public CallExceptionReasons() {
	}

	public CallExceptionReasons(String reasonText) {
		this.reasonText = reasonText;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getReasonText() {
		return reasonText;
	}

	public void setReasonText(String reasonText) {
		this.reasonText = reasonText;
	}

	@Override
	public String toString() {
		return reasonText;
	}
}
