/*
 * Plain holder for one order-history line: an account, a product code and a quantity, under a row
 * id.
 */
package za.co.draratia.app.abidirect.beans.db;

public class OrderHistory {

    private long id;
    /**
     * The account is a String here, unlike the long account in beans such as OutletListing, so
     * matching the two needs a conversion.
     */
    private String account;
    private long quantity;
    private String product_code;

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

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }
}
