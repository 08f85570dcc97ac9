/*
 * Data holder of four public fields with plain getters and setters; the setters store values
 * exactly as given, with no checks, so null and empty strings pass straight through.
 */
package za.co.draratia.app.abidirect.los_model;

public class LOS {

    public int id;
    public String account;
    public String link;
    public String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
