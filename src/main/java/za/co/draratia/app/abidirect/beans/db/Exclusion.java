/*
 * Links a material listing to a product code with a numeric indicator. It is built either empty or
 * through the four-argument constructor.
 */
package za.co.draratia.app.abidirect.beans.db;

public class Exclusion {

	private long id;
	private String material_listing;
	private String product_code;
	/**
	 * Defaults to 0, like id, when the object is built with the no-argument constructor and no
	 * setter is called.
	 */
	private long indicator;
	
	public Exclusion(){}
	
	
	public Exclusion(long id, String material_listing, String product_code,
			long indicator) {
		super();
		this.id = id;
		this.material_listing = material_listing;
		this.product_code = product_code;
		this.indicator = indicator;
	}

	public long getId() {
		return id;
	}
	public long getIndicator() {
		return indicator;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setIndicator(long indicator) {
		this.indicator = indicator;
	}
	public String getMaterial_listing() {
		return material_listing;
	}
	public void setMaterial_listing(String material_listing) {
		this.material_listing = material_listing;
	}
	public String getProduct_code() {
		return product_code;
	}
	public void setProduct_code(String product_code) {
		this.product_code = product_code;
	}
	
}
