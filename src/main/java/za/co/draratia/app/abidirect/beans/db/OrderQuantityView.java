/*
 * Plain holder for an account and a quantity under a row id; each field reads 0 until set.
 */
package za.co.draratia.app.abidirect.beans.db;

public class OrderQuantityView {
	private long id;
	private long account;
	private int quantity;

	public OrderQuantityView() {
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

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
}
