/*
 * Carries one recorded call exception, an employee and an outlet together with a reason, a date
 * and a time, and can turn itself into a JSONObject.
 */
package za.co.draratia.app.abidirect.beans.db;

import org.json.JSONException;
import org.json.JSONObject;

public class CallException {


    private long id;

    private String employee_id;

    private long outlet_id;

    private String reason;

    /**
     * Date and time are kept as two separate strings; nothing here checks or parses their format.
     */
    private String exception_date;

    private String exception_time;

    public CallException() {

    }

    /**
     * Arguments set the fields in declaration order; the no-arg constructor leaves the strings
     * null and both longs 0.
     */
    public CallException(long id, String employee_id, long outlet_id, String reason, String exception_date, String exception_time) {
        this.id = id;
        this.employee_id = employee_id;
        this.outlet_id = outlet_id;
        this.reason = reason;
        this.exception_date = exception_date;
        this.exception_time = exception_time;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public long getOutlet_id() {
        return outlet_id;
    }

    public void setOutlet_id(long outlet_id) {
        this.outlet_id = outlet_id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getException_date() {
        return exception_date;
    }

    public void setException_date(String exception_date) {
        this.exception_date = exception_date;
    }

    public String getException_time() {
        return exception_time;
    }

    public void setException_time(String exception_time) {
        this.exception_time = exception_time;
    }

    /**
     * Writes all six fields under keys named like the fields. The org.json put drops a key whose
     * value is null, so unset employee_id, reason, date or time fields are missing from the
     * object, while id and outlet_id always appear, as 0 when never set.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", this.id);
        jsonObject.put("employee_id", this.employee_id);
        jsonObject.put("exception_date", this.exception_date);
        jsonObject.put("exception_time", this.exception_time);
        jsonObject.put("reason", this.reason);
        jsonObject.put("outlet_id", this.outlet_id);
        return jsonObject;
    }
}
