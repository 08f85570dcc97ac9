/*
 * Plain holder for a product exclusion: a row id, a product id and a product code.
 */
package za.co.draratia.app.abidirect.beans.db;

public class ProductExclusion {

    private long id;
    private long product_id;
    /**
     * product_code is a long here, while most other beans hold product codes as strings, so
     * leading zeros are not kept.
     */
    private long product_code;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public long getProduct_code() {
        return product_code;
    }

    public void setProduct_code(long product_code) {
        this.product_code = product_code;
    }
}
