/*
 * Data holder for one option of a checklist item, with public fields, getter and setter pairs and
 * a CREATE TABLE statement for its table.
 */
package za.co.draratia.app.abidirect.los_model;

public class LOSChecklistOption {

    /**
     * checklist_item_id ties each option row to a row id in the checklist_item table.
     */
    public static String createTable = "CREATE TABLE checklist_option (id integer PRIMARY KEY, checklist_item_id integer, description text, ordering integer, option_description text)";

    private static final long serialVersionUID = -4890435749130797562L;
    /**
     * These type codes are ints, unlike the string type codes in LOSChecklistItem.
     */
    public static final int TYPE_TEXT     = 1;
    public static final int TYPE_CHECKBOX = 2;
    public static final int TYPE_RADIO    = 3;

    public int id;
    public int checklist_item_id;
    public String description;
    public String option_description;
    public int ordering;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The accessor names say checklist_items_id, but the pair reads and writes the
     * checklist_item_id field, whose name matches the column.
     */
    public int getChecklist_items_id() {
        return checklist_item_id;
    }

    public void setChecklist_items_id(int checklist_items_id) {
        this.checklist_item_id = checklist_items_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOption_description() {
        return option_description;
    }

    public void setOption_description(String option_description) {
        this.option_description = option_description;
    }

    public int getOrdering() {
        return ordering;
    }

    public void setOrdering(int ordering) {
        this.ordering = ordering;
    }
}
