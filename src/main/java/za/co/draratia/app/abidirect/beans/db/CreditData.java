/*
 * Holds credit figures for one id, namely available credit, credit limit, a credit stamp and a
 * blocking status, each stored as text.
 */
package za.co.draratia.app.abidirect.beans.db;

public class CreditData {

    private long id;

    /**
     * The amounts are Strings rather than numbers, so a caller doing arithmetic or comparison must
     * parse them first and deal with null or non-numeric text.
     */
    private String available_credit, credit_limit, credit_stamp, blocking_status;

    public CreditData() {
    }

    /**
     * Arguments set the fields in declaration order; the no-arg constructor leaves all four
     * strings null and id 0.
     */
    public CreditData(long id, String available_credit, String credit_limit, String credit_stamp, String blocking_status) {
        this.id = id;
        this.available_credit = available_credit;
        this.credit_limit = credit_limit;
        this.credit_stamp = credit_stamp;
        this.blocking_status = blocking_status;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAvailable_credit() {
        return available_credit;
    }

    public void setAvailable_credit(String available_credit) {
        this.available_credit = available_credit;
    }

    public String getCredit_limit() {
        return credit_limit;
    }

    public void setCredit_limit(String credit_limit) {
        this.credit_limit = credit_limit;
    }

    public String getCredit_stamp() {
        return credit_stamp;
    }

    public void setCredit_stamp(String credit_stamp) {
        this.credit_stamp = credit_stamp;
    }

    public String getBlocking_status() {
        return blocking_status;
    }

    public void setBlocking_status(String blocking_status) {
        this.blocking_status = blocking_status;
    }
}
