/*
 * Holds a product code together with a return type id and a description, under a row id.
 */
package za.co.draratia.app.abidirect.beans.db;

public class ProductReturn {
	private long id;
	private String product_code;
	/**
	 * product_returns_types_id is a bare long; nothing here checks it against a ReturnType, and it
	 * reads 0 until set.
	 */
	private long product_returns_types_id;
	private String description;

	public ProductReturn() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getProduct_code() {
		return product_code;
	}

	public void setProduct_code(String product_code) {
		this.product_code = product_code;
	}

	public long getProduct_returns_types_id() {
		return product_returns_types_id;
	}

	public void setProduct_returns_types_id(long product_returns_types_id) {
		this.product_returns_types_id = product_returns_types_id;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
