/*
 * Holds one row linking a numeric account to a product code under a row id; every field has a
 * plain getter and setter, with no checks.
 */
package za.co.draratia.app.abidirect.beans.db;

public class MaterialAccountLayer {
	private long id;
	private long account;
	private String product_code;

	public MaterialAccountLayer() {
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

	public String getProduct_code() {
		return product_code;
	}

	public void setProduct_code(String product_code) {
		this.product_code = product_code;
	}
}
