/*
 * Holds a barcode record for one piece of equipment and serves it in two ways: as three display
 * columns through ThreeColumned, and as a JSONObject whose contents depend on the global cooler
 * verification mode.
 */
package za.co.draratia.app.abidirect.beans.db;

import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.interfaces.ThreeColumned;
import za.co.draratia.app.abidirect.utils.Globals;

public class EquipmentBarcode implements ThreeColumned {

    private long id, equipment_id;
    private String barcode, graphic, manual_reason;

    public EquipmentBarcode() {

    }

    public EquipmentBarcode(long id, long equipment_id, String barcode,
                            String graphic, String manual_reason) {
        this.id = id;
        this.equipment_id = equipment_id;
        this.barcode = barcode;
        this.graphic = graphic;
        this.manual_reason = manual_reason;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getEquipment_id() {
        return equipment_id;
    }

    public void setEquipment_id(long equipment_id) {
        this.equipment_id = equipment_id;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getGraphic() {
        return graphic;
    }

    public void setGraphic(String graphic) {
        this.graphic = graphic;
    }

    public String getManual_reason() {
        return manual_reason;
    }

    public void setManual_reason(String manual_reason) {
        this.manual_reason = manual_reason;
    }

    /**
     * Leaves id out and writes equipment_id, barcode and graphic in every mode; manual_reason and
     * scanner_used are added only when Globals.APPLICATION_COOLER_VERIFICATION_MODE_MODE is
     * ADHERENCE at the moment of the call, so the same object can give different JSON in different
     * modes.
     */
    public JSONObject toJson() throws JSONException {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("equipment_id", this.equipment_id);
        jsonObject.put("barcode", this.barcode);
        jsonObject.put("graphic", this.graphic);
        if (Globals.APPLICATION_COOLER_VERIFICATION_MODE_MODE == Globals.COOLER_VERIFICATION_MODE.ADHERENCE) {
            // In this branch manual_reason has to be non-null because isEmpty is called on it; for
            // example manual_reason "" gives scanner_used 1, while any non-empty reason gives 0.
            jsonObject.put("manual_reason", this.manual_reason);
            // No manual reason means the barcode was scanned
            if (this.manual_reason.isEmpty())
                jsonObject.put("scanner_used", 1);
            else
                jsonObject.put("scanner_used", 0);
        }
        return jsonObject;
    }

    /**
     * Columns 1 to 3 return barcode, graphic and manual_reason, the same order as the
     * constructor's string arguments.
     */
    @Override
    public String getColumn1() {
        return barcode;
    }

    @Override
    public String getColumn2() {
        return graphic;
    }

    @Override
    public String getColumn3() {
        return manual_reason;
    }
}
