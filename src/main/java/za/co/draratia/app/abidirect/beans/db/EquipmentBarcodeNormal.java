/*
 * Holds one barcode row tied to a piece of equipment, exposing barcode and graphic as the two
 * columns of TwoColumned and turning itself into JSON for sending. Fields are set either all at
 * once by the full constructor or one by one through setters.
 */
package za.co.draratia.app.abidirect.beans.db;

import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.interfaces.TwoColumned;

public class EquipmentBarcodeNormal implements TwoColumned{
	private long id;
	private long equipment_id;
	private String barcode;
	private String graphic;
	private long scanFlag;
	
	public EquipmentBarcodeNormal(){}
	
	public EquipmentBarcodeNormal(long id, long equipment_id, String barcode,
			String graphic, long scanFlag) {
		super();
		this.id = id;
		this.equipment_id = equipment_id;
		this.barcode = barcode;
		this.graphic = graphic;
		this.scanFlag = scanFlag;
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
	
	public long getScanFlag() {
		return scanFlag;
	}

	public void setScanFlag(long scanFlag) {
		this.scanFlag = scanFlag;
	}
	
	/**
	 * Builds the outgoing JSON from equipment_id, barcode and graphic only; id is left out, and
	 * the scan_flag key always carries 0 whatever scanFlag holds. A null barcode or graphic leaves
	 * that key out, since org.json removes a key when put is given a null value.
	 */
	public JSONObject toJson() throws JSONException{
		JSONObject json = new JSONObject();
		json.put("equipment_id", this.equipment_id);
		json.put("barcode", this.barcode);
		json.put("graphic", this.graphic);
		json.put("scan_flag", 0);
		
		return json;
	}

	@Override
	public String getColumn1() {
		return barcode;
	}
	
	@Override
	public String getColumn2() {
		return graphic;
	}
}
