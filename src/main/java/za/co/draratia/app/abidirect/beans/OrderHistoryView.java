/*
 * Mutable record of one past order, with getters and setters for the id, both dates, the reference
 * and the case count, none of which are validated.
 */
package za.co.draratia.app.abidirect.beans;

/**
 * One past order as listed by the order history screens.
 */
public class OrderHistoryView {

    private long id;
    /**
     * Order and delivery dates are strings, stored exactly as given.
     */
    private String orderDate;
    private String deliveryDate;
    private String myCCBAref;
    /**
     * The case count is an int and starts at 0 when the default constructor is used.
     */
    private int numCases;

    public OrderHistoryView() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getMyCCBAref() {
        return myCCBAref;
    }

    public void setMyCCBAref(String myCCBAref) {
        this.myCCBAref = myCCBAref;
    }

    public int getNumCases() {
        return numCases;
    }

    public void setNumCases(int numCases) {
        this.numCases = numCases;
    }
}
