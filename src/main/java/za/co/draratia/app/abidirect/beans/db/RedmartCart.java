/*
 * Holds one cart line: a product code with its description, category, image URL and text, a
 * quantity, and the id of the order it belongs to. Every field is filled only through setters,
 * with no checks, and the numeric fields read 0 until set.
 */
package za.co.draratia.app.abidirect.beans.db;

public class RedmartCart {
	private long id;
	private String product_code;
	private long order_id;
	private String product_description;
	/**
	 * image_url is kept as text; nothing here loads or checks it.
	 */
	private String image_url;
	private String product_category;
	/**
	 * quantity is an int and can be set to any value, zero or negative included.
	 */
	private int quantity;
	private String product_text;

	public RedmartCart() {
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

	public long getOrder_id() {
		return order_id;
	}

	public void setOrder_id(long order_id) {
		this.order_id = order_id;
	}

	public String getProduct_description() {
		return product_description;
	}

	public void setProduct_description(String product_description) {
		this.product_description = product_description;
	}

	public String getImage_url() {
		return image_url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public String getProduct_category() {
		return product_category;
	}

	public void setProduct_category(String product_category) {
		this.product_category = product_category;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public String getProduct_text() {
		return product_text;
	}

	public void setProduct_text(String product_text) {
		this.product_text = product_text;
	}
}
