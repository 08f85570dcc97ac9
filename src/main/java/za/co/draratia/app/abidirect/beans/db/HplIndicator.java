/*
 * Pairs a product code with its HPL indicator string under a row id. toString prints all three
 * fields in one bracketed line.
 */
package za.co.draratia.app.abidirect.beans.db;

public class HplIndicator {
	
	/********************************
	 * Variables
	 ********************************/
	
	private long id;
	private String product_code;
	private String hpl_indicator;
	
	/********************************
	 * Constructors
	 ********************************/
	
	public HplIndicator() {
	}

	/**
	 * Arguments map in order: i to id, pc to product_code and hi to hpl_indicator.
	 */
	public HplIndicator(long i, String pc, String hi) {
		this.id = i;
		this.product_code = pc;
		this.hpl_indicator = hi;
	}
	
	/********************************
	 * Get-and-Set Methods
	 ********************************/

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

	public String getHpl_indicator() {
		return hpl_indicator;
	}

	public void setHpl_indicator(String hpl_indicator) {
		this.hpl_indicator = hpl_indicator;
	}

	/********************************
	 * String Method
	 ********************************/

	@Override
	public String toString() {
	
		// For id 3, product code A1 and indicator Y this gives HplIndicator [id=3,
		// product_code=A1, hpl_indicator=Y]; a null field prints as the word null.
		return "HplIndicator [id=" + id + ", product_code=" + product_code
				+ ", hpl_indicator=" + hpl_indicator + "]";
	}
	
}
