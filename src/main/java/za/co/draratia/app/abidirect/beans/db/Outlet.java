/*
 * Holds one outlet row as a mutable bean: identity and account number, descriptive text, sales and
 * trade classification codes, credit figures, ordering settings, map coordinates and modification
 * stamps. Callers either fill it in one go through the wide constructor or start from the empty
 * constructor and set fields one by one. No method validates or converts anything, so every value
 * comes back exactly as stored. Dates and most codes are kept as plain strings, while ids, lead
 * time, flags and region are numbers.
 */
package za.co.draratia.app.abidirect.beans.db;

public class Outlet {

	/**
	 * Row key, kept apart from the account number below; the empty constructor leaves it 0.
	 */
	private long id;
	/**
	 * Account number held as a long; toString prints it in brackets after the description.
	 */
	private long account;
	private String description;
	private String address;
	private String material_listing;
	private String sales_contact_cell;
	private String sales_sector;
	private String salesOffice;
	private String mlp_indicator;
	/**
	 * A whole number with no unit attached in this class, so callers must agree on what it counts.
	 */
	private long order_lead_time;
	private long checklist_id;
	private String show_order_indicator;
	private String class_of_trade;
	/**
	 * The two credit figures are independent doubles: nothing here keeps available_credit at or
	 * below creditLimit.
	 */
	private double creditLimit;
	private double available_credit;
	/**
	 * Kept as text, so comparing or ordering these dates depends on the format the caller
	 * supplies.
	 */
	private String last_updated_date;
	private String los_link;
	private String los_name;
	/**
	 * po_type and po_length start as "" and 0, so a bean from the empty constructor returns no
	 * null for them; the full constructor overwrites both with whatever it is given, null
	 * included, since field initializers run before the constructor body.
	 */
	private String po_type = "";
	private int po_length = 0;
	private long subtrade;
	private long cooler_verification_flag;
	private long region;
	private long productListingsGroupId;
	private long maxCapacity;
	/**
	 * Coordinates default to 0.0 when never set, which is a real point, so an unset location reads
	 * as 0,0 rather than as missing.
	 */
	private double lat;
	private double lon;
	private String delivery_location;
	private String class_of_trade_id;
	/**
	 * date_modified likewise starts as "" rather than null until the constructor or its setter
	 * replaces it.
	 */
	private String date_modified = "";
	private String nielsen;
	private String division;
	/**
	 * An int starting at 0, unlike show_order_indicator, which is a String.
	 */
	private int no_order_indicator = 0;
	private String national_partner;
	private String regional_partner;
	private String market_channel;
	private String primaryMicroSegment;
    private String ind_code;
    private String trade_channel_code;
    private String industry_sector;
	
	/**
	 * Leaves every long, int and double at 0 and every String null except po_type and
	 * date_modified (""), for callers that fill the bean through setters.
	 */
	public Outlet() {
	}
	
