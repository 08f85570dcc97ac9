/*
 * Plain holder for one order line: a product code, a price, a quantity and the id of the order it
 * belongs to.
 */
package za.co.draratia.app.abidirect.beans.db;

public class OrderItem {
	private long id;
	private String product_code;
	/**
	 * The price is stored as given; no total is computed here from price and quantity.
	 */
	private double price;
	private long order_id;
	private int quantity;

	public OrderItem() {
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

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public long getOrder_id() {
		return order_id;
	}

	public void setOrder_id(long order_id) {
		this.order_id = order_id;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
}
