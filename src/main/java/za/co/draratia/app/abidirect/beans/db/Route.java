/*
 * Holds a route with its description, an int handle, a sales sector and the description of its
 * region, under a numeric id.
 */
package za.co.draratia.app.abidirect.beans.db;

/**
 * Shown in a spinner through toString, which gives the description (null for the empty placeholder).
 */
public class Route {

    private long id;
    private String description;
    /**
     * handle is an int kept apart from the long id; nothing here derives one from the other.
     */
    private int handle;
    private String salesSector;
    /**
     * The region is kept as its description text, not as a Region object or id.
     */
    private String regionDescription;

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

    public int getHandle() {
        return handle;
    }

    public void setHandle(int handle) {
        this.handle = handle;
    }

    public String getSalesSector() {
        return salesSector;
    }

    public void setSalesSector(String salesSector) {
        this.salesSector = salesSector;
    }

    public String getRegionDescription() {
        return regionDescription;
    }

    public void setRegionDescription(String regionDescription) {
        this.regionDescription = regionDescription;
    }

    @Override
    public String toString() {
        return description;
    }
}
