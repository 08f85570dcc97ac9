/*
 * Holds an order header: the employeeNr that placed it, the account, two dates, delivery text,
 * comments, a po, a reason code and a returns count, under a numeric id.
 */
package za.co.draratia.app.abidirect.beans.db;

public class OrderMain {
	private long id;
	private String employeeNr;
	private String account;
	/**
	 * date and orderDate are two separate strings; nothing here parses them or keeps them
	 * consistent, so their format is whatever the caller stores.
	 */
	private String date;
	private String orderDate;
	private String delivery;
	private String comments;
	private String po;
	/**
	 * The reason code is held as text, not as a ReasonCode object or its id.
	 */
	private String reasonCode;
	/**
	 * returns is a plain int that reads 0 when never set.
	 */
	private int returns;

	public OrderMain() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getEmployeeNr() {
		return employeeNr;
	}

	public void setEmployeeNr(String employeeNr) {
		this.employeeNr = employeeNr;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public String getDelivery() {
		return delivery;
	}

	public void setDelivery(String delivery) {
		this.delivery = delivery;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getPo() {
		return po;
	}

	public void setPo(String po) {
		this.po = po;
	}

	public String getReasonCode() {
		return reasonCode;
	}

	public void setReasonCode(String reasonCode) {
		this.reasonCode = reasonCode;
	}

	public int getReturns() {
		return returns;
	}

	public void setReturns(int returns) {
		this.returns = returns;
	}
}
