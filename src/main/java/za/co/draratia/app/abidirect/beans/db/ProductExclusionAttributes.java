/*
 * Holds one name and value attribute of a product exclusion, with two identifiers: a numeric _id
 * and a text id.
 */
package za.co.draratia.app.abidirect.beans.db;

public class ProductExclusionAttributes {

    /**
     * _id and id are separate fields with separate accessors, get_id and getId; setting one never
     * changes the other.
     */
    private long _id;
    private String id;
    /**
     * product_exclusion_id is text, while the id of ProductExclusion is a long, so linking the two
     * needs a conversion.
     */
    private String product_exclusion_id;
    private String attribute_name;
    private String attribute_value;

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProduct_exclusion_id() {
        return product_exclusion_id;
    }

    public void setProduct_exclusion_id(String product_exclusion_id) {
        this.product_exclusion_id = product_exclusion_id;
    }

    public String getAttribute_name() {
        return attribute_name;
    }

    public void setAttribute_name(String attribute_name) {
        this.attribute_name = attribute_name;
    }

    public String getAttribute_value() {
        return attribute_value;
    }

    public void setAttribute_value(String attribute_value) {
        this.attribute_value = attribute_value;
    }
}
