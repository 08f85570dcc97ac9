/*
 * Plain mutable record for one cooler repair entry: eleven text fields, each with a getter and a
 * setter that store and return the value unchanged, and a no-argument constructor so the object
 * can be built empty and filled field by field.
 */
package za.co.draratia.app.abidirect.beans;

/**
 * One cooler repair request and its SAP status, as listed by the cooler history screen.
 */
public class CoolerRepairHistory {

    private String assetNumber;
    private String coding;
    private String colourCode;
    private String employeeNumber;
    private String failureReason;
    private String faultDescription;
    private String nfsaId;
    /**
     * Dates are kept as text, so their format is whatever the setter was given, and nothing here
     * parses or checks it.
     */
    private String reportDate;
    /**
     * Kept as a string, so any leading zeros in the number are preserved exactly as given.
     */
    private String sapNotificationNumber;
    /**
     * Like reportDate, held as a string with no ordering or format rule applied.
     */
    private String sapResponseDate;
    private String sapStatus;

    /**
     * Leaves every field null until its setter runs, so readers of a partly filled entry must
     * allow for null.
     */
    public CoolerRepairHistory() {
    }

    public String getAssetNumber() {
        return assetNumber;
    }

    public void setAssetNumber(String assetNumber) {
        this.assetNumber = assetNumber;
    }

    public String getCoding() {
        return coding;
    }

    public void setCoding(String coding) {
        this.coding = coding;
    }

    public String getColourCode() {
        return colourCode;
    }

    public void setColourCode(String colourCode) {
        this.colourCode = colourCode;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    public String getFaultDescription() {
        return faultDescription;
    }

    public void setFaultDescription(String faultDescription) {
        this.faultDescription = faultDescription;
    }

    public String getNfsaId() {
        return nfsaId;
    }

    public void setNfsaId(String nfsaId) {
        this.nfsaId = nfsaId;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getSapNotificationNumber() {
        return sapNotificationNumber;
    }

    public void setSapNotificationNumber(String sapNotificationNumber) {
        this.sapNotificationNumber = sapNotificationNumber;
    }

    public String getSapResponseDate() {
        return sapResponseDate;
    }

    public void setSapResponseDate(String sapResponseDate) {
        this.sapResponseDate = sapResponseDate;
    }

    public String getSapStatus() {
        return sapStatus;
    }

    public void setSapStatus(String sapStatus) {
        this.sapStatus = sapStatus;
    }
}
