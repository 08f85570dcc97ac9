/*
 * Describes one checklist: an id, a description, three flags held as strings (compulsory,
 * include_in_adherence, has_score) and two numeric values, generic and complete. Beyond accessors,
 * its only behaviour is a toString that returns the description alone.
 */
package za.co.draratia.app.abidirect.beans.db;

public class Checklist {
    private String compulsory;
    private long id;
    private String description;
    private String include_in_adherence;
    /**
     * generic and complete are longs while the other flags are Strings, so callers compare these
     * two as numbers and the rest as text.
     */
    private long generic, complete;

    private String has_score;

    public Checklist() {

    }

    /**
     * Argument order differs from field order: compulsory comes fourth, after
     * include_in_adherence, so positional calls must follow this signature rather than the field
     * list.
     */
    public Checklist(long id, String description, String include_in_adherence,
                     String compulsory, long generic, long complete, String has_score) {
        this.id = id;
        this.description = description;
        this.include_in_adherence = include_in_adherence;
        this.compulsory = compulsory;
        this.generic = generic;
        this.complete = complete;
        this.has_score = has_score;
    }

    public String getInclude_in_adherence() {
        return include_in_adherence;
    }

    public void setInclude_in_adherence(String include_in_adherence) {
        this.include_in_adherence = include_in_adherence;
    }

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

    /**
     * Shares the include_in_adherence field with getInclude_in_adherence and
     * setInclude_in_adherence, so both naming styles always return the same value.
     */
    public String getIncludeInAdherence() {
        return include_in_adherence;
    }

    public void setIncludeInAdherence(String include_in_adherence) {
        this.include_in_adherence = include_in_adherence;
    }

    public String getCompulsory() {
        return compulsory;
    }

    public void setCompulsory(String compulsory) {
        this.compulsory = compulsory;
    }

    public long getGeneric() {
        return generic;
    }

    public void setGeneric(long generic) {
        this.generic = generic;
    }

    public long getComplete() {
        return complete;
    }

    public void setComplete(long complete) {
        this.complete = complete;
    }

    public String getHas_score() {
        return has_score;
    }

    public void setHas_score(String has_score) {
        this.has_score = has_score;
    }

    /**
     * Returns only the description, or null if it was never set, so any text produced through
     * toString shows just that string.
     */
    @Override
    public String toString() {
        return description;
    }
}
