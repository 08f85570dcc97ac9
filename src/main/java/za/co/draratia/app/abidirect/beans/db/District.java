/*
 * Holds one district record: its id, code and description, plus the id and description of its
 * region and an area string. It can be built empty and filled through setters, or built whole
 * through the six-argument constructor.
 */
package za.co.draratia.app.abidirect.beans.db;

/**
 * Shown in spinners through toString, which gives the description.
 */
public class District {

    private long id;
    /**
     * The region's id is stored next to its description, so a district carries both without a
     * separate region lookup.
     */
    private long region_id;
    private String code;
    private String description;
    private String region_description;
    private String area;

    public District() {
    }

    /**
     * Arguments are assigned in the order given, so the two longs and four strings must be passed
     * as id, regionId, code, description, regionDescription and then area. Swapping two strings
     * compiles but stores them in the wrong fields.
     */
    public District(long id, long regionId, String code, String description, String regionDescription, String area) {
        this.id = id;
        this.region_id = regionId;
        this.code = code;
        this.description = description;
        this.region_description = regionDescription;
        this.area = area;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRegion_id() {
        return region_id;
    }

    public void setRegion_id(long region_id) {
        this.region_id = region_id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRegion_description() {
        return region_description;
    }

    public void setRegion_description(String region_description) {
        this.region_description = region_description;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    @Override
    public String toString() {
        // Returns null if no description was set, since the field is returned as it stands.
        return description;
    }
}
