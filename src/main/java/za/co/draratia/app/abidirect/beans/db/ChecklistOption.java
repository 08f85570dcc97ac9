/*
 * Holds one option with its id, a checklist_items_id value, a description, a type string and an
 * int ordering, exposed through plain accessors.
 */
package za.co.draratia.app.abidirect.beans.db;

public class ChecklistOption {

    private long id;
    private long checklist_items_id;
    private String description, type;
    private int ordering;

    public ChecklistOption() {
        // Assigning 0 matches Java's default for a long field, so the object starts the same as
        // with no assignment, and id stays 0 until set.
        id = 0;
    }

    public ChecklistOption(long id, long checklist_items_id, String description,
                           String type, int ordering) {
        this.id = id;
        this.checklist_items_id = checklist_items_id;
        this.description = description;
        this.type = type;
        this.ordering = ordering;
    }


    public long getChecklist_items_id() {
        return checklist_items_id;
    }

    public void setChecklist_items_id(long checklist_items_id) {
        this.checklist_items_id = checklist_items_id;
    }

    /**
     * This pair and getChecklist_items_id/setChecklist_items_id act on the single
     * checklist_items_id field, so both always report the same value.
     */
    public long getChecklistItemId() {
        return checklist_items_id;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public int getOrdering() {
        return ordering;
    }

    public String getType() {
        return type;
    }

    public void setChecklistItemId(long checklist_items_id) {
        this.checklist_items_id = checklist_items_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrdering(int ordering) {
        this.ordering = ordering;
    }

    public void setType(String type) {
        this.type = type;
    }

}
