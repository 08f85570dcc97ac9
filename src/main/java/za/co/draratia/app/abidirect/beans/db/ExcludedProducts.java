/*
 * Holds one product exclusion row for an account: the product's code and description, the
 * exclusion's id, name and type, and an action_ string, keyed by a numeric _id. All values except
 * _id are strings, set through plain setters with no checks.
 */
package za.co.draratia.app.abidirect.beans.db;

public class ExcludedProducts {
	private long _id;
	private String account;
	/**
	 * The exclusion id is kept as a String, unlike the numeric _id key, so it is compared as text,
	 * not as a number.
	 */
	private String exclusion_id;
	private String exclusion_name;
	private String exclusion_type;
	private String productCode;
	private String productDescription;
	private String action_;

	/**
	 * Leaves every field at its default: _id 0 and all strings null.
	 */
	public ExcludedProducts() {
	}

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getExclusion_id() {
		return exclusion_id;
	}

	public void setExclusion_id(String exclusion_id) {
		this.exclusion_id = exclusion_id;
	}

	public String getExclusion_name() {
		return exclusion_name;
	}

	public void setExclusion_name(String exclusion_name) {
		this.exclusion_name = exclusion_name;
	}

	public String getExclusion_type() {
		return exclusion_type;
	}

	public void setExclusion_type(String exclusion_type) {
		this.exclusion_type = exclusion_type;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductDescription() {
		return productDescription;
	}

	public void setProductDescription(String productDescription) {
		this.productDescription = productDescription;
	}

	/**
	 * Returns the action_ text as stored; the class gives it no fixed set of values.
	 */
	public String getAction_() {
		return action_;
	}

	public void setAction_(String action_) {
		this.action_ = action_;
	}
}
