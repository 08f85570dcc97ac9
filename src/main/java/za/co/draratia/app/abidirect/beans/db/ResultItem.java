package za.co.draratia.app.abidirect.beans.db;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One item row tied to a Result through resultId.
 */
public class ResultItem {
    /**
     * 
     */
    public ResultItem() {
        // The 0 literals widen to long. All ids default to 0 and checklistText to null.
        this(0l, 0, 0l, 0, null);
    }
    
    
    /**
     * @param id
     * @param resultId
     * @param checklistItemId
     * @param checklistOptionId
     * @param checklistText
     */
    public ResultItem(long id, long resultId, long checklistItemId,
            long checklistOptionId, String checklistText) {
        super();
        this.id = id;
        this.resultId = resultId;
        this.checklistItemId = checklistItemId;
        this.checklistOptionId = checklistOptionId;
        this.checklistText = checklistText;
    }

    private long   id;
    
    private long resultId;
    
    private long checklistItemId;
    
    private long checklistOptionId;
    
    private String checklistText;
    
    
    /**
     * @return the checklistItemId
     */
    public long getChecklistItemId() {
        return checklistItemId;
    }

    /**
     * @return the checklistOptionId
     */
    public long getChecklistOptionId() {
        return checklistOptionId;
    }

    /**
     * @return the checklistText
     */
    public String getChecklistText() {
        return checklistText;
    }

    /**
     * @return the id
     */
    public long getId() {
        return id;
    }

    /**
     * @return the resultId
     */
    public long getResultId() {
        return resultId;
    }

    /**
     * @param checklistItemId the checklistItemId to set
     */
    public void setChecklistItemId(long checklistItemId) {
        this.checklistItemId = checklistItemId;
    }

    /**
     * @param checklistOptionId the checklistOptionId to set
     */
    public void setChecklistOptionId(long checklistOptionId) {
        this.checklistOptionId = checklistOptionId;
    }

    /**
     * @param checklistText the checklistText to set
     */
    public void setChecklistText(String checklistText) {
        this.checklistText = checklistText;
    }

    /**
     * @param id the id to set
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * @param resultId the resultId to set
     */
    public void setResultId(long resultId) {
        this.resultId = resultId;
    }

    /**
     * Key names differ from fields: id goes out as device_results_items_id, resultId as results_id
     * and checklistText as text_input.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        
        json.put("device_results_items_id", id);
        json.put("checklist_item_id", checklistItemId);
        json.put("results_id", resultId);
        json.put("checklist_option_id", checklistOptionId);
        // A null checklistText leaves text_input out of the object entirely.
        json.put("text_input", checklistText);
        
        return json;
    }
}
