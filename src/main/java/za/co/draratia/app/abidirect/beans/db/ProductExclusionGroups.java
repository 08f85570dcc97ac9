/*
 * Plain holder tying an account to an exclusion group number under a row id; all three fields are
 * longs that read 0 until set and are stored without checks.
 */
package za.co.draratia.app.abidirect.beans.db;

public class ProductExclusionGroups {

    private long id;
    private long exclusion_group;
    private long account;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getExclusion_group() {
        return exclusion_group;
    }

    public void setExclusion_group(long exclusion_group) {
        this.exclusion_group = exclusion_group;
    }

    public long getAccount() {
        return account;
    }

    public void setAccount(long account) {
        this.account = account;
    }
}
