/*
 * Holds one exception entry tied to a product exclusion: text identifiers, a name, sales and trade
 * classification values, account codes and a qry string. It has only the implicit no-argument
 * constructor, so every text field starts null and _id starts 0, and everything is set through
 * setters.
 */
package za.co.draratia.app.abidirect.beans.db;

public class ProductExclusionExceptions {

	/**
	 * Two identifiers coexist, the String id and the long _id, each with its own accessors
	 * (getId/setId versus get_id/set_id); setting one leaves the other unchanged.
	 */
	private String id;
	private long _id;
	private String product_exclusion_id;
	private String name;
	private String industry_sector;
	private String sales_district;
	private String sales_office;
	private String class_of_trade;
	private String trade_channel;
	private String subtrade_channel;
	private String national_account;
	private String regional_account;
	/**
	 * Account codes, account included, are Strings here, whereas Outlet keeps its account as a
	 * long, so matching the two needs a conversion.
	 */
	private String account;
	/**
	 * qry is stored and returned as given; this class never builds or runs it.
	 */
	private String qry;
	
	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProduct_exclusion_id(String product_exclusion_id) {
		this.product_exclusion_id = product_exclusion_id;
	}
	
	public String getProduct_exclusion_id() {
		return product_exclusion_id;
	}

	public String getIndustry_sector() {
		return industry_sector;
	}

	public void setIndustry_sector(String industry_sector) {
		this.industry_sector = industry_sector;
	}

	public String getSales_district() {
		return sales_district;
	}

	public void setSales_district(String sales_district) {
		this.sales_district = sales_district;
	}

	public String getSales_office() {
		return sales_office;
	}

	public void setSales_office(String sales_office) {
		this.sales_office = sales_office;
	}

	public String getClass_of_trade() {
		return class_of_trade;
	}

	public void setClass_of_trade(String class_of_trade) {
		this.class_of_trade = class_of_trade;
	}

	public String getTrade_channel() {
		return trade_channel;
	}

	public void setTrade_channel(String trade_channel) {
		this.trade_channel = trade_channel;
	}

	public String getSubtrade_channel() {
		return subtrade_channel;
	}

	public void setSubtrade_channel(String subtrade_channel) {
		this.subtrade_channel = subtrade_channel;
	}

	public String getNational_account() {
		return national_account;
	}

	public void setNational_account(String national_account) {
		this.national_account = national_account;
	}

	public String getRegional_account() {
		return regional_account;
	}

	public void setRegional_account(String regional_account) {
		this.regional_account = regional_account;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getQry() {
		return qry;
	}

	public void setQry(String qry) {
		this.qry = qry;
	}
}
