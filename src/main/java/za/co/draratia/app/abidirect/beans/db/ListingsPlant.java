/*
 * Ties a material listing and a numeric product id to a sales office. It has no declared
 * constructor, so instances start with zero ids and null strings and are filled through setters.
 */
package za.co.draratia.app.abidirect.beans.db;

public class ListingsPlant {
	private long id;
	private String sales_office;
	private String material_listing;
	private long product_id;
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getMaterial_listing() {
		return material_listing;
	}
	public void setMaterial_listing(String material_listing) {
		this.material_listing = material_listing;
	}
	public long getProduct_id() {
		return product_id;
	}
	public void setProduct_id(long product_id) {
		this.product_id = product_id;
	}
	public String getSales_office() {
		return sales_office;
	}
	public void setSales_office(String sales_office) {
		this.sales_office = sales_office;
	}
}
