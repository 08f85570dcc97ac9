/*
 * Plain holder pairing a product code with a district and a block, plus a numeric row id; the
 * accessors only copy values and accept null.
 */
package za.co.draratia.app.abidirect.beans.db;

public class MaterialStock {

    private long id;
    private String product_code;
    /**
     * District and block are kept as free text; nothing here ties them to a Region or Route
     * object.
     */
    private String district;
    private String block;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }
}
