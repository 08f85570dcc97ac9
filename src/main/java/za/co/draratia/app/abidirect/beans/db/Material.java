/*
 * Describes a product: its code, description, packaging, pricing attributes, functional group and
 * trade-return flag, and exposes code and description through Quantifiable. Equality, hashing and
 * sort order all rest on description alone. Materials with different ids or codes but the same
 * description therefore count as equal and sort together.
 */
package za.co.draratia.app.abidirect.beans.db;

import za.co.draratia.app.abidirect.interfaces.Quantifiable;

public class Material implements Quantifiable, Comparable<Material>{
	
	private long id;
	private String product_code;
	private String description;
	private String package_;
	private String pricing_brand;
	private String pricing_config;
	private String pricing_pack;
	private String pricing_product;
	private String pricing_type;
	private String functional_group;
	/**
	 * The trade-return flag is held as a String, not a boolean.
	 */
	private String is_trade_return;

	public Material(){}
	/**
	 * Short form for records that need only id, code and description; all packaging, pricing and
	 * grouping fields stay null.
	 */
	public Material(long id, String pc, String desc){
		this.id = id;
		this.product_code = pc;
		this.description = desc;
	}

	public Material(long id, String product_code, String description,
			String package_, String pricing_brand, String pricing_config,
			String pricing_pack, String pricing_product, String pricing_type,
			String functional_group, String is_trade_return) {
		super();
		this.id = id;
		this.product_code = product_code;
		this.description = description;
		this.package_ = package_;
		this.pricing_brand = pricing_brand;
		this.pricing_config = pricing_config;
		this.pricing_pack = pricing_pack;
		this.pricing_product = pricing_product;
		this.pricing_type = pricing_type;
		this.functional_group = functional_group;
		this.is_trade_return = is_trade_return;
	}

	@Override
	public String getDescription(){
		return description;
	}
	@Override
	public String getProductCode(){
		return product_code;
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
	public void setDescription(String description) {
		this.description = description;
	}
	
	@Override
	public String toString() {
		// Returns the description, so a Material shows by its description wherever toString is
		// used.
		return this.description;
	}
	@Override
	public boolean equals(Object o){
		// Compares descriptions only, calling equals on the other object's description and
		// ignoring id and product_code.
		if(o instanceof Material){
			return ((Material)o).description.equals(this.description);
		}
		
		return false;
	}
	@Override
	public int hashCode(){
		// Hashes the description, with 0 for null, so it agrees with equals: equal descriptions
		// always give equal hashes.
		return description == null ? 0 : description.hashCode();
	}
	@Override
	public int compareTo(Material another) {
		// Uses String.compareTo, which is case-sensitive and goes by character codes: "Beer" sorts
		// before "apple" because 'B' is 66 and 'a' is 97.
		return this.description.compareTo(another.description);
	}
	public String getPackage_() {
		return package_;
	}
	public void setPackage_(String package_) {
		this.package_ = package_;
	}
	public String getPricing_brand() {
		return pricing_brand;
	}
	public void setPricing_brand(String pricing_brand) {
		this.pricing_brand = pricing_brand;
	}
	public String getPricing_config() {
		return pricing_config;
	}
	public void setPricing_config(String pricing_config) {
		this.pricing_config = pricing_config;
	}
	public String getPricing_pack() {
		return pricing_pack;
	}
	public void setPricing_pack(String pricing_pack) {
		this.pricing_pack = pricing_pack;
	}
	public String getPricing_product() {
		return pricing_product;
	}
	public void setPricing_product(String pricing_product) {
		this.pricing_product = pricing_product;
	}
	public String getPricing_type() {
		return pricing_type;
	}
	public void setPricing_type(String pricing_type) {
		this.pricing_type = pricing_type;
	}
	public String getFunctional_group() {
		return functional_group;
	}
	public void setFunctional_group(String functional_group) {
		this.functional_group = functional_group;
	}
	public String getIs_trade_return() {
		return is_trade_return;
	}
	public void setIs_trade_return(String is_trade_return) {
		this.is_trade_return = is_trade_return;
	}
	
}
