/*
 * Holds a result id, a result item id and an employee number, filled through setters; the class
 * offers no getters, and both ids default to 0.
 */
package za.co.draratia.app.abidirect.beans;

public class ManagerCoachingWidgetMeta {

    private long resultId;
    private long resultItemsId;
    private String employeeNr;

    public ManagerCoachingWidgetMeta() {
    }

    public void setResultId(long resultId) {
        this.resultId = resultId;
    }

    public void setResultItemsId(long resultItemsId) {
        this.resultItemsId = resultItemsId;
    }

    public void setEmployeeNr(String employeeNr) {
        this.employeeNr = employeeNr;
    }
}
