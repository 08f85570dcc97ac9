/*
 * Plain holder for a return type with a numeric id and a description, both set without checks.
 */
package za.co.draratia.app.abidirect.beans.db;

public class ReturnType {

    private long id;
    private String description;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
