/*
 * Holds a call type and a date as strings; the type can only be set through the two-argument
 * constructor, while the date also has a setter.
 */
package za.co.draratia.app.abidirect.beans;

/**
 * A planned call date and its type.
 */
public class FutureCallDates {

    private String type;
    private String date;

    public FutureCallDates() {
    }

    public FutureCallDates(String type, String date) {
        this.type = type;
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
