/*
 * Describes one product exclusion as a flat set of Strings: identifiers and a name, an exclusion
 * type, product code, functional product group and attribute name/value fields, an indefinite flag
 * with start and end dates, and scope fields. Scope comes in pairs of an all_* value and a
 * specific value for industry sector, sales district, sales office and trade channel, with
 * national, regional and single account codes alongside. Only the implicit no-argument constructor
 * exists, so every field starts null (and _id 0) and is filled through setters; no method
 * interprets any value.
 */
package za.co.draratia.app.abidirect.beans.db;

public class ProductExclusions {

	/**
	 * String id and long _id are separate fields with separate accessors, as in
	 * ProductExclusionExceptions; setting one leaves the other unchanged.
	 */
	private String id;
	private long _id;
	private String name;
	private String exclusion_type;
	private String product_code;
	private String functional_product_group;
	private String attribute_name;
	private String attribute_value;
	/**
	 * exclude_indefinitely and the all_* fields are Strings, not booleans, so callers must agree
	 * on the text that means yes; start_date and end_date are text too and aren't compared here.
	 */
	private String exclude_indefinitely;
	private String start_date;
	private String end_date;
	private String all_industry_sectors;
	private String industry_sector;
	private String all_sales_districts;
	private String sales_district;
	private String all_sales_offices;
	private String sales_office;
	private String all_trade_channels;
	private String trade_channel;
	/**
	 * Account scope fields are Strings, while Outlet stores its account as a long.
	 */
	private String national_account;
	private String regional_account;
	private String account;
	/**
	 * updated is text as well, so any ordering by it follows the caller's string format.
	 */
	private String updated;
	/**
	 * exclusion_ids is held as a single String; this class does no splitting or parsing of it.
	 */
	private String exclusion_ids;
	
	public String getExclusion_ids() {
		return exclusion_ids;
	}
	
	public void setExclusion_ids(String exclusion_ids) {
		this.exclusion_ids = exclusion_ids;
	}

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}

	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getExclusion_type() {
		return exclusion_type;
	}

	public void setExclusion_type(String exclusion_type) {
		this.exclusion_type = exclusion_type;
	}

	public String getProduct_code() {
		return product_code;
	}

	public void setProduct_code(String product_code) {
		this.product_code = product_code;
	}

	public String getFunctional_product_group() {
		return functional_product_group;
	}

	public void setFunctional_product_group(String functional_product_group) {
		this.functional_product_group = functional_product_group;
	}

	public String getAttribute_name() {
		return attribute_name;
	}

	public void setAttribute_name(String attribute_name) {
		this.attribute_name = attribute_name;
	}

	public String getAttribute_value() {
		return attribute_value;
	}

	public void setAttribute_value(String attribute_value) {
		this.attribute_value = attribute_value;
	}

	public String getExclude_indefinitely() {
		return exclude_indefinitely;
	}

	public void setExclude_indefinitely(String exclude_indefinitely) {
		this.exclude_indefinitely = exclude_indefinitely;
	}

	public String getStart_date() {
		return start_date;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	public String getEnd_date() {
		return end_date;
	}

	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}

	public String getAll_industry_sectors() {
		return all_industry_sectors;
	}

	public void setAll_industry_sectors(String all_industry_sectors) {
		this.all_industry_sectors = all_industry_sectors;
	}

	public String getIndustry_sector() {
		return industry_sector;
	}

	public void setIndustry_sector(String industry_sector) {
		this.industry_sector = industry_sector;
	}

	public String getAll_sales_districts() {
		return all_sales_districts;
	}

	/**
	 * The parameter is all_sales_district (singular) but it sets all_sales_districts, which
	 * getAll_sales_districts reads back.
	 */
	public void setAll_sales_districts(String all_sales_district) {
		this.all_sales_districts = all_sales_district;
	}

	public String getSales_district() {
		return sales_district;
	}

	public void setSales_district(String sales_district) {
		this.sales_district = sales_district;
	}

	public String getAll_sales_offices() {
		return all_sales_offices;
	}

	public void setAll_sales_offices(String all_sales_offices) {
		this.all_sales_offices = all_sales_offices;
	}

	public String getSales_office() {
		return sales_office;
	}

	public void setSales_office(String sales_office) {
		this.sales_office = sales_office;
	}

	public String getAll_trade_channels() {
		return all_trade_channels;
	}

	public void setAll_trade_channels(String all_trade_channels) {
		this.all_trade_channels = all_trade_channels;
	}

	public String getTrade_channel() {
		return trade_channel;
	}

	public void setTrade_channel(String trade_channel) {
		this.trade_channel = trade_channel;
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

	public String getUpdated() {
		return updated;
	}

	public void setUpdated(String updated) {
		this.updated = updated;
	}
}
