/*
 * Holds an order reference number, an account and a date, all as text, under a numeric id.
 */
package za.co.draratia.app.abidirect.beans.db;

public class RedmartOrders {

    private long id;
    private String reference_no;
    private String account;
    /**
     * date is a raw string; nothing here parses it or fixes its format.
     */
    private String date;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getReference_no() {
        return reference_no;
    }

    public void setReference_no(String reference_no) {
        this.reference_no = reference_no;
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
}
