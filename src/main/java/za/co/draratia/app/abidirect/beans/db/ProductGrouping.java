package za.co.draratia.app.abidirect.beans.db;

import za.co.draratia.app.abidirect.interfaces.Quantifiable;

/**
 * Equality rests on id alone. description and return_type_id are ignored.
 */
public class ProductGrouping implements Quantifiable {
    private long id;
    
    private String description;
    
    private long return_type_id;

    /**
     * 
     */
    public ProductGrouping() {
        // Defaults give id 0, so any two groupings built this way compare equal.
        this ( 0l, null, 0l );
    }
    
    
    /**
     * @param id
     * @param description
     * @param return_type_id
     */
    public ProductGrouping(long id, String description, long return_type_id) {
        super();
        this.id = id;
        this.description = description;
        this.return_type_id = return_type_id;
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
     * @return the description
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
        // The description doubles as the product code, so both Quantifiable getters return the
        // same string.
        return description;
    }


    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return the return_type_id
     */
    public long getReturn_type_id() {
        return return_type_id;
    }

    /**
     * @param return_type_id the return_type_id to set
     */
    public void setReturn_type_id(long return_type_id) {
        this.return_type_id = return_type_id;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        // instanceof also accepts subclasses, so a subclass instance with the same id matches too.
        if ( o instanceof ProductGrouping )  {
            ProductGrouping pg = (ProductGrouping) o;
            return ( pg.id == this.id );
        }
        return false;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        return (int) ( id ^ ( id >>> 32 ) );
    }
}
