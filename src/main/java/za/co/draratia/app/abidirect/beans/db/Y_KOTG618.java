/*
 * Holds one row of string columns plus a numeric id as a plain bean. Six of its eight columns
 * share their names with the Y_BSA_SD_EXCP_618 bean.
 */
package za.co.draratia.app.abidirect.beans.db;

public class Y_KOTG618 {

	/**
	 * The fields have package-private access, so code in the same package can bypass the
	 * accessors. setId needs this because its parameter has the field's exact name, while the
	 * other setters differ from their fields only by case.
	 */
	long id;
	String MATNR;
	String KAPPL;
	String KSCHL;
	String WERKS;
	String SPART;
	String DATAB;
	String DATBI;
	String LOAD_DT;
	
	
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getKAPPL() {
		return KAPPL;
	}
	public void setKAPPL(String kAPPL) {
		KAPPL = kAPPL;
	}
	public String getKSCHL() {
		return KSCHL;
	}
	public void setKSCHL(String kSCHL) {
		KSCHL = kSCHL;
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
	public String getMATNR() {
		return MATNR;
	}
	public void setMATNR(String mATNR) {
		MATNR = mATNR;
	}
	/**
	 * DATBI's accessors come before DATAB's, the reverse of the field order. Both store text
	 * unchecked, and an unset value reads as null.
	 */
	public String getDATBI() {
		return DATBI;
	}
	public void setDATBI(String dATBI) {
		DATBI = dATBI;
	}
	public String getDATAB() {
		return DATAB;
	}
	public void setDATAB(String dATAB) {
		DATAB = dATAB;
	}
	public String getLOAD_DT() {
		return LOAD_DT;
	}
	public void setLOAD_DT(String lOAD_DT) {
		LOAD_DT = lOAD_DT;
	}

	
	
	
}
