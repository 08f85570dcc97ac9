/*
 * Holds one reason code row with its code, category, description and display text, under a numeric
 * id.
 */
package za.co.draratia.app.abidirect.beans.db;

/**
 * A reason code. The constructor takes category before description and reason_text, unlike the
 * table. toString gives reason_text, which a spinner shows; equal reason codes have the same id.
 */
public class ReasonCode {
	private long id;
	private String reason_code;
	private String description;
	private String reason_text;
	private String category;

	public ReasonCode() {
	}

	public ReasonCode(long id, String reason_code, String category, String description, String reason_text) {
		this.id = id;
		this.reason_code = reason_code;
		this.category = category;
		this.description = description;
		this.reason_text = reason_text;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getReason_code() {
		return reason_code;
	}

	public void setReason_code(String reason_code) {
		this.reason_code = reason_code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getReason_text() {
		return reason_text;
	}

	public void setReason_text(String reason_text) {
		this.reason_text = reason_text;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	@Override
	public String toString() {
		// Gives null when reason_text was never set.
		return reason_text;
	}

	@Override
	public boolean equals(Object o) {
		// Only id is compared, so two objects with the same id but different text are equal, and
		// two that both still have the default id 0 are equal; instanceof also makes null unequal.
		return o instanceof ReasonCode && ((ReasonCode) o).id == id;
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit id into an int by XORing its high and low halves, so equal ids give
		// equal hashes as equals needs; id 5 gives 5, and id 2^32 gives 2^32+1, which the cast
		// cuts to 1.
		return (int) (id ^ (id >>> 32));
	}
}
