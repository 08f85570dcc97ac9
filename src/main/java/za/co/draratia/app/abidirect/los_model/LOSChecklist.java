/*
 * Holds a checklist record as public fields with matching getters and setters, and no method
 * checks or converts a value. The integer fields default to zero when never set, and
 * default_all_customers and class_of_trade stay plain ints whose meaning is left to the code that
 * reads them.
 */
package za.co.draratia.app.abidirect.los_model;

/**
 * One LOSChecklist row. The public fields use the column names, which are also the JSON keys.
 */
public class LOSChecklist {

    public int id;
    public String description;
    public int default_all_customers;
    public int class_of_trade;
    /**
     * Both dates are kept as strings in whatever form the source gives; nothing here parses or
     * compares them, so any date logic is up to the caller.
     */
    public String effective_date;
    public String expiry_date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDefault_all_customers() {
        return default_all_customers;
    }

    public void setDefault_all_customers(int default_all_customers) {
        this.default_all_customers = default_all_customers;
    }

    public int getClass_of_trade() {
        return class_of_trade;
    }

    public void setClass_of_trade(int class_of_trade) {
        this.class_of_trade = class_of_trade;
    }

    public String getEffective_date() {
        return effective_date;
    }

    public void setEffective_date(String effective_date) {
        this.effective_date = effective_date;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }
}
