/*
 * Holds a product code's entry in a material listing. Three constructors build empty, id-only and
 * fully filled records.
 */
package za.co.draratia.app.abidirect.beans.db;

public class Listing {

	private long id;
	/**
	 * Starts as an empty string rather than null, so objects from the first two constructors
	 * return "" here while product_code is still null. The three-argument constructor can still
	 * store null.
	 */
	private String material_listing = "";
	private String product_code;
	
	public Listing(){}
	public Listing(long id){
		this.id = id;
	}
	public Listing(long id, String ml, String pc){
		this.id = id;
		this.material_listing = ml;
		this.product_code = pc;
	}
	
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
	public String getProduct_code() {
		return product_code;
	}
	public void setProduct_code(String product_code) {
		this.product_code = product_code;
	}
	
	
}
