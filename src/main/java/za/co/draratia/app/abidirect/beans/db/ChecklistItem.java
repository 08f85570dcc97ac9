/*
 * Holds one checklist entry with its id, a checklist_id value, a header, a description, a numeric
 * sort position and an int mandatory value.
 */
package za.co.draratia.app.abidirect.beans.db;

public class ChecklistItem {

    private long id;
    private long checklist_id;
    private String header;
    private String description;
    private long ordering;
    /**
     * Stored as an int rather than a boolean, so callers test it as a number.
     */
    private int mandatory;

    /**
     * Leaves numbers at 0 and strings null until the setters fill them.
     */
    public ChecklistItem() {

    }

    public ChecklistItem(long id, long checklist_id, String header,
                         String description, long ordering, int mandatory) {
        this.id = id;
        this.checklist_id = checklist_id;
        this.header = header;
        this.description = description;
        this.ordering = ordering;
        this.mandatory = mandatory;
    }

    public long getChecklist_id() {
        return checklist_id;
    }

    public void setChecklist_id(long checklist_id) {
        this.checklist_id = checklist_id;
    }

    /**
     * getChecklistId/setChecklistId and getChecklist_id/setChecklist_id share the checklist_id
     * field, so a value set through either pair is read back by both.
     */
    public long getChecklistId() {
        return checklist_id;
    }

    public String getDescription() {
        return description;
    }

    public String getHeader() {
        return header;
    }

    public long getId() {
        return id;
    }

    public int getMandatory() {
        return mandatory;
    }

    public long getOrdering() {
        return ordering;
    }

    public void setChecklistId(long checklist_id) {
        this.checklist_id = checklist_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMandatory(int mandatory) {
        this.mandatory = mandatory;
    }

    public void setOrdering(long ordering) {
        this.ordering = ordering;
    }

}
