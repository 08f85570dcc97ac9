/*
 * Plain holder linking an account to a listing group number under a row id; every field is a long
 * that reads 0 until set, with no checks on set.
 */
package za.co.draratia.app.abidirect.beans.db;

public class OutletListing {
	private long id;
	private long account;
	private long listing_group;

	public OutletListing() {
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

	public long getListing_group() {
		return listing_group;
	}

	public void setListing_group(long listing_group) {
		this.listing_group = listing_group;
	}
}
