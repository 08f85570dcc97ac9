/*
 * Holds two timing figures and an account, all as text, in a mutable bean.
 */
package za.co.draratia.app.abidirect.beans.db;

public class TurnAroundTime {
	private long id;
	private String ytdInMinutes;
	private String mostRecent;
	private String account;
	
	public TurnAroundTime(){}
	
	/**
	 * This constructor sets no id, so the id stays 0 until setId is called. Account is a String
	 * here, unlike the long account fields in the neighbouring beans.
	 */
	public TurnAroundTime(String ytdInMinutes, String mostRecent, String account){
		this.ytdInMinutes = ytdInMinutes;
		this.mostRecent = mostRecent;
		this.account = account;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getYtdInMinutes() {
		return ytdInMinutes;
	}

	public void setYtdInMinutes(String ytdInMinutes) {
		this.ytdInMinutes = ytdInMinutes;
	}

	public String getMostRecent() {
		return mostRecent;
	}

	public void setMostRecent(String mostRecent) {
		this.mostRecent = mostRecent;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}
	
	
}
