/*
 * Holds an id, an account number, a module name and a date string, with plain getters and setters
 * and no checks on any value.
 */
package za.co.draratia.app.abidirect.beans.db;

public class CompleteModule {

    private long id;
    private long account;
    /**
     * date is kept as raw text; nothing here parses or validates it, so sorting or comparing dates
     * is left to callers.
     */
    private String module, date;

    public CompleteModule() {

    }

    public CompleteModule(long id, long account, String module, String date) {
        this.id = id;
        this.account = account;
        this.module = module;
        this.date = date;
    }

    public long getAccount() {
        return account;
    }

    public String getDate() {
        return date;
    }

    public long getId() {
        return id;
    }

    public String getModule() {
        return module;
    }

    public void setAccount(long account) {
        this.account = account;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setModule(String module) {
        this.module = module;
    }


}
