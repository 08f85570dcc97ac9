/*
 * Describes a catalogue product with a code, description, image URL, category, subcategory and
 * order quantity, usable as a Quantifiable and an Orderable. Equality, hashing and sorting use the
 * description only, so two products with the same description but different codes count as one in
 * sets and maps. Neither constructor sets the quantity, so it starts at 0.
 */
package za.co.draratia.app.abidirect.beans.db;

import za.co.draratia.app.abidirect.interfaces.Orderable;
import za.co.draratia.app.abidirect.interfaces.Quantifiable;

public class RedmartProducts implements Comparable<RedmartProducts>, Quantifiable, Orderable {
	
    private long id;

    private String product_code;
    
    private String description;
    
    
    private String image_url;
    
    private String redmartCategory;
    
    private int quantity;
    
    private String redmartSubCategory;

	/**
	 * Sets every field to null or 0, ready to fill through setters.
	 */
	public RedmartProducts(){
        this(0l, null, null, null,null,null);
    }
    
    

	/**
     * @param id
     * @param product_code
     * @param description
     */
    public RedmartProducts(long id, String product_code, String description,String image_url,String redmartCategory,String redmartSubCategory) {
        super();
        this.id = id;
        this.product_code = product_code;
        this.description = description;
        this.image_url = image_url;
        this.redmartCategory = redmartCategory;
        this.redmartSubCategory = redmartSubCategory;
    }


    /* (non-Javadoc)
     * @see za.co.draratia.app.abidirect.interfaces.Quantifiable#getDescription()
     */
    @Override
    public String getDescription() {
        return description;
    }


    /* (non-Javadoc)
     * @see za.co.draratia.app.abidirect.interfaces.Quantifiable#getProductCode()
     */
    @Override
    public String getProductCode() {
        return product_code;
    }


    /**
     * @return the id
     */
    public long getId() {
        return id;
    }


    /**
     * @param id the id to set
     */
    public void setId(long id) {
        this.id = id;
    }


    /**
     * @return the product_code
     */
    public String getProduct_code() {
        return product_code;
    }


    /**
     * @param product_code the product_code to set
     */
    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }


    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }
    
  
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Example: code "A1" and description "Cola" give "A1=Cola", with no spaces, unlike
        // ProductLayer.
        return String.format("%s=%s", product_code, description);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof RedmartProducts){
            // Example: "Cola 330ml" with code "A1" equals "Cola 330ml" with code "B2". The
            // description of this instance must be set.
            return this.description.equals(((RedmartProducts)o).description);
        }       
        return false;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // A null description hashes to 0. Otherwise the hash matches the description-only test in
        // equals.
        return description == null ? 0 : description.hashCode();
    }

    /* (non-Javadoc)
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    @Override
    public int compareTo(RedmartProducts another) {
        // For non-null descriptions, compareTo returns 0 exactly when equals is true, so sorted
        // and hashed collections agree.
        return this.description.compareTo(another.description);
    }



	public String getImage_url() {
		return image_url;
	}



	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}



	public String getRedmartCategory() {
		return redmartCategory;
	}



	public void setRedmartCategory(String redmartCategory) {
		this.redmartCategory = redmartCategory;
	}



	/**
	 * @return the quantity
	 */
	public int getQuantity() {
		return quantity;
	}



	/**
	 * @param quantity the quantity to set
	 */
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}



	/**
	 * @return the redmartSubCategory
	 */
	public String getRedmartSubCategory() {
		return redmartSubCategory;
	}



	/**
	 * @param redmartSubCategory the redmartSubCategory to set
	 */
	public void setRedmartSubCategory(String redmartSubCategory) {
		this.redmartSubCategory = redmartSubCategory;
	}



	/**
	 * Returns the constant 50.00 for every instance, whatever its code, category or quantity.
	 */
	@Override
	public double getPrice()
	{
		return 50.00;
	}
	
	

}
