/*
 * Holds one delivery date record: a numeric id plus an account, date and type, all stored as
 * strings. The setters copy values in without parsing or validation, so the text format of the
 * date is up to callers.
 */
package za.co.draratia.app.abidirect.beans.db;

public class DeliveryDate {

    private long id;
    private String account;
    private String date;
    private String type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
