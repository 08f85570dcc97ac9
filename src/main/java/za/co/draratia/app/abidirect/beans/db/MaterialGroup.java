/*
 * Plain holder for a material group, keyed by a text id rather than a number, with a description;
 * the setters do no checks.
 */
package za.co.draratia.app.abidirect.beans.db;

public class MaterialGroup {

    private String id;
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
