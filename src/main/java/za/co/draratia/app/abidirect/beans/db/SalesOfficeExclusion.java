/*
 * Holds one exclusion row as four int fields: an id, a sales office, a delivery location and a
 * products value. Each field has a plain getter and setter and starts at 0.
 */
package za.co.draratia.app.abidirect.beans.db;

/** 
 * <p> This class represents a SalesOfficeExclusion </p>
 * 
 */
public class SalesOfficeExclusion { 
	private int id;
	
	private int sales_office;
	
	private int delivery_location;
	
	private int products;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getSales_office() {
		return sales_office;
	}
	public void setSales_office(int sales_office) {
		this.sales_office = sales_office;
	}
	public int getDelivery_location() {
		return delivery_location;
	}
	public void setDelivery_location(int delivery_location) {
		this.delivery_location = delivery_location;
	}
	public int getProducts() {
		return products;
	}
	public void setProducts(int products) {
		this.products = products;
	}

}
