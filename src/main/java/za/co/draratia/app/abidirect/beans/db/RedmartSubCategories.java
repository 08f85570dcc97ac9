/*
 * Holds a sub-category and its category under a numeric id.
 */
package za.co.draratia.app.abidirect.beans.db;

public class RedmartSubCategories {

    private long id;
    /**
     * category is held as text, not as the long id that RedmartCategories uses, so matching the
     * two needs a conversion or a text match.
     */
    private String category;
    private String subCategory;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }
}
