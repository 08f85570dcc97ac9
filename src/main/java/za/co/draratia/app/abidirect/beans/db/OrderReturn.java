/*
 * Holds one returned product line: the order and return type it refers to by numeric id, the
 * product code and the quantity ordered.
 */
package za.co.draratia.app.abidirect.beans.db;

public class OrderReturn {
	private long id;
	private long orderId;
	/**
	 * returnTypeId is a bare long; nothing here checks it against a ReturnType row.
	 */
	private long returnTypeId;
	private String productCode;
	/**
	 * quantityOrdered reads 0 when no setter has been called.
	 */
	private int quantityOrdered;

	public OrderReturn() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getOrderId() {
		return orderId;
	}

	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}

	public long getReturnTypeId() {
		return returnTypeId;
	}

	public void setReturnTypeId(long returnTypeId) {
		this.returnTypeId = returnTypeId;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public int getQuantityOrdered() {
		return quantityOrdered;
	}

	public void setQuantityOrdered(int quantityOrdered) {
		this.quantityOrdered = quantityOrdered;
	}
}
