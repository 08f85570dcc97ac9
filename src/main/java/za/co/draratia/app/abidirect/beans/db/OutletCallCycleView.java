/*
 * Carries one row of an outlet list for a call cycle: outlet id, account, name, address, trade
 * class, checklist text, a completion value and two optional text fields. It is filled either by
 * the seven-argument constructor or by setters and does no lookups or checks of its own.
 */
package za.co.draratia.app.abidirect.beans.db;

public class OutletCallCycleView {

	private long id;
	private String description;
	private String address;
	private String class_of_trade;
	private String checklist;
	private long account;
	/**
	 * completed is an int, not a boolean, and the class imposes no range on it.
	 */
	private int completed;
	/**
	 * indicator and los_name start as "" and aren't constructor parameters, so they stay empty
	 * strings, not null, until their setters run; a setter may still store null.
	 */
	private String indicator = "";
	private String los_name = "";
	
	public OutletCallCycleView() {
	}
	
	public OutletCallCycleView(long id,
	              String description,
	              String address,
	              String class_of_trade,
	              String checklist,
	              long account,
	              int completed) {
		super();
		this.id = id;
		this.description = description;
		this.address = address;
		this.class_of_trade = class_of_trade;
		this.checklist = checklist;
		this.account = account;
		this.completed = completed;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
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

	public String getClass_of_trade() {
		return class_of_trade;
	}

	public void setClass_of_trade(String class_of_trade) {
		this.class_of_trade = class_of_trade;
	}

	public String getChecklist() {
		return checklist;
	}

	public void setChecklist(String checklist) {
		this.checklist = checklist;
	}

	public long getAccount() {
		return account;
	}
	
	public void setAccount(long account) {
		this.account = account;
	}

	public int getCompleted() {
		return completed;
	}

	public void setCompleted(int completed) {
		this.completed = completed;
	}

	public String getIndicator() {
		return indicator;
	}

	public void setIndicator(String indicator) {
		this.indicator = indicator;
	}

	public String getLos_name() {
		return los_name;
	}

	public void setLos_name(String los_name) {
		this.los_name = los_name;
	}

	public boolean isView() {
		throw new UnsupportedOperationException();
	}
}
