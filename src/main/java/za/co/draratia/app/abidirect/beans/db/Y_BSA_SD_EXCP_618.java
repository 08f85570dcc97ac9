/*
 * Holds one row of string columns keyed by a numeric id, with a getter and a setter for each
 * column and no other logic.
 */
package za.co.draratia.app.abidirect.beans.db;

public class Y_BSA_SD_EXCP_618 {

	/**
	 * The fields have package-private access, so any class in the same package can read or write
	 * them directly and bypass the accessors.
	 */
	long id;
	String KOTABNR;
	String KUNNR;
	String MATNR;
	String WERKS;
	String SPART;
	/**
	 * DATAB, DATBI and LOAD_DT are kept as Strings, so no format is checked or parsed here, and
	 * unset columns read as null.
	 */
	String DATAB;
	String DATBI;
	String LOAD_DT; 
	String KVEWE;
	
	
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getKVEWE() {
		return KVEWE;
	}
	/**
	 * Each setter's parameter differs from its field only in the case of the first letter. That
	 * avoids shadowing, so the plain assignment writes the field without a this qualifier.
	 */
	public void setKVEWE(String kVEWE) {
		KVEWE = kVEWE;
	}
	public String getKOTABNR() {
		return KOTABNR;
	}
	public void setKOTABNR(String kOTABNR) {
		KOTABNR = kOTABNR;
	}
	public String getSPART() {
		return SPART;
	}
	public void setSPART(String sPART) {
		SPART = sPART;
	}
	public String getWERKS() {
		return WERKS;
	}
	public void setWERKS(String wERKS) {
		WERKS = wERKS;
	}
	public String getKUNNR() {
		return KUNNR;
	}
	public void setKUNNR(String kUNNR) {
		KUNNR = kUNNR;
	}
	public String getMATNR() {
		return MATNR;
	}
	public void setMATNR(String mATNR) {
		MATNR = mATNR;
	}
	public String getDATAB() {
		return DATAB;
	}
	public void setDATAB(String dATAB) {
		DATAB = dATAB;
	}
	public String getDATBI() {
		return DATBI;
	}
	public void setDATBI(String dATBI) {
		DATBI = dATBI;
	}
	public String getLOAD_DT() {
		return LOAD_DT;
	}
	public void setLOAD_DT(String lOAD_DT) {
		LOAD_DT = lOAD_DT;
	}
	
	
		
}
