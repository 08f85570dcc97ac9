/*
 * Carries ids and flags that a screen can attach to a view and read back later; every field has a
 * plain getter and setter, and nothing is validated or derived.
 */
package za.co.draratia.app.abidirect.beans;

/**
 * View tag of a checklist widget: which item and option it shows, where, and whether it is mandatory.
 */
public class WidgetMeta {

    private long checklistItemId;
    private long checklistOptionId;
    /**
     * Position is an int while the ids and the variant are longs; all of them start at 0 with the
     * default constructor.
     */
    private int position;
    private long variant;
    /**
     * Defaults to false, so a widget is optional unless setMandatory(true) is called.
     */
    private boolean mandatory;

    public WidgetMeta() {
    }

    public long getChecklistItemId() {
        return checklistItemId;
    }

    public void setChecklistItemId(long checklistItemId) {
        this.checklistItemId = checklistItemId;
    }

    public long getChecklistOptionId() {
        return checklistOptionId;
    }

    public void setChecklistOptionId(long checklistOptionId) {
        this.checklistOptionId = checklistOptionId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public long getVariant() {
        return variant;
    }

    public void setVariant(long variant) {
        this.variant = variant;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }
}
