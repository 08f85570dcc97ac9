/*
 * Records a checklist_id together with an account under its own id, exposed only through getters
 * and setters.
 */
package za.co.draratia.app.abidirect.beans.db;

public class CompleteChecklist {

    private long id;
    private long checklist_id, account;

    public CompleteChecklist() {
    }

    public CompleteChecklist(long id, long checklist_id, long account) {
        this.id = id;
        this.checklist_id = checklist_id;
        this.account = account;
    }

    public long getAccount() {
        return account;
    }

    public void setAccount(long account) {
        this.account = account;
    }

    /**
     * getChecklistId/setChecklistId and getChecklist_id/setChecklist_id both act on the one
     * checklist_id field, so either pair sees the other's writes.
     */
    public long getChecklistId() {
        return checklist_id;
    }

    public void setChecklistId(long checklist_id) {
        this.checklist_id = checklist_id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getChecklist_id() {
        return checklist_id;
    }

    public void setChecklist_id(long checklist_id) {
        this.checklist_id = checklist_id;
    }
}
