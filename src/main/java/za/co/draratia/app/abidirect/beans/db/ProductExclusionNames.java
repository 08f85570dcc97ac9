/*
 * Plain holder pairing an attribute name with a field name under a numeric id; both names are
 * stored as given.
 */
package za.co.draratia.app.abidirect.beans.db;

public class ProductExclusionNames {

    private long id;
    private String attribute_name;
    /**
     * Nothing here looks up or applies field_name; the pairing is only carried.
     */
    private String field_name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAttribute_name() {
        return attribute_name;
    }

    public void setAttribute_name(String attribute_name) {
        this.attribute_name = attribute_name;
    }

    public String getField_name() {
        return field_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }
}
