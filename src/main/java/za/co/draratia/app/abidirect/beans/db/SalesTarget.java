/*
 * Plain holder linking an account to a whole-number sales target under a row id; the target is an
 * int and reads 0 until set.
 */
package za.co.draratia.app.abidirect.beans.db;

public class SalesTarget {
	private long id;
	private long account;
	private int salesTarget;

	public SalesTarget() {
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

	public int getSalesTarget() {
		return salesTarget;
	}

	public void setSalesTarget(int salesTarget) {
		this.salesTarget = salesTarget;
	}
}
