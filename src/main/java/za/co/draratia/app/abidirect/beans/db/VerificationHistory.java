/*
 * Records a description and two counters, count and countDone, for one account and tag number, in
 * a mutable bean.
 */
package za.co.draratia.app.abidirect.beans.db;

public class VerificationHistory {

	private long id;
	private long account;
	private String tagNumber;
	private String description;
	private long count;
	/**
	 * Nothing ties countDone to count. The setters accept any pair, so countDone can exceed count
	 * or be negative, and a caller comparing them, for example 3 done of 5, must apply its own
	 * checks.
	 */
	private long countDone;
	
	public VerificationHistory(){
		
	}
	
	public VerificationHistory(long id, long account, String tagNumber, String description, long count, long countDone){
		this.id = id;
		this.account = account;
		this.tagNumber = tagNumber;
		this.description = description;
		this.count = count;
		this.countDone = countDone;
	}

	public long getAccount() {
		return account;
	}

	public long getCount() {
		return count;
	}

	public long getCountDone() {
		return countDone;
	}

	public String getDescription() {
		return description;
	}

	public long getId() {
		return id;
	}
	
	public String getTagNumber() {
		return tagNumber;
	}
	
	public void setAccount(long account) {
		this.account = account;
	}

	public void setCount(long count) {
		this.count = count;
	}

	public void setCountDone(long countDone) {
		this.countDone = countDone;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setTagNumber(String tagNumber) {
		this.tagNumber = tagNumber;
	}
	
}
