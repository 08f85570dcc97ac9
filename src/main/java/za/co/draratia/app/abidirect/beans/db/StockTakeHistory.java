/*
 * Holds one stock take line: an account, a product code and a quantity, under a row id.
 */
package za.co.draratia.app.abidirect.beans.db;

public class StockTakeHistory {
	private long id;
	private int quantity;
	private long account;
	/**
	 * productCode is camel case here, unlike the product_code fields of most other beans, so
	 * mapping code must use getProductCode.
	 */
	private String productCode;

	public StockTakeHistory() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
}
