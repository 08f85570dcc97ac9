/*
 * Holds a product code and description under a row id, and exposes the code through the
 * Quantifiable interface.
 */
package za.co.draratia.app.abidirect.beans.db;

import za.co.draratia.app.abidirect.interfaces.Quantifiable;

public class ProductUllage implements Quantifiable {
	private long id;
	private String product_code;
	private String description;

	public ProductUllage() {
	}

	/**
	 * Leaves id at 0; a caller that needs it sets it afterwards.
	 */
	public ProductUllage(String product_code, String description) {
		this.product_code = product_code;
		this.description = description;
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

	/**
	 * Returns the same field as getProduct_code, so both names always agree.
	 */
	@Override
	public String getProductCode() {
		return product_code;
	}
}
