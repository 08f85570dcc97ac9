/*
 * Holds one record in which every attribute except the numeric id is stored as a String, the dates
 * and promoDiscount included. The thirteen-argument constructor fills all fields at once, while
 * the empty constructor leaves them null and 0 for setters to fill. Accessors are listed
 * alphabetically rather than in get/set pairs, and none of them parse, validate or compare values.
 */
package za.co.draratia.app.abidirect.beans.db;

public class Pda {

	private long id;
	private String pdaCode;
	private String mechanics;
	/**
	 * Two date pairs are kept, startDate/endDate and dealStartDate/dealEndDate; nothing checks
	 * that a start precedes its end, and as Strings they compare by text, not by date.
	 */
	private String startDate;
	private String endDate;
	private String product;
	private String pack;
	private String rrp;
	private String nam;
	private String customer;
	private String promoDiscount;
	private String dealStartDate;
	private String dealEndDate;
	
	public Pda() {
	}
	
	/**
	 * Every argument after id is a String, so order must match exactly; swapping, say, startDate
	 * and dealStartDate still compiles and silently stores the data under the wrong names.
	 */
	public Pda(
			long id,
			String pdaCode,
			String mechanics,
			String startDate,
			String endDate,
			String product,
			String pack,
			String rrp,
			String nam,
			String customer,
			String promoDiscount,
			String dealStartDate,
			String dealEndDate
	           ) {
		super();
		this.id = id;
		this.pdaCode = pdaCode;
		this.mechanics = mechanics;
		this.startDate = startDate;
		this.endDate = endDate;
		this.product = product;
		this.pack = pack;
		this.rrp = rrp;
		this.nam = nam;
		this.customer = customer;
		this.promoDiscount = promoDiscount;
		this.dealStartDate = dealStartDate;
		this.dealEndDate = dealEndDate;
	}

	/**
	 * Getters come first and setters after, each group sorted by name; keeping that layout makes a
	 * missing accessor easy to spot.
	 */
	public String getCustomer() {
		return customer;
	}

	public String getDealEndDate() {
		return dealEndDate;
	}
	
	public String getDealStartDate() {
		return dealStartDate;
	}
	
	public String getEndDate() {
		return endDate;
	}

	public long getId() {
		return id;
	}

	public String getMechanics() {
		return mechanics;
	}

	public String getNam() {
		return nam;
	}

	public String getPack() {
		return pack;
	}

	public String getPdaCode() {
		return pdaCode;
	}

	public String getProduct() {
		return product;
	}

	public String getPromoDiscount() {
		return promoDiscount;
	}

	public String getRrp() {
		return rrp;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setCustomer(String customer) {
		this.customer = customer;
	}

	public void setDealEndDate(String dealEndDate) {
		this.dealEndDate = dealEndDate;
	}

	public void setDealStartDate(String dealStartDate) {
		this.dealStartDate = dealStartDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setMechanics(String mechanics) {
		this.mechanics = mechanics;
	}

	public void setNam(String nam) {
		this.nam = nam;
	}

	public void setPack(String pack) {
		this.pack = pack;
	}

	public void setPdaCode(String pdaCode) {
		this.pdaCode = pdaCode;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public void setPromoDiscount(String promoDiscount) {
		this.promoDiscount = promoDiscount;
	}

	public void setRrp(String rrp) {
		this.rrp = rrp;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

}
