/*
 * Holds one order-history row with its product code, description, quantity, layer count and
 * grouping id, and can turn itself into a ProductLayer.
 */
package za.co.draratia.app.abidirect.beans.db;

public class OrderHistoryLayer {
	private long id;
	private String product_code;
	private String description;
	private int quantity;
	private long layers;
	private long grouping_id;

	public OrderHistoryLayer() {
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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public long getLayers() {
		return layers;
	}

	public void setLayers(long layers) {
		this.layers = layers;
	}

	public long getGrouping_id() {
		return grouping_id;
	}

	public void setGrouping_id(long grouping_id) {
		this.grouping_id = grouping_id;
	}

	/**
	 * Passes product_code, description, layers and grouping_id in that order; id and quantity are
	 * dropped, so two rows that differ only in quantity give the same arguments.
	 */
	public ProductLayer toProductLayer() {
		return new ProductLayer(product_code, description, layers, grouping_id);
	}
}