	/**
	 * Sets thirty-two of the forty fields in the listed order; argument positions must match
	 * exactly, as many neighbouring parameters share a type and a swapped pair still compiles.
	 * productListingsGroupId, nielsen, division, national_partner, regional_partner,
	 * market_channel, primaryMicroSegment and ind_code aren't parameters and keep their defaults
	 * (0 or null) until their setters run.
	 */
	public Outlet(long id,
	              long account,
	              String description,
	              String address,
	              String material_listing,
	              String sales_contact_cell,
	              String sales_sector,
		          String salesOffice,
		          String mlp_indicator,
		          long order_lead_time,
		          long checklist_id,
		          String show_order_indicator,
		          String class_of_trade,
		          double creditLimit,
		          double available_credit,
		          String last_updated_date,
		          long subtrade,
		          long cooler_verification_flag,
		          long region,
		          long maxCapacity,
		          double lat,
		          double lon,
		          String delivery_location,
		          String class_of_trade_id,
		          String los_link,
		          String los_name,
		          String po_type,
		          int po_length,
		          String date_modified,
				  int no_order_indicator,
                  String trade_channel_code,
                  String industry_sector) {
		super();
		this.id = id;
		this.account = account;
		this.description = description;
		this.address = address;
		this.material_listing = material_listing;
		this.sales_contact_cell = sales_contact_cell;
		this.sales_sector = sales_sector;
		this.salesOffice = salesOffice;
		this.mlp_indicator = mlp_indicator;
		this.order_lead_time = order_lead_time;
		this.checklist_id = checklist_id;
		this.show_order_indicator = show_order_indicator;
		this.class_of_trade = class_of_trade;
		this.creditLimit = creditLimit;
		this.available_credit = available_credit;
		this.last_updated_date = last_updated_date;
		this.subtrade = subtrade;
		this.cooler_verification_flag = cooler_verification_flag;
		this.region = region;
		this.maxCapacity = maxCapacity;
		this.lat = lat;
		this.lon = lon;
		this.delivery_location = delivery_location;
		this.class_of_trade_id = class_of_trade_id;
		this.los_link = los_link;
		this.los_name = los_name;
		// po_length and po_type are assigned in the opposite order to their parameters; each
		// assignment is independent, so the order has no effect.
		this.po_length = po_length;
		this.po_type = po_type;
		this.date_modified = date_modified;
		this.no_order_indicator = no_order_indicator;
        this.trade_channel_code = trade_channel_code;
        this.industry_sector = industry_sector;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getMaterial_listing() {
		return material_listing;
	}

	public void setMaterial_listing(String material_listing) {
		this.material_listing = material_listing;
	}

	public String getSales_contact_cell() {
		return sales_contact_cell;
	}

	public void setSales_contact_cell(String sales_contact_cell) {
		this.sales_contact_cell = sales_contact_cell;
	}

	public String getSales_sector() {
		return sales_sector;
	}

	public void setSales_sector(String sales_sector) {
		this.sales_sector = sales_sector;
	}

	public String getSalesOffice() {
		return salesOffice;
	}

	/**
	 * The parameter is named sales_office but it writes the camel-case salesOffice field read by
	 * getSalesOffice.
	 */
	public void setSalesOffice(String sales_office) {
		this.salesOffice = sales_office;
	}

	public String getMlp_indicator() {
		return mlp_indicator;
	}

	public void setMlp_indicator(String mlp_indicator) {
		this.mlp_indicator = mlp_indicator;
	}

	public long getOrder_lead_time() {
		return order_lead_time;
	}

	public void setOrder_lead_time(long order_lead_time) {
		this.order_lead_time = order_lead_time;
	}

	public long getChecklist_id() {
		return checklist_id;
	}

	public void setChecklist_id(long checklist_id) {
		this.checklist_id = checklist_id;
	}

	public String getShow_order_indicator() {
		return show_order_indicator;
	}

	public void setShow_order_indicator(String show_order_indicator) {
		this.show_order_indicator = show_order_indicator;
	}

	public String getClass_of_trade() {
		return class_of_trade;
	}

	public void setClass_of_trade(String class_of_trade) {
		this.class_of_trade = class_of_trade;
	}

	public double getCreditLimit() {
		return creditLimit;
	}

	public void setCreditLimit(double creditLimit) {
		this.creditLimit = creditLimit;
	}

	public double getAvailable_credit() {
		return available_credit;
	}

	public void setAvailable_credit(double available_credit) {
		this.available_credit = available_credit;
	}

	public String getLast_updated_date() {
		return last_updated_date;
	}

	public void setLast_updated_date(String last_updated_date) {
		this.last_updated_date = last_updated_date;
	}

	public String getLos_link() {
		return los_link;
	}

	public void setLos_link(String los_link) {
		this.los_link = los_link;
	}

	public String getLos_name() {
		return los_name;
	}

	public void setLos_name(String los_name) {
		this.los_name = los_name;
	}

	public String getPo_type() {
		return po_type;
	}

	public void setPo_type(String po_type) {
		this.po_type = po_type;
	}

	public long getSubtrade() {
		return subtrade;
	}

	public void setSubtrade(long subtrade) {
		this.subtrade = subtrade;
	}

	public long getCooler_verification_flag() {
		return cooler_verification_flag;
	}

	public void setCooler_verification_flag(long cooler_verification_flag) {
		this.cooler_verification_flag = cooler_verification_flag;
	}

	public long getRegion() {
		return region;
	}

	public void setRegion(long region) {
		this.region = region;
	}

	/**
	 * Not set by the full constructor, so it reads 0 unless setProductListingsGroupId has been
	 * called.
	 */
	public long getProductListingsGroupId() {
		return productListingsGroupId;
	}

	public void setProductListingsGroupId(long productListingsGroupId) {
		this.productListingsGroupId = productListingsGroupId;
	}

	/**
	 * The maxCapacity getter and its setter further down are split by the delivery_location pair;
	 * both act on the same field.
	 */
	public long getMaxCapacity() {
		return maxCapacity;
	}

	public String getDelivery_location() {
		return delivery_location;
	}

	public void setDelivery_location(String delivery_location) {
		this.delivery_location = delivery_location;
	}

	public void setMaxCapacity(long maxCapacity) {
		this.maxCapacity = maxCapacity;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLon() {
		return lon;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public String getClass_of_trade_id() {
		return class_of_trade_id;
	}

	public void setClass_of_trade_id(String class_of_trade_id) {
		this.class_of_trade_id = class_of_trade_id;
	}

	public int getPo_length() {
		return po_length;
	}

	public void setPo_length(int po_length) {
		this.po_length = po_length;
	}

	public String getDate_modified() {
		return date_modified;
	}

	public void setDate_modified(String date_modified) {
		this.date_modified = date_modified;
	}

	/**
	 * nielsen, division, both partner fields, market_channel, primaryMicroSegment and ind_code can
	 * be filled only through their setters; after either constructor they are null.
	 */
	public String getNielsen() {
		return nielsen;
	}

	public void setNielsen(String nielsen) {
		this.nielsen = nielsen;
	}

	public String getDivision() {
		return division;
	}

	public void setDivision(String division) {
		this.division = division;
	}

	public String getNational_partner() {
		return national_partner;
	}

	public void setNational_partner(String national_partner) {
		this.national_partner = national_partner;
	}

	public String getRegional_partner() {
		return regional_partner;
	}

	public void setRegional_partner(String regional_partner) {
		this.regional_partner = regional_partner;
	}

	public String getMarket_channel() {
		return market_channel;
	}

	public void setMarket_channel(String market_channel) {
		this.market_channel = market_channel;
	}

	public String getPrimaryMicroSegment() {
		return primaryMicroSegment;
	}

	public void setPrimaryMicroSegment(String primaryMicroSegment) {
		this.primaryMicroSegment = primaryMicroSegment;
	}
	
	public String getInd_code() {
		return ind_code;
	}

	public void setInd_code(String ind_code) {
		this.ind_code = ind_code;
	}

	/**
	 * Gives a short label of description then account, e.g. description "Corner Store" with
	 * account 1042 gives "Corner Store (1042)"; a null description prints as "null (1042)". No
	 * other field appears.
	 */
	public String toString() {
		return String.format("%s (%d)", description, account);
	}

	public int getNo_order_indicator() {
		return no_order_indicator;
	}

	public void setNo_order_indicator(int no_order_indicator) {
		this.no_order_indicator = no_order_indicator;
	}

    /**
     * Unlike ind_code, trade_channel_code and industry_sector are also filled by the full
     * constructor as its last two arguments.
     */
    public String getTrade_channel_code() {
        return trade_channel_code;
    }

    public void setTrade_channel_code(String trade_channel_code) {
        this.trade_channel_code = trade_channel_code;
    }

    public String getIndustry_sector() {
        return industry_sector;
    }

    public void setIndustry_sector(String industry_sector) {
        this.industry_sector = industry_sector;
    }
}
