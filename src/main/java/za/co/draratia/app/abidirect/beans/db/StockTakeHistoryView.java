/*
 * Holds a quantity, product code and description under an id, with no account field, unlike
 * StockTakeHistory.
 */
package za.co.draratia.app.abidirect.beans.db;

public class StockTakeHistoryView {
	private int quantity;
	private long id;
	private String productCode;
	/**
	 * description is the only field StockTakeHistory lacks; it is stored as given and may be null.
	 */
	private String description;

	public StockTakeHistoryView() {
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
