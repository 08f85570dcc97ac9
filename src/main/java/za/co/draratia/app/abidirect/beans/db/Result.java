package za.co.draratia.app.abidirect.beans.db;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.utils.Utils;

/**
 * Checklist result header. toJson maps each field to the key name the JSON uses, and those names
 * differ from the field names.
 */
public class Result {
    /**
     * 
     */
    public Result() {
        // The 0 literals widen to long. class_of_trade_id and plannogram_id are not constructor
        // parameters and stay 0 until set.
        this(0l, 0, 0, 0, null, null, null, 0, null, null, null, null, null);
    }
    
    /**
     * @param id
     * @param resultLogId
     * @param account
     * @param checklistId
     * @param employeeNr
     * @param district
     * @param channel
     * @param subtrade
     * @param contact
     * @param comments
     * @param includeInAdherence
     * @param dateTime
     * @param resultDate
     */
    public Result(long id, long resultLogId, long account, long checklistId,
            String employeeNr, String district, String channel, long subtrade,
            String contact, String comments, String includeInAdherence,
            String dateTime, String resultDate) {
        super();
        this.id = id;
        this.resultLogId = resultLogId;
        this.account = account;
        this.checklistId = checklistId;
        this.employeeNr = employeeNr;
        this.district = district;
        this.channel = channel;
        this.subtrade = subtrade;
        this.contact = contact;
        this.comments = comments;
        this.includeInAdherence = includeInAdherence;
        this.dateTime = dateTime;
        this.resultDate = resultDate;
    }

    /**
     * Fields are declared in a different order from the constructor arguments. Match by name, not
     * position.
     */
    private long    resultLogId;
    
    private long    account;
    
    private long    id;
    
    private long    checklistId;
    
    private String  employeeNr;
    
    private String  district;
    
    private String  channel;
    
    private long   subtrade;
    
    private String  contact;
    
    private String  comments;
    
    private String  includeInAdherence;
    
    private String  dateTime;
    
    private String  resultDate;
    
    private int class_of_trade_id;
    
    private int plannogram_id;
    
    
    /**
     * @return the account
     */
    public long getAccount() {
        return account;
    }

    /**
     * @return the channel
     */
    public String getChannel() {
        return channel;
    }

    /**
     * @return the checklistId
     */
    public long getChecklistId() {
        return checklistId;
    }

    /**
     * @return the comments
     */
    public String getComments() {
        return comments;
    }

    /**
     * @return the contact
     */
    public String getContact() {
        return contact;
    }

    /**
     * @return the dateTime
     */
    public String getDateTime() {
        return dateTime;
    }

    /**
     * @return the district
     */
    public String getDistrict() {
        return district;
    }

    /**
     * @return the employeeNr
     */
    public String getEmployeeNr() {
        return employeeNr;
    }

    /**
     * @return the id
     */
    public long getId() {
        return id;
    }

    /**
     * @return the includeInAdherence
     */
    public String getIncludeInAdherence() {
        return includeInAdherence;
    }

    /**
     * @return the resultDate
     */
    public String getResultDate() {
        return resultDate;
    }

    /**
     * @return the resultLogId
     */
    public long getResultLogId() {
        return resultLogId;
    }

    /**
     * @return the subtrade
     */
    public long getSubtrade() {
        return subtrade;
    }

    /**
     * @param account the account to set
     */
    public void setAccount(long account) {
        this.account = account;
    }

    /**
     * @param channel the channel to set
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * @param checklistId the checklistId to set
     */
    public void setChecklistId(long checklistId) {
        this.checklistId = checklistId;
    }

    /**
     * @param comments the comments to set
     */
    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * @param contact the contact to set
     */
    public void setContact(String contact) {
        this.contact = contact;
    }

    /**
     * @param dateTime the dateTime to set
     */
    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * @param district the district to set
     */
    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * @param employeeNr the employeeNr to set
     */
    public void setEmployeeNr(String employeeNr) {
        this.employeeNr = employeeNr;
    }

    /**
     * @param id the id to set
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * @param includeInAdherence the includeInAdherence to set
     */
    public void setIncludeInAdherence(String includeInAdherence) {
        this.includeInAdherence = includeInAdherence;
    }

    /**
     * @return the class_of_trade_id
     */
    public int getClass_of_trade_id() {
        return class_of_trade_id;
    }

    /**
     * @param class_of_trade_id the class_of_trade_id to set
     */
    public void setClass_of_trade_id(int class_of_trade_id) {
        this.class_of_trade_id = class_of_trade_id;
    }

    /**
     * @param resultDate the resultDate to set
     */
    public void setResultDate(String resultDate) {
        this.resultDate = resultDate;
    }

    /**
     * @param resultLogId the resultLogId to set
     */
    public void setResultLogId(long resultLogId) {
        this.resultLogId = resultLogId;
    }

    /**
     * @param subtrade the subtrade to set
     */
    public void setSubtrade(long subtrade) {
        this.subtrade = subtrade;
    }

    
    /**
     * @return the plannogram_id
     */
    public int getPlannogram_id() {
        return plannogram_id;
    }

    /**
     * @param plannogram_id the plannogram_id to set
     */
    public void setPlannogram_id(int plannogram_id) {
        this.plannogram_id = plannogram_id;
    }

    /**
     * Key names differ from fields. For example, id goes out as device_results_id and resultLogId
     * as results_log_id.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        
        json.put("device_results_id", id);
        json.put("checklist_id", checklistId);
        // The stored dateTime and resultDate fields are sent. A field that is unset falls back
        // to one Date taken at call time.
        Date now = new Date();
        String timeNow = dateTime != null ? dateTime : Utils.toDateTime(now); 
        String dateNow = resultDate != null ? resultDate : Utils.toSimpleDate(now); 
        json.put("results_datetime", timeNow);
        json.put("result_date", dateNow);
        json.put("account", account);
        // org.json removes a key whose value is null, so unset string fields are left out rather
        // than sent as null.
        json.put("district", district);
        json.put("channel", channel);
        json.put("subtrade", subtrade);
        json.put("contact", contact);
        json.put("comments", comments);
        json.put("include_in_adherence", includeInAdherence);
        json.put("results_log_id", resultLogId);
        json.put("employee_nr", employeeNr);
        // Both ids default to 0 when their setters were never called, and 0 is sent as is.
        json.put("class_of_trade_id", class_of_trade_id);
        json.put("plannogram_id", plannogram_id);
        
        return json;
    }
}
