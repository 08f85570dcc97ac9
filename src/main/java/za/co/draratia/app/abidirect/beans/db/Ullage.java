/*
 * Holds one ullage line for an order: the order id, a product code, a quantity and a reason code.
 */
package za.co.draratia.app.abidirect.beans.db;

public class Ullage {

    private long id;
    private long orderId;
    private String productCode;
    /**
     * quantity is an int that reads 0 until set and is stored without range checks.
     */
    private int quantity;
    /**
     * reasonCode is the code as text, not a ReasonCode object or its long id, so the id-based
     * equals of ReasonCode does not apply to it.
     */
    private String reasonCode;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }
}
