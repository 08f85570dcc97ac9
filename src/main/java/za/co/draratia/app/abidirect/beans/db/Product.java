/*
 * Represents a catalogue item with an id, a code, a description, three group-related numbers and
 * an int indicator, and plugs into sorting, hashing and the project's Quantifiable and Orderable
 * interfaces. Its identity for equals, hashCode and compareTo is the description alone, so two
 * items with different ids or codes but the same description count as equal and sort side by side.
 */
package za.co.draratia.app.abidirect.beans.db;

import za.co.draratia.app.abidirect.interfaces.Orderable;
import za.co.draratia.app.abidirect.interfaces.Quantifiable;

public class Product  implements Comparable<Product>, Quantifiable, Orderable {

	private long id;
	private String product_code;
	private String description;
	private long grouping_id;
	private long products_listings_group_id;
	private long product_exclusion_group_id;
	private int hplIndicator;

	public Product() {
	}
	
	/**
	 * products_listings_group_id isn't taken here and stays 0 until setProducts_listings_group_id
	 * runs.
	 */
	public Product(long id, 
                   String product_code,
                   String description, 
                   long grouping_id, 
                   long product_exclusion_group_id,
                   int hplIndicator) {
		super();
		this.id = id;
		this.product_code = product_code;
		this.description = description;
		this.grouping_id = grouping_id;
		this.product_exclusion_group_id = product_exclusion_group_id;
		this.hplIndicator = hplIndicator;
	}

	public long getId() {
		return id;
	}

	public String getDescription() {
		return description;
	}
	
	/**
	 * Reads the same product_code field as getProduct_code; both names return one value.
	 */
	public String getProductCode() {
		return product_code;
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

	public long getGrouping_id() {
		return grouping_id;
	}

	public void setGrouping_id(long grouping_id) {
		this.grouping_id = grouping_id;
	}

	public long getProducts_listings_group_id() {
		return products_listings_group_id;
	}

	public void setProducts_listings_group_id(long products_listings_group_id) {
		this.products_listings_group_id = products_listings_group_id;
	}

	public long getProduct_exclusion_group_id() {
		return product_exclusion_group_id;
	}

	public void setProduct_exclusion_group_id(long product_exclusion_group_id) {
		this.product_exclusion_group_id = product_exclusion_group_id;
	}

	public int getHplIndicator() {
		return hplIndicator;
	}

	public void setHplIndicator(int hplIndicator) {
		this.hplIndicator = hplIndicator;
	}
	
	/**
	 * For example, code "P1" with description "Item" prints as "P1=Item".
	 */
	public String toString() {
		return String.format("%s=%s", product_code, description);
	}

	/**
	 * Compares descriptions only, case-sensitively; this product's description must be non-null,
	 * while a null or non-Product argument simply returns false because instanceof fails.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof Product) {
			return this.description.equals(((Product) o).description);
		}
		return false;
	}

	/**
	 * Returns 0 for a null description, otherwise the description's hash, so equal descriptions
	 * always give equal hashes.
	 */
	@Override
	public int hashCode() {
		return description == null ? 0 : description.hashCode();
	}
	
	/**
	 * Orders by the descriptions' natural String order, char value by char value, so "Zeta" sorts
	 * before "alpha"; both descriptions must be non-null.
	 */
	@Override
	public int compareTo(Product another) {
		return this.description.compareTo(another.description);
	}

	@Override
	public double getPrice() {
		return 50.0d;
	}
}
