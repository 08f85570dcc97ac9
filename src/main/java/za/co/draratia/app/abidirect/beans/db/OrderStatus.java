/*
 * Holds the status of one order for an account: the order, macOrder and sapOrder numbers, a status
 * text, a date, a message, a description and three money amounts. The amounts are kept as strings
 * exactly as set, so nothing here parses, totals or checks them.
 */
package za.co.draratia.app.abidirect.beans.db;

public class OrderStatus {
	private long id;
	private long account;
	/**
	 * order, macOrder and sapOrder are three separate longs that each read 0 when unset, so 0
	 * cannot be told apart from a missing number.
	 */
	private long order;
	private long macOrder;
	private long sapOrder;
	private String orderStatus;
	private String orderDate;
	private String message;
	private String description;
	/**
	 * Accessor names follow the field names exactly (getAmount_excl_val, getAmout_incl_vat,
	 * getVat_amount), so renaming a field means renaming its accessors and every caller of them.
	 */
	private String amount_excl_val;
	private String amout_incl_vat;
	private String vat_amount;

	public OrderStatus() {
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

	public long getOrder() {
		return order;
	}

	public void setOrder(long order) {
		this.order = order;
	}

	public long getMacOrder() {
		return macOrder;
	}

	public void setMacOrder(long macOrder) {
		this.macOrder = macOrder;
	}

	public long getSapOrder() {
		return sapOrder;
	}

	public void setSapOrder(long sapOrder) {
		this.sapOrder = sapOrder;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAmount_excl_val() {
		return amount_excl_val;
	}

	public void setAmount_excl_val(String amount_excl_val) {
		this.amount_excl_val = amount_excl_val;
	}

	public String getAmout_incl_vat() {
		return amout_incl_vat;
	}

	public void setAmout_incl_vat(String amout_incl_vat) {
		this.amout_incl_vat = amout_incl_vat;
	}

	public String getVat_amount() {
		return vat_amount;
	}

	public void setVat_amount(String vat_amount) {
		this.vat_amount = vat_amount;
	}
}
