/*
 * Extends the catalogue product shape with a quantity, an outlet number and a free-text field, as
 * a Quantifiable and Orderable entry. The full constructor fills every field, while a two-argument
 * constructor fills only the category and subcategory, leaving a placeholder with no description.
 * Equality, hashing and ordering all key on the description, and the price is fixed.
 */
package za.co.draratia.app.abidirect.beans.db;

import za.co.draratia.app.abidirect.interfaces.Orderable;
import za.co.draratia.app.abidirect.interfaces.Quantifiable;

public class RedmartProductsTemp implements Comparable<RedmartProductsTemp>, Quantifiable, Orderable {
	
    private long id;

    private String product_code;
    
    private String description;
    
    private String image_url;
    
    private String redmartCategory;
    
    private int qty;
    
    private long outletNumber;
    
    private String redmartSubCategory;
    
    
    /**
     * Delegates with qty 0, outlet number 0 and every string null.
     */
    public RedmartProductsTemp(){
        this(0l, null, null, null,null,null,0,0l,null);
    }
    
    

	/**
     * 
     * @param id
     * @param product_code
     * @param description
     * @param image_url
     * @param redmartCategory
     * @param redmartSubCategory
     * @param qty
     * @param outletNumber
     */
    public RedmartProductsTemp(long id, String product_code, String description,String image_url,String redmartCategory,String redmartSubCategory,int qty,long outletNumber,String product_text) {
        super();
        this.id = id;
        this.product_code = product_code;
        this.description = description;
        this.image_url = image_url;
        this.redmartCategory = redmartCategory;
        this.redmartSubCategory = redmartSubCategory;
        this.qty = qty;
        this.outletNumber = outletNumber;
        // product_text is declared further down but has no initializer, so this assignment is the
        // value it holds after construction.
        this.product_text = product_text;
    }
    
    /**
     * sub constructor
     * @param redmartCategory
     * @param redmartSubCategory
     */
    public RedmartProductsTemp(String redmartCategory, String redmartSubCategory) {
        // Sets only the category and subcategory. The id, qty and outlet number stay 0 and the
        // strings stay null, so equals and compareTo on such an instance need a description set
        // first.
        super();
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
        // Example: code "A1" and description "Cola" give "A1=Cola".
        return String.format("%s=%s", product_code, description);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof RedmartProductsTemp){
            // Example: entries for outlet 101 and outlet 202 with description "Cola" are equal,
            // since qty, outlet number and code play no part.
            return this.description.equals(((RedmartProductsTemp)o).description);
        }       
        return false;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // A null description hashes to 0, keeping hashCode in line with the description-only
        // equals.
        return description == null ? 0 : description.hashCode();
    }

    /* (non-Javadoc)
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    @Override
    public int compareTo(RedmartProductsTemp another) {
        // Uses case-sensitive lexicographic order on the description, the same field that equals
        // and hashCode use.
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
	 * @return the qty
	 */
	public int getQty() {
		return qty;
	}



	/**
	 * @param qty the qty to set
	 */
	public void setQty(int qty) {
		this.qty = qty;
	}



	/**
	 * @return the outletNumber
	 */
	public long getOutletNumber() {
		return outletNumber;
	}



	/**
	 * @param outletNumber the outletNumber to set
	 */
	public void setOutletNumber(long outletNumber) {
		this.outletNumber = outletNumber;
	}
	
	
	



	public String getProduct_text() {
		return product_text;
	}



	public void setProduct_text(String product_text) {
		this.product_text = product_text;
	}



    /**
     * Free text passed as the last argument of the full constructor. The no-argument constructor
     * leaves it null.
     */
    private String product_text;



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
	 * Fixed at 50.00 for every entry, independent of qty or outlet number.
	 */
	@Override
	public double getPrice()
	{
		return 50.00;
	}
	
	

}
