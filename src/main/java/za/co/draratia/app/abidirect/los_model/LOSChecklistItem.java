/*
 * Data holder for one checklist item, with public fields, matching getter and setter pairs, a
 * CREATE TABLE statement for its table and string constants naming answer input types. A list of
 * LOSChecklistOption objects can be attached to an item through LOSChecklistOptions.
 */
package za.co.draratia.app.abidirect.los_model;

import java.util.List;

public class LOSChecklistItem {

    /**
     * The table has a group_description column that no field here holds. LOSChecklistOptions has
     * no column; options live in their own table, keyed by checklist_item_id.
     */
    public static String createTable = "CREATE TABLE checklist_item (id integer PRIMARY KEY, checklist_id integer, description text, mandatory integer, ordering integer, group_description text)";

    private static final long serialVersionUID = 1068358062596408984L;

    /**
     * These are the values the type constants carry. TYPE_DOUBLE is "decimal" and TYPE_INT is
     * "number", so input must be compared against the values, not the constant names.
     */
    public final static String TYPE_TEXT = "text";
    public final static String TYPE_DOUBLE = "decimal";
    public final static String TYPE_INT = "number";
    public final static String TYPE_SELECT = "select";
    public final static String TYPE_RADIO = "radio";
    public final static String TYPE_CHECKBOX = "checkbox";
    public final static String TYPE_IMAGE = "photo";
    public final static String TYPE_BARCODE = "barcode";
    public final static String TYPE_DATE = "date";
    public final static String TYPE_TIME = "time";
    public final static String TYPE_TEXT_AREA = "textarea";
    public final static String TYPE_SIGNATURE = "signature";
    public final static String TYPE_GPS = "gps";


    /**
     * id maps to the primary key, and checklist_id holds the id of the checklist that owns the
     * item.
     */
    public int id;
    public int checklist_id;
    public String description;
    public int ordering;
    /**
     * mandatory is an int so that it matches the integer column in createTable.
     */
    public int mandatory;

    public List<LOSChecklistOption> LOSChecklistOptions;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getChecklist_id() {
        return checklist_id;
    }

    public void setChecklist_id(int checklist_id) {
        this.checklist_id = checklist_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getOrdering() {
        return ordering;
    }

    public void setOrdering(int ordering) {
        this.ordering = ordering;
    }

    public int getMandatory() {
        return mandatory;
    }

    public void setMandatory(int mandatory) {
        this.mandatory = mandatory;
    }

    public List<LOSChecklistOption> getLOSChecklistOptions() {
        return LOSChecklistOptions;
    }

    public void setLOSChecklistOptions(List<LOSChecklistOption> LOSChecklistOptions) {
        this.LOSChecklistOptions = LOSChecklistOptions;
    }
}
