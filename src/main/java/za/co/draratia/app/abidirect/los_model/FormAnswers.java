/*
 * Holds an id, a checklist_id and a description as public fields, each also reachable through a
 * getter and setter; nothing here checks, converts or derives a value.
 */
package za.co.draratia.app.abidirect.los_model;

public class FormAnswers {

    public int id;
    public int checklist_id;
    public String description;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getChecklist_id() {
        return checklist_id;
    }

    public void setChecklist_id(int checklist_id) {
        this.checklist_id = checklist_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
