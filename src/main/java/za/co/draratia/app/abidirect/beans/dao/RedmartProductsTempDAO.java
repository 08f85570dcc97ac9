/*
 * Declares Room queries over the RedmartProductsTemp table, where quantity works as a running
 * count. Rows are inserted with replace on conflict and then adjusted in place by adding to or
 * subtracting from quantity, matched by product_code. The list queries return only rows whose
 * quantity is above zero.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.RedmartProductsTemp;

@Dao
public interface RedmartProductsTempDAO {
    /**
     * A conflicting row is replaced rather than causing a failure, so its previous quantity is
     * lost.
     */
    @Insert(onConflict= OnConflictStrategy.REPLACE)
    public void addProductTemp(RedmartProductsTemp products);
    @Query("SELECT redmartProductTbId, product_code, description, image_url, redmartCategory, redmartSubCategory, quantity FROM RedmartProductsTemp r where quantity > 0")
    public List<RedmartProductsTemp> getAll();
    /**
     * Unlike getAll, this matches an exact quantity, so passing 0 returns the zero-count rows the
     * other lists hide.
     */
    @Query("SELECT * FROM RedmartProductsTemp where quantity = :quantity")
    public List<RedmartProductsTemp> getAllByExample(int quantity);
    @Query("SELECT * FROM RedmartProductsTemp where quantity = :quantity")
    public RedmartProductsTemp getByExample(int quantity);
    /**
     * A null category or sub-category matches no row, because an equality with NULL is never true.
     */
    @Query("SELECT redmartProductTbId, product_code, description, image_url, redmartCategory, redmartSubCategory, quantity FROM RedmartProductsTemp r where :mainCategory = redmartCategory and  :subCategory = redmartSubCategory and quantity > 0")
    public List<RedmartProductsTemp> getProductsBySubCategory(String mainCategory, String subCategory);
    /**
     * Adds to the stored count in a single statement, with no read needed first. A product_code
     * with no row changes nothing.
     */
    @Query("update RedmartProductsTemp set quantity = quantity + :quantity where product_code = :product_code")
    public void updateRedmartProductTemp(String product_code, int quantity);
    /**
     * Subtracts from the count and also overwrites the sub-category. Rows that reach zero or below
     * drop out of the lists filtering on quantity > 0.
     */
    @Query("update RedmartProductsTemp set quantity = quantity - :quantity, redmartSubCategory = :subCategory where product_code = :product_code")
    public void updateRedmartProductTempAfterDelete(String product_code, int quantity, String subCategory);
    @Query("update RedmartProductsTemp set quantity = quantity + :quantity, redmartSubCategory = :subCategory where product_code = :product_code")
    public void updateRedmartProductTempOnProductsPage(String product_code, int quantity, String subCategory);
    /**
     * Returns an empty list, not null, when the code is absent or its count is not positive.
     */
    @Query("SELECT redmartProductTbId, product_code, description, image_url, redmartCategory, redmartSubCategory, quantity FROM RedmartProductsTemp r where product_code = :product_code and quantity > 0")
    public List<RedmartProductsTemp> productExists(String product_code);
    @Query("update RedmartProductsTemp set description = :description where product_code = :product_code")
    public void updateRedmartProductTextTemp(String product_code, String description);
    @Query("delete from RedmartProductsTemp")
    public void deleteAll();
    /**
     * Room expands :ids into one placeholder per array element.
     */
    @Query("SELECT redmartProductTbId, product_code, description, image_url, redmartCategory, redmartSubCategory, quantity FROM RedmartProductsTemp r where redmartProductTbId in(:ids)")
    public List<RedmartProductsTemp> getAllWithIds(long[] ids);
}
