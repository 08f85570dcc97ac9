/*
 * Plain holder for one exclusion record: a numeric _id plus string id, name, type and exclusion
 * string, read and written only through getters and setters. With no constructor declared, Java
 * supplies the no-argument one, so every field starts as 0 or null until set.
 */
package za.co.draratia.app.abidirect.beans.db;

public class ExcludedAttributes {
    private long _id;
    private String exclusion_id;
    private String exclusion_name;
    private String exclusion_type;
    private String exclusion_string;

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public String getExclusion_id() {
        return exclusion_id;
    }

    public void setExclusion_id(String exclusion_id) {
        this.exclusion_id = exclusion_id;
    }

    public String getExclusion_name() {
        return exclusion_name;
    }

    public void setExclusion_name(String exclusion_name) {
        this.exclusion_name = exclusion_name;
    }

    public String getExclusion_type() {
        return exclusion_type;
    }

    public void setExclusion_type(String exclusion_type) {
        this.exclusion_type = exclusion_type;
    }

    public String getExclusion_string() {
        return exclusion_string;
    }

    public void setExclusion_string(String exclusion_string) {
        this.exclusion_string = exclusion_string;
    }
}
