/*
 * Mutable record for one outlet search hit: a numeric account number plus five text fields, each
 * with a plain getter and setter and no checks.
 */
package za.co.draratia.app.abidirect.beans;

/**
 * One outlet found by an outlet search.
 */
public class OutletSearchResult {

    /**
     * Stored as a long, so a default-constructed result reports account 0 until setAccountNumber
     * runs.
     */
    private long accountNumber;
    private String outletName;
    private String address;
    private String salesSector;
    /**
     * Text fields start as null with the default constructor.
     */
    private String indicatory;
    private String los_name;

    public OutletSearchResult() {
    }

    public long getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(long accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getOutletName() {
        return outletName;
    }

    public void setOutletName(String outletName) {
        this.outletName = outletName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSalesSector() {
        return salesSector;
    }

    public void setSalesSector(String salesSector) {
        this.salesSector = salesSector;
    }

    public String getIndicatory() {
        return indicatory;
    }

    public void setIndicatory(String indicatory) {
        this.indicatory = indicatory;
    }

    /**
     * Accessor names keep the underscore of the field name as it stands.
     */
    public String getLos_name() {
        return los_name;
    }

    public void setLos_name(String los_name) {
        this.los_name = los_name;
    }
}
